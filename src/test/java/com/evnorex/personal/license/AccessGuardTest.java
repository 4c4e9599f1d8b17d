package com.evnorex.personal.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;

public class AccessGuardTest {

    /** Without a licence file full access is refused; the trial check beyond it needs the main window's settings. */
    @Test
    public void noLicenceGivesNoFullAccess() throws Exception {
        File user = Files.createTempDirectory("user").toFile();
        String old = System.getProperty("evnorex.user");
        System.setProperty("evnorex.user", user.getPath());
        try {
            LicenseManager.resetState();
            assertEquals(0, LicenseManager.getStatus());
            assertFalse(AccessGuard.isFullAccess());
            assertFalse(AccessGuard.hasProAccess());
            assertFalse(AccessGuard.checkLevel(3));
            // a made-up key matches no key type
            assertEquals(0, LicenseManager.checkKeyLevel("1A2B-3C4D-5E6F-7A8B", 0, 8));
        } finally {
            LicenseManager.resetState();
            if (old == null) {
                System.clearProperty("evnorex.user");
            } else {
                System.setProperty("evnorex.user", old);
            }
        }
    }
}
