package com.evnorex.board.view;

import com.evnorex.client.cache.CacheAware;
import com.evnorex.events.Callback;
import com.evnorex.events.InputController;
import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.events.ViewEventListener;
import com.evnorex.interaction.DragHandler;
import com.evnorex.graph.Document2;
import com.evnorex.servlet.cache.TextUtils;
import com.evnorex.servlet.cache.UrlTreeEncoder;
import com.evnorex.ui.widget.AutoCompleteField;
import com.evnorex.ui.widget.ClickableImageView;
import com.evnorex.ui.widget.HitTester;
import com.evnorex.ui.widget.ImageLoader;
import com.evnorex.ui.widget.LinkManager;
import com.evnorex.ui.widget.PageView;
import com.evnorex.ui.widget.PeriodicSender;
import com.evnorex.ui.widget.FloatingPanel;
import com.evnorex.map.view.MapView;
import com.evnorex.ui.widget.RotorSprite;

import java.applet.AppletContext;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.ImageObserver;
import java.util.Enumeration;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.JApplet;
import javax.swing.JComponent;
import javax.swing.RootPaneContainer;
import javax.swing.JFrame;

import unnamed.XorStringDecoder;

public class BoardView extends JComponent
   implements PacketHandler, ActionListener, CacheAware
{
	public static int minWidth  = 200;
	public static int minHeight = 150;
	private static final int idleLimit = 20;

	public static final int MODE_DEFAULT		= 0;
	public static final int MODE_SPOTLIGHT		= 1;
	public static final int MODE_FILL_LEGACY	= 2;
	public static final int MODE_BLEND			= 3;
	int fpsFrames;

	static int totalFrames = 0;
	private Cursor arrowCursor;
	private Cursor idleCursor;
	private Cursor handCursor;
	private Cursor hiddenCursor;
	private Cursor resizeCursor;
	private Cursor waitCursor;
	private boolean active = true;
	private boolean initialized;
	private int backgroundAlign = ALIGN_TOP_RIGHT;
	private boolean doubleBuffered = true;
	private boolean doubleBuffering;
	private boolean overlayEnabled;
	private boolean paintChildren;
	private boolean stopped;
	private boolean running = true;
	private boolean suspended;
	private boolean sized = true;
	private boolean pendingLoad;
	private boolean pauseActive;
	boolean sizeDirty = true;
	private boolean rendererAttached;
	private boolean immediatePaint = true;
	private boolean imageFailed;

	private int lastWidth = minWidth;
	private int lastHeight = minHeight;

	private int frameCount = 0;
	private int frameTimeAccum = 0;
	private int fpsCounter = 0;


	private Image offscreenImage;
	private Image loadedImage;
	private Image backgroundImage;

	private Image compatibleImage;
	private Image doubleBuffer = null;
	private String lastImagePath;
	private int tickDelay = 0;
	private int tickCounter = 0;
	private int tickLimit = 30;

	private int viewMode = MODE_BLEND;
	private int stepCount;
	private int serverRevision;
	private int dotCounter;
	long lastFpsTime;

	private long timerDelay;
	private long pauseUntil = 0;
	private long repaintDelay = 10;
	private long totalFrameTime = 0;
	private Object lastDesktopValue;
	private long startTime;

	private DisplayOptions settings;
	private Document2 model;

	private TimerTask repaintTask;
	private javax.swing.Timer repaintTimer;
	public static boolean useRenderBounds = true;

	protected InputController controller;

	private Vector children;
	private Timer timer   = new Timer(true);

	private PeriodicSender taskQueue;
	private LinkManager taskDispatcher;
	private ImageLoader imageLoader;
	private Message message;

	private JFrame hostWindow;
	private Container parentContainer;
	private AppletContext appletContext;
	private ClickableImageView inputRouter;

	/**
	 * Creates a new <code>BoardView</code> instance.
	 *
	 */
	public BoardView()
	{
		System.out.print(XorStringDecoder.decode(""));
		System.out.print(XorStringDecoder.decode(""));
		System.out.print(XorStringDecoder.decode(""));
		System.out.print(XorStringDecoder.decode(""));
		System.out.print(XorStringDecoder.decode(""));
		System.out.print(XorStringDecoder.decode(""));
		System.out.print(XorStringDecoder.decode(""));

		children = new Vector();
		controller = new InputController(this);
		registerListener(this);

		// In Swing, keyboard needs explicit focus.
		setFocusable(true);

		settings = controller.getInputState();

		setLayout(null);

		setOpaque(true);

		message = new Message(this);

		handCursor = new Cursor(Cursor.HAND_CURSOR);
		arrowCursor = new Cursor(Cursor.DEFAULT_CURSOR);
		idleCursor = new Cursor(Cursor.DEFAULT_CURSOR);
		waitCursor = new Cursor(Cursor.WAIT_CURSOR);
		resizeCursor = new Cursor(Cursor.E_RESIZE_CURSOR);
		Image blankImage  = Toolkit.getDefaultToolkit().createImage(new byte[1] );
		hiddenCursor = Toolkit.getDefaultToolkit().createCustomCursor( blankImage, new Point(0, 0),
               XorStringDecoder.decode(""));


		if (this instanceof JComponent)
		{
			if (paintChildren)
			{
				setDoubleBuffered(false);
				doubleBuffered = true;
			}
			else
			{
				setDoubleBuffered(true);
				doubleBuffered = false;
			}
		}
		else
		{
			setDoubleBuffered(false);
			doubleBuffered = true;
		}

		settings.addFontEntry(XorStringDecoder.decode(""),
				XorStringDecoder.decode(""),
				XorStringDecoder.decode(""),
				XorStringDecoder.decode(""),
				XorStringDecoder.decode(""));


      // Register the click router as listener and child.
		inputRouter = new ClickableImageView();
		setInputRouting(true);

        // Create the LinkManager
		taskQueue = new PeriodicSender();
		taskDispatcher = new LinkManager(taskQueue);
		setDispatchEnabled(true);

		moveChildTo(3);

		repaintTimer = new javax.swing.Timer(settings.getSize(6), this);
	}

	public void setOverlayEnabled(final boolean enabled)
	{
		overlayEnabled = enabled;
	}

	/** Clears the opacity of the window's content and its ancestors. */
	public void clearOpaqueAncestors(final RootPaneContainer window)
	{
		clearOpaqueAncestors((JComponent) window.getContentPane());
	}

	private static void clearOpaqueAncestors(final JComponent target)
	{
		target.setOpaque(false);

		Component parent;

		if ((parent = target.getParent()) != null && parent instanceof JComponent)
		{
			clearOpaqueAncestors((JComponent)parent);
		}
	}

	/**
	 * Sets dispatch enabled.
	 */
	public void setDispatchEnabled(final boolean enabled)
	{
		if (initialized)
			return;

		if (enabled)
		{
			registerListener(taskDispatcher);
			addChild(taskDispatcher);
		}
		else
		{
			removeListener((PacketHandler)taskDispatcher);
			removeChild(taskDispatcher);
		}
	}

	public void showWaitCursor()
	{
		setCursor(waitCursor);
	}

	/**
	 * Returns elapsed since start.
	 */
	private long elapsedSinceStart()
	{
		return System.currentTimeMillis() - startTime;
	}

	public void refreshController()
	{
		controller.resumeInput();
	}

	public Rectangle getRenderBounds()
	{
		if (!useRenderBounds)
			return getBounds();

		return getHostContext().getScene().getMinBounds();
	}

	private boolean isParentActive()
	{
		if (hostWindow != null && !hostWindow.isActive())
			return false;

		return true;
	}

	public void updateCursor()
	{
		if (settings.selectionStart == 5)
		{
			stepCount++;

			if (stepCount > idleLimit)
			{
				showHiddenCursor();
			}
			else
			{
				showHandCursor();
			}
		}
		else if (settings.selectionStart == 2 ||
		         settings.selectionStart == 3 ||
		         settings.selectionStart == 4)
		{
			showArrowCursor();
			stepCount = 0;
		}
		else
		{
			showHandCursor();
			stepCount = 0;
		}
	}

	public static final int ALIGN_TOP_LEFT		= 0;
	public static final int ALIGN_TOP_CENTER	= 1;
	public static final int ALIGN_TOP_RIGHT		= 2;
	public static final int ALIGN_MIDDLE_LEFT	= 3;
	public static final int ALIGN_CENTER		= 4;
	public static final int ALIGN_MIDDLE_RIGHT	= 5;
	public static final int ALIGN_BOTTOM_LEFT	= 6;
	public static final int ALIGN_BOTTOM_CENTER	= 7;
	public static final int ALIGN_BOTTOM_RIGHT	= 8;

	/**
	 * Sets background alignment.
	 */
	public void setBackgroundAlign(final int alignment)
	{
		if (alignment < 0  || alignment > ALIGN_BOTTOM_RIGHT)
			return;

		backgroundAlign = alignment;
	}

	/**
	 * Paints background.
	 */
	public void paintBackground(final Graphics g, Dimension size)
	{
		if (g == null)
			return;

      // Without an explicit size, the component's own size is used.
      // Otherwise the caller has specified an arbitrary destination size/scaling factor.
		if (size == null)
		{
			size = getSize();
		}

		int heightMid   = size.height / 2;

      // First paint gradient
		paintGradientBands((Graphics2D)g, size,
			settings.invertColor(settings.getColor(1)),
			settings.invertColor(settings.getColor(0)), heightMid);

		if (backgroundImage != null)
		{
			drawImageAligned(g, backgroundImage, true, size,
					settings.isFlagSet(12), backgroundAlign);
		}
		else if (loadedImage != null)
		{
			drawImageAligned(g, loadedImage, false, size,
					settings.isFlagSet(12), backgroundAlign);
		}
	}

	/**
	 * Applies settings.
	 */
	public void applySettings(final DisplayOptions otherSettings)
	{
		otherSettings.toggleInverted();
		refreshChildren();
	}

	public void showIdleCursor()
	{
		setCursor(idleCursor);
	}

	/**
	 * Removes listener.
	 */
	public void removeListener(final PacketHandler listener)
	{
		controller.detachPeer(listener);
	}

	public void showHiddenCursor()
	{
		setCursor(hiddenCursor);
	}

	/**
	 * Action performed.
	 */
	@Override
	public void actionPerformed(final ActionEvent ev)
	{
		tickDelay = settings.getSize(6);
		repaintTimer.setDelay(tickDelay);

		if (parentContainer == null)
			return;

      // Outside a burst, only every (tickLimit + 1)th tick repaints.
		if (!pauseActive && tickCounter < tickLimit)
		{
			tickCounter++;
		}
		else
		{
			tickCounter = 0;

			if (!stopped && !suspended && running)
			{
				try
				{
         		   repaintNow();
         	   }
         	   catch (Exception ex)
         	   {
					ex.printStackTrace();
				}
			}
		}

      // End the burst of per-tick repaints once its time has passed.
		if (pauseActive && System.currentTimeMillis() > pauseUntil)
		{
			pauseActive = false;
		}
	}

	/**
	 * Updates layout.
	 */
	public void updateLayout()
	{
		Rectangle newBounds;
		int addHeight;
		newBounds = getBounds();

		if (minHeight <= 0)
			minHeight = 1;
		if (minWidth <= 0)
			minWidth = 1;

		if (newBounds.width < minWidth)
		{
			newBounds.width = minWidth;
		}

		if (newBounds.height < minHeight)
		{
			newBounds.height = minHeight;
		}

		// If nothing changed, don't bother resizing offscreen buffers, etc.
		if (lastWidth == newBounds.width && lastHeight == newBounds.height && !sizeDirty)
		{
			return;
		}
		else
		{
			sizeDirty = false;
		}

		addHeight = 0;

		if (settings.isFlagSet(10))
		{
			addHeight = 3 * settings.getLineHeight();
		}

		if (newBounds.height < minHeight + addHeight + settings.getCurrentIndex())
		{
			newBounds.height = minHeight + addHeight + settings.getCurrentIndex();
		}

		lastWidth = newBounds.width;
		lastHeight = newBounds.height;

		if (initialized)
			ensureFrameBuffer();

      // When not running, repaint right away.
		if (!running)
			repaintNow();

		if (settings.fitsSize(lastWidth, lastHeight) && initialized)
		{
			message.setType((short)352);
			controller.handle2(message);
		}
	}

	/**
	 * Passes a width and height on to every DragController child.
	 */
	public void notifyResize(final int width, final int height)
	{
		for (int i = 0; i < children.size(); i++)
		{
			if (children.get(i) instanceof DragController)
			{
				((DragController)children.get(i)).updateItemsOfType(width, height);
			}
		}
	}

	/**
	 * Sends an external request without args or param.
	 */
	public void requestLoad(final String action, final boolean useRef, final int maxAge)
   {
	   sendRequest(action, null, null, useRef, maxAge);
   }

	public void refreshChildren()
	{
		Enumeration e;
		ItemPainter child;

		for (e = children.elements(); e.hasMoreElements();)
		{
			if ((child = (ItemPainter)e.nextElement()) instanceof BoardController)
				((BoardController)child).refreshLayers();
		}
	}

	/**
	 * Draw spotlight-with-fade showing 'selection'
	 *
	 * @param g
	 */
	private void drawSpotlight(final Graphics g)
	{
		Rectangle myRect, clientRect;
		int innerDelta, outerDelta, skip, step;
		int diaCenterX, diaCenterY;
		int spotSize = (int)(settings.getToolbarHeight() * 1.6 + 0.5);
		double stepSize;

		spotSize *= 3;

		NodeView source = getHostContext().getScene().getSelectedNode();

		if (source == null)
			return;

		diaCenterX = (int)source.getCenterX();
		diaCenterY = (int)source.getCenterY();

		myRect = new Rectangle(diaCenterX  - spotSize, diaCenterY - spotSize,
						    spotSize * 2, spotSize * 2);
		clientRect = g.getClipBounds();

		if (clientRect.intersects(myRect ))
		{
			Color bgColor = makeColor(9);
			g.setColor(bgColor);

			step = 7;
			skip = 20;
			stepSize = (double)spotSize / (double)skip;

			while (step > 0)
			{
				innerDelta = (int)(stepSize * step + 0.5);
				outerDelta = spotSize - innerDelta;

				g.fillOval(diaCenterX - outerDelta,
						      diaCenterY - outerDelta, outerDelta * 2, outerDelta * 2);

				--step;
			}

			return;
		}
	}

	/**
	 * Determine if children contains a given item.
	 */
	public boolean containsChild(final ItemPainter child)
	{
		return children.contains(child);
	}

	/**
	 * Sets model.
	 */
	public void setModel(final Document2 inModel)
	{
		model = inModel;
		controller.setModel(inModel);
	}

	public void showArrowCursor()
	{
		setCursor(arrowCursor);
	}

	/**
	 * Sends request.
	 */
	private void sendRequest(final String action, final String args, final String param,
					            final boolean useRef, final int state)
	{
		message.setAction(action);
		message.setArgs(args);
		message.setParam(param);
		message.setUseRef(useRef);
		message.setMaxAge(state);
		message.setType((short)256);

		controller.handle2(message);
	}

	@Override
	public void onAttached(final PacketHandler sender)
	{
	}

	public void clearOwnOpacity()
	{
		clearOpaqueAncestors((JComponent)this);
	}

	public void onStart()
	{
	}

	/**
	 * Flushes images.
	 */
	private void flushImages()
	{
		if (offscreenImage != null)
			offscreenImage.flush();

		if (doubleBuffer != null)
			doubleBuffer.flush();
	}

	public void showHandCursor()
	{
		setCursor(handCursor);
	}

	public int getBackgroundAlign()
	{
		return backgroundAlign;
	}

	/**
	 * Locates matching node for a clicked location.
	 */
	public NodeView findHitTarget(final int inputX, final int inputY)
	{
		NodeView hitNode;
		ItemPainter object;
	
		// The scene is checked before the children.
		if ((hitNode = getHostContext().getScene().nodeAt(inputX, inputY, settings)) != null)
		{
			return hitNode;
		}

		for (int i = 0; i < children.size(); ++i)
		{
			object = (ItemPainter)children.get(i);

			if (object instanceof PageView)
			{
				if ((hitNode = ((PageView)object).hitNode(inputX, inputY, settings)) != null)
				{
					return hitNode;
				}
			}
			else if (object instanceof HitTester)
			{
				if ((hitNode = ((HitTester)object).findNodeAt(inputX, inputY, settings)) != null)
				{
					return hitNode;
				}
			}
		}

		return null;
	}

	/**
	 * Prepares children.
	 */
	private void prepareChildren(final Graphics g)
	{
		ItemPainter node;
		Enumeration e;

		if (model == null)
			return;

		for (e = children.elements(); e.hasMoreElements(); )
		{
			node = (ItemPainter)e.nextElement();

			node.update(settings);
		}
	}

	/**
	 * Returns background image.
	 */
	public Image getBackgroundImage()
	{
		return backgroundImage;
	}

	/**
	 * Requests load quick.
	 */
	public void requestLoadQuick(final String action, final boolean useRef)
   {
	   sendRequest(action, null, null, useRef, 50);
   }

	private void attachListeners()
	{
		if (initialized || parentContainer == null)
			return;

      if (!isSized())
		{
			// Normally created in updateLayout
			ensureFrameBuffer();
		}

		controller.start();
		addMouseListener(controller);
		addMouseMotionListener(controller);
		addMouseWheelListener(controller);
		addFocusListener(controller);

		if (parentContainer instanceof Frame)
		{
			((Frame)parentContainer).addWindowListener(new WindowAdapter()
			{
			   // Applications: closing the frame shuts the view down and exits.
				public void windowClosing(WindowEvent evt)
				{
					shutdown();
					System.exit(0);
				}
			});
		}

		addComponentListener(new ComponentAdapter()
      {
			public void componentResized(final ComponentEvent evt)
			{
				updateLayout();
			}
		});

		javax.swing.Timer sizeTimer = new javax.swing.Timer(2000, new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				updateLayout();
			}
		});

		sizeTimer.setRepeats(false);
		sizeTimer.start();

		tickDelay = settings.getSize(6);
		initialized = true;
	}

	/**
	 * Registers listener.
	 */
	public void registerListener(final ViewEventListener listener)
	{
		addListener(listener);
	}

	public void dispatchCommand(final ViewEventListener listener)
	{
		addListener(listener);
	}

	public void registerListener(final PacketHandler listener)
	{
		controller.attachPeer(listener);
	}

	/**
	 * Desktop changed.
	 */
	private boolean desktopChanged()
	{
		Object newValue;

		if ((newValue = Toolkit.getDefaultToolkit().getDesktopProperty(XorStringDecoder.decode(""))) != null)
		{
         if (newValue.equals(lastDesktopValue))
				return false;

			lastDesktopValue = newValue;
			System.out.println(XorStringDecoder.decode(""));

			return true;
		}

		return false;
	}

	/**
	 * Applies antialiasing.
	 */
	private void applyAntialiasing(final Graphics editGraphics)
	{
		if (settings.isFlagSet(31) && editGraphics instanceof Graphics2D)
		{
			Graphics2D g2 = (Graphics2D)editGraphics;
			Object renderValue;
			Map desktopMap;

			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
						                  RenderingHints.VALUE_ANTIALIAS_ON);

         // Text antialiasing follows the desktop's hint.
			desktopMap = (Map)(Toolkit.getDefaultToolkit().getDesktopProperty(XorStringDecoder.decode("")));

			if (desktopMap != null)
			{
				renderValue = desktopMap.get(RenderingHints.KEY_TEXT_ANTIALIASING);
				g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, renderValue);
			}
		}
	}

	public void showResizeCursor()
	{
		setCursor(resizeCursor);
	}

	/**
	 * Paints gradient.
	 */
	public static void paintGradient(final Graphics g, final Dimension size,
			final Color topColor, final Color bottomColor)
	{
		paintGradientBands((Graphics2D)g, size, topColor, bottomColor, size.height/2);
	}

	/**
	 * Determine whether panel is ready to paint.
	 */
	private boolean isReadyToPaint()
	{
		if (!active || !isVisible())
      {
			return false;
      }

		return true;
	}

	public DragHandler findSelector()
	{
		Vector queue;
		Object child;

		queue = controller.getQueue();

		for (int i = 0; i < queue.size(); ++i)
		{
			if ((child = queue.get(i)) instanceof DragHandler)
				return (DragHandler)child;
		}

		return null;
	}

	/**
	 * Sets image loader.
	 */
	public void setImageLoader(final ImageLoader loader)
	{
		imageLoader = loader;
	}

	/**
	 * Move child to.
	 */
	public void moveChildTo(final int childIndex)
	{
		int newIndex = childIndex;
		Enumeration e;
		int i, max;
		ItemPainter node;
		boolean movedBoard;

		if (newIndex < 0)
		{
			newIndex = children.size()+newIndex;
		}

		max = children.size();
		newIndex = newIndex - 1;

		if (newIndex > max - 1)
			newIndex = max - 1;

		if (max == 0 || newIndex < 0)
			return;

		i = 0;
		movedBoard = false;

		for (e = children.elements(); e.hasMoreElements(); )
		{
			if ((node = (ItemPainter)e.nextElement()) instanceof BoardController && i != newIndex)
			{
				children.removeElementAt(i);
				children.insertElementAt(node, newIndex);
				movedBoard = true;
			}

			if (node instanceof RotorSprite)
			{
				children.removeElementAt(i);

				if (movedBoard)
					children.insertElementAt(node, newIndex);
				else
					children.insertElementAt(node, newIndex-1);
			}

			++i;
		}
	}

	private void drawDebugText(final Graphics g)
	{
		int i;
		Point centerPoint;
		String workingText;

		if (model != null)
			return;

		centerPoint = settings.getCenterPoint(1);

		workingText = XorStringDecoder.decode("");

		for (i = 0; i < dotCounter/3; ++i)
			workingText += XorStringDecoder.decode("");

		++dotCounter;

		if (dotCounter > 12)
			dotCounter = 0;

		g.setColor(Color.green);
		g.drawString(workingText,
    	   centerPoint.x-g.getFontMetrics().stringWidth(workingText)/2,
    	   centerPoint.y+g.getFontMetrics().getHeight()/2);
	}

	/**
	 * Paint default.
	 */
	private void paintDefault(final Graphics g)
	{
		paintWithMode(g, false);
	}

	private void markStart()
	{
		startTime = System.currentTimeMillis();
	}

	public double estimateFps()
	{
		double average, fps;

		average = totalFrameTime/(double)frameCount;
		fps		= 1000/average;

		return fps;
	}

	/**
	 * Paint frame.
	 */
	public void paintFrame(final Graphics g, final boolean fastMode)
	{
		boolean inverted;
		DisplayOptions useSettings;
		Enumeration e;
		Color bgColor;
		float[] hsbValues;
		boolean antiAlias, filterPlayerAlpha, monoBlend;

		useSettings = settings;
		inverted	= false;

		antiAlias = useSettings.isFlagSet(31);
		filterPlayerAlpha = useSettings.isFlagSet(27);
		monoBlend = useSettings.isFlagSet(28);

		if (!fastMode)
		{
			paintWithMode(g, true);
		}
		else
		{
			bgColor = useSettings.getColor(2);
			hsbValues = Color.RGBtoHSB(bgColor.getRed(), bgColor.getGreen(), bgColor.getBlue(), null);

			if (hsbValues[ 2 ] > 0.5)
			{
				applySettings(useSettings);
				inverted = true;
			}
		}

		// These flags stay off while the children paint.
		useSettings.setFlag(31, false);
		useSettings.setFlag(27, false);
		useSettings.setFlag(28, false);

		if (model != null)
		{
			e = children.elements();

			if (g != null)
			{
        	    for (; e.hasMoreElements(); )
				{
					final ItemPainter child = (ItemPainter)e.nextElement();
					if (child instanceof BoardController)
		                child.paintForeground(g, useSettings);
				}
	        }
	    }

		if (inverted)
			applySettings(useSettings);

		settings.setFlag(31, antiAlias);
		settings.setFlag(27, filterPlayerAlpha);
		settings.setFlag(28, monoBlend);
	}

	private boolean isSized()
	{
		return sized;
	}

	public PacketHandler getImageLoader()
	{
		return imageLoader;
	}

	public void refreshIfSized()
	{
		if(isSized())
			ensureFrameBuffer();
	}

	/**
	 * Fill background color.
	 */
	private void fillBackgroundColor(final Graphics g, final int alpha)
	{
		Dimension rect = getSize();
		Color bgColor;

		bgColor = makeColor(alpha);

		g.setColor(bgColor);
		g.fillRect(0, 0, rect.width, rect.height);
	}

	public void bringToFront(final ItemPainter child)
	{
		if (child == null || children == null || !children.contains(child))
			return;

		children.removeElement(child);
		children.addElement(child);
	}

	/**
	 * Paint gradient background.
	 */
	private void paintGradientBackground(final Graphics g)
	{
		Dimension rect;
		Color tempColor;
		Color topColor, bottomColor;

		rect = getSize();

		topColor    = settings.invertColor(settings.getColor(0));
		bottomColor = settings.invertColor(settings.getColor(1));

      // Fill with the average of the top and bottom colours.
		int topRed, topGreen, topBlue;
		int bottomRed, bottomGreen, bottomBlue;
		int middleRed, middleGreen, middleBlue;

		topRed		= topColor.getRed();
		topGreen	= topColor.getGreen();
		topBlue		= topColor.getBlue();

		bottomRed	= bottomColor.getRed();
		bottomGreen	= bottomColor.getGreen();
		bottomBlue	= bottomColor.getBlue();

		middleRed	= (topRed + bottomRed) / 2;
		middleGreen	= (topGreen + bottomGreen) / 2;
		middleBlue	= (topBlue + bottomBlue) / 2;

		tempColor	= new Color(middleRed, middleGreen, middleBlue);

		g.setColor(tempColor);
		g.fillRect(0, 0, rect.width, rect.height);
	}

	public Image getLoadedImage()
	{
		if (imageFailed)
			return null;

		return loadedImage;
	}

	public void markStopped()
	{
		stopped = true;
	}

	public void dispatchNotice(final Callback event)
	{
		controller.dispatchMessage(event);
	}

	/**
	 * Stops the view, releases its images and notifies the controller.
	 */
	public void shutdown()
	{
		System.out.println(XorStringDecoder.decode(""));

		repaintTimer.stop();

		flushImages();

		running = false;
		initialized = false;

		message.setSender(this );
		message.setType((short)351);

		controller.handle2(message);

		System.out.println(XorStringDecoder.decode(""));
	}

	/**
	 * Removes listener.
	 */
	public void removeListener(final ViewEventListener listener)
	{
		controller.removeListener(listener);
	}

	/**
	 * Ensures buffers.
	 */
	private void ensureBuffers()
	{
		Dimension dim;

		dim = parentContainer.getSize();
		Dimension oldDim = null;

		if (offscreenImage != null)
		{
			oldDim = new Dimension(offscreenImage.getWidth(null), offscreenImage.getHeight(null));
		}

		if (oldDim == null || !oldDim.equals(dim))
		{
			if (offscreenImage != null)
				offscreenImage.flush();

			GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
			GraphicsDevice gs = ge.getDefaultScreenDevice();
			GraphicsConfiguration gc = gs.getDefaultConfiguration();

			if(compatibleImage == null)
				compatibleImage = gc.createCompatibleImage(1, 1);

			settings.initFromImage(compatibleImage);

			if (dim.width == 0)
				dim.width = 1;
			if (dim.height == 0)
				dim.height = 1;

			try
			{
				if(!useDirectPaint())
					offscreenImage = gc.createCompatibleImage(dim.width, dim.height);
				else
					offscreenImage = null;
			}
			catch(OutOfMemoryError ex)
			{
				System.out.println(XorStringDecoder.decode(""));
				offscreenImage = null;
			}

			if (doubleBuffered)
			{
				if (doubleBuffer != null)
					doubleBuffer.flush();

				try
				{
					doubleBuffer = gc.createCompatibleImage(dim.width, dim.height);
				}
				catch(OutOfMemoryError ex)
				{
					System.out.println(XorStringDecoder.decode(""));
					doubleBuffer = null;
				}
			}
		}

		sized = true;
	}

	/**
	 * Remove a specific child object.
	 */
	public void removeChild(final ItemPainter child)
	{
		if (child == null || children == null || !children.contains(child))
		{
			return;
		}

		children.removeElement(child);
	}

	public void setBackgroundImage(final Image backdrop)
	{
		if (backgroundImage != null)
		{
			backgroundImage.flush();
			backgroundImage = null;
		}

		backgroundImage = backdrop;
	}

	private Color makeColor(final int alpha)
	{
		Color topColor, bottomColor;
		Color bgColor;
		int topRed, topGreen, topBlue;
		int bottomRed, bottomGreen, bottomBlue;
		int middleRed, middleGreen, middleBlue;

		topColor    = settings.invertColor(settings.getColor(0));
		bottomColor = settings.invertColor(settings.getColor(1));

		topRed		= topColor.getRed();
		topGreen	= topColor.getGreen();
		topBlue		= topColor.getBlue();

		bottomRed	= bottomColor.getRed();
		bottomGreen	= bottomColor.getGreen();
		bottomBlue	= bottomColor.getBlue();

		middleRed	= (topRed + bottomRed) / 2;
		middleGreen	= (topGreen + bottomGreen) / 2;
		middleBlue	= (topBlue + bottomBlue) / 2;

		bgColor	    = new Color(middleRed, middleGreen, middleBlue, alpha);

		return bgColor;
	}

	/**
	 * Use direct paint.
	 */
	private boolean useDirectPaint()
	{
		if (loadedImage == null && backgroundImage == null)
		{
			return settings.isMonochrome();
		}

		return false;
	}

	public void requestLoadWithOptions(final String action, final String args, final String param,
							                   final boolean useRef)
	{
	   sendRequest(action, args, param, useRef, 50);
	}

	@Override
	public Dimension getPreferredSize()
	{
		return DisplayOptions.PREFERRED_SIZE;
	}

	public void requestLoadWithOptionsTimed(final String action, final String args, final String param,
							                        final boolean useRef, final int state)
	{
	   sendRequest(action, args, param, useRef, state);
	}

	public void repaintSoon()
	{
		pauseFor(repaintDelay);
	}

	@Override
	public void paintComponent(final Graphics graphics)
	{
		renderFrame(graphics);
	}

	@Override
	public void deliver(final Message event)
   {
		switch (event.getType())
		{
			case 104:
				repaintSoon();
				break;

			case 107:
				if (event.getTargetId() != null && !event.getTargetId().equals(model.getId()))
				{
					if (getHostContext().getScene().isActive())
					{
						event.setSender(this);
						event.setType((short)173);
						event.setTargetId(event.getTargetId());
						event.setTargetNode(event.getTargetNode());
						event.setConsumed(false);
						event.setBroadcast(true);
						event.setImmediate(true);
						event.setValue(new Boolean(false));
						dispatchNotice(event);
					}
					else
					{
						event.setSender(this);
						event.setType((short)52);
						event.setTargetId(event.getTargetId());
						event.setTargetNode(event.getTargetNode());
						event.setConsumed(false);
						event.setBroadcast(true);
						event.setImmediate(true);
						dispatchNotice(event);
					}
				}
				return;

			default:
				repaintSoon();
				break;
		}
   }

	public InputController getController()
	{
		return controller;
	}

	public void setSuspended(final boolean value)
	{
		suspended = value;
	}

	/**
	 * Paint all.
	 */
	private void paintScene(final Graphics graphics)
	{
		ItemPainter object;
		Enumeration e;

		if (!isReadyToPaint())
			return;

		markStart();

		if (desktopChanged())
			ensureFrameBuffer();

		paintDefault(graphics);

		if (!rendererAttached && imageLoader != null)
		{
			registerListener(imageLoader);

			Message msg = new Message(this);
			msg.setType((short)103);
			msg.setOptions(settings);
			msg.setView(this);

			imageLoader.handle2(msg);

			rendererAttached = true;
		}

		if (!pendingLoad && rendererAttached  && settings.getLabelValue(0) != null)
		{
			reloadImage();
			pendingLoad = true;

			if (!imageFailed)
				refreshIfSized();
		}

		if (imageFailed)
		{
			loadedImage = loadImage(settings.getLabelValue(0), (short)360);

			if (!imageFailed)
				refreshIfSized();
		}

		if (overlayEnabled)
		{
			message.setSender(this );
			message.setType((short)361);

			controller.handle2(message);
		}

		settings.setHighlightPending(false);

		if (model != null && graphics != null)
		{
			for (e = children.elements(); e.hasMoreElements(); )
			{
				object = (ItemPainter)e.nextElement();
				if (viewMode == MODE_DEFAULT)
				{
					if (object instanceof BoardController || object instanceof AutoCompleteField)
					{
						object.paintForeground(graphics, settings);
					}
				}
				else
				{
					object.paintForeground(graphics, settings);
				}
			}

			for (e = children.elements(); e.hasMoreElements(); )
			{
				object = (ItemPainter)e.nextElement();
				if (viewMode == MODE_DEFAULT)
				{
					if (object instanceof BoardController || object instanceof AutoCompleteField)
					{
						object.paintBackground(graphics, settings);
					}
				}
				else
				{
					object.paintBackground(graphics, settings);
				}
			}
		}

		settings.updateHighlight();

		drawDebugText(graphics);

		if (paintChildren)
		{
			paintChildren(graphics);
			paintComponents(graphics);
		}

		long elapsed = elapsedSinceStart();

		frameTimeAccum += elapsed;

		++fpsCounter;

		if (fpsCounter == 33)
		{
			frameTimeAccum = 0;
			fpsCounter = 0;
		}

		totalFrameTime += elapsed;
		++frameCount;
	}

	public void setAppletContext(final AppletContext context)
	{
		this.appletContext = context;
	}

	public Document2 getModel()
	{
		return model;
	}

	/**
	 * Returns the view mode.
	 */
	public int getViewMode()
	{
		return viewMode;
	}

	public BoardController getHostContext()
	{
		return controller.getHitRouter();
	}

	/**
	 * Paints contents.
	 */
	public void paintContents(final Graphics g)
	{
		paintBackground(g, null);
	}

	/**
	 * Sets input routing.
	 */
	public void setInputRouting(final boolean enabled)
	{
		if (initialized)
			return;

		if (enabled)
		{
			registerListener(inputRouter);
			addChild(inputRouter);
		}
		else
		{
			removeListener((PacketHandler)inputRouter);
			removeChild(inputRouter);
		}
	}

	private void paintWithMode(final Graphics g, final boolean fastMode)
	{
		int currentWidth;
		int currentHeight;
		int targetWidth, targetHeight;
		int imageOffsetX, imageOffsetY;

		currentWidth = getSize().width;
		currentHeight = getSize().height;

		targetWidth = currentWidth;
		targetHeight = currentHeight;

		imageOffsetX = 0;
		imageOffsetY = 0;

		if (fastMode && useRenderBounds)
		{
			currentWidth = 10000;
			currentHeight = 10000;

			paintContents(g);

			// Nothing else is painted in this mode
			return;
		}
		else if (!isOpaque() && viewMode != MODE_BLEND)
		{
			if (viewMode == MODE_FILL_LEGACY)
				fillBackgroundColor(g, 136);
			else if (viewMode == MODE_SPOTLIGHT)
				drawSpotlight(g);

			return;
		}

		if (!useDirectPaint() && offscreenImage != null)
		{
			if(doubleBuffered)
			{
				if(doubleBuffer != null)
				{
					Graphics bufferGraphics;
					bufferGraphics = doubleBuffer.getGraphics();
					bufferGraphics.drawImage(offscreenImage, imageOffsetX, imageOffsetY, currentWidth,
					   currentHeight,
						0, 0, targetWidth, targetHeight,
						this);

					bufferGraphics.dispose();
				}
			}
			else
				g.drawImage(offscreenImage, imageOffsetX, imageOffsetY, currentWidth, currentHeight,
				   0, 0, targetWidth, targetHeight,
					this);
		}
      else
      {
         // Without an offscreen image, fill with the blended gradient colour
         paintGradientBackground(g);
      }
	}

	public boolean isStopped()
	{
		return stopped;
	}

	/**
	 * Paint gradient bands.
	 */
	public static void paintGradientBands(final Graphics2D g, final Dimension size,
			final Color topColor, final Color bottomColor,
		final int heightMid)
	{
		Paint gradientPaint;
		int gradMidHeight;

		if (topColor == bottomColor)
		{
			g.setColor(topColor);
			g.fillRect(0, 0, size.width, size.height);

			return;
		}

        // Upper gradient
		gradMidHeight = Math.max(size.height / 2, heightMid);
		gradientPaint = new GradientPaint(0, heightMid - gradMidHeight, topColor, 0, heightMid,
			bottomColor);

		g.setPaint(gradientPaint);
		g.fillRect(0, 0, size.width, heightMid);

        // Lower gradient
		gradientPaint = new GradientPaint(0, heightMid, bottomColor, 0, heightMid + gradMidHeight,
			topColor);

		g.setPaint(gradientPaint);
		g.fillRect(0, heightMid, size.width, size.height);
	}

	public void setActive(final boolean value)
	{
		active = value;
	}

	@Override
	public Dimension getMinimumSize()
	{
		return DisplayOptions.MINIMUM_SIZE;
	}

	public void startRendering()
	{
		running = true;

		if(initialized)
		{
         Graphics g;      
         g = getGraphics();
         paint(g);
         g.dispose();        
		}
		else
		{
			Container c;
			parentContainer = getParent();

			if (parentContainer != null)
			{
				c = parentContainer;

				while (!(c instanceof JFrame) && (c = c.getParent()) != null);  

				if (c instanceof JFrame)
				{
					hostWindow = (JFrame)c;
				}
				else
				{
					hostWindow = null;
				}
			}
			else
			{
				System.err.println(XorStringDecoder.decode(""));
			}

			if (parentContainer instanceof JApplet)
			{
				try
				{
					appletContext = ((JApplet)parentContainer).getAppletContext();
				}
				catch (Exception ex)
				{
					System.err.println(XorStringDecoder.decode(""));
					appletContext = null;
				}
			}

			attachListeners();

			repaintTimer.start();
			scheduleRepaint(tickDelay);  
	   }
	}

	/**
	 * Ensures frame buffer.
	 */
	private void ensureFrameBuffer()
	{
		if(parentContainer == null)
			return;

      ensureBuffers();

		if(offscreenImage != null)
		{
			Graphics g;

			g = offscreenImage.getGraphics();
			paintContents(g);
			g.dispose();
		}
	}

	/**
	 * Sets repaint schedule.
	 */
	private void scheduleRepaint(final int delay)
	{
		if (timerDelay == delay)
			return;

		if (repaintTask != null)
		{
			repaintTask.cancel();
		}

		repaintTask = new TimerTask()
		{
			public void run()
			{
				try
				{
					scheduleRepaint(tickDelay);
					paintBuffered();
				}
				catch (Exception ex)
				{
					System.err.println(XorStringDecoder.decode(""));
					ex.printStackTrace();
				}
			}
		};

		timer.schedule(repaintTask, 0, delay);
		timerDelay = delay;
	}

	public void resume()
	{
		stopped = false;
	}

	public AppletContext getAppletContext2()
	{
		return appletContext;
	}

	private void repaintNow()
	{
		Graphics g;     

		if (!isReadyToPaint())
		{
			return;
		}

		if (!isSized())
			return;

		if (doubleBuffered)
		{
			Graphics bufferGraphics;
			bufferGraphics = doubleBuffer.getGraphics();

            paintScene(bufferGraphics);

			bufferGraphics.dispose();
		}

		if ((this instanceof JComponent) && !paintChildren)
		{
			if (immediatePaint)
			{
				paintImmediately(0, 0, getSize().width, getSize().height);
			}
			else
			{
				repaint();
			}
		}
		else
		{
			if ((g = getGraphics()) == null)
				return;

			applyAntialiasing(g);
    			       
			if (doubleBuffered)
			{
				if (doubleBuffer != null)
				{
					g.drawImage(doubleBuffer, 0, 0, getSize().width, getSize().height, 0, 0,
						getSize().width, getSize().height, this);
				}
			}
			else
			{
				paintScene(g);
			}

			g.dispose();
		}
	}

	public HitTester findHitTester()
	{
		ItemPainter object;

		for (int i = 0; i < children.size(); ++i)
		{
			object = (ItemPainter)children.get(i);

			if (object instanceof HitTester)
				return  (HitTester)object;
		}

		return null;
	}

	public boolean hasHoverTool()
	{
		Enumeration e;
		ItemPainter n;

		for (e = children.elements(); e.hasMoreElements(); )
		{
			if ((n = (ItemPainter)e.nextElement()) instanceof BoardController)
				return ((BoardController)n).isBusy();
		}

		return false;
	}

	public void setViewMode(final int modeValue)
	{
		boolean refresh = false;

		if (viewMode == modeValue)
			return;

		if(viewMode == MODE_DEFAULT)
			refresh = true;

		viewMode = modeValue;

		settings.setShowIcons(modeValue == MODE_DEFAULT);
		settings.setShowLabels(modeValue == MODE_SPOTLIGHT);

		if(refresh)
		{
			System.out.println(XorStringDecoder.decode(""));
			getHostContext().refresh(false, false);              
		}
	}

	public void renderFrame(final Graphics graphics)
	{     
		if(!isReadyToPaint())
			return;

		settings.initFromImage(compatibleImage);

		if (fpsFrames == 0)
			lastFpsTime = System.currentTimeMillis();

		++fpsFrames;
		++totalFrames;

		if (System.currentTimeMillis() - lastFpsTime > 1000)
		{
			lastFpsTime += 1000;
			fpsFrames = 0;
		}

	    applyAntialiasing(graphics);

		System.currentTimeMillis();

		if(doubleBuffered)
		{
			if(doubleBuffer != null)
				graphics.drawImage(doubleBuffer, 0, 0, getSize().width, getSize().height, 0, 0,
					getSize().width, getSize().height, this);
         }

		else
			paintScene(graphics);

		if(settings.currentPage == null)
			showIdleCursor();
	}

	public static void drawImageAligned(final Graphics g, final Image image,
		final boolean center, final Dimension rect, final boolean tile, final int alignment)
	{
		int imageWidth, imageHeight;
		ImageObserver blackHole = new ImageObserver()
    	{
			public boolean imageUpdate(Image img, int infoflags, int x, int y, int width,
				   int height)
			{
				return false;
			}
		};

		imageWidth = image.getWidth(blackHole);
		imageHeight = image.getHeight(blackHole);

		if (center)
		{
			int x, y;

			x = rect.width / 2 - imageWidth / 2;
			y = rect.height / 2 - imageHeight / 2;

			if (alignment == ALIGN_BOTTOM_LEFT ||
			    alignment == ALIGN_MIDDLE_LEFT ||
				alignment == ALIGN_TOP_LEFT)
			{
				x = 0;
			}

			if (alignment == ALIGN_BOTTOM_RIGHT ||
			    alignment == ALIGN_MIDDLE_RIGHT ||
				alignment == ALIGN_TOP_RIGHT)
			{
				x = rect.width - imageWidth;
			}

			if (alignment == ALIGN_TOP_LEFT ||
			    alignment == ALIGN_TOP_CENTER ||
				alignment == ALIGN_TOP_RIGHT)
			{
				y = 0;
			}

			if (alignment == ALIGN_BOTTOM_LEFT ||
			    alignment == ALIGN_BOTTOM_CENTER ||
				alignment == ALIGN_BOTTOM_RIGHT)
			{
				y = rect.height - imageHeight;
			}

			g.drawImage(image, x , y, imageWidth, imageHeight, blackHole);
		}
		else if (tile)
		{
			int col, startX, x;
			int row, startY, y;

			if (imageWidth > rect.width)
	     		startX = -(startX = imageWidth - rect.width)/2;
			else
				startX = (startX = (rect.width % imageWidth)/2 - imageWidth);

			if (imageHeight > rect.height)
				startY = -(startY = imageHeight - rect.height)/2;
			else
				startY = (startY = (rect.height % imageHeight)/2 - imageHeight);

			for (col = startX, x = startX; col < rect.width; col += imageWidth, x += imageWidth)
			{
				for (row = startY, y = startY; row < rect.height; row += imageHeight,
					y += imageHeight)
				{
					g.drawImage(image, x, y, imageWidth, imageHeight, blackHole);
				}
			}
		}
		else
		{
			Graphics2D g2;

		     double xScale, yScale, maxScale;
			 int x, y, scaleWidth, scaleHeight;

		     xScale = (double)rect.width / imageWidth;
		     yScale = (double)rect.height / imageHeight;

		     x = y = 0;
		     scaleWidth = scaleHeight = 0;
		     maxScale = (xScale > yScale) ? xScale : yScale;

		     scaleWidth = (int)(maxScale * imageWidth);
		     scaleHeight = (int)(maxScale * imageHeight);

			 x = (rect.width - scaleWidth)/2;
			 y = (rect.height - scaleHeight)/2;

			 if (!(g instanceof Graphics2D))
			 	return;

			 g2 = (Graphics2D)g;

			 g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
					RenderingHints.VALUE_INTERPOLATION_BICUBIC);

			 g.drawImage(image, x, y, scaleWidth, scaleHeight, blackHole);

			 g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
					RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
		}
	}

	/**
	 * Adds listener.
	 */
	public void addListener(final ViewEventListener listener)
	{
		controller.addListener(listener);
	}

	/**
	 * Paints buffered.
	 */
	private void paintBuffered()
	{
		Graphics g;

		if ((g = getGraphics()) == null)
			return;

		applyAntialiasing(g);
		prepareChildren(g);

		g.dispose();
	}

	public void clearPending()
	{
		pendingLoad = false;
	}

	public int getControllerState()
	{
		return controller.getScrollPosition();
	}

	/**
	 * Loads image.
	 */
	private Image loadImage(final String fileName, final short messageType)
	{
		Image loadedImage;

		loadedImage = null;

		if (!TextUtils.isEmpty(fileName) && imageLoader != null)
		{
			message.setSender(this );
			message.setType(messageType);
			message.setArgs(fileName);
			message.setImage(loadedImage);
			message.setRevision(serverRevision);
			message.setFailed(imageFailed);

			if (messageType == 206)
			{
				imageLoader.unload(fileName);
			}

			imageLoader.handle2(message);

			loadedImage = message.getImage();
			serverRevision = message.getRevision();
			imageFailed = message.isFailed();
		}

		return loadedImage;
	}

	public void reloadImage()
	{
		String fileName = settings.getLabelValue(0);

		if (lastImagePath != null && loadedImage != null &&
			fileName != null && fileName.length() > 0)
		{
			loadedImage.flush();
			loadedImage = null;
			imageLoader.unload(lastImagePath);
		}

		System.out.println(XorStringDecoder.decode("") + fileName);

		try
		{
			loadedImage = loadImage(fileName, (short)206);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			fileName = XorStringDecoder.decode("");
		}

		lastImagePath = fileName;

		System.gc();

		refreshIfSized();
	}

	public static int getTotalFrames()
	{
		return totalFrames;
	}

	/**
	 * Adds child.
	 */
	public void addChild(final ItemPainter child)
	{
		if (child == null || children == null || children.contains(child))
			return;

		children.addElement(child);
	}

	/**
	 * Repaints on every tick until the given number of milliseconds has passed.
	 */
	public void pauseFor(final long duration)
	{
		long until;

		if (!pauseActive)
		{
			pauseActive = true;
			onStart();
		}

		if ((until = System.currentTimeMillis() + duration) > pauseUntil)
		{
			pauseUntil = until;
		}
	}

	/* The names the controller and the widgets call these members by. */

	private FloatingPanel popup;

	public AppletContext getAppletContext()
	{
		return getAppletContext2();
	}

	public AppletContext getDocumentContext()
	{
		return getAppletContext2();
	}

	public PacketHandler getHandler()
	{
		return controller;
	}

	public PacketHandler getChangeSink()
	{
		return this;
	}

	public DisplayOptions getSettings()
	{
		return settings;
	}

	public MapView getFirstPanel()
	{
		return getHostContext().getRenderer();
	}

	public MapView getSecondPanel()
	{
		return getHostContext().getBackRenderer();
	}

	/** Shows the popup over the board in place of the one shown before. */
	public void setPopup(final FloatingPanel panel)
	{
		if (popup != null && popup != panel)
			remove(popup);
		popup = panel;
	}


	/** The encoder the addresses of cached pages are built with. */
	private UrlTreeEncoder cache;

	public void setCache(final UrlTreeEncoder cache)
	{
		this.cache = cache;
	}

	public DisplayOptions getDisplayOptions()
	{
		return settings;
	}

	public void updateView()
	{
		updateLayout();
	}

}
