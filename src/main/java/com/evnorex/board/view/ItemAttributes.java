package com.evnorex.board.view;

import com.evnorex.graph.Attributes2;
import com.evnorex.graph.Document2;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

import unnamed.XorStringDecoder;

public class ItemAttributes {
    private Image icon;

    private Color accentShade;

    private String text = null;

    private Color iconColor;

    private Color selectedColor;

    private Color hoverColor;

    private Color selectedHighlight;

    private boolean visible;

    private Color background;

    private Color borderColor;

    private Color borderTint;

    private int index;

    private Color glow;

    private Color subtitleColor;

    private String subtitle;

    private Color iconAccent;

    private Color foreground;

    private String label;

    private Color accentColor;

    private Color border;

    private static boolean sorting;

    private Color highlightColor;

    private Color textColor;

    private Image image;

    private String tooltip;

    private Color textFill;

    protected Item item = null;

    protected static final int NO_INDEX = -1;

    protected static final int KIND_ZERO = 0;

    protected static final int KIND_ONE = 1;

    protected Document2 model;

    protected DisplayOptions styleProvider = null;

    public void setBackground(Color value) {
        background = value;
    }

    public Color getAccentColor() {
        return accentColor;
    }

    public void setSorting(boolean value) {
        sorting = value;
    }

    public void setBorder(Color value) {
        border = value;
    }

    public int compareItems(NodeView itemB) {
        Item _itemA = getNode();
        Item _itemB = itemB.getItem();
        int result = 0;
        try {
            if (!(sorting)) {
                result = (_itemA.getName().toLowerCase()).compareTo(_itemB
                        .getName().toLowerCase());
            } else {
                Attributes2 _attrA = _itemA
                        .get(XorStringDecoder.decode(""));
                Attributes2 _attrB = _itemB
                        .get(XorStringDecoder.decode(""));
                // items carrying the attribute come before those without it
                if ((_attrA == null) && (_attrB == null)) {
                    result = (_itemA.getName().toLowerCase()).compareTo(_itemB
                            .getName().toLowerCase());
                } else if ((_attrA == null) && (_attrB != null)) {
                    result = 1;
                } else if ((_attrA != null) && (_attrB == null)) {
                    result = -1;
                } else {
                    int _a = Integer.parseInt(_attrA.toString()), _b = Integer
                            .parseInt(_attrB.toString());
                    if (_a == _b) {
                        result = (_itemA.getName().toLowerCase())
                                .compareTo(_itemB.getName().toLowerCase());
                    } else {
                        result = (_itemA.getName().toLowerCase())
                                .compareTo(_itemB.getName().toLowerCase());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }

        if (result >= 1) {
            result = 1;
        } else if (result <= -1) {
            result = -1;
        }
        return result;
    }

    public void setImage(Image value) {
        image = value;
    }

    public void setGlow(Color value) {
        glow = value;
    }

    public Color getSubtitleColor() {
        return subtitleColor;
    }

    public void setAccentColor(Color value) {
        accentShade = value;
    }

    public void refreshAttributes() {
        if (item != null) {
            setText(item.getName());
        }

        loadStyles();
    }

    public String getTooltip() {
        return tooltip;
    }

    public ItemAttributes() {
        subtitle = null;
        tooltip = null;
        label = null;
        visible = true;
        background = null;
        hoverColor = null;
        glow = null;
        textColor = null;
        border = null;
        selectedHighlight = null;
        iconColor = null;
        borderColor = null;
        highlightColor = null;
        foreground = null;
        subtitleColor = null;
        selectedColor = null;
        iconAccent = null;
        accentShade = null;
        textFill = null;
        accentColor = null;
        borderTint = null;
        icon = null;
        image = null;
        index = 0;
    }

    public void setVisible(boolean value) {
        visible = value;
    }

    public Item getNode() {
        return item;
    }

    public void setBorderTint(Color value) {
        borderTint = value;
    }

    public void setTextColorAlt(Color value) {
        textColor = value;
    }

    public void setIcon(Image value) {
        icon = value;
    }

    public void setSelectedHighlight(Color value) {
        selectedHighlight = value;
    }

    public Color getSelectionColor() {
        return selectedColor;
    }

    public Color getGlow() {
        return glow;
    }

    public void setText(String value) {
        text = value;
    }

    public int getIndex() {
        return index;
    }

    public void setIconFill(Color value) {
        iconColor = value;
    }

    public Color getTextFill() {
        return textFill;
    }

    public Color getTitleColor() {
        return border;
    }

    public void setIconAccent(Color value) {
        iconAccent = value;
    }

    public Color getIconAccent() {
        return iconAccent;
    }

    public void loadStyles() {
        sorting = styleProvider.isFlagSet(6);
        setVisible(styleProvider.isFlagSet(16));
        setHoverColor(styleProvider.getColor(2));
        setGlow(styleProvider.getColor(34));
        setTextColorAlt(styleProvider.getColor(35));
        setBorder(styleProvider.getColor(5));
        setIconAccent(styleProvider.getColor(4));
        setSelectedHighlight(styleProvider.getColor(10));
        setIconFill(styleProvider.getColor(3));
        setHighlightColor(styleProvider.getColor(7));
        setForeground(styleProvider.getColor(9));
        setSubtitleColor(styleProvider.getColor(15));
        setSelectedColor(styleProvider.getColor(9));
        setBorderColor(styleProvider.getColor(6));
        setAccentColor(styleProvider.getColor(8));
        setBorderTint(styleProvider.getColor(33));
    }

    public void setForeground(Color value) {
        foreground = value;
    }

    public Image getImage() {
        return image;
    }

    public void setNode(Item value) {
        item = value;
    }

    public Color getBorderFill() {
        return borderColor;
    }

    public void setIndex(int value) {
        index = value;
    }

    public void setBorderColor(Color value) {
        borderColor = value;
    }

    public Color getBorderColor() {
        return background;
    }

    public ItemAttributes(Item node, DisplayOptions styles) {
        subtitle = null;
        tooltip = null;
        label = null;
        visible = true;
        background = null;
        hoverColor = null;
        glow = null;
        textColor = null;
        border = null;
        selectedHighlight = null;
        iconColor = null;
        borderColor = null;
        highlightColor = null;
        foreground = null;
        subtitleColor = null;
        selectedColor = null;
        iconAccent = null;
        accentShade = null;
        textFill = null;
        accentColor = null;
        borderTint = null;
        icon = null;
        image = null;
        index = 0;
        item = node;
        styleProvider = styles;
        refreshAttributes();
    }

    public String getLabel() {
        return label;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Color getIconColor() {
        return iconColor;
    }

    public void setSubtitle(String value) {
        subtitle = value;
    }

    public Color getSelectedColor() {
        return selectedHighlight;
    }

    public void setTooltip(String value) {
        tooltip = value;
    }

    public void setSubtitleColor(Color value) {
        subtitleColor = value;
    }

    public Color getTextColor() {
        return textColor;
    }

    public String getText() {
        return text;
    }

    public boolean isSorting() {
        return sorting;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setTextColor(Color value) {
        textFill = value;
    }

    public Image getIcon() {
        return icon;
    }

    public void setStyleProvider(DisplayOptions value) {
        styleProvider = value;
    }

    public void setHoverColor(Color value) {
        hoverColor = value;
    }

    public Color getForeground() {
        return hoverColor;
    }

    public Color getBackground() {
        return accentShade;
    }

    public Color getSelectedAccent() {
        return foreground;
    }

    public int compareKeys(Value o1, Value o2) {
        Item itemA = model.getItem(o1);
        Item itemB = model.getItem(o2);
        if (((itemA == null) || (itemB == null))) {
            return 0;
        }
        int result = 0;
        try {
            if (!(sorting)) {
                result = (itemA.getName().toLowerCase()).compareTo(itemB
                        .getName().toLowerCase());
            } else {
                String str1 = itemA.getSortKey(), str2 = itemB.getSortKey();
                if (((str1.length() == 0))) {
                    str1 = null;
                }
                if (((str2.length() == 0))) {
                    str2 = null;
                }
                // items with a sort key come before those without one
                if ((str1 == null) && (str2 == null)) {
                    result = (itemA.getName().toLowerCase()).compareTo(itemB
                            .getName().toLowerCase());
                } else if ((str1 == null) && (str2 != null)) {
                    result = 1;
                } else if ((str1 != null) && (str2 == null)) {
                    result = -1;
                } else {
                    int _a = Integer.parseInt(str1), _b = Integer.parseInt(str2);
                    if (_a == _b) {
                        result = (itemA.getName().toLowerCase())
                                .compareTo(itemB.getName().toLowerCase());
                    } else {
                        result = (itemA.getName().toLowerCase())
                                .compareTo(itemB.getName().toLowerCase());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }

        if (result >= 1) {
            result = 1;
        } else if (result <= -1) {
            result = -1;
        }
        return result;
    }

    public void setSelectedColor(Color value) {
        selectedColor = value;
    }

    public void paintItem(NodeView itemView, Graphics2D g, Rectangle bounds,
            Rectangle clip, Rectangle overlay) {
    }

    public Color getBorderTint() {
        return borderTint;
    }

    public void setIconColor(Color value) {
        accentColor = value;
    }

    public Color getHighlightColor() {
        return highlightColor;
    }

    public void setModel(Document2 _model) {
        model = _model;
    }

    public void setLabel(String value) {
        label = value;
    }

    public void setHighlightColor(Color value) {
        highlightColor = value;
    }

    /* The names the nodes and pages call these members by. */

    public Color getShadowColor() {
        return getGlow();
    }


    /* The names the style loader sets these colors by. */

    public void setDividerColor(Color value) {
        setBorderTint(value);
    }

    public void setForegroundColor(Color value) {
        setIconAccent(value);
    }

    public void setLabelColor(Color value) {
        setTextColorAlt(value);
    }


    /** The address of the item's picture; the plain attributes give none, style classes may. */
    public String getLabel2() {
        return null;
    }
}
