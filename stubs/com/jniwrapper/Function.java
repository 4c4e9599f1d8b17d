// Stand-in for the JNI wrapper library's com.jniwrapper.Function: a native function; calling it fails, as the host has no such library.
package com.jniwrapper;

public class Function {

    private final String library;
    private final String name;

    Function(String library, String name) {
        this.library = library;
        this.name = name;
    }

    public void invoke(Parameter returnValue, Parameter... arguments) {
        throw new UnsatisfiedLinkError("native function " + name + " of library " + library + " is not available on this host");
    }
}
