package com.evnorex.personal.file.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.XorStringDecoder;

final class PageNumberPanel extends JPanel {
	protected String text;
	protected int number;
	protected static int digitWidth = 0;
	protected static final int padding = 10;
	protected static final int minNumber = 0;
	protected static final int maxNumber = 1000;
	protected static final int offset = 0;
	protected static final Color panelColor = Theme.BACKGROUND;
	protected static final Color numberColor = Theme.TEXT_COLOR;
	protected static final int zero = 0;

	protected static FontMetrics metrics = null;

	public PageNumberPanel(int number) {
		if(metrics==null) {
			metrics = getFontMetrics(getFont());
		}

		if(digitWidth==0) {
			digitWidth = metrics.stringWidth(format(maxNumber));
		}

		this.number = number;
		text = format(this.number);

		JLabel label = new JLabel(text);
		label.setForeground(numberColor);

		JPanel numberPanel = new JPanel();
		numberPanel.setLayout(new BorderLayout());
		numberPanel.setBackground(panelColor);
		numberPanel.add(label, XorStringDecoder.decode(""));

		JPanel rigid = new JPanel();

		rigid.setLayout(new BoxLayout(rigid, BoxLayout.Y_AXIS));
		rigid.setBackground(panelColor);
		rigid.add(Box.createRigidArea(new Dimension(digitWidth, 1)));

		setLayout(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(zero, padding, zero, zero));
		setBackground(panelColor);
		add(numberPanel, XorStringDecoder.decode(""));
		add(rigid, XorStringDecoder.decode(""));
	}

	public int getNumberWidth() {
		return padding+digitWidth+offset;
	}

	protected String format(int number) {
		return Integer.toString(number)+XorStringDecoder.decode("");
	}
}
