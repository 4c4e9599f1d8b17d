/*
 * Subclass of IOException, so IOException handlers also catch it; MultipartFormData.getFile throws
 * it.
 */
package com.evnorex.upload;

import java.io.IOException;

public final class UploadException extends IOException
{
    public UploadException()
    {
	super();
    }

    public UploadException(String s)
    {
	super(s);
    }
}
