package com.evnorex.board.view;

import com.evnorex.graph.Connection2;
import com.evnorex.id.Value;
import com.evnorex.map.view.MapView;
import unnamed.XorStringDecoder;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.CubicCurve2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class LinkPainter {
   public static final int NONE = 0;
   public static final int LAYER_ZERO = 0;
   public static final int MODE_ONE = 1;
   public static final int MODE_ONE_B = 1;
   public static final int MODE_TWO = 2;
   public static final int MODE_THREE = 3;
   public static final int MODE_ARROW = 2;
   private static final int MODE_ONE_ALT = 1;
   public static final int ROW_FOUR = 4;
   private static final int ROW_FIVE = 5;
   private static final int ROW_SIX = 6;
   private static final int ROW_SEVEN = 7;
   private static final int ROW_EIGHT = 8;
   private static final int ROW_NINE = 9;
   private static final int ROW_NEG_THREE = -3;
   private static final int ROW_SEVENTEEN = 17;
   private static final float LARGE_SCALE = 1.5F;
   private static final float HALF_SCALE = 0.5F;
   private static final float ALPHA_HEAVY = 0.8F;
   private static final float LIGHT_ALPHA = 0.6F;
   private static final float WIDTH_THREE = 3.0F;
   private static final float WIDTH_THREE_ALT = 3.0F;
   private static final float ARROW_RATIO = 0.2F;
   private static final float FULL_SCALE = 1.0F;
   private static final int CAP_TWO = 2;
   private static final double OFFSET_RATIO = 0.85D;
   private static final boolean DEBUG_FLAG = false;
   private static final int SIZE_SIXTY_FOUR = 64;
   private static final int TYPE_ZERO = 0;
   private static final int TYPE_TWO = 2;
   private static final int SELECT_ARROW_STYLE = 3;
   private int fromIndex;
   private int toIndex;
   private int linkState;
   public NodeView fromEnd = null;
   public NodeView toEnd;
   private Connection2 linkContext = null;
   public byte fromDir = 0;
   private byte reverseDir = 0;
   private boolean drawn = false;
   private ScrollBarStyle style = null;
   private Color color;
   private Color hoverColor;
   private Stroke stroke;
   private static float[] dashedPattern = new float[]{2.0F, 32.0F};
   private static float[] dotPattern = new float[]{0.5F, 15.0F};
   private static float[] dashPattern = new float[]{2.0F, 15.0F, 2.0F, 15.0F};
   private static int dashCycle = 34;
   private static float dashScale = 0.5F;
   private static Stroke dashStrokeA = null;
   private static Stroke dashStrokeB = null;
   private static Stroke dotStroke = null;
   private static HashMap<LinkSet, Path2D> linkSets = null;
   private static FontRenderContext fontContext = null;
   private int layer;
   private static LinkPainter lastFocus = null;
   private static int focusBase = 0;
   private static int strokeJoin = 1;
   private static int strokeCap = 0;

   public static CubicCurve2D buildCurve(DisplayOptions settings, int fromX, int fromY, int toX, int toY, boolean controlPoints, int direction, NodeView endPoint, NodeView spouse, boolean useWeight) {
      int startX = fromX;
      int startY = fromY;
      int endX = toX;
      int endY = toY;
      double ratio = 0.7D;
      int minY = (int)endPoint.getBounds().getHeight();
      int midY = 0;

      switch(direction) {
      case 0:
         midY = Math.max((int)((double)Math.abs(fromY - toY) * ratio + 0.5D), minY);
         startY += midY;
         endY -= midY;
         if (useWeight && Math.abs(fromX - toX) < 2 * minY) {
            startX += 2 * minY;
            endX += 2 * minY;
         }
         break;
      case 1:
         midY = Math.max((int)((double)Math.abs(fromY - toY) * ratio + 0.5D), minY);
         startY -= midY;
         endY += midY;
         if (useWeight && Math.abs(fromX - toX) < 2 * minY) {
            startX -= 2 * minY;
            endX -= 2 * minY;
         }
         break;
      case 2:
         midY = Math.max((int)((double)Math.abs(fromX - toX) * ratio + 0.5D), minY);
         if (fromX > endPoint.getX()) {
            startX += midY;
         } else {
            startX -= midY;
         }

         if (spouse == null || toX > spouse.getX()) {
            endX += midY;
         } else {
            endX -= midY;
         }

         if (useWeight && Math.abs(fromY - toY) < 2 * minY) {
            startY -= minY;
            endY -= minY;
         }
         break;
      }

      CubicCurve2D curv = new CubicCurve2D.Float();
      if (controlPoints) {
         curv.setCurve((double)toX, (double)toY, (double)endX, (double)endY, (double)startX, (double)startY, (double)fromX, (double)fromY);
      } else {
         curv.setCurve((double)fromX, (double)fromY, (double)startX, (double)startY, (double)endX, (double)endY, (double)toX, (double)toY);
      }

      return curv;
   }

   public CubicCurve2D buildCurveFor(DisplayOptions settings, int fromX, int fromY, int toX, int toY, boolean controlPoints) {
      return buildCurve(settings, fromX, fromY, toX, toY, controlPoints, this.fromIndex, this.fromEnd, this.toEnd, this.drawn);
   }

   private void drawLabelAndArrow(DisplayOptions settings, int fromX, int fromY, int toX, int toY, boolean controlPoints, boolean useWeightHit, boolean dashSelect, Color drawColor) {
      Point2D start;
      Point2D end;
      if (settings.isFlagSet(39)) {
         CubicCurve2D curve = this.buildCurveFor(settings, fromX, fromY, toX, toY, controlPoints);
         CubicCurve2D firstHalf = new CubicCurve2D.Float();
         CubicCurve2D secondHalf = new CubicCurve2D.Float();
         curve.subdivide(firstHalf, secondHalf);
         start = firstHalf.getCtrlP2();
         end = secondHalf.getCtrlP1();
      } else {
         start = new Point(fromX, fromY);
         end = new Point(toX, toY);
      }

      float scale = 0.6F;
      if (dashSelect) {
         scale *= 1.0F;
      }

      String label = this.getStyle().getLabel();
      int fontSize = Math.round((float)settings.getToolbarHeight() * scale);
      Rectangle2D bounds = null;
      TextLayout layout = null;
      double inset = 2.5D;
      double boxHeight = (double)fontSize * 0.85D;
      boolean display_text = !settings.isFlagSet(40) || dashSelect;
      if (display_text && label != null && !label.isEmpty()) {
         bounds = (layout = new TextLayout(label, settings.getFontFor(fontSize, 0), fontContext)).getBounds();
      } else {
         bounds = new java.awt.geom.Rectangle2D.Double(0.0D, 0.0D, 0.0D, boxHeight + inset * 2.0D);
      }

      bounds.setRect(0.0D, -(boxHeight + inset * 2.0D) / 2.0D, bounds.getWidth(), boxHeight + 2.0D * inset);
      int centerX = (int)(start.getX() + end.getX()) / 2;
      int centerY = (int)(start.getY() + end.getY()) / 2;
      double dx = start.getX() - end.getX();
      double dy = start.getY() - end.getY();
      double offset;
      AffineTransform at;
      if (this.linkContext.getIndex() >= 2) {
         // direction arrow at the middle of the link, with an extra bar for index 3
         Path2D arrow = new java.awt.geom.Path2D.Double();
         offset = (double)(settings.getToolbarHeight() * 0.2F);
         arrow.moveTo(1.5D * offset, 0.0D);
         arrow.lineTo(-1.5D * offset, -offset);
         arrow.lineTo(-1.5D * offset, offset);
         arrow.lineTo(1.5D * offset, 0.0D);
         double arrowLength = 1.5D * offset * 1.5D;
         if (this.linkContext.getIndex() == 3) {
            arrow.moveTo(-1.5D * offset - 0.5D * offset, -offset);
            arrow.lineTo(-1.5D * offset - 1.3D * offset, -offset);
            arrow.lineTo(-1.5D * offset - 1.3D * offset, offset);
            arrow.lineTo(-1.5D * offset - 0.5D * offset, offset);
            arrow.lineTo(-1.5D * offset - 0.5D * offset, -offset);
            arrowLength += 1.5D * offset * 1.3D;
         }

         (at = new AffineTransform()).translate((double)centerX, (double)centerY);
         at.rotate(Math.atan2(dy, dx), 0.0D, 0.0D);
         double ofs = 0.0D;
         if (layout != null) {
            ofs = -(bounds.getWidth() / 2.0D + arrowLength);
         }

         at.translate(-ofs, bounds.getHeight() / 2.0D);
         at.translate(0.0D, -bounds.getHeight() / 2.0D);
         this.layer = 5 + (dashSelect ? 9 : 0);
         this.color = settings.getColor(35);
         this.stroke = new BasicStroke(2.0F, strokeJoin, strokeCap);
         this.currentPath().append(arrow.getPathIterator(at), false);
         this.layer = 6 + (dashSelect ? 9 : 0);
         if (!dashSelect) {
            this.color = drawColor;
         } else {
            this.color = this.style.getTrackColor();
         }

         this.currentPath().append(arrow.getPathIterator(at), false);
      }

      if (layout != null) {
         (at = new AffineTransform()).translate((double)centerX, (double)centerY);
         at.rotate(Math.atan(dy / dx), 0.0D, 0.0D);
         at.translate(-bounds.getWidth() / 2.0D, bounds.getHeight() / 2.0D);
         this.layer = 2 + (dashSelect ? 9 : 0);
         this.color = DisplayOptions.withAlpha(settings.getColor(35), 128);
         offset = boxHeight / 4.0D;
         RoundRectangle2D round = new RoundRectangle2D.Double(bounds.getX() - offset, bounds.getY() - bounds.getHeight() / 2.0D, bounds.getWidth() + offset * 2.0D, bounds.getHeight(), boxHeight, boxHeight);
         this.currentPath().append(round.getPathIterator(at), false);
         this.layer = 3 + (dashSelect ? 9 : 0);
         this.color = settings.getColor(2);
         at.translate(0.0D, (double)(-settings.getFontMetricsAt(fontSize, 0).getDescent()));
         this.currentPath().append(layout.getOutline(at), false);
      }

   }

   // true if (locX, locY) lies within testSlop of the segment between the two points
   private static boolean isNearSegment(float x1, float y1, float x2, float y2, float locX, float locY, float testSlop) {
      float float_temp = (float)Math.sqrt((double)((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1)));
      float float_A;
      float float_B;
      float float_C;
      if (x2 - x1 > 0.01D || x2 - x1 < -0.01D) {
         float_A = (y2 - y1) / (x2 - x1);
         float_B = -1.0F;
         float_C = float_A * x1 - y1;
      } else {
         float_A = 1.0F;
         float_B = 0.0F;
         float_C = x1;
      }

      float_C = (float)((float_A * locX + float_B * locY - float_C) / Math.sqrt((double)(float_A * float_A + float_B * float_B)));
      if (Math.abs(float_C) <= testSlop) {
         float float_tempb = (float)Math.sqrt((double)((locX - x1) * (locX - x1) + (locY - y1) * (locY - y1)));
         float float_tempc = (float)Math.sqrt((double)((locX - x2) * (locX - x2) + (locY - y2) * (locY - y2)));
         return !(float_tempb > float_temp) && !(float_tempc > float_temp);
      } else {
         return false;
      }
   }

   public LinkPainter hitTest(DisplayOptions settings, int x, int y) {
      int fromX = this.fromEnd.getSlotPoint(this.fromIndex).x;
      int fromY = this.fromEnd.getSlotPoint(this.fromIndex).y;
      int toX = this.toEnd.getSlotPoint(this.toIndex).x;
      int toY = this.toEnd.getSlotPoint(this.toIndex).y;
      boolean display_face = this.connects(settings.getScheme());
      if (settings.isFlagSet(39)) {
         CubicCurve2D left = this.buildCurveFor(settings, fromX, fromY, toX, toY, false);
         Rectangle bounds = left.getBounds();
         bounds.grow(2, 2);
         if (bounds.contains(x, y)) {
            PathIterator path = left.getPathIterator(null, 4.0D);
            float[] coords = new float[6];
            int count = 0;
            int oldX = 0;
            int oldY = 0;

            for(; !path.isDone(); ++count) {
               path.currentSegment(coords);
               if (count == 0) {
                  oldX = (int)coords[0];
                  oldY = (int)coords[1];
               } else {
                  if (isNearSegment((float)oldX, (float)oldY, (float)((int)coords[0]), (float)((int)coords[1]), (float)x, (float)y, display_face ? 8.0F : 3.0F)) {
                     return this;
                  }

                  oldX = (int)coords[0];
                  oldY = (int)coords[1];
               }

               path.next();
            }

            return null;
         }
      } else if (isNearSegment((float)fromX, (float)fromY, (float)toX, (float)toY, (float)x, (float)y, display_face ? 8.0F : 3.0F)) {
         return this;
      }

      return null;
   }

   public int getLinkState() {
      return this.linkState;
   }

   @Override
   public String toString() {
      return XorStringDecoder.decode("") + this.getFromEnd().getId() + XorStringDecoder.decode("") + this.getToEnd().getId() + XorStringDecoder.decode("") + this.getLinkState();
   }

   public void init(NodeView from, NodeView to, Connection2 context, byte dir, int state, int fromIndex, int toIndex, int spare, ScrollBarStyle style) {
      boolean forward = context.getRank() == 0;
      if (forward) {
         this.fromEnd = to;
         this.toEnd = from;
         this.fromIndex = toIndex;
         this.toIndex = fromIndex;
         this.fromDir = this.flipDirection(dir);
         this.reverseDir = dir;
      } else {
         this.fromEnd = from;
         this.toEnd = to;
         this.fromIndex = fromIndex;
         this.toIndex = toIndex;
         this.fromDir = dir;
         this.reverseDir = this.flipDirection(dir);
      }

      this.linkContext = context;
      this.linkState = state;
      this.style = style;
      if (this.style != null) {
         this.style.loadFromPalette();
      }

   }

   public void paint(Rectangle clip, DisplayOptions settings, MapView context) {
      if (this.style != null) {
         int fromX = this.fromEnd.getSlotPoint(this.fromIndex).x;
         int fromY = this.fromEnd.getSlotPoint(this.fromIndex).y;
         int toX = this.toEnd.getSlotPoint(this.toIndex).x;
         int toY = this.toEnd.getSlotPoint(this.toIndex).y;
         if (clip == null || clip.intersectsLine(fromX, fromY, toX, toY)) {
            if (this.style.getFillColor() != null) {
               this.hoverColor = this.style.getFillColor();
            } else {
               this.hoverColor = this.style.getArrowColor();
            }

            Color background = null;
            boolean isSelected = false;
            int selectStyle = 0;
            if (settings.currentPage != null && (this.fromEnd.equals(settings.currentPage) && this.fromEnd.getDepth() == settings.currentPage.getDepth() || this.toEnd.equals(settings.currentPage) && this.toEnd.getDepth() == settings.currentPage.getDepth()) && settings.selectionStart == 1) {
               background = this.style.getTrackColor();
               selectStyle = 3;
               isSelected = settings.currentPage.getValue().equals(context.getFocusThought().getKey());
            } else if (settings.pendingScheme != null && this.connects(settings.pendingScheme)) {
               background = this.style.getBorderColor();
               selectStyle = 2;
            } else {
               selectStyle = 1;
            }

            this.linkState = selectStyle;
            int suppressText = 0;
            if (this.style != null) {
               suppressText = this.style.getAlignment();
            }

            if (suppressText != 0) {
               background = this.style.getBorderColor();
            }

            if (!settings.isFlagSet(32) && this.linkState == 1) {
               return;
            }

            float line_width = (float)settings.getSize(7) / 10.0F;
            if (this.style != null) {
               line_width = this.style.getLineWidth();
            }

            if (this.linkState != 1 && settings.isFlagSet(35) && settings.isFlagSet(32)) {
               line_width += 2.0F;
            }

            if (this.fromEnd.weight > 0 && this.toEnd.weight > 0 && context.canDrawLink(this)) {
               this.drawn = true;
               if (context.isVisible()) {
                  line_width /= 3.0F;
               }
            }

            if (line_width < 0.0F) {
               line_width = (float)settings.getSize(7) / 10.0F;
            }

            this.stroke = new BasicStroke(line_width, strokeJoin, strokeCap);
            Color drawColor = this.hoverColor;
            boolean useWeightHit = false;
            boolean dashSelect = false;
            if (useWeightHit && background != null && settings.isFlagSet(32) && !settings.isFlagSet(35)) {
               drawColor = background;
            }

            if (this.linkState != 1) {
               dashSelect = true;
            }

            int i;
            if (settings.isShowLabels() && !settings.isFlagSet(38)) {
               this.drawStyledSegment(settings, drawColor, 32, line_width + 2.0F, fromX, fromY, toX, toY, context.isFocusExpanded(), dashSelect);
            }

            if (settings.isFlagSet(38) && !context.isFocusExpanded()) {
               for(i = 0; i < 2; ++i) {
                  this.layer = -2 + i;
                  this.drawStyledSegment(settings, drawColor, 64, line_width + 3.0F + (float)i * 3.0F, fromX, fromY, toX, toY, context.isFocusExpanded(), dashSelect);
               }
            }

            if (this.connects(settings.getScheme())) {
               dashSelect = true;
               background = this.style.getBorderColor();
               this.stroke = new BasicStroke(line_width + 8.0F, strokeJoin, strokeCap);
               this.color = drawColor;
               this.layer = 7;
               this.drawSegment(settings, fromX, fromY, toX, toY, false, context.isFocusExpanded(), dashSelect);
               this.stroke = new BasicStroke(line_width + 6.0F, strokeJoin, strokeCap);
               this.color = settings.getDerivedColor();
               this.layer = 8;
               this.drawSegment(settings, fromX, fromY, toX, toY, false, context.isFocusExpanded(), dashSelect);
               this.layer = 9;
               context.getMode().flush();
            } else {
               this.layer = 0;
            }

            this.color = drawColor;
            this.stroke = new BasicStroke(line_width, strokeJoin, strokeCap);
            this.drawSegment(settings, fromX, fromY, toX, toY, false, context.isFocusExpanded(), dashSelect);
            if (dashSelect) {
               this.color = background;
               this.layer = this.layer == 0 ? 1 : 10;
               if (this.linkContext.getIndex() < 2) {
                  this.stroke = dotStroke;
               } else {
                  this.stroke = dashStrokeA;
               }

               this.drawSegment(settings, fromX, fromY, toX, toY, false, context.isFocusExpanded(), dashSelect);
               context.getMode().flush();
            }

            this.drawLabelAndArrow(settings, fromX, fromY, toX, toY, false, context.isFocusExpanded(), dashSelect, drawColor);
         }
      }
   }

   private byte flipDirection(byte dir) {
      if (dir == 2) {
         return 1;
      } else {
         return (byte)(dir == 1 ? 2 : 3);
      }
   }

   public NodeView getFromEnd() {
      return this.fromEnd;
   }

   public void replaceNodeId(Value oldId, Value newId) {
      this.getContext().replaceEndpoint(oldId, newId);
      if (this.fromEnd.getValue().equals(oldId)) {
         this.fromEnd.getItem().setId(newId);
      }

      if (this.toEnd.getValue().equals(oldId)) {
         this.toEnd.getItem().setId(newId);
      }

   }

   public byte directionBetween(NodeView source, NodeView dest) {
      if (this.fromEnd.equals(source) && this.toEnd.equals(dest)) {
         return this.fromDir;
      } else {
         return this.fromEnd.equals(dest) && this.toEnd.equals(source) ? this.reverseDir : 0;
      }
   }

   public int getToIndex() {
      return this.toIndex;
   }

   public NodeView getToEnd() {
      return this.toEnd;
   }

   public LinkPainter() {
   }

   public int getFromIndex() {
      return this.fromIndex;
   }

   private void drawSegment(DisplayOptions settings, int fromX, int fromY, int toX, int toY, boolean controlPoints, boolean useWeightHit, boolean dashSelect) {
      Path2D p2 = this.currentPath();
      if (settings.isFlagSet(39)) {
         CubicCurve2D curv = this.buildCurveFor(settings, fromX, fromY, toX, toY, controlPoints);
         p2.append(curv, false);
      } else {
         Line2D toDraw;
         if (controlPoints) {
            toDraw = new Line2D.Float((float)toX, (float)toY, (float)fromX, (float)fromY);
         } else {
            toDraw = new Line2D.Float((float)fromX, (float)fromY, (float)toX, (float)toY);
         }

         p2.append(toDraw, false);
      }

   }

   // path collecting all shapes drawn with the current color, stroke and layer
   private Path2D currentPath() {
      LinkSet set = this.new LinkSet(this.color, this.stroke, this.layer);
      Path2D p2;
      if ((p2 = linkSets.get(set)) == null) {
         p2 = new java.awt.geom.Path2D.Float();
         linkSets.put(set, p2);
      }

      return p2;
   }

   public static float zoomScale() {
      int totalElapsedFrames = BoardView.getTotalFrames() - focusBase;
      int animationFrames = 5;
      totalElapsedFrames = Math.min(totalElapsedFrames, animationFrames);
      return 1.0F - (float)totalElapsedFrames / (float)animationFrames * 0.5F;
   }

   // paints the collected paths layer by layer, from -3 up to 17
   public static void drawAll(Graphics2D g, DisplayOptions settings) {
      Set keys = linkSets.keySet();

      for(int i = -3; i <= 17; ++i) {
         Iterator it = keys.iterator();

         while(it.hasNext()) {
            LinkSet set = (LinkSet)it.next();
            if (set.type == i) {
               Composite c = g.getComposite();
               if (i < 9 && settings.getScheme() != null) {
                  Composite c2 = AlphaComposite.getInstance(3, zoomScale());
                  g.setComposite(c2);
               }

               Path2D p2 = linkSets.get(set);
               g.setColor(set.color);
               if (i == 2 || i == 6 || i == 3 || i == 11 || i == 15 || i == 12) {
                  if (i == 2 || i == 11) {
                     g.setComposite(AlphaComposite.getInstance(3, 0.8F));
                  }

                  g.fill(p2);
               } else {
                  g.setStroke(set.stroke);
                  g.draw(p2);
               }

               g.setComposite(c);
            }
         }
      }

      g.setStroke(new BasicStroke());
   }

   public Connection2 getContext() {
      return this.linkContext;
   }

   private void drawStyledSegment(DisplayOptions settings, Color base, int alpha, float nextWidth, int fromX, int fromY, int toX, int toY, boolean useWeightHit, boolean dashSelect) {
      this.color = new Color(base.getRed(), base.getGreen(), base.getBlue(), alpha);
      this.stroke = new BasicStroke(nextWidth, strokeJoin, strokeCap);
      this.drawSegment(settings, fromX, fromY, toX, toY, false, useWeightHit, dashSelect);
   }

   public static void prepareRendering(Graphics2D g, DisplayOptions settings) {
      int aniTime = BoardView.getTotalFrames();
      if ((lastFocus != null) != (settings.getScheme() != null)) {
         focusBase = aniTime;
         lastFocus = settings.getScheme();
      }

      linkSets = new HashMap<>();
      dashStrokeA = new BasicStroke(2.0F, 1, 1, 1.0F, dashPattern, (float)aniTime % ((float)dashCycle / dashScale) * dashScale);
      dashStrokeB = new BasicStroke(2.0F, 1, 1, 1.0F, dashedPattern, (float)aniTime % ((float)dashCycle / dashScale) * dashScale);
      dotStroke = new BasicStroke(2.0F, 1, 1, 1.0F, dotPattern, 0.0F);
      fontContext = g.getFontRenderContext();
   }

   // true if the other link joins the same two nodes, in either direction
   public boolean connects(LinkPainter other) {
      if (other != null) {
         Object aEnd = other.getFromEnd();
         Object bEnd = other.getToEnd();
         if (aEnd instanceof NodeView && bEnd instanceof NodeView) {
            Value aId = this.getFromEnd().getValue();
            Value bId = this.getToEnd().getValue();
            if (aId != null && bId != null) {
               Value aKey = ((NodeView)aEnd).getValue();
               Value bKey = ((NodeView)bEnd).getValue();
               return aId.equals(aKey) && bId.equals(bKey) || aId.equals(bKey) && bId.equals(aKey);
            }
         }
      }

      return false;
   }

   public ScrollBarStyle getStyle() {
      return this.style;
   }

   public void setStyle(ScrollBarStyle style) {
      this.style = style;
   }

   private final class LinkSet {
      Color color;
      int type;
      Stroke stroke;

      public LinkSet(Color color, Stroke stroke, int type) {
         this.type = type;
         this.color = color;
         this.stroke = stroke;
      }

      @Override
      public int hashCode() {
         return this.color.hashCode() + this.stroke.hashCode() + this.type * 17483;
      }

      @Override
      public boolean equals(Object other) {
         if (other != null && other instanceof LinkSet) {
            LinkSet otherLink = (LinkSet)other;
            return this.type == otherLink.type && this.color.equals(otherLink.color) && this.stroke.equals(otherLink.stroke);
         } else {
            return false;
         }
      }
   }

   /* The names the maps and nodes call these members by. */

   public byte getFromDir() {
      return this.fromDir;
   }

   public byte getToDir() {
      return this.reverseDir;
   }


   public Connection2 getConnection() {
      return getContext();
   }

}
