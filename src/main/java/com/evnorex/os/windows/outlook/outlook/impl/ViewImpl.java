/*
 * Wraps a COM View dispatch interface so Java code can read and change a view's name, language,
 * filter, lock flag and XML definition, and can apply, copy, reset, save or delete the view or
 * move it to a date. Every member forwards to invokeStandardVirtualMethod with a fixed slot
 * number. Slots start at 7 because a COM dispatch interface puts the three IUnknown and four
 * IDispatch methods in slots 0 to 6. Getters allocate an empty value object, pass it as a Pointer
 * for the native call to fill, and return it. Setters pass their argument wrapped in Const or
 * unwrapped.
 */
package com.evnorex.os.windows.outlook.outlook.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.os.windows.outlook.outlook.OlObjectClass;
import com.evnorex.os.windows.outlook.outlook.OlViewSaveOption;
import com.evnorex.os.windows.outlook.outlook.OlViewType;
import com.evnorex.os.windows.outlook.outlook.View;
import com.evnorex.os.windows.outlook.outlook._Application;
import com.evnorex.os.windows.outlook.outlook._NameSpace;

/**
 * Object wrapper for View object
 */
public class ViewImpl extends IDispatchImpl implements View
{

    /**
     * GUID text of the wrapped interface, parsed once into interfaceId so every instance reports
     * the same IID.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063095-0000-0000-C000-000000000046}";
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);


    /**
     * Creates an unbound wrapper. copy() uses one as the target that the native call fills with
     * the new view.
     */
    public ViewImpl()
    {
    }

    /**
     * Used by clone() to build a wrapper from an existing one.
     */
    protected ViewImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public ViewImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public ViewImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, dwClsContext);
    }

    public ViewImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public _Application getApplication() throws ComException
    {
        _ApplicationImpl Application = new _ApplicationImpl();
        // Slot 7 is the first method after the IDispatch block. The _ApplicationImpl stays empty
        // until the native method writes the result through the Pointer.
        invokeStandardVirtualMethod(7, (byte) 2,
                new Parameter[]{(Application == null) ? PTR_NULL : new Pointer(Application)});
        return Application;
    }

    public OlObjectClass getClassProperty() throws ComException
    {
        OlObjectClass retval = new OlObjectClass();
        invokeStandardVirtualMethod(8, (byte) 2,
                new Parameter[]{(retval == null) ? PTR_NULL : new Pointer(retval)});
        return retval;
    }

    public _NameSpace getSession() throws ComException
    {
        _NameSpaceImpl Session = new _NameSpaceImpl();
        invokeStandardVirtualMethod(9, (byte) 2,
                new Parameter[]{(Session == null) ? PTR_NULL : new Pointer(Session)});
        return Session;
    }

    public IDispatch getParent() throws ComException
    {
        IDispatchImpl Parent = new IDispatchImpl();
        // The parent comes back as a plain IDispatchImpl, so callers must query it for a more
        // specific interface themselves.
        invokeStandardVirtualMethod(10, (byte) 2,
                new Parameter[]{(Parent == null) ? PTR_NULL : new Pointer(Parent)});
        return Parent;
    }

    public void apply() throws ComException
    {
        // Apply, delete, reset and save take no arguments and occupy consecutive slots 11, 13, 14
        // and 15, with copy at 12 between them.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{});
    }

    public View copy(BStr Name, OlViewSaveOption SaveOption) throws ComException
    {
        ViewImpl view = new ViewImpl();
        // Arguments follow the native signature order: the name as an input Const, SaveOption by
        // value, and then the Pointer that receives the copied view. A null Name is sent as
        // PTR_NULL.
        invokeStandardVirtualMethod(12, (byte) 2,
                new Parameter[]{
                        (Name == null) ? PTR_NULL : new Const(Name),
                        SaveOption,
                        (view == null) ? PTR_NULL : new Pointer(view)
                });
        return view;
    }

    public void delete() throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{});
    }

    public void reset() throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{});
    }

    public void save() throws ComException
    {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{});
    }

    public BStr getLanguage() throws ComException
    {
        BStr Language = new BStr();
        // A property's getter and setter take adjacent slots with the getter first, for example 16
        // and 17 for Language or 28 and 29 for Filter. Changing one number without the other
        // breaks the pair.
        invokeStandardVirtualMethod(16, (byte) 2,
                new Parameter[]{(Language == null) ? PTR_NULL : new Pointer(Language)});
        return Language;
    }

    public void setLanguage(BStr Language) throws ComException
    {
        // A null Language is sent as PTR_NULL rather than as a string. setName, setXML and
        // setFilter follow the same rule.
        invokeStandardVirtualMethod(17, (byte) 2,
                new Parameter[]{(Language == null) ? PTR_NULL : new Const(Language)});
    }

    public VariantBool getLockUserChanges() throws ComException
    {
        VariantBool LockUserChanges = new VariantBool();
        invokeStandardVirtualMethod(18, (byte) 2,
                new Parameter[]{(LockUserChanges == null) ? PTR_NULL : new Pointer(LockUserChanges)});
        return LockUserChanges;
    }

    public void setLockUserChanges(VariantBool LockUserChanges) throws ComException
    {
        // The VariantBool goes by value with no null guard, unlike the string setters.
        invokeStandardVirtualMethod(19, (byte) 2,
                new Parameter[]{LockUserChanges});
    }

    public BStr getName() throws ComException
    {
        BStr Name = new BStr();
        invokeStandardVirtualMethod(20, (byte) 2,
                new Parameter[]{(Name == null) ? PTR_NULL : new Pointer(Name)});
        return Name;
    }

    public void setName(BStr Name) throws ComException
    {
        invokeStandardVirtualMethod(21, (byte) 2,
                new Parameter[]{(Name == null) ? PTR_NULL : new Const(Name)});
    }

    public OlViewSaveOption getSaveOption() throws ComException
    {
        OlViewSaveOption SaveOption = new OlViewSaveOption();
        // SaveOption and Standard (slots 22 and 23) are read-only here, so the next setter-capable
        // property, XML, resumes at slot 25 after ViewType at 24.
        invokeStandardVirtualMethod(22, (byte) 2,
                new Parameter[]{(SaveOption == null) ? PTR_NULL : new Pointer(
                        SaveOption)});
        return SaveOption;
    }

    public VariantBool getStandard() throws ComException
    {
        VariantBool Standard = new VariantBool();
        invokeStandardVirtualMethod(23, (byte) 2,
                new Parameter[]{(Standard == null) ? PTR_NULL : new Pointer(Standard)});
        return Standard;
    }

    public OlViewType getViewType() throws ComException
    {
        OlViewType ViewType = new OlViewType();
        invokeStandardVirtualMethod(24, (byte) 2,
                new Parameter[]{(ViewType == null) ? PTR_NULL : new Pointer(
                        ViewType)});
        return ViewType;
    }

    public BStr getXML() throws ComException
    {
        BStr XML = new BStr();
        invokeStandardVirtualMethod(25, (byte) 2,
                new Parameter[]{(XML == null) ? PTR_NULL : new Pointer(XML)});
        return XML;
    }

    public void setXML(BStr XML) throws ComException
    {
        invokeStandardVirtualMethod(26, (byte) 2,
                new Parameter[]{(XML == null) ? PTR_NULL : new Const(XML)});
    }

    public void goToDate(Date Date) throws ComException
    {
        // The Date is passed by value as the only argument of slot 27.
        invokeStandardVirtualMethod(27, (byte) 2,
                new Parameter[]{Date});
    }

    public BStr getFilter() throws ComException
    {
        BStr Filter = new BStr();
        invokeStandardVirtualMethod(28, (byte) 2,
                new Parameter[]{(Filter == null) ? PTR_NULL : new Pointer(Filter)});
        return Filter;
    }

    public void setFilter(BStr Filter) throws ComException
    {
        invokeStandardVirtualMethod(29, (byte) 2,
                new Parameter[]{(Filter == null) ? PTR_NULL : new Const(Filter)});
    }


    public IID getIID()
    {
        // Returns the shared IID parsed from INTERFACE_IDENTIFIER.
        return interfaceId;
    }

    public Object clone()
    {
        // Goes through the protected IUnknownImpl constructor, so the clone is built from this
        // wrapper, not from a class ID.
        return new ViewImpl(this);
    }

}
