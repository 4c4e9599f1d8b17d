package com.evnorex.personal.view.listpanel;

import com.evnorex.id.Value;
import com.evnorex.personal.export.Listener;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.dialogs.ThoughtEditPanel;
import com.evnorex.personal.view.dialogs.TrendCellRenderer;
import com.evnorex.personal.view.list.ItemListModel;
import com.evnorex.personal.view.list.ListItem;
import com.evnorex.personal.view.menu.ActionHelper;
import com.evnorex.personal.view.menu.ItemFactory;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import unnamed.XorStringDecoder;

/**
 * A panel listing items of the model, with a bar of buttons that act on
 * the selected items.
 */
public final class NodeListPanel extends JPanel
        implements ListSelectionListener, Listener {

    /**
     * Visual display for the list of vertices.
     */
    private JList list = null;

    /**
     * Renderer for the list cells.
     */
    private TrendCellRenderer renderer = null;

    /**
     * Main application window.
     */
    private MainWindow parent;

    /**
     * Bar of buttons that act on the list.
     */
    private NavToolBar toolBar;

    /**
     * Reference to the main data store.
     */
    private ModelFacade dataSource = null;
    
    /**
     * Model shown by the list.
     */
    private ItemListModel listModel = null;
    
    public ItemListModel selectionModel;

    /******************************************************************
     * NODE SELECTION
     */
    private void updateButtons() {
        Object[] items = list.getSelectedValues();
        boolean enableDelete = false;
        boolean enableEdit = false;

        if (items.length > 0) {
            enableDelete = true;
            enableEdit = true;
        }
        toolBar.removeButton.setEnabled(enableDelete);
        toolBar.editButton.setEnabled(enableEdit);
    }

    /******************************************************************
     * HELPER METHODS
     */
    /**
     * Rebuild the entire list directly from the model.
     */
    private void reloadModel() {
        Object[] items = dataSource.getAllItems().toArray();
        listModel = new ItemListModel(items);

        // Update the GUI
        list.setModel(listModel);
    }

    /******************************************************************
     * ACTION HANDLING
     */
    /// Node Operations ///////////////////////////////////////////////////
    /**
     * Remove the selected nodes from the model and the list, if the main
     * window allows it.
     */
    protected void deleteSelected() {
        Object[] items = list.getSelectedValues();
        if (null == items) {
            return;
        }

        Value itemId = null;
        ListItem data = null;
        String firstItemString = ((ListItem) items[0]).getValue().getName();

        if (!parent.confirmAction(items.length, firstItemString, true)) {
            return;
        }

        // Remove them from the model and the list
        for (int i = 0; i < items.length; i++) {
            data = (ListItem) items[i];
            itemId = data.getValue().getId();
            dataSource.applyOption(itemId, false);
            listModel.removeItem(data.getValue());
        }
        list.repaint();
        // Post process
        parent.runStartup();
        parent.rebuildTree();
        updateButtons();
    }

    /**
     * Edit a node from the map. If there are more than one, only the
     * first is edited. The standard edit nodes dialog is thrown.
     */
    protected void editSelected() {

        Object[] items = list.getSelectedValues();
        if (null == items) {
            return;
        }
        if (items.length > 0) {
            // If more than one item is selected, only edit the
            // first one
            ListItem data = (ListItem) items[0];
            ThoughtEditPanel.showDialog(parent, data.getValue().getId(), false);
        }
    }

    public void valueChanged(ListSelectionEvent e) {
        ListItem data = (ListItem) ((JList) list).getSelectedValue();
        if (data != null) {
            // Open the clicked resource
            parent.openLocation(data.getValue().getId());
        }
        updateButtons();
    }

    /******************************************************************
     * EXTERNAL INTERFACE
     */
    /**
     * Builds the list for the first time, after connecting to the model.
     */
    public void initialize() {

        // Get a pointer to the model
        dataSource = ModelFacade.getInstance(parent);

        // Set up internal observer to keep the model and view in sync
        dataSource.register(this);

        // Go through each vertex in the model and add it to the GUI
        reloadModel();
    }

    /**
     * List validation/refresh.
     */
    public void refresh() {
        reloadModel();
        this.validate();
    }

    /******************************************************************
     * CONSTRUCTOR
     */
    public NodeListPanel(MainWindow mainWindow) {

        // Initialize the model and view pointers
        this.parent = mainWindow;

        // Set up the control bar
        toolBar = new NavToolBar(mainWindow, this);
        setLayout(new BorderLayout());
        add(toolBar, XorStringDecoder.decode(""));

        // Set up the JList for the nodes
        list = new JList();
        list.addListSelectionListener(this);
        // Catches a mouse press even if the selection does not change
        list.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                valueChanged(null);
            }
        });

        renderer = new TrendCellRenderer();
        list.setCellRenderer(renderer);
        // Set up the scrolled panel wrapper
        JScrollPane ListScroller =
                new JScrollPane(list,
                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        add(ListScroller, XorStringDecoder.decode(""));

        // Set the default button states
        updateButtons();
    } // end constructor

    /******************************************************************
     * OBSERVER / OBSERVABLE
     */
    @Override
    public void onEvent(Value source,
            int revision,
            int type,
            int subtype,
            long serial, int flags, int visibility) {
        if (subtype == 1) {
            switch (type) {

                case 1:

                case 2:

                case 6:

                case 7:

                case 10:

                    if (dataSource.isLoaded(source)) {
                        refresh();
                    }

                    break;

                case 3:

                    // Remove the item from the list
                    listModel.removeItem(source);
                    list.repaint();
                    break;

                default:
                    break;

            }
        }
    }

    /**
     * Never reports this panel as active.
     */
    @Override
    public boolean isActive() {
        return false;
    }

}
