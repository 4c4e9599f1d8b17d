/*
 * Typed COM enumeration with two named integer codes, 1024 and 1025. The long and IntegerParameter
 * constructors accept any value.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ModeEnum4 extends ComEnumeration {
   public static final int FIRST_VALUE = 1024;
   public static final int SECOND_VALUE = 1025;

   public ModeEnum4(long value) {
      super(value);
   }

   @Override
   public Object clone() {
      // this is passed as an IntegerParameter, so clone uses that constructor rather than the long
      // one.
      return new ModeEnum4(this);
   }

   public ModeEnum4() {
   }

   public ModeEnum4(IntegerParameter integerParameter) {
      super(integerParameter);
   }
}
