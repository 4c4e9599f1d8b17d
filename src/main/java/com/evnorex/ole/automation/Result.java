/*
 * Declares an ErrorCodeHolder that stores ResultItem values either one at a time or as an array,
 * and reads back a single item.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface Result extends ErrorCodeHolder {
    public static final String name = XorStringDecoder.decode("");

    void setItems(ResultItem resultItems[]) throws ComException;

    void setItem(ResultItem resultItem) throws ComException;

    ResultItem getItem() throws ComException;
}
