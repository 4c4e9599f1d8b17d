/*
 * Binds one CLSID to the Conversation wrapper: create makes a new COM object and puts it into the
 * running state before returning it, while fromUnknown rewraps an object the caller already holds
 * by querying it for the wrapper's IID.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.XorStringDecoder;

public final class ApplicationClass5 extends CoClass {
    
    /**
     * Built once when the class initializes; an exception from decoding or CLSID.create surfaces
     * as ExceptionInInitializerError the first time the class is used.
     */
    public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));
    
    @Override
    public CLSID getCLSID() {
        return clsid;
    }
    
    public static Conversation create(final ClsCtx context) throws ComException {
        final com.evnorex.ole.automation2.Conversation conversation = 
            new com.evnorex.ole.automation2.impl.Conversation(clsid, context);
        OleFunctions.oleRun(conversation);
        return conversation;
    }
    
    public static Conversation fromUnknown(final IUnknown unknown) throws ComException {
        final com.evnorex.ole.automation2.Conversation conversation = 
            new com.evnorex.ole.automation2.impl.Conversation();
        unknown.queryInterface(conversation.getIID(), conversation);
        return conversation;
    }
    
    @Override
    public Object clone() {
        return new ApplicationClass5(this);
    }
    
    public ApplicationClass5(ApplicationClass5 source) {super(source);}
    
    public ApplicationClass5() {}
    
}
