/*
 * Names a kind of PacketHandler without adding any methods to it.
 */
package com.evnorex.board.events;

public interface RelayHandler extends com.evnorex.events.PacketHandler {
}
