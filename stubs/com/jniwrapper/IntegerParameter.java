// Stand-in for the JNI wrapper library's com.jniwrapper.IntegerParameter (an integral native value).
package com.jniwrapper;

public interface IntegerParameter {

    long getValue();
}
