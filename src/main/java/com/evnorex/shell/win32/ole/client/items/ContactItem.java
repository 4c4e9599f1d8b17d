/*
 * Wraps a COM interface derived from IDispatch and exposes thirteen read-only string getters. Each
 * getter calls one virtual table slot, numbered from 7 to 19. It allocates a new BStr, passes a
 * pointer to it as the only argument so the native method can fill it in, and then returns it. No
 * state is kept between calls, so the getters may be called in any order.
 */
package com.evnorex.shell.win32.ole.client.items;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class ContactItem extends IDispatchImpl
{
    public ContactItem(IUnknownImpl unknown)
    {
        super(unknown);
    }

    /**
     * Unlike the IUnknownImpl constructor, this one is declared to throw ComException.
     */
    public ContactItem(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        // Builds a new wrapper from this instance through the IUnknownImpl constructor instead of
        // copying fields.
        return new ContactItem(this);
    }

    public BStr getObjectId() throws ComException
    {
        // A fresh BStr is created on every call, so no two results share storage.
        BStr result = new BStr();
        // Slot 7 comes right after IUnknown's three and IDispatch's four standard slots. If the
        // native call fails, a ComException reaches the caller and the BStr is dropped.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getFirstName() throws ComException
    {
        BStr result = new BStr();
        // Slot indices rise by one for each getter in declaration order, so reordering the indices
        // would read the wrong property.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getMiddleName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getLastName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getCompanyName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getJobTitle() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getDepartment() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getBusinessPhone() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getHomePhone() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getMobilePhone() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getFaxNumber() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getWebPage() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getCategories() throws ComException
    {
        BStr result = new BStr();
        // Slot 19 is the thirteenth getter, counting from 7.
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
