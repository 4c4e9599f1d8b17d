package net.soltetix.core.store.jdbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;

import net.soltetix.MessageException;
import unnamed.XorStringDecoder;

public final class ConnectionSource {
	private String user, password;
	private String driverClassName, url;
	private boolean driverLoaded;
	
	public ConnectionSource(String driverClassName, String url, String user, String password) {
		this.driverClassName = driverClassName;
		this.url = url;
		this.user = user;
		this.password = password;
	}
	
	public StatementHolder prepare(String sql) throws SQLException, MessageException {
		return new StatementHolder(sql, openConnection());
	}
	
	public Connection openConnection() throws SQLException, MessageException {
		ensureDriverLoaded();
		
		return user == null ?
			DriverManager.getConnection(url) :
			DriverManager.getConnection(url, user, password != null ? password : XorStringDecoder.decode(""))
		;
	}
	
	private void ensureDriverLoaded() throws MessageException {
		if(!driverLoaded) {
			try {
				DriverManager.registerDriver((Driver) Class.forName(driverClassName).newInstance());
				driverLoaded = true;
			} catch(Exception e) {
				throw new MessageException(
					XorStringDecoder.decode(""),
					e);
			}
		}
	}
}
