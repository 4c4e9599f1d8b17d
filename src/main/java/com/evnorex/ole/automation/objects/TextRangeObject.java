package com.evnorex.ole.automation.objects;

import com.evnorex.ole.automation.TextRange;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class TextRangeObject extends SectionObject implements TextRange
{
    public TextRangeObject()
    {
    }

    public TextRangeObject(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public TextRangeObject(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new TextRangeObject(this);
    }

    public Int32 getStart() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(171, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getFontName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(172, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getText() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(173, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getStyle() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(174, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getLanguage() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(175, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getHyperlink() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(176, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getTooltip() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(177, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getAltText() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(178, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
