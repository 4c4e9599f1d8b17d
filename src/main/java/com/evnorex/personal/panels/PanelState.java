package com.evnorex.personal.panels;

/**
 * Whether the side panels take part in the window's updates.
 */
public final class PanelState {

    private boolean active = true;

    public void setActive(boolean active) {
        this.active = active;
    }
}
