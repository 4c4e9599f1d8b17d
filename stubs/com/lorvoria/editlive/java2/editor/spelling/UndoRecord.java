// Stand-in for the commercial HTML editor component's UndoRecord (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.spelling;

public class UndoRecord {
    public int componentIndex;

    public int offset;

    public String originalWord;

    public String replacementWord;
}
