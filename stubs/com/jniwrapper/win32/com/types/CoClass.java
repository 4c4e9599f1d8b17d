// Stand-in for the JNI wrapper library's com.jniwrapper.win32.com.types.CoClass: the base of generated COM class wrappers.
package com.jniwrapper.win32.com.types;

public abstract class CoClass implements Cloneable {

    protected CoClass() {
    }

    protected CoClass(CoClass other) {
    }

    public abstract CLSID getCLSID();

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }
}
