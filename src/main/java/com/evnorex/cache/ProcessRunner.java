package com.evnorex.cache;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/** A class to run operating system processes. */
public final class ProcessRunner {
	
	/** The operating system command to execute. */
	private String command;
	
	/** The operating system process. */
	private Process process;
	
	/** Thirty seconds is the timeout interval for processes. */
	private static final long TIMEOUT_MILLIS = 30 * 1000;
	
	/** Sleep a second in between successive timeout checks on a process. */
	private static final long POLL_INTERVAL_MILLIS = 1000;

	/** Construct the runner. */
	public ProcessRunner(String command) {

		//
		// Store the command.
		//
		this.command = command;
		
		//
		// Initialize the process.
		//
		this.process = null;

	}
	
	/** Starts the timeout thread, which destroys the process when it ends. */
	private Thread startTimeoutThread() {
		
		final Process p = process;
		
		Thread thread = new Thread() {
			public void run() {
				long startMillis = System.currentTimeMillis();
				while (true) {
					try {
						Thread.sleep(POLL_INTERVAL_MILLIS);
					} 
					catch (InterruptedException ex) {
						break;
					}
					long now = System.currentTimeMillis();
					if (now - startMillis >= TIMEOUT_MILLIS) {
						break;
					}
				}
				p.destroy();
				
			}
		};
		
		thread.start();

		return thread;
		
	}
	
	private void drainErrorStream() {

		final BufferedReader reader = new BufferedReader(
				new InputStreamReader(process.getErrorStream()));
		
		new Thread() {
			
			public void run() {
	
				while (true) {
					
					//
					// Read the next line; stop at the end or on an error.
					//
					String line = null;
					try {
						line = reader.readLine();
					}
					catch (Exception ex) {
						System.out.println(ex.getMessage());
						ex.printStackTrace();
					}
					if (line == null) {
						break;
					}
					System.err.println(line);
				}
				
				try {
					reader.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
	
			}
			
		}.start();
		
	}

	private void drainOutputStream() {
		
		final BufferedReader reader = new BufferedReader(
				new InputStreamReader(process.getInputStream()));
		
		new Thread() {
			
			public void run() {
	
				while (true) {
					
					//
					// Read the next line; stop at the end or on an error.
					//
					String line = null;
					try {
						line = reader.readLine();
					}
					catch (Exception ex) {
						System.out.println(ex.getMessage());
						ex.printStackTrace();
					}
					if (line == null) {
						break;
					}
					System.out.println(line);
				}
				
				try {
					reader.close();
				} 
				catch (IOException ex) {
					ex.printStackTrace();
				}
				
			}
			
		}.start();
		
	}

	/** Executes the process represented by this runner object. */

	public synchronized int execute() {
			
		//
		// The exit value, or -1 on failure.
		//
		int val = -1;
		
		Thread timeout = null;
	    	try {
	    			Runtime runner = Runtime.getRuntime();
	    			process = runner.exec(command);
	    		drainOutputStream();
        		drainErrorStream();
        		timeout = startTimeoutThread();
        		val = process.waitFor();
	    	}
			catch (Exception ex) {
				System.out.println(ex.getMessage());
				ex.printStackTrace();
			}
	    	if (timeout != null) {
	    		timeout.interrupt();
	    	}
	    		
		process = null;
		return val;

	}

}
