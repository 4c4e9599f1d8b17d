package com.evnorex.data.store;

import unnamed.XorStringDecoder;

public final class Identifier
{
    public static final String TEXT_1 = XorStringDecoder.decode("");
    public static final String TEXT_2 = XorStringDecoder.decode("");
    public static final String TEXT_3 = XorStringDecoder.decode("");

    private String name = null;
    private String alias = XorStringDecoder.decode("");
    private int kind = 0;

    public Identifier(String name, int kind, String alias)
    {
        this.name = name;
        this.kind = kind;
        this.alias = alias;
    }

    public String getAlias() {
        return this.alias;
    }

    public int getKind() {
        return this.kind;
    }

    public String getName() {
        return this.name;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setName(String name) {
        this.name = name;
    }

    // Kinds 1 and 12 wrap the symbol in the delimiter, doubling any delimiter inside it
    public String quote(String symbol, String delimiter) {
        switch (this.kind) {
        case 1:
        case 12:
            symbol = symbol.replaceAll(delimiter, delimiter + delimiter);

            return delimiter + symbol + delimiter;
        }

        return symbol;
    }
}
