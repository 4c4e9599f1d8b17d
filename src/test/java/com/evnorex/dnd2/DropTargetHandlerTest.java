package com.evnorex.dnd2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.transfer.DropData;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetContext;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JPanel;

import org.junit.Test;

public class DropTargetHandlerTest {

	static final Vector<String> log = new Vector<String>();

	static final class Board implements com.evnorex.dnd.DropTargetHandler {
		public boolean accept(DropTargetDragEvent e) { return true; }
		public DropData getState() { return null; }
		public boolean isActive() { return false; }
		public void dragExit(DropTargetEvent e) {}
		public boolean hitTest(int x, int y) { return true; }
		public void reset() { log.add("reset"); }
		public void setAccepting(boolean accept, DropTargetDragEvent e) { log.add("accepting " + accept); }
		public void drop(Object data, DropTargetDropEvent e) { log.add("drop " + (data instanceof DropData)); }
		public void dragOver(DropTargetDragEvent e) { log.add("over"); }
	}

	static DropTargetContext context() {
		return new DropTarget(new JPanel(), null).getDropTargetContext();
	}

	static DropTargetDragEvent drag(final DataFlavor... offered) {
		return new DropTargetDragEvent(context(), new Point(5, 5), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
			public DataFlavor[] getCurrentDataFlavors() { return offered; }
			public boolean isDataFlavorSupported(DataFlavor f) { return Arrays.asList(offered).contains(f); }
			public void acceptDrag(int action) { log.add("acceptDrag " + action); }
			public void rejectDrag() { log.add("rejectDrag"); }
		};
	}

	@Test
	public void dragsOfferingAnAcceptedFlavorAreTakenAndDroppedOnTheBoard() {
		DropTargetHandler handler = new DropTargetHandler(new Board(), DnDConstants.ACTION_COPY,
				new DataFlavor[] { DataFlavor.stringFlavor }, new DataFlavor[0]);

		handler.dragEnter(drag(DataFlavor.javaFileListFlavor));
		assertEquals(Arrays.asList("accepting false", "rejectDrag"), log);
		log.clear();
		handler.dragEnter(drag(DataFlavor.stringFlavor));
		assertEquals(Arrays.asList("accepting true", "acceptDrag 1", "over"), log);
		log.clear();

		final DataFlavor[] offered = { DataFlavor.stringFlavor };
		handler.drop(new DropTargetDropEvent(context(), new Point(5, 5), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
			public DataFlavor[] getCurrentDataFlavors() { return offered; }
			public boolean isDataFlavorSupported(DataFlavor f) { return f.equals(offered[0]); }
			public boolean isLocalTransfer() { return false; }
			public void acceptDrop(int action) { log.add("acceptDrop " + action); }
			public void rejectDrop() { log.add("rejectDrop"); }
			public void dropComplete(boolean ok) { log.add("complete " + ok); }
		});
		assertEquals(Arrays.asList("acceptDrop 1", "drop true", "complete true", "reset"), log);
	}
}
