/*
 * Paints a calendar layout built by DayView and overlays a tooltip for the event under the mouse.
 * setup has to run before painting or mouse input reach the panel, because those paths read view
 * and layout without null checks. Every paint rebuilds the layout from the viewport size, paints
 * it, then paints the tooltip if mousePoint hits an event. Mouse movement keeps mousePoint,
 * hovering and hoveredEntry in step and repaints on change. Presses and releases route selection,
 * popup, listener and date-change calls to the owning CalendarPanel.
 */
package com.evnorex.calendar;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import unnamed.XorStringDecoder;

/**
 * Draws a calendar into a panel.
 *
 */
public final class CalendarPanel2 extends JPanel implements MouseListener, MouseMotionListener, ComponentListener
{
    private DayView provider;
    /**
     * Owning panel that supplies the viewport size, tooltip renderer and view mode, and receives
     * the selection and notification calls.
     */
    private CalendarPanel view;
    /**
     * Last pointer position in panel coordinates; null means no hover, which makes paintComponent
     * skip the tooltip.
     */
    private Point mousePoint;
    /**
     * True while hoveredEntry holds an event key; callers check it so clearHover and its repaint
     * run only when hover state actually changes.
     */
    private boolean hovering;
    /**
     * Replaced on every rebuildLayout, so mouse hit tests use whatever layout the latest paint or
     * setup produced.
     */
    private DayView layout;
    private GregorianCalendar calendar;
    
    /**
     * The object key corresponding to whatever the mouse is hovering over.
     */
    private Object hoveredEntry = null;
    /**
     * Created empty in setup and handed by reference to every DayView built afterwards.
     */
    Rectangle bounds;

    public CalendarPanel2()
    {
        this.hovering = false;
        this.setBorder(BorderFactory.createEmptyBorder());
        
        this.addMouseMotionListener(this);
        this.addComponentListener(this);
        this.addMouseListener(this);
    }
    
    public void mouseExited(MouseEvent e)
    {
        // A null event takes the null branch of mouseMoved, clearing any hover so the tooltip
        // vanishes once the pointer leaves.
        this.mouseMoved(null);
    }

    public void componentResized(ComponentEvent e)
    {
        // Resizes that arrive before setup have no view to measure; afterwards the repaint
        // rebuilds the layout for the new size.
        if (view == null)
        {
            return;
        }
        repaint();
    }

    private int mode;

    public void setup(CalendarPanel view, DayView provider, GregorianCalendar calendar, int mode)
    {
        bounds = new Rectangle(0, 0, 0, 0);

        this.view = view;
        this.provider = provider;
        this.calendar = calendar;
        this.mode = mode;
        rebuildLayout();
    }
    
    public void componentMoved(ComponentEvent e)
    {
    
    }

    /**
     * Resets all three hover fields together; callers that switch to another event restore
     * mousePoint afterwards because it is nulled here.
     */
    private void clearHover()
    {
        hovering = false;
        hoveredEntry = null;
        this.mousePoint = null;
        repaint();
    }

    public void mouseReleased(MouseEvent e)
    {
        // Passing true lets a double click on empty space notify listeners with a null event.
        handleClick(e, true);
    }

    public void componentHidden(ComponentEvent e)
    {

    }
    
    public void mouseDragged(MouseEvent e)
    {

    }
    
    public void mouseClicked(MouseEvent e)
    {

    }

    /**
     * Lays out twice: the first pass uses a provisional 10000-pixel content height only to measure
     * the real height, the second uses that height raised to at least the viewport height, e.g.
     * content 180 in a 300-high viewport gives 300.
     */
    private void rebuildLayout()
    {
        // Size of the visible area to paint.
        Dimension visibleSize = view.getViewportSize();
        // An x of -1 with width + 1 keeps the right edge at the visible width while starting one
        // pixel left of the panel.
        Rectangle contentBounds = new Rectangle(-1, 0, visibleSize.width + 1, 10000);
        layout = new DayView(view, provider, calendar, mode,
            contentBounds, bounds,
            visibleSize.width, contentBounds.getHeight(), false, true);
        
        contentBounds.height = layout.getContentHeight((Graphics2D)getGraphics());
        if (contentBounds.height < visibleSize.height)
        {
            contentBounds.height = visibleSize.height;
        }
        layout = new DayView(view, provider, calendar, mode, contentBounds,  bounds, visibleSize.width, contentBounds.getHeight(), false, true);
        if (layout.getEvents().length != 0)
        {
            // Scroll step is content height per event, e.g. 600 pixels over 12 events scrolls 50
            // pixels; the length guard avoids dividing by zero.
            view.getViewport().getVerticalScrollBar().setUnitIncrement(layout.getContentHeight((Graphics2D)getGraphics()) / layout.getEvents().length);
        }
        Dimension size = new Dimension(visibleSize.width, contentBounds.height);
        // Size, preferred, minimum and maximum all get the same value so an enclosing layout keeps
        // exactly the computed content height.
        setSize(size);
        setPreferredSize(size);
        setMinimumSize(size);
        setMaximumSize(size);
    }

    public void paintComponent(Graphics g)
    {    
        Graphics2D graphics = (Graphics2D)g; 
        
        // Rebuild the layout for the current size.
        rebuildLayout();
        layout.paint(graphics);
        // If the mouse is over an event, paint its tooltip.
        if (mousePoint == null)
        {
            return;
        }

        CalendarEvent event = null;
        // Hit testing uses the layout just rebuilt for this paint.
        event = layout.getEventAt(mousePoint);
        if (event == null)
        {
            return;
        }
        
        // Drawn after the layout so it sits on top; the span under the pointer anchors the box and
        // the body bounds limit where it may go.
        view.getTooltip().paint(   graphics, 
                            layout.fontMetrics, 
                            event, 
                            layout.getEventSpanAt(mousePoint),
                            layout.getBodyBounds(), 
                            mode);
       
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void componentShown(ComponentEvent e)
    {
    }
    
    public void mouseMoved(MouseEvent e)
    {
        // Hover tracking runs only in view mode 0; any other mode drops an existing hover and
        // stops.
        if (view.getViewMode() != 0)
        {
            if (hovering)
            {
                clearHover();
            }
            return;
        }
        
        if (e == null)
        {
            if (hovering)
            {
                clearHover();
            }
            return;
        }
        
        // Stored before the hit test so the next paint knows where to look.
        mousePoint = e.getPoint();
        
        // The tooltip paint method is dependent on these
        if (layout.fontMetrics == null)
        {
            view.updateUI();
        }

        if (mousePoint != null)
        {
            if (layout.isInside(mousePoint))
            {
                CalendarEvent event = layout.getEventAt(mousePoint);
                
                event = layout.getEventAt(mousePoint);
                if  (event == null)
                {
                    if (hovering)
                    {
                        clearHover();
                    }
                    return;
                }
                
                // If we're over the same rectangle, do nothing.
                if (event.getSummary().trim().equals(XorStringDecoder.decode("")) || event.getKey().equals(hoveredEntry))
                {
                    // A matching summary with a different key falls through to the final
                    // clearHover, so such an event never gets a tooltip.
                    if (event.getKey().equals(hoveredEntry))
                    {
                        return;
                    }
                }
                else
                {
                    if (hovering)
                    {
                        clearHover();
                        // Restored here because clearHover nulled it just before.
                        mousePoint = e.getPoint();
                    }
                    
                    hoveredEntry = event.getKey();
                    hovering = true;
                    repaint();
                    return;
                }
                
            }
        }
       
        // Reached when the pointer is outside the layout.
        if (hovering)
        {
            clearHover();
        }
    }
        
    public void mousePressed(MouseEvent e)
    {
        handleClick(e, false);
    }
    
    /**
     * Ignores clicks outside the layout. Without the toggle modifier the selection is cleared
     * first, except on a popup trigger over an already selected event, so a context menu keeps the
     * multi-selection. Every click inside reports the layout's date.
     */
    private void handleClick(MouseEvent e, boolean mouseReleased)
    {
        boolean isPopupTrigger = e.isPopupTrigger();
        // True only on the release of a double click, which is when clicking empty space notifies
        // listeners with null.
        boolean onMouseRelease = e.getClickCount() == 2 && mouseReleased;
        if (layout.isInside(e.getPoint()))
        {
            CalendarEvent event = layout.getEventAt(e.getPoint());
            if (event != null)
            {
                if (!CalendarPanel.isToggleModifier(e))
                {
                    if (!isPopupTrigger || !view.containsEvent(event))
                    {
                        view.clearEvents();
                    }
                }
                view.handleRelease(event, e);
            }
            
            if (isPopupTrigger)
            {
                view.fireMouseEvent(e, view.getEvents());
            }
            else
            {
                if (event != null)
                {
                    view.notifyListeners(event, e);
                }
                else
                {
                    view.clearEvents();
                    if (onMouseRelease)
                    {
                        view.notifyListeners(null, e);
                    }
                }
            }
            view.fireDateChanged(layout.date);
        }
    }
    
    
}
