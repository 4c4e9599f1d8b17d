// Stand-in for the commercial HTML editor component's BackgroundActionImageLoader (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.actionhandler;

public class BackgroundActionImageLoader {
    public BackgroundActionImageLoader(LorvoriaAction a0) {
    }
}
