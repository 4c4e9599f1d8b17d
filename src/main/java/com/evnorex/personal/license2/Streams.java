/*
 * Supplies copy and EMPTY_BYTES to both license readers and the modulus to the legacy one. copy
 * moves bytes in 1024-byte chunks until end of stream and leaves both streams open.
 */
package com.evnorex.personal.license2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;

import unnamed.XorStringDecoder;

public final class Streams {
    public static final BigInteger modulus = new BigInteger(XorStringDecoder.decodeWithCallerKey(""));
    public static final int keyBits = 128;

    public static void copy(InputStream in, OutputStream out) throws IOException {
        final byte[] buf = new byte[1024];
        int count;
        while ((count = in.read(buf)) != -1) {
            out.write(buf, 0, count);
        }
    }

    public static final byte[] EMPTY_BYTES = new byte[0];
}
