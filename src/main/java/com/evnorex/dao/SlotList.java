package com.evnorex.dao;

import java.io.Serializable;
import java.util.List;

public interface SlotList extends Serializable
{
	public void add(Slot slot) throws Exception;
	public void addAll(List list) throws Exception;
	public void replace(Slot oldSlot, Slot slot) throws Exception;
	public void removeAt(int i) throws Exception;
	public List getAll() throws Exception;
	public Slot get(int i) throws Exception;
}
