package com.evnorex.personal.view.menu;

import com.evnorex.board.view.LinkPainter;
import com.evnorex.events.Callback;
import com.evnorex.graph.Connection2;
import com.evnorex.id.Value;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.MainWindow;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class ContextMenuManager implements PopupMenuListener
{
    static final Logger log = LoggerFactory.getLogger(ContextMenuManager.class);

    MainWindow view = null;

    // singleton
    private static ContextMenuManager instance = null;
    private Value target = null;

    private long suppressUntil = 0L;

    private Connection2 currentData = null;

    private ContextMenuManager(MainWindow panel)
    {
        view = panel;
    }

    public static ContextMenuManager getInstance()
    {
        if (instance == null)
        {
            instance = new ContextMenuManager((MainWindow) Launcher.getMainWindow());
        }
        return instance;
    }

    public Connection2 getCurrentData()
    {
        return currentData;
    }

    public void setCurrentData(Connection2 currentData)
    {
        this.currentData = currentData;
    }

    public Value getTarget()
    {
        if ((suppressUntil == -1L) || (suppressUntil > System.currentTimeMillis()))
        {
            return target;
        }
        else
        {
            if (((MainWindow) Launcher.getMainWindow()).getConfig() == null)
            {
                return null;
            }

            return ((MainWindow) Launcher.getMainWindow()).getConfig().getCurrentValue();
        }
    }

    public void setTarget(Value target, boolean global)
    {
        this.target = target;

        if (global)
        {
            suppressUntil = -1L;
        }
        else
        {
            suppressUntil = System.currentTimeMillis() + 100; //ms
        }
    }

    public void showBelow(final Component targetComponent)
    {
        anchor = new Point(0, targetComponent.getHeight());
        JPopupMenu menu = view.dockHost.firstPopup;

        ItemFactory.reset();
        if (! isListening(menu))
        {
            menu.addPopupMenuListener(this);
        }

        menu.show(targetComponent, anchor.x, anchor.y);
        menu.repaint();
    }

    public void showForKeyCode(final short keyCode, final Callback data,
                               final Value target, final Value parent)
    {
        final Component com = view.getMainContainer();
        anchor = new Point(data.getX(), data.getY());
        SwingUtilities.convertPointToScreen(anchor, com);
        SwingUtilities.convertPointFromScreen(anchor, com);


        this.setTarget(target, true);
        this.fallbackTarget = parent;
        LinkPainter linkPainter = null;

        currentData = null;
        if ((linkPainter = data.getLinkPainter()) != null)
        {
            currentData = linkPainter.getContext();
        }

        JPopupMenu menu = null;
        int mode = 0;
        switch (keyCode)
        {
            case 264:
            case 265:
            case 279:
            case 280:
                menu = view.dockHost.secondPopup;
                if (keyCode == 264)
                    mode = 1;
                if (keyCode == 265)
                    mode = 3;
                if (keyCode == 279)
                    mode = 2;
                if (keyCode == 280)
                    mode = 4;
                ItemFactory.build(null, menu, mode,
                        target, data.getNode(), false);
                break;

            case 269:
                menu = view.dockHost.thirdPopup;
                ItemFactory.build(null, menu, target, data.getNode(), true);
                break;

            case 272:
                menu = view.dockHost.fourthPopup;
                ItemFactory.build(menu, currentData);
                break;

            case 273:
                menu = view.dockHost.fifthPopup;
                ItemFactory.clear();
                break;

            case 284:
                menu = view.dockHost.sixthPopup;
                ItemFactory.build(null, menu, data.getNode());
                break;

            default:
                break;
        }

        if (!isListening(menu))
        {
            menu.addPopupMenuListener(this);
        }

        menu.show(com, anchor.x, anchor.y);
        menu.repaint();
    }

    public void showForMouse(final Component com, final MouseEvent e, final Value target)
    {
        // context menu was triggered
        anchor = new Point(e.getX(), e.getY());
        SwingUtilities.convertPointToScreen(anchor, com);
        SwingUtilities.convertPointFromScreen(anchor, view);

        short keyCode = 53;
        if ((e.getModifiers() & InputEvent.CTRL_MASK) != 0)
            keyCode = 63;
        if ((e.getModifiers() & InputEvent.SHIFT_MASK) != 0)
            keyCode = 65;

        this.setTarget(target, true);
        fallbackTarget = null;
        currentData = null;

        JPopupMenu menu = null;
        menu = view.dockHost.secondPopup;
        ItemFactory.build(null, menu, 5, target, keyCode, false);

        if (!isListening(menu))
        {
            menu.addPopupMenuListener(this);
        }

        menu.show(view, anchor.x, anchor.y);
        menu.repaint();
    }

    @Override
    public void popupMenuWillBecomeVisible(PopupMenuEvent e)
    {
        log.info(XorStringDecoder.decode(""));
        view.dockHost.beginBusy();
    }

    @Override
    public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
    {
        suppressUntil = System.currentTimeMillis() + 100; //ms
        log.info(XorStringDecoder.decode(""));
        view.dockHost.endBusy();
        view.updateTarget(null, (short) 57);
    }

    @Override
    public void popupMenuCanceled(PopupMenuEvent e)
    {
        suppressUntil = 0;
    }

    Value fallbackTarget = null;

    Point anchor = null;
    public Point getAnchor()
    {
        if (anchor == null)
        {
            anchor = new Point(
                            (int) view.getMainContainer().getBounds().getCenterX(),
                            (int) view.getMainContainer().getBounds().getCenterY());
        }
        return new Point(anchor);
    }

    private boolean isListening(
                    final JPopupMenu menu)
    {
        PopupMenuListener listeners[];
        if ((listeners = menu.getPopupMenuListeners()) == null)
        {
            return false;
        }

        for (int i = 0; i < listeners.length; i++)
        {
            if (listeners[i] == this)
            {
                return true;
            }
        }

        return false;
    }
}
