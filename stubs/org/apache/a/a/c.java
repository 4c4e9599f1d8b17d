// Stand-in for the renamed Struts 1 PlugIn interface that the project's plug-ins implement; Struts 1.2.9 calls them through org.apache.struts.action.PlugIn.
package org.apache.a.a;

import javax.servlet.ServletException;

import org.apache.a.e.a_2;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.action.PlugIn;
import org.apache.struts.config.ModuleConfig;

public interface c extends PlugIn {
    void F(k servlet, a_2 config) throws ServletException;

    void F();

    @Override
    default void init(ActionServlet servlet, ModuleConfig config) throws ServletException {
        F(new k(servlet), new a_2(config));
    }

    @Override
    default void destroy() {
        F();
    }
}
