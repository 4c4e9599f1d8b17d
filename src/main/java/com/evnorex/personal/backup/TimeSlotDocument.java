package com.evnorex.personal.backup;

import com.evnorex.personal.history2.TimeSlot;
import com.evnorex.personal.util.DateValue;
import com.evnorex.search.index.CacheEntryInfo;
import com.evnorex.search.index.Document2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/** This class converts one record to a document for the search engine */

public final class TimeSlotDocument implements Document2 {

    // Log destination for debugging
    static final Logger LOG = LoggerFactory.getLogger(TimeSlotDocument.class);
    
    // Embedded object
    protected TimeSlot slot;

    // Constructor
    
    public TimeSlotDocument(TimeSlot slot) {
        this.slot = slot;
    }

    // Methods to publish to the search engine

    @Override
    public String getCategory() {
        String text;
        text = slot.getTitle();
        return slot.getPrefix() + XorStringDecoder.decode("") + slot.getLocation() +
        XorStringDecoder.decode("") + text;
    }

    @Override
    public String getKey() {
        return slot.getAccount().toString();
    }
    
    @Override
    public String getContent() {
        return XorStringDecoder.decode("");
    }
    
    @Override
    public String getLabel() {
        return XorStringDecoder.decode("");
    }
    
    @Override
    public Object getValue() {
        return XorStringDecoder.decode("");
    }
    
    @Override
    public String[] getFieldNames() {
        String[] list = new String[3];
        list[0] = XorStringDecoder.decode("");
        list[1] = XorStringDecoder.decode("");
        list[2] = XorStringDecoder.decode("");
        return list;
    }
    
    @Override
    public CacheEntryInfo getField(String name) {
        try {
            if (name == null) {
                return null;
            }
            
            if (name.equals(XorStringDecoder.decode(""))) {
                return (slot.getAssignee() != null ?
                        new CacheEntryInfo(XorStringDecoder.decode(""), slot.getAssignee().toString()) :
                        new CacheEntryInfo(XorStringDecoder.decode(""), XorStringDecoder.decode("")));
            }
            
            if (name.equals(XorStringDecoder.decode(""))) {
                return new CacheEntryInfo(XorStringDecoder.decode(""),
                        (slot.color == -1 ? XorStringDecoder.decode("") : (slot.color == 1 ?
                                 XorStringDecoder.decode("") : XorStringDecoder.decode(""))));
            }
            else if (name.equals(XorStringDecoder.decode(""))) {
                return new CacheEntryInfo(XorStringDecoder.decode(""), new DateValue(slot.getEnd()).toString());
            }
            
            return null;
        }
        catch (Exception e) {
            LOG.error(XorStringDecoder.decode(""), e);
            return null;
        }
    }
}
