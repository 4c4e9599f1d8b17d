/*
 * Declares a COM interface at the end of a chain: Document2 extends Base, which extends
 * Collection2, so a Document2 carries their methods as well as its own. Its own members are mostly
 * getters and setters over Int, Int32, BStr and VariantBool wrappers. The Toggle, Style and Scope
 * enumerations from this package serve as typed property values, and every call declares
 * ComException.
 */
package com.evnorex.automation.ole.api;

import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface Document2 extends Base
{
    static final String ENCODED_NAME = unnamed.XorStringDecoder.decode("");

    /**
     * Returns a Toggle, whose constants are 0, 1 and 2.
     */
    public Toggle getOptionMode() throws ComException;

    public void setEnabled(VariantBool prop) throws ComException;

    public Int32 getCount() throws ComException;

    public void addItem(Variant name, Variant ObjectType) throws ComException;

    public VariantBool isVisible() throws ComException;

    public Style getStyle() throws ComException;

    /**
     * Takes a Style wrapper, so an int constant must be wrapped first. For example, new
     * Style(Style.STYLE_4) widens 4 to a long and passes it to that constructor.
     */
    public void setStyle(Style prop) throws ComException;

    public VariantBool isLocked() throws ComException;

    /**
     * Returns Int, while getCount returns Int32, so the two values are read through different
     * wrapper types.
     */
    public Int getIndex() throws ComException;

    public BStr getName() throws ComException;

    public void setIndexValue(Int prop) throws ComException;

    public void setLeft(Int prop) throws ComException;

    public Int getTop() throws ComException;

    public Int getWidth() throws ComException;

    public VariantBool isSaved() throws ComException;

    public void close() throws ComException;

    public Chart getFont() throws ComException;

    public void refresh() throws ComException;

    public Int getHeight() throws ComException;

    public void setTitle(BStr prop) throws ComException;

    public VariantBool isReadOnly() throws ComException;

    public void setPosition(Int i) throws ComException;

    public void setPath(BStr id) throws ComException;

    public void setSize(Int i) throws ComException;

    public Worksheet findRange(Variant first, Variant second, Variant third, Variant fourth, Variant fifth) throws ComException;

    public void setLabel(BStr prop) throws ComException;

    public Int getDepth() throws ComException;

    /**
     * The Scope constants span 0 to 6, and getScope returns the same Scope wrapper type that this
     * setter takes.
     */
    public void setScope(Scope prop) throws ComException;

    public Int getCapacity() throws ComException;

    public Int getLimit() throws ComException;

    public IDispatch getParentObject() throws ComException;

    public BStr getCaption() throws ComException;

    public Scope getScope() throws ComException;

    public void setTrackChanges(VariantBool prop) throws ComException;

    public void setAutoSave(VariantBool prop) throws ComException;

    public void setZoom(Int prop) throws ComException;

    public BStr getDescription() throws ComException;
}
