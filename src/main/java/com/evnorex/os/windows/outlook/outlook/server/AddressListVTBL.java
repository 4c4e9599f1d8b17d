/*
 * Builds the virtual method table for a COM server object that exposes the AddressList dispatch
 * interface. After the inherited IDispatch slots it appends the shared Application, Class and
 * Session getters, then the list's own read-only properties. Every entry here is a getter: each
 * takes one Pointer out-parameter at position 0, and the trailing 0 marks it as the result slot.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.os.windows.outlook.outlook.OlAddressListType;
import com.evnorex.os.windows.outlook.outlook.OlObjectClass;
import com.evnorex.os.windows.outlook.outlook.impl.AddressEntriesImpl;
import com.evnorex.os.windows.outlook.outlook.impl.MAPIFolderImpl;
import com.evnorex.os.windows.outlook.outlook.impl._ApplicationImpl;
import com.evnorex.os.windows.outlook.outlook.impl._NameSpaceImpl;
import com.evnorex.os.windows.outlook.outlook.impl._PropertyAccessorImpl;

/**
 * Adds no fields or methods; its only job is the table built in the constructor.
 */
public class AddressListVTBL extends IDispatchVTBL {

	public AddressListVTBL(CoClassMetaInfo classMetaInfo) {
		// Lets IDispatchVTBL lay down its inherited slots from the class metadata before the
		// members below are appended.
		super(classMetaInfo);

		// Entries must stay in this order because clients reach them by slot position. Value kinds
		// follow the declared types: getIndex and getResolutionOrder return an Int32,
		// getIsReadOnly and getIsInitialAddressList return a VariantBool, and object-valued
		// properties such as getContactsFolder return a pointer to the matching implementation
		// type.
		addMembers(new VirtualMethodCallback[] {
				// 00 _Application

				new VirtualMethodCallback(this, "getApplication", new HResult (), new Parameter[] { new Pointer(new _ApplicationImpl()) }, 0),

				// 01 _Object

				new VirtualMethodCallback(this, "getClassProperty", new HResult (), new Parameter[] { new Pointer(new OlObjectClass()) }, 0),

				// 02 _NameSpace

				new VirtualMethodCallback(this, "getSession", new HResult (), new Parameter[] { new Pointer(new _NameSpaceImpl()) }, 0),

				// 03 AddressList

				new VirtualMethodCallback(this, "getParent", new HResult (), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),

				new VirtualMethodCallback(this, "getAddressEntries", new HResult (), new Parameter[] { new Pointer(new AddressEntriesImpl()) }, 0),

				new VirtualMethodCallback(this, "getID", new HResult (), new Parameter[] { new Pointer(new BStr()) }, 0),

				new VirtualMethodCallback(this, "getIndex", new HResult (), new Parameter[] { new Pointer(new Int32()) }, 0),

				new VirtualMethodCallback(this, "getIsReadOnly", new HResult (), new Parameter[] { new Pointer(new VariantBool()) }, 0),

				new VirtualMethodCallback(this, "getName", new HResult (), new Parameter[] { new Pointer(new BStr()) }, 0),

				new VirtualMethodCallback(this, "getContactsFolder", new HResult (), new Parameter[] { new Pointer(new MAPIFolderImpl()) }, 0),

				new VirtualMethodCallback(this, "getAddressListType", new HResult (), new Parameter[] { new Pointer(new OlAddressListType()) }, 0),

				new VirtualMethodCallback(this, "getResolutionOrder", new HResult (), new Parameter[] { new Pointer(new Int32()) }, 0),

				new VirtualMethodCallback(this, "getIsInitialAddressList", new HResult (), new Parameter[] { new Pointer(new VariantBool()) }, 0),

				new VirtualMethodCallback(this, "getPropertyAccessor", new HResult (), new Parameter[] { new Pointer(new _PropertyAccessorImpl()) }, 0),

		});
	}
}
