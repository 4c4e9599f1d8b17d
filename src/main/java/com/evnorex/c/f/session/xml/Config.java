/*
 * Declares the session data read from a save file, with paired getters and setters for name,
 * title, depth, a page list and an entry enumeration, plus two mode codes.
 */
package com.evnorex.c.f.session.xml;

import java.util.Enumeration;
import java.util.List;

/**
 * The information we are loading from the session save file.
 */
public interface Config {
	public static final int MODE_OVERWRITE = 1;
	public static final int MODE_APPEND = 2;
	
	public int getDepth();
	public String getName();
	public List getPages();
	public Enumeration getEntries();
	public String getTitle();
	
	public void setDepth(int depth);
	public void setEntries(Enumeration entries);
	public void setName(String name);
	public void setPages(List pages);
	public void setTitle(String title);
}
