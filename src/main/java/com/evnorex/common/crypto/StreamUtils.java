package com.evnorex.common.crypto;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import static unnamed.XorStringDecoder.decode;

/**
 * Methods to handle I/O stream operations
 */
public final class StreamUtils {

    /**
     * Convenient method to convert a string in an inputstream
     *
     * @param value the string to convert
     * @return a stream over the bytes of the string
     */
    public static InputStream toInputStream(final String value) {
        byte[] bytes = (byte[]) null;
        try {
            bytes = value.getBytes(decode(""));
        } catch(UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new ByteArrayInputStream(bytes);
    }

    /**
     * Consume all content of a given inputstream and then closes it
     *
     * @param stream the stream to be consumed, can be null
     * @return the consumed string
     */
    public static String readAll(final InputStream stream) throws IOException {
        if (stream != null) {
            final StringBuilder builder = new StringBuilder();
            BufferedReader reader = null;

            try {
                reader = new BufferedReader(new InputStreamReader(stream, decode("")));
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
            } finally {
                stream.close();
                if (reader != null) {
                    reader.close();
                }
            }
            return builder.toString();
        } else {
            return decode("");
        }
    }
}
