package com.evnorex.personal.view.presets;

import unnamed.XorStringDecoder;

/**
 * A point with a name and two coordinates, which can also hold a set of
 * key-value properties through <code>Entity</code>. Points are equal when
 * their names are equal.
 */
final class NamedPoint extends Entity
{
    
    public static final String POINT_TOKEN     = XorStringDecoder.decode( "" ); 
    public static final String POINT_LABEL     = XorStringDecoder.decode( "" );
    public static final String POINT_MARKER    = XorStringDecoder.decode( "" ); 
    public static final String POINT_HEADER    = XorStringDecoder.decode( "" );
    public static final String POINT_FOOTER    = XorStringDecoder.decode( "" );
    public static final String POINT_DELIMITER = XorStringDecoder.decode( "" ); 
        
    private static final boolean verbose    = false;
    // --------------------------------------------------------------------------

    private static final boolean DEBUG_FLAG = false;
    private double yPos;
    private String  name;
    private double xPos;
    // --------------------------------------------------------------------------
    public double getX()
    {
        return xPos;
    }
    /**
     * Two points are equal when their names are equal; the coordinates are
     * not compared.
     */
    @Override
    public boolean equals( 
        Object o )
    {
        if (o != null && o instanceof NamedPoint ) {
            NamedPoint p = (NamedPoint)o;
            if (name.equals( p.name ))
                return true;
        }
        return false;
    }
    public double getY()
    {
        return yPos;
    }
    /**
     * get name of the object
     */
    public String getName()
    {
        return name;
    }
    
    /**
     * The name and both coordinates, followed by the indented text of the
     * properties from <code>Entity</code> when there is any.
     */
    @Override
    public String toString()
    {
        String indent = XorStringDecoder.decode( "" ); 
        String s0 = super.toString();
        // insert the indent after every separator found in the parent's text
        int i = s0.indexOf( XorStringDecoder.decode( "" ) );
        int j = i; 
        while (i != -1) {
            s0 = s0.substring( 0, j + 1 ) + indent + 
                s0.substring( j + 1 );
            i = s0.indexOf( XorStringDecoder.decode( "" ),  
                j + indent.length() + 1 );
            j = i;
        }
        // only add the parent's text when there is some
        
        if (s0.length() > 0)
        {
            return new StringBuilder( XorStringDecoder.decode( "" ) )
                .append( name )
                .append( XorStringDecoder.decode( "" ) )
                .append( XorStringDecoder.decode( "" ) )
                .append( XorStringDecoder.decode( "" ) )
                .append( xPos )
                .append( XorStringDecoder.decode( "" ) )
                .append( XorStringDecoder.decode( "" ) )
                .append( XorStringDecoder.decode( "" ) )
                .append( yPos )
                .append( XorStringDecoder.decode( "" ) )
                .append( indent )
                .append( s0 )
                .append( XorStringDecoder.decode( "" ) )
                .append( XorStringDecoder.decode( "" ) )
                .append( XorStringDecoder.decode( "" ) )
                .append( XorStringDecoder.decode( "" ) )
                .toString();
        }
        
        return new StringBuilder( XorStringDecoder.decode( "" ) )
            .append( name )
            .append( XorStringDecoder.decode( "" ) )
            .append( XorStringDecoder.decode( "" ) )
            .append( XorStringDecoder.decode( "" ) )
            .append( xPos )
            .append( XorStringDecoder.decode( "" ) )
            .append( XorStringDecoder.decode( "" ) )
            .append( XorStringDecoder.decode( "" ) )
            .append( yPos )
            .append( XorStringDecoder.decode( "" ) )
            .toString();
    }
    /**
     * Construct a point; two default properties with empty values are added.
     */
    public NamedPoint( 
            String name, 
            double x, 
            double y )
    {
        this.name = name != null ? name : XorStringDecoder.decode( "" );
        this.xPos = x;
        this.yPos = y;
        // --------------------------------------------------------------------
        addProperty( new KeyValue( XorStringDecoder.decode( "" ), XorStringDecoder.decode( "" ) ) );
        addProperty( new KeyValue( XorStringDecoder.decode( "" ), XorStringDecoder.decode( "" ) ) );
    }

}
