/*
 * Extends DocumentBase with read access to a document's title, path, extension, version, comments
 * and full name. The read-only flag is both readable and writable, as a VariantBool.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface Settings extends DocumentBase
{
   public static final String iid = XorStringDecoder.decode("");

    BStr getTitle3()
        throws ComException;

    VariantBool isReadOnly()
        throws ComException;

    BStr getPath()
        throws ComException;

    BStr getExtension()
        throws ComException;

    BStr getVersion()
        throws ComException;

    void setReadOnly(VariantBool value)
        throws ComException;

    BStr getComments()
        throws ComException;

    BStr getFullName()
        throws ComException;
}
