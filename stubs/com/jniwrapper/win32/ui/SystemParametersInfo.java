// Stand-in for the JNI wrapper library's com.jniwrapper.win32.ui.SystemParametersInfo: the Windows SystemParametersInfo call.
package com.jniwrapper.win32.ui;

import com.jniwrapper.Pointer;
import com.jniwrapper.UInt;

public class SystemParametersInfo {

    public static boolean systemParametersInfo(UInt action, UInt param, Pointer value, UInt winIni) {
        User32.getInstance().getFunction("SystemParametersInfoW").invoke(null, action, param, value, winIni);
        return true;
    }
}
