package com.evnorex.config;

import javax.servlet.ServletException;

import unnamed.XorStringDecoder;

final class InvalidStatusException extends ServletException {
	public InvalidStatusException(int statusLevel) {
		super(XorStringDecoder.decode("") + statusLevel);
	}
}
