package net.soltetix.core.store.jdbc;

import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.soltetix.MessageException;
import net.soltetix.core.model.Entry;
import net.soltetix.core.util.config.ConfigValue;
import net.soltetix.core.util.config.Configurable;
import unnamed.XorStringDecoder;

public final class JdbcStatementFactory implements StatementFactory, Configurable {
	private ConnectionSource connectionSource;
	private Map minMaxCache = new HashMap();
	
	public static final String SQL_FROM_CLAUSE =
		XorStringDecoder.decode("");
	public static final String SQL_TABLE =
		XorStringDecoder.decode("");
	public static final String SQL_ALL =
		XorStringDecoder.decode("");
	private static final String SQL_MIN_MAX =
		XorStringDecoder.decode("");
	private static final String SQL_LAST =
		XorStringDecoder.decode("");
	private static final String SQL_AT_LINE =
		XorStringDecoder.decode("");
	private static final String SQL_AT_OFFSET =
		XorStringDecoder.decode("");
	public static final String SQL_BY_KEY =
		XorStringDecoder.decode("");
	private static final String SQL_AFTER_OFFSET =
		XorStringDecoder.decode("");
	private static final String SQL_BEFORE_OFFSET =
		XorStringDecoder.decode("");
	private static final String SQL_DEFAULT =
		XorStringDecoder.decode("");
	private static final String SQL_LIKE_PREFIX =
		XorStringDecoder.decode("");
	private static final String SQL_LIKE_SUFFIX =
		XorStringDecoder.decode("");
	private static final String SQL_EXACT_KEY =
		XorStringDecoder.decode("");
	private static final String SQL_RANDOM =
		XorStringDecoder.decode("");
	private static final String SQL_AT_KEY =
		XorStringDecoder.decode("");
	
	private static final Random random =
		new Random(new Date().getTime());
	
	public StatementHolder openAfterOffset(Entry entry,
		long offset) throws MessageException {
		return
			queryWithLongOffset(entry, offset, XorStringDecoder.decode(""));
	}
	
	public StatementHolder openBeforeOffset(Entry entry,
		long offset) throws MessageException {
		return
			queryWithLongOffset(entry, offset, XorStringDecoder.decode(""));
	}
	
	public StatementHolder openLast(Entry entry) throws MessageException {
		return queryAll(entry, XorStringDecoder.decode(""));
	}
	
	private StatementHolder queryWithIntOffset(Entry entry, int offset, String sql)
		throws MessageException {
		StatementHolder holder = null;
		
		try {
			holder = connectionSource.prepare(sql);
			
			holder.getStatement().setString(1, entry.getName());
			holder.getStatement().setInt(2, offset);
		} catch(SQLException e) {
			if(holder != null) holder.close();
			
			throw new MessageException(
				XorStringDecoder.decode(""),
				e);
		}
		
		return holder;
	}
	
	private StatementHolder queryWithLongOffset(Entry entry, long offset, String sql)
		throws MessageException {
		StatementHolder holder = null;
		
		try {
			holder = connectionSource.prepare(sql);
			
			holder.getStatement().setString(1, entry.getName());
			holder.getStatement().setLong(2, offset);
		} catch(SQLException e) {
			if(holder != null) holder.close();
			
			throw new MessageException(
				XorStringDecoder.decode(""),
				e);
		}
		
		return holder;
	}
	
	public StatementHolder openAtOffset(Entry entry,
		long offset) throws MessageException {
		return
			queryWithLongOffset(entry, offset, XorStringDecoder.decode(""));
	}
	
	public StatementHolder openRandom(Entry entry) throws MessageException {
		MinMax minMax = (MinMax) minMaxCache.get(entry);
		
		if(minMax == null) {
			StatementHolder holder = queryAll(entry, XorStringDecoder.decode(""));
			
			try {
				holder.execute();
				holder.getResultSet().next();
				
				minMax = new MinMax(
					holder.getResultSet().getInt(1),
					holder.getResultSet().getInt(2));
				
				minMaxCache.put(entry, minMax);
				
			} catch(SQLException e) {
				throw new MessageException(
					XorStringDecoder.decode(""),e);
			} finally {
				if(holder != null) holder.close();
			}
		}

		int offset =
			minMax.getMin() + random.nextInt(minMax.getMax() - minMax.getMin());
		
		return queryWithIntOffset(entry, offset, XorStringDecoder.decode(""));
	}
	
	private StatementHolder queryByKey(Entry entry, String key, String sql) throws MessageException {
		StatementHolder holder = null;
		
		try {
			holder = connectionSource.prepare(sql);
			
			holder.getStatement().setString(1, entry.getName());
			holder.getStatement().setString(2, key);
		} catch(SQLException e) {
			if(holder != null) holder.close();
			
			throw new MessageException(
				XorStringDecoder.decode(""),e);
		}
		
		return holder;
	}
	
	public StatementHolder openByKeyPattern(Entry entry, String keyPattern)
		throws MessageException {
		return queryByKey(entry, XorStringDecoder.decode("")+keyPattern+XorStringDecoder.decode(""),
			XorStringDecoder.decode(""));
	}
	
	public StatementHolder openAll(Entry entry) throws MessageException {
		return queryAll(entry, XorStringDecoder.decode(""));
	}
	
	public StatementHolder openByExactKey(Entry entry, String exactKey)
		throws MessageException {
		return queryByKey(entry, exactKey, XorStringDecoder.decode(""));
	}
	
	public StatementHolder openAtLine(Entry entry,
		long atLine) throws MessageException {
		return queryWithLongOffset(entry, atLine, XorStringDecoder.decode(""));
	}
	
	private StatementHolder queryAll(Entry entry, String sql) throws MessageException {
		StatementHolder holder = null;
		
		try {
			holder = connectionSource.prepare(sql);
			
			holder.getStatement().setString(1, entry.getName());
		} catch(SQLException e) {
			if(holder != null) holder.close();
			
			throw new MessageException(
				XorStringDecoder.decode(""),
				e);
		}
		
		return holder;
	}
	
	public JdbcStatementFactory(ConnectionSource connectionSource) {
		this.connectionSource = connectionSource;
	}
	
	public Object createFromConfig(Map config)
		throws MessageException {
		String driverClassName =
			((ConfigValue) config.get(
				XorStringDecoder.decode(""))).getValue();
		String url =
			((ConfigValue) config.get(
				XorStringDecoder.decode(""))).getValue();
		String user =
			config.containsKey(XorStringDecoder.decode(""))
				? ((ConfigValue) config.get(
					XorStringDecoder.decode(""))).getValue() :
					null
		;
		String password =
			config.containsKey(XorStringDecoder.decode("")) 
				? ((ConfigValue) config.get(
					XorStringDecoder.decode(""))).getValue() : null;
    
		return new JdbcStatementFactory(
            new ConnectionSource(driverClassName, url, user, password));
	}
	
	public StatementHolder openAtKey(Entry entry,
		String exactKey) throws MessageException {
		return queryByKey(entry, exactKey, XorStringDecoder.decode(""));
	}
    
	public JdbcStatementFactory() {}
	
	public StatementHolder openDefault(Entry entry) throws MessageException {
		return queryAll(entry, XorStringDecoder.decode(""));
	}
	
	private final class MinMax {
        private final JdbcStatementFactory outer = JdbcStatementFactory.this;
        
		private int min, max;
		
		public MinMax(int min, int max) { this.min = min; this.max = max; }
		public int getMax() { return max; }
		public int getMin() { return min; }
	}
}
