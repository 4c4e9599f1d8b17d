// Stand-in for the commercial HTML editor component's EditorCommandHandler (not in the tree): only the members its callers use.
package com.lorvoria.editlive.common;

import com.lorvoria.editlive.common.pool.ThreadPool;
import com.lorvoria.editlive.common.undo.UndoRedoHandler;
import com.lorvoria.editlive.java2.config.XMLConfig;
import com.lorvoria.editlive.java2.editor.plugins.PluginLoader;
import java.net.URL;
import java.util.Map;
import java.util.Vector;

public interface EditorCommandHandler extends EditorEventBroadcaster {
    void addCustomDictionaryWord(String a0);

    void broadcastEditorEvent(TextEvent a0);

    void genericTextAction(int a0);

    String getCharset();

    XMLConfig getConfig();

    Vector getCustomDictionaryWords();

    CustomTagController getCustomTagController();

    URL getDownloadURL();

    Object getElementNamer();

    public static Object getHttpClient() {
        return null;
    }

    Map getHyperlinkDialogComponents();

    URL getPageURL();

    PluginLoader getPluginLoader();

    String[][] getPredefinedEmailList();

    String[][] getPredefinedHyperlinkList();

    public static String getProductName() {
        return null;
    }

    String getSourceAll();

    Object[] getTab(int a0);

    ThreadPool getThreadPool();

    UndoRedoHandler getUndoRedoHandler();

    boolean includesHead(String a0);

    void registerEditorListener(Object a0);

    void setDirection(String a0);

    void setHeadIncluded(boolean a0);

    void setSource(String a0);
}
