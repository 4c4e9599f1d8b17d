/*
 * Extends ContainerView with width and height as Int32 values and a fill kind as KindEnum, each
 * with a getter and a setter.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ShapeRange extends ContainerView
{
    String IID = XorStringDecoder.decode("");

    void setFill(KindEnum p1) throws ComException;
    
    Int32 getWidth() throws ComException;
    
    void setWidth(Int32 p1) throws ComException;
    
    void setHeight(Int32 p1) throws ComException;
    
    KindEnum getFill() throws ComException;
    
    Int32 getHeight() throws ComException;
}
