package com.evnorex.common.format;

import java.util.Calendar;

/**
 * Settings of a table import into the cache: rows stamped before the cutoff
 * that repeat the stamp of the row before them are skipped as duplicates
 */
final class ImportTask {

	static final Calendar cutoffDate = Calendar.getInstance();

	private ImportTask() {
	}
}
