/*
 * Holds servlet configuration that is filled in through setter calls: a name, a context and a
 * table of string init parameters, which the ServletConfig getters return as stored. The
 * constructor only creates an empty parameter table, so the name and context getters return null
 * until their setters have run.
 */
package com.evnorex.servlet.cache;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

public final class ServletConfigImpl
    implements ServletConfig
{

    /**
     * Maps init parameter names to values. Because it is a Hashtable, putting a null name or a
     * null value throws NullPointerException.
     */
    private Hashtable initParams;

    private String servletName;

    private ServletContext servletContext;

    private String initKey;


   public ServletConfigImpl(){
        initParams = new Hashtable();
    }

    @Override
    public String getServletName()
    {
        return servletName;
    }

    @Override
    public Enumeration getInitParameterNames()
    {
        return initParams.keys();
    }

    public void setInitParameter(String initKey, String parameterVal)
    {
        this.initParams.put(initKey, parameterVal);
    }

    public void setServletContext(ServletContext servletContext)
    {
        this.servletContext = servletContext;
    }

    @Override
    public String getInitParameter(String initKey)
    {
        // Returns null for a name that was never set. A null name throws, as Hashtable does not
        // accept null keys.
        return (String)initParams.get(initKey);
    }

    @Override
    public ServletContext getServletContext()
    {
        return servletContext;
    }

    public void setServletName(String servletName)
    {
        this.servletName = servletName;
    }
}
