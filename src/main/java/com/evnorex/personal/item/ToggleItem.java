/*
 * A titleless BaseItem whose level is read as a mode: MODE_OFF, MODE_ON or any other value, each
 * mapped to its own decoded label. Creating one writes a line built from that label to the given
 * ArchiveWriter, so a null writer throws a NullPointerException. toString builds a similar label
 * followed by the enabled and visible flags. The three-argument constructor sets both flags to
 * their true defaults. The five-argument one calls it first and then overwrites the flags with the
 * values given.
 */
package com.evnorex.personal.item;

import com.evnorex.personal.importer.ArchiveWriter;

import unnamed.XorStringDecoder;

public final class ToggleItem
        extends BaseItem {
    public static final int MODE_OFF = 0;
    public static final int MODE_ON = 1;

    protected static final boolean DEFAULT_ENABLED = true;
    protected static final boolean DEFAULT_VISIBLE = true;

    protected boolean enabled;
    protected boolean visible;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }


    /**
     * A level other than MODE_OFF or MODE_ON falls to the third label rather than failing.
     */
    @Override
    public String toString() {
        return new StringBuilder(XorStringDecoder.decode(""))
                       .append((level == MODE_OFF) ? XorStringDecoder.decode("") : (
                (level == MODE_ON) ? XorStringDecoder.decode("") : XorStringDecoder.decode("")))
                       .append(XorStringDecoder.decode("")).append(enabled)
                       .append(XorStringDecoder.decode("")).append(visible).
                       toString();
    }


    public ToggleItem(ArchiveWriter writer,
                      Object payload,
                      int level,
                      boolean enabledFlag,
                      boolean visibleFlag) {
        // The archive write happens inside the delegated constructor, once, before these flags
        // replace the defaults.
        this(writer,
             payload,
             level);

        enabled = enabledFlag;
        visible = visibleFlag;
    }


    public ToggleItem(ArchiveWriter writer,
                      Object payload,
                      int level) {
        super(payload,
              level,
              null);

        writer.write(new StringBuilder(XorStringDecoder.decode(""))
                       .append((level ==
                                    ToggleItem.MODE_OFF) ?
                               XorStringDecoder.decode("") : (level ==
                                                              ToggleItem.
                                                              MODE_ON) ? XorStringDecoder.decode("") :
                            XorStringDecoder.decode("")).append(XorStringDecoder.decode("")).
                       toString());

        enabled = DEFAULT_ENABLED;
        visible = DEFAULT_VISIBLE;
    }

}
