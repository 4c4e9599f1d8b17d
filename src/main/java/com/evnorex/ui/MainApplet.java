package com.evnorex.ui;

import com.evnorex.board.view.BoardView;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.board.view.DragController;
import com.evnorex.board.view.ItemPainter;
import com.evnorex.ui.widget.AppletParamLoader;
import com.evnorex.ui.widget.AutoCompleteField;
import com.evnorex.ui.widget.HistoryNavigator;
import com.evnorex.ui.widget.HitTester;
import com.evnorex.ui.widget.ImageLoader;
import com.evnorex.ui.widget.InputPopup;
import com.evnorex.ui.widget.ItemDrawer;
import com.evnorex.ui.widget.Option;
import com.evnorex.ui.widget.OverlayPanel;
import com.evnorex.ui.widget.PageView;
import com.evnorex.ui.widget.PopupMessenger;
import com.evnorex.ui.widget.RotorSprite;
import com.evnorex.client.cache.CacheAware;
import com.evnorex.servlet.cache.UrlTreeEncoder;
import com.evnorex.events.PacketHandler;
import com.evnorex.events.Callback;
import com.evnorex.events.ViewEventListener;
import com.evnorex.interaction.DragHandler;
import com.evnorex.interaction.LinkTool;
import com.evnorex.interaction.ResizeTool;
import com.evnorex.interaction.ZoomTool;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Document2;
import com.evnorex.graph.Item;
import com.evnorex.graph.ThoughtRecord;
import com.evnorex.net.peer.CommandDispatcher;
import com.evnorex.net.peer.SyncHandler;
import com.evnorex.net.peer.SyncWorker;
import com.evnorex.id.Value;
import com.evnorex.remote.transport.ForwardingHandler;
import com.evnorex.remote.transport.UrlLookupHandler;
import com.evnorex.remote.transport.UrlRequestHandler;

import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JApplet;

import unnamed.XorStringDecoder;

/**
 * An applet that displays a collection of connected items.
 */
public final class MainApplet extends JApplet implements ItemController, ViewEventListener {
	/**
	 * Whether to add a {@link HitTester}.
	 */
	private boolean useLog = true;
	/**
	 * Whether to register an {@link AppletListener}.
	 */
	private boolean sessionEnabled;
	private boolean cacheEnabled;
	private boolean viewerEnabled;
	private DisplayOptions params;
	private ThoughtRecord metaTree;
	private Value sourceDoc;
	private BoardView container;
	private Document2 display;
	private String paramValue;
	private PageView keyListener;
	private ViewEventListener listener;
	private com.evnorex.applet.request.Controller viewer;
	private com.evnorex.applet.request.Uploader viewerRegistry;
	private UrlTreeEncoder fileCache;
	private String codeBase;
	private boolean mediaEnabled;
	private HitTester eventHandler;
	private boolean useEvents;
	
	
	/**
	 * Creates a new Viewer applet.
	 */
	public MainApplet() {
		useEvents = true;
		cacheEnabled = true;
		viewerEnabled = true;
		sessionEnabled = true;
		mediaEnabled = true;
		viewerRegistry = new com.evnorex.applet.request.Uploader();
		fileCache = null;
		codeBase = XorStringDecoder.decode("");
	}

	@Override
	public void setCallback(Callback c) {
		if (c != null) {
			container.dispatchNotice(c);
		}
	}

	/**
	 * Forwards the value of the event's item to the viewer.
	 */
	@Override
	public void onSessionEnded(Callback c) {
		Item n = c.getItem();

		try {
			switch (c.getType()) {
				case 264:
				case 265:
					if (0 == 0) {
						handleDocument(n.getValue());
						break;
					}
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override 
	public void onContentLoaded(Callback c) {
	}
	
	@Override 
	public void onTitleChanged(Callback c) {
	}
	
	@Override 
	public void onFocusLost(Callback c) {
	}
	
	@Override 
	public void onFocusGained(Callback c) {
	}
	
	@Override 
	public void onUpdated(Callback c) {
	}

	@Override
	public void onScrollChanged(Callback c) {
	}
	
	@Override 
	public void onMessageReceived(Callback c) {
	}
	
	@Override 
	public void onContentCleared(Callback c) {
	}
	
	@Override 
	public void onNodeSelected(Callback c) {
	}
	
	@Override 
	public void onLinkClicked(Callback c) {
	}
	
	@Override 
	public void onNodeDeselected(Callback c) {
	}
	
	@Override 
	public void onLinkHovered(Callback c) {
	}

	@Override 
	public void onStatusChanged(Callback c) {
	}

	@Override 
	public void onDragStarted(Callback c) {
	}
	
	@Override 
	public void onDragEnded(Callback c) {
		Vector editIds = new Vector();

		com.evnorex.graph.Attributes2 ats = this.metaTree.get(XorStringDecoder.decode(""));

		if (ats != null) {
			ConnectionTable ll = (ConnectionTable) ats.find(XorStringDecoder.decode("")).getValue();

			if (ll != null) {
				for (Enumeration nodes = ll.nodesOf(0); nodes.hasMoreElements();) {
					com.evnorex.graph.Item n = (com.evnorex.graph.Item) nodes.nextElement();

					if (n != null) {
						this.display.select(n.getValue());

						String editId = ((com.evnorex.id.CompositeValue) n.getValue()).get(XorStringDecoder.decode("")).toString();

						if (!editId.equals(
						XorStringDecoder.decode(""))) {
							editIds.addElement(editId);
						}

						this.eventHandler.select(n.getValue());
					}
				}
			}
		}
	}

	@Override 
	public void onDropped(Callback c) {
	}

	@Override 
	public void onPageClosed(Callback c) {
	}
	
	@Override 
	public void onWarningRaised(Callback c) {
	}

	@Override 
	public void onErrorRaised(Callback c) {
	}

	@Override
	public void onSessionStarted(Callback c) {
	}

	@Override 
	public void onSelectionChanged(Callback c) {
	}

	@Override 
	public void onNodeChanged(Callback c) {
	}
	
	/**
	 * Sends the given value to the viewer, if the viewer is enabled.
	 */
	public void handleDocument(Value d) throws Exception {
		if (this.viewer != null && this.viewerEnabled) {
			this.viewer.login(d);
		}
	}

	@Override
	public synchronized void setBounds(int bx, int by, int b, int w) {
		try {
			String vendor;

			if ((vendor = System.getProperty(XorStringDecoder.decode(""))).startsWith(XorStringDecoder.decode(""))) {
				this.getParent().resize(b, w);
				b -= 40;
			}

			super.setBounds(bx, by, b, w);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Returns the document being displayed by this applet.
	 */
	@Override
	public Document2 getItems() {
		return this.display;
	}
	
	private static final String baseKey;
	private static final String handlerKey = XorStringDecoder.decode("");
	private static final String sizeKey;
	private static final String sourceKey;
	private static final String cacheKey;
	private static final String pageKey = XorStringDecoder.decode("");
	private static final String modeKey;
	private static String cacheSuffix;
		
	/**
	 * Reads the settings, registers the board's components and loads the document.
	 */
	private void startSession() {
		
		configureSession();

		new AppletParamLoader(this, this.params);
		this.params.validate();
		this.params.applyProperties();
		this
				.readParameters(this.params.getProperties());
		this.codeBase = this.params.getLabelFour();

		if (sessionEnabled) {
			this.listener = new AppletListener(this);

			this.container.dispatchCommand(listener);
		}

		ItemDrawer nr = new ItemDrawer();

		this.container.addChild((ItemPainter) nr);
		this.container.registerListener((PacketHandler) nr);

		if (this.params.isFlagSet(1)) {
			RotorSprite e = new RotorSprite();
			this.container.addChild((ItemPainter) e);
			this.container.registerListener((PacketHandler) e);
		}

		ImageLoader loader = new ImageLoader();
		this.container.setImageLoader(loader);

		HistoryNavigator history = new HistoryNavigator();
		this.container.registerListener((PacketHandler) history);
		this.container.addChild((ItemPainter) history);
		
		if (params.isFlagSet(16)) {
			Option router = new Option();
			this.container.registerListener(router);
		}

		if (this.params.isFlagSet(4) 
				&& !params.isFlagSet(3)) {
			ZoomTool interaction = new ZoomTool();
			this.container.registerListener(interaction);
		}

		if (this.params.isFlagSet(5)) {
			DragHandler dragEditor = new DragHandler();
			container.registerListener(dragEditor);
		}

		if (!this.params.isFlagSet(3)) {
			LinkTool lt = new LinkTool();
			this.container.registerListener(lt);

			ResizeTool resize = new ResizeTool();
			this.container.registerListener(resize);
		}

		if (useEvents) {
			keyListener = new PageView();
			this.container.registerListener((PacketHandler) keyListener);
			this.container.addChild((ItemPainter) keyListener);
		}

		if (useLog) {
			this.eventHandler = new HitTester();
			this.container.registerListener((PacketHandler) eventHandler);
			this.container.addChild((ItemPainter) eventHandler);
		}

		OverlayPanel commandPanel = new OverlayPanel(this.params, this
				.getCodeBase().toString());
		this.container.add(commandPanel);
		this.container.registerListener(commandPanel);
		
		DragController dragHandler = new DragController(this.params, this.container.getHostContext());
		this.container.addChild((ItemPainter) dragHandler);
		this.container.registerListener((PacketHandler) dragHandler);
		
		if (this.useEvents) {
			DragController editBox = new DragController(params, 3);
			editBox.handle2(keyListener);
			container.addChild((ItemPainter) editBox);
			container.registerListener((PacketHandler) editBox);
		}
	
		if (!this.params.isFlagSet(3)) {
			InputPopup io = new InputPopup(this.getCodeBase().toString());
			io.setMaxLength(125);
			this.container.registerListener(io);
			this.container.add(io);
		}

		if (this.params.isFlagSet(9)) {
			AutoCompleteField ep = new SearchBox(this.params);
			ep.setOptionsVisible(false);
			container.registerListener((PacketHandler) ep);
			this.container.addChild((ItemPainter) ep);
			this.container.add(ep);
		}

		if (this.mediaEnabled) {
			PopupMessenger popup = new PopupMessenger(this.getCodeBase()
					.toString());
			this.container.registerListener(popup);
		}

		this.container.moveChildTo(5);

		this.container.clearOpaqueAncestors(this);

		this.paramValue = this.getParameter(XorStringDecoder.decode(""));
				
		restartDisplay(false);
		this.container.setModel(this.display);
		this.container.refreshController();
		
		if (viewerEnabled) {
			try {
				viewer = new com.evnorex.applet.request.AppletWorker(
					new URL(this.params.getDocumentUrl()),
					codeBase, this.getAppletContext(), this.container, this.viewerRegistry);
			
				if (this.params.isFlagSet(9)) {
					this.display
							.addHandler(new ForwardingHandler(
									(com.evnorex.applet.request.AppletWorker) viewer));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void configureSession() {
		this.params
				.addBookmark(XorStringDecoder.decode(""));		
		this.params
				.addBookmark(XorStringDecoder.decode(""));

		this.params
				.addBookmark(XorStringDecoder.decode(""));

		this.params
				.addBookmark(XorStringDecoder.decode(""));		
		
		this.params.addBookmark(XorStringDecoder.decode(""));		
		
		this.params
				.addBookmark(XorStringDecoder.decode(""));
	}
	
	@Override
	public void init() {
		this.container = new BoardView();
		this.params = this.container.getSettings();
		this.container.setInputRouting(false);
		this.container.setDispatchEnabled(false);
		this.add(container);
	}
	
	/**
	 * Turns off each optional feature whose parameter is present with another value.
	 */
	private void readParameters(Hashtable nt) {
		if ((String) nt.get(XorStringDecoder.decode("")) != null
				&& !((String) nt.get(XorStringDecoder.decode(""))).equalsIgnoreCase(
						XorStringDecoder.decode(""))) {
			this.sessionEnabled = false;
		}

		if ((String) nt.get(XorStringDecoder.decode("")) != null
				&& !((String) nt.get(XorStringDecoder.decode(""))).equalsIgnoreCase(
						XorStringDecoder.decode(""))) {
			this.useEvents = false;
		}

		if ((String) nt.get(XorStringDecoder.decode("")) != null
				&& !((String) nt.get(
						XorStringDecoder.decode("")))
						.equalsIgnoreCase(XorStringDecoder.decode(""))) {
			this.useLog = false;
		}

		if ((String) nt.get(XorStringDecoder.decode("")) != null
				&& !((String) nt.get(XorStringDecoder.decode("")))
						.equalsIgnoreCase(XorStringDecoder.decode(""))) {
			this.viewerEnabled = false;
		}
		
		if ((String) nt.get(XorStringDecoder.decode("")) != null
				&& !((String) nt.get(XorStringDecoder.decode(""))).equalsIgnoreCase(
						XorStringDecoder.decode(""))) {
			this.cacheEnabled = false;
		}
		
		if ((String) nt.get(XorStringDecoder.decode("")) != null
				&& !((String) nt.get(XorStringDecoder.decode(""))).equalsIgnoreCase(
						XorStringDecoder.decode("")))
		{
			this.mediaEnabled = false;
		}
	}
	
	@Override
	public void start() {
		if (this.container != null) {
			this.container.startRendering();
			startSession();
		}
	}

	@Override
	public void stop() {
		if (this.container != null) {
			this.container.shutdown();
		}
	}
	
	@Override
	public void setLabel(String s) {
	}

	private void stopDisplay() {
		if (this.sourceDoc != null) {
			this.display.showValue(this.sourceDoc);
		}
	}

	public void loadFromUrl(String s, String eId) {
		URL dUrl = null;

		URL sUrl = null;

		try {
			dUrl = new URL(s + XorStringDecoder.decode(""));
			sUrl = new URL(this.params.getDocumentUrl());
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		if (!sUrl.equals(dUrl)) {
			return;
		}

		Value i = null;

		try {
			i = UrlTreeEncoder.parseUrl(eId);

			this.fileCache = new UrlTreeEncoder(this.params.getLabelFive()
			+ MainApplet.cacheSuffix);

			if (this.container instanceof CacheAware) {
				((CacheAware) this.container).setCache(this.fileCache);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		this.display.showValue(i);
	}
	
	/**
	 * Rebuilds the document from the configured URL and attaches its handlers.
	 */
	protected void restartDisplay(boolean terminateThread) {
		try {
			this.fileCache = new UrlTreeEncoder(this.params.getLabelFive()
					+ MainApplet.cacheSuffix);

			if (this.container instanceof CacheAware) {
				((CacheAware) this.container).setCache(this.fileCache);
			}

			if (this.paramValue != null) {
				try {
					this.sourceDoc = UrlTreeEncoder.parseUrl(this.paramValue);
				} catch (Exception e) {
				}
			}

			if (this.container instanceof CacheAware) {
				((CacheAware) this.container).setCache(this.fileCache);
			}

			this.display = null;

			String docUrl = this.params.getDocumentUrl();

			if (docUrl != null) {

				this.display = new Document2(
							new com.evnorex.remote.RemoteStub(new URL(docUrl)),
							new com.evnorex.remote.RemoteStub(new URL(docUrl)),
							new com.evnorex.remote.RemoteStub(new URL(docUrl)),
							new com.evnorex.remote.RemoteStub(new URL(docUrl)));

				String docType = this.params.getLabelTwo();
				this.metaTree = this.display.getRecord(docType);
			}
		
		} catch (Exception e) {
			e.printStackTrace(System.err);
			this.display = null;
		} finally {
			if (this.display != null) {
				if (this.sourceDoc != null) {
					this.stopDisplay();
				}

				if (!this.params.isFlagSet(3)) {
					CommandDispatcher s = new CommandDispatcher(this.display);
					this.display.addHandler(s);
					s.onAttached(this.display);

					SyncHandler sb = new SyncHandler(this.display);
					s.setListener(sb);
				}

				if (this.params.isFlagSet(9)) {
					try {
						UrlLookupHandler lookup = new UrlLookupHandler(new URL(
								this.params.getDocumentUrl()));
						this.display.addHandler(lookup);
						lookup.onAttached(this.display);
					} catch (Exception e) {
						e.printStackTrace(System.err);
					}
				}

				try {
					this.display.addHandler(new UrlRequestHandler(new URL(
							this.params.getDocumentUrl())));
				} catch (Exception e) {
					e.printStackTrace(System.err);
				}

				if (this.cacheEnabled) {
					this.display.addHandler(new SyncWorker(this.display,
							this.params.getSize(4) * 500));
				}
			}
		}
	}

	public void showPage(String dName, String ni, boolean c) {
		SearchResult docUploader = this.viewerRegistry.findRecipient(dName);

		if (docUploader == null) {
			return;
		}

		this.showItemAt(docUploader, ni, c);
	}

	public void showPageByName(String n, String ni, boolean c) {
		SearchResult docUploader = this.viewerRegistry.findRecipientByName(n);

		if (docUploader == null) {
			return;
		}

		this.showItemAt(docUploader, ni, c);
	}

	public void showItem(String dName, String nId)
			throws IndexOutOfBoundsException, NumberFormatException {
		SearchResult docUploader = this.viewerRegistry.getRecipient(dName);

		if (docUploader == null) {
			return;
		}
		
		Vector nodes;
		Callback node;
		if ((nodes = docUploader.getItems()) != null && 
				!(node = (Callback) nodes.elementAt(Integer.parseInt(nId))).getValue()
											.equals(this.display.currentTarget())) {
			node.setOwner(this);
			this.container.dispatchNotice(node);
		}
	}

	public void sendCommand(String cmd) {
		if (this.viewer != null && this.viewerEnabled) {
			try {
				this.viewer.showItem(cmd);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void dispatch(short evt, Item n) {
		switch(evt) {
		case 1:
			this.eventHandler.select(n.getValue());
			break;
		case 3:
			if (0 == 0) {  this.eventHandler.remove(n.getValue()); break; }
			break;
		}
	}

	private void showItemAt(SearchResult uploader, String i, boolean hover) {
		Vector v;
		
		if ((v = uploader.getItems()) != null) {
			if (Integer.parseInt(i) >= v.size()) { return;}

			Callback c = (Callback) v.elementAt(Integer.parseInt(i));

			if (hover) {
				c.setOwner(this);
			} else {
				c.setOwner((Object) null);
			}

			container.dispatchNotice(c);
		}
	}
	
	static {
		baseKey = XorStringDecoder.decode("");
		sourceKey = XorStringDecoder.decode("");
		sizeKey = XorStringDecoder.decode("");
		modeKey = XorStringDecoder.decode("");
		cacheKey = XorStringDecoder.decode("");
		cacheSuffix = XorStringDecoder.decode("");
	}
}
