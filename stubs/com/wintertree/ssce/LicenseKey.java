// Stand-in for the spelling engine's LicenseKey (commercial, not served): keeps the key the caller sets; makes none.
package com.wintertree.ssce;

public final class LicenseKey {
    private static int key;

    private LicenseKey() {
    }

    public static void setKey(int value) {
        key = value;
    }
}
