/*
 * Builds the virtual method table for a COM server object that exposes the AddressEntry dispatch
 * interface, binding each slot to a named Java handler through a VirtualMethodCallback. The
 * constructor hands the class metadata to IDispatchVTBL, then appends the interface's own slots in
 * a fixed order after the inherited ones. Every callback returns an HResult. Getters pass a
 * Pointer out-parameter whose position is given by the trailing index, while setters and actions
 * such as delete, details and update take their arguments by value and have no index.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.os.windows.outlook.outlook.OlAddressEntryUserType;
import com.evnorex.os.windows.outlook.outlook.OlDisplayType;
import com.evnorex.os.windows.outlook.outlook.OlObjectClass;
import com.evnorex.os.windows.outlook.outlook.impl.AddressEntriesImpl;
import com.evnorex.os.windows.outlook.outlook.impl.AddressEntryImpl;
import com.evnorex.os.windows.outlook.outlook.impl._ApplicationImpl;
import com.evnorex.os.windows.outlook.outlook.impl._ContactItemImpl;
import com.evnorex.os.windows.outlook.outlook.impl._ExchangeDistributionListImpl;
import com.evnorex.os.windows.outlook.outlook.impl._ExchangeUserImpl;
import com.evnorex.os.windows.outlook.outlook.impl._NameSpaceImpl;
import com.evnorex.os.windows.outlook.outlook.impl._PropertyAccessorImpl;

/**
 * Holds no state of its own; all of its behaviour comes from the callbacks registered in the
 * constructor and from IDispatchVTBL.
 */
public class AddressEntryVTBL extends IDispatchVTBL {

	/**
	 * Builds the whole table during construction, so the table is complete before any client call
	 * can reach it.
	 */
	public AddressEntryVTBL(CoClassMetaInfo classMetaInfo) {
		// IDispatchVTBL sets up the inherited IDispatch slots from the metadata, so the members
		// added below land after them.
		super(classMetaInfo);

		// Slot order here is the vtable layout a client calls by position, so moving, adding or
		// dropping an entry shifts every later slot and sends calls to the wrong handler. Each
		// Parameter instance only describes a native type for marshaling. For example, getFreeBusy
		// lists a Date, an Int32, a Variant and a Pointer to a BStr, and its trailing 3 points at
		// that Pointer, the fourth parameter, as the result slot.
		addMembers(new VirtualMethodCallback[] {
				// 00 _Application

				new VirtualMethodCallback(this, "getApplication", new HResult (), new Parameter[] { new Pointer(new _ApplicationImpl()) }, 0),

				// 01 _Object

				new VirtualMethodCallback(this, "getClassProperty", new HResult (), new Parameter[] { new Pointer(new OlObjectClass()) }, 0),

				// 02 _NameSpace

				new VirtualMethodCallback(this, "getSession", new HResult (), new Parameter[] { new Pointer(new _NameSpaceImpl()) }, 0),

				// 03 AddressEntry

				new VirtualMethodCallback(this, "getParent", new HResult (), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),

				new VirtualMethodCallback(this, "getAddress", new HResult (), new Parameter[] { new Pointer(new BStr()) }, 0),

				new VirtualMethodCallback(this, "setAddress", new HResult (), new Parameter[] { new BStr() }),

				new VirtualMethodCallback(this, "getDisplayType", new HResult (), new Parameter[] { new Pointer(new OlDisplayType()) }, 0),

				new VirtualMethodCallback(this, "getID", new HResult (), new Parameter[] { new Pointer(new BStr()) }, 0),

				new VirtualMethodCallback(this, "getManager", new HResult (), new Parameter[] { new Pointer(new AddressEntryImpl()) }, 0),

				new VirtualMethodCallback(this, "getMAPIOBJECT", new HResult (), new Parameter[] { new Pointer(new IUnknownImpl()) }, 0),

				new VirtualMethodCallback(this, "setMAPIOBJECT", new HResult (), new Parameter[] { new IUnknownImpl() }),

				new VirtualMethodCallback(this, "getMembers", new HResult (), new Parameter[] { new Pointer(new AddressEntriesImpl()) }, 0),

				new VirtualMethodCallback(this, "getName", new HResult (), new Parameter[] { new Pointer(new BStr()) }, 0),

				new VirtualMethodCallback(this, "setName", new HResult (), new Parameter[] { new BStr() }),

				new VirtualMethodCallback(this, "getType", new HResult (), new Parameter[] { new Pointer(new BStr()) }, 0),

				new VirtualMethodCallback(this, "setType", new HResult (), new Parameter[] { new BStr() }),

				new VirtualMethodCallback(this, "delete", new HResult (), new Parameter[] { }),

				new VirtualMethodCallback(this, "details", new HResult (), new Parameter[] { new Variant() }),

				new VirtualMethodCallback(this, "getFreeBusy", new HResult (), new Parameter[] {
						new Date(),  new Int32(),  new Variant(),  new Pointer(new BStr())
				}, 3),

				new VirtualMethodCallback(this, "update", new HResult (), new Parameter[] { new Variant(), new Variant() }),

				new VirtualMethodCallback(this, "updateFreeBusy", new HResult (), new Parameter[] { }),

				new VirtualMethodCallback(this, "getContact", new HResult (), new Parameter[] { new Pointer(new _ContactItemImpl()) }, 0),

				new VirtualMethodCallback(this, "getExchangeUser", new HResult (), new Parameter[] { new Pointer(new _ExchangeUserImpl()) }, 0),

				new VirtualMethodCallback(this, "getAddressEntryUserType", new HResult (), new Parameter[] { new Pointer(new OlAddressEntryUserType()) }, 0),

				new VirtualMethodCallback(this, "getExchangeDistributionList", new HResult (), new Parameter[] { new Pointer(new _ExchangeDistributionListImpl()) }, 0),

				new VirtualMethodCallback(this, "getPropertyAccessor", new HResult (), new Parameter[] { new Pointer(new _PropertyAccessorImpl()) }, 0),

		});
	}
}
