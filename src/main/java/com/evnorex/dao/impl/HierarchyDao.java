package com.evnorex.dao.impl;

import com.evnorex.dao.Slot;
import com.evnorex.net.errors.ProcessingException;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import unnamed.XorStringDecoder;

/**
 * DAO for hierarchical relationships (parent-child relationships) of a node.
 *
 * <h2>Duplicate Check</h2>
 * Before a child is added, the class checks whether a row already exists
 * for that id together with the current node id, and refuses to add it if so.
 *
 * <h2>Item Retrieval</h2>
 * {@link #getChildren()}, {@link #getItems()} and {@link #getSubtreeItems()}
 * collect ids recursively with their query, then load and sort the items.
 * {@link #listChildren()} and {@link #listAllItems()} map the rows of a single query.
 *
 * <h2>Usage Pattern</h2>
 * <pre>
 * HierarchyDao dao = new HierarchyDao(parentId, dataSource);
 *
 * // Add children
 * dao.appendChild(item);
 *
 * // Get children
 * List&lt;Slot&gt; children = dao.getChildren();
 *
 * // Get subtree items
 * List&lt;Slot&gt; allDescendants = dao.getSubtreeItems();
 *
 * // Remove child
 * dao.detachChild(childId);
 * </pre>
 *
 * @see ItemMapper for loading Slot objects
 * @see NamedItem for the returned data type
 */
public final class HierarchyDao
{
	/**
	 * Lists the items returned by a single query for the current node.
	 *
	 * @return the list of items
	 * @throws Exception if a database access error occurs
	 */
	public List listAllItems() throws Exception
	{
		List tmpList = new ArrayList();
		DbStatement stmt = null;
		ResultSet rs = null;
		try
		{
			stmt = DaoFactory.create(source);
			StringBuilder sb = new StringBuilder(XorStringDecoder.decode(""));
			sb.append(parentId);
			rs = stmt.query(sb.toString());
			while (rs.next())
			{
				Slot tmpObj = ItemMapper.read(rs);
				tmpList.add(tmpObj);
			}
		}
		finally
		{
			 if (rs != null)
			 {
				rs.close();
			 }
			stmt.close();
		}
		return tmpList;
	}

	/**
	 * Returns the items collected under the current node as a list.
	 *
	 * @return the list of items
	 * @throws Exception if a database access error occurs
	 */
	public List getItems() throws Exception
	{
		return loadItemsOf(parentId);
	}

	/**
	 * Removes the child with the specified id from the current node.
	 *
	 * @param childId - the id of the child to remove
	 * @throws Exception if a database access error occurs
	 */
	public void detachChild(int childId) throws Exception
	{
		StringBuilder stmt = new StringBuilder(XorStringDecoder.decode(""));
		stmt.append(parentId);
		stmt.append(XorStringDecoder.decode(""));
		stmt.append(childId);
		DbStatement.checkPositive(this.update(stmt.toString()),
			new StringBuilder(XorStringDecoder.decode("")).append(childId).append(XorStringDecoder.decode("")).append(parentId).toString());
	}

	/**
	 * Private: Attaches the given Slot to the current node, using the given statement.
	 */
	private void attachTo(Slot node, DbStatement stmt) throws Exception
	{
		DbStatement.checkNotNull(node, XorStringDecoder.decode(""));

		int nodeId = node.getId();
		// check if already exists in the node
		if (this.existsUnder(nodeId))
		{
			throw new ProcessingException(new StringBuilder(XorStringDecoder.decode("")).
				append(node.getName()).append(XorStringDecoder.decode("")).toString());
		}

		// attach to node
		DbStatement.checkPositive(nodeId, XorStringDecoder.decode(""));
		StringBuilder sb = new StringBuilder(XorStringDecoder.decode(""));
		sb.append(parentId);
		sb.append(XorStringDecoder.decode(""));
		sb.append(nodeId);
		sb.append(XorStringDecoder.decode(""));
		DbStatement.checkPositive(stmt.update(sb.toString()),
			new StringBuilder(XorStringDecoder.decode("")).append(nodeId).append(XorStringDecoder.decode("")).append(parentId).toString());
	}

	/**
	 * Recursively adds the ids returned by the query for the given id to the set.
	 * Used by collectDescendants.
	 */
	private void collectAncestors(String sName, Set sItems, DbStatement stmt, String queryStr) throws Exception
	{
		ResultSet rs = stmt.query(new StringBuilder(queryStr).append(sName).toString());

		while (rs.next())
		{
			sName = rs.getString(1);
			if (!sItems.contains(sName))
			{
				sItems.add(sName);
				DbStatement newStmt = DaoFactory.create(source);
				collectAncestors(sName, sItems, newStmt, queryStr);
			}
		}
		rs.close();
	}

	/**
	 * Private: Checks whether the query for the given pair of ids returns a row.
	 */
	private boolean exists(int id, int id2) throws Exception
	{
		DbStatement stmt = null;
		ResultSet rs = null;
		try
		{
			stmt = DaoFactory.create(source);
			StringBuilder sb = new StringBuilder(XorStringDecoder.decode(""));
			sb.append(id);
			sb.append(XorStringDecoder.decode(""));
			sb.append(id2);
			rs = stmt.query(sb.toString());

			if (!rs.next())
			{
				return false;
			}
		}
		finally
		{
			if (rs != null)
			{
				rs.close();
			}
			stmt.close();
		}
		return true;
	}

	/**
	 * Private: Checks whether a row exists for the specified ID together with
	 * the current node ID.
	 */
	private boolean existsUnder(int nodeId) throws Exception
	{
		return this.exists(nodeId, this.parentId);
	}

	/**
	 * Return all Slots collected under this Slot's current Id.
	 */
	public List getChildren() throws Exception
	{
		return this.loadChildren(parentId);
	}

	/**
	 * Links the two nodes through the current node, unless the second node
	 * is already found under the current node.
	 */
	public void attach(Slot currentNode, Slot parentNode) throws Exception
	{
		DbStatement.checkNotNull(currentNode, XorStringDecoder.decode(""));
		DbStatement.checkNotNull(parentNode, XorStringDecoder.decode(""));

		int currentId = currentNode.getId();
		DbStatement.checkPositive(currentId, XorStringDecoder.decode(""));
		int parentId = parentNode.getId();
		DbStatement.checkPositive(parentId, XorStringDecoder.decode(""));
		// check if already exists in the node
		if (this.existsUnder(parentId))
		{
			throw new ProcessingException( new StringBuilder(XorStringDecoder.decode("")).
				append(parentNode.getName()).append(XorStringDecoder.decode("")).toString());
		}

		// attach to parent node
		DbStatement.checkPositive(update(new StringBuilder(XorStringDecoder.decode("")).
			append(parentId).append(XorStringDecoder.decode("")).append(this.parentId).
			append(XorStringDecoder.decode("")).append(currentId).toString()),
			new StringBuilder(XorStringDecoder.decode("")).
			append(this.parentId).toString());
	}

	/**
	 * Collects the ids found recursively with the given query, starting at the given id,
	 * and returns the loaded items sorted.
	 *
	 * @return List of Slots.
	 */
	private List loadItems(String queryStr, int id) throws Exception
	{
		List list = null;
		DbStatement stmt = null;

		try
		{
			stmt = DaoFactory.create(source);
			Set sItems = collectDescendants(stmt, queryStr, id);
			list = new ItemMapper(source).loadByIds(sItems);
			Collections.sort(list);
		}
		finally
		{
			stmt.close();
		}
		return list;
	}

	/**
	 * Return all items which are collected under this Item.
	 */
	public List getSubtreeItems() throws Exception
	{
		return getItemsOf(parentId);
	}

	private Set collectDescendants(DbStatement stmt, String queryStr, int id) throws Exception
	{
		Set sItems = new HashSet();

		// Find the children of the node with specified id
		ResultSet rs = stmt.query(new StringBuilder(queryStr).append(id).toString());

		while (rs.next())
		{
			String sName = rs.getString(1);
			// check if already having this id !
			if (!sItems.contains(sName))
			{
				sItems.add(sName);
				DbStatement newStmt = DaoFactory.create(source);
				collectAncestors(sName, sItems, newStmt, queryStr);
			}
		}
		rs.close();
		return sItems;
	}

	/**
	 * Lists the items returned by a single query for the current node.
	 *
	 * @throws Exception
	 *             if a database access error occurs
	 * @return the list of items
	 */
	public List listChildren() throws Exception
	{
		List tmpList = new ArrayList();
		DbStatement stmt = null;
		ResultSet rs = null;
		try
		{
			stmt = DaoFactory.create(source);
			StringBuilder sb = new StringBuilder(XorStringDecoder.decode(""));
			sb.append(parentId);
			rs = stmt.query(sb.toString());
			while (rs.next())
			{
				Slot tmpObj = ItemMapper.read(rs);
				tmpList.add(tmpObj);
			}
		}
		finally
		{
			 if (rs != null)
			 {
				rs.close();
			 }
			stmt.close();
		}
		return tmpList;
	}

	/**
	 * Add the given items under the current node in one transaction.
	 *
	 * @param items
	 *			The items to be added under the current node.
	 * @throws Exception
	 *			 if a database access error occurs
	 */
	public void saveItems(List items) throws Exception
	{
		DbStatement.checkNotNull(items, XorStringDecoder.decode(""));

		DbStatement stmt = null;
		try
		{
			stmt = DaoFactory.create(source, false);
			for (int i = 0; i < items.size(); i++)
			{
				Slot item = (Slot) items.get(i);
				this.attachTo(item, stmt);
			}
			stmt.commit();
		}
		catch (Exception ex)
		{
			stmt.rollback();
			throw new Exception(ex.getMessage());
		}
		finally
		{
			stmt.close();
		}
	}

	/**
	 * Add the given Slot as child of the current node.
	 */
	public void appendChild(Slot item) throws Exception
	{
		DbStatement.checkNotNull(item, XorStringDecoder.decode(""));

		int id = item.getId();
		DbStatement.checkPositive(id, XorStringDecoder.decode(""));
		if (this.existsUnder(id))
		{
			throw new ProcessingException( new StringBuilder(XorStringDecoder.decode("")).
				append(item.getName()).append(XorStringDecoder.decode("")).toString()); // already exists
		}
		DbStatement.checkPositive(update(new StringBuilder(XorStringDecoder.decode("")).
			append(parentId).append(XorStringDecoder.decode("")).append(id).
			append(XorStringDecoder.decode("")).toString()),
			new StringBuilder(XorStringDecoder.decode("")).
			append(id).append(XorStringDecoder.decode("")).append(parentId).toString());
	}

	/**
	 * Private: Return a list of all Items collected under the given node ID.
	 */
	private List loadChildren(int id) throws Exception
	{
		return loadItems(XorStringDecoder.decode(""), id);
	}

	/**
	 * Private: Return a list of all the Items collected under an Item ID.
	 */
	private List loadItemsOf(int id) throws Exception
	{
		return loadItems(XorStringDecoder.decode(""), id);
	}

	/**
	 * Runs an update keyed on the current node id.
	 */
	public void clearChildren() throws Exception
	{
		StringBuilder stmt = new StringBuilder(XorStringDecoder.decode(""));
		stmt.append(parentId);
		this.update(stmt.toString());
	}

	/**
	 * Runs an update that references the current node id in two places.
	 */
	public void deleteTree() throws Exception
	{
		StringBuilder stmt = new StringBuilder(XorStringDecoder.decode(""));
		stmt.append(parentId);
		stmt.append(XorStringDecoder.decode(""));
		stmt.append(parentId);
		this.update(stmt.toString());
	}

	/**
	 * Private: Return a list of all Items collected under an Item id.
	 */
	private List getItemsOf(int id) throws Exception
	{
		return loadItemsOf(id);
	}

	private int update(String query) throws Exception
	{
		DbStatement stmt = null;
		try
		{
			stmt = DaoFactory.create(source);
			return stmt.update(query);
		}
		finally
		{
			stmt.close();
		}
	}

	/**
	 * Default HierarchyDao constructor.
	 * It needs a positive number ID and a connection source.
	 *
	 * @param id The ID of the Hierarchy to work
	 * @param source The object passed to DaoFactory to obtain statements.
	 */
	public HierarchyDao(int id, Object source) throws ProcessingException
	{
		DbStatement.checkPositive(id, new StringBuilder(XorStringDecoder.decode("")).append(id).toString());
		this.setParentId(id);

		this.source = source;
	}

	/**
	 * Constructor of JavaBean Type
	 * without initializing the Parent ID.
	 *
	 * @param source The object passed to DaoFactory to obtain statements.
	 */
	public HierarchyDao(Object source) throws ProcessingException
	{
		this.source = source;
	}

	/**
	 * Set DAO parent Id. It is used for operations on the current node Id.
	 *
	 * @param id The parent ID.
	 */
	public void setParentId(int id)
	{
		parentId = id;
	}

	private Object source;

	private int parentId;
}
