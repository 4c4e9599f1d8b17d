// Stand-in for the JNI wrapper library's com.jniwrapper.win32.com.IUnknown: the base COM interface.
package com.jniwrapper.win32.com;

import com.jniwrapper.win32.com.types.IID;

public interface IUnknown {

    void queryInterface(IID iid, IUnknown result) throws ComException;

    IID getIID();

    boolean isNull();
}
