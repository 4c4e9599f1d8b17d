/*
 * Declares a dispatch interface for a collection of ComObjectInterfaceI schemas. Schemas can be
 * added singly or as an array. It also reads the schema list, list items, rules, a property set, a
 * root folder and a source object, and reads or sets enabled and visible state.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

import unnamed.XorStringDecoder;

public interface SchemaCollection
    extends IDispatch
{
    static final String TYPE_NAME = XorStringDecoder.decode("");

    ApplicationDispatch5 getRootFolder()
        throws ComException;

    IApplicationDispatch getPropertySet()
        throws ComException;

    ErrorCode getRules()
        throws ComException;

    VariantBool isEnabled()
        throws ComException;

    ComObjectInterfaceI getSchemaList()
        throws ComException;

    Window2 getListItems()
        throws ComException;

    /**
     * Array form of addSchema, adding several schemas in one COM call.
     */
    void addSchemas(ComObjectInterfaceI []schemas)
        throws ComException;

    void addSchema(ComObjectInterfaceI schema)
        throws ComException;

    IDispatch getSourceObject()
        throws ComException;

    void setVisible(VariantBool visible)
        throws ComException;
}
