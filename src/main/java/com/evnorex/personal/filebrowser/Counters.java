package com.evnorex.personal.filebrowser;

public final class Counters {
	public int maxCount;
	public int currentCount;
	public long totalBytes;

	public Counters() {
		maxCount = 0;
		currentCount = 0;
		totalBytes = 0;
	}

	public int depth = 0;
}
