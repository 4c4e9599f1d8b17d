/*
 * COM enumeration whose named constants are 0, 1 and 2, while the stored value and its handling
 * belong to the ComEnumeration base class.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumerationH extends ComEnumeration {
   /**
    * Enumeration constant with value 2
    */
   public static final int VALUE_TWO = 2;
   /**
    * Enumeration constant with value 1
    */
   public static final int VALUE_ONE = 1;
   /**
    * Enumeration constant with value 0
    */
   public static final int VALUE_ZERO = 0;


   /**
    * The initial value is left to the base class.
    */
   public ComEnumerationH() {
   }

   public ComEnumerationH(long value) {
       super(value);
   }

   public ComEnumerationH(IntegerParameter value) {
        super(value);
    }
   
   @Override
   public Object clone() {
       // Passing this picks the IntegerParameter constructor, which compiles only because the
       // class is an IntegerParameter itself.
       return new ComEnumerationH(this);
   }
}
