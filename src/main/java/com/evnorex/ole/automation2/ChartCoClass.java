/*
 * Factory for SchemaCollection objects under this class's CLSID. create builds a
 * SchemaCollectionImpl in the given context and runs it, while fromUnknown fills an empty
 * SchemaCollectionImpl by asking an existing IUnknown for its IID.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.integration.office.ole.automation2.impl.SchemaCollectionImpl;

public final class ChartCoClass extends CoClass {
	/**
	 * Parsed once, when the class loads, from a decoded stored string.
	 */
	public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(unnamed.XorStringDecoder.decode(""));

	public static SchemaCollection fromUnknown(IUnknown unknown)
			throws ComException {
		SchemaCollectionImpl i = new SchemaCollectionImpl();
		// The query fills the wrapper in place rather than returning a new object.
		unknown.queryInterface(i.getIID(), i);
		return i;
	}

	public ChartCoClass() {
	}

	public CLSID getCLSID() {
		return CLSID;
	}

	@Override
	public Object clone() {
		return new ChartCoClass(this);
	}

	public static SchemaCollection create(ClsCtx clsctx)
			throws ComException {
		SchemaCollectionImpl i = new SchemaCollectionImpl(CLSID, clsctx);
		// Runs the object before returning it.
		OleFunctions.oleRun(i);
		return i;
	}

	public ChartCoClass(ChartCoClass other) {
		super(other);
	}
}
