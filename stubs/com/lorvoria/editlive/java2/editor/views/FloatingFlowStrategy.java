// Stand-in for the commercial HTML editor component's FloatingFlowStrategy (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.views;

import javax.swing.text.FlowView;

public class FloatingFlowStrategy extends FlowView.FlowStrategy {
}
