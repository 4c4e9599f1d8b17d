package net.soltetix.core.store.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import net.soltetix.MessageRuntimeException;
import unnamed.XorStringDecoder;

public final class StatementHolder {
	private String sql;
	private PreparedStatement statement;
	private ResultSet resultSet;
	private Connection connection;
	
	public StatementHolder(String sql, Connection connection) {
		this.connection = connection;
		this.sql = sql;
	}
	
	public boolean hasResult() {
		return resultSet != null;
	}
	
	public ResultSet execute() throws SQLException {
		if(hasResult()) {
			throw new MessageRuntimeException(
				XorStringDecoder.decode(""));
		} else {
			return resultSet = 
				getStatement().execute() ? getStatement().getResultSet() : null;
		}
	}
	
	public ResultSet getResultSet() {
		return resultSet;
	}
	
	public PreparedStatement getStatement() throws SQLException {
		if(statement == null) {
			statement = connection.prepareStatement(sql);
		}
		
		return statement;
	}
	
	public void close() {
		if(resultSet != null) {
			try {
				resultSet.close();
				resultSet = null;
			} catch(SQLException e) {
				;
			}
		}
		
		if(statement != null) {
			try {
				statement.close();
				statement = null;
			} catch(SQLException e) {
				;
			}
		}
		
		if(connection != null) {
			try {
				connection.close();
				connection = null;
			} catch(SQLException e) {
				;
			}
		}
	}
	
	public Connection getConnection() {
		return connection;
	}
}
