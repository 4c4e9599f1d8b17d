package com.evnorex.map.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.evnorex.board.view.BoardController;
import com.evnorex.events.Message;
import com.evnorex.graph.Document2;
import com.evnorex.graph.Item;
import com.evnorex.id.StringValue;
import com.evnorex.id.Value;
import com.evnorex.interaction.ResizeToolTest;

import java.util.Vector;

import org.junit.Test;

public class AudioPlayerTest {

	@Test
	public void stepsThroughTheItemsAndWrapsRound() {
		Value b = new StringValue("b"), c = new StringValue("c");
		Document2 doc = play("a", "b", "c").document;
		// a neighbourhood read again (Document2.merge) puts a known item once more: it is still one step
		doc.putItem(new Item(b, "b"));
		Vector<Message> heard = new Vector<Message>();
		doc.addHandler(ResizeToolTest.recorder(heard));

		AudioPlayer.next();
		assertEquals(b, doc.getActiveId());
		// the document's handlers (the applet's SyncWorker) hear the newly shown item
		assertEquals(104, heard.get(0).getType());
		assertEquals(b, heard.get(0).getItem().getValue());
		AudioPlayer.previous();
		AudioPlayer.previous();
		assertEquals(c, doc.getActiveId());
	}

	@Test
	public void playStepsOnItsTimerUntilPaused() throws Exception {
		AudioPlayer player = play("a", "b", "c", "d", "e");
		Document2 doc = player.document;
		Value a = new StringValue("a");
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

	/** PresetManager.setPlaying plays both the board's players, over one document: a tick moves one item. */
	@Test
	public void twoPlayersOfOneBoardStepOnceATick() throws Exception {
		AudioPlayer player = play("a", "b", "c", "d");
		Document2 doc = player.document;
		AudioPlayer back = new AudioPlayer(new BoardController(MapViewTest.options(), null));
		back.setDocument(doc);
		double speed = AudioPlayer.getSpeed();
		AudioPlayer.setSpeed(1.0);
		try {
			player.play();
			back.play();
			for (int i = 0; i < 100 && new StringValue("a").equals(doc.getActiveId()); i++)
				Thread.sleep(20);
			Thread.sleep(100);
			player.pause();
			back.pause();
			javax.swing.SwingUtilities.invokeAndWait(() -> {});
			assertEquals(new StringValue("b"), doc.getActiveId());
		} finally {
			AudioPlayer.setSpeed(speed);
		}
	}

	/** A player over a document of the named items, the first one active. */
	private static AudioPlayer play(String... names) {
		Document2 doc = new Document2();
		for (String name : names)
			doc.putItem(new Item(new StringValue(name), name));
		doc.setActive(new StringValue(names[0]));
		AudioPlayer player = new AudioPlayer(new BoardController(MapViewTest.options(), null));
		player.setDocument(doc);
		return player;
	}
}
