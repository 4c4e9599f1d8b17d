package com.evnorex.board.view;

import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.interaction.DragHandler;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.Document2;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.map.view.AudioPlayer;
import com.evnorex.map.view.MapView;
import com.evnorex.tree.expand.NodeExpandTool;
import com.evnorex.theme.settings.IntegerTable;
import com.evnorex.theme.settings.ZoneRegistry;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseWheelEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import javax.swing.ActionMap;

/**
 * Controller for a single editing pane: handles mouse, scroll, etc for one pane,
 * dispatches to MapView instances
 */
public final class BoardController implements PacketHandler, ItemPainter
{

    /**
     * Divisor turning the preview size into a number of transition frames
     */
    public static float ZOOM_RATIO = 1.5f;

    public static short CMD_ROTATE = (short) 105;

    public static short CMD_PAN = (short) 106;

    public static short CMD_ZOOM = (short) 107;

    public static short CMD_108 = (short) 108;

    /**
     * Mode constant
     */
    public static short MODE_CUSTOM = 1000;

    /**
     * Mode constant
     */
    public static short MODE_DEFAULT = 1;

    /**
     * Mode constant
     */
    public static short MODE_SMALL = 2;

    /**
     * Mode constant
     */
    public static short MODE_MEDIUM = 3;

    /**
     * Mode constant
     */
    public static short MODE_LARGE = 4;

    /**
     * Mode constant
     */
    public static short MODE_HUGE = 5;

    /**
     * Scale applied to the toolbar height when limiting scrolling
     */
    public static final double SCALE_FACTOR = 1.6;

    /**
     * Second scale applied when limiting scrolling
     */
    public static final double DRAG_FACTOR = 2.3;

    /**
     * Mode constant
     */
    public static final int MODE_IDLE = 0;

    /**
     * Mode constant
     */
    public static final int MODE_EDIT = 1;

    /**
     * Mode constant
     */
    public static final int MODE_PAN = 2;

    /**
     * Mode constant
     */
    public static final int MODE_SELECT = 3;

    private static final int MAX_RETRIES = 4;

    public static final int MAX_REPAINTS = 10;

    public static final int WHEEL_STEP = -3 * 15;

    public static final int LEVEL_COUNT = 4;

    /**
     * Pane width below which the default mode switches to MODE_SMALL
     */
    private static int smallWidth = 325;

    /**
     * Pane width above which MODE_SMALL switches back to the default mode
     */
    private static int largeWidth = smallWidth;

    /**
     * Current selection of this controller
     */
    private Vector selection;

    /**
     * The display options for this controller
     */
    public DisplayOptions options = null;

    /**
     * Per-item zone values used when placing nodes
     */
    private ZoneRegistry highlights = new ZoneRegistry();

    private boolean started;

    /**
     * Renderer that is painted
     */
    private MapView editRenderer;

    /**
     * Renderer in which the next layout is prepared
     */
    private MapView viewRenderer;

    private BoardView host = null;

    private Message eventBuffer;

    private Document2 model = null;

    private PacketHandler listener = null;

    private boolean deferred;

    private boolean dragging;

    private int zoomLevel;

    private int phase;

    private boolean busy;

    private boolean repaintNeeded;

    /**
     * Number of frames
     */
    private int moveCount;

    private boolean needsRefresh;

    private Value pendingTarget;

    private Vector pending;

    private Vector pendingItems;

    private int mouseX;

    private int lastY;

    public short getMode()
    {
        return mode;
    }

    private short mode = 0;

    private boolean suspended;

    private Timer timer;

    private TimerTask refreshTask = null;

    private boolean wantWorker;

    private ModelWorker worker;

    public BoardController(DisplayOptions options, BoardView view)
    {
        selection = new Vector();
        pending = new Vector();
        pendingItems = new Vector();
        timer = new Timer(true);
        editRenderer = new MapView(this);
        viewRenderer = new MapView(this);
        mode = MODE_DEFAULT;
        editRenderer.setOwner(this);
        viewRenderer.setOwner(this);
        this.options = options;
        this.displayOptions = options;
        this.host = view;
        eventBuffer = new Message(this);
    }

    public void refreshLayers()
    {
        viewRenderer.updateAll(options);
        editRenderer.updateAll(options);
    }

    /**
     * Updates the hit state of the display options for the given mouse position
     */
    private void handleTap(int x, int y)
    {
        DragHandler selector = host.findSelector();
        if (options.isHighlighted() || options.modified)
        {
            return;
        }
        if ((selector != null && selector.isDragging()) || !options.getRegion(0).contains(x, y))
        {
            endDrag();
        }
        else
        {
            endDrag();
            NodeView hit = null;
            LinkPainter link = null;
            options.hoverIndex = editRenderer.hitTestRegion(x, y);
            if ((hit = editRenderer.nodeAt(x, y, options)) != null)
            {
                options.setFontSet(hit, this);
                host.updateCursor();
            }
            else if ((link = editRenderer.linkAt(options, x, y)) != null)
            {
                options.setPendingScheme(link, this);
            }
            else if (options.selectionStart == 0 && options.isFlagSet(4) && !options.isHighlighted() && !editRenderer.isInTransition())
            {
                if (options.isFlagSet(1))
                {
                    options.dirty = editRenderer.isOnFocusRing(options, x, y, 4);
                }
            }
        }
    }

    private void enqueueAll(Vector ids)
    {
        pending.addAll(ids);
        processNext();
    }

    public void suspend()
    {
        this.suspended = true;
    }

    public void setMode(short newMode)
    {
        setModeByName(newMode, null);
    }

    private boolean canAnimate()
    {
        return model == null || model.isLoaded() || options.isFlagSet(3);
    }

    public void resume()
    {
        this.suspended = false;
    }

    public boolean canUndo()
    {
        return editRenderer.canUndo();
    }

    public void updateSelection(DisplayOptions opts, Value changeID, Boolean add)
    {
        pendingTarget = changeID;
        boolean redraw = false;
        if (add != null)
        {
            redraw = add.booleanValue();
        }
        else
        {
            redraw = !editRenderer.containsThought(pendingTarget);
        }
        if (!redraw)
        {
            Vector single = new Vector();
            single.add(pendingTarget);
            enqueueAll(single);
        }
        else
        {
            Item target = model.getItem(pendingTarget);
            Vector families = new Vector();
            families.addAll(target.getParents());
            families.addAll(target.getChildren());
            families.addAll(target.getSiblings());
            enqueueAll(families);
        }
    }

    public void refresh(boolean force, boolean caret)
    {
        if ((!deferred) && (!editRenderer.isInTransition()))
        {
            Item current = model == null ? null : model.getActiveItem();
            animateTo(options, current, force, caret);
        }
        else
        {
            deferred = true;
        }
    }

    private synchronized boolean commitPending(DisplayOptions opts)
    {
        viewRenderer.copyStateFrom(editRenderer, true, opts, false);
        boolean changed = false;
        for (int i = 0; i < pendingItems.size(); i++)
        {
            Value item = (Value) pendingItems.get(i);
            changed |= viewRenderer.selectNode(opts, item, highlights, zoomLevel);
        }
        viewRenderer.detachNodes(opts);
        viewRenderer.updateAll(opts);
        pendingItems.removeAllElements();
        int frameCount = 1;
        if (changed)
        {
            frameCount = (int) (opts.getSize(1) / ZOOM_RATIO + 0.5);
            viewRenderer.layoutNodes(viewRenderer.getNodes(), options);
            startTransition(opts, viewRenderer, frameCount, false);
            refresh(true, false);
        }
        return changed;
    }

    private void invalidateNode(Value key)
    {
        editRenderer.invalidate(key);
        viewRenderer.invalidate(key);
        refresh(true, false);
    }

    private void placeOnBoth(PacketHandler handler)
    {
        editRenderer.setChangeSink(handler, options);
        viewRenderer.setChangeSink(handler, options);
    }

    public void centerOnSelection()
    {
        NodeView hit;
        if ((hit = editRenderer.getFocusNode()) == null)
        {
            return;
        }
        Rectangle vb = options.getRegion(0);
        Rectangle sb = hit.getBounds();
        if (!vb.contains(sb))
        {
            if (vb.x >= sb.x || vb.x + vb.width <= sb.x + sb.width)
            {
                moveBy(vb.x + vb.width / 2 - (sb.x + sb.width / 2), vb.y + vb.height / 3 - (sb.y + sb.height / 2));
            }
            else
            {
                moveBy(0, vb.y + vb.height / 3 - (sb.y + sb.height / 2));
            }
        }
    }

    @Override
    public synchronized void paintBackground(Graphics g, DisplayOptions options)
    {
        paintAll(g, options, true);
    }

    /**
     * Paints the background pass if flag is set; otherwise waits briefly for a running
     * transition, advances the animation and paints the foreground pass
     * @param g Graphics
     */
    public synchronized void paintAll(Graphics g, DisplayOptions options, boolean flag)
    {
        if (flag)
        {
            editRenderer.paint(g, options, true);
            return;
        }
        int count = 0;
        while (busy && (count++ < MAX_REPAINTS))
        {
            System.out.println(unnamed.XorStringDecoder.decode(""));
            try
            {
                Thread.sleep(10);
            }
            catch (Exception exc)
            {
            }
        }
        if (phase == MODE_EDIT)
        {
            update(options);
        }
        editRenderer.paint(g, options, false);
        flushEvents();
    }

    private void removeStaleEdges(MapView toDel)
    {
        if (model.getRoot().isEmpty())
        {
            return;
        }
        ArrayList oldIds = editRenderer.getNodes().asList();
        ArrayList newIds = toDel.getNodes().asList();
        oldIds.removeAll(newIds);
        for (Iterator it = oldIds.iterator(); it.hasNext();)
        {
            Value nid = (Value) it.next();
            Set subjects = model.getRelated(nid, 1);
            subjects.addAll(model.getRelated(nid, 2));
            subjects.addAll(model.getRelated(nid, 3));
            for (Iterator subjectIt = subjects.iterator(); subjectIt.hasNext();)
            {
                Value pid = (Value) subjectIt.next();
                Connection2 edge = model.findEdge(nid, pid);
                if (edge.getIndex() != 3)
                {
                    continue;
                }
                if ((edge.getEndpointA().equals(nid) && edge.getRank() == 0) || (edge.getEndpointB().equals(nid) && edge.getRank() == 1))
                {
                    model.removeEdge(edge.getEndpointA(), edge.getEndpointB());
                }
            }
        }
    }

    public MapView getBackRenderer()
    {
        viewRenderer.copyStateFrom(editRenderer, false, null, false);
        return viewRenderer;
    }

    /**
     * Returns the current selection
     */
    public Vector getSelection()
    {
        return selection;
    }

    private void flushEvents()
    {
        handleTap(mouseX, lastY);
        Value current = null;
        if (options.currentPage != null)
        {
            current = options.currentPage.getValue();
        }
        if (current != null && options.selectionStart != 1 && (options.currentPage.flags & 0x10) == 0)
        {
            current = null;
        }
        if (needsRefresh)
        {
            eventBuffer.setKind((short) 200);
            eventBuffer.setSource(this);
            if (listener != null)
            {
                listener.handle2(eventBuffer);
            }
            if (deferred)
            {
                deferred = false;
                refresh(true, false);
            }
            needsRefresh = false;
        }
    }

    private void notifyHost(Item node)
    {
        if (node != null)
        {
            eventBuffer.setSource(this);
            eventBuffer.setItem(node);
            eventBuffer.setKind((short) 52);
            listener.handle2(eventBuffer);
        }
    }

    private void showRoute(DisplayOptions opts, Item targetre)
    {
        if (targetre == null)
        {
            return;
        }
        int level = 0;
        int kind = 0;
        NodeView node = editRenderer.nodeFor(targetre.getKey());
        if (node != null)
        {
            level = node.getMode();
            kind = node.flags;
        }
        if ((node != null) && (node.getBounds().contains(mouseX, lastY)) && (editRenderer.centerArea.contains(mouseX, lastY)) && (kind == 6))
        {
            highlights.resetZone(targetre.getKey());
        }
        zoomLevel = level;
        viewRenderer.loadItem(opts, targetre, highlights, zoomLevel, true);
        viewRenderer.layoutNodes(viewRenderer.getNodes(), this.options);
        viewRenderer.detachNodes(this.options);
        startTransition(opts, viewRenderer, opts.getSize(1), true);
    }

    /**
     * Switches the renderers to the given mode; MODE_CUSTOM loads the renderer class by name
     */
    public void setModeByName(short mode, String pluginType)
    {
        Class type = null;
        if (mode == MODE_CUSTOM)
        {
            if ((pluginType == null) || (pluginType.length() == 0))
            {
                System.err.println(unnamed.XorStringDecoder.decode(""));
                return;
            }
            try
            {
                type = ClassLoader.getSystemClassLoader().loadClass(pluginType);
            }
            catch (ClassNotFoundException exc)
            {
                System.err.println(new StringBuilder(unnamed.XorStringDecoder.decode("")).append(pluginType).toString());
                return;
            }
        }
        else if (mode == this.mode)
        {
            return;
        }
        this.mode = mode;
        PacketHandler pane = editRenderer.getSink();
        PacketHandler implicitSink = editRenderer.getChangeSink();
        MapView edit = editRenderer;
        MapView view = viewRenderer;
        if (mode == MODE_SMALL)
        {
            editRenderer = new MapView(this);
            viewRenderer = new MapView(this);
        }
        else if (mode == MODE_MEDIUM)
        {
            editRenderer = new MapView(this);
            viewRenderer = new MapView(this);
        }
        else if (mode == MODE_LARGE)
        {
            editRenderer = new AudioPlayer(this);
            viewRenderer = new AudioPlayer(this);
        }
        else if (mode == MODE_HUGE)
        {
            editRenderer = new NodeExpandTool(this);
            viewRenderer = new NodeExpandTool(this);
        }
        else if (mode == MODE_CUSTOM)
        {
            try
            {
                editRenderer = (MapView) type.newInstance();
                viewRenderer = (MapView) type.newInstance();
            }
            catch (Exception exc)
            {
                System.err.println(new StringBuilder(unnamed.XorStringDecoder.decode("")).append(exc.getMessage()).toString());
                exc.printStackTrace();
                this.mode = MODE_DEFAULT;
                editRenderer = new MapView(this);
                viewRenderer = new MapView(this);
            }
        }
        else
        {
            editRenderer = new MapView(this);
            viewRenderer = new MapView(this);
        }
        editRenderer.copyStateFrom(edit, false, options, false);
        viewRenderer.copyStateFrom(view, false, options, false);
        editRenderer.setOwner(this);
        viewRenderer.setOwner(this);
        editRenderer.setDocument(model);
        viewRenderer.setDocument(model);
        editRenderer.setListener(pane);
        viewRenderer.setListener(pane);
        editRenderer.setChangeSink(implicitSink, options);
        viewRenderer.setChangeSink(implicitSink, options);
        refresh(true, false);
    }

    /**
     * Scrolls the view vertically by the given offset unless the renderer handles the scroll itself
     */
    public void moveBy(int dx, int dy)
    {
        if (editRenderer.tryScroll(options, highlights, dx, dy))
        {
            return;
        }
        Rectangle vb = options.getRegion(1);
        Point divider = options.getCenterPoint(1);
        Point ctr = divider;
        divider.y += dy;
        int gap = (int) ((int) (options.getToolbarHeight() * SCALE_FACTOR + 0.5) * DRAG_FACTOR + 0.5);
        if (ctr.y > vb.y + vb.height - gap)
        {
            ctr.y = vb.y + vb.height - gap;
        }
        if (ctr.y < vb.y + gap)
        {
            ctr.y = vb.y + gap;
        }
        options.setDividerPosition(1, ctr);
        refresh(false, false);
    }

    private synchronized void scheduleRefresh()
    {
        if (refreshTask != null)
        {
            refreshTask.cancel();
        }
        refreshTask = new TimerTask() {

            @Override
            public void run()
            {
                refreshTask = null;
                Message event = new Message(this);
                event.setKind((short) 211);
                handle2(event);
            }
        };
        timer.schedule(refreshTask, editRenderer.getQueueDelay());
    }

    public boolean isReady()
    {
        if (model == null)
        {
            return false;
        }
        return editRenderer.isSelectable();
    }

    public void setSelectionList(Vector verbose)
    {
        this.selection = verbose;
    }

    private void endDrag()
    {
        if (options.acceptsToken(this))
        {
            options.reset();
        }
    }

    private boolean tryPlace(DisplayOptions opts, Value key)
    {
        viewRenderer.copyStateFrom(editRenderer, true, opts, false);
        if (viewRenderer.isHidden(opts, key))
        {
            viewRenderer.layoutNodes(viewRenderer.getNodes(), this.options);
            startTransition(opts, viewRenderer, (int) (opts.getSize(1) / ZOOM_RATIO + 0.5), false);
            return true;
        }
        return false;
    }

    private boolean tryAnimate(DisplayOptions opts)
    {
        viewRenderer.copyStateFrom(editRenderer, true, opts, false);
        if (viewRenderer.isFixed(opts))
        {
            viewRenderer.layoutNodes(viewRenderer.getNodes(), this.options);
            startTransition(opts, viewRenderer, (int) (opts.getSize(1) / ZOOM_RATIO + 0.5), false);
            return true;
        }
        return false;
    }

    private boolean tryQueued(DisplayOptions opts)
    {
        Vector links = editRenderer.getGroups();
        if ((links == null) || (links.size() == 0))
        {
            return false;
        }
        enqueueAll(links);
        return true;
    }

    /**
     * True when a 176 message would find groups to queue (see tryQueued)
     */
    public boolean isConnectable()
    {
        Vector links = editRenderer.getGroups();
        return (links != null) && (links.size() > 0);
    }

    /**
     * True when a 175 message would animate the layer (see tryAnimate)
     */
    public boolean isDisconnectable()
    {
        return editRenderer.wouldFix(options);
    }

    public Vector getVisibleBackItems()
    {
        return viewRenderer.getVisibleThoughts();
    }

    public MapView getRenderer()
    {
        return editRenderer;
    }

    private void animateTo(DisplayOptions opts, Item target, boolean animate, boolean caret)
    {
        System.currentTimeMillis();
        if (!deferred && !editRenderer.isInTransition())
        {
            viewRenderer.copyStateFrom(editRenderer, false, null, false);
            if (target == null)
            {
                return;
            }
            zoomLevel = 6;
            viewRenderer.loadItem(opts, target, highlights, zoomLevel, caret);
            viewRenderer.layoutNodes(viewRenderer.getNodes(), options);
            viewRenderer.detachNodes(options);
            if (animate)
            {
                startTransition(opts, viewRenderer, (int) (opts.getSize(1) / ZOOM_RATIO + 0.5), false);
            }
            else
            {
                removeStaleEdges(viewRenderer);
                editRenderer.copyStateFrom(viewRenderer, false, null, false);
            }
            return;
        }
        deferred = true;
    }

    private void setModel(Document2 model)
    {
        this.model = model;
        editRenderer.setDocument(model);
        viewRenderer.setDocument(model);
        if (worker != null)
        {
            worker.halt();
            worker.detach();
        }
        if (wantWorker)
        {
            worker = new ModelWorker(this.model, this);
            worker.start();
            this.model.addHandler(worker);
        }
    }

    @Override
    public void onAttached(PacketHandler listener)
    {
        this.listener = listener;
    }

    public boolean isFocusChanged()
    {
        return !editRenderer.focusThought.equals(editRenderer.nodeAtIndex(0).getValue());
    }

    public int hitTest(int x, int y)
    {
        return editRenderer.hitTestRegion(x, y);
    }

    public void setWantWorker(boolean wantWorker)
    {
        this.wantWorker = wantWorker;
    }

    public boolean isOffscreen()
    {
        NodeView hit;
        if ((hit = editRenderer.getFocusNode()) == null)
        {
            return true;
        }
        Rectangle vb = options.getRegion(0);
        Rectangle sb = hit.getBounds();
        return !vb.contains(sb);
    }

    private void startTransition(DisplayOptions opts, MapView to, int frameCount, boolean inc)
    {
        busy = true;
        if (frameCount < 2)
        {
            frameCount = 1;
        }
        removeStaleEdges(to);
        editRenderer.copyFrom(opts, to, frameCount, inc);
        editRenderer.layoutNodes(editRenderer.getNodes(), options);
        editRenderer.detachNodes(options);
        phase = MODE_EDIT;
        moveCount = frameCount + 1;
        busy = false;
    }

    public Point getCenter()
    {
        return new Point(editRenderer.centerArea.x + editRenderer.centerArea.width / 2, editRenderer.centerArea.y + editRenderer.centerArea.height / 2);
    }

    public boolean isCentered()
    {
        NodeView hit;
        if ((hit = editRenderer.getFocusNode()) == null)
        {
            return false;
        }
        Rectangle vb = options.getRegion(0);
        Rectangle sb = hit.getBounds();
        if (vb.x < sb.x && vb.x + vb.width > sb.x + sb.width)
        {
            return true;
        }
        return false;
    }

    /**
     * Stores the given table as the base zone's values and refreshes
     */
    private void applyStyle(boolean update, IntegerTable table)
    {
        if (table != null)
        {
            highlights.resetZone(model.getBaseZone());
            highlights.store(model.getBaseZone(), 0, table.get(0));
            highlights.store(model.getBaseZone(), 1, table.get(1));
            highlights.store(model.getBaseZone(), 2, table.get(2));
            highlights.store(model.getBaseZone(), 3, table.get(3));
            refresh(update, false);
        }
    }

    public void redrawFrom(DisplayOptions opts, boolean flag)
    {
        viewRenderer.layoutNodes(viewRenderer.getNodes(), this.options);
        viewRenderer.detachNodes(this.options);
        if (flag)
        {
            startTransition(opts, viewRenderer, opts.getSize(1), false);
        }
        else
        {
            editRenderer.copyStateFrom(viewRenderer, false, null, false);
        }
    }

    @Override
    public synchronized void update(DisplayOptions opts)
    {
        if (suspended)
        {
            return;
        }
        repaintNeeded |= options.isHighlighted();
        if (phase != MODE_IDLE || this.repaintNeeded || editRenderer.isAnimated())
        {
            if (editRenderer.isAnimated())
            {
                host.pauseFor(1000L);
            }
            else
            {
                host.pauseFor(0L);
            }
            this.repaintNeeded = editRenderer.stepAnimation(opts);
            phase++;
            if (phase >= moveCount)
            {
                phase = MODE_IDLE;
                needsRefresh = true;
            }
        }
    }

    /**
     * Moves the next pending key to the items awaiting commit; returns true if more keys remain
     */
    private synchronized boolean processNext()
    {
        if (pending.size() == 0)
        {
            return false;
        }
        Value key = (Value) pending.elementAt(0);
        pending.removeElementAt(0);
        pendingItems.add(key);
        if (model.accepts(model.getItem(key)))
        {
            scheduleRefresh();
            processNext();
        }
        if (pending.size() != 0)
        {
            return true;
        }
        return false;
    }

    @Override
    public synchronized void paintForeground(Graphics g, DisplayOptions opts)
    {
        paintAll(g, opts, false);
    }

    public void throttle()
    {
        host.pauseFor(100L);
    }

    @Override
    public synchronized void deliver(Message e)
    {
        if (e == null)
        {
            return;
        }
        switch(e.getType())
        {
            case 53:
                endDrag();
                if (editRenderer.handleToggleClick(e.getX(), e.getY(), true))
                {
                    model.setSelectedLink(null);
                    break;
                }
                click:
                {
                    if (e.getAction() == 260 && e.getHit() != null && e.getHit().getType() != 2 && e.getHit().getType() != 3)
                    {
                        model.setSelectedLink(null);
                        switch(e.getTextCode())
                        {
                            case 264:
                                eventBuffer.setKind((short) 178);
                                eventBuffer.setItem(e.getItem());
                                eventBuffer.setSource(this);
                                if (listener != null)
                                {
                                    listener.handle2(eventBuffer);
                                }
                                break;
                            case 265:
                            case 266:
                            case 267:
                            case 268:
                            case 272:
                                break;
                            default:
                                break click;
                        }
                        NodeView node = editRenderer.nodeFor(e.getItem().getKey());
                        if (node != null && node.getMode() == 4)
                        {
                            highlights.store(e.getItem().getKey(), 0, highlights.lookup(model.getBaseZone(), 0));
                            highlights.store(e.getItem().getKey(), 1, highlights.lookup(model.getBaseZone(), 1));
                            highlights.store(e.getItem().getKey(), 2, highlights.lookup(model.getBaseZone(), 2));
                            highlights.store(e.getItem().getKey(), 3, highlights.lookup(model.getBaseZone(), 3));
                            highlights.store(e.getItem().getKey(), 0, highlights.read(model.getBaseZone(), 0));
                            highlights.store(e.getItem().getKey(), 1, highlights.read(model.getBaseZone(), 1));
                            highlights.store(e.getItem().getKey(), 2, highlights.read(model.getBaseZone(), 2));
                            highlights.store(e.getItem().getKey(), 3, highlights.read(model.getBaseZone(), 3));
                        }
                        notifyHost(e.getItem());
                    }
                    else if (e.getAction() == 260 && e.getLink() != null)
                    {
                        model.setSelectedLink(e.<LinkPainter>getLink().getContext());
                    }
                    else
                    {
                        model.setSelectedLink(null);
                    }
                }
                mouseX = e.getX();
                this.lastY = e.getY();
                dragging = false;
                break;
            case 54:
                mouseX = e.getX();
                this.lastY = e.getY();
                dragging = true;
                break;
            case 55:
                mouseX = e.getX();
                this.lastY = e.getY();
                dragging = false;
                break;
            case 57:
                mouseX = e.getX();
                this.lastY = e.getY();
                handleTap(mouseX, this.lastY);
                break;
            case 59:
                if (!options.isHighlighted())
                {
                    mouseX = -99999;
                    this.lastY = -99999;
                    endDrag();
                }
                break;
            case 66:
            {
                MouseWheelEvent w = (MouseWheelEvent) e.getPayload();
                if (editRenderer.centerArea.contains(new Point(e.getX(), e.getY())))
                {
                    if (options.isWrapText())
                    {
                        int hn = e.getOptions().getToolbarHeight();
                        int ds = w.getWheelRotation();
                        if ((hn -= ds) != e.getOptions().getToolbarHeight())
                        {
                            Graphics g = host.getGraphics();
                            e.getOptions().paintToolbar(g, hn);
                            g.dispose();
                            refresh(true, false);
                        }
                        repaintNeeded = true;
                    }
                    break;
                }
                if (mode == MODE_LARGE)
                {
                    if (w.getWheelRotation() < 0)
                    {
                        AudioPlayer.next();
                    }
                    else if (w.getWheelRotation() > 0)
                    {
                        AudioPlayer.previous();
                    }
                    repaintNeeded = true;
                    break;
                }
                if (mode != MODE_DEFAULT && mode != MODE_MEDIUM && mode != MODE_SMALL)
                {
                    moveBy(0, w.getWheelRotation() * WHEEL_STEP);
                    repaintNeeded = true;
                    break;
                }
                // the remaining modes resize a side of the pane picked by the key code
                int ds;
                if ((ds = e.getKeyCode()) != 274 && ds != 276 && ds != 275 && ds != 277)
                {
                    break;
                }
                switch(ds)
                {
                    case 274:
                        ds = 0;
                        break;
                    case 275:
                        ds = 1;
                        break;
                    case 276:
                        ds = 2;
                        break;
                    case 277:
                        ds = 3;
                        break;
                    default:
                        break;
                }
                host.notifyResize(ds, w.getWheelRotation());
                repaintNeeded = true;
                break;
            }
            case 100:
                placeOnBoth(host.getChangeSink());
                host.updateLayout();
                // falls through
            case 352:
            {
                host.repaintSoon();
                refresh(false, false);
                Rectangle vb = options.getRegion(1);
                short newMode = getMode();
                if (mode == MODE_DEFAULT && vb.width < smallWidth)
                {
                    newMode = MODE_SMALL;
                }
                else if (mode == MODE_SMALL && vb.width > largeWidth)
                {
                    newMode = MODE_DEFAULT;
                }
                if (newMode == MODE_SMALL)
                {
                    Point ctr = options.getCenterPoint(1);
                    ctr.y = (int) (ctr.y * 0.6);
                    options.setDividerPosition(1, ctr);
                }
                if (newMode != getMode())
                {
                    setMode(newMode);
                    refresh(false, false);
                }
                else if (newMode == MODE_SMALL)
                {
                    refresh(false, false);
                }
                NodeView hit2;
                if (options.currentPage != null && options.currentPage.getType() == 1 && (hit2 = options.currentPage) != null)
                {
                    NodeView hit = editRenderer.nodeFor(hit2.getItem().getKey());
                    if (hit != null)
                    {
                        options.currentPage = hit;
                    }
                    else
                    {
                        endDrag();
                    }
                }
                break;
            }
            case 104:
            {
                pendingTarget = null;
                e.copyInto(eventBuffer);
                NodeView node = editRenderer.nodeFor(e.getItem().getKey());
                if (node != null && node.getMode() == 4)
                {
                    highlights.store(e.getItem().getKey(), 0, highlights.lookup(model.getValue(), 0));
                    highlights.store(e.getItem().getKey(), 1, highlights.lookup(model.getValue(), 1));
                    highlights.store(e.getItem().getKey(), 2, highlights.lookup(model.getValue(), 2));
                    highlights.store(e.getItem().getKey(), 3, highlights.lookup(model.getValue(), 3));
                    highlights.store(e.getItem().getKey(), 0, highlights.read(model.getValue(), 0));
                    highlights.store(e.getItem().getKey(), 1, highlights.read(model.getValue(), 1));
                    highlights.store(e.getItem().getKey(), 2, highlights.read(model.getValue(), 2));
                    highlights.store(e.getItem().getKey(), 3, highlights.read(model.getValue(), 3));
                }
                showRoute(e.getOptions(), e.getItem());
                break;
            }
            case 108:
            case 114:
                invalidateNode(e.getItem().getKey());
                break;
            case 119:
                setModel(e.getModel());
                break;
            case 151:
                refresh(false, false);
                editRenderer.resetMarker(null, options);
                break;
            case 152:
                refresh(true, false);
                editRenderer.resetMarker(null, options);
                break;
            case 153:
            {
                Value[] copy = (Value[]) editRenderer.getNodes().asList().toArray(new Value[0]);
                model.setSelected(copy);
                break;
            }
            case 157:
            case 158:
            case 179:
                editRenderer.sendRefresh();
                break;
            case 172:
                setModeByName(e.<Short>getValue(), (String) e.getPayload());
                break;
            case 173:
                updateSelection(options, e.getValue(), (Boolean) e.getPayload());
                break;
            case 174:
                tryPlace(options, e.getValue());
                break;
            case 175:
                tryAnimate(options);
                break;
            case 176:
                tryQueued(options);
                break;
            case 201:
                e.copyInto(eventBuffer);
                eventBuffer.setSource(this);
                listener.handle2(eventBuffer);
                eventBuffer.setPayload(null);
                eventBuffer.setKind((short) 203);
                listener.handle2(eventBuffer);
                break;
            case 202:
                e.copyInto(eventBuffer);
                eventBuffer.setSource(this);
                listener.handle2(eventBuffer);
                break;
            case 203:
                editRenderer.placeSlot(e.getSlot(), e.getOptions());
                break;
            case 207:
                if (pendingItems.size() > 0)
                {
                    scheduleRefresh();
                }
                if (pending.size() > 0)
                {
                    processNext();
                }
                break;
            case 209:
                e.copyInto(eventBuffer);
                eventBuffer.setSource(this);
                listener.handle2(eventBuffer);
                break;
            case 210:
                e.copyInto(eventBuffer);
                applyStyle(true, (IntegerTable) eventBuffer.getPayload());
                break;
            case 211:
                commitPending(options);
                break;
            case 354:
                editRenderer.applyHit(e.getOptions(), e.getHit());
                break;
            case 357:
                editRenderer.detachNodes(options);
                return;
            default:
                break;
        }
    }

    public MapView getBackRendererDirect()
    {
        return viewRenderer;
    }

    public void attach(PacketHandler root)
    {
        editRenderer.setListener(root);
        viewRenderer.setListener(root);
    }

    /**
     * Answers how many keys still wait to be laid out
     */
    public int getQueueSize()
    {
        return pending.size();
    }

    /**
     * Returns true if either of the controller's render layers is actively animating
     */
    public boolean isBusy()
    {
        return editRenderer.isInTransition() || viewRenderer.isInTransition();
    }

    /* The names the views, tools and maps call these members by. */

    public static short MODE_NONE = 0;
    public static short MODE_VIEW = MODE_LARGE;
    public static short MODE_NAVIGATE = MODE_LARGE;
    public static short MOVE_ONLY = 6;

    public MapView getScene()
    {
        return editRenderer;
    }

    public Vector getBoardScrollStates()
    {
        return viewRenderer.getLayoutStates();
    }

    public Vector getScrollStates()
    {
        return viewRenderer.getLayoutStates();
    }


    public DisplayOptions displayOptions;

    /** True when the options call for a new layout. */
    public boolean isDirty()
    {
        return options.dirty;
    }


    public void refresh()
    {
        refresh(true, false);
    }

    /** Hands the key actions to the view that holds this board. */
    public void setActionMap(ActionMap map)
    {
        host.setActionMap(map);
    }

}
