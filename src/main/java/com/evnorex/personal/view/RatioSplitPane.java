package com.evnorex.personal.view;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JSplitPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RatioSplitPane extends JSplitPane {

	static final Logger LOG = LoggerFactory.getLogger(RatioSplitPane.class);

	private double ratio = 0.5;

	public RatioSplitPane(int orientation, boolean continuous, Component left, Component right) {
		super(orientation, continuous, left, right);
		super.setDividerSize(7);
	}

	public void saveRatio() {
		int total = availableSize();
		int divider = getDividerLocation();
		this.ratio = ((double) divider) / ((double) total);
	}

	@Override
	public void setOrientation(int newOrientation) {

		int total = availableSize();
		int divider = getDividerLocation();
		double oldRatio = ((double) divider) / ((double) total);
		if (oldRatio < 1.0) {
			oldRatio = oldRatio;
		}
		else {
			oldRatio = 1.0;
		}
		if (oldRatio > 0.0) {
			oldRatio = oldRatio;
		}
		else {
			oldRatio = 0.0;
		}
		super.setOrientation(newOrientation);
		total = availableSize();
		divider = (int) (total * oldRatio);
		setDividerLocation(divider);
		divider = getDividerLocation();
		double newRatio = ((double) divider) / ((double) total);
	}

	@Override
	public void setBounds(int x, int y, int width, int height) {
		int maxDivider = getMaximumDividerLocation();
		int divLoc = getDividerLocation();
		double ratio = ((double) (divLoc)) / ((double) maxDivider);
		if (ratio < 1.0) {
			ratio = ratio;
		}
		else {
			ratio = 1.0;
		}
		if (ratio > 0.0) {
			ratio = ratio;
		}
		else {
			ratio = 0.0;
		}
		setResizeWeight(ratio);
		super.setBounds(x, y, width, height);
	}

	public void restoreRatio() {
		int total = availableSize();
		int divider = (int) (total * this.ratio);
		setDividerLocation(divider);
	}

	private int availableSize() {
		return getOrientation() == VERTICAL_SPLIT ? getHeight() - getDividerSize() : getWidth()
				- getDividerSize();
	}

	@Override
	public void setBounds(Rectangle rectangle) {
		setBounds(rectangle.x, rectangle.y, rectangle.width, rectangle.height);
	}
}
