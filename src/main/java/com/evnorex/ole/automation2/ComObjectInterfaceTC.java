package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ComObjectInterfaceTC extends IDispatch {
   /**
    * Interface IID
    */

   static final String iid = XorStringDecoder.decode("");

   /**
    * Represents getFormat Method
    * @return Format  
    * @throws com.jniwrapper.win32.com.ComException
    */
   Format getFormat() throws ComException;

   /**
    * Represents isVisible Method
    * @return Visible Flag  
    * @throws com.jniwrapper.win32.com.ComException
    */
   VariantBool isVisible() throws ComException;
   
   /**
    * Represents getSheet Method
    * @return Sheet  
    * @throws com.jniwrapper.win32.com.ComException
    */
   Sheet getSheet() throws ComException;
   
   
   /**
    * Represents getWindow Method
    * @return Window  
    * @throws com.jniwrapper.win32.com.ComException
    */
   Window2 getWindow() throws ComException;


   /**
    * Represents setRecipientArray Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setRecipientArray(RecipientEntry[] value) throws ComException;
   
   /**
    * Represents getRecipient Method
    * @return Recipient  
    * @throws com.jniwrapper.win32.com.ComException
    */
   RecipientEntry getRecipient() throws ComException;
   
   /**
    * Represents setRecipient Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setRecipient(RecipientEntry value) throws ComException;
   
   
   /**
    * Represents setEnabled Method
    * @param state Flag  
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setEnabled(VariantBool state) throws ComException;

   /**
    * Represents getVariantType Method
    * @return Type  
    * @throws com.jniwrapper.win32.com.ComException
    */
   VariantTypeEnum getVariantType() throws ComException;

   /**
    * Represents getDispatch Method
    * @return Dispatch object  
    * @throws com.jniwrapper.win32.com.ComException
    */
   IDispatch getDispatch() throws ComException;

}
