/*
 * Decorated top-level frame that carries its registered child windows along when it moves, and
 * toggles the owner's sidebar on left clicks and on activation changes. The componentMoved handler
 * shifts each child by the frame's displacement since the previous move, with lastLocation as the
 * shared reference point. onActiveChanged, fed through DialogHelper's listener list, opens or
 * closes the sidebar depending on the owner's history and on open dialogs, but only while the
 * frame is visible and the active flag is set.
 */
package com.evnorex.personal.view;

import com.evnorex.common.window.DecoratedFrame;
import com.evnorex.common.window.FrameDecorator;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.system.DialogListener;
import com.evnorex.personal.view.dialogs.InstantSearchPopup;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JDialog;

import unnamed.XorStringDecoder;

public final class ChildWindowFrame extends DecoratedFrame implements DialogListener {
    protected ArrayList<Window> childWindows = new ArrayList<Window>();
    protected Point lastLocation = null;
    FrameDecorator.Callback mouseCallback;
    MainWindow owner;

    @Override
    public void paint(Graphics gr) {
        // In native mode the whole area is cleared first, so the superclass paints onto a cleared
        // background.
        if(DialogHelper.isNativeMode()) {
            gr.clearRect(0, 0, getWidth(), getHeight());
        }
        super.paint(gr);
    }

    /**
     * Add a new child window
     *
     * @param window The window to add
     */
    public void addChildWindow(Window window) {
        // The contains check keeps the list free of duplicates, so a window added twice is still
        // shifted only once per frame move.
        if (!childWindows.contains(window)){
            childWindows.add(window);
        }
    }

    public ChildWindowFrame(MainWindow owner) {
        super(null);

        mouseCallback = new FrameDecorator.Callback() {
            @Override
            public void onClick(MouseEvent e) {
                // Only the primary button toggles the sidebar; right and middle clicks on the
                // decoration have no effect.
                if (e.getButton() == MouseEvent.BUTTON1) {
                    ChildWindowFrame.this.owner.toggleSidebar();
                }
            }
        };

        super.setCallback(mouseCallback);
        this.owner = owner;

        // Adjust child windows when moving one
        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentMoved(ComponentEvent e) {
                // The first move only records the location, since there is no earlier point to
                // measure from. Example: a frame moving from (100,50) to (130,40) shifts each
                // child by (+30,-10).
                if (lastLocation != null) {
                    Point newLocation = getBounds().getLocation();

                    Iterator iter = childWindows.iterator();
                    while (iter.hasNext()) {
                        Window window = (Window) iter.next();
                        Rectangle bound = window.getBounds();
                        bound.x += newLocation.x-lastLocation.x;
                        bound.y += newLocation.y-lastLocation.y;
                        window.setBounds(bound);
                    }
                }
                // Updated after every move, including the first, so the next displacement is
                // measured from this point.
                lastLocation = getBounds().getLocation();
            }
        });
        Image icon = new ImageIcon(Launcher.getResourceDir() + XorStringDecoder.decode("")).getImage();
        setIconImage(icon);
        // Registering here is what makes onActiveChanged receive activation changes.
        DialogHelper.addListener(this);

    }

    @Override
    public void setBounds(Rectangle bounds) {
        super.setBounds(bounds);
    }

    /**
     * Read by onActiveChanged; while it is false, activation changes are ignored.
     */
    private boolean active = false;

    /**
     * @return Whether there are owned windows which are dialogs.
     */
    public boolean hasOpenDialog() {
        // A visible instant-search popup counts as an open dialog before any owned windows are
        // checked.
        if (InstantSearchPopup.isPopupVisible()) {
            return true;
        }

        // Check for dialogs
        Window[] windows = getOwnedWindows();
        // Only visible owned JDialogs count; hidden dialogs and other kinds of owned window are
        // ignored.
        for (int i = 0; i < windows.length; i++) {
            if (windows[i].isVisible() && windows[i] instanceof JDialog) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onActiveChanged(boolean isActive) {
        if (!isVisible() || !active) {
            return;
        }

        // On activation the sidebar is toggled when the owner has no history; on deactivation it
        // is toggled only when history exists and no dialog is open, so an open dialog leaves the
        // sidebar as it is.
        if (isActive) {
            if (owner.hasNoHistory()) {
                owner.toggleSidebar();
            }
        } else if (!hasOpenDialog() && !owner.hasNoHistory()) {
            owner.toggleSidebar();
        }
    }

    /**
     * Called to remove a child window from the list of maintained windows
     *
     * @param window Window to remove
     */
    public void removeChildWindow(Window window) {
        // Removing a window that is not in the list leaves the list unchanged.
        childWindows.remove(window);
    }
}
