/*
 * Reflectively builds the RequestSender class named by a page environment, choosing constructor
 * arguments by whether a locale is configured. SessionConnection hands the result to its
 * DefaultSession as settings.
 */
package com.evnorex.servlet.bridge;

import com.evnorex.cache2.PageEnvironment;
import com.evnorex.schemaio.XmlLoader;
import com.evnorex.servlet.cache.ClassFactory;

public final class ServiceFactory
{
    public static com.evnorex.applet.request.RequestSender createHandler( PageEnvironment descriptor )
        throws java.lang.ClassNotFoundException,
               java.lang.NoSuchMethodException,
               java.lang.reflect.InvocationTargetException,
               java.lang.IllegalAccessException,
               java.lang.InstantiationException
    {
        String senderCls = descriptor.getName();
        XmlLoader pageInfo = descriptor.getContext();

        // With no class name the caller receives null rather than an exception.
        if ( senderCls == null )
        {
            return null;
        }

        ClassFactory factory = new ClassFactory( senderCls );

        String localeName;

        // A non-null locale yields two parameter types, the String class and the schema's runtime
        // class, with matching arguments; a null locale yields only the schema.
        if ( ( localeName = descriptor.getLocale() ) != null )
        {
            Class[] formalArgs =
                {
                    localeName.getClass(), pageInfo.getSchema().getClass()
                };

            factory.setParameterTypes( formalArgs );

            Object[] actualArgs =
                {
                    localeName, pageInfo.getSchema()
                };

            factory.setArguments( actualArgs );
        }
        else
        {
            Class[] formalArgs =
                {
                    pageInfo.getSchema().getClass()
                };

            factory.setParameterTypes( formalArgs );

            Object[] actualArgs =
                {
                    pageInfo.getSchema()
                };

            factory.setArguments( actualArgs );
        }

        return ( com.evnorex.applet.request.RequestSender ) factory.construct();
    }

}
