/*
 * Passes each accepted object on to an ObjectSink target, dropping objects while no such target is
 * set; AbstractConnection.initSink creates one of these per call.
 */
package com.evnorex.servlet.bridge;

public final class ForwardingHandler implements ForwardingTarget
{
    private ObjectSink target;

    @Override
    public void accept( java.lang.Object object )
    {
        if ( target != null )
        {
            target.accept( object );
        }
    }

    public static void main( java.lang.String[] commandLine )
    {

    }

    private void assignTarget( ObjectSink target )
    {
        this.target = target;
    }

    @Override
    public void setTarget( Object obj )
    {
        // Other target types are ignored, leaving any earlier target in place.
        if ( obj instanceof ObjectSink )
        {

            assignTarget( ( ObjectSink ) obj );
        }
    }
}
