/*
 * Declares a COM automation interface for one entry that can be read, renamed, relabelled,
 * resolved, shown and linked to other entries. Entries combine through addRecipient,
 * addRecipients, setParent and resolveAll, each taking RecipientEntry values. lookup and
 * openDocument return WindowDispatch3 and Document3 objects, whose CoClass factories in this
 * package can also create or bind them. Flags such as isResolved, isSelected, isDeleted and
 * isValid use VariantBool, and every call can throw ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.XorStringDecoder;

public interface RecipientEntry extends IDispatch {
    /**
     * Implicitly public, static and final, decoded once when the interface initializes.
     */
    String interfaceId = XorStringDecoder.decode("");

    IDispatch getDispatch() throws ComException;

    ApplicationDispatch5 getSheet() throws ComException;

    Message getMessage() throws ComException;

    BStr getAlias() throws ComException;

    IUnknown getUnknown() throws ComException;

    IApplicationDispatch getApplication() throws ComException;

    BStr getName() throws ComException;

    void clear() throws ComException;

    DescriptorDispatch getDescriptor() throws ComException;

    Int32 getIndex() throws ComException;

    BStr getLabel() throws ComException;

    HtmlElementTypeEnum getElementType() throws ComException;

    void refresh() throws ComException;

    void setVisible(VariantBool visible) throws ComException;

    BStr getText() throws ComException;

    TableDispatch getTable() throws ComException;

    /**
     * Both arguments are Variants; the WindowDispatch3 result is the same type that
     * WindowDispatch3CoClass creates or binds.
     */
    WindowDispatch3 lookup(Variant name, Variant entry) throws ComException;

    void setProperty(Variant name, Variant entry) throws ComException;

    /**
     * Takes and returns a RecipientEntry, so the result can be used at once as another entry.
     */
    RecipientEntry addRecipient(RecipientEntry entry) throws ComException;

    /**
     * Array form of addRecipient that returns nothing, unlike the single-entry form.
     */
    void addRecipients(RecipientEntry[] entries) throws ComException;

    IDispatch getParentDispatch() throws ComException;

    void setParent(RecipientEntry entry) throws ComException;

    ApplicationDispatch4 getDetails() throws ComException;

    /**
     * Accepts an array of entries but returns one RecipientEntry; resolve, by contrast, takes no
     * argument and returns nothing.
     */
    RecipientEntry resolveAll(RecipientEntry[] entries ) throws ComException;

    void resolve() throws ComException;

    VariantBool isDeleted() throws ComException;

    LevelEnum getLevel() throws ComException;

    void setNote(BStr note) throws ComException;

    void setLabel(BStr label) throws ComException;

    VariantBool isValid() throws ComException;

    ComEnumTriple getKind() throws ComException;

    void setName(BStr name) throws ComException;

    /**
     * Writes the same ComEnumTriple type that getKind reads.
     */
    void setKind(ComEnumTriple kind) throws ComException;

    WorkbookDispatch getWorkbook() throws ComException;

    BStr getSummary() throws ComException;

    BStr getDisplayName() throws ComException;

    CellApi getCell() throws ComException;

    BStr getSmtpAddress() throws ComException;

    VariantBool isPrimary() throws ComException;

    void setSelected(VariantBool selected) throws ComException;

    void setTrusted(VariantBool trusted) throws ComException;

    void setEnabled(VariantBool enabled) throws ComException;

    void setAddress(BStr address) throws ComException;

    BStr getComment() throws ComException;

    TextDispatch getTextItem(Variant variant) throws ComException;

    BStr getAddress() throws ComException;

    IDateDispatch getRecurrence() throws ComException;

    /**
     * Returns a Document3, the type Document3CoClass can also create locally or bind from an
     * IUnknown.
     */
    Document3 openDocument(BStr address, ZoomModeEnum2 zoomMode) throws ComException;

    VariantBool isSelected() throws ComException;

    VariantBool isResolved() throws ComException;

    VariantBool isExternal() throws ComException;

    /**
     * Sets the flag that isResolved reads, separately from the argument-free resolve action.
     */
    void setResolved(VariantBool resolved) throws ComException;

    EntryInfo getInfo() throws ComException;
}
