package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface FormatDispatch extends IDispatch
{
    public static final String ProgId = XorStringDecoder.decode("");
    
    IApplicationDispatch getFileNamed() throws ComException;
    
    Window2 getWindow() throws ComException;
    
    Int32 getCount() throws ComException;
    
    IDispatch getParentObject() throws ComException;
    
    FlagTypeEnum getFlagType() throws ComException;
    
    BorderEnum getBorder() throws ComException;
    
    void setWidth(final Int32 int32) throws ComException;
    
    void setBorder(final BorderEnum borderEnum) throws ComException;
    
    Int32 getWidth() throws ComException;
    
    void setIndex(final Int32 int32) throws ComException;
    
    void setName(final BStr bStr) throws ComException;
    
    ApplicationDispatch5 getApplication() throws ComException;
    
    BStr getText() throws ComException;
}
