package com.evnorex.personal.backup;

import com.evnorex.id.Value;

final class CacheKey {

    protected Value key;
    protected int version;

    public Value getKey() {
        return this.key;
    }

    public int getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object o) {

        if ((o != null) && (o instanceof CacheKey)) {

            final CacheKey k = (CacheKey) o;

            final Value key = k.getKey();
            final int version = k.getVersion();

            if ((this.key != null) && (key != null)) {

                if ((this.key.toString().equals(key.toString())) && (this.version == version)) return true;
            }

            return false;

        } else {
            return false;
        }
    }


    public CacheKey(Value key, int version) {
        this.key = key;
        this.version = version;
    }
}
