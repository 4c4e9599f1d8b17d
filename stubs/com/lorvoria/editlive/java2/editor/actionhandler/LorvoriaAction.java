// Stand-in for the commercial HTML editor component's LorvoriaAction (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.actionhandler;

import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.common.TextEvent;
import java.awt.event.ActionEvent;
import java.util.List;
import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Constructors pass neither name nor icon to AbstractAction, and every method in this stub is
 * empty or returns false, so no listener, filter or selection state is kept.
 */
public class LorvoriaAction extends AbstractAction implements EventListener {
    public LorvoriaAction() {
    }

    public LorvoriaAction(Object a0) {
    }

    public LorvoriaAction(Object a0, Icon a1) {
    }

    public void actionPerformed(ActionEvent a0) {
    }

    public void addActionListener(Object a0) {
    }

    public void addEnabledFilter(Object a0) {
    }

    public boolean isSelected() {
        return false;
    }

    public void setMnemonicFromName() {
    }

    public void setMnemonicFromString(String a0) {
    }

    public void setSelected(boolean a0) {
    }

    public void setSubItems(List a0) {
    }

    public void raiseEvent(TextEvent event) {
    }
}
