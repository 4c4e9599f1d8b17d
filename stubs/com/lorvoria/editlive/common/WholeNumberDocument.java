// Stand-in for the commercial HTML editor component's WholeNumberDocument (not in the tree): only the members its callers use.
package com.lorvoria.editlive.common;

import javax.swing.text.PlainDocument;

public class WholeNumberDocument extends PlainDocument {
}
