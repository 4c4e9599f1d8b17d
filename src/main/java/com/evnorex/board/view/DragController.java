/*
 * Keeps a set of ScrollBar objects over a shared DisplayOptions model and turns incoming Messages
 * into hit tests, line and page steps, thumb drags and held auto-repeat. deliver is the entry
 * point: press-type messages call handlePress, which writes the active bar and drag mode into the
 * model, and later messages act on those fields through tryCommit, dragBy and moveItem, while
 * update is polled to fire auto-repeat. Scroll-state records copied from the BoardController or
 * received from the host are applied with applySnapshot, and refreshItems then re-lays out every
 * bar. Any changed position is reported with sendUpdate, which needs host to have been set by
 * onAttached or by a type-100 message.
 */
package com.evnorex.board.view;

import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.board.events.RelayHandler;
import com.evnorex.events.Tracer;
import com.evnorex.theme.settings.IntegerTable;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

/**
 * deliver and update are both synchronized on the instance, so the press flags and touch
 * coordinates written by deliver are not read by update mid-message.
 */
public final class DragController implements ItemPainter, PacketHandler
{
    /** 显示选项对象，用于控制滚动条的显示和拖动选项  @see DisplayOptions */ 
    private DisplayOptions model = null;
    /** 用于命中测试的区域编号；为3时只创建一个滚动条，为1时按住可自动重复滚动 */
    private int mode = 1;
    private static int defaultMode = 2;
    
    /** 显示控制器对象，用于控制显示控制器的所有部件的显示和交互选项 */
    private BoardController layout = null;
    
    /** 第一次触点的坐标 */
    private int pressX = 0;
    /** 第一次触点的坐标 */
    private int pressY = 0;
    /** 最后一次触点的坐标 */
    private int lastX = 0;
    /** 最后一次触点的坐标 */
    private int lastY = 0;
    /** 当前触点的坐标 */
    private int currentX = 0;
    /** 当前触点的坐标 */
    private int currentY = 0;
    /** 所有滚动条对象 */
    private Vector items = new Vector();
    /** 用于发送滚动条状态的表 */
    private IntegerTable batch = new IntegerTable();
    /** 最近一次应用的滚动条状态记录 */
    private Vector snapshot = null;
    /** 为true时，下一次释放会重新加载滚动条状态 */
    private boolean reloadPending = false;

    /** 是否按下了滚动按钮或滚动轨道 */
    private boolean pressed = false;
    /** 是否按下了滑块 */
    private boolean dragging = false;
    /** 滑块是否正在被拖动 */
    private boolean moving = false;
    /** 按下的时间（毫秒） */
    private double pressTime = 0;
    /** 时间阈值，用于判断触点是否长时间按下 */
    private static int HOLD_DELAY_MS = 750;

    /** 接收滚动条更新消息的对象 */
    private PacketHandler host = null;
    /** 用于发送滚动条更新的消息 */
    private Message outbox = new Message(this);
    /** 自动重复滚动时每步滚动量占滚动范围的比例 */
    private static double dragScale = 0.2;
    /** 控制器禁用标志 */
    private boolean suspended = false;

    /**
     * Builds no bars and leaves model null; bars only come from attachModel, since a type-100
     * message sets model and layout but does not rebuild items.
     */
    public DragController()
    {
    }

    /**
     * 重载的构造函数。设置显示选项对象和区域编号，并创建滚动条。
     * @param options 显示选项对象，用于控制显示内容和交互选项
     * @param mode 区域编号
     */
    public DragController(DisplayOptions options, int mode)
    {
        // The controller is null here, so layoutItem returns without changing any bounds until a
        // type-100 message supplies one.
        attachModel(options, mode, null);
    }

    /**
     * 重载的构造函数。设置显示选项对象和显示控制器对象，并创建滚动条。
     * @param options 显示选项对象，用于控制显示内容和交互选项 
     * @param controller 显示控制器对象
     */
    public DragController(DisplayOptions options, BoardController controller)
    {
        // Fixes mode at 1, the only mode for which update performs auto-repeat.
        attachModel(options, 1, controller);
    }

    /**
     * 按一行滚动指定类型的滚动条。
     * @param type 滚动条类型。
     * @param direction 大于0时向前滚动，小于0时向后滚动。
     */
    public void updateItemsOfType(int type, int direction)
    {
        Enumeration entries;
        // The loop variable is reassigned to the same enumeration on each pass, so this is an
        // ordinary walk over items.
        for (Enumeration enumeration = entries = items.elements();
                enumeration.hasMoreElements(); enumeration = entries)
        {
            ScrollBar bar;
            // Every bar whose style equals type is stepped, not just the first match.
            if ((bar = (ScrollBar) entries.nextElement()).getStyle() != type)
            {
                continue;
            }

            boolean changed = false;
            // A direction of zero changes nothing and sends nothing.
            if (direction > 0)
            {
                changed = bar.stepForward();
            }
            else if (direction < 0)
                { changed = bar.stepBackward();
                }

            if (changed)
            {
                bar.updateThumbPosition();
                bar.repaint();
                // sendUpdate runs once per changed bar, so one call can emit several messages,
                // each carrying all bar positions.
                sendUpdate();
            }
        }
    }

    /**
     * 设置显示选项对象、区域编号和显示控制器对象，并重新创建滚动条。
     * @param options 显示选项对象，用于控制显示内容和交互选项
     * @param mode 区域编号；为3时只创建一个滚动条
     * @param controller 显示控制器对象
     */
    public void attachModel(DisplayOptions options, int mode, BoardController controller)
    {
        model = options;
        this.mode = mode;
        // Replacing the vector discards the old bars together with their state.
        items = new Vector();
        this.layout = controller;

        // Mode 3 gets a single style-6 bar; every other mode gets the four bars of styles 0 to 3.
        if (this.mode == 3)
        {
            addPlaceholder(model);
        }
        else
            { createItems(model, controller);
            }
    }

    /**
     * 滚动条恢复方法。
     * @param bar 滚动条对象。
     * @param values 滚动条状态记录：类型、位置、内容长度、可见数量、单位长度。
     */
    private void restoreItem(ScrollBar bar, Vector values)
    {
        // A null record, which findRecord returns for a style absent from the snapshot, leaves the
        // bar as it was.
        if (values == null || values.size() == 0 || bar == null)
        {
            return;
        }

        // Index 0 holds the type and is only read by findRecord.
        int v = ((Integer) values.elementAt(1)).intValue();
        int cl = ((Integer) values.elementAt(2)).intValue();
        int vc = ((Integer) values.elementAt(3)).intValue();
        int ul = ((Integer) values.elementAt(4)).intValue();

        bar.setContentLength(cl);
        bar.setVisibleCount(vc);
        bar.setUnitLength(ul);
        // The maximum is recomputed from the new lengths before the position is set.
        bar.updateMaxPosition(cl, vc, ul);
        bar.setPosition(v);
    }

    /**
     * 创建类型为6的单个滚动条。
     * @param options 显示选项对象，用于控制显示内容和交互选项
     */
    private void addPlaceholder(DisplayOptions options)
    {
        // This bar gets no controller, matching mode 3 where no per-area bars exist.
        ScrollBar bar = new ScrollBar(options, 6, null);
        items.addElement(bar);
    }

    /**
     * 在状态记录中查找指定类型的记录。
     * @param id 滚动条类型。
     * @param values 状态记录集合。
     * @return 找到的记录，没有时返回null。
     */
    private Vector findRecord(int id, Vector values)
    {
        Enumeration records;
        for (Enumeration enumeration = records = values.elements();
                enumeration.hasMoreElements(); enumeration = records)
        {
            Vector record;
            // A linear search in which the first record with a matching element 0 wins, so later
            // duplicates of the same type are never used.
            if (((Integer) (record = (Vector) records.nextElement())
                    .elementAt(0)).intValue() != id)
            {
                continue;
            }
            return record;
        }

        return null;
    }

    /**
     * 按下滚动按钮或滚动轨道时滚动当前滚动条。
     * @param x 鼠标或用户界面的X轴坐标。
     * @param y 鼠标或用户界面的Y轴坐标。
     */
    private void tryCommit(int x, int y)
    {
        boolean changed = false;

        // Casting a null reference succeeds in Java, so the null check on the next line still
        // guards every use of bar.
        ScrollBar bar = (ScrollBar) model.activeBar;
        if (model.activeBar == null)
        { 
        }
        else if (model.dragMode != 1)
        {
            if (model.dragMode == 4)
            {
                changed = bar.stepForward();
                Tracer.trace();
            }
            else
            if (model.dragMode == 5)
            {
                changed = bar.stepBackward();
                Tracer.trace();
            }
            else
            if (model.dragMode == 2)
            {
                // Style-6 bars never page, so a press on their track does nothing.
                if (bar.getStyle() != 6)
                {
                    changed = bar.pageForward();
                    Tracer.trace();
                }
            }
            else
            if (model.dragMode == 3)
            {
                if (bar.getStyle() != 6)
                {
                    changed = bar.pageBackward();
                    Tracer.trace();
                }
            }
        }

        // A step method returning false, for example at the end of the range, sends no update.
        if (changed)
        {
            bar.updateThumbPosition();
            bar.repaint();
            sendUpdate();
        }
    }
    
    /**
     * 按住滚动按钮或滚动轨道时自动重复滚动。
     * @param x 鼠标或用户界面的X轴坐标。
     * @param y 鼠标或用户界面的Y轴坐标。
     */
    private void moveItem(int x, int y)
    {
        boolean changed = false;
        boolean lineStep = false;
        boolean pageStep = false;
        int dx = 0;
        int dy = 0;
        ScrollBar bar;
        if ((bar = (ScrollBar) model.activeBar) == null)
        {
            return;
        }

        int step;
        // The repeat step is a fifth of the range, truncated and raised to at least 1: a range of
        // 37 gives 7, a range of 4 gives 0.8, which becomes 0 and then 1.
        if ((step = (int) (bar.getRange() * dragScale)) < 1)
        {
            step = 1;
        }

        if (model.dragMode == 1)
        { 
        }
        else
        if (model.dragMode == 4)
        {
            // The same delta is passed for both axes and the bar receives x and y alongside it.
            dx = step;
            dy = step;
            lineStep = true;
        }
        else
        if (model.dragMode == 5)
        {
            dx = -step;
            dy = -step;
            lineStep = true;
        }
        else
        if (model.dragMode == 2)
        {
            // Paging moves by the thumb size, and the sign gives the direction.
            dx = bar.getThumbSize();
            dy = bar.getThumbSize();
            if (bar.getStyle() != 6)
            {
                pageStep = true;
            }
        }
        else
        if (model.dragMode == 3)
        {
            dx = -bar.getThumbSize();
            dy = -bar.getThumbSize();
            if (bar.getStyle() != 6)
            {
                pageStep = true;
            }
        }

        // dragMode holds one value, so at most one of lineStep and pageStep is true.
        if (lineStep)
        {
            bar.moveThumb(x, dx, y, dy);
            bar.repaint();
            changed = bar.snapToThumb();
        }
        if (pageStep)
        {
            bar.dragThumbFromPoint(x, dx, y, dy);
            bar.repaint();
            changed = bar.snapToThumb();
        }
        if (changed)
        {
            sendUpdate();
        }
    }

    /**
     * 根据显示控制器的区域计算滚动条的位置和大小。
     * @param bar 滚动条对象。
     */
    private void layoutItem(ScrollBar bar)
    {
        // The rectangle returned by getTrack is changed in place rather than replaced.
        Rectangle bounds = bar.getTrack();
        Rectangle sepBounds = null;
        
        int id = bar.getStyle();
        Rectangle area = null;
        // Without a controller or renderer the bar keeps its current bounds.
        if (layout == null || layout.getRenderer() == null)
        {
            return;
        }
        
        // When the renderer flags this style, the bar is placed against the far edge of its area.
        boolean isReversed = layout.getRenderer().isEnabledFor(id);
        switch (id)
        {

            // Styles 0 to 3 take the renderer rectangle with the same index, matching the styles
            // built by createItems.
            case 0:
                area = layout.getRenderer().getRect(0);
                break;

            case 1:
                area = layout.getRenderer().getRect(1);
                break;

            case 2:
                area = layout.getRenderer().getRect(2);
                break;

            case 3:
                area = layout.getRenderer().getRect(3);
                break;

            case 5:
                // Style 5 spans the renderer's minimum bounds at their top, with a thickness of
                // getCharWidthEstimate.
                bounds.setBounds(layout.getRenderer().getMinBounds().x, layout.getRenderer().getMinBounds().y,
                        layout.getRenderer().getMinBounds().width, model.getCharWidthEstimate());
                return;

            case 6:
                // 位于区域3中、区域5宽度右侧，垂直居中
                int inset = (int) model.getRegion(5).getWidth();
                sepBounds = new Rectangle();
                sepBounds.setBounds(model.getRegion(3).x, model.getRegion(3).y,
                        model.getRegion(3).width, model.getRegion(3).height);
                // Example: region 3 at x 10, y 20, 200 by 40, region 5 width 50 and an estimate of
                // 12 give x 60, y 20 + (40 - 12) / 2 = 34, width 150, height 12.
                bounds.setBounds(sepBounds.x + inset,
                        sepBounds.y + (sepBounds.height - model.getCharWidthEstimate()) / 2,
                        sepBounds.width - inset, model.getCharWidthEstimate());
                return;
        }
        
        bounds.setBounds(area.x, area.y, area.width, area.height);
        // A horizontal bar becomes a strip of estimated thickness along the top, or along the
        // bottom when reversed: area y 100, height 300, estimate 12 gives y 388.
        if (bar.isHorizontal())
        {
            if (isReversed)
            {
                bounds.y += bounds.height - model.getCharWidthEstimate();
            }
            bounds.height = model.getCharWidthEstimate();
            return;
        }
        
        // A vertical bar becomes a strip along the left edge, or along the right edge when
        // reversed.
        if (isReversed)
        {
            bounds.x += bounds.width - model.getCharWidthEstimate();
        }
        bounds.width = model.getCharWidthEstimate(); 

    }
    /**
     * 拖动滑块到新的位置。
     * @param x 当前触点的X坐标值。
     * @param y 当前触点的Y坐标值。
     */
    private void dragBy(int x, int y)
    {
        // moving is only set by a move message after a press on a thumb, so a plain press never
        // drags.
        if (!moving)
        {
            return;
        }
        boolean changed = false;
        ScrollBar bar;
        if (model.activeBar != null && model.dragMode == 1 &&
                (bar = (ScrollBar) model.activeBar).getStyle() != 6)
        {
            // The delta is taken from the previous move point, and lastX and lastY are then
            // advanced: a press at 50 followed by moves to 58 and 61 gives dx 8 and then 3.
            int dx = x - lastX;
            int dy = y - lastY;
            lastX = x;
            lastY = y;
            bar.dragThumb(x, dx, y, dy);
            bar.repaint();
            changed = bar.snapToThumb();
        }

        if (changed)
        {
            sendUpdate();
        }
    }

    /**
     * 查找位于指定坐标的滚动条并设为当前滚动条；没有命中时清除当前滚动条。
     * @param x 当前触点的X坐标值。
     * @param y 当前触点的Y坐标值。
     */
    private void handlePress(int x, int y)
    {
        // While suspended, presses leave the active bar and drag mode as they were.
        if (suspended)
        {
            return;
        }

        // Points outside both the mode region and region 2 also leave the active bar and drag mode
        // unchanged.
        if (!model.getRegion(mode).contains(x, y) && !model.getRegion(2).contains(x, y))
        {
            return;
        }

        boolean hit = false;
        Enumeration bars;
        for (Enumeration enumeration = bars = items.elements();
                enumeration.hasMoreElements(); enumeration = bars)
        {
            // The first bar whose hitTest returns true stops the loop, and this method then leaves
            // the model's activeBar and dragMode alone.
            hit = ((ScrollBar) bars.nextElement()).hitTest(x, y, model);
            if (hit)
            {
                return;
            }
        }

        // Drag mode 0 matches no branch in tryCommit, moveItem or dragBy, so after a miss later
        // messages scroll nothing.
        model.activeBar = null;
        model.dragMode = 0;
    }

    /**
     * 将状态记录应用到所有滚动条。
     * @param values 状态记录集合。
     */
    private void applySnapshot(Vector values)
    {
        // Each bar is matched to a record by its style; bars without a record keep their state.
        Enumeration enumeration = items.elements();
        Enumeration records;
        for (Enumeration it = records = enumeration;
                it.hasMoreElements(); it = records)
        {
            ScrollBar bar = (ScrollBar) records.nextElement();
            Vector record = findRecord(bar.getStyle(), values);
            restoreItem(bar, record);
        }

    }

    /**
     * 绘制背景，不做任何操作。
     * @param g 绘制设备和绘制属性。
     * @param options 显示选项对象，用于控制显示内容和交互选项
     */
    @Override
    public void paintBackground(Graphics g, DisplayOptions options)
    {
    }

    /**
     * 设置接收滚动条更新消息的对象；RelayHandler 不会被采用。
     * @param handler 消息处理对象。
     */
    @Override
    public void onAttached(PacketHandler handler)
    {
        // A RelayHandler is ignored and host keeps its previous value.
        if (!(handler instanceof RelayHandler))
        {
            host = handler;
        }
    }
    
    /**
     * 绘制所有滚动条。
     * @param g 绘制设备和绘制属性。
     * @param options 显示选项对象，用于控制显示内容和交互选项
     */
    @Override
    public void paintForeground(Graphics g, DisplayOptions options)
    {
        // While suspended nothing is drawn.
        if (suspended)
        {
            return;
        }

        Enumeration enumeration = items.elements();
        Enumeration bars;
        for (Enumeration it = bars = enumeration;
                it.hasMoreElements(); it = bars)
        {
            ScrollBar bar = (ScrollBar) bars.nextElement();
            bar.paintForeground(g, options);
        }

    }

    /**
     * 按住超过时间阈值后自动重复滚动。
     * @param options 显示选项对象。
     */
    @Override
    public synchronized void update(DisplayOptions options)
    {
        // Auto-repeat fires only in mode 1, only after pressed was set by a non-drag press, and
        // only once 750 ms have passed; each poll then steps once from the last move point.
        if (pressed && System.currentTimeMillis() - pressTime >=
                HOLD_DELAY_MS && mode == 1)
        {
            moveItem(currentX, currentY);
        }
    }

    /**
     * Dispatches on the message type; apart from the type-209 branch, handling depends on layout
     * and model having been set by a type-100 message.
     */
    @Override
    public synchronized void deliver(Message message)
    {
        int x = message.getX();
        int y = message.getY();
        switch (message.getType())
        {
            case 55:
                // Clears all press flags, reloads states if a reload was pending, hit-tests the
                // point, then falls into case 151, which reloads once more.
                if (layout != null)
                {
                    pressed = false;
                    dragging = false;
                    moving = false;
                    if (reloadPending)
                    {
                        Vector states;
                        // The host's type chooses between board states and plain scroll states;
                        // Vector.clone is a shallow copy, so the record vectors inside are shared
                        // with the controller.
                        if (host instanceof BoardController)
                        {
                            states = layout.getBoardScrollStates();
                            snapshot = (Vector) states.
                                    clone();
                        }
                        else
                            { states = layout.getScrollStates();
                                snapshot = (Vector) states.clone();
                            }
                        applySnapshot(snapshot);
                        refreshItems();
                        reloadPending = false;
                    }
                    handlePress(x, y);
                }
                // fall through

            case 151:
                if (layout != null)
                {
                    if (host instanceof BoardController)
                    {
                        Vector states = layout.getBoardScrollStates();
                        snapshot = (Vector) states.clone();
                    }
                    else
                        {
                        Vector states = layout.getScrollStates();
                        snapshot = (Vector) states.clone();
                    }
                    applySnapshot(snapshot);
                    refreshItems();
                    // Marks that the next type-55 message must reload before it hit-tests.
                    reloadPending = true;
                }
                break;

            case 100:
                layout = message.getController();
                // A host set earlier by onAttached is kept; the controller becomes host only if
                // none is set yet.
                if (host == null)
                {
                    host = layout;
                }
                model = message.getOptions();
                break;

            case 53:
                // Resets every press flag before hit-testing, so no drag or auto-repeat carries
                // over.
                pressed = false;
                dragging = false;
                moving = false;
                handlePress(x, y);
                break;

            case 54:
                // Presses outside the mode region are ignored; inside it, a thumb press arms
                // dragging, while any other press arms pressed and steps once at once through
                // tryCommit.
                if (model != null && model.getRegion(mode).contains(x, y))
                {
                    pressTime = System.currentTimeMillis();
                    pressX = x;
                    pressY = y;
                    lastX = x;
                    lastY = y;
                    if (model.activeBar != null)
                    {
                        if (model.dragMode != 1)
                        {
                            ((ScrollBar) model.activeBar).setMousePoint(x, y);
                            pressed = true;
                        }
                        if (model.dragMode == 1)
                        {
                            ((ScrollBar) model.activeBar).setDragOffset(x, y);
                            dragging = true;
                        }
                    }
                    if (pressed)
                    {
                        tryCommit(x, y);
                    }
                }
                break;

            case 56:
                // Stores the point read by update for auto-repeat.
                currentX = x;
                currentY = y;
                if (!pressed)
                {
                    // The first move after a thumb press turns dragging into moving, and the same
                    // move already drags.
                    if (dragging && !moving)
                    {
                        moving = true;
                    }
                    if (moving)
                    {
                        dragBy(x, y);
                    }
                }
                break;

            case 352:
                refreshItems();
                break;

            case 57:
                currentX = x;
                currentY = y;
                handlePress(x, y);
                break;

            case 209:
                // Only states sent by the current host are applied.
                if (!message.getSource().equals(host))
                {
                    break;
                }
                Vector payload = (Vector) message.getPayload();
                snapshot = (Vector) payload.clone();
                applySnapshot(snapshot);
                // Layout is deferred while a press or drag is active, so bars are not moved under
                // the pointer.
                if (!pressed && !dragging)
                {
                    refreshItems();
                }
                break;

            default:
                break;
        }
    }

    /**
      * 重新布局所有滚动条。
      */
    private void refreshItems()
    {
        Enumeration bars;
        for (Enumeration enumeration = bars = items.elements();
                enumeration.hasMoreElements(); enumeration = bars)
        {
            ScrollBar bar = (ScrollBar) bars.nextElement();
            layoutItem(bar);
            bar.refresh();
        }
    }

    /**
      * 将所有滚动条的状态发送给宿主对象。
      */
    private void sendUpdate()
    {
        // The same table and message object are reused, so each send overwrites the previous
        // payload.
        batch.clear();
        Enumeration entries;
        for (Enumeration enumeration = entries = items.elements();
                enumeration.hasMoreElements(); enumeration = entries)
        {
            ScrollBar bar = (ScrollBar) entries.nextElement();
            // Entries are keyed by bar style, and each value is that bar's position.
            batch.put(bar.getStyle(), bar.getPosition());
        }

        // Command 210 carries this controller as recipient so the host can tell whose positions
        // these are.
        outbox.setCommand((short) 210);
        outbox.setRecipient(this);
        outbox.setPayload(batch);
        host.handle2(outbox);
    }

    /**
      * 暂停控制器：不再绘制滚动条，也不再响应点击。
      */
	public void suspend()
	{
		// Only painting and handlePress check this flag; other messages still change state while
		// suspended.
		suspended = true;
	}
    /**
      * 恢复控制器。
      */ 
	public void resume()
	{
		suspended = false;
	}

    /**
      * 创建类型为0到3的四个滚动条。
      * @param options 显示选项对象。
      * @param controller 显示控制器对象。
      */
    private void createItems(DisplayOptions options, BoardController controller)
    {
        // Styles 0 to 3 are created in order, matching the renderer rectangle indices used in
        // layoutItem.
        ScrollBar firstBar = new ScrollBar(options, 0, controller);
        items.addElement(firstBar);
        ScrollBar secondBar = new ScrollBar(options, 1, controller);
        items.addElement(secondBar);
        ScrollBar thirdBar = new ScrollBar(options, 2, controller);
        items.addElement(thirdBar);
       
        ScrollBar fourthBar = new ScrollBar(options, 3, controller);
        items.addElement(fourthBar);
    }

}
