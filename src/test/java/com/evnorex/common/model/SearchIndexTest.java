package com.evnorex.common.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.app.AppState;
import com.evnorex.id.Value;
import com.evnorex.personal.desktop.ProgressThread;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.export.ModelFacadeTest;

/** The attachments of a thought, through ModelFacade as the file list and the drop/paste handlers use it. */
public class SearchIndexTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private Connection connection;
	private IndexManager brain;
	private ModelFacade facade;
	private Value thought;

	/** Each test works on a thought "Trip" of a brain over fresh tables in memory. */
	@Before
	public void openBrain() throws Exception {
		connection = DriverManager.getConnection("jdbc:h2:mem:attachments");
		brain = ModelFacadeTest.brain(connection, new File(temp.getRoot(), "brain.h2"));
		facade = new ModelFacade(brain);
		thought = facade.createId("Trip", false);
	}

	@After
	public void closeBrain() throws Exception {
		connection.close();
	}

	@Test
	public void aFileAndAWebAddressAttachedToAThoughtAreListedAndFoundAgain() throws Exception {
		File src = temp.newFile("plan.txt");
		Files.write(src.toPath(), "day one".getBytes("UTF-8"));

		// a file: copied into the brain's folder, its row found by the path the file list asks with
		assertTrue(facade.importFile(thought, src, false, false));
		File[] files = facade.getFiles(thought);
		assertEquals(1, files.length);
		assertEquals("day one", new String(Files.readAllBytes(files[0].toPath()), "UTF-8"));
		int fileId = facade.getFileId(files[0].getAbsolutePath(), thought);
		assertArrayEquals(new int[] { fileId }, facade.getFileIds(thought));
		assertFalse("a second copy under the same name is refused", facade.importFile(thought, src, false, false));

		// a web address: kept under its name, replaced only when asked
		facade.addLink(thought, "site", "http://one.example/", false);
		facade.addLink(thought, "site", "http://two.example/", false);
		Vector ids = new Vector();
		String[] paths = facade.getPaths(thought, ids);
		assertEquals(2, paths.length);
		assertTrue(paths[0].endsWith("plan.txt"));
		assertEquals("http://one.example/", paths[1]);
		facade.addLink(thought, "site", "http://two.example/", true);
		int linkId = facade.getFileId("site", thought);
		assertEquals(ids.get(1), Integer.valueOf(linkId));
		assertEquals("http://two.example/", facade.getTarget(Integer.valueOf(linkId)));
		assertEquals(2, facade.getAttachments(thought).size());
		assertArrayEquals("web addresses are not files", new int[] { fileId }, facade.getFileIds(thought));
		// the drop and path panels ask whether the brain already holds a path or address before linking it
		assertTrue(facade.hasEntry(files[0].getAbsolutePath()));
		assertTrue(facade.hasEntry("http://two.example/"));
		assertFalse(facade.hasEntry("http://one.example/"));

		// removing the file drops its row and the copy
		assertTrue(facade.removeFiles(thought, "plan.txt", null));
		assertFalse(files[0].exists());
		assertEquals(1, facade.getAttachments(thought).size());

		// the drop handlers tidy a thought after a transfer: a gone file's row goes, the rest stay;
		// the file list renames a file of the thought's folder; a moved address leaves its source thought
		File folder = new File(facade.getRootPath(thought));
		assertTrue(facade.importFile(thought, temp.newFile("kept.txt"), false, false));
		assertTrue(facade.importFile(thought, temp.newFile("gone.txt"), false, false));
		assertTrue(new File(folder, "gone.txt").delete());
		facade.deleteFiles(thought);
		assertEquals(2, facade.getAttachments(thought).size());
		assertTrue(facade.exportFile(thought, new File(folder, "kept.txt"), new File(folder, "renamed.txt")));
		assertTrue(new File(folder, "renamed.txt").exists());
		assertTrue(facade.getFileId(new File(folder, "renamed.txt").getAbsolutePath(), thought) != -1);
		assertTrue(facade.hasEntry(new File(folder, "renamed.txt").getAbsolutePath()));
		facade.renameNode(thought, "http://two.example/");
		assertEquals(1, facade.getAttachments(thought).size());
		assertEquals(1, facade.findByTitle("Trip").size());
	}

	/** A file renamed in the file list onto the name of another of the thought's files is refused (FileList puts the old name back), the other file kept. */
	@Test
	public void aFileRenamedOntoAnotherFilesNameLeavesThatFile() throws Exception {
		File folder = new File(facade.getRootPath(thought));
		assertTrue(facade.importFile(thought, temp.newFile("plan.txt"), false, false));
		File budget = temp.newFile("budget.txt");
		Files.write(budget.toPath(), "budget".getBytes("UTF-8"));
		assertTrue(facade.importFile(thought, budget, false, false));
		assertFalse(facade.exportFile(thought, new File(folder, "plan.txt"), new File(folder, "budget.txt")));
		assertEquals("budget", new String(Files.readAllBytes(new File(folder, "budget.txt").toPath()), "UTF-8"));
	}

	/** CacheWriter.updateRelation records a file where it lies; BackupExporter takes kind 1 from the thought's folder, kind 3 by its path. */
	@Test
	public void aFileLinkedWhereItLiesIsOfTheKindTakenByItsPathAndListed() throws Exception {
		File src = temp.newFile("plan.txt");
		new SearchIndex(new BrainNode(brain)).addPath(thought, src.getAbsolutePath());
		assertEquals(3, facade.getIcon(facade.getFileId(src.getAbsolutePath(), thought)).version);
		assertEquals(src.getAbsoluteFile(), facade.getFiles(thought)[0].getAbsoluteFile());
	}

	/** FileList.transferFile, DragDropHandler.transferItem and ClipboardHandler.transferFiles copy into the thought's folder, adding no row. */
	@Test
	public void aFileCopiedIntoTheThoughtsFolderIsListedWithItsOtherFiles() throws Exception {
		assertTrue(facade.importFile(thought, temp.newFile("plan.txt"), false, false));
		assertTrue(new File(facade.getRootPath(thought), "map.png").createNewFile());
		assertEquals(2, facade.getFiles(thought).length);
	}

	/** A file list drop (FileListController.drop: replace when copied, move when moved) takes a moved file from its place; a copy over one of that name replaces it, one row. */
	@Test
	public void aFileMovedIntoAThoughtLeavesItsPlaceAndACopyOverItReplacesIt() throws Exception {
		File src = temp.newFile("plan.txt");
		assertTrue(facade.importFile(thought, src, false, true));
		assertFalse(src.exists());
		Files.write(src.toPath(), "new".getBytes("UTF-8"));
		assertTrue(facade.importFile(thought, src, true, false));
		assertTrue(src.exists());
		assertEquals("new", new String(Files.readAllBytes(facade.getFiles(thought)[0].toPath()), "UTF-8"));
		assertEquals(1, facade.getAttachments(thought).size());
		// moved on to another thought, it leaves this one: asked by its absolute path, its row holds it relative
		facade.renameNode(thought, facade.getFiles(thought)[0].getAbsolutePath());
		assertEquals(0, facade.getAttachments(thought).size());
	}

	/** A folder file dragged to another thought (FileList.transferFile: copy, source deleted) leaves the source's list. */
	@Test
	public void aFileMovedOutOfTheThoughtsFolderLeavesItsList() throws Exception {
		assertTrue(facade.importFile(thought, temp.newFile("plan.txt"), false, false));
		assertTrue(facade.getFiles(thought)[0].delete());
		assertEquals(0, facade.getFiles(thought).length);
	}

	/** A folder handed to importFile (first-commit FileDropController's link branch hands folders) comes with its files. */
	@Test
	public void aFolderAttachedToAThoughtKeepsItsFiles() throws Exception {
		File folder = temp.newFolder("photos");
		Files.write(new File(folder, "day1.jpg").toPath(), "jpg".getBytes("UTF-8"));
		assertTrue(facade.importFile(thought, folder, false, false));
		assertTrue(new File(facade.getFiles(thought)[0], "day1.jpg").isFile());
	}

	@Test
	public void theBrainCheckCountsGoneFilesAndFillsItsBar() throws Exception {
		try {
			assertTrue(facade.importFile(thought, temp.newFile("gone.txt"), false, false));
			assertTrue(facade.getFiles(thought)[0].delete());
			ProgressThread bar = new ProgressThread("check", "", -1); // as MainWindow.runBrainCheck makes it
			AppState.init(true);
			bar.run();
			assertEquals(1, facade.countRecord(bar));
			assertEquals("the steps are the value, not the maximum", 100, bar.getProgress());
		} finally {
			AppState.init(false);
		}
	}
}
