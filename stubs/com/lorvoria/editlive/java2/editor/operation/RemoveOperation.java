// Stand-in for the commercial HTML editor component's RemoveOperation (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.operation;

public class RemoveOperation {
}
