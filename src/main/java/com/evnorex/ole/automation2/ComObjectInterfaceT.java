package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ComObjectInterfaceT extends IDispatch {
   /**
    * Interface IID
    */

   static final String iid = XorStringDecoder.decode("");

   /**
    * Represents getWindow Method
    * @return Window  
    * @throws com.jniwrapper.win32.com.ComException
    */
   Window2 getWindow() throws ComException;

   /**
    * Represents getResult Method
    * @return Result  
    * @throws com.jniwrapper.win32.com.ComException
    */
   HitResult getResult(BStr expression) throws ComException;    
   
   /**
    * Represents getFormat Method
    * @return Format  
    * @throws com.jniwrapper.win32.com.ComException
    */
   Format getFormat() throws ComException; 

   /**
    * Represents setCount Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setCount(Int32 value) throws ComException;   

   /**
    * Represents getDispatch Method
    * @return Dispatch object  
    * @throws com.jniwrapper.win32.com.ComException
    */
   IDispatch getDispatch() throws ComException;

   /**
    * Represents getSheet Method
    * @return Sheet  
    * @throws com.jniwrapper.win32.com.ComException
    */
   Sheet getSheet() throws ComException;
   
   /**
    * Represents getItem Method
    * @return Item  
    * @throws com.jniwrapper.win32.com.ComException
    */
   HitResult getItem(BStr item, InsertMode insert, Variant targetRow, Variant targetColumn) throws ComException;

   /**
    * Represents getItemByIndex Method
    * @return Item  
    * @throws com.jniwrapper.win32.com.ComException
    */
   HitResult getItemByIndex(Variant index) throws ComException;

   /**
    * Represents reset Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   void reset() throws ComException;

   /**
    * Represents getIndex Method
    * @return Index  
    * @throws com.jniwrapper.win32.com.ComException
    */
   Int32 getIndex() throws ComException;    
   
}
