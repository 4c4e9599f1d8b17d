// Stand-in for the commercial HTML editor component's LRFloatingFlowStrategy (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.views;

import com.lorvoria.editlive.util.guiutils.ViewUtils;
import javax.swing.text.FlowView;

public class LRFloatingFlowStrategy extends FlowView.FlowStrategy {
    public LRFloatingFlowStrategy(ViewUtils a0) {
    }
}
