package com.evnorex.personal.desktop;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import org.junit.Test;

public class ScreenUtilsTest {

    @Test
    public void aWindowDroppedNearAnEdgeSnapsToItAndStaysOnScreen() {
        Rectangle screen = ScreenUtils.getScreenBounds(new Point(0, 0));
        Dimension size = new Dimension(100, 40);
        int right = screen.x + screen.width;
        int bottom = screen.y + screen.height;

        Point nearRight = new Point(right - 5, screen.y + screen.height / 2);
        assertEquals(2, ScreenUtils.nearestEdge(nearRight));
        assertEquals(new Point(right - 100, nearRight.y), ScreenUtils.snapToEdge(new Point(right - 150, nearRight.y), 2, size));

        Point nearTop = new Point(screen.x + screen.width / 2, screen.y + 3);
        assertEquals(1, ScreenUtils.nearestEdge(nearTop));
        assertEquals(new Point(nearTop.x, screen.y), ScreenUtils.snapToEdge(nearTop, 1, size));
        // snapped up, and pulled left so the whole window stays on the screen
        assertEquals(new Point(right - 100, screen.y), ScreenUtils.snapToEdge(new Point(right - 50, screen.y + 3), 1, size));

        Point nearBottomLeft = new Point(screen.x + 1, bottom - 30);
        assertEquals(0, ScreenUtils.nearestEdge(nearBottomLeft));
        // snapped left, and pulled up so the whole window stays on the screen
        assertEquals(new Point(screen.x, bottom - 40), ScreenUtils.snapToEdge(nearBottomLeft, 0, size));
        assertEquals(3, ScreenUtils.nearestEdge(new Point(screen.x + screen.width / 2, bottom - 2)));
        assertEquals(new Point(screen.x + screen.width / 2, bottom - 40), ScreenUtils.snapToEdge(new Point(screen.x + screen.width / 2, bottom - 100), 3, size));
    }
}
