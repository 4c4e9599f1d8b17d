package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ComObjectInterface extends IDispatch {
   /**
    * Interface IID
    */

   static final String iid = XorStringDecoder.decode("");

   /**
    * Represents getDispatch Method
    * @return Dispatch object  
    * @throws com.jniwrapper.win32.com.ComException
    */
   IDispatch getDispatch() throws ComException; 

   /**
    * Represents isVisible Method
    * @return Value  
    * @throws com.jniwrapper.win32.com.ComException
    */
   VariantBool isVisible() throws ComException;

   /**
    * Represents setText Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setText(BStr value) throws ComException;

   /**
    * Represents getWindow Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   Window2 getWindow() throws ComException; 

   /**
    * Represents getVariantType Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   VariantTypeEnum getVariantType() throws ComException;

   /**
    * Represents getFormat Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   Format getFormat() throws ComException;

   /**
    * Represents getSheet Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   Sheet getSheet() throws ComException;

   /**
    * Represents getName Method
    * @return Name  
    * @throws com.jniwrapper.win32.com.ComException
    */
   BStr getName() throws ComException;

   /**
    * Represents setVisible Method
    * @param value Value   
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setVisible(VariantBool value) throws ComException;
}
