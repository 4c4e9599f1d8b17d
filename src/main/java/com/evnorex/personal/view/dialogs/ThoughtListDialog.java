package com.evnorex.personal.view.dialogs;

import java.awt.Frame;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;

import com.evnorex.core.graph.Neighborhood;
import com.evnorex.id.Value;
import com.evnorex.personal.export.ModelFacade;

/**
 * Lists the thoughts around one thought: its parents, children and jumps.
 */
public final class ThoughtListDialog extends JDialog {

    private final JList list = new JList();

    public ThoughtListDialog(Frame owner) {
        super(owner, false);
        getContentPane().add(new JScrollPane(list));
    }

    public void open(Neighborhood context, ModelFacade model) {
        Vector<String> names = new Vector<>();
        addNames(names, context.getParents(), model);
        addNames(names, context.getChildren(), model);
        addNames(names, context.getJumps(), model);
        list.setListData(names);
        pack();
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    private static void addNames(Vector<String> names, Vector<Value> ids, ModelFacade model) {
        for (Value id : ids) {
            names.add(model.getLabel(id));
        }
    }
}
