// Stand-in for Apple's MRJToolkit MRJApplicationUtils (old Mac OS Java extension; the registry serves only Apple's compile-only stub jar, whose handlers do nothing): hands the handlers on to java.awt.Desktop where the platform supports them.
package com.apple.mrj;

import java.awt.Desktop;

public final class MRJApplicationUtils {
    private static Desktop desktop(Desktop.Action action) {
        if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(action)) {
            return Desktop.getDesktop();
        }
        return null;
    }

    public static void registerQuitHandler(final MRJQuitHandler handler) {
        Desktop d = desktop(Desktop.Action.APP_QUIT_HANDLER);
        if (d != null) {
            d.setQuitHandler((event, response) -> {
                handler.handleQuit();
                response.cancelQuit();
            });
        }
    }

    public static void registerAboutHandler(final MRJAboutHandler handler) {
        Desktop d = desktop(Desktop.Action.APP_ABOUT);
        if (d != null) {
            d.setAboutHandler(event -> handler.handleAbout());
        }
    }

    public static void registerPrefsHandler(final MRJPrefsHandler handler) {
        Desktop d = desktop(Desktop.Action.APP_PREFERENCES);
        if (d != null) {
            d.setPreferencesHandler(event -> handler.handlePrefs());
        }
    }
}
