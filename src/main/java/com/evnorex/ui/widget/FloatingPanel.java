/*
 * Builds a draggable, closable panel: a coloured header strip holding a title label and a close
 * button, above a content panel, all placed by hand with null layouts. buildUi creates the
 * children and hides the panel, but they get their real bounds only in setSize, which open calls
 * each time the panel is shown. Showing and hiding go through setVisible into open and close,
 * which guard on the open flag and report to the attached listener through one reused Message.
 * Every move passes through setLocation(int, int), which clamps to the parent and records posX and
 * posY, so drags, reopening and message 352 all start from the stored position.
 */
package com.evnorex.ui.widget;

import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;

import unnamed.XorStringDecoder;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * <p>A lightweight panel with a title bar and a close button that can be dragged with the mouse
 */
public class FloatingPanel
    extends JPanel
    implements PacketHandler {
  /**
   * width and height hold the size last given to setSize; layout, drag offsets and parent clamping
   * read these fields rather than the component's own size.
   */
  protected int width = DEFAULT_WIDTH;
  protected int height = DEFAULT_HEIGHT;
  /**
   * Set by onAttached; while it is null, open and close send no notifications.
   */
  protected PacketHandler listener = null;
  /**
   * One Message is reused for every notification, so fields not overwritten keep their earlier
   * values; notifyHidden sets only the code and the payload.
   */
  protected Message outbox = null;
  private static int titleHeight = 18;
  private static int closeSize = 16;
  private static int inset = 2;
  private static int margin = 1;
  private String titleText = XorStringDecoder.decode("");
  private JPanel contentPanel = null;
  protected ToolButton closeButton = null;
  private String baseUrl;
  private Color headerColor = defaultHeaderColor;
  private JPanel headerPanel = null;
  private JLabel titleLabel = null;
  private boolean dragging = false;
  private boolean movable = true;
  private boolean open = false;
  /**
   * posX and posY hold the last clamped location; close resets them to DEFAULT_X and DEFAULT_Y, so
   * a reopened panel appears at (60, 50) before clamping.
   */
  protected int posX = DEFAULT_X;
  protected int posY = DEFAULT_Y;
  private boolean expanded = false;
  /**
   * visibleFlag gates notifyShown; pendingOpen records that a shown notification was sent, so
   * notifyHidden answers only such a notification.
   */
  private boolean visibleFlag = true;
  private boolean pendingOpen = false;
  private int mode = MODE_PRIMARY;
  private Cursor openCursor = new Cursor(Cursor.DEFAULT_CURSOR);
  public static Color defaultHeaderColor = new Color(0, 64, 128);
  public static final int DEFAULT_WIDTH = 320;
  public static final int DEFAULT_HEIGHT = 150;
  public static final int DEFAULT_X = 60;
  public static final int DEFAULT_Y = 50;

  /**
   * Sets the visible state of the close button
   * @param show true to display the close button or false to hide the button
   */
  public void setContentVisible(boolean show) {
    closeButton.setVisible(show);
  }

  public static final int MODE_SMALL = 10;
  public static final int MODE_LARGE = 11;
  public static final int MODE_PRIMARY = 12;
  public static final int EVENT_ID = 10010;
  public static Color background = new Color(0, 0, 0);

  public FloatingPanel(String title, String baseUrl) {
    // baseUrl is assigned before buildUi because the close icon URL is built from it.
    this.baseUrl = baseUrl;
    buildUi(title);
  }

  @Override
  public void setVisible(boolean visible) {
    // Both branches go through open and close, which ignore a request for the state already held;
    // buildUi calls super.setVisible instead, to hide without notifying.
    if (visible) {
      open();
    }
    else {
      close();
    }
  }

  @Override
  public void setSize(int w, int h) {
    width = w;
    height = h;
    // With the defaults 320x150, margin 1 and title height 18, the content panel gets (1,19) at
    // 318x130, the close button gets (302,1) at 16x16 inside the header, and the title label gets
    // (3,1) at 316x16.
    contentPanel.setBounds(margin, margin + titleHeight,
                           width - margin * 2,
                           height - margin * 2 - titleHeight);
    closeButton.setBounds(width - margin * 2 - closeSize, margin, closeSize,
                          closeSize);
    headerPanel.setSize(width - margin * 2, titleHeight);
    titleLabel.setBounds(margin + inset, margin,
                         width - margin * 2 - inset,
                         titleHeight - inset);
    titleLabel.setText(titleText);
    titleLabel.setAlignmentY(0.5F);
    super.setSize(width, height);
    // Runs after the new width and height are stored, so the position is re-clamped against the
    // new size.
    setLocation(posX, posY);
  }

  private void buildUi(String title) {
    // initialize the outbox
    outbox = new Message(this);
    titleText = title;
    contentPanel = new JPanel(null);
    contentPanel.setVisible(true);
    titleLabel = new JLabel();
    titleLabel.setForeground(Color.white);
    titleLabel.setText(titleText);
    closeButton = new ToolButton();
    closeButton.setVisible(true);
    // No visual effect when the button is activated
    closeButton.setFocusPainted(false);
    closeButton.setMargin(new Insets(0, 0, 0, 0));
    closeButton.setOpaque(false);
    closeButton.setBorder(null);
    try {
      // Only a malformed URL reaches the catch; the button then falls back to bold red text.
      ImageIcon close = new ImageIcon(new URL(baseUrl +
                                              XorStringDecoder.decode("")));
      closeButton.setIcon(close);
    }
    catch (MalformedURLException notFound) {
      closeButton.setFont(new Font(XorStringDecoder.decode(""), Font.BOLD, 11));
      closeButton.setText(XorStringDecoder.decode(""));
      closeButton.setForeground(Color.red);
      closeButton.setHorizontalTextPosition(JButton.CENTER);
      closeButton.setVerticalTextPosition(JButton.CENTER);
    }
    closeButton.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        if (e.getSource().equals(closeButton)) {
          setVisible(false);
        }
      }
    });
    // Dragging starts only when the press lands inside the header bounds, and it ends on any
    // release.
    super.addMouseListener(new MouseAdapter() {

      @Override
      public synchronized void mousePressed(MouseEvent e) {
        if (headerPanel.contains(e.getX(), e.getY())) {
          dragging = true;
        }
      }

      @Override
      public synchronized void mouseReleased(MouseEvent e) {
        dragging = false;
      }
    });

    // define the mouse motion listener to make the window draggable
    super.addMouseMotionListener(new MouseMotionAdapter() {
      @Override
      public synchronized void mouseDragged(MouseEvent e) {
        if (movable && dragging) {
          // Each drag event moves the panel by the pointer's offset from its horizontal centre and
          // from half the title height; with width 320, a pointer at x 200 shifts the panel 40 to
          // the right.
          setLocation(posX + (e.getX() - width / 2),
                      posY + (e.getY() - titleHeight / 2));
        }
      }
    });

    headerPanel = new JPanel();
    headerPanel.setBounds(margin, margin, width - margin * 2, titleHeight);
    headerPanel.setBackground(headerColor);
    headerPanel.setLayout(null);
    headerPanel.add(closeButton);
    headerPanel.add(titleLabel);

    setBackground(background);
    super.setVisible(false);
    super.setLayout(null);
    super.add(headerPanel);
    super.add(contentPanel);
    headerPanel.setLocation(margin, margin);
  }

  public Dimension getContentSize() {
    return contentPanel.getSize();
  }

  @Override
  public synchronized void deliver(Message msg) {
    switch (msg.getCode()) {
      // Re-applies the stored position, clamped against the parent's current size; the message is
      // ignored while the panel is closed.
      case 352: {
        if (open) {
          // re-apply the stored position so the window stays inside its parent
          setLocation(posX, posY);
        }
        break;
      }
      default: {
        // we have no other handlers

      }
    }
  }

  @Override
  public void setName(String name) {
    // The stored title is updated as well, so later setSize calls keep the new text.
    titleText = name;
    titleLabel.setText(titleText);
  }

  private void open() {
    if (!open) {
      // Location, size and the listener notification all come before the panel becomes visible;
      // open is set last, so code reached during notifyShown still sees the panel as closed.
      super.setCursor(openCursor);
      setLocation(posX, posY);

      setSize(width, height);
      // notify the listener
      notifyShown();
      super.setVisible(true);
      open = true;

    }
  }

  @Override
  public void setLocation(Point loc) {
    if (loc != null) {

      setLocation(loc.x, loc.y);
    }
  }

  @Override
  public void setLocation(int x, int y) {
    /* enforce parent's boundaries */
    int xpos = x;
    // The lower bound of 2 is applied first; with a parent, the far edges then pull the position
    // back, e.g. a parent 400 high with height 150 turns y 300 into 248.
    if (xpos <= 2) {
      xpos = 2;
    }
    int ypos = y;
    if (ypos <= 2) {
      ypos = 2;
    }

    // Without a parent, only the lower bound applies.
    if (getParent() != null) {
      Dimension parentSize = getParent().getSize();
      int parentWidth = parentSize.width;
      int parentHeight = parentSize.height;

      if (parentHeight - height < ypos) {
        ypos = parentHeight - height - 2;
      }
      if (parentWidth - width < xpos) {
        xpos = parentWidth - width - 2;
      }
    }

    posX = xpos;
    posY = ypos; // store for later
    super.setLocation(posX, posY);
  }

  public FloatingPanel(String baseUrl) {
    this.baseUrl = baseUrl;
    buildUi(XorStringDecoder.decode(""));
  }

  @Override
  public void onAttached(PacketHandler l) {
    listener = l;
  }

  @Override
  public void setSize(Dimension d) {
    if (d != null) {
      setSize(d.width, d.height);
    }
  }

  public boolean isOpen() {
    return open;
  }

  public void setMode(int id) {
    // Only MODE_LARGE and MODE_PRIMARY keep notifications enabled; any other id, MODE_SMALL
    // included, disables notifyShown and stores MODE_SMALL.
    switch (id) {
      case MODE_LARGE:
      case MODE_PRIMARY: {
        visibleFlag = true;
        mode = id;
        break;
      }
      default:
        visibleFlag = false;
        mode = MODE_SMALL;
        break;
    }
  }

  private void close() {

    // Notifies before hiding, then resets the stored position so the next open starts at the
    // defaults.
    if (open) {
      notifyHidden();
      super.setVisible(false);
      open = false;
      posX = DEFAULT_X;
      posY = DEFAULT_Y;
    }
  }

  /**
   * Set whether the window can be moved with the mouse or not.
   * By default the user can reposition the dialog box using the mouse.
   * @param canMove true to enable window movement with the mouse or false to disable it
   */
  public void setMovable(boolean canMove) {
    movable = canMove;
  }

  /**
   * Set the content panel of this window (replacing the existing content panel),
   * or add a component that is not a panel to the current content panel
   * @param comp the component used as the new content panel
   * @return the given component
   */
  public JComponent setContent(JComponent comp) {
    // A JPanel replaces the content panel but gets no bounds until the next setSize, which open
    // also calls; any other component is added to the current content panel. A null argument
    // changes nothing and is returned.
    if (comp != null) {
      if (comp instanceof JPanel) {
        super.remove(contentPanel);
        contentPanel = (JPanel) comp;
        super.add(contentPanel);
        expanded = true;
      }
      else {
        contentPanel.add(comp);
      }
    }
    return comp;
  }

  public boolean isMovable() {
    return movable;
  }

  private void notifyShown() {
    // send event dispatch directive
    if (listener != null && visibleFlag) {
      pendingOpen = true;
      // Primary mode sends code 161 and every other mode sends 162, with the panel itself as the
      // payload.
      if (mode == MODE_PRIMARY) {
        outbox.setCode((short) 161);
      }
      else {
        outbox.setCode((short) 162);
      }
      outbox.setFlag(new Boolean(false));
      outbox.setExtra(XorStringDecoder.decode(""));
      outbox.setPayload(this);
      listener.handleMessage(outbox);
    }
  }

  private void notifyHidden() {
    // send event dispatch directive
    if (listener != null && pendingOpen) {
      // Cleared before sending, so a second close without a new open sends nothing.
      pendingOpen = false;
      outbox.setCode((short) 160);
      outbox.setPayload(this);
      listener.handleMessage(outbox);
    }
  }
}
