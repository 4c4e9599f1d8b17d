// Stand-in for the JNI wrapper library's com.jniwrapper.win32.com.types.CLSID: the GUID of a COM class.
package com.jniwrapper.win32.com.types;

public class CLSID extends Guid {

    public CLSID(String text) {
        super(text);
    }

    public static CLSID create(String text) {
        return new CLSID(text);
    }
}
