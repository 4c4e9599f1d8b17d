package com.evnorex.common.model.exchange;

import java.util.Date;

/** An item that waits to be sent to the server: its name and when it was made. */
public final class PendingItem {

	public String name;
	public Date date;

	public PendingItem(String name, Date date) {
		this.name = name;
		this.date = date;
	}
}
