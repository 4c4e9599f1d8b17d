/*
 * ConfigLoader loads configuration tables for one type code and hands the results back to an
 * AttributeStore. Call load first. It reads a work table from the store, runs a TableLoader built
 * from the connection settings and the type code against the status list, and keeps the target and
 * staging tables only when the returned flags have bit 1 set. releaseTables then writes those two
 * tables back into the store. isLoaded reports the outcome of the last load.
 */
package com.evnorex.dao.impl;

import com.evnorex.net.errors.NetworkException;
import com.evnorex.net.errors.TransferException;
import com.evnorex.app.dao.impl.loader.TableContainer;
import com.evnorex.app.dao.impl.loader.TableLoader;
import com.evnorex.filter.StatusList;
import com.evnorex.data.store.ConnectionSource;
import com.evnorex.graph.AttributeStore;
import com.evnorex.graph.Attributes2;
import com.evnorex.graph.rule.Flags;
import unnamed.XorStringDecoder;

import java.sql.SQLException;

public final class ConfigLoader
{
    private Attributes2      stagingTable;
    private Attributes2      workTable;
    private Attributes2      targetTable;
    private  ConnectionSource settings;
    private StatusList     source;
    private static org.apache.log4j.t LOG = org.apache.log4j.t.F(ConfigLoader.class);
    private AttributeStore store;
    private boolean loaded;
    
    /**
     * Throws TransferException for null and returns quietly otherwise.
     */
    public static void requireNonNull(Object o) throws TransferException
    {
	if (o != null) return;
	throw new TransferException();
    }
    public ConfigLoader(StatusList src, AttributeStore ep, ConnectionSource s) throws
	    NetworkException
    {
	super();
	// Only the status list is checked here, and a null one raises NetworkException. The store and
	// the connection settings are kept as given.
	if (src == null)
	    throw new NetworkException();
	source = src;
	store=ep;
	settings = s;
    }
    public void releaseTables() throws TransferException
    {
	// If no load has succeeded yet, the two fields written here are still null.
	store.put(XorStringDecoder.decode(""),targetTable);
	store.put(XorStringDecoder.decode(""),stagingTable);
    }
    public void load(String configTableTypeCode) throws TransferException, NetworkException, SQLException
    {
	workTable = store.get(XorStringDecoder.decode(""));
	// A missing work table stops the load with TransferException before any loader is built.
	requireNonNull(workTable);
	TableLoader loader = 
	    new TableLoader( settings, configTableTypeCode);
	TableContainer tContainer = loader.load(source,workTable);
	Flags flags=tContainer.getFlags();
	// When bit 1 is clear, loaded becomes false, but tables kept from an earlier successful load
	// are not cleared.
	loaded = flags.hasBit1();
	if (LOG.G())LOG.C( new StringBuilder(XorStringDecoder.decode("")).append(loaded).toString());
	if (loaded)
	{
	    targetTable = tContainer.getTarget();
	    stagingTable = tContainer.getStaging();
	}
    }
    public boolean isLoaded()
    {
	return loaded;
    }
}
