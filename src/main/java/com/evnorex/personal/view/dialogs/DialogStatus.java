package com.evnorex.personal.view.dialogs;

/**
 * Interface implemented by objects carrying a status that a dialog can show.
 */
public interface DialogStatus {
    /**
     * Resolves a status code from the two given strings.
     *
     * @param code string coding the operation status
     * @param description text detailing the result
     *
     * @return an integer signifying operation status
     */
    public int resolveCode(String code, String description);

    // status codes
    public static final int CODE_UNKNOWN = -1, CODE_OK = 1, CODE_NONE = 0, CODE_TIMEOUT = -3, CODE_INVALID = -2;

    /**
     * A name for the operation being performed.
     */
    public String getName();

    /**
     * Returns a short description of the operation being performed.
     */
    public String getDescription();
}
