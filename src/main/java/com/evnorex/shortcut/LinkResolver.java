/*
 * Offers two static helpers: a seconds-to-milliseconds conversion, and a resolver that asks the
 * Windows shell, through COM, for the target of a path ending in a decoded suffix; it returns any
 * other path unchanged.
 */
package com.evnorex.shortcut;

import com.jniwrapper.win32.com.ComFunctions;
import com.jniwrapper.win32.shell.ShellLink;

import java.io.File;

import unnamed.XorStringDecoder;

  public final class LinkResolver {

    /**
     * Multiplies by 1000, so 5 gives 5000. Values larger in size than Long.MAX_VALUE / 1000 wrap
     * around.
     */
    public static long toMillis(long secs) {
      return secs*1000L;
    }
    
    // Resolves a shortcut file to its target; other paths are returned unchanged
    public static String resolveShortcut(String windowsFilePath) {

        String out = null;

        // The path is lowercased before the suffix test, so the match ignores case. A null path
        // throws NullPointerException here.
        if (windowsFilePath.toLowerCase().endsWith(XorStringDecoder.decode(""))) {

            System.out.println(XorStringDecoder.decode("") + windowsFilePath); //$NON-NLS-1$

            final File f = new File(windowsFilePath);

            out = null;

            // COM is initialised only around resolveLink. If any of these calls throws, the
            // remaining COM call is skipped, the stack trace is printed, and null is returned.
            try {
                ComFunctions.coInitialize();

                out = ShellLink.resolveLink(f);

                ComFunctions.coUninitialize();
            } catch (Exception e) {

                e.printStackTrace();
            }

            System.out.println(XorStringDecoder.decode("") + out); //$NON-NLS-1$


        } else {

            out = windowsFilePath;

        }

        return out;
    }
}
