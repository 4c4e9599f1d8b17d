/*
 * Static helpers for multi-monitor geometry built on the AWT GraphicsEnvironment. They find the
 * screen that holds a point, falling back to the default screen, and build the union of all
 * screens. They also pick the edge nearest a point and snap a window of a given size to an edge
 * while keeping it on that screen.
 */
package com.evnorex.personal.desktop;

import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;

public final class ScreenUtils {

    /**
     * Checks only the default screen, so a point on another monitor gives false.
     */
    public static boolean isOnScreen(Point p) {
        GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
        GraphicsDevice device = env.getDefaultScreenDevice();
        GraphicsConfiguration gc = device.getDefaultConfiguration();
        Rectangle bounds = gc.getBounds();
        boolean result = bounds.contains(p);
        return result;
    }

    // edge: 0 = left, 1 = top, 2 = right, 3 = bottom
    public static Point snapToEdge(Point p, int edge, Dimension size) {
        // Example: screen (0,0,1920,1080), size 300x200, point (500,900), edge 2; x becomes 1620,
        // then the bottom clamp moves y from 900 to 880. An unknown edge only clamps.
        final Point result = new Point(p);

        final Rectangle winBounds = getScreenBounds(p);

        switch (edge) {
            case 0: {
                result.x = winBounds.x;
                break;
            }
            case 1: {
                result.y = winBounds.y;
                break;
            }
            case 2: {
                result.x = winBounds.x + winBounds.width - size.width;
                break;
            }
            case 3: {
                result.y = winBounds.y + winBounds.height - size.height;
                break;
            }
        }

        // The clamps keep the window on the screen. If the window is wider or taller than the
        // screen, the right and bottom clamps run last, so it hangs past the left or top side; a
        // width of 2000 on 1920 gives x = -80.
        if (result.x < winBounds.x)
            result.x = winBounds.x;
        if (result.y < winBounds.y)
            result.y = winBounds.y;
        if (result.x + size.width > winBounds.x + winBounds.width) {
            result.x = winBounds.x + winBounds.width - size.width;
        }
        if (result.y + size.height > winBounds.y + winBounds.height) {
            result.y = winBounds.y + winBounds.height - size.height;
        }
        return result;
    }

    /**
     * Unites each screen's default-configuration bounds into one rectangle.
     */
    public static Rectangle getVirtualBounds() {
        Rectangle bounds = new Rectangle();

        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();

        GraphicsDevice[] gs = ge.getScreenDevices();
        for (int j = 0; j < gs.length; j++) {
            GraphicsDevice gd = gs[j];
            GraphicsConfiguration gc = gd.getDefaultConfiguration();
            bounds = bounds.union(gc.getBounds());
        }

        return bounds;
    }

    public static void main(String[] args) {

    }

    /**
     * Returns the bounds of the first screen that contains the point; for a point on no screen,
     * such as one between monitors, it returns the default screen's bounds.
     */
    public static Rectangle getScreenBounds(Point p) {
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();

        GraphicsDevice[] gs = ge.getScreenDevices();
        for (int j = 0; j < gs.length; j++) {
            GraphicsDevice gd = gs[j];
            GraphicsConfiguration gc = gd.getDefaultConfiguration();
            Rectangle gcBounds = gc.getBounds();
            if (gcBounds.contains(p)) {
                return gc.getBounds();
            }

        }
        return ge.getDefaultScreenDevice().getDefaultConfiguration().getBounds();
    }

    // returns 0 = left, 1 = top, 2 = right, 3 = bottom
    public static int nearestEdge(Point p) {
        // Compares distances in the order left, right, top, bottom using strict less-than, so a
        // tie keeps the earlier edge. For (100,50) on a 1920x1080 screen at the origin, the
        // distances are left 100, right 1820, top 50 and bottom 1030, giving 1 (top).
        Rectangle bounds = getScreenBounds(p);
        int nearest = 0;
        int distMin = p.x - bounds.x;
        int currDist = bounds.x + bounds.width - p.x;
        if (currDist < distMin) {
            distMin = currDist;
            nearest = 2;
        }
        currDist = p.y - bounds.y;
        if (currDist < distMin) {
            distMin = currDist;
            nearest = 1;
        }

        currDist = bounds.y + bounds.height - p.y;
        if (currDist < distMin) {
            nearest = 3;
        }
        return nearest;
    }

    /**
     * Same search as getScreenBounds, but it returns the device itself.
     */
    public static GraphicsDevice getScreenDevice(Point p) {
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        GraphicsDevice[] gs = ge.getScreenDevices();
        for (int j = 0; j < gs.length; j++) {
            GraphicsDevice gd = gs[j];
            GraphicsConfiguration gc = gd.getDefaultConfiguration();
            Rectangle gcBounds = gc.getBounds();
            if (gcBounds.contains(p)) {
                return gd;
            }
        }
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
    }

    /**
     * True when p lies on the screen that holds the point screen, or on the default screen if no
     * screen holds it.
     */
    public static boolean containsInScreen(Point screen, Point p) {
        final Rectangle bounds = getScreenBounds(screen);
        return bounds.contains(p);
    }
}
