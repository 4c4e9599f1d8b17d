package com.evnorex.log;

import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Log of the import wizard and the readers it runs: each line goes to the program log and is kept
 * so that the wizard can show it.
 */
public final class Log2 {

    private static final Logger LOG = LoggerFactory.getLogger(Log2.class);

    private static final Vector<String> LINES = new Vector<String>();

    private Log2() {
    }

    public static void log(String line) {
        LINES.addElement(line);
        LOG.info(line);
    }

    /** The lines logged so far. */
    public static Vector<String> getLines() {
        return new Vector<String>(LINES);
    }
}
