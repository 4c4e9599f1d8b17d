/*
 * Draws custom window chrome for a DecoratedDialog or DecoratedFrame. A root panel holds a top bar
 * with a rounded title panel, a content panel for the caller's components, and a bottom bar whose
 * icon carries a ResizeHandler. The constructor builds this layout, installs it through the
 * window's setContentPaneSuper, turns off native decoration, attaches a MoveHandler to the title
 * panel and forwards title clicks to the Callback. Later calls add or remove the bars, reduce the
 * title to its icon, or hide the content. setWindowBounds and getContentBounds convert between
 * content and window rectangles.
 */
package com.evnorex.common.window;

import java.awt.Color;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.system.io.WindowsShell;
import com.evnorex.personal.view.ThemeColors;
import com.evnorex.personal.view.dialogs.widgets.MoveHandler;
import com.evnorex.personal.view.dialogs.widgets.OutlinedLabel;
import com.evnorex.personal.view.dialogs.widgets.ResizeHandler;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

import org.apache.commons.c.x;

import unnamed.XorStringDecoder;

public final class FrameDecorator {
  /**
   * While true, the title panel paints no background and holds only its icon label.
   */
  boolean collapsed;
  JPanel titleRow;
  JPanel titlePanel;
  protected Window window;
  Callback callback;
  JLabel titleLabel;
  protected DecoratedDialog dialog;
  JPanel rootPanel;
  JPanel contentPanel;
  /**
   * True once the top and bottom bars are removed from rootPanel; setWindowBounds then applies the
   * rectangle unchanged.
   */
  boolean undecorated;
  boolean isDialog;
  JPanel topBar;
  boolean contentHidden;
  JPanel bottomBar;
  protected DecoratedFrame frame;

  public void setCallback(Callback paramCallback) {
    this.callback = paramCallback;
  }

  public Container getContentPanel() {
    return this.contentPanel;
  }

  /**
   * The bottom bar is hidden along with the content, leaving only the top bar visible.
   */
  protected void setContentHidden(boolean paramBoolean) {
    if (this.contentHidden == paramBoolean) return;
    this.contentHidden = paramBoolean;
    this.contentPanel.setVisible(!this.contentHidden);
    this.bottomBar.setVisible(!this.contentHidden);
  }

  public void setTitleText(String paramString) {
    this.titleLabel.setText(XorStringDecoder.decode("") + paramString + XorStringDecoder.decode(""));
  }

  /**
   * Worked example: with a 20 px top bar and a 10 px bottom bar, (100,200,300,150) becomes
   * (100,180,300,180). The top moves up by the top bar and the height grows by both bars.
   */
  public void setWindowBounds(Rectangle paramRectangle) {
    if (!this.undecorated) {
      paramRectangle.height += this.topBar.getHeight();
      paramRectangle.height += this.bottomBar.getHeight();
      paramRectangle.y -= this.topBar.getHeight();
    }
    this.window.setBounds(paramRectangle);
  }

  private void prepareAndHide() {
    // The window is shown at 1×1 pixels just long enough to pass the frame to
    // WindowsShell.setPaletteWindow, then hidden again.
    this.window.setBounds(this.window.getX(), this.window.getY(), 1, 1);
    this.window.setVisible(true);
    WindowsShell.setPaletteWindow(this.frame, false);
    this.window.setVisible(false);
  }

  public void setUndecoratedMode(boolean paramBoolean) {
    // This returns early when the mode is unchanged, so the bars are not removed twice or added a
    // second time.
    if (this.undecorated == paramBoolean)
      return;
    this.undecorated = paramBoolean;
    if (this.undecorated) {
      this.rootPanel.remove(this.topBar);
      this.rootPanel.remove(this.bottomBar);
    } else {
      this.rootPanel.add(this.topBar, XorStringDecoder.decode(""));
      this.rootPanel.add(this.bottomBar, XorStringDecoder.decode(""));
    }
  }

  public FrameDecorator(Window paramWindow, Callback paramCallback) {
    this.collapsed = false;
    this.contentHidden = false;
    this.undecorated = false;
    // Only the two decorated window types are accepted, because the decorator must call their
    // setContentPaneSuper and applyUndecorated hooks.
    if ((!(paramWindow instanceof DecoratedDialog)) && (!(paramWindow instanceof DecoratedFrame))) {
      throw new x(XorStringDecoder.decode(""), null);
    }
    this.isDialog = (paramWindow instanceof DecoratedDialog);
    if (this.isDialog)
      this.dialog = ((DecoratedDialog)paramWindow);
    else {
      this.frame = ((DecoratedFrame)paramWindow);
    }
    this.window = paramWindow;
    this.callback = paramCallback;
    this.rootPanel = new JPanel(new BorderLayout());
    this.contentPanel = new JPanel(new BorderLayout());
    this.rootPanel.add(this.contentPanel, XorStringDecoder.decode(""));

    // This goes through the Super hook because the window's own setContentPane is overridden to
    // fill contentPanel.
    if (this.isDialog)
      this.dialog.setContentPaneSuper(this.rootPanel);
    else {
      this.frame.setContentPaneSuper(this.rootPanel);
    }

    this.topBar = new JPanel(new BorderLayout());
    this.bottomBar = new JPanel(new BorderLayout());

    this.rootPanel.add(this.topBar, XorStringDecoder.decode(""));
    this.rootPanel.add(this.bottomBar, XorStringDecoder.decode(""));
    // Moving the top bar to the last z-order index makes Swing paint it beneath the root panel's
    // other children.
    this.rootPanel.setComponentZOrder(this.topBar, this.rootPanel.getComponentCount() - 1);

    // The bounds are reset to the origin because painting happens in the panel's own coordinates.
    // The outline is drawn one pixel smaller so its right and bottom edges stay inside the panel.
    this.titlePanel = new JPanel(new BorderLayout(2, 2))
    {
      @Override
      protected void paintComponent(Graphics paramGraphics) {
        if (FrameDecorator.this.collapsed)
          return;
        Graphics2D localGraphics2D = (Graphics2D)paramGraphics;
        localGraphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        localGraphics2D.setColor(ThemeColors.borderColor);
        Rectangle localRectangle = getBounds();
        localRectangle.x = (localRectangle.y = 0);
        localGraphics2D.fillRoundRect(localRectangle.x, localRectangle.y, localRectangle.width, localRectangle.height, ThemeColors.padding, ThemeColors.padding);
        localGraphics2D.setColor(ThemeColors.shadowColor);
        localGraphics2D.drawRoundRect(localRectangle.x, localRectangle.y, localRectangle.width - 1, localRectangle.height - 1, ThemeColors.padding, ThemeColors.padding);
      }
    };
    this.titlePanel.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
    this.titleLabel = new OutlinedLabel(XorStringDecoder.decode(""));
    this.titlePanel.setOpaque(false);
    this.titlePanel.add(this.titleLabel, XorStringDecoder.decode(""));
    JLabel localJLabel = new JLabel(new ImageIcon(Launcher.getResourceDir() + XorStringDecoder.decode("")));
    this.titlePanel.add(localJLabel, XorStringDecoder.decode(""));

    // Capping the maximum at the preferred size stops BoxLayout from stretching the title panel,
    // so the glue on both sides centres it.
    this.titlePanel.setMaximumSize(this.titlePanel.getPreferredSize());
    this.titleRow = new JPanel();
    this.titleRow.setLayout(new BoxLayout(this.titleRow, 0));
    this.titleRow.add(Box.createHorizontalGlue());

    this.titleRow.add(this.titlePanel);
    this.titleRow.add(Box.createHorizontalGlue());
    this.titleRow.setOpaque(false);
    this.topBar.add(this.titleRow, XorStringDecoder.decode(""));
    this.topBar.add(Box.createHorizontalGlue(), XorStringDecoder.decode(""));
    this.topBar.add(Box.createHorizontalGlue(), XorStringDecoder.decode(""));
    this.topBar.add(Box.createVerticalStrut(2), XorStringDecoder.decode(""));
    this.topBar.setOpaque(false);
    this.bottomBar.setOpaque(false);
    JLabel localJLabel2 = new JLabel(new ImageIcon(Launcher.getResourceDir() + XorStringDecoder.decode("")));
    localJLabel2.setOpaque(false);
    this.bottomBar.add(localJLabel2, XorStringDecoder.decode(""));
    new MoveHandler(paramWindow).attachListeners(this.titlePanel);
    ResizeHandler localResizeHandler = new ResizeHandler(paramWindow);
    localResizeHandler.attachListeners(localJLabel2);
    // Cursor type 5 is the south-east resize cursor, shown over the bottom-bar icon that the
    // ResizeHandler listens on.
    localJLabel2.setCursor(Cursor.getPredefinedCursor(5));
    // Native decoration is turned off through the super hook, because the window's setUndecorated
    // is redirected to setUndecoratedMode.
    if (this.isDialog)
      this.dialog.applyUndecorated(true);
    else {
      this.frame.applyUndecorated(true);
    }
    DialogHelper.setAlwaysOnTop(paramWindow, true);
    if (Launcher.canRunFresh()) {
      // Alpha 0 makes the window background fully transparent; this is applied only when
      // Launcher.canRunFresh() returns true.
      paramWindow.setBackground(new Color(0, 0, 0, 0));
    }
    if (DialogHelper.isNativeMode()) {
      JRootPane localJRootPane;
      if (this.isDialog)
        localJRootPane = this.dialog.getRootPane();
      else {
        localJRootPane = this.frame.getRootPane();
      }
      localJRootPane.putClientProperty(XorStringDecoder.decode(""), Boolean.valueOf(false));
      localJRootPane.putClientProperty(XorStringDecoder.decode(""), Boolean.valueOf(false));
    }
    if (DialogHelper.isPrimaryMode())
    {
    }
    // The listener reads the callback at each click, so a callback replaced through setCallback
    // applies to later clicks, and clicks are ignored while it is null.
    final FrameDecorator localFrameDecorator = this;
    this.titlePanel.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent paramAnonymousMouseEvent) {
        if (localFrameDecorator.callback != null)
          localFrameDecorator.callback.onClick(paramAnonymousMouseEvent);
      }
    });
  }

  public void setContent(Container paramContainer) {
    // Earlier content is removed first, so contentPanel holds just the one given container after
    // this call.
    this.contentPanel.removeAll();
    this.contentPanel.add(paramContainer, XorStringDecoder.decode(""));
  }

  public void setCollapsed(boolean paramBoolean)
  {
    if (this.collapsed == paramBoolean) return;
    this.collapsed = paramBoolean;
    // The row is rebuilt with glue before the title panel, and glue after it only when expanded,
    // so collapsing pushes the title panel to the right edge.
    this.titleRow.removeAll();
    this.titleRow.add(Box.createHorizontalGlue());
    this.titleRow.add(this.titlePanel);
    if (this.collapsed) {
      this.bottomBar.setVisible(false);
      this.titlePanel.remove(this.titleLabel);

    }
    else
    {
      this.titleRow.add(Box.createHorizontalGlue());
      this.bottomBar.setVisible(true);
      this.titlePanel.add(this.titleLabel, XorStringDecoder.decode(""));

    }
  }

  public Rectangle getContentBounds() {
    // The content panel's origin is converted to screen coordinates, then the rectangle is
    // converted from the panel's space into the window's; width and height stay as laid out.
    Rectangle localRectangle = this.contentPanel.getBounds();
    Point localPoint;
    SwingUtilities.convertPointToScreen(localPoint = new Point(localRectangle.x, localRectangle.y), this.contentPanel);
    localRectangle.x = localPoint.x;
    localRectangle.y = localPoint.y;
    localRectangle = SwingUtilities.convertRectangle(this.contentPanel, localRectangle, this.window);
    return localRectangle;
  }

  /**
   * Receives mouse clicks on the title panel, through the listener the constructor adds.
   */
  public static abstract interface Callback {
    public abstract void onClick(MouseEvent paramMouseEvent);
  }
}
