package com.evnorex.ui;

import com.evnorex.applet.request.Uploader;
import com.evnorex.events.Callback;
import com.evnorex.graph.Document2;
import com.evnorex.id.StringValue;

import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.Test;

public class MainAppletTest {

	private static Object field(MainApplet applet, String name) throws Exception {
		Field f = MainApplet.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(applet);
	}

	/** The page's showItem skips a result (server-built: code 52, the item's id as value) already shown. */
	@Test
	public void showItemComparesTheResultsValueWithTheShownItem() throws Exception {
		MainApplet applet = new MainApplet();
		Document2 doc = new Document2();
		doc.setActiveUid(new StringValue("7"));
		Field display = MainApplet.class.getDeclaredField("display");
		display.setAccessible(true);
		display.set(applet, doc);
		Callback result = new Callback(null);
		result.setCode((short) 52);
		result.setValue(new StringValue("7"));
		Vector items = new Vector();
		items.add(result);
		SearchResult found = new SearchResult();
		found.setItems(items);
		((Uploader) field(applet, "viewerRegistry")).uploadItemResult("s", found);
		applet.showItem("s", "0");
	}
}
