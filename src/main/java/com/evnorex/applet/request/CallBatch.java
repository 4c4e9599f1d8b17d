package com.evnorex.applet.request;

import com.evnorex.graph.Item;
import unnamed.XorStringDecoder;

import java.util.Vector;

public final class CallBatch
{
	private Item target;
	private Vector items;

	public CallBatch(Item target, Vector items)
	{
		this.target = target; this.items=items;	
	}

	public Item getTarget() { return target; }

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(XorStringDecoder.decode(""))
			.append(target);
		sb.append(XorStringDecoder.decode("")).append(items);
		return sb.toString();
	}

	public Vector getItems()
	{
		return items;
	}
}
