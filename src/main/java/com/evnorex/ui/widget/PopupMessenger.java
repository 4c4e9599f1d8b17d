package com.evnorex.ui.widget;

import com.evnorex.board.view.BoardView;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.graph.RemoteException2;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import unnamed.XorStringDecoder;

public final class PopupMessenger
    implements PacketHandler
{
  private DisplayOptions screen;
  private Vector pending;
  private OptionDialog popup;
  private String title;
  private BoardView container;
  
  public PopupMessenger(String s)
  {
    popup = null;
    pending = new Vector();
    container = null;
    screen = null;
    title = null;
    title = s;
  }
  
  private void handleError(RemoteException2 remoteexception, String s)
  {
    if (remoteexception != null) {
      String s1 = remoteexception.getMessage();
      switch (remoteexception.getCode())
      {
      case 4: 
        s1 = XorStringDecoder.decode("") + remoteexception.getMessage() + XorStringDecoder.decode("") + XorStringDecoder.decode("") + XorStringDecoder.decode("");
        break;
      
      case 12: 
        s1 = s != null ? s + XorStringDecoder.decode("") : XorStringDecoder.decode("");
        s1 = s1 + XorStringDecoder.decode("");
        break;
      
      case 14: 
        s1 = XorStringDecoder.decode("") + s + XorStringDecoder.decode("") + XorStringDecoder.decode("");
        break;
      
      case 15: 
        s1 = XorStringDecoder.decode("") + s + XorStringDecoder.decode("");
        break;
      
      case 16: 
        if (popup.isVisible()) {
          return;
        }
        if ((s != null) && (s.length() >= 1)) {
          s1 = s;
        } else {
          s1 = XorStringDecoder.decode("");
        }
        break;
      
      case 17: 
        Exception exception;
        if ((exception = remoteexception.getNestedException()) != null) {
          s1 = exception.getMessage();
          exception.printStackTrace();
        } else {
          s1 = XorStringDecoder.decode("");
        }
        break;
      
      }
      
      if (!isPendingOrShown(s1)) {
        pending.addElement(s1);
        showNextMessage();
      }
    }
  }
  
  private void showNextMessage() {
    if ((pending.size() == 0) || (popup.isVisible()) || (screen == null))
    {
      return;
    }
    popup.buildUi((String)pending.firstElement());
    Rectangle rectangle = screen.getRegion(1);
    popup.setLocation(rectangle.x + 20, rectangle.y + 20);
    pending.removeElementAt(0);
    popup.setVisible(true);
  }
  
  @Override
  public void deliver(final Message msg)
  {
    if (msg == null) return;
    switch (msg.getType())
    {
    case 100: 
      container = msg.getBoardView();
      screen = msg.getDisplayOptions();
      popup = new OptionDialog((short) 1, title);
      container.add(popup, 0);
      container.setPopup(popup);
      
      popup.addMouseListener(new MouseAdapter() {
        @Override
        public void mouseClicked(MouseEvent paramAnonymousMouseEvent) {
          switch (popup.open())
          {
          case 10: 
          case 10010: 
            popup.setVisible(false);
            showNextMessage();
            return;
          }
        }
      });
      break;
    case 115: 
      if (msg.getSubType() == 17) {
        handleError((RemoteException2)msg.getData(), msg.getText());
      } else {
        String s;
        if (((s = msg.getText()) != null) && (s.length() > 0) && (!isPendingOrShown(s)))
        {
          pending.addElement(s);
          showNextMessage();
        }
      }
      
      break;
    }
  }
  
  private boolean isPendingOrShown(String s) {
    if ((s != null) && (popup != null) && (pending != null))
    {
      if ((pending.indexOf(s) == -1) && ((!popup.notifyShown().equals(s)) || (!popup.isVisible())))
      {
        return false;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public void onAttached(PacketHandler packethandler) {}
}
