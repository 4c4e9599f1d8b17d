package com.evnorex.ole.automation2;

import unnamed.XorStringDecoder;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;

public interface Recipient
  extends IDispatch
{
    /**
     * IID of this interface.
     */
    public static final String iid = unnamed.XorStringDecoder.decode("");

    public Int32 getType()
        throws ComException;

    public BStr getAddress()
        throws ComException;

    public BStr getName()
        throws ComException;

    public HtmlElementTypeEnum getElementType()
        throws ComException;

    public Date getResolveTime()
        throws ComException;

    public BStr getDisplayName()
        throws ComException;

    public Int32 getTrackStatus()
        throws ComException;

    public ApplicationDispatch5 getSession()
        throws ComException;

    public IDispatch getAddressEntry()
        throws ComException;

    public IApplicationDispatch getApplication()
        throws ComException;

    public Date getMeetingTime()
        throws ComException;

    public BStr getEntryId()
        throws ComException;

    public Int32 getIndex()
        throws ComException;

    
    String script = XorStringDecoder.decode("");
    
    void resolve() throws ComException;
    
    HtmlElementTypeEnum getFolder() throws ComException;
    
    void delete() throws ComException;
    
    IDispatch getObject() throws ComException;
}
