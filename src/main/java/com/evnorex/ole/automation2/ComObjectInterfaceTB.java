package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.evnorex.ole.automation.StyleEnum;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ComObjectInterfaceTB extends IDispatch {
   /**
    * Interface IID
    */

   static final String iid = XorStringDecoder.decode("");

   /**
    * Represents setSubject Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setSubject(BStr subject) throws ComException;

   /**
    * Represents isMarked Method
    * @return Flag  
    * @throws com.jniwrapper.win32.com.ComException
    */
   VariantBool isMarked() throws ComException;

   /**
    * Represents setOwner Method
    * @param owner Owner name  
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setOwner(BStr owner) throws ComException;

   /**
    * Represents getWindow Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   Window2 getWindow() throws ComException;

   /**
    * Represents setLinkType Method
    * @param linkType LinkType  
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setLinkType(ViewModeEnum3 linkType) throws ComException;

   /**
    * Represents setEnabled Method
    * @param enabled Flag
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setEnabled(VariantBool enabled) throws ComException;    
   
   /**
    * Represents setName Method
    * @param name Name  
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setName(BStr name) throws ComException; 

   /**
    * Represents setText Method
    * @param str Text     
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setText(BStr str) throws ComException;

   /**
    * Represents getCaption Method
    * @return Caption  
    * @throws com.jniwrapper.win32.com.ComException
    */
   BStr getCaption() throws ComException;
   
   /**
    * Represents getApplication Method
    * @return Dispatch object
    * @throws com.jniwrapper.win32.com.ComException
    */
   IDispatch getApplication() throws ComException;
   
   /**
    * Represents getSheets Method
    * @return Sheets   
    * @throws com.jniwrapper.win32.com.ComException
    */
   Sheets getSheets() throws ComException;   

   /**
    * Represents getDescription Method
    * @return Description  
    * @throws com.jniwrapper.win32.com.ComException
    */
   BStr getDescription() throws ComException;

   /**
    * Represents getVisible Method
    * @return Visible flag  
    * @throws com.jniwrapper.win32.com.ComException
    */
   VariantBool getVisible() throws ComException;

   /**
    * Represents setMessageClasses Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setMessageClasses(WindowDispatch4[] classes) throws ComException;   

   /**
    * Represents setChecked Method
    * @param checked Flag  
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setChecked(VariantBool checked) throws ComException;   

   /**
    * Represents setStyle Method
    * @param stereotype StyleEnum  
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setStyle(StyleEnum stereotype) throws ComException; 

   /**
    * Represents getFormat Method
    * @return Format  
    * @throws com.jniwrapper.win32.com.ComException
    */
   Format getFormat() throws ComException;

   /**
    * Represents getTitle Method
    * @return Title  
    * @throws com.jniwrapper.win32.com.ComException
    */
   BStr getTitle() throws ComException;

   /**
    * Represents isReadOnly Method
    * @return Flag  
    * @throws com.jniwrapper.win32.com.ComException
    */
   VariantBool isReadOnly() throws ComException;

   /**
    * Represents setFlag Method
    * @param flag Flag  
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setFlag(VariantBool flag) throws ComException;    

   /**
    * Represents getViewMode Method
    * @return View mode  
    * @throws com.jniwrapper.win32.com.ComException
    */
   ViewModeEnum3 getViewMode() throws ComException;

   /**
    * Represents setWindow Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setWindow(WindowDispatch4 windows) throws ComException;
   
   
   /**
    * Represents setSheetArray Method
    * @param sheet Sheets  
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setSheetArray(Sheets[] sheet) throws ComException;    

   /**
    * Represents getSheet Method
    * @return Sheet
    * @throws com.jniwrapper.win32.com.ComException
    */
   Sheet getSheet() throws ComException;

   /**
    * Represents isEnabled Method
    * @return Flag  
    * @throws com.jniwrapper.win32.com.ComException
    */
   VariantBool isEnabled() throws ComException;

   /**
    * Represents getWindowItem Method
    * @return Window  
    * @throws com.jniwrapper.win32.com.ComException
    */
   WindowDispatch4 getWindowItem() throws ComException;

   /**
    * Represents getPath Method
    * @return Path  
    * @throws com.jniwrapper.win32.com.ComException
    */
   BStr getPath() throws ComException;
   
   /**
    * Represents setSheet Method
    * @param sheets Sheets  
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setSheet(Sheets sheets) throws ComException;   
   
   
   
}
