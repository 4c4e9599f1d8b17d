/*
 * Declares a COM dispatch interface mixing lookups, insertions and document access on one object.
 * Several operations come in a single-object form and an array form over IUnknown[]: getBody and
 * getBodies, getValue and getValueAt, insert and insertAll, insertNamed and insertAllNamed,
 * openItems and openItemsAll. removeAll exists only in array form. Inserts return an Int32 and
 * take a Variant value plus a VariantBool flag, positioned either by an Int32 or by a BStr name.
 * Each method declares ComException.
 */
package com.evnorex.ole.automation;

import com.evnorex.ole.automation2.ItemCollection;
import com.evnorex.ole.automation2.Recipient;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.XorStringDecoder;

public interface Folder extends IDispatch
{
   public static final String iid = XorStringDecoder.decode("");

    ExtendedBase getExtendedBase(BStr pName0)
        throws ComException;

    /**
     * Array counterpart of getBody: the objects come as an IUnknown array with one Int32 index,
     * and a single TextBody comes back.
     */
    TextBody getBodies(IUnknown[] pObjects0,
                       Int32 pIndex1)
        throws ComException;

    /**
     * getDate and convertDate share the same Date-to-Date signature but are separate calls.
     */
    Date getDate(Date pDate0)
        throws ComException;

    void setPath(BStr pPath0)
        throws ComException;

    /**
     * Positions the insertion with an Int32. insertNamed takes a BStr name in that place, followed
     * by the same Variant value and VariantBool flag.
     */
    Int32 insert(IUnknown pBase0,
                 Int32 pPos1,
                 Variant pValue2,
                 VariantBool pFlag3)
        throws ComException;

    void close()
        throws ComException;

    Int32 insertNamed(IUnknown pBase0,
                      BStr pName1,
                      Variant pValue2,
                      VariantBool pFlag3)
        throws ComException;

    BStr getName()
        throws ComException;

    Date convertDate(Date pDate0)
        throws ComException;

    Int32 insertAll(IUnknown[] pObjects0,
                    Int32 pLocation1,
                    Variant pValue2,
                    VariantBool pFlag3)
        throws ComException;

    /**
     * Looks up by a BStr key together with a VariantBool and an Int32, and returns the Recipient
     * type from the automation2 package.
     */
    Recipient findRecipient(BStr pKey0,
                            VariantBool pFlag1,
                            Int32 pPriority2)
        throws ComException;

    /**
     * All nine arguments are untyped Variants, so the caller wraps each one and only their order
     * tells them apart.
     */
    ShapeItem addShape(Variant pValue0,
                       Variant pValue1,
                       Variant pValue2,
                       Variant pValue3,
                       Variant pValue4,
                       Variant pValue5,
                       Variant pValue6,
                       Variant pValue7,
                       Variant pValue8)
        throws ComException;

    BStr getCaption()
        throws ComException;

    /**
     * Answers through a VariantBool rather than a Java boolean, so callers convert the result.
     */
    VariantBool isMatch(BStr pName0,
                        BStr pInst1)
        throws ComException;

    void removeAll(IUnknown[] pObjects0)
        throws ComException;

    IUnknown getOwner()
        throws ComException;

    Variant getProperty(BStr pName0)
        throws ComException;

    /**
     * Takes two Int32 values in a fixed order: an index first, then a total.
     */
    void setIndex(Int32 pIndex0,
                  Int32 pTotal1)
        throws ComException;

    /**
     * openDocument, findDocument and openDocuments all return DocumentDispatch. After the name
     * they take a VariantBool, one Variant, or two Variants respectively.
     */
    DocumentDispatch openDocument(BStr pName0,
                                  VariantBool pFlag1)
        throws ComException;

    BStr getDescription()
        throws ComException;

    /**
     * Takes the whole array plus an index, while getValue below takes one object plus an index;
     * both return a Variant.
     */
    Variant getValueAt(IUnknown[] pObjects0,
                       Int32 pIndex1)
        throws ComException;

    DocumentDispatch findDocument(BStr pName0,
                                  Variant pValue1)
        throws ComException;

    Variant getValue(IUnknown pObject0,
                     Int32 pIndex1)
        throws ComException;

    BStr getTitle()
        throws ComException;

    BStr getLabel(BStr pName0)
        throws ComException;

    TextBody getBody(IUnknown pObject0,
                     Int32 pIndex1)
        throws ComException;

    BStr resolve(Variant pValue0)
        throws ComException;

    /**
     * Accepts any IUnknown; no narrower interface type is required of the argument.
     */
    void attach(IUnknown pObject0)
        throws ComException;

    void setNote(BStr pNote0)
        throws ComException;

    Int32 insertAllNamed(IUnknown[] pObjects0,
                         BStr pName1,
                         Variant pValue2,
                         VariantBool pFlag3)
        throws ComException;

    /**
     * Returns the ItemCollection type from the automation2 package. openItemsAll below is the
     * array form with the same VariantBool flag.
     */
    ItemCollection openItems(IUnknown pObject0,
                             VariantBool pFlag1)
        throws ComException;

    DocumentDispatch openDocuments(BStr pName0,
                                   Variant pValue1,
                                   Variant pValue2)
        throws ComException;

    ItemCollection openItemsAll(IUnknown[] pObjects0,
                                VariantBool pFlag1)
        throws ComException;

    void select(BStr pName0)
        throws ComException;
}
