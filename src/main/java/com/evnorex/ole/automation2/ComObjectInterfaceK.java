package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Chart;
import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ComObjectInterfaceK extends IDispatch {
   /**
    * Interface IID
    */

   static final String iid = XorStringDecoder.decode("");

   /**
    * Represents getLineFormat Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   LineFormat getLineFormat() throws ComException;

   /**
    * Represents getDispatch Method
    * @return Dispatch object  
    * @throws com.jniwrapper.win32.com.ComException
    */
   IDispatch getDispatch() throws ComException;

   /**
    * Represents getWindow Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   Window2 getWindow() throws ComException;

   /**
    * Represents getName Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   BStr getName() throws ComException; 

   /**
    * Represents setVisible Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setVisible(VariantBool value) throws ComException;

   /**
    * Represents getSheet Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   Sheet getSheet() throws ComException;   

   /**
    * Represents isActive Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   VariantBool isActive() throws ComException;   

   /**
    * Represents getFormat Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   Format getFormat() throws ComException;

   /**
    * Represents getCount Method
    * @return Count  
    * @throws com.jniwrapper.win32.com.ComException
    */
   Int32 getCount() throws ComException;

   /**
    * Represents getChart Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   Chart getChart() throws ComException;   
   
   /**
    * Represents setCount Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setCount(Int32 value) throws ComException;
}
