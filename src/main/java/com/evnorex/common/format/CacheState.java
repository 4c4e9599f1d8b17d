package com.evnorex.common.format;

import com.evnorex.common.app.AppState;
import com.evnorex.common.crypto.ProgressTracker;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.personal.desktop.FileText;
import com.evnorex.personal.desktop.ProgressThread;
import com.evnorex.personal.store.ProfileSettings;
import com.evnorex.personal.view.LocaleStrings;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CacheState {
    static final Logger LOG;
    private static final int SLOW_QUERY_MS = 50;
    private static final boolean DEBUG_ENABLED = false;
    public static String STATE_FILE_NAME;

    private int schemaVersion = 1;
    private Timer timer = null;
    Connection connection = null;

    File baseDir = null;
    HashMap<String, Table> tables;
    boolean opened = false;
    boolean includeSystemTables = false;
    long totalMs = 0L;
    public String[] ignoredTables = new String[0];
    private boolean verbose = false;
    public int batchSize = 1000;
    private boolean showProgress;
    private ProgressTracker progressTracker;

    private static final String DEFAULT_TEXT;

    static final int DEFAULT_CAPACITY = 1000;
    static final int MAX_TABLES = 100;
    private static String[] systemTableNames;
    private static String[] reservedTables;
    private static String[] skipColumnPairs;
    private static String[] hiddenTables;

    public boolean openWithSettings(Connection conn, File directory, boolean clear, int version, ProfileSettings settings) {
        this.tables = new HashMap<>();
        this.connection = conn;
        this.baseDir = directory;
        if (!this.baseDir.exists() || !this.baseDir.isDirectory()) {
            LOG.error(String.valueOf(unnamed.XorStringDecoder.decode("")) + this.baseDir.getAbsolutePath());
            return false;
        }
        if (!isDatabaseProduct(conn)) {
            File stateFile = new File(this.baseDir, STATE_FILE_NAME);
            String sql = readDecoded(stateFile);
            if (!executeScript(conn, sql)) {
                LOG.error(String.valueOf(unnamed.XorStringDecoder.decode("")) + this.baseDir.getAbsolutePath());
                return false;
            }
        }
        if (!restoreTables(clear, version, settings)) {
            LOG.error(String.valueOf(unnamed.XorStringDecoder.decode("")) + this.baseDir.getAbsolutePath());
            return false;
        }
        this.opened = true;
        return true;
    }

    private boolean loadSchema(File skip) {
        unnamed.XorStringDecoder.decode("");
        boolean hasTable = false;
        try {
            DatabaseMetaData meta = this.connection.getMetaData();
            String[] types = {unnamed.XorStringDecoder.decode("")};
            ResultSet rs = meta.getTables(null, null, null, types);
            final List<String> tableNames = new ArrayList<>();
            while (rs.next()) {
                String tableName = rs.getString(unnamed.XorStringDecoder.decode(""));
                if (skip != null) {
                    File tableFile = new File(skip, tableName);
                    File checkFile = new File(skip, String.valueOf(unnamed.XorStringDecoder.decode("")) + tableName);
                    if (checkFile.exists() && tableFile.exists()) {
                        tableFile.delete();
                        checkFile.delete();
                    } else {
                        if (tableFile.exists()) {
                            continue;
                        }
                        if (checkFile.exists()) {
                            checkFile.delete();
                        }
                    }
                }
                if (this.includeSystemTables || !tableName.equalsIgnoreCase(unnamed.XorStringDecoder.decode(""))) {
                    if (tableName.equalsIgnoreCase(unnamed.XorStringDecoder.decode(""))) {
                        hasTable = true;
                    }
                    tableNames.add(tableName);
                }
            }
            rs.close();
            Hashtable<String, List<Column>> tableColumns = new Hashtable<>();
            for (int i = 0; i < tableNames.size(); ++i) {
                String tableName = tableNames.get(i);
                meta = this.connection.getMetaData();
                ResultSet crs = meta.getColumns(null, null, tableName, null);
                ArrayList<Column> columns = new ArrayList<>();
                while (crs.next()) {
                    String name = crs.getString(unnamed.XorStringDecoder.decode(""));
                    if (this.isSkippedColumn(tableName, name)) {
                        continue;
                    }
                    Column column = new Column();
                    column.name = name;
                    column.sqlType = crs.getInt(unnamed.XorStringDecoder.decode(""));
                    column.size = crs.getInt(unnamed.XorStringDecoder.decode(""));
                    if (column.sqlType == 12 || column.sqlType == 1) {
                        column.size <<= 1;
                    }
                    columns.add(column);
                }
                crs.close();
                tableColumns.put(tableName, columns);
            }
            Enumeration<String> names = tableColumns.keys();
            while (names.hasMoreElements()) {
                String tableName = names.nextElement();
                List<Column> columns = tableColumns.get(tableName);
                File checkFile = null;
                if (skip != null) {
                    checkFile = new File(skip, String.valueOf(unnamed.XorStringDecoder.decode("")) + tableName);
                    try {
                        checkFile.createNewFile();
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                boolean result = this.registerTable(tableName, columns);
                if (checkFile != null) {
                    checkFile.delete();
                }
                if (result) continue;
                return false;
            }
            if (!hasTable) {
                File tmpFile = this.tableFile(unnamed.XorStringDecoder.decode(""));
                if (tmpFile.exists()) {
                    LOG.info(String.valueOf(unnamed.XorStringDecoder.decode("")) + tmpFile.getAbsolutePath());
                    tmpFile.delete();
                }
            }
        }
        catch (SQLException e) {
            LOG.error(unnamed.XorStringDecoder.decode(""), e);
        }
        return true;
    }

    private boolean isSkippedColumn(String table, String column) {
        if (skipColumnPairs == null) {
            return false;
        }
        int i = 0;
        while (i < skipColumnPairs.length) {
            if (table.equalsIgnoreCase(skipColumnPairs[i]) && column.equalsIgnoreCase(skipColumnPairs[i + 1])) {
                return true;
            }
            i += 2;
        }
        return false;
    }

    public static boolean executeScript(Connection conn, String sql) {
        try {
            Statement statement = conn.createStatement();
            String[] sq = JdbcHelper.splitStatements(sql);
            for (int i = 0; i < sq.length; ++i) {
                try {
                    statement.execute(sq[i]);
                }
                catch (Exception e) {
                    LOG.error(String.valueOf(unnamed.XorStringDecoder.decode("")) + sq[i], e);
                }
            }
            statement.close();
        }
        catch (SQLException e) {
            LOG.error(unnamed.XorStringDecoder.decode(""), e);
            return false;
        }
        return true;
    }

    private String buildSql(String query, Object[] args) {
        String[] parts = query.split(unnamed.XorStringDecoder.decode(""));
        StringBuilder xql = new StringBuilder();
        int i = 0;
        while (i < args.length) {
            xql.append(parts[i]);
            if (args[i] == null) {
                xql.append(unnamed.XorStringDecoder.decode(""));
            } else if (args[i] instanceof Value) {
                int intValue = ValueUtil.parseIntValue((Value)args[i]);
                xql.append(intValue);
            } else if (args[i] instanceof Item) {
                int intValue = ValueUtil.parseIntValue(((Item)args[i]).getId());
                xql.append(intValue);
            } else if (args[i] instanceof Integer || args[i] instanceof Byte) {
                xql.append(args[i].toString());
            } else if (args[i] instanceof Double) {
                xql.append(args[i].toString());
            } else if (args[i] instanceof Long) {
                xql.append(args[i].toString());
            } else if (args[i] instanceof Boolean) {
                boolean flag = (Boolean)args[i];
                if (flag) {
                    xql.append(unnamed.XorStringDecoder.decode(""));
                } else {
                    xql.append(unnamed.XorStringDecoder.decode(""));
                }
            } else if (args[i] instanceof String) {
                xql.append(String.valueOf(unnamed.XorStringDecoder.decode("")) + TextFormat.escapeValue(args[i].toString()) + unnamed.XorStringDecoder.decode(""));
            } else if (args[i] instanceof Date) {
                xql.append(TextFormat.formatDate((Date)args[i]));
            } else if (args[i] instanceof Calendar) {
                xql.append(TextFormat.formatDate(((Calendar)args[i]).getTime()));
            } else {
                LOG.error(String.valueOf(unnamed.XorStringDecoder.decode("")) + i + unnamed.XorStringDecoder.decode("") + args[i] + unnamed.XorStringDecoder.decode("") + query);
                xql.append(String.valueOf(unnamed.XorStringDecoder.decode("")) + TextFormat.escapeValue(args[i].toString()) + unnamed.XorStringDecoder.decode(""));
            }
            ++i;
        }
        i = args.length;
        while (i < parts.length) {
            xql.append(parts[i]);
            ++i;
        }
        return xql.toString();
    }

    public void flushAll() {
        for (Table table : this.tables.values()) {
            if (table == null) continue;
            table.flushEntries();
        }
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    public boolean isEnabled() {
        return this.opened;
    }

    public CacheState(boolean showProgress, ProgressTracker tracker) {
        this.showProgress = showProgress;
        this.progressTracker = tracker;
        this.startSweeper();
    }

    public boolean open(Connection conn, File directory, int version, boolean clear) {
        this.tables = new HashMap<>();
        this.connection = conn;
        this.baseDir = directory;
        this.includeSystemTables = clear;
        this.schemaVersion = version;
        if (directory.exists() && !directory.isDirectory()) {
            LOG.error(String.valueOf(unnamed.XorStringDecoder.decode("")) + directory.getAbsolutePath());
            return false;
        }
        if (this.verbose) {
            LOG.info(String.valueOf(unnamed.XorStringDecoder.decode("")) + directory.getAbsolutePath());
            try {
                org.apache.commons.d.t.h(directory);
            }
            catch (IOException e) {
                LOG.error(String.valueOf(unnamed.XorStringDecoder.decode("")) + directory, e);
            }
        }
        if (!directory.exists()) {
            directory.mkdirs();
            if (!directory.exists()) {
                LOG.error(String.valueOf(unnamed.XorStringDecoder.decode("")) + directory.getAbsolutePath());
                return false;
            }
        }
        if (!this.writeVersionFile()) {
            LOG.error(String.valueOf(unnamed.XorStringDecoder.decode("")) + directory.getAbsolutePath());
            return false;
        }
        if (!this.loadSchema(directory)) {
            LOG.error(String.valueOf(unnamed.XorStringDecoder.decode("")) + directory.getAbsolutePath());
            return false;
        }
        this.opened = true;
        return true;
    }

    public void exportAll() {
        for (Table table : this.tables.values()) {
            if (table == null) continue;
            table.exportRecords();
        }
    }

    private void executeQuietly() {
        Statement statement = null;
        try {
            statement = this.connection.createStatement();
            statement.execute(unnamed.XorStringDecoder.decode(""));
        }
        catch (SQLException e) {
            LOG.error(unnamed.XorStringDecoder.decode(""), e);
        }
        finally {
            if (statement != null) {
                try {
                    statement.close();
                }
                catch (SQLException e) {
                    LOG.error(unnamed.XorStringDecoder.decode(""), e);
                }
            }
        }
    }

    private void startSweeper() {
        if (!TextFormat.enabled) {
            this.timer = new Timer(false);
            this.timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    CacheState.this.sweepTables();
                }
            }, 100L, 100L);
        }
    }

    private void sweepTables() {
        if (this.tables != null) {
            for (Table table : this.tables.values()) {
                if (table == null) continue;
                table.flushQuiet();
            }
        }
    }

    public void invalidate(String name) {
        name = name.toLowerCase();
        Table table = this.tables.get(name);
        if (table == null) {
            this.markMissing(name, unnamed.XorStringDecoder.decode(""));
            return;
        }
        table.truncateFile();
    }

    private void markMissing(String name, String query) {
        if (this.isHidden(name)) {
            return;
        }
        if (!this.tables.containsKey(name)) {
            LOG.error(String.valueOf(unnamed.XorStringDecoder.decode("")) + name + unnamed.XorStringDecoder.decode("") + query);
            this.tables.put(name, null);
        }
    }

    private boolean isHidden(String table) {
        String[] stringArray = hiddenTables;
        int n = stringArray.length;
        int n2 = 0;
        while (n2 < n) {
            if (stringArray[n2].equalsIgnoreCase(table)) {
                return true;
            }
            ++n2;
        }
        return false;
    }

    public void executeTableOp(String query, int[] ids) throws Exception {
        String query2 = query.trim().toLowerCase();
        String xquery = unnamed.XorStringDecoder.decode("");
        String equery = unnamed.XorStringDecoder.decode("");
        String xquery2 = unnamed.XorStringDecoder.decode("");
        if (query2.startsWith(xquery)) {
            Table table = this.resolveTable(query);
            if (table == null) {
                return;
            }
            table.markDirtyIds(ids);
        } else if (query2.startsWith(equery)) {
            Table table = this.resolveTable(query);
            if (table == null) {
                return;
            }
            Statement statement = this.connection.createStatement();
            String atomic = TextFormat.defaultSuffix();
            ResultSet rs = statement.executeQuery(atomic);
            int maxId = -1;
            if (rs.next()) {
                maxId = rs.getInt(1);
            } else {
                throw new Exception(String.valueOf(unnamed.XorStringDecoder.decode("")) + query);
            }
            rs.close();
            statement.close();
            String where = String.valueOf(unnamed.XorStringDecoder.decode("")) + maxId;
            table.markDirtyWhere(where);
        } else {
            query2.startsWith(xquery2);
        }
    }

    public int[] lookupIds(String query) throws Exception {
        Table table = null;
        String query2 = query.trim().toLowerCase();
        String xquery = unnamed.XorStringDecoder.decode("");
        String equery = unnamed.XorStringDecoder.decode("");
        String xquery2 = unnamed.XorStringDecoder.decode("");
        if (query2.startsWith(xquery)) {
            table = this.resolveTable(query);
            if (table == null) {
                return null;
            }
            String where = CacheState.extractWhere(query);
            return this.findIds(where, table);
        }
        if (query2.startsWith(equery)) {
            return null;
        }
        if (query2.startsWith(xquery2)) {
            table = this.resolveTable(query);
            if (table == null) {
                return null;
            }
            String where = CacheState.extractWhere(query);
            table.clearMatching(where);
            return null;
        }
        return null;
    }

    public int[] queryIds(String xql, Object[] args) throws Exception {
        if (!this.opened) {
            return null;
        }
        int[] ids = null;
        long s = System.currentTimeMillis();
        String query = this.buildSql(xql, args);
        ids = this.lookupIds(query);
        long ms = System.currentTimeMillis() - s;
        this.totalMs += ms;
        if (ms > 50L) {
            LOG.info(unnamed.XorStringDecoder.decode("") + ms + unnamed.XorStringDecoder.decode("") + query);
        }
        return ids;
    }

    public int[] beginUpdate(String xql, Object[] args) throws Exception {
        return this.queryIds(xql, args);
    }

    public void endUpdate(String xql, Object[] args, int[] ids) throws Exception {
        this.fetchInto(xql, args, ids);
    }

    public int[] beginUpdate(String query) throws Exception {
        return this.opened ? this.lookupIds(query) : null;
    }

    public void endUpdate(String query, int[] ids) throws Exception {
        if (this.opened) {
            this.executeTableOp(query, ids);
        }
    }

    public void flush() {
        this.flushAll();
    }

    public void reset() {
        this.totalMs = 0L;
    }

    public void fetchInto(String xql, Object[] args, int[] ids) throws Exception {
        if (!this.opened) {
            return;
        }
        long s = System.currentTimeMillis();
        String query = this.buildSql(xql, args);
        long t = System.currentTimeMillis() - s;
        this.executeTableOp(query, ids);
        long start = System.currentTimeMillis() - s;
        s = System.currentTimeMillis() - s;
        this.totalMs += s;
        if (s > 50L) {
            LOG.info(unnamed.XorStringDecoder.decode("") + s + unnamed.XorStringDecoder.decode("") + t + unnamed.XorStringDecoder.decode("") + start + unnamed.XorStringDecoder.decode("") + query);
        }
    }

    private boolean writeVersionFile() {
        try {
            File file = new File(this.baseDir, STATE_FILE_NAME);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            RandomAccessFile rafile = new RandomAccessFile(file, unnamed.XorStringDecoder.decode(""));
            String xsql = unnamed.XorStringDecoder.decode("");
            byte[] bytes = CacheState.toBytes(xsql);
            rafile.write(CacheState.deltaEncode(bytes));
            rafile.close();
        }
        catch (Exception e) {
            LOG.error(unnamed.XorStringDecoder.decode(""), e);
            return false;
        }
        return true;
    }

    private boolean registerTable(String name, List<Column> columns) {
        File tableFile = this.tableFile(name);
        Table table = new Table(name, columns, tableFile);
        if (!table.load()) {
            table = null;
            if (!this.isReservedTable(name)) {
                LOG.error(String.valueOf(unnamed.XorStringDecoder.decode("")) + name + unnamed.XorStringDecoder.decode(""));
                return false;
            }
        } else {
            LOG.debug(String.valueOf(unnamed.XorStringDecoder.decode("")) + name);
        }
        this.tables.put(name.toLowerCase(), table);
        return true;
    }

    private File tableFile(String name) {
        return new File(this.baseDir, String.valueOf(name.toUpperCase()) + unnamed.XorStringDecoder.decode(""));
    }

    private Table resolveTable(String query) throws Exception {
        query = query.toLowerCase();
        String from = unnamed.XorStringDecoder.decode("");
        int index = 3;
        if (query.startsWith(from)) {
            index = 2;
        }
        String[] tokens = query.split(unnamed.XorStringDecoder.decode(""));
        if (tokens.length < index) {
            throw new Exception(String.valueOf(unnamed.XorStringDecoder.decode("")) + query);
        }
        String name = tokens[index - 1];
        Table table = this.tables.get(name);
        if (table == null) {
            this.markMissing(name, query);
            return null;
        }
        return table;
    }

    public void close() {
        this.timer.cancel();
        if (this.tables != null) {
            for (Table table : this.tables.values()) {
                if (table == null) continue;
                table.drainPending(true);
                table.rebuild(true);
            }
        }
        this.startSweeper();
    }

    public void shutdown() {
        if (!this.opened) {
            return;
        }
        if (this.timer != null) {
            this.timer.cancel();
        }
        this.flushAll();
        this.tables = null;
        this.connection = null;
        this.baseDir = null;
        this.opened = false;
        LOG.info(unnamed.XorStringDecoder.decode("") + this.totalMs);
    }

    // Each output byte is the input byte plus the running sum of the preceding input bytes.
    public static byte[] deltaEncode(byte[] bytes) {
        byte[] copy = new byte[bytes.length];
        int i = 0;
        byte value = 1;
        while (i < bytes.length) {
            copy[i] = (byte)(bytes[i] + value);
            value += bytes[i];
            ++i;
        }
        return copy;
    }

    public static byte[] deltaDecode(byte[] bytes) {
        byte[] copy = new byte[bytes.length];
        int i = 0;
        byte value = 1;
        while (i < bytes.length) {
            int delta = bytes[i] - value;
            value += delta;
            copy[i] = (byte)delta;
            ++i;
        }
        return copy;
    }

    static byte[] toBytes(String str) {
        ByteBuffer bb = ByteBuffer.allocate(str.length() * 2);
        int i = 0;
        while (i < str.length()) {
            bb.putChar(str.charAt(i));
            ++i;
        }
        return bb.array();
    }

    public Connection getConnection() {
        return this.connection;
    }

    private boolean isReservedTable(String table) {
        if (isDatabaseProduct(this.connection)) {
            String[] stringArray = systemTableNames;
            int n = stringArray.length;
            int n2 = 0;
            while (n2 < n) {
                String name = stringArray[n2];
                if (table.equalsIgnoreCase(name)) {
                    return true;
                }
                ++n2;
            }
        }
        String[] stringArray = reservedTables;
        int n = stringArray.length;
        int n3 = 0;
        while (n3 < n) {
            String name = stringArray[n3];
            if (table.equalsIgnoreCase(name)) {
                return true;
            }
            ++n3;
        }
        return false;
    }

    private boolean restoreTables(boolean flush, int version, ProfileSettings settings) {
        try {
            DatabaseMetaData meta = this.connection.getMetaData();
            Statement stmt = this.connection.createStatement();
            if (isDatabaseProduct(this.connection)) {
                stmt.execute(unnamed.XorStringDecoder.decode(""));
            } else {
                stmt.execute(unnamed.XorStringDecoder.decode(""));
            }
            String[] types = {unnamed.XorStringDecoder.decode("")};
            ResultSet rs = meta.getTables(null, null, null, types);
            while (rs.next()) {
                String tableName = rs.getString(unnamed.XorStringDecoder.decode(""));
                if (this.isIgnoredTable(tableName) && isDatabaseProduct(this.connection)) continue;
                boolean success = this.loadTable(tableName, flush, version);
                if (success || settings == null) continue;
                if (tableName.equalsIgnoreCase(unnamed.XorStringDecoder.decode(""))) {
                    Statement st = this.connection.createStatement();
                    st.execute(TextFormat.formatRecord(settings.revision, settings.profileName, null, settings.version, settings.author, settings.createdDate, settings.modifiedDate));
                    st.close();
                    LOG.info(String.valueOf(unnamed.XorStringDecoder.decode("")) + tableName + unnamed.XorStringDecoder.decode(""));
                    continue;
                }
                if (!tableName.equalsIgnoreCase(unnamed.XorStringDecoder.decode(""))) continue;
                Statement st = this.connection.createStatement();
                st.execute(TextFormat.formatDatedMessage(settings.revision, settings.comment, settings.modifiedDate, settings.author, unnamed.XorStringDecoder.decode("")));
                st.close();
                LOG.info(String.valueOf(unnamed.XorStringDecoder.decode("")) + tableName + unnamed.XorStringDecoder.decode(""));
            }
            rs.close();
            if (isDatabaseProduct(this.connection)) {
                stmt.execute(unnamed.XorStringDecoder.decode(""));
            } else {
                stmt.execute(unnamed.XorStringDecoder.decode(""));
            }
            stmt.close();
        }
        catch (SQLException e) {
            LOG.error(unnamed.XorStringDecoder.decode(""), e);
            return true;
        }
        return true;
    }

    private boolean isIgnoredTable(String table) {
        String[] stringArray = this.ignoredTables;
        int n = stringArray.length;
        int n2 = 0;
        while (n2 < n) {
            String name = stringArray[n2];
            if (name.equalsIgnoreCase(table)) {
                return true;
            }
            ++n2;
        }
        return false;
    }

    private boolean loadTable(String table, boolean flush, int version) {
        File file = this.tableFile(table);
        Table currentTable = new Table(table, file);
        if (currentTable == null || !currentTable.writeAll(flush, version)) {
            LOG.error(String.valueOf(unnamed.XorStringDecoder.decode("")) + table);
            return false;
        }
        LOG.info(String.valueOf(unnamed.XorStringDecoder.decode("")) + table);
        this.tables.put(table.toLowerCase(), currentTable);
        return true;
    }

    public void forceFlush() {
        Table table = this.tables.get(unnamed.XorStringDecoder.decode(""));
        table.drainPending(true);
    }

    private static String readDecoded(File file) {
        try {
            if (!file.exists()) {
                LOG.error(unnamed.XorStringDecoder.decode(""));
                return null;
            }
            int length = (int)file.length();
            RandomAccessFile rafile = new RandomAccessFile(file, unnamed.XorStringDecoder.decode(""));
            byte[] bytes = new byte[length];
            rafile.read(bytes);
            rafile.close();
            String text = decodeChars(deltaDecode(bytes));
            return text;
        }
        catch (Exception e) {
            LOG.error(unnamed.XorStringDecoder.decode(""), e);
            return null;
        }
    }

    static String decodeChars(byte[] bytes) {
        ByteBuffer bb = ByteBuffer.wrap(bytes);
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < bytes.length / 2) {
            char nextChar = bb.getChar();
            sb.append(nextChar);
            ++i;
        }
        return sb.toString();
    }

    public static boolean isDatabaseProduct(Connection conn) {
        String name = unnamed.XorStringDecoder.decode("");
        try {
            name = conn.getMetaData().getDatabaseProductName();
        }
        catch (SQLException e) {
        }
        if (name.toLowerCase().contains(unnamed.XorStringDecoder.decode(""))) {
            return true;
        }
        return false;
    }

    private int[] findIds(String where, Table table) {
        ArrayList<Integer> selection = new ArrayList<>();
        if (where.toLowerCase().startsWith(unnamed.XorStringDecoder.decode(""))) {
            String num = where.substring(5);
            int id = -1;
            boolean ok = true;
            try {
                id = Integer.parseInt(num);
                String num2 = Integer.toString(id);
                if (!num2.equals(num)) {
                    ok = false;
                }
                if (ok) {
                    int[] ids = new int[1];
                    ids[0] = id;
                    return ids;
                }
            }
            catch (NumberFormatException numberFormatException) {
            }
        }
        try {
            Statement statement = this.connection.createStatement();
            String sql = String.valueOf(unnamed.XorStringDecoder.decode("")) + table.tableName + unnamed.XorStringDecoder.decode("") + where;
            ResultSet rs = statement.executeQuery(sql);
            while (rs.next()) {
                int id = rs.getInt(unnamed.XorStringDecoder.decode(""));
                selection.add(id);
            }
            rs.close();
            statement.close();
        }
        catch (SQLException e) {
            LOG.error(unnamed.XorStringDecoder.decode(""), e);
        }
        int[] ids = new int[selection.size()];
        int i = 0;
        while (i < ids.length) {
            ids[i] = selection.get(i);
            ++i;
        }
        return ids;
    }

    private static String extractWhere(String query) throws Exception {
        unnamed.XorStringDecoder.decode("");
        boolean inSingleQuote = false;
        int end = query.length() - unnamed.XorStringDecoder.decode("").length();
        int index = -1;
        int i = 1;
        while (i < end) {
            char c = query.charAt(i);
            if (c == '\'') {
                inSingleQuote = !inSingleQuote;
            }
            if (!inSingleQuote && (c == 'w' || c == 'W') && query.substring(i - 1, i - 1 + unnamed.XorStringDecoder.decode("").length()).equalsIgnoreCase(unnamed.XorStringDecoder.decode(""))) {
                index = i - 1;
                break;
            }
            ++i;
        }
        if (index == -1) {
            if (query.equalsIgnoreCase(unnamed.XorStringDecoder.decode(""))) {
                return null;
            }
            throw new Exception(String.valueOf(unnamed.XorStringDecoder.decode("")) + query);
        }
        String exsql = query.substring(index + unnamed.XorStringDecoder.decode("").length());
        return exsql;
    }

    public boolean verifyAll() {
        boolean ok = true;
        for (Table table : this.tables.values()) {
            if (table != null && table.tableName != null && table.tableName.equalsIgnoreCase(unnamed.XorStringDecoder.decode(""))) {
                // no effect
                int n = 3;
                ++n;
            }
            if (table != null) {
                ok &= table.verifyRows(-1);
            }
        }
        return ok;
    }

    static {
        LOG = LoggerFactory.getLogger(CacheState.class);
        STATE_FILE_NAME = unnamed.XorStringDecoder.decode("");
        DEFAULT_TEXT = unnamed.XorStringDecoder.decode("");
        hiddenTables = new String[]{unnamed.XorStringDecoder.decode("")};
        systemTableNames = new String[]{unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode("")};
        reservedTables = new String[]{unnamed.XorStringDecoder.decode("")};
        skipColumnPairs = new String[]{unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""),
                unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""),
                unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""),
                unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""),
                unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""),
                unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""),
                unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""),
                unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""),
                unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode("")};
    }

    private final class Column {
        public String name;
        public int sqlType;
        public int size;

        @Override
        public boolean equals(Object other) {
            if (other == null || !(other instanceof Column)) {
                return false;
            }
            Column that = (Column)other;
            if (!this.name.equals(that.name) || this.sqlType != that.sqlType || this.size != that.size) {
                return false;
            }
            return true;
        }
    }

    final class Table {
        private String tableName;
        private File file;
        private int recordSize;
        private int headerSize;
        private List<Column> columns;
        private PreparedStatement statement = null;
        private WhereInfoUpdater updater;
        Hashtable<WhereInfo, Long> timestamps;
        protected boolean busy = false;

        public Table(String tableName, List<Column> columns, File file2) {
            this.tableName = tableName;
            this.columns = columns;
            this.file = file2;
            this.headerSize = 4 + 136 * columns.size();
            this.recordSize = this.recordSizeOf();
            this.timestamps = new Hashtable<>();
        }

        public Table(String tableName, File file2) {
            this.tableName = tableName;
            if (!file2.exists()) {
                LOG.error(String.valueOf(unnamed.XorStringDecoder.decode("")) + tableName + unnamed.XorStringDecoder.decode("") + file2.getAbsolutePath());
                return;
            }
            ArrayList<Column> columns = this.readHeader(file2);
            if (columns == null) {
                LOG.error(String.valueOf(unnamed.XorStringDecoder.decode("")) + tableName);
                return;
            }
            this.columns = columns;
            this.file = file2;
            this.headerSize = 4 + 136 * this.columns.size();
            this.recordSize = this.recordSizeOf();
            this.timestamps = new Hashtable<>();
        }

        private ArrayList<Column> readHeader(File file2) {
            ArrayList<Column> columns = new ArrayList<Column>();
            try {
                FileInputStream is = new FileInputStream(file2);
                byte[] bytes = new byte[4];
                is.read(bytes);
                ByteBuffer bb = ByteBuffer.wrap(bytes);
                int nColumns = bb.getInt();
                if (nColumns > 100) {
                    LOG.warn(String.valueOf(unnamed.XorStringDecoder.decode("")) + file2 + unnamed.XorStringDecoder.decode("") + nColumns);
                    is.close();
                    return null;
                }
                int i = 0;
                while (i < nColumns) {
                    char c;
                    bytes = new byte[136];
                    is.read(bytes);
                    bb = ByteBuffer.wrap(bytes);
                    StringBuilder sb = new StringBuilder();
                    int j = 0;
                    while (j < 64) {
                        if ((c = bb.getChar()) != '\u0000') {
                            sb.append(c);
                        }
                        ++j;
                    }
                    int sqlType = bb.getInt();
                    int size = bb.getInt();
                    Column column = new Column();
                    column.name = sb.toString();
                    column.sqlType = sqlType;
                    column.size = size;
                    columns.add(column);
                    ++i;
                }
                is.close();
            }
            catch (Exception e) {
                LOG.error(unnamed.XorStringDecoder.decode(""), e);
                return null;
            }
            return columns;
        }

        private ByteBuffer readRecord(int id, ResultSet rs, boolean delayed) throws SQLException, UnsupportedEncodingException, IOException, Exception {
            ByteBuffer bb = ByteBuffer.allocate(this.recordSize);
            String autoName = unnamed.XorStringDecoder.decode("");
            if (this.tableName.equalsIgnoreCase(unnamed.XorStringDecoder.decode(""))) {
                autoName = unnamed.XorStringDecoder.decode("");
            }
            int i = 0;
            while (i < this.columns.size()) {
                int value;
                Column column = this.columns.get(i);
                switch (column.sqlType) {
                    case -5: 
                    case 4: {
                        value = rs.getInt(column.name);
                        this.putNullFlag(rs, bb);
                        if (column.name.equalsIgnoreCase(autoName)) {
                            value = 1;
                        }
                        bb.putInt(value);
                        break;
                    }
                    case -1: 
                    case 2005: {
                        Clob clob = rs.getClob(column.name);
                        this.putNullFlag(rs, bb);
                        if (delayed) {
                            int siz;
                            StringBuilder content = null;
                            String content2 = null;
                            if (clob != null && (siz = (int)clob.length()) > 0) {
                                BufferedReader reader = new BufferedReader(new InputStreamReader(clob.getAsciiStream(), unnamed.XorStringDecoder.decode("")));
                                content = new StringBuilder();
                                String line = null;
                                while ((line = reader.readLine()) != null) {
                                    content.append(String.valueOf(line) + unnamed.XorStringDecoder.decode(""));
                                }
                                reader.close();
                                content2 = content.toString();
                            }
                            if (content2 != null && content2.length() > 0) {
                                String blobFileName = String.valueOf(this.tableName.toUpperCase()) + unnamed.XorStringDecoder.decode("") + column.name.toUpperCase() + unnamed.XorStringDecoder.decode("") + id + unnamed.XorStringDecoder.decode("");
                                File file = new File(CacheState.this.baseDir, blobFileName);
                                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), unnamed.XorStringDecoder.decode("")));
                                content2 = org.apache.commons.c.t.h(content2);
                                writer.write(content2);
                                writer.close();
                            }
                        }
                        break;
                    }
                    case 1: 
                    case 12: {
                        int k;
                        String value2 = rs.getString(column.name);
                        this.putNullFlag(rs, bb);
                        if (value2 == null) {
                            value2 = unnamed.XorStringDecoder.decode("");
                        }
                        int len = value2.length();
                        k = 0;
                        while (k < column.size / 2) {
                            if (k >= len) {
                                bb.putChar('\u0000');
                            } else {
                                bb.putChar(value2.charAt(k));
                            }
                            ++k;
                        }
                        break;
                    }
                    case 8: {
                        double value3 = rs.getDouble(column.name);
                        this.putNullFlag(rs, bb);
                        bb.putDouble(value3);
                        break;
                    }
                    case 93: {
                        Timestamp timestamp = rs.getTimestamp(column.name);
                        this.putNullFlag(rs, bb);
                        long ms = 0L;
                        if (timestamp != null) {
                            ms = timestamp.getTime();
                        }
                        bb.putLong(ms);
                        break;
                    }
                    default: {
                        LOG.error(String.valueOf(unnamed.XorStringDecoder.decode("")) + column.name + unnamed.XorStringDecoder.decode("") + this.tableName + unnamed.XorStringDecoder.decode("") + column.sqlType);
                        throw new Exception(unnamed.XorStringDecoder.decode(""));
                    }
                }
                ++i;
            }
            return bb;
        }

        private boolean sameBytes(ByteBuffer buffer, ByteBuffer buffer2) {
            byte[] bytes = buffer.array();
            byte[] bytes2 = buffer2.array();
            if (bytes.length != bytes2.length) {
                return false;
            }
            int i = 0;
            while (i < bytes.length) {
                if (bytes[i] != bytes2[i]) {
                    return false;
                }
                ++i;
            }
            return true;
        }

        private void queueRefresh(WhereInfo whereInfo) {
            if (this.updater == null) {
                this.updater = new WhereInfoUpdater(this);
            }
            this.updater.enqueue(whereInfo);
        }

        private boolean verifyRecord(int id) {
            ByteBuffer buffer = this.readBuffer(id);
            if (buffer == null) {
                return false;
            }
            if (this.checkRecord(buffer, id)) {
                return true;
            }
            this.verifyRows(id);
            return false;
        }

        private ByteBuffer readBuffer(int id) {
            ByteBuffer bb = ByteBuffer.allocate(this.recordSize);
            try {
                synchronized (this.file) {
                    RandomAccessFile iof = new RandomAccessFile(this.file, unnamed.XorStringDecoder.decode(""));
                    long start = this.headerSize + (long)id * (long)this.recordSize;
                    iof.seek(start);
                    iof.read(bb.array());
                    iof.close();
                }
            }
            catch (Exception e) {
                LOG.error(unnamed.XorStringDecoder.decode(""), e);
                return null;
            }
            return bb;
        }

        private void clearRecord(int id) {
            try {
                byte[] bytes = new byte[this.recordSize];
                int i = 0;
                while (i < this.recordSize) {
                    bytes[i] = 0;
                    ++i;
                }
                synchronized (this.file) {
                    RandomAccessFile iof = new RandomAccessFile(this.file, unnamed.XorStringDecoder.decode(""));
                    long start = this.headerSize + (long)id * (long)this.recordSize;
                    iof.seek(start);
                    iof.write(bytes);
                    iof.close();
                }
                if (CacheState.this.baseDir != null) {
                    File[] fileArray = CacheState.this.baseDir.listFiles(new FilenameFilter(){

                        @Override
                        public boolean accept(File dir, String name) {
                            if (name.toUpperCase().startsWith(String.valueOf(Table.this.tableName.toUpperCase()) + unnamed.XorStringDecoder.decode("")) && name.toLowerCase().endsWith(String.valueOf(unnamed.XorStringDecoder.decode("")) + id + unnamed.XorStringDecoder.decode(""))) {
                                return true;
                            }
                            return false;
                        }
                    });
                    int n = fileArray.length;
                    int n2 = 0;
                    while (n2 < n) {
                        File file2 = fileArray[n2];
                        file2.delete();
                        ++n2;
                    }
                }
            }
            catch (Exception e) {
                LOG.error(unnamed.XorStringDecoder.decode(""), e);
            }
        }

        private void putNullFlag(ResultSet rs, ByteBuffer buffer) throws SQLException {
            if (rs.wasNull()) {
                buffer.putShort((short)0);
            } else {
                buffer.putShort((short)1);
            }
        }

        private void closeStatement() {
            try {
                this.statement.close();
            }
            catch (SQLException e) {
                LOG.error(unnamed.XorStringDecoder.decode(""), e);
            }
        }

        private String placeholders() {
            StringBuilder sb = new StringBuilder();
            int i = 0;
            while (i < this.columns.size()) {
                if (i > 0) {
                    sb.append(unnamed.XorStringDecoder.decode(""));
                } else {
                    sb.append(unnamed.XorStringDecoder.decode(""));
                }
                ++i;
            }
            return sb.toString();
        }

        private String describeRecord(ByteBuffer buffer) {
            int pos = buffer.position();
            buffer.position(0);
            StringBuilder sb = new StringBuilder();
            int i = 0;
            while (i < this.columns.size()) {
                int value;
                if (i != 0) {
                    sb.append(unnamed.XorStringDecoder.decode(""));
                }
                Column column = this.columns.get(i);
                boolean wasNull = buffer.getShort() == 0;
                if (wasNull) {
                    sb.append(unnamed.XorStringDecoder.decode(""));
                }
                switch (column.sqlType) {
                    case 8: {
                        double value2 = buffer.getDouble();
                        if (!wasNull) {
                            sb.append(value2);
                        }
                        break;
                    }
                    case 4: 
                    case -5: {
                        value = buffer.getInt();
                        if (!wasNull) {
                            sb.append(value);
                        }
                        break;
                    }
                    case 93: {
                        long value3 = buffer.getLong();
                        if (!wasNull) {
                            sb.append(value3);
                        }
                        break;
                    }
                    case 12: 
                    case 1: {
                        char ch;
                        StringBuilder sb2 = new StringBuilder();
                        int j = 0;
                        while (j < column.size / 2) {
                            ch = buffer.getChar();
                            if (ch != '\u0000') {
                                sb2.append(ch);
                            }
                            ++j;
                        }
                        if (!wasNull) {
                            sb.append(sb2.toString());
                        }
                        break;
                    }
                    case -1: 
                    case 2005: {
                        if (!wasNull) {
                            sb.append(unnamed.XorStringDecoder.decode(""));
                        }
                        break;
                    }
                    default: {
                        LOG.error(String.valueOf(unnamed.XorStringDecoder.decode("")) + column.name + unnamed.XorStringDecoder.decode("") + this.tableName + unnamed.XorStringDecoder.decode("") + column.sqlType);
                        break;
                    }
                }
                ++i;
            }
            buffer.position(pos);
            return sb.toString();
        }

        private boolean bindRecord(PreparedStatement statement, ByteBuffer buffer, int fileId, int actualId) throws SQLException {
            String autoName = unnamed.XorStringDecoder.decode("");
            if (this.tableName.equalsIgnoreCase(unnamed.XorStringDecoder.decode(""))) {
                autoName = unnamed.XorStringDecoder.decode("");
            }
            int i = 0;
            while (i < this.columns.size()) {
                int value;
                Column column = this.columns.get(i);
                boolean wasNull = buffer.getShort() == 0;
                if (wasNull) {
                    statement.setNull(i + 1, column.sqlType);
                }
                switch (column.sqlType) {
                    case 8: {
                        double value2 = buffer.getDouble();
                        if (!wasNull) {
                            statement.setDouble(i + 1, value2);
                        }
                        break;
                    }
                    case 4: 
                    case -5: {
                        value = buffer.getInt();
                        if (column.name.equalsIgnoreCase(autoName)) {
                            statement.setInt(i + 1, actualId);
                        } else {
                            if (!wasNull) {
                                statement.setInt(i + 1, value);
                            }
                            if (column.name.equalsIgnoreCase(unnamed.XorStringDecoder.decode(""))) {
                                if (value == 0) {
                                    return false;
                                }
                                if (value != fileId) {
                                    LOG.error(String.valueOf(unnamed.XorStringDecoder.decode("")) + fileId + unnamed.XorStringDecoder.decode("") + value + unnamed.XorStringDecoder.decode("") + this.tableName);
                                    buffer.rewind();
                                    this.writeRecordBytes(buffer, fileId);
                                    return false;
                                }
                            }
                        }
                        break;
                    }
                    case 93: {
                        long value3 = buffer.getLong();
                        if (!wasNull) {
                            Timestamp timestamp = new Timestamp(value3);
                            statement.setTimestamp(i + 1, timestamp);
                        }
                        break;
                    }
                    case 12: 
                    case 1: {
                        char ch;
                        StringBuilder sb = new StringBuilder();
                        int j = 0;
                        char t1 = '\u0080';
                        while (j < column.size / 2) {
                            ch = buffer.getChar();
                            if (ch != '\u0000' && ch != t1) {
                                sb.append(ch);
                            }
                            ++j;
                        }
                        String value4 = sb.toString();
                        if (!wasNull) {
                            statement.setString(i + 1, value4);
                        }
                        break;
                    }
                    case -1: 
                    case 2005: {
                        if (!wasNull) {
                            if (fileId == -1) {
                                LOG.error(String.valueOf(unnamed.XorStringDecoder.decode("")) + this.tableName + unnamed.XorStringDecoder.decode(""));
                            } else {
                                String blobFileName = String.valueOf(this.tableName.toUpperCase()) + unnamed.XorStringDecoder.decode("") + column.name.toUpperCase() + unnamed.XorStringDecoder.decode("") + fileId + unnamed.XorStringDecoder.decode("");
                                File file = new File(CacheState.this.baseDir, blobFileName);
                                if (file.exists()) {
                                    String content = FileText.readText(file);
                                    StringReader stringReader = new StringReader(content);
                                    statement.setCharacterStream(i + 1, stringReader, content.length());
                                } else {
                                    LOG.warn(String.valueOf(unnamed.XorStringDecoder.decode("")) + file.getAbsolutePath());
                                    statement.setNull(i + 1, column.sqlType);
                                }
                            }
                        }
                        break;
                    }
                    default: {
                        LOG.error(String.valueOf(unnamed.XorStringDecoder.decode("")) + column.name + unnamed.XorStringDecoder.decode("") + this.tableName + unnamed.XorStringDecoder.decode("") + column.sqlType);
                        break;
                    }
                }
                ++i;
            }
            return true;
        }

        private ByteBuffer encodeHeader(List<Column> columns) {
            ByteBuffer bb = ByteBuffer.allocate(4 + 136 * columns.size());
            bb.putInt(columns.size());
            int i = 0;
            while (i < columns.size()) {
                Column column = columns.get(i);
                String name = column.name;
                int j = 0;
                while (j < 64) {
                    if (j >= name.length()) {
                        bb.putChar('\u0000');
                    } else {
                        bb.putChar(name.charAt(j));
                    }
                    ++j;
                }
                bb.putInt(column.sqlType);
                bb.putInt(column.size);
                ++i;
            }
            return bb;
        }

        private void startBatch() {
            if (!CacheState.isDatabaseProduct(CacheState.this.connection)) {
                return;
            }
            try {
                Statement statement = CacheState.this.connection.createStatement();
                statement.execute(unnamed.XorStringDecoder.decode(""));
                SQLWarning warning = statement.getWarnings();
                while (warning != null) {
                    try {
                        LOG.warn(unnamed.XorStringDecoder.decode(""));
                        LOG.warn(String.valueOf(unnamed.XorStringDecoder.decode("")) + warning.getErrorCode());
                        LOG.warn(String.valueOf(unnamed.XorStringDecoder.decode("")) + warning.getLocalizedMessage());
                        LOG.warn(String.valueOf(unnamed.XorStringDecoder.decode("")) + warning.getSQLState());
                        SQLException se = warning.getNextException();
                        while (se != null) {
                            LOG.warn(unnamed.XorStringDecoder.decode(""));
                            LOG.warn(se.getLocalizedMessage());
                            se = se.getNextException();
                        }
                    }
                    catch (Exception e) {
                        LOG.error(unnamed.XorStringDecoder.decode(""), e);
                    }
                    warning = warning.getNextWarning();
                }
                statement.close();
            }
            catch (SQLException e) {
                LOG.error(unnamed.XorStringDecoder.decode(""), e);
            }
        }

        private void finishBatch() {
            if (!CacheState.isDatabaseProduct(CacheState.this.connection)) {
                return;
            }
            try {
                Statement statement = CacheState.this.connection.createStatement();
                statement.execute(unnamed.XorStringDecoder.decode(""));
                SQLWarning warning = statement.getWarnings();
                while (warning != null) {
                    try {
                        LOG.warn(unnamed.XorStringDecoder.decode(""));
                        LOG.warn(String.valueOf(unnamed.XorStringDecoder.decode("")) + warning.getErrorCode());
                        LOG.warn(String.valueOf(unnamed.XorStringDecoder.decode("")) + warning.getLocalizedMessage());
                        LOG.warn(String.valueOf(unnamed.XorStringDecoder.decode("")) + warning.getSQLState());
                        SQLException se = warning.getNextException();
                        while (se != null) {
                            LOG.warn(unnamed.XorStringDecoder.decode(""));
                            LOG.warn(se.getLocalizedMessage());
                            se = se.getNextException();
                        }
                    }
                    catch (Exception e) {
                        LOG.error(unnamed.XorStringDecoder.decode(""), e);
                    }
                    warning = warning.getNextWarning();
                }
                statement.close();
            }
            catch (SQLException e) {
                LOG.error(unnamed.XorStringDecoder.decode(""), e);
            }
        }

        private void flushEntries() {
            long start = System.currentTimeMillis();
            while (this.busy) {
                try {
                    Thread.sleep(10L);
                }
                catch (InterruptedException e) {
                }
            }
            Enumeration<WhereInfo> infoEnum = this.timestamps.keys();
            while (infoEnum.hasMoreElements()) {
                WhereInfo whereInfo = infoEnum.nextElement();
                this.refresh(whereInfo);
            }
            this.timestamps.clear();
            long elapsed = System.currentTimeMillis() - start;
        }

        public void flush() {
            this.flushEntries();
        }

        private void flushQuiet() {
            this.drainPending(false);
        }

        private void drainPending(boolean flush) {
            long tTime2 = System.currentTimeMillis();
            this.busy = true;
            Enumeration<WhereInfo> infoEnum = this.timestamps.keys();
            while (infoEnum.hasMoreElements()) {
                WhereInfo whereInfo = infoEnum.nextElement();
                long tTime = 0L;
                try {
                    tTime = this.timestamps.get(whereInfo).longValue();
                }
                catch (Exception e) {
                    LOG.error(unnamed.XorStringDecoder.decode(""), e);
                }
                if (!flush && tTime2 <= tTime + 1000L) continue;
                this.refresh(whereInfo);
                this.timestamps.remove(whereInfo);
                infoEnum = this.timestamps.keys();
            }
            this.busy = false;
            long tTime3 = System.currentTimeMillis() - tTime2;
        }

        private void refresh(WhereInfo whereInfo) {
            try {
                if (whereInfo.ids == null) {
                    int id = -1;
                    String sql = String.valueOf(unnamed.XorStringDecoder.decode("")) + this.tableName;
                    Statement stmt = CacheState.this.connection.createStatement();
                    if (whereInfo.key != null && whereInfo.key.length() > 0) {
                        sql = String.valueOf(sql) + unnamed.XorStringDecoder.decode("") + whereInfo.key;
                    }
                    ResultSet rs = stmt.executeQuery(sql);
                    while (rs.next()) {
                        id = rs.getInt(unnamed.XorStringDecoder.decode(""));
                        this.storeRow(id, rs);
                    }
                    rs.close();
                    stmt.close();
                } else {
                    int id = -1;
                    String sql = String.valueOf(unnamed.XorStringDecoder.decode("")) + this.tableName + unnamed.XorStringDecoder.decode("");
                    PreparedStatement stmt = CacheState.this.connection.prepareStatement(sql);
                    int[] nArray = whereInfo.ids;
                    int n = nArray.length;
                    int n2 = 0;
                    while (n2 < n) {
                        id = nArray[n2];
                        stmt.setInt(1, id);
                        ResultSet rs = stmt.executeQuery();
                        while (rs.next()) {
                            this.storeRow(id, rs);
                        }
                        rs.close();
                        ++n2;
                    }
                    stmt.close();
                }
            }
            catch (SQLException e) {
                LOG.error(unnamed.XorStringDecoder.decode(""), e);
            }
        }

        private boolean writeRecord(int id, int actualId) {
            ByteBuffer buffer = this.readBuffer(id);
            if (buffer == null) {
                return false;
            }
            try {
                if (!this.bindRecord(this.statement, buffer, id, actualId)) {
                    return false;
                }
                this.statement.execute();
            }
            catch (Exception e) {
                String msg = String.valueOf(unnamed.XorStringDecoder.decode("")) + this.tableName + unnamed.XorStringDecoder.decode("") + id + unnamed.XorStringDecoder.decode("") + this.file.getAbsolutePath() + unnamed.XorStringDecoder.decode("") + e.getMessage() + unnamed.XorStringDecoder.decode("") + this.statement;
                TextFormat.console.println(msg);
                LOG.error(msg, e);
                return false;
            }
            return true;
        }

        private boolean prepareStatement() {
            String names = this.columnNames();
            String phs = this.placeholders();
            String sql = String.valueOf(unnamed.XorStringDecoder.decode("")) + this.tableName + unnamed.XorStringDecoder.decode("") + names + unnamed.XorStringDecoder.decode("") + phs + unnamed.XorStringDecoder.decode("");
            if (this.tableName.equalsIgnoreCase(unnamed.XorStringDecoder.decode("")) && CacheState.isDatabaseProduct(CacheState.this.connection)) {
                sql = String.valueOf(unnamed.XorStringDecoder.decode("")) + this.tableName + unnamed.XorStringDecoder.decode("") + this.columnSpec() + unnamed.XorStringDecoder.decode("") + CacheState.this.schemaVersion;
            }
            try {
                this.statement = CacheState.this.connection.prepareStatement(sql);
            }
            catch (SQLException e) {
                if (e.getMessage().toLowerCase().contains(unnamed.XorStringDecoder.decode("")) && this.tableName.equalsIgnoreCase(unnamed.XorStringDecoder.decode(""))) {
                    LOG.info(unnamed.XorStringDecoder.decode(""));
                    try {
                        Statement stmt = CacheState.this.connection.createStatement();
                        stmt.execute(unnamed.XorStringDecoder.decode(""));
                        this.statement = CacheState.this.connection.prepareStatement(sql);
                    }
                    catch (SQLException e2) {
                        LOG.error(unnamed.XorStringDecoder.decode(""), e2);
                        return false;
                    }
                } else {
                    LOG.error(unnamed.XorStringDecoder.decode(""), e);
                    return false;
                }
            }
            return true;
        }

        public boolean writeAll(boolean showProgress, int dbMaxId) {
            int lastId;
            LocaleStrings ls;
            if (this.file == null) {
                return false;
            }
            if (!this.prepareStatement()) {
                return false;
            }
            if (this.recordSize == 0) {
                LOG.error(String.valueOf(unnamed.XorStringDecoder.decode("")) + this.tableName + unnamed.XorStringDecoder.decode(""));
                return false;
            }
            int nRecords = (int)((this.file.length() - (long)this.headerSize) / (long)this.recordSize);
            lastId = nRecords - 1;
            if (this.tableName.equalsIgnoreCase(unnamed.XorStringDecoder.decode(""))) {
                File[] fileArray = this.file.getParentFile().listFiles();
                String xprefix = unnamed.XorStringDecoder.decode("");
                String xsuffix = unnamed.XorStringDecoder.decode("");
                int i = 0;
                while (i < fileArray.length) {
                    String fileName = fileArray[i].getName().toLowerCase();
                    if (fileName.startsWith(xprefix) && fileName.endsWith(xsuffix)) {
                        String num = fileName.substring(xprefix.length(), fileName.length() - xsuffix.length());
                        int tid = -1;
                        try {
                            tid = Integer.parseInt(num);
                        }
                        catch (NumberFormatException e) {
                        }
                        if (tid > lastId) {
                            lastId = tid;
                        }
                    }
                    ++i;
                }
            }
            ++lastId;
            ls = LocaleStrings.getInstance();
            LOG.info(String.valueOf(unnamed.XorStringDecoder.decode("")) + this.tableName);
            ProgressThread progressThread = null;
            if (showProgress) {
                if (CacheState.this.progressTracker != null) {
                    CacheState.this.progressTracker.setMessage(String.valueOf(ls.getText(unnamed.XorStringDecoder.decode(""))) + unnamed.XorStringDecoder.decode("") + this.tableName);
                    CacheState.this.progressTracker.setProgress(0);
                    CacheState.this.progressTracker.setMax(nRecords);
                } else {
                    progressThread = new ProgressThread(ls.getText(unnamed.XorStringDecoder.decode("")), String.valueOf(ls.getText(unnamed.XorStringDecoder.decode(""))) + unnamed.XorStringDecoder.decode("") + this.tableName, nRecords);
                    progressThread.startTracker();
                }
            }
            boolean[] hits = new boolean[nRecords];
            this.startBatch();
            int i = 0;
            while (i < nRecords) {
                if (showProgress) {
                    if (CacheState.this.progressTracker != null) {
                        CacheState.this.progressTracker.increment();
                    } else {
                        progressThread.apply();
                    }
                }
                if (!this.tableName.equalsIgnoreCase(unnamed.XorStringDecoder.decode("")) || i != 0) {
                    hits[i] = this.writeRecord(i, dbMaxId);
                    if (CacheState.this.batchSize > 0 && i % CacheState.this.batchSize == 0 && i != 0) {
                        this.finishBatch();
                        this.startBatch();
                    }
                }
                ++i;
            }
            this.finishBatch();
            this.closeStatement();
            if (this.tableName.equalsIgnoreCase(unnamed.XorStringDecoder.decode(""))) {
                i = 0;
                while (i < nRecords) {
                    if (!hits[i] && this.importFile(i)) {
                        LOG.warn(String.valueOf(unnamed.XorStringDecoder.decode("")) + i);
                    }
                    ++i;
                }
                if (nRecords < lastId) {
                    LOG.warn(String.valueOf(unnamed.XorStringDecoder.decode("")) + nRecords + unnamed.XorStringDecoder.decode("") + lastId);
                    i = nRecords;
                    while (i < lastId) {
                        this.importFile(i);
                        if (showProgress) {
                            if (CacheState.this.progressTracker != null) {
                                CacheState.this.progressTracker.increment();
                            } else {
                                progressThread.apply();
                            }
                        }
                        ++i;
                    }
                }
            }
            if (showProgress) {
                if (CacheState.this.progressTracker != null) {
                    CacheState.this.progressTracker.setFinished(true);
                } else {
                    progressThread.setState(true);
                }
            }
            LOG.info(String.valueOf(unnamed.XorStringDecoder.decode("")) + this.tableName);
            return true;
        }

        private boolean headerMatches(File file, List<Column> columns2) {
            ArrayList<Column> columns = this.readHeader(file);
            if (!columns2.equals(columns)) {
                return false;
            }
            return true;
        }

        private String columnNames() {
            StringBuilder sb = new StringBuilder();
            int i = 0;
            while (i < this.columns.size()) {
                if (i > 0) {
                    sb.append(unnamed.XorStringDecoder.decode(""));
                }
                sb.append(this.columns.get(i).name);
                ++i;
            }
            return sb.toString();
        }

        private String columnSpec() {
            StringBuilder sb = new StringBuilder();
            int i = 0;
            while (i < this.columns.size()) {
                if (i > 0) {
                    sb.append(unnamed.XorStringDecoder.decode(""));
                }
                sb.append(String.valueOf(this.columns.get(i).name) + unnamed.XorStringDecoder.decode(""));
                ++i;
            }
            return sb.toString();
        }

        public boolean load() {
            return this.rebuild(false);
        }

        private int recordSizeOf() {
            int size = 0;
            int i = 0;
            while (i < this.columns.size()) {
                size += 2;
                Column column = this.columns.get(i);
                switch (column.sqlType) {
                    case -5: 
                    case 4: {
                        size += 4;
                        break;
                    }
                    case -1: 
                    case 2005: {
                        size += 0;
                        break;
                    }
                    case 1: 
                    case 12: {
                        size += column.size;
                        break;
                    }
                    case 8: {
                        size += 8;
                        break;
                    }
                    case 93: {
                        size += 8;
                        break;
                    }
                    default: {
                        LOG.error(String.valueOf(unnamed.XorStringDecoder.decode("")) + column.name + unnamed.XorStringDecoder.decode("") + this.tableName + unnamed.XorStringDecoder.decode("") + column.sqlType);
                        return -1;
                    }
                }
                ++i;
            }
            return size;
        }

        private void storeRow(int id, ResultSet rs) {
            try {
                ByteBuffer buffer = this.readRecord(id, rs, true);
                synchronized (this.file) {
                    RandomAccessFile iof = new RandomAccessFile(this.file, unnamed.XorStringDecoder.decode(""));
                    long start = this.headerSize + (long)id * (long)this.recordSize;
                    iof.seek(start);
                    iof.write(buffer.array());
                    iof.close();
                }
            }
            catch (Exception e) {
                LOG.error(String.valueOf(unnamed.XorStringDecoder.decode("")) + this.tableName + unnamed.XorStringDecoder.decode("") + this.headerSize + unnamed.XorStringDecoder.decode("") + id + unnamed.XorStringDecoder.decode("") + this.recordSize, e);
            }
        }

        private boolean verifyRow(int id, ResultSet rs) {
            try {
                ByteBuffer buffer = this.readRecord(id, rs, false);
                ByteBuffer buffer2 = this.readBuffer(id);
                boolean same = this.sameBytes(buffer, buffer2);
                if (!same) {
                    LOG.info(unnamed.XorStringDecoder.decode(""));
                    LOG.info(String.valueOf(unnamed.XorStringDecoder.decode("")) + this.tableName + unnamed.XorStringDecoder.decode("") + id + unnamed.XorStringDecoder.decode("") + same);
                    LOG.info(String.valueOf(unnamed.XorStringDecoder.decode("")) + this.describeRecord(buffer));
                    LOG.info(String.valueOf(unnamed.XorStringDecoder.decode("")) + this.describeRecord(buffer2));
                    LOG.info(unnamed.XorStringDecoder.decode(""));
                }
                return same;
            }
            catch (Exception e) {
                LOG.error(unnamed.XorStringDecoder.decode(""), e);
                return false;
            }
        }

        public boolean rebuild(boolean force) {
            int i;
            Column column;
            if (CacheState.this.isReservedTable(this.tableName)) {
                return false;
            }
            boolean autoField = false;
            int i2 = 0;
            while (i2 < this.columns.size()) {
                column = this.columns.get(i2);
                if (column.name.length() > 64) {
                    LOG.error(String.valueOf(unnamed.XorStringDecoder.decode("")) + column.name + unnamed.XorStringDecoder.decode("") + this.tableName);
                    return false;
                }
                if (column.sqlType != 4 && column.sqlType != -5 && column.sqlType != 93 && column.sqlType != 8 && column.sqlType != 1 && column.sqlType != 12 && column.sqlType != 2005 && column.sqlType != -1) {
                    LOG.error(String.valueOf(unnamed.XorStringDecoder.decode("")) + column.name + unnamed.XorStringDecoder.decode("") + this.tableName + unnamed.XorStringDecoder.decode("") + column.sqlType);
                    return false;
                }
                if (column.name.equalsIgnoreCase(unnamed.XorStringDecoder.decode("")) && (column.sqlType == 4 || column.sqlType == -5)) {
                    autoField = true;
                }
                ++i2;
            }
            if (!autoField) {
                LOG.error(String.valueOf(unnamed.XorStringDecoder.decode("")) + this.tableName);
                return false;
            }
            CacheState.this.executeQuietly();
            if (force || !this.file.exists() || !this.headerMatches(this.file, this.columns)) {
                if (this.file.exists()) {
                    this.file.delete();
                    File[] fileArray = CacheState.this.baseDir.listFiles(new FilenameFilter(){

                        @Override
                        public boolean accept(File dir, String name) {
                            if (name.toUpperCase().startsWith(String.valueOf(Table.this.tableName.toUpperCase()) + unnamed.XorStringDecoder.decode("")) && name.toLowerCase().endsWith(unnamed.XorStringDecoder.decode(""))) {
                                return true;
                            }
                            return false;
                        }
                    });
                    i = 0;
                    while (i < fileArray.length) {
                        fileArray[i].delete();
                        ++i;
                    }
                }
                CacheState.this.executeQuietly();
                ProgressThread progressThread = null;
                Statement statement = null;
                boolean success = true;
                RandomAccessFile ostream = null;
                try {
                    String sql;
                    int count;
                    LOG.info(String.valueOf(unnamed.XorStringDecoder.decode("")) + this.file.getAbsolutePath());
                    this.file.createNewFile();
                    ByteBuffer buffer = this.encodeHeader(this.columns);
                    synchronized (this.file) {
                        ostream = new RandomAccessFile(this.file, unnamed.XorStringDecoder.decode(""));
                        ostream.write(buffer.array());
                        count = 1;
                        if (!this.tableName.equalsIgnoreCase(unnamed.XorStringDecoder.decode(""))) {
                            sql = String.valueOf(unnamed.XorStringDecoder.decode("")) + this.tableName;
                            if (this.isPlainTable()) {
                                sql = String.valueOf(sql) + unnamed.XorStringDecoder.decode("") + CacheState.this.schemaVersion;
                            }
                            statement = CacheState.this.connection.createStatement();
                            ResultSet countRs = statement.executeQuery(sql);
                            countRs.next();
                            count = countRs.getInt(1);
                            countRs.close();
                            statement.close();
                        }
                        LocaleStrings localeStrings = LocaleStrings.getInstance();
                        LOG.info(String.valueOf(unnamed.XorStringDecoder.decode("")) + this.tableName + unnamed.XorStringDecoder.decode("") + this.file.getAbsolutePath());
                        progressThread = null;
                        if (CacheState.this.showProgress) {
                            if (CacheState.this.progressTracker != null) {
                                CacheState.this.progressTracker.setMessage(String.valueOf(localeStrings.getText(unnamed.XorStringDecoder.decode(""))) + unnamed.XorStringDecoder.decode("") + this.tableName);
                                CacheState.this.progressTracker.setProgress(0);
                                CacheState.this.progressTracker.setMax(count);
                            } else {
                                progressThread = new ProgressThread(localeStrings.getText(unnamed.XorStringDecoder.decode("")), String.valueOf(localeStrings.getText(unnamed.XorStringDecoder.decode(""))) + unnamed.XorStringDecoder.decode("") + this.tableName, count);
                                progressThread.startTracker();
                            }
                        }
                        String query = String.valueOf(unnamed.XorStringDecoder.decode("")) + this.tableName;
                        if (this.tableName.equalsIgnoreCase(unnamed.XorStringDecoder.decode(""))) {
                            query = String.valueOf(query) + unnamed.XorStringDecoder.decode("") + CacheState.this.schemaVersion;
                        } else if (this.isPlainTable()) {
                            query = String.valueOf(query) + unnamed.XorStringDecoder.decode("") + CacheState.this.schemaVersion;
                        }
                        query = String.valueOf(query) + unnamed.XorStringDecoder.decode("");
                        statement = CacheState.this.connection.createStatement();
                        ResultSet rs = statement.executeQuery(query);
                        long tLastRefresh = System.currentTimeMillis();
                        Timestamp lastTimestamp = null;
                        while (rs.next()) {
                            int intID = rs.getInt(unnamed.XorStringDecoder.decode(""));
                            if (intID <= 0) {
                                throw new RuntimeException(String.valueOf(unnamed.XorStringDecoder.decode("")) + this.tableName + unnamed.XorStringDecoder.decode("") + query);
                            }
                            if (intID > 0) {
                                if (this.tableName.equalsIgnoreCase(unnamed.XorStringDecoder.decode(""))) {
                                    intID = 1;
                                }
                                boolean ignoreRow = false;
                                if (this.tableName.equalsIgnoreCase(unnamed.XorStringDecoder.decode("")) && AppState.skipDuplicates()) {
                                    Timestamp tStamp = rs.getTimestamp(unnamed.XorStringDecoder.decode(""));
                                    if (tStamp != null && tStamp.before(ImportTask.cutoffDate.getTime()) && tStamp.equals(lastTimestamp)) {
                                        ignoreRow = true;
                                    }
                                    lastTimestamp = tStamp;
                                }
                                if (!ignoreRow) {
                                    this.storeRow(intID, rs);
                                }
                                if (CacheState.this.showProgress) {
                                    if (CacheState.this.progressTracker != null) {
                                        CacheState.this.progressTracker.increment();
                                    } else {
                                        progressThread.apply();
                                    }
                                }
                            }
                            long tSince = System.currentTimeMillis() - tLastRefresh;
                            if (tSince > 30000L) {
                                CacheState.this.executeQuietly();
                                tLastRefresh = System.currentTimeMillis();
                            }
                        }
                        rs.close();
                        statement.close();
                        ostream.close();
                        LOG.info(String.valueOf(unnamed.XorStringDecoder.decode("")) + this.tableName + unnamed.XorStringDecoder.decode("") + this.file.getAbsolutePath());
                    }
                }
                catch (Exception e) {
                    LOG.error(String.valueOf(unnamed.XorStringDecoder.decode("")) + this.tableName + unnamed.XorStringDecoder.decode("") + CacheState.this.baseDir, e);
                    success = false;
                }
                finally {
                    if (CacheState.this.showProgress) {
                        if (CacheState.this.progressTracker != null) {
                            CacheState.this.progressTracker.setFinished(true);
                        } else if (progressThread != null) {
                            progressThread.setState(true);
                        }
                    }
                    if (ostream != null) {
                        try {
                            ostream.close();
                        }
                        catch (IOException e) {
                            LOG.error(unnamed.XorStringDecoder.decode(""), e);
                        }
                    }
                    if (statement != null) {
                        try {
                            statement.close();
                        }
                        catch (SQLException e) {
                            LOG.error(unnamed.XorStringDecoder.decode(""), e);
                        }
                    }
                }
                return success;
            }
            try {
                RandomAccessFile iof;
                synchronized (this.file) {
                    iof = new RandomAccessFile(this.file, unnamed.XorStringDecoder.decode(""));
                    iof.close();
                    return true;
                }
            }
            catch (Exception e) {
                LOG.error(unnamed.XorStringDecoder.decode(""), e);
                return false;
            }
        }

        private void markDirtyWhere(String where) {
            this.queueRefresh(new WhereInfo(where));
        }

        private void markDirtyIds(int[] ids) {
            this.queueRefresh(new WhereInfo(ids));
        }

        boolean exportRecords() {
            if (this.file == null) {
                return false;
            }
            int nRecords = (int)(((long)this.file.length() - (long)this.headerSize) / (long)this.recordSize);
            LOG.info(String.valueOf(unnamed.XorStringDecoder.decode("")) + this.tableName);
            ProgressThread progressThread = null;
            if (CacheState.this.showProgress) {
                if (CacheState.this.progressTracker != null) {
                    CacheState.this.progressTracker.setMessage(String.valueOf(unnamed.XorStringDecoder.decode("")) + this.tableName);
                    CacheState.this.progressTracker.setProgress(0);
                    CacheState.this.progressTracker.setMax(nRecords);
                } else {
                    progressThread = new ProgressThread(unnamed.XorStringDecoder.decode(""), String.valueOf(unnamed.XorStringDecoder.decode("")) + this.tableName, nRecords);
                    progressThread.startTracker();
                }
            }
            int id = 0;
            while (id < nRecords) {
                this.verifyRecord(id);
                if (CacheState.this.showProgress) {
                    if (CacheState.this.progressTracker != null) {
                        CacheState.this.progressTracker.increment();
                    } else {
                        progressThread.apply();
                    }
                }
                ++id;
            }
            if (CacheState.this.showProgress) {
                if (CacheState.this.progressTracker != null) {
                    CacheState.this.progressTracker.setFinished(true);
                } else {
                    progressThread.setState(true);
                }
            }
            LOG.info(String.valueOf(unnamed.XorStringDecoder.decode("")) + this.tableName);
            return true;
        }

        private boolean writeRecordBytes(ByteBuffer buffer, int id) {
            int i = 0;
            while (i < this.columns.size()) {
                Column column = this.columns.get(i);
                StringBuilder sb = new StringBuilder();
                sb.append(String.valueOf(unnamed.XorStringDecoder.decode("")) + id + unnamed.XorStringDecoder.decode("") + column.name + unnamed.XorStringDecoder.decode(""));
                boolean wasNull = buffer.getShort() == 0;
                if (wasNull) {
                    sb.append(unnamed.XorStringDecoder.decode(""));
                }
                switch (column.sqlType) {
                    case 8: {
                        double value = buffer.getDouble();
                        if (!wasNull) {
                            sb.append(value);
                        }
                        break;
                    }
                    case 4: 
                    case -5: {
                        int value = buffer.getInt();
                        if (!wasNull) {
                            sb.append(value);
                        }
                        break;
                    }
                    case 93: {
                        long value = buffer.getLong();
                        if (!wasNull) {
                            sb.append(value);
                        }
                        break;
                    }
                    case 12: 
                    case 1: {
                        char ch;
                        StringBuilder sb2 = new StringBuilder();
                        int j = 0;
                        while (j < column.size / 2) {
                            ch = buffer.getChar();
                            if (ch != '\u0000') {
                                sb2.append(ch);
                            }
                            ++j;
                        }
                        if (!wasNull) {
                            sb.append(sb2.toString());
                        }
                        break;
                    }
                    case -1: 
                    case 2005: {
                        if (!wasNull) {
                            if (id == -1) {
                                sb.append(String.valueOf(unnamed.XorStringDecoder.decode("")) + this.tableName + unnamed.XorStringDecoder.decode(""));
                            } else {
                                String blobFileName = String.valueOf(this.tableName.toUpperCase()) + unnamed.XorStringDecoder.decode("") + column.name.toUpperCase() + unnamed.XorStringDecoder.decode("") + id + unnamed.XorStringDecoder.decode("");
                                File file = new File(CacheState.this.baseDir, blobFileName);
                                if (file.exists()) {
                                    String content = FileText.readText(file);
                                    sb.append(content);
                                } else {
                                    sb.append(String.valueOf(unnamed.XorStringDecoder.decode("")) + file.getAbsolutePath());
                                }
                            }
                        }
                        break;
                    }
                    default: {
                        sb.append(String.valueOf(unnamed.XorStringDecoder.decode("")) + column.name + unnamed.XorStringDecoder.decode("") + this.tableName + unnamed.XorStringDecoder.decode("") + column.sqlType);
                    }
                }
                LOG.error(sb.toString());
                ++i;
            }
            return true;
        }

        private boolean checkRecord(ByteBuffer buffer, int id) {
            int i = 0;
            while (i < this.columns.size()) {
                Column column = this.columns.get(i);
                boolean wasNull = buffer.getShort() == 0;
                switch (column.sqlType) {
                    case -5: 
                    case 4: {
                        int value = buffer.getInt();
                        if (column.name.equalsIgnoreCase(unnamed.XorStringDecoder.decode(""))) {
                            if (value == 0) {
                                return true;
                            }
                            if (value != id) {
                                LOG.error(String.valueOf(unnamed.XorStringDecoder.decode("")) + id + unnamed.XorStringDecoder.decode("") + value + unnamed.XorStringDecoder.decode("") + this.tableName);
                                buffer.rewind();
                                this.writeRecordBytes(buffer, id);
                                return false;
                            }
                        }
                        break;
                    }
                    case -1: 
                    case 2005: {
                        if (!wasNull) {
                            if (id == -1) {
                                LOG.error(String.valueOf(unnamed.XorStringDecoder.decode("")) + this.tableName + unnamed.XorStringDecoder.decode(""));
                            } else {
                                String blobFileName = String.valueOf(this.tableName.toUpperCase()) + unnamed.XorStringDecoder.decode("") + column.name.toUpperCase() + unnamed.XorStringDecoder.decode("") + id + unnamed.XorStringDecoder.decode("");
                                File file = new File(CacheState.this.baseDir, blobFileName);
                                if (!file.exists()) {
                                    LOG.warn(String.valueOf(unnamed.XorStringDecoder.decode("")) + file.getAbsolutePath());
                                }
                            }
                        }
                        break;
                    }
                    case 1: 
                    case 12: {
                        int j = 0;
                        while (j < column.size / 2) {
                            buffer.getChar();
                            ++j;
                        }
                        break;
                    }
                    case 8: {
                        buffer.getDouble();
                        break;
                    }
                    case 93: {
                        buffer.getLong();
                        break;
                    }
                    default: {
                        LOG.error(String.valueOf(unnamed.XorStringDecoder.decode("")) + column.name + unnamed.XorStringDecoder.decode("") + this.tableName + unnamed.XorStringDecoder.decode("") + column.sqlType);
                        break;
                    }
                }
                ++i;
            }
            return true;
        }

        public boolean verifyRows(int id) {
            boolean ok = true;
            try {
                Statement stmt = CacheState.this.connection.createStatement();
                String sql = String.valueOf(unnamed.XorStringDecoder.decode("")) + this.tableName;
                if (id > -1) {
                    sql = String.valueOf(sql) + unnamed.XorStringDecoder.decode("") + id;
                }
                ResultSet rs = stmt.executeQuery(sql);
                int count = 0;
                while (rs.next()) {
                    int rowId = rs.getInt(unnamed.XorStringDecoder.decode(""));
                    if (rowId > 0) {
                        if (!this.verifyRow(rowId, rs)) {
                            ok = false;
                        }
                        ++count;
                    }
                }
                rs.close();
                stmt.close();
                if (count == 0) {
                    LOG.error(String.valueOf(unnamed.XorStringDecoder.decode("")) + this.tableName + unnamed.XorStringDecoder.decode("") + id);
                }
                return ok;
            }
            catch (Exception e) {
                LOG.error(unnamed.XorStringDecoder.decode(""), e);
                return false;
            }
        }

        private void clearMatching(String where) {
            try {
                Statement stmt = CacheState.this.connection.createStatement();
                ResultSet rs = stmt.executeQuery(String.valueOf(unnamed.XorStringDecoder.decode("")) + this.tableName + (where != null ? String.valueOf(unnamed.XorStringDecoder.decode("")) + where : unnamed.XorStringDecoder.decode("")));
                while (rs.next()) {
                    int id = rs.getInt(unnamed.XorStringDecoder.decode(""));
                    this.clearRecord(id);
                }
                rs.close();
                stmt.close();
            }
            catch (SQLException e) {
                LOG.error(unnamed.XorStringDecoder.decode(""), e);
            }
        }

        private boolean importFile(int id) {
            if (!this.tableName.equalsIgnoreCase(unnamed.XorStringDecoder.decode(""))) {
                LOG.error(unnamed.XorStringDecoder.decode(""));
                return false;
            }
            File source = new File(this.file.getParentFile(), String.valueOf(unnamed.XorStringDecoder.decode("")) + id + unnamed.XorStringDecoder.decode(""));
            if (source.exists()) {
                LOG.warn(String.valueOf(unnamed.XorStringDecoder.decode("")) + source);
                String now = TextFormat.sqlExpression();
                String sql = String.valueOf(unnamed.XorStringDecoder.decode("")) + id + unnamed.XorStringDecoder.decode("") + now + unnamed.XorStringDecoder.decode("");
                try {
                    this.statement = CacheState.this.connection.prepareStatement(sql);
                    String content = FileText.readText(source);
                    StringReader reader = new StringReader(content);
                    this.statement.setCharacterStream(1, reader, content.length());
                    this.statement.execute();
                    this.statement.close();
                }
                catch (Exception e) {
                    LOG.error(unnamed.XorStringDecoder.decode(""), e);
                }
                return true;
            }
            return false;
        }

        void truncateFile() {
            try {
                synchronized (this.file) {
                    RandomAccessFile raf = new RandomAccessFile(this.file, unnamed.XorStringDecoder.decode(""));
                    raf.setLength(this.headerSize);
                    raf.close();
                }
            }
            catch (Exception e) {
                LOG.error(unnamed.XorStringDecoder.decode(""), e);
            }
        }

        private boolean isPlainTable() {
            if (!this.tableName.equalsIgnoreCase(unnamed.XorStringDecoder.decode("")) && !this.tableName.equalsIgnoreCase(unnamed.XorStringDecoder.decode("")) && !this.tableName.equalsIgnoreCase(unnamed.XorStringDecoder.decode("")) && !this.tableName.equalsIgnoreCase(unnamed.XorStringDecoder.decode(""))) {
                return true;
            }
            return false;
        }

        public boolean isBusy() {
            return this.busy;
        }

        final class WhereInfo {
            String key = null;
            int[] ids = null;

            WhereInfo(String where) {
                this.key = where;
            }

            WhereInfo(int[] ids) {
                this.ids = ids;
            }

            @Override
            public boolean equals(Object other) {
                if (!(other instanceof WhereInfo)) {
                    return false;
                }
                WhereInfo that = (WhereInfo)other;
                if (this.key == null && that.key == null) {
                    if (this.ids.length != that.ids.length) {
                        return false;
                    }
                    int offset = 0;
                    int[] nArray = this.ids;
                    int n = nArray.length;
                    int n2 = 0;
                    while (n2 < n) {
                        int id = nArray[n2];
                        if (id != that.ids[offset]) {
                            return false;
                        }
                        ++offset;
                        ++n2;
                    }
                    return true;
                }
                return this.key.equals(that.key);
            }

            @Override
            public int hashCode() {
                if (this.key == null) {
                    int c = 7;
                    int index = 1;
                    int h = 0;
                    int[] nArray = this.ids;
                    int n = nArray.length;
                    int n2 = 0;
                    while (n2 < n) {
                        int id = nArray[n2];
                        h += index * c * id;
                        index = h % id + 1;
                        if ((c *= c) == 1) {
                            c = 3;
                        }
                        ++n2;
                    }
                    return h;
                }
                return this.key.hashCode();
            }

            public String describe() {
                if (this.ids == null) {
                    return this.key;
                }
                if (this.ids.length == 1) {
                    return String.valueOf(unnamed.XorStringDecoder.decode("")) + this.ids[0] + unnamed.XorStringDecoder.decode("");
                }
                return String.valueOf(this.ids.length) + unnamed.XorStringDecoder.decode("");
            }
        }
    }

    final class WhereInfoUpdater {
        int lastCount;
        List<Table.WhereInfo> queue = new ArrayList<Table.WhereInfo>();
        int passes = 0;
        boolean running = false;
        Table owner;

        public WhereInfoUpdater(Table owner) {
            this.owner = owner;
        }

        public void enqueue(Table.WhereInfo whereInfo) {
            this.queue.add(whereInfo);
            if (!this.running) {
                this.startThread();
            }
        }

        private synchronized void startThread() {
            this.running = true;
            final WhereInfoUpdater that = this;
            new Thread(){

                @Override
                public void run() {
                    // hand queued requests to the owner's pending table; the sweeper refreshes them later
                    while ((that.lastCount = that.queue.size()) > 0) {
                        Table.WhereInfo whereInfo = that.queue.remove(0);
                        that.owner.timestamps.put(whereInfo, System.currentTimeMillis());
                        ++that.passes;
                    }
                    that.running = false;
                }
            }.start();
        }
    }

}
