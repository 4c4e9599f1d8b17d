package com.evnorex.ui.widget;

import com.evnorex.board.view.BoardView;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.board.view.ItemPainter;
import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;

import java.applet.AppletContext;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

public final class LinkManager implements ItemPainter, PacketHandler {
  static final int VISIBLE_THRESHOLD = 64;
  private Message event;
  private PacketHandler parent;
  private boolean dirty;
  private AppletContext appletContext;
  private int lastY;
  private PacketHandler host;
  private BoardView view;
  private int lastX;
  private Vector pending;
  private Vector items;

  public boolean hasVisibleHref(String href) {
    if (href == null) return false;
    for (Enumeration e = items.elements(); e.hasMoreElements(); ) {
      LabelBox box = (LabelBox) e.nextElement();
      if (box.getTooltip() == href) return true;
    }
    return false;
  }

  public LinkManager() {
    view = null;
    appletContext = null;
    lastX = 0;
    lastY = 0;
    dirty = false;
    items = new Vector();
    pending = new Vector();
    host = null;
    parent = null;
    event = new Message(this);
  }

  private void updateHover(int x, int y) {
    boolean found = false;
    for (Enumeration e = items.elements(); e.hasMoreElements(); ) {
      LabelBox box = (LabelBox) e.nextElement();
      if (box.getBounds().contains(x, y)) {
        if (view != null) {
          view.showHandCursor();
          dirty = true;
        }
        return;
      }
    }
    if (dirty == true) {
      if (view != null) {
        view.showIdleCursor();
        dirty = false;
      }
    }
  }

  public LinkManager(PacketHandler handler) {
    view = null;
    appletContext = null;
    lastX = 0;
    lastY = 0;
    dirty = false;
    items = new Vector();
    pending = new Vector();
    host = null;
    parent = null;
    event = new Message(this);
    parent = handler;
    if (parent != null) {
      parent.handle3(this);
      setParent(parent);
    }
  }

  private LabelBox nextPending() {
    int index = 0;
    int count = 0;
    if ((count = pending.size()) == 0) {
      return null;
    }
    LabelBox box = null;
    for (Enumeration e = pending.elements(); e.hasMoreElements(); ) {
      LabelBox candidate = (LabelBox) e.nextElement();
      if (host != null) {
        if (candidate.getImage() == null) {
          if (candidate.isEnabled() == true) sendItem((short) 360, candidate);
        }
      }
    }
    // hand out the first pending box that is no longer enabled
    for (int i = index; i <= count - 1; i = index) {
      box = (LabelBox) pending.elementAt(index);
      if (box.isEnabled() == false) {
        pending.removeElementAt(index);
        return box;
      }
      index++;
    }
    return null;
  }

  @Override
  public void paintForeground(Graphics g, DisplayOptions options) {
    Rectangle clip = options.getRect(0);
    Font font = null;
    LabelBox next = null;
    font = options.getFont(options.getToolbarHeight());
    if (font != null) g.setFont(font);
    next = nextPending();
    if (next != null) {
      items.addElement(next);
    }
    for (Enumeration e = items.elements(); e.hasMoreElements(); ) {
      LabelBox box = (LabelBox) e.nextElement();
      if (box.overflows(clip, options) == true) {
        box.paint(g, options);
        if (box.getLink() != null) updateHover(lastX, lastY);
      } else {
        items.removeElement(box);
        box = null;
      }
    }
  }

  @Override
  public void update(DisplayOptions options) {
    // advance the boxes until one is still below the threshold
    for (Enumeration e = items.elements(); e.hasMoreElements(); ) {
      LabelBox box = (LabelBox) e.nextElement();
      if (box.incrementOffset() >= VISIBLE_THRESHOLD) {
      } else break;
    }
    if (items.size() > 0) if (view != null) view.repaintSoon();
  }

  private void clearHover(int x, int y) {
    if (view != null) {
      view.showIdleCursor();
      dirty = false;
    }
  }

  private void sendItem(short type, LabelBox box) {
    if (host != null) {
      event.setType(type);
      event.setText(box.getTooltip());
      event.setIndex(box.getOrder());
      event.setEnabled(box.isEnabled());
      event.setPayload(box.getImage());
      host.handle2(event);
      box.setImage(event.getImage());
      box.setOrder(event.getCount());
      box.setFontSize(event.getSize());
    }
  }

  public void addLink(String text, String href, String hint, boolean compact, int offset, DisplayOptions options) {
    LabelBox box = null;
    boolean accept = true;
    int mode = 1;
    if (compact == true) mode = 0;
    box = new LabelBox();
    if (options != null) {
      if (options.isFlagSet(36) == false) {
        box.setRounded(false);
      } else box.setRounded(true);
    } else box.setRounded(true);
    box.setCompact(true);
    box.configure(null, text, href, null, hint, mode);
    box.setOffsetPercent(offset);
    if (href != null) {
      if (host != null) sendItem((short) 206, box);
      if (box.isEnabled() == true || box.getImage() != null) ;
      else if (box.isEnabled() == false && box.getImage() == null) {
        if (box.getText() == null) accept = false;
        else {
          if (box.getText().length() > 0) accept = true;
          else accept = false;
        }
      }
      if (accept == true && hasPendingHref(box.getTooltip()) == false) {
        pending.addElement(box);
      }
    } else {
      if (box.getText() != null && box.getText().length() > 0 && hasPendingText(box.getText()) == false) {
        pending.addElement(box);
      }
    }
  }

  public void addDefaultLink(String text, DisplayOptions options) {
    addLink(text, null, null, true, 50, options);
  }

  public void clearVisible() {
    items.removeAllElements();
  }

  @Override
  public void deliver(Message message) {
    int x = 0;
    int y = 0;
    lastX = message.getX();
    lastY = message.getY();
    if (message.getType() == 57 || message.getType() == 59 || message.getType() == 53) {
      x = message.getX();
      y = message.getY();
    }
    switch (message.getType()) {
      default:
        break;
      case 204:
      case 351:
        if (parent != null) parent.handle2(message);
        break;
      case 100:
        view = message.getView();
        host = view.getImageLoader();
        appletContext = view.getAppletContext2();
        break;
      case 256:
        addLink(message.getTitle(), message.getLink(), message.getHint(), message.isCompact(), message.getOffset(), message.getOptions());
        break;
      case 57:
        hoverAt(x, y);
        break;
      case 53:
        click(x, y);
        break;
      case 59:
        clearHover(x, y);
        break;
    }
  }

  @Override
  public void onAttached(PacketHandler handler) {
  }

  private boolean hasPendingHref(String href) {
    if (href == null) return false;
    for (Enumeration e = pending.elements(); e.hasMoreElements(); ) {
      LabelBox box = (LabelBox) e.nextElement();
      if (box.getTooltip() == href) return true;
    }
    return false;
  }

  private void hoverAt(int x, int y) {
    for (Enumeration e = items.elements(); e.hasMoreElements(); ) {
      LabelBox box = (LabelBox) e.nextElement();
      if (view != null && box.getLink() != null) {
        if (box.getBounds().contains(x, y)) {
          view.showHandCursor();
          dirty = true;
          return;
        }
      }
    }
  }

  public void clearPending() {
    pending.removeAllElements();
  }

  private void click(int x, int y) {
    for (Enumeration e = items.elements(); e.hasMoreElements(); ) {
      LabelBox box = (LabelBox) e.nextElement();
      if (box.getBounds().contains(x, y)) {
        if (box.getLink() != null && appletContext != null) {
          appletContext.showDocument(box.getLink(), unnamed.XorStringDecoder.decode(""));
          return;
        } else items.remove(box);
      }
    }
  }

  @Override
  public void paintBackground(Graphics g, DisplayOptions options) {
  }

  private boolean hasPendingText(String text) {
    if (text == null) return false;
    for (Enumeration e = pending.elements(); e.hasMoreElements(); ) {
      LabelBox box = (LabelBox) e.nextElement();
      if (box.getTooltip() == null) {
        if (box.getText() == text) return true;
      }
    }
    return false;
  }

  private void setParent(PacketHandler handler) {
    parent = handler;
  }
}
