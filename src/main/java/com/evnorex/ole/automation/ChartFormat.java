/*
 * Declares a COM dispatch interface for a chart element's fill, color, line, weight and opacity.
 * Each value has a getter and a setter, and every method declares ComException. Line state uses
 * BoolFlagEnum, fill uses FillType, and the rest use Int32 wrappers.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ChartFormat extends IDispatch
{
    String IID = XorStringDecoder.decode("");

    void setFill(FillType fill) throws ComException;
    
    FillType getFill() throws ComException;

    void setColor(Int32 color) throws ComException;
    
    BoolFlagEnum getLine() throws ComException;
    
    Int32 getColor() throws ComException;
    
    void setLine(BoolFlagEnum line) throws ComException;
    
    Int32 getWeight() throws ComException;
    
    void setWeight(Int32 weight) throws ComException;
    
    void setOpacity(Int32 opacity) throws ComException;
    
    Int32 getOpacity() throws ComException;
    
}
