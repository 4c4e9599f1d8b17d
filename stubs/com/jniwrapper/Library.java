// Stand-in for the JNI wrapper library's com.jniwrapper.Library: a native (Windows) library; this host has none to load.
package com.jniwrapper;

public class Library {

    private final String name;

    public Library(String name) {
        this.name = name;
    }

    public Function getFunction(String functionName) {
        return new Function(name, functionName);
    }
}
