package com.evnorex.personal.sync;

import com.evnorex.id.Value;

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

	// the views the queued work asks to show its changes; this holder has
	// none, so it notes the asks in the log

	public void refreshValue(Value item, boolean all) {
		LOG.debug(String.valueOf(item));
	}

	public void refreshItems() {
		LOG.debug("");
	}

	public void refreshLinks() {
		LOG.debug("");
	}
}
