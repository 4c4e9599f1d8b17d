/*
 * Wraps a COM dispatch interface that exposes paragraph formatting: alignment, three indents and a
 * numbering style, each readable and writable. Each property uses two consecutive vtable slots,
 * the getter first and the setter next, from slot 7 up to 16. Getters allocate an empty result
 * object and pass a Pointer to it so the native side can fill it. Setters pass the value object
 * itself. The static interface ID is parsed once and returned by getIID.
 */
package com.evnorex.os.windows.outlook.redemption.impl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.os.windows.outlook.redemption.IParagraphAttributes;
import com.evnorex.os.windows.outlook.redemption.NumberingStyle;
import com.evnorex.os.windows.outlook.redemption.TextAlignment;

public class IParagraphAttributesImpl extends IDispatchImpl implements IParagraphAttributes
{
    public static final String INTERFACE_IDENTIFIER = "{13FFAB29-AE8F-473C-9F21-5ED4664BE98F}";
    private static final IID interfaceIid = IID.create(INTERFACE_IDENTIFIER);


    public IParagraphAttributesImpl()
    {
    }

    /**
     * Used by clone to create another wrapper from this one.
     */
    protected IParagraphAttributesImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public IParagraphAttributesImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    /**
     * Asks the base class to create a new COM object of the given class in the given execution
     * context.
     */
    public IParagraphAttributesImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, dwClsContext);
    }

    public IParagraphAttributesImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public TextAlignment getAlignment() throws ComException
    {
        // TextAlignment is filled in place through the pointer, like the Int32 getters.
        TextAlignment Value = new TextAlignment();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public void setAlignment(TextAlignment Value) throws ComException
    {
        // Getter at 7 and setter at 8. Every later property follows this pair pattern, so
        // alignment, first indent, left indent, right indent and numbering take 7 to 16 in that
        // order.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{Value});
    }

    public Int32 getFirstIndent() throws ComException
    {
        Int32 Value = new Int32();
        // Indents are raw Int32 values. Their units and allowed range are decided by the native
        // object.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public void setFirstIndent(Int32 Value) throws ComException
    {
        // The value passes as the Int32 object itself, with no Const wrapper. Only string setters
        // in these wrappers use Const.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{Value});
    }

    public Int32 getLeftIndent() throws ComException
    {
        Int32 Value = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public void setLeftIndent(Int32 Value) throws ComException
    {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{Value});
    }

    public Int32 getRightIndent() throws ComException
    {
        Int32 Value = new Int32();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public void setRightIndent(Int32 Value) throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{Value});
    }

    public NumberingStyle getNumbering() throws ComException
    {
        // NumberingStyle is filled through the pointer like the other results.
        NumberingStyle Value = new NumberingStyle();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public void setNumbering(NumberingStyle Value) throws ComException
    {
        // Slot 16 is the last one used. A new property would take slots 17 and 18, following the
        // same getter-then-setter order.
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{Value});
    }

    public IID getIID()
    {
        // Returns the shared static IID, the same object for every instance.
        return interfaceIid;
    }

    public Object clone()
    {
        // Builds a new wrapper from this one through the protected constructor.
        return new IParagraphAttributesImpl(this);
    }
}
