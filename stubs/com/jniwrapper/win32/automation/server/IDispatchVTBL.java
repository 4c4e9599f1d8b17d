// Stand-in for the JNI wrapper library's com.jniwrapper.win32.automation.server.IDispatchVTBL: the virtual table of a served automation interface.
package com.jniwrapper.win32.automation.server;

import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;

public class IDispatchVTBL extends CoInterfaceVTBL {

    public IDispatchVTBL(CoClassMetaInfo classInfo) {
        super(classInfo);
    }
}
