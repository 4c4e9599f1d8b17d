package net.soltetix;

/**
 * Checked exception whose message is looked up from a message key, with
 * optional interpolation arguments and cause exception.
 */
public final class MessageException
	extends Exception
{




    public MessageException(final String key, final Object arg)
    {
    super(Messages.format(key, arg));
    }


    public MessageException(final String key)
    {
    super(Messages.format(key));
    }


    public MessageException(final String key, final Throwable cause)
    {
    super(Messages.format(key), cause);
    }


    public MessageException(final String key, final Object[] args)
    {
    super(Messages.format(key, args));
    }


    public MessageException(final String key, final Object arg, final Throwable cause)
    {
    super(Messages.format(key, arg), cause);
    }


    public MessageException(final String key, final Object[] args, final Throwable cause)
    {
    super(Messages.format(key, args), cause);
    }
}
