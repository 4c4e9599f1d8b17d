/*
 * Moves a file to the desktop trash through a native file-utility class and returns true only when
 * that call finishes without throwing. Native mode, Windows, and an earlier failed native load
 * each make it return false before anything else is done.
 */
package com.evnorex.personal.desktop;

import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.MainWindow;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * File trash utility.
 */
public final class FileTrash {

    static final Logger log = LoggerFactory.getLogger(FileTrash.class);

    /**
     * Set once the native class fails to link or load, so later calls return false at once without
     * retrying; nothing shown ever clears it.
     */
    private static boolean nativeUnavailable = false;

    public static boolean moveToTrash(File file) {

        if (DialogHelper.isNativeMode() || DialogHelper.isWindowsPlatform() || nativeUnavailable) {
            return false;
        }

        boolean movedToTrash = false;

        boolean activationRequired = false;

        // the main window setting is switched off while the native call runs and restored afterwards
        if (DialogHelper.isPrimaryMode()) {
            if (Launcher.getMainWindow() != null) {
                if (MainWindow.settings.sessionManager2) {
                    Launcher.getMainWindow().setKeepOnTop(false);
                    activationRequired = true;
                }
            }
        }

        org.jdesktop.jdic.fileutil.t trash = null;

        try {
            trash = new org.jdesktop.jdic.fileutil.t();
        } catch (UnsatisfiedLinkError ex) {
            nativeUnavailable = true;
            log.error(XorStringDecoder.decode(""));
            return false;
        } catch (NoClassDefFoundError ex) {
            nativeUnavailable = true;
            log.error(XorStringDecoder.decode(""));
            return false;
        }

        try {
            trash.F(file);
            movedToTrash = true;

        } catch (Exception ex) {

            log.error(XorStringDecoder.decode(""), ex);
        }

        // Restores keep-on-top only when this call switched it off, so a window whose setting was
        // never changed is left as it was.
        if (activationRequired) {
            Launcher.getMainWindow().setKeepOnTop(true);
        }

        return movedToTrash;
    }
}
