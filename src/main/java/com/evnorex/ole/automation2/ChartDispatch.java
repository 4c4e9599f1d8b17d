package com.evnorex.ole.automation2;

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

    void setDataLabels(ViewEnumeration nArgIn) throws ComException;

    VariantBool isExploded() throws ComException;

    Int32 getChartIndex() throws ComException;

    ChartTypeValue getChartType() throws ComException;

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
}
