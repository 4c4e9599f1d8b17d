// Stand-in for the renamed Struts 1 ActionServlet handed to the project's plug-ins; hands on to org.apache.struts.action.ActionServlet.
package org.apache.a.a;

import javax.servlet.ServletContext;

import org.apache.struts.action.ActionServlet;

public class k {
    private final ActionServlet servlet;

    public k(ActionServlet servlet) {
        this.servlet = servlet;
    }

    public ServletContext getServletContext() {
        return servlet.getServletContext();
    }
}
