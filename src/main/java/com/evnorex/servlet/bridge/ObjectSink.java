/*
 * Single-method receiver for objects forwarded by ForwardingHandler.
 */
package com.evnorex.servlet.bridge;

public interface ObjectSink
{
    public void accept(Object obj);
}
