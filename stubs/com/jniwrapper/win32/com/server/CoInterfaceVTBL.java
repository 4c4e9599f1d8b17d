// Stand-in for the JNI wrapper library's com.jniwrapper.win32.com.server.CoInterfaceVTBL: the methods of a served COM interface, by slot; this host has no COM to serve them to.
package com.jniwrapper.win32.com.server;

import com.jniwrapper.Parameter;

public class CoInterfaceVTBL {

    public CoInterfaceVTBL(CoClassMetaInfo classInfo) {
    }

    public void addMembers(VirtualMethodCallback[] callbacks) {
    }

    /** One slot: the name of the Java method that serves it, and its return and argument parameters. */
    public static class VirtualMethodCallback {

        public VirtualMethodCallback(CoInterfaceVTBL vtbl, String methodName, Parameter returnValue, Parameter[] arguments) {
        }

        public VirtualMethodCallback(CoInterfaceVTBL vtbl, String methodName, Parameter returnValue, Parameter[] arguments, int returnIndex) {
        }
    }
}
