/*
 * Declares an automation descriptor for a shape. Name, title and ShapeTypeEnum can be both read
 * and written, caption and level can only be written, description and size can only be read, and
 * reset is offered as well.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ShapeDescriptor extends IDispatch
{
    public static final String name = XorStringDecoder.decode("");

    void setName(BStr bstr) throws ComException;

    BStr getDescription() throws ComException;

    void setLevel(Int32 int32) throws ComException;

    void setCaption(BStr bstr) throws ComException;

    Int32 getSize() throws ComException;

    void setShapeType(ShapeTypeEnum shapetypeenum) throws ComException;

    BStr getTitle() throws ComException;

    ShapeTypeEnum getShapeType() throws ComException;

    void reset() throws ComException;

    BStr getName() throws ComException;

    void setTitle(BStr bstr) throws ComException;
}
