package com.evnorex.personal.importer.model;

import java.util.Date;

import com.evnorex.id.Value;
import unnamed.XorStringDecoder;

public final class Setting {

	public static final int TYPE_DATE = 3;

	public static final int TYPE_NONE = 0;

	public static final int TYPE_TEXT = 2;
	public static final int TYPE_NUMBER = 1;

	private Object value;
	private int version;
	private Value category;
	private String name;
	private Date createdDate;
	private Date modifiedDate;
	private int revision;
	private int flags;
	private Date expiryDate;
	private Date accessedDate;

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	protected Setting(int version, int revision, int flags, String name,
			Value category, Date expiryDate, Date createdDate,
			Date modifiedDate, Date accessedDate, Object value) {

		// only Double, Date, String or null values are expected
		if (!(value instanceof Double || value instanceof Date
				|| value instanceof String || value == null)) {
			System.err.println(XorStringDecoder.decode("") + value); //$NON-NLS-1$
		}

		this.version = version;
		this.revision = revision;
		this.flags = flags;
		this.name = name;
		this.category = category;
		this.expiryDate = expiryDate;
		this.accessedDate = accessedDate;
		this.createdDate = createdDate;
		this.modifiedDate = modifiedDate;
		this.value = value;
	}

	public void setModifiedDate(Date modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public void setCategory(Value category) {
		this.category = category;
	}

	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public Date getModifiedDate() {
		return modifiedDate;
	}

	public Value getCategory() {
		return category;
	}

	public void setRevision(int revision) {
		this.revision = revision;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	public int getFlags() {
		return flags;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDisplayValue() {
		if (value == null) {
			return XorStringDecoder.decode("");
		}
		if (value instanceof Date) {

			Date date = (Date) value;

			return new StringBuilder().append(date.getTime()).toString();
		} else {

			return value.toString();
		}
	}

	public void setAccessedDate(Date accessedDate) {
		this.accessedDate = accessedDate;
	}

	protected void setFlags(int flags) {
		this.flags = flags;
	}

	@Override
	public Object clone() {
		return new Setting(version, revision, flags, name, category,
				expiryDate, createdDate, modifiedDate, accessedDate, value);
	}

	public Date getExpiryDate() {
		return expiryDate;
	}

	public Date getAccessedDate() {
		return accessedDate;
	}

	public int getRevision() {
		return revision;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
