package com.evnorex.graph;

/**
 * An error reported by a remote document store, with its error code.
 */
public class RemoteException2 extends Exception {

	private static final long serialVersionUID = 1L;

	private int code;
	private Object source;
	private Object target;
	private Object value;

	public RemoteException2(int code) {
		this.code = code;
	}

	public RemoteException2(String message) {
		super(message);
	}

	public RemoteException2(int code, String message) {
		super(message);
		this.code = code;
	}

	public RemoteException2(int code, Throwable cause) {
		super(cause);
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	public Exception getNestedException() {
		return getCause() instanceof Exception ? (Exception) getCause() : null;
	}

	public void setSource(Object source) {
		this.source = source;
	}

	public void setTarget(Object target) {
		this.target = target;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
