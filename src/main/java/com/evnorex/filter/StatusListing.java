package com.evnorex.filter;

import com.evnorex.dao.Timetable;
import com.evnorex.dao.Slot;
import com.evnorex.dao.impl.GroupDao;
import com.evnorex.net.errors.NetworkException;
import com.evnorex.data.store.ConnectionSource;

import java.util.List;

import unnamed.XorStringDecoder;

public final class StatusListing implements StatusList {
	private Status status;
	private List items;

	public int getCode() {
		return status.getCode();
	}

	public int getLevel() {
		return status.getLevel();
	}

	public StatusListing(Status status, ConnectionSource ruleSet) throws Exception {
		this.status = status;
		if (status == null) {
			throw new NetworkException();
		}
		Timetable timetable = new GroupDao(status.getCode(), ruleSet);
		items = timetable.listItems();

	}

	public List getItems() throws Exception {
		return items;
	}

	@Override
	public String toString() {

		if (items.size() == 0) {
			return new String();
		}
		StringBuilder list = new StringBuilder();

		int i = 0;
		while (i < items.size()) {
			Slot item = (Slot) items.get(i);
			list.append(item.getName());
			if (i + 1 != items.size()) {
				list.append(XorStringDecoder.decode("")); //$NON-NLS-1$
			}

			++i;
		}

		return list.toString();
	}
}
