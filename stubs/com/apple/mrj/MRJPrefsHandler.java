// Stand-in for Apple's MRJToolkit MRJPrefsHandler (old Mac OS Java extension; the registry serves only Apple's compile-only stub jar, whose handlers do nothing): called for the application menu's Preferences item.
package com.apple.mrj;

public interface MRJPrefsHandler {
    void handlePrefs();
}
