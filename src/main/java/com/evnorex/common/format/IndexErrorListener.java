package com.evnorex.common.format;

/**
 * Receives the SQL errors that a JdbcHelper meets
 */
public interface IndexErrorListener {
	public void onError(String statement, Exception e);
}
