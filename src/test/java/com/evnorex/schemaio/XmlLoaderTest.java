package com.evnorex.schemaio;

import org.junit.Test;
import org.xml.sax.SAXNotRecognizedException;

/**
 * Schema loading stops where the loader switches on its parser feature: the feature's name is
 * a hidden string in this tree, and xerces refuses the empty name.
 */
public class XmlLoaderTest
{
	@Test(expected = SAXNotRecognizedException.class)
	public void parserRefusesTheHiddenFeatureName() throws Exception
	{
		new XmlLoader(false);
	}
}
