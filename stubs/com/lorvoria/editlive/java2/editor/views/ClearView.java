// Stand-in for the commercial HTML editor component's ClearView (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.views;

public interface ClearView {
}
