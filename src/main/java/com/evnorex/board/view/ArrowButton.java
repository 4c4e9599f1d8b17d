package com.evnorex.board.view;

import java.awt.Graphics;
import java.awt.Rectangle;

public final class ArrowButton {
	public int offset = 0;

	public void copyFrom(ArrowButton arrowButton) {
		offset = arrowButton.offset;
		rightEnabled = arrowButton.rightEnabled;
		leftEnabled = arrowButton.leftEnabled;
		vertical = arrowButton.vertical;
		bounds.x = arrowButton.bounds.x;
		bounds.y = arrowButton.bounds.y;
		bounds.width = arrowButton.bounds.width;
		bounds.height = arrowButton.bounds.height;
	}

	public boolean rightEnabled = false;

	public boolean leftEnabled = false;

	public boolean vertical = false;

	public Rectangle bounds = new Rectangle(0, 0, 0, 0);

	public void reset() {
		offset = 0;
		rightEnabled = false;
		leftEnabled = false;
		vertical = false;
		bounds.x = 0;
		bounds.y = 0;
		bounds.width = 0;
		bounds.height = 0;
	}

	public int hitTest(int x, int y, int buttonSize) {
		int halfSize = buttonSize / 2;
		Rectangle leftBounds, rightBounds;
		if (vertical) {
			leftBounds = new Rectangle(bounds.x - halfSize, bounds.y, halfSize,
					bounds.height);
			rightBounds = new Rectangle(bounds.x + bounds.width, bounds.y,
					halfSize, bounds.height);
		} else {
			leftBounds = new Rectangle(bounds.x, bounds.y - halfSize,
					bounds.width, halfSize);
			rightBounds = new Rectangle(bounds.x, bounds.y + bounds.height,
					bounds.width, halfSize);
		}
		if (rightEnabled && leftBounds.contains(x, y)) {
			return -1;
		}
		if (leftEnabled && rightBounds.contains(x, y)) {
			return 1;
		}
		return 0;
	}

	public void scroll(int delta) {
		if (delta < 0 && rightEnabled || delta > 0 && leftEnabled) {
			offset += delta;
		}
	}

	public void paintLeftArrow(Graphics g, int buttonSize) {
		if (leftEnabled) {
			int tipOffset = buttonSize / 2;
			if (vertical) {
				int x = bounds.x + bounds.width;
				int y = bounds.y + bounds.height / 2;
				int len = bounds.height / 4;
				g.drawLine(x, y - len, x, y + len);
				xPoints[0] = x + tipOffset;
				yPoints[0] = y;
				xPoints[1] = x + 2;
				yPoints[1] = y - (tipOffset - 2);
				xPoints[2] = x + 2;
				yPoints[2] = y + (tipOffset - 2);
				g.fillPolygon(xPoints, yPoints, 3);
			} else {
				int x = bounds.x + bounds.width / 2;
				int y = bounds.y + bounds.height;
				int len = bounds.width / 4;
				g.drawLine(x - len, y, x + len, y);
				xPoints[0] = x;
				yPoints[0] = y + tipOffset;
				xPoints[1] = x - (tipOffset - 2);
				yPoints[1] = y + 2;
				xPoints[2] = x + (tipOffset - 2);
				yPoints[2] = y + 2;
				g.fillPolygon(xPoints, yPoints, 3);
			}
		}
	}

	private int[] xPoints = new int[3];

	private int[] yPoints = new int[3];

	public void paintRightArrow(Graphics g, int buttonSize) {
		if (rightEnabled) {
			int tipOffset = buttonSize / 2;
			if (vertical) {
				int x = bounds.x;
				int y = bounds.y + bounds.height / 2;
				int len = bounds.height / 4;
				g.drawLine(x, y - len, x, y + len);
				xPoints[0] = x - (tipOffset - 1);
				yPoints[0] = y;
				xPoints[1] = x - 1;
				yPoints[1] = y - (tipOffset - 2);
				xPoints[2] = x - 1;
				yPoints[2] = y + (tipOffset - 2);
				g.fillPolygon(xPoints, yPoints, 3);
			} else {
				int x = bounds.x + bounds.width / 2;
				int y = bounds.y;
				int len = bounds.width / 4;
				g.drawLine(x - len, y, x + len, y);
				xPoints[0] = x;
				yPoints[0] = y - tipOffset;
				xPoints[1] = x - (tipOffset - 1);
				yPoints[1] = y - 1;
				xPoints[2] = x + (tipOffset - 1);
				yPoints[2] = y - 1;
				g.fillPolygon(xPoints, yPoints, 3);
			}
		}
	}

	public ArrowButton() {
		reset();
	}
}
