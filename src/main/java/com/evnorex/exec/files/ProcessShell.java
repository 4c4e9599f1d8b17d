package com.evnorex.exec.files;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;

import unnamed.XorStringDecoder;

/**
 * Runs an external command line process and passes commands to it
 * through its standard input.
 */
public final class ProcessShell implements CommandShell {
    /** Command line. */
    private String command;

    /** The command sent before each transfer, if any. */
    private String preCommand;

    private static final boolean ENABLED = true;

    private static final String prefix = XorStringDecoder.decode("");

    private static final String endMarker = XorStringDecoder.decode("");

    private static final String prompt = XorStringDecoder.decode("");

    private static final String SEPARATOR = XorStringDecoder.decode("");

    private static final String doneMarker = XorStringDecoder.decode("");

    private static final String QUIT_COMMAND = XorStringDecoder.decode("");

    /** The milliseconds between watchdog poll checks. */
    private static final long POLL_MS = 1000;

    /** The number of milliseconds allowed to pass before a command process is terminated. */
    private static final long TIMEOUT_MS = 30 * POLL_MS;

    /** The running process reference. */
    private Process process;

    /** Tells if the current instance will print output. */
    private boolean verbose;

    // Copies the error output of the process to System.err on a separate thread.
    private void drainErrors() {
        // Set up error stream reader.
        final BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
        new Thread() {
            public void run() {
                String curLine = null;
                while ((curLine = readLine()) != null) {
                    System.err.println(curLine);
                }
                try {
                    reader.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }

            // Take output lines as can be read...
            private String readLine() {
                String result = null;
                try {
                    result = reader.readLine();
                } catch (Exception ex) {
                    if (verbose) System.out.println(ex.getMessage());
                    ex.printStackTrace();
                }
                return result;
            }
        }.start();
    }

    /**
     * Set the command sent before each transfer.
     */
    @Override
    public void setPreCommand(String command) {
        this.preCommand = command;
    }

    /**
     * Send the commands one by one, each time waiting for a special token
     * on the output while a watchdog thread kills the process after a timeout.
     *
     * @return 0 if successful otherwise -1.
     */
    @Override
    public synchronized int run2(final String fromFile, final String toFile) {
        int status = -1;
        // Set up the executable process if needed.
        if (process == null) start2();
        try {
            // Set up print stream writer and push data to the command execution.
            final PrintStream writer = new PrintStream(new BufferedOutputStream(process.getOutputStream()));
            // Send the pre-command first if there is one.
            if(preCommand != null) {
               Thread.interrupted();
               writer.println(XorStringDecoder.decode("") + preCommand);
               writer.flush();
               watchOutput(Thread.currentThread());
               Thread watchDog = startWatchdog();
               try {
                   process.waitFor();
                   process = null;
               } catch (InterruptedException ex) {
                   // Do nothing here ...
               }
               watchDog.interrupt();
            }
            // Send the source file.
            Thread.interrupted();
            writer.println(XorStringDecoder.decode("") + fromFile);
            writer.flush();
            watchOutput(Thread.currentThread());
            Thread watchdog = startWatchdog();
            try {
                process.waitFor();
                process = null;
            } catch (InterruptedException ex) {
                // Do nothing here ...
            }
            watchdog.interrupt();
            // Send the target file.
            Thread.interrupted();
            writer.println(XorStringDecoder.decode("") + toFile);
            writer.flush();
            watchOutput(Thread.currentThread());
            watchdog = startWatchdog();
            try {
                process.waitFor();
                process = null;
            } catch (InterruptedException ex) {
                // Do nothing here ...
            }
            watchdog.interrupt();
            // Send the closing command.
            Thread.interrupted();
            writer.println(XorStringDecoder.decode(""));
            writer.flush();
            watchOutput(Thread.currentThread());
            watchdog = startWatchdog();
            try {
                process.waitFor();
                process = null;
            } catch (InterruptedException ex) {
                // Do nothing here ...
            }
            watchdog.interrupt();
            Thread.interrupted();
            status = 0;
        } catch (Exception ex) {
            if (verbose) System.out.println(ex.getMessage());
            ex.printStackTrace();
        }
        return status;
    }

    /** Send the closing command down STDIN and wait for the process to end. */
    @Override
    public void stop() {
        if (process != null) {
            PrintStream writer = new PrintStream(new BufferedOutputStream(process.getOutputStream()));
            Thread.interrupted();
            writer.println(XorStringDecoder.decode(""));
            writer.flush();
            Thread watchdog = startInterruptWatchdog();
            try {
                process.waitFor();
            } catch (InterruptedException ex) {
                if (verbose) System.out.println(ex.getMessage());
                ex.printStackTrace();
            }
            watchdog.interrupt();
            // We are no longer aware of a running system !
            process = null;
        }
    }

    /**
     * Default constructor with a command or command line to execute.<br>
     * Presence of the token is required to determine the end of thread of work. <br>
     * The command must produce a STDERR, STDIN, process structure to be usable. <br>
     *
     * @param command the command to invoke.
     */
    public ProcessShell(String command) {
       this.command = command;
       this.preCommand = null;
       this.process = null;
       this.verbose = true;
    }

    /**
     * Start the process.
     */
    @Override
    public void start2() {
        // Make sure we don't have another running process.
        stop();
        try {
            // Start the process
            Runtime engine = Runtime.getRuntime();
            process = engine.exec(command);
            // Remove the interrupt thread state before going into synch. read.
            Thread.interrupted();
            // Run the error drainer thread to avoid locking up the process.
            drainErrors();
            // Set up output thread to print the STDOUT lines as long as possible.
            watchOutput(Thread.currentThread());
            Thread watchdog = startWatchdog();
            // Wait until the process ends or the output thread interrupts us.
            try {
                process.waitFor();
                process = null;
            } catch (InterruptedException ex) {
                // Do nothing here ...
            }
            // Signal task complete
            watchdog.interrupt();
        } catch (Exception ex) {
            if (verbose) System.out.println(ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * This method set the verbose state.
     *
     * @param state the verbose state to set.
     */
    public void setVerbose(boolean state) {
        this.verbose = state;
    }

    // Reads the process output and interrupts the waiting thread when the done token is seen.
    private void watchOutput(final Thread waiter) {
        // Set up output stream reader.
        final BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        new Thread() {
            public void run() {
                String curLine = null;
                while ((curLine = readLine()) != null) {
                    if (curLine.equals(XorStringDecoder.decode(""))) {
                        waiter.interrupt();
                        break;
                    } else if (verbose) System.out.println(curLine);
                }
                try {
                    reader.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }

            // Take output lines as can be read...
            private String readLine() {
                String result = null;
                try {
                    result = reader.readLine();
                } catch (Exception ex) {
                    if (verbose) System.out.println(ex.getMessage());
                    ex.printStackTrace();
                }
                return result;
            }
        }.start();
    }

    // Start a watchdog thread which kills the process unless interrupted before the timeout.
    private Thread startWatchdog() {
        final Process proc = process;
        Thread watchdog = new Thread() {
            public void run() {
                long start = System.currentTimeMillis();
                do {
                    try {
                        Thread.sleep(POLL_MS);
                    } catch (InterruptedException ex) {
                        // The process has finished in time.
                        return;
                    }
                } while (System.currentTimeMillis() - start < TIMEOUT_MS);
                // The wait is over - kill the process so the work does not get corrupted.
                proc.destroy();
            }
        };
        watchdog.start();
        return watchdog;
    }

    // Start a watchdog thread which kills the process on timeout or when interrupted.
    private Thread startInterruptWatchdog() {
        final Process proc = process;
        Thread watchdog = new Thread() {
            public void run() {
                long start = System.currentTimeMillis();
                do {
                    try {
                        Thread.sleep(POLL_MS);
                    } catch (InterruptedException ex) {
                        break;
                    }
                } while (System.currentTimeMillis() - start < TIMEOUT_MS);
                // Either way the process is destroyed.
                proc.destroy();
            }
        };
        watchdog.start();
        return watchdog;
    }
}
