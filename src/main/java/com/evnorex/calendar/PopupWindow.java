/*
 * Shows a CalendarPanel in an owned JWindow at given screen bounds and hides it on many triggers:
 * a date selection, Enter or Escape, deactivation, focus loss, a window state change, or a mouse
 * press anywhere in the owner. The constructor installs one shared mouse listener on the owner and
 * every descendant that exists at that moment; that listener hides the popup and removes itself
 * from the same tree. Hiding by the other triggers leaves those listeners installed. The popup
 * also registers itself as a listener on its content so picking a date closes it.
 */
package com.evnorex.calendar;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowListener;
import java.awt.event.WindowStateListener;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JWindow;

import unnamed.XorStringDecoder;

/**
 * A popup window showing a calendar panel, hidden when it loses focus or
 * the owner is clicked.
 */
public class PopupWindow extends JWindow implements CalendarEventListener, FocusListener,
        WindowFocusListener, WindowStateListener, WindowListener, KeyListener
{
    private CalendarPanel content;

    /**
     * One shared instance, so removeListeners can find and remove it from each component by
     * identity; owner is read when a press happens, not when the listener is made.
     */
    private MouseListener outsideClickListener = new MouseAdapter()
    {
        public void mousePressed(MouseEvent e)
        {
            setVisible(false);
            removeListeners(owner);
        }
    };
    
    public CalendarPanel getContent()
    {
        return content;
    }

    /**
     * External listeners receive content callbacks alongside this popup, which registered itself
     * in the constructor.
     */
    public void setListener(CalendarEventListener calendar)
    {
        content.addListener(calendar);
    }

    public void windowClosed(WindowEvent e)
    {
    }

    @Override
    public void onDateSelected(GregorianCalendar sel)
    {
        // Closes once a date is picked in the content.
        setVisible(false);
    }

    /**
     * Closes the popup when the user presses <code>Enter</code> or
     * <code>Escape</code>.
     */
    public void keyPressed(KeyEvent e)
    {
        // Keys other than Enter and Escape leave the popup open.
        switch (e.getKeyCode())
        {
            case (KeyEvent.VK_ENTER) :
                System.out.println(XorStringDecoder.decode(""));
                setVisible(false);
                break;
            case (KeyEvent.VK_ESCAPE) :
                setVisible(false);
                System.out.println(XorStringDecoder.decode(""));
                setVisible(false);
                break;
        }
    }

    public void windowActivated(WindowEvent e)
    {

    }

    @Override
    public void onEventDrag(CalendarEvent event, MouseEvent e)
    {
    }

    @Override
    public void onEventSelected(CalendarEvent event)
    {
    }

    public void windowDeactivated(WindowEvent e)
    {
        this.setVisible(false);
    }

    @Override
    public void onMouseOver(MouseEvent e, List events)
    {
    }

    /**
     * Walks the component tree depth first, removing the listener from c and then from every child
     * of each container.
     */
    public void removeListeners(Component c)
    {
        c.removeMouseListener(this.outsideClickListener);
        if (c instanceof Container)
        {
            Component[] children = ((Container)c).getComponents();
            for (int i = 0; i < children.length; i++)
            {
                removeListeners(children[i]);
            }
        }
    }

    public void focusLost(FocusEvent e)
    {
        // Stay open when focus moves to a component two levels inside the
        // content pane.
        Component opposite = e.getOppositeComponent();
        
        // The checks are ordered so each getParent call is made only on a non-null component;
        // focus moving to nothing or outside that two-level nesting hides the popup.
        if (opposite == null || opposite.getParent() == null || opposite.getParent().getParent() == null ||
            !opposite.getParent().getParent().equals(getContentPane()))
        {
            setVisible(false);
        }
    }

    public void windowStateChanged(WindowEvent e)
    {
        this.setVisible(false);
    }

    public void keyTyped(KeyEvent e)
    {
    }

    public void keyReleased(KeyEvent e)
    {
    }

    public void windowLostFocus(WindowEvent e)
    {
        this.setVisible(false);
    }

    public void windowOpened(WindowEvent e)
    {
    }

    public void windowIconified(WindowEvent e)
    {
    }

    public void windowDeiconified(WindowEvent e)
    {
    }

    public void windowClosing(WindowEvent e)
    {
    }

    public void focusGained(FocusEvent e)
    {
    }

    public void windowGainedFocus(WindowEvent e)
    {
    }

    /**
     * Must be set before a press reaches outsideClickListener, since that listener removes itself
     * starting from this window.
     */
    Window owner = null;
    /**
     * Covers only components present at call time; children added later never get the
     * outside-click listener.
     */
    public void installListeners(Component c)
    {
        c.addMouseListener(this.outsideClickListener);
        if (c instanceof Container)
        {
            Component[] children = ((Container)c).getComponents();
            for (int i = 0; i < children.length; i++)
            {
                installListeners(children[i]);
            }
        }
    }

    public PopupWindow(Window owner, Point pt, int width, int height)
    {
        // Passing owner makes the popup an owned window of it.
        super(owner);
        this.getContentPane().setLayout(new BorderLayout());
        this.content = new CalendarPanel();
        this.content.setYear(2);
        this.getContentPane().add(content, XorStringDecoder.decode(""));
        this.addFocusListener(this);
        this.addWindowStateListener(this);
        this.addWindowFocusListener(this);
        this.addWindowListener(this);
        // Key events on the popup reach both the content panel and this window's Enter and Escape
        // handling.
        this.addKeyListener(content);
        this.addKeyListener(this);
        // Made focusable so focus and key events can reach the window and drive the hiding rules.
        this.setFocusable(true);
        this.requestFocus();
        // Set before installListeners so a press on the owner can already remove listeners from
        // the right root.
        this.owner = owner;
        installListeners(owner);
        this.content.addListener(this);
        this.content.setShowHeaders(false);
        // JWindow bounds are screen coordinates, so pt places the popup's top-left corner on the
        // screen.
        this.setBounds(pt.x, pt.y, width, height);
    }
}
