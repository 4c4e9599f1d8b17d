package com.evnorex.personal.view.dock;

import com.evnorex.id.Value;
import com.evnorex.personal.desktop.ScreenUtils;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.system.DialogListener;
import com.evnorex.personal.system.io.WindowsShell;
import com.evnorex.personal.view.dialogs.InstantSearchPopup;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public class TitleBarFrame extends JFrame implements WindowListener, MouseMotionListener, MouseListener, ComponentListener, ActionListener, DialogListener
{
    static final Logger logger = LoggerFactory.getLogger(TitleBarFrame.class);

    private Point dragOffset;

    private boolean keepOnTop = false;

    private boolean shownAsTool = false;

    private long lastToggleTime = 0;

    public static final int NO_DOCK = -1;
    public static final int DOCK_LEFT = 0;
    public static final int DOCK_TOP = 1;
    public static final int DOCK_RIGHT = 2;
    public static final int DOCK_BOTTOM = 3;
    
    private boolean showControls = false;
    
    
    private boolean sideLocked = false;
    
    DockWindow dock = null;
    Point startLocation;
    
    JPanel contentPanel = null;
    TiledImagePanel labelPanel = null;
    JPanel buttonPanel = null;
    
    JButton closeButton = null;
    ImageIcon maximizeIcon;
    JButton maximizeButton = null;
    ImageIcon restoreIcon;
    
    ImageIcon dockIcon;
    JButton dockButton = null;
    ImageIcon floatIcon;

    boolean initialized = false;
    
    private Dimension savedSize;
    private Rectangle initialBounds;
    private static boolean hiddenByOwner = false;
    private int pendingCount = 0;
    
    protected void onBoundsApplied(int x, int y, int width, int height)
    {
    }
    
    public TitleBarFrame()
    {

        dock = new DockWindow(this);
        
        labels = new Vector();
        labelIndex = -1;
        
        addWindowListener(this);
        addComponentListener(this);
        
        DialogHelper.addListener(this);
        
        super.getContentPane().setLayout(new BorderLayout());

        contentPanel = new JPanel();
        labelPanel = new TiledImagePanel();

        labelPanel.setLayout(new TitleBarLayout());
        
    	labelPanel.addMouseMotionListener(this);
    	labelPanel.addMouseListener(this);
        
        super.getContentPane().add(labelPanel, XorStringDecoder.decode(""));
        super.getContentPane().add(contentPanel, XorStringDecoder.decode(""));
        
        if(showControls)
        {
	        buttonPanel = new JPanel(new BorderLayout());
	        ImageIcon closeIcon = new ImageIcon(Launcher.getResourceDir() + XorStringDecoder.decode(""));
	        
	        closeButton = new JButton(closeIcon);
	        closeButton.setBorder(null);
	        closeButton.setFocusPainted(false);
	        closeButton.addActionListener(this);
	        closeButton.setVisible(true);
	        closeButton.setOpaque(false);
	        buttonPanel.add(closeButton, XorStringDecoder.decode(""));
	        
	        maximizeIcon = new ImageIcon(Launcher.getResourceDir() + XorStringDecoder.decode(""));
	        restoreIcon = new ImageIcon(Launcher.getResourceDir() + XorStringDecoder.decode(""));
	        maximizeButton = new JButton(maximizeIcon);
	        maximizeButton.setBorder(null);
	        maximizeButton.setFocusPainted(false);
	        maximizeButton.addActionListener(this);
	        maximizeButton.setVisible(true);
	        maximizeButton.setOpaque(false);
	        buttonPanel.add(maximizeButton, XorStringDecoder.decode(""));
	        
	        floatIcon = new ImageIcon(Launcher.getResourceDir() + XorStringDecoder.decode(""));
	        dockIcon = new ImageIcon(Launcher.getResourceDir() + XorStringDecoder.decode(""));
	        dockButton = new JButton(floatIcon);
	        dockButton.setBorder(null);
	        dockButton.setFocusPainted(false);
	        dockButton.addActionListener(this);
	        dockButton.setVisible(true);
	        dockButton.setOpaque(false);
	        buttonPanel.setOpaque(false);
	        buttonPanel.add(dockButton, XorStringDecoder.decode(""));
	        
	        labelPanel.add(buttonPanel, XorStringDecoder.decode(""));
        }
    }

    Vector labels;
    int labelIndex;
    
    public void addLabel(JLabel label)
    {
        if(!isLocked()){
            return;
        }
        if(labelIndex != -1)
        {
            labelPanel.remove((JLabel)labels.elementAt(labelIndex));
        }
        
        if(!labels.contains(label))
        {
            labels.add(label);
            labelIndex = labels.size() -1;
        }
        labelPanel.add(label, XorStringDecoder.decode(""));
    }
    
    public void nextLabel()
    {
        if(labels.size() > 1)
        {
            labelPanel.remove((JLabel)labels.elementAt(labelIndex));
            if(++labelIndex == labels.size())
            {
                labelIndex = 0;
            }
            labelPanel.add((JLabel)labels.elementAt(labelIndex), XorStringDecoder.decode(""));
            labelPanel.doLayout();
            labelPanel.repaint();
        }
    }
    
    public Point getCenter()
    {
        Rectangle mainRect = getBounds();
        return new Point(mainRect.x + (mainRect.width / 2),
                         mainRect.y + (mainRect.height / 2));
    }
    
    public void onActiveChanged(boolean activated)
    {
        if(activated)
        {
        	hideDock();
        }
        else if(!hasVisibleDialog())
        {
            restoreDocked();
        }
        
    }
    
    public void setPinned(boolean setOnTop)
    {
        this.shownAsTool = setOnTop;
        DialogHelper.setAlwaysOnTop((Window) this, setOnTop);
    }
    
	public void windowOpened(WindowEvent arg0)
	{
	    if(!initialized)
	    {
	        initialized = true;
	        setVisible(false);
	        if(showControls)
	        {
	            DialogHelper.initFrame((JFrame) this);
	        }
	        setBounds(initialBounds);
	        setVisible(true);
	    }
	}

	public void windowActivated(WindowEvent arg0) 
	{
	    Launcher.getMainWindow().resetLastActionTime();
	    
		if(shownAsTool) {
	        DialogHelper.setAlwaysOnTop(this, true);
		}
		else
		{
	        DialogHelper.setAlwaysOnTop(this, false);
		}	    
        Launcher.getMainWindow().setCurrentTarget((Value) null);
        hideDock();
	}

	public void windowClosed(WindowEvent arg0) {}

	public void windowClosing(WindowEvent arg0) 
	{
	    
	}

	public void windowDeactivated(WindowEvent arg0)
	{

	}

	public void windowDeiconified(WindowEvent arg0) {
	    hideDock();
	}

	public void windowIconified(WindowEvent arg0) 
	{
	    if(getDockSide() != NO_DOCK) {
	        this.setExtendedState(JFrame.NORMAL);
	    }
	    else
	    {
	        restoreDocked();
	    } 
	}

	public void componentHidden(ComponentEvent arg0) {}

	public void componentMoved(ComponentEvent arg0) 
	{
	    updateDockBounds();
	}

	public void componentResized(ComponentEvent arg0)
	{
	    updateDockBounds();
    }

	public void componentShown(ComponentEvent arg0) 
	{
	    if(dock.getEdge() == NO_DOCK) {
	        if(!sideLocked) {
	            lockSide(true);
	        }
	        
	    }
	    else {
	        if(!sideLocked) {
	            lockSide(false);
	        }	        
	    }
	    updateDockBounds();
	}

	public void mouseDragged(MouseEvent arg0) {
	    Point currentLocation = arg0.getPoint();
	    Point relativeLocation = getLocation();

	    currentLocation.x += relativeLocation.x;
	    currentLocation.y += relativeLocation.y;
	    
	    int deltaX = dragOffset.x - currentLocation.x;
	    int deltaY = dragOffset.y - currentLocation.y;

	    Point offset = new Point(deltaX, deltaY);
	    
	    Point newLoc = new Point(startLocation);
	    
	    newLoc.x -= offset.x;
	    newLoc.y -= offset.y;

	    setLocation(newLoc);
	}

	public void mouseMoved(MouseEvent e) {}

	public void mouseClicked(MouseEvent e) 
	{
		if(SwingUtilities.isRightMouseButton(e))
		{
		    nextLabel();
		}
		else if(showControls && (e.getClickCount() == 2)) {
	        if(getExtendedState() == JFrame.MAXIMIZED_BOTH) {
	            setExtendedState(JFrame.NORMAL);
	            maximizeButton.setIcon(maximizeIcon);
	        }
	        else {
	            if(dock.getEdge() != NO_DOCK) {
	                return;
	            }
	            setExtendedState(JFrame.MAXIMIZED_BOTH);
	            maximizeButton.setIcon(restoreIcon);
	        }
	    } 
	}

	public void mouseEntered(MouseEvent arg0) {
    }

	public void mouseExited(MouseEvent arg0) {
    }

	public void mousePressed(MouseEvent e) {
	    dragOffset = e.getPoint();
	    startLocation = getLocation();
	    
	    dragOffset.x += startLocation.x;
	    dragOffset.y += startLocation.y;
	}

	public void mouseReleased(MouseEvent arg0){
    }

	public void actionPerformed(ActionEvent arg0) 
	{
	    if(arg0.getSource().equals(closeButton))
	    {
	        processWindowEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
	        this.dispose();
	    }

	    if(arg0.getSource().equals(maximizeButton))
	    {
	        if(getExtendedState() == JFrame.MAXIMIZED_BOTH) {
	            setExtendedState(JFrame.NORMAL);
	            maximizeButton.setIcon(maximizeIcon);
	        }
	        else {
	            if(dock.getEdge() != NO_DOCK) {
	                return; 
	            }
	            setExtendedState(JFrame.MAXIMIZED_BOTH);
	            maximizeButton.setIcon(restoreIcon);
	        }
	    }

	    if(arg0.getSource().equals(dockButton))
	    {
	        if(dock.getEdge() != NO_DOCK) {
	            restoreDocked();
	        }
	        else {
	            setExtendedState(JFrame.ICONIFIED);
	        }
	    }
	}
	
	public Container getContentPane()
	{
	    return contentPanel;
	}
	
	public void setBounds(Rectangle bounds)
	{
	    applyBounds(bounds.x, bounds.y, bounds.width, bounds.height);
	}
	
	private void setBoundsFromRect(Rectangle bounds)
	{
	    applyBounds(bounds.x, bounds.y, bounds.width, bounds.height);
	}
	
	public void setBounds(int x, int y, int width, int height)
	{
	    applyBounds(x, y, width, height);
	}
		
	public void dockTo(int side)
	{
	    applyDock(side);
	}
	
	public void applyDock(int side)
	{
	    if(dock.dockToEdge(side)) {
	        if(side == NO_DOCK)
	        {
	            Rectangle priorBounds = getScreenBounds(); 

				if(!ScreenUtils.isOnScreen(dock.getLocation())){
	                priorBounds = ScreenUtils.getScreenBounds(dock.getLocation());
	            }
	            
	            Dimension newSize = new Dimension(savedSize);


	            while(newSize.height >= priorBounds.height) {
		            newSize.height = (int)(newSize.height * .75);			        
	            }

	            while(newSize.width >= priorBounds.width) {
		            newSize.width = (int)(newSize.width * .75);			        
	            }

	            Rectangle newBounds = new Rectangle(priorBounds.x + ((priorBounds.width - newSize.width) / 2),
	                                                priorBounds.y + ((priorBounds.height - newSize.height) / 2),
	                                                newSize.width,
	                                                newSize.height);

	            setBounds(newBounds);

		        setPinned(keepOnTop);
		        lockSide(true);
		        if(showControls)
		        {
	            	maximizeButton.setVisible(true);
	            	dockButton.setIcon(floatIcon);
	            	buttonPanel.doLayout();
	            	labelPanel.doLayout();
		        }
	        }
	        else 
	        {
		        setPinned(true);
		        lockSide(false);
		        if(showControls)
		        {
	                maximizeButton.setVisible(false);
	                dockButton.setIcon(dockIcon);
	                buttonPanel.doLayout();
	                labelPanel.doLayout();
		        }
		        updateDockBounds();
		        setBoundsFromRect(getBounds());
	        }    
	    }
	}

	private void applyBounds(int x, int y, int width, int height)
	{
	    if(!initialized)
	    {
	        savedSize = new Dimension(width, height);
	        initialBounds = new Rectangle(x, y, width, height);
	    }
	    else
	    {
		    int side = dock.getEdge();
		    if(side == NO_DOCK)
		    {
		        if((super.getExtendedState() != JFrame.MAXIMIZED_BOTH) && 
		           (getExtendedState() != JFrame.MAXIMIZED_BOTH))
		        {
			        savedSize.width = width;
			        savedSize.height = height;
		        }
		    }
		    else 
		    {
		        Rectangle currentRect = getScreenBounds();
		        
		        if(!ScreenUtils.isOnScreen(dock.getLocation())){
		            currentRect = ScreenUtils.getScreenBounds(dock.getLocation());
		        }
		        
		        if(getExtendedState() != JFrame.MAXIMIZED_BOTH) 
		        {
			        if(width != currentRect.width) {
			            savedSize.width = width;
			        }
			        if(height != currentRect.height) {
			            savedSize.height = height;
			        }
		        }

			    width = savedSize.width;
			    height = savedSize.height;

			    int maxWidth = currentRect.width;
			    int maxHeight = currentRect.height;
			    
		        if((side == DOCK_LEFT) || 
				   (side == DOCK_RIGHT))
		        {
					maxWidth += - MAX_INSET;
		        }
		        if((side == DOCK_TOP) || 
				   (side == DOCK_BOTTOM))
		        {
					maxHeight += - MAX_INSET;
		        }
		        
		        if(width > maxWidth) {
		            width = maxWidth;
		        }
		        if(height > maxHeight) {
		            height = maxHeight;
		        }
		        
			    switch(side)
			    {
			        case DOCK_LEFT:
			            x = currentRect.x;
			            y = currentRect.y;
					    height = currentRect.height;
			            break;
			            
			        case DOCK_RIGHT:
			            x = currentRect.x + currentRect.width - width;
			            y = currentRect.y;
				        height = currentRect.height;
			            break;
			            
			        case DOCK_TOP:
			            x = currentRect.x;
			            y = currentRect.y;
			            width = currentRect.width;
			            break;
			            
			        case DOCK_BOTTOM:
					    x = currentRect.x;
					    y = currentRect.y + currentRect.height - height;
				        width = currentRect.width;
			            break;
			    }
		    }
	    }
	    
        Rectangle currentBounds = getBounds();
	    Rectangle newBounds = new Rectangle(x, y, width, height);
	    
	    if(!currentBounds.equals(newBounds)) 
	    {
	        super.setBounds(x, y, width, height);
	    }    
	    
	    onBoundsApplied(x, y, width, height);
	}
	
	public static Rectangle getScreenBounds()
	{
	    return DialogHelper.getScreenBounds();
	}
    
    public Rectangle getMaximizedBounds()
    {
	    Rectangle rect = getScreenBounds();
	    
	    return rect;
    }
    
    private static final int MAX_INSET = 20;
    private void lockSide(boolean locked)
    {
	    sideLocked = true;
	    sideLocked = DialogHelper.setFrameOption(this, locked);
    }
    
    public void updateDockBounds() 
    {
        if(!initialized) {
            return;
        }
        if(hiddenByOwner) {
            return;
        }
         
	    Timer t = new Timer(50, new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	             Rectangle bounds = getBounds();
	             setBoundsFromRect(bounds);
	        }     
	    });	    
        t.setRepeats(false);
	    t.start();
    }
    
    public int getDockState()
    {
        return dock.getEdge();
    }
    
    public boolean hasVisibleDialog()
    {
        if(InstantSearchPopup.isPopupVisible()) {
            return true;
        }
        
        Window children[] = getOwnedWindows();
        for(int loop=0; loop < children.length; loop++) {
            if(children[loop].isVisible() && (children[loop] instanceof JDialog)) {
                return true;
            }
        }
        
        return false;
    }
    
    public DockWindow getDock()
    {
        return dock;
    }
    
    public int getDockSide()
    {
        return dock.getEdge();
    }
    
    public void setKeepOnTop(boolean enabled)
    {
        this.keepOnTop = enabled;
        if(getDockSide() == NO_DOCK)
        {
            setPinned(enabled);
        }
    }
    
    private boolean isLocked() 
    {
        if(DialogHelper.isPrimaryMode()) {
            return false;
            
        } 
        else {
            return false;
        }
    }
    
    public void unpin()
    {
        if(shownAsTool) {
            Window window = this;
            DialogHelper.setAlwaysOnTop(window, false);
        }
    }
    
    public boolean isShownAsTool()
    {
        return shownAsTool;
    }
    
    public void setJMenuBar(JMenuBar menu) 
    {
        if(!isLocked()) {
            super.setJMenuBar(menu);
        }
        else
        {
            menu.setOpaque(false);
            menu.getMenu(0).setOpaque(false);
            labelPanel.add(menu, XorStringDecoder.decode(""));
        }
    }
    
    private void hideDock()
    {
        SwingUtilities.invokeLater(new Runnable() {
	        public void run() 
	        {
                if(dock.isVisible())
                {
                	hiddenByOwner = false;
                	dock.setVisible(false);
                }
	        }
        });
    }

    private void restoreDocked()
    {
        SwingUtilities.invokeLater(new Runnable() {
	        public void run() 
	        {
			    if(dock.getEdge() != NO_DOCK)
			    {
	                if(!hiddenByOwner && 
	                   DialogHelper.isPrimaryMode()) 
	                {
	                    // both checks are always evaluated
	                    if(!(WindowsShell.isMouseButtonDown() | 
	                       WindowsShell.isForegroundWindow(Launcher.getMainWindow(), true))) 
	                    {
			                dock.setVisible(true);
			                setHiddenState(true);
		                }    
		            }    
	            }
	        }
        });
    }
    
    void setHiddenState(boolean hidden)
    {
        if(hidden == hiddenByOwner)
        {
            logger.info(XorStringDecoder.decode(""));
            return;
        }

        super.setVisible(!hidden);
        hiddenByOwner = hidden;
        lastToggleTime = System.currentTimeMillis();
    }

    public boolean recentlyToggled()
    {
        long currentTime = System.currentTimeMillis();
       
        if((currentTime - lastToggleTime) < 500)
        {
            return true;
        }
        return false;
    }
    
    public synchronized int getExtendedState()
	{
        return super.getExtendedState();
	}
}
