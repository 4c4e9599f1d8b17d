// Stand-in for the commercial HTML editor component's Find (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.find;

public class Find {
    public String getFindString() {
        return null;
    }

    public int getFoundLength() {
        return 0;
    }

    public int getFoundOffset() {
        return 0;
    }

    public String getReplacementString(String a0) {
        return null;
    }

    public int getSearchIndex() {
        return 0;
    }

    public int getTextLength() {
        return 0;
    }

    public boolean isFound() {
        return false;
    }

    public boolean isMatchAccepted() {
        return false;
    }

    public static String normalize(String a0) {
        return null;
    }

    public void search() {
    }

    public void setFindString(String a0) {
    }

    public void setMatchCase(boolean a0) {
    }

    public void setSearchIndex(int a0) {
    }

    public void setSearchMode(int a0) {
    }

    public void setSearchText(String a0) {
    }

    public void setWholeWord(boolean a0) {
    }

    public void skipFound() {
    }
}
