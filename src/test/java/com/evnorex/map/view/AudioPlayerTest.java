package com.evnorex.map.view;

import static org.junit.Assert.assertEquals;

import com.evnorex.board.view.BoardController;
import com.evnorex.graph.Document2;
import com.evnorex.graph.Item;
import com.evnorex.id.StringValue;
import com.evnorex.id.Value;

import org.junit.Test;

public class AudioPlayerTest {

	@Test
	public void stepsThroughTheItemsAndWrapsRound() {
		Value a = new StringValue("a"), b = new StringValue("b"), c = new StringValue("c");
		Document2 doc = new Document2();
		doc.putItem(new Item(a, "A"));
		doc.putItem(new Item(b, "B"));
		doc.putItem(new Item(c, "C"));
		doc.setActive(a);
		AudioPlayer player = new AudioPlayer(new BoardController(MapViewTest.options(), null));
		player.setDocument(doc);

		AudioPlayer.next();
		assertEquals(b, doc.getActiveId());
		AudioPlayer.previous();
		AudioPlayer.previous();
		assertEquals(c, doc.getActiveId());
	}
}
