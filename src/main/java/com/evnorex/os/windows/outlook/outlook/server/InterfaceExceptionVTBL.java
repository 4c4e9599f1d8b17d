/*
 * Builds the COM virtual function table for a single Exception object on top of the IDispatch
 * table. After the coclass metadata is passed up, eight read-only entries follow: the Application,
 * Class, Session and Parent getters, then AppointmentItem, Deleted, OriginalDate and
 * ItemProperties.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.os.windows.outlook.outlook.OlObjectClass;
import com.evnorex.os.windows.outlook.outlook.impl.ItemPropertiesImpl;
import com.evnorex.os.windows.outlook.outlook.impl._ApplicationImpl;
import com.evnorex.os.windows.outlook.outlook.impl._AppointmentItemImpl;
import com.evnorex.os.windows.outlook.outlook.impl._NameSpaceImpl;

public class InterfaceExceptionVTBL extends IDispatchVTBL
{
  public InterfaceExceptionVTBL(CoClassMetaInfo classMetaInfo)
  {
    super(classMetaInfo);
    // Every entry here is a getter whose one parameter is a Pointer out-value at index 0, so each
    // ends in 0 and none has a setter partner. The Date written by getOriginalDate is JNIWrapper's
    // COM date type, not java.util.Date, and Deleted comes back as a VariantBool.
    addMembers(new VirtualMethodCallback[] { new VirtualMethodCallback(this, "getApplication", new HResult(), 
      new Parameter[] { new Pointer(new _ApplicationImpl()) }, 0), 
      new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] { new Pointer(new OlObjectClass()) }, 
      0), new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] { new Pointer(new _NameSpaceImpl()) }, 
      0), new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 
      0), new VirtualMethodCallback(this, "getAppointmentItem", new HResult(), 
      new Parameter[] { new Pointer(new _AppointmentItemImpl()) }, 0), new VirtualMethodCallback(this, "getDeleted", new HResult(), 
      new Parameter[] { new Pointer(new VariantBool()) }, 0), new VirtualMethodCallback(this, "getOriginalDate", new HResult(), 
      new Parameter[] { new Pointer(new Date()) }, 0), new VirtualMethodCallback(this, "getItemProperties", new HResult(), 
      new Parameter[] { new Pointer(new ItemPropertiesImpl()) }, 0) });
  }
}
