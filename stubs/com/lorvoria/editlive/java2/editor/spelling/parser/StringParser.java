// Stand-in for the commercial HTML editor component's StringParser (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.spelling.parser;

public class StringParser {
}
