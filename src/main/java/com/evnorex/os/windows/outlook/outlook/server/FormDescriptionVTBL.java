/*
 * Builds the COM virtual function table for a form description object on top of the IDispatch
 * table. The constructor passes the coclass metadata up, then appends the Application, Class,
 * Session and Parent getters, a long run of property accessors, and a final publishForm entry.
 * Most properties appear as a getter that writes a BStr or VariantBool through a Pointer, followed
 * directly by a setter that takes the bare value. MessageClass and ScriptText have only a getter.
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
import com.evnorex.os.windows.outlook.outlook.OlFormRegistry;
import com.evnorex.os.windows.outlook.outlook.OlObjectClass;
import com.evnorex.os.windows.outlook.outlook.impl._ApplicationImpl;
import com.evnorex.os.windows.outlook.outlook.impl._NameSpaceImpl;

public class FormDescriptionVTBL extends IDispatchVTBL
{
  /**
   * The metadata goes to the IDispatch table first, so the entries added below take the slots
   * after the inherited ones.
   */
  public FormDescriptionVTBL(CoClassMetaInfo classMetaInfo)
  {
    super(classMetaInfo);
    // Getter entries end in 0 because their only parameter, the Pointer out-value, sits at index
    // 0. Setter entries use the shorter constructor with no such number, since their single
    // parameter is an input. Each entry occupies its own slot, so moving one shifts every later
    // slot, and a get/set pair cannot be split or swapped unless the interface changes the same
    // way. publishForm is last; it takes an OlFormRegistry value and a Variant by value and has no
    // out-parameter, so it also uses the shorter constructor.
    addMembers(new VirtualMethodCallback[] { new VirtualMethodCallback(this, "getApplication", new HResult(), 
      new Parameter[] { new Pointer(new _ApplicationImpl()) }, 0), 
      new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] { new Pointer(new OlObjectClass()) }, 
      0), new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] { new Pointer(new _NameSpaceImpl()) }, 
      0), new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 
      0), new VirtualMethodCallback(this, "getCategory", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 
      0), new VirtualMethodCallback(this, "setCategory", new HResult(), new Parameter[] { new BStr() }), 
      new VirtualMethodCallback(this, "getCategorySub", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 
      0), new VirtualMethodCallback(this, "setCategorySub", new HResult(), new Parameter[] { new BStr() }), 
      new VirtualMethodCallback(this, "getComment", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 
      0), new VirtualMethodCallback(this, "setComment", new HResult(), new Parameter[] { new BStr() }), 
      new VirtualMethodCallback(this, "getContactName", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 
      0), new VirtualMethodCallback(this, "setContactName", new HResult(), new Parameter[] { new BStr() }), 
      new VirtualMethodCallback(this, "getDisplayName", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 
      0), new VirtualMethodCallback(this, "setDisplayName", new HResult(), new Parameter[] { new BStr() }), 
      new VirtualMethodCallback(this, "getHidden", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 
      0), new VirtualMethodCallback(this, "setHidden", new HResult(), new Parameter[] { new VariantBool() }), 
      new VirtualMethodCallback(this, "getIcon", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 
      0), new VirtualMethodCallback(this, "setIcon", new HResult(), new Parameter[] { new BStr() }), 
      new VirtualMethodCallback(this, "getLocked", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 
      0), new VirtualMethodCallback(this, "setLocked", new HResult(), new Parameter[] { new VariantBool() }), 
      new VirtualMethodCallback(this, "getMessageClass", new HResult(), new Parameter[] { new Pointer(
      new BStr()) }, 0), new VirtualMethodCallback(this, "getMiniIcon", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 
      0), new VirtualMethodCallback(this, "setMiniIcon", new HResult(), new Parameter[] { new BStr() }), 
      new VirtualMethodCallback(this, "getName", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 
      0), new VirtualMethodCallback(this, "setName", new HResult(), new Parameter[] { new BStr() }), 
      new VirtualMethodCallback(this, "getNumber", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 
      0), new VirtualMethodCallback(this, "setNumber", new HResult(), new Parameter[] { new BStr() }), 
      new VirtualMethodCallback(this, "getOneOff", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 
      0), new VirtualMethodCallback(this, "setOneOff", new HResult(), new Parameter[] { new VariantBool() }), 
      new VirtualMethodCallback(this, "getPassword", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 
      0), new VirtualMethodCallback(this, "setPassword", new HResult(), new Parameter[] { new BStr() }), 
      new VirtualMethodCallback(this, "getScriptText", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 
      0), new VirtualMethodCallback(this, "getTemplate", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 
      0), new VirtualMethodCallback(this, "setTemplate", new HResult(), new Parameter[] { new BStr() }), 
      new VirtualMethodCallback(this, "getUseWordMail", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 
      0), new VirtualMethodCallback(this, "setUseWordMail", new HResult(), new Parameter[] { 
        new VariantBool()
      }), new VirtualMethodCallback(this, "getVersion", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 
      0), new VirtualMethodCallback(this, "setVersion", new HResult(), new Parameter[] { new BStr() }), 
      new VirtualMethodCallback(this, "publishForm", new HResult(), new Parameter[] { 
        new OlFormRegistry(), new Variant()
      }) });
  }
}
