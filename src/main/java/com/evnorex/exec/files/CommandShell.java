package com.evnorex.exec.files;

/**
 * A shell to run commands within.
 */
public interface CommandShell {
    public void setPreCommand(String preCommand);

    /**
     * Stop the running process.
     */
    public void stop();

    /**
     * Start a new shell.
     */
    public void start2();

    public int run2(String fromFile, String toFile);
}
