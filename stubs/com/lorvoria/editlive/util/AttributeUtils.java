// Stand-in for the commercial HTML editor component's AttributeUtils (not in the tree): only the members its callers use.
package com.lorvoria.editlive.util;

public class AttributeUtils {
    public static boolean isInternalDocumentAttributeType(Object a0) {
        return false;
    }
}
