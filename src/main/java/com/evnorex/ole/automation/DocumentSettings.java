package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface DocumentSettings extends ContainerView
{
    static final String typeLibraryName = XorStringDecoder.decode("");

    public abstract Variant getTitle() throws ComException;

    public abstract void setOwner(EnumFlagsD enumFlagsD) throws ComException;

    public abstract EnumFlagsD getOwner() throws ComException;

    public abstract void setTitle(Variant variant) throws ComException;

    public abstract Int32 getFlags() throws ComException;

    public abstract void setFlags(Int32 int32) throws ComException;
}
