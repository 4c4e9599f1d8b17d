// Stand-in for the commercial HTML editor component's StringParserFactory (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.spelling;

import com.lorvoria.editlive.java2.editor.operation.OperationManager;
import com.lorvoria.editlive.java2.editor.spelling.parser.StringParser;

public class StringParserFactory {
    public static StringParser create(String a0, OperationManager a1, Object a2) {
        return null;
    }
}
