// Stand-in for the JNI wrapper library's com.jniwrapper.win32.ui.WindowProc: a Java window procedure put in place of a native window's; this host has no native windows to subclass.
package com.jniwrapper.win32.ui;

import com.jniwrapper.Int;
import com.jniwrapper.UInt32;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WindowProc {

    protected final UInt32 _msg = new UInt32();
    protected final Int _lResult = new Int();
    private final Wnd wnd;
    private final List<WindowMessageListener> listeners = new CopyOnWriteArrayList<WindowMessageListener>();

    public WindowProc(Wnd wnd) {
        this.wnd = wnd;
    }

    public Wnd getWnd() {
        return wnd;
    }

    public void addMessageListener(WindowMessageListener listener) {
        listeners.add(listener);
    }

    /** Puts this procedure in place of the window's own. */
    public void substitute() {
        throw new UnsupportedOperationException("no native window procedure to substitute on this host");
    }

    /** Handles the current message: the listeners that take it, in order. */
    public void callback() {
        WindowMessage m = new WindowMessage((int) _msg.getValue());
        for (WindowMessageListener l : listeners) {
            if (l.canHandle(m, true)) {
                _lResult.setValue(l.handle(m));
            }
        }
    }
}
