// Stand-in for the commercial HTML editor component's Uploader (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.upload;

import com.lorvoria.editlive.common.EditorCommandHandler;

public class Uploader {
    public Uploader(EditorCommandHandler a0) {
    }

    public void uploadLocalResources() {
    }
}
