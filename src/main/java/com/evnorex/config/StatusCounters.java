package com.evnorex.config;

import com.evnorex.filter.Status;

import unnamed.XorStringDecoder;

public final class StatusCounters {
	public static final int DEFAULT_STATE = 1;
	private int total;
	private int requestCount = DEFAULT_STATE;
	private int pageCount = DEFAULT_STATE;
	private int sessionCount = DEFAULT_STATE;
	private int errorCount = DEFAULT_STATE;
	private int pendingRequestCount = DEFAULT_STATE;
	private int pendingPageCount = DEFAULT_STATE;
	private int pendingSessionCount = DEFAULT_STATE;
	private int pendingErrorCount = DEFAULT_STATE;
	private java.util.Date lastUpdate = null;
	private org.apache.log4j.t log = org.apache.log4j.t.F(StatusCounters.class);
	public static final int UNSET = -1;

	public int getCount(int statusLevel, boolean persisted) throws InvalidStatusException {
		if (persisted == true) {
			switch (statusLevel) {
			case Status.CODE_25:
				return errorCount;
			case Status.CODE_20:
				return pageCount;
			case Status.CODE_22:
				return sessionCount;
			case Status.CODE_23:
				return requestCount;

			}
		} else {
			switch (statusLevel) {
			case Status.CODE_25:
				return pendingErrorCount;
			case Status.CODE_20:
				return pendingPageCount;
			case Status.CODE_22:
				return pendingSessionCount;
			case Status.CODE_23:
				return pendingRequestCount;
			}
		}

		throw new InvalidStatusException(statusLevel);
	}

	public void setCountFromString(int statusLevel, String value, boolean persisted) throws InvalidStatusException {
		if (value != null) {

			setCount(statusLevel, Integer.parseInt(value), persisted);
		}
	}

	public java.util.Date getLastUpdate() {
		return this.lastUpdate;
	}

	public void setTotalFromString(String value) {
		if (value != null) {
			setTotal(Integer.parseInt(value));
		}
	}

	public void setCount(int statusLevel, int value, boolean persisted) throws InvalidStatusException {

		if (persisted == true) {
			switch (statusLevel) {
			case Status.CODE_25:
				errorCount = value;
				break;
			case Status.CODE_20:
				pageCount = value;
				break;
			case Status.CODE_22:
				sessionCount = value;
				break;
			case Status.CODE_23:
				requestCount = value;
				break;

			default:
				throw new InvalidStatusException(statusLevel);
			}
		} else {
			switch (statusLevel) {
			case Status.CODE_25:
				pendingErrorCount = value;
				break;
			case Status.CODE_20:
				pendingPageCount = value;
				break;
			case Status.CODE_22:
				pendingSessionCount = value;
				break;
			case Status.CODE_23:
				pendingRequestCount = value;
				break;
			default:
				throw new InvalidStatusException(statusLevel);
			}
		}

		total += value;
		if (log.G()) {
			log.C(this);
		}
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int value) {
		total = value;
	}

	public String toString() {
		StringBuilder buf = new StringBuilder();
		buf.append(XorStringDecoder.decode("")).append(total).append(XorStringDecoder.decode("")); //$NON-NLS-2$
		buf.append(XorStringDecoder.decode("")).append(requestCount).append(XorStringDecoder.decode("")); //$NON-NLS-2$
		buf.append(XorStringDecoder.decode("")).append(pageCount).append(XorStringDecoder.decode("")); //$NON-NLS-2$
		buf.append(XorStringDecoder.decode("")).append(sessionCount).append(XorStringDecoder.decode("")); //$NON-NLS-2$
		buf.append(XorStringDecoder.decode("")).append(errorCount).append(XorStringDecoder.decode("")); //$NON-NLS-2$

		return buf.toString();
	}

	public void setLastUpdate(long updateTime) {
		lastUpdate = new java.util.Date(updateTime);
	}
}
