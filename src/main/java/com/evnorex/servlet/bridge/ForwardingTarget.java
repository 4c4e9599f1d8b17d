/*
 * Contract for a sink that accepts objects and is given a target to forward them to.
 */
package com.evnorex.servlet.bridge;

public interface ForwardingTarget
{
    public void accept(java.lang.Object object);

    public void setTarget(Object obj);
}
