// Stand-in for the JNI wrapper library's com.jniwrapper.win32.Rect: a Windows RECT (left, top, right, bottom).
package com.jniwrapper.win32;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Structure;

public class Rect extends Structure {

    private final Int32 left = new Int32();
    private final Int32 top = new Int32();
    private final Int32 right = new Int32();
    private final Int32 bottom = new Int32();

    public Rect() {
        init(new Parameter[]{left, top, right, bottom});
    }

    public int getLeftAsInt() {
        return (int) left.getValue();
    }

    public int getTopAsInt() {
        return (int) top.getValue();
    }

    public int getWidth() {
        return (int) (right.getValue() - left.getValue());
    }

    public int getHeight() {
        return (int) (bottom.getValue() - top.getValue());
    }
}
