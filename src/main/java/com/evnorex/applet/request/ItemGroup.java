package com.evnorex.applet.request;

import java.util.List;

public final class ItemGroup
{
	private String name;
	private List tags;
	private List items;

	public ItemGroup(String name) { this.name = name; }
	public ItemGroup(String name, List tags, List items)
	{
		this(name);
		setTags(tags);
		setItems(items);
	}

	public List getTags() { return tags; }
	public List getItems() { return items; }
	public String getName() { return name; }
	public void setItems(List items) { this.items = items; }
	public void setTags(List tags) { this.tags = tags; }
}
