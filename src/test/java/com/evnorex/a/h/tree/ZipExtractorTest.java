package com.evnorex.a.h.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The document converter's first step for an archive: the one document entry is extracted under
 * the temporary name (the converter itself stops earlier, its work folder property is hidden).
 */
public class ZipExtractorTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File archive(String... namesAndTexts) throws Exception
	{
		File zip = folder.newFile("doc.zip");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		for (int i = 0; i < namesAndTexts.length; i += 2)
		{
			out.putNextEntry(new ZipEntry(namesAndTexts[i]));
			out.write(namesAndTexts[i + 1].getBytes("UTF-8"));
			out.closeEntry();
		}
		out.close();
		return zip;
	}

	@Test
	public void extractsTheNamedEntryUnderTheNewName() throws Exception
	{
		File zip = archive("styles.xml", "<s/>", "doc/content.xml", "<text>plan</text>");
		File work = folder.newFolder("work");
		ZipExtractor extractor = new ZipExtractor(zip.getAbsolutePath());

		assertTrue(extractor.extractEntryAs(work, "doc/content.xml", "tmp1"));
		assertEquals("<text>plan</text>", new String(Files.readAllBytes(new File(work, "tmp1").toPath()), "UTF-8"));
		assertEquals(1, work.list().length);

		// an entry that is missing is not extracted
		assertFalse(extractor.extractEntryAs(work, "doc/missing.xml", "tmp2"));
	}
}
