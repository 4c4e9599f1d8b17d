package com.evnorex.personal.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The user's settings as the preferences dialog keeps them (flush, snapshot and restore on cancel)
 * and the start reads them (new Session(null).load(), as LocaleStrings and PreferenceLoader do).
 */
public class SessionTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private String savedUser;

	@Before
	public void pointUserDirAtTemp() {
		savedUser = System.getProperty("evnorex.user");
		System.setProperty("evnorex.user", temp.getRoot().getPath());
	}

	@After
	public void restoreUserDir() {
		if (savedUser == null) {
			System.clearProperty("evnorex.user");
		} else {
			System.setProperty("evnorex.user", savedUser);
		}
	}

	@Test
	public void settingsSavedByThePreferencesAreReadBackAtTheNextStart() {
		Session settings = new Session(null);
		settings.load();
		assertEquals("an open or save folder never chosen reads as empty", "", settings.lastOpenPath);
		assertEquals("", settings.lastFolderPath);

		settings.fontScale = 1.5;
		settings.maxItems = 20;
		settings.showGrid = true;
		settings.setTheme("dark");
		settings.remember = true;
		settings.applyConnection("proxy.local", "8080", "ann", "s3cret", "/data");
		settings.addRecent("/b/one.brain");
		settings.addRecent("/b/two.brain");
		settings.addRecent("/b/one.brain");
		settings.setSetting("b1", Session.syncSection, "upload", true);
		settings.save();
		assertTrue(new File(temp.getRoot(), "settings/settings.properties").isFile());

		Session read = new Session(null);
		read.load();
		assertEquals(1.5, read.fontScale, 0);
		assertEquals(20, read.maxItems);
		assertTrue(read.showGrid);
		assertEquals("dark", read.getTheme());
		assertEquals("proxy.local", read.host);
		org.apache.commons.httpclient.HttpClient client = new org.apache.commons.httpclient.HttpClient();
		read.applyProxy(client);
		assertEquals("the proxy port saved is the one the HTTP connections use", 8080, client.getHostConfiguration().getProxyPort());
		assertEquals("the poll's startSync signs in as the account saved", "ann", read.getSyncHost());
		assertEquals("s3cret", read.getPassword());
		assertEquals(Arrays.asList("/b/one.brain", "/b/two.brain"), read.getRecentFiles());
		assertTrue(read.getSetting("b1", Session.syncSection, "upload"));
		assertFalse(read.getSetting("b2", Session.syncSection, "upload"));
		assertEquals("", read.lastOpenPath);

		// the dialog keeps a snapshot when it opens and puts it back when cancelled
		Session before = read.snapshot();
		read.maxItems = 99;
		read.setTheme("light");
		read.addRecent("/b/three.brain");
		read.applySettings(before);
		assertEquals(20, read.maxItems);
		assertEquals("dark", read.getTheme());
		assertEquals(2, read.getSize());
	}

	/** A setting the file holds in a form its field cannot take keeps its default; the others are still read. */
	@Test
	public void aDamagedSettingKeepsItsDefaultAndTheRestIsRead() throws Exception {
		File file = temp.newFile("damaged.properties");
		java.nio.file.Files.write(file.toPath(), "maxItems=many\nfontScale=1.5\n".getBytes("ISO-8859-1"));
		Session settings = new Session(file);
		int defaultItems = settings.maxItems;
		settings.load();
		assertEquals(defaultItems, settings.maxItems);
		assertEquals(1.5, settings.fontScale, 0);
	}

	/** A settings file cut inside a character escape (its save stopped by a full disk) leaves the next start on the defaults. */
	@Test
	public void aSettingsFileCutInsideAnEscapeKeepsTheDefaults() throws Exception {
		Session settings = new Session(null);
		settings.addRecent("/home/j\u00fcrgen/Ideen.brain");
		settings.showGrid = true;
		settings.save();
		File file = new File(temp.getRoot(), "settings/settings.properties");
		String text = new String(java.nio.file.Files.readAllBytes(file.toPath()), "ISO-8859-1");
		java.nio.file.Files.write(file.toPath(), text.substring(0, text.indexOf("\\u") + 3).getBytes("ISO-8859-1"));
		Session read = new Session(null);
		read.load();
		assertTrue(read.getRecentFiles().isEmpty());
		assertFalse(read.showGrid);
	}

	/** The trial's start is no setting: a first-run time written into the settings file by hand is not read. */
	@Test
	public void aTrialStartWrittenIntoTheSettingsFileIsNotRead() throws Exception {
		new Session(null).save();
		File file = new File(temp.getRoot(), "settings/settings.properties");
		java.nio.file.Files.write(file.toPath(), ("firstRunTime=" + System.currentTimeMillis() + "\n").getBytes("ISO-8859-1"),
				java.nio.file.StandardOpenOption.APPEND);
		Session read = new Session(null);
		read.load();
		assertEquals(0L, read.firstRunTime);
	}

	/** The brain list keeps the last ten; its buttons move a brain past its neighbour; a renamed brain keeps its place. */
	@Test
	public void theBrainListKeepsItsOrderAsBrainsAreMovedAndRenamed() {
		Session settings = new Session(null);
		for (int i = 0; i < 12; i++) {
			settings.addRecent("/b/" + i);
		}
		assertEquals(10, settings.getSize());
		assertEquals("/b/11", settings.getRecentFiles().get(0));
		settings.moveUpItem(new File("/b/11"));
		settings.moveDownItem(new File("/b/2"));
		settings.moveDownItem(new File("/b/11"));
		assertEquals(Arrays.asList("/b/10", "/b/11"), settings.getRecentFiles().subList(0, 2));
		assertEquals("/b/2", settings.getRecentFiles().get(9));
		settings.moveUpItem(new File("/b/2"));
		assertEquals("/b/2", settings.getRecentFiles().get(8));
		settings.setFilePath("/b/10", false, true);
		settings.relocate(new File("/b/10"), new File("/b/ten"));
		assertEquals("/b/ten", settings.getRecentFiles().get(0));
		assertEquals("/b/ten", settings.getLastBrainPath());
		// without "remember" the start window keeps no password
		settings.applyConnection("h", "80", "ann", "s3cret", null);
		assertEquals(null, settings.getPassword());
	}

	@Test
	public void theBrainOpenedLastIsTheOneTheWindowRecordedNotTheTopOfTheBrainList() {
		Session settings = new Session(null);
		settings.addRecent("/b/listed.brain");
		settings.setFilePath("/b/opened.brain", false, true);
		assertEquals("/b/opened.brain", settings.getLastBrainPath());
	}
}
