/*
 * Ordered holder of HoverLinks; add skips any link whose key equals that of one already held.
 */
package com.evnorex.personal.file.ui;

import java.util.Vector;

final class HoverLinkList {
	protected Vector items = new Vector();

	public HoverLinkList() {
	}

	public int size() {
		return items.size();
	}

	public HoverLink get(int i) {
		return (HoverLink)items.get(i);
	}

	public void add(HoverLink ob) {
		if(!items.contains(ob)) {
			items.add(ob);
		}
	}
}
