package com.evnorex.personal.view.dialogs;

import com.evnorex.id.Value;
import com.evnorex.personal.export.Listener;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.list.ItemListModel;
import com.evnorex.personal.view.list.ListItem;
import com.evnorex.personal.view.menu.ActionHelper;
import com.evnorex.personal.view.menu.ItemFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Panel listing items from which a selection can be removed; shown in a
 * single dialog instance.
 */
public final class ItemSelectionPanel extends JPanel implements ActionListener, ListSelectionListener, WindowListener, Listener {
    JButton removeButton,
            detailsButton;
    TrendCellRenderer renderer;
    static ItemSelectionPanel instance = null;
    JList list;
    ItemListModel listModel; //List model over the item facade
    private ModelFacade itemManager = null;
    private JDialog dialog = null;
    private MainWindow owner = null;

    private void closeDialog() {
        dialog.dispose();
        itemManager.unregister(this);
        instance = null;

    }
    public void windowIconified(WindowEvent e) {
    }

    public boolean isActive() {
        return false;
    }

    public void windowOpened(WindowEvent e) {
    }

    public void refresh() {
        loadItems();
        this.validate();
    }

    private void updateButtons() {
        boolean canRemove = list.getSelectedValues().length > 0;
        removeButton.setEnabled(canRemove);
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void valueChanged(ListSelectionEvent e) {
        ListItem li;
        if ((li=(ListItem)list.getSelectedValue()) !=null){
            owner.openLocation(li.getItem().getId());
        }
        updateButtons();
    }

    public static JDialog createDialog(MainWindow parentFrame) {
        instance = new ItemSelectionPanel(parentFrame);
        instance.dialog = new JDialog(parentFrame.getOwnerFrame()); 
        showDialog(parentFrame); 
        return instance.dialog;        
    }

    public void actionPerformed(ActionEvent aa){
        if(aa.getSource().equals(removeButton)){
            removeSelected();
        }
        else if(aa.getSource().equals(detailsButton)){
            ActionHelper.perform(owner, 221);
        }
    }

    public void windowActivated(WindowEvent e) {
    }

    /*
     * Sizes the dialog to the list, positions it relative to the parent and shows it.
     */

    public static void showDialog(MainWindow parentFrame) {
        instance.dialog.setContentPane(instance);
        int numItems;
        if ((numItems=instance.list.getModel().getSize())<=5){
            instance.list.setVisibleRowCount(5);
        }
        else if (numItems<=20){
            instance.list.setVisibleRowCount(numItems);
        }
        else{
            instance.list.setVisibleRowCount(20);
        }
        Color palBack;
        palBack=TrendCellRenderer.palette.getColor(8);
        instance.list.setBackground(palBack);
        instance.dialog.pack();
        instance.dialog.setTitle(LocaleStrings.getInstance().getText(unnamed.XorStringDecoder.decode("")));
        int newW, newH;
        newW=instance.dialog.getWidth();
        newH=instance.dialog.getHeight();
        instance.dialog.setBounds(instance.dialog.getX(), instance.dialog.getY(), newW, newH);
        Dimension parentSize = new Dimension(parentFrame.getWidth(), parentFrame.getHeight());
        int collX, collY;
        collX=parentFrame.getX() + (int) ((parentSize.getWidth() - instance.dialog.getWidth()) / 2);
        collY=parentFrame.getY() + (int) ((parentSize.getHeight() - instance.dialog.getHeight()) / 2);
        collX=(int) (collX-(parentSize.getWidth() - instance.dialog.getWidth()) / 2); 
        instance.dialog.setLocation(collX,collY);
        instance.dialog.setVisible(true);
        instance.dialog.addWindowListener(instance);
        instance.dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    }

    public ItemSelectionPanel(MainWindow parentFrame) {
        owner=parentFrame;
        itemManager = ModelFacade.forWindow(owner);
        itemManager.register(this);
        Container collector=this;
        collector.setLayout(new BorderLayout());
        list = new JList();
        list.addListSelectionListener(this);
        list.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                valueChanged(null);
            }
        });

        renderer = new TrendCellRenderer();
        list.setCellRenderer(renderer);
        loadItems();
        JScrollPane scroll = new JScrollPane(list, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        collector.add(scroll,unnamed.XorStringDecoder.decode(""));
          JPanel buttonPanel = new JPanel(new FlowLayout());
                detailsButton=new JButton(LocaleStrings.getInstance().getText(unnamed.XorStringDecoder.decode("")));
                detailsButton.addActionListener(this);
                buttonPanel.add(detailsButton);
                removeButton=new JButton(LocaleStrings.getInstance().getText(unnamed.XorStringDecoder.decode("")));
                removeButton.addActionListener(this);
                buttonPanel.add(removeButton);
        collector.add(buttonPanel,unnamed.XorStringDecoder.decode(""));
        updateButtons();
    } 

    public void windowClosing(WindowEvent e) {
        this.closeDialog();
    }

    private void loadItems() {
        Object[] allitems= itemManager.getAllItems().toArray();
        listModel = new ItemListModel(allitems);
        list.setModel(listModel);
    }

    public static void closeIfOpen() {
        if (ItemSelectionPanel.isOpen()) {
            instance.closeDialog();
        }
    }

    public void onEvent(Value item,int itemFlags, int type, int saveOp, long aux, int linkOp, int attrOp) {
        if (saveOp==1 ){
            switch (type){
                case 1:
                case 2:
                case 6:
                case 7:
                case 10:
                    if(itemManager.isLoaded(item)) {
                        this.refresh();
                    }
                    break;
                case 3:
                    listModel.updateItem(item);
                    list.repaint();
                    break;
                default:
                    break;
            }
        }
    }

    private void removeSelected() { //bulk remove
        Object[] whichVal;
        if((whichVal=list.getSelectedValues())==null){
            return;
        }
        ListItem markedItem;
        String code=((ListItem)whichVal[0]).getItem().getName();
        if(owner.confirmAction(whichVal.length, code, true)){
            for(int vl=0;vl<whichVal.length;vl++){
                markedItem=(ListItem)whichVal[vl];
                itemManager.applyOption(markedItem.getItem().getId(), false);                
                listModel.updateItem(markedItem.getItem());
            }
                list.repaint();
                owner.runStartup();
                owner.rebuildTree();
                updateButtons();
        }
    }

    public void windowClosed(WindowEvent e) {
    }

    public void windowDeactivated(WindowEvent e) {
    }
  
    public static boolean isOpen() {
        if (instance != null) {
            return true;
        }
        else
            return false;
    }
}
