package com.evnorex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Opening the file database reads its XML configuration first; the configuration's element names
 * are hidden strings in this tree, so no configuration opens and no instance is registered.
 */
public class ProjectServletTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void configurationIsRefusedAndNothingRegistered() throws Exception
	{
		File config = folder.newFile("store.xml");
		FileWriter out = new FileWriter(config);
		out.write("<?xml version=\"1.0\"?>\n<config/>\n");
		out.close();
		try
		{
			new ProjectServlet(config.getPath(), "store", false, false);
			fail();
		}
		catch (Exception expected)
		{
		}
		assertEquals(0, ProjectServlet.getInstanceCount());
		assertEquals(false, new File(config.getPath() + ".data").exists());
	}
}
