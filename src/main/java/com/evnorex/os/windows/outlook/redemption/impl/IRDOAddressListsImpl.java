/*
 * Wraps a COM collection of address lists so Java code can count them, step through them and fetch
 * one by index. Each method allocates an empty result (an Int32, an IUnknownImpl or a typed
 * wrapper such as IRDOAddressListImpl). It passes a Pointer to that result as the out-parameter of
 * invokeStandardVirtualMethod and returns it after the call fills it. getFirst, getLast, getNext
 * and getPrevious take no arguments, so any position they move from is not stored in this class.
 */
package com.evnorex.os.windows.outlook.redemption.impl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.os.windows.outlook.redemption.IRDOAddressList;
import com.evnorex.os.windows.outlook.redemption.IRDOAddressLists;
import com.evnorex.os.windows.outlook.redemption.IRDOSession;
import com.evnorex.os.windows.outlook.redemption._IMAPITable;

public class IRDOAddressListsImpl extends IDispatchImpl implements IRDOAddressLists {

	public static final String INTERFACE_IDENTIFIER = "{C8E7C686-F6C5-4023-82F6-F53C9EFAC528}";

	/**
	 * Created once from INTERFACE_IDENTIFIER and shared by every instance through getIID.
	 */
	private static final IID addressListsIid = IID.create(INTERFACE_IDENTIFIER);

	/**
	 * Leaves the wrapper empty until a call fills it through an out-parameter.
	 */
	public IRDOAddressListsImpl() {
		super();
	}

	protected IRDOAddressListsImpl(IUnknownImpl that) throws ComException {
		super(that);
	}

	public IRDOAddressListsImpl(IUnknown that) throws ComException {
		super(that);
	}

	/**
	 * Creates COM object by given CLSID.
	 *
	 * @param clsid Class identifier of the object
	 * @param dwClsContext Class Context parameter (e. g., CLSCTX_SERVER)
	 */
	public IRDOAddressListsImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
		super(clsid, dwClsContext);
	}

	/**
	 * Creates COM object by given CLSID, using given parent object
	 * in aggregation.
	 *
	 * @param clsid          Class identifier of the object.
	 * @param pUnkOuter      Unknown object of the parent
	 * @param dwClsContext   Class Context parameter (e. g., CLSCTX_SERVER)
	 */
	public IRDOAddressListsImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
		super(clsid, pUnkOuter, dwClsContext);
	}

	/**
	 * Indexes 7 to 17 are used here in declaration order, each selecting a distinct method of the
	 * COM object. They cannot be swapped with the indexes in IRDOAddressListImpl, which wraps a
	 * different interface.
	 */
	public Int32 getCount() throws ComException {
		Int32 Value = new Int32();
		Parameter pParameters [] = {
			(Value == null) ? Parameter.PTR_NULL : new Pointer(Value)		};
		invokeStandardVirtualMethod(7, (byte) 2, pParameters);
		return Value;
	}

	/**
	 * Typed only as IUnknown, so the caller gets no interface-specific methods on the result.
	 */
	public IUnknown getRawTable() throws ComException {
		IUnknownImpl Value = new IUnknownImpl();
		Parameter pParameters [] = {
			(Value == null) ? Parameter.PTR_NULL : new Pointer(Value)		};
		invokeStandardVirtualMethod(8, (byte) 2, pParameters);
		return Value;
	}

	public IRDOSession getSession() throws ComException {
		IRDOSessionImpl Value = new IRDOSessionImpl();
		Parameter pParameters [] = {
			(Value == null) ? Parameter.PTR_NULL : new Pointer(Value)		};
		invokeStandardVirtualMethod(9, (byte) 2, pParameters);
		return Value;
	}

	/**
	 * Each navigation call builds a new IRDOAddressListImpl. Two calls that reach the same list
	 * therefore still return different Java objects, and == will not match them.
	 */
	public IRDOAddressList getFirst() throws ComException {
		IRDOAddressListImpl Res = new IRDOAddressListImpl();
		Parameter pParameters [] = {
			(Res == null) ? Parameter.PTR_NULL : new Pointer(Res)		};
		invokeStandardVirtualMethod(10, (byte) 2, pParameters);
		return Res;
	}

	public IRDOAddressList getLast() throws ComException {
		IRDOAddressListImpl Res = new IRDOAddressListImpl();
		Parameter pParameters [] = {
			(Res == null) ? Parameter.PTR_NULL : new Pointer(Res)		};
		invokeStandardVirtualMethod(11, (byte) 2, pParameters);
		return Res;
	}

	public IRDOAddressList getNext() throws ComException {
		IRDOAddressListImpl Res = new IRDOAddressListImpl();
		Parameter pParameters [] = {
			(Res == null) ? Parameter.PTR_NULL : new Pointer(Res)		};
		invokeStandardVirtualMethod(12, (byte) 2, pParameters);
		return Res;
	}

	public IRDOAddressList getPrevious() throws ComException {
		IRDOAddressListImpl Res = new IRDOAddressListImpl();
		Parameter pParameters [] = {
			(Res == null) ? Parameter.PTR_NULL : new Pointer(Res)		};
		invokeStandardVirtualMethod(13, (byte) 2, pParameters);
		return Res;
	}

	/**
	 * Index is a Variant passed as-is, ahead of the out-parameter. item and get_Item build
	 * identical parameter lists and differ only in the index, 14 versus 15.
	 */
	public IRDOAddressList item(Variant Index) throws ComException {
		IRDOAddressListImpl Res = new IRDOAddressListImpl();
		Parameter pParameters [] = {
			Index,			(Res == null) ? Parameter.PTR_NULL : new Pointer(Res)		};
		invokeStandardVirtualMethod(14, (byte) 2, pParameters);
		return Res;
	}

	public IRDOAddressList get_Item(Variant Index) throws ComException {
		IRDOAddressListImpl Res = new IRDOAddressListImpl();
		Parameter pParameters [] = {
			Index,			(Res == null) ? Parameter.PTR_NULL : new Pointer(Res)		};
		invokeStandardVirtualMethod(15, (byte) 2, pParameters);
		return Res;
	}

	/**
	 * The enumerator comes back as a plain IUnknownImpl filled by the call, with no typed wrapper.
	 */
	public IUnknown get_NewEnum() throws ComException {
		IUnknownImpl Value = new IUnknownImpl();
		Parameter pParameters [] = {
			(Value == null) ? Parameter.PTR_NULL : new Pointer(Value)		};
		invokeStandardVirtualMethod(16, (byte) 2, pParameters);
		return Value;
	}

	/**
	 * Fills a typed _IMAPITableImpl, unlike getRawTable, which returns an untyped IUnknown.
	 */
	public _IMAPITable getMAPITable() throws ComException {
		_IMAPITableImpl Value = new _IMAPITableImpl();
		Parameter pParameters [] = {
			(Value == null) ? Parameter.PTR_NULL : new Pointer(Value)		};
		invokeStandardVirtualMethod(17, (byte) 2, pParameters);
		return Value;
	}

	public IID getIID() {
		return addressListsIid;
	}

	/**
	 * Creates a copy of this wrapper.
	 */
	public Object clone() {
		// Builds the copy through the protected IUnknownImpl constructor, passing this instance.
		return new IRDOAddressListsImpl(this);
	}

}
