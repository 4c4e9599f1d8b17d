/*
 * Describes one named configuration input that comes either from a source string or from a Reader.
 * setSource and setReader each clear the other field and reassign encoding, so after either call
 * exactly one input is set. The protected constructors first clear all fields through the private
 * constructor, then call setName, which subclasses may override, and then the matching input
 * setter. A null argument makes construction throw.
 */
package com.evnorex.core.config;

import java.io.Reader;

import unnamed.XorStringDecoder;

public class Settings {
    public static final String DEFAULT_ENCODING = XorStringDecoder.decode("");
    public static final String DEFAULT_NAME = XorStringDecoder.decode("");
    private Reader reader;
    private String name = null;
    private String source;
    private String encoding;

    public void setName(String name)
            throws Exception {
        if (name == null)
            throw new Exception(XorStringDecoder.decode(""));
        this.name = name;
    }

    public final Reader getReader() {
        return reader;
    }

    public final String getName() {
        return name;
    }

    public final String getSource() {
        return source;
    }

    public final String getEncoding() {
        return encoding;
    }

    protected Settings(String name, String source)
            throws Exception {
        this();
        // setName is overridable, so a subclass override such as the reserved-name check in
        // RestrictedConfig runs here, before the subclass constructor body.
        setName(name);
        setSource(source);
    }

    private Settings() {
        source = null;
        reader = null;
        encoding = null;
    }

    public final void setReader(Reader reader)
            throws Exception {
        if (reader == null)
            throw new Exception(XorStringDecoder.decode(""));
        // Clearing source keeps the two inputs mutually exclusive, and encoding is reassigned
        // whenever the input changes.
        source = null;
        this.reader = reader;
        encoding = XorStringDecoder.decode("");
    }

    public final void setSource(String source)
            throws Exception {
        if (source == null)
            throw new Exception(XorStringDecoder.decode(""));
        this.source = source;
        // Mirrors setReader: the reader is dropped, so getReader returns null once a source string
        // is set.
        reader = null;
        encoding = XorStringDecoder.decode("");
    }

    protected Settings(String name, Reader reader)
            throws Exception {
        this();
        setName(name);
        setReader(reader);
    }
}
