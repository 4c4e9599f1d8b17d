package com.evnorex.personal.paging;

import com.evnorex.core.model.HitResult;
import com.evnorex.personal.view.LocaleStrings;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.XorStringDecoder;

final class LinkPanel extends JPanel implements MouseListener {
	protected static final int margin = 5;
	protected static final int gap = 5;
	protected static Color linkColor = null;
	protected static Color headerColor = null;
	protected static Color hoverColor = null;
	protected static Color labelColor = null;
	protected static Color textColor = null;
	protected static Color backgroundColor = ResultPanel.background;

	protected static final Cursor handCursor = new Cursor(Cursor.HAND_CURSOR);
	protected static final int strutSize = 5;

	protected ResultPanel controller = null;

	protected String linkText = null;

	public LinkPanel(ResultPanel parent, String str) {
		this(parent, str, null);
	}

	public LinkPanel(ResultPanel parent, Vector imply) {
		this(parent, null, imply);
	}

	public LinkPanel(ResultPanel parent, String str, Vector imply) {
		controller = parent;
		linkText = null;

		// Setup colors
		headerColor = SystemColor.windowText;
		int r = 255;
		if (headerColor.getRed() > 128) {
			r = 0;
		}
		headerColor = new Color(r, headerColor.getGreen(), headerColor.getBlue());
		labelColor = SystemColor.windowText;
		textColor = SystemColor.windowText;
		linkColor = SystemColor.activeCaptionText;
		r = (int) (linkColor.getRed() * 0.5);
		int g = (int) (linkColor.getGreen() * 0.5);
		int b = (int) (linkColor.getBlue() * 0.5);

		linkColor = new Color(r, g, b);
		hoverColor = SystemColor.inactiveCaptionText;

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setBorder(BorderFactory.createEmptyBorder(margin, margin, 0, margin));
		setBackground(LinkPanel.backgroundColor);

		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.setBorder(BorderFactory.createEmptyBorder(margin, margin, margin, margin));
		panel.setBackground(backgroundColor);

		JPanel inner = new JPanel();
		inner.setLayout(new BoxLayout(inner, BoxLayout.Y_AXIS));
		inner.setBackground(backgroundColor);

		JPanel tmp = null;
		JLabel label = null;
		JLabel text = null;
		Dimension d = new Dimension(strutSize, 0);
		Dimension d2 = new Dimension(0, strutSize);
		boolean added = false;
		LocaleStrings strings = LocaleStrings.getInstance();

		if (str != null) {
			tmp = new JPanel();
			tmp.setLayout(new BoxLayout(tmp, BoxLayout.X_AXIS));
			tmp.setBackground(backgroundColor);
			JLabel label1 = new JLabel(strings.getText(XorStringDecoder.decode("")));
			label1.setFont(label1.getFont().deriveFont(Font.BOLD));
			label1.setForeground(headerColor);
			JLabel label2 = new JLabel(str);
			label2.setFont(label2.getFont().deriveFont(Font.BOLD));
			label2.setForeground(labelColor);
			tmp.add(label1);
			tmp.add(Box.createRigidArea(d));
			tmp.add(label2);

			JPanel containerPanel = new JPanel();
			containerPanel.setLayout(new BorderLayout());
			containerPanel.setBackground(backgroundColor);
			containerPanel.add(tmp, XorStringDecoder.decode(""));

			inner.add(containerPanel);
			added = true;
		}
		if (imply != null) {
			for (int i = 0; i < imply.size(); i++) {
				HitResult hr = (HitResult) imply.get(i);
				if (hr.getType() == 0) {
					// Only offered as a clickable link when every part is at least four characters long
					boolean skip = false;
					String[] strs = hr.getText().split(XorStringDecoder.decode(""));
					for (int j = 0; j < strs.length; j++) {
						if (strs[j].length() < 4) {
							skip = true;
							break;
						}
					}
					if (!skip) {
						tmp = new JPanel();
						tmp.setLayout(new BoxLayout(tmp, BoxLayout.X_AXIS));
						tmp.setBackground(backgroundColor);
						label = new JLabel(strings.getText(XorStringDecoder.decode("")));
						label.setForeground(headerColor);
						text = new JLabel(hr.getText());
						text.setForeground(linkColor);
						text.setCursor(handCursor);
						text.addMouseListener(this);
						linkText = hr.getText();

						tmp.add(label);
						tmp.add(Box.createRigidArea(d));
						tmp.add(text);

						JPanel containerPanel = new JPanel();
						containerPanel.setLayout(new BorderLayout());
						containerPanel.setBackground(backgroundColor);
						containerPanel.add(tmp, XorStringDecoder.decode(""));

						if (added) {
							inner.add(Box.createRigidArea(d2));
						}

						inner.add(containerPanel);

						added = true;
					}
				} else if (hr.getType() == 1) {
					tmp = new JPanel();
					tmp.setLayout(new BoxLayout(tmp, BoxLayout.X_AXIS));
					tmp.setBackground(backgroundColor);
					label = new JLabel(strings.getText(XorStringDecoder.decode("")));
					label.setForeground(headerColor);
					text = new JLabel(hr.getText());
					text.setForeground(textColor);

					tmp.add(label);
					tmp.add(Box.createRigidArea(d));
					tmp.add(text);

					JPanel containerPanel = new JPanel();
					containerPanel.setLayout(new BorderLayout());
					containerPanel.setBackground(backgroundColor);
					containerPanel.add(tmp, XorStringDecoder.decode(""));

					if (added) {
						inner.add(Box.createRigidArea(d2));
					}

					inner.add(containerPanel);

					added = true;
				} else if (hr.getType() == 2) {
					tmp = new JPanel();
					tmp.setLayout(new BoxLayout(tmp, BoxLayout.X_AXIS));
					tmp.setBackground(backgroundColor);
					label = new JLabel(strings.getText(XorStringDecoder.decode("")));
					label.setForeground(headerColor);
					text = new JLabel(hr.getText());
					text.setForeground(textColor);

					tmp.add(label);
					tmp.add(Box.createRigidArea(d));
					tmp.add(text);

					JPanel containerPanel = new JPanel();
					containerPanel.setLayout(new BorderLayout());
					containerPanel.setBackground(backgroundColor);
					containerPanel.add(tmp, XorStringDecoder.decode(""));

					if (added) {
						inner.add(Box.createRigidArea(d2));
					}

					inner.add(containerPanel);

					added = true;
				} else if (hr.getType() == 4) {
					tmp = new JPanel();
					tmp.setLayout(new BoxLayout(tmp, BoxLayout.X_AXIS));
					tmp.setBackground(backgroundColor);
					JLabel label1 = new JLabel(strings.getText(XorStringDecoder.decode("")));
					label1.setForeground(headerColor);
					JLabel label2 = new JLabel(hr.getText());
					label2.setForeground(textColor);
					tmp.add(label1);
					tmp.add(Box.createRigidArea(d));
					tmp.add(label2);

					JPanel containerPanel = new JPanel();
					containerPanel.setLayout(new BorderLayout());
					containerPanel.setBackground(backgroundColor);
					containerPanel.add(tmp, XorStringDecoder.decode(""));

					if (added) {
						inner.add(Box.createRigidArea(d2));
					}

					inner.add(containerPanel);

					added = true;
				}
			}
		}

		panel.add(inner, XorStringDecoder.decode(""));

		add(panel);
	}

	public void mouseClicked(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 1) {
			if (controller != null && linkText != null) {
				controller.fireQueryChanged(linkText);
			}
		}
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
		Object source = e.getSource();

		if (source instanceof JLabel) {
			JLabel label = (JLabel) source;
			if (label.getText().equals(linkText)) {
				label.setForeground(linkColor);
			}
		}
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
		Object source = e.getSource();

		if (source instanceof JLabel) {
			JLabel label = (JLabel) source;

			if (label.getText().equals(linkText)) {
				label.setForeground(hoverColor);
			}
		}
	}
}
