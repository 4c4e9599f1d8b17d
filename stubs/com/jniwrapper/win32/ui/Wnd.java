// Stand-in for the JNI wrapper library's com.jniwrapper.win32.ui.Wnd: a native window handle; no native window can be changed on this host.
package com.jniwrapper.win32.ui;

import com.jniwrapper.win32.Handle;
import com.jniwrapper.win32.gdi.Region;
import java.awt.Component;
import java.awt.Window;
import javax.swing.SwingUtilities;

public class Wnd extends Handle {

    public Wnd(long handle) {
        super(handle);
    }

    public Wnd(Component component) {
        super(WindowTools.getWindowHandle(component instanceof Window ? (Window) component : SwingUtilities.getWindowAncestor(component)));
    }

    public void destroy() {
        throw noWindow();
    }

    public void setCaptionVisible(boolean visible) {
        throw noWindow();
    }

    public void setPalleteWindow(boolean palette) {
        throw noWindow();
    }

    public void setRegion(Region region, boolean redraw) {
        throw noWindow();
    }

    public void setTopmost(boolean topmost) {
        throw noWindow();
    }

    public void setTransparent(byte alpha) {
        throw noWindow();
    }

    public void setPosition(Wnd insertAfter, int x, int y, int width, int height, int flags) {
        throw noWindow();
    }

    public void setHotKey(HotKey hotKey) {
        throw noWindow();
    }

    private UnsupportedOperationException noWindow() {
        return new UnsupportedOperationException("native window " + getValue() + " does not exist on this host");
    }

    /** A key with its modifiers (WM_SETHOTKEY). */
    public static class HotKey {

        private boolean shift;
        private boolean control;

        public HotKey(int virtualKey) {
        }

        public boolean isShift() {
            return shift;
        }

        public boolean isControl() {
            return control;
        }

        public void setShift(boolean shift) {
            this.shift = shift;
        }

        public void setControl(boolean control) {
            this.control = control;
        }

        public void setAlt(boolean alt) {
        }
    }
}
