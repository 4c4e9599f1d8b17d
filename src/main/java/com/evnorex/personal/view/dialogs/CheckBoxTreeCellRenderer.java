package com.evnorex.personal.view.dialogs;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

import unnamed.XorStringDecoder;

/**
 * A tree cell renderer that displays checkboxes or radiobuttons on the
 * selectable nodes of the tree.
 */
public final class CheckBoxTreeCellRenderer extends DefaultTreeCellRenderer implements TreeCellRenderer
{

    private JRadioButton radioRenderer = new JRadioButton();

    private JPanel panel;

    private JLabel label;

    private JCheckBox checkBox;

    private JTree tree = null;

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus)
    {

        JLabel textLabel = this;

        Component render = this;

        String stringValue = tree.convertValueToText(value, sel, expanded, leaf, row, hasFocus);

        if (value instanceof TreeItemNode)
        {
            TreeItemNode node = (TreeItemNode) value;

            if (stringValue.startsWith(XorStringDecoder.decodeWithCallerKey("")))
            {
                radioRenderer.setSelected(node.isSelected());
                radioRenderer.setBackground(tree.getBackground());
                radioRenderer.setText(stringValue.substring(1));

                render = radioRenderer;
                textLabel = null;

            } else
            {
                checkBox.setSelected(node.isSelected());
                checkBox.setBackground(tree.getBackground());

                panel.setBackground(tree.getBackground());
                render = panel;
                textLabel = this.label;
            }

        }
        setEnabled(tree.isEnabled());

        if (textLabel != null)
        {
            textLabel.setFont(tree.getFont());

            textLabel.setText(stringValue);
        }

        return render;

    }

    /**
     * Constructor, creates the renderer
     */
    public CheckBoxTreeCellRenderer()
    {

        super();

        this.panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, -1));

        this.label = new JLabel();

        this.checkBox = new JCheckBox();

        this.tree = null;

        panel.add(this.checkBox);
        panel.add(label);

    }

    /**
     * Handle a mouse click on the check box node, with respect to whether the
     * node is on or off
     * 
     * @param tree
     *            The tree that was clicked in
     * @param mouseEvent
     *            The mouse event of the click
     */
    public void handleClick(final JTree tree, final MouseEvent mouseEvent)
    {
        int x = mouseEvent.getX();

        int y = mouseEvent.getY();

        // Selects the path of tree that is at x,y
        int row = tree.getRowForLocation(x, y);

        final TreePath path = tree.getPathForRow(row);

        if (path != null && path.getLastPathComponent() instanceof TreeItemNode)
        {
            // get node
            TreeItemNode node = (TreeItemNode) path.getLastPathComponent();

            boolean isRadio = false;

            // a node whose text starts with the marker is shown as a radio button
            if (tree.convertValueToText(node, true, true, true, row, true).startsWith(XorStringDecoder.decodeWithCallerKey("")))
            {
                isRadio = true;
            }

            // if is radio button and new mode is deselect, don't change

            if (isRadio)
            {

                node.setSelected(true);
            } else
            {

                node.setSelected(!node.isSelected());
            }

            ((DefaultTreeModel) tree.getModel()).nodeChanged(node);

            if (isRadio)
            {

                // clear all other sibling radio buttons
                // the siblings are all the nodes under the parent of this node

                TreePath parentPath = path.getParentPath();

                int rowCount = tree.getRowCount();

                for (int x2 = 0; x2 < rowCount; x2++)
                {
                    // not this one
                    if (x2 == row)
                    {
                        continue;
                    }

                    TreePath currPath = tree.getPathForRow(x2);

                    if (parentPath.isDescendant(currPath))
                    {
                        Object component = currPath.getLastPathComponent();

                        if (component instanceof TreeItemNode)
                        {
                            node = (TreeItemNode) component;

                            node.setSelected(false);

                            ((DefaultTreeModel) tree.getModel()).nodeChanged(node);
                        }

                    }

                }

            }

        }

    }
}
