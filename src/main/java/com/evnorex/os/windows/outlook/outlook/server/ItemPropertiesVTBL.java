/*
 * Builds the COM virtual function table for a collection of ItemProperty objects on top of the
 * IDispatch table. After the Application, Class, Session and Parent getters, it appends Count,
 * item, _NewEnum, add and remove, in that slot order.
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
import com.evnorex.os.windows.outlook.outlook.OlObjectClass;
import com.evnorex.os.windows.outlook.outlook.OlUserPropertyType;
import com.evnorex.os.windows.outlook.outlook.impl.ItemPropertyImpl;
import com.evnorex.os.windows.outlook.outlook.impl._ApplicationImpl;
import com.evnorex.os.windows.outlook.outlook.impl._NameSpaceImpl;

public class ItemPropertiesVTBL extends IDispatchVTBL
{
  public ItemPropertiesVTBL(CoClassMetaInfo classMetaInfo)
  {
    super(classMetaInfo);
    // _NewEnum writes an IUnknownImpl through its Pointer, as COM collection enumerators do. add
    // takes a BStr, an OlUserPropertyType and two Variants, then writes an ItemPropertyImpl
    // through the Pointer at index 4, hence its trailing 4. remove takes an Int32 by value and
    // writes nothing back, so it uses the shorter constructor.
    addMembers(new VirtualMethodCallback[] { new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] { new Pointer(new _ApplicationImpl()) }, 
      0), new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] { new Pointer(new OlObjectClass()) }, 
      0), new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] { new Pointer(new _NameSpaceImpl()) }, 
      0), new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 
      0), new VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[] { new Pointer(new Int32()) }, 
      0), new VirtualMethodCallback(this, "item", new HResult(), new Parameter[] { new Variant(), new Pointer(new ItemPropertyImpl()) }, 
      1), new VirtualMethodCallback(this, "_NewEnum", new HResult(), new Parameter[] { new Pointer(new IUnknownImpl()) }, 
      0), new VirtualMethodCallback(this, "add", new HResult(), new Parameter[] { 
        new BStr(), new OlUserPropertyType(), new Variant(), new Variant(), new Pointer(new ItemPropertyImpl())
      }, 4), new VirtualMethodCallback(this, "remove", new HResult(), new Parameter[] { new Int32() }) });
  }
}
