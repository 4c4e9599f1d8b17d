/*
 * Declares a COM interface over ComObject, reached through Settings.getSheet, whose members mostly
 * read and set BStr text. It links to other objects through raw IDispatch getters for the
 * workbook, application and window, and through typed Tables, Frame2, Mode, OptionEnum and
 * ObjectTypeEnum values.
 */
package com.evnorex.automation.ole.api;

import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

public interface Sheet extends ComObject
{
    static final String ENCODED_NAME = unnamed.XorStringDecoder.decode("");

    public void setSourceName(BStr prop) throws ComException;

    /**
     * Takes four separate Int arguments rather than one compound value, so each must be built and
     * passed in order.
     */
    public void setBounds(Int aRange, Int Cookie, Int destination, Int left) throws ComException;

    public void setTabCount(Int32 hr) throws ComException;

    public IDispatch getWorkbook() throws ComException;

    public BStr getHeaderText() throws ComException;

    public void setHyperlinkTarget(ObjectTypeEnum prop) throws ComException;

    public BStr getFooterText() throws ComException;

    public void setTemplate(OptionEnum prop) throws ComException;

    public ObjectTypeEnum getLink() throws ComException;

    public IDispatch getApplication() throws ComException;

    public Int32 getPageCount() throws ComException;

    public void setTables(Tables prop) throws ComException;

    public Frame2 getFrame() throws ComException;

    public Tables getTableList() throws ComException;

    /**
     * Mode defines constants 0 and 2 through 7 but none for 1; getCurrentMode returns the same
     * Mode type.
     */
    public void setMode(Mode prop) throws ComException;

    public SpecialValue getTab() throws ComException;

    public Mode getCurrentMode() throws ComException;

    public IDispatch getWindow() throws ComException;

    public void clearAll() throws ComException;

    public BStr getStatusText() throws ComException;

    public void setAltText(BStr prop) throws ComException;

    public BStr getTitleText() throws ComException;

    public void setToolTip(BStr prop) throws ComException;

    public OptionEnum getTemplateRef() throws ComException;

    public void setFrame(Frame2 prop) throws ComException;
}
