/*
 * Places text on the clipboard given to the constructor, wrapped in a TextTransferable, with
 * itself as owner; losing ownership triggers nothing.
 */
package com.evnorex.personal.desktop;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.Transferable;

final class ClipboardWriter implements ClipboardOwner {
    Clipboard clipboard;

    public ClipboardWriter(Clipboard clipboard) {
        super();
        this.clipboard = clipboard;
    }

    public void setText(String string) {
        this.clipboard.setContents(new TextTransferable(string), this);
    }

    @Override
    public void lostOwnership(Clipboard clipboard, Transferable contents) {
    }
}
