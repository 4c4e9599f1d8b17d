package com.evnorex.personal.desktop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnorex.common.app.AppState;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class ProgressThreadTest {

    @Test
    public void countsStepsOnceStartedAndEndsWhenSetDone() throws Exception {
        AppState.init(true);
        try {
            ProgressThread pt = new ProgressThread("Export", "pages", 5);
            pt.apply();
            assertEquals(-1, pt.getProgress());
            assertTrue(pt.isDetached());

            pt.startTracker();
            SwingUtilities.invokeAndWait(() -> { });
            assertFalse(pt.isDetached());
            for (int i = 0; i < 3; i++) {
                pt.apply();
                pt.setMessage("page " + i);
            }
            assertEquals(3, pt.getProgress());
            assertFalse(pt.isReady());
            pt.setState(true);
            assertTrue(pt.isReady());

            // stopped before it was started: it never starts
            ProgressThread stopped = new ProgressThread("Export", "pages", 3);
            stopped.setState(true);
            stopped.startTracker();
            SwingUtilities.invokeAndWait(() -> { });
            assertTrue(stopped.isDetached());
        } finally {
            AppState.init(false);
        }
    }
}
