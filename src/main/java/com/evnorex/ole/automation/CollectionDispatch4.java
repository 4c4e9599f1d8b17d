/*
 * Automation interface over IDispatch. It returns plain IDispatch objects, BStr strings, a
 * CollectionItems and a SettingsDispatch, and accepts strings and dispatch objects. Getters and
 * setters are numbered separately.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface CollectionDispatch4 extends IDispatch {
   static final String scriptKey = XorStringDecoder.decode("");

   IDispatch get1() throws ComException;

   IDispatch get2() throws ComException;

   /**
    * Takes an array of IDispatch, while set4 takes a single one.
    */
   void set1(IDispatch[] param1) throws ComException;

   IDispatch get3() throws ComException;

   BStr get4() throws ComException;

   BStr get5() throws ComException;

   void set2(BStr param1) throws ComException;

   void set3(BStr param1) throws ComException;

   void set4(IDispatch param1) throws ComException;

   CollectionItems get6() throws ComException;

   SettingsDispatch get7() throws ComException;
}
