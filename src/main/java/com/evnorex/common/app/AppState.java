/*
 * Keeps one static flag, set through init, that four getters report; the other getters return
 * constants or derive from isUnrestricted.
 */
package com.evnorex.common.app;

/**
 * Process-wide run-mode flags. init(true) marks a run without a window
 * (batch/headless); the licence flags stay at their most restricted values.
 */
public final class AppState {

    /**
     * Starts false, so code that reads the flags before init sees a windowed run.
     */
    private static boolean headless = false;

    private AppState() {
    }

    public static void init(boolean headlessRun) {
        headless = headlessRun;
    }

    public static boolean isHeadless() {
        return headless;
    }

    public static boolean isBatchMode() {
        return headless;
    }

    public static boolean isQuiet() {
        return headless;
    }

    public static boolean isDebugEnabled() {
        return false;
    }

    public static boolean isUnrestricted() {
        return false;
    }

    /**
     * Both isRestricted and isEvaluation negate isUnrestricted, so with it fixed at false they
     * always return true.
     */
    public static boolean isRestricted() {
        return !isUnrestricted();
    }

    public static boolean isEvaluation() {
        return !isUnrestricted();
    }

    public static boolean isVirtualMode() {
        return false;
    }

    public static boolean isEmbedded() {
        return false;
    }

    public static boolean isSingleUser() {
        return false;
    }

    public static boolean isUserSettingsDisabled() {
        return headless;
    }

    public static boolean skipDuplicates() {
        return false;
    }
}
