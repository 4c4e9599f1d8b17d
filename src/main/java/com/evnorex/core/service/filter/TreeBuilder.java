package com.evnorex.core.service.filter;

import com.evnorex.core.web.session.context.AppContext;
import com.evnorex.filter.Status;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Item;
import com.evnorex.graph.rule.LinkRuleChecker;
import com.evnorex.id.Value;
import com.evnorex.servlet.bridge.AbstractConnection;

import java.util.Enumeration;

/** Adds the nodes joined to a root node, one kind of join at a time, that the user's status lets through. */
public final class TreeBuilder
{
	private final AppContext connections;
	private final Status status;
	private Value root;

	public TreeBuilder(AppContext connections, Status status)
	{
		this.connections = connections;
		this.status = status;
	}

	public void setRoot(Value root)
	{
		this.root = root;
	}

	// kind: 0 the root itself, 1 children, 2 parents, 3 peers (the levels a session's collectRows fills)
	public void addGroup(byte kind, ConnectionTable tree) throws Exception
	{
		AbstractConnection session = connections.getRootNode();
		try
		{
			ConnectionTable found = session.collectRows(root, 1, kind == 1, kind == 2, kind == 3, null);
			LinkRuleChecker rule = new LinkRuleChecker(status);
			for (Enumeration e = found.nodesOf(kind); e.hasMoreElements();)
			{
				Item item = (Item) e.nextElement();
				if (kind == 0 || rule.matchesKind(item, kind))
					tree.addNode(item, kind);
			}
		}
		finally
		{
			connections.storeConfig(session);
		}
	}
}
