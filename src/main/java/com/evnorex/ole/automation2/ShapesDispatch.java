/*
 * Declares the dispatch interface for a shape collection. It has name, title and visibility
 * accessors, window, sheet, parent and application getters, and a locked check. Shapes can be
 * supplied two ways: a whole array through setShapes or one at a time through addShape. Two string
 * constants, IDENTIFIER and typeTag, are each set from the decoder at initialization.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;
import com.jniwrapper.win32.automation.IDispatch;

public interface ShapesDispatch extends IDispatch {
    static final String IDENTIFIER = unnamed.XorStringDecoder.decode("");

    HtmlElementTypeEnum getWindow() throws ComException;

    void setName(BStr param0) throws ComException;

    ApplicationDispatch5 getSheet() throws ComException;

    void setShapes(ShapeDispatch[] param0) throws ComException;

    BStr getTitle() throws ComException;

    VariantBool isVisible() throws ComException;

    BStr getDescription() throws ComException;

    void setTitle(BStr param0) throws ComException;

    IDispatch getParent() throws ComException;

    IApplicationDispatch getApplication() throws ComException;

    VariantBool isLocked() throws ComException;

    void addShape(ShapeDispatch param0) throws ComException;

    void setVisible(VariantBool param0) throws ComException;

    ShapeDispatch getShape() throws ComException;

    static final String typeTag = XorStringDecoder.decode("");
}
