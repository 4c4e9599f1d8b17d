package com.evnorex.exec.files;

import com.evnorex.cache.ProcessRunner;
import unnamed.XorStringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

public final class CommandRunner implements CommandShell {
    
    private static final String outputPrefix;
    private static final long TIMEOUT_MS = 30000L;
    private static final long POLL_INTERVAL_MS = 1000L;
    private static final String commandPrefix;
    private static void pipeErrorStream(final Process current) {
        final BufferedReader reader = new BufferedReader(new InputStreamReader(current.getErrorStream()));
        new Thread() {
        	@Override
        	public void run() {
        		for (String line; ; ) {
        			line = null;
        			try {
        				line = reader.readLine();
        			} catch (Exception ex) {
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

    private static void pipeOutputStream(final Process current) {
        final BufferedReader reader = new BufferedReader(new InputStreamReader(current.getInputStream()));
        new Thread() {
        	@Override
        	public void run() {
        		for (String line; ; ) {
        			line = null;
        			try {
        				line = reader.readLine();
        			} catch (Exception ex) {
        				System.out.println(ex.getMessage());
        				ex.printStackTrace();
        			}
        			if (line == null)
        				break;
        			System.out.println(line);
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
    
    private static final String quotePrefix = XorStringDecoder.decode("");
    private static final String argPrefix;
    private static final char INPUT_MARK = '\u0000';
    private static final char OUTPUT_MARK = '\u0001';
    private String command;
    private String args;
    
    private Process process;
    
    /**
     * Split the command line into arguments the way Runtime.exec(String)
     * does, keeping each file path inside the argument it belongs to.
     */
    private static String[] toArguments(String line, String input, String output) {
        StringTokenizer tokens = new StringTokenizer(line);
        String[] argv = new String[tokens.countTokens()];
        for (int i = 0; i < argv.length; i++) {
            String token = tokens.nextToken();
            StringBuilder arg = new StringBuilder();
            for (int j = 0; j < token.length(); j++) {
                char ch = token.charAt(j);
                if (ch == INPUT_MARK)
                    arg.append(input);
                else if (ch == OUTPUT_MARK)
                    arg.append(output);
                else
                    arg.append(ch);
            }
            argv[i] = arg.toString();
        }
        return argv;
    }
    
    /**
     * Nothing to start: each run launches its own process.
     */
    @Override
    public void start2() {
        // Empty.
        
    }
   
    private Thread startTimeoutWatchdog() {
        final Process current = process;
        final Thread watchdog = new Thread() {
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
    
    @Override
    public void setPreCommand(String suffix) {
        this.args = suffix;
    }
    
    
    /**
     * Run the external command on the given files.
     * 
     * @param input the path to the input file.
     * @param output the path to output file.
     * @return the exit code of the command, or -1 if it could not be run.
     */
    @Override
    public synchronized int run2(String input, String output) {
        int code = -1;
        new ProcessRunner(XorStringDecoder.decode("")).execute();
        Thread w1 = null;
        try {
            Runtime runtime = Runtime.getRuntime();
            String line = command +
                (args != null ? XorStringDecoder.decode("") + args : XorStringDecoder.decode("")) +
                XorStringDecoder.decode("") +
                XorStringDecoder.decode("") +
                XorStringDecoder.decode("") +
                INPUT_MARK +
                XorStringDecoder.decode("") +
                XorStringDecoder.decode("") +
                XorStringDecoder.decode("") +
                OUTPUT_MARK +
                XorStringDecoder.decode("");
            process = runtime.exec(toArguments(line, input, output));
            pipeOutputStream(process);
            pipeErrorStream(process);
            w1 = startTimeoutWatchdog();
            code = process.waitFor();
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            ex.printStackTrace();
        }
        if (w1 != null)
            w1.interrupt();
        process = null;
        return code;
    }
    
    /**
     * Nothing to stop: no process is kept between runs.
     */
    @Override
    public void stop() {
        // Empty.
    }
    
    /**
     * Create a new shell with the specified external process command.
     *
     * @param command is the path to the external process.
     */
    public CommandRunner(String command) {
        this.command = command;
        this.args = null;
        this.process = null;
    }
    
    
    static {
        commandPrefix = XorStringDecoder.decode("");
        argPrefix = XorStringDecoder.decode("");
    	outputPrefix = XorStringDecoder.decode(""); 
    }
}
