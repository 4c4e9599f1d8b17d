/*
 * Builds the Pool used as a connection's storage by reflectively constructing the class named by
 * the page context's last attribute, passing four arguments drawn from the page environment.
 * SessionConnection installs the result as its session storage and as the target of its sink.
 */
package com.evnorex.servlet.bridge;

import com.evnorex.id.StringValue;
import com.evnorex.cache2.PageEnvironment;
import com.evnorex.data.store.Pool;
import com.evnorex.schemaio.XmlLoader;
import com.evnorex.servlet.cache.ClassFactory;

import org.apache.log4j.t;

import unnamed.XorStringDecoder;

public final class HandlerBuilder
{
    private static t log = t.F( HandlerBuilder.class );
    public final static String[] defaultArgs =
        { "", "", "", XorStringDecoder.decode( "" ) };

    public static Pool build( PageEnvironment descriptor )
        throws java.lang.ClassNotFoundException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException, java.lang.IllegalAccessException, java.lang.InstantiationException
    {
        XmlLoader pageInfo = descriptor.getContext();

        if ( log.G() )
        {
            log.C( new StringBuilder( XorStringDecoder.decode( "" ) ).append( pageInfo.getLastAttribute() ).toString() );
        }

        ClassFactory factory = new ClassFactory( pageInfo.getLastAttribute() );

        // The four parameter type names pair by position with the four arguments below, so both
        // arrays must keep the same order and length.
        factory.setParameterTypeNames( defaultArgs );

        Object[] args =
        {
            new StringValue( descriptor.getPrefix() ), pageInfo.getSchema(),
            descriptor.getRegistry(), pageInfo.getProperties()
        };

        factory.setArguments( args );

        return ( Pool ) factory.construct();
    }

}
