// Stand-in for the JNI wrapper library's com.jniwrapper.win32.com.server.CoClassMetaInfo: what a served COM class exposes.
package com.jniwrapper.win32.com.server;

public class CoClassMetaInfo {
}
