package com.evnorex.personal.importer.model;

import unnamed.XorStringDecoder;

public final class RecordLayout {

	public static final String KEY_ID;
	public static final String KEY_TITLE;
	public static final String KEY_BODY;
	public static final String KEY_DATE;
	public static final String KEY_AUTHOR;
	public static final String KEY_TAG;
	public static final String KEY_SIZE;
	public static final String KEY_PATH;
	public static final String KEY_URL;
	public static final String KEY_CREATED;
	public static final String KEY_MODIFIED;
	public static final String[] KEYS;
	public static final String KEY_STATUS;
	public static final String KEY_OWNER;
	public static final String KEY_SUMMARY;
	public static final String KEY_COUNT;
	public static final String KEY_TYPE;
	public static final String KEY_EXTRA;

	static {

		KEY_ID = XorStringDecoder.decode("");
		KEY_TITLE = XorStringDecoder.decode("");
		KEY_BODY = XorStringDecoder.decode("");
		KEY_DATE = XorStringDecoder.decode("");
		KEY_AUTHOR = XorStringDecoder.decode("");
		KEY_TAG = XorStringDecoder.decode("");
		KEY_SIZE = XorStringDecoder.decode("");
		KEY_PATH = XorStringDecoder.decode("");
		KEY_URL = XorStringDecoder.decode("");
		KEY_CREATED = XorStringDecoder.decode("");
		KEY_MODIFIED = XorStringDecoder.decode("");
		KEY_STATUS = XorStringDecoder.decode("");
		KEY_OWNER = XorStringDecoder.decode("");
		KEY_SUMMARY = XorStringDecoder.decode("");
		KEY_COUNT = XorStringDecoder.decode("");
		KEY_TYPE = XorStringDecoder.decode("");
		KEY_EXTRA = XorStringDecoder.decode("");
		KEYS = new String[] {
				XorStringDecoder.decode(""),
				XorStringDecoder.decode(""),
				XorStringDecoder.decode(""),
				XorStringDecoder.decode(""),
				XorStringDecoder.decode(""),
				XorStringDecoder.decode(""),
				XorStringDecoder.decode(""),
				XorStringDecoder.decode(""),
				XorStringDecoder.decode(""),
				XorStringDecoder.decode(""),
				XorStringDecoder.decode(""),
				XorStringDecoder.decode(""),
				XorStringDecoder.decode(""),
				XorStringDecoder.decode(""),
				XorStringDecoder.decode(""),
				XorStringDecoder.decode(""),
				XorStringDecoder.decode(""),
		};

	}
	private FileRecord pathColumn;
	private FileRecord summaryColumn;
	private FileRecord extraColumn;
	private FileRecord idColumn;
	private FileRecord authorColumn;
	private FileRecord tagColumn;
	private FileRecord ownerColumn;
	private FileRecord modifiedColumn;
	private FileRecord countColumn;
	private FileRecord statusColumn;
	private FileRecord dateColumn;
	private FileRecord typeColumn;
	private FileRecord bodyColumn;
	private FileRecord createdColumn;
	private FileRecord titleColumn;
	private FileRecord urlColumn;
	private FileRecord sizeColumn;

	public FileRecord getSummaryColumn() {
		return summaryColumn;
	}

	public FileRecord getUrlColumn() {
		return urlColumn;
	}

	public FileRecord getCountColumn() {
		return countColumn;
	}

	private void initColumns(AccountManager manager) {

		idColumn = manager.getRecord(XorStringDecoder.decode(""));
		titleColumn = manager.getRecord(XorStringDecoder.decode(""));
		bodyColumn = manager.getRecord(XorStringDecoder.decode(""));
		dateColumn = manager.getRecord(XorStringDecoder.decode(""));
		authorColumn = manager.getRecord(XorStringDecoder.decode(""));
		tagColumn = manager.getRecord(XorStringDecoder.decode(""));
		sizeColumn = manager.getRecord(XorStringDecoder.decode(""));
		pathColumn = manager.getRecord(XorStringDecoder.decode(""));
		urlColumn = manager.getRecord(XorStringDecoder.decode(""));
		createdColumn = manager.getRecord(XorStringDecoder.decode(""));
		modifiedColumn = manager.getRecord(XorStringDecoder.decode(""));
		statusColumn = manager.getRecord(XorStringDecoder.decode(""));
		ownerColumn = manager.getRecord(XorStringDecoder.decode(""));
		summaryColumn = manager.getRecord(XorStringDecoder.decode(""));
		countColumn = manager.getRecord(XorStringDecoder.decode(""));
		typeColumn = manager.getRecord(XorStringDecoder.decode(""));
		extraColumn = manager.getRecord(XorStringDecoder.decode(""));

	}

	public FileRecord getIdColumn() {
		return idColumn;
	}

	public FileRecord getTypeColumn() {
		return typeColumn;
	}

	public FileRecord getAuthorColumn() {
		return authorColumn;
	}

	public FileRecord getOwnerColumn() {
		return ownerColumn;
	}

	public FileRecord getTitleColumn() {
		return titleColumn;
	}

	public FileRecord getStatusColumn() {
		return statusColumn;
	}

	public FileRecord getModifiedColumn() {
		return modifiedColumn;
	}

	public FileRecord getCreatedColumn() {
		return createdColumn;
	}

	public FileRecord getSizeColumn() {
		return sizeColumn;
	}

	public RecordLayout(AccountManager manager) {

		initColumns(manager);

	}

	public FileRecord getDateColumn() {
		return dateColumn;
	}

	public FileRecord getTagColumn() {
		return tagColumn;
	}

	public FileRecord getBodyColumn() {
		return bodyColumn;
	}

	public FileRecord getPathColumn() {
		return pathColumn;
	}
}
