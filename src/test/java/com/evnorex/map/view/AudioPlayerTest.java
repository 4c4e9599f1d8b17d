package com.evnorex.map.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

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

	@Test
	public void playStepsOnItsTimerUntilPaused() throws Exception {
		Document2 doc = new Document2();
		for (String name : new String[] { "a", "b", "c", "d", "e" })
			doc.putItem(new Item(new StringValue(name), name));
		Value a = new StringValue("a");
		doc.setActive(a);
		AudioPlayer player = new AudioPlayer(new BoardController(MapViewTest.options(), null));
		player.setDocument(doc);
		double speed = AudioPlayer.getSpeed();
		AudioPlayer.setSpeed(0.1);
		try {
			player.play();
			for (int i = 0; i < 50 && a.equals(doc.getActiveId()); i++)
				Thread.sleep(20);
			player.pause();
			javax.swing.SwingUtilities.invokeAndWait(() -> {});
			Value paused = doc.getActiveId();
			assertNotEquals(a, paused);
			Thread.sleep(300);
			assertEquals(paused, doc.getActiveId());
		} finally {
			AudioPlayer.setSpeed(speed);
		}
	}
}
