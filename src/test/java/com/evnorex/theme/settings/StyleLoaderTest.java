package com.evnorex.theme.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.board.view.BoardController;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.map.view.MapViewTest;
import com.evnorex.board.view.LinkPainter;
import com.evnorex.events.Message;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.Document2;
import com.evnorex.graph.Item;
import com.evnorex.id.StringValue;
import com.evnorex.id.Value;
import com.evnorex.map.view.MapView;

import java.awt.Color;

import org.junit.Test;

public class StyleLoaderTest {

	@Test
	public void theSettingsStyleClassesColourTheBoardsItemsAndLinks() {
		DisplayOptions o = MapViewTest.options();
		o.setTitle(StyleLoader.class.getName());
		o.setLabel(StyleApplier.class.getName());

		Value root = new StringValue("root"), kid = new StringValue("kid");
		Document2 doc = new Document2();
		doc.putItem(new Item(root, "Root"));
		Item kidItem = new Item(kid, "Kid");
		doc.putItem(kidItem);
		Connection2 link = new Connection2(root, kid, Connection2.TYPE_FORWARD);
		doc.addConnection(link);
		doc.setActive(root);
		new PropertyStore().setAccentColor(kidItem, Color.red);
		new NodeStyleAccessor().setColor(link, Color.green);

		BoardController board = new BoardController(o, null);
		Message model = new Message(null);
		model.setType((short) 119);
		model.setModel(doc);
		board.deliver(model);
		board.refresh(false, false);
		MapView map = board.getRenderer();

		assertTrue(map.nodeFor(kid).getAttributes() instanceof StyleLoader);
		assertEquals(Color.red, map.nodeFor(kid).getAttributes().getBorderColor());
		LinkPainter painter = map.linkBetween(map.nodeFor(root), map.nodeFor(kid));
		assertTrue(painter.getStyle() instanceof StyleApplier);
		assertEquals(Color.green, painter.getStyle().getFillColor());
	}
}
