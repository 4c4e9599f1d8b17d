/*
 * Each constructor builds its message at construction by passing the key and any arguments to
 * Messages.format, so the text is fixed when the exception is thrown; a key that no listed bundle
 * holds comes back unchanged as the message.
 */
package net.soltetix;

/**
 * Unchecked exception whose message is looked up from a message key, with
 * optional interpolation arguments and cause exception.
 */
public final class MessageRuntimeException
	extends RuntimeException
{


    public MessageRuntimeException(final String key, final Object arg)
    {
    // A single argument is wrapped in a one-element array before interpolation.
    super(Messages.format(key, arg));
    }


    public MessageRuntimeException(final String key, final Throwable cause)
    {
    super(Messages.format(key), cause);
    }


    public MessageRuntimeException(final String key)
    {
    super(Messages.format(key));
    }


    public MessageRuntimeException(final String key, final Object[] args, final Throwable cause)
    {
    super(Messages.format(key, args), cause);
    }


    public MessageRuntimeException(final String key, final Object arg, final Throwable cause)
    {
    super(Messages.format(key, arg), cause);
    }


    public MessageRuntimeException(final String key, final Object[] args)
    {
    super(Messages.format(key, args));
    }
}
