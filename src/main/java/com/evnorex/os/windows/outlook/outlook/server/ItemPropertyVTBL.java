/*
 * Builds the COM virtual function table for a single ItemProperty object on top of the IDispatch
 * table. After the Application, Class, Session and Parent getters come property accessors.
 * Formula, ValidationFormula, ValidationText and Value each have a getter and a setter, while
 * Name, Type and IsUserProperty are read-only. A parameterless delete entry sits between Value and
 * IsUserProperty.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.os.windows.outlook.outlook.OlObjectClass;
import com.evnorex.os.windows.outlook.outlook.OlUserPropertyType;
import com.evnorex.os.windows.outlook.outlook.impl._ApplicationImpl;
import com.evnorex.os.windows.outlook.outlook.impl._NameSpaceImpl;

public class ItemPropertyVTBL extends IDispatchVTBL
{
  public ItemPropertyVTBL(CoClassMetaInfo classMetaInfo)
  {
    super(classMetaInfo);
    // Value travels as a Variant in both directions, whereas the formula and text properties use
    // BStr and Type uses OlUserPropertyType. delete passes an empty Parameter array and no
    // trailing number because it has nothing to write back. getIsUserProperty comes after delete,
    // so inserting anything before it shifts its slot.
    addMembers(new VirtualMethodCallback[] { new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] { new Pointer(new _ApplicationImpl()) }, 
      0), new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] { new Pointer(new OlObjectClass()) }, 
      0), new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] { new Pointer(new _NameSpaceImpl()) }, 
      0), new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 
      0), new VirtualMethodCallback(this, "getFormula", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 
      0), new VirtualMethodCallback(this, "setFormula", new HResult(), new Parameter[] { new BStr() }), 
      new VirtualMethodCallback(this, "getName", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 
      0), new VirtualMethodCallback(this, "getType", new HResult(), new Parameter[] { new Pointer(new OlUserPropertyType()) }, 
      0), new VirtualMethodCallback(this, "getValidationFormula", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 
      0), new VirtualMethodCallback(this, "setValidationFormula", new HResult(), new Parameter[] { new BStr() }), 
      new VirtualMethodCallback(this, "getValidationText", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 
      0), new VirtualMethodCallback(this, "setValidationText", new HResult(), new Parameter[] { new BStr() }), 
      new VirtualMethodCallback(this, "getValue", new HResult(), new Parameter[] { new Pointer(new Variant()) }, 
      0), new VirtualMethodCallback(this, "setValue", new HResult(), new Parameter[] { new Variant() }), 
      new VirtualMethodCallback(this, "delete", new HResult(), new Parameter[0]), 
      new VirtualMethodCallback(this, "getIsUserProperty", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 
      0) });
  }
}
