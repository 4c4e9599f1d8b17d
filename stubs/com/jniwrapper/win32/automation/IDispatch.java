// Stand-in for the JNI wrapper library's com.jniwrapper.win32.automation.IDispatch: the COM automation interface.
package com.jniwrapper.win32.automation;

import com.jniwrapper.win32.com.IUnknown;

public interface IDispatch extends IUnknown {
}
