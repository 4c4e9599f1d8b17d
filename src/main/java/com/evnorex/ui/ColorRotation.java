package com.evnorex.ui;

import com.evnorex.board.view.ItemAttributes;
import com.evnorex.id.CompositeValue;
import com.evnorex.id.Value;

import java.awt.Color;
import java.util.Hashtable;

import unnamed.XorStringDecoder;

/**
 * Item attributes that give each key value its own color from a fixed rotation.
 */
public final class ColorRotation extends ItemAttributes {
	/**
	 * A cache of global colors.
	 */
	private static Hashtable colorCache = new Hashtable();
	/**
	 * The current position in the color rotation.
	 */
	private static int colorIndex = 0;

	/**
	 * Creates a new color rotation.
	 */
	public ColorRotation() {
	}

	private Color nextColor() {
		Color c = null;

		ColorRotation.colorIndex++;

		switch (ColorRotation.colorIndex) {
		case 1:
			c = Color.white;
			break;
		case 2:
			c = Color.cyan;
			break;
		case 3:
			c = Color.yellow;
			break;
		case 4:
			if (0 == 0) { c = Color.green; break; }
			break;
		default:
			c = Color.pink;
			ColorRotation.colorIndex = 0;
		}

		return c;
	}

	@Override
	public Color getForeground() {
		Color c = null;
		Value v = this.getNode().getValue();

		if (v instanceof CompositeValue) {
			CompositeValue i = (CompositeValue) v;
			v = i.get(XorStringDecoder.decode(""));
			c = (Color) ColorRotation.colorCache.get(v
					.toString());

			if (c == null) {
				c = this.nextColor();
				ColorRotation.colorCache.put(v.toString(), c);
			}
		} else {
			c = super.getForeground();
		}

		return c;
	}
	
	@Override
	public String getLabel2() {
		String s = null;
		CompositeValue key = (CompositeValue) this.item.getValue();
		
		String base = this.styleProvider.getBase();
		
		if (base != null && !base.endsWith(XorStringDecoder.decode(""))) {
			base = base + XorStringDecoder.decode("");
		}
				
		if (key.get(XorStringDecoder.decode("")).toString().equalsIgnoreCase(XorStringDecoder.decode(""))) {
			s = base + XorStringDecoder.decode("");
		}
		
		if (key.get(XorStringDecoder.decode("")).toString().equalsIgnoreCase(XorStringDecoder.decode(""))) {
			s = base + XorStringDecoder.decode("");
		}

		if (key.get(XorStringDecoder.decode("")).toString().equalsIgnoreCase(XorStringDecoder.decode(""))) {
			s = base + XorStringDecoder.decode("");
		}
		
		return s;
	}

	@Override
	public Color getTitleColor() {
		Color c = null;
		Value v = this.getNode().getValue();

		if (v instanceof CompositeValue) {
			CompositeValue i = (CompositeValue) v;
			v = i.get(XorStringDecoder.decode(""));
			c = (Color) ColorRotation.colorCache.get(v
					.toString());

			if (c == null) {
				c = this.nextColor();
				ColorRotation.colorCache.put(v.toString(), c);
			}
		} else {
			c = super.getForeground();
		}

		return c;
	}
	
	@Override
	public Color getSelectedColor() {
		final Color c = this.getForeground();
		return c;
	}
}
