// Stand-in for the commercial HTML editor component's DictionaryChangedListener (not in the tree): only the members its callers use.
package com.lorvoria.editlive.spelling;

public interface DictionaryChangedListener {
}
