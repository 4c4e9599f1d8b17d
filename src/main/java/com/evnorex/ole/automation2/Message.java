/*
 * Declares an IDispatch-based COM interface with accessors for subject, body, recipients and read
 * state plus the actions save, send, display, discard and forward; each method declares
 * ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.XorStringDecoder;

public interface Message extends IDispatch {
    
    String script = XorStringDecoder.decode("");
    
    OlItemType getSession() throws ComException;
    
    void save() throws ComException;
    
    BStr getSubject() throws ComException;
    
    void setSubject(final BStr pPropertyValue) throws ComException;
    
    VariantBool getSent() throws ComException;
    
    /**
     * Returns another Message wrapper, so calls can be chained; takes a BStr comment and an
     * OlRecipientType value, whose constants are 0, 1 and 2.
     */
    Message forward(final BStr comment, final OlRecipientType recipientType) throws ComException;
    
    /**
     * Takes the sent time as a JNIWrapper COM Date, not a java.util.Date.
     */
    void setSentOn(final Date pPropertyValue) throws ComException;
    
    void setTo(final BStr pPropertyValue) throws ComException;
    
    void setCc(final BStr pPropertyValue) throws ComException;
    
    void setBody(final BStr pPropertyValue) throws ComException;
    
    BStr getBody() throws ComException;
    
    /**
     * Returns an OlRecipientType, the same enumeration that forward takes.
     */
    OlRecipientType getFormat() throws ComException;
    
    IDispatch getParent() throws ComException;
    
    VariantBool isRead() throws ComException;
    
    IApplicationDispatch getRecipients() throws ComException;
    
    BStr getSender() throws ComException;
    
    HtmlElementTypeEnum getAttachments() throws ComException;
    
    void send() throws ComException;
    
    void setRead(final VariantBool pPropertyValue) throws ComException;
    
    void display() throws ComException;
    
    void discard() throws ComException;
    
    ApplicationDispatch5 getFolder() throws ComException;
    
    BStr getEntryId() throws ComException;
    
}
