/*
 * Creates AbstractConnection instances and loads application properties from a servlet resource.
 * The static create method picks SessionConnection when the page environment names no target
 * class, and otherwise builds the named class reflectively from the environment. An instance holds
 * the servlet config and class name given to its constructor: getObject builds that class
 * reflectively with the servlet config as its argument, and loadProperties reads a properties file
 * whose path comes from a servlet init parameter.
 */
package com.evnorex.servlet.bridge;

import com.evnorex.cache.monitor.MissingParameterException;
import com.evnorex.cache2.PageEnvironment;
import com.evnorex.servlet.cache.ClassFactory;
import com.evnorex.servlet.cache.ResourceSource;

import org.apache.log4j.t;

import unnamed.XorStringDecoder;

public final class ConfigPropertiesLoader implements ResourceSource
{
    private static t log = t.F(ConfigPropertiesLoader.class);
    private String className;
    private javax.servlet.ServletConfig servletConfig;

    public static AbstractConnection create(PageEnvironment pageEnvironment)
        throws MissingParameterException, java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException, java.lang.InstantiationException, java.lang.ClassNotFoundException, java.lang.Exception
    {
        AbstractConnection session = null;

        String className;

        // A null target means the default SessionConnection built from the page environment; any
        // other value is taken as a class name to instantiate.
        if ( ( className = pageEnvironment.getTarget() ) == null )
        {
            session = new SessionConnection( pageEnvironment );
        }
        else
        {
            ClassFactory factory = new ClassFactory( className );

            factory.setParameterTypeName( "" );
            factory.setArgument( pageEnvironment );

            // The cast throws ClassCastException if the constructed object is not an
            // AbstractConnection.
            session = ( AbstractConnection ) factory.construct();
        }

        return session;
    }

    @Override
    public java.util.Properties loadProperties() throws com.evnorex.config.ConfigurationException
    {
        String qualifiedPath = servletConfig.getInitParameter( XorStringDecoder.decode( "" ) );

        if ( log.G() )
        {
            log.C( new StringBuilder( XorStringDecoder.decode( "" ) ).append( qualifiedPath ).toString() );
        }

        // A missing resource gives a null stream, in which case an empty Properties object is
        // returned instead of an error.
        java.io.InputStream iStream = servletConfig.getServletContext().getResourceAsStream( qualifiedPath );

        java.util.Properties appProperties = new java.util.Properties();

        try
        {
            if ( iStream != null )
            {
                appProperties.load( iStream );
            }

            if ( log.G() )
            {
                appProperties.list( System.out );
            }
        }
        catch ( java.io.IOException e )
        {
            // Only the message of the IOException is carried into the ConfigurationException.
            throw new com.evnorex.config.ConfigurationException( e.getMessage() );
        }
        finally
        {
            if ( iStream != null )
            {
                try
                {
                    // Close errors are printed and swallowed so they cannot replace the returned
                    // properties or an exception already thrown from the try block.
                    iStream.close();
                }
                catch ( java.lang.Exception e )
                {
                    e.printStackTrace();
                }
            }
        }

        return appProperties;
    }

    public ConfigPropertiesLoader( javax.servlet.ServletConfig servletConfig, String className )
    {
        this.servletConfig = servletConfig;
        this.className = className;
    }

    @Override
    public java.lang.Object getObject()
        throws java.lang.Exception
    {
        return createInstance();
    }

    public AbstractConnection createInstance()
        throws java.lang.ClassNotFoundException, java.lang.NoSuchMethodException, java.lang.InstantiationException, java.lang.IllegalAccessException, java.lang.reflect.InvocationTargetException, java.lang.Exception
    {
        ClassFactory factory = new ClassFactory( className );

        factory.setParameterTypeName( XorStringDecoder.decode( "" ) );
        factory.setArgument( servletConfig );

        return ( AbstractConnection ) factory.construct();
    }

}
