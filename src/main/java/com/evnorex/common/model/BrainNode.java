package com.evnorex.common.model;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.common.index.search.IndexEntry;
import com.evnorex.core.graph.Neighborhood;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Item;
import com.evnorex.common.model.exchange.PendingItem;
import com.evnorex.id.Value;
import com.evnorex.personal.export.ExportListener;
import com.evnorex.personal.export.ItemRecord;
import com.evnorex.personal.export.NodeStats;
import com.evnorex.personal.export.QueryResults;
import com.evnorex.personal.store.ProfileSettings;
import com.evnorex.personal.view.palette.links.DelimitedList;
import com.evnorex.personal.view.palette.ColorEntry;

import java.io.File;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import unnamed.XorStringDecoder;

/**
 * The read side of one brain's database: its thoughts, links and views, as
 * the model facade and the cache writer ask for them. A thought's key is the
 * integer value of its row id.
 */
public final class BrainNode {

    // bits of THOUGHTS.FLAGS
    public static final int FLAG_LOCKED = 1;
    public static final int FLAG_PINNED = 2;
    public static final int FLAG_FAVORITE = 4;
    public static final int FLAG_HIDDEN = 8;
    // the flag the item editor's check box sets
    public static final int FLAG_FLAGGED = 32;

    private final IndexManager db;

    private String lastError;

    public BrainNode(IndexManager db) {
        this.db = db;
    }

    public IndexManager getIndexManager() {
        return db;
    }

    public static Value parseKey(String text) {
        return ValueUtil.parseTypedValue(text);
    }

    private Integer owner() {
        return Integer.valueOf(db.getOwnerId());
    }

    private static Integer id(Value key) {
        return Integer.valueOf(ValueUtil.parseIntValue(key));
    }

    private static Value key(Object id) {
        return ValueUtil.newIntegerValue(((Number) id).intValue());
    }

    /**
     * Runs the query and answers its rows, each as the array of its columns
     */
    List<Object[]> rows(String statement, Object... params) {
        List<Object[]> result = new ArrayList<Object[]>();
        try {
            PreparedStatement ps = db.getConnection().prepareStatement(statement);
            try {
                for (int i = 0; i < params.length; i++) {
                    ps.setObject(i + 1, params[i]);
                }
                ResultSet rs = ps.executeQuery();
                int columns = rs.getMetaData().getColumnCount();
                while (rs.next()) {
                    Object[] row = new Object[columns];
                    for (int i = 0; i < columns; i++) {
                        row[i] = rs.getObject(i + 1) instanceof Clob ? rs.getString(i + 1) : rs.getObject(i + 1);
                    }
                    result.add(row);
                }
            } finally {
                ps.close();
            }
        } catch (SQLException e) {
            lastError = e.getMessage();
            db.reportError(statement, e);
        }
        return result;
    }

    /**
     * Runs the update and answers how many rows it changed
     */
    int update(String statement, Object... params) {
        try {
            PreparedStatement ps = db.getConnection().prepareStatement(statement);
            try {
                for (int i = 0; i < params.length; i++) {
                    ps.setObject(i + 1, params[i]);
                }
                return ps.executeUpdate();
            } finally {
                ps.close();
            }
        } catch (SQLException e) {
            lastError = e.getMessage();
            db.reportError(statement, e);
            return 0;
        }
    }

    /**
     * Runs the insert and answers the key it made, or -1
     */
    int insert(String statement, Object... params) {
        try {
            PreparedStatement ps = db.getConnection().prepareStatement(statement, Statement.RETURN_GENERATED_KEYS);
            try {
                for (int i = 0; i < params.length; i++) {
                    ps.setObject(i + 1, params[i]);
                }
                ps.executeUpdate();
                ResultSet keys = ps.getGeneratedKeys();
                return keys.next() ? keys.getInt(1) : -1;
            } finally {
                ps.close();
            }
        } catch (SQLException e) {
            lastError = e.getMessage();
            db.reportError(statement, e);
            return -1;
        }
    }

    List<Integer> ids(String statement, Object... params) {
        List<Integer> ids = new ArrayList<Integer>();
        for (Object[] row : rows(statement, params)) {
            ids.add(Integer.valueOf(((Number) row[0]).intValue()));
        }
        return ids;
    }

    Object first(String statement, Object... params) {
        List<Object[]> found = rows(statement, params);
        return found.isEmpty() ? null : found.get(0)[0];
    }

    int count(String statement, Object... params) {
        Object n = first(statement, params);
        return n == null ? 0 : ((Number) n).intValue();
    }

    Date date(String statement, Object... params) {
        return (Date) first(statement, params);
    }

    String text(String statement, Object... params) {
        Object s = first(statement, params);
        return s == null ? null : s.toString();
    }

    private int flags(Value key) {
        return count(TextFormat.thoughtFlagsSql(), owner(), id(key));
    }

    private ArrayList<Item> items(String statement, Object... params) {
        ArrayList<Item> result = new ArrayList<Item>();
        for (Object[] row : rows(statement, params)) {
            result.add(new Item(key(row[0]), (String) row[1]));
        }
        return result;
    }

    private Vector<ColorEntry> views(String statement, Object... params) {
        Vector<ColorEntry> result = new Vector<ColorEntry>();
        for (Object[] row : rows(statement, params)) {
            result.add(new ColorEntry(((Number) row[0]).intValue(), (String) row[2], (String) row[2]));
        }
        return result;
    }

    private Vector<Connection2> connections(String statement, Object... params) {
        Vector<Connection2> result = new Vector<Connection2>();
        for (Object[] row : rows(statement, params)) {
            Connection2 link = new Connection2(key(row[1]), key(row[2]), ((Number) row[3]).byteValue());
            link.setIndex(((Number) row[0]).intValue());
            result.add(link);
        }
        return result;
    }

    // thoughts

    public boolean hasItem(Value nodekey) {
        return count(TextFormat.thoughtCountSql(), owner(), id(nodekey)) > 0;
    }

    public boolean isEnabled(Value nodekey, boolean resolve) {
        if (count(TextFormat.liveThoughtCountSql(), owner(), id(nodekey)) == 0) {
            return false;
        }
        // resolving also asks the thought's parent
        Object parent = first(TextFormat.thoughtParentSql(), owner(), id(nodekey));
        return !resolve || parent == null || count(TextFormat.liveThoughtCountSql(), owner(), parent) > 0;
    }

    public boolean isLocked(Value vkey) {
        return (flags(vkey) & FLAG_LOCKED) != 0;
    }

    public boolean isPinned(Value nodekey) {
        return (flags(nodekey) & FLAG_PINNED) != 0;
    }

    public boolean isFavorite(Value nodekey) {
        return (flags(nodekey) & FLAG_FAVORITE) != 0;
    }

    public boolean isHidden(Value nodekey) {
        return (flags(nodekey) & FLAG_HIDDEN) != 0;
    }

    public boolean isVisible(Value nodekey) {
        return isEnabled(nodekey, false) && !isHidden(nodekey);
    }

    /**
     * Answers whether the thought changed since it was last saved
     */
    public boolean isDirty(Value nodekey) {
        Date modified = date(TextFormat.modifiedAtQuery(), owner(), id(nodekey));
        Date saved = date(TextFormat.selectRecordDate(), owner(), id(nodekey));
        return modified != null && (saved == null || modified.after(saved));
    }

    /**
     * Answers whether the thought was indexed after its last change
     */
    public boolean isIndexed(Value vkey) {
        Date indexed = date(TextFormat.indexedAtQuery(), owner(), id(vkey));
        Date modified = date(TextFormat.modifiedAtQuery(), owner(), id(vkey));
        return indexed != null && (modified == null || !indexed.before(modified));
    }

    /**
     * Answers whether the thought's page is open
     */
    public boolean isLoaded(Value key) {
        return count(TextFormat.pageOpenSql(), owner(), id(key)) == 1;
    }

    public boolean isOpenAt(int mask) {
        return count(TextFormat.pageOpenSql(), owner(), Integer.valueOf(mask)) == 1;
    }

    /**
     * Answers whether the file, taken relative to the brain's attachment
     * folder unless absolute, can be read
     */
    public boolean isReadable(File file, boolean absolute) {
        return (absolute ? file : new File(db.getDataDir(), file.getPath())).canRead();
    }

    public Item fetchWith(Value key, boolean fetch, boolean enc) {
        String name = text(TextFormat.titleQuery(), owner(), id(key));
        if (name == null) {
            return null;
        }
        Item item = new Item(key, name);
        if (fetch) {
            item.setDescription(text(TextFormat.selectNotes(), owner(), id(key)));
        }
        return item;
    }

    public ArrayList<Item> findByTitle(String title) {
        return items(TextFormat.thoughtsByNameSql(), owner(), title);
    }

    public ArrayList<Item> getAllItems() {
        return items(TextFormat.liveThoughtsSql(), owner());
    }

    public ArrayList<String> listNames() {
        ArrayList<String> names = new ArrayList<String>();
        for (Item item : getAllItems()) {
            names.add(item.getName());
        }
        return names;
    }

    /**
     * Answers the ids of the thoughts holding an attachment at the path or address
     */
    public Vector listByName(String name, boolean sort) {
        Vector<Value> ids = new Vector<Value>();
        for (Item item : items(TextFormat.thoughtsWithPathSql(sort), owner(), name, db.normalizePath(new File(name)))) {
            ids.add(item.getKey());
        }
        return ids;
    }

    public Vector<Value> listIds(int maxLen, boolean sort) {
        Vector<Value> ids = new Vector<Value>();
        for (Item item : items(TextFormat.thoughtsNamedLikeSql(sort), owner(), "%")) {
            if (ids.size() == maxLen) {
                break;
            }
            ids.add(item.getKey());
        }
        return ids;
    }

    public Vector<Value> listByLevel(int levelBaseId) {
        Vector<Value> ids = new Vector<Value>();
        for (Object[] row : rows(TextFormat.thoughtsOfTypeSql(), owner(), Integer.valueOf(levelBaseId))) {
            ids.add(key(row[0]));
        }
        return ids;
    }

    /**
     * Answers the key of the first thought whose name matches the title (as
     * a regular expression if asked), making a thought of that name when
     * there is none
     */
    public Value createId(String title, boolean regexp) {
        Object found = first(regexp ? TextFormat.thoughtIdByPatternSql() : TextFormat.thoughtIdByNameSql(), owner(), title);
        if (found != null) {
            return key(found);
        }
        return ValueUtil.newIntegerValue(insert(TextFormat.getCreateText(), owner(), null, title, null, Integer.valueOf(0)));
    }

    public Value findKey(String label) {
        Object found = first(TextFormat.thoughtIdByLabelSql(), owner(), label);
        return found == null ? null : key(found);
    }

    public String getKeyOf(Value key) {
        return text(TextFormat.thoughtGuidSql(), owner(), id(key));
    }

    public String getTitleAt(int id) {
        return text(TextFormat.titleQuery(), owner(), Integer.valueOf(id));
    }

    public String getDisplay(int unit) {
        return text(TextFormat.getLabelText(), owner(), Integer.valueOf(unit));
    }

    public String getDescription(Value nodekey) {
        return text(TextFormat.getLabelText(), owner(), id(nodekey));
    }

    public String getUrl(Value node) {
        return text(TextFormat.getAddressText(), owner(), id(node));
    }

    public String getBody(Value node) throws Exception {
        return text(TextFormat.selectNotes(), owner(), id(node));
    }

    /**
     * Answers how many thoughts the view holds, as the tag tiles show it
     */
    public int getParentId(int id) {
        return getViewItems(id).size();
    }

    public int[] getPositions(Value vkey) {
        List<Object[]> found = rows(TextFormat.thoughtPositionSql(), owner(), id(vkey));
        if (found.isEmpty()) {
            return null;
        }
        Object[] row = found.get(0);
        return new int[] { row[0] == null ? 0 : ((Number) row[0]).intValue(), row[1] == null ? 0 : ((Number) row[1]).intValue() };
    }

    public int compareNodes(Value nodekey1, Value nodekey2) {
        String name1 = text(TextFormat.titleQuery(), owner(), id(nodekey1));
        String name2 = text(TextFormat.titleQuery(), owner(), id(nodekey2));
        return String.valueOf(name1).compareToIgnoreCase(String.valueOf(name2));
    }

    public Date getModifiedDate(Value nodekey) {
        return date(TextFormat.modifiedAtQuery(), owner(), id(nodekey));
    }

    public Date getModified(Value key) {
        return date(TextFormat.selectNameModifiedDate(), owner(), id(key));
    }

    public Date getModifiedAt(int changeid) {
        return date(TextFormat.modifiedAtQuery(), owner(), Integer.valueOf(changeid));
    }

    public Date getDateById(Integer pkey) {
        return date(TextFormat.getCreatedText(), owner(), pkey);
    }

    public Date getDateOf(Integer number) {
        return date(TextFormat.accessedQuery(), owner(), number);
    }

    /**
     * Answers the latest change of any thought of the brain
     */
    public Date getTimestamp() {
        return date(TextFormat.lastModifiedSql(), owner());
    }

    /**
     * Answers how many history rows the thought has since the date
     */
    public int getRevisionDate(Value key, Date value) {
        return count(TextFormat.historySinceSql(), Integer.valueOf(db.getUserId()), id(key), value);
    }

    public NodeStats getStats(Value key) {
        return new NodeStats(count(TextFormat.selectFirstLinkSql(), owner(), id(key)), count(TextFormat.selectSecondLinkSql(), owner(), id(key)),
                count(TextFormat.attachmentCountSql(), owner(), id(key)), getDateById(id(key)), getModifiedDate(key));
    }

    /**
     * Answers the record of the link kind: its id (hits, as the link editor
     * reads it), its name, colour (rowCount) and priority (depth) from its
     * first link, and how many links are of that kind
     */
    public ItemRecord getPinned(int mask) {
        ItemRecord record = new ItemRecord();
        record.id = mask;
        record.key = mask;
        List<Object[]> found = rows(TextFormat.linkKindNameSql(), owner(), Integer.valueOf(mask));
        if (!found.isEmpty()) {
            Object[] row = found.get(0);
            record.owner = (String) row[0];
            record.rowCount = row[1] == null ? 0 : ((Number) row[1]).intValue();
            record.depth = row[2] == null ? 0 : ((Number) row[2]).intValue();
        }
        record.name = record.owner;
        record.hits = mask;
        record.count = count(TextFormat.matchCountOfKindSql(), owner(), Integer.valueOf(mask));
        return record;
    }

    /**
     * Answers the link kinds in use
     */
    public int[] getVersions() {
        List<Object[]> found = rows(TextFormat.linkKindsSql(), owner());
        int[] kinds = new int[found.size()];
        for (int i = 0; i < kinds.length; i++) {
            kinds[i] = ((Number) found.get(i)[0]).intValue();
        }
        return kinds;
    }

    // counts

    public int getSize() {
        return count(TextFormat.countThoughts(true), owner());
    }

    public int getCount() {
        return count(TextFormat.countThoughts(false), owner());
    }

    public int getCountOf(int options) {
        return count(TextFormat.countFlaggedSql(), owner(), Integer.valueOf(options));
    }

    public int getCountTotal() {
        return count(TextFormat.countLinksSql(), owner());
    }

    public int getRecordCount() {
        return count(TextFormat.countAttachmentsSql(), owner());
    }

    public int countItems() {
        return count(TextFormat.countViewsSql(), owner());
    }

    public int countOfName(String value) {
        return count(TextFormat.countByName(), owner(), value);
    }

    public int countFor(Value key) {
        return count(TextFormat.linkCountSql(), owner(), id(key), id(key));
    }

    public int countNodes(Value vkey, boolean filter) {
        return (filter ? listItems(vkey, false) : items(TextFormat.childThoughtsSql(false), owner(), id(vkey))).size();
    }

    /**
     * Answers the highest row id handed out
     */
    public int getSequence() {
        return count(TextFormat.defaultSuffix());
    }

    // links

    public Vector<Item> listItems(Value itemKey, boolean parents) {
        return new Vector<Item>(items(parents ? TextFormat.parentThoughtsSql() : TextFormat.childThoughtsSql(true), owner(), id(itemKey)));
    }

    // the graph the edit tasks (personal.sync) read

    public Vector<Item> parentItemsOf(Value itemKey, boolean liveOnly) {
        return listItems(itemKey, true);
    }

    public Vector<Value> childrenOf(int id) {
        Vector<Value> result = new Vector<Value>();
        for (Item item : items(TextFormat.childThoughtsSql(true), owner(), Integer.valueOf(id))) {
            result.add(item.getId());
        }
        return result;
    }

    /**
     * Answers the link row that runs the other way between the same two
     * thoughts, or -1
     */
    public int pairedIdOf(int linkId) {
        Object found = first(TextFormat.pairedLinkSql(), owner(), Integer.valueOf(linkId));
        return found == null ? -1 : ((Number) found).intValue();
    }

    public Connection2 getValue(int linkId) {
        Vector<Connection2> found = connections(TextFormat.linkEndsSql(), owner(), Integer.valueOf(pairedIdOf(linkId)));
        return found.isEmpty() ? null : found.get(0);
    }

    public Connection2 findLink(Value from, Value to) {
        Vector<Connection2> found = connections(TextFormat.linkEndsSql(), owner(), Integer.valueOf(findLinkId(from, to)));
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Answers the link row: its two ends (version, level), state (mode) and
     * kind (revision)
     */
    public ItemRecord getRecord(int linkId) {
        List<Object[]> found = rows(TextFormat.linkEndsSql(), owner(), Integer.valueOf(linkId));
        ItemRecord record = new ItemRecord();
        record.id = linkId;
        if (!found.isEmpty()) {
            Object[] row = found.get(0);
            record.version = row[1] == null ? 0 : ((Number) row[1]).intValue();
            record.level = row[2] == null ? 0 : ((Number) row[2]).intValue();
            record.mode = row[4] == null ? 0 : ((Number) row[4]).intValue();
            record.revision = row[5] == null ? 0 : ((Number) row[5]).intValue();
        }
        return record;
    }

    /**
     * Answers the thoughts of the type
     */
    public Vector<Value> valuesFor(int typeId) {
        return listByLevel(typeId);
    }

    /**
     * Answers the ids of the views (named lists) the thought is in
     */
    public Vector<Integer> groupIdsOf(Value thought) {
        return new Vector<Integer>(ids(TextFormat.viewIdsOfThoughtSql(), owner(), id(thought)));
    }

    /**
     * Answers the ids of the view's item rows, in their order
     */
    public Vector<Integer> memberIdsOf(int viewId) {
        return new Vector<Integer>(ids(TextFormat.viewItemIdsSql(), owner(), Integer.valueOf(viewId)));
    }

    /**
     * Answers whether the thought is a type of others, so that their views
     * show it
     */
    public boolean isMarked(Value thought) {
        return !valuesFor(id(thought).intValue()).isEmpty();
    }

    /**
     * Answers whether the thought is the home thought of the brain
     */
    public boolean isRoot(Value thought) {
        return thought != null && id(thought).intValue() == getOrder();
    }

    public String normalizePath(File file) {
        return db.normalizePath(file);
    }

    public Vector listSubitems(Value nodekey, String name, boolean liveOnly) {
        Vector<Item> result = new Vector<Item>();
        for (Item item : items(TextFormat.childThoughtsSql(liveOnly), owner(), id(nodekey))) {
            if (name == null || name.equals(item.getName())) {
                result.add(item);
            }
        }
        return result;
    }

    public Vector listLinks(Value nodekey) {
        return connections(TextFormat.linksOfThoughtSql(), owner(), id(nodekey), id(nodekey));
    }

    public Vector<Connection2> listEntries(int nodeType, boolean sort) {
        return connections(TextFormat.linksOfKindSql(sort), owner(), Integer.valueOf(nodeType));
    }

    public ItemRecord getSummary(Connection2 connection) {
        List<Object[]> found = rows(TextFormat.linkRowSql(), owner(), Integer.valueOf(connection.getIndex()));
        if (found.isEmpty()) {
            return null;
        }
        Object[] row = found.get(0);
        ItemRecord record = new ItemRecord();
        record.id = connection.getIndex();
        record.name = (String) row[0];
        record.mode = row[1] == null ? 0 : ((Number) row[1]).intValue();
        record.color = row[2] == null ? 0 : ((Number) row[2]).intValue();
        record.depth = row[3] == null ? 0 : ((Number) row[3]).intValue();
        record.accessed = (Date) row[4];
        record.modified = (Date) row[5];
        // the link editor reads the same row as hits (id), owner (name), height (kind) and rowCount (colour)
        record.hits = record.id;
        record.owner = record.name;
        record.height = record.mode;
        record.rowCount = record.color;
        return record;
    }

    /**
     * Answers the thoughts that are types of others
     */
    public ArrayList<Item> getTypeItems() {
        return items(TextFormat.typeThoughtsSql(), owner());
    }

    /**
     * Answers the web addresses kept with the thought, adding their names to
     * names when it is given
     */
    public String[] getAddresses(Value thought, Vector<String> names) {
        List<Object[]> found = rows(TextFormat.thoughtAddressesSql(), owner(), id(thought));
        String[] addresses = new String[found.size()];
        for (int i = 0; i < addresses.length; i++) {
            addresses[i] = (String) found.get(i)[0];
            if (names != null) {
                names.add((String) found.get(i)[1]);
            }
        }
        return addresses;
    }

    public Vector<Connection2> linksOnLink(int linkId, boolean parents) {
        return parents
                ? connections(TextFormat.linksOnLinkSql(true), owner(), owner(), Integer.valueOf(linkId))
                : connections(TextFormat.linksOnLinkSql(false), owner(), Integer.valueOf(linkId));
    }

    /**
     * Answers the ids of the links that have a colour, the latest changed first
     */
    public int[] colouredLinkIds() {
        List<Object[]> found = rows(TextFormat.colouredLinkIdsSql(), owner());
        int[] ids = new int[found.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = ((Number) found.get(i)[0]).intValue();
        }
        return ids;
    }

    public Vector getAllRecords() {
        Vector<ItemRecord> records = new Vector<ItemRecord>();
        for (Connection2 link : connections(TextFormat.linksOfOwnerSql(), owner())) {
            records.add(getSummary(link));
        }
        return records;
    }

    // views (tags): a VIEWS row each, VIEW_ITEMS for the thoughts in it

    public Vector listViews() {
        return views(TextFormat.viewsSql(), owner());
    }

    public Vector listViewsOf(Value vkey) {
        return views(TextFormat.viewsOfThoughtSql(), owner(), id(vkey));
    }

    public Vector<Value> getViewItems(int viewId) {
        Vector<Value> keys = new Vector<Value>();
        for (Integer id : ids(TextFormat.viewItemsSql(), owner(), Integer.valueOf(viewId))) {
            keys.add(key(id));
        }
        return keys;
    }

    public ColorEntry getByName(String viewName) {
        Vector<ColorEntry> found = views(TextFormat.viewByNameSql(), owner(), viewName);
        return found.isEmpty() ? null : found.get(0);
    }

    public ColorEntry findView(String name) {
        for (Object view : listViews()) {
            if (((ColorEntry) view).getName().equalsIgnoreCase(name)) {
                return (ColorEntry) view;
            }
        }
        return null;
    }

    /**
     * Answers the view with the id written as text
     */
    public ColorEntry findView2(String view) {
        for (Object entry : listViews()) {
            if (String.valueOf(((ColorEntry) entry).getId()).equals(view)) {
                return (ColorEntry) entry;
            }
        }
        return null;
    }

    public boolean hasTag(Value vkey, String kv) {
        return count(TextFormat.countTaggedSql(), owner(), id(vkey), kv) > 0;
    }

    // settings and pages

    /**
     * Answers whether an attachment of the brain holds the path or address
     */
    public boolean hasEntry(String key) {
        return count(TextFormat.countSamePathSql(), owner(), key) > 0
                || count(TextFormat.countSamePathSql(), owner(), db.normalizePath(new File(key))) > 0;
    }

    public int getIndex(String key) {
        Object found = first(TextFormat.findSetting(), owner(), key);
        return found == null ? -1 : ((Number) found).intValue();
    }

    public String getStatus(int index) {
        return text(TextFormat.selectStatus(), owner(), Integer.valueOf(index));
    }

    public Vector listPages(int unit) {
        Vector<Item> pages = new Vector<Item>(items(TextFormat.openPagesSql(), owner()));
        return unit < pages.size() ? new Vector<Item>(pages.subList(0, unit)) : pages;
    }

    public int getOrder() {
        return count(TextFormat.selectHomeThoughtId(), Integer.valueOf(count(TextFormat.selectDatabaseId())));
    }

    // the brain

    public String getTitle() {
        return db.getCurrentName();
    }

    public String getOwner() {
        return db.getBrainId();
    }

    public String getUserName() {
        return text(TextFormat.profileUserSql(), Integer.valueOf(db.getUserId()));
    }

    /**
     * Answers the brain's name, as the save dialogs offer it and the brain
     * switcher tests it for an open brain
     */
    public String getLocale() {
        return db.getCurrentName();
    }

    public String getLastError() {
        return lastError;
    }

    public int[] getSizes(int fileId) {
        String path = text(TextFormat.filePathQuery(), owner(), Integer.valueOf(fileId));
        if (path == null) {
            return null;
        }
        File file = new File(db.getDataDir(), path);
        return new int[] { (int) file.length(), count(TextFormat.attachmentModeSql(), owner(), Integer.valueOf(fileId)) };
    }

    public void clearModel() {
        lastError = null;
        db.flushCache();
    }

    /**
     * Hands each thought of the brain to the listener, then tells it the run
     * ended; the run stops when the listener answers false
     */
    public void applyExport(ExportListener listener, boolean canExport, String str, boolean liveOnly) {
        boolean aborted = false;
        try {
            PreparedStatement ps = db.getConnection().prepareStatement(TextFormat.exportThoughtsSql(liveOnly));
            try {
                ps.setInt(1, db.getOwnerId());
                int maximum = liveOnly ? getSize() : getCount();
                ResultSet rs = ps.executeQuery();
                for (int current = 1; rs.next(); current++) {
                    if (!listener.onRecord(key(Integer.valueOf(rs.getInt(1))), current, maximum, rs)) {
                        aborted = true;
                        break;
                    }
                }
            } finally {
                ps.close();
            }
        } catch (SQLException e) {
            lastError = e.getMessage();
            db.reportError(TextFormat.exportThoughtsSql(liveOnly), e);
            aborted = true;
        }
        listener.onFinished(aborted);
    }

    public void addAll(ExportListener listener) {
        applyExport(listener, true, null, false);
    }

    // searches

    private QueryResults results(List<Item> found) {
        QueryResults results = new QueryResults();
        for (Item item : found) {
            results.add(item);
        }
        return results;
    }

    /**
     * Answers a page of the thoughts whose name holds the text, changed
     * after the date when one is given
     */
    public QueryResults queryRecords(String content, int contentLens, int mask, int sort, Date filterAfter) {
        return results(items(TextFormat.searchNamesSql(), owner(), "%" + content.toLowerCase() + "%", filterAfter, filterAfter,
                Integer.valueOf(mask), Integer.valueOf(sort)));
    }

    /**
     * Answers the thoughts below the given one whose name holds the text
     */
    public QueryResults selectRows(Value nodekey, String search, int searchLens, int mask, int mode, Date dtAfter) {
        List<Item> found = new ArrayList<Item>();
        for (Item item : listItems(nodekey, false)) {
            Date modified = dtAfter == null ? null : getModifiedDate(item.getKey());
            if (String.valueOf(item.getName()).toLowerCase().contains(search.toLowerCase())
                    && (dtAfter == null || (modified != null && modified.after(dtAfter)))) {
                found.add(item);
            }
        }
        return results(found);
    }

    /**
     * Answers the thoughts of the type
     */
    public QueryResults getRecordAt(int i) {
        return results(items(TextFormat.thoughtItemsOfTypeSql(), owner(), Integer.valueOf(i)));
    }

    public Value[] listKeys(String id) {
        ArrayList<Item> found = items(TextFormat.thoughtsByLowerNameSql(), owner(), id.toLowerCase());
        Value[] keys = new Value[found.size()];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = found.get(i).getKey();
        }
        return keys;
    }

    /**
     * Answers the thoughts whose name starts with the text
     */
    public List<IndexEntry> findTags(String model) {
        List<IndexEntry> entries = new ArrayList<IndexEntry>();
        for (Object[] row : rows(TextFormat.thoughtsByPrefixSql(), owner(), TextFormat.likeText(model.toLowerCase()) + "%")) {
            entries.add(new IndexEntry(key(row[0]), (String) row[1], 0, row[2] == null ? 0L : ((Date) row[2]).getTime()));
        }
        return entries;
    }

    public Item fetchOne(String model) {
        ArrayList<Item> found = findByTitle(model);
        return found.isEmpty() ? null : found.get(0);
    }

    public String getSearchKey(Value key) {
        return text(TextFormat.pathQuery(), owner(), id(key));
    }

    public String getSource(Value vkey) {
        return text(TextFormat.selectOriginalNameSql(), owner(), id(vkey));
    }

    public String getVersion() {
        return String.valueOf(count(TextFormat.selectBrainVersion()));
    }

    public String getTextOf(String dbCacheId, int xlevels) {
        return text(TextFormat.cachedTextSql(), Integer.valueOf(dbCacheId.trim()));
    }

    public String getLine(int rev, String idKey) {
        return text(TextFormat.pageNameQuery(), Integer.valueOf(db.getUserId()), Integer.valueOf(rev));
    }

    public int getCountOf2(String key, String type) {
        return count(TextFormat.countSettingValueSql(), owner(), key, type);
    }

    public String getPair(String label, String type) {
        return text(TextFormat.settingValueSql(), owner(), label, type);
    }

    // the thought model of a brain session (WorkspaceSession)

    /**
     * Answers the thought with its neighbours, depth links deep: the thought
     * at level 0, children at level 1, parents at level 2, jumps (rows of
     * direction 3, one each way) at level 3.
     */
    public ConnectionTable neighborhood(Value thought, int depth, boolean includeChildren, boolean includeParents,
            boolean includeJumps) {
        ConnectionTable table = new ConnectionTable();
        Item center = fetchWith(thought, false, false);
        if (center == null) {
            return table;
        }
        table.addNode(center, 0);
        Vector<Value> level = new Vector<Value>();
        level.add(thought);
        for (int d = 0; d < depth && !level.isEmpty(); d++) {
            Vector<Value> next = new Vector<Value>();
            for (Value id : level) {
                if (includeChildren) {
                    for (Item child : listItems(id, false)) {
                        table.addNode(child, 1);
                        table.addConnection(new Connection2(id, child.getKey(), (byte) 1), 1);
                        next.add(child.getKey());
                    }
                }
                if (includeParents) {
                    for (Item parent : listItems(id, true)) {
                        table.addNode(parent, 2);
                        table.addConnection(new Connection2(parent.getKey(), id, (byte) 1), 2);
                        next.add(parent.getKey());
                    }
                }
                if (includeJumps) {
                    for (Item jump : items(TextFormat.linkedThoughtsSql(), owner(), id(id), Integer.valueOf(3))) {
                        table.addNode(jump, 3);
                        table.addConnection(new Connection2(id, jump.getKey(), (byte) 3), 3);
                        next.add(jump.getKey());
                    }
                }
            }
            level = next;
        }
        return table;
    }

    /**
     * Adds to the table the links that the query (owner, thought, thought)
     * answers, with their two ends, at level 1; answers whether it found any
     */
    public boolean loadInto(ConnectionTable table, String query, Value thought, boolean includeJumps, boolean liveOnly) {
        Vector<Connection2> links = connections(query, owner(), id(thought), id(thought));
        for (Connection2 link : links) {
            Item from = fetchWith(link.getFromId(), false, false);
            Item to = fetchWith(link.getToId(), false, false);
            if (from != null) {
                table.addNode(from, 1);
            }
            if (to != null) {
                table.addNode(to, 1);
            }
            table.addConnection(link, 1);
        }
        return !links.isEmpty();
    }

    /**
     * Answers the other thoughts of the same name as the thought
     */
    public Vector<Item> getAliases(Value thought, boolean liveOnly) {
        Vector<Item> aliases = new Vector<Item>();
        Item item = fetchWith(thought, false, false);
        if (item != null) {
            for (Item other : findByTitle(item.getName())) {
                if (!id(other.getKey()).equals(id(thought))) {
                    aliases.add(other);
                }
            }
        }
        return aliases;
    }

    /**
     * Answers the numbers of thoughts and of links as text
     */
    public String getSummary() {
        int[] counts = getCounts();
        return counts[0] + XorStringDecoder.decode("") + counts[1];
    }

    /**
     * Answers the parents and children of the thought
     */
    public Vector<Item> getRelated(Value thought) {
        Vector<Item> related = listItems(thought, true);
        related.addAll(listItems(thought, false));
        return related;
    }

    public int countLinks(Value parent, Value child) {
        return count(TextFormat.countLinksBetweenSql(), owner(), id(parent), id(child));
    }

    /**
     * Answers the keys of the thoughts visited last, the latest first
     */
    public Vector<Value> getRecent(int max) {
        Vector<Value> ids = new Vector<Value>();
        for (Item item : items(TextFormat.recentThoughtsSql(), owner())) {
            if (ids.size() == max) {
                break;
            }
            ids.add(item.getKey());
        }
        return ids;
    }

    /**
     * Answers the numbers of thoughts and of links
     */
    public int[] getCounts() {
        return new int[] { getSize(), count(TextFormat.countLinksSql(), owner()) };
    }

    public List<SearchHit> searchNamesLimited(String text, int maxHits) {
        List<SearchHit> hits = new ArrayList<SearchHit>();
        for (Item item : items(TextFormat.thoughtsNamedLikeSql(true), owner(), "%" + text + "%")) {
            if (hits.size() == maxHits) {
                break;
            }
            SearchHit hit = new SearchHit();
            hit.setPage(item.getKey());
            hit.setTitle(item.getName());
            hits.add(hit);
        }
        return hits;
    }

    public List<SearchHit> searchNames(String text) {
        return searchNamesLimited(text, Integer.MAX_VALUE);
    }

    /**
     * Answers the thoughts whose notes hold the text
     */
    public Vector<Item> searchText(String text) {
        return new Vector<Item>(items(TextFormat.thoughtsWithNotesLikeSql(), owner(), "%" + text + "%"));
    }

    /**
     * Answers the keys of the thoughts changed after the date
     */
    public List<Value> listChangedSince(Date date) {
        List<Value> ids = new ArrayList<Value>();
        for (Object[] row : rows(TextFormat.thoughtsModifiedSinceSql(), owner(), new java.sql.Timestamp(date.getTime()))) {
            ids.add(key(row[0]));
        }
        return ids;
    }

    /**
     * Answers the value of the setting of that name, as CacheWriter.writeSetting
     * keeps it
     */
    public String getValue(String name) {
        return text(TextFormat.selectSettingByName(), name);
    }

    /**
     * Answers the replication key of the brain
     */
    public String getKey() {
        return text(TextFormat.selectBrainKey(), owner());
    }

    // the brain's project document and history

    public String getDocument() {
        return text(TextFormat.selectProjectSql());
    }

    public void saveDocument(String xml) {
        update(TextFormat.updateProjectSql(), xml);
    }

    /**
     * Answers when the history recorded the event of that name, newest first
     */
    public Vector getHistory(String viewName) {
        Vector<Date> stamps = new Vector<Date>();
        for (Object[] row : rows(TextFormat.historyStampsSql(), Integer.valueOf(db.getUserId()), viewName)) {
            stamps.add((Date) row[0]);
        }
        return stamps;
    }

    // what the cache writer reads

    public String getName(Value locator) {
        return text(TextFormat.titleQuery(), owner(), id(locator));
    }

    /**
     * Answers the notes of the thought
     */
    public String getText(int id) {
        return text(TextFormat.selectNotes(), owner(), Integer.valueOf(id));
    }

    /**
     * Answers the MODE the thought was made with, 0 when none
     */
    public int getMode(Value key) {
        return count(TextFormat.modeQuery(), owner(), id(key));
    }

    public int getType(int id) {
        return count(TextFormat.thoughtTypeSql(), owner(), Integer.valueOf(id));
    }

    /**
     * Answers the parent of the thought, 0 when it has none
     */
    public Integer getSourceId(int modeValue) {
        return Integer.valueOf(count(TextFormat.thoughtParentOrZeroSql(), owner(), Integer.valueOf(modeValue)));
    }

    /**
     * Answers the thought's id when it has notes, else 0
     */
    public int getNoteId(Value locator) {
        return count(TextFormat.thoughtWithNotesSql(), owner(), id(locator));
    }

    public int findLinkId(Value from, Value to) {
        Object found = first(TextFormat.linkBetweenSql(), owner(), id(from), id(to));
        return found == null ? -1 : ((Number) found).intValue();
    }

    /** The id of the link between the two thoughts in either direction, or -1 */
    public int linkIdBetween(Value a, Value b) {
        int id = findLinkId(a, b);
        return id != -1 ? id : findLinkId(b, a);
    }

    /**
     * Answers the other settings row of the same name, or -1
     */
    public int getOppositeId(int settingId) {
        Object found = first(TextFormat.oppositeSettingSql(), owner(), Integer.valueOf(settingId), Integer.valueOf(settingId));
        return found == null ? -1 : ((Number) found).intValue();
    }

    public Date getSettingDate(String keyName) {
        return date(TextFormat.settingDateSql(), owner(), keyName);
    }

    public String getString(String keyName) {
        return text(TextFormat.settingTextSql(), owner(), keyName);
    }

    public int getState(String keyName) {
        return count(TextFormat.settingFlagSql(), owner(), keyName);
    }

    public int getCount(String keyName) {
        return count(TextFormat.settingCountSql(), owner(), keyName);
    }

    /**
     * Answers the thoughts changed since they were last synced, oldest first
     */
    public ArrayList<PendingItem> getPendingItems(int limit) {
        ArrayList<PendingItem> result = new ArrayList<PendingItem>();
        for (Object[] row : rows(TextFormat.pendingItemsSql(), owner(), Integer.valueOf(limit))) {
            result.add(new PendingItem((String) row[0], (Date) row[1]));
        }
        return result;
    }

    /**
     * Answers the view id the cache writer marks the settings with
     */
    public String getViewId() {
        return text(TextFormat.settingMarkerSql(), owner());
    }

    /**
     * Answers the next free flag number, as text
     */
    public String getFlags() {
        return String.valueOf(count(TextFormat.nextFlagSql(), owner()));
    }

    /**
     * Answers the ids of the thoughts of the mode grouped by name, each group
     * under its first id
     */
    public Hashtable<Integer, List<Integer>> findDuplicates(int mode) {
        Hashtable<Integer, List<Integer>> groups = new Hashtable<Integer, List<Integer>>();
        Map<String, Integer> firsts = new HashMap<String, Integer>();
        for (Object[] row : rows(TextFormat.thoughtsOfModeSql(), owner(), Integer.valueOf(mode))) {
            Integer id = Integer.valueOf(((Number) row[0]).intValue());
            String name = String.valueOf(row[1]).toLowerCase();
            if (!firsts.containsKey(name)) {
                firsts.put(name, id);
                groups.put(id, new ArrayList<Integer>());
            }
            groups.get(firsts.get(name)).add(id);
        }
        return groups;
    }

    // the profile kept in the brain file

    public String getProfilePath() {
        return db.getPath();
    }

    public ProfileSettings getProfileSettings() {
        ProfileSettings profile = new ProfileSettings();
        File file = new File(getProfilePath());
        if (file.exists()) {
            profile.load(file);
        }
        profile.setPath(getProfilePath());
        return profile;
    }

    // thoughts that stand for a file path (MODE 1, PATH set)

    public PathSet getPaths() {
        return new PathSet();
    }

    public boolean hasPaths(Value locator) {
        return !getPaths().find(locator, true).isEmpty();
    }

    /**
     * Answers the path thoughts below the locator whose path ends with the
     * suffix
     */
    public Vector findItems(Value locator, String suffix, boolean liveOnly) {
        return new Vector<Item>(items(TextFormat.pathChildrenSql(liveOnly), owner(), id(locator), "%" + suffix));
    }

    public final class PathSet {

        public List<Item> find(Value locator, boolean liveOnly) {
            return findItems(locator, "", liveOnly);
        }

        public void add(Value path) {
            update(TextFormat.updateKind(), owner(), id(path));
        }

        public boolean contains(String path) {
            return count(TextFormat.countPathSql(), owner(), path) > 0;
        }
    }

    // the brain as the project file sees it

    public boolean isEmpty() {
        return getCount() == 0;
    }

    public File getDirectory() {
        return db.getDataDir();
    }

    /**
     * Answers the key of the thought the path of names leads to from the
     * home thought, making the missing ones when asked
     */
    public Value lookup(String path, boolean create) {
        Value current = ValueUtil.newIntegerValue(getOrder());
        for (String name : path.split("/")) {
            Value next = null;
            for (Item child : listItems(current, false)) {
                if (name.equals(child.getName())) {
                    next = child.getKey();
                    break;
                }
            }
            if (next == null && create) {
                next = ValueUtil.newIntegerValue(insert(TextFormat.getCreateText(), owner(), id(current), name, null, Integer.valueOf(0)));
                insert(TextFormat.suffixWithV(), null, owner(), id(current), id(next));
            }
            if (next == null) {
                return null;
            }
            current = next;
        }
        return current;
    }

    // thoughts kept for outside records (calendar events) by their GUID

    public Value findByGuid(String guid, boolean liveOnly) {
        Object found = first(TextFormat.thoughtIdByGuidSql(liveOnly), owner(), guid);
        return found == null ? null : key(found);
    }

    // rows changed between two dates, for the backup export

    private Set<Integer> changed(String statement, Date since, Date until) {
        return new LinkedHashSet<Integer>(ids(statement, owner(), since, until));
    }

    public Set<Value> findModifiedNodes(Date since, Date until) {
        Set<Value> keys = new LinkedHashSet<Value>();
        for (Integer id : changed(TextFormat.changedThoughtsSql(), since, until)) {
            keys.add(key(id));
        }
        return keys;
    }

    public Set<Integer> findModifiedLinks(Date since, Date until) {
        return changed(TextFormat.changedLinksSql(), since, until);
    }

    public Set<Integer> findModifiedAttachments(Date since, Date until) {
        return changed(TextFormat.changedAttachmentsSql(), since, until);
    }

    public Set<Integer> findModifiedNotes(Date since, Date until) {
        return changed(TextFormat.changedNotesSql(), since, until);
    }

    public Set<Integer> findModifiedTypes(Date since, Date until) {
        return changed(TextFormat.changedTypesSql(), since, until);
    }

    public Set<Integer> findModifiedTags(Date since, Date until) {
        return changed(TextFormat.changedTagsSql(), since, until);
    }

    public Set<Integer> findModifiedEvents(Date since, Date until) {
        return new LinkedHashSet<Integer>(ids(TextFormat.changedEventsSql(), since, until));
    }

    public Set<Integer> findDeletedItems(Date since, Date until) {
        return changed(TextFormat.deletedThoughtsSql(), since, until);
    }

    /**
     * Answers the thought and then its parents
     */
    public Value[] getNodes(Integer id) {
        Value thought = key(id);
        List<Value> nodes = new ArrayList<Value>();
        nodes.add(thought);
        for (Item parent : listItems(thought, true)) {
            nodes.add(parent.getKey());
        }
        return nodes.toArray(new Value[nodes.size()]);
    }

    // thoughts whose token list (TOKEN) waits to be linked to palette entries:
    // never indexed (added) or changed after their last indexing (changed)

    public Vector<Value> getAddedItems() {
        Vector<Value> keys = new Vector<Value>();
        for (Integer id : ids(TextFormat.tokensNeverIndexedSql(), owner())) {
            keys.add(key(id));
        }
        return keys;
    }

    public Vector<Value> getChangedItems() {
        Vector<Value> keys = new Vector<Value>();
        for (Integer id : ids(TextFormat.tokensChangedSql(), owner())) {
            keys.add(key(id));
        }
        return keys;
    }

    public Vector<DelimitedList> getTokenLists() {
        Vector<DelimitedList> lists = new Vector<DelimitedList>();
        Vector<Value> pending = getAddedItems();
        pending.addAll(getChangedItems());
        for (Value key : pending) {
            lists.add(new DelimitedList(key, text(TextFormat.selectPurpose(), owner(), id(key))));
        }
        return lists;
    }

    // the brain's own row

    public String getBrainName() {
        return text(TextFormat.selectBrainName(), Integer.valueOf(count(TextFormat.selectDatabaseId())));
    }

    public void setBrainName(String name) {
        update(TextFormat.updateBrainName(), name, Integer.valueOf(count(TextFormat.selectDatabaseId())));
    }

    /**
     * Answers each live thought with the thoughts linked to it
     */
    public Vector<Neighborhood> getAllContexts() {
        Vector<Neighborhood> contexts = new Vector<Neighborhood>();
        for (Item item : getAllItems()) {
            contexts.add(context(item.getKey(), item.getName()));
        }
        return contexts;
    }

    /**
     * Answers the thoughts below the given one, all levels down when asked,
     * each with the thoughts linked to it
     */
    public Vector<Neighborhood> getDescendantContexts(Value key, boolean allLevels) {
        Vector<Neighborhood> contexts = new Vector<Neighborhood>();
        Set<Value> seen = new LinkedHashSet<Value>();
        Vector<Item> next = listItems(key, false);
        while (!next.isEmpty()) {
            Vector<Item> below = new Vector<Item>();
            for (Item child : next) {
                if (seen.add(child.getKey())) {
                    contexts.add(context(child.getKey(), child.getName()));
                    if (allLevels) {
                        below.addAll(listItems(child.getKey(), false));
                    }
                }
            }
            next = below;
        }
        return contexts;
    }

    private Neighborhood context(Value key, String name) {
        Neighborhood context = new Neighborhood(null, key, name);
        for (Item child : listItems(key, false)) {
            context.getChildren().add(child.getKey());
        }
        for (Item parent : listItems(key, true)) {
            context.getParents().add(parent.getKey());
        }
        return context;
    }

    // views as groups of thoughts (VIEW_ITEMS), as BatchTask reads them

    public GroupIndex getGroupIndex() {
        return new GroupIndex();
    }

    public final class GroupIndex {

        public Vector<Integer> memberIdsOf(int viewId) {
            return BrainNode.this.memberIdsOf(viewId);
        }
    }
}
