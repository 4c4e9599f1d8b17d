package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.XorStringDecoder;

public interface ComObjectInterfaceTE extends IDispatch {
   /**
    * Interface IID
    */

   static final String iid = XorStringDecoder.decode("");

   /**
    * Represents getItem Method
    * @return Item  
    * @throws com.jniwrapper.win32.com.ComException
    */
   Item getItem() throws ComException;

   /**
    * Represents isVisible Method
    * @return Visible Flag  
    * @throws com.jniwrapper.win32.com.ComException
    */
   VariantBool isVisible() throws ComException;
   
   /**
    * Represents getTime Method
    * @return Time  
    * @throws com.jniwrapper.win32.com.ComException
    */
   Date getTime() throws ComException;

   /**
    * Represents getLeft Method
    * @return Left  
    * @throws com.jniwrapper.win32.com.ComException
    */
   Int32 getLeft() throws ComException;
   
   /**
    * Represents setValue Method
    * @param value Value  
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setValue(VariantBool value) throws ComException;


   /**
    * Represents getTop Method
    * @return Top  
    * @throws com.jniwrapper.win32.com.ComException
    */
   Int32 getTop() throws ComException;
   
   /**
    * Represents setTop Method
    * @param size Size  
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setTop(Int32 size) throws ComException;
   
   /**
    * Represents isActive Method
    * @return Active Flag  
    * @throws com.jniwrapper.win32.com.ComException
    */
   VariantBool isActive() throws ComException;
   
   /**
    * Represents setEndDate Method
    * @param date Date  
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setEndDate(Date date) throws ComException;   
   
   /**
    * Represents setStartDate Method
    * @param date Date  
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setStartDate(Date date) throws ComException;    
   
   /**
    * Represents setWidth Method
    * @param size Size  
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setWidth(Int32 size) throws ComException;
   
   /**
    * Represents getItemByDate Method
    * @return Date item    
    * @param date Date  
    * @throws com.jniwrapper.win32.com.ComException
    */
   DateItem getItemByDate(Date date) throws ComException;   

   /**
    * Represents getEndDate Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   Date getEndDate() throws ComException;   
   
   /**
    * Represents getHeight Method
    * @return Height  
    * @throws com.jniwrapper.win32.com.ComException
    */
   Int32 getHeight() throws ComException;
   
   /**
    * Represents setHeight Method
    * @param size Size  
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setHeight(Int32 size) throws ComException;  

   /**
    * Represents getMode Method
    * @return Mode   
    * @throws com.jniwrapper.win32.com.ComException
    */
   Int32 getMode() throws ComException;
   
   /**
    * Represents setMode Method
    * @param mode Mode  
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setMode(ModeEnum mode) throws ComException;
   
   /**
    * Represents getModeEnum Method
    * @return Mode   
    * @throws com.jniwrapper.win32.com.ComException
    */
   ModeEnum getModeEnum() throws ComException;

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
    * Represents setDate Method
    * @param date Date  
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setDate(Date date) throws ComException;

   /**
    * Represents setFlagSet Method
    * @param flagSet FlagSet  
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setFlagSet(Date flagSet) throws ComException;

   /**
    * Represents setFlags Method
    * @param flagSet FlagSet  
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setFlags(FlagSet flagSet) throws ComException;
   
   /**
    * Represents getCountValue Method
    * @return Count value   
    * @throws com.jniwrapper.win32.com.ComException
    */
   Int32 getCountValue() throws ComException;
   
   /**
    * Represents getSheet Method
    * @return Sheet  
    * @throws com.jniwrapper.win32.com.ComException
    */
   Sheet getSheet() throws ComException;

   /**
    * Represents getFlagSet Method
    * @return FlagSet  
    * @throws com.jniwrapper.win32.com.ComException
    */
   FlagSet getFlagSet() throws ComException;  
   
   /**
    * Represents getFormat Method
    * @return Format  
    * @throws com.jniwrapper.win32.com.ComException
    */
   Format getFormat() throws ComException;
   
   /**
    * Represents setChecked Method
    * @param disp Value  
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setChecked(VariantBool disp) throws ComException;   
   /**
    * Represents getDueDate Method
    * @return Due Date  
    * @throws com.jniwrapper.win32.com.ComException
    */
   Date getDueDate() throws ComException;
   
   /**
    * Represents setLeft Method
    * @param left Left  
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setLeft(Int32 left) throws ComException;
   
   /**
    * Represents getCompletedDate Method
    * @return Date  
    * @throws com.jniwrapper.win32.com.ComException
    */
   Date getCompletedDate() throws ComException;

   /**
    * Represents setRowCount Method
    * @param count Count
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setRowCount(Int32 count) throws ComException;    
   /**
    * Represents setSize Method
    * @param count Count
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setSize(Int32 count) throws ComException; 
   
   /**
    * Represents getWidth Method
    * @return Width  
    * @throws com.jniwrapper.win32.com.ComException
    */
   Int32 getWidth() throws ComException;
}
