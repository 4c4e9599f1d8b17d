package com.evnorex.personal.view.dialogs;

import com.obberex.swing.ColorPicker;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/**
 * Clickable color swatch.
 * 
 */
final class ColorSwatch extends JPanel {

	/**
	 * The swatch's color.
	 */
	Color color;

	/**
	 * The owning dialog, used as the color picker's parent.
	 */
	SettingsDialog callback;

	/**
	 * Swatch size constant.
	 */
	private static final int SWATCH_SIZE = 25;

	/**
	 * Swatch size constant.
	 */
	private static final int SWATCH_SIZE_MAX = 25;

	/**
	 * @return the preferredSize
	 */
	@Override
	public Dimension getPreferredSize() {
		return new Dimension(SWATCH_SIZE, SWATCH_SIZE);
	}

	/**
	 * @param owner
	 *            The calling dialog.
	 * @param color
	 *            The current color.
	 * @param title
	 *            Property title.
	 */
	public ColorSwatch(final SettingsDialog owner, Color color, final String title) {
		this.color = color;
		callback = owner;

		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				super.mousePressed(e);

				int x = e.getX();
				int y = e.getY();

				if ((x < SWATCH_SIZE) && (y < SWATCH_SIZE_MAX)) {
					ColorPicker.showDialog(callback, title, ColorSwatch.this.color, false,
							new ColorPicker() {
								private Color originalColor = ColorSwatch.this.color;

								/**
								 * Handle &quot;Cancel&quot;.
								 */
								@Override
								public void cancelCallBack() {
									ColorSwatch.this.color = originalColor;
									ColorSwatch.this.repaint();
									owner.refreshPreview();
								}

								/**
								 * Respond to color change.
								 * 
								 * @param newColor
								 *            The new color.
								 */
								@Override
								public void colorChangeCallBack(Color newColor) {
									ColorSwatch.this.color = newColor;
									ColorSwatch.this.repaint();
									owner.refreshPreview();
								}
							});
				}
			}
		});
	}

	/**
	 * @return The maximum size.
	 */
	public Dimension getMaximumSize() {
		return getPreferredSize();
	}

	/**
	 * @param g
	 *            The graphics object to use.
	 */
	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		g.setColor(this.color);
		g.fillRect(0, 0, SWATCH_SIZE, SWATCH_SIZE);
		g.setColor(new Color(202, 202, 202));
		g.drawRect(0, 0, SWATCH_SIZE, SWATCH_SIZE - 1);
	}
}
