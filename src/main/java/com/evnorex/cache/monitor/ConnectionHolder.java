/*
 * Pairs a ConnectionSource with the last connection taken from it. Call openConnection() before
 * closeConnection(), because closing releases the connection held in the field.
 */
package com.evnorex.cache.monitor;

import com.evnorex.data.store.ConnectionSource;
import com.evnorex.data.store.PooledConnectionHolder;

import java.sql.Connection;

public class ConnectionHolder {

	private ConnectionSource provider;
	protected Connection connection;
	
	/**
	 * Wraps the pool in a PooledConnectionHolder, replacing any provider that was set earlier.
	 */
	public void setSource(ConnectionPool source) {
		this.provider = new PooledConnectionHolder(source);
	}
	
	public void setProvider(ConnectionSource p) {
		this.provider = p;
	}

	public void closeConnection() {
		provider.releaseResource(connection);
	}
	
	public Connection openConnection() {
		// Overwrites the field, so a second open before a close leaves the earlier connection
		// unreleasable through this holder.
		connection = (Connection) provider.getResource();
		return connection;	
	}
}
