// Stand-in for the JNI wrapper library's com.jniwrapper.win32.com.types.IID: the GUID of a COM interface.
package com.jniwrapper.win32.com.types;

public class IID extends Guid {

    public IID(String text) {
        super(text);
    }

    public static IID create(String text) {
        return new IID(text);
    }
}
