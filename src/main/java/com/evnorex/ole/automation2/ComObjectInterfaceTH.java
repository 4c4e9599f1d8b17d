package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ComObjectInterfaceTH extends IDispatch {
    /**
    * Interface IID
    */

   static final String iid = XorStringDecoder.decode("");
   
   /**
    * Represents getApplication Method
    * @param caption Caption
    * @return Application
    * @throws com.jniwrapper.win32.com.ComException
    */
   ApplicationApi getApplication(Variant caption) throws ComException;
   
   /**
    * Represents getFormat Method
    * @return Format
    * @throws com.jniwrapper.win32.com.ComException
    */
   Format getFormat() throws ComException;
   
   /**
    * Represents getWindow Method
    * @return Window
    * @throws com.jniwrapper.win32.com.ComException
    */
   Window2 getWindow() throws ComException;
   
   /**
    * Represents getDispatch Method
    * @return Native Dispatch object  
    * @throws com.jniwrapper.win32.com.ComException
    */
   IDispatch getDispatch() throws ComException;
   
   /**
    * Represents getCount Method
    * @return Count  
    * @throws com.jniwrapper.win32.com.ComException
    */
   Int32 getCount() throws ComException;

   Sheet getSheet() throws ComException;
}
