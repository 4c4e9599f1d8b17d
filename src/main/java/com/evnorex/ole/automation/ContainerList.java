/*
 * Declares a list of ContainerView objects that is itself a ContainerView. Its containers are
 * reached by Int32 position, by TypeEnum or through findContainer, and it also offers a count, an
 * index setter and clear.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ContainerList extends ContainerView {
    
    public static final String name = XorStringDecoder.decode("");

    void setIndex(Int32 int32) throws ComException;

    ContainerView getContainer(TypeEnum typeenum) throws ComException;

    ContainerView getContainerAt(Int32 int32) throws ComException;

    Int32 getCount() throws ComException;

    ContainerView findContainer(Int32 int32) throws ComException;

    void clear() throws ComException;
}
