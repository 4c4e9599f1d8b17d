/*
 * Reads and writes typed values on any AttributeStore using the same two-level layout as
 * PropertyStore: a Group under the key holding a TaggedValue, tagged 2000, under the same key. The
 * typed readers cast the raw value and return null when nothing is stored.
 */
package com.evnorex.theme.settings;

import com.evnorex.graph.Attribute;
import com.evnorex.graph.Attributes2;
import com.evnorex.graph.AttributeStore;
import com.evnorex.graph.Group;
import com.evnorex.graph.TaggedValue;

import java.awt.Color;

public final class TypedStore {
	public Boolean readBoolean(String key, AttributeStore item)
			throws ClassCastException {
		return (Boolean) readRaw(key, item);
	}

	public Integer readInteger(String key, AttributeStore item)
			throws ClassCastException {
		return (Integer) readRaw(key, item);
	}

	public void writeValue(String key, Object value, AttributeStore item) {
		Attributes2 group = new Group();
		Attribute attribute = new TaggedValue(2000, value);
		group.put(key, attribute);
		item.put(key, group);
	}

	public String readString(String key, AttributeStore item)
			throws ClassCastException {
		return (String) readRaw(key, item);
	}

	public Color readColor(String key, AttributeStore item)
			throws ClassCastException {
		return (Color) readRaw(key, item);
	}

	private Object readRaw(String key, AttributeStore item) {
		Attributes2 group;
		Object value = null;
		// item is dereferenced with no null check, so a null item throws NullPointerException
		// instead of reading as empty.
		if ((group = item.get(key)) != null) {
			Attribute attribute = group.find(key);
			if (attribute != null) {
				value = attribute.getValue();
			}
		}
		return value;
	}
}
