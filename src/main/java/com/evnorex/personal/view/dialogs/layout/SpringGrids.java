/*
 * Arranges a container's children row by row in a SpringLayout grid. Each column is as wide as its
 * widest cell and each row as high as its highest. Cells fill row-major: component r * cols + c
 * sits at row r, column c.
 */
package com.evnorex.personal.view.dialogs.layout;

import java.awt.Container;

import javax.swing.Spring;
import javax.swing.SpringLayout;

/**
 * Lays out the components of a container in a compact grid with SpringLayout: each
 * column is as wide as its widest cell and each row as high as its highest cell.
 */
public final class SpringGrids {

	private SpringGrids() {
	}

	public static void layoutGrid(Container parent, int rows, int cols, int initialX, int initialY, int xPad, int yPad) {
		SpringLayout layout = new SpringLayout();
		parent.setLayout(layout);
		// Example: rows 2, cols 3 and 5 components give 5 cells, so column 2 holds only component
		// 2. Components beyond rows * cols get no grid constraints.
		int cells = Math.min(rows * cols, parent.getComponentCount());

		Spring x = Spring.constant(initialX);
		for (int c = 0; c < cols; c++) {
			Spring width = Spring.constant(0);
			for (int r = 0; r < rows && r * cols + c < cells; r++) {
				width = Spring.max(width, layout.getConstraints(parent.getComponent(r * cols + c)).getWidth());
			}
			for (int r = 0; r < rows && r * cols + c < cells; r++) {
				SpringLayout.Constraints constraints = layout.getConstraints(parent.getComponent(r * cols + c));
				constraints.setX(x);
				constraints.setWidth(width);
			}
			// Each column adds its width plus xPad, so x ends with one trailing pad after the last
			// column.
			x = Spring.sum(x, Spring.sum(width, Spring.constant(xPad)));
		}

		Spring y = Spring.constant(initialY);
		for (int r = 0; r < rows; r++) {
			Spring height = Spring.constant(0);
			for (int c = 0; c < cols && r * cols + c < cells; c++) {
				height = Spring.max(height, layout.getConstraints(parent.getComponent(r * cols + c)).getHeight());
			}
			for (int c = 0; c < cols && r * cols + c < cells; c++) {
				SpringLayout.Constraints constraints = layout.getConstraints(parent.getComponent(r * cols + c));
				constraints.setY(y);
				constraints.setHeight(height);
			}
			y = Spring.sum(y, Spring.sum(height, Spring.constant(yPad)));
		}

		SpringLayout.Constraints parentConstraints = layout.getConstraints(parent);
		// Pinning the parent's south and east edges to the final y and x makes its size cover the
		// whole grid plus trailing pads.
		parentConstraints.setConstraint(SpringLayout.SOUTH, y);
		parentConstraints.setConstraint(SpringLayout.EAST, x);
	}
}
