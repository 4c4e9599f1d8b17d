package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.office.types.DispatchConstants;
import com.evnorex.office.types.DispatchConstantsAlt;
import com.evnorex.office.types.UInt32Param;

/**
 * The JNIWrapper automation wrapper interface for IDispatch derived interface {@link ListDispatch}.
 *
 */
public interface ListDispatch extends IDispatch {

		public final static String iid = unnamed.XorStringDecoder.decode("");


	// COM methods

	void setAlignment(AlignmentEnumeration ptr) throws ComException;

    void setSaveOption(SaveOption ptr) throws ComException;

    void setHeader(VariantBool value) throws ComException;

    DispatchConstants getConstants() throws ComException;

    SortOrder getOrder() throws ComException;

    void setConstants(DispatchConstants value) throws ComException;

    void setDefault(com.evnorex.client.windows.ole.automation2.Default value) throws ComException;

    void setSorted(VariantBool ptr) throws ComException;

    VariantBool isHidden() throws ComException;

    DispatchConstantsAlt getAlternate() throws ComException;

    void setConstants(DispatchConstants[] value) throws ComException;

    UInt32Param getFlags() throws ComException;

    void setValue(Variant value) throws ComException;

    void setName(BStr value) throws ComException;

    void setTitle(BStr displayName) throws ComException;

    void setVisible(VariantBool value) throws ComException;

    BStr getCaption() throws ComException;

    VariantBool isEnabled() throws ComException;

    void setOrder(SortOrder value) throws ComException;

    VariantBool isReadOnly() throws ComException;

    SaveOption getSaveOption() throws ComException;

    void setFlags(UInt32Param value) throws ComException;

    void setReadOnly(VariantBool value) throws ComException;

    com.evnorex.client.windows.ole.automation2.Default getDefault() throws ComException;

    BStr getPath() throws ComException;

    void setBits(UInt32Param flags) throws ComException;

    AlignmentEnumeration getAlignment() throws ComException;

    Variant getData() throws ComException;

    VariantBool isSelected() throws ComException;

    UInt32Param getBits() throws ComException;
}
