/*
 * Contract for a serializable collection of Slot items: unlink, bulk replacement, relating an old
 * slot to a new one, removal and lookup by index, and listing.
 */
package com.evnorex.dao;

import java.io.Serializable;
import java.util.List;

public interface SlotList extends Serializable
{
	public void unlink(Slot slot) throws Exception;
	public void replaceAll(List list) throws Exception;
	public void relate(Slot oldSlot, Slot slot) throws Exception;
	public void remove(int i) throws Exception;
	public List listItems() throws Exception;
	public Slot find(int i) throws Exception;
}
