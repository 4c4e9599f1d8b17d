/*
 * Panel wrapping one label with trimmed text; setting the panel's colors also sets the label's.
 */
package com.evnorex.personal.view;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.XorStringDecoder;

final class TextPanel extends JPanel {
    private String text;
	private JLabel label;

    public TextPanel(String text) {
        super();

        // A null text is replaced by a fixed default, and other text is trimmed, so getText
        // returns the trimmed form that ItemListModel matches against.
        this.text = (text != null) ? text.trim(): XorStringDecoder.decode("");
		this.label = new JLabel(this.text);

		setLayout(new BorderLayout());
		add(label, XorStringDecoder.decode(""));
    }

	@Override
	public void setForeground(Color foreground) {
		super.setForeground(foreground);
		// The null check is needed because the Swing superclass constructor can call these setters
		// before label is assigned.
		if (label != null) {
			label.setForeground(foreground);
		}
	}

    @Override
    public void setBackground(Color background) {
        super.setBackground(background);
		if (label != null) {
			label.setBackground(background);
		}
    }

 	public String getText() {
		return text;
	}
}
