package com.evnorex.personal.export;

/**
 * What an export of a thought's neighbourhood takes in, as chosen in
 * PreferencesDialog: which relations to follow, how deep, and whether
 * progress is shown.
 */
public class ExportOptions {

    public boolean showProgress;

    public boolean includeChildren;

    public boolean includeParents;

    public boolean includeJumps;

    public boolean onlyInside;

    public int depth;
}
