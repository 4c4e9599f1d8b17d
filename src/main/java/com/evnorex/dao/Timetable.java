package com.evnorex.dao;

import java.util.List;

public interface Timetable extends SlotList 
{
	public void clearDay(int dayId);
	public List listByDay(int dayId) throws Exception;
	public List listFreeSlots() throws Exception;
	public List listBookings() throws Exception;
	public boolean contains(Slot slot) throws Exception;
}
