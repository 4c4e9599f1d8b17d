/*
 * Always builds a MultipartFormData, so the request is parsed and its files are written into dir
 * during create.
 */
package com.evnorex.upload;

import java.io.File;
import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

public final class FormDataFactory
{
    public static FormData create(HttpServletRequest req, File dir,
	  int maxSize) throws IOException
    {
	return new MultipartFormData(req, dir, maxSize);
    }
}
