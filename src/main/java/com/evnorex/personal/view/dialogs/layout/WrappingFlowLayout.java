package com.evnorex.personal.view.dialogs.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

/**
 * A flow layout that stacks the components top to bottom and wraps to a new column
 * when the height is used up. The alignment is TOP, MIDDLE or BOTTOM; hfill stretches
 * each component to the column width, vfill lets the last component of a column take
 * the rest of the height.
 */
public class WrappingFlowLayout extends FlowLayout {

	public static final int TOP = 0;
	public static final int MIDDLE = 1;
	public static final int BOTTOM = 2;

	private boolean hfill;
	private boolean vfill;

	public WrappingFlowLayout() {
		this(TOP, 5, 5, true, false);
	}

	public WrappingFlowLayout(int align, boolean hfill, boolean vfill) {
		this(align, 5, 5, hfill, vfill);
	}

	public WrappingFlowLayout(int align, int hgap, int vgap, boolean hfill, boolean vfill) {
		super(align, hgap, vgap);
		this.hfill = hfill;
		this.vfill = vfill;
	}

	@Override
	public Dimension preferredLayoutSize(Container target) {
		return layoutSize(target, true);
	}

	@Override
	public Dimension minimumLayoutSize(Container target) {
		return layoutSize(target, false);
	}

	private Dimension layoutSize(Container target, boolean preferred) {
		synchronized (target.getTreeLock()) {
			Dimension dim = new Dimension(0, 0);
			boolean first = true;
			for (int i = 0; i < target.getComponentCount(); i++) {
				Component m = target.getComponent(i);
				if (!m.isVisible()) {
					continue;
				}
				Dimension d = preferred ? m.getPreferredSize() : m.getMinimumSize();
				dim.width = Math.max(dim.width, d.width);
				if (!first) {
					dim.height += getVgap();
				}
				dim.height += d.height;
				first = false;
			}
			Insets insets = target.getInsets();
			dim.width += insets.left + insets.right + getHgap() * 2;
			dim.height += insets.top + insets.bottom + getVgap() * 2;
			return dim;
		}
	}

	@Override
	public void layoutContainer(Container target) {
		synchronized (target.getTreeLock()) {
			Insets insets = target.getInsets();
			int maxHeight = target.getHeight() - (insets.top + insets.bottom + getVgap() * 2);
			int maxWidth = target.getWidth() - (insets.left + insets.right);
			int count = target.getComponentCount();
			int x = insets.left + getHgap();
			int y = 0;
			int columnWidth = 0;
			int start = 0;
			for (int i = 0; i < count; i++) {
				Component m = target.getComponent(i);
				if (!m.isVisible()) {
					continue;
				}
				Dimension d = m.getPreferredSize();
				if (hfill) {
					d.width = maxWidth - getHgap() * 2;
				}
				if (y > 0 && y + d.height > maxHeight) {
					placeColumn(target, x, insets.top + getVgap(), columnWidth, maxHeight - y + getVgap(), start, i);
					x += getHgap() + columnWidth;
					y = 0;
					columnWidth = 0;
					start = i;
				}
				m.setSize(d.width, d.height);
				y += d.height + getVgap();
				columnWidth = Math.max(columnWidth, d.width);
			}
			placeColumn(target, x, insets.top + getVgap(), columnWidth, maxHeight - y + getVgap(), start, count);
		}
	}

	/** places the components from start to end in one column; extra is the height left over */
	private void placeColumn(Container target, int x, int y, int width, int extra, int start, int end) {
		int align = vfill ? TOP : getAlignment();
		if (align == MIDDLE) {
			y += Math.max(0, extra / 2);
		} else if (align == BOTTOM) {
			y += Math.max(0, extra);
		}
		int last = -1;
		for (int i = start; i < end; i++) {
			if (target.getComponent(i).isVisible()) {
				last = i;
			}
		}
		for (int i = start; i < end; i++) {
			Component m = target.getComponent(i);
			if (!m.isVisible()) {
				continue;
			}
			int height = m.getHeight();
			if (vfill && i == last && extra > 0) {
				height += extra;
			}
			m.setBounds(x, y, hfill ? width : m.getWidth(), height);
			y += height + getVgap();
		}
	}
}
