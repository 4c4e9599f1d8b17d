package com.evnorex.personal.backup;

import com.evnorex.id.Value;
import com.evnorex.search.index.CacheEntryInfo;
import com.evnorex.search.index.Document2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/** This class converts one record to a document for the search engine */

final class ValueDocument implements Document2 {

    // Log destination for debugging
    static final Logger LOG = LoggerFactory.getLogger(ValueDocument.class);
    
    // Embedded objects
    protected Value value;
    protected int id;
    protected String text;
    
    // Constructor
    
    public ValueDocument(Value value, int id, String text) {
        this.value = value;
        this.id = id;
        this.text = text;
    }
    
    // Methods to publish to the search engine
    
    @Override
    public String getKey() {
        return Integer.toString(id);
    }
    
    @Override
    public String getCategory() {
        return null;
    }
    
    @Override
    public String getLabel() {
        return XorStringDecoder.decode("");
    }
    
    @Override
    public String getContent() {
        return XorStringDecoder.decode("");
    }
    
    @Override
    public Object getValue() {
        return text;
    }
    
    @Override
    public String[] getFieldNames() {
        String[] list = new String[2];
        list[0] = XorStringDecoder.decode("");
        list[1] = XorStringDecoder.decode("");
        return list;
    }
    
    @Override
    public CacheEntryInfo getField(String name) {
        try {
            if (name == null) {
                return null;
            }

            if (name.equals(XorStringDecoder.decode("")) && value != null) {
                return new CacheEntryInfo(XorStringDecoder.decode(""), value.toString());
            }

            if (!name.equals(XorStringDecoder.decode("")) || text == null) {
                return null;
            }

            return new CacheEntryInfo(XorStringDecoder.decode(""), text);
        }
        catch (Exception e) {
            LOG.error(XorStringDecoder.decode(""), e);
            return null;
        }
    }
}
