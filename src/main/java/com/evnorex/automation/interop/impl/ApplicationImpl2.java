/*
 * Wraps a COM dispatch interface so Java code can call its methods by virtual-table slot instead
 * of by name. Each getter makes an empty out-value (a BStr, an Int32, an enumeration or another
 * empty wrapper), passes its address to invokeStandardVirtualMethod for a fixed slot, and returns
 * the object the native method filled in. Each setter passes its argument to its own slot in the
 * same way. The first seven slots belong to IUnknown and IDispatch, so this interface's methods
 * start at 7. Each number must match the native layout exactly, because renumbering a call makes
 * it run a different native method.
 */
package com.evnorex.automation.interop.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.ApplicationApi;
import com.evnorex.ole.automation2.ApplicationDispatch5;
import com.evnorex.ole.automation2.ChartTypeEnum2;
import com.evnorex.ole.automation2.HtmlElementTypeEnum;
import com.evnorex.ole.automation2.IApplicationDispatch;
import com.evnorex.ole.automation2.IDateDispatch;
import com.evnorex.ole.automation2.ViewModeEnum4;
import unnamed.XorStringDecoder;

public final class ApplicationImpl2
extends IDispatchImpl
implements ApplicationApi
{
    /**
     * Built once when the class loads and returned by getIID, so every instance reports the same
     * interface identifier.
     */
    private static final IID INTERFACE_ID = IID.create(XorStringDecoder.decode(""));
    /**
     * Public identifier string for callers; nothing in this class reads it.
     */
    public static final String PROG_ID = XorStringDecoder.decode("");

    /**
     * Leaves the wrapper without a COM pointer, the same state the getters below use for their
     * out-values before a native call fills them.
     */
    public ApplicationImpl2()
    {
    }

    /**
     * Builds a wrapper from another IUnknownImpl; clone relies on this constructor.
     */
    protected ApplicationImpl2(final IUnknownImpl unknown)
    throws ComException
    {
        super(unknown);
    }

    /**
     * Adopts an existing COM object handed over as an IUnknown.
     */
    public ApplicationImpl2(final IUnknown iunknown)
    throws ComException
    {
        super(iunknown);
    }

    /**
     * Creates a new COM object of class clsid in the execution context clsctx, and throws
     * ComException if creation fails.
     */
    public ApplicationImpl2(final CLSID clsid, final ClsCtx clsctx)
    throws ComException
    {
        super(clsid, clsctx);
    }

    /**
     * Same as the two-argument form, but also passes unknown on to the superclass.
     */
    public ApplicationImpl2(final CLSID clsid, final IUnknownImpl unknown, final ClsCtx clsctx)
    throws ComException
    {
        super(clsid, unknown, clsctx);
    }

    @Override
    public Object clone()
    {
        // Passing this selects the protected IUnknownImpl constructor, so the new wrapper is built
        // from this one.
        return new ApplicationImpl2(this);
    }

    public IID getIID()
    {
        return INTERFACE_ID;
    }

    @Override
    public ApplicationDispatch5 getSheet()
    throws ComException
    {
        // If the native call fails, ComException is thrown before the return, so callers never
        // receive the unfilled wrapper.
        final ApplicationDispatch5Impl collection = new ApplicationDispatch5Impl();
        // Slot 9 comes after getWindow's 8 and before getDispatch's 10. Slot numbers decide which
        // native method runs; the order of methods in this source does not.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] { (collection == null) ? PTR_NULL : new Pointer(collection) });
        return collection;
    }

    @Override
    public IDispatch getDispatch()
    throws ComException
    {
        final IDispatchImpl dispatch = new IDispatchImpl();
        // Returns a plain IDispatchImpl rather than a typed wrapper, so callers must query it for
        // a more specific interface.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] { (dispatch == null) ? PTR_NULL : new Pointer(dispatch) });
        return dispatch;
    }

    @Override
    public HtmlElementTypeEnum getWindow()
    throws ComException
    {
        final HtmlElementTypeEnum value = new HtmlElementTypeEnum();
        // The native method writes the value into the enumeration object through the Pointer.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] { (value == null) ? PTR_NULL : new Pointer(value) });
        return value;
    }

    @Override
    public IApplicationDispatch getFormat()
    throws ComException
    {
        final IApplicationDispatchImpl fileSystem = new IApplicationDispatchImpl();
        // Slot 7 is the first entry after the seven inherited from IUnknown and IDispatch.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] { (fileSystem == null) ? PTR_NULL : new Pointer(fileSystem) });
        return fileSystem;
    }

    @Override
    public BStr getTitle()
    throws ComException
    {
        final BStr title = new BStr();
        // Slot 11 reads the title and slot 12, in setTitle, writes it, which is the usual get/put
        // pairing of a COM property.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] { (title == null) ? PTR_NULL : new Pointer(title) });
        return title;
    }

    @Override
    public IUnknown getUnknown()
    throws ComException
    {
        final IUnknownImpl owner = new IUnknownImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] { (owner == null) ? PTR_NULL : new Pointer(owner) });
        return owner;
    }

    @Override
    public BStr getVersion()
    throws ComException
    {
        final BStr version = new BStr();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] { (version == null) ? PTR_NULL : new Pointer(version) });
        return version;
    }

    @Override
    public BStr getCaption()
    throws ComException
    {
        final BStr caption = new BStr();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] { (caption == null) ? PTR_NULL : new Pointer(caption) });
        return caption;
    }

    @Override
    public Int32 getCount()
    throws ComException
    {
        final Int32 count = new Int32();
        // The count arrives as an Int32 filled through the pointer; nothing here checks whether it
        // is negative.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] { (count == null) ? PTR_NULL : new Pointer(count) });
        return count;
    }

    @Override
    public void setTitle(final BStr title)
    throws ComException
    {
        // Const hands the native side a read-only pointer to the string. A null title is sent as a
        // null pointer instead of failing in Java.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] { (title == null) ? PTR_NULL : new Const(title) });
    }

    @Override
    public Int32 getIndex()
    throws ComException
    {
        final Int32 index = new Int32();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] { (index == null) ? PTR_NULL : new Pointer(index) });
        return index;
    }

    @Override
    public void setMode(final Int32 mode)
    throws ComException
    {
        // The Int32 itself is the argument, so the integer goes by value, not through a pointer.
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] { mode });
    }

    @Override
    public ChartTypeEnum2 getChartType()
    throws ComException
    {
        final ChartTypeEnum2 settings = new ChartTypeEnum2();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] { (settings == null) ? PTR_NULL : new Pointer(settings) });
        return settings;
    }

    @Override
    public void refresh()
    throws ComException
    {
        // The empty parameter array makes the native method receive no arguments.
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[0]);
    }

    @Override
    public void setPath(final BStr path)
    throws ComException
    {
        // Like setTitle, a null path becomes a null pointer.
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] { (path == null) ? PTR_NULL : new Const(path) });
    }

    @Override
    public IDateDispatch getDateValue()
    throws ComException
    {
        final IDateDispatchImpl documents = new IDateDispatchImpl();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] { (documents == null) ? PTR_NULL : new Pointer(documents) });
        return documents;
    }

    @Override
    public Int32 getState()
    throws ComException
    {
        final Int32 state = new Int32();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] { (state == null) ? PTR_NULL : new Pointer(state) });
        return state;
    }

    @Override
    public ViewModeEnum4 getViewMode()
    throws ComException
    {
        final ViewModeEnum4 window = new ViewModeEnum4();
        // The enumeration object receives the view mode; the local name does not reflect the
        // returned type.
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] { (window == null) ? PTR_NULL : new Pointer(window) });
        return window;
    }

    @Override
    public Int32 getWidth()
    throws ComException
    {
        final Int32 value = new Int32();
        // Slots 25 to 34 follow the same pattern, getters passing a Pointer to a fresh value and
        // setters passing their argument.
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] { new Pointer(value) });
        return value;
    }

    @Override
    public Int32 getHeight()
    throws ComException
    {
        final Int32 value = new Int32();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] { new Pointer(value) });
        return value;
    }

    @Override
    public BStr getText()
    throws ComException
    {
        final BStr value = new BStr();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] { new Pointer(value) });
        return value;
    }

    @Override
    public void setCaption(final BStr value)
    throws ComException
    {
        // Slot 28 is the write half of getCaption's slot 13. The two are not adjacent, so check
        // both numbers when changing either.
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] { value });
    }

    @Override
    public void setWidth(final Int32 value)
    throws ComException
    {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] { value });
    }

    @Override
    public BStr getLabel()
    throws ComException
    {
        final BStr value = new BStr();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] { new Pointer(value) });
        return value;
    }

    @Override
    public Int32 getDepth()
    throws ComException
    {
        final Int32 value = new Int32();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] { new Pointer(value) });
        return value;
    }

    @Override
    public void setLabel(final BStr value)
    throws ComException
    {
        // Slot 32 writes what getLabel reads at slot 30; slot 31, getDepth, lies between them.
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] { value });
    }

    @Override
    public BStr getDisplayName()
    throws ComException
    {
        final BStr value = new BStr();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] { new Pointer(value) });
        return value;
    }

    @Override
    public void setDisplayName(final BStr value)
    throws ComException
    {
        // Slot 34 directly follows getDisplayName's read slot 33.
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] { value });
    }
}
