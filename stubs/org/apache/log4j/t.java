// Stand-in for the renamed log4j 1.2 Logger used by the project's files; hands on to org.apache.log4j.Logger.
package org.apache.log4j;

public class t {
    private static final String FQCN = t.class.getName();

    private final Logger logger;

    private t(Logger logger) {
        this.logger = logger;
    }

    public static t F(Class c) {
        return new t(Logger.getLogger(c));
    }

    public boolean G() {
        return logger.isDebugEnabled();
    }

    public void C(Object message) {
        logger.log(FQCN, Level.DEBUG, message, null);
    }

    public void E(Object message) {
        logger.log(FQCN, Level.INFO, message, null);
    }

    public void F(Object message) {
        logger.log(FQCN, Level.WARN, message, null);
    }

    public void m(Object message) {
        logger.log(FQCN, Level.ERROR, message, null);
    }

    public void B(Object message) {
        logger.log(FQCN, Level.FATAL, message, null);
    }
}
