package com.evnorex.common.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The link MainWindow.openDocument makes to a chosen file before it opens it. */
public class FileLinkerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void linkingAFileIntoItsOwnFolderKeepsTheFile() throws Exception {
		File dir = tmp.getRoot();
		File brain = new File(dir, "Trip.brain");
		Files.write(brain.toPath(), "thoughts".getBytes("UTF-8"));

		String path = new FileLinker(null).link(dir.getPath(), brain, true);

		assertEquals(brain.getPath(), path);
		assertTrue(brain.isFile());
		assertEquals("thoughts", new String(Files.readAllBytes(brain.toPath()), "UTF-8"));

		// into another folder: a link there opens the same file
		File shelf = tmp.newFolder("shelf");
		assertEquals(new File(shelf, "Trip.brain").getPath(), new FileLinker(null).link(shelf.getPath(), brain, true));
		assertTrue(Files.isSameFile(brain.toPath(), new File(shelf, "Trip.brain").toPath()));
	}
}
