package com.evnorex.dao.impl;

import com.evnorex.dao.Booking;
import com.evnorex.dao.Slot;
import com.evnorex.net.errors.ProcessingException;
import com.evnorex.graph.Item;
import com.evnorex.graph.rule.Flags;
import com.evnorex.id.CompositeValue;
import com.evnorex.id.StringValue;
import com.evnorex.id.Value;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * A DAO class for the bookings of an owner item.
 */
public final class RecordDao {

	private int ownerId;
	private Object source;

	public RecordDao (Item owner, Object source) throws Exception {
		this.assign (RecordDao.idOf (owner), source);
	}
	
	public RecordDao (
			final int ownerId,
			final Object source) throws Exception {
		this.assign (ownerId, source);
	}
	
	public RecordDao (final Object source) throws Exception {
		this.ownerId = 0;
		this.source = source;
	}
	
	public boolean exists (final Slot bookng)
			throws Exception {
		DbStatement.checkNotNull (
				bookng,
				unnamed.XorStringDecoder.decode(""));
		DbStatement.checkPositive (
				bookng.getId (),
				unnamed.XorStringDecoder.decode(""));
		final StringBuilder sql =
			new StringBuilder (unnamed.XorStringDecoder.decode(""))
			.append (this.ownerId).append (unnamed.XorStringDecoder.decode(""))
			.append (bookng.getId ());
		ResultSet rs = null;
		DbStatement stmt = null;
		try {
			stmt = DaoFactory.create (this.source);
			rs = stmt.query (sql.toString ());
			return rs.next ();

		} finally {
			if (rs != null) {
				rs.close ();
			}
			stmt.close ();
		}
	}
	
	private int executeUpdate (final String sql) throws Exception {
		DbStatement stmt = null;
		try {
			stmt = DaoFactory.create (this.source);
			return stmt.update (sql);
		} finally {
			stmt.close ();
		}
	}
	
	public Booking findById (final int id) throws Exception {
		DbStatement.checkPositive (
				id,
				unnamed.XorStringDecoder.decode(""));
		final StringBuilder sql =
			new StringBuilder (unnamed.XorStringDecoder.decode(""));
		sql.append (this.ownerId);
		sql.append (unnamed.XorStringDecoder.decode(""));
		sql.append (id);
		ResultSet rs = null;
		DbStatement stmt = null;
		try {
			stmt = DaoFactory.create (this.source);
			rs = stmt.query (sql.toString ());
			if (rs.next ()) {
				return this.mapRow (rs);
			} else {
				throw new ProcessingException (unnamed.XorStringDecoder.decode(""));
			}
		} finally {
			if (rs != null) {
				rs.close ();
			}
			stmt.close ();
		}
	}
	
	/**
	 * Find all bookings of the owner.
	 */
	@SuppressWarnings ("unchecked")
	public List findAll ()
			throws Exception {
		final StringBuilder sql =
			new StringBuilder (unnamed.XorStringDecoder.decode(""));
		sql.append (this.ownerId);
		final List result = new ArrayList ();
		ResultSet rs = null;
		DbStatement stmt = null;
		try {
			stmt = DaoFactory.create (this.source);
			rs = stmt.query (sql.toString ());
			while (rs.next ()) {
				final Booking temp = this.mapRow (rs);
				result.add (temp);
			}
			return result;
		} finally {
			if (rs != null) {
				rs.close ();
			}
			stmt.close ();
		}
	}
	
	/**
	 * Copy all data from edited booking to the live booking.<br>
	 * @param source
	 * 		~ object to copy from
	 * @param target
	 * 		~ object to copy to
	 * @throws Exception
	 * 		~ if there is nothing to update or no row was updated
	 */
	public void update (final Booking target,
			final Booking source) throws Exception {
		DbStatement.checkNotNull (
				target,
				unnamed.XorStringDecoder.decode(""));
		DbStatement.checkNotNull (
				source,
				unnamed.XorStringDecoder.decode(""));
		final Slot liveSlot = target.getTarget ();
		DbStatement.checkNotNull (
				liveSlot,
				unnamed.XorStringDecoder.decode(""));
		final int liveStageId = liveSlot.getId ();
		DbStatement.checkPositive (
				liveStageId,
				unnamed.XorStringDecoder.decode(""));
		final StringBuilder sql =
			new StringBuilder (unnamed.XorStringDecoder.decode(""));
		boolean sqlSet = false;
		final int weight = source.getWeight ();
		if (weight > 0) {
			sql.append (unnamed.XorStringDecoder.decode(""));
			sql.append (weight);
			sqlSet = true;
		}
		final Slot editedSlot = source.getTarget ();
		if (editedSlot != null) {
			final int editedStageId = editedSlot.getId ();
			if (editedStageId > 0) {
				if (sqlSet) {
					sql.append (unnamed.XorStringDecoder.decode(""));
				}
				sql.append (unnamed.XorStringDecoder.decode(""));
				sql.append (editedSlot.getId ());
				sqlSet = true;
			}
		}
		final Flags group = source.getGroup ();
		if (group != null && group.bits () > 0) {
			if (sqlSet) {sql.append (unnamed.XorStringDecoder.decode(""));}
			sql.append (unnamed.XorStringDecoder.decode(""));
			sql.append (group.bits ());
			sqlSet = true;
		}
		sql.append (unnamed.XorStringDecoder.decode(""));
		sql.append (this.ownerId);
		sql.append (unnamed.XorStringDecoder.decode(""));
		sql.append (liveStageId);
		if (!sqlSet) {
			throw new ProcessingException (
					unnamed.XorStringDecoder.decode("") +
					sql);
		}
		int result = this.executeUpdate (sql.toString ());
		DbStatement.checkPositive (
				result,
				unnamed.XorStringDecoder.decode(""));
		
	}
	
	public void insert (final Booking binding)
			throws Exception {
		
		final Slot relatStaje = binding.getTarget ();
		DbStatement.checkNotNull (
				relatStaje,
				unnamed.XorStringDecoder.decode(""));
		Flags group = binding.getGroup ();
		if (group == null) {
			group = relatStaje.getTag ();
		}
		DbStatement.checkNotNull (
				group,
				unnamed.XorStringDecoder.decode("") + relatStaje);
		final int slotId = relatStaje.getId ();
		
		DbStatement.checkPositive (
				slotId,
				unnamed.XorStringDecoder.decode(""));
		
		final StringBuilder sql =
			new StringBuilder (unnamed.XorStringDecoder.decode(""));
		sql.append (this.ownerId);
		sql.append (unnamed.XorStringDecoder.decode(""));
		sql.append (slotId);
		sql.append (unnamed.XorStringDecoder.decode(""));
		sql.append (group.bits ());
		sql.append (unnamed.XorStringDecoder.decode(""));
		
		final int result = this.executeUpdate (sql.toString ());
		DbStatement.checkPositive (
				result,
				unnamed.XorStringDecoder.decode(""));
	}	
	
	/**
	 * Updates the booking if its slot is already stored for the owner,
	 * otherwise inserts it.
	 */
	public void save (final Booking binding) throws Exception {
		final Slot slot = binding.getTarget ();
		final Booking target = new Binding (null, slot, this.ownerId);
		if (this.exists (slot)) {
			this.update (target, binding);
		} else {
			this.insert (binding);
		}
	}
	
	/**
	 * Removeve the passed slot from DB.<br>
	 * 
	 */
	public void delete (final Booking binding) throws Exception {
		DbStatement.checkNotNull (
				binding,
				unnamed.XorStringDecoder.decode(""));
		final Slot slot = binding.getTarget ();
		DbStatement.checkNotNull (
				slot,
				unnamed.XorStringDecoder.decode(""));
		final int slotid = slot.getId ();
		DbStatement.checkPositive (
				slotid,
				unnamed.XorStringDecoder.decode(""));
		this.deleteById (slotid);
	}
	
	/**
	 * Removeve the passed slot from DB.<br>
	 * 
	 */
	public void deleteById (final int slotId) throws Exception {
		DbStatement.checkPositive (
				slotId,
				unnamed.XorStringDecoder.decode(""));
		final StringBuilder sql =
			new StringBuilder (unnamed.XorStringDecoder.decode(""));
		sql.append (slotId);
		sql.append (unnamed.XorStringDecoder.decode(""));
		sql.append (this.ownerId);
		final int result = this.executeUpdate (sql.toString ());
		DbStatement.checkPositive (
				result,
				unnamed.XorStringDecoder.decode(""));
	}
	
	public void deleteByOwner ()
			throws Exception {
		final StringBuilder sql = 
			new StringBuilder (unnamed.XorStringDecoder.decode(""));
		sql.append (this.ownerId);
		this.executeUpdate (sql.toString ());	
	}
	
	/**
	 * Get an owner item ID from the input object.
	 */
	public static int idOf (final Item owner)
			throws Exception {
		return RecordDao.readInt (
				(CompositeValue) owner.getAttributes ());
	}
	
	private void assign (
			final int ownerId,
			final Object source) throws Exception {
		DbStatement.checkPositive (
				ownerId,
				unnamed.XorStringDecoder.decode(""));
		this.ownerId = ownerId;
		this.source = source;
	}
	
	private Booking mapRow (final ResultSet rs)
			throws Exception {
		final Slot result = ItemMapper.read (rs);
		final int weight = rs.getInt (unnamed.XorStringDecoder.decode(""));
		rs.getInt (unnamed.XorStringDecoder.decode(""));
		final int bits = rs.getInt (unnamed.XorStringDecoder.decode(""));
		return new Binding (
			new Flags (bits),
			result,
			weight);
	}
	
	public void setOwner (final Item owner)
			throws Exception {
		this.assign (
				RecordDao.idOf (owner),
				this.source);
	}
	
	public void setOwnerId (final int ownerId)
			throws Exception {
		this.assign (
				ownerId,
				this.source);
	}
	
	@SuppressWarnings ("rawtypes")
	public void insertAll (final List bindings)
			throws Exception {
		DbStatement stmt = null;
		try {
			stmt = DaoFactory.create (this.source, true);
			for (int i = 0; i < bindings.size (); i++) {
				final Booking temp = (Booking) bindings.get (i);
				final Slot slot = temp.getTarget ();
				DbStatement.checkNotNull (
						slot,
						unnamed.XorStringDecoder.decode(""));
				final Flags group = temp.getGroup ();
				DbStatement.checkNotNull (
						group,
						unnamed.XorStringDecoder.decode("") + slot);
				final int landing = slot.getId ();
				DbStatement.checkPositive (
						landing,
						unnamed.XorStringDecoder.decode(""));
				final String str =
					new StringBuilder (unnamed.XorStringDecoder.decode(""))
						.append (this.ownerId)
						.append (unnamed.XorStringDecoder.decode("")).append (landing)
						.append (unnamed.XorStringDecoder.decode("")).append (group.bits ())
						.append (unnamed.XorStringDecoder.decode("")).toString ();
				stmt.update (str);
			}
			stmt.commit ();
		} catch (final Exception error) {
			stmt.rollback ();
			error.printStackTrace ();
			throw new Exception (error.getMessage ());
		} finally {
			stmt.close ();
		}
	}
	
	@SuppressWarnings ("rawtypes")
	public void updateAll (final List records)
			throws Exception {
		DbStatement stmt = null;
		try {
			stmt = DaoFactory.create (this.source, false);
			for (int i = 0; i < records.size (); i++) {
				final SlotWeight rec =
					(SlotWeight) records.get (i);
				final int id = rec.getId ();
				DbStatement.checkPositive (
						id,
						unnamed.XorStringDecoder.decode(""));
				final int waga = rec.getWeight ();
				stmt.update (
						unnamed.XorStringDecoder.decode("") + this.ownerId
							+ unnamed.XorStringDecoder.decode("") + id
							+ unnamed.XorStringDecoder.decode("") + waga
							+ unnamed.XorStringDecoder.decode(""));
			}
			stmt.commit ();
		} catch (final Exception error) {
			stmt.rollback ();
			error.printStackTrace ();
			throw new Exception (error.getMessage ());
		} finally {
			stmt.close ();
		}
	}
	
	public static int readInt (final Value attributes)
			throws Exception {
		final Value part =
			((CompositeValue) attributes).get (
					unnamed.XorStringDecoder.decode(""));
		final Value arg =
			((CompositeValue) part).get (unnamed.XorStringDecoder.decode(""));
		final int result =
			Integer.parseInt (
					((StringValue) arg).toString ());
		DbStatement.checkPositive (
				result,
				unnamed.XorStringDecoder.decode(""));
		return result;
	}
}
