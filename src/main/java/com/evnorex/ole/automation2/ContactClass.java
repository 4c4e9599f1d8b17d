package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.XorStringDecoder;

public final class ContactClass extends CoClass {
    
    public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));
    
    @Override
    public CLSID getCLSID() {
        return clsid;
    }
    
    @Override
    public Object clone() {
        return new ContactClass(this);
    }
    
    /**
     * Create an instance of the coclass.
     *
     * @param context {@linkplain ClsCtx Context} of the created object
     */
    public static TextDispatch create(ClsCtx context) throws ComException {
        final com.evnorex.ole.automation2.TextDispatch text = new com.evnorex.ole.automation2.impl.TextDispatch(clsid, context);
        OleFunctions.oleRun(text);
        return text;
    }

    /**
     * Creates a wrapper that implements a coclass interface but based 
     * on other IUnknown object.
     */
    public static TextDispatch fromUnknown(IUnknown unknown) throws ComException {
        final com.evnorex.ole.automation2.TextDispatch text = new com.evnorex.ole.automation2.impl.TextDispatch();
        unknown.queryInterface(text.getIID(), text);
        return text;
    }
    
    public ContactClass(ContactClass source) {super(source);}
    
    public ContactClass() {
        super();
    }

}
