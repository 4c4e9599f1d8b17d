// Stand-in for the JNI wrapper library's com.jniwrapper.win32.ui.WindowMessage: one Windows message sent to a window procedure.
package com.jniwrapper.win32.ui;

public class WindowMessage {

    private final int msg;

    public WindowMessage(int msg) {
        this.msg = msg;
    }

    public int getMsg() {
        return msg;
    }
}
