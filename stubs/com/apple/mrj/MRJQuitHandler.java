// Stand-in for Apple's MRJToolkit MRJQuitHandler (old Mac OS Java extension; the registry serves only Apple's compile-only stub jar, whose handlers do nothing): called when the user quits from the application menu.
package com.apple.mrj;

public interface MRJQuitHandler {
    void handleQuit();
}
