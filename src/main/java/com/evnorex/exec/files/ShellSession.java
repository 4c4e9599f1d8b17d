/*
 * Keeps one long-lived external process and talks to it line by line over its standard input,
 * waiting after each line until the process prints a marker line. start2 launches the process and
 * waits for the first marker. run2 sends the pending pre-command, the input path, the output path
 * and a closing line, in that order. stop sends a final line and destroys the process. Each wait
 * pairs a reader thread, which interrupts the waiting caller on the marker, with a watchdog that
 * destroys the process after 30 seconds.
 */
package com.evnorex.exec.files;

import com.evnorex.cache.ProcessRunner;
import unnamed.XorStringDecoder;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;

public final class ShellSession implements CommandShell {
    private static final String promptPrefix;
    private static final String argsPrefix;
    private static final String shellPrefix;
    private static final String header;
    private static final long POLL_INTERVAL_MS = 1000L;
    private static final String newlineText;
    private static final long TIMEOUT_MS = 30000L;
    private static final String quitText;
    private static final String exitText;
    private static final boolean ECHO = true;
    /**
     * Set by start2 and cleared when the process exits during a wait or when stop ends it; run2
     * treats null as the signal to launch first.
     */
    private Process process;
    private String command;
    /**
     * Line set through setPreCommand and sent ahead of the input in every run2 call until it is
     * replaced.
     */
    private String pendingInput;
    private boolean verbose;
    /**
     * Start a new external process.
     */
    @Override
    public void start2() {
        // An earlier process gets its closing line and is destroyed before a new one replaces it
        // in the field.
        stop();
        new ProcessRunner(XorStringDecoder.decode("")).execute();
        try {
            Runtime runtime = Runtime.getRuntime();
            process = runtime.exec(command);
            // Clears a stale interrupt flag; otherwise waitFor below would throw at once and
            // return before the process printed its marker.
            Thread.interrupted();
            pipeErrorStream();
            pipeOutputStream(Thread.currentThread());
            Thread w1 = startInterruptWatchdog();
            // waitFor ends in one of two ways. It returns when the process exits, and the field is
            // then cleared. Or the output reader interrupts it on the marker line, and the field
            // keeps the process for run2.
            try {
                process.waitFor();
                process = null;
            } catch (InterruptedException ex) {
                // skip
            }
            // Interrupting this kind of watchdog only ends its loop and does not destroy the
            // process, so the session survives for the next exchange.
            w1.interrupt();
            Thread.interrupted();
        } catch (Exception ex) {
            if (verbose) 
                System.out.println(ex.getMessage());
            ex.printStackTrace();
            return;
        }
    }
    
    /**
     * Send a command to the external process.
     * 
     * @param input is the shell input message.
     * @param output is the shell output message.
     * @return 0 if all lines were sent, -1 otherwise.
     */
    @Override
    public synchronized int run2(String input, String output) {
        int code = -1;
        // If start2 fails, process is still null and the next dereference throws inside the try,
        // so the call returns -1.
        if (process == null) 
            start2();
        PrintStream stream = null;
        try {
            stream = new PrintStream
                (new BufferedOutputStream(process.getOutputStream()));
            // Each exchange repeats the same steps: clear the interrupt flag, write a prefixed
            // line, flush, start a fresh reader that wakes this thread on the marker, start a
            // watchdog, wait, then stop the watchdog.
            if (pendingInput != null) {
                Thread.interrupted();
                stream.println(XorStringDecoder.decode("") + pendingInput);
                stream.flush();
                pipeOutputStream(Thread.currentThread());
                Thread w1 = startInterruptWatchdog();
                try {
                    process.waitFor();
                    process = null;
                } catch (InterruptedException ex) {
                    // skip
                }
                w1.interrupt();
            }
            Thread.interrupted();
            stream.println(XorStringDecoder.decode("") + input);
            stream.flush();
            pipeOutputStream(Thread.currentThread());
            Thread w2 = startInterruptWatchdog();
            try {
                // If the process exits here, the field becomes null, so the next exchange throws
                // when it reads the stream and the call returns -1 instead of 0.
                process.waitFor();
                process = null;
            } catch (InterruptedException ex) {
                // skip
            }
            w2.interrupt();
            Thread.interrupted();
            stream.println(XorStringDecoder.decode("") + output);
            stream.flush();
            pipeOutputStream(Thread.currentThread());
            Thread w3 = startInterruptWatchdog();
            try {
                process.waitFor();
                process = null;
            } catch (InterruptedException ex) {
                // skip
            }
            w3.interrupt();
            Thread.interrupted();
            // The last line carries no argument; the result is set to 0 only after its marker
            // arrives.
            stream.println(XorStringDecoder.decode(""));
            stream.flush();
            pipeOutputStream(Thread.currentThread());
            Thread w4 = startInterruptWatchdog();
            try {
                process.waitFor();
                process = null;
            } catch (InterruptedException ex) {
                // skip
            }
            w4.interrupt();
            Thread.interrupted();
            code = 0;
        } catch (Exception ex) {
            if (verbose)
                System.out.println(ex.getMessage());
            ex.printStackTrace();
        } finally {
            // Closing the print stream also closes the process's standard input.
            if (stream != null)
                stream.close();
        }
        return code;
    }
    
    /**
     * Send the poison pill to the external process and close
     * the communication pipes.
     */
    @Override
    public void stop() {
        if (process != null) {
            // Sends the closing line and waits for the process to exit, under a 30-second limit.
            PrintStream stream = new PrintStream
                (new BufferedOutputStream(process.getOutputStream()));
            Thread.interrupted();
            stream.println(XorStringDecoder.decode(""));
            stream.flush();
            Thread w1 = startTimeoutWatchdog();
            try {
                process.waitFor();
            } catch (InterruptedException ex) {
                if (verbose)
                    System.out.println(ex.getMessage());
                ex.printStackTrace();
            } finally {
                if (stream != null)
                    stream.close();
            }
            // This watchdog destroys the process whenever it stops, so interrupting it here ends
            // the process even if it did not exit on its own.
            w1.interrupt();
            process = null;
        }
    }
    
    @Override
    public void setPreCommand(String suffix) {
        this.pendingInput = suffix;
    }
    
    /**
     * Create a new shell with the specified external process command.
     *
     * @param command is the path to the external process.
     */
    public ShellSession(String command) {
        this.command = command;
        this.pendingInput = null;
        this.process = null;
        // Console echo starts on because ECHO is true; setVerbose can change it later.
        verbose = ECHO;
    }
    
    /**
     * Copies each standard-error line to System.err until the stream ends; start2 starts one of
     * these per process.
     */
    private void pipeErrorStream() {
        final BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
        new Thread() {
        	@Override
        	public void run() {
        		for (String line; ; ) {
        			line = null;
        			try {
        				line = reader.readLine();
        			} catch (Exception ex) {
        				if (verbose)
        					System.out.println(ex.getMessage());
        				ex.printStackTrace();
        			}
        			if (line == null)
        				break;
        			System.err.println(line);
        		}
        		try {
        			reader.close();
        		} catch (IOException ex) {
        			ex.printStackTrace();
        			return;
        		}
        	}
        	
         }.start();
    }
    
    /**
     * Destroys the captured process both after 30 seconds and when interrupted; stop relies on the
     * interrupt case.
     */
    private Thread startTimeoutWatchdog() {
        final Process current = process;
        Thread watchdog = new Thread() {
            @Override
            public void run() {
                long timeOld = System.currentTimeMillis();
                for (;;) {
                    try {
                        Thread.sleep(POLL_INTERVAL_MS);
                    } catch (InterruptedException ex) {
                        break;
                    }
                    long timeNew = System.currentTimeMillis();
                    long timeDiff = timeNew - timeOld;
                    if (timeDiff >= TIMEOUT_MS)
                        break;
                }
                // Reached both on timeout and when the watchdog is interrupted.
                current.destroy();
            }
        };
        watchdog.start();
        return watchdog;
    }
    
    /**
     * Destroys the captured process only after 30 seconds have passed since the watchdog started.
     * It checks once per second, so the actual limit can be up to about 31 seconds. The process is
     * captured at start, so clearing the field later does not change which process gets destroyed.
     */
    private Thread startInterruptWatchdog() {
        final Process current = process;
        Thread watchdog = new Thread() {
            @Override
            public void run() {
                long timeOld = System.currentTimeMillis();
                for (;;) {
                    try {
                        Thread.sleep(POLL_INTERVAL_MS);
                    } catch (InterruptedException ex) {
                        break;
                    }
                    long timeNew = System.currentTimeMillis();
                    long timeDiff = timeNew - timeOld;
                    if (timeDiff >= TIMEOUT_MS) {
                        current.destroy();
                        break;
                    }
                }
            }
        };
        watchdog.start();
        return watchdog;
    }
    
    /**
     * Echoes standard-output lines while verbose is set. The marker line interrupts the given
     * caller and ends this reader, leaving later output for the next reader. End of stream also
     * ends the reader but without interrupting, so the caller then depends on waitFor returning.
     */
    private void pipeOutputStream(final Thread caller) {
        final BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        new Thread() {
        	@Override
        	public void run() {
        		for (String line;;) {
        			line = null;
        			try {
        				line = reader.readLine();
        			} catch (Exception ex) {
        				if (verbose)
        					System.out.println(ex.getMessage());
        				ex.printStackTrace();
        			}
        			if (line == null)
        				break;
        			else if (line.equals(XorStringDecoder.decode(""))) {
        				// The marker line wakes the waiting caller.
        				caller.interrupt();
        				break;
        			} else {
        				if (verbose)
        					System.out.println(line);
        			}
        		}
        		try {
        			reader.close();
        		} catch (IOException ex) {
        			ex.printStackTrace();
        			return;
        		}
        	}
        	
         }.start();
    }
    
    /**
     * Controls echoing of both output lines and exception messages.
     */
    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }
    
    static {
    	promptPrefix = XorStringDecoder.decode("");
    	argsPrefix = XorStringDecoder.decode("");
    	shellPrefix = XorStringDecoder.decode("");
    	header = XorStringDecoder.decode(""); 
    	newlineText = XorStringDecoder.decode(""); 
    	quitText = XorStringDecoder.decode(""); 
    	exitText = XorStringDecoder.decode(""); 
    }
}
