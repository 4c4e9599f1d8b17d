/*
 * Declares the dispatch interface for a chart. It has getters and setters for titles, legend,
 * axes, series, data labels, type, style, name and label, plus actions to refresh, activate,
 * delete and add a series. Related objects come back as other dispatch types from this package or
 * the api package. The interface carries two string constants, IDENTIFIER and iid, both computed
 * at initialization, and every method may throw ComException.
 */
package com.evnorex.ole.automation2;

import unnamed.XorStringDecoder;
import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;

public interface ChartDispatch extends IDispatch {
    static final String IDENTIFIER = unnamed.XorStringDecoder.decode("");

    VariantBool isVisibleChart() throws ComException;

    void refreshChart() throws ComException;

    ShapeDispatch getAxes() throws ComException;

    void setHasLegend(VariantBool nArgIn) throws ComException;

    VariantBool getHasTitle() throws ComException;

    void setTitleText(BStr nArgIn) throws ComException;

    Variant getSeries() throws ComException;

    VariantBool isPlotVisible() throws ComException;

    ShapeDispatch getLegend() throws ComException;

    OlRecipientType getPlotArea() throws ComException;

    void activateChart() throws ComException;

    /**
     * Takes the same ChartTypeValue type that getChartType returns, so a value read there can be
     * passed back here.
     */
    void setChartType(ChartTypeValue nArgIn) throws ComException;

    void setSeriesName(BStr nSheetName) throws ComException;

    void setShowValues(VariantBool nArgIn) throws ComException;

    ShapeDispatch getChartArea() throws ComException;

    IDispatch getChartParent() throws ComException;

    OlItemType getChartFormat() throws ComException;

    BStr getChartTitle() throws ComException;

    void setHasAxis(VariantBool nArgIn) throws ComException;

    void setCategoryName(BStr nArgIn) throws ComException;

    BStr getAxisTitle() throws ComException;

    void setValueName(BStr nArgIn) throws ComException;

    void setSmooth(VariantBool nArgIn) throws ComException;

    Window2 getSeriesCollection() throws ComException;

    BStr getCaption() throws ComException;

    VariantBool isPercent() throws ComException;

    void setStyle(Int32 nArgIn) throws ComException;

    void refreshData() throws ComException;

    /**
     * Pairs with getDataLabels; both use ViewEnumeration.
     */
    void setDataLabels(ViewEnumeration nArgIn) throws ComException;

    VariantBool isExploded() throws ComException;

    Int32 getChartIndex() throws ComException;

    ChartTypeValue getChartType() throws ComException;

    /**
     * Takes the series values as a BStr and the category labels as an OlRecipientType, and returns
     * the added series as a PivotResult.
     */
    PivotResult addSeries(BStr values, OlRecipientType CategoryLabels) throws ComException;

    Format getChartGroups() throws ComException;

    void setDateValue(Date pivotCell) throws ComException;

    BStr getChartName() throws ComException;

    BStr getChartSource() throws ComException;

    ViewEnumeration getDataLabels() throws ComException;

    Range getChartStyle() throws ComException;

    void setChartName(BStr nSheetName) throws ComException;

    void deleteChart() throws ComException;

    Sheet getChartVisible() throws ComException;

    BStr getChartLabel() throws ComException;

    void setChartLabel(BStr nContext) throws ComException;


	/**
	 * A second identifier constant beside IDENTIFIER, also set from the decoder when the interface
	 * is initialized.
	 */
	public static final String iid = XorStringDecoder.decode("");

	/**
	 * Interface members are implicitly public and abstract, so these modifiers change nothing, and
	 * these methods are called the same way as those above.
	 */
	public abstract VariantBool isEnabled() throws ComException;
	public abstract IApplicationDispatch getApplication() throws ComException;
	public abstract HtmlElementTypeEnum getWindow() throws ComException;
	public abstract ApplicationDispatch5 getSheet() throws ComException;
	public abstract Chart getChart() throws ComException;
	/**
	 * setIndex and getIndex share the Int32 type, so an index read can be written back unchanged.
	 */
	public abstract void setIndex(Int32 index) throws ComException;
	public abstract Int32 getIndex() throws ComException;
	public abstract SelectionDispatch4 getLineFormat() throws ComException;
	public abstract void setEnabled(VariantBool value) throws ComException;
	public abstract BStr getTitle() throws ComException;
	public abstract IDispatch getParentObject() throws ComException;
}
