package com.evnorex.personal.backup;

import com.evnorex.search.index.CacheEntryInfo;
import com.evnorex.search.index.Document2;
import com.evnorex.graph.Item;

import unnamed.XorStringDecoder;

final class TextResource implements Document2 {

    protected String name;
    protected Item source;

    @Override
    public String getContent() {
        return XorStringDecoder.decode("");
    }

    @Override
    public String getCategory() {
        return this.name;
    }

    @Override
    public String getKey() {
        return this.source.getId().toString();
    }

    @Override
    public CacheEntryInfo getField(String key) {
        return null;
    }

    @Override
    public String[] getFieldNames() {
        return null;
    }

    @Override
    public String getLabel() {
        return XorStringDecoder.decode("");
    }

    @Override
    public Object getValue() {
        return null;
    }

    public TextResource(Item item, String name) {
        this.source = item;
        this.name = name;
    }
}
