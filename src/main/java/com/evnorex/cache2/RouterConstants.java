package com.evnorex.cache2;

import unnamed.XorStringDecoder;

public final class RouterConstants {
   public static final String FIRST_KEY;
   public static final String SECOND_KEY = XorStringDecoder.decode("");
   public static final String FIRST_NAME = XorStringDecoder.decode("");
   public static final String SECOND_NAME;
   public static final String THIRD_NAME;

   static {
      FIRST_KEY = XorStringDecoder.decode("");
      SECOND_NAME = XorStringDecoder.decode("");
      THIRD_NAME = XorStringDecoder.decode("");
   }
}
