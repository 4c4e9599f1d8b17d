/*
 * Gives two ways to get a DocumentObject backed by DocumentObjectImpl: wrap adapts an existing COM
 * pointer, and create starts a new instance of the class named by classId. Both return the
 * implementation typed as the interface, and COM failures surface as ComException.
 */
package com.evnorex.ole.automation2;

import com.evnorex.ole.automation.DocumentObject;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.office.ole.automation.dispatch.impl.DocumentObjectImpl;
import unnamed.XorStringDecoder;

public final class DocumentClass extends CoClass {
	
	/**
	 * Created once, when the class loads; because getCLSID returns this field and the class is
	 * final, every instance reports the same id.
	 */
	@SuppressWarnings("hiding")
	public static final CLSID classId = CLSID.create(XorStringDecoder.decode(""));

	public DocumentClass() {
	}

	public DocumentClass(DocumentClass documentclass) {
		super(documentclass);
	}

	public Object clone() {
		return new DocumentClass(this);
	}

	public CLSID getCLSID() {
		return classId;
	}

	public static DocumentObject wrap(IUnknown iunknown) throws ComException {
		DocumentObjectImpl documentimpl = new DocumentObjectImpl();
		// queryInterface fills the new impl with the interface matching the impl's own IID, and
		// the same impl is returned.
		iunknown.queryInterface(documentimpl.getIID(), documentimpl);
		return documentimpl;		
	}

	public static DocumentObject create(ClsCtx classcontext) throws ComException {
		DocumentObjectImpl documentimpl = new DocumentObjectImpl(classId, classcontext);
		// oleRun moves the created object into the running state before it is returned.
		OleFunctions.oleRun(documentimpl);
		return documentimpl;
	}

	
}
