/*
 * Value error that pairs a fixed decoded first argument with the caller's message.
 */
package com.evnorex.values;

import unnamed.XorStringDecoder;

public final class ValueException extends ValueError
{
	public ValueException(String message){super(XorStringDecoder.decode(""), message);}}
