// Stand-in for the JNI wrapper library's com.jniwrapper.win32.com.types.ClsCtx: where a COM server is to run (CLSCTX flags).
package com.jniwrapper.win32.com.types;

public class ClsCtx extends ComEnumeration {

    public static final ClsCtx INPROC_SERVER = new ClsCtx(1);
    public static final ClsCtx LOCAL_SERVER = new ClsCtx(4);

    public ClsCtx(long value) {
        super(value);
    }
}
