package com.evnorex.board.view;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;

import unnamed.XorStringDecoder;

public final class ScrollBar implements ItemPainter
{
   public static final String FIRST_ORIENTATION = XorStringDecoder.decode("");
   public static final String SECOND_ORIENTATION = XorStringDecoder.decode("");
   public static final int IDLE_STATE = 0;
   public static final double GRIP_RATIO = 0.25;
   public static final int MIN_THUMB_SIZE = 5;
   private BoardController model = null;
   private DisplayOptions context = null;
   private int contentLength = 0;
   private int visibleCount = 0;
   private int unitLength = 0;
   private int style = -1;
   private Polygon startArrow = new Polygon();
   private Polygon endArrow = new Polygon();
   private Rectangle startArrowBounds = null;
   private Rectangle endArrowBounds = null;
   private Rectangle afterThumb = new Rectangle();
   private Rectangle beforeThumb = new Rectangle();
   private Rectangle thumb = new Rectangle();
   private Rectangle gripBounds = new Rectangle();
   private Rectangle thumbInset = new Rectangle();
   private int thumbSize = 0;
   private int thumbX = 0;
   private int thumbY = 0;
   private int mouseX = 0;
   private int mouseY = 0;
   private int dragOffsetX = 0;
   private int dragOffsetY = 0;
   private int stepSize = 0;
   private int pendingSteps = 0;
   private double pixelsPerUnit = 0.0;
   private Rectangle track = new Rectangle();
   private Polygon trackLine = new Polygon();
   private Polygon separator = new Polygon();
   private int position = 0;
   public int maxPosition = 0;
   
   public ScrollBar(DisplayOptions context, int style, BoardController model)
   {
      this.context = context;
      this.style = style;
      this.model = model;
   }
   
   public String getOrientation()
   {
      if (this.model == null)
         return XorStringDecoder.decode("");
      
      if (this.model.getRenderer().getLayoutMode(this.style, this.context) == 1)
      {
         return XorStringDecoder.decode("");
      }
      else
      {
         return XorStringDecoder.decode("");
      }
   }
   
   public boolean hitTest(int x, int y, DisplayOptions dispatcher)
   {
      boolean hit = false;
      
      if (contentLength != 0 && contentLength > unitLength * visibleCount)
      {
         if (startArrowBounds.contains(x, y))
         {
            dispatcher.dragMode = 4;
            hit = true;
         }
         else if (endArrowBounds.contains(x, y))
         {
            dispatcher.dragMode = 5;
            hit = true;
         }
         
         if (track.contains(x, y))
         {
            if (afterThumb.contains(x, y))
            {
               dispatcher.dragMode = 2;
               hit = true;
            }
            else if (beforeThumb.contains(x, y))
            {
               dispatcher.dragMode = 3;
               hit = true;
            }
            else if (thumb.contains(x, y))
            {
               dispatcher.dragMode = 1;
               hit = true;
            }
         }
      }
   
      if (hit)
         dispatcher.activeBar = this;

      return hit;
   }
   
   private boolean isPartActive(int part, DisplayOptions dispatcher)
   {
      boolean active = false;
      
      if (this.equals(dispatcher.activeBar) && dispatcher.dragMode == part)
         active = true;
      
      return active;
   }
   
   public Rectangle getTrack()
   {
      return track;
   }
   
   private void paintArrows(Graphics g, DisplayOptions palette)
   {
      buildStartArrow();

      if (contentLength != 0 && contentLength > (unitLength * visibleCount))
      {
         if (position < maxPosition)
         {
            if (palette.isFlagSet(19))
            {
               if (isPartActive(4, palette))
                  g.setColor(palette.getColor(26));
               else
                  g.setColor(palette.getColor(23));

               try
               {
                  g.fillPolygon(startArrow);
               }
               catch (Exception e)
               {
               }
            }

            if (isPartActive(4, palette))
               g.setColor(palette.getColor(26));
            else
               g.setColor(palette.getColor(25));

            try
            {
               g.drawPolygon(startArrow);
            }
            catch (Exception e)
            {
            }
         }

         if (position > 0)
         {
            if (palette.isFlagSet(19))
            {
               if (isPartActive(5, palette))
                  g.setColor(palette.getColor(26));
               else
                  g.setColor(palette.getColor(23));

               try
               {
                  g.fillPolygon(endArrow);
               }
               catch (Exception e)
               {
               }
            }

            if (isPartActive(5, palette))
               g.setColor(palette.getColor(26));
            else
               g.setColor(palette.getColor(25));

            try
            {
               g.drawPolygon(endArrow);
            }
            catch (Exception e)
            {
            }
         }
      }
   }

   private void buildStartArrow()
   {
      startArrow = new Polygon();
      
      // Style 6 swaps the ends at which the two arrows sit
      if (getStyle() != 6)
      {
         if (getOrientation() != null && getOrientation().equalsIgnoreCase(XorStringDecoder.decode("")))
         {
            startArrow.addPoint(track.x + (track.width / 2), track.y + track.height);
            startArrow.addPoint(track.x, track.y + track.height - context.getCharWidthEstimate());
            startArrow.addPoint(track.x + track.width, track.y + track.height - context.getCharWidthEstimate());
         }
         else
         {
            startArrow.addPoint(track.x + track.width, track.y + (track.height / 2));
            startArrow.addPoint(track.x + track.width - context.getCharWidthEstimate(), track.y);
            startArrow.addPoint(track.x + track.width - context.getCharWidthEstimate(), track.y + track.height);
         }
      }
      else
      {
         if (getOrientation() != null && getOrientation().equalsIgnoreCase(XorStringDecoder.decode("")))
         {
            startArrow.addPoint(track.x + (track.width / 2), track.y);
            startArrow.addPoint(track.x, track.y + context.getCharWidthEstimate());
            startArrow.addPoint(track.x + track.width, track.y + context.getCharWidthEstimate());
         }
         else
         {
            startArrow.addPoint(track.x, track.y + (track.height / 2));
            startArrow.addPoint(track.x + context.getCharWidthEstimate(), track.y);
            startArrow.addPoint(track.x + context.getCharWidthEstimate(), track.y + track.height);
         }
      }

      startArrowBounds = startArrow.getBounds();
      startArrowBounds.grow(0, 5);
   }

   private void buildEndArrow()
   {
      endArrow = new Polygon();
      
      if (getStyle() != 6)
      {
         if (getOrientation() != null && getOrientation().equalsIgnoreCase(XorStringDecoder.decode("")))
         {
            endArrow.addPoint(track.x + (track.width / 2), track.y);
            endArrow.addPoint(track.x, track.y + context.getCharWidthEstimate());
            endArrow.addPoint(track.x + track.width, track.y + context.getCharWidthEstimate());
         }
         else
         {
            endArrow.addPoint(track.x, track.y + (track.height / 2));
            endArrow.addPoint(track.x + context.getCharWidthEstimate(), track.y);
            endArrow.addPoint(track.x + context.getCharWidthEstimate(), track.y + track.height);
         }
      }
      else
      {
         if (getOrientation() != null && getOrientation().equalsIgnoreCase(XorStringDecoder.decode("")))
         {
            endArrow.addPoint(track.x + (track.width / 2), track.y + track.height);
            endArrow.addPoint(track.x, track.y + track.height - context.getCharWidthEstimate());
            endArrow.addPoint(track.x + track.width, track.y + track.height - context.getCharWidthEstimate());
         }
         else
         {
            endArrow.addPoint(track.x + track.width, track.y + (track.height / 2));
            endArrow.addPoint(track.x + track.width - context.getCharWidthEstimate(), track.y);
            endArrow.addPoint(track.x + track.width - context.getCharWidthEstimate(), track.y + track.height);
         }
      }

      endArrowBounds = endArrow.getBounds();
      endArrowBounds.grow(0, 5);
   }

   private void buildSeparator()
   {
      separator = new Polygon();
      
      if (getOrientation() != null && getOrientation().equalsIgnoreCase(XorStringDecoder.decode("")))
      {
         separator.addPoint(beforeThumb.x + (beforeThumb.width / 2), beforeThumb.y + context.getCharHeightEstimate());
         separator.addPoint(beforeThumb.x + (beforeThumb.width / 2), beforeThumb.y + beforeThumb.height);
      }
      else
      {
         separator.addPoint(beforeThumb.x + context.getCharHeightEstimate(), beforeThumb.y + (beforeThumb.height / 2));
         separator.addPoint(beforeThumb.x + beforeThumb.width, beforeThumb.y + (beforeThumb.height / 2));
      }
   }
   
   private void buildTrackLine()
   {
      trackLine = new Polygon();

      if (getOrientation() != null && getOrientation().equalsIgnoreCase(XorStringDecoder.decode("")))
      {
         trackLine.addPoint(afterThumb.x + (afterThumb.width / 2), afterThumb.y);
         trackLine.addPoint(afterThumb.x + (afterThumb.width / 2), afterThumb.y + afterThumb.height - context.getCharHeightEstimate());
      }
      else
      {
         trackLine.addPoint(afterThumb.x, afterThumb.y + (afterThumb.height / 2));
         trackLine.addPoint(afterThumb.x + afterThumb.width - context.getCharHeightEstimate(), afterThumb.y + (afterThumb.height / 2));
      }
   }

   private void layoutThumb()
   {
      if (getOrientation() != null && getOrientation().equalsIgnoreCase(XorStringDecoder.decode("")))
         thumb.setBounds(thumbX, thumbY, track.width, thumbSize);
      else
         thumb.setBounds(thumbX, thumbY, thumbSize, track.height);
   }

   private void layoutGrip()
   {
      thumbInset.setBounds(thumb.x, thumb.y, thumb.width, thumb.height);

      if (getOrientation() != null && getOrientation().equalsIgnoreCase(XorStringDecoder.decode("")))
      {
         int inset = (int) ((thumb.width * GRIP_RATIO) + 0.5);
         if ((thumb.width - (2 * inset)) < 5)
            inset = (thumb.width - 5) / 2;
         
         thumbInset.grow(-inset, 0);
         gripBounds.setBounds(thumbInset.x, thumbInset.y, thumbInset.width, thumbInset.height);
      }
      else
      {
         int inset = (int) ((thumb.height * GRIP_RATIO) + 0.5);
         if ((thumb.height - (2 * inset)) < 5)
            inset = (thumb.height - 5) / 2;

         thumbInset.grow(0, -inset);
         gripBounds.setBounds(thumbInset.x, thumbInset.y, thumbInset.width, thumbInset.height);
      }
   }

   private void layoutAfterThumb()
   {
      if (getOrientation() != null && getOrientation().equalsIgnoreCase(XorStringDecoder.decode("")))
         afterThumb.setBounds(thumb.x, thumb.y + thumb.height, track.width, (track.y + track.height) - context.getCharWidthEstimate() - (thumb.y + thumb.height));
      else
         afterThumb.setBounds(thumb.x + thumb.width, track.y, (track.x + track.width) - context.getCharWidthEstimate() - (thumb.x + thumb.width), track.height);

   }

   private void layoutBeforeThumb()
   {
      if (getOrientation() != null && getOrientation().equalsIgnoreCase(XorStringDecoder.decode("")))
         beforeThumb.setBounds(track.x, track.y + context.getCharWidthEstimate(), track.width, thumb.y - (track.y + context.getCharWidthEstimate()));
      else
         beforeThumb.setBounds(track.x + context.getCharWidthEstimate(), track.y, thumb.x - (track.x + context.getCharWidthEstimate()), track.height);
   }

   public int getStyle()
   {
      return style;
   }

   @Override
   public void update(DisplayOptions dispatcher)
   {
   }
   
   private int computeStepsFor(Rectangle thumb)
   {
      int steps = 0;
      int diff;

      if (getOrientation() != null && (getOrientation().equalsIgnoreCase(XorStringDecoder.decode("")) || visibleCount == 1))
      {
         diff = thumb.y - (track.y + context.getCharWidthEstimate() + context.getCharHeightEstimate());
         steps = (int) ((diff / pixelsPerUnit) + 0.5);
      }
      else
      {
         diff = thumb.x - (track.x + context.getCharWidthEstimate() + context.getCharHeightEstimate());
         steps = (int) ((diff / pixelsPerUnit) + 0.5);
      }

      return steps;
   }

   private int getStepIndex()
   {
      return (int) (((double) position / stepSize) + 0.5);
   }

   public void updateThumbPosition()
   {
      int x = 0;
      int y = 0;
      int offset = 0;
      int steps = getStepIndex();

      if (getOrientation() != null && (getOrientation().equalsIgnoreCase(XorStringDecoder.decode("")) || visibleCount == 1))
      {
         int maxY = (track.y + track.height) - (thumbSize + context.getCharWidthEstimate() + context.getCharHeightEstimate());
         int minY = track.y + context.getCharWidthEstimate() + context.getCharHeightEstimate();

         if (position == maxPosition)
         {
            y = maxY;
         }
         else if (position == 0)
         {
            y = minY;
         }
         else
         {
            offset = (int) ((pixelsPerUnit * steps) + 0.5);
            y = (track.y + context.getCharWidthEstimate() + context.getCharHeightEstimate()) + offset;
            if (y > maxY)
               y = maxY;
            if (y < minY)
               y = minY;
         }

         x = track.x;
      }
      else
      {
         int maxX = (track.x + track.width) - (thumbSize + context.getCharWidthEstimate() + context.getCharHeightEstimate());
         int minX = track.x + context.getCharWidthEstimate() + context.getCharHeightEstimate();

         if (position == maxPosition)
         {
            x = maxX;
         }
         else if (position == 0)
         {
            x = minX;
         }
         else
         {
            offset = (int) ((pixelsPerUnit * steps) + 0.5);
            x = (track.x + context.getCharWidthEstimate() + context.getCharHeightEstimate()) + offset;
            if (x > maxX)
               x = maxX;
            if (x < minX)
               x = minX;
         }

         y = track.y;
      }

      thumbX = x;
      thumbY = y;
   }

   public void moveThumb(int lastX, int deltaX, int lastY, int deltaY)
   {
      int x = thumbX;
      int y = thumbY;

      if (contentLength > (visibleCount * unitLength))
      {
         if (getOrientation() != null && getOrientation().equalsIgnoreCase(XorStringDecoder.decode("")))
         {
            int maxY = (track.y + track.height) - (thumbSize + context.getCharWidthEstimate() + context.getCharHeightEstimate());
            int minY = track.y + context.getCharWidthEstimate() + context.getCharHeightEstimate();

            y += deltaY;
            if (y > maxY)
               y = maxY;
            if (y < minY)
               y = minY;

            x = track.x;
         }
         else
         {
            int maxX = (track.x + track.width) - (thumbSize + context.getCharWidthEstimate() + context.getCharHeightEstimate());
            int minX = track.x + context.getCharWidthEstimate() + context.getCharHeightEstimate();

            x += deltaX;
            if (x > maxX)
               x = maxX;
            if (x < minX)
               x = minX;

            y = track.y;
         }
      }

      thumbX = x;
      thumbY = y;
   }

   public void setDragOffset(int x, int y)
   {
      dragOffsetX = x - thumb.x;
      dragOffsetY = y - thumb.y;
   }

   public void dragThumbFromPoint(int lastX, int deltaX, int lastY, int deltaY)
   {
      int x = thumbX;
      int y = thumbY;

      if (contentLength > (visibleCount * unitLength))
      {
         if (getOrientation() != null && getOrientation().equalsIgnoreCase(XorStringDecoder.decode("")))
         {
            int maxY = (track.y + track.height) - (thumbSize + context.getCharWidthEstimate() + context.getCharHeightEstimate());
            int minY = track.y + context.getCharWidthEstimate() + context.getCharHeightEstimate();

            if (!thumb.contains(mouseX, mouseY))
            {
               y += deltaY;
               if (y > maxY)
                  y = maxY;
               if (y < minY)
                  y = minY;
            }

            x = track.x;
         }
         else
         {
            int maxX = (track.x + track.width) - (thumbSize + context.getCharWidthEstimate() + context.getCharHeightEstimate());
            int minX = track.x + context.getCharWidthEstimate() + context.getCharHeightEstimate();

            if (!thumb.contains(mouseX, mouseY))
            {
               x += deltaX;
               if (x > maxX)
                  x = maxX;
               if (x < minX)
                  x = minX;
            }

            y = track.y;
         }
      }

      thumbX = x;
      thumbY = y;
   }

   public void dragThumb(int mouseX, int deltaX, int mouseY, int deltaY)
   {
      int x = thumbX;
      int y = thumbY;

      if (contentLength > (visibleCount * unitLength))
      {
         if (getOrientation() != null && getOrientation().equalsIgnoreCase(XorStringDecoder.decode("")))
         {
            int maxY = (track.y + track.height) - (thumbSize + context.getCharWidthEstimate() + context.getCharHeightEstimate());
            int minY = track.y + context.getCharWidthEstimate() + context.getCharHeightEstimate();
            int upperLine = minY + dragOffsetY;
            int lowerLine = (track.y + track.height) - ((thumbSize - dragOffsetY) + context.getCharWidthEstimate() + context.getCharHeightEstimate());
            
            if (mouseY >= upperLine && mouseY <= lowerLine)
            {
               y = mouseY - dragOffsetY;
               if (y > maxY)
                  y = maxY;
               if (y < minY)
                  y = minY;
            }
            else
            {
               if (mouseY <= upperLine)
                  y = minY;
               else if (mouseY >= lowerLine)
                  y = maxY;
            }

            x = track.x;
         }
         else
         {
            int maxX = (track.x + track.width) - (thumbSize + context.getCharWidthEstimate() + context.getCharHeightEstimate());
            int minX = track.x + context.getCharWidthEstimate() + context.getCharHeightEstimate();
            int leftLine = minX + dragOffsetX;
            int rightLine = (track.x + track.width) - ((thumbSize - dragOffsetX) + context.getCharWidthEstimate() + context.getCharHeightEstimate());
            
            if (mouseX >= leftLine && mouseX <= rightLine)
            {
               x += deltaX;
               if (x > maxX)
                  x = maxX;
               if (x < minX)
                  x = minX;
            }
            else
            {
               if (mouseX <= leftLine)
                  x = minX;
               else if (mouseX >= rightLine)
                  x = maxX;
            }

            y = track.y;
         }
      }

      thumbX = x;
      thumbY = y;
   }

   public int getPosition()
   {
      return position;
   }

   public void setPosition(int index)
   {
      if (index <= maxPosition && index >= 0)
         position = index;
   }

   public boolean stepForward()
   {
      boolean moved = false;

      if (getOrientation() != null && (getOrientation().equalsIgnoreCase(XorStringDecoder.decode("")) || visibleCount == 1))
      {
         if (position < maxPosition)
         {
            position++;
            moved = true;
         }
      }
      else if (position < maxPosition)
      {
         position += unitLength;
         if (position > maxPosition)
            position = maxPosition;
         moved = true;
      }

      return moved;
   }

   public boolean stepBackward()
   {
      boolean moved = false;

      if (getOrientation() != null && (getOrientation().equalsIgnoreCase(XorStringDecoder.decode("")) || visibleCount == 1))
      {
         if (position > 0)
         {
            position--;
            moved = true;
         }
      }
      else if (position > 0)
      {
         position -= unitLength;
         if (position < 0)
            position = 0;
         moved = true;
      }

      return moved;
   }

   public boolean pageForward()
   {
      boolean moved = false;

      if (getOrientation() != null && (getOrientation().equalsIgnoreCase(XorStringDecoder.decode("")) || visibleCount == 1))
      {
         if (position < maxPosition)
         {
            position += (unitLength - 1);
            if (position > maxPosition)
               position = maxPosition;
            moved = true;
         }
      }
      else if (position < maxPosition)
      {
         position += (unitLength * (visibleCount - 1));
         if (position > maxPosition)
            position = maxPosition;
         moved = true;
      }

      return moved;
   }

   public boolean pageBackward()
   {
      boolean moved = false;

      if (getOrientation() != null && (getOrientation().equalsIgnoreCase(XorStringDecoder.decode("")) || visibleCount == 1))
      {
         if (position > 0)
         {
            position -= (unitLength - 1);
            if (position < 0)
               position = 0;
            moved = true;
         }
      }
      else if (position > 0)
      {
         position -= (unitLength * (visibleCount - 1));
         if (position < 0)
            position = 0;
         moved = true;
      }

      return moved;
   }
   
   // Steps the position until it matches where the thumb currently sits
   public boolean snapToThumb()
   {
      boolean moved = false;
      int index = getStepIndex();
      int steps = computeStepsFor(thumb) - index;
      if (steps > 0)
      {
         while (steps > 0)
         {
            stepForward();
            --steps;
         }
         moved = true;
      }
      if (steps < 0)
      {
         while (steps < 0)
         {
            stepBackward();
            ++steps;
         }
         moved = true;
      }
      return moved;
   }

   private void computeStepSize()
   {
      int step = 0;
      
      if (contentLength > (visibleCount * unitLength))
      {
         if (getOrientation() != null && (getOrientation().equalsIgnoreCase(XorStringDecoder.decode("")) || visibleCount == 1))
            step = 1;
         else
            step = unitLength;
      }

      stepSize = step;
   }
   
   private void computeThumbSize()
   {
      int length = 0;
      int size = 0;

      if (contentLength > (visibleCount * unitLength))
      {
         if (getOrientation() != null && getOrientation().equalsIgnoreCase(XorStringDecoder.decode("")))
            length = track.height - (2 * (context.getCharWidthEstimate() + context.getCharHeightEstimate()));
         else
            length = track.width - (2 * (context.getCharWidthEstimate() + context.getCharHeightEstimate()));

         if (length != 0)
            size = (int) ((length * (((double) (unitLength * visibleCount) / contentLength))) + 0.5);
      }
      
      if (size < 5)
         size = 5;

      thumbSize = size;
   }

   private void computePixelsPerUnit(int thumbSize, int stepSize)
   {
      int trackSize = 0;
      double pixels = 0.0;
      
      if (contentLength > (visibleCount * unitLength))
      {
         if (getOrientation() != null && (getOrientation().equalsIgnoreCase(XorStringDecoder.decode("")) || visibleCount == 1))
            trackSize = track.height - (2 * (context.getCharWidthEstimate() + context.getCharHeightEstimate()));
         else
            trackSize = track.width - (2 * (context.getCharWidthEstimate() + context.getCharHeightEstimate()));
      }
            
      pixels = (trackSize - thumbSize) / ((double) maxPosition / stepSize);
      pixelsPerUnit = pixels;
   }

   public void layout()
   {
      layoutThumb();
      layoutGrip();
      layoutAfterThumb();
      buildTrackLine();
      layoutBeforeThumb();
      buildSeparator();
   }
   
   public void refresh()
   {
      if (contentLength > (visibleCount * unitLength))
      {
         computeThumbSize();
         computeStepSize();
         computePixelsPerUnit(thumbSize, stepSize);
         updateThumbPosition();
         layoutThumb();
         layoutGrip();
         buildStartArrow();
         buildEndArrow();
         layoutAfterThumb();
         buildTrackLine();
         layoutBeforeThumb();
         buildSeparator();
      }
   }
   
   @Override
   public void paintBackground(Graphics g, DisplayOptions palette)
   {
   }
   
   private void paintOutline(Graphics g, DisplayOptions palette)
   {
      Graphics2D g2d = (Graphics2D) g;
      Composite saveComposite = g2d.getComposite();

      g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.60F));

      if (contentLength != 0 && contentLength > (unitLength * visibleCount))
      {
         if (isPartActive(2, palette))
            g.setColor(palette.getColor(26));
         else
            g.setColor(palette.getColor(25));

         g.drawPolygon(trackLine);

         if (isPartActive(3, palette))
            g.setColor(palette.getColor(26));
         else
            g.setColor(palette.getColor(25));
         
         g.drawPolygon(separator);

         if (palette.isFlagSet(19))
         {
            if (isPartActive(4, palette))
               g.setColor(palette.getColor(26));
            else
               g.setColor(palette.getColor(23));

            g.fillPolygon(startArrow);
         }

         if (isPartActive(4, palette))
            g.setColor(palette.getColor(26));
         else
            g.setColor(palette.getColor(25));

         g.drawPolygon(startArrow);

         if (palette.isFlagSet(19))
         {
            if (isPartActive(5, palette))
               g.setColor(palette.getColor(26));
            else
               g.setColor(palette.getColor(23));

            g.fillPolygon(endArrow);
         }

         if (isPartActive(5, palette))
            g.setColor(palette.getColor(26));
         else
            g.setColor(palette.getColor(25));

         g.drawPolygon(endArrow);

         if (palette.isFlagSet(20))
         {
            if (isPartActive(1, palette))
               g.setColor(palette.getColor(26));
            else
               g.setColor(palette.getColor(23));
            
            g.fillRect(gripBounds.x, gripBounds.y, gripBounds.width, gripBounds.height);
         }
         
         if (isPartActive(1, palette))
            g.setColor(palette.getColor(26));
         else
            g.setColor(palette.getColor(25));
         
         g.drawRect(gripBounds.x, gripBounds.y, gripBounds.width, gripBounds.height);
      }
      
      g2d.setComposite(saveComposite);
   }

   @Override
   public void paintForeground(Graphics g, DisplayOptions palette)
   {
      // Style 6 shows only the arrows
      if (getStyle() != 6)
         paintOutline(g, palette);
      else
         paintArrows(g, palette);
   }
   
   public void setContentLength(int length)
   {
      contentLength = length;
   }
   
   public void setVisibleCount(int count)
   {
      visibleCount = count;
   }

   public void setUnitLength(int length)
   {
      unitLength = length;
   }
   
   public void setMousePoint(int x, int y)
   {
      mouseX = x;
      mouseY = y;
   }
   
   public void updateMaxPosition(int contentLength, int visibleCount, int unitLength)
   {
      int maxPosition = 0;

      if (contentLength != 0 && unitLength != 0 && contentLength > (unitLength * visibleCount))
      {
         if (getOrientation() != null && (getOrientation().equalsIgnoreCase(XorStringDecoder.decode("")) || this.visibleCount == 1))
            maxPosition = contentLength - (unitLength * visibleCount);
         else
         {
            // Round up so the last partial unit can be scrolled into view
            int remainder = contentLength % unitLength;
            int fillIn = 0;
            if (remainder != 0)
               fillIn = unitLength - remainder;
            maxPosition = (contentLength - (unitLength * visibleCount)) + fillIn;
         }
      }
      this.maxPosition = maxPosition;
   }

   public boolean isVertical()
   {
      return getOrientation().equals(XorStringDecoder.decode(""));
   }

   public int getThumbSize()
   {
      return thumbSize;
   }

   public double getPixelsPerUnit()
   {
      return pixelsPerUnit;
   }

   /* The names the drag controller calls this bar's members by. */

   public boolean isHorizontal() { return !isVertical(); }
   public int getRange() { return maxPosition; }
   public void repaint() { layout(); }

}
