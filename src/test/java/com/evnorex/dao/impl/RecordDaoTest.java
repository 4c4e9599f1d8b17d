package com.evnorex.dao.impl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.evnorex.graph.Item;
import com.evnorex.id.CompositeValue;
import com.evnorex.id.StringValue;

/** A data-layer item carries its record (with the row id among its keys) in its id. */
public class RecordDaoTest
{
	@Test
	public void ownerIdIsReadFromTheItemsRecord() throws Exception
	{
		CompositeValue keys = new CompositeValue();
		keys.put("", new StringValue("5"));
		CompositeValue record = new CompositeValue();
		record.put("", keys);
		assertEquals(5, RecordDao.idOf(new Item(record)));
	}
}
