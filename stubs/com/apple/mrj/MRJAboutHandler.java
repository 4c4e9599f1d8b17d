// Stand-in for Apple's MRJToolkit MRJAboutHandler (old Mac OS Java extension, not served): called for the application menu's About item.
package com.apple.mrj;

public interface MRJAboutHandler {
    void handleAbout();
}
