package com.evnorex.core.service.filter;

import com.evnorex.dao.Booking;
import com.evnorex.dao.Slot;
import com.evnorex.dao.impl.Binding;
import com.evnorex.dao.impl.DaoFactory;
import com.evnorex.dao.impl.DbStatement;
import com.evnorex.dao.impl.JdbcBatchDao;
import com.evnorex.dao.impl.RecordDao;
import com.evnorex.dao.impl.TimeSlot;
import com.evnorex.core.booking.dao.query.QueryExecutor;
import com.evnorex.servlet.cache.Command2;
import com.evnorex.servlet.cache.Cursor2;
import com.evnorex.servlet.cache.GroupResult;
import com.evnorex.servlet.bridge.AbstractConnection;
import com.evnorex.id.CompositeValue;
import com.evnorex.id.Value;
import com.evnorex.graph.Attribute;
import com.evnorex.graph.Attributes2;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Item;
import com.evnorex.graph.rule.Flags;
import com.evnorex.data.store.ConnectionSource;
import com.evnorex.core.web.session.context.AppContext;
import com.evnorex.filter.Range;
import com.evnorex.filter.Status;
import com.evnorex.filter.StatusList;
import com.evnorex.filter.StatusListing;

import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.t;

import unnamed.XorStringDecoder;

/**
 * Tree collecting process.
 */
public final class DocumentTree implements DocumentOperations
{
	// Session pool and the session currently taken from it
	private  AppContext		connections;
	private  AbstractConnection		session;

	private static t logger = t.F(DocumentTree.class);
	private HttpServletRequest request=null;
	

	/**
	 * Change nodes state.
	 */
	@Override
	public void changeState(Value nodeId, Status range, Status status) throws NodeException, Exception
	{
		try 
		{	
			
			if(status.getLevel() == 22 || status.getLevel() == 25)
			{
				throw new NodeException(XorStringDecoder.decode(""));
			}
			session = connections.getRootNode();
			
			// changing one node 
			ConnectionTable nodesGraph = session.collectRows(nodeId, 1,false,false,false, request);
			Item node = nodesGraph.findNode(nodeId, 0);
			
			Attributes2 attrList = node.getAttributes(XorStringDecoder.decode(""));
			Attribute stateAttribute=attrList.find(XorStringDecoder.decode(""));
			
			// Check access permissions.
			int associatedCode=Integer.parseInt((String)stateAttribute.getValue());
			if(range.getCode()!=associatedCode && !isSpecialCode(range))
				throw new NodeException(XorStringDecoder.decode(""));
			
			stateAttribute=attrList.find(XorStringDecoder.decode(""));
			
			Integer value=new Integer(status.getCode());
			stateAttribute.setValue(value.toString());
			
			// save changes
			session.addItem(node,request);
			
		}
		finally
		{		
			connections.storeConfig(session);
		}
		
	}

	/**
	 * Gather nodes from the database.
	 */
	@Override
	public ConnectionTable fetchNodes(Value nodeId, int ConnectionType, boolean childrenNodes, boolean parentNodes, boolean peerNodes, Flags mask, Status value) throws NodeException, Exception
	{
		Hashtable activations=new Hashtable();
		Hashtable matchedBindings=new Hashtable();

		ConnectionTable tree=new ConnectionTable();

		try 
		{
			session = connections.getRootNode();
			// fetching virtual root
			ConnectionTable nodes = session.collectRows(nodeId, 1,false,false,false, request);
			gatherMatches(nodes, activations, matchedBindings, mask, value);
			int iteration=1;
			while((iteration<=ConnectionType || ConnectionType==-1) && (!matchedBindings.isEmpty()))
			{
				expandNodesWithValue(activations, matchedBindings,nodeId,childrenNodes, parentNodes, peerNodes, mask, value);
				iteration++;
			}
			tree=mergeNodes(activations,matchedBindings);
			
		}
		finally
		{	
			connections.storeConfig(session);	
		}
		return tree;
	}

	private void filterNodes(ConnectionTable tree, int associations, Hashtable cache, Hashtable result, Flags mask, Status value)
		throws NodeException, Exception
	{
		Enumeration connections=tree.nodesOf(associations);
		while (connections.hasMoreElements()) 
		{
			Item node=null;
			node	= (Item) connections.nextElement();
			if (node!=null)
			{
				try {
					if (!cache.containsKey(node.getKey().toString()) && 
						getStatus(node.getKey(), value).equals(mask))
						if (getRange(node.getKey()).getCode()==value.getCode() || 
							isSpecialCode(value))						
						{
							result.put(node.getKey().toString(),node);
							
						}
				} catch (Exception e) {}
			}
		}
	}

	/**
	 * Executes action on node.
	 */
	@Override
	public void executeAction(Value nodeId, Status value) throws NodeException, Exception
	{
		checkWritable(value);
		
		try 
		{
			session = connections.getRootNode();
			
			Item node;
			ConnectionTable nodes = session.collectRows(nodeId, 1,false,false,false, request);
			node = nodes.findNode(nodeId, 0);
		
			Attributes2 attributes = node.getAttributes(XorStringDecoder.decode(""));
			Attribute attribute=attributes.find(XorStringDecoder.decode(""));
			
			// Check access permissions.
			int associatedCode=Integer.parseInt((String)attribute.getValue());
			if(value.getCode()!=associatedCode && !isSpecialCode(value))
				throw new NodeException(XorStringDecoder.decode(""));		
		
			RecordDao recordDao=new RecordDao(node, connections.getDefaultPolicy());
			
			recordDao.deleteByOwner();
		} 
		finally
		{		
			connections.storeConfig(session);
		}
		
	}

	/**
	 * Replaces value.
	 */
	@Override
	public void replaceValue(Value nodeId, Flags operator, Status status, Status change) throws NodeException, Exception
	{
		checkWritable(change);
		try 
		{
			session = connections.getRootNode();
			
			ConnectionTable nodes = session.collectRows(nodeId, 1,false,false,false, request);
			Item node = nodes.findNode(nodeId, 0);
			Attributes2 attributes=node.getAttributes(XorStringDecoder.decode(""));
			Attribute attribute=attributes.find(XorStringDecoder.decode(""));
			
			// Check access permissions.
			int associatedCode=Integer.parseInt((String)attribute.getValue());
			if(change.getCode()!=associatedCode 
			   && !isSpecialCode(change))
				throw new NodeException(XorStringDecoder.decode(""));
			JdbcBatchDao soiDao = new JdbcBatchDao(connections.getDefaultPolicy());
			TimeSlot soi = new TimeSlot(status.getCode(), readNodeId(nodeId), operator.bits());
			soiDao.insert(soi);
		}
		finally
		{
			connections.storeConfig(session);
		}	
	}

	/**
	 * Adds node to the result table.
	 */
	private void gatherNodes(ConnectionTable tree, Hashtable cache, Hashtable result) throws NodeException, Exception
	{
		gatherByType(tree, 1, cache, result);
		gatherByType(tree, 2, cache, result);
		gatherByType(tree, 3, cache, result);
		gatherByType(tree, 0, cache, result);
	}

	/**
	 * Gather nodes for value.
	 */
	private void gatherNodesOfType(ConnectionTable tree, int associations, Hashtable cache, Hashtable result, Status status)
		throws NodeException, Exception
	{
		Enumeration children=tree.nodesOf(associations);
		while (children.hasMoreElements())
		{
			Item node=null;
			node	= (Item) children.nextElement();
			if (node!=null)
			{
				try {
					if ((!cache.containsKey(node.getKey().toString())) && 
						(getRange(node.getKey()).getCode()==status.getCode()))						
						result.put(node.getKey().toString(),node);
				} catch (Exception e) {}
			}
		}
	}

	/**
	 * Lists values stored for node.
	 */
	public List listValues(Value nodeId) throws NodeException, Exception
	{
		try 
		{
			session = connections.getRootNode();
			
			ConnectionTable nodes = session.collectRows(nodeId, 1,false,false,false, request);
			Item node = nodes.findNode(nodeId, 0);
			new RecordDao(node, connections.getDefaultPolicy());
			JdbcBatchDao soiDao = new JdbcBatchDao(connections.getDefaultPolicy());
			return soiDao.listByRoom(readNodeId(nodeId));
		}
		finally
		{	
			connections.storeConfig(session);	
		}
	}

	/**
	 * Choose nodes for value.
	 */
	private ConnectionTable expandNodes(Hashtable cache, Hashtable result, Value nodeId,
		boolean childrenNodes, boolean parentNodes, boolean peerNodes)
			throws Exception
	{
		ConnectionTable combinedTree=new ConnectionTable();
		Enumeration matches=((Hashtable)result.clone()).elements();
		while(matches.hasMoreElements())
			{
				Item candidate=(Item)matches.nextElement();
				Value id=candidate.getKey();
				ConnectionTable newTree=session.collectRows(id, 1,childrenNodes,parentNodes,peerNodes, request);
				gatherNodes(newTree, cache, result);
				result.remove(id.toString());
				cache.put(id.toString(),newTree.findNode(id, 0)); 
				combinedTree.mergeFrom(newTree);		
			}
		return combinedTree;
	}

	/**
	 * Checks writing permissions.
	 */
	private void checkWritable(Status range) throws NodeException
	{
		if(range.getLevel() == 25 
			|| range.getLevel() == 21
			|| range.getLevel() == 22)
		{
			throw new NodeException(XorStringDecoder.decode("")); 
		}
	}

	/**
	 * Expand result nodes.
	 */
	private void gatherMatches(ConnectionTable tree, Hashtable cache, Hashtable result, Flags mask, Status value)
		throws NodeException, Exception
	{
		filterNodes(tree, 1, cache, result, mask, value);
		filterNodes(tree, 2, cache, result, mask, value);
		filterNodes(tree, 3, cache, result, mask, value);
		filterNodes(tree, 0, cache, result, mask, value);
	}

	/**
	 * Returns flags for root.
	 */
	@Override
	public Flags getStatus(Value nodeId, Status status) throws NodeException, Exception
	{
		
		ConnectionTable nodesGraph=null;
		try 
		{
			session = connections.getRootNode();
			
			nodesGraph = session.collectRows(nodeId, 1,false,false,false, request);
			if (nodesGraph.isEmpty())
			{
				return new Flags(0);
			}
			
		}
		finally
		{
			connections.storeConfig(session);
		}
		Item node = nodesGraph.findNode(nodeId, 0);			
		return node.flags();
	}

	/**
	 * Collect nodes for value from the virtual root.
	 */
	private void gatherByType(ConnectionTable tree, int associations, Hashtable cache, Hashtable result)
		throws NodeException, Exception
	{
		Enumeration children=tree.nodesOf(associations);
		while (children.hasMoreElements())
		{
			Item node=null;
			node	= (Item) children.nextElement();
			if (node!=null)
			{
				try {
					if (!cache.containsKey(node.getKey().toString()))
					{
						result.put(node.getKey().toString(),node);					
					}
				}catch (Exception e) {}
			}
		}
	}

	@Override
	public void scanNodes(ConnectionTable connections, Status range, Status status) throws NodeException, Exception
		{
			changeNodes(connections, 0, range, status);
			changeNodes(connections, 1, range, status);
			changeNodes(connections, 2, range, status);
			changeNodes(connections, 3, range, status);
		}

	/**
	 * Constructs document tree.
	 */
	public DocumentTree(ServletConfig config, HttpServletRequest _request) throws Exception
	{
		connections = AppContext.getInstance(config);
		request=_request;		
	}

	/**
	 * Returns flags for root.
	 */
	@Override
	public Flags getValue(Value nodeId, Status range) throws NodeException, Exception
	{
		
		ConnectionTable nodesGraph=null;
		try 
		{
			
			session = connections.getRootNode();
			
			nodesGraph = session.collectRows(nodeId, 1,false,false,false, request);
			if (nodesGraph.isEmpty())
			{
				return new Flags(0);
			}
			
		}
		finally
		{
			connections.storeConfig(session);
		}
		Item node	= nodesGraph.findNode(nodeId, 0);
		Attributes2 attributes=node.getAttributes(XorStringDecoder.decode(""));
		
		Attribute attribute=attributes.find(XorStringDecoder.decode(""));
		
		// Check access permissions.
		int associatedCode=Integer.parseInt((String)attribute.getValue());
		if(range.getCode()!=associatedCode && range.getLevel()!=20)
			throw new NodeException(XorStringDecoder.decode(""));

		attribute=attributes.find(XorStringDecoder.decode(""));
		return new Flags((String)attribute.getValue());
	}

	/**
	 * Write data into linked table.
	 */
	@Override
	public void writeAttribute(Value nodeId, Flags mask, Slot value, Status range, boolean ignoreCache)	throws NodeException, Exception
		{
		checkWritable(range);
		try 
		{
			session = connections.getRootNode();
			
			ConnectionTable nodesGraph=null;
			if((request!=null) && (ignoreCache==false))
			{
				nodesGraph = session.collectRows(nodeId, 1,false,false,false, request);
			}
			else
			{
				nodesGraph=buildTree(nodeId, false,false,false, range);
			}

			Item root=nodesGraph.findNode(nodeId, 0);
			if (root == null)
				logger.m(new StringBuilder(XorStringDecoder.decode("")).append(nodeId).toString());

				
			Attributes2 attributes = root.getAttributes(XorStringDecoder.decode(""));
			Attribute attribute=attributes.find(XorStringDecoder.decode(""));
				
			// Check access permissions.
			int associatedCode=Integer.parseInt((String)attribute.getValue());
			if(range.getCode()!=associatedCode && !isSpecialCode(range))
				throw new NodeException(XorStringDecoder.decode(""));

			RecordDao recordDao= new RecordDao(root, connections.getDefaultPolicy());
			
			Booking binding = new Binding(mask, value, 0);
			recordDao.save(binding);		
		} 
		finally
		{
			connections.storeConfig(session);
		}
		
	}

	/**
	 * Updates attribute.
	 */
	@Override
	public void updateAttribute(Value nodeId, Flags operator, Slot value, Status status)
		throws NodeException, Exception
	{
		checkWritable(status);
		try 
		{
			session = connections.getRootNode();
			
			ConnectionTable nodes = session.collectRows(nodeId, 1,false,false,false, request);
			Item node = nodes.findNode(nodeId, 0);		
			Attributes2 attributes = node.getAttributes(XorStringDecoder.decode(""));
			Attribute attribute=attributes.find(XorStringDecoder.decode(""));
			
			// Check access permissions.
			int associatedCode=Integer.parseInt((String)attribute.getValue());
			if(status.getCode()!=associatedCode 
			   && !isSpecialCode(status))
				throw new NodeException(XorStringDecoder.decode(""));
		
			RecordDao recordDao=new RecordDao(node, connections.getDefaultPolicy());
			Booking binding = recordDao.findById(value.getId());
			Booking newBinding = new Binding(operator, null, 0);
			recordDao.update(binding, newBinding);
		} 
		finally
		{		
			connections.storeConfig(session);
		}		
	}

	/**
	 * Visits all nodes.
	 */
	@Override
	public void visitAll(Command2 cmd, Status range, Status  value)	throws NodeException, Exception
		{
			Cursor2 iter = cmd.cursor();
			while (iter.hasNextItem())
			{
				Item currentItem = iter.nextItem();
				changeState(currentItem.getKey(), range, value);
			}
		}

	/**
	 * List nodes.
	 */
	@Override
	public List listNodes(Value nodeId) throws NodeException, Exception
	{
		try 
		{
			session = connections.getRootNode();
			
			ConnectionTable nodes = session.collectRows(nodeId, 1,false,false,false, request);
			Item node = nodes.findNode(nodeId, 0);
			RecordDao recordDao=new RecordDao(node, connections.getDefaultPolicy());
			return recordDao.findAll();
		}
		finally
		{	
			connections.storeConfig(session);	
		}
	}

	/**
	 * Checks whether the status level lets the owner check be skipped.
	 */
	private boolean isSpecialCode(Status range) throws Exception
	{
		if(range.getLevel()==20)
			return true;
		return false;
	}

	/**
	 * Deletes node.
	 */
	@Override
	public void removeNode(Value nodeId, Status range) throws NodeException, Exception
	{
		checkWritable(range);
		try 
		{
			session = connections.getRootNode();
			
			ConnectionTable nodesGraph = session.collectRows(nodeId, 1,false,false,false, request);
			Item node = nodesGraph.findNode(nodeId, 0);
			Attributes2 attributes=node.getAttributes(XorStringDecoder.decode(""));
			Attribute attribute=attributes.find(XorStringDecoder.decode(""));
			
			// Check access permissions.
			int associatedCode=Integer.parseInt((String)attribute.getValue());
			if(range.getCode()!=associatedCode && !isSpecialCode(range))
				throw new NodeException(XorStringDecoder.decode(""));

			JdbcBatchDao soiDao = new JdbcBatchDao(connections.getDefaultPolicy());
			soiDao.deleteById(readNodeId(nodeId));
		}
		finally
		{		
			connections.storeConfig(session);
		}
	}

	/**
	 * Debug method.
	 */
	private static void logNodes(ConnectionTable tree)
	{
		Enumeration connections = tree.nodesOf(1);
		logger.E(XorStringDecoder.decode(""));
		while (connections.hasMoreElements())
			logger.E(((Item)connections.nextElement()).getLabel()+XorStringDecoder.decode(""));
		connections		= tree.nodesOf(0);
		logger.E(XorStringDecoder.decode(""));
		while (connections.hasMoreElements())
			logger.E(((Item)connections.nextElement()).getLabel()+XorStringDecoder.decode(""));
		connections		= tree.nodesOf(2);
		logger.E(XorStringDecoder.decode(""));
		while (connections.hasMoreElements())
			logger.E(((Item)connections.nextElement()).getLabel()+XorStringDecoder.decode(""));
		connections		= tree.nodesOf(3);
		logger.E(XorStringDecoder.decode(""));
		while (connections.hasMoreElements())
			logger.E(((Item)connections.nextElement()).getLabel()+XorStringDecoder.decode(""));

	}

	/**
	 * Writes data into linked table.
	 */
	@Override
	public void writeValue(Value nodeId, Flags mask, Status range, Status value)
		throws NodeException, Exception
	{
		checkWritable(value);
		try 
		{
			session = connections.getRootNode();
			ConnectionTable nodes = session.collectRows(nodeId, 1,false,false,false, request);
			Item node = nodes.findNode(nodeId, 0);
			Attributes2 attributes=node.getAttributes(XorStringDecoder.decode(""));
			Attribute attribute=attributes.find(XorStringDecoder.decode(""));
						
			// Check access permissions.
			int associatedCode=Integer.parseInt((String)attribute.getValue());
			if(value.getCode()!=associatedCode && !isSpecialCode(value))
				throw new NodeException(XorStringDecoder.decode(""));
			
			JdbcBatchDao soiDao = new JdbcBatchDao(connections.getDefaultPolicy());
			
			// Save value in the database.
			TimeSlot soi = new TimeSlot(range.getCode(), readNodeId(nodeId), mask.bits());
			soiDao.update(soi);
		} 
		finally
		{	
			connections.storeConfig(session);
		}
	}

	/**
	 * Gather nodes with the given status.
	 */
	private void gatherNodesWithStatus(ConnectionTable tree, Hashtable cache, Hashtable result, Status status)
		throws NodeException, Exception
	{
		gatherNodesOfType(tree, 1, cache, result, status);
		gatherNodesOfType(tree, 2, cache, result, status);
		gatherNodesOfType(tree, 3, cache, result, status);
		gatherNodesOfType(tree, 0, cache, result, status);
	}

	/**
	 * Executes query.
	 */
	public static Flags queryFlags(ConnectionSource dsr, String query, Status range)
		throws NodeException, Exception
	{
		QueryExecutor selector = new QueryExecutor(dsr, query);
		StatusList statusList = new StatusListing(range, dsr);
		Flags value = selector.execute(statusList).getValue();
		return value;
	}

	/**
	 * Writes attribute, using the request's cached tree when available.
	 */
	@Override
	public void moveNode(Value nodeId, Flags mask, Slot value, Status status)
		throws NodeException, Exception
	{
		writeAttribute(nodeId, mask, value, status, false);
	}

	/**
	 * Changes state of all nodes of the given association type.
	 */
	private void changeNodes(ConnectionTable tree, int associations, Status range, Status status)
		throws NodeException, Exception
	{
		Enumeration connections=tree.nodesOf(associations);
		while (connections.hasMoreElements())
		{
			Item currentNode	= (Item) connections.nextElement();
			changeState(currentNode.getKey(), range, status);
		}
	}

	/**
	 * Reads id of the record in database.
	 */
	private int readNodeId(Value nodeId) throws Exception
	{
		return RecordDao.readInt(nodeId);
	}

	/**
	 * Deletes link.
	 */
	@Override
	public void deleteLink(Status start, Status end) throws NodeException, Exception
	{
		String query = new StringBuilder(XorStringDecoder.decode("")).append(end.getCode())
			.append(XorStringDecoder.decode("")).append(start.getCode()).toString(); 
		DbStatement dbStmt=null;
		try {
			dbStmt = DaoFactory.create(connections.getDefaultPolicy());
			dbStmt.update(query);
		}finally{
			dbStmt.close();
		}

	}

	/**
	 * Replace data in the linked table.
	 */
	@Override
	public void replaceAttribute(Value nodeId, Flags operator, Slot value, Status status)
		throws NodeException, Exception
	{
		checkWritable(status);
		try 
		{
			session = connections.getRootNode();
			
			ConnectionTable nodes = session.collectRows(nodeId, 1,false,false,false, request);
			Item node = nodes.findNode(nodeId, 0);
			Attributes2 attributes=node.getAttributes(XorStringDecoder.decode(""));
			Attribute attribute=attributes.find(XorStringDecoder.decode(""));

			// Check access permissions.
			int associatedCode=Integer.parseInt((String)attribute.getValue());
			if(status.getCode()!=associatedCode && !isSpecialCode(status))
				throw new NodeException(XorStringDecoder.decode(""));
			
			Booking binding = new Binding(operator, value, 0);
			RecordDao recordDao= new RecordDao(node, connections.getDefaultPolicy());
			recordDao.insert(binding);
		}
		finally
		{
			connections.storeConfig(session);
		}		
	}

	/**
	 * Expand result nodes.
	 */
	private ConnectionTable expandNodesWithValue(Hashtable cache, Hashtable result, Value nodeId,
		boolean childrenNodes, boolean parentNodes, boolean peerNodes, Flags mask, Status value)
			throws Exception
	{
		ConnectionTable combinedTree=new ConnectionTable();
		Enumeration matches=((Hashtable)result.clone()).elements();
		while(matches.hasMoreElements())
			{
				Item candidate=(Item)matches.nextElement();
				Value id=candidate.getKey();
				ConnectionTable newTree=session.collectRows(id, 1,childrenNodes,parentNodes,peerNodes, request);
				gatherMatches(newTree, cache, result, mask, value);
				result.remove(id.toString());
				cache.put(id.toString(),newTree.findNode(id, 0)); 
				combinedTree.mergeFrom(newTree);
			}
		return combinedTree;
	}

	/**
	 * Recovers node with all connections from the database.
	 */
	@Override
	public Command2 fetchNodes(Value nodeId, int ConnectionType, boolean childrenNodes, boolean parentNodes, boolean peerNodes)
		throws NodeException, Exception
	{
		Hashtable activations=new Hashtable();
		Hashtable result=new Hashtable();
		ConnectionTable tree=new ConnectionTable();
		try 
		{
			session = connections.getRootNode();
			ConnectionTable nodes = session.collectRows(nodeId, 1,false,false,false, request);
			gatherNodes(nodes, activations, result);
			int iteration=1;
			while((iteration<=ConnectionType || ConnectionType==-1) && (!result.isEmpty()))
					{
						expandNodes(activations, result,nodeId,childrenNodes, parentNodes, peerNodes);
						iteration++;
					}
			ConnectionTable combinedTree=mergeNodes(activations,result);
			tree=combinedTree;
		}
		finally
		{
			connections.storeConfig(session);
		}
		return new GroupResult(tree);
		}

	/**
	 * Expand nodes.
	 */
	private ConnectionTable expandNodesWithFilter(Hashtable cache, Hashtable result, Value nodeId,
		boolean childrenNodes, boolean parentNodes, boolean peerNodes, Status status)
			throws Exception
	{
		ConnectionTable combinedTree=new ConnectionTable();
		Enumeration matches = ((Hashtable)result.clone()).elements();
		while(matches.hasMoreElements())
			{
				Item candidate=(Item)matches.nextElement();
				Value id=candidate.getKey();
				ConnectionTable newTree=session.collectRows(id, 1,childrenNodes, parentNodes, peerNodes, request);
				gatherNodesWithStatus(newTree, cache, result, status);
				result.remove(id.toString());
				cache.put(id.toString(),newTree.findNode(id, 0));
				combinedTree.mergeFrom(newTree);
			}
		return combinedTree;
	}

	/**
	 * Returns tree with specified root.
	 */
	@Override
	public ConnectionTable buildTree(Value root,
		boolean childrenNodes, boolean parentNodes, boolean peerNodes, Status status)
			throws NodeException, Exception
	{
		ConnectionTable tree=new ConnectionTable();
		CompositeValue nodeId = (CompositeValue)root;
		TreeBuilder builder = new TreeBuilder(connections, status);
		builder.setRoot(nodeId);
		if (peerNodes)
			builder.addGroup((byte) 3, tree);
		if (parentNodes)
			builder.addGroup((byte) 2, tree);
		if (childrenNodes)
			builder.addGroup((byte) 1, tree);
		builder.addGroup((byte) 0, tree);
		return tree;
	}

	/**
	 * Removes value stored for node and status.
	 */
	@Override
	public void removeValue(Value nodeId, Status status, Status change)
		throws NodeException, Exception
	{
		checkWritable(change);
		try 
		{
			session = connections.getRootNode();
			
			ConnectionTable nodes = session.collectRows(nodeId, 1,false,false,false, request);
			Item node = nodes.findNode(nodeId, 0);
			Attributes2 attributes=node.getAttributes(XorStringDecoder.decode(""));
			Attribute attribute=attributes.find(XorStringDecoder.decode(""));
			
			// Check access permissions.
			int associatedCode=Integer.parseInt((String)attribute.getValue());
			if(change.getCode()!=associatedCode && !isSpecialCode(change))
				throw new NodeException(XorStringDecoder.decode(""));
			JdbcBatchDao soiDao = new JdbcBatchDao(connections.getDefaultPolicy());
			soiDao.delete(status.getCode(), readNodeId(nodeId));
		}
		finally
		{
			connections.storeConfig(session);
		}	
	}

	/**
	 * Removes attribute record of the slot.
	 */
	@Override
	public void removeAttribute(Value nodeId, Slot value, Status status)
		throws NodeException, Exception
	{
		checkWritable(status);
		try 
		{
			session = connections.getRootNode();
			
			ConnectionTable nodes = session.collectRows(nodeId, 1,false,false,false, request);
			Item node = nodes.findNode(nodeId, 0);
			Attributes2 attributes=node.getAttributes(XorStringDecoder.decode(""));
			Attribute attribute=attributes.find(XorStringDecoder.decode(""));
			
			// Check access permissions.
			int associatedCode=Integer.parseInt((String)attribute.getValue());
			if(status.getCode()!=associatedCode && !isSpecialCode(status))
				throw new NodeException(XorStringDecoder.decode(""));
			RecordDao recordDao=new RecordDao(node, connections.getDefaultPolicy());
			recordDao.deleteById(value.getId());
		}
		finally
		{
			connections.storeConfig(session);
		}	
	}

	/**
	 * Recovers node with all linked nodes with specified range from the database.
	 */
	private ConnectionTable collectNodesRecursive(Value nodeId, int ConnectionType, boolean childrenNodes, boolean parentNodes, boolean peerNodes, Status status)
		throws NodeException, Exception
	{
		Hashtable activations=new Hashtable();
		Hashtable result=new Hashtable();
		ConnectionTable tree=new ConnectionTable();
		try 
		{
			session = connections.getRootNode();
			ConnectionTable nodes = session.collectRows(nodeId, 1,false,false,false, request);
			gatherNodesWithStatus(nodes, activations, result, status);
			int iteration=1;
			while((iteration<=ConnectionType || ConnectionType==-1) && (!result.isEmpty()))
					{
						expandNodesWithFilter(activations, result,nodeId,childrenNodes, parentNodes, peerNodes, status);
						iteration++;
					}
			tree=mergeNodes(activations,result);
			return tree;
		}
		finally
		{
			connections.storeConfig(session);
		}
	}

	DocumentTree(AppContext context) throws Exception
	{
		throw new Exception(XorStringDecoder.decode(""));
	}

	/**
	 * Recovers node with all connections from the database.
	 */
	@Override
	public Command2 getNodeGroupResult(Value nodeId, int typeNode, boolean  childrenNodes, boolean parentNodes, boolean peerNodes, Status status)
														throws NodeException, Exception
	{
		ConnectionTable table=collectNodesRecursive(nodeId, typeNode, childrenNodes,parentNodes,peerNodes, status );
		GroupResult iter = new GroupResult(table);
		return iter;

	}

	/**
	 * Returns range for node.
	 */
	 @Override
	 public Status getRange(Value nodeId) throws NodeException, Exception
	 {
		int value=0;
		
		try 
		{
			session = connections.getRootNode();		
			ConnectionTable nodes = session.collectRows(nodeId, 1,false,false,false, request);
			Item root = nodes.findNode(nodeId, 0);
			Attributes2 attrList = root.getAttributes(XorStringDecoder.decode(""));
			Attribute status=attrList.find(XorStringDecoder.decode(""));
			value = Integer.parseInt((String)status.getValue());

			// Select the range for this code.
			DbStatement orDao = null;
			StringBuilder query = new StringBuilder(XorStringDecoder.decode(""));
			query.append(value);
			ResultSet rs = null;
			try{
				orDao = DaoFactory.create(connections.getDefaultPolicy());
				rs = orDao.query(query.toString());
				if(rs.next()){
					int min  = rs.getInt(XorStringDecoder.decode(""));
					int max  = rs.getInt(XorStringDecoder.decode(""));
					return new Range(min, max);
				}
			}
			finally
			{
				if(rs!=null) rs.close();
				orDao.close();
			}
		}
		finally
		{
			connections.storeConfig(session);
		}
		return null;
	 }

	/**
	 * Builds tree from the found nodes.
	 */
	private ConnectionTable mergeNodes(Hashtable cache, Hashtable result)
	{
		ConnectionTable tree=new ConnectionTable();
		Enumeration nodes=cache.elements();
		while (nodes.hasMoreElements())
			tree.addNode((Item)nodes.nextElement(), 0);
		nodes=result.elements();
		while (nodes.hasMoreElements())
		{
			Item node=(Item)nodes.nextElement();
			if (cache.get(node.getKey().toString())==null)
				tree.addNode(node, 0);
		}
		return tree;
	}

}
