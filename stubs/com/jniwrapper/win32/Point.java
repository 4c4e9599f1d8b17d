// Stand-in for the JNI wrapper library's com.jniwrapper.win32.Point: a Windows POINT.
package com.jniwrapper.win32;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Structure;

public class Point extends Structure {

    private final Int32 x = new Int32();
    private final Int32 y = new Int32();

    public Point() {
        init(new Parameter[]{x, y});
    }
}
