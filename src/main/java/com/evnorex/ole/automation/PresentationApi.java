package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface PresentationApi extends DocumentBase {
    static final String typeLibraryName = XorStringDecoder.decode("");
    ShapeObject addSlide(BStr bstr, Variant variant, Variant variant1) throws ComException;

    void saveAs(Variant variant) throws ComException;

    void close(Variant variant) throws ComException;

    ShapeObject getSlideAt(Int32 int32) throws ComException;

    void setActive(Variant variant) throws ComException;

    void print(Variant variant) throws ComException;

    Int32 getSlideCount() throws ComException;

    void setSlideCount(Int32 int32) throws ComException;
}
