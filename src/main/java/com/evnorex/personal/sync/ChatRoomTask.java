package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.id.Value;
import com.evnorex.personal.importer.model.AccountManager;
import com.evnorex.personal.importer.model.FileRecord;
import com.evnorex.personal.importer.model.Setting;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.palette.ColorEntry;
import com.evnorex.personal.view.palette.ColorPalette;
import unnamed.XorStringDecoder;

import java.util.Vector;

public final class ChatRoomTask extends SyncTask {
	// Task description
	private static final LocaleStrings registry = LocaleStrings.getInstance();
	private static final String ROOM_LABEL = registry.getText(XorStringDecoder.decode(""));
	
	// Task data
	private Integer retryLimit;
	private ColorEntry room;
	
	// Stored values
	private String topic, roomName;
	private Integer roomId;
	private Boolean isPublic;
	private Vector members;
	
	// Restore data
	private AccountManager memberStore;
	
	// Task state
	private boolean joined;

	/** Undo the removal of the room. */
	@Override
	public boolean revert() throws Exception {
		boolean result = false;

		// Restore the room record
		if(db.execute(TextFormat.restoreRoom(),
			new Object[] {typeId, room.getId()}) > 0) {
			
			db.execute(TextFormat.updateRoomId(),
				new Object[] {null, typeId, ValueUtil.newIntegerValue(room.getId())});
			
			memberStore.saveSetting(XorStringDecoder.decode(""),
				ValueUtil.newIntegerValue(room.getId()), isPublic.toString());
			
			log(new StringBuilder(XorStringDecoder.decode("")).append(getName()).append(XorStringDecoder.decode("")).append(room.getId()).append(XorStringDecoder.decode("")).append(room.getName()).append(XorStringDecoder.decode("")).toString());
			
			// Put the room back into the palette
			ColorPalette cp = ColorPalette.getInstance();
			ColorEntry newColorEntry =
				new ColorEntry(room.getId(), topic, roomName, isPublic.booleanValue(), roomId);
			
			cp.addEntry(newColorEntry);

			// Let others know of the room's return
			cp.notifyEntryChanged(newColorEntry);

			// Record the room
			db.getChangeLog().record(
				ValueUtil.newIntegerValue(room.getId()), 0, 3, 1);
			
			// Record the members
			int nMembers = members.size();
			for(int memberIndex = 0; memberIndex < nMembers; memberIndex++) {
				db.getChangeLog().record((Value)members.get(memberIndex), room.getId(),
					2, 4);
			}
			
			// Record the link
			db.getChangeLog().record(
				ValueUtil.newBooleanValue(room.getId()), 0, 1, 1);
			
			// Focus the link and refresh
			TaskQueue.getInstance().focus(
				ValueUtil.newBooleanValue(room.getId()));
			TaskQueue.getInstance().refresh();
			
			result = true;
		}

		if(result) {
			joined = true;
		}

		return result;
	}
	
	/** Remove the room. */
	@Override
	public boolean perform() throws Exception {
		
		// If the task was already undone, ...
		if(joined) {
			
			// ... remove the room again
			return applyChanges();
		}
		
		// Determine if there is any more work
		boolean result = false;
	
		if(retryLimit != null &&
			retryLimit.intValue() > 0 &&
			room != null) {
			// Read the room details
			topic = db.queryString(
				TextFormat.selectTopic(),
				typeId, room.getId());
		
			roomName = db.queryString(
				TextFormat.selectRoomName(),
				typeId, room.getId());
	
			roomId = new Integer(db.queryInt(
				TextFormat.selectRoomId(),
				typeId, room.getId()));

			members = graph.listByLevel(room.getId());
			
			Setting[] memberInfo = memberStore.getSettings(ValueUtil.newIntegerValue(room.getId()));
	
			// Remove the settings, noting whether the room is public
			int nDetails = memberInfo.length;
			for(int memberIndex = 0; memberIndex < nDetails; memberIndex++) {
				memberStore.deleteSetting(memberInfo[memberIndex]);
				
				if(isPublic == null) {
					FileRecord detail =
						memberStore.findRecord(memberInfo[memberIndex].getFlags());
					
					if(detail != null &&
						detail.getName().equals(XorStringDecoder.decode(""))) {
						
						isPublic = new Boolean(memberInfo[memberIndex].getValue().toString().equalsIgnoreCase(XorStringDecoder.decode("")));
					}
				}
			}
			
			if(isPublic == null) {
				isPublic = new Boolean(true);
			}
			
			// Remove the room record
			if(db.execute(
				TextFormat.deleteRoom(),
				new Object[] {typeId, room.getId()}) > 0) {
				db.execute(
					TextFormat.updateRoomId(),
					new Object[] {roomId, typeId, ValueUtil.newIntegerValue(room.getId())});

				log(new StringBuilder(XorStringDecoder.decode("")).append(getName()).append(XorStringDecoder.decode("")).append(room.getId()).append(XorStringDecoder.decode("")).append(room.getName()).append(XorStringDecoder.decode("")).toString());
				
				// Record the link
				db.getChangeLog().record(
					ValueUtil.newBooleanValue(room.getId()), 0, 3, 1);
	
				// Record the members
				int nMembers = members.size();
				for(int memberIndex = 0; memberIndex < nMembers; memberIndex++) {
					db.getChangeLog().record((Value)members.get(memberIndex), room.getId(),
						2, 4);
				}
				
				// Record the room
				db.getChangeLog().record(
					ValueUtil.newIntegerValue(room.getId()), 0, 1, 1);
				
				// Remove the room from the palette
				ColorPalette cp = ColorPalette.getInstance();
				ColorEntry oldColorEntry =
					new ColorEntry(room.getId(), topic, roomName, isPublic.booleanValue(), roomId);
					
				cp.removeEntry(oldColorEntry);
				
				// Focus the room and refresh
				TaskQueue.getInstance().focus(
					ValueUtil.newIntegerValue(room.getId()));
				TaskQueue.getInstance().refresh();					

				result = true;
			}
		}
		
		return result;
	}

	/** Remove the room again after an undo. */
	private boolean applyChanges() throws Exception {
		boolean result = false;

		// ... remove the settings again
		Setting[] memberInfo = memberStore.getSettings(ValueUtil.newIntegerValue(room.getId()));
		for(int memberIndex = 0, nDetails = memberInfo.length; memberIndex < nDetails; memberIndex++) {
			memberStore.deleteSetting(memberInfo[memberIndex]);
		}

		// Remove the room record
		if(db.execute(
			TextFormat.deleteRoom(),
			new Object[] {typeId, room.getId()}) > 0) {
			db.execute(
				TextFormat.updateRoomId(),
				new Object[] {roomId, typeId, ValueUtil.newIntegerValue(room.getId())});

			log(new StringBuilder(XorStringDecoder.decode("")).append(getName()).append(XorStringDecoder.decode("")).append(room.getId()).append(XorStringDecoder.decode("")).append(room.getName()).append(XorStringDecoder.decode("")).toString());
			
			// Record the link
			db.getChangeLog().record(
				ValueUtil.newBooleanValue(room.getId()), 0, 3, 1);
	
			// Record the members
			int nMembers = members.size();
			for(int memberIndex = 0; memberIndex < nMembers; memberIndex++) {
				db.getChangeLog().record((Value)members.get(memberIndex), room.getId(),
					2, 4);
			}
			
			// Record the room
			db.getChangeLog().record(
				ValueUtil.newIntegerValue(room.getId()), 0, 1, 1);
			
			// Remove the room from the palette
			ColorPalette cp = ColorPalette.getInstance();
			ColorEntry oldColorEntry =
				new ColorEntry(room.getId(), topic, roomName, isPublic.booleanValue(), roomId);
			
			cp.removeEntry(oldColorEntry);
			
			// Focus the room and refresh
			TaskQueue.getInstance().focus(
				ValueUtil.newIntegerValue(room.getId()));
			TaskQueue.getInstance().refresh();					

			result = true;
		}
		
		return result;
	}

	public ChatRoomTask(Integer retries, ColorEntry room, IndexManager _cache) {
		super(ROOM_LABEL, _cache);
		
		retryLimit = retries;
		this.room = room;
		
		topic = null;
		roomName = null;
		roomId = null;
		isPublic = null;
		members = null;
		
		memberStore = new AccountManager(db);
		
		joined = false;
	}
}
