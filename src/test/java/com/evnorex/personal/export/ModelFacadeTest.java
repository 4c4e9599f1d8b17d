package com.evnorex.personal.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.StatementCache;
import com.evnorex.common.format.TextFormat;
import com.evnorex.common.model.BrainNode;
import com.evnorex.common.model.CacheWriter;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.id.Value;

public class ModelFacadeTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private Connection connection;
	private IndexManager brain;

	/** Each test works on a brain over fresh tables in memory. */
	@Before
	public void openBrain() throws Exception {
		connection = DriverManager.getConnection("jdbc:h2:mem:facade");
		brain = brain(connection, new File(temp.getRoot(), "brain.h2"));
	}

	@After
	public void closeBrain() throws Exception {
		connection.close();
	}

	@Test
	public void aThoughtMadeByNameIsFoundAgainByThatName() throws Exception {
		ModelFacade facade = new ModelFacade(brain);

		Value alpha = facade.createId("Alpha", false);
		assertEquals(alpha, facade.createId("Alpha", false));
		assertTrue(!alpha.equals(facade.createId("Beta", false)));
		assertEquals(1, facade.findByTitle("Alpha").size());
		// openPageNamed and ClipboardWatcher open the thought holding the path or address: listByName's first element
		connection.createStatement().execute("INSERT INTO ATTACHMENTS (OWNER_ID, THOUGHT_ID, PATH) VALUES (1, " + alpha + ", 'http://a.example/')");
		assertEquals(alpha, facade.listByName("http://a.example/", false).get(0));
		// FileDropController asks hasEntry and, when held, opens listByName's thought; SaveOptionsDialog lists the open pages:
		// a deleted (hidden) thought is removed from the model, so it holds nothing and has no open page
		Value gone = facade.createId("Gone", false);
		connection.createStatement().execute("INSERT INTO ATTACHMENTS (OWNER_ID, THOUGHT_ID, PATH) VALUES (1, " + gone + ", 'http://g.example/'); UPDATE THOUGHTS SET PAGE_OPEN = 1 WHERE ID = " + gone);
		assertTrue(facade.hasEntry("http://g.example/") && facade.listPages(9).size() == 1);
		connection.createStatement().execute("UPDATE THOUGHTS SET DELETED = CURRENT_TIMESTAMP WHERE ID = " + gone);
		assertTrue(!facade.hasEntry("http://g.example/") && facade.listByName("http://g.example/", false).isEmpty());
		assertEquals(0, facade.listPages(9).size());
		assertEquals(1, facade.countOfName("Beta"));

		// the link editor reads a link's row as hits (id), owner (name), height (kind), rowCount (colour), accessed
		connection.createStatement().execute("INSERT INTO LINKS (OWNER_ID, PARENT_ID, CHILD_ID, NAME, KIND, COLOR, ACCESSED) VALUES (1, "
				+ alpha + ", " + facade.createId("Beta", false) + ", 'uses', 3, 255, TIMESTAMP '2020-01-02 03:04:05')");
		ItemRecord link = facade.getSummary(facade.getConnection(1));
		assertEquals(1, link.hits);
		assertEquals("uses", link.owner);
		assertEquals(3, link.height);
		assertEquals(255, link.rowCount);
		assertEquals(java.sql.Timestamp.valueOf("2020-01-02 03:04:05"), link.accessed);
		// PairSyncTask also writes each link's pair row (ends swapped, direction reversed): not a second link
		connection.createStatement().execute("INSERT INTO LINKS (OWNER_ID, PARENT_ID, CHILD_ID, DIRECTION) VALUES (1, " + facade.createId("Beta", false) + ", " + alpha + ", 2)");
		com.evnorex.common.model.BrainNode graph = new com.evnorex.common.model.BrainNode(brain);
		assertEquals(1, graph.childrenOf(Integer.parseInt("" + alpha)).size() + graph.childrenOf(Integer.parseInt("" + facade.createId("Beta", false))).size());

		// a tag tile shows how many thoughts its view holds (TileGrid asks getParentId with the view's id)
		connection.createStatement().execute("INSERT INTO VIEWS (ID, OWNER_ID, NAME) VALUES (7, 1, 'Work')");
		connection.createStatement().execute("INSERT INTO VIEW_ITEMS (OWNER_ID, VIEW_ID, THOUGHT_ID) VALUES (1, 7, " + alpha + ")");
		assertEquals(1, facade.getParentId(7));
		// the palette and the lists' tag colour (IconFactory.getCustomColor) read a view's colour from its line
		connection.createStatement().execute("UPDATE VIEWS SET LINE = '" + com.evnorex.personal.view.palette.ColorEntry.format("Work", true, 255) + "' WHERE ID = 7");
		assertEquals(Integer.valueOf(255), ((com.evnorex.personal.view.palette.ColorEntry) facade.getSortedItems().get(0)).getColor());
	}

	/**
	 * Folder-tree import below its wall (FolderScanTask.run stops at LocaleStrings): a shortcut file the scan
	 * finds is handed to copyWithName(folder thought, its path, its name) and is kept as a link under that name.
	 */
	@Test
	public void aFileTheFolderScanKeepsUnderANameBecomesALinkOfTheFolderThought() throws Exception {
		ModelFacade facade = new ModelFacade(brain);
		Value folder = facade.createId("Photos", false);
		File shortcut = temp.newFile("Holiday.url");
		Files.write(shortcut.toPath(), "x".getBytes("UTF-8"));

		facade.copyWithName(folder, shortcut.getAbsolutePath(), "Holiday", false);

		String[] paths = facade.getPaths(folder, new Vector());
		assertEquals(1, paths.length);
		assertEquals(shortcut.getAbsolutePath(), paths[0]);
		assertTrue(facade.getFileId("Holiday", folder) > 0);
	}

	/**
	 * The sync export (BackupExporter) leaves out files larger than the account's largest file size
	 * (DatabaseSyncer hands it userInfo.maxFileSize), comparing it with the attachment record's count.
	 */
	@Test
	public void anAttachmentRecordCountsTheBytesOfItsFile() throws Exception {
		ModelFacade facade = new ModelFacade(brain);
		File file = temp.newFile("report.txt");
		Files.write(file.toPath(), "12345".getBytes("UTF-8"));
		connection.createStatement().execute("INSERT INTO ATTACHMENTS (ID, OWNER_ID, NAME, PATH, MODE) VALUES (4, 1, "
				+ "'report.txt', '" + file.getAbsolutePath() + "', 1)");

		assertEquals(5, facade.getIcon(4).count);
	}

	/** The history list (MainWindow.rebuildTree) reads the date a visit records: setAccessed writes ACCESSED. */
	@Test
	public void theHistoryListsTheThoughtsVisitedLast() throws Exception {
		ModelFacade facade = new ModelFacade(brain);
		Value alpha = facade.createId("Alpha", false);
		Value beta = facade.createId("Beta", false);
		connection.createStatement().execute("UPDATE THOUGHTS SET ACCESSED = CURRENT_TIMESTAMP WHERE ID = " + alpha);
		// linking stamps the ends' update date (EntryLoadTask, UpdateLinkTask bind owner, thought), not a visit
		PreparedStatement ps = connection.prepareStatement(TextFormat.getVersionEntry());
		ps.setInt(1, 1);
		ps.setString(2, beta.toString());
		ps.execute();

		assertEquals(1, facade.getRecent(5, 0).size());
		assertEquals(alpha, facade.getRecent(5, 0).get(0));
	}

	/**
	 * ThoughtEditPanel lists a thought's files (setFiles) and its addresses (setNames) apart and counts them together;
	 * an imported file lies below the folder the brain is opened on, a dotted name ("brain.h2") included.
	 */
	@Test
	public void aThoughtsFilesLeaveOutItsWebAddresses() throws Exception {
		ModelFacade facade = new ModelFacade(brain);
		Value alpha = facade.createId("Alpha", false);
		assertTrue(facade.importFile(alpha, temp.newFile("notes.txt"), false, false));
		facade.addLink(alpha, "Home", "http://example.com/", false);
		File kept = temp.newFile("Holiday.url");
		facade.copyWithName(alpha, kept.getAbsolutePath(), "Holiday", false);
		assertTrue(new File(facade.getRootPath(alpha), "notes.txt").isFile());
		assertTrue(facade.getRootPath(alpha).startsWith(new File(temp.getRoot(), "brain.h2").getAbsolutePath() + File.separator));

		assertEquals(1, facade.getFiles(alpha).length);
		String[] subNames = facade.getSubNames(alpha, new Vector<String>());
		assertEquals(2, subNames.length);
		assertEquals("http://example.com/", subNames[0]);
	}

	/** The history lists' activity bar (TrendCellRenderer) counts the changes ModificationHistory records for a thought. */
	@Test
	public void aThoughtsRecordedChangesCountAsItsActivity() throws Exception {
		ModelFacade facade = new ModelFacade(brain);
		facade.createId("Beta", false);
		Value alpha = facade.createId("Alpha", false);

		// ModificationHistory.onEvent's row for a change of Alpha (item, id 0, kind 2, part 1): its statement
		// binds user, part, the thought's id (id 0 -> the item), kind, time, flags (its own binding is hidden)
		PreparedStatement ps = connection.prepareStatement(TextFormat.insertModificationQuery());
		Object[] row = { 1, 1, ValueUtil.parseIntValue(alpha), 2, new Timestamp(System.currentTimeMillis()), 0 };
		for (int i = 0; i < row.length; i++) {
			ps.setObject(i + 1, row[i]);
		}
		ps.executeUpdate();

		// windows of hours, not a minute: H2 keeps local wall time, which repeats an hour when the clocks go back
		assertEquals(1, facade.getRevisionDate(alpha, new java.util.Date(System.currentTimeMillis() - 3 * 3600000)));

		// the backup export counts the calendar's events of the window: CalendarSync binds time, counter, reminder key
		connection.createStatement().execute("INSERT INTO EVENTS (STAMP, COUNTER, ACCOUNT_ID) VALUES (CURRENT_TIMESTAMP, 1, 5)");
		long now = System.currentTimeMillis();
		assertEquals(1, facade.findModifiedEvents(new java.util.Date(now - 3 * 3600000), new java.util.Date(now + 3 * 3600000), null, null).size());
	}

	/** A hidden or deleted thought (DELETED stamped, as CacheWriter.hide) leaves the name lookups and the history; the sync export counts it deleted, not changed. */
	@Test
	public void aDeletedThoughtLeavesTheListsAndTheSyncCountsItDeleted() throws Exception {
		ModelFacade facade = new ModelFacade(brain);
		Value alpha = facade.createId("Alpha", false);
		connection.createStatement().execute("UPDATE THOUGHTS SET ACCESSED = CURRENT_TIMESTAMP WHERE ID = " + alpha);
		long now = System.currentTimeMillis();
		java.util.Date since = new java.util.Date(now - 3 * 3600000), until = new java.util.Date(now + 3 * 3600000);
		assertEquals(1, facade.findModifiedNodes(since, until, null, null).size());
		assertEquals(0, facade.findDeletedItems(since, until, null, null).size());
		PreparedStatement ps = connection.prepareStatement(TextFormat.itemClearQuery());
		ps.setInt(1, 1);
		ps.setString(2, alpha.toString());
		ps.executeUpdate();

		assertEquals(0, facade.findByTitle("Alpha").size());
		assertEquals(0, facade.getRecent(5, 0).size());
		assertEquals(0, facade.findModifiedNodes(since, until, null, null).size());
		assertEquals(1, facade.findDeletedItems(since, until, null, null).size());
		assertTrue("a new thought of that name is made", !alpha.equals(facade.createId("Alpha", false)));
	}

	/** The list panels' delete (applyOption(id, false): CacheWriter.hide) tells the listeners kind 3, part 1, as RemoveItemTask does after the same statement. */
	@Test
	public void aHiddenThoughtIsReportedDeleted() throws Exception {
		Value alpha = new ModelFacade(brain).createId("Alpha", false);
		Vector<Integer> heard = new Vector<Integer>();
		brain.getChangeTracker().addListener((item, id, kind, part) -> heard.add(alpha.equals(item) ? kind * 10 + part : -1));
		new CacheWriter(new BrainNode(brain)).hide(alpha);
		assertTrue(heard.contains(31));
	}

	/** A link's pair (ReplaceLinkTask marks both rows; ThoughtEditPanel: getPairedId == -1 is a link without its pair) is the live row running the other way. */
	@Test
	public void aLinksPairIsTheLiveRowRunningTheOtherWay() throws Exception {
		ModelFacade facade = new ModelFacade(brain);
		connection.createStatement().execute("INSERT INTO LINKS (ID, OWNER_ID, PARENT_ID, CHILD_ID, DIRECTION) VALUES (1, 1, 5, 6, 1), (2, 1, 5, 7, 1), (3, 1, 6, 5, 2)");
		assertEquals(3, facade.getPairedId(1));
		assertEquals(1, facade.getPairedId(3));
		assertEquals(-1, facade.getPairedId(2));
		connection.createStatement().execute("UPDATE LINKS SET DELETED = CURRENT_TIMESTAMP WHERE ID = 3");
		assertEquals(-1, facade.getPairedId(1));
	}

	/** The note save (LinkSyncTask, bound as it binds) finds the thought's note row, not a link of the thought: PairSyncTask's rows keep their 0/1 end flag in KIND. */
	@Test
	public void aNoteSaveFindsTheThoughtsNoteRowNotALinkOfIt() throws Exception {
		PreparedStatement ps = connection.prepareStatement(TextFormat.nowEventId());
		for (Object[] row : new Object[][] { { 1, "a", 5, 6, null, null, 1, 0, 1, null, null, null, null },
				{ 1, "b", 6, 5, null, null, 2, 1, 1, null, null, null, null } }) {
			for (int i = 0; i < row.length; i++)
				ps.setObject(i + 1, row[i]);
			ps.execute();
		}
		ps = connection.prepareStatement(TextFormat.attachLinkSql());
		for (int i = 0; i < 4; i++)
			ps.setInt(i + 1, new int[] { 1, 7, 40, 1 }[i]);
		ps.executeUpdate();
		ps = connection.prepareStatement(TextFormat.linkIdQuery());
		ps.setInt(1, 1);
		ps.setInt(2, 5);
		ps.setInt(3, 1);
		assertFalse(ps.executeQuery().next());
		ps.setInt(2, 7);
		ResultSet found = ps.executeQuery();
		assertTrue(found.next());
		assertEquals(3, found.getInt(1));
	}

	/** New brain: the open step reads back createBrain's CREATED_VERSION (bound as createBrain binds it; its own binding stops at
	 * JdbcHelper's hidden ? count) and asks two old-brain questions below 4510 and 6000. */
	@Test
	public void aNewBrainIsNotAskedTheOldBrainQuestions() throws Exception {
		PreparedStatement ps = connection.prepareStatement(TextFormat.insertBrain());
		ps.setString(1, "k");
		ps.setString(2, "b");
		ps.executeUpdate();
		ResultSet created = connection.createStatement().executeQuery(TextFormat.selectCreatedVersion());
		assertTrue(created.next() && created.getInt(1) >= 6000);
	}

	/** ClipboardWatcher.lookupWords keeps the findTags hits whose lower-case name startsWith the copied text, a backslash too. */
	@Test
	public void aCopiedTextWithABackslashFindsTheNamesItStarts() throws Exception {
		ModelFacade facade = new ModelFacade(brain);
		facade.createId("C:\\Projects list", false);
		assertEquals(1, facade.findTags("c:\\projects").size());
	}

	/** SuggestionPopup pages the name search by LIMIT/OFFSET: thoughts of one name each come once over the pages. */
	@Test
	public void thePagesOfANameSearchShowEachThoughtOnce() throws Exception {
		ModelFacade facade = new ModelFacade(brain);
		for (int i = 0; i < 100; i++) {
			connection.createStatement().execute("INSERT INTO THOUGHTS (OWNER_ID, NAME) VALUES (1, 'Notes')");
		}
		Set<Value> seen = new HashSet<Value>();
		for (int page = 0; page < 10; page++) {
			QueryResults found = facade.queryRecords("notes", 2, 10, page * 10, null);
			for (int i = 0; i < found.size(); i++) {
				assertTrue(seen.add(found.itemAt(i).getKey()));
			}
		}
		assertEquals(100, seen.size());
	}

	/** A brain over fresh tables on the connection, keeping its files under the folder. */
	public static IndexManager brain(Connection connection, File folder) throws Exception {
		connection.createStatement().execute(TextFormat.createTablesSql());
		return new IndexManager(folder, "test", "b1", 1, 1, false, null, connection, new StatementCache(connection), null);
	}
}
