/*
 * Wraps a COM address-list interface for Java callers. Each getter allocates an empty result
 * object, passes a Pointer to it as the out-parameter of invokeStandardVirtualMethod, and returns
 * that object once the call has filled it. Setters and resolveName pass their inputs first, as a
 * Const or as the value itself, ahead of any out-parameter. The only state kept in this class is
 * the IID shared by all instances; the data lives in the underlying COM object.
 */
package com.evnorex.os.windows.outlook.redemption.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.os.windows.outlook.redemption.IRDOAddressEntries;
import com.evnorex.os.windows.outlook.redemption.IRDOAddressEntry;
import com.evnorex.os.windows.outlook.redemption.IRDOAddressList;
import com.evnorex.os.windows.outlook.redemption.IRDOAddressLists;
import com.evnorex.os.windows.outlook.redemption.IRDOFolder;

public class IRDOAddressListImpl extends _MAPIPropImpl implements IRDOAddressList {

	public static final String INTERFACE_IDENTIFIER = "{EB3836E5-3937-4E85-9FF9-93F7E659052C}";

	/**
	 * Built once from INTERFACE_IDENTIFIER and returned by getIID, so every instance reports the
	 * same interface id without parsing the string again.
	 */
	private static final IID addressListIid = IID.create(INTERFACE_IDENTIFIER);

	/**
	 * Leaves the wrapper empty. The getters in IRDOAddressListsImpl create instances this way and
	 * let an out-parameter fill them.
	 */
	public IRDOAddressListImpl() {
		super();
	}

	/**
	 * Called by clone to build a second wrapper from this one.
	 */
	protected IRDOAddressListImpl(IUnknownImpl that) throws ComException {
		super(that);
	}

	public IRDOAddressListImpl(IUnknown that) throws ComException {
		super(that);
	}

	/**
	 * Creates COM object by given CLSID.
	 *
	 * @param clsid Class identifier of the object
	 * @param dwClsContext Class Context parameter (e. g., CLSCTX_SERVER)
	 */
	public IRDOAddressListImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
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
	public IRDOAddressListImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
		super(clsid, pUnkOuter, dwClsContext);
	}

	/**
	 * The first argument, 16 here, selects which method of the COM object runs. The methods of
	 * this class use 16 to 25 in declaration order, so editing an index silently calls a different
	 * member.
	 */
	public BStr getEntryID() throws ComException {
		BStr Value = new BStr();
		Parameter pParameters [] = {
			(Value == null) ? Parameter.PTR_NULL : new Pointer(Value)		};
		invokeStandardVirtualMethod(16, (byte) 2, pParameters);
		return Value;
	}

	/**
	 * The returned wrapper is usable only after invokeStandardVirtualMethod returns without a
	 * ComException, since that call is what fills it.
	 */
	public IRDOAddressEntries getAddressEntries() throws ComException {
		IRDOAddressEntriesImpl Value = new IRDOAddressEntriesImpl();
		Parameter pParameters [] = {
			(Value == null) ? Parameter.PTR_NULL : new Pointer(Value)		};
		invokeStandardVirtualMethod(17, (byte) 2, pParameters);
		return Value;
	}

	public IRDOAddressLists getAddressLists() throws ComException {
		IRDOAddressListsImpl Value = new IRDOAddressListsImpl();
		Parameter pParameters [] = {
			(Value == null) ? Parameter.PTR_NULL : new Pointer(Value)		};
		invokeStandardVirtualMethod(18, (byte) 2, pParameters);
		return Value;
	}

	public VariantBool getDefault() throws ComException {
		VariantBool Value = new VariantBool();
		Parameter pParameters [] = {
			(Value == null) ? Parameter.PTR_NULL : new Pointer(Value)		};
		invokeStandardVirtualMethod(19, (byte) 2, pParameters);
		return Value;
	}

	/**
	 * Unlike setName, the VariantBool is placed in the array itself rather than wrapped in Const.
	 * There is no null substitution, so a null argument reaches the call unchanged.
	 */
	public void setDefault(VariantBool Value) throws ComException {
		Parameter pParameters [] = {
			Value		};
		invokeStandardVirtualMethod(20, (byte) 2, pParameters);
	}

	public BStr getName() throws ComException {
		BStr Value = new BStr();
		Parameter pParameters [] = {
			(Value == null) ? Parameter.PTR_NULL : new Pointer(Value)		};
		invokeStandardVirtualMethod(21, (byte) 2, pParameters);
		return Value;
	}

	/**
	 * A null name is sent as Parameter.PTR_NULL. Otherwise the string goes in a Const wrapper,
	 * marking it as an input the call does not write back.
	 */
	public void setName(BStr Value) throws ComException {
		Parameter pParameters [] = {
			(Value == null) ? Parameter.PTR_NULL : new Const(Value)		};
		invokeStandardVirtualMethod(22, (byte) 2, pParameters);
	}

	public VariantBool getIsReadOnly() throws ComException {
		VariantBool Value = new VariantBool();
		Parameter pParameters [] = {
			(Value == null) ? Parameter.PTR_NULL : new Pointer(Value)		};
		invokeStandardVirtualMethod(23, (byte) 2, pParameters);
		return Value;
	}

	/**
	 * Name goes first as the input and the resolved entry second as the out-parameter. This order
	 * must match the COM method's signature, so swapping them would pass the string where an entry
	 * pointer is expected.
	 */
	public IRDOAddressEntry resolveName(BStr Name) throws ComException {
		IRDOAddressEntryImpl Res = new IRDOAddressEntryImpl();
		Parameter pParameters [] = {
			(Name == null) ? Parameter.PTR_NULL : new Const(Name),			(Res == null) ? Parameter.PTR_NULL : new Pointer(Res)		};
		invokeStandardVirtualMethod(24, (byte) 2, pParameters);
		return Res;
	}

	public IRDOFolder getContactsFolder() throws ComException {
		IRDOFolderImpl retVal = new IRDOFolderImpl();
		Parameter pParameters [] = {
			(retVal == null) ? Parameter.PTR_NULL : new Pointer(retVal)		};
		invokeStandardVirtualMethod(25, (byte) 2, pParameters);
		return retVal;
	}

	/**
	 * Returns the cached IID instead of creating one per call.
	 */
	public IID getIID() {
		return addressListIid;
	}

	/**
	 * Creates a copy of this wrapper.
	 */
	public Object clone() {
		return new IRDOAddressListImpl(this);
	}

}
