package com.evnorex.board.view;

import java.awt.geom.AffineTransform;

/**
 * A plane transform built from a rotation (degrees), a scale and a translation.
 */
public class Transform {

	private final AffineTransform at;

	public Transform() {
		at = new AffineTransform();
	}

	private Transform(AffineTransform at) {
		this.at = at;
	}

	public void setRotation(int degrees) {
		at.setToRotation(Math.toRadians(degrees));
	}

	public void setScale(int scale) {
		at.setToScale(scale, scale);
	}

	public void setTranslation(int x, int y) {
		at.setToTranslation(x, y);
	}

	/** This transform followed by the other one. */
	public Transform multiply(Transform other) {
		AffineTransform r = new AffineTransform(other.at);
		r.concatenate(at);
		return new Transform(r);
	}

	/** Transforms the first count points in place. */
	public void transformPoints(double[] x, double[] y, int count) {
		double[] p = new double[2];
		for (int i = 0; i < count; i++) {
			p[0] = x[i];
			p[1] = y[i];
			at.transform(p, 0, p, 0, 1);
			x[i] = p[0];
			y[i] = p[1];
		}
	}
}
