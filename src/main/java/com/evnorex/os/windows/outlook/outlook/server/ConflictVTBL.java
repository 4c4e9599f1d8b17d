/*
 * Builds the virtual method table for a COM server object that exposes the Conflict dispatch
 * interface. It appends the shared Application, Class and Session getters, then four read-only
 * Conflict properties, each returning through a Pointer at position 0.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.os.windows.outlook.outlook.OlObjectClass;
import com.evnorex.os.windows.outlook.outlook.impl._ApplicationImpl;
import com.evnorex.os.windows.outlook.outlook.impl._NameSpaceImpl;

public class ConflictVTBL extends IDispatchVTBL {

	public ConflictVTBL(CoClassMetaInfo classMetaInfo) {
		super(classMetaInfo);

		// getItem returns a generic IDispatchImpl rather than a specific item type, and getType
		// reuses the OlObjectClass type that getClassProperty returns, so both report an object
		// class value. The order must match the interface layout because calls arrive by slot.
		addMembers(new VirtualMethodCallback[] {
				// 00 _Application

				new VirtualMethodCallback(this, "getApplication", new HResult (), new Parameter[] { new Pointer(new _ApplicationImpl()) }, 0),

				// 01 _Object

				new VirtualMethodCallback(this, "getClassProperty", new HResult (), new Parameter[] { new Pointer(new OlObjectClass()) }, 0),

				// 02 _NameSpace

				new VirtualMethodCallback(this, "getSession", new HResult (), new Parameter[] { new Pointer(new _NameSpaceImpl()) }, 0),

				// 03 Conflict

				new VirtualMethodCallback(this, "getParent", new HResult (), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),

				new VirtualMethodCallback(this, "getItem", new HResult (), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),

				new VirtualMethodCallback(this, "getName", new HResult (), new Parameter[] { new Pointer(new BStr()) }, 0),

				new VirtualMethodCallback(this, "getType", new HResult (), new Parameter[] { new Pointer(new OlObjectClass()) }, 0),
		});
	}
}
