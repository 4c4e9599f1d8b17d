package com.evnorex.cache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

import unnamed.XorStringDecoder;

public class FileLogger {

	/** The log for this class. */
	protected static final org.apache.log4j.t LOG = org.apache.log4j.t.F(FileLogger.class);

    /** The optional text file to use for the log contents. */
    protected File file = null;

    /** The current indent level. */
    protected int indentLevel = 0;

    /** Keep track of whether or not we're at the start of the line. */
    protected boolean atLineStart;
    
    /** Returns the current indent level. */
	public int getIndentLevel() {
		return indentLevel;
	}

	/** Sets the indent level. */
	public void setIndentLevel(int indentLevel) {

		//
		// Ignore negative indent levels.
		//
		if (indentLevel >= 0) {
			this.indentLevel = indentLevel;
		}
	}

	/** Constructor. */
	public FileLogger(String pathName) {

		//
		// Delegate to the file constructor.
		//
		this(pathName != null ? new File(pathName) : null);

	}

	/** Constructor. */
	public FileLogger(File f) {

		//
		// Call the default constructor. We need to call the default
		// constructor to pick up the default initialization, rather than
		// duplicating the code up here.
		//
		this();

        //
        // Create and set the output file for the log contents.
        //
        if (f != null) {

			//
			// Create the file if needed and store it.
			//
			try {

			System.out.println(XorStringDecoder.decode("") + f.getPath() + XorStringDecoder.decode("") + f.exists());

            		if (!f.exists()) {
					File parent = f.getParentFile();
					if (parent != null) {
						parent.mkdirs();
					}
					f.createNewFile();
            		}

            		if ( f.isFile()) {
            			file = f.getCanonicalFile();
            		}

			}
			catch (Exception ex) {
				LOG.m(ex.getMessage());
				ex.printStackTrace();
			}

		}

	}

	/** Default constructor. */
	public FileLogger() {

		//
		// Call the super.
		//
		super();

		//
		// Initialize member data.
		//
		this.indentLevel = 0;
		this.atLineStart = true;
	}

	/** Appends a string, indenting it if at the start of a line, and records that the line is not finished. */
	public synchronized void append(String text) {

		//
		// If we've got a non-null file for our log contents...
		//
		if (file != null && text != null) {

			//
			// The stream for writing the text out to the file.
			//
			OutputStreamWriter fos = null;

			//
			// Attempt to write the text out to the file.
			//
			try {

				//
				// Open the output stream for the file.
				//
				fos = new OutputStreamWriter(new FileOutputStream(file, true), XorStringDecoder.decode(""));

				//
				// Build the indent for this line.
				//
				String indent = XorStringDecoder.decode("");
				if (atLineStart) {
					for (int i = 0; i < indentLevel; i++) {
						indent += XorStringDecoder.decode("");
					}
				}

				//
				// Write the indent and text to the file.
				//
				fos.write(indent + text);

				//
				// Set a flag as to whether or not we're at the start of the line.
				//
				atLineStart = false;

			}

			//
			// Catch just about any exception, so that failure to write to
			// the log doesn't cause any dire consequences for the
			// application.
			//
			catch (Exception ex) {
				LOG.m(ex.getMessage());
				ex.printStackTrace();
			}

			//
			// Regardless of whether or not we make it through the try, we need to
			// close the output stream.
			//
			finally {

				//
				// If the output stream is initialized, close it.
				//
				if (fos != null) {

					//
					// Attempt to close the output stream.
					//
					try {
						fos.close();
					}
					catch (Exception ex) {
						LOG.m(ex.getMessage());
						ex.printStackTrace();
					}

				}

			}

		}

	}

	/** Returns the file. */
	public File getFile() {
		return file;
	}

	/** Appends a new line. */
	public synchronized void newLine() {
		writeLine(XorStringDecoder.decode(""));
	}

	/** Appends a string and a new line. */
	public synchronized void writeLine(String text) {

		//
		// If we've got a non-null file for our log contents...
		//
		if (file != null && text != null) {

			//
			// The stream for writing the text out to the file.
			//
			OutputStreamWriter fos = null;

			//
			// Attempt to write the text out to the file.
			//
			try {

				//
				// Open the output stream for the file.
				//
				fos = new OutputStreamWriter(new FileOutputStream(file, true), XorStringDecoder.decode(""));

				//
				// Build the indent for this line.
				//
				String indent = XorStringDecoder.decode("");
				if (atLineStart) {
					for (int i = 0; i < indentLevel; i++) {
						indent += XorStringDecoder.decode("");
					}
				}

				//
				// Write the indent, text and line end to the file.
				//
				fos.write(indent + text + XorStringDecoder.decode(""));

				//
				// Set a flag as to whether or not we're at the start of the line.
				//
				atLineStart = true;

			}

			//
			// Catch just about any exception, so that failure to write to
			// the log doesn't cause any dire consequences for the
			// application.
			//
			catch (Exception ex) {
				LOG.m(ex.getMessage());
				ex.printStackTrace();
			}

			//
			// Regardless of whether or not we make it through the try, we need to
			// close the output stream.
			//
			finally {

				//
				// If the output stream is initialized, close it.
				//
				if (fos != null) {

					//
					// Attempt to close the output stream.
					//
					try {
						fos.close();
					}
					catch (Exception ex) {
						LOG.m(ex.getMessage());
						ex.printStackTrace();
					}

				}

			}

		}

	}

	/**
	 * Clears the file.
	 */
	public synchronized void clear() {

		//
		// If we've got a non-null file for our log contents...
		//
		if (file != null) {

			//
			// Attempt to clear the file.
			//
			try {

				//
				// Delete and then recreate the log file.
				//
				if (file.delete()) {
					file.createNewFile();
					atLineStart = true;
				}

			}

			//
			// Catch just about any exception, so that failure to write to
			// the log doesn't cause any dire consequences for the
			// application.
			//
			catch (Exception ex) {
				LOG.m(ex.getMessage());
				ex.printStackTrace();
			}

		}

	}
    
}
