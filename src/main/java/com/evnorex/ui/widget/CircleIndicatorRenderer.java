package com.evnorex.ui.widget;

import com.evnorex.board.view.DisplayOptions;
import com.evnorex.board.view.ItemPainter;
import com.evnorex.board.view.NodeView;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.map.view.MapView;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.Enumeration;

public final class CircleIndicatorRenderer
  implements ItemPainter
{
  private int[] states = new int[3];
  private NodeView model = null;
  
  static final int STATE_EMPTY = 0;
  static final int STATE_PARTIAL = 1;
  static final int STATE_FULL = 2;
  
  private void drawCircle(Graphics paramGraphics, Color paramColor, int paramInt1, float paramFloat, int paramInt2, int paramInt3, int paramInt4, int paramInt5)
  {
    Color localColor = new Color(paramColor.getRed(), paramColor.getGreen(), paramColor.getBlue(), paramInt1);
    
    paramGraphics.setColor(localColor);
    ((Graphics2D)paramGraphics).setStroke(new BasicStroke(paramFloat, 1, 1));
    paramGraphics.drawOval(paramInt2, paramInt3, paramInt4, paramInt5);
  }
  
  public void setModelAndPaint(DisplayOptions paramDisplayOptions, MapView paramMapView, NodeView paramNodeView)
  {
    model = paramNodeView;
    paintStates(paramDisplayOptions, paramMapView);
  }
  
  public void paintStates(DisplayOptions paramDisplayOptions, MapView paramMapView)
  {
    if ((model == null) || (model.getItem() == null)) return;
    Item localItem = model.getItem();
    
    updateState(paramDisplayOptions, paramMapView, localItem.getParents().elements(), 1);
    updateState(paramDisplayOptions, paramMapView, localItem.getChildren().elements(), 0);
    updateState(paramDisplayOptions, paramMapView, localItem.getJumps().elements(), 2);
  }
  
  @Override
  public void paintForeground(Graphics paramGraphics, DisplayOptions paramDisplayOptions)
  {
    if (model == null) { return;
    }
    for (int k = 0; k < 3; k++)
    {
      Rectangle localRectangle = new Rectangle(model.getHandle(k));
      
      Color localColor = null;
      if ((states[k] != 1) && (states[k] != 0) && (!paramDisplayOptions.isFlagSet(22)))
      {
        localColor = paramDisplayOptions.getColor(12);
      } else {
        localColor = paramDisplayOptions.getColor(11);
      }
      if (paramDisplayOptions.isShowLabels())
      {
        Color localColor1 = new Color(localColor.getRed(), localColor.getGreen(), localColor.getBlue(), 32);
        paramGraphics.setColor(localColor1);
        paramGraphics.fillOval(localRectangle.x - 1, localRectangle.y - 1, localRectangle.width + 1, localRectangle.height + 2);
      }
      
      paramGraphics.setColor(localColor);
      if (states[k] == 0) {
        paramGraphics.drawOval(localRectangle.x, localRectangle.y, localRectangle.width - 1, localRectangle.height - 1);
      } else {
        paramGraphics.fillOval(localRectangle.x, localRectangle.y, localRectangle.width, localRectangle.height);
      }
      if (paramDisplayOptions.isFlagSet(38))
      {
        float f = 1.0F;
        int i = 48;
        for (int i1 = 1; i1 < 4; i1++)
        {
          drawCircle(paramGraphics, localColor, i, f + 2 * i1, localRectangle.x, localRectangle.y, localRectangle.width - 1, localRectangle.height - 1);
        }
        
        ((Graphics2D)paramGraphics).setStroke(new BasicStroke(1.0F));
      }
      if ((model.equals(paramDisplayOptions.currentPage)) && (model.getKind() == paramDisplayOptions.currentPage.getKind()) && (paramDisplayOptions.selectionStart - 2 == k))
      {
        paramGraphics.setColor(paramDisplayOptions.getColor(9));
        int j = 2 * localRectangle.width / 3;
        localRectangle.grow(j, j);
        paramGraphics.drawOval(localRectangle.x, localRectangle.y, localRectangle.width - 1, localRectangle.height - 1);
      }
    }
  }
  
  @Override
  public void update(DisplayOptions paramDisplayOptions) {}
  
  @Override
  public void paintBackground(Graphics paramGraphics, DisplayOptions paramDisplayOptions) {}
  
  public int getState(int paramInt)
  {
    return states[paramInt];
  }
  
  public void copyStatesFrom(CircleIndicatorRenderer paramCircleIndicatorRenderer)
  {
    for (int i = 0; i < 3; i++) {
      states[i] = paramCircleIndicatorRenderer.getState(i);
    }
  }
  
  public boolean hasFullState() {
    if (model.getItem() == null) { return false;
    }
    for (int i = 0; i < 3; i++)
    {
      if (states[i] == 2) return true;
    }
    return false;
  }
  
  private void updateState(DisplayOptions paramDisplayOptions, MapView paramMapView, Enumeration paramEnumeration, int paramInt)
  {
    if ((paramEnumeration.hasMoreElements()) && (model.getKind() != 3) && (model.getKind() != 2))
    {
      states[paramInt] = 1;
      while (paramEnumeration.hasMoreElements()) {
        Value localValue = (Value)paramEnumeration.nextElement();
        if (!paramMapView.containsThought(localValue))
        {
          states[paramInt] = 2;
          return;
        }
      }
    } else
    {
      states[paramInt] = 0;
    }
  }
}
