// Stand-in for the editor component's relocated commons-logging LogFactory: hands on to org.apache.commons.logging.
package com.lorvoria.apache.commons.logging;

public final class LogFactory {
    public static Log getLog(Class clazz) {
        return wrap(org.apache.commons.logging.LogFactory.getLog(clazz));
    }

    public static Log getLog(String name) {
        return wrap(org.apache.commons.logging.LogFactory.getLog(name));
    }

    private static Log wrap(final org.apache.commons.logging.Log log) {
        return (Log) java.lang.reflect.Proxy.newProxyInstance(Log.class.getClassLoader(), new Class[] { Log.class },
                (proxy, method, args) -> method.invoke(log, args));
    }
}
