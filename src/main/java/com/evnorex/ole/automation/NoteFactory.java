/*
 * Produces WorksheetProperties objects for one COM class identified by a static CLSID. createNote
 * builds a NoteObject from that CLSID and the given ClsCtx, then passes it to OleFunctions.oleRun.
 * wrapNote attaches a new NoteObject to an existing IUnknown through queryInterface. The copy
 * constructor and clone delegate to CoClass.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.platform.win32.ole.automation.impl.NoteObject;
import unnamed.XorStringDecoder;

public final class NoteFactory extends CoClass
{
  final public static CLSID clsid;

  public CLSID getCLSID()
  {
    return clsid;
  }

  public NoteFactory(
    NoteFactory notefactory)
  {
    super(notefactory);
  }

  public NoteFactory()
  {
  }

  public static WorksheetProperties createNote(ClsCtx clsctx)
    throws ComException
  {
    NoteObject noteobject;
    OleFunctions.oleRun(noteobject = new NoteObject(clsid, clsctx));
    return noteobject;
  }

  public static WorksheetProperties wrapNote(IUnknown iunknown)
    throws ComException
  {
    NoteObject noteobject = new NoteObject();
    iunknown.queryInterface(noteobject.getIID(), noteobject);
    return noteobject;
  }

  @Override
  public Object clone()
  {
    return new NoteFactory(this);
  }
    

  /**
   * Static initializers run when the class is initialized, before any static method here executes,
   * so clsid is already set even though this block comes last in the class.
   */
  static 
  {
    clsid = CLSID.create(XorStringDecoder.decode(""));
  }

}
