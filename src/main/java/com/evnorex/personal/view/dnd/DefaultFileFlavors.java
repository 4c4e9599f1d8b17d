/*
 * Gives FileFlavors a concrete package-private subclass whose no-argument constructor passes two
 * decoded strings to the FileFlavors constructor.
 */
package com.evnorex.personal.view.dnd;

import unnamed.XorStringDecoder;

/**
 * Instance of the file flavors.
 */
final class DefaultFileFlavors extends FileFlavors {

	private static final String FOLDER_KIND = XorStringDecoder.decode("");

	private static final String FILE_KIND = XorStringDecoder.decode("");

	/**
	 * Constructs flavors.
	 */
	public DefaultFileFlavors() {
		super(XorStringDecoder.decode(""),
				XorStringDecoder.decode(""));
	}

}
