/*
 * Shows hover hints over a board view: a text bubble beside the node under the pointer and a label
 * bubble at a file position. deliver takes messages that set it up (100), track the pointer (57),
 * unhide it (53, 55), hide it (54) or clear it (59). Each foreground paint runs updateHint to
 * rebuild the bubbles from the current DisplayOptions and then paints both. Placement puts a
 * bubble on one side of the node, tests its four corners against region 0, and if any is outside
 * shifts it toward the node's viewport.
 */
package com.evnorex.ui.widget;

import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.graph.Document2;
import com.evnorex.board.view.BoardController;
import com.evnorex.board.view.BoardView;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.board.view.ItemPainter;
import com.evnorex.board.view.NodeView;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

public final class TooltipController implements ItemPainter, PacketHandler {

	private LabelBox textBubble;
	private Message messageHandler;
	private Document2 session;
	private static final int NO_POSITION = -1;
	private static final int POSITION_BELOW = 0;
	private static final int POSITION_RIGHT = 2;
	private boolean ready;
	private static final int POSITION_LEFT = 3;
	private PacketHandler listener;
	/**
	 * Candidate sides in the order tried by tryPositions: below, above, right, left, then below
	 * again; alternatePositions starts from above instead.
	 */
	private Vector normalPositions = new Vector();
	private static final int MODE_TWO = 2;
	private BoardController renderer;
	private int mouseX;
	private static final int POSITION_ABOVE = 1;
	private static final int MODE_ONE = 1;
	private DisplayOptions screen;
	/**
	 * Node and selection mode seen on the previous paint; updateHint compares against them so the
	 * text bubble is rebuilt only when either changes.
	 */
	private NodeView lastTarget;
	private LabelBox labelBubble;
	private int lastMode;
	private int mouseY;
	private Vector alternatePositions = new Vector();
	private boolean hidden;
	private static final int MODE_DEFAULT = 0;
	private BoardView world;

	public TooltipController() {
		screen = null;
		session = null;
		world = null;
		renderer = null;
		listener = null;
		messageHandler = new Message(this);
		mouseX = -1;
		mouseY = -1;
		lastTarget = null;
		lastMode = 0;
		textBubble = new LabelBox();
		labelBubble = new LabelBox();
		ready = false;
		hidden = false;
		
		normalPositions.addElement(new Integer(POSITION_BELOW));
		normalPositions.addElement(new Integer(POSITION_ABOVE));
		normalPositions.addElement(new Integer(POSITION_RIGHT));
		normalPositions.addElement(new Integer(POSITION_LEFT));
		normalPositions.addElement(new Integer(POSITION_BELOW));
		
		alternatePositions.addElement(new Integer(POSITION_ABOVE));
		alternatePositions.addElement(new Integer(POSITION_BELOW));
		alternatePositions.addElement(new Integer(POSITION_RIGHT));
		alternatePositions.addElement(new Integer(POSITION_LEFT));
		alternatePositions.addElement(new Integer(POSITION_ABOVE));
	}

	/**
	 * Places the bubble centred on one side of the node, leaving a gap of half the bubble's
	 * height. Example for below: node x=100, width 40, y=50, height 30 and bubble 80x20 give
	 * x=100-(80-40)/2=80 and y=50+30+10=90. Above instead uses y=node.y-30, which covers the
	 * bubble's own height plus the gap.
	 */
	private void positionBubble(NodeView node, LabelBox bubble, int position,
			DisplayOptions options, Graphics graphics) {
		// NO_POSITION (-1) or a missing node or bubble leaves the bubble where it is.
		if (node == null || bubble == null || position == -1)
			return;
		boolean flag = false;
		int x = 0;
		int y = 0;
		switch (position) {
		case POSITION_BELOW:
			x = node.getBoundsIn(options).x
					- (bubble.getBounds().width - node.getBoundsIn(options).width)
					/ 2;
			y = node.getBoundsIn(options).y + node.getBoundsIn(options).height
					+ (int) (0.5D * (double) bubble.getBounds().height);
			break;

		case POSITION_ABOVE:
			x = node.getBoundsIn(options).x
					- (bubble.getBounds().width - node.getBoundsIn(options).width)
					/ 2;
			y = node.getBoundsIn(options).y
					- (int) (1.5D * (double) bubble.getBounds().height);
			break;

		case POSITION_RIGHT:
			x = node.getBoundsIn(options).x + node.getBoundsIn(options).width
					+ (int) (0.5D * (double) bubble.getBounds().height);
			y = node.getBoundsIn(options).y
					- (bubble.getBounds().height - node.getBoundsIn(options).height)
					/ 2;
			break;

		case POSITION_LEFT:
			do {
				if (flag)
					break;
				
				x = node.getBoundsIn(options).x - bubble.getBounds().width
						- (int) (0.5D * (double) bubble.getBounds().height);
				y = node.getBoundsIn(options).y
						- (bubble.getBounds().height - node.getBoundsIn(options).height)
						/ 2;
				break;
			} while (true);
			break;
		}
		bubble.setLocation(x, y);
		// If any corner falls outside region 0, keepOnScreen moves the bubble along the axis that
		// does not separate it from the node.
		flag = isBubbleVisible(bubble, options, graphics);
		if (!flag)
			keepOnScreen(node, bubble, position, options, graphics);
	}

	private void clearBubbles() {
		textBubble.clearText();
		labelBubble.clearText();
	}

	// Tries each candidate position in turn until the bubble fits on screen.
	private void tryPositions(NodeView node, LabelBox bubble,
			Graphics graphics, DisplayOptions options) {
		boolean flag = false;
		int i = 0;
		Enumeration e = normalPositions.elements();
		// Nodes of kind MODE_TWO try above first.
		if (node.getKind() == MODE_TWO) {
			e = alternatePositions.elements();
		}
		while (e.hasMoreElements() && !flag) {
			i = ((Integer) e.nextElement()).intValue();
			positionBubble(node, bubble, i, options, graphics);
			flag = isBubbleVisible(bubble, options, graphics);
		}
	}

	private void paintBubble(LabelBox bubble, Graphics graphics, DisplayOptions options) {
		bubble.paint(graphics, options);
	}

	@Override
	public void paintBackground(Graphics graphics, DisplayOptions displayoptions) {
	}

	@Override
	public void paintForeground(Graphics graphics, DisplayOptions options) {
		// Clearing here means stale text is not shown again when painting resumes.
		if (!ready || hidden) {
			clearBubbles();
			return;
		}
		
		updateHint(graphics, options, mouseX, mouseY);

		textBubble.paint(graphics, options);
		labelBubble.paint(graphics, options);
	}

	/**
	 * Reads the hovered node, the selection mode and a file label with its coordinates from
	 * options; the hint logic runs only when option flag 8 is set.
	 */
	private void updateHint(Graphics graphics, DisplayOptions options, int x, int y) {
		String text = null;
		NodeView page = options.currentPage;
		int mode = options.selectionStart;
		String file = options.currentFile;
		int fileX = options.currentPageIndex;
		int fileY = options.currentLine;

		if (options.isFlagSet(8)) {
			// The text bubble is rebuilt only in MODE_ONE, and only when the hovered node differs
			// from lastTarget or the mode has changed, so a steady hover does not recompute the
			// layout on every paint.
			if (page != null && mode != 0 && page.getLabel() != null && mode == MODE_ONE
					&& (!page.equals(lastTarget) || page.equals(lastTarget) && mode != lastMode)) {
				clearBubbles();
				text = page.getLabel().getText();
				
				// Returning here skips the update of lastTarget and lastMode, so the next paint
				// tries again.
				if (session.getCurrentItem() == null) {
					return;
				}
				
				renderer.getRenderer().setTargetId(session.getCurrentItem().getId());
				if (text != null && text.length() > 0 && !isBlank(text)) {
					// The bubble is first set at (-1000, -1000) and painted there; positionBubble
					// then reads its width and height from its bounds.
					setBubbleText(textBubble, text, -1000, -1000);
					textBubble.setColors(options.getColor(18),
							options.getColor(20), options.getColor(19));
					paintBubble(textBubble, graphics, options);
					textBubble.setPainted(false);
					int i = 0;
					// Nodes whose id is 3 get their hint above; all others get it below.
					if (page.getId() == 3)
						i = 1;
					positionBubble(page, textBubble, i, options, graphics);
					textBubble.setPainted(true);
				}
			} else if ((file != null && page == null) || (page != null && mode != MODE_ONE)) {
				textBubble.clearText();
				text = file;
				if (file != null && text.length() > 0 && !isBlank(text))
					setBubbleText(labelBubble, text, fileX, fileY);
				else
					labelBubble.clearText();
			}
		}

		// With no hovered node in MODE_ONE, no pending scheme and no file, both bubbles are
		// emptied.
		if ((options.currentPage == null || options.currentPage != null && options.selectionStart != 1) && options.pendingScheme == null && options.currentFile == null) {
			clearBubbles();
		}
		
		lastTarget = page;
		lastMode = mode;
	}

	// Shifts the bubble back inside the visible area, aligned with the node's viewport.
	private void keepOnScreen(NodeView node, LabelBox bubble, int i,
			DisplayOptions options, Graphics graphics) {
		paintBubble(bubble, graphics, options);
		Rectangle rect = options.getRegion(0);
		int x = 0;
		int y = 0;
		// Above or below, only x is corrected, snapping to the left or right edge of the node's
		// viewport; left or right placements correct only y, snapping to its top or bottom edge.
		if (i == POSITION_ABOVE || i == POSITION_BELOW) {
			if (bubble.getBounds().x < rect.x) {
				x = node.getViewport().x;
				y = bubble.getBounds().y;
				bubble.setLocation(x, y);
			}
			if (bubble.getBounds().x > rect.x + rect.width - bubble.getBounds().width) {
				x = node.getViewport().x + node.getViewport().width - bubble.getBounds().width;
				y = bubble.getBounds().y;
				bubble.setLocation(x, y);
			}
		} else {  
			if (bubble.getBounds().y < rect.y) {
				x = bubble.getBounds().x;
				y = node.getViewport().y;
				bubble.setLocation(x, y);
			}
			if (bubble.getBounds().y > rect.y + rect.height - bubble.getBounds().height) {
				x = bubble.getBounds().x;
				y = node.getViewport().y + node.getViewport().height - bubble.getBounds().height;
				bubble.setLocation(x, y);
			}
		}
	}

	/**
	 * Rectangle.contains excludes the right and bottom edges, so with region 0 spanning x 0 to 800
	 * a bubble at x=720 that is 80 wide counts as not visible.
	 */
	private boolean isBubbleVisible(LabelBox bubble, DisplayOptions options, Graphics graphics) {
		paintBubble(bubble, graphics, options);
		Rectangle rect = options.getRegion(0);
		return rect.contains(bubble.getBounds().x, bubble.getBounds().y)
				&& rect.contains(bubble.getBounds().x, bubble.getBounds().y + bubble.getBounds().height)
				&& rect.contains(bubble.getBounds().x + bubble.getBounds().width, bubble.getBounds().y)
				&& rect.contains(bubble.getBounds().x + bubble.getBounds().width, bubble.getBounds().y + bubble.getBounds().height);		
	}

	/**
	 * Font size is 85% of screen size 3, rounded: a size of 14 gives 11.9+0.5, truncated to 12;
	 * screen must be set by command 100 first.
	 */
	private void setBubbleText(LabelBox bubble, String s, int i, int j) {
		bubble.configure(null, s, null, null, null, -1);
		bubble.setLocation(i, j);
		int k = (int) (0.85D * (double) screen.getSize(3) + 0.5D);
		bubble.setFontSize(k);
	}

	private boolean isBlank(String s) {
		if (s == null || s.length() <= 0)
			return true;
		for (int i = 0; i < s.length(); ++i)
			if (!Character.isWhitespace(s.charAt(i)))
				return false;

		return true;
	}

	/**
	 * True only when the bubble does not overlap the node and all four of its corners lie in
	 * region 0.
	 */
	private boolean fitsBesideTarget(LabelBox bubble, NodeView node,
			DisplayOptions options, Graphics graphics) {
		if (bubble != null && node != null && options != null) {
			paintBubble(bubble, graphics, options);
			if (!bubble.getBounds().intersects(node.getBoundsIn(options))
					&& isBubbleVisible(bubble, options, graphics))
				return true;
			return false;
		}
		return false;
	}

	@Override
	public void onAttached(PacketHandler packethandler) {
	}

	@Override
	public synchronized void deliver(Message msg) {
		if (msg == null)
			return;
		// Fields are read from messageHandler after forwarding, not from msg directly.
		msg.forward(messageHandler);
		messageHandler.setObserver(this);
		int x = messageHandler.getX();
		int y = messageHandler.getY();
		switch (messageHandler.getCommand()) {

		case 100:
			for (boolean flag1 = true; flag1;) {
				// Captures the options, model, view and controller that updateHint and
				// setBubbleText depend on; nothing is drawn until ready is set here.
				screen = messageHandler.getOptions();
				session = messageHandler.getModel();
				world = messageHandler.getView();
				renderer = messageHandler.getController();
				ready = true;
				return;
			}
			break;
			
		case 57:
			mouseX = x;
			mouseY = y;
			break;

		case 53:
		case 55:
			hidden = false;
			break;

		case 59:
			clearBubbles();
			break;

		case 54:
			hidden = true;
			clearBubbles();
			break;
		}
	}

	@Override
	public void update(DisplayOptions displayoptions) {
	}
}
