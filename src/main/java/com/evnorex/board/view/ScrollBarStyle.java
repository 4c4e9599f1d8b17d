/*
 * Holds the colors, line width, label and alignment that style a scroll bar's drawing, together
 * with the link painter and the palette they come from. Values are set one by one or pulled in
 * together by loadFromPalette, which needs a palette from the two-argument constructor or from
 * setPalette first.
 */
package com.evnorex.board.view;

import java.awt.Color;

public class ScrollBarStyle
{
   protected LinkPainter border = null;
   protected DisplayOptions palette = null;
   private String label = null;
   private Color fillColor = null;
   private Color arrowColor = null;
   private Color trackColor = null;
   private Color borderColor = null;
   private Color shadowColor = null;
   /**
    * Matches what loadFromPalette gives for a palette size of 15.
    */
   private float lineWidth = 1.5F;
   private int alignment = 0;
   
   public ScrollBarStyle()
   {
   }
   
   public ScrollBarStyle(LinkPainter border, DisplayOptions palette)
   {
      this.border = border;
      this.palette = palette;
   }
   
   /**
    * Fills the arrow, track, border and shadow colors from palette entries 13, 15, 9 and 14, and
    * sets lineWidth to size 7 divided by 10, so 15 gives 1.5. Label and fillColor are left as they
    * were.
    */
   public void loadFromPalette()
   {
      setArrowColor(palette.getColor(13));
      setTrackColor(palette.getColor(15));
      setBorderColor(palette.getColor(9));
      setShadowColor(palette.getColor(14));
      
      lineWidth = palette.getSize(7) / 10.0F;
   }
   
   public void setBorder(LinkPainter border)
   {
      this.border = border;
   }
   
   public LinkPainter getBorder()
   {
      return border;
   }

   public void setPalette(DisplayOptions palette)
   {
      this.palette = palette;
   }
   
   public void setLabel(String label)
   {
      this.label = label;
   }
   
   public String getLabel()
   {
      return label;
   }
   
   public void setFillColor(Color color)
   {
      this.fillColor = color;
   }
   
   public Color getFillColor()
   {
      return fillColor;
   }
   
   public void setArrowColor(Color color)
   {
      this.arrowColor = color;
   }
   
   public Color getArrowColor()
   {
      return arrowColor;
   }
   
   public void setTrackColor(Color color)
   {
      this.trackColor = color;
   }
   
   public Color getTrackColor()
   {
      return trackColor;
   }
   
   public void setBorderColor(Color color)
   {
      this.borderColor = color;
   }
   
   public Color getBorderColor()
   {
      return borderColor;
   }
   
   public void setShadowColor(Color color)
   {
      this.shadowColor = color;
   }
   
   public Color getShadowColor()
   {
      return shadowColor;
   }
   
   public void setLineWidth(float width)
   {
      this.lineWidth = width;
   }
   
   public float getLineWidth()
   {
      return lineWidth;
   }
   
   /**
    * Values other than 0, 1 and 2 are ignored, and the previous alignment stays.
    */
   public void setAlignment(int alignment)
   {
      if (alignment == 0 || alignment == 1 || alignment == 2)
         this.alignment = alignment;
   }
   
   public int getAlignment()
   {
      return alignment;
   }

   /** The layer links of this style are drawn in: 0 draws them with the nodes. */
   private int layer = 0;

   public int getLayer()
   {
      return layer;
   }

}
