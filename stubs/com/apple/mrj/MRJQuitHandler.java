// Stand-in for Apple's MRJToolkit MRJQuitHandler (old Mac OS Java extension, not served): called when the user quits from the application menu.
package com.apple.mrj;

public interface MRJQuitHandler {
    void handleQuit();
}
