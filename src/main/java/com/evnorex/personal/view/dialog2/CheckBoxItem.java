/*
 * A list row that pairs a check box with a text label in a BorderLayout and is handed out as a
 * list cell renderer component. Enabling and colour changes on the panel are passed on to both
 * children, so the row looks the same throughout.
 */
package com.evnorex.personal.view.dialog2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.XorStringDecoder;

final class CheckBoxItem extends JPanel
{
	private JCheckBox checkBox;
	/**
	 * Kept apart from the label so getText returns the constructor argument directly.
	 */
	private String text;
	private JLabel label;
	
	@Override
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		// Both children must follow, or a disabled row would still show an active box.
		checkBox.setEnabled(enabled);
		label.setEnabled(enabled);
	}
	
	public String getText()
	{
		return this.text;
	}
	
	public boolean isChecked()
	{
		return this.checkBox.isSelected();
	}

	public CheckBoxItem(String text, boolean checked)
	{
		this.text = text;
		this.checkBox = new JCheckBox();
		this.label = new JLabel(this.text);
		// Must run after checkBox is created, because setChecked dereferences it.
		setChecked(checked);
		setLayout(new BorderLayout());
		add(this.checkBox, XorStringDecoder.decode(""));
		add(this.label, XorStringDecoder.decode(""));
	}

	@Override
	public void setBackground(Color background)
	{
		super.setBackground(background);
		// Swing can call this from the JPanel constructor before checkBox and label are assigned,
		// so each child is null-checked.
		if (checkBox != null)
		{
			checkBox.setBackground(background);
		}
		if (label != null)
		{
			label.setBackground(background);
		}
	}
	
	// Bounds of the check box alone, used to hit-test clicks in the list
	@Override
	public Rectangle getBounds()
	{
		return checkBox.getBounds();
	}
	
	@Override
	public void setForeground(Color foreground)
	{
		super.setForeground(foreground);
		// Same guard as in setBackground, for calls made during super construction.
		if (checkBox != null)
		{
			checkBox.setForeground(foreground);
		}
		if (label != null)
		{
			label.setForeground(foreground);
		}
	}
	
	public void setChecked(boolean checked)
	{
		// Only the box state changes; callers refresh dependent state such as dialog buttons
		// themselves.
		this.checkBox.setSelected(checked);
	}
}
