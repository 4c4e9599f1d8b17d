package com.evnorex.filter;

import com.evnorex.graph.Item;
import com.evnorex.id.CompositeValue;
import com.evnorex.id.Value;

import javax.servlet.http.HttpServletRequest;

import unnamed.XorStringDecoder;

public final class ExclusionRule implements RequestFilter {

	public ExclusionRule() {
	}

	/**
	 * Rejects the item when its value starts with either of two prefixes.
	 */
	public boolean accept(Item item, HttpServletRequest request) {
		CompositeValue values = (CompositeValue) item.getData();
		Value value = values.get(XorStringDecoder.decode(""));
		if (value != null) {
			String setting = value.toString();
			if (setting.startsWith(XorStringDecoder.decode("")) || setting.startsWith(XorStringDecoder.decode(""))) {
				return false;
			}
		}
		return true;

	}

}
