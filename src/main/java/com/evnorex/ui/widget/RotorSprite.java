package com.evnorex.ui.widget;

import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.graph.Document2;
import com.evnorex.board.view.BoardController;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.board.view.ItemPainter;
import com.evnorex.board.view.NodeView;
import com.evnorex.board.view.Transform;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Random;

/**
 * <p>
 * <pre>
 *  \/\/    \/     \/      \/
 *   \___ -- ___    ___ -- __/
 *       \      \  /      /
 *        @      \/       @
 * </pre>
 * </p>
 */
public final class RotorSprite implements ItemPainter, PacketHandler {

    private BoardController scene;

    /**
     * source of the node the sprite is drawn around
     */
    private Document2 entityId;

    /**
     * current spinning angle of the propellers
     */
    private int angle = 0;
    /**
     * current speed at which the sprite is spinning
     */
    private int spinSpeed = 0;
    /**
     * used for erratic spinning of sprite
     */
    private Random random = new Random();

    private Transform rotation = new Transform();
    private Transform scale = new Transform();
    private Transform translation = new Transform();


    public RotorSprite() {
        entityId = null;
        scene = null;

        pointX = new double[ SHAPE_POINTS.length ];
        pointY = new double[ SHAPE_POINTS.length ];
        screenX = new int[ pointX.length ];
        screenY = new int[ pointY.length ];
    }


    /**
     * outline of one propeller, drawn three times at 120 degree steps
     */
    private static final int[][] SHAPE_POINTS = {
        { 20, 10 },  //top of pillar
        { 20, 310 }, //end of pillar
        { 90, 300 }, //prop right end
        { 150, 270 }, //1st curve
        { 120, 250 }, //2nd curve
        { 180, 140 }, //3rd curve
        { 87, 85 },  //turn

        { 0,  130 }, //midground

        { -87, 85 },  //turn
        { -180, 140 }, //-3rd curve
        { -120, 250 }, //-2nd curve
        { -150, 270 }, //-1st curve
        { -90, 300 }, //prop left end
        { -20, 310 }, //end of pillar
        { -20, 20 }
    }; //top of pillar
    private double[] pointX, pointY;
    private int[] screenX, screenY;

    public void applyTransform(Transform transform) {
        transform.transformPoints(pointX, pointY, SHAPE_POINTS.length);
    }

    /**
     * copies shapePoints[] into pointX; pointY;
     */
    private void loadShapePoints() {
        for ( int i = 0; i < SHAPE_POINTS.length; i++ ) {
            pointX[ i ] = SHAPE_POINTS[ i ][ 0 ];
            pointY[ i ] = SHAPE_POINTS[ i ][ 1 ];
        }
    }

    /**
     * copies pointX; pointY elements into screenX/Y
     */
    private void storeScreenPoints() {
        for ( int i = 0; i < SHAPE_POINTS.length; i++ ) {
            screenX[ i ] = ( int ) pointX[ i ];
            screenY[ i ] = ( int ) pointY[ i ];
        }
    }

    @Override
    public synchronized void paintForeground(Graphics graphics, DisplayOptions options) {
        if ( !options.isFlagSet( 1 ) ) {
            return;
        }

        if ( scene == null || scene.getRenderer() == null )
            return;

        NodeView nodeView = scene.getRenderer().nodeFor( entityId.getNodeId() );
        if ( nodeView == null )
            return;


        //now update before painting
        animate( options );

        final int centerX = ( int ) nodeView.getCenterX();
        final int centerY = ( int ) nodeView.getCenterY();
        // size of the propellers and radius of the center circle
        final int size = ( int ) ( 2.5 * options.getToolbarHeight() );
        final int radius = ( int ) ( ( 1.6 * options.getToolbarHeight() ) + 0.5 );
        final Rectangle targetRect = new Rectangle( centerX - ( radius * 2 ), centerY - ( radius * 2 ),
                radius * 4, radius * 4 );

        if ( !graphics.getClipBounds().intersects( targetRect ) ) {
            // if we're not being called to repaint the region, then we really don't need to
            // erase & surely not to redraw
            return;
        }

        // the propellers are not drawn in horizontal mode
        if ( !options.isHorizontal() ) {
            //DRAW
            graphics.setColor( options.getColor( 16 ) );
            for ( int angleOffset = 0; angleOffset < 360; angleOffset += 120 ) {
                rotation.setRotation( angle + angleOffset );
                scale.setScale( size );
                translation.setTranslation( centerX, centerY );

                Transform result = rotation.multiply( rotation ).multiply( scale ).multiply( translation );

                loadShapePoints();
                applyTransform( result );
                storeScreenPoints();
                graphics.drawPolygon( screenX, screenY, screenX.length );
            }
        }

        // draw the center circle
        if ( options.isFlagSet( 4 ) ) {
            graphics.setColor( options.getColor(
                    ( options.dirty && options.isEnabled() ) ?
                    9 : 17 ) );
            graphics.drawOval( centerX - radius, centerY - radius, radius * 2, radius * 2 );
        }
    }

    @Override
    public void paintBackground(Graphics graphics, DisplayOptions options) {
        //nothing is painted in the background
    }

    @Override
    public void update(DisplayOptions options) {
    }

    public void animate(DisplayOptions options) {
        if ( options.isFlagSet( 2 ) && !options.isPaused() ) {
            advanceSpin();
        }
    }

    /**
     * updates <code>angle</code> & <code>spinSpeed</code>, establishing
     * speed & direction based on certain random conditions
     */
    private void advanceSpin() {
        if ( 0 == spinSpeed || ( ( angle % 60 ) == 0 && random.nextFloat() > 0.8 ) ) {
            spinSpeed = 2 + ( int ) ( 1.0f * random.nextFloat() );
            if ( random.nextFloat() > 0.5 ) {
                spinSpeed = -spinSpeed; //reverse direction
            }
        }
        angle += spinSpeed;
    }

    /**
     * takes the document and controller from incoming messages
     */
    @Override
    public void deliver(Message message) {
        if ( null == message ) {
            return;
        }
        short command = message.getCommand();
        if ( entityId == null )
            entityId = message.getDocument();
        if ( scene == null )
            entityId = message.getDocument();

        switch ( command ) {
            case 100:
            {
                entityId = message.getDocument();
                scene = message.getController();
                break;
            }
        }
    }

    @Override
    public void onAttached(PacketHandler packet) {
    }

}
