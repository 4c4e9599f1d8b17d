package com.evnorex.ui.widget;

import com.evnorex.board.view.BoardController;
import com.evnorex.board.view.BoardView;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.board.view.DragController;
import com.evnorex.board.view.ItemPainter;
import com.evnorex.board.view.ItemAttributes;
import com.evnorex.board.view.NodeView;
import com.evnorex.map.view.Marker;
import com.evnorex.theme.settings.IntegerTable;
import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.graph.Document2;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import org.apache.log4j.Logger;

public final class PageView implements ItemPainter, PacketHandler {
  private PacketHandler eventSink;
  private Vector items;
  private Marker elements;
  private PacketHandler layoutListener;
  private Document2 model;
  private boolean sized;
  private Marker selection;
  private BoardView viewport;
  private int hoverX;
  private int hoverY;
  static final Logger log = Logger.getLogger(PageView.class);
  private DisplayOptions context;
  private PacketHandler renderListener;
  private IntegerTable sizeTable;
  private Rectangle bounds;
  private boolean ready;
  private BoardController controller;
  private boolean disabled;
  private Message builder;
  private Rectangle area;
  private DragController listener;
  private int slot;
  private Vector events;

  private void publishNode(DisplayOptions options, NodeView node) {
    if (eventSink != null) {
      Marker marker = new Marker();
      marker.add(node);
      sendMarkers(options, marker);
    }
  }

  private void publishMarkers(Marker marker, DisplayOptions options) {
    int count = marker.size();
    NodeView node = null;
    int index = 0;
    String title = null;
    for (int n = 0; n < count; n++) {
      node = marker.get(index);
      if (node != null) if (node.getItem() != null) if (node.getAttributes() != null) {
          title = node.getAttributes().getLabel();
          if (title != null) {
            builder.setType((short) 205);
            builder.setPayload(node.getAttributes().getImage());
            builder.setText(title);
            if (layoutListener != null) {
              layoutListener.handle2(builder);
              node.getAttributes().setImage(builder.getImage());
            }
          }
        }
      index++;
    }
  }

  public void paintNodes(Graphics g, DisplayOptions options, boolean layer) {
    if (disabled == true) return;
    for (Iterator it = elements.iterator(); it.hasNext(); ) {
      ((NodeView) it.next()).paintContent(g, options);
    }
    paintMatching(g, options, layer);
  }

  private void releaseFocus() {
    if (context.acceptsToken(this)) context.reset();
  }

  private int lookupSize(int key, IntegerTable table) {
    int size = 0;
    if (table != null) size = table.get(key);
    return size;
  }

  public PageView() {
    model = null;
    viewport = null;
    context = null;
    layoutListener = null;
    eventSink = null;
    controller = null;
    renderListener = null;
    builder = new Message(this);
    items = new Vector();
    elements = new Marker();
    selection = new Marker();
    sizeTable = null;
    events = new Vector();
    area = new Rectangle();
    bounds = new Rectangle();
    ready = false;
    disabled = false;
    slot = -1;
    hoverX = -1;
    hoverY = -1;
    sized = false;
    listener = null;
  }

  private void relayout() {
    int inset = (int) context.getRect(5).getWidth();
    area = new Rectangle(context.getRect(3));
    area.x = area.x + inset;
    area.width = area.width - inset;
    bounds = new Rectangle(area);
    bounds.grow(-(context.getCharWidthEstimate() + context.getCharHeightEstimate()), -4);
    sized = false;
    sizeTable = null;
    repaintItems();
  }

  private void hoverAt(int x, int y) {
    NodeView node = null;
    node = hitNode(x, y, null);
    if (node != null && context.getCurrentPage() != null) {
      if (node.getValue().equals(context.getCurrentPage().getValue()) == false) {
        context.setCurrentPage(node);
      } else context.setCurrentPage((NodeView) null);
    } else context.setCurrentPage((NodeView) null);
  }

  private void removeRow(int key, Vector rows) {
    Enumeration e = rows.elements();
    int index = 0;
    for (; e.hasMoreElements(); index++) {
      int rowKey = ((Integer) (((Vector) e.nextElement()).elementAt(0))).intValue();
      if (rowKey == key) {
        rows.removeElementAt(index);
        return;
      }
    }
  }

  @Override
  public void onAttached(PacketHandler handler) {
    renderListener = handler;
  }

  private void handleTap(int x, int y) {
    if (context.isHighlighted()) return;
    if (area.contains(x, y) == false) {
      releaseFocus();
      return;
    }
    context.hoverIndex = controller.getRenderer().hitTestRegion(x, y);
    releaseFocus();
    NodeView node = null;
    node = hitNode(x, y, context);
    if (node != null) {
      context.setFontSet(node, this);
      viewport.updateCursor();
      return;
    }
  }

  private void sendMarkers(DisplayOptions options, Marker marker) {
    if (eventSink != null) {
      builder.setType((short) 354);
      builder.add(marker);
      builder.add(options);
      builder.add(controller.getRenderer());
      builder.setSource(this);
      eventSink.handle2(builder);
    }
  }

  @Override
  public void paintBackground(Graphics g, DisplayOptions options) {
    paintNodes(g, options, true);
  }

  private void addSlot() {
    removeRow(6, events);
    Vector row = null;
    row = createSlot(6);
    events.addElement(row);
  }

  private void publishAll(DisplayOptions options, Marker marker) {
    if (eventSink != null) {
      builder.setType((short) 201);
      builder.add(marker);
      builder.add(options);
      builder.add(controller.getRenderer());
      builder.setSource(this);
      eventSink.handle2(builder);
    }
    sendMarkers(options, marker);
    if (layoutListener != null) {
      if (options.isFlagSet(17)) notifyMarkers(marker, options);
      if (options.isFlagSet(18)) publishMarkers(marker, options);
    }
  }

  public NodeView hitNode(int x, int y, DisplayOptions options) {
    NodeView node = null;
    boolean hit = false;
    if (elements.size() == 0 || disabled) return node;
    for (Iterator it = elements.reverseIterator(); it.hasNext() && hit == false; ) {
      node = (NodeView) it.next();
      if (node != null) {
        hit = node.hitTest(x, y, options);
        if (hit == false) node = null;
      }
    }
    return node;
  }

  private void notifyMarkers(Marker marker, DisplayOptions options) {
    int count = marker.size();
    NodeView node = null;
    int index = 0;
    String subtitle = null;
    for (int n = 0; n < count; n++) {
      node = marker.get(index);
      if (node == null) {
        log.debug((Object) unnamed.XorStringDecoder.decode(""));
        return;
      }
      if (node.getAttributes() != null) {
        subtitle = node.getAttributes().getSubtitle();
        if (subtitle != null) {
          builder.setType((short) 205);
          builder.setPayload(node.getAttributes().getIcon());
          builder.setText(subtitle);
          layoutListener.handle2(builder);
          node.getAttributes().setIcon(builder.getImage());
        }
      }
      index++;
    }
  }

  private NodeView findItem(Value id) {
    NodeView node = null;
    node = elements.find(id);
    return node;
  }

  private Vector createSlot(int key) {
    Vector row = new Vector();
    Integer keyValue = null;
    Integer slotValue = null;
    Integer itemCount = null;
    Integer selectionCount = null;
    Integer one = null;
    keyValue = new Integer(key);
    slotValue = new Integer(slot);
    itemCount = new Integer(items.size());
    selectionCount = new Integer(selection.size());
    one = new Integer(1);
    row.insertElementAt(keyValue, 0);
    row.insertElementAt(slotValue, 1);
    row.insertElementAt(itemCount, 2);
    row.insertElementAt(selectionCount, 3);
    row.insertElementAt(one, 4);
    return row;
  }

  private void applySizes(boolean reset, IntegerTable table) {
    if (table != null) {
      sizeTable = table;
    }
    repaintItems();
  }

  public void repaintItems() {
    if (disabled == true) return;
    if (model != null) {
      items = model.getItems();
      applyItems(items, bounds, sizeTable);
    }
  }

  private void applyItems(Vector ids, Rectangle box, IntegerTable table) {
    NodeView node = null;
    Item item = null;
    int toolbar = 0;
    int right = 0;
    int spacing = 0;
    int available = 0;
    int placed = 0;
    if (ids.size() == 0) {
      elements.clear();
      return;
    }
    selection.clear();
    slot = lookupSize(6, table);
    Enumeration e = ids.elements();
    int skipped = 0;
    // skip the ids in front of the first shown slot
    while (e.hasMoreElements() && skipped++ < slot) {
      e.nextElement();
    }
    toolbar = context.getToolbarHeight();
    if (sized == false) {
      box.setBounds(box.x + toolbar * 2 / 3, box.y, box.width - toolbar * 2 / 3, box.height);
      sized = true;
    }
    right = box.x + box.width;
    available = box.width;
    // lay the nodes out from the right edge leftwards
    while (e.hasMoreElements()) {
      Value id = (Value) e.nextElement();
      item = model.getItem(id);
      if (item == null) item = model.createItem(id);
      if (item != null) {
        node = new NodeView(3);
        node.place(context, item, 0, 0, 0, toolbar, context.getRect(1).width / 4, 0, controller.getRenderer(), createAttributes(item, context));
        Marker single = new Marker();
        single.add(node);
        publishAll(context, single);
        node.layoutText(null, context);
        spacing = node.getRect(2).width * 3;
        right = right - node.getBounds().width;
        if (box.contains((int) (right), (int) (box.y + box.height / 2)) == false) {
          if (node.getAttributes().getIcon() == null) {
            if (available >= ((double) spacing) * 1.5) {
              int top = box.y + (box.height - node.getBounds().height) / 2;
              Rectangle nodeBounds = node.getBounds();
              node.place(context, item, ((int) (available / 2)) + box.x, ((int) (top)) + ((int) (nodeBounds.height / 2)), 0, toolbar, available, 0, controller.getRenderer(), createAttributes(item, context));
              node.setSelected(false);
              selection.add(node);
            }
          }
          break;
        } else {
          int top = box.y + (box.height - node.getBounds().height) / 2;
          Rectangle nodeBounds = node.getBounds();
          node.place(context, item, ((int) (right)) + ((int) (nodeBounds.width / 2)), ((int) (top)) + ((int) (nodeBounds.height / 2)), 0, toolbar, context.getRect(1).width / 4, 0, controller.getRenderer(), createAttributes(item, context));
          node.setSelected(false);
          selection.add(node);
          right = right - spacing;
          available = right - box.x;
          placed++;
        }
      }
    }
    addSlot();
    publishAll(context, selection);
    replaceElements(selection);
    if (renderListener != null) {
      builder.setType((short) 209);
      builder.setSource(this);
      builder.setPayload((Object) events);
      renderListener.handle2(builder);
    }
  }

  private void dispatch(Message message) {
    renderListener.handle2(builder);
  }

  private void paintMatching(Graphics g, DisplayOptions options, boolean layer) {
    NodeView node = null;
    NodeView page = null;
    NodeView style = null;
    for (Iterator it = elements.iterator(); it.hasNext(); ) {
      node = (NodeView) it.next();
      boolean plain = true;
      if (options.currentPage != null) {
        if (node.equals(options.currentPage) == true) {
          if (node.getKind() == options.currentPage.getKind()) {
            page = node;
            plain = false;
          }
        }
      }
      if (options.currentStyle != null) {
        if (node.getKind() == options.currentStyle.getKind()) {
          if (node.equals(options.currentStyle) == true) {
            style = node;
            plain = false;
          }
        }
      }
      if (node.isBackLayer() != layer) {
        plain = false;
      }
      if (plain) {
        if (node.isSelected()) {
          node.setSelected(false);
        }
        node.paint(g, options, controller.getRenderer());
        node.drawDecor(g, options);
      }
    }
    // the current page and style are painted last, on top of the rest
    if (page != null) {
      if (page.isSelected() == false) page.setSelected(true);
      page.paint(g, options, controller.getRenderer());
      if (page.isAnimating() == false) page.drawOverlay(g, options, controller.getRenderer());
      page.drawDecor(g, options);
    }
    if (style != null) {
      if (style.isSelected() == false) style.setSelected(true);
      style.paint(g, options, controller.getRenderer());
      if (style.isAnimating() == false) style.drawOverlay(g, options, controller.getRenderer());
      style.drawDecor(g, options);
    }
  }

  public NodeView findNode(Value id) {
    NodeView node = null;
    node = elements.find(id);
    return node;
  }

  public void enable() {
    disabled = true;
    if (listener != null) listener.suspend();
  }

  public void setListener(DragController dragController) {
    listener = dragController;
  }

  @Override
  public void update(DisplayOptions options) {
  }

  private void notifyItem(Item item) {
    if (item != null) {
      builder.setSource((Object) null);
      builder.setItem(item);
      builder.setType((short) 52);
      dispatch(builder);
    }
  }

  private ItemAttributes createAttributes(Item item, DisplayOptions options) {
    ItemAttributes attributes = null;
    try {
      attributes = (ItemAttributes) Class.forName(options.getLabelOne2()).newInstance();
      attributes.setNode(item);
      attributes.setStyleProvider(options);
      attributes.refreshAttributes();
    } catch (Exception ex) {
      attributes = null;
      ex.printStackTrace();
    }
    if (attributes == null) {
      attributes = new ItemAttributes(item, options);
    }
    return attributes;
  }

  @Override
  public synchronized void deliver(Message message) {
    int x = 0;
    int y = 0;
    if (message == null) return;
    message.copyInto(builder);
    builder.setSource(this);
    x = builder.getX();
    y = builder.getY();
    switch (builder.getType()) {
      default:
        break;
      case 210:
        if (ready) {
          message.copyInto(builder);
          applySizes(true, (IntegerTable) builder.getPayload());
        }
        break;
      case 352:
        if (ready && context != null) {
          relayout();
          refreshSelection();
        }
        break;
      case 66:
      case 106:
      case 108:
      case 114:
        if (ready) repaintItems();
        break;
      case 151:
        if (ready) {
          repaintItems();
          controller.setSelectionList(events);
        }
        break;
      case 104:
        if (ready) {
          releaseFocus();
          items = model.getItems();
          sizeTable = null;
          repaintItems();
        }
        break;
      case 100:
        if (ready == false) {
          context = builder.getOptions();
          model = builder.getModel();
          viewport = builder.getView();
          items = model.getItems();
          if (viewport != null) layoutListener = viewport.getImageLoader();
          controller = builder.getController();
          if (controller != null) eventSink = controller.getRenderer().getHandler();
          if (context != null) {
            if (context.hasOverlay() == false) {
              if (context.getCurrentIndex() <= 24) {
                context.setMinSize(24);
              }
            } else if (context.getCurrentIndex() <= 28) {
              context.setMinSize(28);
            }
            relayout();
          }
          ready = true;
        }
        break;
      case 55:
        if (ready == true) {
          handleTap(x, y);
          repaintItems();
        }
        // falls through
      case 153:
        if (model != null) {
          Value[] ids = null;
          ids = (Value[]) elements.asList().toArray(new Value[0]);
          model.setSelected(ids);
        }
        break;
      case 56:
        if (ready) {
          hoverX = x;
          hoverY = y;
          if (context.getCurrentPage() != null) {
            if (context.modified == true && area.contains(x, y)) {
              hoverAt(x, y);
            }
          }
          if (context.dirty) {
            sizeTable = null;
            repaintItems();
          }
        }
        break;
      case 57:
        if (ready == true) {
          hoverX = x;
          hoverY = y;
          handleTap(x, y);
        }
        break;
      case 59:
        if (context.isHighlighted()) {
          break;
        }
        hoverX = -99999;
        hoverY = -99999;
        if (ready) releaseFocus();
        break;
      case 200:
        if (ready) handleTap(hoverX, hoverY);
        break;
      case 53:
        if (ready) {
          if (builder.getAction() == 260 && context.currentPage != null && context.currentPage.getId() == 3 && context.selectionStart != 5) {
            notifyItem(context.currentPage.getItem());
          }
          handleTap(hoverX, hoverY);
        }
        break;
    }
  }

  @Override
  public void paintForeground(Graphics g, DisplayOptions options) {
    paintNodes(g, options, false);
  }

  private void replaceElements(Marker marker) {
    synchronized (elements) {
      elements.clear();
      for (Iterator it = marker.iterator(); it.hasNext(); ) {
        NodeView node = (NodeView) it.next();
        elements.add(node);
      }
    }
  }

  public void disable() {
    disabled = false;
    if (listener != null) listener.resume();
  }

  private void refreshSelection() {
    NodeView found = null;
    NodeView current = null;
    if (context.currentPage != null) {
      if (context.currentPage.getId() == 3) {
        current = context.currentPage;
        if (current != null) {
          found = findItem(current.getItem().getValue());
          if (found != null) {
            context.currentPage = found;
          } else context.reset();
        }
      }
    }
  }

}
