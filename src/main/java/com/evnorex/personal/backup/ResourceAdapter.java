package com.evnorex.personal.backup;

import com.evnorex.search.index.CacheEntryInfo;
import com.evnorex.search.index.Document2;
import com.evnorex.graph.Item;

import unnamed.XorStringDecoder;

final class ResourceAdapter implements Document2 {

    protected Item source;

    @Override
    public String getContent() {
        return XorStringDecoder.decode("");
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

    public ResourceAdapter(Item source) {
        this.source = source;
    }

    @Override
    public String getCategory() {
        return this.source.getName();
    }

    @Override
    public Object getValue() {
        return null;
    }
}
