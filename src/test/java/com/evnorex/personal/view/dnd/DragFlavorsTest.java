package com.evnorex.personal.view.dnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;

import javax.swing.JPanel;

import org.junit.Test;

public class DragFlavorsTest {

	@Test
	public void aTextDroppedOnTheBoardIsAcceptedWithTheActionTheBoardTakes() {
		final StringSelection text = new StringSelection("some text");
		final int[] accepted = { -1 };
		// another program drags plain text with MOVE, as FileDropListener.drop receives it
		DropTargetDropEvent drop = new DropTargetDropEvent(new DropTarget(new JPanel(), null).getDropTargetContext(),
				new Point(5, 5), DnDConstants.ACTION_MOVE, DnDConstants.ACTION_COPY_OR_MOVE) {
			public DataFlavor[] getCurrentDataFlavors() { return text.getTransferDataFlavors(); }
			public boolean isDataFlavorSupported(DataFlavor f) { return text.isDataFlavorSupported(f); }
			public Transferable getTransferable() { return text; }
			public boolean isLocalTransfer() { return false; }
			public void acceptDrop(int action) { accepted[0] = action; }
		};

		assertNotNull(DragFlavors.extractDropData(drop));
		int handedOn = DragDropHandler.handleDrop(drop);
		assertEquals(DnDConstants.ACTION_LINK, handedOn);
		// the source is told what the board does: a MOVE would make it delete the text the board only links
		assertEquals(handedOn, accepted[0]);
	}
}
