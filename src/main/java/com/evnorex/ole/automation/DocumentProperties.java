package com.evnorex.ole.automation;

import com.evnorex.ole.automation2.SaveOption;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface DocumentProperties extends SiteApi {
    static final String typeLibraryName = XorStringDecoder.decode("");
    void setSaveOption(SaveOption saveOption) throws ComException;

    BStr getAuthor() throws ComException;

    Int32 getPageCount() throws ComException;

    void setReadOnly(VariantBool variantbool) throws ComException;

    void setComments(BStr bstr) throws ComException;

    VariantBool isSaved() throws ComException;

    void setKeywords(BStr bstr) throws ComException;

    void setRevision(Int32 int32) throws ComException;

    void setSubject(BStr bstr) throws ComException;

    VariantBool isTemplate() throws ComException;

    BStr getSubject() throws ComException;

    void setTitle(BStr bstr) throws ComException;

    BStr getKeywords() throws ComException;

    void setHidden(VariantBool variantbool) throws ComException;

    BStr getTitle2() throws ComException;

    void setCategory(BStr bstr) throws ComException;

    void setRange(RangeItem arangeitem[]) throws ComException;

    BStr getCategory() throws ComException;

    VariantBool isPrinted() throws ComException;

    VariantBool getCompany() throws ComException;

    BStr getManager() throws ComException;

    RangeItem getRange() throws ComException;

    VariantBool isShared() throws ComException;

    void setWordCount(Int32 int32) throws ComException;

    void setManager(BStr bstr) throws ComException;

    SaveOption getAuthorInfo() throws ComException;

    void setPrinted(VariantBool variantbool) throws ComException;

    WorkbookDispatch getParent() throws ComException;

    BStr getCompanyName() throws ComException;

    void setPageTotal(Int32 int32) throws ComException;

    Int32 getRevision() throws ComException;

    void setRangeItem(RangeItem rangeitem) throws ComException;

    void setSaved(VariantBool variantbool) throws ComException;

    void setAuthor(BStr bstr) throws ComException;

    Int32 getWordCount() throws ComException;

    void setTemplate(VariantBool variantbool) throws ComException;

    void setShared(VariantBool variantbool) throws ComException;

    VariantBool isHidden() throws ComException;

    void setCompanyName(BStr bstr) throws ComException;

    BStr getComments() throws ComException;

    void setCompanyText(BStr bstr) throws ComException;

    BStr getRevisionText() throws ComException;
}
