/*
 * A standalone program that reads a whole input file, applies one text replacement, splits the
 * result into tokens on a decoded delimiter set, and writes each token wrapped in fixed decoded
 * text to an output file, overwriting it. Each token is cut at the first occurrence of a decoded
 * marker. The first written token gets one leading text and later ones another; every token except
 * the last gets a decoded trailing text. Blank tokens are dropped unless they are the last.
 */
package com.evnorex.personal.desktop;

import com.evnorex.servlet.cache.TextUtils;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.StringTokenizer;

import unnamed.XorStringDecoder;

/**
 * Rewrites each line of an input file with fixed text around it, cutting lines at a marker and dropping blank ones.
 */
public final class TokenFileRewriter {

    public static void main(String[] argv) {
        String contents = null;

        File in = new File(XorStringDecoder.decode(""));
        File out = new File(XorStringDecoder.decode(""));

        String post = XorStringDecoder.decode("");

        try {
            FileReader r = null;
            r = new FileReader(in);
            // The array is sized from the file length in bytes and filled by a single read call.
            char[] fileContentsArray = new char[(int) in.length()];
            r.read(fileContentsArray, 0, (int) in.length());
            r.close();

            String fileContents = new String(fileContentsArray);
            contents = fileContents;
            contents = TextUtils.replace(contents, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
            FileWriter writer = new FileWriter(out, false);

            // Counts only tokens actually written, so skipped blanks do not change which leading
            // text the next token gets.
            int cnt = 0;
            for (StringTokenizer tok = new StringTokenizer(contents, XorStringDecoder.decode("")); tok.hasMoreTokens();) {
                String str = tok.nextToken();

                if (str.indexOf(XorStringDecoder.decode("")) != -1) {
                    str = str.substring(0, str.indexOf(XorStringDecoder.decode("")));
                }

                String contentsNew = XorStringDecoder.decode("") + str + post + XorStringDecoder.decode("");
                if (cnt != 0) {
                    contentsNew = XorStringDecoder.decode("") + contentsNew;
                } else {
                    contentsNew = XorStringDecoder.decode("") + contentsNew;
                }

                boolean skip = false;

                // The blank check runs only when more tokens follow, so a blank final token is
                // still written.
                if (tok.hasMoreTokens()) {
                    contentsNew = contentsNew + XorStringDecoder.decode("");

                    if (str.trim().length() == 0) {
                        skip = true;
                    }
                } else {
                    contentsNew = contentsNew + XorStringDecoder.decode("");

                }

                if (!skip) {
                    writer.write(contentsNew);

                    cnt++;
                }
            }
            writer.close();

        } catch (Exception ex) {
        }

    }
}
