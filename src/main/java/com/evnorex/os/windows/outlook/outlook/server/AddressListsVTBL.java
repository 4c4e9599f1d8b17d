/*
 * Builds the virtual method table for a COM server object that exposes the AddressLists collection
 * interface. After the inherited IDispatch slots and the shared Application, Class and Session
 * getters, it adds Parent, Count and the item lookup, in that order.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.os.windows.outlook.outlook.OlObjectClass;
import com.evnorex.os.windows.outlook.outlook.impl.AddressListImpl;
import com.evnorex.os.windows.outlook.outlook.impl._ApplicationImpl;
import com.evnorex.os.windows.outlook.outlook.impl._NameSpaceImpl;

public class AddressListsVTBL extends IDispatchVTBL {

	public AddressListsVTBL(CoClassMetaInfo classMetaInfo) {
		super(classMetaInfo);

		// The item entry takes a Variant selector by value and returns an AddressListImpl through
		// the Pointer at position 1. That is why its trailing index is 1 rather than 0 as in the
		// plain getters, and swapping the two parameters would break that pairing.
		addMembers(new VirtualMethodCallback[] {
				// 00 _Application

				new VirtualMethodCallback(this, "getApplication", new HResult (), new Parameter[] { new Pointer(new _ApplicationImpl()) }, 0),

				// 01 _Object

				new VirtualMethodCallback(this, "getClassProperty", new HResult (), new Parameter[] { new Pointer(new OlObjectClass()) }, 0),

				// 02 _NameSpace

				new VirtualMethodCallback(this, "getSession", new HResult (), new Parameter[] { new Pointer(new _NameSpaceImpl()) }, 0),

				// 03 _AddressLists

				new VirtualMethodCallback(this, "getParent", new HResult (), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),

				new VirtualMethodCallback(this, "getCount", new HResult (), new Parameter[] { new Pointer(new Int32()) }, 0),

				new VirtualMethodCallback(this, "item", new HResult (), new Parameter[] { new Variant(), new Pointer(new AddressListImpl()) }, 1),

		});
	}
}
