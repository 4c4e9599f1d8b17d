/*
 * Represents one palette entry whose name string may carry five more tab-separated fields: enabled
 * flag, color, label, saved enabled flag and saved color. The constructor turns a zero or null
 * color into NO_COLOR and hands off to parse. parse first takes the arguments as values, then lets
 * any fields found after the name override them. format builds the matching six-field line, and
 * equality rests on the id alone.
 */
package com.evnorex.personal.view.palette;

import unnamed.XorStringDecoder;

/**
 * @see ColorPalette
 */
public final class ColorEntry implements com.evnorex.personal.view.tags.Tag {

    /**
     * Marks an entry without a color; ColorPalette.getColors skips entries holding it.
     */
    public static final Integer NO_COLOR = null;

    public static final boolean ENABLED = true;

    public static final char TAB = '\t';

    /**
     * Stored and returned as given; parse reads its fields from the name argument, not from this.
     */
    private String rawLine;

    private int id;

    /**
     * Taken from the sixth field; without one it equals the color in effect after parsing.
     */
    private Integer savedColor;

    private boolean savedEnabled;

    /**
     * Shown by toString; defaults to the name part before the first tab.
     */
    private String label;

    private String name;

    private boolean enabled;

    private Integer color;

    public ColorEntry(int id, String rawLine, String name) {
        this(id, rawLine, name, ENABLED, NO_COLOR);
    }

    public Integer getColor() {
        return color;
    }

    public int getId() {
        return id;
    }

    public String getRawLine() {
        return rawLine;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public Integer getSavedColor() {
        return savedColor;
    }

    public boolean isSavedEnabled() {
        return savedEnabled;
    }

    /**
     * A color of 0 is treated as none, so new ColorEntry(1, s, "Red", true, new Integer(0)) ends
     * with a null color.
     */
    public ColorEntry(int id, String rawLine, String name, boolean enabled, Integer color) {
        if (color != null) {
            if (color.intValue() == 0) {
                color = NO_COLOR;
            }
        } else {
            color = NO_COLOR;
        }
        parse(id, rawLine, name, enabled, color);
    }

    public String toString() {
        return label;
    }

    private void parse(int id, String rawLine, String line, boolean enabled, Integer color) {
        this.id = id;
        this.rawLine = rawLine;
        this.name = line;
        this.enabled = enabled;
        this.color = color;
        this.label = this.name;
        this.savedEnabled = this.enabled;
        this.savedColor = this.color;
        // Fields after the name are tab-separated: enabled, color, label, saved enabled, saved color.
        int i = 0;
        String enabled_str = null;
        String color_str = null;
        String label_str = null;
        String saved_enabled_str = null;
        String saved_color_str = null;
        // Each step splits off the text after the next tab, so "Blue\tE\t255\tSky" gives name
        // Blue, enabled text E, color text 255 and label Sky, leaving the saved fields null.
        if ((i = this.name.indexOf(TAB)) != -1) {
            enabled_str = this.name.substring(i + 1);
            this.name = this.name.substring(0, i);
            if ((i = enabled_str.indexOf(TAB)) != -1) {
                color_str = enabled_str.substring(i + 1);
                enabled_str = enabled_str.substring(0, i);
                if ((i = color_str.indexOf(TAB)) != -1) {
                    label_str = color_str.substring(i + 1);
                    color_str = color_str.substring(0, i);
                    if ((i = label_str.indexOf(TAB)) != -1) {
                        saved_enabled_str = label_str.substring(i + 1);
                        label_str = label_str.substring(0, i);
                        if ((i = saved_enabled_str.indexOf(TAB)) != -1) {
                            saved_color_str = saved_enabled_str.substring(i + 1);
                            saved_enabled_str = saved_enabled_str.substring(0, i);
                        }
                    }
                }
            }
        }
        // Reset here because the label copied earlier still held the whole unsplit string.
        this.label = this.name;
        if (enabled_str != null) {
            if (enabled_str.equals(XorStringDecoder.decode(""))) {
                this.enabled = ENABLED;
            } else if (enabled_str.equals(XorStringDecoder.decode(""))) {
                this.enabled = !ENABLED;
            } else {
                this.enabled = ENABLED;
            }
        }
        // Copied before the saved field is read, so a line with fewer than five fields keeps the
        // saved flag equal to the current one.
        this.savedEnabled = this.enabled;
        if (color_str != null) {
            // A blank field means no color; other text goes to new Integer, so text such as " 12"
            // or "red" throws NumberFormatException out of the constructor.
            if (color_str.trim().length() > 0) {
                this.color = new Integer(color_str);
            } else {
                this.color = NO_COLOR;
            }
        }
        this.savedColor = this.color;
        if (label_str != null) {
            this.label = label_str;
        }
        if (saved_enabled_str != null) {
            if (saved_enabled_str.equals(XorStringDecoder.decode(""))) {
                this.savedEnabled = ENABLED;
            } else if (saved_enabled_str.equals(XorStringDecoder.decode(""))) {
                this.savedEnabled = !ENABLED;
            } else {
                this.savedEnabled = ENABLED;
            }
        }
        // Same rule as the color field: blank gives NO_COLOR, anything else must parse as an
        // integer.
        if (saved_color_str != null) {
            if (saved_color_str.trim().length() > 0) {
                this.savedColor = new Integer(saved_color_str);
            } else {
                this.savedColor = NO_COLOR;
            }
        }
    }

    /**
     * Writes current and saved values the same and uses the name as label, e.g. format("Teal",
     * true, new Integer(255)) gives six fields with 255 as both colors.
     */
    public static String format(String name, boolean enabled, Integer color) {
        return formatFull(name, enabled, color, name, enabled, color);
    }

    /**
     * Always emits five tabs, so parse finds every field; a null color becomes an empty field that
     * parse reads back as NO_COLOR.
     */
    private static String formatFull(String name, boolean enabled, Integer color, String label, boolean saved_enabled, Integer saved_color) {
        String s = name != null ? name : XorStringDecoder.decode("");
        if (enabled) {
            s += TAB + XorStringDecoder.decode("");
        } else {
            s += TAB + XorStringDecoder.decode("");
        }
        if (color != null) {
            s += TAB + color.toString();
        } else {
            s += TAB;
        }
        s += TAB + (label != null ? label : XorStringDecoder.decode(""));
        if (saved_enabled) {
            s += TAB + XorStringDecoder.decode("");
        } else {
            s += TAB + XorStringDecoder.decode("");
        }
        if (saved_color != null) {
            s += TAB + saved_color.toString();
        } else {
            s += TAB;
        }
        return s;
    }

    /**
     * Only the name changes; label keeps its old value, so toString still shows the previous text.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Compares ids only, so ColorPalette's indexOf and remove match an entry with the same id even
     * if its name or color differ.
     */
    public boolean equals(Object other) {
        if ((other instanceof ColorEntry) && ((ColorEntry) other).id == this.id) {
            return true;
        } else {
            return false;
        }
    }

}
