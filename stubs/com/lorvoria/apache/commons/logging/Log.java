// Stand-in for the editor component's relocated commons-logging Log: hands on to org.apache.commons.logging.
package com.lorvoria.apache.commons.logging;

public interface Log extends org.apache.commons.logging.Log {
}
