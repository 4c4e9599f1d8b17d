package net.soltetix.util;

import java.util.StringTokenizer;

/**
 * A <code>StringTokenizer</code> that can parse the next token as a
 * number of various primitive types.
 */
public final class ParsingTokenizer
    extends StringTokenizer
{



    /** Equivalent invocation of <code>nextToken</code> followed by parsing of the result as a <code>byte</code> value. */
    public int nextByte()
    {
    return Byte.parseByte(nextToken());
    }


    /** Equivalent invocation of <code>nextToken</code> followed by parsing of the result as a <code>long</code> value. */
    public long nextLong()
    {
    return Long.parseLong(nextToken());
    }


    /** Equivalent invocation of <code>nextToken</code> followed by parsing of the result as a hexadecimal (base 16) value. */
    public int nextHex()
    {
    return nextIntRadix(16);
    }


    /** Equivalent invocation of <code>nextToken</code> followed by parsing of the result as a <code>short</code> value. */
    public int nextShort()
    {
    return Short.parseShort(nextToken());
    }


    /** Equivalent invocation of <code>nextToken</code> followed by parsing of the result as a <code>int</code> value. */
    public int nextInt()
    {
    return Integer.parseInt(nextToken());
    }


    /** Interprets the next token as an integral value represented in base <var>radix</var>. */
    public int nextIntRadix(final int radix)
    {
    return Integer.parseInt(nextToken(), radix);
    }



    /** Identical to StringTokenizer(java.lang.String, java.lang.String). */
    public ParsingTokenizer(final String string, final String delim)
    {
    super(string, delim);
    }

}
