/*
 * Turns AbstractPreferences into a string codec. put and get are overridden to use one in-memory
 * value and ignore the key, so the inherited putByteArray stores its Base64 text there and get
 * hands it back; toBytes does the reverse through getByteArray. Every persistence hook is empty
 * because nothing is stored. The one INSTANCE is shared, so both static methods are synchronized:
 * each put and its following read must not interleave with another call.
 */
package com.evnorex.personal.desktop;

import java.util.prefs.AbstractPreferences;
import java.util.prefs.BackingStoreException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class MemoryPreferences extends AbstractPreferences {

    static final Logger LOG = LoggerFactory.getLogger(MemoryPreferences.class);
    private static MemoryPreferences INSTANCE = new MemoryPreferences();

    /**
     * Holds the last string passed to put, whatever the key.
     */
    private String value;

    public static synchronized String fromBytes(byte[] bytes) {
        INSTANCE.putByteArray(null, bytes);
        final String encoded = INSTANCE.get(null, null);
        return encoded;
    }

    public static synchronized byte[] toBytes(String str) {
        INSTANCE.put(null, str);
        // With a null default, getByteArray returns null when the stored text is not valid Base64.
        return INSTANCE.getByteArray(null, null);
    }

    public static void main(String[] args) throws Exception {
        String str = XorStringDecoder.decode("");
        LOG.info(XorStringDecoder.decode("") + str);
        String encoded = fromBytes(str.getBytes(XorStringDecoder.decode("")));
        LOG.info(XorStringDecoder.decode("") + encoded);
        encoded = XorStringDecoder.decode("");
        // Keeps the text between a leading marker and the last occurrence of a closing marker,
        // then decodes it back.
        str = encoded.substring(XorStringDecoder.decode("").length(), encoded.lastIndexOf(XorStringDecoder.decode("")));
        LOG.info(XorStringDecoder.decode("") + new String(toBytes(str)));

    }

    private MemoryPreferences() {

        // A null parent makes this a root node.
        super(null, XorStringDecoder.decode(""));
    }

    @Override
    public void put(String key, String value) {
        this.value = value;
    }

    @Override
    public String get(String key, String defaultValue) {
        return value;
    }

    @Override
    protected void putSpi(String s, String s1) {
    }

    @Override
    protected String getSpi(String s) {
        return null;
    }

    @Override
    protected void removeSpi(String s) {
    }

    @Override
    protected void removeNodeSpi() throws BackingStoreException {
    }

    @Override
    protected String[] keysSpi() throws BackingStoreException {
        return null;
    }

    @Override
    protected String[] childrenNamesSpi() throws BackingStoreException {
        return null;
    }

    @Override
    protected AbstractPreferences childSpi(String s) {
        return null;
    }

    @Override
    protected void syncSpi() throws BackingStoreException {
    }

    @Override
    protected void flushSpi() throws BackingStoreException {
    }
}
