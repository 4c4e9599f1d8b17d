/*
 * Builds the COM virtual method table for a control object whose interface consists entirely of
 * read/write properties. The IDispatchVTBL base is built from the class meta information, and
 * addMembers then registers each property as a getter immediately followed by its setter, so every
 * getter's slot sits directly before its setter's slot.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.os.windows.outlook.outlook.OlHorizontalLayout;
import com.evnorex.os.windows.outlook.outlook.OlVerticalLayout;

/**
 * Unlike LinkVTBL and OutlookBarGroupVTBL, this table has no Application, Class, Session or Parent
 * getters. Its nine property pairs cover the item property, the control property, possible values,
 * format, auto layout, minimum width and height, and horizontal and vertical layout.
 */
public class OlkControlVTBL extends IDispatchVTBL {
    /**
     * Creates the VTBL of specified CoClass.
     *
     * @param classMetaInfo CoClass meta information
     */
    public OlkControlVTBL(CoClassMetaInfo classMetaInfo) {
        super(classMetaInfo);
        // Each getter passes a Pointer to its value type, with the trailing 0 marking that Pointer
        // as parameter 0. Each setter passes the same type by value and omits the index. For
        // example, getMinimumWidth writes an Int32 through its Pointer, and setMinimumWidth
        // receives a plain Int32. Swapping or inserting entries moves COM slot positions, so the
        // pairs must stay in this sequence.
        addMembers(
                new VirtualMethodCallback[]{
                        new VirtualMethodCallback(this, "getItemProperty",
                                new HResult(),
                                new Parameter[]{new Pointer(new BStr())}, 0),
                        new VirtualMethodCallback(this, "setItemProperty",
                                new HResult(),
                                new Parameter[]{new BStr()}),
                        new VirtualMethodCallback(this, "getControlProperty",
                                new HResult(),
                                new Parameter[]{new Pointer(new BStr())}, 0),
                        new VirtualMethodCallback(this, "setControlProperty",
                                new HResult(),
                                new Parameter[]{new BStr()}),
                        new VirtualMethodCallback(this, "getPossibleValues",
                                new HResult(),
                                new Parameter[]{new Pointer(new BStr())}, 0),
                        new VirtualMethodCallback(this, "setPossibleValues",
                                new HResult(),
                                new Parameter[]{new BStr()}),
                        new VirtualMethodCallback(this, "getFormat",
                                new HResult(),
                                new Parameter[]{new Pointer(new Int32())}, 0),
                        new VirtualMethodCallback(this, "setFormat",
                                new HResult(),
                                new Parameter[]{new Int32()}),
                        new VirtualMethodCallback(this, "getEnableAutoLayout",
                                new HResult(),
                                new Parameter[]{new Pointer(new VariantBool())}, 0),
                        new VirtualMethodCallback(this, "setEnableAutoLayout",
                                new HResult(),
                                new Parameter[]{new VariantBool()}),
                        new VirtualMethodCallback(this, "getMinimumWidth",
                                new HResult(),
                                new Parameter[]{new Pointer(new Int32())}, 0),
                        new VirtualMethodCallback(this, "setMinimumWidth",
                                new HResult(),
                                new Parameter[]{new Int32()}),
                        new VirtualMethodCallback(this, "getMinimumHeight",
                                new HResult(),
                                new Parameter[]{new Pointer(new Int32())}, 0),
                        new VirtualMethodCallback(this, "setMinimumHeight",
                                new HResult(),
                                new Parameter[]{new Int32()}),
                        new VirtualMethodCallback(this, "getHorizontalLayout",
                                new HResult(),
                                new Parameter[]{new Pointer(new OlHorizontalLayout())}, 0),
                        new VirtualMethodCallback(this, "setHorizontalLayout",
                                new HResult(),
                                new Parameter[]{new OlHorizontalLayout()}),
                        new VirtualMethodCallback(this, "getVerticalLayout",
                                new HResult(),
                                new Parameter[]{new Pointer(new OlVerticalLayout())}, 0),
                        new VirtualMethodCallback(this, "setVerticalLayout",
                                new HResult(),
                                new Parameter[]{new OlVerticalLayout()})
                });
    }
}
