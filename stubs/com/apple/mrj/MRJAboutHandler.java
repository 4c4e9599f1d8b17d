// Stand-in for Apple's MRJToolkit MRJAboutHandler (old Mac OS Java extension; the registry serves only Apple's compile-only stub jar, whose handlers do nothing): called for the application menu's About item.
package com.apple.mrj;

public interface MRJAboutHandler {
    void handleAbout();
}
