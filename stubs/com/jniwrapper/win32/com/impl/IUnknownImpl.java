// Stand-in for the JNI wrapper library's com.jniwrapper.win32.com.impl.IUnknownImpl: a COM interface pointer. No COM server is registered on this host, so creating one fails and a wrapper stays null.
package com.jniwrapper.win32.com.impl;

import com.jniwrapper.ByteArrayBufferBE;
import com.jniwrapper.Parameter;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;

public class IUnknownImpl extends Parameter implements IUnknown {

    /** REGDB_E_CLASSNOTREG: the class is not registered. */
    public static final int CLASS_NOT_REGISTERED = 0x80040154;
    /** E_POINTER: the interface pointer is null. */
    public static final int NULL_POINTER = 0x80004003;

    private static final IID IID_IUNKNOWN = IID.create("{00000000-0000-0000-C000-000000000046}");

    private long pointer;

    public IUnknownImpl() {
    }

    public IUnknownImpl(CLSID clsid, ClsCtx context) throws ComException {
        throw new ComException(CLASS_NOT_REGISTERED, "COM class " + clsid + " is not registered on this host");
    }

    public IUnknownImpl(CLSID clsid, IUnknownImpl outer, ClsCtx context) throws ComException {
        this(clsid, context);
    }

    public IUnknownImpl(IUnknown other) throws ComException {
        other.queryInterface(getIID(), this);
    }

    public IUnknownImpl(IUnknownImpl other) {
        pointer = other.pointer;
    }

    public void queryInterface(IID iid, IUnknown result) throws ComException {
        checkNotNull();
        ((IUnknownImpl) result).pointer = pointer;
    }

    public IID getIID() {
        return IID_IUNKNOWN;
    }

    public boolean isNull() {
        return pointer == 0;
    }

    /** Calls the method in the given slot of the interface's virtual table. */
    public void invokeStandardVirtualMethod(int index, byte callingConvention, Parameter[] parameters) throws ComException {
        checkNotNull();
        throw new ComException(CLASS_NOT_REGISTERED, "no COM object behind the interface on this host");
    }

    private void checkNotNull() {
        if (isNull()) {
            throw new ComException(NULL_POINTER, "null COM interface pointer");
        }
    }

    public Object clone() {
        return new IUnknownImpl(this);
    }

    protected int byteLength() {
        return 8;
    }

    public void read(ByteArrayBufferBE buffer, int offset, boolean removeReferences) {
    }

    public void write(ByteArrayBufferBE buffer, int offset, boolean removeReferences) {
    }
}
