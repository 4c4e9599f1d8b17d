// Stand-in for the commercial HTML editor component's custom tag controller (not in the tree): only the members its callers use.
package com.lorvoria.editlive.common;

public class CustomTagController {
    public Object getCustomTags() {
        return null;
    }
}
