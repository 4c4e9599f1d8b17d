/*
 * Typed COM enumeration naming two codes, 0 and 1; its constructors do not restrict the value to
 * these.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ToggleEnum extends ComEnumeration {
   public static final int NONE_VALUE = 0;
   public static final int SINGLE_VALUE = 1;

   public ToggleEnum(long value) {
      super(value);
   }

   public ToggleEnum() {
   }

   public ToggleEnum(IntegerParameter integerParameter) {
      super(integerParameter);
   }

   @Override
   public Object clone() {
      // Because this is an IntegerParameter, this call selects the IntegerParameter constructor.
      return new ToggleEnum(this);
   }
}
