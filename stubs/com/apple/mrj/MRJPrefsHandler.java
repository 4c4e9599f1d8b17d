// Stand-in for Apple's MRJToolkit MRJPrefsHandler (old Mac OS Java extension, not served): called for the application menu's Preferences item.
package com.apple.mrj;

public interface MRJPrefsHandler {
    void handlePrefs();
}
