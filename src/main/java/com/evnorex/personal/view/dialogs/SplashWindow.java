package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.net.Launcher;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JWindow;

import unnamed.XorStringDecoder;

/**
 * The SplashWindow class displays a splash image with title, subtitle and
 * version text on the screen.
 * 
 */
@SuppressWarnings( {
        "serial"
} )
public final class SplashWindow extends JWindow implements MouseListener {

    boolean dismissOnInput;

    /**
     * Constructor. Creates an SplashWindow on the screen, owned by the frame
     * of the given component.
     * If centered is true, the window is placed in the center of the screen;
     * otherwise it is centered over the component you supply.
     */
    public SplashWindow( final Component component, final boolean centered, final boolean dismissOnInput ) {

        super( JOptionPane.getFrameForComponent( component ) );

        this.dismissOnInput = dismissOnInput;

        // initialize image
        Image im = null;
        String url = Launcher.getResourceDir() + XorStringDecoder.decodeWithCallerKey("");
        try {
            Toolkit toolkit;
            toolkit = Toolkit.getDefaultToolkit();
            im = toolkit.createImage( url );
            MediaTracker mediaTracker;
            mediaTracker = new MediaTracker( this );
            mediaTracker.addImage( im, 0 );
            mediaTracker.waitForAll();
        } catch ( final Exception e ) {
            e.printStackTrace();
            return;
        }

        final SplashLabel label;
        label = new SplashLabel( im, Launcher.buildSupportInfo(), Launcher.getVersionLabel(), Launcher
                                .getTempDirPath(), Color.black );

        getContentPane().add( label );
        pack();

        if ( centered ) {
            Dimension dimension;
            dimension = Toolkit.getDefaultToolkit().getScreenSize();
            int x, y;
            x = ( ( int ) ( dimension.getWidth() - getWidth() ) ) / 2;
            y = ( ( int ) ( dimension.getHeight() - getHeight() ) ) / 2;
            setLocation( x, y );
        } else {// use the parent dimensions

            final Dimension parentDimension = new Dimension( component.getWidth(), component.getHeight() );
            final int x, y;
            x = component.getX() + ( int ) ( ( double ) ( parentDimension.getWidth() - getWidth() ) / 2d );
            y = component.getY() + ( int ) ( ( double ) ( parentDimension.getHeight() - getHeight() ) / 2d );
            setLocation( x, y );
        }

        // set up the mouse and key listeners
        addMouseListener( this );
        installKeyListener();
        pack();
        setVisible( true );
        setFocusableWindowState( true );
        setFocusable( true );
        requestFocus();
    }

    /**
     * Sets up the key listener for the window, dismissing it on all
     * kinds of
     * key events.
     */
    private void installKeyListener() {
        addKeyListener( new KeyListener() {

            @Override
            public void keyReleased( final KeyEvent e ) {
                dismiss();
            }

            @Override
            public void keyPressed( final KeyEvent e ) {
                dismiss();
            }

            @Override
            public void keyTyped( final KeyEvent e ) {
                dismiss();
            }
        } );
    }

    /**
     * Invoked when the mouse enters a component.
     */
    @Override
    public void mouseEntered( final MouseEvent arg0 ) {
        // DO NOTHING AT THIS TIME
    }

    /**
     * Called when the mouse exits the component
     */
    @Override
    public void mouseExited( final MouseEvent arg0 ) {
    }

    /**
     * Hides the window if it may be dismissed by input.
     */
    private void dismiss() {
        if ( dismissOnInput ) {
            setVisible( false );
            // give the focus back to the main window
            Launcher.getMainWindow().getMainContainer().requestFocus();
        }
    }

    /**
     * Mouse down
     * @param mouseevent
     */
    @Override
    public void mousePressed( final MouseEvent mouseevent ) {
    }

    /**
     * Mouse up
     * @param mouseevent
     */
    @Override
    public void mouseReleased( final MouseEvent mouseevent ) {
    }

    /**
     * Mouse click
     * @param mouseevent
     */
    @Override
    public void mouseClicked( final MouseEvent mouseevent ) {
        dismiss();
    }

    /**
     * The label that paints the image and the text.
     */
    final class SplashLabel extends JLabel {

        String title;
        String subtitle;
        Color textColor;
        Image image;
        String version;

        /**
         * Paints the image and the text.
         * 
         * @param image
         *            the image to display
         * @param title
         *            the title of the splash screen.
         * @param subtitle
         *            the subtitle of the splash screen
         * @param version
         *            the version to display
         * @param textColor
         *            the color of the text to display
         */
        public SplashLabel( final Image image, String title, String subtitle, final String version,
                            final Color textColor ) {
            super();
            this.image = image;
            if ( title == null ) {
                title = XorStringDecoder.decodeWithCallerKey("");
            }
            if ( subtitle == null ) {
                subtitle = XorStringDecoder.decodeWithCallerKey("");
            }
            this.title = title;
            this.subtitle = subtitle;
            this.version = version;
            this.textColor = textColor;
        }

        /**
         * Paints the splash screen according to the arguments set.
         * 
         * @param g
         *            the Graphics object
         */
        @SuppressWarnings( { 
                "unchecked", 
        } )
        @Override
        public void paintComponent( final Graphics g ) {

            // check if we should use anti-aliasing
            final Map<RenderingHints.Key, Object> fontHints;
            final Graphics2D g2d = ( Graphics2D ) g;
            // try to get the anti-aliasing hints from the OS
            fontHints = ( Map ) Toolkit.getDefaultToolkit().getDesktopProperty(XorStringDecoder.decodeWithCallerKey(""));
            if ( fontHints != null ) {
                g2d.addRenderingHints( fontHints );
            }

            super.paintComponent( g );
            g.drawImage( image, 0, 0, this );
            g.setColor( textColor );

            Font currentFont;
            currentFont = g.getFont().deriveFont( 11f );
            g.setFont( currentFont );
            g.drawString( subtitle, 16, 115 );
            g.drawString( version, 16, 130 );
            currentFont = currentFont.deriveFont( Font.BOLD );
            g.setFont( currentFont );
            g.drawString( title, 16, 100 );
        }

        @Override
        public Dimension getPreferredSize() {
            return new Dimension( image.getWidth( null ), image.getHeight( null ) );
        }

        @Override
        public Dimension getSize() {
            return new Dimension( image.getWidth( null ), image.getHeight( null ) );
        }
    }
}
