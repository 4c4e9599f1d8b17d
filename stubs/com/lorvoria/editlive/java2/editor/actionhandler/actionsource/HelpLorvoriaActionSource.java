// Stand-in for the commercial HTML editor component's HelpLorvoriaActionSource (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.actionhandler.actionsource;

public class HelpLorvoriaActionSource {
    public HelpLorvoriaActionSource(Object a0) {
    }
}
