// Stand-in for the JNI wrapper library's com.jniwrapper.win32.com.server.CoInterfaceVTBL: the methods of a served COM interface, by slot.
package com.jniwrapper.win32.com.server;

import com.jniwrapper.Parameter;
import java.util.ArrayList;
import java.util.List;

public class CoInterfaceVTBL {

    private final CoClassMetaInfo classInfo;
    private final List<VirtualMethodCallback> members = new ArrayList<VirtualMethodCallback>();

    public CoInterfaceVTBL(CoClassMetaInfo classInfo) {
        this.classInfo = classInfo;
    }

    public void addMembers(VirtualMethodCallback[] callbacks) {
        for (VirtualMethodCallback c : callbacks) {
            members.add(c);
        }
    }

    /** One slot: the name of the Java method that serves it, and its return and argument parameters. */
    public static class VirtualMethodCallback {

        private final String methodName;
        private final Parameter returnValue;
        private final Parameter[] arguments;
        private final int returnIndex;

        public VirtualMethodCallback(CoInterfaceVTBL vtbl, String methodName, Parameter returnValue, Parameter[] arguments) {
            this(vtbl, methodName, returnValue, arguments, -1);
        }

        public VirtualMethodCallback(CoInterfaceVTBL vtbl, String methodName, Parameter returnValue, Parameter[] arguments, int returnIndex) {
            this.methodName = methodName;
            this.returnValue = returnValue;
            this.arguments = arguments;
            this.returnIndex = returnIndex;
        }
    }
}
