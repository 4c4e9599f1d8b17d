/*
 * Adds no members of its own to PacketHandler, only a type name in this package.
 */
package com.evnorex.remote;

import com.evnorex.events.PacketHandler;

public interface StoreContract extends PacketHandler
{
}
