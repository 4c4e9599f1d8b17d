package com.evnorex.personal.view.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import org.junit.Test;

import com.evnorex.common.crypto.ProgressTracker;
import com.evnorex.personal.net.Launcher;

public class SplashWindowTest {

    /** The start-up splash shows the build details and stays until the start closes it. */
    @Test
    public void splashShowsTheBuildDetailsUntilTheStartClosesIt() {
        Launcher.openProgress(true);
        SplashWindow splash = null;
        for (Window window : Window.getWindows()) {
            if (window instanceof SplashWindow && window.isShowing()) {
                splash = (SplashWindow) window;
            }
        }
        assertNotNull(splash);
        SplashWindow.SplashLabel label = (SplashWindow.SplashLabel) splash.getContentPane().getComponent(0);
        assertEquals(Launcher.buildSupportInfo(), label.title);
        assertEquals(Launcher.getVersionLabel(), label.subtitle);
        assertEquals(Launcher.getVersionString(), label.version);

        splash.dispatchEvent(new MouseEvent(splash, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
        assertTrue(splash.isShowing());

        Launcher.closeProgress();
        assertFalse(splash.isShowing());
    }

    /** The progress window of a long close shows while the job runs and closes itself at its maximum; a job done shows none. */
    @Test(timeout = 10000)
    public void progressWindowClosesItselfWhenTheJobIsDone() throws Exception {
        ProgressTracker done = new ProgressTracker(null);
        done.setFinished(true);
        ProgressDialog.show(done, "done");
        ProgressTracker job = new ProgressTracker(null);
        job.setMax(20);
        ProgressDialog.show(job, "job");
        SwingUtilities.invokeAndWait(() -> { });
        assertFalse(done.isDialogShowing());
        assertTrue(job.isDialogShowing());

        job.setProgress(20);
        while (job.isDialogShowing()) {
            Thread.sleep(50);
        }
    }
}
