/*
 * Extends ResultItem with a name and a ready flag, links to lookup, collection, query and parent
 * objects, and setters for parent, level and value. copy returns another ExtendedResultItem, so
 * the copy keeps these extended calls.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.XorStringDecoder;

public interface ExtendedResultItem extends ResultItem {
    
    public static final String name = XorStringDecoder.decode("");

    BStr getName() throws ComException;

    /**
     * findForm searches with two Date values and a VariantBool and returns a FormDispatch.
     */
    FormDispatch findForm(Date date, Date date1, VariantBool variantbool) throws ComException;

    /**
     * getLookup and getLookupTable declare the same return type, LookupDispatch.
     */
    LookupDispatch getLookup() throws ComException;

    CollectionDispatch getCollection() throws ComException;

    LookupDispatch getLookupTable() throws ComException;

    VariantBool isReady() throws ComException;

    void flush() throws ComException;

    /**
     * The parent is set as a ParentItem and read back through getParentItem with the same type.
     */
    void setParent(ParentItem paritem) throws ComException;

    ParentItem getParentItem() throws ComException;

    void setLevel(Int32 int32) throws ComException;

    QueryDispatch getQuery() throws ComException;

    void setValue(Variant variant) throws ComException;

    ExtendedResultItem copy() throws ComException;

    void clear() throws ComException;
}
