/*
 * Binds the chart COM class id to ChartImpl and offers two ways to get a Chart. createChart
 * constructs a fresh instance for that class id in the given class context and runs it.
 * attachChart wraps an object the caller already has by querying it for ChartImpl's interface id.
 * getCLSID and createChart share one static field.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Chart;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.interop.impl.ChartImpl;

public final class ChartClass extends CoClass{

    public CLSID getCLSID()
    {
        return CLSID_CHART_FIELD;
    }

    /**
     * Creates the implementation for this class id and runs it.
     */
    public static Chart createChart(ClsCtx clsctx) throws ComException
    {
        ChartImpl chart = new ChartImpl(CLSID_CHART_FIELD, clsctx);
        OleFunctions.oleRun(chart);

        return chart;
    }

    /**
     * Queries the given object for the interface.
     */
    public static Chart attachChart(IUnknown prs) throws ComException
    {
        ChartImpl chart = new ChartImpl();
        // The empty ChartImpl is filled in by queryInterface and is returned only after that call
        // completes.
        prs.queryInterface(chart.getIID(), chart);
        return chart;
    }

    public static final CLSID CLSID_CHART_FIELD = CLSID.create(unnamed.XorStringDecoder.decode(""));

    public ChartClass()
    {
        super();
    }

    public ChartClass(ChartClass anotherObject)
    {
        super(anotherObject);
    }

    @Override
    public Object clone()
    {
        return new ChartClass(this);
    }
}
