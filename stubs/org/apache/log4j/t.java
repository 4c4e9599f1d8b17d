// Stand-in for the renamed log4j 1.2 Logger used by the project's files; hands on to org.apache.log4j.Logger.
package org.apache.log4j;

public class t {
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
        logger.debug(message);
    }

    public void E(Object message) {
        logger.info(message);
    }

    public void F(Object message) {
        logger.warn(message);
    }

    public void m(Object message) {
        logger.error(message);
    }

    public void B(Object message) {
        logger.fatal(message);
    }
}
