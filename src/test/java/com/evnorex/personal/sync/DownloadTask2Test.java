package com.evnorex.personal.sync;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.Test;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.StatementCache;
import com.evnorex.servlet.cache.PathUtils;

public class DownloadTask2Test {

	@Test
	public void aFileTheProgramCopiedIntoTheBrainIsTakenForItsCopy() throws Exception {
		Connection connection = DriverManager.getConnection("jdbc:h2:mem:copies");
		try {
			File tmp = new File(System.getProperty("java.io.tmpdir"));
			IndexManager brain = new IndexManager(new File(tmp, "copy-test.brain"), "copy-test", "b1", 1, 1, false,
					null, connection, new StatementCache(connection), null);
			File original = new File(tmp, "dropped.txt");
			File copy = new File(brain.getDataDir(), "dropped.txt");
			// as a drop does before it copies the file into the brain's folder
			FileOperationQueue.getInstance().enqueueCopy(copy, original);

			DownloadTask2 task = new DownloadTask2("t", 1, null, "dropped.txt", copy, null, null,
					DownloadTask2.TYPE_FILE, brain);
			// undone, the task moves the file at the row's path back where it came from
			Field cacheFile = DownloadTask2.class.getDeclaredField("cacheFile");
			Field filePath = DownloadTask2.class.getDeclaredField("filePath");
			cacheFile.setAccessible(true);
			filePath.setAccessible(true);
			assertEquals(original, cacheFile.get(task));
			assertEquals(copy.getAbsolutePath(), PathUtils.resolve(brain.getRootPath(), (String) filePath.get(task)));
		} finally {
			connection.close();
		}
	}
}
