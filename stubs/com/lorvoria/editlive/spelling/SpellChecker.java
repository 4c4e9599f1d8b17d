// Stand-in for the commercial HTML editor component's SpellChecker (not in the tree): only the members its callers use.
package com.lorvoria.editlive.spelling;

public interface SpellChecker {
}
