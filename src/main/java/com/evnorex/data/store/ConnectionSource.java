/*
 * Contract for lending out a resource and taking it back after use.
 */
package com.evnorex.data.store;

public interface ConnectionSource
{
    Object getResource();

    void releaseResource(Object obj);
}
