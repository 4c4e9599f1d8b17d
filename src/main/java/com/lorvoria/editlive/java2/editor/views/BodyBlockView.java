package com.lorvoria.editlive.java2.editor.views;

import com.lorvoria.editlive.common.pool.ThreadPool;
import com.lorvoria.editlive.java2.editor.views.background.BackgroundPainter;
import com.lorvoria.editlive.util.guiutils.ViewUtils;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JViewport;
import javax.swing.SizeRequirements;
import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.View;

/**
 * Body-level block view that narrows its width to the enclosing JViewport and re-lays out when the
 * viewport's width changes.
 */
public class BodyBlockView extends EBlockView implements ComponentListener {

  /**
   * Held weakly so this view does not keep the viewport reachable. A cleared reference is treated
   * as having no viewport.
   */
  private Reference viewportRef = null;
  /**
   * Both widths stay at MAX_VALUE until layout inside a JViewport sets them.
   */
  private int availableWidth = Integer.MAX_VALUE;
  private int viewportWidth = Integer.MAX_VALUE;
  private Rectangle tempRect = new Rectangle();
  private final ViewUtils viewUtils;

    public BodyBlockView(Element elem, ThreadPool pool, ViewUtils viewUtils) {
        super(elem, View.Y_AXIS, pool, new ViewUtils());
        setFloatManager(new FloatManager(new ViewUtils()));
        this.viewUtils = viewUtils;
    }

  protected BackgroundPainter createBackgroundPainter(ThreadPool pool) {
    return new BackgroundPainter(this, pool, new ViewUtils()) {
      private Rectangle bounds = new Rectangle();

      public void paint(Graphics g, Shape allocation) {
        // the background must reach at least to the full width/height of the editor component
        bounds.x = 0;
        bounds.y = 0;
        // The background always covers the whole editor component, whatever allocation is passed
        // in. A container is required here.
        bounds.width = BodyBlockView.this.getContainer().getWidth();
        bounds.height = BodyBlockView.this.getContainer().getHeight();
        super.paint(g, bounds);
      }
    };
  }

  protected SizeRequirements calculateMajorAxisRequirements(int axis, SizeRequirements r) {
    return calculateRequirements(axis, r, viewUtils.getFloatManagerForContext(this));
  }


  protected SizeRequirements calculateRequirements(int axis, SizeRequirements r, FloatManager floatManager) {
    SizeRequirements newReq = super.calculateRequirements(axis, r, floatManager);
    // the body may grow without limit
    newReq.maximum = Integer.MAX_VALUE;
    return newReq;
  }

  protected void layoutMajorAxis(int targetSpan, int axis, int[] offsets, int[] spans) {
    // The reserved span is taken off before the children share the height.
    targetSpan -= getReservedSpan();
    super.layoutMajorAxis(targetSpan, axis, offsets, spans);
  }

  protected void layoutMinorAxis(int targetSpan, int axis, int[] offsets, int[] spans) {

    // check that when laying out, the width available is no more than the JViewport exact bounds

    // If our container sits in a JViewport, listen to that viewport; otherwise stop
    // listening to any previous one. This is also reset in setParent(View).
    Container container = getContainer();
    // Containers must be EditorPanes!
    if (container != null && (container instanceof JEditorPane)) {
      Container parentContainer = container.getParent();
      if (parentContainer != null && parentContainer instanceof JViewport) {
        layoutMinorAxisWithViewport(targetSpan, axis, offsets, spans, container, parentContainer);
      }
      else {
        // Not inside a viewport any more, so stop listening to the old one.
        if (viewportRef != null) {
          Object cachedObject;
          if ((cachedObject = viewportRef.get()) != null) {
            ((JComponent)cachedObject).removeComponentListener(this);
          }
          viewportRef = null;
        }
        super.layoutMinorAxis(targetSpan, axis, offsets, spans);
      }

    }
    else {
      if (viewportRef != null) {
        Object cachedObject;
        if ((cachedObject = viewportRef.get()) != null) {
          ((JComponent)cachedObject).removeComponentListener(this);
        }
        viewportRef = null;
      }
      super.layoutMinorAxis(targetSpan, axis, offsets, spans);
    }
  }

  private void layoutMinorAxisWithViewport(int targetSpan, int axis, int[] offsets, int[] spans, Container container, Container parentContainer) {
    JViewport viewPort = (JViewport)parentContainer;

    // First check that we are listening to the correct viewport...
    if (viewportRef != null) {
      Object cachedObject;
      if ((cachedObject = viewportRef.get()) != null) {
        if (cachedObject != viewPort) {
          ((JComponent)cachedObject).removeComponentListener(this);
        }
      }
      else {
        viewportRef = null;
      }
    }

    // listen to any changes to the viewports extent size so we can re-wordwrap
    if (viewportRef == null) {
      // The listener is registered once per remembered viewport, and the reference is stored right
      // after it.
      viewPort.addComponentListener(this);
      viewportRef = new WeakReference(viewPort);
    }

    // set information for availableWidth
    viewportWidth = viewPort.getExtentSize().width;
    Insets insets = container.getInsets();
    // For example, an extent width of 600, a container left inset of 5 and a left inset of 10 give
    // 585.
    availableWidth = viewportWidth - insets.left - getLeftInset();

    // adjust targetSpan to take into account our left inset!
    if (availableWidth > 0) {
      targetSpan = Math.min(targetSpan, availableWidth);
    }

    super.layoutMinorAxis(targetSpan, axis, offsets, spans);
  }

    public void setParent(View parent){
        // If the BodyBlockView was removed from the document set
        // we must remove any component listeners
        if (parent == null && viewportRef != null) {
            Object cachedObject;
            if ((cachedObject = viewportRef.get()) != null) {
                ((JComponent)cachedObject).removeComponentListener(this);
            }
            viewportRef = null;
        }

        super.setParent(parent);
    }

    /**
     * When the viewport's width changes, the document needs to be re-wordwrapped.
     */

    public void componentResized(ComponentEvent e) {
      if (!(e.getSource() instanceof JViewport)) {
        return;
      }

      JViewport viewPort = (JViewport)e.getSource();
      // Only a width change triggers re-wrapping. A change in height alone is ignored.
      if (viewportWidth != viewPort.getExtentSize().width) {
        Document doc = getDocument();
        if (doc instanceof AbstractDocument) {
          AbstractDocument document = (AbstractDocument)getDocument();
          // The read lock is held while the preference change walks the view tree. Documents that
          // are not AbstractDocument are not re-wrapped here.
          document.readLock();
          try {
            preferenceChanged(null, true, true);
          }
          finally {
            document.readUnlock();
          }
        }
      }
    }


    public void componentHidden(ComponentEvent e) {
    }

    public void componentMoved(ComponentEvent e) {
    }

    public void componentShown(ComponentEvent e) {
    }


    public void paint(Graphics g, Shape allocation){


        super.paint(g,allocation);
        // after the normal paint, paint the overlapping and floated views of each paragraph
        Rectangle alloc = (allocation instanceof Rectangle)?(Rectangle)allocation:allocation.getBounds();

        int n = getViewCount();
        int x = alloc.x + getLeftInset();
        int y = alloc.y + getTopInset();

        Rectangle clip = g.getClipBounds();
        for (int i = 0; i < n; i++) {
            View child = getView(i);
            if (child instanceof EParagraphView) {
                EParagraphView epv = (EParagraphView)child;
                // bounds should really be calculated around block
                // but just use the bounding box here
                // It pays to be conservative
                tempRect.x = x + getOffset(X_AXIS, i);
                tempRect.y = y + getOffset(Y_AXIS, i);
                tempRect.width = getSpan(X_AXIS, i);
                tempRect.height = getSpan(Y_AXIS, i);
                // only paint paragraphs ending above the bottom of the clip
                if (tempRect.y + tempRect.height < clip.y + clip.height ) {
                    epv.paintOverlappingViews(g,tempRect);
                    epv.paintFloatedViews(epv,g,tempRect);
                }
            }
        }
    }

  protected void paintDecorations(Graphics g, Rectangle alloc) {
    //Nothing is painted here; the floated paragraph views are painted
    //in our paint(...) method.
  }


  public int getNextVisualPositionFrom(int pos, Position.Bias b, Shape a, int direction, Position.Bias[] biasRet)
      throws BadLocationException {

    int result = super.getNextVisualPositionFrom(pos, b, a, direction, biasRet);

    // If there is no next position, stay where we are, unless moving south or east.
    if (result == -1 && direction != SOUTH && direction != EAST) {
      result = pos;
    }

    return result;
  }

  public void setPropertiesFromAttributes() {
    super.setPropertiesFromAttributes();
  }
    /**
     * These overrides only widen access to public. Their behaviour is the superclass's.
     */
    public int getSpan(int axis, int childIndex) {
        return super.getSpan(axis,childIndex);
    }
    public int getOffset(int axis, int childIndex) {
        return super.getOffset(axis,childIndex);
    }


}
