package com.evnorex.personal.importer.model;

import java.util.Date;

import unnamed.XorStringDecoder;

public final class FileRecord {

	private Date endDate;
	private String label;
	private int level;
	private boolean readOnly;
	private int code;
	private String name;
	private int count;
	private int id;
	private Date updatedDate;
	private Date startDate;
	private boolean enabled;
	private String path;

	public int getCount() {
		return count;
	}

	protected void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public Date getStartDate() {
		return startDate;
	}

	protected void setUpdatedDate(Date updatedDate) {
		this.updatedDate = updatedDate;
	}

	protected void setPath(String path) {
		this.path = path;
	}

	public String getLabel() {
		return label;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public Date getUpdatedDate() {
		return updatedDate;
	}

	public String getName() {
		return name;
	}

	public int getId() {
		return id;
	}

	public int getCode() {
		return code;
	}

	public String getKindName() {
		return kindName(code);
	}

	public static String kindName(int code) {
		String label = null;
		switch (code) {
		case 1:
			label = XorStringDecoder.decode("");
			break;
		case 2:
			label = XorStringDecoder.decode("");
			break;
		case 3:
			label = XorStringDecoder.decode("");
			break;
		}
		return label;
	}

	public int getLevel() {
		return level;
	}

	public boolean isEnabled() {
		return enabled;
	}

	protected void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public String getPath() {
		return path;
	}

	protected FileRecord(int id, int level, String name, String path, String label, Date startDate, Date updatedDate, Date endDate, boolean readOnly, boolean enabled, int count, int code) {
		super();
		this.id = id;
		this.level = level;
		this.name = name;
		this.path = path;
		this.label = label;
		this.startDate = startDate;
		this.updatedDate = updatedDate;
		this.endDate = endDate;
		this.readOnly = readOnly;
		this.enabled = enabled;
		this.count = count;
		this.code = code;
	}

	protected void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	protected void setCount(int count) {
		this.count = count;
	}

	protected void setLevel(int level) {
		this.level = level;
	}

	public Date getEndDate() {
		return endDate;
	}

}
