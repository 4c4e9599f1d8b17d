package com.evnorex.personal.view.dialog2;

import com.evnorex.common.format.ConnectionSource;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.LocaleStrings;

import java.io.File;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

// Loading, listing, saving, renaming and deleting of page files kept in a
// folder below the model's base path.  Reading and writing the files is
// delegated to PageLoader and FileSaver; this class handles the dialogs
// and the directory work.
final class PageFiles {

    // Decoded at class load; not referenced elsewhere in this class.
    private static final String rawText = XorStringDecoder.decode("");
    private static final String rawLabel = XorStringDecoder.decode("");

    static final Logger log = LoggerFactory.getLogger(PageFiles.class);

    private static final LocaleStrings localizer = LocaleStrings.getInstance();

    private static final String saveTitle;
    private static final String saveMessage;
    private static final String overwriteMessage;
    private static final String overwriteCaption;
    private static final String deleteMessage;
    private static final String deleteCaption;
    private static final String renameTitle;
    private static final String renameMessage;
    private static final String nameTakenMessage;
    private static final String nameTakenCaption;
    private static final String saveAsTitle;
    private static final String saveAsMessage;

    public static SearchFilter loadPage(ConnectionSource model, String name) {
        SearchFilter filter = null;
        File pageFile = null;
        if ((name != null) && ((pageFile = pageFile(model, name)) != null)) {
            PageLoader loader = new PageLoader(model);
            try {
                filter = loader.load(pageFile);
            } catch (Exception ex) {
                log.error(XorStringDecoder.decode(""), ex);
            }
        }
        return filter;
    }

    // Returns the names of the page files, kept in sorted order.
    public static Vector listPageNames(ConnectionSource model) {
        Vector pages = new Vector();
        String basePath = ModelFacade.getFacade(model).getDirectory();
        if (basePath == null)
            return pages;
        File dir = new File(basePath + File.separator + XorStringDecoder.decode(""));
        if (!(dir.exists() && dir.isDirectory()))
            return pages;
        File[] files = dir.listFiles();
        if ((files != null) && (files.length != 0))
            for (int i = 0;  i < files.length;  i++) {
                File file = files[i];
                if (file.isFile()) {
                    String filename = file.getName();
                    if ( (filename.length() > XorStringDecoder.decode("").length()) && ( filename.substring(filename.length() - XorStringDecoder.decode("").length()).equals(XorStringDecoder.decode(""))) ) {
                        String pageBase = filename.substring(0, (filename.length() - XorStringDecoder.decode("").length()));
                        boolean added = false;
                        for (int j = 0;  j < pages.size();  j++) {
                            String nextPageBase = (String)pages.get(j);
                            if (!isSortedBefore(pageBase, nextPageBase))
                                continue;
                            pages.add(j, pageBase);
                            added = true;
                            break;
                        }
                        if (!added)
                            pages.add(pages.size(), pageBase);
                    }
                }
            }
        return pages;
    }

    public static boolean savePage(ConnectionSource model, SearchFilter filter) {
        String name = null;
        if (filter != null) {
            name = filter.getDisplayName();
            if (name == null) {
                String enteredName = (String)Launcher.showInputDialog(saveTitle, saveMessage, -1, null, XorStringDecoder.decode(""));
                if ((enteredName != null) && (enteredName.trim().length() > 0)) {
                    enteredName = (enteredName = enteredName.trim());
                    File test = null;
                    if ( ((test = pageFile(model, enteredName)) == null) || (!test.exists()) || (Launcher.showConfirmDialog((Object) overwriteMessage, overwriteCaption, 0) == 0) )
                        name = enteredName;
                }
            }
            if ((name == null) || (name.trim().length() <= 0))
                return false;
            boolean saved = false;
            FileSaver saver = new FileSaver();
            try {
                saved = saver.save(model, filter, name);
                if (saved)
                    filter.setFileIn(model, name);
            } catch (Exception ex) {
                log.error(XorStringDecoder.decode(""), ex);
            }
            return saved;
        }
        return false;
    }

    public static boolean deletePage(ConnectionSource model, String filename) {
        boolean result = false;
        File pageFile;
        pageFile = pageFile(model, filename);
        if (pageFile.exists() && pageFile.isFile()) {
            String message = deleteMessage;
            message = localizer.replaceText(message, XorStringDecoder.decode(""), filename);
            int option = Launcher.showConfirmDialog((Object) message, deleteCaption, 2);
            if (option == 0)
                try {
                    org.apache.commons.d.t.g(pageFile);
                    result = true;
                } catch (Exception ex) {
                    log.error(XorStringDecoder.decode(""), ex);
                    result = false;
                }
        }
        return result;
    }

    private static boolean isSortedBefore(String one, String two) {
        for (int j = 0;  (j < one.length()) && (j < two.length());  j++) {
            char curChar = one.charAt(j);
            char compChar = two.charAt(j);
            if (curChar < compChar)
                return true;
            if (curChar > compChar)
                return false;
            if ((j + 1 == one.length()) && (j + 1 < two.length()))
                return true;
        }
        return false;
    }

    public static String renamePage(ConnectionSource model, String oldname) {
        String result = null;
        File pageFile;
        pageFile = pageFile(model, oldname);
        if (pageFile.exists() && pageFile.isFile()) {
            String title = renameTitle;
            String message = renameMessage;
            String enteredName = (String)Launcher.showInputDialog(title, message, -1, null, oldname);
            if ((enteredName != null) && (enteredName.trim().length() != 0)) {
                enteredName = enteredName.trim();
                if (enteredName.equals(oldname))
                    return null;
                File test = new File(pageFile.getParentFile().getAbsolutePath() + File.separator + enteredName + XorStringDecoder.decode(""));
                if (test.exists() && (!enteredName.equalsIgnoreCase(oldname)))
                {
                    Launcher.showConfirmDialog(nameTakenMessage, nameTakenCaption, 0);
                    return null;
                }
                try {
                    org.apache.commons.d.t.M(pageFile, test);
                    result = enteredName;
                } catch (Exception ex) {
                    log.error(XorStringDecoder.decode(""), ex);
                    result = null;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
        return result;
    }

    // Asks for a new name and saves the filter under it; on failure the
    // previous name is put back.
    public static boolean saveRenamed(ConnectionSource model, SearchFilter filter) {
        boolean saved = false;
        if (filter != null) {
            String name = filter.getDisplayName();
            if (name == null)
                saved = savePage(model, filter);
            else {
                String enteredName = (String)Launcher.showInputDialog(saveAsTitle, saveAsMessage, -1, null, name);
                if ((enteredName != null) && (enteredName.trim().length() > 0) && ((enteredName = enteredName.trim()) != name)) {
                    boolean ok = true;
                    File test = null;
                    if ((test = pageFile(model, enteredName)) != null && test.exists())
                    {
                        ok = Launcher.showConfirmDialog((Object) overwriteMessage, overwriteCaption, 0) == 0;
                    }
                    if (ok) {
                        filter.setFileIn(model, enteredName);
                        saved = savePage(model, filter);
                        if (!saved)
                            filter.setFileIn(model, name);
                    }
                }
            }
            return saved;
        } else {
            return false;
        }
    }

    public static String pageNameOf(File file) {
        String name = null;
        String filename = null;
        if (file != null) {
            filename = file.getName();
            if ( (filename.length() > XorStringDecoder.decode("").length()) && ( filename.substring(filename.length() - XorStringDecoder.decode("").length()).equals(XorStringDecoder.decode(""))) )
                name = filename.substring(0, (filename.length() - XorStringDecoder.decode("").length()));
        }
        return name;
    }

    // Returns null when there is no base path or the pages folder is missing.
    public static File pageFile(ConnectionSource model, String pagename) {
        File result = null;
        String basePath = ModelFacade.getFacade(model).getDirectory();
        if (basePath != null) {
            File dir = new File(basePath + File.separator + XorStringDecoder.decode(""));
            if (dir.exists() && dir.isDirectory())
                result = new File(dir.getAbsolutePath() + File.separator + pagename + XorStringDecoder.decode(""));
        }
        return result;
    }

    static {
        saveMessage = localizer.getText(XorStringDecoder.decode(""));
        saveTitle = localizer.getText(XorStringDecoder.decode(""));
        saveAsMessage = localizer.getText(XorStringDecoder.decode(""));
        saveAsTitle = localizer.getText(XorStringDecoder.decode(""));
        renameMessage = localizer.getText(XorStringDecoder.decode(""));
        renameTitle = localizer.getText(XorStringDecoder.decode(""));
        deleteCaption = localizer.getText(XorStringDecoder.decode(""));
        deleteMessage = localizer.getText(XorStringDecoder.decode(""));
        overwriteCaption = localizer.getText(XorStringDecoder.decode(""));
        overwriteMessage = localizer.getText(XorStringDecoder.decode(""));
        nameTakenCaption = localizer.getText(XorStringDecoder.decode(""));
        nameTakenMessage = localizer.getText(XorStringDecoder.decode(""));
    }
}
