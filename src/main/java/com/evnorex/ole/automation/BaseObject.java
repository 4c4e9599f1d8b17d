/*
 * Marks a DocumentBase subtype that adds only its typeName string, decoded once on interface
 * initialization.
 */
package com.evnorex.ole.automation;

import unnamed.XorStringDecoder;

public interface BaseObject extends DocumentBase
{
  public static final String typeName = XorStringDecoder.decode("");
}
