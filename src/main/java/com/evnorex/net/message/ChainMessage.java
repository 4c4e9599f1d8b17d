package com.evnorex.net.message;

import com.evnorex.graph.Item;

public final class ChainMessage implements Message {
    public static final int chainType = 8215;
    public static final long chainId = 6074150897040272270L;
    private byte chainFlags;
    private Item previousPage;
    private Item nextPage;

    public Item getPreviousPage() {
        return previousPage;
    }

    public Item getNextPage() {
        return nextPage;
    }

    public void setNextPage(Item pNextPage) {
        nextPage = pNextPage;
    }

    public byte getChainFlags() {
        return chainFlags;
    }

    public void setChainFlags(byte c) {
        chainFlags = c;
    }

    public void setPreviousPage(Item p) {
        previousPage = p;
    }
}
