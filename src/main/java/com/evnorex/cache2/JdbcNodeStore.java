/*
 * Stores graph values, named entries and typed links between them in relational tables over JDBC,
 * behind the RouteManager and Transformer2 interfaces. A node row is keyed by a value's string
 * form. A CompositeValue's members become link table rows holding key, kind and text, and a nested
 * composite gets its own node row whose id becomes that text, so saving recurses through
 * findOrInsert and writeChildren and loading recurses through loadNodeById. A link between two
 * nodes is two rows, one with the endpoints in each order, sharing the id of a record row whose
 * columns come from fieldDefs. Each public database operation borrows a connection with
 * ensureConnection, works through the shared connection and statement fields and hands them back
 * with release, mostly in a finally block, and is synchronized on the instance so that only one
 * call uses those fields at a time. init must run before any of them, because it creates the pool
 * and reads the table and column names.
 */
package com.evnorex.cache2;

import com.evnorex.applet.request.Transformer2;
import com.evnorex.data.store.ConnectionSource;
import com.evnorex.data.store.Identifier;
import com.evnorex.graph.TaggedValue;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.Attributes2;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Item;
import com.evnorex.graph.Attribute;
import com.evnorex.graph.Group;
import com.evnorex.graph.ThoughtRecord;
import com.evnorex.servlet.cache.ClassFactory;
import com.evnorex.id.CompositeValue;
import com.evnorex.id.DoubleValue;
import com.evnorex.id.IntValue;
import com.evnorex.id.LongValue;
import com.evnorex.id.StringValue;
import com.evnorex.id.Value;
import com.evnorex.id.ValueParser;
import com.evnorex.core.web.session.context.AppContext;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;

import unnamed.XorStringDecoder;

public final class JdbcNodeStore
implements RouteManager, Transformer2 {
    /**
     * Looks up a node id by key. The key is the value's string form, or prefix, a decoded
     * separator and that form when prefix is non-empty. The result is idColumn from the first row,
     * or -1 when no row matches. findOrInsert passes the parent's id as prefix for nested
     * composites, so a member composite saved under node 7 gets a key built from "7", and the same
     * composite under node 9 gets a different row. The shared statement must already exist, so
     * ensureConnection has to run first.
     */
    private int findId(Value value, String prefix, boolean requireComposite) throws Exception {
        int id = -1;
        // The composite check comes before any SQL. createChild turns it off because root is a
        // StringValue, and findOrInsert turns it off on its second lookup.
        if (requireComposite && !(value instanceof CompositeValue)) {
            throw new Exception(XorStringDecoder.decode(""));
        }
        String nodeKey = value.toString();
        String sql = XorStringDecoder.decode("");
        if (prefix.length() > 0) {
            nodeKey = new StringBuilder(String.valueOf(prefix)).append(XorStringDecoder.decode("")).append(nodeKey).toString();
        }
        sql = new StringBuilder(XorStringDecoder.decode("")).append(this.idColumn).append(XorStringDecoder.decode("")).append(this.nodeTable).append(XorStringDecoder.decode("")).append(this.nodeIdColumn).append(XorStringDecoder.decode("")).append(JdbcNodeStore.quote(nodeKey)).append(XorStringDecoder.decode("")).toString();
        // Running a query on this.statement closes any result set still open on it, as JDBC
        // specifies, so a result set the caller is still reading must come from another statement.
        ResultSet resultSet = this.statement.executeQuery(sql);
        if (resultSet != null && resultSet.next()) {
            id = resultSet.getInt(this.idColumn);
        }
        return id;
    }

    /**
     * Reports whether the connected database's product name contains a decoded marker. A null name
     * or any exception, including one from a null connection, yields false. insertRecord uses the
     * answer to choose how it reads back the generated record id.
     */
    private static boolean supportsDatabase(Connection connection) {
        try {
            String productName = connection.getMetaData().getDatabaseProductName();
            String expectedName = XorStringDecoder.decode("");
            if (productName == null || productName.indexOf(expectedName) == -1) {
                return false;
            }
            return true;
        }
        catch (Exception exception) {
            return false;
        }
    }

    /**
     * Finds both endpoint nodes, and a value that is not composite throws. Then reads the record
     * id of the first link row for the ordered pair source to target. Only when both nodes exist
     * does it run one update naming the pair in both orders and, if a record id above zero was
     * found, one update on that record row in the deleteSql table. Does nothing while closed, and
     * release runs even when a step throws. linkStatement is kept apart from this.statement, which
     * findId uses.
     */
    @Override
    public synchronized void linkEntries(Value source, Value target, HttpServletRequest request) throws Exception {
        if (this.closed) {
            return;
        }
        try {
            this.ensureConnection();
            String sql = XorStringDecoder.decode("");
            int sourceId = this.findId(source, XorStringDecoder.decode(""), true);
            int targetId = this.findId(target, XorStringDecoder.decode(""), true);
            int typeId = -1;
            sql = new StringBuilder(XorStringDecoder.decode("")).append(this.typeColumn).append(XorStringDecoder.decode("")).append(this.parentColumn).append(XorStringDecoder.decode("")).append(this.childColumn).append(XorStringDecoder.decode("")).append(sourceId).append(XorStringDecoder.decode("")).append(this.linkColumn).append(XorStringDecoder.decode("")).append(targetId).toString();
            Statement linkStatement = this.connection.createStatement();
            ResultSet resultSet = linkStatement.executeQuery(sql);
            if (resultSet.next()) {
                typeId = resultSet.getInt(this.typeColumn);
            }
            // A node that is not stored gives -1 from findId. The record query above has already
            // run with that value, but this guard keeps both updates from running.
            if (sourceId > 0 && targetId > 0) {
                sql = new StringBuilder(XorStringDecoder.decode("")).append(this.parentColumn).append(XorStringDecoder.decode("")).append(this.childColumn).append(XorStringDecoder.decode("")).append(sourceId).append(XorStringDecoder.decode("")).append(this.linkColumn).append(XorStringDecoder.decode("")).append(targetId).append(XorStringDecoder.decode("")).append(XorStringDecoder.decode("")).append(this.childColumn).append(XorStringDecoder.decode("")).append(targetId).append(XorStringDecoder.decode("")).append(this.linkColumn).append(XorStringDecoder.decode("")).append(sourceId).append(XorStringDecoder.decode("")).toString();
                linkStatement.executeUpdate(sql);
                if (typeId > 0) {
                    sql = new StringBuilder(XorStringDecoder.decode("")).append(this.deleteSql).append(XorStringDecoder.decode("")).append(this.typeColumn).append(XorStringDecoder.decode("")).append(typeId).toString();
                    linkStatement.executeUpdate(sql);
                }
            }
        }
        finally {
            this.release();
        }
    }

    /**
     * Removes the node and every composite nested under it through deleteTree. Unlike the writing
     * methods, this one has no closed check. For a node that is not stored, findId gives -1, and
     * deleteTree's loop skips that negative id.
     */
    @Override
    public synchronized void clearTarget(Value value) throws Exception {
        try {
            this.ensureConnection();
            int id = this.findId(value, XorStringDecoder.decode(""), true);
            this.deleteTree(id);
        }
        finally {
            this.release();
        }
    }

    /**
     * Returns the id of the node row for value under prefix, creating the row when it is absent.
     * It inserts a row keyed like findId's key, looks it up again, then writes its member rows
     * with writeChildren. writeChildren calls back here with the new id as prefix for each member
     * composite, so each member's subtree is stored before the parent's row for that member. An
     * existing node is returned as it is, and its member rows are not rewritten. Returns -1 if the
     * row cannot be found after the insert.
     */
    private int findOrInsert(Value value, String prefix) throws Exception {
        int id = -1;
        if ((id = this.findId(value, prefix, true)) == -1) {
            // The cast cannot fail, because the findId call above threw for any value that is not
            // a CompositeValue.
            String nodeKey = ((CompositeValue)value).toString();
            String sql = XorStringDecoder.decode("");
            if (prefix.length() > 0) {
                nodeKey = new StringBuilder(String.valueOf(prefix)).append(XorStringDecoder.decode("")).append(nodeKey).toString();
            }
            // The key is rebuilt with the same prefix and separator as in findId, so the lookup
            // that follows finds this row.
            sql = new StringBuilder(XorStringDecoder.decode("")).append(this.nodeTable).append(XorStringDecoder.decode("")).append(this.nodeIdColumn).append(XorStringDecoder.decode("")).append(JdbcNodeStore.quote(nodeKey)).append(XorStringDecoder.decode("")).toString();
            this.statement.executeUpdate(sql);
            // The composite check is off because the value already passed it in the first lookup.
            if ((id = this.findId(value, prefix, false)) > 0) {
                this.writeChildren(value, id);
            }
        }
        return id;
    }

    /**
     * Searches entries. query is cast to a Hashtable holding a pattern string and an Integer flag
     * under decoded keys. A flag of 1 returns an empty table with no database access, and a
     * missing flag throws a NullPointerException. Otherwise the query names entryTable and
     * valueColumn twice, each time with the quoted pattern. Each row becomes an Item built from
     * the node that loadNodeById rebuilds and the name in valueColumn, and is added with link type
     * 0.
     */
    @Override
    public synchronized ConnectionTable apply(Object query, Object context) throws Exception {
        ConnectionTable collection = new ConnectionTable();
        Hashtable parameters = (Hashtable)query;
        String pattern = (String)parameters.get(XorStringDecoder.decode(""));
        if (((Integer)parameters.get(XorStringDecoder.decode(""))).intValue() == 1) {
            return collection;
        }
        String sql = new StringBuilder(XorStringDecoder.decode("")).append(this.entryTable).append(XorStringDecoder.decode("")).append(this.valueColumn).append(XorStringDecoder.decode("")).append(JdbcNodeStore.quote(pattern)).append(XorStringDecoder.decode("")).append(XorStringDecoder.decode("")).append(this.valueColumn).append(XorStringDecoder.decode("")).append(JdbcNodeStore.quote(pattern)).append(XorStringDecoder.decode("")).toString();
        this.ensureConnection();
        this.statement = this.connection.createStatement();
        ResultSet resultSet = this.statement.executeQuery(sql);
        while (resultSet.next()) {
            // loadNodeById creates statements of its own, so this loop's result set on
            // this.statement stays open while each node is rebuilt.
            int id = resultSet.getInt(this.idColumn);
            Value value = this.loadNodeById(id);
            Item entry = new Item(value, resultSet.getString(this.valueColumn));
            collection.addNode(entry, 0);
        }
        this.release();
        return collection;
    }

    /**
     * Deletes a node and every composite nested under it. collectIds first lists the ids, parent
     * first, into the static pendingIds. Then, for each non-negative id, detachChildren handles
     * its link and record rows, and three updates follow on entryTable, the link table and
     * nodeTable for that id. pendingIds is cleared before the work and again in finally, so a
     * failure leaves no ids behind for the next call. Example: node 5 with member composites 8 and
     * 9, and 11 under 8, is processed in the order 5, 8, 11, 9.
     */
    private void deleteTree(int id) throws Exception {
        try {
            pendingIds.clear();
            this.collectIds(id);
            Enumeration ids = pendingIds.elements();
            Statement deleteStatement = this.connection.createStatement();
            while (ids.hasMoreElements()) {
                // A -1 from a failed lookup reaches here through clearTarget and is skipped.
                if ((id = ((Integer)ids.nextElement()).intValue()) < 0) continue;
                logger.E((Object)new StringBuilder(XorStringDecoder.decode("")).append(id).toString());
                this.detachChildren(id);
                String sql = new StringBuilder(XorStringDecoder.decode("")).append(this.entryTable).append(XorStringDecoder.decode("")).append(this.idColumn).append(XorStringDecoder.decode("")).append(id).toString();
                deleteStatement.executeUpdate(sql);
                sql = new StringBuilder(XorStringDecoder.decode("")).append(this.linkSql).append(XorStringDecoder.decode("")).append(this.linkTable).append(XorStringDecoder.decode("")).append(id).toString();
                deleteStatement.executeUpdate(sql);
                sql = new StringBuilder(XorStringDecoder.decode("")).append(this.nodeTable).append(XorStringDecoder.decode("")).append(this.idColumn).append(XorStringDecoder.decode("")).append(id).toString();
                deleteStatement.executeUpdate(sql);
            }
        }
        finally {
            pendingIds.clear();
        }
    }

    /**
     * Returns the value of the named attribute of record. insertRecord appends it to SQL as it is
     * for kind 4 fields, and casts it to String and quotes it for kind 12 fields, so a kind 12
     * field must hold a String.
     */
    private Object readField(Attributes2 record, String name) {
        Object fieldValue = null;
        fieldValue = record.find(name).getValue();
        return fieldValue;
    }

    /**
     * Builds the neighbourhood of one node. First comes the node's own Item, with type 0, if it
     * has an entry row. Then come its links of types 1, 2 and 3, as the three flags select, each
     * read by fetchLinks. When a handler was configured, its results for each selected type are
     * merged in as well, with 1 passed as depth, whether or not the node is stored. Exceptions are
     * printed rather than thrown, and whatever was gathered before the failure is returned.
     */
    @Override
    public synchronized ConnectionTable collectRows(Value value, int depth, boolean includeFirst, boolean includeSecond, boolean includeThird, HttpServletRequest request) {
        ConnectionTable collection = new ConnectionTable();
        try {
            this.ensureConnection();
            int id;
            // A value that is not a CompositeValue throws here and is caught below, so the caller
            // gets an empty table.
            if ((id = this.findId(value, XorStringDecoder.decode(""), true)) > 0) {
                Item entry = null;
                if ((entry = this.loadEntry(id)) != null) {
                    collection.addNode(entry, 0);
                }
                if (includeFirst) {
                    this.fetchLinks(value, id, (byte)1, collection);
                }
                if (includeSecond) {
                    this.fetchLinks(value, id, (byte)2, collection);
                }
                if (includeThird) {
                    this.fetchLinks(value, id, (byte)3, collection);
                }
            }
            if (this.handler != null) {
                if (includeFirst) {
                    collection.mergeFrom(this.handler.create(value, 1, true, false, false, request));
                }
                if (includeSecond) {
                    collection.mergeFrom(this.handler.create(value, 1, false, true, false, request));
                }
                if (includeThird) {
                    collection.mergeFrom(this.handler.create(value, 1, false, false, true, request));
                }
            }
            this.release();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        return collection;
    }

    /**
     * Reads typeColumn from the link rows that the query finds by id in childColumn and
     * linkColumn. For each type id above zero it adds a clause built from typeColumn, a decoded
     * operator and the id, joining clauses with a decoded separator, and runs one update on the
     * deleteSql record table with that condition. It then runs one update on the parentColumn
     * table naming id in both columns. The record ids are gathered before that second update runs.
     * Example: type ids 4, 0 and 9 give two clauses, for 4 and 9. With no id above zero the record
     * update is skipped.
     */
    private void detachChildren(int id) throws Exception {
        Statement detachStatement = this.connection.createStatement();
        String sql = new StringBuilder(XorStringDecoder.decode("")).append(this.typeColumn).append(XorStringDecoder.decode("")).append(this.parentColumn).append(XorStringDecoder.decode("")).append(this.childColumn).append(XorStringDecoder.decode("")).append(id).append(XorStringDecoder.decode("")).append(this.linkColumn).append(XorStringDecoder.decode("")).append(id).toString();
        ResultSet resultSet = detachStatement.executeQuery(sql);
        String condition = XorStringDecoder.decode("");
        boolean first = true;
        while (resultSet.next()) {
            int typeId;
            if ((typeId = resultSet.getInt(this.typeColumn)) <= 0) continue;
            if (!first) {
                condition = new StringBuilder(String.valueOf(condition)).append(XorStringDecoder.decode("")).toString();
            }
            first = false;
            condition = new StringBuilder(String.valueOf(condition)).append(this.typeColumn).append(XorStringDecoder.decode("")).append(typeId).toString();
        }
        if (condition.length() > 0) {
            sql = new StringBuilder(XorStringDecoder.decode("")).append(this.deleteSql).append(XorStringDecoder.decode("")).append(condition).toString();
            detachStatement.executeUpdate(sql);
        }
        sql = new StringBuilder(XorStringDecoder.decode("")).append(this.parentColumn).append(XorStringDecoder.decode("")).append(this.childColumn).append(XorStringDecoder.decode("")).append(id).append(XorStringDecoder.decode("")).append(this.linkColumn).append(XorStringDecoder.decode("")).append(id).toString();
        detachStatement.executeUpdate(sql);
    }

    /**
     * Returns the root's string form, which is the key createChild uses for new nodes.
     */
    @Override
    public String toString() {
        return this.root.toString();
    }

    /**
     * Copies text one character at a time through a StringReader. At each occurrence of target it
     * writes replacement, and then the character itself unless dropTarget is true. Example with
     * target 39 and replacement R: "a'b" becomes "aR'b", or "aRb" when dropTarget is true. A null
     * text yields the decoded default string, and an IOException yields null.
     */
    public static String replaceChar(String text, String replacement, int target, boolean dropTarget) {
        StringWriter writer = new StringWriter();
        if (text == null) {
            return XorStringDecoder.decode("");
        }
        StringReader reader = new StringReader(text);
        try {
            boolean done = false;
            while (!done) {
                int ch;
                if ((ch = reader.read()) == -1) {
                    done = true;
                    continue;
                }
                if (ch == target) {
                    writer.write(replacement);
                    if (dropTarget) continue;
                    writer.write(ch);
                    continue;
                }
                writer.write(ch);
            }
        }
        catch (IOException iOException) {
            return null;
        }
        return writer.toString();
    }

    /**
     * Takes no action.
     */
    @Override
    public void deactivate(String name) throws Exception {
    }

    /**
     * Maps a value's class to the kind name that writeChildren stores in kindColumn. There is one
     * decoded name each for IntValue, DoubleValue, LongValue, StringValue and CompositeValue,
     * checked in that order, and any other class, or null, gets the decoded default. loadNodeById
     * and collectIds read a row's text by comparing the stored name against decoded names, so
     * changing a name here changes how stored rows are read back.
     */
    private String typeName(Value value) {
        String name = XorStringDecoder.decode("");
        if (value instanceof IntValue) {
            name = XorStringDecoder.decode("");
        } else if (value instanceof DoubleValue) {
            name = XorStringDecoder.decode("");
        } else if (value instanceof LongValue) {
            name = XorStringDecoder.decode("");
        } else if (value instanceof StringValue) {
            name = XorStringDecoder.decode("");
        } else if (value instanceof CompositeValue) {
            name = XorStringDecoder.decode("");
        }
        return name;
    }

    /**
     * Only hands the connection back through release; no SQL runs here.
     */
    @Override
    public void flushChanges(HttpServletRequest request) throws Exception {
        this.release();
    }

    /**
     * Sets orderColumn to priority on the link rows that name the node in childColumn and
     * linkColumn. Only 1 and 2, the values of TYPE_BY_NAME and TYPE_BY_ID, are accepted. Any other
     * value throws before a connection is borrowed, and release in finally then has no connection
     * to hand back unless one is still held. A node that is not stored gives -1, which goes into
     * the update as it is. New link rows start with 1 in orderColumn, the same number fetchLinks
     * uses with that column.
     */
    @Override
    public synchronized void setTargetPriority(Value value, short priority) throws Exception {
        try {
            if (priority != 1 && priority != 2) {
                throw new Exception(XorStringDecoder.decode(""));
            }
            this.ensureConnection();
            int id = this.findId(value, XorStringDecoder.decode(""), true);
            Statement updateStatement = this.connection.createStatement();
            String sql = new StringBuilder(XorStringDecoder.decode("")).append(this.parentColumn).append(XorStringDecoder.decode("")).append(this.orderColumn).append(XorStringDecoder.decode("")).append(priority).append(XorStringDecoder.decode("")).append(this.childColumn).append(XorStringDecoder.decode("")).append(id).append(XorStringDecoder.decode("")).append(this.linkColumn).append(XorStringDecoder.decode("")).append(id).toString();
            updateStatement.executeUpdate(sql);
        }
        finally {
            this.release();
        }
    }

    /**
     * Replaces root, the key that createChild stores new nodes under. Only a StringValue is
     * accepted, and only while the store is not closed; anything else is ignored without error.
     */
    @Override
    public void saveEntry(Value value) {
        if (value != null && !this.closed && value instanceof StringValue) {
            this.root = (StringValue)value;
        }
    }

    /**
     * Rebuilds a stored value from its node id. A first query by id reads a stored form from a
     * decoded column and parses it with ValueParser. A non-null result is returned at once, and a
     * parsed value that is not a CompositeValue throws ClassCastException. Otherwise each link
     * table row for the id becomes a member keyed by the schemaName column. Int, long, double and
     * string kinds are parsed from the text, the composite kind recurses with the text as child
     * id, and unknown kinds are skipped. Example: rows (a, int kind, "3") and (b, composite kind,
     * "12") give {a: IntValue 3, b: node 12}.
     */
    private Value loadNodeById(int id) throws Exception {
        String sql = XorStringDecoder.decode("");
        CompositeValue compositeValue = null;
        boolean tryStoredForm = true;
        if (tryStoredForm) {
            sql = new StringBuilder(XorStringDecoder.decode("")).append(id).toString();
            Statement queryStatement = this.connection.createStatement();
            ResultSet resultSet = queryStatement.executeQuery(sql);
            if (resultSet != null && resultSet.next()) {
                String storedForm = resultSet.getString(XorStringDecoder.decode(""));
                compositeValue = (CompositeValue)ValueParser.parseValue(storedForm);
                if (compositeValue != null) {
                    return compositeValue;
                }
            }
        }
        sql = new StringBuilder(XorStringDecoder.decode("")).append(this.linkSql).append(XorStringDecoder.decode("")).append(this.linkTable).append(XorStringDecoder.decode("")).append(id).toString();
        Statement queryStatement = this.connection.createStatement();
        ResultSet resultSet = queryStatement.executeQuery(sql);
        // A node with no member rows comes back as an empty CompositeValue, not null. The method
        // returns null only when the driver returns no result set.
        if (resultSet != null) {
            compositeValue = new CompositeValue();
            while (resultSet.next()) {
                String key = resultSet.getString(this.schemaName);
                String kind = resultSet.getString(this.kindColumn);
                String text = resultSet.getString(this.nameColumn);
                if (kind.equalsIgnoreCase(XorStringDecoder.decode(""))) {
                    // The number parsers throw NumberFormatException for text that does not fit
                    // the kind, and the exception leaves this method unhandled.
                    compositeValue.put(key, new IntValue(Integer.parseInt(text)));
                    continue;
                }
                if (kind.equalsIgnoreCase(XorStringDecoder.decode(""))) {
                    compositeValue.put(key, new LongValue(Long.parseLong(text)));
                    continue;
                }
                if (kind.equalsIgnoreCase(XorStringDecoder.decode(""))) {
                    compositeValue.put(key, new DoubleValue(Double.parseDouble(text)));
                    continue;
                }
                if (kind.equalsIgnoreCase(XorStringDecoder.decode(""))) {
                    compositeValue.put(key, new StringValue(text));
                    continue;
                }
                if (!kind.equalsIgnoreCase(XorStringDecoder.decode(""))) continue;
                Value child = this.loadNodeById(Integer.parseInt(text));
                compositeValue.put(key, child);
            }
            return compositeValue;
        }
        return compositeValue;
    }

    /**
     * Inserts one link table row per member of the composite, in getKeys order, holding id, the
     * quoted key, the kind name from typeName and the quoted text. The text is the member's string
     * form, except when the kind matches a decoded name. In that case the member is stored through
     * findOrInsert with this id as prefix, and the text is that member's node id. Example: node 7
     * with a member composite c that findOrInsert files as 12 gets the row (7, key, kind, "12").
     * Nothing is written when id is not above zero.
     */
    private void writeChildren(Value value, int id) throws Exception {
        Vector keys = ((CompositeValue)value).getKeys();
        String sql = XorStringDecoder.decode("");
        if (id > 0) {
            int count = keys.size();
            for (int i = 0; i < count; ++i) {
                String key = (String)keys.elementAt(i);
                Value child = ((CompositeValue)value).get(key);
                String kind = this.typeName(child);
                String text = child.toString();
                if (kind.equalsIgnoreCase(XorStringDecoder.decode(""))) {
                    int childId = this.findOrInsert(child, new StringBuilder().append(id).toString());
                    text = new StringBuilder().append(childId).toString();
                }
                sql = new StringBuilder(XorStringDecoder.decode("")).append(this.linkSql).append(XorStringDecoder.decode("")).append(this.linkTable).append(XorStringDecoder.decode("")).append(this.schemaName).append(XorStringDecoder.decode("")).append(this.kindColumn).append(XorStringDecoder.decode("")).append(this.nameColumn).append(XorStringDecoder.decode("")).append(XorStringDecoder.decode("")).append(id).append(XorStringDecoder.decode("")).append(JdbcNodeStore.quote(key)).append(XorStringDecoder.decode("")).append(JdbcNodeStore.quote(kind)).append(XorStringDecoder.decode("")).append(JdbcNodeStore.quote(text)).append(XorStringDecoder.decode("")).toString();
                Statement insertStatement = this.connection.createStatement();
                insertStatement.executeUpdate(sql);
            }
        }
    }

    @Override
    public boolean isClosed() {
        return this.closed;
    }

    /**
     * Runs one update on the deleteSql record table for the row whose typeColumn is typeId. A null
     * record or a negative typeId returns at once, while typeId 0 passes the guard. applyChange
     * calls this only for record ids of 1 and up.
     */
    private void saveRecord(Attributes2 record, int typeId) throws Exception {
        if (record == null || typeId < 0) {
            return;
        }
        String sql = new StringBuilder(XorStringDecoder.decode("")).append(this.deleteSql).append(XorStringDecoder.decode("")).toString();
        String assignments = XorStringDecoder.decode("");
        boolean first = true;
        Enumeration fields = this.fieldDefs.elements();
        while (fields.hasMoreElements()) {
            Identifier identifier = (Identifier)fields.nextElement();
            String name = identifier.getName();
            if (name.equalsIgnoreCase(this.typeColumn)) continue;
            if (!first) {
                assignments = new StringBuilder(String.valueOf(assignments)).append(XorStringDecoder.decode("")).toString();
            }
            first = false;
            switch (identifier.getKind()) {
                case 4: {
                    assignments = new StringBuilder(String.valueOf(assignments)).append(name).append(XorStringDecoder.decode("")).append(this.readField(record, name)).toString();
                    break;
                }
                case 12: {
                    assignments = new StringBuilder(String.valueOf(assignments)).append(name).append(XorStringDecoder.decode("")).append(JdbcNodeStore.quote((String)this.readField(record, name))).append(XorStringDecoder.decode("")).toString();
                    break;
                }
                default:
                    break;
            }
        }
        sql = new StringBuilder(String.valueOf(sql)).append(XorStringDecoder.decode("")).append(this.typeColumn).append(XorStringDecoder.decode("")).append(typeId).toString();
        Statement updateStatement = this.connection.createStatement();
        updateStatement.executeUpdate(sql);
    }

    /**
     * While closed is true, createChild, fetchRecord, linkEntries, applyChange, deleteEntry and
     * submitRequest return without touching the database, and saveEntry ignores its value.
     * collectRows, apply, clearTarget, setPriority, setTargetPriority, removeHandler and
     * setProperty still run. isClosed reports the flag.
     */
    @Override
    public void setBusy(boolean closed) {
        this.closed = closed;
    }

    /**
     * Sets orderColumn to priority for each row the lookup returns. The lookup names linkTable,
     * linkSql, schemaName and nameColumn with the quoted name, and each row's int from the column
     * named linkTable is the id used in the update. Only 1 and 2 are accepted. The lookup runs on
     * its own statement because the updates go through this.statement, which would otherwise close
     * the result set being read.
     */
    @Override
    public synchronized void setPriority(String name, short priority) throws Exception {
        try {
            if (priority != 1 && priority != 2) {
                throw new Exception(XorStringDecoder.decode(""));
            }
            this.ensureConnection();
            String sql = new StringBuilder(XorStringDecoder.decode("")).append(this.linkTable).append(XorStringDecoder.decode("")).append(this.linkSql).append(XorStringDecoder.decode("")).append(this.schemaName).append(XorStringDecoder.decode("")).append(XorStringDecoder.decode("")).append(XorStringDecoder.decode("")).append(this.nameColumn).append(XorStringDecoder.decode("")).append(JdbcNodeStore.quote(name)).append(XorStringDecoder.decode("")).toString();
            ResultSet resultSet = this.connection.createStatement().executeQuery(sql);
            while (resultSet.next()) {
                int id = resultSet.getInt(this.linkTable);
                sql = new StringBuilder(XorStringDecoder.decode("")).append(this.parentColumn).append(XorStringDecoder.decode("")).append(this.orderColumn).append(XorStringDecoder.decode("")).append(priority).append(XorStringDecoder.decode("")).append(this.childColumn).append(XorStringDecoder.decode("")).append(id).append(XorStringDecoder.decode("")).append(this.linkColumn).append(XorStringDecoder.decode("")).append(id).toString();
                this.statement.executeUpdate(sql);
            }
        }
        finally {
            this.release();
        }
    }

    /**
     * Creates a fresh node for the current root. It inserts a node row keyed by root's quoted
     * string and looks it up without the composite check. It then builds a CompositeValue whose
     * three decoded keys hold root, the name in entryTable and the new id as a string. The update
     * by idColumn gives that row the composite's string form as its key, so the row is later found
     * by the returned value rather than by root's string. Finally it writes the composite's member
     * rows. Returns null when closed or when the lookup fails.
     */
    public synchronized Value createChild(Value parent, byte linkType, HttpServletRequest request) throws Exception {
        if (this.closed) {
            return null;
        }
        CompositeValue compositeValue = null;
        try {
            this.ensureConnection();
            String sql = new StringBuilder(XorStringDecoder.decode("")).append(this.nodeTable).append(XorStringDecoder.decode("")).append(this.nodeIdColumn).append(XorStringDecoder.decode("")).append(JdbcNodeStore.quote(this.root.toString())).append(XorStringDecoder.decode("")).toString();
            this.statement.executeUpdate(sql);
            int id;
            if ((id = this.findId(this.root, XorStringDecoder.decode(""), false)) > 0) {
                compositeValue = new CompositeValue();
                compositeValue.put(XorStringDecoder.decode(""), this.root);
                compositeValue.put(XorStringDecoder.decode(""), new StringValue(this.entryTable));
                compositeValue.put(XorStringDecoder.decode(""), new StringValue(Integer.toString(id)));
                sql = new StringBuilder(XorStringDecoder.decode("")).append(this.nodeTable).append(XorStringDecoder.decode("")).append(this.nodeIdColumn).append(XorStringDecoder.decode("")).append(JdbcNodeStore.quote(compositeValue.toString())).append(XorStringDecoder.decode("")).append(this.idColumn).append(XorStringDecoder.decode("")).append(id).toString();
                this.statement.executeUpdate(sql);
                this.writeChildren(compositeValue, id);
            }
        }
        finally {
            this.release();
        }
        return compositeValue;
    }

    /**
     * Reads the record row typeId from the deleteSql table into a Group, holding one
     * TaggedValue(0, value) per fieldDefs entry except typeColumn. Kind 4 is read with getInt,
     * which gives 0 for SQL NULL as JDBC specifies. Kind 12 is read as a string, or gets the
     * decoded default when NULL, and other kinds get a null value. With no row, an empty Group is
     * returned.
     */
    private Attributes2 loadRecord(int typeId) throws Exception {
        String sql = new StringBuilder(XorStringDecoder.decode("")).append(this.deleteSql).append(XorStringDecoder.decode("")).append(this.typeColumn).append(XorStringDecoder.decode("")).append(typeId).toString();
        ResultSet resultSet = this.connection.createStatement().executeQuery(sql);
        Attributes2 record = new Group();
        if (resultSet.next()) {
            Enumeration fields = this.fieldDefs.elements();
            while (fields.hasMoreElements()) {
                Identifier identifier = (Identifier)fields.nextElement();
                String name = identifier.getName();
                if (name.equalsIgnoreCase(this.typeColumn)) continue;
                Attribute field = null;
                Object fieldValue = null;
                String text = null;
                switch (identifier.getKind()) {
                    case 4: {
                        fieldValue = new Integer(resultSet.getInt(name));
                        break;
                    }
                    case 12: {
                        fieldValue = XorStringDecoder.decode("");
                        text = resultSet.getString(name);
                        if (text != null) {
                            fieldValue = new String(text);
                        }
                        break;
                    }
                    default:
                        break;
                }
                field = new TaggedValue(0, fieldValue);
                record.put(name, field);
            }
            return record;
        }
        return record;
    }

    /**
     * Always returns null; no document is loaded.
     */
    @Override
    public ThoughtRecord loadDocument(String name, HttpServletRequest request) throws Exception {
        return null;
    }

    /**
     * Creates a link with a new record. insertRecord(null) first makes a record row of default
     * values, so its id exists for both link rows, and then both endpoints are found or stored.
     * Two link rows are inserted through one shared column list naming the parentColumn table and
     * the childColumn, linkColumn, nodeTableKey, orderColumn and typeColumn columns. The first row
     * is source to target, with linkType, order 1 and the record id. Returns a Connection2 for the
     * pair, or null when closed.
     */
    @Override
    public synchronized Connection2 fetchRecord(Value source, Value target, byte linkType, HttpServletRequest request) throws Exception {
        if (this.closed) {
            return null;
        }
        Connection2 link = null;
        try {
            this.ensureConnection();
            int typeId = this.insertRecord(null);
            int sourceId = this.findOrInsert(source, XorStringDecoder.decode(""));
            int targetId = this.findOrInsert(target, XorStringDecoder.decode(""));
            String insertPrefix = XorStringDecoder.decode("");
            String sql = XorStringDecoder.decode("");
            insertPrefix = new StringBuilder(XorStringDecoder.decode("")).append(this.parentColumn).append(XorStringDecoder.decode("")).append(this.childColumn).append(XorStringDecoder.decode("")).append(this.linkColumn).append(XorStringDecoder.decode("")).append(this.nodeTableKey).append(XorStringDecoder.decode("")).append(this.orderColumn).append(XorStringDecoder.decode("")).append(this.typeColumn).append(XorStringDecoder.decode("")).toString();
            sql = new StringBuilder(String.valueOf(insertPrefix)).append(XorStringDecoder.decode("")).append(sourceId).append(XorStringDecoder.decode("")).append(targetId).append(XorStringDecoder.decode("")).append(linkType).append(XorStringDecoder.decode("")).append(1).append(XorStringDecoder.decode("")).append(typeId).append(XorStringDecoder.decode("")).toString();
            this.statement.executeUpdate(sql);
            sql = new StringBuilder(String.valueOf(insertPrefix)).append(XorStringDecoder.decode("")).append(targetId).append(XorStringDecoder.decode("")).append(sourceId).append(XorStringDecoder.decode("")).toString();
            // The reverse row runs target to source. For types 1 and 2 the rest of the row is
            // decoded text around the record id, separate for each type, while type 3 repeats
            // linkType and order 1 as the forward row has them. Both rows carry the same record
            // id, so the link reaches one record row from either end.
            switch (linkType) {
                case 1: {
                    sql = new StringBuilder(String.valueOf(sql)).append(XorStringDecoder.decode("")).append(typeId).append(XorStringDecoder.decode("")).toString();
                    break;
                }
                case 2: {
                    sql = new StringBuilder(String.valueOf(sql)).append(XorStringDecoder.decode("")).append(typeId).append(XorStringDecoder.decode("")).toString();
                    break;
                }
                case 3: {
                    sql = new StringBuilder(String.valueOf(sql)).append(linkType).append(XorStringDecoder.decode("")).append(1).append(XorStringDecoder.decode("")).append(typeId).append(XorStringDecoder.decode("")).toString();
                    break;
                }
                default:
                    break;
            }
            this.statement.executeUpdate(sql);
            link = new Connection2(source, target, linkType);
        }
        finally {
            this.release();
        }
        return link;
    }

    /**
     * Inserts a record row into the deleteSql table and returns its generated id, read from a
     * decoded column of the first result row, or -1 when there is none. The columns are every
     * fieldDefs name except typeColumn. A kind 4 value is the record's field as it is and a kind
     * 12 value is its quoted String, and with a null record each gets a decoded default. Example:
     * fields a (kind 4) and b (kind 12) with record {a: 5, b: "x"} give columns a and b with
     * values 5 and the quoted "x". Both paths run the statement with executeQuery, so it must
     * produce a result set.
     */
    private int insertRecord(Attributes2 record) throws Exception {
        String sql = XorStringDecoder.decode("");
        boolean separateIdQuery;
        // A false answer adds a decoded lead here and a decoded tail below, and the id is then
        // read from this same statement's result.
        if (!(separateIdQuery = JdbcNodeStore.supportsDatabase(this.connection))) {
            sql = new StringBuilder(String.valueOf(sql)).append(XorStringDecoder.decode("")).toString();
        }
        sql = new StringBuilder(String.valueOf(sql)).append(XorStringDecoder.decode("")).append(this.deleteSql).append(XorStringDecoder.decode("")).toString();
        String columns = XorStringDecoder.decode("");
        String values = XorStringDecoder.decode("");
        boolean first = true;
        Enumeration fields = this.fieldDefs.elements();
        while (fields.hasMoreElements()) {
            Identifier identifier = (Identifier)fields.nextElement();
            String name = identifier.getName();
            if (name.equalsIgnoreCase(this.typeColumn)) continue;
            if (!first) {
                columns = new StringBuilder(String.valueOf(columns)).append(XorStringDecoder.decode("")).toString();
                values = new StringBuilder(String.valueOf(values)).append(XorStringDecoder.decode("")).toString();
            }
            first = false;
            columns = new StringBuilder(String.valueOf(columns)).append(name).toString();
            switch (identifier.getKind()) {
                case 4: {
                    if (record != null) {
                        values = new StringBuilder(String.valueOf(values)).append(this.readField(record, name)).toString();
                        break;
                    }
                    values = new StringBuilder(String.valueOf(values)).append(XorStringDecoder.decode("")).toString();
                    break;
                }
                case 12: {
                    if (record != null) {
                        values = new StringBuilder(String.valueOf(values)).append(XorStringDecoder.decode("")).append(JdbcNodeStore.quote((String)this.readField(record, name))).append(XorStringDecoder.decode("")).toString();
                        break;
                    }
                    values = new StringBuilder(String.valueOf(values)).append(XorStringDecoder.decode("")).toString();
                    break;
                }
                default:
                    break;
            }
        }
        sql = new StringBuilder(String.valueOf(sql)).append(columns).append(XorStringDecoder.decode("")).append(values).append(XorStringDecoder.decode("")).toString();
        if (!separateIdQuery) {
            sql = new StringBuilder(String.valueOf(sql)).append(XorStringDecoder.decode("")).toString();
        }
        logger.C(new StringBuilder(XorStringDecoder.decode("")).append(sql).toString());
        Statement insertStatement = this.connection.createStatement();
        ResultSet resultSet = insertStatement.executeQuery(sql);
        // for the detected database the generated id is read with a second query
        if (separateIdQuery) {
            resultSet.close();
            insertStatement.close();
            insertStatement = this.connection.createStatement();
            sql = XorStringDecoder.decode("");
            resultSet = insertStatement.executeQuery(sql);
        }
        int id = -1;
        if (resultSet.next()) {
            id = resultSet.getInt(XorStringDecoder.decode(""));
        }
        resultSet.close();
        return id;
    }

    /**
     * Runs a single update on the linkSql table that names nameColumn once with the quoted value
     * and once with the quoted name, together with a schemaName clause. No node id appears in it,
     * so it applies to the matching rows of every node.
     */
    @Override
    public synchronized void setProperty(String name, String value) throws Exception {
        try {
            this.ensureConnection();
            String sql = new StringBuilder(XorStringDecoder.decode("")).append(this.linkSql).append(XorStringDecoder.decode("")).append(this.nameColumn).append(XorStringDecoder.decode("")).append(JdbcNodeStore.quote(value)).append(XorStringDecoder.decode("")).append(this.nameColumn).append(XorStringDecoder.decode("")).append(JdbcNodeStore.quote(name)).append(XorStringDecoder.decode("")).append(this.schemaName).append(XorStringDecoder.decode("")).append(XorStringDecoder.decode("")).append(XorStringDecoder.decode("")).toString();
            this.statement.executeUpdate(sql);
        }
        finally {
            this.release();
        }
    }

    /**
     * Appends id to pendingIds, then walks the link rows for id. It recurses into each row whose
     * kind matches a decoded name, using the row's text as the member node's id. The order is
     * parent first and depth first: 5 with members 8 and 9, and 11 under 8, gives 5, 8, 11, 9.
     * Each level reads from its own statement, so nested calls do not close the outer result set.
     */
    private void collectIds(int id) throws Exception {
        String sql = XorStringDecoder.decode("");
        pendingIds.addElement(new Integer(id));
        sql = new StringBuilder(XorStringDecoder.decode("")).append(this.linkSql).append(XorStringDecoder.decode("")).append(this.linkTable).append(XorStringDecoder.decode("")).append(id).toString();
        ResultSet resultSet = this.connection.createStatement().executeQuery(sql);
        if (resultSet != null) {
            while (resultSet.next()) {
                String kind = resultSet.getString(this.kindColumn);
                String text = resultSet.getString(this.nameColumn);
                if (!kind.equalsIgnoreCase(XorStringDecoder.decode(""))) continue;
                this.collectIds(Integer.parseInt(text));
            }
        }
    }

    /**
     * Stores a Connection2, returning without effect when closed or when link is null. Both
     * endpoints are found or stored, and the link type is the one link reports for endpoint A. The
     * first link row for the ordered pair decides the rest. The record held under the deleteSql
     * key in link is inserted as a new record row when no record id of 1 or more is known, and
     * written to the existing one otherwise. The two link rows are inserted as in fetchRecord, but
     * only when no link row existed.
     */
    @Override
    public synchronized void applyChange(Connection2 link, HttpServletRequest request) throws Exception {
        if (this.closed) {
            return;
        }
        if (link == null) {
            return;
        }
        try {
            this.ensureConnection();
            String insertPrefix = XorStringDecoder.decode("");
            String sql = XorStringDecoder.decode("");
            int sourceId = this.findOrInsert(link.getEndpointA(), XorStringDecoder.decode(""));
            int targetId = this.findOrInsert(link.getEndpointB(), XorStringDecoder.decode(""));
            int linkType = link.typeFor(link.getEndpointA());
            int typeId = -1;
            boolean exists = false;
            sql = new StringBuilder(XorStringDecoder.decode("")).append(this.typeColumn).append(XorStringDecoder.decode("")).append(this.parentColumn).append(XorStringDecoder.decode("")).append(this.childColumn).append(XorStringDecoder.decode("")).append(sourceId).append(XorStringDecoder.decode("")).append(this.linkColumn).append(XorStringDecoder.decode("")).append(targetId).toString();
            Statement linkStatement = this.connection.createStatement();
            ResultSet resultSet = linkStatement.executeQuery(sql);
            if (resultSet.next()) {
                exists = true;
                typeId = resultSet.getInt(this.typeColumn);
            }
            if (typeId < 1) {
                // fetchLinks attaches records under this same deleteSql key, so a link that was
                // read back and is passed here keeps its record.
                typeId = this.insertRecord(link.get(this.deleteSql));
            } else {
                this.saveRecord(link.get(this.deleteSql), typeId);
            }
            if (!exists) {
                insertPrefix = new StringBuilder(XorStringDecoder.decode("")).append(this.parentColumn).append(XorStringDecoder.decode("")).append(this.childColumn).append(XorStringDecoder.decode("")).append(this.linkColumn).append(XorStringDecoder.decode("")).append(this.nodeTableKey).append(XorStringDecoder.decode("")).append(this.orderColumn).append(XorStringDecoder.decode("")).append(this.typeColumn).append(XorStringDecoder.decode("")).toString();
                sql = new StringBuilder(String.valueOf(insertPrefix)).append(XorStringDecoder.decode("")).append(sourceId).append(XorStringDecoder.decode("")).append(targetId).append(XorStringDecoder.decode("")).append(linkType).append(XorStringDecoder.decode("")).append(1).append(XorStringDecoder.decode("")).append(typeId).append(XorStringDecoder.decode("")).toString();
                linkStatement.executeUpdate(sql);
                sql = new StringBuilder(String.valueOf(insertPrefix)).append(XorStringDecoder.decode("")).append(targetId).append(XorStringDecoder.decode("")).append(sourceId).append(XorStringDecoder.decode("")).toString();
                switch (linkType) {
                    case 1: {
                        sql = new StringBuilder(String.valueOf(sql)).append(XorStringDecoder.decode("")).append(typeId).append(XorStringDecoder.decode("")).toString();
                        break;
                    }
                    case 2: {
                        sql = new StringBuilder(String.valueOf(sql)).append(XorStringDecoder.decode("")).append(typeId).append(XorStringDecoder.decode("")).toString();
                        break;
                    }
                    case 3: {
                        sql = new StringBuilder(String.valueOf(sql)).append(linkType).append(XorStringDecoder.decode("")).append(1).append(XorStringDecoder.decode("")).append(typeId).append(XorStringDecoder.decode("")).toString();
                        break;
                    }
                    default:
                        break;
                }
                // The result set is closed before the shared linkStatement runs its next update,
                // which would close it anyway.
                resultSet.close();
                linkStatement.executeUpdate(sql);
            }
        }
        finally {
            this.release();
        }
    }

    /**
     * Adds to collection every link of one type leading from node id. The query names the
     * linkColumn and typeColumn columns of the parentColumn table, with id in childColumn,
     * linkType in nodeTableKey and 1 with orderColumn. For each row with a linked id above zero,
     * the linked value is parsed from a stored form column. If that gives null, the linked node's
     * entry is loaded and also added to collection, or else the node is rebuilt by loadNodeById.
     * Each Connection2 gets its record from loadRecord under the deleteSql key. Nothing happens
     * for an id of 0 or below.
     */
    private void fetchLinks(Value value, int id, byte linkType, ConnectionTable collection) throws Exception {
        if (id > 0) {
            String sql = new StringBuilder(XorStringDecoder.decode("")).append(this.linkColumn).append(XorStringDecoder.decode("")).append(this.typeColumn).append(XorStringDecoder.decode("")).append(this.parentColumn).append(XorStringDecoder.decode("")).append(XorStringDecoder.decode("")).append(this.childColumn).append(XorStringDecoder.decode("")).append(id).append(XorStringDecoder.decode("")).append(XorStringDecoder.decode("")).append(this.nodeTableKey).append(XorStringDecoder.decode("")).append(linkType).append(XorStringDecoder.decode("")).append(this.orderColumn).append(XorStringDecoder.decode("")).append(1).toString();
            ResultSet resultSet = this.connection.createStatement().executeQuery(sql);
            while (resultSet.next()) {
                int linkedId = resultSet.getInt(this.linkColumn);
                int typeId = resultSet.getInt(this.typeColumn);
                if (linkedId <= 0) continue;
                String storedForm = resultSet.getString(XorStringDecoder.decode(""));
                Value linkedValue = ValueParser.parseValue(storedForm);
                if (linkedValue == null) {
                    Item entry = this.loadEntry(linkedId);
                    if (entry != null) {
                        collection.addNode(entry, linkType);
                        linkedValue = entry.getValue();
                    } else {
                        linkedValue = this.loadNodeById(linkedId);
                    }
                }
                Connection2 link = new Connection2(value, linkedValue, linkType);
                link.put(this.deleteSql, this.loadRecord(typeId));
                collection.addConnection(link, linkType);
            }
        }
    }

    /**
     * Creates a new child node through createChild, puts it into childEntry, stores the entry with
     * submitRequest and returns childEntry. parentEntry must hold a CompositeValue or the cast
     * throws. When the store is closed, createChild returns null, childEntry's value becomes null,
     * and submitRequest returns without writing.
     */
    @Override
    public Item mergeRecords(Item parentEntry, Item childEntry, byte linkType, HttpServletRequest request) throws Exception {
        CompositeValue parentValue = (CompositeValue)parentEntry.getValue();
        CompositeValue childValue = (CompositeValue)this.createChild(parentValue, linkType, request);
        childEntry.setValue(childValue);
        this.submitRequest(childEntry, request);
        return childEntry;
    }

    /**
     * Closes the shared statement, hands the connection back to the pool and sets connection to
     * null, so the next ensureConnection borrows again. statement keeps pointing at the closed
     * object until ensureConnection replaces it on the next borrow, and JDBC allows closing it
     * again. Without a pool nothing is handed back and connection stays set.
     */
    private void release() throws Exception {
        if (this.statement != null) {
            this.statement.close();
        }
        if (this.connectionPool != null && this.connection != null) {
            this.connectionPool.releaseResource(this.connection);
            this.connection = null;
        }
    }

    /**
     * Returns a new StringValue built from root's string, so callers get their own object rather
     * than root itself.
     */
    @Override
    public Value getRootLocation() {
        return new StringValue(this.root.toString());
    }

    /**
     * Quotes string values placed in SQL, such as node keys, member texts and entry names. Each
     * single quote, character code 39, gets the decoded replacement written before it and is
     * itself kept.
     */
    public static String quote(String text) {
        return JdbcNodeStore.replaceChar(text, XorStringDecoder.decode(""), 39, false);
    }

    /**
     * Prepares the store. It builds a PooledConnectionSource from the servlet config, takes its
     * XmlConfig and reads table and column names from it under decoded keys, replacing the
     * constructor's defaults. entryTable, valueColumn and defaultValue are not read here and keep
     * those defaults. fieldDefs, the Identifier list used by the record methods, comes from
     * getLeafList. init must run before any method that calls ensureConnection, which needs
     * connectionPool.
     */
    @Override
    public void init(ServletConfig servletConfig) throws Exception {
        this.connectionPool = new PooledConnectionSource(servletConfig);
        this.settings = ((PooledConnectionSource)this.connectionPool).getConfig();
        this.nodeTable = this.settings.lookup(XorStringDecoder.decode(""));
        this.idColumn = this.settings.lookup(XorStringDecoder.decode(""));
        this.nodeIdColumn = this.settings.lookup(XorStringDecoder.decode(""));
        this.linkSql = this.settings.lookup(XorStringDecoder.decode(""));
        this.linkTable = this.settings.lookup(XorStringDecoder.decode(""));
        this.schemaName = this.settings.lookup(XorStringDecoder.decode(""));
        this.nameColumn = this.settings.lookup(XorStringDecoder.decode(""));
        this.kindColumn = this.settings.lookup(XorStringDecoder.decode(""));
        this.parentColumn = this.settings.lookup(XorStringDecoder.decode(""));
        this.childColumn = this.settings.lookup(XorStringDecoder.decode(""));
        this.linkColumn = this.settings.lookup(XorStringDecoder.decode(""));
        this.nodeTableKey = this.settings.lookup(XorStringDecoder.decode(""));
        this.orderColumn = this.settings.lookup(XorStringDecoder.decode(""));
        this.typeColumn = this.settings.lookup(XorStringDecoder.decode(""));
        this.deleteSql = this.settings.lookup(XorStringDecoder.decode(""));
        this.fieldDefs = this.settings.getLeafList();
        String handlerClassName = servletConfig.getInitParameter(XorStringDecoder.decode(""));
        logger.E((Object)new StringBuilder(XorStringDecoder.decode("")).append(handlerClassName).toString());
        if (handlerClassName != null) {
            // The handler class is built through ClassFactory with one constructor argument, this
            // config's AppContext, and must be a PageFetcher or the cast throws. Without the init
            // parameter handler stays null and collectRows uses only the database.
            ClassFactory instantiator = new ClassFactory(handlerClassName);
            Class[] parameterTypes = new Class[1];
            parameterTypes[0] = AppContext.getInstance(servletConfig).getClass();
            instantiator.setParameterTypes(parameterTypes);
            Object[] arguments = new Object[1];
            arguments[0] = AppContext.getInstance(servletConfig);
            instantiator.setArguments(arguments);
            this.handler = (PageFetcher)instantiator.construct();
            logger.E((Object)new StringBuilder(XorStringDecoder.decode("")).append(this.handler).toString());
        }
    }

    /**
     * Removes one node's rows in this order: its entry row, its member rows by idColumn in the
     * linkSql table, the link rows naming it in childColumn and then in linkColumn, and its node
     * row. Returns without effect when closed, and a non-composite value throws before a
     * connection is taken. Unlike deleteTree, this leaves member composites and record rows in
     * place. A value that is not stored changes nothing.
     */
    @Override
    public synchronized void deleteEntry(Value value, HttpServletRequest request) throws Exception {
        if (this.closed) {
            return;
        }
        if (!(value instanceof CompositeValue)) {
            throw new Exception(XorStringDecoder.decode(""));
        }
        try {
            this.ensureConnection();
            String sql = XorStringDecoder.decode("");
            int id;
            if ((id = this.findId(value, XorStringDecoder.decode(""), true)) > 0) {
                sql = new StringBuilder(XorStringDecoder.decode("")).append(this.entryTable).append(XorStringDecoder.decode("")).append(this.idColumn).append(XorStringDecoder.decode("")).append(id).toString();
                this.statement.executeUpdate(sql);
                sql = new StringBuilder(XorStringDecoder.decode("")).append(this.linkSql).append(XorStringDecoder.decode("")).append(this.idColumn).append(XorStringDecoder.decode("")).append(id).toString();
                this.statement.executeUpdate(sql);
                sql = new StringBuilder(XorStringDecoder.decode("")).append(this.parentColumn).append(XorStringDecoder.decode("")).append(this.childColumn).append(XorStringDecoder.decode("")).append(id).toString();
                this.statement.executeUpdate(sql);
                sql = new StringBuilder(XorStringDecoder.decode("")).append(this.parentColumn).append(XorStringDecoder.decode("")).append(this.linkColumn).append(XorStringDecoder.decode("")).append(id).toString();
                this.statement.executeUpdate(sql);
                sql = new StringBuilder(XorStringDecoder.decode("")).append(this.nodeTable).append(XorStringDecoder.decode("")).append(this.idColumn).append(XorStringDecoder.decode("")).append(id).toString();
                this.statement.executeUpdate(sql);
            }
        }
        finally {
            this.release();
        }
    }

    /**
     * Deletes, through deleteTree, every node row whose stored key is exactly nodeKey. A member
     * composite's prefixed key matches only if the caller passes it with its prefix. The lookup
     * reads from its own statement, so deleteTree's work, which runs on other statements, does not
     * close the rows still being read.
     */
    @Override
    public synchronized void removeHandler(String nodeKey) throws Exception {
        try {
            this.ensureConnection();
            String sql = new StringBuilder(XorStringDecoder.decode("")).append(this.idColumn).append(XorStringDecoder.decode("")).append(this.nodeTable).append(XorStringDecoder.decode("")).append(this.nodeIdColumn).append(XorStringDecoder.decode("")).append(JdbcNodeStore.quote(nodeKey)).append(XorStringDecoder.decode("")).toString();
            ResultSet resultSet = this.connection.createStatement().executeQuery(sql);
            while (resultSet.next()) {
                int id = resultSet.getInt(this.idColumn);
                this.deleteTree(id);
            }
        }
        finally {
            this.release();
        }
    }

    /**
     * Returns the Item for node id, built from the name in valueColumn of its entry row and the
     * value that loadNodeById rebuilds. Returns null for an id of 0 or below, or when the node has
     * no entry row, even if its node row exists.
     */
    private Item loadEntry(int id) throws Exception {
        Item entry = null;
        if (id > 0) {
            String sql = XorStringDecoder.decode("");
            Statement queryStatement = this.connection.createStatement();
            sql = new StringBuilder(XorStringDecoder.decode("")).append(this.entryTable).append(XorStringDecoder.decode("")).append(this.idColumn).append(XorStringDecoder.decode("")).append(id).toString();
            ResultSet resultSet = queryStatement.executeQuery(sql);
            if (resultSet != null && resultSet.next()) {
                Value value = this.loadNodeById(id);
                entry = new Item(value, resultSet.getString(this.valueColumn));
            }
        }
        return entry;
    }

    /**
     * Gives every name a decoded default, while nodeTable gets its default from its field
     * initializer. init overwrites most of these names, but entryTable, valueColumn and
     * defaultValue are set only here. The store starts open with no pool, connection or statement,
     * so init must run before use.
     */
    public JdbcNodeStore() {
        this.idColumn = XorStringDecoder.decode("");
        this.nodeIdColumn = XorStringDecoder.decode("");
        this.linkSql = XorStringDecoder.decode("");
        this.linkTable = XorStringDecoder.decode("");
        this.schemaName = XorStringDecoder.decode("");
        this.nameColumn = XorStringDecoder.decode("");
        this.kindColumn = XorStringDecoder.decode("");
        this.entryTable = XorStringDecoder.decode("");
        this.defaultValue = XorStringDecoder.decode("");
        this.valueColumn = XorStringDecoder.decode("");
        this.parentColumn = XorStringDecoder.decode("");
        this.childColumn = XorStringDecoder.decode("");
        this.linkColumn = XorStringDecoder.decode("");
        this.nodeTableKey = XorStringDecoder.decode("");
        this.orderColumn = XorStringDecoder.decode("");
        this.typeColumn = XorStringDecoder.decode("");
        this.deleteSql = XorStringDecoder.decode("");
        this.fieldDefs = null;
        this.closed = false;
        this.connectionPool = null;
        this.settings = null;
        this.connection = null;
        this.statement = null;
        this.root = new StringValue(XorStringDecoder.decode(""));
    }

    /**
     * Stores entry's name for the node of its value. The node is found or stored first. Then the
     * entry row for its id is inserted when absent, or its valueColumn is updated when present.
     * Returns without effect when closed, and a value that is not a CompositeValue throws before a
     * connection is taken.
     */
    @Override
    public synchronized void submitRequest(Item entry, HttpServletRequest request) throws Exception {
        if (this.closed) {
            return;
        }
        Value value = entry.getValue();
        if (value instanceof CompositeValue) {
            try {
                this.ensureConnection();
                int id = this.findOrInsert(value, XorStringDecoder.decode(""));
                String sql = new StringBuilder(XorStringDecoder.decode("")).append(this.idColumn).append(XorStringDecoder.decode("")).append(this.entryTable).append(XorStringDecoder.decode("")).append(this.idColumn).append(XorStringDecoder.decode("")).append(id).toString();
                ResultSet resultSet = this.statement.executeQuery(sql);
                if (!resultSet.next()) {
                    sql = new StringBuilder(XorStringDecoder.decode("")).append(this.entryTable).append(XorStringDecoder.decode("")).append(this.idColumn).append(XorStringDecoder.decode("")).append(this.valueColumn).append(XorStringDecoder.decode("")).append(id).append(XorStringDecoder.decode("")).append(JdbcNodeStore.quote(entry.getName())).append(XorStringDecoder.decode("")).toString();
                } else {
                    sql = new StringBuilder(XorStringDecoder.decode("")).append(this.entryTable).append(XorStringDecoder.decode("")).append(this.valueColumn).append(XorStringDecoder.decode("")).append(XorStringDecoder.decode("")).append(JdbcNodeStore.quote(entry.getName())).append(XorStringDecoder.decode("")).append(XorStringDecoder.decode("")).append(this.idColumn).append(XorStringDecoder.decode("")).append(id).toString();
                }
                // The result set from this.statement is closed before the same statement runs the
                // update.
                resultSet.close();
                this.statement.executeUpdate(sql);
            }
            finally {
                this.release();
            }
            return;
        } else {
            throw new Exception(XorStringDecoder.decode(""));
        }
    }

    @Override
    public ThoughtRecord getResource(HttpServletRequest request) throws Exception {
        return null;
    }

    /**
     * Borrows a connection and creates the shared statement only when none is held, so nested
     * steps within one operation reuse them until release. The private helpers never call this and
     * depend on the public method having done so.
     */
    private void ensureConnection() throws Exception {
        if (this.connection == null) {
            this.connection = (Connection)this.connectionPool.getResource();
            this.statement = this.connection.createStatement();
        }
    }

    public static final String STORE_PARAMETER;
    /**
     * The key string createChild stores new nodes under. saveEntry sets it, and toString and
     * getRootLocation return its string form.
     */
    private StringValue root;
    private String linkTable;
    private String nodeIdColumn;
    /**
     * Used as the name of the record table and as the key under which a link's record attributes
     * are kept.
     */
    private String deleteSql;
    private String idColumn;
    private String nodeTable = XorStringDecoder.decode("");
    private static org.apache.log4j.t logger;
    /**
     * TYPE_BY_ID and TYPE_BY_NAME equal the only two priorities that setPriority and
     * setTargetPriority accept.
     */
    public static final short TYPE_BY_ID = 2;
    private String valueColumn;
    public static final short TYPE_BY_NAME = 1;
    private XmlConfig settings;
    private String parentColumn;
    /**
     * The record id column. Link rows point at their record row through it, and the record methods
     * leave out any fieldDefs entry with this name.
     */
    private String typeColumn;
    public static final String STORE_PROPERTY;
    private String defaultValue;
    /**
     * Shared statement, created by ensureConnection, replaced by apply and closed by release. A
     * query on it closes its previous result set, so loops that call helpers read from separate
     * statements.
     */
    private Statement statement;
    /**
     * The connection on loan from connectionPool, or null when none is held.
     */
    private Connection connection;
    /**
     * Identifier list describing the record table's columns; each entry's name and kind drive
     * insertRecord, saveRecord and loadRecord.
     */
    private Vector fieldDefs;
    public static final String STORE_ATTRIBUTE;
    private String childColumn;
    private String entryTable;
    private String nameColumn;
    /**
     * Set through setBusy; while it is true the writing methods listed there return early.
     */
    private boolean closed;
    public static final String STORE_OPTION;
    public static final String STORE_SETTING;
    /**
     * Link rows get 1 in this column on insert, and the priority methods set it to 1 or 2.
     */
    private String orderColumn;
    public static final String EMPTY = XorStringDecoder.decode("");
    private String linkColumn;
    private String kindColumn;
    /**
     * Optional extra source of links, built by init from an init parameter; collectRows merges its
     * results.
     */
    private PageFetcher handler;
    /**
     * Scratch id list for deleteTree; it is static, so every instance of this class shares it.
     */
    private static Vector pendingIds;
    private String linkSql;
    private String schemaName;
    public static final String STORE_LABEL;
    /**
     * Source of pooled connections, created by init and used by ensureConnection and release.
     */
    private ConnectionSource connectionPool;
    /**
     * The column that holds a link row's type, written on insert and selected on by fetchLinks.
     */
    private String nodeTableKey;

    static {
        // Sets the public constants, the logger and the empty pendingIds once, when the class
        // loads.
        STORE_ATTRIBUTE = XorStringDecoder.decode("");
        STORE_PROPERTY = XorStringDecoder.decode("");
        STORE_OPTION = XorStringDecoder.decode("");
        STORE_LABEL = XorStringDecoder.decode("");
        STORE_SETTING = XorStringDecoder.decode("");
        STORE_PARAMETER = XorStringDecoder.decode("");
        logger = org.apache.log4j.t.F(JdbcNodeStore.class);
        pendingIds = new Vector();
    }
}
