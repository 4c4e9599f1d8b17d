package com.evnorex.ui.widget;

import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.graph.Item;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JList;

import unnamed.XorStringDecoder;

public final class SelectableList
  extends JList
  implements MouseListener, MouseMotionListener, KeyListener
{
  private Vector items = null;
  private Vector displayItems = null;
  private PacketHandler listener = null;
  private Message messenger = null;
  public static final short ACTION_SELECT = 1265;
  public static final short ACTION_CHANGE = 1263;
  public static final short ACTION_DONE = 1261;
  private boolean doubleClickSelects = true;
  
  private int pressX;
  
  public SelectableList(PacketHandler paramPacketHandler)
  {
    listener = paramPacketHandler;
    items = new Vector(30);
    displayItems = new Vector();
    messenger = new Message(this);
    addMouseListener(this);
    addMouseMotionListener(this);
    addKeyListener(this);
  }
  
  @Override
  public void mouseEntered(MouseEvent paramMouseEvent) {}
  
  @Override
  public void mouseExited(MouseEvent paramMouseEvent) {}
  
  @Override
  public void mousePressed(MouseEvent paramMouseEvent) {
    pressX = paramMouseEvent.getPoint().x;
  }
  
  @Override
  public void mouseMoved(MouseEvent paramMouseEvent) {}
  
  @Override
  public void mouseClicked(MouseEvent paramMouseEvent)
  {
    if ((paramMouseEvent.getClickCount() == 2) && (doubleClickSelects))
    {
      messenger.setSubtype((short) 1265);
    }
    else
    {
      messenger.setSubtype((short) 1263);
    }
    fireDone();
  }
  
  private void fireDone() {
    messenger.setType((short) 1261);
    listener.handle(messenger);
  }
  
  @Override
  public void mouseReleased(MouseEvent paramMouseEvent) {}
  
  @Override
  public void mouseDragged(MouseEvent paramMouseEvent)
  {
    System.out.println(XorStringDecoder.decode("") + paramMouseEvent);
  }
  
  @Override
  public void keyPressed(KeyEvent paramKeyEvent) {}
  
  @Override
  public void keyReleased(KeyEvent paramKeyEvent)
  {
    switch (paramKeyEvent.getKeyCode())
    {
    case 27: 
      messenger.setType((short) 363);
      listener.handle(messenger);
      break;
    case 32: 
    case 38: 
    case 40: 
      messenger.setSubtype((short) 1263);
      fireDone();
      break;
    case 10: 
      messenger.setSubtype((short) 1265);
      fireDone();
    }
  }
  
  @Override
  public void keyTyped(KeyEvent paramKeyEvent) {}
  
  public void addItem(Item paramItem)
  {
    if (paramItem != null) {
      items.addElement(paramItem);
      displayItems.addElement(paramItem.getName());
      super.setListData(displayItems);
    }
  }
  
  public void addItem(String paramString)
  {
    if (paramString != null) {
      items.addElement(paramString);
      displayItems.addElement(paramString);
      super.setListData(displayItems);
    }
  }
  
  public void addItems(Enumeration paramEnumeration)
  {
    if (paramEnumeration != null) {
      while (paramEnumeration.hasMoreElements()) {
        addItem((Item)paramEnumeration.nextElement());
      }
    }
  }
  
  @Override
  public void removeAll()
  {
    super.removeAll();
    items.removeAllElements();
    displayItems.removeAllElements();
    super.setListData(displayItems);
  }
  
  public void setMultiSelect(boolean paramBoolean) {
    if (paramBoolean) {
      super.setSelectionMode(2);
    } else {
      super.setSelectionMode(0);
    }
  }
  
  public void setDoubleClickSelects(boolean paramBoolean) { doubleClickSelects = paramBoolean; }
  
  public boolean isDoubleClickSelects() {
    return doubleClickSelects;
  }
  
  public void setItemRenderer(ListRenderer paramListRenderer) {
    setCellRenderer(paramListRenderer);
  }
  
  public int getItemCount() { return displayItems.size(); }
  
  public Object getItem(int paramInt)
  {
    if ((paramInt < 0) || (paramInt >= items.size()))
    {
      return null;
    }
    return items.get(paramInt);
  }
  
  public Object[] getSelectedItems()
  {
    int[] arrayOfInt = getSelectedIndices();
    Item[] arrayOfItem = new Item[arrayOfInt.length];
    for (int i = 0; i < arrayOfInt.length; i++)
    {
      arrayOfItem[i] = ((Item)items.elementAt(arrayOfInt[i]));
    }
    return arrayOfItem;
  }
  
  public void selectIndex(int paramInt) {
    super.setSelectedIndex(paramInt);
  }
  
  @Override
  public void setBounds(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    super.setBounds(paramInt1, paramInt2, paramInt3, paramInt4);
  }

  public void addItem(Enumeration items) {
    addItems(items);
  }

}
