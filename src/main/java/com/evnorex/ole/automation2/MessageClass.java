package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.XorStringDecoder;

public final class MessageClass extends CoClass {
    
    public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));
    
    @Override
    public CLSID getCLSID() {
        return clsid;
    }
    
    @Override
    public Object clone() {
        return new MessageClass(this);
    }

    /**
     * Create an instance of the coclass.
     *
     * @param context {@linkplain ClsCtx Context} of the created object
     */
    public static ShapeDispatch create(ClsCtx context) throws ComException {
        final com.evnorex.ole.automation2.ShapeDispatch shape = 
            new com.evnorex.ole.automation2.impl.ShapeDispatch(clsid, context);
        OleFunctions.oleRun(shape);
        return shape;
    }

    /**
     * Creates a wrapper that implements a coclass interface but based 
     * on other IUnknown object.
     */
    public static ShapeDispatch fromUnknown(IUnknown unknown) throws ComException {
        final com.evnorex.ole.automation2.ShapeDispatch shape = 
            new com.evnorex.ole.automation2.impl.ShapeDispatch();
        unknown.queryInterface(shape.getIID(), shape);
        return shape;
    }
    
    public MessageClass(MessageClass source) {super(source);}
    
    public MessageClass() {}

}
