package com.evnorex.calendar;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import unnamed.XorStringDecoder;

/**
 * Renders a tool tip over a rectangular region corresponding to an event in
 * a calendar panel.
 */
public final class TooltipRenderer
{
    private CalendarPanel view = null;
    
    public TooltipRenderer(CalendarPanel parent)
    {
        this.view = parent;
    }

    /**
     * Paints tool tip over the parent panel.
     * 
     * @param graphics the graphics object to paint over the visible portion
     * of the parent panel
     */
    public void paint(Graphics2D graphics, FontMetrics fontMetrics, CalendarEvent event, Rectangle spanRect, Rectangle panelSize, int viewMode)
    {
        // Shrink the span width by one pixel.
        spanRect.width--;
        
        if (event == null)
        {
            return;
        }
        
        String timeStamp = event.getTimeText();
        
        String text = timeStamp + XorStringDecoder.decode("") + event.getSummary();
        
        List lines = new ArrayList();
        graphics.setFont(fontMetrics.getFont());
        
        graphics.setColor(Color.black);
        
        // Draw bold events in a bold font.
        if (event.isBold())
        {
        	graphics.setFont(graphics.getFont().deriveFont(Font.BOLD));
        }
        
        int margin = 10;
        if (viewMode == 2)
        {
        	// View mode 2 leaves a wider margin.
        	margin = 40;
        }
        wrapText(graphics, panelSize.width - margin, text, lines);

        Rectangle2D box = layoutBox(graphics, lines, spanRect, panelSize);
        
        double boxWidth = box.getWidth();
        double boxHeight = box.getHeight();
        double boxX = box.getX();
        double boxY = box.getY();
        
        double overflow = boxY + boxHeight - (panelSize.getY() + panelSize.getHeight());
        if (boxY + boxHeight > panelSize.getY() + panelSize.getHeight())
        {
            boxY -= overflow;
            if (boxY < panelSize.y)
            {
                boxY = panelSize.y;
            }
        }
        
        // Reposition the bounding box.
        box.setRect(boxX, boxY, boxWidth, boxHeight);
        
        graphics.setColor(Color.black);
        
        int cIdx = event.getColorIndex();
        boolean highlight = view.isSelected(event);
        boolean forceSelectedColor = event.isImportant();
        Color backgroundColor = ColorScheme.pickColor(cIdx, highlight, forceSelectedColor);
        Color windowBorder = ColorScheme.getWindowBorder();

        // Fill it with a solid color
        graphics.setColor(backgroundColor);
        graphics.fillRoundRect((int)box.getX(), (int)box.getY(), (int)(box.getWidth() + 0.0), (int)(box.getHeight() + 1.0), fontMetrics.getHeight(), fontMetrics.getHeight());
        
        // Set the text color
        graphics.setColor(ColorScheme.pickTextColor(cIdx, view.isSelected(event), forceSelectedColor));
        int xPos = ((int)box.getX()) + 4;
        int yPos = ((int)box.getY()) + fontMetrics.getAscent();
        String eventDate = event.getTimeText();
        
        if (eventDate.length() > 0)
        {
            eventDate += XorStringDecoder.decode("");
        }

        for (int i = 0; i < lines.size(); i++)
        {
            String text2 = XorStringDecoder.decode("");
            text2 = (String)lines.get(i);

            int timeWidth = 0;
            if (i == 0 && !event.isVisible())
            {
                // Draw the time stamp in a plain font.
                boolean bold = graphics.getFont().isBold();
                graphics.setFont(graphics.getFont().deriveFont(Font.PLAIN));
                graphics.drawString(eventDate, xPos, yPos);
                text2 = text2.substring(eventDate.length());
                FontMetrics metrics = graphics.getFontMetrics();
                timeWidth = metrics.stringWidth(eventDate);
                if (bold)
                {
                    graphics.setFont(graphics.getFont().deriveFont(Font.BOLD));
                }
            }
            
            graphics.drawString(text2, xPos + timeWidth, yPos);
            FontMetrics metrics = graphics.getFontMetrics();
            int textWidth = metrics.stringWidth(text2);
            
            if (event.isStrikeThrough() && text2.trim().length() > 0)
            {
                graphics.drawLine(xPos + timeWidth, yPos - fontMetrics.getAscent()/3, xPos + timeWidth + textWidth - 4, yPos - fontMetrics.getAscent()/3);
            }
            yPos += fontMetrics.getHeight();
            timeWidth = 0;
        }

        graphics.setColor(windowBorder);
        if (!graphics.getColor().equals(Color.BLACK))
        {
            graphics.setColor(Color.DARK_GRAY);
        }
        graphics.drawRoundRect((int)box.getX(), (int)box.getY(), (int)box.getWidth(), (int)(box.getHeight() + 2.0), fontMetrics.getHeight(), fontMetrics.getHeight());
        graphics.setColor(Color.BLACK);
        graphics.setFont(fontMetrics.getFont());
    }
    
    /**
     * Lay out a bounding box for a tool tip which displays all the given
     * lines.
     * 
     * @param requestedRect defines a point which the upper left corner of the
     * box should approximate, and a minimum width of the box to return.
     * @param visibleRect specifies the size of the scrollable visible part of
     * the parent panel
     * @return a bounding rectangle for the tool tip window that does not
     * overflow the boundaries of the given visible rectangle.
     * @see #wrapText
     */
    private static Rectangle layoutBox(Graphics2D graphics, List strings, Rectangle requestedRect, Rectangle visibleRect)
    {
        FontMetrics fontMetrics = graphics.getFontMetrics();
        String[] words = new String[strings.size()];
        for (int i = 0; i < words.length; i++)
        {
            words[i] = (String)strings.get(i);
        }
        Rectangle2D[] bounds = new Rectangle2D[words.length];
        for (int i = 0; i < words.length; i++)
        {
            bounds[i] = fontMetrics.getStringBounds(words[i] + XorStringDecoder.decode(""), graphics);
        }

        // Look at each string; compute a bounding box that fits all.
        int width = (int)bounds[0].getWidth();
        int height = (int)(bounds[0].getHeight()*bounds.length);
        
        for (int i = 1; i < bounds.length; i++)
        {
            if (bounds[i].getWidth() > width)
            {
                width = (int)bounds[i].getWidth();
            }
        }
        
        if (width < requestedRect.width)
        {
            width = requestedRect.width;
        }

        Rectangle result = new Rectangle(width, height);

        int x = requestedRect.x;
        int y  = requestedRect.y;
        
        
        // Adjust x and y so the box fits in the visible portion.
        int xAdj = (x + width - visibleRect.width);
        int yAdj = (y + height - visibleRect.height);
        if (xAdj > 0)
        {
            x -= xAdj;
            if (x < visibleRect.x)
            {
                x = visibleRect.x;
            }
        }
        
        if (yAdj > 0)
        {
            y -= yAdj;
        }
        
        if (y < visibleRect.y)
        {
            y = visibleRect.y;
        }

        result.setLocation(x, y);
        return result;
    }

    /**
     * Recursively examine substrings split at the last separator in each
     * position, until an entire sub string does not exceed the maximum desired
     * width.
     */
    private static void wrapText(Graphics2D graphics, int maxWidth, String text, List targetStrings)
    {
        FontMetrics fontMetrics = graphics.getFontMetrics();
        String tag = XorStringDecoder.decode("");
        Rectangle2D size = fontMetrics.getStringBounds(text, graphics);
        while (size.getWidth() >= maxWidth)
        {
            int index = text.lastIndexOf(XorStringDecoder.decode(""));
            if (index != -1 && index >= 2)
            {
                tag = text.substring(index + 1, text.length()) + XorStringDecoder.decode("") + tag;
                text = text.substring(0, index);
                tag = tag.trim();
                text = text.trim();
                size = fontMetrics.getStringBounds(text, graphics);
            }
            else
            {
                targetStrings.add(text);
                if (tag.length() > 0)
                {
                    wrapText(graphics, maxWidth, tag, targetStrings);
                }
                return;
            }
        }

        targetStrings.add(text);

        if (tag.length() > 0)
        {
            wrapText(graphics, maxWidth, tag, targetStrings);
        }
    }
}
