package com.evnorex.personal.view.presets;

import java.util.Vector;
import unnamed.XorStringDecoder;

/**
 * A <code>PointCollection</code> object is used to hold multiple 
 * <code>NamedPoint</code>s, keeping their names unique.
 */
final class PointCollection extends Entity
{
        public static final String COLLECTION_TOKEN  = XorStringDecoder.decode( "" ); 
        public static final String COLLECTION_LABEL  = XorStringDecoder.decode( "" );
        public static final String COLLECTION_MARKER = XorStringDecoder.decode( "" ); 
        // --------------------------------------------------------------------------

        private Vector        items;

        /**
         * create a new empty collection
         */
        public PointCollection()
        {
            items = new Vector();
        }
        
        /**
         * get total number of the points
         */
        public int size()
        {
            return items.size();
        }

        /**
         * Returns whether the trimmed text equals the keyword, ignoring case.
         * A null text never matches.
         */
        public static boolean matchesKeyword( 
            String name )
        {
            if (name != null) 
            {
                return name.trim().equalsIgnoreCase( XorStringDecoder.decode( "" ) );
            } 
            
            return false;
        }
        
        /**
         * Returns the first point whose property value matches the keyword,
         * or null when there is none.
         */
        public NamedPoint findFirstMatching()
        {
            for (int i = 0; i < items.size(); ++i)
            {
                NamedPoint np = (NamedPoint)items.get( i );
                KeyValue kv = np.getProperty( XorStringDecoder.decode( "" ) );
                if (PointCollection.matchesKeyword( 
                    kv != null ? kv.getValue() : null )) 
                {
                    return np;
                }
            }
            return null;
        }

        /**
         * Adds a point. Null points and points with an empty name are
         * ignored; a point with the same name as one already held replaces
         * it and is moved to the end.
         *      
         * @param point The new candidate of adding process.
         */
        public void add( 
            NamedPoint point )
        {
            if (point != null && !point.getName().equals( XorStringDecoder.decode( "" ) ))
            {
                // keep names unique: drop the old point of the same name
                if (items.contains( point )) 
                {
                    items.remove( point );
                }
                items.add( point );
            }
        }
        
        public NamedPoint get(
            int i )
        {
            if (i >= 0 && i < items.size())
                return (NamedPoint)items.get( i );
            return null;
        }

        /**
         * Return the first finding of the point with this name passed in.
         */
        public NamedPoint findByName( 
            String name )
        {
            // name must be not blank.
            String pn;
            NamedPoint p;
            if (name != null && !name.equals( XorStringDecoder.decode( "" ) ))
            {
                for (int i = 0; i < items.size(); ++i)
                {
                    p  = (NamedPoint)items.get( i );
                    pn = p.getName();
                    if (pn.equals( name )) 
                    {
                        return p;
                    }
                }
            }
            return null;
        }

        // --------------------------------------------------------------------
        // Overriding methods
        // --------------------------------------------------------------------
        /**
         * string representation of this object
         */
        @Override
        public String toString()
        {
            String indent = XorStringDecoder.decode( "" ); 
            String s0 = super.toString();
            {
                // indent the parent's text after every separator
                int i = s0.indexOf( XorStringDecoder.decode( "" ) );
                int j = i; 
                while (i != -1) {
                    s0 = s0.substring( 0, j + 1 ) + indent + 
                        s0.substring( j + 1 );
                    i = s0.indexOf( XorStringDecoder.decode( "" ),  
                        j + indent.length() + 1 );
                    j = i;
                }
            }
            String s1 = XorStringDecoder.decode( "" );
            for (int i = 0; i < items.size(); ++i)
            {
                NamedPoint p = (NamedPoint)items.get( i );
                if (i >  0) // points are joined by a separator
                    s1 = s1 + XorStringDecoder.decode( "" );

                s1 = s1 + p;
            }
            
            {
                // indent the points' text after every separator
                int i = s1.indexOf( XorStringDecoder.decode( "" ) );
                int j = i; 
                while (i != -1) {
                    s1 = s1.substring( 0, j + 1 ) + indent + 
                        s1.substring( j + 1 );
                    i = s1.indexOf( XorStringDecoder.decode( "" ),  
                        j + indent.length() + 1 );
                    j = i;
                }
            }
            
            if (s0.length() > 0 || s1.length() > 0) 
            {
                return new StringBuilder( 
                    XorStringDecoder.decode( 
                        "" ) ).append( 
                            s0.length() > 0 ? indent + s0 + XorStringDecoder.decode( "" ) : 
                            XorStringDecoder.decode( "" ) ).append( 
                                s1.length() > 0 ? indent + s1 + XorStringDecoder.decode( "" ) : 
                                    XorStringDecoder.decode( "" ) ).append( 
                                        XorStringDecoder.decode( "" ) ).append( 
                                            XorStringDecoder.decode( "" ) ).append( 
                                                XorStringDecoder.decode( "" ) ).toString();
            }
            
            // nothing from the parent and no points
            return XorStringDecoder.decode( "" );
        }

        public boolean containsName(
            String name )
        {
            if (name == null || name.equals( XorStringDecoder.decode( "" ) )) 
                return false;
            
            for (int i = 0; i < items.size(); ++i) 
                if (((NamedPoint)items.get( i )).getName().equals( name )) 
                    return true;
            
            return false;
        }
    }
