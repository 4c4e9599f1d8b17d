// Stand-in for the spelling engine's LicenseKey (commercial, not served): takes the key the caller sets and keeps none; makes none.
package com.wintertree.ssce;

public final class LicenseKey {
    public static void setKey(int value) {
    }
}
