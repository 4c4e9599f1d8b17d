package com.evnorex.ui.widget;

import com.evnorex.board.view.ItemPainter;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.map.view.MapView;

import java.awt.Graphics;
import java.util.Enumeration;
import java.util.Vector;

public final class ItemDrawer 
implements ItemPainter, PacketHandler {
    
  private DisplayOptions owner = null;
  private MapView registry = null;

  private Vector items = new Vector();

  private PacketHandler listener = null;

  public ItemDrawer() {
  }

  @Override
  public void paintBackground(Graphics g, DisplayOptions oz) {
  }

  @Override
  public void paintForeground(Graphics g, DisplayOptions oz) {
    Enumeration e;
    for (e = items.elements(); e.hasMoreElements();) {
      TargetMarker mr = (TargetMarker)e.nextElement();
      if (registry.nodeFor(mr.getTarget()) != null) {
        mr.paintForeground(g, oz);
      } else {
        items.removeElementAt(items.indexOf(mr));
      }
    }
  }

  @Override
  public void update(DisplayOptions oz) {
    Enumeration e;
    for (e = items.elements(); e.hasMoreElements();) {
      ((TargetMarker)e.nextElement()).update(oz);
    }
  }
  
  @Override
  public void deliver(Message message) {
  
    if (message == null) {
      return;
    }

    switch (message.getType()) {
      case 60:
        Item item = null;
        if ((item = message.getItem()) != null) {
          Value id = item.getId();
          if (registry.nodeFor(id) != null) {
            if (!hasItemFor(id)) {
              TargetMarker mr = new TargetMarker(id, registry);
              items.addElement(mr);
            }
          }
        }
        break;
      case 61:
        if ((message.getItem() != null)) {
          removeItemFor(message.getItem().getId());
        }
        break;
      case 104:
        items.setSize(0);
        break;
      case 100:
        owner = message.getOptions();
        registry = message.getMapView();
        break;
      default:
        break;
    }
  }

  private boolean hasItemFor(Value id) {
    boolean tv = false;

    if (id == null) {
      return tv;
    }

    Enumeration e = items.elements();

    while (e.hasMoreElements() && !tv) {
      TargetMarker mr = (TargetMarker)e.nextElement();
      if (id.equals(mr.getTarget())) {
        tv = true;
      }
    }
    return tv;
  }

  @Override
  public void onAttached(PacketHandler l) {
    listener = l;
  }

  private void removeItemFor(Value id) {

    if (id == null) {
      return;
    }

    boolean x = false;
    TargetMarker mr;    

    for (Enumeration e = items.elements(); e.hasMoreElements() && !x;) {
      mr = (TargetMarker)e.nextElement();
      if (id.equals(mr.getTarget())) {
        items.removeElementAt(items.indexOf(mr));
        x = true;
      }
    }
  }
}
