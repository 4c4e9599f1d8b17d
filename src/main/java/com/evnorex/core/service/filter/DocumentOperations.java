package com.evnorex.core.service.filter;

import com.evnorex.dao.Slot;
import com.evnorex.filter.Status;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.rule.Flags;
import com.evnorex.id.Value;
import com.evnorex.servlet.cache.Command2;

import java.util.List;

/** The operations on the document tree of nodes, with the status of the user asking. */
public interface DocumentOperations
{
	void changeState(Value nodeId, Status range, Status status) throws NodeException, Exception;
	ConnectionTable fetchNodes(Value nodeId, int ConnectionType, boolean childrenNodes, boolean parentNodes, boolean peerNodes, Flags mask, Status value) throws NodeException, Exception;
	void executeAction(Value nodeId, Status value) throws NodeException, Exception;
	void replaceValue(Value nodeId, Flags operator, Status status, Status change) throws NodeException, Exception;
	Flags getStatus(Value nodeId, Status status) throws NodeException, Exception;
	void scanNodes(ConnectionTable connections, Status range, Status status) throws NodeException, Exception;
	Flags getValue(Value nodeId, Status range) throws NodeException, Exception;
	void writeAttribute(Value nodeId, Flags mask, Slot value, Status range, boolean ignoreCache) throws NodeException, Exception;
	void updateAttribute(Value nodeId, Flags operator, Slot value, Status status) throws NodeException, Exception;
	void visitAll(Command2 cmd, Status range, Status value) throws NodeException, Exception;
	List listNodes(Value nodeId) throws NodeException, Exception;
	void removeNode(Value nodeId, Status range) throws NodeException, Exception;
	void writeValue(Value nodeId, Flags mask, Status range, Status value) throws NodeException, Exception;
	void moveNode(Value nodeId, Flags mask, Slot value, Status status) throws NodeException, Exception;
	void deleteLink(Status start, Status end) throws NodeException, Exception;
	void replaceAttribute(Value nodeId, Flags operator, Slot value, Status status) throws NodeException, Exception;
	Command2 fetchNodes(Value nodeId, int ConnectionType, boolean childrenNodes, boolean parentNodes, boolean peerNodes) throws NodeException, Exception;
	ConnectionTable buildTree(Value root, boolean childrenNodes, boolean parentNodes, boolean peerNodes, Status status) throws NodeException, Exception;
	void removeValue(Value nodeId, Status status, Status change) throws NodeException, Exception;
	void removeAttribute(Value nodeId, Slot value, Status status) throws NodeException, Exception;
	Command2 getNodeGroupResult(Value nodeId, int typeNode, boolean childrenNodes, boolean parentNodes, boolean peerNodes, Status status) throws NodeException, Exception;
	Status getRange(Value nodeId) throws NodeException, Exception;
}
