/*
 * Marker interface inheriting DocumentBase's setItem and saveAs, adding no members.
 */
package com.evnorex.ole.automation;

public interface TextDispatch2 extends DocumentBase
{
}
