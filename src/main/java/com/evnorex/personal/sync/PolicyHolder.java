package com.evnorex.personal.sync;

import java.util.Calendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Where the queued work reports to the user; this holder writes the
 * messages to the log
 */
public class PolicyHolder {

	static final Logger LOG = LoggerFactory.getLogger(PolicyHolder.class);

	public void showMessage(String message) {
		LOG.info(message);
	}

	public void showError(String message) {
		LOG.error(message);
	}

	public Calendar getCalendar() {
		return Calendar.getInstance();
	}
}
