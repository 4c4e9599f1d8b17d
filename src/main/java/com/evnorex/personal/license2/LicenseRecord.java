/*
 * Holds seven license fields and converts them to and from one text line. toString joins the
 * fields with strings from XorStringDecoder, and the text constructor splits decrypted text back
 * into the fields, as both readers do. isInRange tests a version against the stored bounds.
 */
package com.evnorex.personal.license2;

import java.io.UnsupportedEncodingException;

import unnamed.XorStringDecoder;

public final class LicenseRecord {
    private static final String SEPARATOR = XorStringDecoder.decodeWithCallerKey("");
    public static final String CHARSET_NAME = XorStringDecoder.decodeWithCallerKey("");
    
    public String user;
    /**
     * Unlike the other fields, secret is private and reachable only through getSecret.
     */
    private String secret;
    public String product;
    public int build;
    public int minVersion;
    public int maxVersion;
    public String extra;
    public LicenseRecord(String user, String secret, String product, int build, int minVersion, int maxVersion, String extra) {
        super();
        this.user = user;
        this.secret = secret;
        this.product = product;
        this.build = build;
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
        this.extra = extra;
    }
    
    @Override
    public String toString() {
        return this.user + XorStringDecoder.decodeWithCallerKey("") + this.secret + XorStringDecoder.decodeWithCallerKey("")
            + this.product + XorStringDecoder.decodeWithCallerKey("") + this.build
            + XorStringDecoder.decodeWithCallerKey("") + this.minVersion + XorStringDecoder.decodeWithCallerKey("")
            + this.maxVersion + XorStringDecoder.decodeWithCallerKey("") + this.extra;
    }
    
    /**
     * Both bounds are inclusive: with minVersion 3 and maxVersion 5, versions 3 and 5 pass and 6
     * fails, and if minVersion exceeds maxVersion no version passes.
     */
    public boolean isInRange(int version) {
        return version >= minVersion && version <= maxVersion;
    }
    
    public String getSecret() {
        return secret;
    }

    /**
     * Parses a record made of seven separated fields, in the order written by {@link #toString()}.
     */
    public LicenseRecord(String txt) {
        // split takes a regular expression and drops trailing empty strings, so text whose last
        // field is empty gives fewer than seven segments and is rejected.
        String[] segments = txt.split(XorStringDecoder.decodeWithCallerKey(""));
        if (segments != null && segments.length == 7) {
            this.user = segments[0];
            try {
                // The secret is encoded with one named charset and rebuilt with another; if a name
                // is unsupported, the stack trace is printed and secret stays null.
                this.secret = new String(segments[1].getBytes(XorStringDecoder.decodeWithCallerKey("")),
                        XorStringDecoder.decodeWithCallerKey(""));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            this.product = segments[2];
            // A non-numeric field makes parseInt throw NumberFormatException out of this
            // constructor, and both readers catch it and return null.
            this.build = Integer.parseInt(segments[3]);
            this.minVersion = Integer.parseInt(segments[4]);
            this.maxVersion = Integer.parseInt(segments[5]);
            this.extra = segments[6];
        } else {
            // A wrong segment count throws nothing: the record is still built, with null strings
            // and zero numbers.
            System.err.println(XorStringDecoder.decodeWithCallerKey(""));
        }
    }
    
}
