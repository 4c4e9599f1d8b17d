/*
 * Places a graph document's focus item at the center of a view and arranges its children, jumps,
 * parents and sibling items in four zones as NodeView objects in one ordered node list, with
 * LinkPainter objects for the edges between them. layoutItem sizes the zones through layoutZones
 * and layoutAreas, then appends each group with layoutGroup, recording the end indexes that
 * isInGroup, firstIdOf and nodeCountDelta later read. copyFrom starts a transition from a previous
 * view, stepAnimation advances it once per frame, and layoutIdle ends it by keeping the flagged
 * nodes and rebuilding the links through detachNodes. paint draws in a front pass and a back pass,
 * with paintForeground ordering nodes by level and holding dragged nodes back. Changes are
 * reported to three optional PacketHandler sinks, mostly by reusing the single messagePacket.
 */
package com.evnorex.map.view;

import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.Document2;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.board.view.BoardController;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.board.view.ItemAttributes;
import com.evnorex.board.view.LinkPainter;
import com.evnorex.board.view.NodeView;
import com.evnorex.board.view.ScrollBarStyle;
import com.evnorex.theme.settings.ZoneRegistry;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public class MapView
{
  public static final int SEVEN = 7;
  protected static final int ZERO_A = 0;
  public static final int ONE_B = 1;
  public static final int TWO = 2;
  public static final int THREE = 3;
  public static final int ZERO_B = 0;
  public static final int MINUS_ONE_A = -1;
  public static final int FOUR = 4;
  protected static final int ONE_A = 1;
  protected static final int MINUS_ONE_B = -1;
  public static final int ZERO_C = 0;
  public static final int SIX = 6;
  public static final int FIVE = 5;
  public static final int ONE_C = 1;
  public static final int EIGHT = 8;

  /**
   * Multiplies the row height in layoutZones to give the vertical gap between the center and the
   * bands above and below it; with 3.0 and a row height of 20 the gap is 60 pixels.
   */
  protected double spacingFactor = 3.0D;

  /**
   * Number of frames in a transition; copyFrom sets it to duration + 1, and stepAnimation calls
   * layoutIdle once animationStep reaches it.
   */
  protected int animationLength;

  /**
   * Current frame of a transition; 0 means none is running, as isTransitioning reports. copyFrom
   * starts it at 1 and layoutIdle resets it to 0.
   */
  protected int animationStep;

  /**
   * While set during a transition, stepAnimation gives the focus node a spin that rises and falls
   * over the frames instead of leaving it at 0.
   */
  protected boolean inTransition;

  /**
   * Taken in copyFrom from depth_ of the first node of the view the transition starts from.
   */
  protected int originY;

  /**
   * Spin base of that first node; stepAnimation adds 64 per unit of spin to it for the focus node,
   * and restores it when the spin ends.
   */
  protected int baseY;

  /**
   * Controller whose getMode decides in canDrawLink whether links are drawn at all.
   */
  protected BoardController mode;

  /**
   * From-end of the link last hit in linkAt, kept only when that node is not fully inside view
   * rect 1; paintForeground then draws it at fromPoint.
   */
  private NodeView hoverNode;

  /**
   * To-end of the same link under the same rule, drawn at toPoint.
   */
  private NodeView dropNode;

  /**
   * Center at which hoverNode is drawn, set by beginDrag and clamped into view rect 1.
   */
  private Point fromPoint;

  private Point toPoint;

  /**
   * The point where linkAt found the link; beginDrag bisects from it toward each end.
   */
  private Point dragPoint;

  /**
   * Node bounds filled by computeBounds from every node's edges; read by getMinBounds and
   * clampOffset.
   */
  private int minTop;

  private int maxBottom;

  private int minLeft;

  private int maxRight;

  /**
   * View this one took over from in copyFrom; moveNode forwards moves through it.
   */
  public MapView parentView;

  private LinkPainter dragLink;

  /**
   * One five-element Vector per group in the form built by slotState; storeLayoutStates swaps in
   * fresh entries on each layout and layoutItem sends the whole vector to the message sink.
   */
  protected Vector layoutStates;

  /**
   * Ordered node list: after layout or setFocusNode the focus node is at index 0, and the group
   * end indexes point into it.
   */
  protected Marker nodes;

  protected Vector links;

  /**
   * Links whose style sits on a raised layer, gathered by paintBaseLinks and painted later by
   * drawLinks over the nodes.
   */
  protected Vector pendingLinks;

  /**
   * Scratch map that dedupe clears and refills on each call.
   */
  protected Hashtable thoughtIndex;

  /**
   * Items of the parent group's nodes, filled in layoutItem and handed to getSiblings to find the
   * sibling group.
   */
  protected Vector<Item> visibleThoughts;

  /**
   * Zone rectangles set by layoutZones: childArea is the band below the center, centerArea the
   * middle half above it, centerRect the left quarter, rightArea the right quarter and extraRect4
   * the gap where the focus sits. getRect and hitTestRegion number these seven fields 0 to 6 in
   * declaration order.
   */
  public Rectangle childArea = new Rectangle(0, 0, 0, 0);
  public Rectangle centerRect;
  public Rectangle centerArea;
  public Rectangle rightArea;
  public Rectangle extraRect4;
  public Rectangle extraRect1;
  public Rectangle extraRect2;
  /**
   * Group areas that layoutAreas cuts from the zones: topArea from childArea takes the children,
   * bottomArea from centerArea the parents, innerArea from centerRect the jumps and leftArea from
   * rightArea the siblings.
   */
  protected Rectangle topArea;
  protected Rectangle innerArea;
  protected Rectangle bottomArea;
  protected Rectangle leftArea;

  /**
   * Set in paintForeground when any node is on the back layer; isAnimated returns it.
   */
  protected boolean backLayerPresent;
  /**
   * Set when any painted node is transient; while set, overlays of held-back nodes and of the
   * compact focus node are skipped.
   */
  protected boolean animating;

  /**
   * Optional receivers: each send checks its sink for null except sendRefresh and syncNodeNames,
   * which need theirs set.
   */
  protected PacketHandler messageSink;
  protected PacketHandler changeSink;
  protected PacketHandler historySink;
  /**
   * Shared Message reused by most sends; each send sets the type and adds its payload before
   * handing the packet on.
   */
  protected Message messagePacket;

  public Value focusThought;
  public Value selectedThought;
  protected Document2 document;
  protected Image background;

  // Node index ranges of the four groups in the node list
  public int childEnd;
  /**
   * Each end is exclusive: isInGroup reads children from 1 to childEnd, jumps from childEnd to
   * jumpEnd, parents to parentEnd and siblings to siblingEnd. layoutItem zeroes all four before a
   * layout.
   */
  public int jumpEnd;
  public int parentEnd;
  public int siblingEnd;

  /**
   * Paging state per group: item count, columns and rows in the group area, first shown index, and
   * the largest first index maxOffset allows. Children count every id; the other groups count only
   * ids with no node yet.
   */
  protected int childCount;
  protected int childColumns;
  protected int childRows;
  protected int childOffset;
  protected int childMaxOffset;

  protected int jumpCount;
  protected int jumpColumns;
  protected int jumpRows;
  protected int jumpOffset;
  protected int jumpMaxOffset;

  protected int parentCount;
  protected int parentColumns;
  protected int parentRows;
  protected int parentOffset;
  protected int parentMaxOffset;

  protected int siblingCount;
  protected int siblingColumns;
  protected int siblingRows;
  protected int siblingOffset;
  protected int siblingMaxOffset;

  /**
   * Starts with empty rectangles, node and link lists, no sinks and no document; setDocument must
   * be called before layoutItem or detachNodes, which both read the document.
   */
  public MapView(BoardController controller) {
    this.centerRect = new Rectangle(0, 0, 0, 0);
    this.centerArea = new Rectangle(0, 0, 0, 0);
    this.rightArea = new Rectangle(0, 0, 0, 0);
    this.extraRect4 = new Rectangle(0, 0, 0, 0);
    this.extraRect1 = new Rectangle(0, 0, 0, 0);
    this.extraRect2 = new Rectangle(0, 0, 0, 0);
    this.topArea = new Rectangle(0, 0, 0, 0);
    this.innerArea = new Rectangle(0, 0, 0, 0);
    this.bottomArea = new Rectangle(0, 0, 0, 0);
    this.leftArea = new Rectangle(0, 0, 0, 0);
    this.nodes = new Marker();
    this.links = new Vector<>();
    this.pendingLinks = new Vector<>();
    this.parentView = null;
    this.focusThought = null;
    this.selectedThought = null;
    this.messageSink = null;
    this.historySink = null;
    this.changeSink = null;
    this.layoutStates = new Vector<>();
    this.messagePacket = new Message(this);
    this.thoughtIndex = new Hashtable<>();
    this.animationStep = 0;
    this.animationLength = 0;
    this.originY = 0;
    this.baseY = 0;
    this.inTransition = false;
    this.backLayerPresent = false;
    this.animating = false;
    this.visibleThoughts = new Vector<>();
    this.document = null;
    this.background = null;
    this.dragLink = null;
    this.hoverNode = null;
    this.dropNode = null;
    this.fromPoint = new Point();
    this.toPoint = new Point();
    this.dragPoint = new Point();
    this.maxRight = 0;
    this.maxBottom = 0;
    this.minLeft = 0;
    this.minTop = 0;
    this.mode = controller;
  }

  /**
   * Finds the topmost node under a point: levels are scanned from 0 upward and, within a level,
   * the list from its end, so later nodes win over earlier ones of the same level.
   */
  public NodeView nodeAt(int x, int y, DisplayOptions options)
  {
    // Counts nodes tested across all levels; once it reaches the list size every node has been
    // tried and the search ends with null.
    int checked = 0;
    for (int depth = 0; depth <= Integer.MAX_VALUE; depth++) {
      // The size is read again for each level, and an empty list returns null straight away.
      int count = this.nodes.size();
      if (count == 0) {
        return null;
      }
      for (int idx = count - 1; idx > -1; idx--) {
        NodeView node = this.nodes.get(idx);
        if (node.level == depth) {
          if (node != null && node.hitTest(x, y, options)) {
            return node;
          }
          if (++checked >= count) {
            return null;
          }
        }
      }
    }
    return null;
  }

  /**
   * Sets the handler that syncNodeNames and refreshNodes send label requests to; the options are
   * not used.
   */
  public void setChangeSink(PacketHandler packet, DisplayOptions options)
  {
    this.changeSink = packet;
  }

  // Lays out the focus item and its four groups (children, jumps, parents and the
  // group built from the items of the parent group's nodes).
  protected void layoutItem(DisplayOptions options, Item item, int centerX, int centerY, int areaX, int areaY, int areaWidth, int areaHeight, int lineHeight, int itemHeight, int firstIndex, int layoutMode, ZoneRegistry zoneData, int reason, boolean withImages, int pass)
  {
    // Any mode but 16 becomes 0, so the mode ORed into node flags below is either 16 or nothing.
    if (layoutMode != 16) {
      layoutMode = 0;
    }
    int nodeIndex = firstIndex;
    // Twice this, half the area width, becomes the focus node's width.
    int quarterWidth = areaWidth / 4;
    Vector related = null;
    // Children are sorted first; countVisible counts all of them for flags 1 | layoutMode, so
    // childCount is the full list size.
    if ((related = item.getChildren()) != null) {
      Collections.sort(related);
      this.childCount = countVisible(related, 1 | layoutMode, layoutMode);
    }
    // noChildren is also true when the list exists but is empty; layoutZones uses it with option
    // 13.
    boolean noChildren = related == null || this.childCount == 0;
    boolean hideSiblings = !options.isOptionOn(7) || !showsSiblings(layoutMode);
    // Scaled and rounded row height, halved in mode 16: line height 30 at scale 1.0 gives 30, or
    // 15 in mode 16.
    int rowHeight = (int) (lineHeight * options.scale + 0.5D);
    if (layoutMode == 16) {
      rowHeight /= 2;
    }
    // Zones are recomputed unless the options hold fixed zones, and always in mode 16; layoutAreas
    // then cuts the group areas from whichever zones are current.
    if (!options.hasFixedZones() || layoutMode == 16) {
      layoutZones(item, centerX, centerY, areaX, areaY, areaWidth, areaHeight, rowHeight, options, noChildren, hideSiblings);
    }
    layoutAreas(centerX, centerY, areaX, areaY, areaWidth, areaHeight, rowHeight, options);
    // Node height is 15 percent above the item height, rounded: 40 gives 46.
    int nodeHeight = (int) (itemHeight * 1.15D + 0.5D);
    // The node list is the lock for the rebuild; loadNodes takes the same lock.
    synchronized (this.nodes) {
      // Nodes before firstIndex are kept, and every group is appended after them.
      this.nodes.truncate(firstIndex);
      this.visibleThoughts.setSize(0);
      this.childEnd = 0;
      this.jumpEnd = 0;
      this.parentEnd = 0;
      this.siblingEnd = 0;
      int selectedIndex = -1;
      Value pending = null;
      // pending holds the document selection except for reasons 6 and 0; the first group whose
      // list holds it scrolls to show it and clears it, so later groups do not also move to it.
      if (reason != 6 && reason != 0) {
        pending = this.document.getSelection();
      }
      // With a zero width or height nothing is added and all four ends stay 0, though the list was
      // already cut to firstIndex.
      if (areaWidth != 0 && areaHeight != 0 && item != null) {
        // A focus node is added only when the item has no node yet; flags 6 | layoutMode mark it,
        // and it is centered in extraRect4.
        if (!hasSlot(item.getId())) {
          int flags = 6 | layoutMode;
          NodeView focusNode = new NodeView();
          focusNode.setup(options, item, this.extraRect4.x + this.extraRect4.width / 2, this.extraRect4.y + this.extraRect4.height / 2, flags, nodeHeight, quarterWidth * 2, 0, this, createAttributes(item, options));
          // The first focus laid out becomes the active page when the options have none.
          if (options.getActivePage() == null) {
            options.setActivePage(focusNode.getItem());
          }
          addNode(focusNode);
          nodeIndex++;
        }
        if (related != null) {
          // Children take up to options.getSize(2) columns, the cap maxColumns gives group 0.
          this.childColumns = columnsFor(options, this.topArea, maxColumns(0, options), lineHeight, this.childCount);
          this.childRows = rowsFor(this.topArea, lineHeight, this.childCount, this.childColumns);
          selectedIndex = -1;
          // indexOf runs on the full sorted list, so the index counts every child, as childCount
          // does.
          if (related.size() > 0 && pending != null) {
            selectedIndex = related.indexOf(pending);
          }
          this.childOffset = zoneData.getOffset(item.getId(), 0);
          if (selectedIndex != -1) {
            // Example: offset 0 with 2 columns by 3 rows shows indexes 0 to 5; a selection at 7
            // lies outside, so the offset becomes 7 and is saved in zoneData under this item and
            // group 0.
            if (selectedIndex < this.childOffset || selectedIndex >= this.childOffset + this.childColumns * this.childRows) {
              this.childOffset = selectedIndex;
              zoneData.setOffset(item.getId(), 0, this.childOffset);
            }
            pending = null;
          }
          // The offset is then clamped: maxOffset pulls it back when it would leave the last page
          // short, and a negative one is reset to 0 and saved.
          this.childMaxOffset = maxOffset(0, this.childCount, this.childColumns, this.childRows);
          if (this.childOffset > this.childMaxOffset) {
            this.childOffset = this.childMaxOffset;
          }
          if (this.childOffset < 0) {
            this.childOffset = 0;
            zoneData.setOffset(item.getId(), 0, this.childOffset);
          }
          // Children go top-aligned into topArea; the returned index is one past the last node
          // placed, which becomes childEnd.
          nodeIndex = layoutGroup(options, related, layoutMode, this.topArea, options.getSize(2), nodeIndex, lineHeight, 1 | layoutMode, itemHeight, true, false, 0, this.childOffset, this.childCount, this.childColumns, this.childRows);
          this.childEnd = nodeIndex;
        } else {
          this.childCount = 0;
          this.childColumns = 0;
          this.childRows = 0;
          this.childOffset = 0;
        }
        // Jumps take one column, and countVisible leaves out ids that already have a node, such as
        // the focus item or a child.
        if ((related = item.getJumps()) != null) {
          Collections.sort(related);
          this.jumpCount = countVisible(related, 3 | layoutMode, layoutMode);
          this.jumpColumns = columnsFor(options, this.innerArea, maxColumns(1, options), lineHeight, this.jumpCount);
          this.jumpRows = rowsFor(this.innerArea, lineHeight, this.jumpCount, this.jumpColumns);
          selectedIndex = -1;
          if (related.size() > 0 && pending != null) {
            selectedIndex = related.indexOf(pending);
          }
          this.jumpOffset = zoneData.getOffset(item.getId(), 1);
          if (selectedIndex != -1) {
            if (selectedIndex < this.jumpOffset || selectedIndex >= this.jumpOffset + this.jumpColumns * this.jumpRows) {
              this.jumpOffset = selectedIndex;
              zoneData.setOffset(item.getId(), 1, this.jumpOffset);
            }
            pending = null;
          }
          this.jumpMaxOffset = maxOffset(1, this.jumpCount, this.jumpColumns, this.jumpRows);
          if (this.jumpOffset > this.jumpMaxOffset) {
            this.jumpOffset = this.jumpMaxOffset;
          }
          if (this.jumpOffset < 0) {
            this.jumpOffset = 0;
            zoneData.setOffset(item.getId(), 1, this.jumpOffset);
          }
          // Jumps are centered on centerY when the block fits above the bottom of innerArea.
          nodeIndex = layoutGroup(options, related, layoutMode, this.innerArea, 1, nodeIndex, lineHeight, 3 | layoutMode, itemHeight, false, true, centerY, this.jumpOffset, this.jumpCount, this.jumpColumns, this.jumpRows);
          this.jumpEnd = nodeIndex;
        } else {
          this.jumpCount = 0;
          this.jumpColumns = 0;
          this.jumpRows = 0;
          this.jumpOffset = 0;
        }
        // Parents take up to 2 columns and are aligned to the bottom of bottomArea.
        if ((related = item.getParents()) != null) {
          Collections.sort(related);
          this.parentCount = countVisible(related, 2 | layoutMode, layoutMode);
          this.parentColumns = columnsFor(options, this.bottomArea, maxColumns(2, options), lineHeight, this.parentCount);
          this.parentRows = rowsFor(this.bottomArea, lineHeight, this.parentCount, this.parentColumns);
          selectedIndex = -1;
          if (related.size() > 0 && pending != null) {
            selectedIndex = related.indexOf(pending);
          }
          this.parentOffset = zoneData.getOffset(item.getId(), 2);
          if (selectedIndex != -1) {
            if (selectedIndex < this.parentOffset || selectedIndex >= this.parentOffset + this.parentColumns * this.parentRows) {
              this.parentOffset = selectedIndex;
              zoneData.setOffset(item.getId(), 2, this.parentOffset);
            }
            pending = null;
          }
          this.parentMaxOffset = maxOffset(2, this.parentCount, this.parentColumns, this.parentRows);
          if (this.parentOffset > this.parentMaxOffset) {
            this.parentOffset = this.parentMaxOffset;
          }
          if (this.parentOffset < 0) {
            this.parentOffset = 0;
            zoneData.setOffset(item.getId(), 2, this.parentOffset);
          }
          nodeIndex = layoutGroup(options, related, layoutMode, this.bottomArea, 2, nodeIndex, lineHeight, 2 | layoutMode, itemHeight, false, false, 0, this.parentOffset, this.parentCount, this.parentColumns, this.parentRows);
          this.parentEnd = nodeIndex;
        } else {
          this.parentCount = 0;
          this.parentColumns = 0;
          this.parentRows = 0;
          this.parentOffset = 0;
        }
        // Items of the parent group, between jumpEnd and parentEnd, become the input getSiblings
        // works from.
        for (int idx = this.jumpEnd; idx < this.parentEnd; idx++) {
          NodeView parentNode;
          if ((parentNode = this.nodes.get(idx)) != null) {
            ((Vector) this.visibleThoughts).addElement(parentNode.getItem());
          }
        }
        if (!hideSiblings) {
          if ((related = item.getSiblings((Vector<Item>) (Vector) this.visibleThoughts)) != null) {
            // dedupe keeps one id per string form and leaves a hash order, so the list is sorted
            // right after.
            dedupe(related);
            Collections.sort(related);
            // The count is taken while ids that already have a node are still in the list, but
            // countVisible leaves those out, so it equals the list size after removeIf.
            this.siblingCount = countVisible(related, 4 | layoutMode, layoutMode);
            // the selection and anchor indexes below count, as layoutGroup pages, only ids with no node yet
            related.removeIf(id -> hasSlot((Value) id));
            this.siblingColumns = columnsFor(options, this.leftArea, maxColumns(3, options), lineHeight, this.siblingCount);
            this.siblingRows = rowsFor(this.leftArea, lineHeight, this.siblingCount, this.siblingColumns);
            this.siblingOffset = zoneData.getOffset(item.getId(), 3);
            // Reason 4 restores the offset from the id zoneData recorded as this group's first;
            // any other reason lets the selection drive it as for the other groups.
            if (reason != 4) {
              selectedIndex = -1;
              if (related.size() > 0 && pending != null) {
                selectedIndex = related.indexOf(pending);
              }
              if (selectedIndex != -1) {
                if (selectedIndex < this.siblingOffset || selectedIndex >= this.siblingOffset + this.siblingColumns * this.siblingRows) {
                  this.siblingOffset = selectedIndex;
                  zoneData.setOffset(item.getId(), 3, this.siblingOffset);
                }
                pending = null;
              }
            } else {
              // If the recorded id has since got a node or left the group, indexOf gives -1 and
              // the stored offset is used again.
              if (related.size() > 0 && zoneData.lookup(item.getId(), 3) != null) {
                this.siblingOffset = related.indexOf(zoneData.lookup(item.getId(), 3));
              }
              if (this.siblingOffset == -1) {
                this.siblingOffset = zoneData.getOffset(item.getId(), 3);
              }
              zoneData.setOffset(item.getId(), 3, this.siblingOffset);
            }
            // Same clamp as the other groups, using the single-column rule of maxOffset for group
            // 3.
            this.siblingMaxOffset = maxOffset(3, this.siblingCount, this.siblingColumns, this.siblingRows);
            if (this.siblingOffset > this.siblingMaxOffset) {
              this.siblingOffset = this.siblingMaxOffset;
            }
            if (this.siblingOffset < 0) {
              this.siblingOffset = 0;
              zoneData.setOffset(item.getId(), 3, this.siblingOffset);
            }
            // Siblings go into leftArea, one column, centered on centerY when they fit.
            nodeIndex = layoutGroup(options, related, layoutMode, this.leftArea, 1, nodeIndex, lineHeight, 4 | layoutMode, itemHeight, false, true, centerY, this.siblingOffset, this.siblingCount, this.siblingColumns, this.siblingRows);
            this.siblingEnd = nodeIndex;
          } else {
            this.siblingCount = 0;
            this.siblingColumns = 0;
            this.siblingRows = 0;
            this.siblingOffset = 0;
          }
        } else {
          this.siblingCount = 0;
          this.siblingColumns = 0;
          this.siblingRows = 0;
          this.siblingOffset = 0;
        }
        // Each group's paging state is stored before the list is cut to nodeIndex.
        storeLayoutStates();
        this.nodes.truncate(nodeIndex);
        // zoneData drops the item's zone and records the first id shown in each group, which the
        // reason 4 path reads on the next layout.
        zoneData.resetZone(item.getId());
        zoneData.assign(item.getId(), 0, firstIdOf(0));
        zoneData.assign(item.getId(), 1, firstIdOf(1));
        zoneData.assign(item.getId(), 2, firstIdOf(2));
        zoneData.assign(item.getId(), 3, firstIdOf(3));
        // Sends type 209 with the layout states to the message sink through the shared packet.
        if (this.messageSink != null) {
          this.messagePacket.setType((short) 209);
          this.messagePacket.setOwner(this);
          this.messagePacket.add((Object) this.layoutStates);
          this.messageSink.handle_(this.messagePacket);
        }
        return;
      }
      return;
    }
  }

  public boolean canEdit(DisplayOptions options)
  {
    return false;
  }

  /**
   * Builds a new Message of type 151 instead of using the shared packet and hands it to the
   * message sink, which must be set.
   */
  public void sendRefresh()
  {
    Message packet = new Message(this.messageSink);
    packet.setType((short) 151);
    this.messageSink.handle_(packet);
  }

  /**
   * Returns the item id of a group's first node, or null: the node at the group's start index must
   * exist and have the group's type (1 children, 3 jumps, 2 parents, 4 siblings). An empty group
   * starts where the next one does, so the type check yields null.
   */
  protected Value firstIdOf(int group)
  {
    int index = -1;
    Value id = null;
    NodeView node = null;
    int type = 0;
    switch (group) {
    case 0:
      // Children start at 1, after the focus node; with only the focus node there is no child to
      // read.
      if (this.nodes.size() > 1) {
        index = 1;
      }
      type = 1;
      break;
    case 1:
      index = this.childEnd;
      type = 3;
      break;
    case 2:
      index = this.jumpEnd;
      type = 2;
      break;
    case 3:
      index = this.parentEnd;
      type = 4;
      break;
    default:
      break;
    }
    Item item;
    if (index != -1 && (node = this.nodes.get(index)) != null && type == node.getType() && (item = node.getItem()) != null) {
      id = item.getId();
    }
    return id;
  }

  /**
   * Runs once per frame: resets each node's layout, gives the focus node its spin while a sliding
   * transition runs, and advances the step. Returns whether more frames are needed.
   */
  public synchronized boolean stepAnimation(DisplayOptions options)
  {
    int count = this.nodes.size();
    for (int i = 0; i < count; i++) {
      NodeView node = this.nodes.get(i);
      node.resetLayout();
      if ((node.getValue() != null) && (node.getValue().equals(this.focusThought)) && (this.inTransition) && (this.animationStep < this.animationLength))
      {
        // The spin is a parabola that is 0 at both ends and peaks in the middle at the width of
        // view rect 1. Example: length 11 gives dhalf 5 and, with width 500, a factor of 500 / 25
        // = 20; step 5 gives 25 × 20 = 500 and step 1 gives 9 × 20 = 180.
        double dhalf = (this.animationLength - 1) / 2.0D;
        double dhalfsq = dhalf * dhalf;
        double dwidth = options.getRect(1).width;
        double scaleDelta = dwidth / dhalfsq;
        int intAlpha = (int) (((this.animationStep - dhalf) * (this.animationStep - dhalf) * -1.0D + dhalfsq) * scaleDelta + 0.5D);
        node.spinAngle = intAlpha;
        node.spinBase = this.baseY + intAlpha * 64;
      } else if ((node.getValue() != null) && (node.getValue().equals(this.focusThought))) {
        node.spinAngle = 0.0D;
        node.spinBase = this.baseY;
      } else {
        node.spinAngle = 0.0D;
      }
    }
    // The step moves only once a transition has started; reaching animationLength ends it through
    // layoutIdle, which sets the step to 0, so the result becomes false.
    if (this.animationStep != 0) {
      this.animationStep++;
    }
    if (this.animationStep == this.animationLength) {
      layoutIdle(options);
    }
    return (this.animationStep != this.animationLength) && (this.animationStep != 0);
  }

  public boolean isReadOnly()
  {
    return false;
  }

  /**
   * The type argument is not consulted; a link matches when the two nodes are its ends in either
   * direction, compared with equals.
   */
  public boolean hasLinkBetween(NodeView n1, NodeView n2, int type)
  {
    Enumeration e = this.links.elements();
    while (e.hasMoreElements()) {
      LinkPainter link = (LinkPainter) e.nextElement();
      if (((link.getFromEnd().equals(n1)) && (link.getToEnd().equals(n2))) || ((link.getFromEnd().equals(n2)) && (link.getToEnd().equals(n1))))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns the bounding box of all nodes with 15 pixels of margin on the left and right and 5
   * above and below; computeBounds reads node 0, so the list must not be empty.
   */
  public Rectangle getMinBounds()
  {
    Rectangle r = new Rectangle();
    int margin = 15;
    int marginv = 5;
    computeBounds();
    r.setLocation(this.minLeft - margin, this.minTop - marginv);
    r.setSize(this.maxRight - this.minLeft + margin * 2, this.maxBottom - this.minTop + marginv * 2);
    return r;
  }

  /**
   * Removes the first state whose element 0 equals the slot and returns right after, so the
   * enumeration is not continued over the changed vector.
   */
  protected void removeSlotState(int slot, Vector states)
  {
    Enumeration e = states.elements();
    int index = 0;
    while (e.hasMoreElements()) {
      int slotId = (Integer) ((Vector) e.nextElement()).elementAt(0);
      if (slotId == slot) {
        states.removeElementAt(index);
        return;
      }
      index++;
    }
  }

  public boolean containsThought(Value name)
  {
    return this.nodes.contains(name);
  }

  /**
   * For each node with a subtitle, sends type 205 with the icon and subtitle to the change sink
   * and stores the packet's payload as the node's label; applyNodes checks that the sink is set
   * before calling.
   */
  protected void syncNodeNames(Marker nodes, DisplayOptions options)
  {
    for (int i = 0; i < nodes.size(); i++) {
      NodeView node = nodes.get(i);
      String label;
      if ((node.getAttributes() != null) && ((label = node.getAttributes().getSubtitle()) != null)) {
        this.messagePacket.setType((short) 205);
        this.messagePacket.add(node.getAttributes().getIcon());
        this.messagePacket.addString(label);
        this.changeSink.handle_(this.messagePacket);
        node.getAttributes().setLabel(this.messagePacket.getPayload());
      }
    }
  }

  /**
   * Sends type 202 with the given nodes and this view to the message sink, when one is set.
   */
  protected void sendSelection(Vector removedNodes) {
    if (this.messageSink != null) {
      this.messagePacket.setType((short) 202);
      this.messagePacket.add(removedNodes);
      this.messagePacket.add(this);
      this.messageSink.handle_(this.messagePacket);
    }
  }

  /**
   * Moves every node to its target state and returns those with flag 0x80 set; layoutIdle keeps
   * exactly these.
   */
  protected Vector collectSelected()
  {
    Vector updatedNodes = new Vector<>();
    int count = this.nodes.size();
    for (int i = 0; i < count; i++) {
      NodeView n = this.nodes.get(i);
      double[] coords = n.getTargetState();
      n.setCoords(coords);
      if ((n.flags & 0x80) == 128) {
        updatedNodes.add(n);
      }
    }
    return updatedNodes;
  }

  public boolean isFocusExpanded()
  {
    return getFocusNode() == null ? false : getFocusNode().isExpanded();
  }

  /**
   * Gives -1 when no node holds the id, which hasSlot tests for.
   */
  protected int indexOfNode(Value id)
  {
    return this.nodes.indexOf(id);
  }

  public void clearNodes()
  {
    this.nodes.clear();
  }

  public Message getMessagePacket()
  {
    return this.messagePacket;
  }

  public void updateAll(DisplayOptions options) {
    int count = this.nodes.size();
    for (int i = 0; i < count; i++) {
      this.nodes.get(i).refresh(options);
    }
  }

  public boolean isOutline()
  {
    return false;
  }

  public boolean isTransitioning()
  {
    if (this.animationStep != 0) {
      return true;
    }
    return false;
  }

  /**
   * Moves a center point so a box of the given size centered on it stays in bounds; the halved
   * size is used on each side. The left and top checks run last, so they win when the box is
   * larger than the bounds. Example: width 40, bounds x 0 to 100, p.x 95 becomes 80.
   */
  private void clampPoint(Point p, int width, int height, Rectangle bounds)
  {
    width /= 2;
    height /= 2;
    if (p.x + width > bounds.x + bounds.width)
      p.x = (bounds.x + bounds.width - width);
    if (p.y + height > bounds.y + bounds.height)
      p.y = (bounds.y + bounds.height - height);
    if (p.x - width < bounds.x)
      p.x = (bounds.x + width);
    if (p.y - height < bounds.y)
      p.y = (bounds.y + height);
  }

  public boolean isDetached()
  {
    return false;
  }

  public PacketHandler getChangeSink()
  {
    return this.changeSink;
  }

  /**
   * Shifts five zone rectangles by the delta; extraRect1, extraRect2 and the four group areas stay
   * where they are.
   */
  protected void translateAll(int diffX, int diffY)
  {
    this.childArea.translate(diffX, diffY);
    this.centerArea.translate(diffX, diffY);
    this.centerRect.translate(diffX, diffY);
    this.rightArea.translate(diffX, diffY);
    this.extraRect4.translate(diffX, diffY);
  }

  /**
   * Sends type 354 with the nodes, options and this view to the history sink when one is set.
   */
  protected void notifyLayout(DisplayOptions options, Marker selectedNodes)
  {
    if (this.historySink != null) {
      this.messagePacket.setType((short) 354);
      this.messagePacket.add(selectedNodes);
      this.messagePacket.add(options);
      this.messagePacket.add(this);
      this.messagePacket.setOwner(this);
      this.historySink.handle_(this.messagePacket);
    }
  }

  public void removeNode(NodeView node)
  {
    this.nodes.remove(node);
  }

  /**
   * Builds [group, offset, count, columns, rows] as Integers; an unknown group gives nulls after
   * the group number. removeSlotState matches on element 0 and lookupEntry reads element 1.
   */
  protected Vector slotState(int group)
  {
    Vector state = new Vector<>();
    Integer groupObj = new Integer(group);
    Integer offsetObj = null;
    Integer countObj = null;
    Integer columnsObj = null;
    Integer rowsObj = null;
    switch (group) {
    case 0:
      offsetObj = new Integer(this.childOffset);
      countObj = new Integer(this.childCount);
      columnsObj = new Integer(this.childColumns);
      rowsObj = new Integer(this.childRows);
      break;
    case 1:
      offsetObj = new Integer(this.jumpOffset);
      countObj = new Integer(this.jumpCount);
      columnsObj = new Integer(this.jumpColumns);
      rowsObj = new Integer(this.jumpRows);
      break;
    case 2:
      offsetObj = new Integer(this.parentOffset);
      countObj = new Integer(this.parentCount);
      columnsObj = new Integer(this.parentColumns);
      rowsObj = new Integer(this.parentRows);
      break;
    case 3:
      offsetObj = new Integer(this.siblingOffset);
      countObj = new Integer(this.siblingCount);
      columnsObj = new Integer(this.siblingColumns);
      rowsObj = new Integer(this.siblingRows);
      break;
    default:
      break;
    }
    state.insertElementAt(groupObj, 0);
    state.insertElementAt(offsetObj, 1);
    state.insertElementAt(countObj, 2);
    state.insertElementAt(columnsObj, 3);
    state.insertElementAt(rowsObj, 4);
    return state;
  }

  // Whether the point lies within the tolerance of the circle around the active node.
  public boolean isOnFocusRing(DisplayOptions options, int x, int y, int tolerance)
  {
    if (this.document == null) {
      return false;
    }
    // The ring's radius is 1.6 toolbar heights, so a toolbar of 25 gives 40.
    int radius = (int) (options.getToolbarHeight() * 1.6D);
    NodeView focusNode;
    if ((focusNode = nodeFor(this.document.getActiveId())) == null) {
      return false;
    }
    int cx = (int) focusNode.getX();
    int cy = (int) focusNode.getY();
    // The tolerance widens the ring on both sides: the point counts when the near corner of a
    // tolerance box around it is inside the circle and the far corner outside. Example: radius 40,
    // tolerance 3, a point 40 right of center gives 37² + 3² below 1600 and 43² + 3² above, so
    // true.
    int innerX = Math.abs(x - cx) - tolerance;
    int outerX = Math.abs(x - cx) + tolerance;
    int innerY = Math.abs(y - cy) - tolerance;
    int outerY = Math.abs(y - cy) + tolerance;
    boolean onRing = innerX * innerX + innerY * innerY < radius * radius && outerX * outerX + outerY * outerY > radius * radius;
    return onRing;
  }

  /**
   * Largest first index that still fills the grid, or 0 when everything fits or count or rows is
   * 0. Groups 1 and 3 and single columns use count − rows × columns; the others round count up to
   * whole columns first. Example: 11 items in 3 rows and 2 columns: 11 % 3 = 2, padding 1, result
   * 11 − 6 + 1 = 6.
   */
  protected int maxOffset(int group, int count, int columns, int rows)
  {
    int result = 0;
    int remainder = 0;
    if (count != 0 && rows != 0 && count > rows * columns) {
      if (group != 1 && group != 3 && columns != 1) {
        int padding = 0;
        if ((remainder = count % rows) != 0) {
          padding = rows - remainder;
        }
        result = count - rows * columns + padding;
      } else {
        result = count - rows * columns;
      }
    }
    return result;
  }

  public boolean showsLabels()
  {
    return true;
  }

  /**
   * Sets the low four flag bits to 6, the value layoutItem gives a new focus node, moves the node
   * to index 0 and points every node's centerItem at its item. The group end indexes are not
   * changed.
   */
  public void setFocusNode(NodeView node)
  {
    if (node != null) {
      node.flags = node.flags & ~0xf | 6;
      this.nodes.remove(node);
      this.nodes.insert(0, node);
      this.focusThought = node.getValue();
      for (int i = 0; i < this.nodes.size(); i++) {
        NodeView subnode;
        if ((subnode = this.nodes.get(i)) != null) {
          subnode.centerItem = node.getItem();
        }
      }
    }
  }

  public boolean handleKey(int keyCode, int modifiers, boolean pressed)
  {
    return false;
  }

  public boolean handleDrop(DisplayOptions options, Value id, ZoneRegistry zoneData, int depth)
  {
    return false;
  }

  /**
   * Replaces the list under its lock; with rebuild each node is copied into a new NodeView,
   * otherwise the same node objects are shared with the source list.
   */
  public void loadNodes(Marker nodes, boolean rebuild)
  {
    synchronized (this.nodes) {
      this.nodes.clear();
      int count = nodes.size();
      for (int i = 0; i < count; i++) {
        NodeView n = nodes.get(i);
        if (rebuild) {
          NodeView m = new NodeView();
          m.copyFrom(n);
          this.nodes.add(m);
        } else {
          this.nodes.add(n);
        }
      }
    }
  }

  /**
   * The document is kept in both document and graph.
   */
  public void setDocument(Document2 document)
  {
    this.document = document;
    this.graph = document;
  }

  /**
   * copyFrom calls this right after taking over the source view's state.
   */
  protected void resetFocus()
  {
    removeNode((Value) null);
  }

  public boolean isEmbedded()
  {
    return false;
  }

  /**
   * Size of the parent group, the span from jumpEnd to parentEnd.
   */
  public int nodeCountDelta()
  {
    return this.parentEnd - this.jumpEnd;
  }

  /**
   * Rebuilds the links from the document: each node's related ids of kinds 1, 2 and 3 that also
   * have a node become LinkPainters. An edge is skipped while visiting its endpoint B, since the
   * related id then equals endpoint A, so it is added only from A's side.
   */
  public synchronized void detachNodes(DisplayOptions options)
  {
    this.links.setSize(0);
    int count = this.nodes.size();
    int idx = 0;
    for (int i = 0; i < count; i++) {
      Value currentId;
      if ((currentId = this.nodes.valueAt(i)) != null) {
        Set related = this.document.getRelated(currentId, 1);
        related.addAll(this.document.getRelated(currentId, 2));
        related.addAll(this.document.getRelated(currentId, 3));
        Iterator e = related.iterator();
        while (e.hasNext()) {
          Value relatedId = (Value) e.next();
          Connection2 r;
          if ((r = this.document.findEdge(currentId, relatedId)) != null && !relatedId.equals(r.getEndpointA()) && this.nodes.contains(relatedId)) {
            byte linkType = r.typeFor(currentId);
            int fromDir = 0;
            int toDir = 0;
            // Link type decides the end directions: 1 gives 0 and 1, 2 gives 1 and 0, 3 gives 2 at
            // both ends, and any other type 0 and 0.
            switch (linkType) {
            case 1:
              fromDir = 0; toDir = 1; break;
            case 2:
              fromDir = 1; toDir = 0; break;
            case 3:
              fromDir = 2; toDir = 2; break;
            default:
              break;
            }
            LinkPainter link = new LinkPainter();
            // idx numbers the links in the order they are added, from 0.
            link.init(this.nodes.get(i), this.nodes.find(relatedId), r, linkType, 0, fromDir, toDir, idx, createStyle(link, options));
            addLink(link);
            idx++;
          }
        }
      }
    }
    this.links.setSize(idx);
  }

  /**
   * Wraps the single node in a Marker and sends it through notifyLayout when a history sink is
   * set.
   */
  public synchronized void notifyNode(DisplayOptions options, NodeView node)
  {
    if ((this.historySink != null) && (node != null))
    {
      Marker nodes = new Marker();
      nodes.add(node);
      notifyLayout(options, nodes);
    }
  }

  public void addNode(NodeView node)
  {
    this.nodes.add(node);
  }

  private void clearDragState() {
    this.dragLink = null;
    this.hoverNode = null;
    this.dropNode = null;
  }

  /**
   * Clears the selection, makes the item's value the focus and lays the item out in view rect 1
   * around its center point through renderLayout.
   */
  public synchronized void loadItem(DisplayOptions options, Item node, ZoneRegistry zoneData, int reason, boolean withImages)
  {
    this.selectedThought = null;
    if (node == null) {
      return;
    }
    this.focusThought = node.getValue();
    Rectangle baseArea = options.getRect(1);
    Point baseCenter = options.getCenterPoint(1);
    int toolbarHeight = options.getToolbarHeight();
    // The line height is 1.5 toolbar heights, so 20 gives 30, and the toolbar height itself is
    // passed as the item height.
    int gap = toolbarHeight + toolbarHeight / 2;
    // layoutMode is 1, or 0 with images, before layoutItem turns any value other than 16 into 0.
    int layoutMode = 1;
    if (withImages) {
      layoutMode = 0;
    }
    // getFocusThought looks the new focus value up in the node list as it stands before layout, so
    // it gives null while the item has no node yet.
    Value.register(createAttributes(getFocusThought(), options), this.document);
    renderLayout(options, node, baseCenter.x, baseCenter.y, baseArea.x, baseArea.y, baseArea.width, baseArea.height, gap, toolbarHeight, 0, layoutMode, zoneData, reason, withImages, 1);
  }

  public int getViewType()
  {
    return 0;
  }

  /**
   * Copies the given links into the list under its lock; the LinkPainter objects themselves are
   * shared.
   */
  protected void setLinks(Vector newLinks)
  {
    synchronized (this.links) {
      this.links.removeAllElements();
      Enumeration e = newLinks.elements();
      while (e.hasMoreElements()) {
        LinkPainter link = (LinkPainter) e.nextElement();
        this.links.addElement(link);
      }
    }
  }

  /**
   * Draws the node's base and overlay at p, then restores its center and draws its base again at
   * its real place; paintHovered does the same with the three-argument overlay.
   */
  private void paintDragged(Graphics g, DisplayOptions options, NodeView n, Point p)
  {
    double origX = n.centerX;
    double origY = n.centerY;
    n.centerX = p.x;
    n.centerY = p.y;
    n.drawBase(g, options);
    n.drawOverlay(g, options, this, true);
    n.centerX = origX;
    n.centerY = origY;
    n.drawBase(g, options);
  }

  public boolean isInteractive()
  {
    return true;
  }

  public boolean isScrollable()
  {
    return true;
  }

  public Vector getLayoutStates()
  {
    return this.layoutStates;
  }

  public boolean canDropAt(DisplayOptions options, ZoneRegistry zoneData, int x, int y)
  {
    return false;
  }

  public NodeView getFocusNode() {
    if (this.nodes.size() == 0) {
      return null;
    }
    return nodeFor(this.focusThought);
  }

  private void computeBounds() {
    NodeView node = this.nodes.get(0);
    this.minLeft = node.getLeft();
    this.maxRight = node.getRight();
    this.minTop = node.getTopY();
    this.maxBottom = node.getBottom();
    for (int i = 0; i < this.nodes.size(); i++) {
      node = this.nodes.get(i);
      this.maxRight = (this.maxRight < node.getRight() ? node.getRight() : this.maxRight);
      this.minLeft = (this.minLeft > node.getLeft() ? node.getLeft() : this.minLeft);
      this.maxBottom = (this.maxBottom < node.getBottom() ? node.getBottom() : this.maxBottom);
      this.minTop = (this.minTop > node.getTopY() ? node.getTopY() : this.minTop);
    }
  }

  public void rebuildNodes()
  {
    this.nodes.reindex();
  }

  public boolean isLinkable()
  {
    return true;
  }

  public boolean canDrawLink(LinkPainter link)
  {
    if (this.mode.getMode() == BoardController.MODE_NONE) {
      return false;
    }
    if (link.fromDir == 3) {
      return true;
    }
    NodeView end = null;
    if (link.fromDir == 2)
      end = link.toEnd;
    else if (link.fromDir == 1) {
      end = link.fromEnd;
    }
    if ((end != null) && (getFocusThought() != null)) {
      if ((end != null) && (getFocusThought().getParents().contains(end.getValue()))) {
        return false;
      }
      return true;
    }
    return false;
  }

  public synchronized void copyFrom(DisplayOptions options, MapView original, int duration, boolean slide)
  {
    if (original.nodes.size() != 0) {
      copyStateFrom(original, false, null, true);
      resetFocus();
      this.parentView = original;
      original.parentView = null;
      this.animationLength = (duration + 1);
      this.inTransition = slide;
      this.animationStep = 1;
      this.originY = original.nodes.get(0).depth_;
      this.baseY = original.nodes.get(0).spinBase;
      double[] occupied = new double[8];
      int count = this.nodes.size();
      for (int i = 0; i < count; i++) {
        NodeView node = this.nodes.get(i);
        if ((node.centerX == 0.0D) && (node.centerY == 0.0D)) {
          Point centerp = options.getCenterPoint(1);
          node.centerX = centerp.x;
          node.centerY = centerp.y;
        }
        NodeView origNode = original.nodeFor(node.getValue());
        if ((origNode == null) || (origNode.getItem() == null)) {
          boolean linkFound = false;
          int linkCount = original.nodes.size();
          for (int j = 0; j < linkCount; j++) {
            NodeView parentNode;
            Item parentItem;
            byte parentLinkType;
            if ((parentNode = original.nodes.get(j)) == null || (parentItem = parentNode.getItem()) == null || (parentLinkType = parentItem.linkTypeTo(node.getValue())) == 0) {
              continue;
            }
            int side = 0;
            switch (parentLinkType) {
            case 1:
              side = 0; break;
            case 2:
              side = 1; break;
            case 3:
              side = 2; break;
            default:
              break;
            }
            parentNode.assignSlot(occupied, side);
            linkFound = true;
            break;
          }
          if (!linkFound)
          {
            if (this.selectedThought != null) {
              origNode = original.nodeFor(this.selectedThought);
            } else {
              origNode = original.nodeFor(this.nodes.get(0).getValue());
            }
            if (origNode != null) {
              origNode.assignSlot(occupied, -1);
            } else {
              node.assignSlot(occupied, -1);
            }
          }
          node.place(options, occupied, duration, 128, 0);
        } else {
          node.setItem(origNode.getItem());
          node.setAttributes(origNode.getAttributes());
          node.layoutOrder = origNode.layoutOrder;
          node.level = origNode.level;
          node.refreshNode();
          origNode.assignSlot(occupied, -1);
          node.place(options, occupied, duration, 32, origNode.flags & 0xF);
        }
      }
      count = original.nodes.size();
      for (int i = 0; i < count; i++) {
        NodeView origNode = original.nodes.get(i);
        NodeView node;
        if ((node = nodeFor(origNode.getValue())) == null) {
          NodeView nodeNew = new NodeView();
          nodeNew.copyFrom(origNode);
          addNode(nodeNew);
          boolean linkFound = false;
          int linkCount = this.nodes.size();
          for (int j = 0; j < linkCount; j++) {
            NodeView parentNode;
            Item parentItem;
            byte parentLinkType;
            if ((parentNode = this.nodes.get(j)) == null || (parentItem = parentNode.getItem()) == null || (parentLinkType = parentItem.linkTypeTo(origNode.getValue())) == 0) {
              continue;
            }
            int side = 0;
            switch (parentLinkType) {
            case 1:
              side = 0; break;
            case 2:
              side = 1; break;
            case 3:
              side = 2; break;
            default:
              break;
            }
            parentNode.assignSlot(occupied, side);
            linkFound = true;
            break;
          }
          if (!linkFound)
          {
            if (this.selectedThought != null) {
              node = nodeFor(this.selectedThought);
            } else {
              node = nodeFor(original.nodes.get(0).getValue());
            }
            if (node != null) {
              node.assignSlot(occupied, -1);
            } else {
              this.nodes.get(0).assignSlot(occupied, -1);
            }
          }
          nodeNew.place(options, occupied, duration, 64, 0);
        }
      }
      return;
    }
    copyStateFrom(original, false, null, false);
  }

  public int nodeCount()
  {
    return this.nodes.size();
  }

  protected int getMaxDepth()
  {
    int maxDepth = 0;
    int count = this.nodes.size();
    for (int i = 0; i < count; i++) {
      int depth;
      if ((depth = this.nodes.get(i).level) > maxDepth) {
        maxDepth = depth;
      }
    }
    return maxDepth;
  }

  public boolean isFocusable(Value entity)
  {
    return false;
  }

  public NodeView nodeAtIndex(int index)
  {
    return this.nodes.get(index);
  }

  public void refreshNodes(Marker nodes, DisplayOptions options)
  {
    if (nodes == null) {
      nodes = this.nodes;
    }
    for (int i = 0; i < nodes.size(); i++) {
      NodeView node;
      String label;
      if ((node = nodes.get(i)) != null && node.getItem() != null && node.getAttributes() != null && (label = node.getAttributes().getTooltip()) != null) {
        this.messagePacket.setType((short) 205);
        this.messagePacket.add(node.getAttributes().getImage());
        this.messagePacket.addString(label);
        if (this.changeSink != null) {
          this.changeSink.handle_(this.messagePacket);
          node.getAttributes().setTooltip(this.messagePacket.getPayload());
        }
      }
    }
  }

  public void drawLinks(Graphics g, DisplayOptions options)
  {
    Enumeration e = this.pendingLinks.elements();
    while (e.hasMoreElements()) {
      LinkPainter link;
      if ((link = (LinkPainter) e.nextElement()) != null) {
        link.paint(g.getClipBounds(), options, this);
      }
    }
  }

  public LinkPainter linkAt(DisplayOptions options, int pointX, int pointY)
  {
    Enumeration e = this.links.elements();
    while (e.hasMoreElements()) {
      LinkPainter link;
      if ((link = (LinkPainter) e.nextElement()) != null && link.hitTest(options, pointX, pointY) != null) {
        beginDrag(options, pointX, pointY, link);
        return link;
      }
    }
    clearDragState();
    return null;
  }

  public boolean hasTransientNode()
  {
    return this.animating;
  }

  public boolean isFiltered()
  {
    return false;
  }

  private void paintHovered(Graphics g, DisplayOptions options, NodeView n, Point p)
  {
    double origX = n.centerX;
    double origY = n.centerY;
    n.centerX = p.x;
    n.centerY = p.y;
    n.drawBase(g, options);
    n.drawOverlay(g, options, this);
    n.centerX = origX;
    n.centerY = origY;
    n.drawBase(g, options);
  }

  /**
   * Places a page of ids as a grid of new nodes in area, filling column by column, and returns the
   * next node index. Ids that already have a node are skipped, and offset counts into the
   * remaining ones.
   */
  protected int layoutGroup(DisplayOptions options, Vector ids, int layoutMode, Rectangle area, int zoneColumns, int nodeIndex, int lineHeight, int flags, int itemHeight, boolean alignTop, boolean centerOnY, int centerY, int offset, int count, int columns, int rows)
  {
    // Mode 16 passes a scale of 2 to each new node.
    int scale = 1;
    if (layoutMode == 16) {
      scale = 2;
    }
    // An empty list or a zero count clears the area rectangle and adds no nodes.
    if (ids.size() == 0) {
      area.setBounds(0, 0, 0, 0);
      return nodeIndex;
    }
    if (count == 0) {
      area.setBounds(0, 0, 0, 0);
      return nodeIndex;
    }
    int columnWidth = area.width / columns;
    int firstIndex = nodeIndex;
    boolean done = false;
    while (!done) {
      int x = 0;
      int y = 0;
      // With fewer items than columns the row is narrowed to count columns and centered. Example:
      // width 400 in 4 columns of 100 with 2 items: x = area.x + 200 − 50 = area.x + 150, then
      // area.x + 250.
      if (count < columns) {
        x = area.x + area.width / 2 - (count - 1) * columnWidth / 2;
        columns = count;
      } else {
        // Otherwise the first column is centered half a column width in from the left edge.
        x = area.x + area.width / 2 - area.width / 2 + columnWidth / 2;
      }
      int top;
      if (alignTop) {
        top = area.y + lineHeight / 2;
      } else {
        top = area.y + lineHeight / 2 + area.height - rows * lineHeight;
      }
      // Centering on centerY applies only when the lower half of the block still fits above the
      // area's bottom.
      if (centerOnY) {
        int span = rows * lineHeight;
        if (centerY + span / 2 <= area.y + area.height) {
          top = centerY - span / 2 + lineHeight / 2;
        }
      }
      y = top;
      Collections.sort(ids);
      Vector shown = new Vector<>(ids.size());
      for (int i = 0; i < ids.size(); i++) {
        Value id = (Value) ids.elementAt(i);
        if (!hasSlot(id)) {
          shown.add(id);
        }
      }
      int shownCount = shown.size();
      int placed = 0;
      // Stops when the grid is full or the ids run out; an id the document has no item for uses no
      // cell. After every rows-th node placed, the next column starts back at top.
      for (int i = offset; placed < rows * columns && i < shownCount; i++) {
        Value id = (Value) shown.elementAt(i);
        Item item;
        if ((item = this.document.getItem(id)) != null) {
          NodeView node = new NodeView();
          node.setup(options, item, x, y, flags, itemHeight, columnWidth, scale, this, createAttributes(item, options));
          addNode(node);
          y += lineHeight;
          if ((placed + 1) % rows == 0) {
            x += columnWidth;
            y = top;
          }
          nodeIndex++;
          placed++;
        }
      }
      done = true;
      // the group ran above its area: redo it aligned to the top
      if (firstIndex != nodeIndex && options.isOptionOn(13) && centerOnY && (int) this.nodes.get(firstIndex).getY() < area.y + lineHeight / 2) {
        this.nodes.truncate(firstIndex);
        done = false;
        centerOnY = false;
        alignTop = true;
        nodeIndex = firstIndex;
      }
    }
    return nodeIndex;
  }

  public PacketHandler getHistorySink()
  {
    return this.historySink;
  }

  public BoardController getController()
  {
    return this.mode;
  }

  /**
   * Cuts the group areas from the zones: the header, a line with option 10, and the zone inset
   * trim every area, while the footer, a third of a line with option 15, trims only the bottoms of
   * innerArea and leftArea.
   */
  protected void layoutAreas(int centerX, int centerY, int areaX, int areaY, int areaW, int areaH, int lineHeight, DisplayOptions options)
  {
    int footer = 0;
    if (options.isOptionOn(15)) {
      footer = lineHeight / 3;
    }
    int header = 0;
    if (options.isOptionOn(10)) {
      header = lineHeight;
    }
    int inset = options.getZoneInset();
    this.topArea.setBounds(this.childArea.x, this.childArea.y, this.childArea.width, this.childArea.height - inset - header);
    this.bottomArea.setBounds(this.centerArea.x, this.centerArea.y + header + inset, this.centerArea.width, this.centerArea.height - inset - header);
    this.innerArea.setBounds(this.centerRect.x + inset, this.centerRect.y + header, this.centerRect.width - inset, this.centerRect.height - header - footer);
    this.leftArea.setBounds(this.rightArea.x + inset, this.rightArea.y + header, this.rightArea.width - inset, this.rightArea.height - header - footer);
  }

  protected int columnsFor(DisplayOptions options, Rectangle area, int maxColumns, int lineHeight, int count)
  {
    if (count == 0) {
      return 0;
    }
    int rowsFit = area.height / lineHeight;
    if (rowsFit < 1) {
      rowsFit = 1;
    }
    int columns = (count + rowsFit - 1) / rowsFit;
    if (!options.isOptionOn(3) && columns % 2 != 0 || columns == 1) {
      columns++;
    }
    if (columns > maxColumns) {
      columns = maxColumns;
    }
    return columns;
  }

  public boolean showsSiblings(int layoutMode)
  {
    return true;
  }

  public synchronized void paint(Graphics g, DisplayOptions options, boolean back)
  {
    ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
    if (!back)
    {
      int count = this.nodes.size();
      for (int i = 0; i < count; i++) {
        NodeView node = this.nodes.get(i);
        node.view = this;
        node.drawBase(g, options);
      }
    }
    if (!options.isCompactMode())
    {
      if (!back) {
        paintBaseLinks(g, options);
      }
      paintForeground(g, options, back);
      if (!back) {
        drawLinks(g, options);
      }
    }
    else if (!back) {
      // The compact focus node is given the distances from its area's right edge, plus 2, to the
      // right of view rect 0 and from its top to that rect's top.
      NodeView node = getFocusNode();
      Rectangle f = node.getArea();
      Rectangle view = options.getRect(0);
      int offsetX = view.x + view.width - (f.x + f.width + 2);
      int offsetY = view.y - f.y;
      node.moveTo(offsetX, offsetY, 0.0D);
      node.drawBase(g, options);
      node.paint(g, options, this);
      // A transient compact focus node skips its overlay, and the flag carries over to
      // hasTransientNode.
      this.animating = node.isTransient();
      if (!this.animating) {
        node.drawOverlay(g, options, this);
      }
      node.drawDecor(g, options);
    }
    // During a drag the back pass paints the drag overlay when there is one, otherwise the dragged
    // item.
    if ((back) && (options.dragActive))
    {
      if (options.dragOverlay != null) {
        options.dragOverlay.paint(g, options);
      }
      else if (options.dragItem != null)
      {
        options.dragItem.paint(g, options);
      }
    }
  }

  public void setNodes(Vector nodes) {
    this.nodes.setAll(nodes);
  }

  public Vector getGroups()
  {
    return null;
  }

  /**
   * Tests whether the id's node index lies in the group's half-open range; group 0 starts at 1 to
   * pass over the focus node, and an unknown group gives false. Example: childEnd 5 and jumpEnd 8
   * put index 6 in group 1.
   */
  public boolean isInGroup(int group, Value id)
  {
    boolean result = false;
    int start = -1;
    int end = -1;
    switch (group) {
    case 0:
      start = 1;
      end = this.childEnd;
      break;
    case 1:
      start = this.childEnd;
      end = this.jumpEnd;
      break;
    case 2:
      start = this.jumpEnd;
      end = this.parentEnd;
      break;
    case 3:
      start = this.parentEnd;
      end = this.siblingEnd;
      break;
    default:
      break;
    }
    if (start != -1 && end != -1) {
      int index;
      if ((index = this.nodes.indexOf(id)) >= start && index < end) {
        return true;
      }
      return false;
    }
    return result;
  }

  /**
   * Moves the id's node and every node with flag 0x10 to the point, then repeats in the parent
   * view only when that view has no parent of its own, so a move goes at most one level up.
   */
  public void moveNode(Value id, int x, int y)
  {
    NodeView node;
    if ((node = this.nodes.find(id)) == null) {
      return;
    }
    node.moveTo(x, y, 0.0D);
    int count = this.nodes.size();
    for (int i = 0; i < count; i++) {
      if (((node = this.nodes.get(i)).flags & 0x10) != 0) {
        node.moveTo(x, y, 0.0D);
      }
    }
    if (this.parentView != null) {
      if (this.parentView.parentView != null) {
        return;
      }
      this.parentView.moveNode(id, x, y);
    }
  }

  /**
   * Returns the getRect index of the first zone, in that order, that contains the point, so
   * overlapping zones resolve to the lower index; 7 means none does.
   */
  public int hitTestRegion(int x, int y)
  {
    int area = -1;
    if (this.childArea.contains(x, y))
      area = 0;
    else if (this.centerRect.contains(x, y))
      area = 1;
    else if (this.centerArea.contains(x, y))
      area = 2;
    else if (this.rightArea.contains(x, y))
      area = 3;
    else if (this.extraRect4.contains(x, y))
      area = 4;
    else if (this.extraRect1.contains(x, y))
      area = 5;
    else if (this.extraRect2.contains(x, y))
      area = 6;
    else {
      area = 7;
    }
    return area;
  }

  public boolean isSelectable()
  {
    return false;
  }

  public Marker getNodes()
  {
    return this.nodes;
  }

  /**
   * Removes the first link joining the two nodes in either direction, with each end matching its
   * node by equals and by slot as well.
   */
  public void removeLinkBetween(NodeView n1, NodeView n2) {
    Enumeration e = this.links.elements();
    int i = 0;
    while (e.hasMoreElements()) {
      LinkPainter link = (LinkPainter) e.nextElement();
      if (((link.getFromEnd().equals(n1)) && (link.getFromEnd().getSlot() == n1.getSlot()) && (link.getToEnd().equals(n2)) && (link.getToEnd().getSlot() == n2.getSlot())) || ((link.getFromEnd().equals(n2)) && (link.getFromEnd().getSlot() == n2.getSlot()) && (link.getToEnd().equals(n1)) && (link.getToEnd().getSlot() == n1.getSlot())))
      {
        this.links.removeElementAt(i);
        return;
      }
      i++;
    }
  }

  /**
   * Splits the area around centerY: the gap is rowHeight × spacingFactor, centerArea is the middle
   * half above centerY − gap and childArea starts at centerY + gap, both at least one row high.
   * Example: area y 0, height 600, centerY 300, row 20, factor 3 gives a gap of 60 and bands 240
   * high.
   */
  protected void layoutZones(Item item, int centerX, int centerY, int areaX, int areaY, int areaW, int areaH, int rowHeight, DisplayOptions options, boolean noChildren, boolean hideSiblings)
  {
    double factor = this.spacingFactor;
    int gap = (int) (rowHeight * factor);
    int topHeight = 0;
    int bottomHeight = 0;
    if ((topHeight = centerY - gap - areaY) < rowHeight) {
      topHeight = rowHeight;
    }
    int halfWidth = areaW / 2;
    this.centerArea.setBounds(areaX + areaW / 4, areaY, halfWidth, topHeight);
    if ((bottomHeight = areaH - (centerY + gap - areaY)) < rowHeight) {
      bottomHeight = rowHeight;
    }
    // With option 13 and no children the bottom band is only the middle half and the side columns
    // run the full height; otherwise the bottom band spans the width and the sides stop where it
    // begins.
    if ((options.isOptionOn(13)) && (noChildren))
    {
      this.childArea.setBounds(areaX + areaW / 4, centerY + gap, areaW / 2, bottomHeight);
      this.rightArea.setBounds(areaX + areaW / 4 + halfWidth, areaY, areaW - areaW / 4 - halfWidth, areaH);
      this.centerRect.setBounds(areaX, areaY, areaW / 4, areaH);
    }
    else
    {
      this.childArea.setBounds(areaX, centerY + gap, areaW, bottomHeight);
      int leftAdjust = this.childArea.y - areaY;
      int rightAdjust = this.childArea.y - areaY;
      this.centerRect.setBounds(areaX, areaY, areaW / 4, leftAdjust);
      this.rightArea.setBounds(areaX + areaW / 4 + halfWidth, areaY, areaW - areaW / 4 - halfWidth, rightAdjust);
    }
    int centerLeftX = this.centerArea.x;
    int centerLeftY = areaY + this.centerArea.height;
    int centerLeftW = areaW / 2;
    int centerLeftH = this.childArea.y - (this.centerArea.y + this.centerArea.height);
    // extraRect4, the gap between the two bands where the focus node sits, is updated only when
    // the item is the document's active one.
    if (item.getId().equals(this.document.getActiveId())) {
      this.extraRect4.setBounds(centerLeftX, centerLeftY, centerLeftW, centerLeftH);
    }
    // extraRect1 and extraRect2 copy view rects 2 and 3 from the options.
    this.extraRect1.setBounds(options.getRect(2).x, options.getRect(2).y, options.getRect(2).width, options.getRect(2).height);
    this.extraRect2.setBounds(options.getRect(3).x, options.getRect(3).y, options.getRect(3).width, options.getRect(3).height);
  }

  /**
   * For children, flags 1 | layoutMode, every id counts; for other groups ids that already have a
   * node are left out. Example: 5 jumps with 2 already on the map gives 3.
   */
  protected int countVisible(Vector ids, int flags, int layoutMode)
  {
    int hidden = 0;
    if (flags != (1 | layoutMode)) {
      Enumeration e = ids.elements();
      while (e.hasMoreElements()) {
        Value id = (Value) e.nextElement();
        if (hasSlot(id)) {
          hidden++;
        }
      }
    }
    return ids.size() - hidden;
  }

  /**
   * Same match as linkBetween, ends by equals and by slot in either direction, but returns only
   * whether a link was found.
   */
  public boolean hasNode(NodeView from, NodeView to)
  {
    Enumeration e = this.links.elements();
    while (e.hasMoreElements()) {
      LinkPainter link = (LinkPainter) e.nextElement();
      if (((link.getFromEnd().equals(from)) && (link.getFromEnd().getSlot() == from.getSlot()) && (link.getToEnd().equals(to)) && (link.getToEnd().getSlot() == to.getSlot())) || ((link.getFromEnd().equals(to)) && (link.getFromEnd().getSlot() == to.getSlot()) && (link.getToEnd().equals(from)) && (link.getToEnd().getSlot() == from.getSlot())))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Paints every link, bracketed by LinkPainter's prepareRendering and drawAll calls on the same
   * Graphics2D.
   */
  public void paintLinks(Graphics g, DisplayOptions options)
  {
    LinkPainter.prepareRendering((Graphics2D) g, options);
    Enumeration e = this.links.elements();
    while (e.hasMoreElements()) {
      LinkPainter link;
      if ((link = (LinkPainter) e.nextElement()) != null) {
        link.paint(g.getClipBounds(), options, this);
      }
    }
    LinkPainter.drawAll((Graphics2D) g, options);
  }

  protected int rowsFor(Rectangle area, int lineHeight, int count, int columns)
  {
    if (count != 0 && columns != 0) {
      int rows = area.height / lineHeight;
      if (rows < 1) {
        rows = 1;
      }
      int needed;
      if ((needed = 1 + (count - 1) / columns) < rows) {
        rows = needed;
      }
      return rows;
    }
    return 0;
  }

  public Vector<Item> getVisibleThoughts()
  {
    return (Vector<Item>) (Vector) this.visibleThoughts;
  }

  /**
   * Limits a shift so the shifted node bounds still reach into view rect 1: dx lies between area.x
   * − maxRight and the area's right edge − minLeft, and dy alike.
   */
  protected Point clampOffset(DisplayOptions options, int dx, int dy)
  {
    Rectangle area = options.getRect(1);
    computeBounds();
    int minX = area.x - this.maxRight;
    int maxX = area.x + area.width - this.minLeft;
    int minY = area.y - this.maxBottom;
    int maxY = area.y + area.height - this.minTop;
    dx = dx > maxX ? maxX : dx;
    dx = dx < minX ? minX : dx;
    dy = dy > maxY ? maxY : dy;
    dy = dy < minY ? minY : dy;
    return new Point(dx, dy);
  }

  public NodeView nodeFor(Value entity)
  {
    return this.nodes.find(entity);
  }

  /**
   * Paints levels deepest first, so lower levels end on top. Per level: bodies, then overlays,
   * then decor in the front pass, for nodes on the requested layer. The dragged node and the ends
   * of a pending link go into paintQueue and are drawn after the others in each front-pass level.
   */
  public void paintForeground(Graphics g, DisplayOptions options, boolean back)
  {
    Marker paintQueue = new Marker();
    // Both flags are reset on each call and set from every node in the first pass, whatever its
    // layer.
    this.backLayerPresent = false;
    this.animating = false;
    int depth = getMaxDepth();
    while (depth >= 0) {
      int count = this.nodes.size();
      for (int idx = 0; idx < count; idx++) {
        NodeView node = this.nodes.get(idx);
        if (node.level == depth) {
          boolean commit = true;
          // The first pass queues the dragged node without checking for a duplicate; the later
          // passes check first.
          if ((options.dragItem != null) && (node.equals(options.dragItem))) {
            paintQueue.add(node);
            commit = false;
          }
          if (node.isBackLayer() != back) {
            commit = false;
          }
          if (commit)
          {
            // The ends of the link hit in linkAt are drawn at their clamped points instead of
            // their own centers.
            if (node.equals(this.hoverNode)) {
              paintDragged(g, options, node, this.fromPoint);
            } else if (node.equals(this.dropNode)) {
              paintDragged(g, options, node, this.toPoint);
            } else {
              node.paint(g, options, this);
            }
          }
          this.backLayerPresent |= node.isBackLayer();
          this.animating |= node.isTransient();
        }
      }
      for (int idx = 0; idx < count; idx++) {
        NodeView node = this.nodes.get(idx);
        if ((node.isBackLayer() == back) && (node.level == depth)) {
          boolean commit = true;
          if ((options.dragItem != null) && (node.equals(options.dragItem))) {
            if (!paintQueue.contains(node.getValue())) {
              paintQueue.add(node);
            }
            commit = false;
          }
          if (commit) {
            if (node.equals(this.hoverNode)) {
              paintHovered(g, options, node, this.fromPoint);
            } else if (node.equals(this.dropNode)) {
              paintHovered(g, options, node, this.toPoint);
            } else {
              node.drawOverlay(g, options, this);
            }
          }
        }
      }
      if (!back)
      {
        for (int idx = 0; idx < count; idx++) {
          NodeView node = this.nodes.get(idx);
          if (node.level == depth) {
            boolean commit = true;
            if ((options.dragItem != null) && (node.equals(options.dragItem))) {
              if (!paintQueue.contains(node.getValue())) {
                paintQueue.add(node);
              }
              commit = false;
            }
            if (commit) {
              node.drawDecor(g, options);
            }
          }
        }
        if (options.pendingScheme != null) {
          NodeView one = options.pendingScheme.getFromEnd();
          if (!paintQueue.contains(one.getValue())) {
            paintQueue.add(one);
          }
          one = options.pendingScheme.getToEnd();
          if (!paintQueue.contains(one.getValue())) {
            paintQueue.add(one);
          }
        }
        for (int idx = 0; idx < paintQueue.size(); idx++) {
          NodeView node = paintQueue.get(idx);
          if (node != null) {
            node.paint(g, options, this);
            if ((!this.animating) && (options.pendingScheme == null))
            {
              node.drawOverlay(g, options, this);
            }
            node.drawDecor(g, options);
          }
        }
      }
      depth--;
    }
  }

  /**
   * Column caps per group: children options.getSize(2), jumps 1, parents 2, siblings 1, any other
   * 0.
   */
  public int maxColumns(int group, DisplayOptions options)
  {
    switch (group) {
    case 0:
      return options.getSize(2);
    case 1:
      return 1;
    case 2:
      return 2;
    case 3:
      return 1;
    default:
      return 0;
    }
  }

  // Links whose style is on a raised layer are kept back and painted after the nodes.
  public void paintBaseLinks(Graphics g, DisplayOptions options)
  {
    LinkPainter.prepareRendering((Graphics2D) g, options);
    // The raised set is refilled on each front pass, so drawLinks paints the links gathered by the
    // latest call.
    this.pendingLinks.setSize(0);
    Enumeration e = this.links.elements();
    while (e.hasMoreElements()) {
      LinkPainter link;
      if ((link = (LinkPainter) e.nextElement()) != null) {
        if (link.getStyle().getLayer() == 0) {
          link.paint(g.getClipBounds(), options, this);
        } else {
          this.pendingLinks.addElement(link);
        }
      }
    }
    LinkPainter.drawAll((Graphics2D) g, options);
  }

  /**
   * Returns the offset, element 1, stored for the slot in a list shaped like layoutStates, or 0
   * when the list is null or has no such slot.
   */
  protected int lookupEntry(int slot, Vector slots) {
    if (slots != null) {
      Enumeration e = slots.elements();
      while (e.hasMoreElements()) {
        Vector slotState = (Vector) e.nextElement();
        if (slot == ((Integer) slotState.elementAt(0)).intValue()) {
          return (Integer) slotState.elementAt(1);
        }
      }
      return 0;
    }
    return 0;
  }

  public boolean isPinned()
  {
    return false;
  }

  public double getScale()
  {
    return 0.65D;
  }

  /**
   * Manhattan distance, used by the stop test in midpointInside.
   */
  private int distance(Point p1, Point p2)
  {
    return Math.abs(p1.x - p2.x) + Math.abs(p1.y - p2.y);
  }

  public void setBackground(Image background)
  {
    this.background = background;
  }

  public boolean isZoomable()
  {
    return true;
  }

  /**
   * When the options name an attributes class it is created by reflection and set up; a failure
   * prints the stack trace and returns null. With no class name the default ItemAttributes is
   * built.
   */
  public ItemAttributes createAttributes(Item node, DisplayOptions options)
  {
    ItemAttributes attributes = null;
    String className = options.getAttributesClassName();
    if ((className != null) && (className.length() > 0)) {
      try {
        attributes = (ItemAttributes) Class.forName(className).newInstance();
      } catch (Exception e) {
        e.printStackTrace();
        return null;
      }
      attributes.setNode(node);
      attributes.setStyleProvider(options);
      attributes.refreshAttributes();
    }
    if (attributes == null) {
      attributes = new ItemAttributes(node, options);
    }
    return attributes;
  }

  public boolean removeNode(Value name)
  {
    return this.nodes.remove(name);
  }

  public void setMessageSink(PacketHandler messageSink)
  {
    this.messageSink = messageSink;
  }

  public void addLink(LinkPainter link) { this.links.addElement(link); }

  public Item getFocusThought()
  {
    NodeView node;
    if ((node = getFocusNode()) != null) {
      return node.getItem();
    }
    return null;
  }

  // Bisects towards the edge of the area; the result is relative to the end point.
  private Point midpointInside(Point start, Point end, Rectangle r)
  {
    Point ps = new Point(start);
    Point pe = new Point(end);
    Point mid = new Point((ps.x + pe.x) / 2, (ps.y + pe.y) / 2);
    int iterCount = 0;
    // Loops until mid is inside r and within 2 of ps: an inside mid moves ps out to it, an outside
    // one pulls pe back. The cap of about 100 rounds ends the loop when no inside point nears the
    // start.
    while ((!r.contains(mid)) || (distance(mid, ps) >= 2))
    {
      if (r.contains(mid)) {
        ps.setLocation(mid);
      } else {
        pe.setLocation(mid);
      }
      mid.setLocation((ps.x + pe.x) / 2, (ps.y + pe.y) / 2);
      if (iterCount++ > 100) {
        break;
      }
    }
    // Subtracting end makes the result an offset that beginDrag adds to the node's center.
    mid.x -= end.x;
    mid.y -= end.y;
    return mid;
  }

  private void paintDebug(Graphics g) {
    g.setColor(Color.gray);
    g.fillRect(this.childArea.x, this.childArea.y, this.childArea.width, this.childArea.height);
    g.setColor(Color.cyan);
    g.fillRect(this.centerRect.x, this.centerRect.y, this.centerRect.width, this.centerRect.height);
    g.setColor(Color.magenta);
    g.fillRect(this.centerArea.x, this.centerArea.y, this.centerArea.width, this.centerArea.height);
    g.setColor(Color.yellow);
    g.fillRect(this.rightArea.x, this.rightArea.y, this.rightArea.width, this.rightArea.height);
    g.setColor(Color.green);
    g.fillRect(this.extraRect4.x, this.extraRect4.y, this.extraRect4.width, this.extraRect4.height);
  }

  /**
   * For each end of the hit link: an end fully inside view rect 1 is left null; otherwise a point
   * near the edge is found along the line from the hit point toward the end's offset point and
   * clamped so the node's box stays inside the area.
   */
  private void beginDrag(DisplayOptions options, int pointX, int pointY, LinkPainter link)
  {
    this.dragPoint.setLocation(pointX, pointY);
    this.dragLink = link;
    Rectangle area = options.getRect(1);
    this.hoverNode = this.dragLink.getFromEnd();
    if (area.contains(this.hoverNode.getArea()))
    {
      this.hoverNode = null;
    } else {
      Point mid = midpointInside(this.dragPoint, this.hoverNode.getOffsetFor(this.dragLink.getFromDir()), area);
      this.fromPoint.setLocation(this.hoverNode.centerX + mid.x, this.hoverNode.centerY + mid.y);
      clampPoint(this.fromPoint, this.hoverNode.getArea().width, this.hoverNode.getArea().height, area);
    }
    this.dropNode = this.dragLink.getToEnd();
    if (area.contains(this.dropNode.getArea()))
    {
      this.dropNode = null;
    } else {
      Point mid = midpointInside(this.dragPoint, this.dropNode.getOffsetFor(this.dragLink.getToDir()), area);
      this.toPoint.setLocation(this.dropNode.centerX + mid.x, this.dropNode.centerY + mid.y);
      clampPoint(this.toPoint, this.dropNode.getArea().width, this.dropNode.getArea().height, area);
    }
  }

  /**
   * True when any id has no node yet; hasLinkedNode applies it to the node item's children,
   * parents and jumps.
   */
  private boolean hasUnslottedFrom(Vector relatedIds) {
    Iterator e = relatedIds.iterator();
    while (e.hasNext()) {
      Value relatedId = (Value) e.next();
      if (!hasSlot(relatedId)) {
        return true;
      }
    }
    return false;
  }

  public Vector getLinks() {
    return this.links;
  }

  public boolean isOverview()
  {
    return false;
  }

  public boolean isAnimated() {
    return this.backLayerPresent;
  }

  /**
   * Assigns the other view's zone rectangles by reference, so a later setBounds on either view
   * moves both. With keepNodes false it also takes the nodes, copied when rebuild is set, and then
   * either rebuilds links from the document or takes the other view's links.
   */
  public void copyStateFrom(MapView other, boolean rebuild, DisplayOptions options, boolean keepNodes)
  {
    if (other != null) {
      this.childArea = other.childArea;
      this.centerRect = other.centerRect;
      this.centerArea = other.centerArea;
      this.rightArea = other.rightArea;
      this.extraRect4 = other.extraRect4;
      this.extraRect1 = other.extraRect1;
      this.extraRect2 = other.extraRect2;
      this.topArea = other.topArea;
      this.innerArea = other.innerArea;
      this.bottomArea = other.bottomArea;
      this.leftArea = other.leftArea;
      this.childEnd = other.childEnd;
      this.jumpEnd = other.jumpEnd;
      this.parentEnd = other.parentEnd;
      this.siblingEnd = other.siblingEnd;
      this.parentView = other.parentView;
      this.focusThought = other.focusThought;
      this.selectedThought = other.selectedThought;
      this.animationLength = other.animationLength;
      this.animationStep = other.animationStep;
      this.originY = other.originY;
      this.baseY = other.baseY;
      this.inTransition = other.inTransition;
      this.mode = other.mode;
      if (!keepNodes) {
        loadNodes(other.nodes, rebuild);
        if (rebuild) {
          detachNodes(options);
        } else {
          setLinks(other.links);
        }
      }
      // The visible items are copied element by element, so the two vectors stay separate.
      setVisibleThoughts(other.visibleThoughts);
    }
  }

  public Rectangle getRect(int i)
  {
    switch (i)
    {
    case 0:
      return this.childArea;
    case 1:
      return this.centerRect;
    case 2:
      return this.centerArea;
    case 3:
      return this.rightArea;
    case 4:
      return this.extraRect4;
    case 5:
      return this.extraRect1;
    case 6:
      return this.extraRect2;
    default:
      return null;
    }
  }

  public LinkPainter linkBetween(NodeView n1, NodeView n2)
  {
    Enumeration e = this.links.elements();
    while (e.hasMoreElements()) {
      LinkPainter link = (LinkPainter) e.nextElement();
      if (((link.getFromEnd().equals(n1)) && (link.getFromEnd().getSlot() == n1.getSlot()) && (link.getToEnd().equals(n2)) && (link.getToEnd().getSlot() == n2.getSlot())) || ((link.getFromEnd().equals(n2)) && (link.getFromEnd().getSlot() == n2.getSlot()) && (link.getToEnd().equals(n1)) && (link.getToEnd().getSlot() == n1.getSlot())))
      {
        return link;
      }
    }
    return null;
  }

  /**
   * Returns null for an index at or past the end of the list.
   */
  public LinkPainter getLink(int index)
  {
    LinkPainter link = null;
    if (index < this.links.size()) {
      link = (LinkPainter) this.links.elementAt(index);
    }
    return link;
  }

  public boolean hasLinkedNode(Value id)
  {
    NodeView node;
    Item item;
    if ((node = nodeFor(id)) != null && (item = node.getItem()) != null) {
      if (hasUnslottedFrom(item.getChildren())) {
        return true;
      }
      if (hasUnslottedFrom(item.getParents())) {
        return true;
      }
      if (hasUnslottedFrom(item.getJumps())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Announces imported nodes: type 201 to the history sink, then type 354 to it through
   * notifyLayout, then type 201 to the message sink. With a change sink, option 17 also syncs
   * labels and option 18 tooltips; every send reuses messagePacket.
   */
  public void applyNodes(Marker imported, DisplayOptions options)
  {
    if (this.historySink != null) {
      this.messagePacket.setType((short) 201);
      this.messagePacket.add(imported);
      this.messagePacket.add(options);
      this.messagePacket.add(this);
      this.messagePacket.setOwner(this);
      this.historySink.handle_(this.messagePacket);
    }
    notifyLayout(options, imported);
    if (this.messageSink != null) {
      this.messagePacket.setType((short) 201);
      this.messagePacket.add(imported);
      this.messagePacket.add(options);
      this.messagePacket.add(this);
      this.messageSink.handle_(this.messagePacket);
    }
    if (this.changeSink != null) {
      if (options.isOptionOn(17)) {
        syncNodeNames(imported, options);
      }
      if (options.isOptionOn(18)) {
        refreshNodes(imported, options);
      }
    }
  }

  /**
   * Removes one entry per group and appends fresh ones, so the vector ends with groups 0 to 3 in
   * order.
   */
  protected void storeLayoutStates()
  {
    removeSlotState(0, this.layoutStates);
    removeSlotState(1, this.layoutStates);
    removeSlotState(2, this.layoutStates);
    removeSlotState(3, this.layoutStates);
    Vector childState = slotState(0);
    Vector jumpState = slotState(1);
    Vector parentState = slotState(2);
    Vector siblingState = slotState(3);
    this.layoutStates.addElement(childState);
    this.layoutStates.addElement(jumpState);
    this.layoutStates.addElement(parentState);
    this.layoutStates.addElement(siblingState);
  }

  public boolean hasSlot(Value id)
  {
    return indexOfNode(id) != -1;
  }

  public void setHistorySink(PacketHandler packet) {
    this.historySink = packet;
  }

  public boolean isPagedGroup(int group)
  {
    switch (group) {
    case 0:
    case 3:
      return true;
    default:
      return false;
    }
  }

  /**
   * Ends a transition: drops the nodes with flag 0x80 (shrunk away), rebuilds links and sets the step to 0.
   */
  protected void layoutIdle(DisplayOptions options)
  {
    Vector updatedNodes = collectSelected();
    this.nodes.setAll(updatedNodes);
    // The kept nodes get their links rebuilt from the document, and a zero step makes
    // stepAnimation return false.
    detachNodes(options);
    this.animationStep = 0;
  }

  /**
   * True for a node without flag 0x80; false when the id has no node or the node has the flag.
   */
  public boolean isHidden(Value id)
  {
    NodeView node;
    if ((node = this.nodes.find(id)) == null) {
      return false;
    }
    if ((node.flags & 0x80) == 0)
    {
      return true;
    }
    return false;
  }

  /**
   * Keeps one id per toString value, the last one seen; the order afterwards is the Hashtable's,
   * which is why layoutItem sorts right after.
   */
  protected void dedupe(Vector ids)
  {
    this.thoughtIndex.clear();
    Enumeration e = ids.elements();
    while (e.hasMoreElements()) {
      Value id;
      if ((id = (Value) e.nextElement()) != null) {
        this.thoughtIndex.put(id.toString(), id);
      }
    }
    ids.setSize(0);
    e = this.thoughtIndex.elements();
    while (e.hasMoreElements()) {
      Value id;
      if ((id = (Value) e.nextElement()) != null) {
        ids.addElement(id);
      }
    }
  }

  public boolean isHidden(DisplayOptions options, Value id)
  {
    return false;
  }

  /**
   * Like createAttributes, but a failed reflective creation falls back to the default
   * ScrollBarStyle instead of returning null.
   */
  protected ScrollBarStyle createStyle(LinkPainter parent, DisplayOptions options)
  {
    ScrollBarStyle style = null;
    try {
      String classPath;
      if ((classPath = options.getLinkStyleClassName()) != null && classPath.length() > 0) {
        style = (ScrollBarStyle) Class.forName(classPath).newInstance();
        style.setBorder(parent);
        style.setPalette(options);
      }
    } catch (Exception e) {
      style = null;
      e.printStackTrace();
    }
    if (style == null) {
      style = new ScrollBarStyle(parent, options);
    }
    return style;
  }

  protected void setVisibleThoughts(Vector items)
  {
    synchronized (this.visibleThoughts) {
      this.visibleThoughts.removeAllElements();
      Enumeration e = items.elements();
      while (e.hasMoreElements()) {
        Item item = (Item) e.nextElement();
        ((Vector) this.visibleThoughts).addElement(item);
      }
    }
  }

  /* The names the controller, the tools and the nodes call this map's members by. */

  private static final Image NO_LAYER = new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_ARGB);

  public void setOwner(BoardController controller) { this.mode = controller; }
  public void setListener(PacketHandler listener) { setMessageSink(listener); }
  public PacketHandler getSink() { return this.messageSink; }
  public PacketHandler getHandler() { return this.messageSink; }
  public void setTargetId(Value id) { this.selectedThought = id; }

  /**
   * Null when nothing is selected or the selected id has no node.
   */
  public NodeView getSelectedNode() { return this.selectedThought == null ? null : nodeFor(this.selectedThought); }
  public boolean isActive() { return !isDetached(); }
  public NodeView findView(Value id) { return nodeFor(id); }
  public void selectNode(NodeView node) { setFocusNode(node); }
  public NodeView viewFor(Value id) { return nodeFor(id); }

  public boolean hasLink(NodeView n1, NodeView n2) { return linkBetween(n1, n2) != null; }
  /**
   * Returns null rather than an empty vector when there are no links.
   */
  public Vector getLinkLayer() { return this.links.isEmpty() ? null : this.links; }

  public int zoneAt(int x, int y) { return hitTestRegion(x, y); }
  public boolean isZoneOccupied(int group, Value id) { return isInGroup(group, id); }

  public void layoutNodes(Marker nodes, DisplayOptions options) { refreshNodes(nodes, options); }

  public boolean isInTransition() { return isTransitioning(); }
  public boolean isAnimatingNow() { return isAnimated(); }
  public boolean isFixed(DisplayOptions options) { return isPinned(); }
  /** Whether isFixed would act, without acting (the tree tool's isFixed folds) */
  public boolean wouldFix(DisplayOptions options) { return isPinned(); }
  public boolean isCenteredLayout() { return isOverview(); }
  public boolean isLinkMode() { return isOutline(); }
  public boolean isFadeEnabled() { return isZoomable(); }
  public boolean isFocusVisible() { return isSelectable(); }
  public boolean showsDeepBackgrounds() { return showsLabels(); }
  public boolean showsDeepIcons() { return showsLabels(); }
  public boolean isVisible() { return !isDetached(); }
  public boolean isEnabledFor(int group) { return isPagedGroup(group); }
  /**
   * 1 for the paged groups 0 and 3, 0 for every other group.
   */
  public int getLayoutMode(int group, DisplayOptions options) { return isPagedGroup(group) ? 1 : 0; }
  public boolean canUndo() { return !isReadOnly(); }

  /** Milliseconds the controller waits before it refreshes the map. */
  public int getQueueDelay() { return 100; }

  /** The image the link layers are drawn to: the background when there is one. */
  public Image getMode() { return this.background != null ? this.background : NO_LAYER; }

  /** Lays the node's item out again. */
  public void invalidate(Value id)
  {
    NodeView node = nodeFor(id);
    if (node != null && node.getItem() != null) {
      node.refreshNode();
    }
  }

  /** A map that does not scroll drags its nodes by dx, dy; false for one that scrolls (the board moves its divider). */
  public boolean tryScroll(DisplayOptions options, ZoneRegistry zones, int dx, int dy)
  {
    // isScrollable is true here, so this class always returns false and dragNodes runs only for a
    // map that overrides it.
    if (isScrollable()) {
      return false;
    }
    return dragNodes(options, zones, dx, dy);
  }

  /** Makes the node in the slot the focus node. */
  public void placeSlot(int slot, DisplayOptions options)
  {
    // The slot is a node-list index; the node there becomes the focus and every node refreshes.
    NodeView node = this.nodes.get(slot);
    if (node != null) {
      setFocusNode(node);
      updateAll(options);
    }
  }

  /** Clears the selection marker. */
  public void resetMarker(Marker marker, DisplayOptions options)
  {
    this.selectedThought = null;
    if (marker != null) {
      refreshNodes(marker, options);
    }
    updateAll(options);
  }

  /** Lays out the lines of the node a tool hit. */
  public void applyHit(DisplayOptions options, NodeView hit)
  {
    if (hit != null && hit.getLineFormat() != null) {
      hit.getLineFormat().setModelAndPaint(options, this, hit);
    }
  }


  /* The hooks a map that lays its items out as a tree overrides, and the state it keeps. */

  protected Document2 graph;
  protected int topGroupCount;
  protected int topGroupSpan;
  protected int topGroupOffset;
  protected int bottomGroupCount;
  protected int bottomGroupSpan;
  protected int bottomGroupOffset;
  protected int leftGroupSpan;
  protected int leftGroupOffset;
  protected int leftGroupOffsetIndex;
  protected int rightGroupCount;
  protected int rightGroupSpan;
  protected int rightGroupOffset;

  /**
   * loadItem lays out through this hook; here it passes everything straight to layoutItem.
   */
  protected void renderLayout(DisplayOptions options, Item item, int centerX, int centerY, int areaX, int areaY, int areaWidth, int areaHeight, int lineHeight, int itemHeight, int firstIndex, int layoutMode, ZoneRegistry zoneData, int reason, boolean withImages, int pass)
  {
    layoutItem(options, item, centerX, centerY, areaX, areaY, areaWidth, areaHeight, lineHeight, itemHeight, firstIndex, layoutMode, zoneData, reason, withImages, pass);
  }

  protected Point snapPoint(DisplayOptions options, int dx, int dy) { return clampOffset(options, dx, dy); }
  protected ItemAttributes collectExpanded(Item item, DisplayOptions options) { return createAttributes(item, options); }
  protected void rebuildSlots() { storeLayoutStates(); }

  public boolean selectNode(DisplayOptions options, Value id, ZoneRegistry zones, int depth) { return handleDrop(options, id, zones, depth); }

  public boolean dragNodes(DisplayOptions options, ZoneRegistry zones, int dx, int dy)
  {
    // Shifts the zone rectangles opposite to the drag; the nodes themselves are not moved here.
    translateAll(-dx, -dy);
    return true;
  }

  public boolean handleToggleClick(int x, int y, boolean select) { return false; }
  /**
   * The inverse of isHidden, so it is also true for an id with no node.
   */
  public boolean isNodeExpanded(Value id) { return !isHidden(id); }
  public boolean isAnimatingNowOrFalse() { return isAnimatingNow(); }
  public boolean isFalse() { return false; }
  public boolean isFalse2() { return false; }
  public boolean isFalse3() { return false; }
  public boolean isFalse4() { return false; }
  public boolean isTrue() { return true; }

}
