package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.Int8;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

public interface Link2
  extends IDispatch
{
    /**
     * IID of this interface.
     */
    public static final String iid = unnamed.XorStringDecoder.decode("");

    public void addItem(IDispatch pvtItem)
        throws ComException;

    public Int8 getFlags()
        throws ComException;

    public void setFlags(Int8 pFlags)
        throws ComException;

    public Int8 getMode()
        throws ComException;

    public void setPosition(Int32 rhs)
        throws ComException;

    public void addItems(IDispatch[] pvtItems)
        throws ComException;

    public IDispatch getSource()
        throws ComException;

    public Int32 getPosition()
        throws ComException;

    public Int32 getLength()
        throws ComException;

    public void setLength(Int32 rhs)
        throws ComException;

    public void setIndex(Int32 rhs)
        throws ComException;

    public Int32 getIndex()
        throws ComException;

    public void setMode(Int8 pMode)
        throws ComException;
}
