// Stand-in for the commercial HTML editor component's BookmarkUtils (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.bookmark;

import com.lorvoria.editlive.java2.editor.DocumentModifier;
import javax.swing.text.AttributeSet;

public class BookmarkUtils {
    public static String getValidBookmarkName(String a0) {
        return null;
    }

    public static void insertBookmarkAtLocation(Object a0, String a1, boolean a2, DocumentModifier a3, int a4, int a5) {
    }

    public static boolean isBookmark(AttributeSet a0) {
        return false;
    }
}
