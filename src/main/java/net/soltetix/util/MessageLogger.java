package net.soltetix.util;

import net.soltetix.Messages;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Logging of messages to a commons logging facility. Messages are given as
 * message keys and are formatted before being logged.
 */
public final class MessageLogger
{




    public void log(final Level level, final String message, final Throwable t)
    {
    logWithCause(level, Messages.format(message), t);
    }


    public void log(final Level level, final String message, final Object object)
    {
    logMessage(level, Messages.format(message, object));
    }


    public void log(final Level level, final String message, final Object params[])
    {
    logMessage(level, Messages.format(message, params));
    }


    public void log(final Level level, final String message, final Object object, final Throwable t)
    {
    logWithCause(level, Messages.format(message, object), t);
    }


    public void log(final Level level, final String message, final Object params[], final Throwable t)
    {
    logWithCause(level, Messages.format(message, params), t);
    }


    public void log(final Level level, final String message)
    {
    logMessage(level, Messages.format(message));
    }


    /**
     * Reports if a given logging level is actually active.
     *
     * @param level A nonnull loggable level
     * @return <code>true</code> if the indicated logging level is active, otherwise <code>false</code> when the logging level <var>level</var> is disabled
     */
    public boolean isEnabled(final Level level)
    {
    if(level == Level.TRACE)
        return log.isTraceEnabled();
    if(level == Level.DEBUG)
        return log.isDebugEnabled();
    if(level == Level.INFO)
        return log.isInfoEnabled();
    if(level == Level.WARN)
        return log.isWarnEnabled();
    if(level == Level.ERROR)
        return log.isErrorEnabled();
    if(level == Level.FATAL)
        return log.isFatalEnabled();

    return false;
    }


    public MessageLogger(final Class type)
    {
    log = LogFactory.getLog(type);
    }


    private void logWithCause(final Level level, final String message, final Throwable t)
    {
    if(isEnabled(level))
    {
        if(level == Level.TRACE)
        log.trace(message, t);
        else if(level == Level.DEBUG)
        log.debug(message, t);
        else if(level == Level.INFO)
        log.info(message, t);
        else if(level == Level.WARN)
        log.warn(message, t);
        else if(level == Level.ERROR)
        log.error(message, t);
        else if(level == Level.FATAL)
        log.fatal(message, t);
    }
    }


    /**
     * Logs an already formatted message at the given level, if that level is enabled.
     *
     * @param level A loggable level
     * @param message The formatted message text
     */
    private void logMessage(final Level level, final String message)
    {
    if(isEnabled(level))
    {
        if(level == Level.TRACE)
        log.trace(message);
        else if(level == Level.DEBUG)
        log.debug(message);
        else if(level == Level.INFO)
        log.info(message);
        else if(level == Level.WARN)
        log.warn(message);
        else if(level == Level.ERROR)
        log.error(message);
        else if(level == Level.FATAL)
        log.fatal(message);
    }
    }


    private Log log;
}
