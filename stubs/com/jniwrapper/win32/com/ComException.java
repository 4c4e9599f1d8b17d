// Stand-in for the JNI wrapper library's com.jniwrapper.win32.com.ComException: a failed COM call with its HRESULT.
package com.jniwrapper.win32.com;

public class ComException extends RuntimeException {

    public ComException(int hresult, String message) {
        super(message + " (HRESULT 0x" + Integer.toHexString(hresult).toUpperCase() + ")");
    }
}
