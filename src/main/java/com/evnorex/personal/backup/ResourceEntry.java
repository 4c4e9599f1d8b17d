package com.evnorex.personal.backup;

import com.evnorex.id.Value;
import com.evnorex.search.index.CacheEntryInfo;
import com.evnorex.search.index.Document2;

import unnamed.XorStringDecoder;

import java.io.Reader;
import java.io.StringReader;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

//
// **** ResourceEntry ****
//
// this class exposes stored properties as named fields
// to the search index
//
final class ResourceEntry implements Document2 {
    // logger
    final static Logger log = LoggerFactory.getLogger(ResourceEntry.class); 

    // category string
    protected String source;
    
    // title value
    protected String title;
    
    // label value
    protected String label;
    
    // description value
    protected String description;
    
    // numeric code
    protected int code;
    
    // identifying value
    protected Value data;
    
    // flag field
    protected boolean flagged;
    
    // content reader
    protected Reader reader;
    
    // simple constructor
    public ResourceEntry(final Value value, int code, final String source, final String title, final String label, final String description, boolean flag, Reader reader) {
        this.data = value;
        this.code = code;
        this.source = source;
        this.title = title;
        this.label = label;
        this.description = description;
        this.flagged = flag;
        this.reader = reader;
    }
    
    // provide storage key 
    @Override
    public String getKey() {
        return Integer.toString(this.code);
    }
    
    // return store category
    @Override
    public String getCategory() {
        return this.source;
    }
    
    // return one field by name requested
    @Override
    public CacheEntryInfo getField(String name) {
        CacheEntryInfo e = null;
        if (name != null) {
            try {
                if (name.equals(XorStringDecoder.decode("")) && data != null) {
                    e = new CacheEntryInfo(XorStringDecoder.decode(""), data.toString());
                } else if (name.equals(XorStringDecoder.decode("")) && title != null) {
                    e = new CacheEntryInfo(XorStringDecoder.decode(""), title);
                } else if (name.equals(XorStringDecoder.decode("")) && label != null) {
                    e = new CacheEntryInfo(XorStringDecoder.decode(""), label);
                } else if (name.equals(XorStringDecoder.decode("")) && description != null) {            
                    e = new CacheEntryInfo(XorStringDecoder.decode(""), description);
                } else if (name.equals(XorStringDecoder.decode(""))) {
                    e = new CacheEntryInfo(XorStringDecoder.decode(""), (flagged) ? XorStringDecoder.decode("") : XorStringDecoder.decode(""));
                }
            } catch (Exception ex) {
                log.error(XorStringDecoder.decode(""), ex);
            }
        }
        return e;
    }

    // content text
    @Override
    public String getContent() {
        return XorStringDecoder.decode("");
    }
    
    // names of the fields that are set
    @Override
    public String[] getFieldNames() {
        Vector list = new Vector();
        if (this.data != null) {
            list.add(XorStringDecoder.decode(""));
        }
        if (this.title != null) {
            list.add(XorStringDecoder.decode(""));
        }
        if (this.label != null) {
            list.add(XorStringDecoder.decode(""));
        }
        if (this.description != null) {
            list.add(XorStringDecoder.decode(""));
        }
        list.add(XorStringDecoder.decode(""));
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = (String) list.get(i);
        }
        return names;
    }

    // label text
    @Override
    public String getLabel() {
        return XorStringDecoder.decode("");
    }
    
    // content reader, or a reader over a fixed string when none is set
    @Override
    public Object getValue() {
        if (this.reader != null) {
            return this.reader;
        }
        return new StringReader(XorStringDecoder.decode(""));
    }
}
