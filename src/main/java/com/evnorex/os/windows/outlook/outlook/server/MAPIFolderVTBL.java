/*
 * Builds the COM virtual method table for a folder object, so Java handlers can serve the folder
 * interface to native callers. The IDispatchVTBL base is constructed from the CoClass meta
 * information, then one addMembers call registers the interface methods in slot order. Each entry
 * pairs a handler name with an HResult return and Parameter templates that describe the native
 * argument types. Property reads pass a Pointer that receives the value, property writes pass the
 * value directly, and actions take their inputs by value, with a Pointer when they return an
 * object.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation2.OlItemType;
import com.evnorex.os.windows.outlook.outlook.OlObjectClass;
import com.evnorex.os.windows.outlook.outlook.OlShowItemCount;
import com.evnorex.os.windows.outlook.outlook.OlStorageIdentifierType;
import com.evnorex.os.windows.outlook.outlook.impl.MAPIFolderImpl;
import com.evnorex.os.windows.outlook.outlook.impl.ViewImpl;
import com.evnorex.os.windows.outlook.outlook.impl._ApplicationImpl;
import com.evnorex.os.windows.outlook.outlook.impl._CalendarSharingImpl;
import com.evnorex.os.windows.outlook.outlook.impl._ExplorerImpl;
import com.evnorex.os.windows.outlook.outlook.impl._FoldersImpl;
import com.evnorex.os.windows.outlook.outlook.impl._ItemsImpl;
import com.evnorex.os.windows.outlook.outlook.impl._NameSpaceImpl;
import com.evnorex.os.windows.outlook.outlook.impl._PropertyAccessorImpl;
import com.evnorex.os.windows.outlook.outlook.impl._StorageItemImpl;
import com.evnorex.os.windows.outlook.outlook.impl._StoreImpl;
import com.evnorex.os.windows.outlook.outlook.impl._TableImpl;
import com.evnorex.os.windows.outlook.outlook.impl._UserDefinedPropertiesImpl;
import com.evnorex.os.windows.outlook.outlook.impl._ViewsImpl;

/**
 * Most members come in get/set pairs with matching types, such as getWebViewOn and setWebViewOn on
 * VariantBool, or getShowItemCount and setShowItemCount on OlShowItemCount. Properties such as
 * getEntryID, getStoreID and getFullFolderPath have only a getter. getMAPIOBJECT returns a plain
 * IUnknownImpl rather than a dispatch interface.
 */
public class MAPIFolderVTBL extends IDispatchVTBL {
  /**
   * Creates the VTBL of specified CoClass.
   *
   * @param classMetaInfo CoClass meta information
   */
  public MAPIFolderVTBL(CoClassMetaInfo classMetaInfo) {
    super(classMetaInfo);
    // The trailing number on an entry is the index of its Pointer in the parameter array, and it
    // is left off when there is no Pointer. For example, getName has only a Pointer, so its index
    // is 0. copyTo takes the target folder and then a Pointer for the copy, so 1. getStorage takes
    // a BStr, an OlStorageIdentifierType and then the Pointer, so 2, as does getTable after its
    // two Variants. moveTo, delete, display, addToPFFavorites and addToFavorites return only the
    // HResult. COM callers address slots by position, so inserting or reordering entries shifts
    // every later method.
    addMembers(
            new VirtualMethodCallback[]
                    {
                            new VirtualMethodCallback(this, "getApplication",
                                    new HResult(),
                                    new Parameter[]{new Pointer(new _ApplicationImpl())}, 0),
                            new VirtualMethodCallback(this, "getClassProperty",
                                    new HResult(),
                                    new Parameter[]{new Pointer(new OlObjectClass())}, 0),
                            new VirtualMethodCallback(this, "getSession",
                                    new HResult(),
                                    new Parameter[]{new Pointer(new _NameSpaceImpl())}, 0),
                            new VirtualMethodCallback(this, "getParent",
                                    new HResult(),
                                    new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                            new VirtualMethodCallback(this, "getDefaultItemType",
                                    new HResult(),
                                    new Parameter[]{new Pointer(new OlItemType())}, 0),
                            new VirtualMethodCallback(this, "getDefaultMessageClass",
                                    new HResult(),
                                    new Parameter[]{new Pointer(new BStr())}, 0),
                            new VirtualMethodCallback(this, "getDescription",
                                    new HResult(),
                                    new Parameter[]{new Pointer(new BStr())}, 0),
                            new VirtualMethodCallback(this, "setDescription",
                                    new HResult(),
                                    new Parameter[]{new BStr()}),
                            new VirtualMethodCallback(this, "getEntryID",
                                    new HResult(),
                                    new Parameter[]{new Pointer(new BStr())}, 0),
                            new VirtualMethodCallback(this, "getFolders",
                                    new HResult(),
                                    new Parameter[]{new Pointer(new _FoldersImpl())}, 0),
                            new VirtualMethodCallback(this, "getItems",
                                    new HResult(),
                                    new Parameter[]{new Pointer(new _ItemsImpl())}, 0),
                            new VirtualMethodCallback(this, "getName",
                                    new HResult(),
                                    new Parameter[]{new Pointer(new BStr())}, 0),
                            new VirtualMethodCallback(this, "setName",
                                    new HResult(),
                                    new Parameter[]{new BStr()}),
                            new VirtualMethodCallback(this, "getStoreID",
                                    new HResult(),
                                    new Parameter[]{new Pointer(new BStr())}, 0),
                            new VirtualMethodCallback(this, "getUnReadItemCount",
                                    new HResult(),
                                    new Parameter[]{new Pointer(new Int32())}, 0),
                            new VirtualMethodCallback(this, "copyTo",
                                    new HResult(),
                                    new Parameter[]{new MAPIFolderImpl(), new Pointer(new MAPIFolderImpl())}, 1),
                            new VirtualMethodCallback(this, "delete",
                                    new HResult(),
                                    new Parameter[]{}),
                            new VirtualMethodCallback(this, "display",
                                    new HResult(),
                                    new Parameter[]{}),
                            new VirtualMethodCallback(this, "getExplorer",
                                    new HResult(),
                                    new Parameter[]{new Variant(), new Pointer(new _ExplorerImpl())}, 1),
                            new VirtualMethodCallback(this, "moveTo",
                                    new HResult(),
                                    new Parameter[]{new MAPIFolderImpl()}),
                            new VirtualMethodCallback(this, "getUserPermissions",
                                    new HResult(),
                                    new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                            new VirtualMethodCallback(this, "getWebViewOn",
                                    new HResult(),
                                    new Parameter[]{new Pointer(new VariantBool())}, 0),
                            new VirtualMethodCallback(this, "setWebViewOn",
                                    new HResult(),
                                    new Parameter[]{new VariantBool()}),
                            new VirtualMethodCallback(this, "getWebViewURL",
                                    new HResult(),
                                    new Parameter[]{new Pointer(new BStr())}, 0),
                            new VirtualMethodCallback(this, "setWebViewURL",
                                    new HResult(),
                                    new Parameter[]{new BStr()}),
                            new VirtualMethodCallback(this, "getWebViewAllowNavigation",
                                    new HResult(),
                                    new Parameter[]{new Pointer(new VariantBool())}, 0),
                            new VirtualMethodCallback(this, "setWebViewAllowNavigation",
                                    new HResult(),
                                    new Parameter[]{new VariantBool()}),
                            new VirtualMethodCallback(this, "addToPFFavorites",
                                    new HResult(),
                                    new Parameter[]{}),
                            new VirtualMethodCallback(this, "getAddressBookName",
                                    new HResult(),
                                    new Parameter[]{new Pointer(new BStr())}, 0),
                            new VirtualMethodCallback(this, "setAddressBookName",
                                    new HResult(),
                                    new Parameter[]{new BStr()}),
                            new VirtualMethodCallback(this, "getShowAsOutlookAB",
                                    new HResult(),
                                    new Parameter[]{new Pointer(new VariantBool())}, 0),
                            new VirtualMethodCallback(this, "setShowAsOutlookAB",
                                    new HResult(),
                                    new Parameter[]{new VariantBool()}),
                            new VirtualMethodCallback(this, "getFolderPath",
                                    new HResult(),
                                    new Parameter[]{new Pointer(new BStr())}, 0),
                            new VirtualMethodCallback(this, "addToFavorites",
                                    new HResult(),
                                    new Parameter[]{new Variant(), new Variant()}),
                            new VirtualMethodCallback(this, "getInAppFolderSyncObject",
                                    new HResult(),
                                    new Parameter[]{new Pointer(new VariantBool())}, 0),
                            new VirtualMethodCallback(this, "setInAppFolderSyncObject",
                                    new HResult(),
                                    new Parameter[]{new VariantBool()}),
                            new VirtualMethodCallback(this, "getCurrentView",
                                    new HResult(),
                                    new Parameter[]{new Pointer(new ViewImpl())}, 0),
                            new VirtualMethodCallback(this, "getCustomViewsOnly",
                                    new HResult(),
                                    new Parameter[]{new Pointer(new VariantBool())}, 0),
                            new VirtualMethodCallback(this, "setCustomViewsOnly",
                                    new HResult(),
                                    new Parameter[]{new VariantBool()}),
                            new VirtualMethodCallback(this, "getViews",
                                    new HResult(),
                                    new Parameter[]{new Pointer(new _ViewsImpl())}, 0),
                            new VirtualMethodCallback(this, "getMAPIOBJECT",
                                    new HResult(),
                                    new Parameter[]{new Pointer(new IUnknownImpl())}, 0),
                            new VirtualMethodCallback(this, "getFullFolderPath",
                                    new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                            new VirtualMethodCallback(this, "getIsSharePointFolder",
                                    new HResult(),
                                    new Parameter[]{new Pointer(new VariantBool())}, 0),
                            new VirtualMethodCallback(this, "getShowItemCount",
                                    new HResult(),
                                    new Parameter[]{new Pointer(new OlShowItemCount())}, 0),
                            new VirtualMethodCallback(this, "setShowItemCount",
                                    new HResult(),
                                    new Parameter[]{new OlShowItemCount()}),
                            new VirtualMethodCallback(this, "getStore",
                                    new HResult(),
                                    new Parameter[]{new Pointer(new _StoreImpl())}, 0),
                            new VirtualMethodCallback(this, "getStorage",
                                    new HResult(),
                                    new Parameter[]{new BStr(), new OlStorageIdentifierType(), new Pointer(new _StorageItemImpl())}, 2),
                            new VirtualMethodCallback(this, "getTable",
                                    new HResult(),
                                    new Parameter[]{new Variant(), new Variant(), new Pointer(new _TableImpl())}, 2),
                            new VirtualMethodCallback(this, "getPropertyAccessor",
                                    new HResult(),
                                    new Parameter[]{new Pointer(new _PropertyAccessorImpl())}, 0),
                            new VirtualMethodCallback(this, "getCalendarExporter",
                                    new HResult(),
                                    new Parameter[]{new Pointer(new _CalendarSharingImpl())}, 0),
                            new VirtualMethodCallback(this, "getUserDefinedProperties",
                                    new HResult(),
                                    new Parameter[]{new Pointer(new _UserDefinedPropertiesImpl())}, 0)
                    });
  }
}
