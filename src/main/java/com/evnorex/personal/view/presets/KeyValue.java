package com.evnorex.personal.view.presets;

import unnamed.XorStringDecoder;

/**
 * A key-value pair, used as a property of a point. Two pairs are the same
 * pair when their keys are equal.
 */
final class KeyValue 
{
    public static final String PAIR_TOKEN  = XorStringDecoder.decode( "" );
    public static final String PAIR_LABEL  = XorStringDecoder.decode( "" );
    public static final String PAIR_MARKER = XorStringDecoder.decode( "" );
    
    // --------------------------------------------------------------------------
    private String key;
    private String value;
    // --------------------------------------------------------------------------
    /**
     * get the key part.
     */
    public String getKey()
    {
        return key;
    }
    
    /**
     * Two pairs are equal when their keys are equal; the values are not
     * compared.
     */
    @Override
    public boolean equals( 
        Object o )
    {
        if (o != null && o instanceof KeyValue ) {
            KeyValue kv = (KeyValue) o;
            if (key.equals( kv.key ))
                return true;
        }
        return false;
    }
    
    /**
     * create a new key-value pair object
     * 
     * @param name the key
     * @param value the value attached to the key
     */
    public KeyValue( 
        String name, 
        String value )
    {
        this.key   = name != null ? name : XorStringDecoder.decode( "" );
        this.value = value != null  ? value : XorStringDecoder.decode( "" ); 
    }
    /**
     * get the value for the pair.
     */
    public String getValue()
    {
        return value;
    }
    /**
     * The key followed by the value, surrounded by fixed markup.
     */
    @Override
    public String toString()
    {
        return new StringBuilder( XorStringDecoder.decode( "" ) )
            .append( key )
            .append( XorStringDecoder.decode( "" ) )
            .append( XorStringDecoder.decode( "" ) )
            .append( XorStringDecoder.decode( "" ) )
            .append( value )
            .append( XorStringDecoder.decode( "" ) )
            .toString();
    }
}
