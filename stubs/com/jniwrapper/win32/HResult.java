// Stand-in for the JNI wrapper library's com.jniwrapper.win32.HResult: a COM status code.
package com.jniwrapper.win32;

import com.jniwrapper.Int32;

public class HResult extends Int32 {
}
