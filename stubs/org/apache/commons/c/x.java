// Stand-in for the renamed commons-lang NestableRuntimeException thrown by the project's files; extends org.apache.commons.lang.exception.NestableRuntimeException.
package org.apache.commons.c;

import org.apache.commons.lang.exception.NestableRuntimeException;

public class x extends NestableRuntimeException {
    public x(String message, Throwable cause) {
        super(message, cause);
    }
}
