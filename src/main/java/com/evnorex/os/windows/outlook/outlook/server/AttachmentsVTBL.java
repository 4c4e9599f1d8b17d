/*
 * Builds the virtual method table for a COM server object that exposes the Attachments collection
 * interface. Besides the shared getters and Count, it binds item lookup, add and remove, each
 * routed to the named Java handler with an HResult status.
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
import com.evnorex.os.windows.outlook.outlook.impl.AttachmentImpl;
import com.evnorex.os.windows.outlook.outlook.impl._ApplicationImpl;
import com.evnorex.os.windows.outlook.outlook.impl._NameSpaceImpl;

public class AttachmentsVTBL extends IDispatchVTBL {

	public AttachmentsVTBL(CoClassMetaInfo classMetaInfo) {
		super(classMetaInfo);

		// The trailing index marks which parameter receives the result: item returns its
		// AttachmentImpl through position 1 after one Variant, and add returns through position 4
		// after four Variant inputs. remove takes an Int32 by value and has no result slot. Keep
		// these indexes in step with the parameter arrays, since each index points into its array.
		addMembers(new VirtualMethodCallback[] {
				// 00 _Application

				new VirtualMethodCallback(this, "getApplication", new HResult (), new Parameter[] { new Pointer(new _ApplicationImpl()) }, 0),

				// 01 _Object

				new VirtualMethodCallback(this, "getClassProperty", new HResult (), new Parameter[] { new Pointer(new OlObjectClass()) }, 0),

				// 02 _NameSpace

				new VirtualMethodCallback(this, "getSession", new HResult (), new Parameter[] { new Pointer(new _NameSpaceImpl()) }, 0),

				// 03 Attachments

				new VirtualMethodCallback(this, "getParent", new HResult (), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),

				new VirtualMethodCallback(this, "getCount", new HResult (), new Parameter[] { new Pointer(new Int32()) }, 0),

				new VirtualMethodCallback(this, "item", new HResult (), new Parameter[] { new Variant(), new Pointer(new AttachmentImpl()) }, 1),

				new VirtualMethodCallback(this, "add", new HResult (), new Parameter[] { new Variant(), new Variant(), new Variant(), new Variant(), new Pointer(new AttachmentImpl()) }, 4),

				new VirtualMethodCallback(this, "remove", new HResult (), new Parameter[] { new Int32() }),

		});
	}
}
