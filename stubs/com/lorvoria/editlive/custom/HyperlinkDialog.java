// Stand-in for the commercial HTML editor component's HyperlinkDialog (not in the tree): only the members its callers use.
package com.lorvoria.editlive.custom;

public interface HyperlinkDialog {
}
