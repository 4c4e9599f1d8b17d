package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface Recipient extends IDispatch {
    
    String script = XorStringDecoder.decode("");
    
    BStr getName() throws ComException;
    
    void resolve() throws ComException;
    
    ApplicationDispatch5 getAddressEntry() throws ComException;
    
    HtmlElementTypeEnum getFolder() throws ComException;
    
    IApplicationDispatch getType() throws ComException;
    
    void delete() throws ComException;
    
    IDispatch getObject() throws ComException;
    
}
