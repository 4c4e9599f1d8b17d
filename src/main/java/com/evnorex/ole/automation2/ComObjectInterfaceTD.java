package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Category;
import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.evnorex.ole.automation.TaskDetails;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.XorStringDecoder;

public interface ComObjectInterfaceTD extends IDispatch {
   /**
    * Interface IID
    */

   static final String iid = XorStringDecoder.decode("");

   /**
    * Represents getParentItem Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   ParentItem getParentItem() throws ComException;
   
   /**
    * Represents save method
    * @throws com.jniwrapper.win32.com.ComException
    */
   void save() throws ComException;
   
   /**
    * Represents setTitle Method
    * @param title Title  
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setTitle(BStr title) throws ComException;
   
   /**
    * Represents isFiltered method
    * @return Filter flag
    * @throws com.jniwrapper.win32.com.ComException
    */
   VariantBool isFiltered() throws ComException;
   
   /**
    * Represents getFlags method
    * @return Flags
    * @throws com.jniwrapper.win32.com.ComException
    */
   Int32 getFlags() throws ComException;
   
   /**
    * Represents setLocation method
    * @param location Location
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setLocation(BStr location) throws ComException;

   
   /**
    * Represents getAttachment method
    * @return Attachment
    * @throws com.jniwrapper.win32.com.ComException
    */   
   Attachment getAttachment() throws ComException;
   
   void setChecked(VariantBool checked) throws ComException;
   
   /**
    * Represents getReminderTime Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   ReminderTime getReminderTime() throws ComException;
   
   /**
    * Represents saveAs method
    * @param path Path
    * @throws com.jniwrapper.win32.com.ComException
    */
   void saveAs(BStr path, Variant type) throws ComException;
   
   /**
    * Represents getFilePath Method
    * @return Path
    * @throws com.jniwrapper.win32.com.ComException
    */
   BStr getFilePath() throws ComException;
   
   /**
    * Represents isMarked Method
    * @return flag  
    * @throws com.jniwrapper.win32.com.ComException
    */
   VariantBool isMarked() throws ComException;

   /**
    * Represents getSubjectPrefix Method
    * @return Subject prefix
    * @throws com.jniwrapper.win32.com.ComException
    */
   BStr getSubjectPrefix() throws ComException;
   
   /**
    * Represents getCount method
    * @return Count
    * @throws com.jniwrapper.win32.com.ComException
    */
   Int32 getCount() throws ComException;
   
   /**
    * Represents setCategory Method
    * @param category Category
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setCategory(Category category) throws ComException;
   
   /**
    * Represents getOwnerName Method
    * @return Owner Name 
    * @throws com.jniwrapper.win32.com.ComException
    */
   BStr getOwnerName() throws ComException;
   
   /**
    * Represents getFormat Method
    * @return Format  
    * @throws com.jniwrapper.win32.com.ComException
    */
   Format getFormat() throws ComException; 
   
   IDispatch getRecipientItem(RecipientEntry recipient) throws ComException;

   /**
    * Represents isReadOnly Method
    * @return Read only flag
    * @throws com.jniwrapper.win32.com.ComException
    */
   VariantBool isReadOnly() throws ComException;
   /**
    * Represents getSchedule Method
    * @return Schedule
    * @throws com.jniwrapper.win32.com.ComException
    */
   BStr getSchedule() throws ComException;
   
   /**
    * Represents getDetails Method
    * @return Details
    * @throws com.jniwrapper.win32.com.ComException
    */
   BStr getDetails() throws ComException;
   
   /**
    * Represents getNote Method
    * @return Note
    * @throws com.jniwrapper.win32.com.ComException
    */
   Note getNote() throws ComException;
   
   /**
    * Represents setNote Method
    * @param note Note
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setNote(Note note) throws ComException; 
   
   /**
    * Represents isEncrypted Method
    * @return Encryption flag
    * @throws com.jniwrapper.win32.com.ComException
    */
   VariantBool isEncrypted() throws ComException;
   
   /**
    * Represents getJournal Method
    * @return Journal
    * @throws com.jniwrapper.win32.com.ComException
    */
   BStr getJournal() throws ComException;
   
   /**
    * Represents getDescription Method
    * @return Description  
    * @throws com.jniwrapper.win32.com.ComException
    */
   BStr getDescription() throws ComException;
   
   /**
    * Represents setAttachment Method
    * @param attachment Attachment
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setAttachment(Attachment attachment) throws ComException;
   
   /**
    * Represents getRecipientsArray Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   IDispatch getRecipientsArray(RecipientEntry[] recipients) throws ComException;

   
   /**
    * Represents setTag Method
    * @param tag Tag
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setTag(Variant tag) throws ComException;
   
   /**
    * Represents reset Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   void reset() throws ComException;
   
   /**
    * Represents setFolderName Method
    * @param name Name
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setFolderName(BStr name) throws ComException;
   
   /**
    * Represents setComments Method
    * @param comments Comments
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setComments(BStr comments) throws ComException;
   
   /**
    * Represents getItemComponent Method
    * @return Item component
    * @throws com.jniwrapper.win32.com.ComException
    */
   ItemComponent getItemComponent() throws ComException;
   
   /**
    * Represents setCompany Method
    * @param company Company
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setCompany(BStr company) throws ComException;
   
   /**
    * Represents getRecipient Method
    * @return Recipient
    * @throws com.jniwrapper.win32.com.ComException
    */
   BStr getRecipient() throws ComException;
   
   /**
    * Represents getPath Method
    * @return Path
    * @throws com.jniwrapper.win32.com.ComException
    */
   BStr getPath() throws ComException;

   /**
    * Represents display Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   void display() throws ComException;
  
   /**
    * Represents getSentText Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   BStr getSentText() throws ComException;
   
   /**
    * Represents getRecurrence Method
    * @return recurrence
    * @throws com.jniwrapper.win32.com.ComException
    */
   RecurrencePattern getRecurrence() throws ComException;
   
   /**
    * Represents getUnknownRef Method
    * @return Unknown
    * @throws com.jniwrapper.win32.com.ComException
    */
   IUnknown getUnknownRef() throws ComException;
   
   /**
    * Represents getDate Method
    * @return Date
    * @throws com.jniwrapper.win32.com.ComException
    */
   Date getDate() throws ComException;
   
   /**
    * Represents setPage Method
    * @param page Page
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setPage(PageSetup page) throws ComException;
   
   /**
    * Represents getWindow Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   Window2 getWindow() throws ComException;
   
   /**
    * Represents isActive Method
    * @return Flag  
    * @throws com.jniwrapper.win32.com.ComException
    */
   VariantBool isActive() throws ComException;
   
   /**
    * Represents getRows Method
    * @return Rows  
    * @throws com.jniwrapper.win32.com.ComException
    */
   Rows getRows() throws ComException;
   
   /**
    * Represents setName Method
    * @param name Name  
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setName(BStr name) throws ComException;
   
   /**
    * Represents getTaskDetailsObject Method
    * @return TaskDetails  
    * @throws com.jniwrapper.win32.com.ComException
    */
   TaskDetails getTaskDetailsObject() throws ComException;

   /**
    * Represents getRules Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   Rules getRules() throws ComException;
   
   /**
    * Represents getTaskState method
    * @return Task State
    * @throws com.jniwrapper.win32.com.ComException
    */
   BStr getTaskState() throws ComException;
   
   /**
    * Represents getCategoryValue Method
    * @return Category
    * @throws com.jniwrapper.win32.com.ComException
    */
   Category getCategoryValue() throws ComException;

   /**
    * Represents refresh Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   void refresh() throws ComException;
   
   /**
    * Represents getItemInfo Method
    * @return Item info
    * @throws com.jniwrapper.win32.com.ComException
    */
   ItemInfo getItemInfo() throws ComException;

   /**
    * Represents getParentFolder Method
    * @return ParentFolder  
    * @throws com.jniwrapper.win32.com.ComException
    */
   ParentFolder getParentFolder() throws ComException;
   
   /**
    * Represents getSheet Method
    * @return Sheet  
    * @throws com.jniwrapper.win32.com.ComException
    */
   Sheet getSheet() throws ComException;

   /**
    * Represents setVisible Method
    * @param value Flag  
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setVisible(VariantBool value) throws ComException;
   
   /**
    * Represents getDispatch Method
    * @return Dispatch object  
    * @throws com.jniwrapper.win32.com.ComException
    */
   IDispatch getDispatch() throws ComException;
   
   /**
    * Represents getStartDate Method
    * @return Date  
    * @throws com.jniwrapper.win32.com.ComException
    */
   Date getStartDate() throws ComException;  

   /**
    * Represents setText Method
    * @throws com.jniwrapper.win32.com.ComException
    */
   void setText(BStr value) throws ComException;
   
   /**
    * Represents getSelection Method
    * @return Selection  
    * @throws com.jniwrapper.win32.com.ComException
    */
   IDispatch getSelection() throws ComException;

   /**
    * Represents getPage Method
    * @return Page  
    * @throws com.jniwrapper.win32.com.ComException
    */
   Page getPage() throws ComException;
}
