/*
 * Declares the automation calls of a form that holds sections: ten methods return a single
 * DocumentDispatch3, picked through a Variant key, a BStr name, or as first, last, active, root or
 * document section, while getSections returns a DocumentCollection2 and getSectionCount an Int32
 * count. SectionCoClass.fromUnknown yields the same DocumentDispatch3 type from a raw IUnknown.
 */
package com.evnorex.ole.automation;

public interface FormDispatch extends com.jniwrapper.win32.automation.IDispatch
{
	public final static String typeName = unnamed.XorStringDecoder.decode("");
    com.evnorex.ole.automation.DocumentDispatch3 getDocumentSection()
                    throws com.jniwrapper.win32.com.ComException;
    com.evnorex.ole.automation.ComDocumentApi getComApi()
                    throws com.jniwrapper.win32.com.ComException;
    /**
     * findSection, lookupSection, getSectionFor and getNamedSection all take a Variant key, so one
     * signature accepts a number or a string, whereas findSectionByName accepts only a BStr.
     */
    com.evnorex.ole.automation.DocumentDispatch3 findSection( com.jniwrapper.win32.automation.types.Variant index )
                    throws com.jniwrapper.win32.com.ComException;
    com.evnorex.ole.automation.DocumentDispatch3 lookupSection( com.jniwrapper.win32.automation.types.Variant index )
                    throws com.jniwrapper.win32.com.ComException;
    com.evnorex.ole.automation.DocumentDispatch3 getActiveSection()
                    throws com.jniwrapper.win32.com.ComException;
    /**
     * getUnknown and getOwnerUnknown are distinct calls that both return IUnknown; nothing in this
     * interface says they return the same object.
     */
    com.jniwrapper.win32.com.IUnknown getUnknown()
                    throws com.jniwrapper.win32.com.ComException;
    com.jniwrapper.win32.com.IUnknown getOwnerUnknown()
                    throws com.jniwrapper.win32.com.ComException;
    com.evnorex.ole.automation.DocumentDispatch3 getFirstSection()
                    throws com.jniwrapper.win32.com.ComException;
    com.evnorex.ole.automation.DocumentDispatch3 getSectionFor( com.jniwrapper.win32.automation.types.Variant index )
                    throws com.jniwrapper.win32.com.ComException;
    com.evnorex.ole.automation.DocumentDispatch3 getLastSection()
                    throws com.jniwrapper.win32.com.ComException;
    com.evnorex.ole.automation.DocumentDispatch3 getNamedSection( com.jniwrapper.win32.automation.types.Variant index )
                    throws com.jniwrapper.win32.com.ComException;
    com.evnorex.ole.automation.DocumentCollection2 getSections()
                    throws com.jniwrapper.win32.com.ComException;
    com.jniwrapper.Int32 getSectionCount()
                    throws com.jniwrapper.win32.com.ComException;
    /**
     * Both ends of moveSection are Variants, the same key type that findSection accepts.
     */
    void moveSection( com.jniwrapper.win32.automation.types.Variant source,
                      com.jniwrapper.win32.automation.types.Variant dest )
                    throws com.jniwrapper.win32.com.ComException;
    com.evnorex.ole.automation.DocumentDispatch3 findSectionByName( com.jniwrapper.win32.automation.types.BStr name )
                    throws com.jniwrapper.win32.com.ComException;
    /**
     * named returns a FormDispatch, so further calls can be chained on its result.
     */
    com.evnorex.ole.automation.FormDispatch named( com.jniwrapper.win32.automation.types.BStr text )
                    throws com.jniwrapper.win32.com.ComException;
    /**
     * setSectionValue addresses the section by Int32 position only, unlike the Variant-keyed
     * lookups.
     */
    void setSectionValue( com.jniwrapper.Int32 index,
                          com.jniwrapper.win32.automation.types.Variant value )
                    throws com.jniwrapper.win32.com.ComException;
    com.evnorex.ole.automation.DocumentDispatch3 getRootSection()
                    throws com.jniwrapper.win32.com.ComException;
}
