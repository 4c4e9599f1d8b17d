package com.evnorex.ui.widget;

import com.evnorex.id.Value;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.board.view.ItemPainter;
import com.evnorex.board.view.NodeView;
import com.evnorex.map.view.MapView;

import java.awt.Color;
import java.awt.Graphics;

/**
 * <p>
 * This class represents an <code>ItemPainter</code> painted on the brain that is
 * an animated target marker or reticle used to mark a node in the brain. The
 * reticle is a circle that expands outward from the node's center.
 * </p>
 */
public final class TargetMarker implements ItemPainter {

    private Value target;
    private MapView registry;
    private int centerX = 0;
    private int centerY = 0;
    private int radius = 0;
    private int currAnimOffset; //used to track current animation position/frame.

    /**
     * Creates a new TargetMarker
     *
     * @param target id of the node in the brain to mark.
     * @param registry MapView object from which target
     * <code>NodeView</code> is derived.
     */
    public TargetMarker(Value target, MapView registry) {
        currAnimOffset = 0;
        this.target = null;
        this.registry = null;
        this.target = target;
        this.registry = registry;
        NodeView nodeView = registry.nodeFor( target );
        if ( nodeView != null ) {
            centerX = nodeView.getBounds().x + ( nodeView.getBounds().width / 2 );
            centerY = nodeView.getBounds().y + ( nodeView.getBounds().height / 2 );
        }
    }

    /**
     * Returns the id of the target node in the brain.
     *
     * @return id of the target node in the brain.
     */
    public Value getTarget() {
        return target;
    }

    /**
     * Execution of this method part of the interface contract and is not
     * implemented in this <code>ItemPainter</code> implementation.
     *
     * @param g graphics context of the brain on which this object
     * is painted.
     * @param options DisplayOptions of the brain on which this object is
     * painted
     */
    @Override
    public void paintBackground(Graphics g, DisplayOptions options) {
        /*not implemented*/
    }

    /**
     * Paint the in-animation target marker onto the brain. This marker is
     * a circle around the center of the node it is highlighting.
     *
     * @param graphics graphics context of the brain on which this object is
     * painted.
     * @param options DisplayOptions of the brain on which this object is
     * painted
     */
    @Override
    public void paintForeground(Graphics graphics, DisplayOptions options) {
        NodeView nodeView = registry.nodeFor( target );
        if ( nodeView != null ) {
            graphics.setColor( Color.red );
            graphics.drawOval( centerX - ( radius / 2 ), centerY - ( radius / 2 ),
                    radius, radius );
        }
    }

    /**
     * Implements the animation of this graphic by updating state and then letting
     * the paint() method do the actual repainting.
     *
     * @param options DisplayOptions of the brain on which this object is
     * painted.
     */
    @Override
    public void update(DisplayOptions options) {
        NodeView nodeView = registry.nodeFor( target );
        if ( nodeView != null ) {
            final int size = options.getSize( 3 );
            final int nodeAnimSize = 5 * size;

            // recalc the center coords of the target node
            centerX = nodeView.getBounds().x + ( nodeView.getBounds().width / 2 );
            centerY = nodeView.getBounds().y + ( nodeView.getBounds().height / 2 );

            // calc the increased size of the animating circle
            radius = currAnimOffset * ( nodeAnimSize / ( 2 * options.getSize( 1 ) ) );

            // finally update counter
            ++currAnimOffset;
            if ( currAnimOffset == ( 2 * options.getSize( 1 ) ) )
                currAnimOffset = 0;
        }
    }

    /**
     * Checks for equality between this and another <code>TargetMarker</code>
     * object. The decision as to whether or not another is equal is anchored on
     * the equality of its target.
     *
     * @param obj the other object to check for equality.
     * @return true if the current object is equal to obj.
     */
    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) return true;
        if ( obj == null || getClass() != obj.getClass() ) return false;
        final TargetMarker targetMarker = ( TargetMarker ) obj;
        if ( target.equals( targetMarker.getTarget() ) ) return true;
        return false;
    }

}
