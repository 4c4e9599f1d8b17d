/*
 * Declares a COM container view that builds further ContainerView objects from a TypeEnum and
 * keeps a readable and writable ErrorCode. name is decoded once, when the interface is
 * initialized.
 */
package com.evnorex.ole.automation;

import com.evnorex.ole.automation2.ErrorCode;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ContainerCreator extends ContainerView {
    public static final String name = XorStringDecoder.decode("");

    ContainerView create(TypeEnum typeenum) throws ComException;

    ErrorCode getErrorCode() throws ComException;

    ContainerView getContainer() throws ComException;

    void setErrorCode(ErrorCode errorcode) throws ComException;
}
