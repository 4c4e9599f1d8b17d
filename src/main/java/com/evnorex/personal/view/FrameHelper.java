package com.evnorex.personal.view;

/**
 * Helps the main window with its frames (kept by the window; nothing is asked of it yet).
 */
public final class FrameHelper {
}
