/*
 * Builds the COM virtual function table for a collection of Conflict objects, for a COM server
 * built on JNIWrapper. The constructor passes the coclass metadata up to the IDispatch table and
 * then appends ten entries. Each entry pairs a method name with an HResult return type and the
 * native parameter layout. Besides the Application, Class, Session and Parent getters, the table
 * covers Count, indexed item lookup, and First, Last, Next and Previous traversal.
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
import com.evnorex.os.windows.outlook.outlook.impl.ConflictImpl;
import com.evnorex.os.windows.outlook.outlook.impl._ApplicationImpl;
import com.evnorex.os.windows.outlook.outlook.impl._NameSpaceImpl;

public class ConflictsVTBL extends IDispatchVTBL
{
  public ConflictsVTBL(CoClassMetaInfo classMetaInfo)
  {
    super(classMetaInfo);

    // Array order sets slot order after the inherited IDispatch entries, so a new entry belongs at
    // its matching interface position. The trailing number is the index of the Pointer
    // out-parameter: item takes a Variant index at 0 and writes a ConflictImpl through the Pointer
    // at 1.
    addMembers(new VirtualMethodCallback[] {
      new VirtualMethodCallback(this, "getApplication", new HResult(),
      new Parameter[] { new Pointer(new _ApplicationImpl()) }, 0),
      new VirtualMethodCallback(this, "getClassProperty", new HResult(),
      new Parameter[] { new Pointer(new OlObjectClass()) }, 0),
      new VirtualMethodCallback(this, "getSession", new HResult(),
      new Parameter[] { new Pointer(new _NameSpaceImpl()) }, 0),
      new VirtualMethodCallback(this, "getParent", new HResult(),
      new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),
      new VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0), 
      new VirtualMethodCallback(this, "item", new HResult(),
      new Parameter[] { new Variant(), new Pointer(new ConflictImpl()) }, 1), 
      new VirtualMethodCallback(this, "getFirst", new HResult(),
      new Parameter[] { new Pointer(new ConflictImpl()) }, 0),
      new VirtualMethodCallback(this, "getLast", new HResult(),
      new Parameter[] { new Pointer(new ConflictImpl()) }, 0),
      new VirtualMethodCallback(this, "getNext", new HResult(),
      new Parameter[] { new Pointer(new ConflictImpl()) }, 0), 
      new VirtualMethodCallback(this, "getPrevious", new HResult(), new Parameter[] { new Pointer(new ConflictImpl()) }, 
      0) });
  }
}
