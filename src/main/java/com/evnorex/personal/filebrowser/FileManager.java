package com.evnorex.personal.filebrowser;

import com.evnorex.common.format.IndexManager;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.servlet.cache.PathUtils;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Group;
import com.evnorex.graph.Item;
import com.evnorex.graph.TaggedValue;
import com.evnorex.graph.ThoughtRecord;
import com.evnorex.id.CompositeValue;
import com.evnorex.id.StringValue;
import com.evnorex.id.Value;
import com.evnorex.id.Values;
import com.evnorex.remote.Session;
import com.evnorex.theme.settings.NodeStyleAccessor;
import com.evnorex.theme.settings.PropertyStore;
import com.evnorex.personal.export.TitleCase;
import com.evnorex.personal.fetch.FileCopier;
import com.evnorex.personal.fetch.FileCopier2;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.system.io.WindowsShell;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import java.awt.Component;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JTextField;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class FileManager implements Session {

    public static final String NAME =
            XorStringDecoder.decode("");
    private static Value root;
    static final Logger LOG = LoggerFactory.getLogger(FileManager.class);
    public static final String KEY =
            XorStringDecoder.decode("");
    public static final int MAX_PATH_LENGTH = 228;
    public static final int MAX_NAME_LENGTH = 64;
    private PropertyStore transferRunner;
    private String currentPath;
    private static boolean useExtendedFilter = false;
    private static ResourceBundle bundle = null;
    private static String headerText = null;
    private static boolean confirmEnabled = true;
    private static boolean scanDisabled = false;
    static String[] rootPaths = new String[0];
    static String[] secondaryPaths = new String[0];
    static String[] favoritePaths = new String[0];
    static String[] firstList = new String[0];
    static String[] ignoredPaths = new String[0];
    private static Hashtable entriesByPath = new Hashtable();
    static Hashtable stateByPath = new Hashtable();
    static Hashtable flaggedPaths = new Hashtable();
    private static Hashtable listingCache = new Hashtable();
    private static Hashtable timestampByPath = new Hashtable();
    private NodeStyleAccessor treeStore;
    private boolean enabled;
    private IndexManager context;
    public static final int KIND_NONE = 0;
    public static final int KIND_FIRST = 1;
    public static final int KIND_SECOND = 2;
    public static final int KIND_THIRD = 3;
    public static final int KIND_FOURTH = 4;
    public static final int KIND_FIFTH = 5;
    public static final String LABEL =
            XorStringDecoder.decode("");


    public static void addEntry(String path, int kind) {

        switch (kind) {
            case (KIND_FIRST):

                addPrimary(path);
                break;
            case (KIND_SECOND):

                addSecondary(path);
                break;
            case (KIND_THIRD):
                addFavorite(path);
                break;
            case (KIND_FOURTH):

                addPendingRoot(path);
                break;
        }
    }


    public static void removeFavorite(String path) {

        favoritePaths = withoutItem(favoritePaths, path);
    }


    public static boolean hasListing(String path) {

        if (listNames(path, true, true).size() > 0) {

            return true;
        }
        return false;
    }


    private static boolean isSamePathPrefix(String first, String second) {

        if (second.length() < first.length()) {

            String temp = second;
            second = first;
            first = temp;
        }

        String prefix = first + DialogHelper.separator;
        prefix = prefix.toLowerCase();
        if (second.toLowerCase().startsWith(prefix)) {

            return true;
        }
        return false;
    }


    private static String[] withoutItem(String[] items, String item) {

        if (items.length == 0) {

            return items;
        }
        item = PathUtils.normalize(item);
        String[] temp = new String[items.length - 1];
        boolean found = false;
        int skip = 0;
        for (int i = 0; i < items.length; i++) {
            if (!PathUtils.normalize(items[i]).equalsIgnoreCase(item)) {

                if (i == items.length - 1) {

                    if (!found) {

                        return items;
                    }
                }
                temp[i - skip] = items[i];
            }
            else {
                found = true;
                skip = 1;
            }
        }
        return temp;
    }


    public static String resolveParentPath(String path) {

        File parent = new File(path);
        if ((parent = parent.getParentFile()) == null) {

            return null;
        }
        String parentPath = parent.getPath();
        if (parentPath.equalsIgnoreCase(XorStringDecoder.decode("")) ||
                parentPath.equalsIgnoreCase(XorStringDecoder.decode(""))) {

            return null;
        }
        if ((parentPath.startsWith(XorStringDecoder.decode(""))) &&
                (parentPath.substring(2).indexOf(XorStringDecoder.decode("")) == -1)) {

            return null;
        }
        LOG.info(XorStringDecoder.decode("") + path +
                XorStringDecoder.decode("") + parentPath);
        return parentPath;
    }


    private static String[] listAccessibleRoots() {

        File[] roots = File.listRoots();
        String[] paths = new String[roots.length];
        int count = 0;
        for (int i = 0; i < roots.length; i++) {
            if (DialogHelper.isPrimaryMode()) {

                if (WindowsShell.isFixedDrive(roots[i])) {
                    paths[count] = roots[i].getAbsolutePath();
                    count++;
                }
            }
        }
        String[] temp = new String[count];
        for (int i = 0; i < count; i++) {

            temp[i] = paths[i];
        }
        return temp;
    }


    public static String toFilePath(Value value) {

        if (!Values.isNullValue(value)) {

            return null;
        }
        String path = toPath(value);
        File file = ModelFacade.lookupFile(path);
        if (file == null) {

            return null;
        }
        return file.getAbsolutePath();
    }


    public static String getNodePath(Item item) {

        Value location = item.getLocation();
        String path = toPath(location);
        return stripExtension(path);
    }


    private Vector collectChildren(Value parent, ConnectionTable table, File dir) {

        Vector out = new Vector();
        File[] temp = listFilesCached(dir, new DirectoryFilter(), false);
        if (temp == null) {

            return out;
        }
        Arrays.sort(temp);
        String[] names = new String[temp.length];
        for (int i = 0; i < names.length; i++) {

            names[i] = temp[i].getName();
        }
        names = filterNames(dir, names, temp);
        String fullName = null;
        try {

            fullName = dir.getAbsolutePath();
        }
        catch (Exception ex) {

            LOG.error(XorStringDecoder.decode(""), ex);
            return out;
        }
        for (int i = 0; i < names.length; i++) {
            Value loc = null;
            String child = fullName + DialogHelper.separator + names[i];
            loc = toLocation(child);
            String name = PathUtils.displayName(child);
            Item newNode = createNodeWithName(loc, name);
            table.addNode(newNode, 1);
            Connection2 link = new Connection2(parent, loc, (byte)1);
            Group attrs = new Group();
            link.put(XorStringDecoder.decode(""), attrs);
            attrs = new Group();
            link.put(XorStringDecoder.decode(""), attrs);
            table.addConnection(link, 1);
            out.add(loc);
        }


        return out;
    }


    private static boolean isArchive(String path) {

        String lower = path.toLowerCase();
        if (!((lower.endsWith(XorStringDecoder.decode("")))) &&
                (!((lower.endsWith(XorStringDecoder.decode("")))))) {

            if (!((lower.endsWith(XorStringDecoder.decode("")))) &&
                    (!((lower.endsWith(XorStringDecoder.decode("")))))) {

                if (!((lower.endsWith(XorStringDecoder.decode("")))) &&
                        (!((lower.endsWith(XorStringDecoder.decode("")))))) {

                    if (!((lower.endsWith(XorStringDecoder.decode("")))) &&
                            (!((lower.endsWith(XorStringDecoder.decode("")))))) {

                        return false;
                    }
                }
            }
        }
        return true;
    }


    private Vector processPending(String path,
            ConnectionTable table,
            boolean withChildren,
            boolean withParents,
            boolean withJumps) {

        Vector out = new Vector();
        Vector pending;
        if ((pending = (Vector)entriesByPath.get(path)) == null) {

            return new Vector();
        }
        for (int i = 0; i < pending.size(); i++) {

            Connection2 link = (Connection2)pending.elementAt(i);
            if (link.typeFor(link.getEndpointB()) == 1) {
                if (withChildren) {

                    String name = PathUtils.displayName(toPath(link.getEndpointA()));
                    Item newNode = createNodeWithName(link.getEndpointA(), name);
                    table.addNode(newNode, 1);
                    Connection2 newLink =
                            new Connection2(link.getEndpointB(), link.getEndpointA(), (byte)1);
                    Group attrs = new Group();
                    link.put(XorStringDecoder.decode(""), attrs);
                    attrs = new Group();
                    link.put(XorStringDecoder.decode(""), attrs);
                    table.addConnection(newLink, 1);
                    out.add(link.getEndpointA());
                }
            }
            if (link.typeFor(link.getEndpointB()) == 2) {

                if (withParents) {

                    String name =
                            PathUtils.displayName(toPath(link.getEndpointA()));
                    Item newNode = createNodeWithName(link.getEndpointA(), name);
                    table.addNode(newNode, 2);
                    Connection2 newLink =
                            new Connection2(link.getEndpointB(), link.getEndpointA(), (byte)2);
                    Group attrs = new Group();
                    link.put(XorStringDecoder.decode(""), attrs);
                    attrs = new Group();
                    link.put(XorStringDecoder.decode(""), attrs);
                    table.addConnection(newLink, 2);
                    out.add(link.getEndpointA());
                }
            }
            if (link.typeFor(link.getEndpointB()) == 3) {

                if (withJumps) {

                    String name =
                            PathUtils.displayName(toPath(link.getEndpointA()));
                    Item newNode = createNodeWithName(link.getEndpointA(), name);
                    table.addNode(newNode, 3);
                    Connection2 newLink =
                            new Connection2(link.getEndpointB(), link.getEndpointA(), (byte)3);
                    Group attrs = new Group();
                    link.put(XorStringDecoder.decode(""), attrs);
                    attrs = new Group();
                    link.put(XorStringDecoder.decode(""), attrs);
                    table.addConnection(newLink, 3);
                    out.add(link.getEndpointA());
                }
            }
        }
        return out;
    }


    public static Value unwrapLocation(Value value) {
        return ((CompositeValue)value).get(XorStringDecoder.decode(""));
    }


    @Override
    public void saveEntry(Value value) throws Exception {

        if (!value.toString().equals(root.toString())) {
            throw new Exception(XorStringDecoder.decode(""));
        }
    }


    @Override
    public boolean isBusy() {

        return enabled;
    }


    private Item buildNodeFromFile(File file) {
        File parent;
        if ((parent = file.getParentFile()) == null) {

            return null;
        }
        String root = parent.getPath();
        if (root.equalsIgnoreCase(XorStringDecoder.decode("")) ||
                root.equalsIgnoreCase(XorStringDecoder.decode(""))) {

            return null;
        }
        if ((root.startsWith(XorStringDecoder.decode(""))) &&
                (root.substring(2).indexOf(XorStringDecoder.decode("")) == -1)) {

            return null;
        }
        boolean favReps = true;
        int kind;
        switch (kind = classifyPath(root, favReps)) {

        case (FileManager.KIND_FOURTH):
        case (FileManager.KIND_SECOND):
            recordState(file.getPath(), true);
            if (confirmEnabled) {

                return null;
            }
        }
        Item newItem = null;
        if (parent != null) {
            String fileName = PathUtils.displayName(root);
            if (fileName.length() < 1) {

                try {

                    fileName = parent.getAbsolutePath();
                }
                catch (Exception ex) {

                    LOG.error(XorStringDecoder.decode("") +
                            parent);
                    fileName = parent.getPath();
                }
            }
            String filePath = file.getPath();
            try {

                root = parent.getAbsolutePath();
            }
            catch (Exception ex) {

                LOG.error(XorStringDecoder.decode("") +
                        file);
            }
            try {

                filePath = file.getAbsolutePath();
            }
            catch (Exception ex) {

                LOG.error(XorStringDecoder.decode("") +
                        file, ex);
            }
            Value loc = toLocation(root);
            newItem = createNodeWithName(loc, fileName);
        }
        recordState(file.getPath(), false);
        return newItem;
    }


    public static String groupName(int kind) {

        switch (kind) {

        case (KIND_FIRST):
            return XorStringDecoder.decode("");
        case (KIND_SECOND):
            return XorStringDecoder.decode("");
        case (KIND_THIRD):
            return XorStringDecoder.decode("");
        case (KIND_FOURTH):
            return XorStringDecoder.decode("");
        case (KIND_FIFTH):
            return XorStringDecoder.decode("");
        }
        return null;
    }


    @Override
    public void linkEntries(Value host, Value related) throws Exception {

        LOG.debug(XorStringDecoder.decode("") +
                host + XorStringDecoder.decode("") + related);
        String hostPath = toPath(host);
        String relPath = toPath(related);
        Vector matches = findMatches(toLocation(hostPath), null, new File(hostPath),
                relPath);
        if ((matches == null) || (matches.size() == 0)) {

            matches = findMatches(toLocation(relPath), null, new File(relPath), hostPath);
        }
        if ((matches == null) || (matches.size() == 0)) {

            return;
        }
        final File target = (File)matches.elementAt(0);
        new Thread(new Runnable() {

            @Override
            public void run() {

                deleteFile(target);
            }
        }
        ).start();
    }


    public static void removeRoot(String path) {

        rootPaths = withoutItem(rootPaths, path);
    }


    public static String relativePath(String base, String path) {

        String out = null;
        try {
            int mark;
            if ((mark = base.lastIndexOf(DialogHelper.separator)) != -1) {

                base = base.substring(mark + 1);
            }
            out = path.substring(base.length());
        }
        catch (Exception ex) {

            LOG.error(XorStringDecoder.decode(""), ex);
        }
        return out;
    }


    public void handleLink(Connection2 link) {
    }


    private boolean isChildPath(String parent, String child) {
        if (parent.endsWith(DialogHelper.separator)) {

            parent = parent.substring(0, parent.length() - 1);
        }
        if ((child.startsWith(parent)) && (child.length() > parent.length() + 1)) {
            String rest = String.valueOf(child.charAt(parent.length()));
            if (rest.equals(DialogHelper.separator)) {
                rest = child.substring(parent.length() + 1);
                if (rest.indexOf(DialogHelper.separator) == -1) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public boolean isReadOnly() {

        return false;
    }


    @Override
    public Item mergeRecords(Item parent, Item child, byte type)
            throws Exception {

        LOG.debug(XorStringDecoder.decode("") +
                parent.getLocation() + XorStringDecoder.decode("") +
                child.getName() + XorStringDecoder.decode("") + type);
        LocaleStrings strings = LocaleStrings.getInstance();
        String hostPath = toPath(parent.getLocation());
        boolean touched = false;
        String target = child.getName();
        String correctedTarget;
        if (!(correctedTarget = truncateName(PathUtils.sanitizeName(target))).equals(target)) {

            touched = true;
        }
        Launcher.getMainWindow();
        if (MainWindow.settings.capitalizeNames) {

            correctedTarget = TitleCase.toTitleCase(correctedTarget);
        }
        String newPath = hostPath + DialogHelper.separator + correctedTarget;
        if (hasListing(newPath)) {
            Launcher.showMessage(
                    strings.getString(
                        XorStringDecoder.decode("")));
            throw new Exception(XorStringDecoder.decode("") +
                    newPath + XorStringDecoder.decode(""));
        }
        if (newPath.length() > MAX_PATH_LENGTH) {

            String msg =
                    strings.getString(XorStringDecoder.decode(""));
            msg = strings.replace(msg, XorStringDecoder.decode(""), Integer.toString(MAX_PATH_LENGTH));
            Launcher.showMessage(msg);
            throw new Exception(XorStringDecoder.decode(""));
        }
        File newDir;
        if (!(newDir = new File(newPath)).mkdirs()) {
            Launcher.showMessage(
                    strings.getString(XorStringDecoder.decode("")));
            throw new Exception(XorStringDecoder.decode(""));
        }
        Value loc = toLocation(newDir.getAbsolutePath());
        addFavorite(newPath);
        child = createNodeWithName(loc, target);
        if (touched) {

            String msg = strings.getString(XorStringDecoder.decode(""));
            msg = strings.replace(msg, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
            Launcher.showMessage(msg);
        }
        return child;
    }


    private static void recordState(String path, boolean state) {
        stateByPath.put(path, new Boolean(state));
    }


    public static void addToGroup(String group, String path) {

        int kind = KIND_FIFTH;
        for (int i = KIND_FIRST; i <= KIND_FOURTH; i++) {
            if (group.equals(groupName(i))) {

                kind = i;
                break;
            }
        }
        if (kind > KIND_FOURTH) {

            return;
        }
        switch (kind) {

        case (KIND_FIRST):

            addPrimary(path);
            break;
        case (KIND_SECOND):

            addSecondary(path);
            break;
        case (KIND_THIRD):
            addFavorite(path);
            break;
        case (KIND_FOURTH):

            addPendingRoot(path);
            break;
        case (KIND_FIFTH):
            addBlocked(path);
            break;
        }
    }


    public FileManager(IndexManager index, String path) {

        init(index, path);
    }


    public static String[] listByKind(int kind) {

        switch (kind) {

        case (KIND_FIRST):
            return firstList;
        case (KIND_SECOND):
            return secondaryPaths;
        case (KIND_THIRD):
            return favoritePaths;
        case (KIND_FOURTH):
            return rootPaths;
        case (KIND_FIFTH):
            return ignoredPaths;
        }
        return null;
    }


    private Vector addSingleNode(Value child, ConnectionTable table, File file) {

        Vector out = new Vector();
        Item newItem;
        if ((newItem = buildNodeFromFile(file)) != null) {

            table.addNode(newItem, 2);
            Connection2 newLink = new Connection2(child, newItem.getLocation(), (byte)2);
            Group attrs = new Group();
            newLink.put(XorStringDecoder.decode(""), attrs);
            attrs = new Group();
            newLink.put(XorStringDecoder.decode(""), attrs);
            table.addConnection(newLink, 2);
            out.add(newItem.getLocation());
        }
        return out;
    }


    public static Vector listAllFiles(Item item, boolean retain, boolean stopDown) {

        return listNames(toPath(item.getLocation()), retain, stopDown);
    }


    public static File[] listChildFiles(Item item, boolean rePlace, boolean retain, boolean stopDown) {

        return listFilesFor(toPath(item.getLocation()), rePlace, retain, stopDown);
    }


    public static boolean isRootPath(Value value) {

        int kind = classifyPath(toPath(value), true);
        if ((kind != FileManager.KIND_FOURTH) && (kind != FileManager.KIND_SECOND)) {
            return false;
        }
        return true;
    }


    private static String[] appendString(String[] items, String item) {

        String[] temp = new String[items.length + 1];
        for (int i = 0; i < items.length; i++) {

            temp[i] = items[i];
        }
        temp[items.length] = item;
        return temp;
    }


    @Override
    public ConnectionTable collectRows(Value value, int depth, boolean withChildren, boolean withParents,
            boolean withJumps)
            throws Exception {

        ConnectionTable table = new ConnectionTable();
        if ((RemoteSession.initialized) && isRootPath(value)) {
            return table;
        }
        Vector level = new Vector();
        level.add(value);
        String sPath = toPath(value);
        if (!hasListing(sPath)) {
            return table;
        }
        String zPath = PathUtils.displayName(sPath);
        Item itemx = createNodeWithName(value, zPath);
        table.addNode(itemx, 0);
        Vector hit = new Vector();
        System.currentTimeMillis();
        if ((depth == 2) && (!RemoteSession.initialized)) {
            if (isRootPath(value)) {

                if (isPromptEnabled()) {

                    setConfirmEnabled(false);
                    Launcher.getMainWindow().runStartup();
                    return table;
                }
            }
            else {

                if (!isPromptEnabled()) {

                    setConfirmEnabled(true);
                    Launcher.getMainWindow().runStartup();
                    return table;
                }
            }
        }
        collectRecursive(level, hit, table, depth, withChildren, withParents, withJumps);
        if (RemoteSession.initialized) {
            updateView(itemx);
            Enumeration sub = table.nodesOf(FileManager.KIND_FIRST);
            processNodes(sub);
            sub = table.nodesOf(FileManager.KIND_SECOND);
            processNodes(sub);
            sub = table.nodesOf(FileManager.KIND_THIRD);
            processNodes(sub);
        }
        return table;
    }


    private void processNodes(Enumeration sub) {

        for (Enumeration e = sub; e.hasMoreElements();) {

            Item item = (Item)sub.nextElement();
            updateView(item);
        }
    }


    private static void deleteFile(File file) {
        if (!DialogHelper.isPrimaryMode()) {

            return;
        }
        LocaleStrings strings = LocaleStrings.getInstance();
        String title =
                strings.getString(XorStringDecoder.decode(""));
        String msg =
                strings.getString(XorStringDecoder.decode(""));
        msg = strings.replace(msg, XorStringDecoder.decode(""), file.getAbsolutePath());
        if (Launcher.showConfirmDialog((Object)msg, title, 0) != 0) {
            return;
        }
        try {
            String targetPath = WindowsShell.resolveShortcutTarget(file);
            file.delete();
            entriesByPath.remove(targetPath);
            Launcher.getMainWindow().runStartup();
        }
        catch (Exception ex) {

            LOG.error(XorStringDecoder.decode(""), ex);
            Launcher.showMessage(strings.getString(
                    XorStringDecoder.decode("")));
        }
    }


    public FileManager(IndexManager index) {
        init(index, Launcher.getLaunchArg());
    }


    @Override
    public boolean isDetached() {

        return false;
    }


    public static Item createNode(String path, FileManager owner) {

        Value loc = toLocation(path);
        String fName = null;
        int last;
        if ((last = path.lastIndexOf(DialogHelper.separator)) != -1) {

            fName = path.substring(last + 1);
        }
        else {

            fName = path;
        }
        Item out = new Item(loc);

        fName = fName.replaceAll(XorStringDecoder.decode(""),
                XorStringDecoder.decode(""));
        out.setName(fName);
        out.setCreator(Launcher.getMainWindow().getBrain().getItemStore().getUserName());
        Group attrs = new Group();
        attrs.put(XorStringDecoder.decode(""), toTaggedValue(path));
        TaggedValue val = new TaggedValue(12, XorStringDecoder.decode(""));
        attrs.put(XorStringDecoder.decode(""), val);
        out.put(XorStringDecoder.decode(""), attrs);
        if (owner != null) {

            attrs = new Group();
            attrs.put(XorStringDecoder.decode(""),
                    new TaggedValue(2000, owner.context));
            out.put(XorStringDecoder.decode(""), attrs);
        }
        return out;
    }


    public static boolean addFavorite(String path) {

        int kind;
        if ((kind = classifyPath(path, true)) == KIND_THIRD) {

            return false;
        }
        favoritePaths = appendString(favoritePaths, path);
        removeRoot(path);
        removeFromSecond(path);
        removeFromFirst(path);
        return true;
    }


    @Override
    public Value getRootLocation() {

        return root;
    }


    public static boolean isFlagged(String path) {

        Boolean state = (Boolean)stateByPath.get(path);
        Boolean flag = (Boolean)flaggedPaths.get(path);
        boolean stateSet = false;
        boolean flagSet = false;
        if (state != null) {
            stateSet = state.booleanValue();
        }
        if (flag != null) {
            flagSet = flag.booleanValue();
        }
        if (!stateSet && !flagSet) {
            return false;
        }
        return true;
    }


    private static TaggedValue toTaggedValue(String path) {

        String annType =
                Launcher.getResourceDir() + XorStringDecoder.decode("");
        File file;
        if ((file = ModelFacade.lookupFile(path)) != null) {
            annType = file.getAbsolutePath();
        }
        TaggedValue val = new TaggedValue(12, annType);
        return val;
    }


    public static boolean addPendingRoot(String path) {

        int kind;
        if ((kind = classifyPath(path, true)) == KIND_FOURTH) {

            return false;
        }
        rootPaths = appendString(rootPaths, path);
        removeFavorite(path);
        removeFromFirst(path);
        removeFromSecond(path);
        return true;
    }


    @Override
    public ThoughtRecord loadDocument(String path)
            throws Exception {

        ThoughtRecord filenode = statFile(path);
        if (filenode.from == null) {
            return currentDocument();
        }
        filenode.name = filenode.from;
        currentPath = path;
        return filenode;
    }


    private boolean differsInKind(Value first, Value second) {

        boolean loc1 = isRootPath(first);
        boolean loc2 = isRootPath(second);
        if (loc1 != loc2) {
            String bad = null;
            String path1 = toPath(first);
            String path2 = toPath(second);
            if (loc1) {
                bad = path1;
            }
            else {
                bad = path2;
            }
            addFavorite(bad);
            return true;
        }
        return false;
    }


    public static boolean renameEntry(Item item) {

        LocaleStrings strings = LocaleStrings.getInstance();
        String hostPath = unwrapLocation((CompositeValue)item.getLocation()).toString();
        if (hostPath.equalsIgnoreCase(Launcher.getEffectiveHomeDir())) {

            Launcher.showMessage(
                    strings.getString(
                        XorStringDecoder.decode("")));
            return false;
        }
        File parent = new File(hostPath);
        boolean isDirectory = parent.isDirectory();
        File[] src = listChildFiles(item, false, true, true);
        parent = parent.getParentFile();
        if (parent == null) {

            Launcher.showMessage(
                    strings.getString(
                        XorStringDecoder.decode("")));
            return false;
        }
        String dst = null;
        String finalName = null;
        try {
            finalName = PathUtils.sanitizeName(item.getName());
            finalName = truncateName(finalName);
            dst = parent.getAbsolutePath() + DialogHelper.separator + finalName;
            if (dst.length() > FileManager.MAX_PATH_LENGTH) {

                String msg =
                        strings.getString(XorStringDecoder.decode(""));
                msg = strings.replace(msg, XorStringDecoder.decode(""),
                        Integer.toString(FileManager.MAX_PATH_LENGTH));
                Launcher.showMessage(msg);
                return false;
            }
            if (!finalName.equals(item.getName())) {

                String msg =
                        strings.getString(
                        XorStringDecoder.decode(""));
                msg = strings.replace(msg, XorStringDecoder.decode(""),
                        Integer.toString(FileManager.MAX_NAME_LENGTH));
                msg = strings.replace(msg, XorStringDecoder.decode(""),
                        XorStringDecoder.decode(""));
                Launcher.showMessage(msg);
                return false;
            }
        }
        catch (Exception ex) {

            Launcher.showMessage(strings.getString(
                    XorStringDecoder.decode("")));
            LOG.error(XorStringDecoder.decode(""), ex);
            return false;
        }
        dst = PathUtils.normalize(dst);
        boolean valid = true;
        if (isDirectory) {
            valid &= (FileCopier.move(hostPath, dst));
            if (!valid) {

                String msg =
                        strings.getString(
                        XorStringDecoder.decode(""));
                msg = strings.replace(msg, XorStringDecoder.decode(""), hostPath);
                Launcher.showMessage(msg);
            }
        }
        if (valid && (src.length > 0)) {
            File[] temp = new File[src.length];
            for (int i = 0; i < temp.length; i++) {
                temp[i] = src[i];
                String subPart = relativePath(hostPath, src[i].getName());
                File dstFile = new File(dst + subPart);
                valid &= (FileCopier2.move(src[i], dstFile));
                if (!valid) {
                    String msg =
                            strings.getString(
                            XorStringDecoder.decode(""));
                    msg = strings.replace(msg, XorStringDecoder.decode(""), dst + subPart);
                    Launcher.showMessage(msg);
                    for (int j = 0; j < i; j++) {

                        FileCopier2.move(src[i], temp[i]);
                    }
                    if (isDirectory) {

                        FileCopier.move(dst, hostPath);
                    }
                    return valid;
                }
            }
            return valid;
        }
        return valid;
    }


    public static int classifyPath(String path, boolean direct) {

        if (direct) {
            path = PathUtils.normalize(path);
        }
        if (direct) {
            for (int i = 0; i < firstList.length; i++) {
                String entry = PathUtils.normalize(firstList[i]);
                if (path.equalsIgnoreCase(entry)) {

                    return 1;
                }
            }
            for (int i = 0; i < secondaryPaths.length; i++) {

                String entry = PathUtils.normalize(secondaryPaths[i]);
                if (path.equalsIgnoreCase(entry)) {
                    return 2;
                }
            }
        }
        // an ancestor listed in the first group counts as a root
        if (!direct) {

            for (int i = 0; i < firstList.length; i++) {

                String entry = PathUtils.normalize(firstList[i]);
                if (path.equalsIgnoreCase(entry)) {

                    return 4;
                }
            }
        }
        for (int i = 0; i < favoritePaths.length; i++) {
            String entry = PathUtils.normalize(favoritePaths[i]);
            if (path.equalsIgnoreCase(entry)) {
                return 3;
            }
        }
        for (int i = 0; i < rootPaths.length; i++) {

            String entry = PathUtils.normalize(rootPaths[i]);
            if (path.equalsIgnoreCase(entry)) {

                return 4;
            }
        }
        String par;
        if ((par = resolveParentPath(path)) == null) {

            return 0;
        }
        return classifyPath(par, false);
    }


    public static boolean isPromptEnabled() {

        return confirmEnabled;
    }


    private Vector findMatches(Value parent, ConnectionTable table, File dir, String wanted) {

        Vector out = new Vector();
        if (scanDisabled) {
            return out;
        }
        File[] temp = null;
        if ((temp = listFilesCached(dir, null, true)) == null) {
            return out;
        }
        String fullName = null;
        try {

            fullName = dir.getAbsolutePath();
        }
        catch (Exception ex) {

            LOG.error(XorStringDecoder.decode(""), ex);
            return out;
        }
        for (int i = 0; i < temp.length; i++) {

            String bn = temp[i].getName();
            String currNameOnly = null;
            String durl = null;
            if (PathUtils.getExtension(bn).equalsIgnoreCase(
                    XorStringDecoder.decode("")) &&
                    DialogHelper.isPrimaryMode()) {

                currNameOnly = fullName + DialogHelper.separator + bn;
                File shortcut = new File(currNameOnly);
                String targetPath = WindowsShell.resolveShortcutTarget(shortcut);
                if (wanted != null) {
                    if ((durl = stripExtension(targetPath)).equalsIgnoreCase(wanted)) {
                        out.add(temp[i]);
                        break;
                    }
                }
                else {

                    if (isArchive(targetPath)) {
                        continue;
                    }
                    durl = stripExtension(targetPath);
                    Value loc = null;
                    loc = toLocation(durl);
                    String forName = PathUtils.displayName(durl);
                    Item newNode = createNodeWithName(loc, forName);
                    table.addNode(newNode, 3);
                    Connection2 newLink = new Connection2(parent, loc, (byte)3);
                    Group attrs = new Group();
                    newLink.put(XorStringDecoder.decode(""), attrs);
                    attrs = new Group();
                    newLink.put(XorStringDecoder.decode(""), attrs);
                    table.addConnection(newLink, 3);
                    // remember the link under its target so it can be shown from there too
                    String key = toPath(loc);
                    Vector links;
                    if ((links = (Vector)entriesByPath.get(key)) == null) {

                        links = new Vector();
                    }
                    links.remove(newLink);
                    links.add(newLink);
                    entriesByPath.put(key, links);
                    out.add(loc);
                }
            }
        }
        return out;
    }


    private static void setFlag(String path, boolean flag) {

        flaggedPaths.put(path, new Boolean(flag));
    }


    public static synchronized void measureSize(Item item, Vector files, Counters counters,
            JTextField size, JTextField count)
            throws IOException, InterruptedException {

        File[] children = listChildFiles(item, false, true, true);
        long pointSize = 0;
        for (int i = 0; i < children.length; i++) {

            pointSize += children[i].length();
        }
        counters.totalBytes = pointSize;
        counters.currentCount += children.length;
        File startHere = new File(getNodePath(item));
        measureRecursive(startHere, files, counters, size, count);
    }


    private void collectRecursive(Vector level, Vector hit, ConnectionTable table, int depth,
            boolean withChildren, boolean withParents, boolean withJumps) {

        Vector out = new Vector();
        for (int i = 0; i < level.size(); i++) {

            Value value = (Value)level.elementAt(i);
            File file = new File(toPath(value));
            if (withChildren) {
                out.addAll(collectChildren(value, table, file));
            }
            if (withParents) {
                if (context != null) {
                    Launcher.getMainWindow();
                    boolean preferLazy = MainWindow.settings.preferLazy;
                    ModelFacade brain = new ModelFacade(context);
                    if (!brain.hasEntry(file.getAbsolutePath())) {
                        out.addAll(addSingleNode(value, table, file));
                    }
                }
            }
            if (withJumps) {
                out.addAll(collectFromFile(value, table, file));
            }
            out.addAll(processPending(toPath(value), table, withChildren, withParents, withJumps));
        }
        Vector temp = new Vector();
        for (int j = 0; j < out.size(); j++) {

            Value value = (Value)out.elementAt(j);
            if ((!level.contains(value)) && (!hit.contains(value))) {

                temp.add(value);
            }
        }
        hit.addAll(level);
        if (--depth == 0) {

            return;
        }
        collectRecursive(temp, hit, table, depth, true, true, true);
    }


    public static String stripExtension(String path) {

        int mark;
        if ((mark = path.lastIndexOf(DialogHelper.separator)) != -1) {

            String body = path.substring(0, mark);
            File file = new File(path);
            String fileName = path.substring(mark + 1);
            if (file.isFile()) {

                fileName = PathUtils.removeExtension(fileName);
            }
            return body + DialogHelper.separator + fileName;
        }
        return null;
    }


    public Item createNodeWithName(Value location, String name) {

        Item out = new Item(location);
        out.setName(name);
        out.setCreator(Launcher.getMainWindow().getBrain().getItemStore().getUserName());
        Group attrs = new Group();
        attrs.put(XorStringDecoder.decode(""), toTaggedValue(toPath(location)));
        TaggedValue val = new TaggedValue(12, XorStringDecoder.decode(""));
        attrs.put(XorStringDecoder.decode(""), val);
        out.put(XorStringDecoder.decode(""), attrs);
        attrs = new Group();
        attrs.put(XorStringDecoder.decode(""),
                new TaggedValue(2000, this.context));
        out.put(XorStringDecoder.decode(""), attrs);
        return out;
    }


    public static String[] filterNames(File dir, String[] names, File[] files) {

        boolean hit = false;
        String[] out = new String[names.length];
        int kount = 0;
        String pre = null;
        for (int i = 0; i < names.length; i++) {
            boolean palms = false;
            if (false == false) {
                if (names[i].equals(XorStringDecoder.decode(""))) {

                    palms = true;
                }
                if (names[i].equals(XorStringDecoder.decode(""))) {
                    palms = true;
                }
            }
            boolean isCassette = false;
            if (RemoteSession.initialized) {

                isCassette = false;
            }
            if ((palms) || (isCassette)) {

                continue;
            }
            palms |= names[i].startsWith(XorStringDecoder.decode(""));
            palms |= names[i].toLowerCase().endsWith(XorStringDecoder.decode(""));
            if (!useExtendedFilter) {
                palms |= files[i].isHidden();
            }
            else {

                palms |= names[i].startsWith(XorStringDecoder.decode(""));
                palms |= names[i].startsWith(XorStringDecoder.decode(""));
                palms |= names[i].equals(XorStringDecoder.decode(""));
                palms |= names[i].endsWith(XorStringDecoder.decode(""));
                palms |= names[i].endsWith(XorStringDecoder.decode(""));
            }
            if ((!palms) &&
                    (names[i].endsWith(XorStringDecoder.decode(""))) &&
                    (DialogHelper.isPrimaryMode())) {

                if (scanDisabled) {

                    palms = true;
                }
                else {

                    String path = null;
                    path = dir + DialogHelper.separator + names[i];
                    path = WindowsShell.resolveShortcutTarget(new File(path));
                    if (!isArchive(path)) {

                        palms = true;
                    }
                }
            }
            if (!palms) {
                int kind = FileManager.classifyPath(dir.getPath() + DialogHelper.separator + names[i], true);
                if ((kind == FileManager.KIND_FOURTH) ||
                        (kind == FileManager.KIND_SECOND)) {
                    hit = true;
                    if (confirmEnabled) {
                        palms = true;
                    }
                }
            }
            if (!palms) {
                if (!(files[i].isFile())) {

                    // is directory
                }
                else {
                    names[i] = PathUtils.removeExtension(names[i]);
                }
                if (pre != null) {
                    if (isSamePathPrefix(pre, names[i])) {
                        if (pre.length() > names[i].length()) {

                            out[kount - 1] = names[i];
                        }
                    }
                    else {
                        pre = names[i];
                        out[kount] = names[i];
                        kount++;
                    }
                }
                else {
                    pre = names[i];
                    out[kount] = names[i];
                    kount++;
                }
            }
        }
        String[] temp2 = new String[kount];
        for (int i = 0; i < kount; i++) {

            temp2[i] = out[i];
        }
        setFlag(dir.getPath(), hit);
        return temp2;
    }


    @Override
    public void submitRequest(Item item) throws Exception {

        renameEntry(item);
    }


    public static boolean hasEntriesFor(File file) {

        return hasListing(file.getAbsolutePath());
    }


    private void init(IndexManager index, String path) {

        context = index;
        currentPath = path;
        root = new StringValue(XorStringDecoder.decode(""));
        enabled = true;
        transferRunner = new PropertyStore();
        treeStore = new NodeStyleAccessor();
        if (RemoteSession.initialized) {

            bundle = ResourceBundle.getBundle(XorStringDecoder.decode(""));
            headerText = bundle.getString(XorStringDecoder.decode(""));
            setRootsIfEnabled(path);
        }
    }


    public static boolean confirmAndDelete(Item item, Component parent) {
        Counters counters = new Counters();
        Vector files = new Vector(100, 100);
        try {
            measureSize(item, files, counters, null, null);
        }
        catch (Exception ex) {

            LOG.error(XorStringDecoder.decode("") + item, ex);
            return false;
        }
        LocaleStrings strings = LocaleStrings.getInstance();
        if (parent != null) {
            Object[] options = { strings.getString(XorStringDecoder.decode("")),
                    strings.getString(XorStringDecoder.decode("")) };
            DecimalFormat df = new DecimalFormat(strings.getString(
                    XorStringDecoder.decode("")));
            String thingsize = df.format(counters.totalBytes / 1024.0) +
                    XorStringDecoder.decode("") + strings.getString(XorStringDecoder.decode(""));
            String msg =
                    strings.getString(XorStringDecoder.decode(""));
            msg = strings.replace(msg, XorStringDecoder.decode(""), item.getName());
            msg = strings.replace(msg, XorStringDecoder.decode(""), thingsize);
            msg = strings.replace(msg, XorStringDecoder.decode(""), df.format(counters.maxCount));
            msg = strings.replace(msg, XorStringDecoder.decode(""), df.format(counters.currentCount));
            msg = strings.replace(msg, XorStringDecoder.decode(""), df.format(counters.depth));
            options[0] = strings.getString(XorStringDecoder.decode(""));
            if (Launcher.showOptionDialog(msg,
                    Launcher.buildWindowTitle(), -1,
                    2, options, options[0]) == 1) {
                return false;
            }
        }
        LOG.info(XorStringDecoder.decode("") + item);
        try {

            Vector all = listAllFiles(item, true, true);
            for (int i = 0; i < all.size(); i++) {
                File file = (File)all.elementAt(i);
                if (file.isDirectory()) {

                    org.apache.commons.d.t.g(file);
                }
                else {

                    file.delete();
                }
            }
        }
        catch (Exception ex) {
            LOG.error(XorStringDecoder.decode("") + item, ex);
            if (parent != null) {

                String msg = strings.getString(XorStringDecoder.decode(""));
                if (ex.getMessage() != null) {

                    msg = msg + XorStringDecoder.decode("") + ex.getMessage();
                }
                Launcher.showMessage(msg);
            }
            return false;
        }
        return true;
    }


    @Override
    public void setBusy(boolean busy) {

        this.enabled = busy;
    }


    @Override
    public void deleteEntry(Value value) throws Exception {
    }


    public static Item toNode(String path) {

        return createNode(path, (FileManager)null);
    }


    @Override
    public void applyChange(Connection2 link) throws Exception {

        throw new UnsupportedOperationException(XorStringDecoder.decode(""));
    }


    public static String truncateName(String name) {

        if (name.length() > MAX_NAME_LENGTH) {

            return name.substring(0, MAX_NAME_LENGTH);
        }
        return name;
    }


    public static void removeFromFirst(String path) {

        firstList = withoutItem(firstList, path);
    }


    public static void removeFromSecond(String path) {

        secondaryPaths = withoutItem(secondaryPaths, path);
    }


    @Override
    public void flushChanges() throws Exception {
    }


    private static synchronized void measureRecursive(File file, Vector files, Counters counters, JTextField size,
            JTextField count)
            throws IOException, InterruptedException {

        LocaleStrings strings =
                LocaleStrings.getInstance();
        String pattern =
                strings.getString(XorStringDecoder.decode(""));
        String kb =
                strings.getString(XorStringDecoder.decode(""));
        String maxlevel =
                strings.getString(XorStringDecoder.decode(""));
        String totalsize =
                strings.getString(XorStringDecoder.decode(""));
        String currentsize =
                strings.getString(XorStringDecoder.decode(""));
        if (file.isDirectory()) {
            counters.maxCount++;
            File[] kids =
                    listFilesCached(file, null, false);
            for (int i = 0; i < kids.length; i++) {
                if ((kids[i]).isDirectory()) {
                    measureRecursive(kids[i], files, counters, size, count);
                }
                else {

                    counters.currentCount++;
                    counters.totalBytes += (kids[i]).length();
                }
                // refresh the progress fields every tenth entry
                if (i % 10 == 0) {
                    if (size != null) {
                        DecimalFormat df = new DecimalFormat(pattern);
                        String thingsize = df.format(counters.totalBytes / 1024.0) +
                                XorStringDecoder.decode("") + kb;
                        size.setText(thingsize);
                        count.setText(df.format(counters.maxCount) +
                                XorStringDecoder.decode("") + maxlevel +
                                XorStringDecoder.decode("") + df.format(counters.currentCount) +
                                XorStringDecoder.decode("") + totalsize +
                                XorStringDecoder.decode("") + df.format(counters.depth) +
                                XorStringDecoder.decode("") + currentsize);
                    }
                    Thread.sleep(1);
                }
            }
            new Vector();
        }
        else {
            if (file.exists()) {
                counters.currentCount++;
                counters.totalBytes += file.length();
            }
        }
        if (size != null) {
            DecimalFormat df = new DecimalFormat(pattern);
            String thingsize = df.format(counters.totalBytes / 1024.0) +
                    XorStringDecoder.decode("") + kb;
            size.setText(thingsize);
            count.setText(df.format(counters.maxCount) +
                    XorStringDecoder.decode("") + maxlevel +
                    XorStringDecoder.decode("") + df.format(counters.currentCount) +
                    XorStringDecoder.decode("") + totalsize +
                    XorStringDecoder.decode("") + df.format(counters.depth) +
                    XorStringDecoder.decode("") + currentsize);
        }
        Thread.sleep(1);
    }


    public static void initDefaults() {
        if (favoritePaths.length + firstList.length + rootPaths.length + secondaryPaths.length == 0) {

            if (DialogHelper.isPrimaryMode()) {

                rootPaths = listAccessibleRoots();
                secondaryPaths = new String[0];
                LocaleStrings.getInstance();
                favoritePaths = new String[]{
                    Launcher.getEffectiveHomeDir() + XorStringDecoder.decode(""),
                    Launcher.getEffectiveHomeDir() + XorStringDecoder.decode(""),
                    Launcher.getEffectiveHomeDir() + XorStringDecoder.decode("")
                };
                firstList = new String[]{
                    Launcher.getEffectiveHomeDir()
                };
            }
            else {

                rootPaths = listAccessibleRoots();
                secondaryPaths = new String[0];
                favoritePaths = new String[]{
                    Launcher.getEffectiveHomeDir()};
            }
        }
    }


    @Override
    public Connection2 fetchRecordBetween(Value host, Value from, Value to, byte type)
            throws Exception {

        if (from.equals(to)) {
            return fetchRecord(host, from, type);
        }
        linkEntries(host, from);
        return fetchRecord(host, to, type);
    }


    private static boolean addBlocked(String path) {

        for (int i = 0; i < ignoredPaths.length; i++) {

            if (ignoredPaths[i].equals(path)) {
                return false;
            }
        }
        ignoredPaths = appendString(ignoredPaths, path);
        return true;
    }


    private void updateView(Item item) {

        File[] local = listChildFiles(item, true, false, false);
        String key = XorStringDecoder.decode("");
        String value = headerText + XorStringDecoder.decode("");
        if ((local != null) && (local.length != 0)) {
            if (local.length == 1) {
                value = headerText + local[0].getName();
                key = local[0].getName();
            }
            else {

                key = LocaleStrings.getInstance().getString(
                        XorStringDecoder.decode(""));
                value = XorStringDecoder.decode("");
            }
            transferRunner.setTitle(item, key);
            transferRunner.setLabel(item, value);
            return;
        }
        transferRunner.setTitle(item, key);
        transferRunner.setLabel(item, value);
    }


    public static void setConfirmEnabled(boolean value) {

        confirmEnabled = value;
    }


    public static CompositeValue toLocation(String path) {

        return Values.wrapValue(path);
    }


    public static String toPath(Value v) {

        return Values.toText(v);
    }


    public static File[] listFilesFor(String url, boolean rePlace, boolean retain, boolean stopDown) {

        int mark;
        File dir;
        if ((mark = url.lastIndexOf(DialogHelper.separator)) != -1) {

            // keep the separator of a drive root such as "c:\"
            if (mark == 2) {

                ++mark;
            }
            String body = url.substring(0, mark);
            dir = new File(body);
            if (!dir.isDirectory()) {
                return null;
            }
            return listFilesCached(dir, null, rePlace);
        }
        return null;
    }


    public static boolean addPrimary(String path) {

        if (classifyPath(path, true) == 1) {

            return false;
        }
        firstList = appendString(firstList, path);
        removeRoot(path);
        removeFromSecond(path);
        removeFavorite(path);
        return true;
    }


    public static boolean addSecondary(String path) {

        int kind;
        if ((kind = FileManager.classifyPath(path, true)) == FileManager.KIND_SECOND) {
            return false;
        }
        secondaryPaths = FileManager.appendString(FileManager.secondaryPaths, path);
        removeFavorite(path);
        removeFromFirst(path);
        removeRoot(path);
        return true;
    }


    public static File[] listFilesCached(File dir, FileFilter filter, boolean useCache) {
        int attempts = 0;
        long interval = 500;
        attempts++;
        File[] fleet = (File[])null;
        String key = dir.toString();
        if ((useCache) && ((fleet = (File[])listingCache.get(key)) != null)) {
            Date cachedSince = (Date)timestampByPath.get(key);
            Date universe = new Date();
            long burden = universe.getTime() - cachedSince.getTime();
            if (burden > interval) {
                // expired
                listingCache.remove(key);
                timestampByPath.remove(key);
                fleet = (File[])null;
            }
        }
        if (fleet == null) {
            if ((fleet = dir.listFiles()) == null) {

                return null;
            }
            else {
                listingCache.put(key, fleet);
                Date cachedSince = new Date();
                timestampByPath.put(key, cachedSince);
            }
        }
        if (filter == null) {

            return fleet;
        }
        int count = 0;
        File[] temp = new File[fleet.length];
        for (int i = 0; i < fleet.length; i++) {
            if (filter.accept(fleet[i])) {

                temp[count] = fleet[i];
                ++count;
            }
        }
        File[] temp2 = new File[count];
        for (int i = 0; i < count; i++) {

            temp2[i] = temp[i];
        }
        return temp2;
    }


    public static void setRootsIfEnabled(String path) {

        if (RemoteSession.initialized) {
            rootPaths = listAccessibleRoots();
            secondaryPaths = new String[0];
            favoritePaths = new String[]{path};
        }
    }


    public static void clearAll() {

        favoritePaths = new String[0];
        firstList = new String[0];
        rootPaths = new String[0];
        secondaryPaths = new String[0];
        ignoredPaths = new String[0];
    }


    public static void evictCache(File dir) {

        listingCache.remove(dir.toString());
        timestampByPath.remove(dir.toString());
    }


    @Override
    public Connection2 fetchRecord(Value source, Value target, byte type)
            throws Exception {

        LOG.debug(XorStringDecoder.decode("") +
                source + XorStringDecoder.decode("") + target);
        String root = toPath(source);
        String desc = toPath(target);
        if (((type == 1) && (isChildPath(root, desc))) ||
                ((type == 2) && (isChildPath(desc, root)))) {

            Connection2 ex = new Connection2(source, target, type);
            Group attrs = new Group();
            ex.put(XorStringDecoder.decode(""), attrs);
            attrs = new Group();
            ex.put(XorStringDecoder.decode(""), attrs);
            return ex;
        }
        if (type == 3) {
        }
        else {
            return null;
        }
        return null;
    }


    public static Vector listNames(String path, boolean retain, boolean stopDown) {

        Vector out = new Vector();
        File[] temp =
                FileManager.listFilesFor(path, false, retain, stopDown);
        File file = new File(path);
        if (file.exists()) {

            out.add(file);
        }
        if (temp != null) {

            for (int i = 0; i < temp.length; i++) {

                out.add(temp[i]);
            }
        }
        else {
            return out;
        }
        return out;
    }


    private Vector collectFromFile(Value parent, ConnectionTable table, File dir) {

        return findMatches(parent, table, dir, null);
    }


    private ThoughtRecord statFile(String path) {
        ThoughtRecord out = new ThoughtRecord();
        Value from = null;
        File lfile = null;
        try {
            if ((lfile = new File(path)) != null) {
                from = toLocation(lfile.getAbsolutePath());
            }
        }
        catch (Exception ex) {

            LOG.error(XorStringDecoder.decode("") +
                    path + XorStringDecoder.decode("") + ex.getMessage());
            return out;
        }
        finally {
            out.from = from;
            if (lfile != null) {

                out.kind = lfile.getName();
            }
        }
        return out;
    }


    public String getCurrentPath() {

        return currentPath;
    }


    @Override
    public ThoughtRecord currentDocument()
            throws Exception {

        String startPath = Launcher.getLaunchArg();
        ThoughtRecord record = loadDocument(startPath);
        return record;
    }
}
