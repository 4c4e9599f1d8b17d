package com.evnorex.ui.widget;

import com.evnorex.board.view.BoardController;
import com.evnorex.board.view.NodeView;
import com.evnorex.events.InputController;
import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.map.view.Marker;
import unnamed.XorStringDecoder;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class Option
implements PacketHandler {

  private BoardController handler = null;

  public Option () {
  }

  @Override
  public synchronized void deliver(Message message) {
    if (message.getSource() instanceof InputController) {
      switch (message.getType()) {
        case 100:
          handler = message.getController();
          handler.attach(this);
          break;
      }
      return;
    } else if (message.getSource() instanceof BoardController) {
      return;
    } else {
      Marker mr = message.getMarker();

      if (mr == null) {
        return;
      }

      boolean d = false;

      while (!d) {
        d = true;
        Iterator i = mr.iterator();
        try {
          switch(message.getType()) {
            
            case 201:

              while (i.hasNext()) {
              
                NodeView view = (NodeView)i.next();

                view.setLineFormat(new CircleIndicatorRenderer());
              }
              break;
            case 354:

              while (i.hasNext()) {
                NodeView view = (NodeView)i.next();
                
                if (view == null) {
                  continue;
                }

                CircleIndicatorRenderer format = view.getLineFormat();

                if (format == null) {
                  continue;
                }

                format.setModelAndPaint(
                  message.getOptions(),
                  message.getMapView(),
                  view
                );
              }
              break;
            default:
          }
        } catch (ConcurrentModificationException e) {
          System.out.println(XorStringDecoder.decode(""));
          d = false;
          break;
        }
      }
    }
  }

  @Override
  public void onAttached(PacketHandler l) {
  }
}
