package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Category;
import com.evnorex.ole.automation.TaskDetails;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;

public abstract interface Item
  extends IDispatch
{
  public static final String guid = unnamed.XorStringDecoder.decode("");
  
  public abstract IApplicationDispatch getFolder()
    throws ComException;
  
  public abstract Rows getAttachments()
    throws ComException;
  
  public abstract Date getDueDate()
    throws ComException;
  
  public abstract void setLink(StateEnum2 paramStateEnum2)
    throws ComException;
  
  public abstract BStr getSubject()
    throws ComException;
  
  public abstract void setUnread(VariantBool paramVariantBool)
    throws ComException;
  
  public abstract void setFlagged(VariantBool paramVariantBool)
    throws ComException;
  
  public abstract VariantBool isUnread()
    throws ComException;
  
  public abstract Date getStartDate()
    throws ComException;
  
  public abstract void setCategories(BStr paramBStr)
    throws ComException;
  
  public abstract OrientationEnum2 getRecipients()
    throws ComException;
  
  public abstract void setTag(Variant paramVariant)
    throws ComException;
  
  public abstract Result copy(ObjectFlags paramObjectFlags, Variant paramVariant1, Variant paramVariant2)
    throws ComException;
  
  public abstract Int32 getImportance()
    throws ComException;
  
  public abstract void setDueDate(Date paramDate)
    throws ComException;
  
  public abstract BStr getSenderName()
    throws ComException;
  
  public abstract void setRecipient(Cell paramCell)
    throws ComException;
  
  public abstract BStr getReceivedBy()
    throws ComException;
  
  public abstract ZoomModeEnum getActions()
    throws ComException;
  
  public abstract Sheets getRecipientsList()
    throws ComException;
  
  public abstract BStr getBody()
    throws ComException;
  
  public abstract ItemList getParentItem()
    throws ComException;
  
  public abstract void setStartDate(Date paramDate)
    throws ComException;
  
  public abstract VariantBool isFlagged()
    throws ComException;
  
  public abstract VariantBool isRead()
    throws ComException;
  
  public abstract void setBodyText(BStr paramBStr)
    throws ComException;
  
  public abstract void setCc(BStr paramBStr)
    throws ComException;
  
  public abstract Category getPages()
    throws ComException;
  
  public abstract StateEnum2 getLinks()
    throws ComException;
  
  public abstract SizeInfo getSize()
    throws ComException;
  
  public abstract UserProperties getUserProperties()
    throws ComException;
  
  public abstract void setRead(VariantBool paramVariantBool)
    throws ComException;
  
  public abstract void setSize(SizeInfo paramSizeInfo)
    throws ComException;
  
  public abstract ZOrder getPageSetup()
    throws ComException;
  
  public abstract BStr getLocation()
    throws ComException;
  
  public abstract BStr getOrganizer()
    throws ComException;
  
  public abstract void setLocation(BStr paramBStr)
    throws ComException;
  
  public abstract void setSensitivity(Int32 paramInt32)
    throws ComException;
  
  public abstract Date getStart()
    throws ComException;
  
  public abstract VariantBool isReminderSet()
    throws ComException;
  
  public abstract void setReminderSet(VariantBool paramVariantBool)
    throws ComException;
  
  public abstract void setImportance(Int32 paramInt32)
    throws ComException;
  
  public abstract Pages getParentFolder()
    throws ComException;
  
  public abstract void setMessageClass(BStr paramBStr)
    throws ComException;
  
  public abstract BStr getMessageClass()
    throws ComException;
  
  public abstract void setTo(BStr paramBStr)
    throws ComException;
  
  public abstract IDateDispatch getRecurrencePattern()
    throws ComException;
  
  public abstract Int32 getSensitivity()
    throws ComException;
  
  public abstract BStr getTo()
    throws ComException;
  
  public abstract DocumentDispatch7 getSessionObject()
    throws ComException;
  
  public abstract void setAttachment(ZoomModeEnum paramZoomModeEnum)
    throws ComException;
  
  public abstract void setAction(Action2 paramAction2)
    throws ComException;
  
  public abstract HtmlElementTypeEnum getReminderTime()
    throws ComException;
  
  public abstract void setSubject(BStr paramBStr)
    throws ComException;
  
  public abstract BStr getLastName()
    throws ComException;
  
  public abstract void setRecipients(Cell[] paramArrayOfCell)
    throws ComException;
  
  public abstract VariantBool isConflict()
    throws ComException;
  
  public abstract ReminderTime getSaveSentItem()
    throws ComException;
  
  public abstract VariantBool isSent()
    throws ComException;
  
  public abstract void setRecipientArray(Cell[] paramArrayOfCell)
    throws ComException;
  
  public abstract VariantBool isSaved()
    throws ComException;
  
  public abstract VariantBool isDeleted()
    throws ComException;
  
  public abstract BStr getAlias()
    throws ComException;
  
  public abstract BStr getTaskOwner()
    throws ComException;
  
  public abstract BStr getAddress()
    throws ComException;
  
  public abstract void setSender(BStr paramBStr)
    throws ComException;
  
  public abstract BStr getReplyTo()
    throws ComException;
  
  public abstract VariantBool isResponseRequested()
    throws ComException;
  
  public abstract Date getDeferredDeliveryTime()
    throws ComException;
  
  public abstract ApplicationDispatch5 getOutlookSession()
    throws ComException;
  
  public abstract void setEndDate(Date paramDate)
    throws ComException;
  
  public abstract Folder getPosition()
    throws ComException;
  
  public abstract void setCategory(Category paramCategory)
    throws ComException;
  
  public abstract void setCompany(BStr paramBStr)
    throws ComException;
  
  public abstract void setIcon(BStr paramBStr)
    throws ComException;
  
  public abstract VariantBool isAutoForward()
    throws ComException;
  
  public abstract void setAutoForward(VariantBool paramVariantBool)
    throws ComException;
  
  public abstract Action2 getAccount()
    throws ComException;
  
  public abstract PrintModeEnum getPrintMode()
    throws ComException;
  
  public abstract VariantBool isReadOnly()
    throws ComException;
  
  public abstract Folder2 getExplorer()
    throws ComException;
  
  public abstract VariantBool isEncrypted()
    throws ComException;
  
  public abstract void setRecipientItem(Cell paramCell)
    throws ComException;
  
  public abstract void clearCache()
    throws ComException;
  
  public abstract VariantBool isMarked()
    throws ComException;
  
  public abstract BStr getSubjectPrefix()
    throws ComException;
  
  public abstract void setSizes(SizeInfo[] paramArrayOfSizeInfo)
    throws ComException;
  
  public abstract OlAttachmentType getNamespace()
    throws ComException;
  
  public abstract BStr getOwnerName()
    throws ComException;
  
  public abstract IDispatch getRecipientsArray(IDocumentDispatch[] paramArrayOfIDocumentDispatch)
    throws ComException;
  
  public abstract void setCreated(Date paramDate)
    throws ComException;
  
  public abstract void reset()
    throws ComException;
  
  public abstract void refresh()
    throws ComException;
  
  public abstract Int32 getSchedule()
    throws ComException;
  
  public abstract void setReceived(Date paramDate)
    throws ComException;
  
  public abstract TaskDetails getTaskDetails()
    throws ComException;
  
  public abstract void save()
    throws ComException;
  
  public abstract IDispatch getApplication()
    throws ComException;
  
  public abstract void setHtmlFlag(VariantBool paramVariantBool)
    throws ComException;
  
  public abstract Int32 getPriority()
    throws ComException;
  
  public abstract void setOwner(BStr paramBStr)
    throws ComException;
  
  public abstract void delete()
    throws ComException;
  
  public abstract void setCcList(BStr paramBStr)
    throws ComException;
  
  public abstract IUnknown getUnknown()
    throws ComException;
  
  public abstract BStr getDescription()
    throws ComException;
  
  public abstract void setFolderName(BStr paramBStr)
    throws ComException;
  
  public abstract Cell getRecipient()
    throws ComException;
  
  public abstract Date getReceivedTime()
    throws ComException;
  
  public abstract Rules getRules()
    throws ComException;
  
  public abstract Date getSentOn()
    throws ComException;
  
  public abstract VariantBool isHtml()
    throws ComException;
  
  public abstract void setComments(BStr paramBStr)
    throws ComException;
  
  public abstract void setDeleted(VariantBool paramVariantBool)
    throws ComException;
  
  public abstract void setBcc(BStr paramBStr)
    throws ComException;
  
  public abstract void setName(BStr paramBStr)
    throws ComException;
  
  public abstract void display()
    throws ComException;
  
  public abstract void setNote(PrintModeEnum paramPrintModeEnum)
    throws ComException;
  
  public abstract BStr getBodyFormat()
    throws ComException;
  
  public abstract VariantBool isReadReceipt()
    throws ComException;
  
  public abstract BStr getCreator()
    throws ComException;
  
  public abstract void setDate(Date paramDate)
    throws ComException;
  
  public abstract void setDueDateValue(Date paramDate)
    throws ComException;
  
  public abstract BStr getFullName()
    throws ComException;
  
  public abstract BStr getJournal()
    throws ComException;
  
  public abstract void setPriority(Int32 paramInt32)
    throws ComException;
  
  public abstract void setPage(ItemFlags paramItemFlags)
    throws ComException;
  
  public abstract IDispatch getRecipientItem(IDocumentDispatch paramIDocumentDispatch)
    throws ComException;
  
  public abstract Date getCompletedDate()
    throws ComException;
  
  public abstract void setRemindOnce(VariantBool paramVariantBool)
    throws ComException;
  
  public abstract void setShowOnly(VariantBool paramVariantBool)
    throws ComException;
  
  public abstract TaskState getTaskState()
    throws ComException;
  
  public abstract BStr getBillingInfo()
    throws ComException;
  
  public abstract Int32 getImportanceLevel()
    throws ComException;
  
  public abstract void setText(BStr paramBStr)
    throws ComException;
  
  public abstract BStr getMileage()
    throws ComException;
  
  public abstract Cell getSibling()
    throws ComException;
  
  public abstract void setPane(ZOrder paramZOrder)
    throws ComException;
  
  public abstract void setTrackStatus(VariantBool paramVariantBool)
    throws ComException;
  
  public abstract Date getEndTime()
    throws ComException;
  
  public abstract void setEnabled(VariantBool paramVariantBool)
    throws ComException;
  
  public abstract BStr getConversationTopic()
    throws ComException;
  
  public abstract BStr getBodyHtml()
    throws ComException;
  
  public abstract void saveAs(BStr paramBStr, Variant paramVariant)
    throws ComException;
  
  public abstract Date getTimeStamp()
    throws ComException;
  
  public abstract IDispatch getAccessor()
    throws ComException;
}
