package com.evnorex.board.view;

import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.map.view.MapView;
import com.evnorex.ui.widget.CircleIndicatorRenderer;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.CubicCurve2D;
import java.util.Enumeration;
import java.util.Vector;

public final class NodeView {

    // indices into the animation state arrays
    private static final int KEY_X = 0;

    private static final int KEY_Y = 1;

    private static final int KEY_Z = 2;

    private static final int KEY_SIZE = 3;

    private static final int KEY_WIDTH = 4;

    private static final int KEY_RED = 5;

    private static final int KEY_GREEN = 6;

    private static final int KEY_BLUE = 7;

    private static final int KEY_END_MARKER = 8;

    private boolean animating;

    public MapView view;

    private DisplayOptions options;

    private ItemAttributes attributes;

    private Item item;

    public Item linkedItem = null;

    private int id;

    public int flags;

    public double centerX = 0.0;

    public double centerY;

    public double centerZ;

    private Point[] anchors;

    private Rectangle[] handles;

    private double[] currentState;

    private double[] targetState;

    public double lastScale;

    private Rectangle bounds;

    private Color foregroundColor;

    private Color shadowColor;

    private Color backgroundColor;

    private String text;

    public int baseSize;

    public int width;

    private int labelWidth;

    public int textX;

    public int textWidth;

    private Rectangle iconBounds;

    private int iconWidth;

    private int overflowX;

    private int contentWidth;

    public int level;

    private Rectangle circleBounds;

    private Rectangle ringBounds;

    public static final int NO_INDEX = -1;

    public static final int KIND_NONE = 0;

    public static final int KIND_SINGLE = 1;

    public static final int KIND_DOUBLE = 2;

    public static final int FLAG_COLLAPSED = 128;

    public static final int MODE_MASK = 15;

    public static final int MODE_SIX_B = 6;

    public static final int MODE_THREE_C = 3;

    public static final int MODE_FOUR = 4;

    public static final int SIDE_LEFT = 1;

    public static final int PAD_SIZE = 16;

    public static float ALPHA_DIM = 0.6F;

    private boolean wrapped;

    Rectangle hitBounds;

    Rectangle imageBounds;

    Rectangle textBounds;

    public int layoutHeight;

    private int textHeight;

    private int fullWidth;

    private int savedHeight;

    public boolean focused;

    public boolean flagged;

    private static final int WRAP_WIDTH = 20;

    private long pulseStart;

    private double pulse;

    private static final double SCALE_FACTOR = 0.8D;

    private static int lastFrame = 0;

    private static float[] dashArray = new float[] { 5.0F, 3.0F };

    private static Stroke selectionStroke = new BasicStroke(
        1.0F, 0, 1, 1.0F, dashArray, 0.0F);

    private static float[] dotArray = new float[] { 2.0F, 3.0F };

    private static Stroke focusStroke = new BasicStroke(
        1.0F, 0, 1, 1.0F, dotArray, 0.0F);

    private static final int PULSE_LIMIT = 100;

    private CircleIndicatorRenderer lineFormat;

    public static final int MODE_EXPAND = 7;

    public static final int MODE_ICON = 7;

    public static final int FLAG_MASK = 224;

    public static final int SIDE_BOTH = 2;

    public static final int FLAG_HIGHLIGHT = 64;

    public static final int FLAG_RESIZE = 32;

    public static final int MODE_LINK = 2;

    public static final int KIND_TRIPLE = 3;

    public static final int SIDE_NONE = 0;

    public static final int MODE_FIVE = 5;

    public static final int MODE_TRIPLE = 3;

    public static final int LEVEL_TWO = 2;

    public static final int LEVEL_FOUR = 4;

    public static final int LEVEL_FIVE = 5;

    public static final int MODE_SIX = 6;

    public static final int MODE_EIGHT = 8;

    public static final int SIDE_TOP = 1;

    public void applyState(DisplayOptions options, double[] state,
        int steps, int flag, int mode) {
        if (attributes == null) {
            return;
        }
        if (item == null) {
            return;
        }
        exportState(currentState, NO_INDEX);
        Color color;
        if (flag == FLAG_COLLAPSED) {
            state[4] = 0.0D;
            state[3] = 0.0D;
            color = options.invertColor(options.getDerivedColor());
            state[5] = color.getRed();
            state[6] = color.getGreen();
            state[7] = color.getBlue();
        } else if (flag == FLAG_HIGHLIGHT) {
            copyState(state, currentState);
            exportState(state, NO_INDEX);
            currentState[4] = 0.0D;
            currentState[3] = 0.0D;
            color = options.invertColor(options.getDerivedColor());
            currentState[5] = color.getRed();
            currentState[6] = color.getGreen();
            currentState[7] = color.getBlue();
        } else if (flag == FLAG_RESIZE) {
            flags &= -16;
            flags |= mode;
        }
        copyState(state, targetState);
        subtractState(currentState, targetState);
        divideState(targetState, (double) steps);
        flags &= -225;
        flags |= flag;
    }

    public void updateColors(DisplayOptions options) {
        if (attributes.getBorderColor() != null) {
            foregroundColor = options.invertColor(attributes.getBorderColor());
        } else {
            foregroundColor = options.invertColor(attributes.getForeground());
        }
        shadowColor = options.invertColor(attributes.getShadowColor());
        backgroundColor = options.invertColor(attributes.getTextColor());
        currentState[5] = foregroundColor.getRed();
        currentState[6] = foregroundColor.getGreen();
        currentState[7] = foregroundColor.getBlue();
    }

    public ItemAttributes getAttributes() {
        return attributes;
    }

    public int lineHeight;

    public Rectangle getHandle(int i) {
        return handles[i];
    }

    private int scaledSize(DisplayOptions options) {
        int min = options.getRect(SIDE_LEFT).width / KIND_DOUBLE;
        double temp = centerZ;
        double factor = 1.0D + temp / min;
        int size = (int) (baseSize * factor + 0.5D);
        if (size == 0) {
            size = SIDE_LEFT;
        }
        return size;
    }

    public NodeView() {
        centerY = 0.0D;
        centerZ = 0.0D;
        flags = 0;
        baseSize = 0;
        width = 0;
        textX = 0;
        focused = false;
        flagged = false;
        level = 0;
        currentState = new double[KEY_END_MARKER];
        targetState = new double[KEY_END_MARKER];
        lastScale = -1.0D;
        pulse = 0.0D;
        animating = false;
        pulseStart = 0L;
        wrapped = false;
        contentWidth = 0;
        overflowX = 0;
        foregroundColor = new Color(0xFFFFFF);
        shadowColor = new Color(0);
        backgroundColor = new Color(0);
        bounds = new Rectangle(0, 0, 0, 0);
        anchors = new Point[KIND_TRIPLE];
        handles = new Rectangle[KIND_TRIPLE];
        iconBounds = new Rectangle(0, 0, 0, 0);
        ringBounds = new Rectangle(0, 0, 0, 0);
        circleBounds = new Rectangle(0, 0, 0, 0);
        text = new String();
        id = 1;
        item = null;
        layoutHeight = 0;
        lineHeight = 0;
        textWidth = 0;
        fullWidth = 0;
        savedHeight = 0;
        labelWidth = 0;
        lineFormat = null;
        iconWidth = 0;
        attributes = null;
        options = null;
        view = null;
        for (int i = 0; i < KIND_TRIPLE; i++) {
            anchors[i] = new Point(0, 0);
            handles[i] = new Rectangle(0, 0, 0, 0);
        }
        reset();
    }

    public boolean isInView() {
        if ((options == null) || (item == null)) {
            return false;
        }
        return options.containsPage(item);
    }

    public int getClampedWidth() {
        return (textWidth < fullWidth ? textWidth : fullWidth);
    }

    public void paint(Graphics graphics, DisplayOptions options,
        MapView mapview) {
        paintNode(graphics, options, mapview, false);
    }

    public void paintContent(Graphics graphics, DisplayOptions options) {
        if (attributes == null) {
            return;
        }
        if ((wrapped) && (textBounds != null)) {
            textBounds.height = textHeight;
        }
        attributes.paintItem(this, (Graphics2D) graphics, hitBounds,
            imageBounds, textBounds);
    }

    public boolean isCollapsed() {
        if ((flags & FLAG_COLLAPSED) == FLAG_COLLAPSED) {
            return true;
        }
        return false;
    }

    private void copyState(double[] src, double[] dst) {
        if ((src == null) || (dst == null)) {
            return;
        }
        dst[KEY_X] = src[KEY_X];
        dst[KEY_Y] = src[KEY_Y];
        dst[KEY_Z] = src[KEY_Z];
        dst[KEY_SIZE] = src[KEY_SIZE];
        dst[KEY_WIDTH] = src[KEY_WIDTH];
        dst[KEY_RED] = src[KEY_RED];
        dst[KEY_GREEN] = src[KEY_GREEN];
        dst[KEY_BLUE] = src[KEY_BLUE];
    }

    public void clearState(double[] state) {
        for (int i = 0; i < KEY_END_MARKER; i++) {
            state[i] = 0.0D;
        }
    }

    public Point getPoint(int id) {
        return anchors[id];
    }

    public void initialize(int baseSize, int width,
        int level, Item linked, ItemAttributes attributes, Item item) {
        this.item = item;
        linkedItem = linked;
        this.baseSize = baseSize;
        this.width = width;
        this.level = level;
        setAttributes(attributes);
        layoutText(null, options);
        updateColors(options);
        exportState(currentState, NO_INDEX);
        clearState(targetState);
        lastScale = -1.0D;
        updateText();
    }

    public Rectangle getBounds() {
        return bounds;
    }

    public Value getValue() {
        if (item == null) {
            return null;
        } else {
            return item.getValue();
        }
    }

    public void translate(double dx, double dy, double dz) {
        centerX += dx;
        centerY += dy;
        centerZ += dz;
        if (currentState == null) {
            return;
        }
        currentState[KEY_X] += dx;
        currentState[KEY_Y] += dy;
        currentState[KEY_Z] += dz;
    }

    public int getId() {
        return id;
    }

    public int getSavedHeight() {
        return savedHeight;
    }

    public Rectangle getLinkRect(DisplayOptions options) {
        if (wrapped) {
            return hitBounds;
        }
        int x = bounds.x;
        Rectangle rect = options.getRect(SIDE_LEFT);
        if (bounds.x + contentWidth > rect.x + rect.width) {
            x = overflowX;
        }
        return new Rectangle(x - 1, bounds.y, contentWidth + 2, bounds.height);
    }

    public boolean isPulsing() {
        if (pulse != 0.0D) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isFlagged() {
        if (options == null) {
            return false;
        } else {
            return options.hasNoPages();
        }
    }

    public void refreshState() {
        if (item == null) {
            return;
        }
        if (currentState == null) {
            return;
        }
        addState(targetState, currentState);
        centerX = currentState[KEY_X];
        centerY = currentState[KEY_Y];
        centerZ = currentState[KEY_Z];
        width = (int) (currentState[KEY_WIDTH] + 0.5D);
        baseSize = (int) (currentState[KEY_SIZE] + 0.5D);
        int red = (int) (currentState[KEY_RED] + 0.5D);
        int green = (int) (currentState[KEY_GREEN] + 0.5D);
        int blue = (int) (currentState[KEY_BLUE] + 0.5D);
        if (red > 255) {
            red = 255;
        }
        if (red < 0) {
            red = 0;
        }
        if (green > 255) {
            green = 255;
        }
        if (green < 0) {
            green = 0;
        }
        if (blue > 255) {
            blue = 255;
        }
        if (blue < 0) {
            blue = 0;
        }
        foregroundColor = new Color(red, green, blue);
        if (baseSize < SIDE_LEFT) {
            baseSize = SIDE_LEFT;
        }
    }

    void reset() {
        item = null;
        clearState(currentState);
        clearState(targetState);
        lastScale = -1.0D;
        centerX = 0.0D;
        centerY = 0.0D;
        centerZ = 0.0D;
        flags = 0;
        baseSize = 0;
        width = 0;
        contentWidth = 0;
        labelWidth = 0;
        overflowX = 0;
        level = 0;
        foregroundColor = new Color(0xFFFFFF);
        shadowColor = new Color(0);
        backgroundColor = new Color(0);
        bounds.setBounds(0, 0, 0, 0);
        iconBounds.setBounds(0, 0, 0, 0);
        text = null;
        attributes = null;
        lineFormat = null;
        focused = false;
        flagged = false;
        pulse = 0.0D;
        animating = false;
        for (int i = 0; i < KIND_TRIPLE; i++) {
            anchors[i].setLocation(0, 0);
            handles[i].setBounds(0, 0, 0, 0);
        }
    }

    public double[] getTargetState() {
        if (targetState == null) {
            targetState = new double[KEY_END_MARKER];
        }
        return targetState;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof NodeView) {
            NodeView incoming = (NodeView) other;
            if (id != incoming.id) {
                return false;
            }
            if (getValue() == null) {
                return false;
            }
            if (getValue().equals(incoming.getValue())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    private static Vector<?> splitNames(String name) {
        if (name.startsWith(unnamed.XorStringDecoder.decode(""))) {
            name = name.substring(SIDE_LEFT).trim();
        }
        Vector<String> vector = new Vector<String>();
        int previous = 0;
        while (true) {
            int index = name.indexOf(',', previous);
            while (true) {
                if (index == -1) {
                    vector.addElement(name.trim());
                    return vector;
                }
                if ((index <= 0) || (index >= name.length() - SIDE_LEFT)) {
                    break;
                }
                char left = name.charAt(index - SIDE_LEFT);
                char right = name.charAt(index + SIDE_LEFT);
                // commas between two digits are part of a number
                if ((left < 48) || (left > 57) || (right < 48) || (right > 57)) {
                    break;
                }
                previous = index + SIDE_LEFT;
                index = name.indexOf(',', previous);
            }
            previous = 0;
            String part = name.substring(0, index);
            vector.addElement(part.trim());
            name = name.substring(index + SIDE_LEFT);
        }
    }

    public void setMode(int i) {
        flags &= -16;
        flags |= i;
    }

    public void paintNode(Graphics graphics, DisplayOptions options,
        MapView mapview, boolean forceDraw) {
        boolean isActivePage = false;
        if (equals(options.currentPage)) {
            isActivePage = true;
        } else if (equals(options.currentStyle)) {
            if (getId() == options.currentStyle.getId()) {
                isActivePage = true;
            }
        }
        if (options.pendingScheme != null) {
            if ((equals(options.pendingScheme.getFromEnd()))
                || (equals(options.pendingScheme.getToEnd()))) {
                isActivePage = true;
                if ((forceDraw == false)
                    && (options.getRect(SIDE_LEFT).contains(bounds) == false)) {
                    return;
                }
            }
        }
        boolean isOutsideScheme = false;
        if ((options.getScheme() != null) && (isActivePage == false)) {
            if ((equals(options.getScheme().getFromEnd()) == false)
                && (equals(options.getScheme().getToEnd()) == false)) {
                isOutsideScheme = true;
            } else {
                isOutsideScheme = false;
            }
        }
        Graphics2D graphics2d = (Graphics2D) graphics;
        if ((attributes == null) || (item == null)) {
            textBounds = null;
            imageBounds = null;
            hitBounds = null;
            return;
        }
        Rectangle grown = new Rectangle(bounds);
        grown.grow(bounds.height / KIND_DOUBLE, bounds.height / KIND_DOUBLE);
        Rectangle clip = graphics2d.getClipBounds();
        Composite composite = null;
        if ((clip != null) && (clip.intersects(grown) == false)) {
            textBounds = null;
            imageBounds = null;
            hitBounds = null;
            return;
        }
        // the dash phase follows the frame counter so the outline appears to move
        if (lastFrame != BoardView.getTotalFrames()) {
            lastFrame = BoardView.getTotalFrames();
            selectionStroke = new BasicStroke(1.0F, 0, 1, 1.0F, dashArray,
                lastFrame % 14 / 2.0F);
        }
        if ((level >= LEVEL_TWO) || (isCollapsed()) || (isHighlighted())) {
            graphics2d.addRenderingHints(new RenderingHints(
                RenderingHints.KEY_INTERPOLATION,
                RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR));
            if (options.isFlagSet(41)) {
                foregroundColor = options.getColor(37);
            }
        } else {
            graphics2d.addRenderingHints(new RenderingHints(
                RenderingHints.KEY_INTERPOLATION,
                RenderingHints.VALUE_INTERPOLATION_BILINEAR));
        }
        FontMetrics metrics = options.getFontMetricsAt(scaledSize(options),
            attributes.getIndex());
        int height = metrics.getHeight();
        int descent = metrics.getDescent();
        boolean current = options.isFlagSet(31);
        if (options.currentPage != null) {
            if (equals(options.currentPage)) {
                if (getId() == options.currentPage.getId()) {
                    updateColors(options);
                }
            }
        }
        textX = bounds.x;
        if (((options.isFlagSet(28)) || (options.isBackgroundShown()))
            && ((level <= SIDE_LEFT) || (view.showsDeepBackgrounds()))) {
            if (isActivePage == false) {
                graphics2d.setPaint(backgroundColor);
                if (current) {
                    composite = graphics2d.getComposite();
                    float alpha = ALPHA_DIM;
                    if ((level > SIDE_LEFT) && (options.isFlagSet(29))) {
                        if (view.isFadeEnabled()) {
                            alpha *= view.getScale();
                        }
                    }
                    if (isOutsideScheme == true) {
                        alpha *= LinkPainter.zoomScale();
                    }
                    graphics2d.setComposite(AlphaComposite.getInstance(
                        AlphaComposite.SRC_OVER, alpha));
                }
                if (options.isFlagSet(36)) {
                    int corner = options.getHalfSize();
                    graphics2d.fillRoundRect(getBounds().x, getBounds().y,
                        getBounds().width + SIDE_LEFT,
                        getBounds().height, corner, corner);
                } else {
                    graphics2d.fillRect(getBounds().x,
                        getBounds().y, getBounds().width + SIDE_LEFT,
                        getBounds().height);
                }
                if (composite != null) {
                    graphics2d.setComposite(composite);
                }
            }
        }
        Image attained = null;
        boolean showIcon = options.isFlagSet(18);
        if (showIcon && (level > SIDE_LEFT) && (view.showsDeepIcons() == false)) {
            showIcon = false;
        }
        if (showIcon) {
            attained = attributes.getImage();
        }
        Rectangle rect = options.getRect(SIDE_LEFT);
        int maxWidth = rect.x + rect.width - bounds.x;
        int iconSpace = 0;
        if (attained != null) {
            iconSpace = iconWidth + 2;
            maxWidth -= iconSpace;
        }
        hitBounds = new Rectangle(bounds);
        if (isActivePage == true) {
            if (options.isFlagSet(25)) {
                updateText();
            } else {
                refreshText();
            }
            if ((bounds.x + contentWidth > rect.x + rect.width)) {
                // the label does not fit: show it wrapped over several lines
                wrapped = true;
                hitBounds = new Rectangle(textX - 1, bounds.y,
                    bounds.width + 2, bounds.height);
                Vector<?> vector = wrapText(text, metrics, maxWidth);
                hitBounds.width = maxStringWidth(vector, metrics) + iconSpace;
                int extra = (int) (height * SCALE_FACTOR + 0.5D);
                hitBounds.height += extra * (vector.size() - 1);
            } else {
                hitBounds = new Rectangle(textX - 1, bounds.y, contentWidth
                    + 2, bounds.height);
            }
            graphics2d.setPaint(backgroundColor);
            if (options.isFlagSet(36) == true) {
                int corner = options.getHalfSize();
                graphics2d.fillRoundRect(hitBounds.x, hitBounds.y,
                    hitBounds.width + SIDE_LEFT, hitBounds
                        .height, corner, corner);
            } else {
                graphics2d.fillRect(hitBounds.x, hitBounds.y,
                    hitBounds.width + SIDE_LEFT, hitBounds.height);
            }
            if (options.containsPage(getItem())) {
                graphics2d.setColor(options.invertColor(attributes.getBorderTint()));
            } else if (options.selectionStart != SIDE_LEFT) {
                graphics2d.setColor(options.invertColor(attributes.getSubtitleColor()));
            } else {
                graphics2d.setColor(options.invertColor(attributes.getSelectedAccent()));
            }
            if (options.isFlagSet(36) == true) {
                graphics2d.drawRoundRect(hitBounds.x, hitBounds.y,
                    hitBounds.width, hitBounds.height - SIDE_LEFT,
                    height / 3, height / 3);
            } else {
                graphics2d.drawRect(hitBounds.x, hitBounds.y,
                    hitBounds.width, hitBounds.height - SIDE_LEFT);
            }
        }
        if ((isActivePage == false)) {
            if (isOutsideScheme == true) {
                composite = graphics2d.getComposite();
                graphics2d.setComposite(AlphaComposite.getInstance(
                    AlphaComposite.SRC_OVER, (float) view.getScale()));
            }
            if ((mapview != null) && (mapview.focusThought != null)) {
                if ((mapview.focusThought.equals(getValue()))
                    && (getId() != KIND_DOUBLE) && (getId() != KIND_TRIPLE)) {
                    graphics2d.setColor(options.invertColor(attributes
                        .getHighlightColor()));
                    if (options.isFlagSet(36)) {
                        graphics2d.drawRoundRect(bounds.x - 1, bounds.y,
                            bounds.width + 2, bounds.height - 1,
                            height / 3, height / 3);
                    } else {
                        graphics2d.drawRect(bounds.x - 1, bounds.y,
                            bounds.width + 2, bounds.height - 1);
                    }
                }
            }
            if (options.containsPage(getItem())) {
                Stroke stroke = graphics2d.getStroke();
                graphics2d.setStroke(selectionStroke);
                graphics2d.setColor(options.invertColor(attributes
                    .getBorderTint()));
                if (options.isFlagSet(36)) {
                    graphics2d.drawRoundRect(getBounds().x,
                        getBounds().y, getBounds().width,
                        getBounds().height - 1, height / 3,
                        height / 3);
                } else {
                    graphics2d.drawRect(getBounds().x,
                        getBounds().y, getBounds().width,
                        getBounds().height - 1);
                }
                graphics2d.setStroke(stroke);
            }
            if (composite != null) {
                graphics2d.setComposite(composite);
            }
        }
        // dotted outline around a focused node
        if (focused && view.isFocusVisible()) {
            Stroke stroke = graphics2d.getStroke();
            graphics2d.setStroke(focusStroke);
            graphics2d.setColor(options.invertColor(attributes
                .getHighlightColor()));
            if (options.isFlagSet(36)) {
                graphics2d.drawRoundRect(hitBounds.x - KIND_DOUBLE,
                    hitBounds.y - KIND_DOUBLE, hitBounds.width + 4,
                    hitBounds.height + 3, (height + 4)
                        / 3, (height + 4) / 3);
            } else {
                graphics2d.drawRect(hitBounds.x - KIND_DOUBLE,
                    hitBounds.y - KIND_DOUBLE, hitBounds.width + 4,
                    hitBounds.height + 3);
            }
            graphics2d.setStroke(stroke);
        }
        graphics2d.setColor(options.invertColor(options
            .getColor(11)));
        if (getId() == KIND_DOUBLE) {
            if (hasVisibleAttrs() == false) {
                Rectangle b = getHandle(KIND_DOUBLE);
                circleBounds.setBounds(b.x, b.y, b.width, b.height);
                graphics2d.drawOval(circleBounds.x, circleBounds.y,
                    circleBounds.width, circleBounds.height);
                graphics2d.drawLine(
                    circleBounds.x - circleBounds.width / KIND_DOUBLE,
                    circleBounds.y + circleBounds.height / KIND_DOUBLE,
                    circleBounds.x + circleBounds.width / KIND_DOUBLE,
                    circleBounds.y + circleBounds.height / KIND_DOUBLE);
            }
        }
        if (getId() == KIND_TRIPLE) {
            Rectangle b = getHandle(KIND_DOUBLE);
            ringBounds.setBounds(b.x, b.y, b.width, b.height);
            int delta3 = ringBounds.height / MODE_THREE_C;
            ringBounds.grow(0, delta3);
            graphics2d.drawRect(ringBounds.x - ringBounds.width,
                ringBounds.y, ringBounds.width, ringBounds.height);
        }
        composite = null;
        if ((isActivePage == false) && (level > SIDE_LEFT) && (view.isFadeEnabled())
            && (view.getScale() < 1.0D)
            && (options.isFlagSet(29))) {
            composite = graphics2d.getComposite();
            graphics2d.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (float) view.getScale()));
        } else if (isOutsideScheme == true) {
            composite = graphics2d.getComposite();
            graphics2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, LinkPainter
                .zoomScale()));
        }
        Image image = attributes.getIcon();
        textBounds = new Rectangle();
        if ((image == null) || (options.isFlagSet(17) == false)) {
            int width2 = textX;
            if (attained != null) {
                width2 += iconWidth + 2;
            }
            textHeight = scaledSize(options);
            Font font = options.getFontFor(textHeight, attributes.getIndex());
            graphics2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_DEFAULT);
            graphics2d.setFont(font);
            if ((mapview.isLinkMode()) || (wrapped)) {
                Vector<?> vector = wrapText(text, metrics, maxWidth);
                int startY = height;
                int extra = (int) (height * SCALE_FACTOR + 0.5D);
                for (int i = 0; i < vector.size(); i++) {
                    String str = (String) vector.elementAt(i);
                    if (options.isFlagSet(27)) {
                        graphics2d.setColor(shadowColor);
                        graphics2d.drawString(str, width2 + 1, bounds.y + 1
                            + startY + i * extra - descent);
                    }
                    graphics2d.setColor(foregroundColor);
                    graphics2d.drawString(str, width2, bounds.y + startY + i
                        * extra - descent);
                    if (i == 0) {
                        textBounds.x = width2;
                        textBounds.y = bounds.y;
                        textBounds.height = startY + vector.size() * extra;
                        textBounds.width = labelWidth;
                    }
                }
            } else {
                if (options.isFlagSet(27)) {
                    graphics2d.setColor(shadowColor);
                    graphics2d.drawString(text, width2 + 1, bounds.y + 1
                        + bounds.height - descent);
                }
                graphics2d.setColor(foregroundColor);
                graphics2d.drawString(text, width2, bounds.y + bounds.height
                    - descent);
                textBounds.x = width2;
                textBounds.y = bounds.y;
                textBounds.height = textHeight;
                textBounds.width = labelWidth;
            }
            if (options.isFlagSet(31)) {
                graphics2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            }
        } else {
            int pileX = textX;
            int pileWidth = contentWidth + 1;
            if (attained != null) {
                pileX += iconWidth + 2;
                pileWidth -= iconWidth + KIND_DOUBLE;
                if (pileWidth < 0) {
                    pileWidth = 0;
                }
            }
            graphics2d.drawImage(image,
                pileX, bounds.y + 1,
                pileWidth, bounds.height - 1, null);
            textBounds.x = pileX;
            textBounds.y = bounds.y + 1;
            textBounds.height = bounds.height - 1;
            textBounds.width = pileWidth;
        }
        imageBounds = null;
        if (attained != null) {
            int preferredWidth = lineHeight - 2;
            int preferredHeight = lineHeight - 2;
            if (lineHeight - 2 < 0) {
                preferredWidth = 0;
                preferredHeight = 0;
            }
            int widthIconPixels = preferredWidth;
            int heightIconPixels = preferredHeight;
            boolean animatePulse = false;
            if (options.currentPage != null) {
                if (equals(options.currentPage)) {
                    if (getId() == options.currentPage.getId()) {
                        if (options.selectionStart == MODE_FIVE) {
                            animatePulse = true;
                        }
                    }
                }
            }
            // the icon grows while the pointer rests on it and shrinks back afterwards
            if ((animatePulse) && (pulse < PULSE_LIMIT)) {
                if (pulse == 0.0D) {
                    pulseStart = System.currentTimeMillis();
                }
                animating = true;
                long elapsed = System.currentTimeMillis() - pulseStart;
                elapsed += 0x21L;
                pulse = elapsed * 100L / 250D;
                pulse = Math.min(pulse, PULSE_LIMIT);
            } else if ((animatePulse == false) && (pulse >= 1.0D)) {
                pulse /= KIND_DOUBLE;
                animating = true;
            } else {
                pulse = 0.0D;
                animating = false;
            }
            if (pulse > 0.0D) {
                widthIconPixels *= 1.0D + pulse;
                heightIconPixels *= 1.0D + pulse;
            }
            Rectangle popupRect = options.getRect(KIND_NONE);
            int width = attained.getWidth(null);
            int height2 = attained.getHeight(null);
            if ((width < widthIconPixels) && (height2 < heightIconPixels)) {
                widthIconPixels = width > height2 ? width : height2;
                heightIconPixels = widthIconPixels;
                if (pulse > 1.0D) {
                    pulse /= KIND_DOUBLE;
                    animating = false;
                }
            }
            if (width > height2) {
                heightIconPixels = (int) ((double) height2 * widthIconPixels
                    / width + 0.5D);
            } else {
                widthIconPixels = (int) ((double) width * heightIconPixels
                    / height2 + 0.5D);
            }
            boolean wasReduced = false;
            if (widthIconPixels > popupRect.width) {
                double ratio = (double) popupRect.width / widthIconPixels;
                widthIconPixels = popupRect.width;
                heightIconPixels = (int) (heightIconPixels * ratio + 0.5D);
                wasReduced = true;
            }
            if (heightIconPixels > popupRect.height) {
                double ratio = (double) popupRect.height / heightIconPixels;
                heightIconPixels = popupRect.height;
                widthIconPixels = (int) (widthIconPixels * ratio + 0.5D);
                wasReduced = true;
            }
            int originX = -(widthIconPixels - preferredWidth) / KIND_DOUBLE;
            int originY = -(heightIconPixels - preferredHeight) / KIND_DOUBLE;
            int x = textX + 1 + originX;
            int y = bounds.y + 1 + originY;
            if (animatePulse) {
                x = popupRect.x > x ? popupRect.x : x;
                y = popupRect.y > y ? popupRect.y : y;
                x = popupRect.x + popupRect.width < x + widthIconPixels ? popupRect.x
                    + popupRect.width
                    - widthIconPixels
                    : x;
                y = popupRect.y + popupRect.height < y + heightIconPixels ? popupRect.y
                    + popupRect.height - heightIconPixels
                    : y;
            }
            if (wasReduced) {
                graphics2d.addRenderingHints(new RenderingHints(
                    RenderingHints.KEY_INTERPOLATION,
                    RenderingHints.VALUE_INTERPOLATION_BILINEAR));
            }
            graphics2d.drawImage(attained, x, y,
                widthIconPixels, heightIconPixels, null);
            imageBounds = new Rectangle(x, y, widthIconPixels, heightIconPixels);
            if (pulse != 0.0D) {
                Rectangle icon = this.options.getRect(LEVEL_FIVE);
                if ((imageBounds.intersects(icon)) || (options.isIconsShown())) {
                    this.options.setHighlightPending(true);
                }
            }
        }
        if (composite != null) {
            graphics2d.setComposite(composite);
        }
        graphics2d.addRenderingHints(new RenderingHints(
            RenderingHints.KEY_INTERPOLATION,
            RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR));
    }

    private int maxStringWidth(Vector<?> vector, FontMetrics metrics) {
        int max = 0;
        for (int i = 0; i < vector.size(); i++) {
            String str = (String) vector.elementAt(i);
            int width = metrics.stringWidth(str);
            if (width > max) {
                max = width;
            }
        }
        return max;
    }

    public int getTopY() {
        return bounds.y;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setAttributes(ItemAttributes attributes) {
        this.attributes = attributes;
    }

    public void setVisible(boolean important) {
        if (attributes != null) {
            attributes.setVisible(important);
        }
    }

    public Point getAnchorPoint() {
        double x = centerX;
        double y = centerY;
        if (view instanceof MapView) {
            switch (getMode()) {
            default:
                break;

            case SIDE_LEFT: // '\001'
                x -= bounds.width / KIND_DOUBLE - bounds.height / KIND_DOUBLE;
                break;

            case KIND_DOUBLE: // '\002'
            case MODE_THREE_C: // '\003'
                if (0 == 0) {
                    x += bounds.width / KIND_DOUBLE - bounds.height / KIND_DOUBLE;
                }
                break;
            }
        }
        return new Point((int) (x + 0.5D), (int) (y + 0.5D));
    }

    public int compareWith(NodeView nodeview) {
        if (attributes == null) {
            return 0;
        } else {
            return attributes.compareItems(nodeview);
        }
    }

    private void updateText() {
        String label = item.getName();
        Item linked = linkedItem;
        switch (getMode()) {
        case SIDE_LEFT:
        case KIND_TRIPLE:
            label = mergeNames(label, linked.getName());
            break;

        case MODE_EXPAND:
            label = mergeNames(label, linked.getName());
            break;

        case MODE_FOUR:
            if (view != null) {
                Vector<?> vector = view.getVisibleThoughts();
                if (vector != null) {
                    Enumeration<?> ee = vector.elements();
                    String names = unnamed.XorStringDecoder.decode("");
                    while (ee.hasMoreElements()) {
                        Item item = (Item) ee.nextElement();
                        if (item.countIn(this.item.getValue()) == SIDE_LEFT) {
                            names = names.concat(unnamed.XorStringDecoder.decode("") + item.getName());
                        }
                    }
                    label = mergeNames(label, names);
                }
            }
            break;
        }
        text = label;
    }

    public boolean isMoving() {
        if (targetState == null) {
            return false;
        }
        if (Math.abs(targetState[KEY_X]) > 0.5D) {
            return true;
        }
        if (Math.abs(targetState[KEY_Y]) > 0.5D) {
            return true;
        }
        if (Math.abs(targetState[KEY_Z]) > 0.5D) {
            return true;
        }
        return false;
    }

    public CircleIndicatorRenderer getLineFormat() {
        return lineFormat;
    }

    public void paintLinks(Graphics graphics, DisplayOptions options,
        MapView mapview) {
        if (options.isIconsShown()) {
            return;
        }
        if ((view.isAnimatingNow() == false) && (level > SIDE_LEFT)) {
            return;
        }
        if (isCollapsed()) {
            return;
        }
        if ((options.isFlagSet(16) == false)
            || (attributes == null) || (lineFormat == null)) {
            return;
        }
        if (attributes.isVisible()) {
            boolean isOutsideScheme = false;
            if (options.getScheme() != null) {
                if ((equals(options.getScheme().getFromEnd()) == false)
                    && (equals(options.getScheme().getToEnd()) == false)) {
                    isOutsideScheme = true;
                } else {
                    isOutsideScheme = false;
                }
            }
            // fade lines which aren't part of the current scheme
            Composite oldComposite = null;
            if (isOutsideScheme == true) {
                oldComposite = ((Graphics2D) graphics).getComposite();
                ((Graphics2D) graphics).setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, LinkPainter
                    .zoomScale()));
            }
            lineFormat.paintForeground(graphics, options);
            if (oldComposite != null) {
                ((Graphics2D) graphics).setComposite(oldComposite);
            }
        }
    }

    private void addState(double[] operand, double[] dst) {
        if ((operand == null) || (dst == null)) {
            return;
        }
        dst[KEY_X] += operand[KEY_X];
        dst[KEY_Y] += operand[KEY_Y];
        dst[KEY_Z] += operand[KEY_Z];
        dst[KEY_SIZE] += operand[KEY_SIZE];
        dst[KEY_WIDTH] += operand[KEY_WIDTH];
        dst[KEY_RED] += operand[KEY_RED];
        dst[KEY_GREEN] += operand[KEY_GREEN];
        dst[KEY_BLUE] += operand[KEY_BLUE];
    }

    public void drawConnector(Graphics graphics, DisplayOptions options) {
        if (attributes == null) {
            return;
        }
        graphics.setColor(options.invertColor(attributes.getAccentColor()));
        int dstX = options.routeIndex - SIDE_TOP - SIDE_TOP;
        int originX = anchors[dstX].x;
        int originY = anchors[dstX].y;
        int dstY, lastY;
        if (options.currentStyle == null) {
            dstY = options.selectedIndex;
            lastY = options.selectionOffset;
        } else {
            int targetIndex = 0;
            switch (dstX) {
            case 0:
                targetIndex = 1;
                break;

            case 1:
                targetIndex = 0;
                break;

            case 2:
                if (0 == 0) {
                    targetIndex = 2;
                }
                break;

            default:
                break;
            }
            dstY = options.currentStyle.anchors[targetIndex].x;
            lastY = options.currentStyle.anchors[targetIndex].y;
        }
        if (options.isFlagSet(39)) {
            CubicCurve2D curve = LinkPainter.buildCurve(options, originX,
                originY, dstY, lastY, false, dstX, this, options.currentStyle,
                false);
            ((Graphics2D) graphics).draw(curve);
        } else {
            graphics.drawLine(originX, originY, dstY, lastY);
        }
    }

    private int countLines(String str, int max) {
        return wrapByWidth(str, max).size();
    }

    private Vector<?> wrapText(String text, FontMetrics metrics, int max) {
        String current = new String(text);
        Vector<String> vector = new Vector<String>();
        int index = -1;
        do {
            int width = 0;
            int i;
            for (i = 0; i < current.length(); i++) {
                width = metrics.stringWidth(current.substring(0, i + 1));
                if (current.charAt(i) == ' ') {
                    index = i;
                }
                if ((width > max) && (index != -1)) {
                    break;
                }
                if ((width > max) && (index == -1)) {
                    current = current.substring(0, i + 1) + unnamed.XorStringDecoder.decode("")
                        + current.substring(i + 1);
                }
            }
            if (width > max) {
                if (index != -1) {
                    String line = current.substring(0, index);
                    vector.addElement(line.trim());
                    current = current.substring(index);
                    current = current.trim();
                    index = -1;
                    continue;
                }
            }
            vector.addElement(current.trim());
            break;
        } while (true);
        return vector;
    }

    public NodeView(int id) {
        this();
        this.id = id;
    }

    public void refreshNode() {
        linkedItem = item.getHome().getTarget();
        layoutText(null, options);
        updateColors(options);
        exportState(currentState, NO_INDEX);
        clearState(targetState);
        lastScale = -1.0D;
    }

    public static String mergeNames(String original, String merge) {
        if (original.indexOf(',') == -1) {
            return original;
        }
        boolean added = false;
        StringBuilder buffer = new StringBuilder(original.length());
        Vector<?> vector1 = splitNames(original);
        Vector<?> vector2 = splitNames(merge);
        for (int i = 0; i < vector1.size(); i++) {
            boolean dup = false;
            String part = (String) vector1.elementAt(i);
            for (int j = 0; j < vector2.size(); j++) {
                String subpart = (String) vector2.elementAt(j);
                if (part.equalsIgnoreCase(subpart)) {
                    dup = true;
                    break;
                } else if (part.equalsIgnoreCase(subpart
                    + unnamed.XorStringDecoder.decode(""))) {
                    dup = true;
                    break;
                } else if (part.equalsIgnoreCase(subpart
                    + unnamed.XorStringDecoder.decode(""))) {
                    dup = true;
                    break;
                } else if (subpart.equalsIgnoreCase(part
                    + unnamed.XorStringDecoder.decode(""))) {
                    dup = true;
                    break;
                } else if (subpart.equalsIgnoreCase(part
                    + unnamed.XorStringDecoder.decode(""))) {
                    dup = true;
                    break;
                }
            }
            if (dup == false) {
                if (added) {
                    buffer.append(unnamed.XorStringDecoder.decode(""));
                }
                buffer.append(part);
                added = true;
            }
        }
        if ((added == false) || (buffer.length() == 0)) {
            return original;
        } else {
            return buffer.toString();
        }
    }

    public int getBottom() {
        return bounds.y + bounds.height;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLineFormat(CircleIndicatorRenderer lineformat) {
        lineFormat = lineformat;
    }

    public int getMode() {
        return flags & 0xF;
    }

    public void copyFrom(NodeView other) {
        view = other.view;
        options = other.options;
        item = other.item;
        linkedItem = other.linkedItem;
        for (int i = 0; i < KEY_END_MARKER; i++) {
            currentState[i] = other.currentState[i];
            targetState[i] = other.targetState[i];
        }
        lastScale = other.lastScale;
        centerX = other.centerX;
        centerY = other.centerY;
        centerZ = other.centerZ;
        flags = other.flags;
        baseSize = other.baseSize;
        width = other.width;
        contentWidth = other.contentWidth;
        labelWidth = other.labelWidth;
        overflowX = other.overflowX;
        foregroundColor = new Color(other.foregroundColor.getRGB());
        shadowColor = new Color(other.shadowColor.getRGB());
        backgroundColor = new Color(other.backgroundColor.getRGB());
        bounds.setBounds(other.bounds);
        iconBounds.setBounds(other.iconBounds);
        attributes = other.attributes;
        lineFormat = other.lineFormat;
        focused = other.focused;
        flagged = other.flagged;
        layoutHeight = other.layoutHeight;
        textWidth = other.textWidth;
        fullWidth = other.fullWidth;
        savedHeight = other.savedHeight;
        level = other.level;
        pulse = other.pulse;
        animating = other.animating;
        layoutOrder = other.layoutOrder;
        for (int i = 0; i < KIND_TRIPLE; i++) {
            anchors[i].setLocation(other.anchors[i]);
            handles[i].setBounds(other.handles[i]);
        }
    }

    public Item getItem() {
        return item;
    }

    private void layoutIcon(DisplayOptions options) {
        if (attributes.getIcon() == null) {
            return;
        }
        if (options.isFlagSet(17)) {
            return;
        }
        double factor = 0.0D;
        factor = layoutHeight / 14D;
        if ((flags == MODE_SIX)
            || ((flags == 38)
            && (targetState[KEY_X] == 0.0D)
            && (targetState[KEY_Y] == 0.0D) && (centerZ == 0.0D))) {
            factor = 1.0D;
        } else if ((flags != 38)
            && ((flags & 0x40) != FLAG_HIGHLIGHT)
            && ((flags & FLAG_COLLAPSED) != FLAG_COLLAPSED)) {
            factor = SCALE_FACTOR;
        }
        int iconWidth = attributes.getIcon().getWidth(null);
        int iconHeight = (int) (attributes.getIcon().getHeight(null)
            * factor + 0.5D);
        contentWidth = (int) (iconWidth * factor + 0.5D);
        width = contentWidth;
        Image image = attributes.getImage();
        if ((image != null) && (options.isFlagSet(18))) {
            this.iconWidth = iconHeight - 4;
            if (this.iconWidth < 0) {
                this.iconWidth = 0;
            }
            contentWidth += this.iconWidth + 2;
            width += this.iconWidth + 2;
        }
        bounds.setBounds((int) (centerX + 0.5D) - width / KIND_DOUBLE,
            (int) (centerY + 0.5D) - iconHeight / KIND_DOUBLE, width,
            iconHeight);
        iconBounds.setBounds(bounds.x, bounds.y, this.iconWidth, iconHeight);
        Rectangle r = options.getRect(SIDE_LEFT);
        if (bounds.x + contentWidth > r.x + r.width) {
            overflowX = bounds.x;
        }
    }

    void shiftBy(int dx, int dy, int dz) {
        centerX += dx;
        centerY += dy;
        centerZ += dz;
        if (currentState == null) {
            return;
        }
        currentState[KEY_X] += dx;
        currentState[KEY_Y] += dy;
        currentState[KEY_Z] += dz;
    }

    public boolean isHighlighted() {
        if ((flags & 0x40) == 0x40) {
            return true;
        } else {
            return false;
        }
    }

    public boolean hitTest(int x, int y, DisplayOptions options) {
        if (item == null) {
            return false;
        }
        boolean found = false;
        int kind = 0;
        if ((options == null) || (options.isIconsShown() == false)) {
            for (int i = 0; i < KIND_TRIPLE; i++) {
                Rectangle handle = new Rectangle(handles[i]);
                int delta = handle.width / MODE_THREE_C;
                handle.grow(delta, delta);
                if (handle.contains(x, y)) {
                    found = true;
                    kind = i + KIND_DOUBLE;
                }
            }
        }
        if (!found && iconBounds.contains(x, y)) {
            found = true;
            kind = LEVEL_FIVE;
        }
        if ((found == false) && (bounds.contains(x, y))) {
            found = true;
            kind = SIDE_LEFT;
        }
        if ((found) && (options != null)) {
            if ((kind != 0) && (options.selectionStart != kind)
                && (options.selectionStart != KIND_DOUBLE)
                && (options.selectionStart != MODE_FOUR)
                && (options.selectionStart != MODE_THREE_C)) {
                options.selectionStart = kind;
            }
        }
        return found;
    }

    private void refreshText() {
        String label;
        if (item == null) {
            return;
        }
        if ((label = item.getName()) == null) {
            return;
        }
        text = label;
    }

    boolean isFullyDrawn() {
        if (item == null) {
            return false;
        }
        if (lineFormat != null) {
            return lineFormat.hasFullState();
        } else {
            return false;
        }
    }

    public void setPosition(int x, int y) {
        centerX = x;
        centerY = y;
        if (currentState != null) {
            currentState[KEY_X] = x;
            currentState[KEY_Y] = y;
        }
        flagged = true;
    }

    private Vector<?> wrapByWidth(String line, int width) {
        String remaining = new String(line);
        Vector<String> vector = new Vector<String>();
        int index = -1;
        do {
            int i;
            for (i = 0; i < remaining.length(); i++) {
                if (remaining.charAt(i) == ' ') {
                    index = i;
                }
                if ((i > width) && (index != -1)) {
                    break;
                }
                if ((i > width) && (index == -1)) {
                    remaining = remaining.substring(0, i + 1) + unnamed.XorStringDecoder.decode("")
                        + remaining.substring(i + 1);
                }
            }
            if (i > width) {
                if (index != -1) {
                    String seg = remaining.substring(0, index);
                    vector.addElement(seg.trim());
                    remaining = remaining.substring(index);
                    remaining = remaining.trim();
                    index = -1;
                    continue;
                }
            }
            vector.addElement(remaining.trim());
            break;
        } while (true);
        return vector;
    }

    public double getCenterY() {
        return centerY;
    }

    private void subtractState(double[] operand, double[] dst) {
        if ((operand == null) || (dst == null)) {
            return;
        }
        dst[KEY_X] -= operand[KEY_X];
        dst[KEY_Y] -= operand[KEY_Y];
        dst[KEY_Z] -= operand[KEY_Z];
        dst[KEY_SIZE] -= operand[KEY_SIZE];
        dst[KEY_WIDTH] -= operand[KEY_WIDTH];
        dst[KEY_RED] -= operand[KEY_RED];
        dst[KEY_GREEN] -= operand[KEY_GREEN];
        dst[KEY_BLUE] -= operand[KEY_BLUE];
    }

    public double getCenterX() {
        return centerX;
    }

    public int getLeft() {
        return bounds.x;
    }

    public void bind(DisplayOptions options, Item item, int x, int y,
        int flags, int baseSize, int width, int level, MapView view,
        ItemAttributes attributes) {
        if ((item == null) || (item.getHome() == null)) {
            return;
        }
        this.options = options;
        this.item = item;
        linkedItem = item.getHome().getTarget();
        centerX = x;
        centerY = y;
        centerZ = 0.0D;
        this.flags = flags;
        this.baseSize = baseSize;
        this.width = width;
        this.view = view;
        this.attributes = attributes;
        this.level = level;
        pulse = 0.0D;
        animating = false;
        layoutText(null, options);
        updateColors(options);
        exportState(currentState, NO_INDEX);
        clearState(targetState);
        lastScale = -1.0D;
    }

    public boolean isShown() {
        boolean flag = false;
        if ((options != null) && (item != null)) {
            flag = options.isOnlyPage(item);
        }
        return flag;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    private void layoutLabel(DisplayOptions options, FontMetrics metrics,
        int height, int textWidth) {
        int maxWidth = width;
        Rectangle rect = options.getRect(SIDE_LEFT);
        if (bounds.x + maxWidth > rect.x + rect.width) {
            maxWidth = rect.x + rect.width - bounds.x;
        }
        contentWidth = textWidth;
        Image image = null;
        boolean showIcon = options.isFlagSet(18);
        if (showIcon && (level > SIDE_LEFT) && (view.showsDeepIcons() == false)) {
            showIcon = false;
        }
        if (showIcon) {
            image = attributes.getImage();
        }
        if (image != null) {
            iconWidth = lineHeight - 2;
            if (iconWidth < 0) {
                iconWidth = 0;
            }
            contentWidth += iconWidth + 2;
            maxWidth -= iconWidth + 2;
        }
        boolean isClamped;
        int clampedWidth = 0;
        if ((textWidth > maxWidth) && (view.isLinkMode() == false)) {
            text += unnamed.XorStringDecoder.decode("");
            clampedWidth = textWidth;
            isClamped = true;
        } else {
            isClamped = false;
        }
        // shorten the label five characters at a time until it fits
        while (true) {
            if (isClamped) {
                if (clampedWidth > maxWidth) {
                    if ((text.length() >= 5) && (width != 0)) {
                        int tail = text.length() - 5;
                        text = text.substring(0, tail) + unnamed.XorStringDecoder.decode("");
                        textWidth = metrics.stringWidth(text);
                        isClamped = false;
                        continue;
                    }
                    text = unnamed.XorStringDecoder.decode("");
                }
                labelWidth = textWidth;
                if (image != null) {
                    textWidth += iconWidth + 2;
                    this.textWidth += iconWidth + 2;
                }
                bounds.setBounds((int) (centerX + 0.5D) - textWidth / KIND_DOUBLE,
                        (int) (centerY + 0.5D) - height / KIND_DOUBLE, textWidth, height);
                iconBounds.setBounds(bounds.x, bounds.y, iconWidth, height);
                if (bounds.x + contentWidth > rect.x + rect.width) {
                    overflowX = rect.x + rect.width - contentWidth;
                }
                if (this.textWidth > maxWidth) {
                    this.textWidth = maxWidth;
                }
                return;
            }
            clampedWidth = textWidth;
            isClamped = true;
        }
    }

    public boolean isMarked() {
        boolean marked = false;
        if ((options != null) && (item != null)) {
            marked = options.containsPage(item);
        }
        return marked;
    }

    public boolean hasVisibleAttrs() {
        boolean present = false;
        if (attributes != null) {
            present = attributes.isVisible();
        }
        return present;
    }

    public void layoutText(Graphics graphics, DisplayOptions options) {
        if (item == null) {
            return;
        }
        if (options.isFlagSet(25)) {
            updateText();
        } else {
            refreshText();
        }
        FontMetrics metrics = null;
        metrics = options.getFontMetricsAt(scaledSize(options), attributes
            .getIndex());
        int height = metrics.getHeight();
        lineHeight = height;
        int textWidth = metrics.stringWidth(text);
        if (view.isLinkMode()) {
            height = (int) (height + (height * SCALE_FACTOR + 0.5D)
                * (countLines(text, WRAP_WIDTH) - 1));
            textWidth = maxStringWidth(wrapByWidth(text, WRAP_WIDTH), metrics);
        }
        layoutHeight = height;
        this.textWidth = textWidth;
        if (centerZ == 0.0D) {
            fullWidth = textWidth;
            savedHeight = height;
        }
        layoutIcon(options);
        layoutLabel(options, metrics, height, textWidth);
        int handleSize = lineHeight / 3;
        anchors[SIDE_LEFT].y = bounds.y;
        anchors[KIND_NONE].y = bounds.y + bounds.height;
        if (view.isCenteredLayout() == false) {
            if ((flags & MODE_MASK) != MODE_SIX) {
                if ((flags & MODE_MASK) == SIDE_LEFT) {
                    anchors[SIDE_LEFT].x = bounds.x + lineHeight - lineHeight
                        / 3;
                    anchors[KIND_NONE].x = bounds.x + lineHeight + lineHeight
                        / 3;
                } else {
                    anchors[SIDE_LEFT].x = bounds.x + bounds.width
                        - lineHeight - lineHeight / 3;
                    anchors[KIND_NONE].x = bounds.x + bounds.width
                        - lineHeight + lineHeight / 3;
                }
            } else {
                anchors[SIDE_LEFT].x = bounds.x + bounds.width / KIND_DOUBLE
                        - lineHeight / 3;
                anchors[KIND_NONE].x = bounds.x + bounds.width / KIND_DOUBLE
                        + lineHeight / 3;
            }
        } else {
            anchors[SIDE_LEFT].x = bounds.x + bounds.width / KIND_DOUBLE
                    - lineHeight / 3;
            anchors[KIND_NONE].x = bounds.x + bounds.width / KIND_DOUBLE
                    + lineHeight / 3;
        }
        if ((flags & MODE_MASK) != MODE_THREE_C) {
            anchors[KIND_DOUBLE].x = bounds.x - handleSize / KIND_DOUBLE - 1;
            anchors[KIND_DOUBLE].y = bounds.y + bounds.height / KIND_DOUBLE;
        } else {
            anchors[KIND_DOUBLE].x = bounds.x + bounds.width + handleSize
                    / KIND_DOUBLE + 1;
            anchors[KIND_DOUBLE].y = bounds.y + bounds.height / KIND_DOUBLE;
        }
        for (int i = 0; i < KIND_TRIPLE; i++) {
            handles[i].setBounds(anchors[i].x - handleSize / KIND_DOUBLE,
                    anchors[i].y - handleSize / KIND_DOUBLE, handleSize,
                    handleSize);
        }
    }

    public int getRight() {
        return bounds.x + bounds.width;
    }

    private void divideState(double[] state, double divisor) {
        if ((state == null) || (divisor == 0.0D)) {
            return;
        }
        state[KEY_X] /= divisor;
        state[KEY_Y] /= divisor;
        state[KEY_Z] /= divisor;
        state[KEY_SIZE] /= divisor;
        state[KEY_WIDTH] /= divisor;
        state[KEY_RED] /= divisor;
        state[KEY_GREEN] /= divisor;
        state[KEY_BLUE] /= divisor;
    }

    public void exportState(double[] outState, int index) {
        if (item == null) {
            return;
        }
        if (index == NO_INDEX) {
            outState[KEY_X] = centerX;
            outState[KEY_Y] = centerY;
            outState[KEY_Z] = centerZ;
        } else {
            outState[KEY_X] = anchors[index].x;
            outState[KEY_Y] = anchors[index].y;
            outState[KEY_Z] = centerZ;
        }
        outState[KEY_WIDTH] = width;
        outState[KEY_SIZE] = baseSize;
        if (foregroundColor != null) {
            int rgb = foregroundColor.getRGB();
            outState[KEY_RED] = rgb >> 16 & 0xFF;
            outState[KEY_GREEN] = rgb >> 8 & 0xFF;
            outState[KEY_BLUE] = rgb >> 0 & 0xFF;
        } else {
            outState[KEY_RED] = 0.0D;
            outState[KEY_GREEN] = 0.0D;
            outState[KEY_BLUE] = 0.0D;
        }
    }


    /* Layout state the maps keep on each node. */

    public int layoutOrder;

    public int depth_;

    public int xOffset;

    public int spacing;

    public int weight = 1;

    public double spinAngle;

    public int spinBase;

    public Item centerItem;

    /* The names the maps, pages and tools call this node's members by. */

    public void setup(DisplayOptions options, Item item, int x, int y,
        int flags, int baseSize, int width, int level, MapView view,
        ItemAttributes attributes) {
        bind(options, item, x, y, flags, baseSize, width, level, view, attributes);
    }

    public void place(DisplayOptions options, Item item, int x, int y,
        int flags, int baseSize, int width, int level, MapView view,
        ItemAttributes attributes) {
        bind(options, item, x, y, flags, baseSize, width, level, view, attributes);
    }

    public void place(DisplayOptions options, double[] state, int steps,
        int flag, int mode) {
        applyState(options, state, steps, flag, mode);
    }

    public void assignSlot(double[] state, int index) {
        exportState(state, index);
    }

    public void setCoords(double[] coords) {
        clearState(coords);
    }

    public void resetLayout() {
        refreshState();
    }

    public void refresh(DisplayOptions options) {
        this.options = options;
        layoutText(null, options);
        updateColors(options);
    }

    public boolean isTransient() {
        return isAnimating() || isMoving();
    }

    public void drawBase(Graphics graphics, DisplayOptions options) {
        layoutText(graphics, options);
    }

    public void drawOverlay(Graphics graphics, DisplayOptions options, MapView mapview) {
        paintLinks(graphics, options, mapview);
    }

    public void drawOverlay(Graphics graphics, DisplayOptions options, MapView mapview,
        boolean forceDraw) {
        paintNode(graphics, options, mapview, forceDraw);
    }

    /** Draws the route line from the current node while a route is being drawn. */
    public void drawDecor(Graphics graphics, DisplayOptions options) {
        int anchor = options.routeIndex - SIDE_TOP - SIDE_TOP;
        if (equals(options.currentPage) && anchor >= 0 && anchor < KIND_TRIPLE) {
            drawConnector(graphics, options);
        }
    }

    public void moveTo(int dx, int dy, double dz) {
        translate(dx, dy, dz);
    }

    public Rectangle getArea() {
        return getBounds();
    }

    public Rectangle getViewport() {
        return getBounds();
    }

    public Rectangle getBoundsIn(DisplayOptions options) {
        return getLinkRect(options);
    }

    public Rectangle getRect(int i) {
        return getHandle(i);
    }

    public Point getSlotPoint(int i) {
        return getPoint(i);
    }

    public double getX() {
        return centerX;
    }

    public double getY() {
        return centerY;
    }

    public int getSlot() {
        return getId();
    }

    public int getType() {
        return getMode();
    }

    public int getKind() {
        return getMode();
    }

    public int getDepth() {
        return level;
    }

    public boolean isBackLayer() {
        return level > SIDE_LEFT;
    }

    public boolean isExpanded() {
        return !isCollapsed();
    }

    public boolean isSelected() {
        return focused;
    }

    public void setSelected(boolean selected) {
        focused = selected;
    }

    public Value getItemId() {
        return getValue();
    }

    public ItemAttributes getLabel() {
        return attributes;
    }


    /** The anchor a link in the given direction (1 to 3) ends at, in the map's coordinates. */
    public Point getOffsetFor(byte direction) {
        int index = Math.max(0, Math.min(KIND_TRIPLE - 1, direction - 1));
        return new Point(getPoint(index));
    }


    public void init(DisplayOptions options, Item item, int x, int y,
        int flags, int baseSize, int width, int level, MapView view,
        ItemAttributes attributes) {
        bind(options, item, x, y, flags, baseSize, width, level, view, attributes);
    }


    public Item getNodeItem() {
        return item;
    }


    public boolean pinned;

    public void initialize(DisplayOptions options, Item item, int x, int y,
        int flags, int baseSize, int width, int level, MapView view,
        ItemAttributes attributes) {
        bind(options, item, x, y, flags, baseSize, width, level, view, attributes);
    }

}
