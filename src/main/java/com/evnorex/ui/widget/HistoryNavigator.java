package com.evnorex.ui.widget;

import com.evnorex.events.InputController;
import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.board.view.BoardView;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.board.view.ItemPainter;

import unnamed.XorStringDecoder;

import java.applet.AppletContext;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Enumeration;
import java.util.Vector;

/*
 * <p>This widget adds home, back and forward buttons to the panel. They move through the history
 * of selected items. When the mouse is over an active button, the hand cursor is shown.
 * <p>Nodes may also carry an external link, which is opened when the node is clicked.
 */
public final class HistoryNavigator implements ItemPainter, PacketHandler {

  // history navigation nodes
  private String backNodeName = XorStringDecoder.decode("");
  private String forwardNodeName = XorStringDecoder.decode("");
  private String homeNodeName = XorStringDecoder.decode("");
  private DisplayOptions currentMap = null;
  private static final String defaultText = XorStringDecoder.decode("");
  private static final String emptyText = XorStringDecoder.decode("");
  private static final String emptyHint = XorStringDecoder.decode("");
  private static final String placeholder = XorStringDecoder.decode("");
  private static final int maxHistory = 50;
  private BoardView view;
  private AppletContext homeUrlContext;
  private String pendingTarget;
  private String previousTarget;
  private boolean ready;
  private int historyIndex;
  // mouse cursor location
  private int pendingX;
  private int pendingY;
  private boolean hovering;
  private boolean initialized;
  // ui items
  private Vector nodes;
  // the history stack keeps a history of selected items
  private Vector history;
  // used to load images on demand
  private PacketHandler imageSource;
  // used to dispatch requests to the panel
  private PacketHandler listener;
 
  private Message outbox;

  /**
   * Create a new empty history panel.
   */
  public HistoryNavigator() {
    // child nodes
    nodes = new Vector();
    // history of selected items
    history = new Vector();
    historyIndex = -1;
    pendingX = -1;
    pendingY = -1;
    hovering = false;
    initialized = false;
    imageSource = null;
    listener = null;
    // initialize the outbox
    // all messages are sent from this object
    outbox = new Message(this);
  }

  public void removeFromHistory(Item item) {
    if (history.size() == 0) {
      return;
    }
    // remove the specified item and adjacent duplicates
    Value v = null;
    for (int i = 0; i < history.size(); ) {
      v = (Value) history.elementAt(i);
      if (v.equals(item.getValue()) || ((i > 0) && v.equals(history.elementAt(i - 1))) ) {
        history.removeElementAt(i);
        if (i <= historyIndex) {
          historyIndex--;
          // avoid the historyIndex to become negative
          if (historyIndex < 0) {
            historyIndex = 0;
          }
        }
        continue;
      }
      i++;
    }
  }

  private void layoutNode(LabelBox node) {
    int offsetX = 0;
    int offsetY = 0;
    int mapWidth = currentMap.getRegion(0).width;
    // determine alignment
    byte align = findNode(homeNodeName).getAlignmentKind();
    // enforce alignment rules
 
    switch (align) {
      case 1: {
        // place them after the home node
        if (node.getTargetId().equalsIgnoreCase(backNodeName)) {
          offsetX = findNode(homeNodeName).getBounds().width
              + findNode(forwardNodeName).getBounds().width +
              3 * node.getPaddingX();
          offsetY = findNode(homeNodeName).getLocation().y;
          node.setLocation(offsetX, offsetY);
        }
        if (node.getTargetId().equalsIgnoreCase(forwardNodeName)) {
          offsetX = findNode(homeNodeName).getBounds().width + 2 * node.getPaddingX();
          offsetY = findNode(homeNodeName).getLocation().y;
          node.setLocation(offsetX, offsetY);
        }
        break;
      }
      case 2:
      case 4: {
        // place them from the right edge of the map
        if (node.getTargetId().equalsIgnoreCase(backNodeName)) {
          offsetX = mapWidth - (findNode(homeNodeName).getBounds().width +
              findNode(backNodeName).getBounds().width) -
              2 * node.getPaddingX();
          offsetY = findNode(homeNodeName).getLocation().y;
          node.setLocation(offsetX, offsetY);
        }
        if (node.getTargetId().equalsIgnoreCase(forwardNodeName)) {
          offsetX = mapWidth - (findNode(homeNodeName).getBounds().width +
              findNode(backNodeName).getBounds().width +
              findNode(forwardNodeName).getBounds().width) -
              3 * node.getPaddingX();
          offsetY = findNode(homeNodeName).getLocation().y;
          node.setLocation(offsetX, offsetY);
        }
        break;
      }
    }
  }

  private void goBack() {
    if ((listener != null) && (historyIndex - 1 >= 0)) {
      historyIndex--;
      outbox.setPayload(this);
      navigateTo((Value) history.elementAt(historyIndex));
      if (historyIndex == 0) {
        hovering = false;
      }
    }
  }

  private void navigateTo(Value id) {
    outbox.setCode((short) 52);
    outbox.setValue(id);
    outbox.setLabel(currentMap.currentTitle);
    listener.handleMessage(outbox);
  }

  private void goForward() {
    if ((listener != null) && (historyIndex + 1 <= history.size() - 1)) {
      historyIndex++;
      outbox.setPayload(this);
      navigateTo((Value) history.elementAt(historyIndex));
      if (historyIndex == history.size() - 1) {
        hovering = false;
      }
    }
  }

  private Image loadImage(String imageURLString) {
    Image box = null;
    if ((imageURLString != null) && (imageURLString.length() > 0) &&
        (imageSource != null)) {
      outbox.setCode((short) 205);
      outbox.setImage(box);
      outbox.setText(imageURLString);
      imageSource.handleMessage(outbox);
      box = outbox.getImage();
    }
    return box;
  }

  private void onMouseMove(int x, int y) {
    updateHover(x, y);
  }

  private void setHoverIfActive(int x, int y, LabelBox node) {
    if (node.getBounds().contains(x, y)) {
      boolean canHover = false;
      String s = node.getTargetId();
      // this is the first button
      if (s.equalsIgnoreCase(homeNodeName)) {
        canHover = true;
      }
      else if (s.equalsIgnoreCase(backNodeName)) {
        // we are not at the end
        if (historyIndex != history.size() - 1) {
          canHover = true;
        }
      }
      // this is the next button
      else if (s.equalsIgnoreCase(forwardNodeName)) {
        // make sure we are not at the start of history
        if (historyIndex > 0) {
          canHover = true;
        }
      }
      if (canHover) {
        view.showHandCursor();
        hovering = true;
        pendingTarget = s;
      }
    }
  }

  /**
   * Process an incoming message. The program changes its state based on different messages.
   * These messages contain the event id to identify the type of message differently.
   * They also include the numbers for the x and y positions of the mouse cursor.
   * In some cases, they contain items.
   *
   */
  @Override
  public void deliver(Message msg) {
    int mouseX = msg.getX();
    int mouseY = msg.getY();
    switch (msg.getCode()) {
      case 53: {
        handleClick(mouseX, mouseY);
        break;
      }
      case 57: {
        // keep track of mouse cursor
        pendingX = msg.getX();
        pendingY = msg.getY();
        onMouseMove(mouseX, mouseY);
        break;
      }
      case 59: {
        pendingX = -1;
        pendingY = -1;
        resetState(mouseX, mouseY);
        break;
      }
      case 100: {
        // HistoryNav is loaded, init UI
        if (!initialized) {
          currentMap = msg.getOptions();
          view = msg.getView();
          imageSource = view.getImageLoader();
          homeUrlContext = view.getDocumentContext();
          buildNodes();

          // mark item in history
          history.addElement(msg.getItem().getValue());
          historyIndex = history.size() - 1;
          initialized = true;
        }
        break;
      }
      case 104: {
        Item item = msg.getItem();
        // add current into the history stack
        if (!equals(msg.getSource())) {
          if (history.size() == 0 || !history.lastElement().equals(item.getValue())) {
            history.addElement(item.getValue());
            if (history.size() > maxHistory) {
              history.remove(0);
            }
          }

          // mark item in history
          historyIndex = history.size() - 1;
          if (historyIndex < 0) {
            historyIndex = 0;
          }
        }
        break;
      }
      case 108:
      case 114: {
        removeFromHistory(msg.getItem());
        break;
      }
      case 200: {
        updateHover(pendingX, pendingY);
        break;
      }
    }
  }

/**
 * Update the target associated with the button on which the mouse is located
 * @param x the horizontal coordinate of the mouse pointer
 * @param y the vertical coordinate of the mouse pointer
 * @param node the node associated with this button
 */
  private void setHoverTarget(int x, int y, LabelBox node) {
    if (node.getBounds().contains(x, y)) {
      String s = node.getTargetId();
      pendingTarget = s;
      if (node.getLink() != null) {
        view.showHandCursor();
        hovering = true;
      }
    }
  }

  /**
   * Update the ui nodes with the specified source data.
   */
  private void buildNodes() {
    Vector nodeData = currentMap.getItems();
    if (nodeData == null) {
      return;
    }

    String nodeTarget = null;
    String nodeText = null;
    String nodeImage = null;
    String nodeUrl = null;
    String nodeAlign = null;
    Image box = null;
    LabelBox home = null;
    LabelBox back = null;
    LabelBox next = null;
    LabelBox node = null;
    // load the ui nodes
    String[] data = null;
    for (Enumeration e = nodeData.elements(); e.hasMoreElements(); ) {
      data = (String[]) e.nextElement();
      nodeTarget = data[0];
      if (!nodeTarget.startsWith(XorStringDecoder.decode(""))) {
        nodeText = data[1];
        // if image exists, load it
        nodeImage = data[2];
        // get external url, if any
        nodeUrl = data[3];
        // get alignment
        nodeAlign = data[4];

        box = loadImage(nodeImage);
        node = new LabelBox();
        node.configure(nodeTarget, nodeText, nodeImage, box, nodeUrl, -1);
        node.setAlignment(LabelBox.codeForName(nodeAlign));

        if (nodeTarget.startsWith(XorStringDecoder.decode(""))) {
          node.setFilled(false);
          node.setBorderVisible(false);
        }

        if ((box != null) && node.isTopAligned() &&
            (currentMap.getCurrentIndex() < box.getHeight(null) + node.getPaddingY())) {
          currentMap.setTopMargin(box.getHeight(null) + node.getPaddingY());
        }

        if ((box != null) && node.isBottom() &&
            (currentMap.getCurrentIndex() < box.getHeight(null) + node.getPaddingY())) {
          currentMap.setBottomMargin(box.getHeight(null) + node.getPaddingY());
        }
        // add node to display vector
        if (nodeTarget.equalsIgnoreCase(homeNodeName)) {
          home = node;
        }
        else if (nodeTarget.equalsIgnoreCase(backNodeName)) {
          back = node;
        }
        else if (nodeTarget.equalsIgnoreCase(forwardNodeName)) {
          next = node;
        }
        else {
          nodes.addElement(node);
        }
        node = null;
      }
    }
    // add the home node after the other nodes
    if (home != null) {
      nodes.addElement(home);
    }
    // add the navigation nodes in an order depending on the home node alignment
    if (back != null && next != null) {
      byte align = home.getAlignmentKind();
      switch (align) {
        case 1: {
          // keep backover, nextover at the end
          nodes.addElement(next);
          nodes.addElement(back);
          break;
        }
        case 2:
        case 4: {
          // keep backover, nextover at the end
          nodes.addElement(back);
          nodes.addElement(next);
        }
      }
    }

    ready = true;
  }

  /**
   * Set the InputController as the main listener of this component. The controller receives mouse events from the panel.
   *
   * @param l a listener of mouse events
   */
  @Override
  public void onAttached(PacketHandler l) {
    if (l instanceof InputController) {
      listener = l;
    }
  }


  /**
   * Find a node based on its target id.
   *
   * @param id the id of the node to find
   * @return the LabelBox corresponding to the specified id
   */
  private LabelBox findNode(String id) {
    LabelBox cur = null;
    // find the node with specified id
    for (Enumeration e = nodes.elements(); e.hasMoreElements(); ) {
      cur = (LabelBox) e.nextElement();
      if (cur.getTargetId().equalsIgnoreCase(id)) {
        return cur;
      }
    }
    return null;
  }

  @Override
  public void update(DisplayOptions map) {
  }

  /*
   update the target of the button on which the mouse is located
  @param x the horizontal coordinate of the mouse pointer
  @param y the vertical coordinate of the mouse pointer
  */
  private void updateHover(int x, int y) {
    previousTarget = pendingTarget;
    pendingTarget = null;
    LabelBox node = null;
    // loop through the nodes looking for one under the mouse

    for (Enumeration e = nodes.elements(); e.hasMoreElements(); ) {
      node = (LabelBox) e.nextElement();
      if (node.getTargetId().startsWith(XorStringDecoder.decode(""))) {
        setHoverIfActive(x, y, node);
      }
      else {
        setHoverTarget(x, y, node);
      }
    }
    // initialize hint value
    if (currentMap != null) {
      currentMap.currentTitle = pendingTarget;
      if (pendingTarget == null && previousTarget != null && hovering) {
        view.showIdleCursor();
        hovering = false;
      }
    }
  }

  /**
   * Send a board command as a String.
   *
   * @param name the String representation of the message to send as an action.
   */
  private void sendCommand(String name) {
    outbox.setPayload(this);
    outbox.setCode((short) 53);
    outbox.setArg((short) 269);
    outbox.setLabel(name);
    listener.handleMessage(outbox);
  }

  /**
   * Paint the foreground of the panel. The foreground of this object
   * consists of the nodes themselves.
   *
   * @param g the graphics context to draw on
   * @param map the drawing settings for the map
   */
  @Override
  public void paintForeground(Graphics g, DisplayOptions map) {
    if (!ready || nodes.size() == 0) {
      // do nothing
      return;
    }
    LabelBox node = null;
    // we paint all the nodes
    for (Enumeration e = nodes.elements(); e.hasMoreElements(); ) {
      node = (LabelBox) e.nextElement();
      if (node.getTargetId().equalsIgnoreCase(backNodeName) ||
          node.getTargetId().equalsIgnoreCase(forwardNodeName)) {
        layoutNode(node);
      }

      if (node.getTargetId().startsWith(XorStringDecoder.decode(""))) {
        paintNode(g, map, node);
        continue;
      }
      // paint all other nodes
      node.paint(g, map);
    }
    if (view != null && hovering == true) {
      if (view.getCursor().getType() != Cursor.HAND_CURSOR) {
        view.showHandCursor();
      }
    }
  }

  /**

   Process a mouse event that is passed to this control.

   */
  private void handleClick(int x, int y) {
    if ((currentMap == null) || (currentMap.currentTitle == null)) {
      return;
    }
    // send command to event controller
    LabelBox n = null;
    for (Enumeration e = nodes.elements(); e.hasMoreElements(); ) {
      n = (LabelBox) e.nextElement();
      if (n.getTargetId().startsWith(XorStringDecoder.decode(""))) {
        handleNodeKey(x, y, n);
      }
      else {
        handleClickOnNode(x, y, n);
      }
    }
  }

  /**
   * Handles the case that a node is clicked. The command is sent and,
   * if the node has a link, the link is opened.
   *
   * @param x the horizontal coordinate of the click
   * @param y the vertical cordinate of the click
   * @param target the node clicked on
   */
  private void handleClickOnNode(int x, int y, LabelBox target) {
    String selName = currentMap.currentTitle;
    if ((selName == null) || (!target.getBounds().contains(x, y))) {
      return;
    }
    sendCommand(selName);
    // handle navigation
    if (target.getLink() != null) {
      if (homeUrlContext == null) {
        return;
      }
      homeUrlContext.showDocument(target.getLink(), XorStringDecoder.decode(""));
    }
  }

  private void handleNodeKey(int x, int y, LabelBox node) {
    String selName = currentMap.currentTitle;
    if (selName == null) {
      return;
    }
    String s = node.getTargetId();
    // this is the first button
    if (s.equalsIgnoreCase(homeNodeName) && selName.equalsIgnoreCase(homeNodeName)) {
      sendCommand(selName);
      navigateHome();
    }
    else if (s.equalsIgnoreCase(backNodeName) && selName.equalsIgnoreCase(backNodeName)) {
      // we are not at the end
      if (historyIndex != history.size() - 1) {
        sendCommand(selName);
        goForward();
      }
    }
    // we are not at the start of history
    else if (s.equalsIgnoreCase(forwardNodeName) && selName.equalsIgnoreCase(forwardNodeName)
        && historyIndex > 0) {
      sendCommand(selName);
      goBack();
    }
  }

  private void paintNode(Graphics g, DisplayOptions map, LabelBox node) {
    boolean canHover = false;
    String s = node.getTargetId();
    // this is the first button
    if (s.equalsIgnoreCase(homeNodeName)) {
      canHover = true;
    }
    else if (s.equalsIgnoreCase(backNodeName)) {
      // we are not at the end
      if (historyIndex != history.size() - 1) {
        canHover = true;
      }
    }
    // this is the next button
    else if (s.equalsIgnoreCase(forwardNodeName)) {
      // make sure we are not at the start of history
      if (historyIndex > 0) {
        canHover = true;
      }
    }
    if (canHover) {
      node.paint(g, map);
    }
  }

  private void navigateHome() {
    // notify the event controller to identify that home page is requested again
    if (currentMap == null || listener == null) {
      return;
    }
    outbox.setPayload(null);
    navigateTo(currentMap.getActivePage().getValue());
  }

  /**
   * Nothing is painted in the background.
   *
   * @param g the graphics context to draw on
   * @param map the drawing settings for the map
   */
  @Override
  public void paintBackground(Graphics g, DisplayOptions map) {
  }

  /**
   * Resets the UI controls.
   */
  private void resetState(int x, int y) {
    if (view != null) {
      view.showIdleCursor();
      hovering = false;
      pendingTarget = null;
    }
  }


}
