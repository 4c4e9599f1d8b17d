package com.evnorex.common.crypto;

/** Thrown when icon data can't be read. */
public class UtilityException extends Exception {

	public UtilityException(String message) {
		super(message);
	}
}
