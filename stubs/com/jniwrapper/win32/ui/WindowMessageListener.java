// Stand-in for the JNI wrapper library's com.jniwrapper.win32.ui.WindowMessageListener: handles messages of a substituted window procedure.
package com.jniwrapper.win32.ui;

public interface WindowMessageListener {

    boolean canHandle(WindowMessage message, boolean beforeWindowProc);

    int handle(WindowMessage message);
}
