package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.XorStringDecoder;

public interface ApplicationApi extends IDispatch {

	/**
	 * Interface identifier, produced by XorStringDecoder.decode at interface initialization and
	 * used when querying for this interface.
	 */
	public static final String iid = XorStringDecoder.decode("");

	public abstract IApplicationDispatch getFormat() throws ComException;
	public abstract ChartTypeEnum2 getChartType() throws ComException;
	public abstract ApplicationDispatch5 getSheet() throws ComException;
	public abstract Int32 getWidth() throws ComException;
	public abstract BStr getCaption() throws ComException;
	public abstract Int32 getHeight() throws ComException;
	public abstract void refresh() throws ComException;
	public abstract HtmlElementTypeEnum getWindow() throws ComException;
	public abstract ViewModeEnum4 getViewMode() throws ComException;
	/**
	 * getDispatch and getUnknown return untyped IDispatch and IUnknown handles for callers that
	 * need to query other interfaces themselves.
	 */
	public abstract IDispatch getDispatch() throws ComException;
	public abstract BStr getText() throws ComException;
	public abstract void setCaption(BStr value) throws ComException;
	public abstract void setWidth(Int32 width) throws ComException;
	public abstract BStr getLabel() throws ComException;
	public abstract Int32 getDepth() throws ComException;
	public abstract IDateDispatch getDateValue() throws ComException;
	public abstract void setLabel(BStr label) throws ComException;
	public abstract IUnknown getUnknown() throws ComException;

    /**
     * The members from here on omit public abstract, but interface methods are implicitly public
     * and abstract, so they behave the same as those above.
     */
    BStr getDisplayName() throws ComException;

    void setDisplayName(BStr name) throws ComException;

    BStr getTitle() throws ComException;

    void setTitle(BStr title) throws ComException;

    BStr getVersion() throws ComException;

    Int32 getCount() throws ComException;

    Int32 getIndex() throws ComException;

    void setMode(Int32 mode) throws ComException;

    void setPath(BStr path) throws ComException;

    Int32 getState() throws ComException;
}
