package com.evnorex.common.format;

import java.io.InputStream;
import java.io.PrintStream;
import java.text.DateFormat;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Date;
import java.util.Scanner;
import java.util.UUID;
import java.util.Vector;

import com.evnorex.common.model.ValueUtil;
import com.evnorex.id.Value;
import com.evnorex.personal.export.ExportOptions;

import unnamed.XorStringDecoder;

/**
 * The SQL that the edit tasks and the database helpers run, over the schema
 * in schema.sql beside this class. Every statement takes its values as
 * parameters; the few that the callers run as plain text escape them.
 */
public final class TextFormat {

	/**
	 * Set when the database runs without the background work (batch use)
	 */
	public static boolean enabled = false;

	/**
	 * Set for a database in the layout of an older version, which is not
	 * changed
	 */
	public static boolean legacyMode = false;

	/**
	 * Where the cache reports its progress
	 */
	public static PrintStream console = System.out;

	/**
	 * The tables of a brain database, each followed by its key column, in
	 * the order they are copied
	 */
	public static final String[] labels = { "THOUGHTS", "ID", "LINKS", "ID", "ATTACHMENTS", "ID", "ROOMS", "ID",
			"SETTINGS", "ID", "SNAPSHOTS", "ID", "HISTORY", "ID", "EVENTS", "ID", "VIEWS", "ID", "VIEW_ITEMS", "ID" };

	private TextFormat() {
	}

	// schema and plain-text helpers

	/**
	 * Answers the statements that create the tables of a brain database
	 */
	public static String createTablesSql() {
		InputStream in = TextFormat.class.getResourceAsStream("schema.sql");
		Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
		try {
			return scanner.hasNext() ? scanner.next() : "";
		} finally {
			scanner.close();
		}
	}

	public static String join(Collection<String> parts, String delimiter) {
		return String.join(delimiter, parts);
	}

	public static String escapeValue(String value) {
		return value.replace("'", "''");
	}

	/** The user's text inside a LIKE pattern (with ESCAPE '\\'): matched as text, not as a pattern. */
	public static String likeText(String text) {
		return text.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
	}

	public static String formatDate(Date date) {
		return "TIMESTAMP '" + new Timestamp(date.getTime()) + "'";
	}

	private static String literal(Object value) {
		if (value == null) {
			return "NULL";
		}
		if (value instanceof Date) {
			return formatDate((Date) value);
		}
		if (value instanceof Number) {
			return value.toString();
		}
		return "'" + escapeValue(value.toString()) + "'";
	}

	/**
	 * Answers the query for the highest row id handed out, the id of the row
	 * inserted last (the database has no function for the last identity)
	 */
	public static String defaultSuffix() {
		return "SELECT MAX(ID) FROM (SELECT MAX(ID) ID FROM THOUGHTS UNION ALL SELECT MAX(ID) FROM LINKS"
				+ " UNION ALL SELECT MAX(ID) FROM ATTACHMENTS UNION ALL SELECT MAX(ID) FROM SETTINGS)";
	}

	public static String sqlExpression() {
		return "CURRENT_TIMESTAMP";
	}

	public static String formatRecord(Object id, Object name, Object parent, Object version, Object user, Object created,
			Object modified) {
		return "INSERT INTO PROFILES (ID, NAME, PARENT, VERSION, USER_NAME, CREATED, MODIFIED) VALUES (" + literal(id)
				+ ", " + literal(name) + ", " + literal(parent) + ", " + literal(version) + ", " + literal(user) + ", "
				+ literal(created) + ", " + literal(modified) + ")";
	}

	public static String formatDatedMessage(Object id, Object text, Object date, Object user, Object kind) {
		return "INSERT INTO MESSAGES (ID, TEXT, DATED, USER_NAME, KIND) VALUES (" + literal(id) + ", " + literal(text)
				+ ", " + literal(date) + ", " + literal(user) + ", " + literal(kind) + ")";
	}

	/**
	 * Answers a new unique key for a row
	 */
	public static String createKey() {
		return UUID.randomUUID().toString();
	}

	// thoughts: (owner, id) select the row

	private static String selectThought(String column) {
		return "SELECT " + column + " FROM THOUGHTS WHERE OWNER_ID = ? AND ID = ?";
	}

	private static String updateThought(String columns) {
		return "UPDATE THOUGHTS SET " + columns + " WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String nodeDateQuery() {
		return selectThought("MODIFIED");
	}

	public static String touchNodeSql() {
		return updateThought("MODIFIED = CURRENT_TIMESTAMP");
	}

	public static String startText() {
		return updateThought("MODIFIED = ?");
	}

	public static String getViewGroup() {
		return selectThought("UPDATED");
	}

	public static String getVersionEntry() {
		return rowsWritten(updateThought("UPDATED = CURRENT_TIMESTAMP"));
	}

	public static String restoreDateQuery() {
		return rowsWritten(updateThought("UPDATED = ?"));
	}

	public static String accessedQuery() {
		return selectThought("ACCESSED");
	}

	public static String accessedAtQuery() {
		return selectThought("ACCESSED");
	}

	public static String getCommaText() {
		return selectThought("MODIFIED");
	}

	public static String modifiedAtQuery() {
		return selectThought("MODIFIED");
	}

	public static String getUnitFullLabel() {
		return selectThought("DELETED");
	}

	public static String indexedAtQuery() {
		return selectThought("INDEXED");
	}

	public static String titleQuery() {
		return selectThought("NAME");
	}

	public static String getSlashText() {
		return selectThought("LABEL");
	}

	public static String modeQuery() {
		return selectThought("MODE");
	}

	public static String arrowText() {
		return selectThought("TOKEN");
	}

	public static String separatorText() {
		return "UPDATE THOUGHTS SET TOKEN = ? WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String pathQuery() {
		return selectThought("PATH");
	}

	public static String getNameText() {
		return selectThought("NAME");
	}

	public static String getAddressText() {
		return selectThought("ADDRESS");
	}

	public static String getCreatedText() {
		return selectThought("CREATED");
	}

	public static String getColumnFooter() {
		return selectThought("FOLDER_ID");
	}

	public static String getRenameText() {
		return "UPDATE THOUGHTS SET NAME = ?, FOLDER_ID = ?, MODIFIED = CURRENT_TIMESTAMP WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String getLabelText() {
		return selectThought("LABEL");
	}

	public static String getTitleText() {
		return selectThought("NAME");
	}

	public static String getDateText() {
		return selectThought("SYNCED");
	}

	public static String getUnitFlag() {
		return selectThought("ENDS");
	}

	public static String getLeadText() {
		return "UPDATE THOUGHTS SET NAME = ?, FOLDER_ID = ?, SYNCED = ?, ENDS = ? WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String getFolderText() {
		return "UPDATE THOUGHTS SET NAME = ?, FOLDER_ID = ?, SYNCED = CURRENT_TIMESTAMP, ENDS = CURRENT_TIMESTAMP WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String getStarText() {
		return "UPDATE THOUGHTS SET LABEL = ?, MODIFIED = CURRENT_TIMESTAMP WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String quoteClose() {
		return "UPDATE THOUGHTS SET NAME = ? WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String getFooter() {
		return "UPDATE THOUGHTS SET LABEL = ?, CREATED = ?, ACCESSED = ?, DELETED = ?, INDEXED = ?, MODIFIED = ?, UPDATED = ?, MODE = ? WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String itemClearQuery() {
		return updateThought("DELETED = CURRENT_TIMESTAMP");
	}

	public static String itemResetQuery() {
		return updateThought("PARENT_ID = NULL");
	}

	public static String itemCheckQuery() {
		return "SELECT COUNT(*) FROM THOUGHTS WHERE PARENT_ID = ?";
	}

	public static String getUnitFull() {
		return "UPDATE THOUGHTS SET PARENT_ID = ? WHERE ID = ?";
	}

	public static String emptyMarker() {
		return selectThought("CREATED");
	}

	public static String messageText() {
		return selectThought("TOKEN");
	}

	public static String titleText() {
		return selectThought("NAME");
	}

	public static String amountText() {
		return selectThought("AMOUNT");
	}

	public static String listStart() {
		return selectThought("REVISION");
	}

	public static String totalText() {
		return selectThought("TOTAL");
	}

	public static String threadRowText() {
		return updateThought("MODIFIED = CURRENT_TIMESTAMP, REVISION = REVISION + 1");
	}

	public static String groupUpdateText() {
		return "UPDATE THOUGHTS SET MODIFIED = ?, CREATED = ?, TOKEN = ?, AMOUNT = ?, REVISION = ?, TOTAL = ? WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String titleText2() {
		return selectAttachment("MODE");
	}

	public static String getHeaderFull() {
		return "SELECT ID FROM THOUGHTS WHERE OWNER_ID = ? AND PARENT_ID = ? ORDER BY ID";
	}

	public static String getMoveText() {
		return "UPDATE THOUGHTS SET STATE = ?1, PARENT_ID = ?3 WHERE ID = ?2 AND PARENT_ID = ?4";
	}

	public static String getDataFull() {
		return updateThought("MODIFIED = CURRENT_TIMESTAMP");
	}

	public static String getCreateText() {
		return "INSERT INTO THOUGHTS (OWNER_ID, PARENT_ID, NAME, LABEL, MODE, CREATED, MODIFIED) VALUES (?, ?, ?, ?, ?, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)";
	}

	// pages: the open state and position of a thought's page

	public static String openPageSql() {
		return updateThought("PAGE_OPEN = 1");
	}

	public static String closePageSql() {
		return updateThought("PAGE_OPEN = 0");
	}

	public static String setPageIndexSql() {
		return "UPDATE THOUGHTS SET PAGE_INDEX = ? WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String selectIndexSql() {
		return "SELECT PAGE_INDEX FROM THOUGHTS WHERE PARENT_ID = ? AND ID = ?";
	}

	public static String selectTitleSql() {
		return selectThought("NAME");
	}

	public static String selectSubtitleSql() {
		return selectThought("LABEL");
	}

	public static String selectCountSql() {
		return selectThought("CHILD_COUNT");
	}

	// names and dates kept for the sync of an item

	public static String selectNameSql() {
		return selectThought("NAME");
	}

	public static String selectOriginalNameSql() {
		return selectThought("ORIGINAL_NAME");
	}

	public static String selectCreatedSql() {
		return selectThought("CREATED");
	}

	public static String selectModifiedSql() {
		return selectThought("MODIFIED");
	}

	public static String updateNameSql() {
		return "UPDATE THOUGHTS SET NAME = ?, CHILD_COUNT = ?, MODIFIED = CURRENT_TIMESTAMP WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String updateNameAndDatesSql() {
		return "UPDATE THOUGHTS SET NAME = ?, CHILD_COUNT = ?, MODIFIED = ?, CREATED = ? WHERE OWNER_ID = ? AND ID = ?";
	}

	// order of a thought among its siblings

	public static String selectOrderSql() {
		return selectThought("ITEM_NUMBER");
	}

	public static String selectOrderDateSql() {
		return selectThought("MODIFIED");
	}

	public static String updateOrderSql() {
		return "UPDATE THOUGHTS SET ITEM_NUMBER = ?, MODIFIED = ? WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String selectFirstLinkSql() {
		return "SELECT COUNT(*) FROM LINKS WHERE OWNER_ID = ? AND PARENT_ID = ? AND DELETED IS NULL";
	}

	public static String selectSecondLinkSql() {
		return "SELECT COUNT(*) FROM LINKS WHERE OWNER_ID = ? AND CHILD_ID = ? AND DELETED IS NULL";
	}

	public static String updateOrder() {
		return "UPDATE THOUGHTS SET ORDER_TEXT = ? WHERE ID = ?";
	}

	public static String selectOrderText() {
		return "SELECT ORDER_TEXT FROM THOUGHTS WHERE ID = ?";
	}

	public static String selectOrderDate() {
		return "SELECT MODIFIED FROM THOUGHTS WHERE ID = ?";
	}

	public static String updateOrderAndDate() {
		return "UPDATE THOUGHTS SET ORDER_TEXT = ?, MODIFIED = ? WHERE ID = ?";
	}

	// link and child counts of a thought

	public static String firstCountText() {
		return selectThought("PARENT_COUNT");
	}

	public static String secondCountText() {
		return selectThought("CHILD_COUNT");
	}

	public static String deleteCountsText() {
		return updateThought("PARENT_COUNT = 0, CHILD_COUNT = 0");
	}

	public static String restoreCountsText() {
		return "UPDATE THOUGHTS SET PARENT_COUNT = ?2, CHILD_COUNT = ?3 WHERE ID = ?1 AND OWNER_ID = ?4";
	}

	// sync state of an item

	public static String retryUpdateSql() {
		return "UPDATE THOUGHTS SET PARENT_ID = ?, TYPE_ID = ?, REVISION = ? WHERE ID = ?";
	}

	public static String retryApplySql() {
		return "UPDATE THOUGHTS SET TYPE_ID = NULL WHERE OWNER_ID = ? AND PARENT_ID = ?";
	}

	// attachments: (owner, id) select the row

	private static String selectAttachment(String column) {
		return "SELECT " + column + " FROM ATTACHMENTS WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String filePathQuery() {
		return selectAttachment("PATH");
	}

	public static String attachmentThoughtQuery() {
		return selectAttachment("THOUGHT_ID");
	}

	public static String attachmentNameQuery() {
		return selectAttachment("NAME");
	}

	public static String attachmentModeQuery() {
		return selectAttachment("MODE");
	}

	public static String restoreAttachmentSql() {
		return "INSERT INTO ATTACHMENTS (ID, OWNER_ID, THOUGHT_ID, NAME, PATH, VALUE_TEXT, MODE, CREATED, MODIFIED) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
	}

	public static String fileCreatedQuery() {
		return selectAttachment("CREATED");
	}

	public static String fileModifiedQuery() {
		return selectAttachment("MODIFIED");
	}

	public static String filePathUpdate() {
		return "UPDATE ATTACHMENTS SET PATH = ? WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String fileInfoUpdate() {
		return "UPDATE ATTACHMENTS SET PATH = ?, CREATED = ?, MODIFIED = ? WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String fileLocationQuery() {
		return selectAttachment("PATH");
	}

	public static String pathDateQuery() {
		return "UPDATE ATTACHMENTS SET PATH = ?, MODIFIED = ? WHERE ID = ?";
	}

	public static String itemValueQuery() {
		return selectAttachment("VALUE_TEXT");
	}

	public static String itemSeparator() {
		return "UPDATE ATTACHMENTS SET VALUE_TEXT = ? WHERE OWNER_ID = ? AND ID = ?";
	}

	// links: (owner, id) select the row

	private static String updateLink(String columns) {
		return "UPDATE LINKS SET " + columns + " WHERE OWNER_ID = ? AND ID = ?";
	}

	// a write that the tasks run through executeStatement, which answers the first number of a result (-1 without
	// one), and read as done when > 0: it answers the rows it wrote
	private static String rowsWritten(String update) {
		return "SELECT COUNT(*) FROM FINAL TABLE (" + update + ")";
	}

	public static String deleteLinkText() {
		return "DELETE FROM LINKS WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String linkEndsQuery() {
		return updateLink("PARENT_ID = ?, CHILD_ID = ?");
	}

	public static String linkNameQuery() {
		return updateLink("NAME = ?");
	}

	public static String innerAnchor() {
		return updateLink("DIRECTION = ?");
	}

	public static String headingEnd() {
		return updateLink("SHARE_ID = ?");
	}

	public static String linkDepthQuery() {
		return updateLink("DEPTH = ?");
	}

	public static String linkPriorityQuery() {
		return updateLink("PRIORITY = ?");
	}

	public static String linkParentIdQuery() {
		return updateLink("PARENT_LINK_ID = ?");
	}

	public static String resultText() {
		return updateLink("KIND = ?");
	}

	public static String selectModeSql() {
		return "SELECT MODE FROM THOUGHTS WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String markKeptSql() {
		return updateLink("DELETED = CURRENT_TIMESTAMP");
	}

	public static String markReplacedSql() {
		return updateLink("DELETED = CURRENT_TIMESTAMP");
	}

	public static String linkDateQuery() {
		return "SELECT CREATED FROM LINKS WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String iDown() {
		return rowsWritten(updateLink("DELETED = CURRENT_TIMESTAMP"));
	}

	// the delete of a thought (personal.sync.CompositeTask's steps)

	public static String undeleteLinkSql() {
		return updateLink("DELETED = NULL");
	}

	public static String liveLinkIdsSql(boolean asParent) {
		return "SELECT ID FROM LINKS WHERE OWNER_ID = ? AND " + (asParent ? "PARENT_ID" : "CHILD_ID") + " = ? AND DELETED IS NULL ORDER BY ID";
	}

	public static String viewIdsOfThoughtSql() {
		return "SELECT DISTINCT VIEW_ID FROM VIEW_ITEMS WHERE OWNER_ID = ? AND THOUGHT_ID = ? ORDER BY VIEW_ID";
	}

	public static String viewItemIdsSql() {
		return "SELECT ID FROM VIEW_ITEMS WHERE OWNER_ID = ? AND VIEW_ID = ? ORDER BY ID";
	}

	public static String viewOfItemSql() {
		return "SELECT VIEW_ID FROM VIEW_ITEMS WHERE OWNER_ID = ? AND ID = ? AND THOUGHT_ID = ?";
	}

	public static String deleteViewItemSql() {
		return "DELETE FROM VIEW_ITEMS WHERE OWNER_ID = ? AND ID = ? AND THOUGHT_ID = ?";
	}

	public static String restoreViewItemSql() {
		return "INSERT INTO VIEW_ITEMS (ID, OWNER_ID, VIEW_ID, THOUGHT_ID) VALUES (?, ?, ?, ?)";
	}

	public static String idDown() {
		return selectThought("MODE");
	}

	public static String restoreLinkQuery() {
		return rowsWritten(updateLink("PARENT_ID = ?, CHILD_ID = ?, DELETED = NULL"));
	}

	public static String getAlpha() {
		return rowsWritten("UPDATE LINKS SET PARENT_ID = ? WHERE ID = ?");
	}

	public static String matchCountText() {
		return "SELECT ID FROM LINKS WHERE OWNER_ID = ? AND CHILD_ID = ? AND MEANING = ?";
	}

	public static String linkIdQuery() {
		return "SELECT ID FROM LINKS WHERE OWNER_ID = ? AND CHILD_ID = ? AND MEANING = ?";
	}

	// the link row from one thought to another (the callers run these as
	// plain text; the ids are numbers)

	public static String describePair(Value parent, Value child, int ownerId) {
		return "SELECT ID FROM LINKS WHERE OWNER_ID = " + ownerId + " AND PARENT_ID = " + ValueUtil.parseIntValue(parent)
				+ " AND CHILD_ID = " + ValueUtil.parseIntValue(child) + " AND DELETED IS NULL";
	}

	public static String describePairWithCount(Value parent, Value child, int color, int ownerId) {
		return describePair(parent, child, ownerId) + " AND DIRECTION = " + color;
	}

	/**
	 * Answers the insert of one row of a new link: owner, key, the two ends
	 * as ids or as text, relation, end flag, share id, name, depth, priority,
	 * parent link
	 */
	public static String nowEventId() {
		return "SELECT ID FROM FINAL TABLE (INSERT INTO LINKS (OWNER_ID, GUID, PARENT_ID, CHILD_ID, SURROUND_A, SURROUND_B,"
				+ " DIRECTION, KIND, SHARE_ID, NAME, DEPTH, PRIORITY, PARENT_LINK_ID, CREATED, MODIFIED)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP))";
	}

	// the graph lookups of the edit tasks (BrainNode)

	public static String linkEndsSql() {
		return "SELECT ID, PARENT_ID, CHILD_ID, COALESCE(DIRECTION, 1), STATE, KIND FROM LINKS WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String pairedLinkSql() {
		return "SELECT B.ID FROM LINKS A JOIN LINKS B ON B.OWNER_ID = A.OWNER_ID AND B.PARENT_ID = A.CHILD_ID AND B.CHILD_ID = A.PARENT_ID"
				+ " WHERE A.OWNER_ID = ? AND A.ID = ? AND B.ID <> A.ID AND B.DELETED IS NULL ORDER BY B.ID";
	}

	public static String attachLinkSql() {
		return "INSERT INTO LINKS (MEANING, CHILD_ID, PARENT_ID, OWNER_ID, CREATED, MODIFIED) VALUES (?, ?, ?, ?, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)";
	}

	public static String relinkSql() {
		return "UPDATE LINKS SET PARENT_ID = ? WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String renameLinkSql() {
		return "UPDATE LINKS SET NAME = ? WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String blankText() {
		return "DELETE FROM LINKS WHERE OWNER_ID = ? AND PARENT_ID = ?";
	}

	public static String quoteStart() {
		return "UPDATE LINKS SET DELETED = NULL WHERE OWNER_ID = ? AND PARENT_ID = ?";
	}

	public static String deleteVersionSql() {
		return "DELETE FROM LINKS WHERE OWNER_ID = ? AND PARENT_ID = ? AND DEPTH = ?";
	}

	public static String decoratedDefault() {
		return "INSERT INTO LINKS (OWNER_ID, PARENT_ID, NAME, KIND, DEPTH, CREATED, MODIFIED) VALUES (?, ?, ?, ?, ?, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)";
	}

	// chat rooms kept for a type

	public static String selectTopic() {
		return "SELECT TOPIC FROM ROOMS WHERE OWNER_ID = ? AND THOUGHT_ID = ?";
	}

	public static String selectRoomName() {
		return "SELECT NAME FROM ROOMS WHERE OWNER_ID = ? AND THOUGHT_ID = ?";
	}

	public static String selectRoomId() {
		return "SELECT ID FROM ROOMS WHERE OWNER_ID = ? AND THOUGHT_ID = ?";
	}

	public static String deleteRoom() {
		return "UPDATE ROOMS SET DELETED = 1 WHERE OWNER_ID = ? AND THOUGHT_ID = ?";
	}

	public static String restoreRoom() {
		return "UPDATE ROOMS SET DELETED = 0 WHERE OWNER_ID = ? AND THOUGHT_ID = ?";
	}

	public static String updateRoomId() {
		return "UPDATE THOUGHTS SET TYPE_ID = ? WHERE OWNER_ID = ? AND ID = ?";
	}

	// counts and child lists read by the database helper

	public static String childIdsSql() {
		return "SELECT CHILD_ID FROM LINKS WHERE OWNER_ID = ? AND PARENT_ID = ? AND COALESCE(DIRECTION, 1) = 1 AND DELETED IS NULL ORDER BY ID";
	}

	public static String linkCountSql() {
		return "SELECT COUNT(*) FROM LINKS WHERE OWNER_ID = ? AND (PARENT_ID = ? OR CHILD_ID = ?) AND DELETED IS NULL";
	}

	public static String thoughtCountSql() {
		return "SELECT COUNT(*) FROM THOUGHTS WHERE OWNER_ID = ? AND ID = ?";
	}

	// more thought fields

	public static String versionText() {
		return selectThought("REVISION");
	}

	public static String versionUpdateText() {
		return "UPDATE THOUGHTS SET REVISION = ? WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String modifiedDateText() {
		return selectThought("MODIFIED");
	}

	public static String nameQuery() {
		return selectThought("NAME");
	}

	public static String urlText() {
		return selectThought("CREATED");
	}

	public static String itemDateText() {
		return selectThought("DELETED");
	}

	public static String numberPrefix() {
		return selectThought("CREATED");
	}

	public static String currentValueQuery() {
		return "SELECT PARENT_ID FROM LINKS WHERE ID = ?";
	}

	public static String getAmpText() {
		return "DELETE FROM THOUGHTS WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String getVersionLabel() {
		return "INSERT INTO THOUGHTS (OWNER_ID, PARENT_ID, NAME, LABEL, TYPE_ID, CREATED, MODIFIED) VALUES (0, ?, ?, ?, ?, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)";
	}

	public static String restoreItemText() {
		return "INSERT INTO THOUGHTS (OWNER_ID, ID, PARENT_ID, NAME, LABEL, TYPE_ID, CREATED, MODIFIED, DELETED, ENDS) VALUES (0, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	}

	// links between two thoughts

	public static String linkExistsText() {
		return "SELECT COUNT(*) FROM LINKS WHERE OWNER_ID = ? AND PARENT_ID = ? AND CHILD_ID = ? AND DELETED IS NULL";
	}

	public static String suffixWithV() {
		return "INSERT INTO LINKS (NAME, OWNER_ID, PARENT_ID, CHILD_ID, CREATED, MODIFIED) VALUES (?, ?, ?, ?, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)";
	}

	public static String buildVersionLabel2() {
		return "INSERT INTO LINKS (NAME, OWNER_ID, CHILD_ID, PARENT_ID, CREATED, MODIFIED) VALUES (?, ?, ?, ?, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)";
	}

	public static String restoreLinkText() {
		return "INSERT INTO LINKS (PARENT_ID, CHILD_ID, OWNER_ID, ID, CREATED, MODIFIED) VALUES (?, ?, ?, ?, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)";
	}

	public static String appendVersion() {
		return "SELECT ID FROM FINAL TABLE (INSERT INTO LINKS (OWNER_ID, NAME, KIND, DEPTH, CREATED, MODIFIED)"
				+ " SELECT ?, ?, ?, ?, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)";
	}

	public static String getEventGroup() {
		return "SELECT NAME FROM LINKS WHERE ID = ?";
	}

	public static String getSeparatorText2() {
		return "SELECT COALESCE(MAX(DEPTH), 0) FROM LINKS WHERE PARENT_ID = ?";
	}

	/**
	 * Answers the name given to a new item that has none
	 */
	public static String defaultPersonalText() {
		return XorStringDecoder.decode("");
	}

	// import of thoughts and links from a brain file

	public static String selectThoughtId() {
		return "SELECT ID FROM THOUGHTS WHERE OWNER_ID = ? AND GUID = ?";
	}

	public static String selectRecordId() {
		return selectThoughtId();
	}

	public static String selectFallbackThoughtId() {
		return "SELECT ID FROM THOUGHTS WHERE OWNER_ID = ? AND NAME = ?";
	}

	/**
	 * Answers the query for a thought by key, with or without the deleted
	 * ones
	 */
	public static String optionalSuffix(boolean liveOnly) {
		return selectThoughtId() + (liveOnly ? " AND DELETED IS NULL" : "");
	}

	public static String updateThought() {
		return "UPDATE THOUGHTS SET GUID = ?, NAME = ?, MODIFIED = ?, ACCESSED = ?, CREATED = ? WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String countLinks() {
		return "SELECT COUNT(*) FROM LINKS WHERE OWNER_ID = ? AND CHILD_ID = ? AND DELETED IS NULL";
	}

	public static String insertParentLink() {
		return "INSERT INTO LINKS (KIND, PARENT_ID, CHILD_ID, OWNER_ID, CREATED, MODIFIED) VALUES (?, ?, ?, ?, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)";
	}

	public static String insertLink() {
		return "UPDATE LINKS SET PARENT_ID = ?, CHILD_ID = ?, CREATED = ?, MODIFIED = ?, ACCESSED = ?, SAVED = ?, ORDER_A = ?, DIRECTION = ?, KIND = ?, ORDER_D = ?, CONNECTION_ID = ?, SURROUND_A = ?, SURROUND_B = ?, THUMBNAIL = ?, ORDER_B = ?, ORDER_C = ?, THOUGHT_TYPE = ? WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String getTitleFull() {
		return "UPDATE THOUGHTS SET NAME = ?, DETAIL = ?, TYPE_ID = ?, X = ?, Y = ?, STARTS = ?, ENDS = ?, CREATED = ?, MODIFIED = ?, ACCESSED = ?, SAVED = ?, VISITED = ? WHERE OWNER_ID = ? AND GUID = ?";
	}

	// page snapshots

	public static String timeText() {
		return "SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_NAME = 'SCHEMA_INFO'";
	}

	public static String schemaVersionQuery() {
		return "SELECT COALESCE(MAX(VERSION), 0) FROM SCHEMA_INFO";
	}

	public static String getHelpEntry() {
		return "SELECT ID FROM SNAPSHOTS WHERE USER_ID = ? AND GUID = ?";
	}

	public static String snapshotByIdQuery() {
		return "SELECT GUID, NAME, CONTENT, SOURCE FROM SNAPSHOTS WHERE USER_ID = ? AND ID = ?";
	}

	public static String withVersion() {
		return "SELECT ID FROM FINAL TABLE (INSERT INTO SNAPSHOTS (USER_ID, GUID, NAME, SOURCE, CONTENT) VALUES (?, ?, ?, ?, ?))";
	}

	public static String updateSnapshotQuery() {
		return "UPDATE SNAPSHOTS SET NAME = ?, SOURCE = ?, CONTENT = ? WHERE USER_ID = ? AND ID = ?";
	}

	// modification history

	public static String clearHistoryQuery() {
		return "DELETE FROM HISTORY WHERE USER_ID = ?";
	}

	/** The user's page modifications between two times: user, from, till */
	public static String commaText() {
		return "SELECT ID, KIND, TOPIC_ID, XML_ID, STAMP FROM HISTORY WHERE USER_ID = ? AND STAMP BETWEEN ? AND ? ORDER BY STAMP";
	}

	public static String pageIdQuery() {
		return getHelpEntry();
	}

	public static String versionIdQuery() {
		return "SELECT MAX(ID) FROM HISTORY WHERE USER_ID = ? AND XML_ID = ?";
	}

	public static String pageNameQuery() {
		return "SELECT EVENT FROM HISTORY WHERE USER_ID = ? AND ID = ?";
	}

	public static String insertModificationQuery() {
		return "INSERT INTO HISTORY (USER_ID, XML_ID, KIND, EVENT, STAMP, ELAPSED) VALUES (?, ?, ?, ?, ?, ?)";
	}

	public static String pruneHistoryQuery() {
		return "DELETE FROM HISTORY WHERE USER_ID = ? AND STAMP < ?";
	}

	public static String openTag() {
		return "SELECT MAX(ID) FROM HISTORY WHERE USER_ID = ? AND EVENT = ?";
	}

	public static String getCaretText() {
		return "DELETE FROM HISTORY WHERE USER_ID = ? AND ID = ?";
	}

	public static String lastVisitQuery() {
		return "UPDATE HISTORY SET TOPIC_ID = ? WHERE USER_ID = ? AND XML_ID = ?";
	}

	// calendar events

	public static String getDefaultColorLabel() {
		return "INSERT INTO EVENTS (STAMP, COUNTER, ACCOUNT_ID) VALUES (?, ?, ?)";
	}

	// copying a database table by table; table and column names come from labels

	public static String formatTagged(String table, String key, int syncVersion) {
		return "SELECT COALESCE(MAX(" + key + "), 0) FROM " + table;
	}

	public static String joinWithIndex(String table, String key, int next) {
		return "ALTER TABLE " + table + " ALTER COLUMN " + key + " RESTART WITH " + next;
	}

	public static String tableEnd() {
		return "CHECKPOINT";
	}

	public static String buildIndexed(String table, int syncVersion) {
		return "SELECT * FROM " + table;
	}

	public static String formatRange(String table, String key, int syncVersion) {
		return "SELECT * FROM " + table + " ORDER BY " + key;
	}

	public static String formatPairWithNumbers(String table, String key, int rowNum, int syncVersion) {
		return "SELECT * FROM " + table + " WHERE " + key + " > " + rowNum + " ORDER BY " + key;
	}

	// the cache writer: thoughts by (owner, id), settings by (owner, id or name)

	public static String clearModifiedDate() {
		return updateThought("MODIFIED = NULL");
	}

	public static String updateModifiedDate() {
		return updateThought("MODIFIED = ?");
	}

	public static String updateDate() {
		return updateThought("UPDATED = ?");
	}

	public static String updateItemDate() {
		return updateThought("CREATED = ?");
	}

	public static String updateStamp() {
		return updateThought("SAVED = ?");
	}

	public static String updateStampById() {
		return updateThought("SAVED = ?");
	}

	public static String updateRecordTime() {
		return updateThought("ACCESSED = ?");
	}

	public static String updateRecordDate() {
		return updateThought("VISITED = ?");
	}

	public static String updateTime() {
		return updateThought("STARTS = ?");
	}

	public static String updateEditTime() {
		return updateThought("MODIFIED = ?");
	}

	public static String updateText() {
		return updateThought("LABEL = ?");
	}

	public static String updatePurpose() {
		return updateThought("TOKEN = ?");
	}

	public static String updateLabelId() {
		return updateThought("TYPE_ID = ?");
	}

	public static String updateNamedValue() {
		return updateThought("DETAIL = ?");
	}

	public static String updateDetail() {
		return updateThought("CHILD_COUNT = ?");
	}

	public static String updateSyncType() {
		return updateThought("STATE = ?");
	}

	public static String updateKind() {
		return "UPDATE THOUGHTS SET MODE = 1 WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String updateCount() {
		return "UPDATE THOUGHTS SET ITEM_NUMBER = COALESCE(ITEM_NUMBER, 0) + 1 WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String updateOpen() {
		return "UPDATE THOUGHTS SET PAGE_OPEN = 1 WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String updateBaseTime() {
		return "UPDATE THOUGHTS SET STARTS = ?2 WHERE ID = ?1 AND OWNER_ID = ?3";
	}

	public static String selectPurpose() {
		return selectThought("TOKEN");
	}

	public static String selectStoredPurpose() {
		return selectThought("ADDRESS");
	}

	public static String selectSyncType() {
		return selectThought("STATE");
	}

	public static String selectStoredSyncType() {
		return selectThought("REVISION");
	}

	public static String countDetail() {
		return "SELECT COUNT(*) FROM LINKS WHERE OWNER_ID = ? AND (PARENT_ID IN (SELECT ID FROM THOUGHTS WHERE OWNER_ID = ? AND ID = ?))";
	}

	public static String countPaths() {
		return "SELECT COUNT(*) FROM THOUGHTS WHERE OWNER_ID = ? AND MODE = ? AND PATH IS NOT NULL";
	}

	public static String selectPaths() {
		return "SELECT ID, PATH FROM THOUGHTS WHERE OWNER_ID = ? AND MODE = ? AND PATH IS NOT NULL";
	}

	public static String countThoughts(boolean liveOnly) {
		return "SELECT COUNT(*) FROM THOUGHTS WHERE OWNER_ID = ?" + (liveOnly ? " AND DELETED IS NULL" : "");
	}

	/**
	 * Answers the query for the thoughts of an owner, or with a name, only
	 * those of that name
	 */
	public static String selectThoughts(boolean liveOnly, String columns, String name, boolean ordered) {
		return "SELECT ID, GUID, NAME FROM THOUGHTS WHERE OWNER_ID = ?" + (liveOnly ? " AND DELETED IS NULL" : "")
				+ (name != null ? " AND NAME = ?" : "") + (ordered ? " ORDER BY ID" : "");
	}

	public static String selectIds() {
		return "SELECT ID, NAME FROM THOUGHTS ORDER BY ID";
	}

	public static String selectPlugins() {
		return "SELECT PATH FROM ATTACHMENTS WHERE PATH IS NOT NULL ORDER BY ID";
	}

	public static String deleteValue() {
		return "DELETE FROM THOUGHTS WHERE ID = ?";
	}

	public static String deleteDuplicate() {
		return "DELETE FROM LINKS WHERE KIND = ? AND ID = ?";
	}

	public static String replaceDuplicate() {
		return "UPDATE LINKS SET KIND = ? WHERE ID = ? AND KIND <> ?";
	}

	public static String insertCount() {
		return "INSERT INTO THOUGHTS (OWNER_ID, ITEM_NUMBER, CREATED) VALUES (0, ?, CURRENT_TIMESTAMP)";
	}

	public static String insertHit() {
		return "INSERT INTO HISTORY (USER_ID, EVENT, STAMP) VALUES (?, ?, CURRENT_TIMESTAMP)";
	}

	public static String updatePathPurpose(Collection<?> ids, String purpose, int ownerId) {
		return "UPDATE THOUGHTS SET TOKEN = " + literal(purpose) + " WHERE OWNER_ID = " + ownerId + " AND ID IN ("
				+ idList(ids) + ")";
	}

	public static String updatePathSyncType(Collection<?> ids, int type, int ownerId) {
		return "UPDATE THOUGHTS SET STATE = " + type + " WHERE OWNER_ID = " + ownerId + " AND ID IN (" + idList(ids)
				+ ")";
	}

	/**
	 * Answers the numbers as a comma separated list; a list without numbers
	 * holds only a null, which matches no row
	 */
	private static String idList(Collection<?> ids) {
		StringBuilder list = new StringBuilder();
		for (Object id : ids) {
			if (list.length() > 0) {
				list.append(", ");
			}
			list.append(Integer.parseInt(id.toString().trim()));
		}
		return list.length() > 0 ? list.toString() : "NULL";
	}

	public static String flushTree() {
		return "DELETE FROM LINKS WHERE DELETED IS NOT NULL; DELETE FROM THOUGHTS WHERE DELETED IS NOT NULL";
	}

	// settings rows

	public static String findSetting() {
		return "SELECT ID FROM SETTINGS WHERE OWNER_ID = ? AND NAME = ?";
	}

	public static String insertSetting() {
		return "INSERT INTO SETTINGS (NAME, OWNER_ID, FLAG, TOKEN, VALUE_TEXT, MODIFIED) VALUES (?, ?, ?, ?, ?, ?)";
	}

	public static String updateSetting() {
		return "UPDATE SETTINGS SET FLAG = ?, TOKEN = ?, VALUE_TEXT = ?, MODIFIED = ? WHERE OWNER_ID = ? AND NAME = ?";
	}

	public static String insertKeyOnly() {
		return "INSERT INTO SETTINGS (NAME, OWNER_ID) VALUES (?, ?)";
	}

	public static String insertNameDate() {
		return "INSERT INTO SETTINGS (NAME, VALUE_TEXT, OWNER_ID, CREATED) VALUES (?, ?, ?, CURRENT_TIMESTAMP)";
	}

	public static String insertDateKey() {
		return "INSERT INTO SETTINGS (NAME, MODIFIED, OWNER_ID) VALUES (?, ?, ?)";
	}

	public static String insertKey() {
		return "INSERT INTO SETTINGS (NAME, OWNER_ID) VALUES (?, 0)";
	}

	public static String insertProfileName() {
		return "INSERT INTO SETTINGS (OWNER_ID, NAME, CREATED) VALUES (?, ?, ?)";
	}

	public static String updateDerived() {
		return "UPDATE SETTINGS SET MODIFIED = CURRENT_TIMESTAMP WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String updateSettingsFlag() {
		return "UPDATE SETTINGS SET FLAG = ? WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String updateMarker() {
		return "UPDATE SETTINGS SET TOKEN = ? WHERE OWNER_ID = ?";
	}

	public static String updateFlagBase() {
		return "UPDATE SETTINGS SET TOKEN = ? WHERE OWNER_ID = ? AND FLAG IS NULL";
	}

	public static String insertFlagStyle() {
		return "INSERT INTO SETTINGS (FLAG, TOKEN, OWNER_ID, NAME) VALUES (?, ?, ?, ?)";
	}

	public static String insertFlagSize() {
		return insertFlagStyle();
	}

	public static String selectField(String column) {
		return "SELECT " + column + " FROM SETTINGS WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String updateField(String column) {
		return "UPDATE SETTINGS SET " + column + " = ? WHERE OWNER_ID = ? AND ID = ?";
	}

	/**
	 * Answers the name given to a new flag
	 */
	public static String createFlagName() {
		return XorStringDecoder.decode("");
	}

	// view synchronisation marks kept as settings rows

	public static String getCaption() {
		return "SELECT COUNT(*) FROM SETTINGS WHERE NAME = ?";
	}

	public static String getAffix() {
		return "INSERT INTO SETTINGS (NAME, VALUE_TEXT, TOKEN, MODIFIED, OWNER_ID) VALUES (?, ?, ?, ?, 0)";
	}

	/**
	 * Answers the filter that marks the entries a rebuilt index checks
	 */
	public static String checkedTag() {
		return XorStringDecoder.decode("");
	}

	// the brain rows of a database

	public static String selectBrainVersion() {
		return "SELECT COALESCE(MAX(VERSION), 0) FROM BRAINS";
	}

	public static String selectCreatedVersion() {
		return "SELECT COALESCE(MAX(CREATED_VERSION), 0) FROM BRAINS";
	}

	public static String selectDatabaseId() {
		return "SELECT COALESCE(MIN(ID), 0) FROM BRAINS";
	}

	public static String countBrains(int databaseId) {
		return "SELECT COUNT(*) FROM BRAINS WHERE ID = " + databaseId;
	}

	public static String insertBrain() {
		return "INSERT INTO BRAINS (REPLICATION_KEY, NAME, VERSION, CREATED_VERSION) VALUES (?, ?, 1, 6000)";
	}

	public static String selectBrainId() {
		return "SELECT ID FROM BRAINS WHERE REPLICATION_KEY = ?";
	}

	public static String updateBrainKey() {
		return "UPDATE BRAINS SET REPLICATION_KEY = ? WHERE ID = ?";
	}

	public static String thoughtsModifiedSinceSql() {
		return "SELECT ID FROM THOUGHTS WHERE OWNER_ID = ? AND MODIFIED > ? ORDER BY ID";
	}

	public static String selectSettingByName() {
		return "SELECT VALUE_TEXT FROM SETTINGS WHERE NAME = ? ORDER BY ID DESC";
	}

	public static String selectBrainKey() {
		return "SELECT REPLICATION_KEY FROM BRAINS WHERE ID = ?";
	}

	public static String countLinksBetweenSql() {
		return "SELECT COUNT(*) FROM LINKS WHERE OWNER_ID = ? AND PARENT_ID = ? AND CHILD_ID = ? AND DELETED IS NULL";
	}

	public static String recentThoughtsSql() {
		return "SELECT ID, NAME FROM THOUGHTS WHERE OWNER_ID = ? AND DELETED IS NULL AND ACCESSED IS NOT NULL ORDER BY ACCESSED DESC";
	}

	public static String thoughtsWithNotesLikeSql() {
		return "SELECT ID, NAME FROM THOUGHTS WHERE OWNER_ID = ? AND DETAIL LIKE ? AND DELETED IS NULL ORDER BY ID";
	}

	public static String selectHomeThoughtId() {
		return "SELECT HOME_THOUGHT_ID FROM BRAINS WHERE ID = ?";
	}

	public static String updateHomeThought() {
		return "UPDATE BRAINS SET HOME_THOUGHT_ID = ? WHERE ID = ?";
	}

	public static String updateProgress() {
		return "UPDATE BRAINS SET TOTAL_ITEMS = ?1, CURRENT_ITEM = ?3 WHERE ID = ?2";
	}

	public static String markNormalStartup() {
		return "UPDATE BRAINS SET STARTUP = 0";
	}

	public static String markResetStartup() {
		return "UPDATE BRAINS SET STARTUP = 1";
	}

	public static String countDefaults() {
		return "SELECT COUNT(*) FROM SETTINGS WHERE OWNER_ID = 0";
	}

	public static String insertDefaults() {
		return "INSERT INTO SETTINGS (OWNER_ID, NAME, VALUE_TEXT) VALUES (0, ?, ?)";
	}

	public static String resetSyncState() {
		return "UPDATE THOUGHTS SET SYNCED = NULL";
	}

	public static String compactScript() {
		return "CHECKPOINT";
	}

	/**
	 * Answers a new globally unique key
	 */
	public static String newGuid() {
		return createKey();
	}

	// thoughts of a brain: (brain, id) select the row

	public static String selectFirstThought(int databaseId) {
		return "SELECT COALESCE(MIN(ID), 0) FROM THOUGHTS WHERE OWNER_ID = " + databaseId;
	}

	public static String selectTitle() {
		return selectThought("NAME");
	}

	public static String selectThoughtName() {
		return selectThought("NAME");
	}

	public static String selectLabel() {
		return selectThought("LABEL");
	}

	public static String selectNotes() {
		return selectThought("DETAIL");
	}

	public static String selectRecordDate() {
		return selectThought("SAVED");
	}

	public static String selectNameModifiedDate() {
		return selectThought("MODIFIED");
	}

	public static String selectCreationDate() {
		return selectThought("CREATED");
	}

	public static String selectVisitDate() {
		return selectThought("VISITED");
	}

	public static String selectStatus() {
		return "SELECT NAME FROM THOUGHTS WHERE OWNER_ID = ? AND STATE = ?";
	}

	public static String countByName() {
		return "SELECT COUNT(*) FROM THOUGHTS WHERE OWNER_ID = ? AND NAME = ?";
	}

	public static String updateThoughtSetting() {
		return "UPDATE THOUGHTS SET MODE = ? WHERE ID = ?";
	}

	public static String updateResourceId() {
		return "UPDATE ATTACHMENTS SET VALUE_TEXT = ?2 WHERE OWNER_ID = ?1 AND THOUGHT_ID = ?3 AND ID = ?4";
	}

	public static String selectTextsLike() {
		return "SELECT ID, DETAIL FROM THOUGHTS WHERE OWNER_ID = ? AND DETAIL LIKE ?";
	}

	public static String selectUris() {
		return "SELECT ID, ADDRESS FROM THOUGHTS WHERE OWNER_ID = ? AND ADDRESS IS NOT NULL";
	}

	/**
	 * Answers the query for the thoughts of a brain at any of the given
	 * number of addresses
	 */
	public static String selectIdsByUri(int count) {
		StringBuilder markers = new StringBuilder();
		for (int i = 0; i < count; i++) {
			markers.append(i == 0 ? "?" : ", ?");
		}
		return "SELECT ID FROM THOUGHTS WHERE OWNER_ID = ? AND ADDRESS IN (" + markers + ")";
	}

	public static String selectExternalUris(int databaseId) {
		return "SELECT ID, ADDRESS FROM THOUGHTS WHERE OWNER_ID = " + databaseId + " AND ADDRESS IS NOT NULL";
	}

	public static String updateExternalUri(int databaseId) {
		return "UPDATE THOUGHTS SET ADDRESS = ?1, MODIFIED = ?3 WHERE ID = ?2 AND OWNER_ID = " + databaseId;
	}

	/**
	 * Answers the query for the ids of the thoughts a paste left unfinished
	 */
	public static String selectPendingPastes(int databaseId) {
		return "SELECT ID FROM THOUGHTS WHERE OWNER_ID = " + databaseId + " AND STATE = -1";
	}

	public static String deletePendingPaste() {
		return "UPDATE THOUGHTS SET STATE = 0, GUID = ?3, DELETED = ?4 WHERE ID = ?1 AND OWNER_ID = ?2";
	}

	// reminder rows (history2.EntryIndex): one SETTINGS row a field, NAME the
	// reminder's key, TOKEN the key of its item, FLAG the field

	public static String insertReminderField() {
		return "INSERT INTO SETTINGS (OWNER_ID, NAME, TOKEN, FLAG, VALUE_TEXT, CREATED, MODIFIED) VALUES (?, ?, ?, ?, ?, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)";
	}

	public static String updateReminderName() {
		return "UPDATE SETTINGS SET NAME = ? WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String selectReminderField() {
		return "SELECT VALUE_TEXT FROM SETTINGS WHERE OWNER_ID = ? AND NAME = ? AND FLAG = ?";
	}

	public static String selectReminderItem() {
		return "SELECT TOKEN FROM SETTINGS WHERE OWNER_ID = ? AND NAME = ? AND FLAG = ?";
	}

	public static String selectReminderKeys() {
		return "SELECT NAME FROM SETTINGS WHERE OWNER_ID = ? AND FLAG = ? ORDER BY ID";
	}

	public static String selectReminderKeysOfItem() {
		return "SELECT NAME FROM SETTINGS WHERE OWNER_ID = ? AND FLAG = ? AND TOKEN = ? ORDER BY ID";
	}

	public static String selectReminderKeysByText() {
		return "SELECT NAME FROM SETTINGS WHERE OWNER_ID = ? AND FLAG = ? AND VALUE_TEXT = ? ORDER BY ID";
	}

	public static String deleteReminder() {
		return "DELETE FROM SETTINGS WHERE OWNER_ID = ? AND NAME = ? AND FLAG >= ?";
	}

	// attribute rows (importer.model.AccountManager): a record row (FLAG the
	// record mark) names an attribute and keeps its kind in VALUE_TEXT; a value
	// row (FLAG the value mark) keeps the record name in NAME, the key of its
	// item in TOKEN and the value in VALUE_TEXT

	public static String insertAttributeRow() {
		return insertReminderField();
	}

	public static String selectAttributeRows() {
		return "SELECT ID, NAME, TOKEN, VALUE_TEXT, CREATED, MODIFIED FROM SETTINGS WHERE OWNER_ID = ? AND FLAG = ? ORDER BY ID";
	}

	public static String updateAttributeValue() {
		return "UPDATE SETTINGS SET VALUE_TEXT = ?, TOKEN = ?, MODIFIED = CURRENT_TIMESTAMP WHERE OWNER_ID = ? AND FLAG = ? AND ID = ?";
	}

	public static String deleteAttributeRow() {
		return "DELETE FROM SETTINGS WHERE OWNER_ID = ? AND FLAG = ? AND ID = ?";
	}

	public static String deleteOrphanAttributes() {
		return "DELETE FROM SETTINGS WHERE OWNER_ID = ? AND FLAG = ? AND NAME NOT IN (SELECT NAME FROM SETTINGS WHERE OWNER_ID = ? AND FLAG = ?)";
	}

	public static String selectAttributeModified() {
		return "SELECT MAX(MODIFIED) FROM SETTINGS WHERE OWNER_ID = ? AND TOKEN = ? AND FLAG IN (?, ?)";
	}

	public static String updateAttributeStamp() {
		return "UPDATE SETTINGS SET MODIFIED = ? WHERE OWNER_ID = ? AND TOKEN = ? AND FLAG = ?";
	}

	public static String insertAttributeStamp() {
		return "INSERT INTO SETTINGS (MODIFIED, OWNER_ID, TOKEN, FLAG) VALUES (?, ?, ?, ?)";
	}

	// the brain model read by BrainNode, ItemStore and SearchIndex; thoughts
	// and links by (owner, id)

	public static String thoughtFlagsSql() {
		return selectThought("FLAGS");
	}

	public static String liveThoughtCountSql() {
		return "SELECT COUNT(*) FROM THOUGHTS WHERE OWNER_ID = ? AND ID = ? AND DELETED IS NULL";
	}

	public static String thoughtParentSql() {
		return selectThought("PARENT_ID");
	}

	public static String pageOpenSql() {
		return selectThought("PAGE_OPEN");
	}

	public static String thoughtGuidSql() {
		return selectThought("GUID");
	}

	public static String thoughtPositionSql() {
		return selectThought("X, Y");
	}

	public static String thoughtsByNameSql() {
		return "SELECT ID, NAME FROM THOUGHTS WHERE OWNER_ID = ? AND NAME = ? AND DELETED IS NULL ORDER BY ID";
	}

	public static String liveThoughtsSql() {
		return "SELECT ID, NAME FROM THOUGHTS WHERE OWNER_ID = ? AND DELETED IS NULL ORDER BY ID";
	}

	public static String thoughtsNamedLikeSql(boolean byName) {
		return "SELECT ID, NAME FROM THOUGHTS WHERE OWNER_ID = ? AND NAME LIKE ? AND DELETED IS NULL ORDER BY "
				+ (byName ? "NAME" : "ID");
	}

	public static String thoughtsOfTypeSql() {
		return "SELECT ID FROM THOUGHTS WHERE OWNER_ID = ? AND TYPE_ID = ? AND DELETED IS NULL ORDER BY ID";
	}

	public static String thoughtIdByNameSql() {
		return "SELECT ID FROM THOUGHTS WHERE OWNER_ID = ? AND NAME = ? AND DELETED IS NULL ORDER BY ID";
	}

	public static String thoughtIdByPatternSql() {
		return "SELECT ID FROM THOUGHTS WHERE OWNER_ID = ? AND REGEXP_LIKE(NAME, ?) AND DELETED IS NULL ORDER BY ID";
	}

	public static String thoughtIdByLabelSql() {
		return "SELECT ID FROM THOUGHTS WHERE OWNER_ID = ? AND LABEL = ? AND DELETED IS NULL ORDER BY ID";
	}

	public static String countFlaggedSql() {
		return "SELECT COUNT(*) FROM THOUGHTS WHERE OWNER_ID = ? AND BITAND(FLAGS, CAST(? AS INT)) <> 0 AND DELETED IS NULL";
	}

	public static String openPagesSql() {
		return "SELECT ID, NAME FROM THOUGHTS WHERE OWNER_ID = ? AND PAGE_OPEN = 1 AND DELETED IS NULL ORDER BY PAGE_INDEX, ID";
	}

	public static String lastModifiedSql() {
		return "SELECT MAX(MODIFIED) FROM THOUGHTS WHERE OWNER_ID = ?";
	}

	public static String historySinceSql() {
		return "SELECT COUNT(*) FROM HISTORY WHERE USER_ID = ? AND KIND = ? AND STAMP >= ?";
	}

	public static String exportThoughtsSql(boolean liveOnly) {
		return "SELECT * FROM THOUGHTS WHERE OWNER_ID = ?" + (liveOnly ? " AND DELETED IS NULL" : "") + " ORDER BY ID";
	}

	public static String childThoughtsSql(boolean liveOnly) {
		return "SELECT T.ID, T.NAME FROM LINKS L JOIN THOUGHTS T ON T.ID = L.CHILD_ID WHERE L.OWNER_ID = ? AND L.PARENT_ID = ? AND COALESCE(L.DIRECTION, 1) = 1"
				+ (liveOnly ? " AND T.DELETED IS NULL AND L.DELETED IS NULL" : "") + " ORDER BY L.ID";
	}

	public static String parentThoughtsSql() {
		return "SELECT T.ID, T.NAME FROM LINKS L JOIN THOUGHTS T ON T.ID = L.PARENT_ID WHERE L.OWNER_ID = ? AND L.CHILD_ID = ? AND COALESCE(L.DIRECTION, 1) = 1"
				+ " AND T.DELETED IS NULL AND L.DELETED IS NULL ORDER BY L.ID";
	}

	public static String linkedThoughtsSql() {
		return "SELECT T.ID, T.NAME FROM LINKS L JOIN THOUGHTS T ON T.ID = L.CHILD_ID WHERE L.OWNER_ID = ? AND L.PARENT_ID = ? AND L.DIRECTION = ?"
				+ " AND T.DELETED IS NULL AND L.DELETED IS NULL ORDER BY L.ID";
	}

	public static String countLinksSql() {
		return "SELECT COUNT(*) FROM LINKS WHERE OWNER_ID = ? AND DELETED IS NULL";
	}

	public static String linksOfThoughtSql() {
		return "SELECT ID, PARENT_ID, CHILD_ID, COALESCE(DIRECTION, 1) FROM LINKS WHERE OWNER_ID = ? AND (PARENT_ID = ? OR CHILD_ID = ?) AND DELETED IS NULL ORDER BY ID";
	}

	public static String linksOfKindSql(boolean byName) {
		return "SELECT ID, PARENT_ID, CHILD_ID, COALESCE(DIRECTION, 1) FROM LINKS WHERE OWNER_ID = ? AND KIND = ? AND DELETED IS NULL ORDER BY "
				+ (byName ? "NAME" : "ID");
	}

	public static String linksOfOwnerSql() {
		return "SELECT ID, PARENT_ID, CHILD_ID, COALESCE(DIRECTION, 1) FROM LINKS WHERE OWNER_ID = ? AND DELETED IS NULL ORDER BY ID";
	}

	public static String linkRowSql() {
		return "SELECT NAME, KIND, COLOR, DEPTH, ACCESSED, MODIFIED FROM LINKS WHERE OWNER_ID = ? AND ID = ?";
	}

	// attachments of a thought: (owner, thought)

	public static String attachmentCountSql() {
		return "SELECT COUNT(*) FROM ATTACHMENTS WHERE OWNER_ID = ? AND THOUGHT_ID = ?";
	}

	public static String countAttachmentsSql() {
		return "SELECT COUNT(*) FROM ATTACHMENTS WHERE OWNER_ID = ?";
	}

	public static String attachmentModeSql() {
		return selectAttachment("MODE");
	}

	// views: a VIEWS row each (LINE the entry's text), VIEW_ITEMS for the
	// thoughts in a view

	public static String viewsSql() {
		return "SELECT ID, NAME, LINE FROM VIEWS WHERE OWNER_ID = ? ORDER BY ID";
	}

	public static String viewByNameSql() {
		return "SELECT ID, NAME, LINE FROM VIEWS WHERE OWNER_ID = ? AND NAME = ? ORDER BY ID";
	}

	public static String viewsOfThoughtSql() {
		return "SELECT V.ID, V.NAME, V.LINE FROM VIEWS V JOIN VIEW_ITEMS I ON I.VIEW_ID = V.ID WHERE V.OWNER_ID = ? AND I.THOUGHT_ID = ? ORDER BY V.ID";
	}

	public static String countViewsSql() {
		return "SELECT COUNT(*) FROM VIEWS WHERE OWNER_ID = ?";
	}

	public static String countTaggedSql() {
		return "SELECT COUNT(*) FROM VIEWS V JOIN VIEW_ITEMS I ON I.VIEW_ID = V.ID WHERE V.OWNER_ID = ? AND I.THOUGHT_ID = ? AND V.NAME = ?";
	}

	// settings and the profile

	public static String profileUserSql() {
		return "SELECT USER_NAME FROM PROFILES WHERE ID = ?";
	}

	public static String attachmentIdsSql() {
		return "SELECT ID FROM ATTACHMENTS WHERE OWNER_ID = ? AND THOUGHT_ID = ? ORDER BY ID";
	}

	public static String attachmentPathIdsSql() {
		return "SELECT ID FROM ATTACHMENTS WHERE OWNER_ID = ? AND THOUGHT_ID = ? AND PATH IS NOT NULL ORDER BY ID";
	}

	public static String attachmentIdsOfModeSql() {
		return "SELECT ID FROM ATTACHMENTS WHERE OWNER_ID = ? AND THOUGHT_ID = ? AND MODE IN (?, ?) ORDER BY ID";
	}

	public static String attachmentIdByNameSql() {
		return "SELECT ID FROM ATTACHMENTS WHERE OWNER_ID = ? AND THOUGHT_ID = ? AND NAME = ? ORDER BY ID";
	}

	public static String attachmentIdByPathSql() {
		return "SELECT ID FROM ATTACHMENTS WHERE OWNER_ID = ? AND THOUGHT_ID = ? AND PATH = ? ORDER BY ID";
	}

	public static String attachmentNameSql() {
		return selectAttachment("NAME");
	}

	public static String countSamePathSql() {
		return "SELECT COUNT(*) FROM ATTACHMENTS A WHERE OWNER_ID = ? AND PATH = ?"
				+ " AND NOT EXISTS (SELECT 1 FROM THOUGHTS T WHERE T.ID = A.THOUGHT_ID AND T.DELETED IS NOT NULL)";
	}

	public static String thoughtsWithPathSql(boolean byName) {
		return "SELECT DISTINCT T.ID, T.NAME FROM ATTACHMENTS A JOIN THOUGHTS T ON T.ID = A.THOUGHT_ID WHERE A.OWNER_ID = ?"
				+ " AND A.PATH IN (?, ?) AND T.DELETED IS NULL ORDER BY " + (byName ? "T.NAME" : "T.ID");
	}

	public static String insertAttachmentSql() {
		return "INSERT INTO ATTACHMENTS (OWNER_ID, THOUGHT_ID, NAME, PATH, MODE, CREATED, MODIFIED) VALUES (?, ?, ?, ?, ?, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)";
	}

	public static String linkTitleUpdateSql() {
		return "UPDATE ATTACHMENTS SET NAME = ?, MODIFIED = CURRENT_TIMESTAMP WHERE OWNER_ID = ? AND THOUGHT_ID = ? AND PATH = ?";
	}

	public static String fileInfoUpdateByIdSql() {
		return "UPDATE ATTACHMENTS SET NAME = ?, PATH = ?, MODIFIED = CURRENT_TIMESTAMP WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String deleteAttachmentSql() {
		return "DELETE FROM ATTACHMENTS WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String thoughtsWithAttachmentsSql() {
		return "SELECT DISTINCT THOUGHT_ID FROM ATTACHMENTS WHERE OWNER_ID = ? ORDER BY THOUGHT_ID";
	}

	public static String liveChildIdsSql() {
		return "SELECT L.CHILD_ID FROM LINKS L JOIN THOUGHTS T ON T.ID = L.CHILD_ID WHERE L.OWNER_ID = ? AND L.PARENT_ID = ? AND COALESCE(L.DIRECTION, 1) = 1 AND T.DELETED IS NULL AND L.DELETED IS NULL ORDER BY L.ID";
	}

	public static String setFlagsSql() {
		return updateThought("FLAGS = BITOR(COALESCE(FLAGS, 0), CAST(? AS INT))");
	}

	public static String keepFlagsSql() {
		return updateThought("FLAGS = BITAND(COALESCE(FLAGS, 0), CAST(? AS INT))");
	}

	public static String markIndexedSql() {
		return updateThought("INDEXED = CURRENT_TIMESTAMP");
	}

	public static String clearIndexedSql() {
		return updateThought("INDEXED = NULL");
	}

	public static String linkDepthOfParentSql() {
		return "UPDATE LINKS SET DEPTH = ? WHERE OWNER_ID = ? AND PARENT_ID = ?";
	}

	public static String clearLinkDepthSql() {
		return "UPDATE LINKS SET DEPTH = NULL WHERE OWNER_ID = ? AND DEPTH = ?";
	}

	public static String linkKindsSql() {
		return "SELECT DISTINCT KIND FROM LINKS WHERE OWNER_ID = ? AND DELETED IS NULL ORDER BY KIND";
	}

	public static String linkKindNameSql() {
		return "SELECT NAME, COLOR, PRIORITY FROM LINKS WHERE OWNER_ID = ? AND KIND = ? ORDER BY ID";
	}

	public static String matchCountOfKindSql() {
		return "SELECT COUNT(*) FROM LINKS WHERE OWNER_ID = ? AND KIND = ? AND DELETED IS NULL";
	}

	public static String searchNamesSql() {
		return "SELECT ID, NAME FROM THOUGHTS WHERE OWNER_ID = ? AND LOWER(NAME) LIKE ? AND DELETED IS NULL"
				+ " AND (CAST(? AS TIMESTAMP) IS NULL OR MODIFIED > ?) ORDER BY NAME, ID LIMIT ? OFFSET ?";
	}

	public static String thoughtItemsOfTypeSql() {
		return "SELECT ID, NAME FROM THOUGHTS WHERE OWNER_ID = ? AND TYPE_ID = ? AND DELETED IS NULL ORDER BY NAME";
	}

	// the thoughts other thoughts name as their type (TYPE_ID)
	public static String typeThoughtsSql() {
		return "SELECT ID, NAME FROM THOUGHTS T WHERE OWNER_ID = ? AND DELETED IS NULL"
				+ " AND EXISTS (SELECT 1 FROM THOUGHTS U WHERE U.OWNER_ID = T.OWNER_ID AND U.TYPE_ID = T.ID AND U.DELETED IS NULL) ORDER BY NAME";
	}

	public static String clearTypeSql() {
		return "UPDATE THOUGHTS SET TYPE_ID = NULL WHERE OWNER_ID = ? AND TYPE_ID = ?";
	}

	// web addresses kept with a thought (attachments of mode 2: PATH is the address)
	public static String thoughtAddressesSql() {
		return "SELECT PATH, NAME FROM ATTACHMENTS WHERE OWNER_ID = ? AND THOUGHT_ID = ? AND MODE = 2 ORDER BY ID";
	}

	// links hanging on a link, or (parents) the link it hangs on
	public static String linksOnLinkSql(boolean parents) {
		return "SELECT ID, PARENT_ID, CHILD_ID, COALESCE(DIRECTION, 1) FROM LINKS WHERE OWNER_ID = ? AND DELETED IS NULL AND "
				+ (parents ? "ID = (SELECT PARENT_LINK_ID FROM LINKS WHERE OWNER_ID = ? AND ID = ?)" : "PARENT_LINK_ID = ?")
				+ " ORDER BY ID";
	}

	public static String colouredLinkIdsSql() {
		return "SELECT ID FROM LINKS WHERE OWNER_ID = ? AND COLOR IS NOT NULL AND COLOR <> 0 AND DELETED IS NULL ORDER BY MODIFIED DESC";
	}

	public static String thoughtColorSql() {
		return updateThought("COLOR = ?");
	}

	public static String linkColorSql() {
		return "UPDATE LINKS SET COLOR = ? WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String thoughtsByLowerNameSql() {
		return "SELECT ID, NAME FROM THOUGHTS WHERE OWNER_ID = ? AND LOWER(NAME) = ? AND DELETED IS NULL ORDER BY ID";
	}

	public static String thoughtsByPrefixSql() {
		return "SELECT ID, NAME, MODIFIED FROM THOUGHTS WHERE OWNER_ID = ? AND LOWER(NAME) LIKE ? ESCAPE '\\' AND DELETED IS NULL ORDER BY NAME";
	}

	public static String cachedTextSql() {
		return "SELECT CONTENT FROM CACHE_TEXT WHERE ID = ?";
	}

	public static String countSettingValueSql() {
		return "SELECT COUNT(*) FROM SETTINGS WHERE OWNER_ID = ? AND NAME = ? AND VALUE_TEXT = ?";
	}

	public static String settingValueSql() {
		return "SELECT VALUE_TEXT FROM SETTINGS WHERE OWNER_ID = ? AND NAME = ? AND TOKEN = ?";
	}

	public static String selectProjectSql() {
		return "SELECT PROJECT FROM BRAINS ORDER BY ID LIMIT 1";
	}

	public static String updateProjectSql() {
		return "UPDATE BRAINS SET PROJECT = ?";
	}

	public static String historyStampsSql() {
		return "SELECT STAMP FROM HISTORY WHERE USER_ID = ? AND EVENT = ? ORDER BY STAMP DESC";
	}

	public static String thoughtTypeSql() {
		return selectThought("COALESCE(TYPE_ID, 0)");
	}

	public static String thoughtParentOrZeroSql() {
		return selectThought("COALESCE(PARENT_ID, 0)");
	}

	public static String thoughtWithNotesSql() {
		return "SELECT ID FROM THOUGHTS WHERE OWNER_ID = ? AND ID = ? AND DETAIL IS NOT NULL";
	}

	public static String linkBetweenSql() {
		return "SELECT ID FROM LINKS WHERE OWNER_ID = ? AND PARENT_ID = ? AND CHILD_ID = ? AND DELETED IS NULL ORDER BY ID";
	}

	public static String oppositeSettingSql() {
		return "SELECT MIN(S.ID) FROM SETTINGS S WHERE S.OWNER_ID = ? AND S.ID <> ? AND S.NAME = (SELECT NAME FROM SETTINGS WHERE ID = ?)";
	}

	public static String settingDateSql() {
		return "SELECT MODIFIED FROM SETTINGS WHERE OWNER_ID = ? AND NAME = ? ORDER BY ID";
	}

	public static String settingMarkerSql() {
		return "SELECT TOKEN FROM SETTINGS WHERE OWNER_ID = ? AND TOKEN IS NOT NULL ORDER BY ID";
	}

	public static String nextFlagSql() {
		return "SELECT COALESCE(MAX(FLAG), 0) + 1 FROM SETTINGS WHERE OWNER_ID = ?";
	}

	public static String thoughtsOfModeSql() {
		return "SELECT ID, NAME FROM THOUGHTS WHERE OWNER_ID = ? AND MODE = ? AND DELETED IS NULL ORDER BY ID";
	}

	public static String pathChildrenSql(boolean liveOnly) {
		return "SELECT T.ID, T.NAME FROM LINKS L JOIN THOUGHTS T ON T.ID = L.CHILD_ID WHERE L.OWNER_ID = ? AND L.PARENT_ID = ? AND COALESCE(L.DIRECTION, 1) = 1"
				+ " AND T.MODE = 1 AND T.PATH LIKE ?" + (liveOnly ? " AND T.DELETED IS NULL AND L.DELETED IS NULL" : "") + " ORDER BY L.ID";
	}

	public static String countPathSql() {
		return "SELECT COUNT(*) FROM THOUGHTS WHERE OWNER_ID = ? AND MODE = 1 AND PATH = ?";
	}

	// the settings rows the sync keeps its state in (FLAG the state, TOKEN the count)

	public static String settingTextSql() {
		return "SELECT VALUE_TEXT FROM SETTINGS WHERE OWNER_ID = ? AND NAME = ? ORDER BY ID";
	}

	public static String settingFlagSql() {
		return "SELECT FLAG FROM SETTINGS WHERE OWNER_ID = ? AND NAME = ? ORDER BY ID";
	}

	public static String settingCountSql() {
		return "SELECT CAST(TOKEN AS INT) FROM SETTINGS WHERE OWNER_ID = ? AND NAME = ? ORDER BY ID";
	}

	public static String deleteSettingSql() {
		return "DELETE FROM SETTINGS WHERE OWNER_ID = ? AND NAME = ?";
	}

	public static String pendingItemsSql() {
		return "SELECT NAME, MODIFIED FROM THOUGHTS WHERE OWNER_ID = ? AND MODIFIED IS NOT NULL AND (SYNCED IS NULL OR MODIFIED > SYNCED) ORDER BY MODIFIED LIMIT ?";
	}

	public static String thoughtTimestampsSql() {
		return "SELECT ID, MODIFIED FROM THOUGHTS WHERE OWNER_ID = ? ORDER BY ID";
	}

	// the old writer's tasks (personal.data.model.sync)

	public static String selectSlotStart() {
		return selectThought("STARTS");
	}

	public static String selectSlotEnd() {
		return selectThought("ENDS");
	}

	public static String updateSlot() {
		return updateThought("STARTS = ?, ENDS = ?");
	}

	public static String selectProfileText() {
		return "SELECT VALUE_TEXT FROM SETTINGS WHERE OWNER_ID = ? AND NAME = ?";
	}

	public static String insertRecordCount() {
		return "INSERT INTO LINKS (OWNER_ID, NAME, COLOR, DEPTH, STATE, CREATED, MODIFIED) VALUES (?, ?, ?, ?, ?, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)";
	}

	public static String deleteRecordCount() {
		return "DELETE FROM LINKS WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String selectViewLine() {
		return "SELECT LINE FROM VIEWS WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String selectViewName() {
		return "SELECT NAME FROM VIEWS WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String updateViewLine() {
		return "UPDATE VIEWS SET LINE = ? WHERE OWNER_ID = ? AND ID = ?";
	}

	public static String thoughtIdByGuidSql(boolean liveOnly) {
		return "SELECT ID FROM THOUGHTS WHERE OWNER_ID = ? AND GUID = ?" + (liveOnly ? " AND DELETED IS NULL" : "") + " ORDER BY ID";
	}

	public static String insertView() {
		return "INSERT INTO VIEWS (OWNER_ID, NAME, LINE) VALUES (?, ?, ?)";
	}

	public static String viewItemsSql() {
		return "SELECT THOUGHT_ID FROM VIEW_ITEMS WHERE OWNER_ID = ? AND VIEW_ID = ? ORDER BY ID";
	}

	public static String insertViewItem() {
		return "INSERT INTO VIEW_ITEMS (OWNER_ID, VIEW_ID, THOUGHT_ID) SELECT ?, ?, ? WHERE NOT EXISTS"
				+ " (SELECT 1 FROM VIEW_ITEMS WHERE OWNER_ID = ? AND VIEW_ID = ? AND THOUGHT_ID = ?)";
	}

	// rows changed between two dates (owner, since, until) for the backup export

	public static String changedThoughtsSql() {
		return "SELECT ID FROM THOUGHTS WHERE OWNER_ID = ? AND MODIFIED > ? AND MODIFIED < ? AND DELETED IS NULL ORDER BY ID";
	}

	public static String changedLinksSql() {
		return "SELECT ID FROM LINKS WHERE OWNER_ID = ? AND MODIFIED > ? AND MODIFIED < ? AND DELETED IS NULL ORDER BY ID";
	}

	public static String changedAttachmentsSql() {
		return "SELECT ID FROM ATTACHMENTS WHERE OWNER_ID = ? AND MODIFIED > ? AND MODIFIED < ? ORDER BY ID";
	}

	public static String changedNotesSql() {
		return "SELECT ID FROM THOUGHTS WHERE OWNER_ID = ? AND MODIFIED > ? AND MODIFIED < ? AND DETAIL IS NOT NULL AND DELETED IS NULL ORDER BY ID";
	}

	public static String changedTypesSql() {
		return "SELECT ID FROM THOUGHTS T WHERE OWNER_ID = ? AND MODIFIED > ? AND MODIFIED < ?"
				+ " AND EXISTS (SELECT 1 FROM THOUGHTS U WHERE U.TYPE_ID = T.ID) ORDER BY ID";
	}

	public static String changedTagsSql() {
		return "SELECT I.ID FROM VIEW_ITEMS I JOIN THOUGHTS T ON T.ID = I.THOUGHT_ID WHERE I.OWNER_ID = ? AND T.MODIFIED > ? AND T.MODIFIED < ? ORDER BY I.ID";
	}

	public static String changedEventsSql() {
		return "SELECT ID FROM EVENTS WHERE STAMP > ? AND STAMP < ? ORDER BY ID";
	}

	public static String deletedThoughtsSql() {
		return "SELECT ID FROM THOUGHTS WHERE OWNER_ID = ? AND DELETED > ? AND DELETED < ? ORDER BY ID";
	}

	public static String attachmentThoughtSql() {
		return selectAttachment("THOUGHT_ID");
	}

	public static String tokensNeverIndexedSql() {
		return "SELECT ID FROM THOUGHTS WHERE OWNER_ID = ? AND TOKEN IS NOT NULL AND INDEXED IS NULL AND DELETED IS NULL ORDER BY ID";
	}

	public static String tokensChangedSql() {
		return "SELECT ID FROM THOUGHTS WHERE OWNER_ID = ? AND TOKEN IS NOT NULL AND INDEXED < MODIFIED AND DELETED IS NULL ORDER BY ID";
	}

	// text and address helpers of a brain session (WorkspaceSession); their
	// markers and fixed texts are hidden strings

	/**
	 * Ties an address to the database it belongs to
	 */
	public static String qualify(String uri, int databaseId) {
		return uri + XorStringDecoder.decode("") + databaseId;
	}

	public static String sourceName(int platform) {
		return XorStringDecoder.decode("") + platform;
	}

	public static String typeName(int type) {
		return XorStringDecoder.decode("") + type;
	}

	public static String titleUri(String path) {
		return XorStringDecoder.decode("") + path;
	}

	public static String noteUri(String path) {
		return XorStringDecoder.decode("") + path;
	}

	public static String attachmentUri(String path) {
		return XorStringDecoder.decode("") + path;
	}

	public static String iconUri(String path) {
		return XorStringDecoder.decode("") + path;
	}

	public static String labelUri(String path) {
		return XorStringDecoder.decode("") + path;
	}

	public static String linkUri(String path, int databaseId) {
		return XorStringDecoder.decode("") + path + XorStringDecoder.decode("") + databaseId;
	}

	public static String typeUri(String path, int databaseId) {
		return XorStringDecoder.decode("") + path + XorStringDecoder.decode("") + databaseId;
	}

	public static String tagUri(String path, int databaseId) {
		return XorStringDecoder.decode("") + path + XorStringDecoder.decode("") + databaseId;
	}

	public static String propertyUri(String path, int databaseId) {
		return XorStringDecoder.decode("") + path + XorStringDecoder.decode("") + databaseId;
	}

	public static String defaultUri(String name, int databaseId) {
		return qualify(XorStringDecoder.decode("") + name, databaseId);
	}

	public static String templateUri(String name, int databaseId) {
		return qualify(XorStringDecoder.decode("") + name, databaseId);
	}

	public static String viewCommand(String action, int databaseId) {
		return qualify(XorStringDecoder.decode("") + action, databaseId);
	}

	public static String editCommand(String action, int databaseId) {
		return qualify(XorStringDecoder.decode("") + action, databaseId);
	}

	public static String openCommand(String action, int databaseId) {
		return qualify(XorStringDecoder.decode("") + action, databaseId);
	}

	public static String copyCommand(String action, int databaseId) {
		return qualify(XorStringDecoder.decode("") + action, databaseId);
	}

	public static String deleteCommand(String action, int databaseId) {
		return qualify(XorStringDecoder.decode("") + action, databaseId);
	}

	/**
	 * Answers the text with its numbered markers replaced by the arguments,
	 * in order
	 */
	public static String format(String text, Vector args) {
		for (int i = 0; i < args.size(); i++) {
			text = text.replace(XorStringDecoder.decode("") + i, String.valueOf(args.get(i)));
		}
		return text;
	}

	/**
	 * Answers the text followed by the arguments
	 */
	public static String formatConcatenated(String text, Vector args) {
		StringBuilder result = new StringBuilder(text);
		for (int i = 0; i < args.size(); i++) {
			result.append(XorStringDecoder.decode("")).append(args.get(i));
		}
		return result.toString();
	}

	/**
	 * Answers the item name, numbered when it is the name in use
	 */
	public static String uniqueName(String itemName, String currentName, int databaseId) {
		if (!itemName.equalsIgnoreCase(currentName)) {
			return itemName;
		}
		return itemName + XorStringDecoder.decode("") + 2;
	}

	/**
	 * Answers the names of the values in the container, one after the other
	 */
	public static String joinNames(Vector values, String container, int databaseId) {
		StringBuilder result = new StringBuilder(container);
		for (int i = 0; i < values.size(); i++) {
			result.append(XorStringDecoder.decode("")).append(values.get(i));
		}
		return result.toString();
	}

	/**
	 * Answers the address followed by the names of the tags (views)
	 */
	public static String withTags(String uri, Vector tags, int databaseId) {
		return joinNames(tags, uri, databaseId);
	}

	public static String joinWithContext(Vector items, String container, int databaseId) {
		return joinNames(items, container, databaseId);
	}

	public static String formatDates(int languageNumber, Date createdDate, Date modifiedDate, String source) {
		DateFormat format = DateFormat.getDateTimeInstance();
		return source + XorStringDecoder.decode("") + format.format(createdDate) + XorStringDecoder.decode("")
				+ format.format(modifiedDate);
	}

	/**
	 * Answers the links of a thought (owner, thought, thought) that its context
	 * takes in: to its children and from its parents as the options choose
	 */
	public static String contextKey(boolean includeActivations, boolean includeJumps, ExportOptions options,
			boolean liveOnly) {
		return "SELECT ID, PARENT_ID, CHILD_ID, COALESCE(DIRECTION, 1) FROM LINKS WHERE OWNER_ID = ? AND ("
				+ (options.includeChildren ? "PARENT_ID = ?" : "? IS NULL") + " OR "
				+ (options.includeParents ? "CHILD_ID = ?" : "? IS NULL") + ")" + (liveOnly ? " AND DELETED IS NULL" : "")
				+ " ORDER BY ID";
	}

	/**
	 * Answers the links of the thought's children and parents (owner,
	 * thought, thought), the next ring of its context
	 */
	public static String thoughtContextKey(Value thought, boolean includeActivations, ExportOptions options) {
		return "SELECT ID, PARENT_ID, CHILD_ID, COALESCE(DIRECTION, 1) FROM LINKS WHERE OWNER_ID = ? AND ("
				+ "PARENT_ID IN (SELECT CHILD_ID FROM LINKS WHERE PARENT_ID = ? AND DELETED IS NULL)"
				+ " OR CHILD_ID IN (SELECT PARENT_ID FROM LINKS WHERE CHILD_ID = ? AND DELETED IS NULL))"
				+ " AND DELETED IS NULL ORDER BY ID";
	}

	// copying a database (DatabaseSync)

	/**
	 * Answers the statement that sets a database setting to a value (run on
	 * the new database before its tables are made)
	 */
	public static String buildPairMessage(String name, String value) {
		return "SET " + name + " " + value;
	}

	/**
	 * Answers the insert of a row that refers to a copied row: (row id, owner,
	 * name, path)
	 */
	public static String rowRefInsertSql() {
		return "INSERT INTO ATTACHMENTS (THOUGHT_ID, OWNER_ID, NAME, PATH) VALUES (?, ?, ?, ?)";
	}

	public static String selectBrainName() {
		return "SELECT NAME FROM BRAINS WHERE ID = ?";
	}

	public static String updateBrainName() {
		return "UPDATE BRAINS SET NAME = ? WHERE ID = ?";
	}
}
