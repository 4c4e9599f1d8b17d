package com.evnorex.personal.desktop.events;

import com.evnorex.personal.system.DialogHelper;
import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.event.WindowEvent;

/**
 * Event queue that tells the dialog listeners when the application as a whole
 * becomes active or inactive: a window is activated from, or deactivated to,
 * a window of another program.
 */
public class FocusEventQueue extends EventQueue {
    @Override
    protected void dispatchEvent(AWTEvent event) {
        super.dispatchEvent(event);
        if (event instanceof WindowEvent) {
            WindowEvent we = (WindowEvent) event;
            if (we.getOppositeWindow() == null) {
                if (we.getID() == WindowEvent.WINDOW_ACTIVATED) {
                    DialogHelper.notifyListeners(true);
                } else if (we.getID() == WindowEvent.WINDOW_DEACTIVATED) {
                    DialogHelper.notifyListeners(false);
                }
            }
        }
    }
}
