/*
 * Holds the data read from one drop as entries of a Hashtable, keyed by strings produced by
 * XorStringDecoder. Each typed setter stores its value only when it is non-null. A null argument
 * therefore leaves any earlier entry in place, and a missing entry reads back as null from the
 * matching getter. copy builds a new instance through the typed getters and setters.
 */
package com.evnorex.transfer;

import unnamed.XorStringDecoder;

import java.util.Hashtable;
import java.util.List;

/**
 * This class stores drag and drop data in the map.
 */
public final class DropData extends Hashtable {
	public final static String KEY_DESCRIPTION;
	public final static String KEY_LABEL;
	public final static String KEY_LOCAL;
	public final static String KEY_MIME_TYPE;
	public final static String KEY_NAME;
	public final static String KEY_OTHER;
	public final static String KEY_PARAM;
	public final static String KEY_TEXT;
	public final static String KEY_URI_STRINGS;
	public final static String KEY_SOURCE;
	public final static String KEY_ITEMS;
	static {
		// The key constants are computed once, when the class is loaded.
		KEY_TEXT = XorStringDecoder.decode("");
		KEY_OTHER = XorStringDecoder.decode("");
		KEY_MIME_TYPE = XorStringDecoder.decode("");
		KEY_LABEL = XorStringDecoder.decode("");
		KEY_DESCRIPTION = XorStringDecoder.decode("");
		KEY_PARAM = XorStringDecoder.decode("");
		KEY_URI_STRINGS = XorStringDecoder.decode("");
		KEY_NAME = XorStringDecoder.decode("");
		KEY_LOCAL = XorStringDecoder.decode("");
		KEY_SOURCE = XorStringDecoder.decode("");
		KEY_ITEMS = XorStringDecoder.decode("");
	}

	public final static String KEY_FILES = XorStringDecoder.decode("");

	private boolean enabled = false;

	/**
	 * The accessors decode their key on each call instead of reading the KEY_ constants.
	 */
	public void setUriStrings(List uris) {
		if (uris != null)
			super.put(XorStringDecoder.decode(""), uris);
	}

	public void setOtherObjects(List obj) {
		if (obj != null)
			super.put(XorStringDecoder.decode(""), obj);
	}

	public List getFiles() {
		return (List) super.get(XorStringDecoder.decode(""));
	}

	/**
	 * Null when no drop reader has set the flag.
	 */
	public Boolean getLocalTransfer() {
		return (Boolean) super.get(XorStringDecoder.decode(""));
	}

	public List getUriStrings() {
		return (List) super.get(XorStringDecoder.decode(""));
	}

	public String getLabel() {
		return (String) super.get(XorStringDecoder.decode(""));
	}

	public void setLabel(String label) {
		if (label != null)
			super.put(XorStringDecoder.decode(""), label);
	}

	public void setLocalTransfer(Boolean flag) {
		if (flag != null)
			super.put(XorStringDecoder.decode(""), flag);
	}

		public String getMimeType() {
			return (String) super.get(XorStringDecoder.decode(""));
		}

	public List getOtherObjects() {
		return (List) super.get(XorStringDecoder.decode(""));
	}

	public void setFiles(List files) {
		if (files != null)
			super.put(XorStringDecoder.decode(""), files);
	}

		/**
		 * Copies seven entries: mime type, label, text, other objects, URI strings, files and the
		 * local flag. Items and any other keys are not carried over. The lists go into the new map
		 * as the same objects, so changes to them show in both.
		 */
		public DropData copy() {
			DropData data = new DropData();
			data.setMimeType(this.getMimeType());
			data.setLabel(this.getLabel());
			data.setText(this.getText());
			data.setOtherObjects(this.getOtherObjects());
			data.setUriStrings(this.getUriStrings());
			data.setFiles(this.getFiles());
			data.setLocalTransfer(this.getLocalTransfer());
			return data;
		}

		public String getText() {
			return (String) super.get(XorStringDecoder.decode(""));
		}
		public void setItems(List list) {
			if(list != null)
			super.put(XorStringDecoder.decode(""),list);
		}

		public List getItems() {
			return (List)super.get(XorStringDecoder.decode(""));
		}

		public void setText(String text) {
			if (text != null)
				super.put(XorStringDecoder.decode(""), text);
		}

		public void setMimeType(String type) {
			if (type != null)
				super.put(XorStringDecoder.decode(""), type);
		}


	/** The value the drop carries as its parameter. */
	public String getValue() {
		// Any stored object is turned into text with toString; with no entry the result is null.
		Object value = super.get(KEY_PARAM);
		return value == null ? null : value.toString();
	}

}
