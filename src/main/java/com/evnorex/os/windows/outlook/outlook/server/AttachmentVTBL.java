/*
 * Builds the virtual method table for a COM server object that exposes the Attachment dispatch
 * interface. The constructor passes the class metadata to IDispatchVTBL and appends the shared
 * Application, Class and Session getters, followed by the attachment's own members. Getters return
 * through a Pointer at position 0, while setDisplayName, setPosition, delete and saveAsFile take
 * their arguments by value and name no result slot. OlAttachmentType comes from a different
 * package than the other Ol types, so its import has to stay as written.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.os.windows.outlook.outlook.OlAttachmentBlockLevel;
import com.evnorex.ole.automation2.OlAttachmentType;
import com.evnorex.os.windows.outlook.outlook.OlObjectClass;
import com.evnorex.os.windows.outlook.outlook.impl._ApplicationImpl;
import com.evnorex.os.windows.outlook.outlook.impl._NameSpaceImpl;
import com.evnorex.os.windows.outlook.outlook.impl._PropertyAccessorImpl;

/**
 * Carries no state; everything it does is set up by the constructor.
 */
public class AttachmentVTBL extends IDispatchVTBL {

	public AttachmentVTBL(CoClassMetaInfo classMetaInfo) {
		// The inherited IDispatch slots are laid down here first, so the attachment members below
		// follow them in the table.
		super(classMetaInfo);

		// Clients call these entries by slot position, so the sequence must match the interface
		// layout exactly, including getSize and getBlockLevel at the end. Position, Index and Size
		// travel as Int32 values, while DisplayName, FileName and PathName use BStr. getMAPIOBJECT
		// hands back a raw IUnknownImpl rather than a dispatch type.
		addMembers(new VirtualMethodCallback[] {
				// 00 _Application

                new VirtualMethodCallback(this, "getApplication", new HResult (), new Parameter[] { new Pointer(new _ApplicationImpl()) }, 0),

                // 01 _Object

                new VirtualMethodCallback(this, "getClassProperty", new HResult (), new Parameter[] { new Pointer(new OlObjectClass()) }, 0),

                // 02 _NameSpace

                new VirtualMethodCallback(this, "getSession", new HResult (), new Parameter[] { new Pointer(new _NameSpaceImpl()) }, 0),

                // 03 Attachment

                new VirtualMethodCallback(this, "getParent", new HResult (), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),

                new VirtualMethodCallback(this, "getDisplayName", new HResult (), new Parameter[] { new Pointer(new BStr()) }, 0),

                new VirtualMethodCallback(this, "setDisplayName", new HResult (), new Parameter[] { new BStr() }),

                new VirtualMethodCallback(this, "getFileName", new HResult (), new Parameter[] { new Pointer(new BStr()) }, 0),

                new VirtualMethodCallback(this, "getIndex", new HResult (), new Parameter[] { new Pointer(new Int32()) }, 0),

                new VirtualMethodCallback(this, "getMAPIOBJECT", new HResult (), new Parameter[] { new Pointer(new IUnknownImpl()) }, 0),

                new VirtualMethodCallback(this, "getPathName", new HResult (), new Parameter[] { new Pointer(new BStr()) }, 0),

                new VirtualMethodCallback(this, "getPosition", new HResult (), new Parameter[] { new Pointer(new Int32()) }, 0),

                new VirtualMethodCallback(this, "setPosition", new HResult (), new Parameter[] { new Int32() }),

                new VirtualMethodCallback(this, "getType", new HResult (), new Parameter[] { new Pointer(new OlAttachmentType()) }, 0),

                new VirtualMethodCallback(this, "delete", new HResult (), new Parameter[] { }),

                new VirtualMethodCallback(this, "saveAsFile", new HResult (), new Parameter[] { new BStr() }),

                new VirtualMethodCallback(this, "getPropertyAccessor", new HResult (), new Parameter[] { new Pointer(new _PropertyAccessorImpl()) }, 0),

                new VirtualMethodCallback(this, "getSize", new HResult (), new Parameter[] { new Pointer(new Int32()) }, 0),

                new VirtualMethodCallback(this, "getBlockLevel", new HResult (), new Parameter[] { new Pointer(new OlAttachmentBlockLevel()) }, 0),
		});
	}
}
