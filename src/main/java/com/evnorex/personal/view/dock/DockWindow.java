package com.evnorex.personal.view.dock;

import com.jniwrapper.win32.ui.Wnd;
import com.evnorex.common.window.DecoratedFrame;
import com.evnorex.common.window.FrameDecorator;
import com.evnorex.personal.desktop.ScreenUtils;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.system.io.WindowsShell;
import com.evnorex.personal.view.MainWindow;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JLabel;
import javax.swing.Timer;

import unnamed.XorStringDecoder;

public final class DockWindow extends DecoratedFrame implements MouseListener, MouseMotionListener,
		             DropTargetListener, ActionListener {
	public int getDockX() {
		return getX();
	}

	public void dragOver(DropTargetDragEvent event) {
		activateFromDrag();
	}

	// the maximum distance the grabbed point moved from the press point
	private int maxDragX = 0;
	private int maxDragY = 0;

	public void mouseExited(MouseEvent event) {
	}

	public void mouseReleased(MouseEvent event) {
		// a press without real movement counts as a click
		if( (maxDragX < clickSlop) && (maxDragY < clickSlop) ) {
			activateFromDrag();
		}
	}

	private void enableDropTarget() {
		DropTarget dropTarget = new DropTarget(this, this  );
		dropTarget.setActive( true );
	}

	// contains point we grab for move.  updated to screen coords on press 
	private Point pressPoint;
	private Point grabOffset;

	private boolean alwaysOnTop;
	
	public void mousePressed(MouseEvent event) {
		
		maxDragY = 0;
		maxDragX = 0;
		pressPoint = event.getPoint();
		grabOffset = getLocation();
		
		pressPoint.x += grabOffset.x;
		pressPoint.y += grabOffset.y;
	}

	public void mouseMoved(MouseEvent event) {

	}

	private void dockAt(Point location) {
		edge = ScreenUtils.nearestEdge( location );
	
		Rectangle screenBounds;
		screenBounds = ScreenUtils.getScreenBounds( location );
	
		
		
		
		location = ScreenUtils.snapToEdge( location, edge, this.getSize() );
		
		
		super.setLocation(location);
	
		

	}

	public void dragEnter(DropTargetDragEvent event) {
		activateFromDrag();
	}



	/**
	 * @return true if edge changed
	 * 
	 * @param	newEdge	not the edge we're already docked at
	 */
	public boolean dockToEdge( int newEdge ) {

		if( edge == newEdge  ) {
			return false;
		}
		
		Point location;		
		if( edge != -1 ) {
			location = getLocation();
		} else {
			location = host.getCenter();
		}

		Rectangle screenBounds;
		screenBounds = TitleBarFrame.getScreenBounds();

		if( !ScreenUtils.isOnScreen( location ) ) {
			screenBounds = ScreenUtils.getScreenBounds( location );
		}

		location = new Point( screenBounds.x + screenBounds.width/2,
				screenBounds.y + screenBounds.height/2 );

		Dimension d = this.getSize();
		
		switch( newEdge ) {
			case 0: // left
				location.x = screenBounds.x + edgeMargin;
				break;
			case 1: // top
				location.y = screenBounds.y + edgeMargin;
				break;
			case 2: // right
				location.x = screenBounds.x + screenBounds.width - d.width - edgeMargin;
				break;
			case 3: // bottom
				location.y = screenBounds.y + screenBounds.height - d.height - edgeMargin;
				break;
			default:
				break;
		}
				
		edge = newEdge;
		super.setLocation( location ); 

		return true;
	}
	public void dropActionChanged(DropTargetDragEvent dtde) {

	}

	// movement in pixels below which a press counts as a click
	int clickSlop = 5;

	public void mouseEntered( MouseEvent event ) {

	}

	public void mouseClicked(MouseEvent event) {
	}

	public void dragExit(DropTargetEvent event) {
	}

	public void drop(DropTargetDropEvent event) {
		
	}

	private void activate( boolean fromHotkey) {

		
		if( !ScreenUtils.containsInScreen( getLocation(), host.getCenter() ) ) {
			host.setLocation( ScreenUtils.getScreenBounds( getLocation() ).getLocation() );
		}
		
		host.setHiddenState( false );
		host.requestFocus();		
		
		if( fromHotkey ) {
			((MainWindow)host).startPolling();
		}
		
		
	}

	
	private void activateFromDrag() {
		activate( false );
	}

	private boolean wasActive = false;
	int tickCount = 0;
	public void actionPerformed(ActionEvent e) {

		if( !DialogHelper.isPrimaryMode() ) {
			return;
		}

		
		setLocation( getLocation() );

		// active flag helps detect if user pressed hotkey
		boolean active;
		active = WindowsShell.isWindowOrOwnedFocused( (Window) this, false );
		if( !wasActive && active ) {
			checkHotkey();
		}
		
		wasActive = active;
				
		if( isVisible() ) {

			// keeps the dock window on top
			if( tickCount % tickPeriod ==  0 ) {
				DialogHelper.setAlwaysOnTop( (Window) this, true );
			}

		}

		tickCount++;

	}

	public void setDockY(int y) {
		setLocation( getX(), y );
	}

	public void mouseDragged(MouseEvent event) {
		
		Point newPressPoint;
		newPressPoint = event.getPoint();
		Point windowLocation;
		windowLocation = this.getLocation();
			
		newPressPoint.x += windowLocation.x;
		newPressPoint.y += windowLocation.y;


		int dx;
		int dy;
		 
		dx = pressPoint.x - newPressPoint.x;
		dy = pressPoint.y - newPressPoint.y;

		if( Math.abs(dx) > maxDragX ) {
			maxDragX = Math.abs(dx);
		}

		if( Math.abs(dy) > maxDragY ) {
			maxDragY = Math.abs(dy);
		}

		Point offset;
		offset = new Point( grabOffset );

		
		offset.x -= dx;
		offset.y -= dy;
	
		
		if( ScreenUtils.isOnScreen( newPressPoint ) ) {
			setLocation( offset );
		} else {
			dockAt( newPressPoint );
		}

	}

	public void setDockX(int i) {
		
		setLocation( i, getY() );
	}

	private int edge;

	public int getEdge() {
		return edge;
	}

	private TitleBarFrame host;

	public void checkHotkey() {

		// let mouse up complete from click while active 
		if( WindowsShell.isMouseButtonDown() ) {
			return;
		}
		
		Wnd.HotKey hotKey;
		if( (hotKey = WindowsShell.hotKey) == null ) {
			return;
		}

		if( host.recentlyToggled() ) {
			return;
		}
		
		if( Launcher.getMainWindow().getSessionInfo().getPrimaryKeyStroke() != null ) {
			if( WindowsShell.isKeyPressed( 18L ) == hotKey.isShift() ) {
				if( WindowsShell.isKeyPressed( 17L ) == hotKey.isControl() ) {
					activate( true );
				}
			}
		}

	}
	
	private Timer timer;

	public int getDockY() {
		return getY();
	}

	public DockWindow(TitleBarFrame frame) {
		super( new FrameDecorator.Callback() {
			@Override
			public void onClick( MouseEvent inEvent ) {
			}
			
		});

		edge = -1;
		host = frame;
		setUndecorated(true);
		addMouseListener(this);
		addMouseMotionListener(this);

		Image image = null;
		String wallpaperURL;

		String key;
		key = XorStringDecoder.decode( "" );
		wallpaperURL = Launcher.getResourceDir() + key;

		Color backColor = Color.BLACK;

		if( Launcher.canRunFresh() ) {
			backColor = null;
			key = XorStringDecoder.decode( "" );
			wallpaperURL
				= Launcher.getResourceDir()	+ key;
		}

		try {
			image = Toolkit.getDefaultToolkit().createImage( wallpaperURL );
			MediaTracker tracker;
			tracker = new MediaTracker( this );
			tracker.addImage( image, 0 );
			tracker.waitForAll();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		JLabel label;
		
		label = new TabLabel( image, Launcher.getAppTitle(), backColor );

		getContentPane().add( label );

		pack();

		DialogHelper.setAlwaysOnTop( (Window) this, true );
		if( !Launcher.canRunFresh() ) {
			DialogHelper.setFrameIcon( this, image );
		}
		updateAlwaysOnTop( false );
		setVisible(false);
		
		Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();

		int screenWidth = (int) dimension.getWidth();
		int screenHeight = (int) dimension.getHeight();
		
		int xInit = screenWidth * 3 / 2;
		int yInit = screenHeight / 3;			
		super.setLocation( new Point( xInit, yInit ) );

		enableDropTarget();

		
		timer = new Timer( timerDelay, this );
		timer.start();
	}
	
	
	
	private static int tickPeriod = 10;	
	private static int timerDelay = 250;
	
	final class TabLabel extends JLabel {

		int height;
		String text;
		Color background;
		Image image;
		int width;

		public void paintComponent(Graphics g) {
			if( background != null ) {
				g.setColor( background );
				g.fillRect( 0, 0, width, height );
			} else {
				g.clearRect( 0, 0, width, height );
			}

			g.drawImage( image, 0, 0, this );
		}

		public Dimension getPreferredSize() {
			Dimension d;
			d = new Dimension( image.getWidth(null), image.getHeight(null) );
			
			return d;
		}

		public TabLabel( Image image, String text, Color background ) {
			this.image = image;
			this.text = text;
			this.background = background;
			this.width = image.getWidth(null);
			this.height = image.getHeight(null);
		}

		public Dimension getSize() {
			Dimension d;
			d = new Dimension( image.getWidth(null), image.getHeight(null) );
			
			return d;
		}
		
	}

	private static int edgeMargin = 0;

	private void updateAlwaysOnTop(boolean b) {
		alwaysOnTop = DialogHelper.setAlwaysOnTop( this, b );
	}

	public void setLocation(Point location) {

		if( !isVisible() ) {
			return;
		}
	
		if( !ScreenUtils.isOnScreen( location ) ) {
			dockAt( location );
			return;
		}

		int extraWidthSpace = -1;
		int extraHeightSpace = 2;
		
		if( Launcher.canRunFresh() ) {
			extraWidthSpace = 0;
			extraHeightSpace = 0;
		}

		Dimension dockBounds;
		dockBounds = this.getSize();

    Rectangle outerBox = TitleBarFrame.getScreenBounds();;
		outerBox.width += extraWidthSpace;
		outerBox.height += extraHeightSpace;
		
		Rectangle innerBox = new Rectangle( outerBox );
		innerBox.width -= dockBounds.width;
		innerBox.height -= dockBounds.height; 
		
		location.x = location.x < innerBox.x + edgeMargin ? innerBox.x + edgeMargin : location.x;
		location.x = location.x > innerBox.x + innerBox.width - edgeMargin ? innerBox.x + innerBox.width - edgeMargin : location.x;
			
		location.y = location.y < innerBox.y + edgeMargin ? innerBox.y + edgeMargin : location.y; 
		location.y = location.y > innerBox.y + innerBox.height - edgeMargin ? innerBox.y + innerBox.height - edgeMargin : location.y;
		
		Point center;
		center = new Point( location.x + dockBounds.width/2, location.y + dockBounds.height/2 );
				 
		// pick the nearest edge by comparing the center against the screen's diagonals
		double tlSlope;
		double brSlope;
		double blSlope;
		double trSlope;

		tlSlope = (double)outerBox.width/outerBox.height;
		blSlope = (double)outerBox.width/-outerBox.height;

		double slope;
		slope = ((double)outerBox.width - (center.x - outerBox.x))/((double)outerBox.height - (center.y - outerBox.y));
		trSlope = slope;

		slope = ((double)outerBox.width - (center.x - outerBox.x))/( 0 - (double)(center.y - outerBox.y ) );
		brSlope = slope;
		
	
		int newEdge;
		if( trSlope > tlSlope ) {
			if( brSlope > blSlope ) {
				newEdge = 3;
			} else {
				newEdge = 0;
			}
		} else {
			if( brSlope > blSlope ) {
				newEdge = 2;
			} else {
				newEdge = 1;
			}
		}

		switch( newEdge ) {

			case 0: // left
				location.x = outerBox.x + edgeMargin;
				break;
			case 1: // top
				location.y = outerBox.y + edgeMargin;
				break;
			case 2: // right
				location.x = outerBox.x + outerBox.width - dockBounds.width - edgeMargin;
				break;
			case 3: // bottom
				location.y = outerBox.y + outerBox.height - dockBounds.height - edgeMargin;
				break;
			default:
				break;
		}

		edge = newEdge;
		super.setLocation( location );

		
	}

}
