/*
 * Extends SlotList with a settable id, several listings and a membership test for a Slot.
 */
package com.evnorex.dao;

import java.util.List;

public interface Timetable extends SlotList 
{
	public void setId(int dayId);
	public List listByKind(int dayId) throws Exception;
	public List findAllForOwner() throws Exception;
	public List listAll() throws Exception;
	public boolean hasItem(Slot slot) throws Exception;
}
