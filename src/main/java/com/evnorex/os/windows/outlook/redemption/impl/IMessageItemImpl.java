/*
 * Wraps a COM dispatch interface for a mail message so Java code can read and change its
 * properties and call its actions. Each member calls one fixed vtable slot through the inherited
 * invokeStandardVirtualMethod and passes library parameter objects. Getters allocate an empty
 * result object and pass a Pointer to it, and the native side fills it in. Setters pass the new
 * value. Getters that return objects hand back new wrapper instances that receive the interface
 * pointer the native call writes. The slot numbers must follow the interface's declared member
 * order.
 */
package com.evnorex.os.windows.outlook.redemption.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.os.windows.outlook.redemption.IAddressEntry;
import com.evnorex.os.windows.outlook.redemption.IAttachments;
import com.evnorex.os.windows.outlook.redemption.IMessageItem;
import com.evnorex.os.windows.outlook.redemption.ISafeRecipients;

public class IMessageItemImpl extends IDispatchImpl implements IMessageItem
{
    /**
     * Interface ID in braced string form. It is parsed once, when the class loads, into
     * interfaceIid, which getIID returns for every instance.
     */
    public static final String INTERFACE_IDENTIFIER = "{C18D120C-B7AB-4499-8BDC-0CD2BD0861FD}";
    private static final IID interfaceIid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Creates a wrapper that is not bound to any COM object. Getters create empty wrappers like
     * this and pass a Pointer to them so a native call can store an interface pointer in them, as
     * getAttachments does with IAttachmentsImpl.
     */
    public IMessageItemImpl()
    {
    }

    /**
     * Used by clone to build a second wrapper from an existing one.
     */
    protected IMessageItemImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    /**
     * Wraps an interface obtained elsewhere. The base constructor does the binding and reports
     * failure as ComException.
     */
    public IMessageItemImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    /**
     * Asks the base class to create a new COM object of the given class in the given execution
     * context.
     */
    public IMessageItemImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, dwClsContext);
    }

    /**
     * Same as the two-argument form, but with an outer unknown for COM aggregation. Pass the outer
     * object's wrapper as pUnkOuter.
     */
    public IMessageItemImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public IDispatch getApplication() throws ComException
    {
        com.jniwrapper.win32.automation.impl.IDispatchImpl Value = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
        // Slots 0 to 6 hold the three IUnknown and four IDispatch methods, so this interface's own
        // members start at 7. Each later member takes the next slot in declared order: for
        // example, getSubject is 36 and setSubject is 37.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public IAttachments getAttachments() throws ComException
    {
        com.evnorex.os.windows.outlook.redemption.impl.IAttachmentsImpl Value = new com.evnorex.os.windows.outlook.redemption.impl.IAttachmentsImpl();
        // The Pointer lets the native side write an interface pointer into the new
        // IAttachmentsImpl, and the caller then uses that object as the attachments collection.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public Variant getFields(Int32 PropTag) throws ComException
    {
        Variant Res = new Variant();
        // PropTag goes in by value before the output Variant, so the input comes first and the
        // result pointer last, matching the native argument order.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{PropTag, Res != null ? new Pointer(Res) : PTR_NULL});
        return Res;
    }

    public void setFields(Int32 PropTag, Variant Res) throws ComException
    {
        // Write counterpart of getFields at the next slot. The tag and the Variant both pass by
        // value, and there is no result pointer.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{PropTag, Res});
    }

    public BStr getBCC() throws ComException
    {
        BStr Value = new BStr();
        // String results come back in a new BStr each call, so two calls give two separate
        // objects.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public BStr getBody() throws ComException
    {
        BStr Value = new BStr();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public void setBody(BStr Value) throws ComException
    {
        // BStr inputs are wrapped in Const so they pass as read-only values. A null Value is sent
        // as PTR_NULL.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{Value != null ? new Const(Value) : PTR_NULL});
    }

    public BStr getCC() throws ComException
    {
        BStr Value = new BStr();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public Int32 getClassProperty() throws ComException
    {
        Int32 Value = new Int32();
        // The Int32 is filled in place; the native object decides what its values mean.
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public Date getCreationTime() throws ComException
    {
        Date Value = new Date();
        // Dates come back as the library's COM Date type, filled through the pointer like the
        // other scalar results.
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public Date getDeferredDeliveryTime() throws ComException
    {
        Date Value = new Date();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public void setDeferredDeliveryTime(Date Value) throws ComException
    {
        // Non-string inputs go in as the parameter object itself, without the Const wrapper that
        // BStr setters use.
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{Value});
    }

    public VariantBool getDeleteAfterSubmit() throws ComException
    {
        com.jniwrapper.win32.automation.types.VariantBool Value = new com.jniwrapper.win32.automation.types.VariantBool();
        // The flag comes back as a VariantBool, the COM boolean form, and not as a Java boolean.
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public void setDeleteAfterSubmit(VariantBool Value) throws ComException
    {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{Value});
    }

    public BStr getEntryID() throws ComException
    {
        BStr Value = new BStr();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public Int32 getImportance() throws ComException
    {
        Int32 Value = new Int32();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public void setImportance(Int32 Value) throws ComException
    {
        // Importance is written as a raw Int32. The values it accepts are decided by the native
        // object.
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{Value});
    }

    public Date getLastModificationTime() throws ComException
    {
        Date Value = new Date();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public IUnknown getMAPIOBJECT() throws ComException
    {
        com.jniwrapper.win32.com.impl.IUnknownImpl Value = new com.jniwrapper.win32.com.impl.IUnknownImpl();
        // The result is typed only as IUnknown, so only IUnknown methods are available on it
        // directly. Any other interface has to be obtained from it.
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public BStr getMessageClass() throws ComException
    {
        BStr Value = new BStr();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public void setMessageClass(BStr Value) throws ComException
    {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{Value != null ? new Const(Value) : PTR_NULL});
    }

    public IDispatch getParent() throws ComException
    {
        com.jniwrapper.win32.automation.impl.IDispatchImpl Value = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
        // Typed only as IDispatch, so the caller works with it through late-bound dispatch calls
        // or wraps it in a more specific class.
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public Date getReceivedTime() throws ComException
    {
        Date Value = new Date();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public ISafeRecipients getRecipients() throws ComException
    {
        com.evnorex.os.windows.outlook.redemption.impl.ISafeRecipientsImpl Value = new com.evnorex.os.windows.outlook.redemption.impl.ISafeRecipientsImpl();
        // Each call returns a new ISafeRecipientsImpl wrapper. getReplyRecipients uses the same
        // wrapper type but reads slot 45 instead of 30.
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public BStr getSenderName() throws ComException
    {
        BStr Value = new BStr();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public VariantBool getSent() throws ComException
    {
        com.jniwrapper.win32.automation.types.VariantBool Value = new com.jniwrapper.win32.automation.types.VariantBool();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public Date getSentOn() throws ComException
    {
        Date Value = new Date();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public IDispatch getSession() throws ComException
    {
        com.jniwrapper.win32.automation.impl.IDispatchImpl Value = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public Int32 getSize() throws ComException
    {
        Int32 Value = new Int32();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public BStr getSubject() throws ComException
    {
        BStr Value = new BStr();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public void setSubject(BStr Value) throws ComException
    {
        // Same BStr rule as setBody: the value goes in Const, and null goes as PTR_NULL.
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{Value != null ? new Const(Value) : PTR_NULL});
    }

    public VariantBool getSubmitted() throws ComException
    {
        com.jniwrapper.win32.automation.types.VariantBool Value = new com.jniwrapper.win32.automation.types.VariantBool();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public BStr getTo() throws ComException
    {
        BStr Value = new BStr();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public VariantBool getUnRead() throws ComException
    {
        com.jniwrapper.win32.automation.types.VariantBool Value = new com.jniwrapper.win32.automation.types.VariantBool();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public void setUnRead(VariantBool Value) throws ComException
    {
        // The last property setter before the method slots. Slots 42 and 43 are calls that take no
        // arguments.
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{Value});
    }

    public void save() throws ComException
    {
        // Takes no arguments, so an empty parameter array still goes through the slot call. A
        // failure shows up only as ComException.
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{});
    }

    public void delete() throws ComException
    {
        // Like save, takes no arguments and reports failure through ComException.
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{});
    }

    public Int32 getIDsFromNames(BStr GUID, Variant ID) throws ComException
    {
        Int32 Res = new Int32();
        // Argument order is the GUID string (null becomes PTR_NULL), then the ID Variant by value,
        // then the pointer to the Int32 result, which is returned after the call fills it.
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{GUID != null ? new Const(GUID) : PTR_NULL, ID, Res != null ? new Pointer(Res) : PTR_NULL});
        return Res;
    }

    public ISafeRecipients getReplyRecipients() throws ComException
    {
        com.evnorex.os.windows.outlook.redemption.impl.ISafeRecipientsImpl Value = new com.evnorex.os.windows.outlook.redemption.impl.ISafeRecipientsImpl();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public BStr getVersion() throws ComException
    {
        BStr Value = new BStr();
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public void send() throws ComException
    {
        // Another call with no arguments, at slot 47, right after the getVersion getter.
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{});
    }

    public void saveAs(BStr Path, Variant Type) throws ComException
    {
        // Path follows the BStr null rule. Type is a Variant passed by value, so its form is
        // whatever the caller put in it.
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{Path != null ? new Const(Path) : PTR_NULL, Type});
    }

    public IAddressEntry getSender() throws ComException
    {
        com.evnorex.os.windows.outlook.redemption.impl.IAddressEntryImpl Value = new com.evnorex.os.windows.outlook.redemption.impl.IAddressEntryImpl();
        // The native call writes the interface pointer into the new IAddressEntryImpl, which is
        // returned typed as IAddressEntry.
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public BStr get_Deprecated1() throws ComException
    {
        BStr Value = new BStr();
        // Reads a string from slot 50 like any other BStr getter. No setter slot follows it.
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public void invokeImport(BStr Path, Int32 Type) throws ComException
    {
        // Same shape as saveAs, but Type is an Int32, at slot 51.
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{Path != null ? new Const(Path) : PTR_NULL, Type});
    }

    public BStr getHTMLBody() throws ComException
    {
        BStr Value = new BStr();
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public void setHTMLBody(BStr Value) throws ComException
    {
        // HTML text follows the same Const and null rule as the other string setters.
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{Value != null ? new Const(Value) : PTR_NULL});
    }

    public void copyTo(Variant Item) throws ComException
    {
        // Item passes as a Variant by value, so the target is handed over in whatever form the
        // Variant holds.
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{Item});
    }

    public Int32 getBodyFormat() throws ComException
    {
        Int32 Value = new Int32();
        // Body format is a raw Int32, read and written through consecutive slots 55 and 56.
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public void setBodyFormat(Int32 Value) throws ComException
    {
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{Value});
    }

    public BStr getRTFBody() throws ComException
    {
        BStr Value = new BStr();
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public void setRTFBody(BStr Value) throws ComException
    {
        // Slot 58 is the last one used here. A new interface member would take slot 59, and the
        // order must match the native interface.
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[]{Value != null ? new Const(Value) : PTR_NULL});
    }

    public com.jniwrapper.win32.com.types.IID getIID()
    {
        // Returns the shared static IID, the same object for every instance.
        return interfaceIid;
    }

    public Object clone()
    {
        // Builds a new wrapper from this one through the protected constructor.
        return new IMessageItemImpl(this);
    }
}
