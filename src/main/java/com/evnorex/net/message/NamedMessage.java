package com.evnorex.net.message;

import com.evnorex.id.Value;

public final class NamedMessage implements Message {
    public static final int namedType = 8210;
    public static final long namedId = -1369785835105418788L;

    private Value owner = null;
    private String name = null;

    public Value getOwner() {
        return owner;
    }

    public String getName() {
        return name;
    }

    public void setOwner(Value pOwner, String pName) {
        owner = pOwner;
        name = pName;
    }

}
