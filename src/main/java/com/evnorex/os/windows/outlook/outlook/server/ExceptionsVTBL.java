/*
 * Builds the COM virtual function table for a collection of Exception objects on top of the
 * IDispatch table. After the coclass metadata is passed up, six entries are appended: the
 * Application, Class, Session and Parent getters, Count, and item.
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
import com.evnorex.os.windows.outlook.outlook.impl.ExceptionImpl;
import com.evnorex.os.windows.outlook.outlook.impl._ApplicationImpl;
import com.evnorex.os.windows.outlook.outlook.impl._NameSpaceImpl;

public class ExceptionsVTBL extends IDispatchVTBL
{
  public ExceptionsVTBL(CoClassMetaInfo classMetaInfo)
  {
    super(classMetaInfo);
    // Unlike the Conflicts table, this one has no First, Last, Next or Previous traversal. item
    // takes a Variant index at position 0 and writes an ExceptionImpl through the Pointer at
    // position 1, which is why its trailing number is 1.
    addMembers(new VirtualMethodCallback[] { new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] { new Pointer(new _ApplicationImpl()) }, 
      0), new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] { new Pointer(new OlObjectClass()) }, 
      0), new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] { 
        new Pointer(new _NameSpaceImpl())
      }, 0), new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 
      0), new VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[] { new Pointer(new Int32()) }, 
      0), new VirtualMethodCallback(this, "item", new HResult(), new Parameter[] { new Variant(), new Pointer(new ExceptionImpl()) }, 
      1) });
  }
}
