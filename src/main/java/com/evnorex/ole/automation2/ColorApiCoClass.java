/*
 * Supplies a single class identifier and two ways to obtain a ColorApi. createLocal builds a new
 * ColorApiImpl for classId and hands it to OleFunctions.oleRun before returning it, while
 * fromUnknown binds an empty ColorApiImpl to an object that already exists through queryInterface.
 * The copy constructor and clone keep the class copyable as CoClass expects.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation2.impl.ColorApiImpl;
import unnamed.XorStringDecoder;

public final class ColorApiCoClass extends CoClass {

    /**
     * Built once when the class loads and shared by every instance, so clones and originals report
     * the same identifier.
     */
    public static final CLSID classId = CLSID.create(XorStringDecoder.decode(""));

    @Override
    public CLSID getCLSID() {
        return classId;
    }

    public static ColorApi createLocal(ClsCtx clsCtx) throws ComException {
        ColorApiImpl coComponent = new ColorApiImpl(classId, clsCtx);
        OleFunctions.oleRun(coComponent);
        return coComponent;
    }

    public static ColorApi fromUnknown(IUnknown unknown) throws ComException {
        ColorApiImpl axComponent = new ColorApiImpl();
        // Fills axComponent with the pointer for its own IID; unknown must not be null, since the
        // call is made on it.
        unknown.queryInterface(axComponent.getIID(), axComponent);
        return axComponent;
    }


    public ColorApiCoClass(ColorApiCoClass other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new ColorApiCoClass(this);
    }

    public ColorApiCoClass() {
    }
}
