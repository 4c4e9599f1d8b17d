package com.evnorex.common.event;

/** Listener role the main window takes on (its pieces name it; nothing calls through it). */
public interface EventListener2 {
}
