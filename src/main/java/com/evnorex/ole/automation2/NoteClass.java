/*
 * Binds a static CLSID to a NoteDispatch wrapper taken from the mail implementation package:
 * create builds a new COM object and runs it, fromUnknown rewraps an existing IUnknown, and clone
 * copies through the copy constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.XorStringDecoder;

public final class NoteClass extends CoClass {
    
    public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));
    
    @Override
    public CLSID getCLSID() {
        return clsid;
    }
    
    /**
     * Create an instance of the coclass.
     *
     * @param context {@linkplain ClsCtx Context} of the created object
     */
    public static NoteDispatch create(ClsCtx context) throws ComException {
        // The local variable has the implementation type from another package and is returned as
        // the NoteDispatch result type.
        com.evnorex.integration.ole.automation.mail.impl.NoteDispatch note = 
            new com.evnorex.integration.ole.automation.mail.impl.NoteDispatch(clsid, context);
        OleFunctions.oleRun(note);
        return note;
    }
    
    /**
     * Creates a wrapper that implements a coclass interface but based 
     * on other IUnknown object.
     */
    public static NoteDispatch fromUnknown(IUnknown unknown) throws ComException {
        com.evnorex.integration.ole.automation.mail.impl.NoteDispatch note = 
            new com.evnorex.integration.ole.automation.mail.impl.NoteDispatch();
        // Fills the empty wrapper with the pointer for its own IID; the result is usable only if
        // the given object exposes that interface.
        unknown.queryInterface(note.getIID(), note);
        return note;
    }
    
    @Override
    public Object clone() {
        return new NoteClass(this);
    }
    
    public NoteClass(NoteClass source) {super(source);}
    
    public NoteClass() {}
    
}
