/*
 * Draws a narrow margin beside an HTMLPane with a black bar for each stretch of the document
 * touched by the OperationManager's operations, and shows a tooltip for the operations under the
 * mouse. rebuildMarkers maps each operation's affected range to view coordinates and merges
 * overlapping bars, and paint draws them. Operation events, actionPerformed and the first paint
 * all post repaintTask to the Swing event queue, which rebuilds the bars and then repaints the
 * visible strip. repaintTask and paint do nothing until installHTMLPane supplies a pane.
 */
package com.lorvoria.editlive.java2.editor.trackchanges;

import com.lorvoria.apache.commons.logging.Log;
import com.lorvoria.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.java2.config.ConfigItem;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.operation.Operation;
import com.lorvoria.editlive.java2.editor.operation.OperationEvent;
import com.lorvoria.editlive.java2.editor.operation.OperationListener;
import com.lorvoria.editlive.java2.editor.operation.OperationManager;
import com.lorvoria.editlive.java2.editor.ui.toolbar.AbstractToolbar;
import com.lorvoria.editlive.util.TrackChangesUtils;
import com.lorvoria.editlive.util.VersionUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;

public class TrackChangesMarginIndicator extends JLabel implements OperationListener, ActionListener {

  private static final Log log = LogFactory.getLog(TrackChangesMarginIndicator.class);

  HTMLPane htmlPane;
  private OperationManager operationManager;

  /**
   * Holds TrackChangesMarginLine bars in view coordinates; each rebuild clears and refills it, and
   * painting and tooltip lookup read it.
   */
  protected List lines = new LinkedList();
  /**
   * Set by the first paint that has a pane, so only that paint posts a rebuild; it is never
   * cleared, so later paints rely on events for rebuilds.
   */
  private boolean markersBuilt = false;
  static final Color lineColor = Color.black;

  /**
   * Rebuilds the bars, then repaints the strip whose y and height match the pane's visible
   * rectangle. Returns early once the pane has been uninstalled.
   */
  private Runnable repaintTask = new Runnable() {
    public void run() {
      if (htmlPane == null) {
        return;
      }
      rebuildMarkers();
      Rectangle view = htmlPane.getVisibleRect();
      repaint(getX(), view.y, getWidth(), view.height);
    }
  };

  public TrackChangesMarginIndicator(OperationManager operationManager, ConfigItem configItem) {
    this.operationManager = operationManager;
    if (VersionUtils.IS_WINDOWS && AbstractToolbar.getConfigUseLorvoriaLookAndFeel(configItem)) {
      setBackground(new Color(14737379));
    }
    setToolTipText(""); // To turn tooltips on
    setOpaque(true);
  }

  public void installHTMLPane(HTMLPane htmlPane) {
    this.htmlPane = htmlPane;
    // Registers this indicator, which is an ActionListener, with the pane through
    // setValidateListener.
    this.htmlPane.setValidateListener(this);
    // Takes the preferred size of 10 pixels wide by the pane's height, then builds and paints the
    // bars at once on the calling thread.
    setSize(getPreferredSize());
    repaintTask.run();
  }

  public void uninstallHTMLPane() {
    if (htmlPane != null) {
      htmlPane = null;
      // Collapses the margin to zero width but keeps its height; the bars list is left as it is.
      setSize(0, getHeight());
    }
  }

  public Dimension getPreferredSize() {
    if (htmlPane != null) {
      return new Dimension(10, htmlPane.getHeight());
    } else {
      return new Dimension(0, 0);
    }
  }

  public void paint(Graphics g) {
    super.paint(g);
    if (htmlPane == null) {
      return;
    }
    if (!markersBuilt) {
      markersBuilt = true;
      scheduleRepaint();
    }
    paintBackground(g);
    paintLines(g);
  }

  void paintLines(Graphics g) {
    g.setColor(lineColor);
    for (Iterator i = lines.iterator(); i.hasNext();) {
      TrackChangesMarginLine trackChangesMarginLine = (TrackChangesMarginLine)i.next();
      // Each bar is 2 pixels wide at x = 5 and spans its top and height.
      g.fillRect(5, trackChangesMarginLine.getTop(), 2, trackChangesMarginLine.getHeight());
    }
  }

  void paintBackground(Graphics g) {
    Rectangle view = htmlPane.getVisibleRect();
    g.setColor(getBackground());
    // Fills only the visible part of the pane, which is the same area that repaintTask
    // invalidates.
    g.fillRect(0, view.y, getWidth(), view.height);
  }

  /**
   * Holds this indicator's lock while refilling lines and the operation manager's lock while
   * walking its operations.
   */
  protected synchronized void rebuildMarkers() {
    lines.clear();
    synchronized (operationManager) {
      for (Iterator i = operationManager.getOperations().iterator(); i.hasNext(); ) {
        Operation op = (Operation) i.next();
        addMarkersForOperation(op);
      }
    }
  }

  void addMarkersForOperation(Operation op) {
    try {
      // Skips operations that reach past the current document end, because their offsets cannot be
      // mapped to the view.
      if (op.getEndAffectedRange() > htmlPane.getLorvoriaDocument().getLength()) {
        return;
      }
      Rectangle startRectangle = htmlPane.modelToView(op.getStartAffectedRange());
      // Uses end - 1 so the bar's bottom sits at the last position inside the range rather than
      // the first one after it.
      Rectangle endRectangle = htmlPane.modelToView(op.getEndAffectedRange() - 1);
      if (startRectangle != null && endRectangle != null) {
        TrackChangesMarginLine line = TrackChangesMarginLine.generateLine(startRectangle, endRectangle);
        if (lines.contains(line)) return;
        boolean shouldAdd = true;
        for (int i = 0; i < lines.size(); i++) {
          TrackChangesMarginLine marker = (TrackChangesMarginLine) lines.get(i);
          // Only the first overlapping bar absorbs the new one. Example: a bar spanning y 10 to 30
          // and a new one spanning 25 to 50 become one bar from 10 to 50.
          if (marker.intersectsLine(line)) {
            mergeLine(marker, line);
            shouldAdd = false;
            break; // We can only merge with one at a time.
          }
        }
        if (shouldAdd) {
          lines.add(line);
        }
      }
    } catch (BadLocationException e) {
      // If modelToView rejects a range, only that operation's bar is dropped; the rest of the
      // rebuild continues.
      log.debug("doc length was " + htmlPane.getLorvoriaDocument().getLength() +
              ", Unable to add markers for operation " + op, e);
    }
  }

  private void mergeLine(TrackChangesMarginLine marker, TrackChangesMarginLine newLine) {
    // Sets both x coordinates to 0; painting uses only the y span, which becomes the union of both
    // bars.
    marker.setLine(0, Math.min(marker.getY1(), newLine.getY1()),
            0, Math.max(marker.getY2(), newLine.getY2()));
  }

  public void operationChangeEvent(OperationEvent event) {
    scheduleRepaint();
  }

  private void scheduleRepaint() {
    SwingUtilities.invokeLater(repaintTask);
  }

  public String getToolTipText(MouseEvent event) {
    int eventLoc = event.getY();
    TrackChangesMarginLine line = findLineAt(eventLoc);
    // Outside any bar, the inherited tooltip is returned.
    if(line == null) {
      return super.getToolTipText(event);
    }
    // Maps the pane's left and right edges at the mouse y to document offsets, which covers the
    // text row under the pointer. The range is widened by one on each side, so offsets 120 to 180
    // query 119 to 181.
    int lineStart = htmlPane.viewToModel(new Point(0, eventLoc));
    int lineEnd = htmlPane.viewToModel(new Point(htmlPane.getWidth(), eventLoc));
    Collection ops = operationManager.getOperationsToRenderInRange(lineStart - 1, lineEnd + 1);
    String toolTip = TrackChangesUtils.getTooltip(ops);
    return toolTip;
  }

  TrackChangesMarginLine findLineAt(int yLoc) {
    for (int i = 0; i < lines.size(); i++) {
      TrackChangesMarginLine marker = (TrackChangesMarginLine) lines.get(i);
      // Both ends are inclusive: a bar with top 40 and height 10 matches y 40 through 50.
      if (marker.getTop() <= yLoc && (marker.getTop() + marker.getHeight()) >= yLoc) {
        return marker;
      }
    }
    return null;
  }

  public void actionPerformed(ActionEvent e) {
    scheduleRepaint();
  }
}
