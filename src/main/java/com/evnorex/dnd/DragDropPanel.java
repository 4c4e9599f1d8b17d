package com.evnorex.dnd;

import com.evnorex.client.cache.CacheListener;
import com.evnorex.servlet.cache.RequestParams;
import com.evnorex.servlet.cache.UrlTreeEncoder;
import com.evnorex.events.Callback;
import com.evnorex.events.InputController;
import com.evnorex.events.Message;
import com.evnorex.events.ViewEventListener;
import com.evnorex.graph.Item;
import com.evnorex.id.CompositeValue;
import com.evnorex.id.Value;
import com.evnorex.board.view.BoardController;
import com.evnorex.board.view.BoardView;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.board.view.NodeView;
import com.evnorex.dnd2.CursorDragSourceListener;
import com.evnorex.dnd2.DragGestureHandler;
import com.evnorex.transfer.DropData;
import com.evnorex.transfer.TextDropReader;
import com.evnorex.map.view.MapView;

import unnamed.XorStringDecoder;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.File;
import java.net.URL;

public final class DragDropPanel extends BoardView implements
		ViewEventListener, DropTargetHandler, DragSourceCallbacks, CacheListener {
	public static boolean dragging;
	static DataFlavor customFlavor;

	protected DataFlavor[] localFlavors;
	protected int defaultAction;
	protected int dragAction;

	private MouseMotionDispatcher listeners;
	private DropData pendingData;
	private String baseUrl;
	private DropActionResolver dropHandler;
	private boolean debugEnabled;
	private UrlTreeEncoder transferFactory;
	private RequestParams config;
	protected DataFlavor[] flavors;
	private int dropX;
	private int dropY;
	private boolean dragOver;
	private NodeView arrowAnchor;
	static {
		customFlavor = null;
		try {
			customFlavor = new DataFlavor(XorStringDecoder.decode(""));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		dragging = false;
	}

	public DragDropPanel(RequestParams params) {
		listeners = new MouseMotionDispatcher();
		mouseProxy = new MouseListenerDispatcher(listeners, this);
		dragSource = null;
		defaultAction = 3;
		pendingData = null;
		baseUrl = null;
		dropHandler = null;
		debugEnabled = true;
		config = null;
		dragAction = 1;
		flavors = (new DataFlavor[] { TextDropReader.localFlavor, TextDropReader.dropFlavor,
				TextDropReader.altFlavor, TextDropReader.extraFlavor,
				DataFlavor.javaFileListFlavor, customFlavor });
		localFlavors = (new DataFlavor[] { TextDropReader.localFlavor });
		dropX = 0;
		dropY = 0;
		dragOver = false;
		arrowAnchor = null;
		paintBuffered();
		config = params;
	}

	public DragDropPanel() {
		listeners = new MouseMotionDispatcher();
		mouseProxy = new MouseListenerDispatcher(listeners, this);
		dragSource = null;
		defaultAction = 3;
		pendingData = null;
		baseUrl = null;
		dropHandler = null;
		debugEnabled = true;
		config = null;
		dragAction = 1;
		flavors = (new DataFlavor[] { TextDropReader.localFlavor, TextDropReader.dropFlavor,
				TextDropReader.altFlavor, TextDropReader.extraFlavor,
				DataFlavor.javaFileListFlavor, customFlavor });
		localFlavors = (new DataFlavor[] { TextDropReader.localFlavor });
		dropX = 0;
		dropY = 0;
		dragOver = false;
		arrowAnchor = null;
		paintBuffered();
	}

	@Override
	public boolean isActive() {
		return dragging;
	}

	public Item currentItem;

	public void setCurrentItem(Item item) {
		currentItem = item;
	}

	@Override
	public Transferable createTransferable(java.awt.Point p) {
		TextDropReader transferable = null;
		String name = null;
		if (currentItem != null) {
			name = currentItem.getName();
			Value value = currentItem.getValue();
			if (transferFactory != null) {
				String urlString = null;
				if (value instanceof CompositeValue) {
					if (config == null)
						urlString = transferFactory
								.encodeUrl((CompositeValue) value);
					else
						urlString = transferFactory.encodeWithDates(
								(CompositeValue) value, config);
				} else {
					urlString = XorStringDecoder.decode("");
				}
				transferable = new TextDropReader(urlString, name);
			}
		}
		return transferable;
	}

	public void setBaseUrl(String base) {
		if (base != null)
			baseUrl = base;
	}

	protected DropTarget dropTarget;

	protected DragGestureHandler dragGesture;
	protected DragSource dragSource;
	protected CursorDragSourceListener dragSourceListener;
	protected com.evnorex.dnd2.DropTargetHandler dropListener;

	protected void paintBuffered() {
		dragSource = new FlavorDragSource();
		dragGesture = new DragGestureHandler(this);
		dragSourceListener = new CursorDragSourceListener(this);
		new ThresholdDragGestureRecognizer(
				dragSource, this, defaultAction, dragGesture);
		dropListener = new com.evnorex.dnd2.DropTargetHandler(this,
				dragAction, flavors, localFlavors);
		dropTarget = new DropTarget(this, dragAction, dropListener, true,
				dragSource.getFlavorMap());
		dropTarget.setActive(true);
		super.registerListener((ViewEventListener) this);
	}

	@Override
	public DragSourceListener getDragSourceListener() {
		return dragSourceListener;
	}

	@Override
	public int getDropAction() {
		if (currentItem == null)
			return 0;
		dragging = true;
		return defaultAction;
	}

	@Override
	public void endDrag(boolean success) {
		super.showIdleCursor();
		dragging = false;
		currentItem = null;
	}

	public void addChild(DropActionResolver dropHandler) {
		this.dropHandler = dropHandler;
		dropListener.setActionSelector(dropHandler);
	}

	@Override
	public void setTransferFactory(UrlTreeEncoder transferFactory) {
		this.transferFactory = transferFactory;
	}

	@Override
	public boolean accept(DropTargetDragEvent tdde) {
		boolean rval = false;
		if (tdde.isDataFlavorSupported(TextDropReader.dropFlavor)
				|| tdde.isDataFlavorSupported(DataFlavor.javaFileListFlavor)
				|| tdde.isDataFlavorSupported(customFlavor)) {
			Point p = tdde.getLocation();
			if (!isActive() && hitTest(p.x, p.y))
				rval = true;
		}
		return rval;
	}

	@Override
	public void setAccepting(boolean accepted, DropTargetDragEvent tdde) {
		if (accepted) {
			dropX = tdde.getLocation().x;
			dropY = tdde.getLocation().y;
			dragOver = true;
		} else {
			dragOver = false;
		}
	}

	@Override
	public boolean hitTest(int x, int y) {
		// Zones 0 to 2 and zone 4 of the host accept drops.
		int side = super.getHostContext().hitTest(x, y);
		if (side >= 0 && side <= 2 || side == 4)
			return true;
		return false;
	}

	@Override
	public synchronized void dragOver(DropTargetDragEvent tdde) {
		pendingData = null;
		dropX = tdde.getLocation().x;
		dropY = tdde.getLocation().y;
		dragOver = true;
	}

	@Override
	public boolean acceptDragGesture(DragGestureEvent dge) {
		return true;
	}

	@Override
	public void dragExit(DropTargetEvent dte) {
		pendingData = null;
		dragOver = false;
	}

	@Override
	public void drop(Object obj, DropTargetDropEvent dtde) {
		if (obj instanceof DropData) {
			DropData dropData = (DropData) obj;
			if (!dropData.isEmpty())
				if (dropHandler != null)
					dropHandler.dropWith(dtde, dropData);
				else
					handleDrop(dtde, dropData);
		}
	}

	private void handleDrop(DropTargetDropEvent dtde, DropData dropData) {
		String mimeType = dropData.getMimeType();
		String label = dropData.getLabel();
		String text = dropData.getText();
		if (debugEnabled)
			System.out.println((new StringBuilder()).append(
					XorStringDecoder.decode("")).append(label)
					.append(XorStringDecoder.decode(""))
					.append(mimeType)
					.append(XorStringDecoder.decode("")).append(
							text).toString());
		if (label != null)
			if (label.startsWith(XorStringDecoder.decode(""))
					|| label.startsWith(XorStringDecoder
							.decode(""))) {
				if (debugEnabled)
					System.out.println((new StringBuilder())
							.append(
									XorStringDecoder
											.decode(""))
							.append(label).toString());
				return;
			}
		if (baseUrl != null && label != null)
			try {
				URL pageUrl = new URL(label);
				String pagePath = pageUrl.getPath();
				URL baseUrl = new URL(this.baseUrl);
				String basePath = baseUrl.getPath();
				if (pagePath.startsWith(basePath) && debugEnabled) {
					System.out.println((new StringBuilder()).append(
							XorStringDecoder.decode("")).append(
							label).append(
							XorStringDecoder
									.decode("")).append(
							basePath).toString());
					return;
				}
			} catch (Exception e1) {
				if (label.startsWith(baseUrl)) {
					if (debugEnabled)
						System.out
								.println((new StringBuilder())
										.append(
												XorStringDecoder
														.decode(""))
										.append(label)
										.append(
												XorStringDecoder
														.decode(""))
										.append(baseUrl).toString());
					return;
				}
			}
		if (label != null) {
			pendingData = dropData;
			if (mimeType == null
					|| mimeType.indexOf(XorStringDecoder.decode("")) != -1) {
				mimeType = toPageName(label);
				dropData.setMimeType(mimeType);
			}
			if (debugEnabled)
				System.out
						.println((new StringBuilder())
								.append(
										XorStringDecoder
												.decode(""))
								.append(mimeType)
								.append(
										XorStringDecoder
												.decode(""))
								.append(label).toString());
		}
		if (text != null) {
			pendingData = dropData;
			if (mimeType == null) {
				mimeType = fileBaseName(text);
				dropData.setMimeType(mimeType);
			}
			if (debugEnabled)
				System.out
						.println((new StringBuilder())
								.append(
										XorStringDecoder
												.decode(""))
								.append(mimeType)
								.append(XorStringDecoder.decode(""))
								.append(text).toString());
			File dropFile = new File(text);
			if (dropFile.length() == 0L) {
				Message msg = new Message(this);
				msg.setType((short) 115);
				msg.setValue(XorStringDecoder.decode(""));
				controller.sendMessage(msg);
				return;
			}
		}
		Item current = getModel().getActiveItem();
		getBounds();
		Point location = dtde.getLocation();
		int dropX = location.x;
		int dropY = location.y;
		Callback callback = new Callback(this);
		callback.setItem(current);
		callback.setDropData(dropData);
		BoardController hostContext = super.getHostContext();
		int side = hostContext.hitTest(dropX, dropY);
		boolean showOptions = false;
		if (side == 4) {
			callback.setType((short) 171);
		} else {
			DisplayOptions options = super.getSettings();
			options.currentPage = arrowAnchor;
			byte direction = 1;
			options.selectionStart = 2;
			if (side == 1) {
				direction = 3;
				options.selectionStart = 4;
			} else if (side == 2) {
				direction = 2;
				options.selectionStart = 3;
			}
			options.modified = true;
			options.routeIndex = options.selectionStart;
			options.selectedIndex = this.dropX;
			options.selectionOffset = this.dropY;
			dragOver = false;
			callback.setType((short) 255);
			callback.setSubtype((short) 156);
			callback.setPoint(dropX, dropY);
			callback.setMode(direction);
		}
		super.dispatchNotice(callback);
	}

	public void repaintNow() {
		Callback callback = new Callback(this);
		callback.setType((short) 152);
		callback.setFlag(true);
		callback.setExtraFlag(true);
		super.dispatchNotice(callback);
	}

	private boolean isWebLink(String href) {
		if (href.indexOf(XorStringDecoder.decode("")) == -1
				&& href.indexOf(XorStringDecoder.decode("")) == -1
				&& href.indexOf(XorStringDecoder.decode("")) == -1
				&& href.indexOf(XorStringDecoder.decode("")) == -1
				&& href.indexOf(XorStringDecoder.decode("")) == -1) {
			return false;
		}
		return true;
	}

	private String fileBaseName(String path) {
		String basename = XorStringDecoder.decode("");
		int slashIndex = path.lastIndexOf(XorStringDecoder.decode(""));
		if (slashIndex == -1)
			return basename;
		basename = path.substring(slashIndex + 1, path.length());
		slashIndex = basename.lastIndexOf(XorStringDecoder.decode(""));
		if (slashIndex != -1) {
			basename = basename.substring(0, slashIndex);
		}
		if (basename.length() > 0) {
			char initial = basename.charAt(0);
			String prefix = XorStringDecoder.decode("");
			prefix += initial;
			basename = prefix.toUpperCase()
					+ basename.substring(1, basename.length());
		}
		return basename;
	}

	private String extractQueryValue(String query) {
		if (debugEnabled)
			System.out.println((new StringBuilder()).append(
					XorStringDecoder.decode("")).append(query).toString());
		String pageName = XorStringDecoder.decode("");
		int pageIndex = query.indexOf(XorStringDecoder.decode(""));
		if (pageIndex != -1) {
			pageName = query.substring(pageIndex + XorStringDecoder.decode("").length());
			pageName = pageName.replace('+', ' ');
			pageName = pageName.trim();
			System.out.println((new StringBuilder()).append(
					XorStringDecoder.decode("")).append(pageName).toString());
		}
		System.out
				.println((new StringBuilder())
						.append(
								XorStringDecoder
										.decode(""))
						.append(pageName).toString());
		return pageName;
	}

	private String toPageName(String href) {
		int hashIndex;
		String lastModified;
		String temp;
		if (debugEnabled)
			System.out.println(XorStringDecoder.decode("") + href);
		if (!isWebLink(href)) {
			System.out.println(XorStringDecoder.decode("") + href);
			return href;
		}
		hashIndex = href.indexOf(XorStringDecoder.decode(""));
		if (hashIndex != -1) {
			temp = extractQueryValue(href);
			System.out.println(XorStringDecoder.decode("") + temp);
			System.out.println(XorStringDecoder.decode("") + temp);
			return temp;
		}
		hashIndex = href.indexOf(XorStringDecoder.decode(""));
		if (hashIndex != -1)
			href = href.substring(0, hashIndex + 4);
		lastModified = XorStringDecoder.decode("");
		temp = XorStringDecoder.decode("");
		boolean firstSlash = false;
		int index = 0;
		// Split on '.' and '/' up to the query string, keeping the last two segments.
		for (int max = href.length(); index < max;) {
			char ch = href.charAt(index);
			if (ch == '?')
				break;
			if (ch == '.') {
				firstSlash = false;
				lastModified = temp;
				temp = XorStringDecoder.decode("");
			} else if (ch == '/') {
				firstSlash = true;
				lastModified = temp;
				temp = XorStringDecoder.decode("");
			} else {
				temp += ch;
			}
			index++;
		}
		String pageName;
		if (firstSlash && temp.length() > 0)
			pageName = temp;
		else
			pageName = lastModified;
		if (pageName.length() > 0) {
			char ch = pageName.charAt(0);
			String prefix = XorStringDecoder.decode("");
			prefix += ch;
			pageName = prefix.toUpperCase()
					+ pageName.substring(1, pageName.length());
		}
		System.out.println(XorStringDecoder.decode("") + pageName);
		return pageName;
	}

	public static void main(String args[]) {
		DragDropPanel m = new DragDropPanel();
		String test1 = m.fileBaseName(XorStringDecoder
				.decode(""));
		String test2 = m.fileBaseName(XorStringDecoder
				.decode(""));
		System.out.println((new StringBuilder()).append(
				XorStringDecoder
						.decode("")).append(test1)
				.toString());
		System.out.println((new StringBuilder()).append(
				XorStringDecoder
						.decode(""))
				.append(test2).toString());
	}

	public synchronized void paintDropArrow(Graphics g) {
		if (!dragOver)
			return;
		BoardController hostContext = super.getHostContext();
		MapView mapRenderer = hostContext.getRenderer();
		if (mapRenderer == null)
			return;
		arrowAnchor = mapRenderer.getFocusNode();
		int side = hostContext.hitTest(dropX, dropY);
		if (side == 4)
			return;
		int align = 0;
		if (side == 1)
			align = 2;
		else if (side == 2)
			align = 1;
		Point arrowPoint = arrowAnchor.getPoint(align);
		g.setColor(Color.yellow);
		g.drawLine(arrowPoint.x, arrowPoint.y, dropX, dropY);
	}

	@Override
	public void dropWithFallback(Callback callback) {

	}

	@Override
	public void onGestureStarted(Callback callback) {
	}

	@Override
	public void onFocusGained(Callback callback) {

		if (callback.getType() == 264 || callback.getType() == 265) {
			Item data = callback.getItem();
			this.currentItem = data;
		} else {
			this.currentItem = null;
		}
	}

	@Override
	public void onFocusLost(Callback callback) {
	}

	@Override
	public void onScrollChanged(Callback callback) {

	}

	public void onSessionStarted(Callback callback) {
	}

	@Override
	public void onUpdated(Callback callback) {
	}

	@Override
	public void onPageOpened(Callback callback) {
	}

	@Override
	public void onStatusChanged(Callback callback) {
	}

	@Override
	public void onTitleChanged(Callback callback) {

	}

	@Override
	public void onContentLoaded(Callback callback) {

	}

	@Override
	public void onLinkHovered(Callback callback) {

	}

	@Override
	public void onLinkClicked(Callback callback) {

	}

	@Override
	public void onContentCleared(Callback callback) {

	}

	@Override
	public void onWarningRaised(Callback callback) {
	}

	@Override
	public void onErrorRaised(Callback callback) {
	}

	@Override
	public void onSessionEnded(Callback callback) {
	}

	@Override
	public void onNodeDeselected(Callback callback) {
	}

	@Override
	public void onPageClosed(Callback callback) {
		pendingData = null;
	}

	@Override
	public void onDragStarted(Callback callback) {
	}

	@Override
	public void onDragRelease(Callback callback) {
	}

	@Override
	public void onDragEnded(Callback callback) {

	}

	@Override
	public void onNodeSelected(Callback callback) {
	}

	@Override
	public void onDropped(Callback callback) {
	}

	@Override
	public DropData getState() {
		if (pendingData == null)
			return null;
		DropData dropData = pendingData.copy();
		pendingData = null;
		dropData.put(XorStringDecoder.decode(""),
				new Boolean(true));
		return dropData;
	}

	@Override
	public void reset() {
		super.showIdleCursor();
	}

	private MouseListenerDispatcher mouseProxy;

	@Override
	public void addMouseMotionListener(MouseMotionListener l) {
		if (l.getClass().getName().equals(""))
			listeners.setSecondary(l);
		else if (l instanceof InputController) {
			listeners.setPrimary(l);
			super.addMouseMotionListener(listeners);
		} else {
			super.addMouseMotionListener(l);
		}
	}

	@Override
	public void addMouseListener(MouseListener l) {
		if (l.getClass().getName().equals(""))
			mouseProxy.setSecondary(l);
		else if (l instanceof InputController) {
			mouseProxy.setPrimary(l);
			super.addMouseListener(mouseProxy);
		} else {
			super.addMouseListener(l);
		}
	}

	public void onSessionEvent(Callback callback) {
	}
}
