package net.soltetix.util;

import java.io.Serializable;

import net.soltetix.Messages;

/**
 * A string whose text is looked up from a message key only when
 * {@link #toString toString} is first called. The result is cached and
 * is not serialized.
 */
public final class LazyString
	implements Serializable
{




        /**
         * Gets the message for the key, formatting it on the first call.
         * @return the result text
         */
        public String toString()
        {
        // format once and reuse the result
        if(cached == null)
            cached = Messages.format(text);
        return cached;
        }


        /**
         * Creates a lazy instance for a message key.
         * @param text The message key to be resolved
         */
        public LazyString(String text)
        {
        this.text = text;
        }


    /** Cached string value. */
    transient private String cached = null;
    /** The message key. */
    private String text = null;
    /** UID used for serialization of the class. */
    static final long serialVersionUID = 4753740475813500883L;
    }
