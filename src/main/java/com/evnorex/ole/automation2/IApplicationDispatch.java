/*
 * Declares the methods of a COM automation interface reached through IDispatch; each returns a COM
 * or package wrapper type and can fail with ComException. Most getters lead on to further
 * wrappers, such as sheets, windows, items, options, settings and text ranges, so callers walk
 * outward from this object. getApplication returns this same interface type, as do the
 * getApplication methods of the other dispatch interfaces here, which lets any of them lead back
 * to this one.
 */
package com.evnorex.ole.automation2;

import com.evnorex.shell.win32.ole.client.ActiveView;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.automation.ole.api.FlagEnum;
import com.evnorex.automation.ole.api.PropertySetter;
import com.evnorex.automation.ole.api.Settings;
import com.evnorex.automation.ole.api.Window2;
import com.evnorex.automation.ole.api.Window3;
import com.evnorex.ole.api.Window4;
import unnamed.XorStringDecoder;

public interface IApplicationDispatch extends IDispatch {
    /**
     * Decoded once when the interface is initialized; as an interface field it is implicitly
     * public, static and final and shared by all implementers.
     */
    String interfaceId = XorStringDecoder.decode("");

    FlagEnum getFlags() throws ComException;

    IApplicationDispatch getApplication() throws ComException;

    IDispatch getDispatch() throws ComException;

    IDispatch getParentObject() throws ComException;

    ApplicationDispatch5 getSheet() throws ComException;

    VariantBool hasOption(BStr option) throws ComException;

    OptionsDispatch getOptions() throws ComException;

    Window3 getWindowObject() throws ComException;

    /**
     * Takes the page type as a BStr and the remaining three arguments as Variants, and returns a
     * WindowDispatch2 rather than the Window2 or Window3 types that other getters here return.
     */
    WindowDispatch2 openWindow(BStr pageType, Variant url, Variant name, Variant style) throws ComException;

    void quit() throws ComException;

    Collection2 getItems() throws ComException;

    void setValue(Variant entry) throws ComException;

    TextDispatch getTextRange() throws ComException;

    ApplicationDispatch getAppInfo() throws ComException;

    VariantBool isRunning() throws ComException;

    IDispatch getLevelObject(LevelEnum level) throws ComException;

    Window2 getActiveWindow() throws ComException;

    BStr getVersion() throws ComException;

    /**
     * Array counterpart of setValue, taking several Variants in one call.
     */
    void setValues(Variant[] entries) throws ComException;

    BStr getCaption() throws ComException;

    BStr getName() throws ComException;

    void setFlags(FlagEnum flags) throws ComException;

    PropertySetter getPropertySetter() throws ComException;

    /**
     * Array form of runWith; both take a ComEnumBinary and return a plain IDispatch.
     */
    IDispatch runAll(IDispatch[] dispatches, ComEnumBinary binary) throws ComException;

    IDispatch getObject(BStr entry) throws ComException;

    Window4 getWindowAt() throws ComException;

    HtmlElementTypeEnum getElementType() throws ComException;

    /**
     * call and invoke both take a BStr function name, but call passes its argument as a BStr and
     * invoke passes it as a Variant.
     */
    IDispatch call(BStr functionName, BStr arg) throws ComException;

    IDispatch runWith(IDispatch dispatch, ComEnumBinary binary) throws ComException;

    BStr getPath() throws ComException;

    IDispatch invoke(BStr functionName, Variant arg) throws ComException;

    /**
     * Named lookup returning the same ApplicationDispatch5 type as the argument-free getSheet and
     * as openSession.
     */
    ApplicationDispatch5 getSheetByName(BStr entry) throws ComException;

    Settings getSettings() throws ComException;

    Folder2 getCollection() throws ComException;

    ListenerApi getListener() throws ComException;

    ActiveView getActiveView() throws ComException;

    ApplicationDispatch5 openSession(BStr profile) throws ComException;

}
