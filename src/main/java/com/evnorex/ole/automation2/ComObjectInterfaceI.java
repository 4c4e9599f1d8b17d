package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ComObjectInterfaceI extends IDispatch {
   /**
    * Interface IID
    */

   static final String iid = XorStringDecoder.decode("");

   /**
    * Represents getItemName Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   BStr getItemName() throws ComException;

   /**
    * Represents getSheet Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   Sheet getSheet() throws ComException;

   /**
    * Represents getDispatch Method
    * @return Dispatch object  
    * @throws com.jniwrapper.win32.com.ComException
    */
   IDispatch getDispatch() throws ComException;

   /**
    * Represents getPath Method
    * @return Path  
    * @throws com.jniwrapper.win32.com.ComException
    */
   BStr getPath() throws ComException; 

   /**
    * Represents getWindow Method
    * @return Window  
    * @throws com.jniwrapper.win32.com.ComException
    */
   Window2 getWindow() throws ComException;

   /**
    * Represents getState Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   StateEnum3 getState() throws ComException;   

   /**
    * Represents getFormat Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   Format getFormat() throws ComException;

   /**
    * Represents getText Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   BStr getText() throws ComException;
}
