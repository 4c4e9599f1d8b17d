// Stand-in for the commercial HTML editor component's JSFunctionCall (not in the tree): only the members its callers use.
package com.lorvoria.editlive.applets;

public class JSFunctionCall {
    public JSFunctionCall(String a0, String[] a1) {
    }
}
