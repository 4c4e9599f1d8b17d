package net.soltetix.util;

import net.soltetix.Messages;

import unnamed.XorStringDecoder;

/**
 * Levels of severity for logged messages.
 */
public final class Level
{

    /** Tracing level. */
    public static final Level TRACE = new Level(XorStringDecoder.decode(""));
    /** Debugging level. */
    public static final Level DEBUG = new Level(XorStringDecoder.decode(""));

    /** Informational level. */
    public static final Level INFO = new Level(XorStringDecoder.decode(""));
    /** Warning level. */
    public static final Level WARN = new Level(XorStringDecoder.decode(""));

    /** Error level. */
    public static final Level ERROR = new Level(XorStringDecoder.decode(""));
    /** Fatal level. */
    public static final Level FATAL = new Level(XorStringDecoder.decode(""));

    /** Returns an application-specific name describing this level. */
    public String getLabel()
    {
    return label;
    }

    public String toString()
    {
    return Messages.format(XorStringDecoder.decode(""), label);
    }

    private Level(final String label)
    {
    this.label = label;
    }

    public int hashCode()
    {
    return label.hashCode();
    }

    /** Name of this level. */
    private final String label;
}
