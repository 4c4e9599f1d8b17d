/*
 * Form access in servlet style: named parameters with single or multiple values, plus one uploaded
 * file.
 */
package com.evnorex.upload;

import com.evnorex.servlet.cache.files.UploadedFile;

import java.util.Enumeration;

public interface FormData
{
    Enumeration getParameterNames();

    String getParameter(String name);

    String[] getParameterValues(String name);

    UploadedFile getFile() throws UploadException;
}
