package com.evnorex.personal.backup;

import com.evnorex.search.index.CacheEntryInfo;
import com.evnorex.search.index.Document2;
import com.evnorex.id.Value;

import unnamed.XorStringDecoder;

final class ResourceLocation implements Document2 {

    protected String label;
    protected Value location;

    @Override
    public String getLabel() {
        return XorStringDecoder.decode("");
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
    public String getContent() {
        return XorStringDecoder.decode("");
    }

    @Override
    public String getCategory() {
        return this.label;
    }

    @Override
    public String getKey() {
        return this.location.toString();
    }

    @Override
    public Object getValue() {
        return null;
    }

    public ResourceLocation(Value loc, String label) {
        this.location = loc;
        this.label = label;
    }
}
