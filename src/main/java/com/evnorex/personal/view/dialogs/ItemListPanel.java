package com.evnorex.personal.view.dialogs;

import com.evnorex.id.Value;
import com.evnorex.personal.export.Listener;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.dialogs.layout.WrappingFlowLayout;
import com.evnorex.personal.view.list.ItemListModel2;
import com.evnorex.personal.view.list.ListItem2;

import java.awt.BorderLayout;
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
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public final class ItemListPanel extends JPanel implements ActionListener,ListSelectionListener,WindowListener,Listener {
  private JDialog dialog = null;
  private ModelFacade repository = null;
  private MainWindow owner = null;
  
  JButton reloadButton = new JButton(LocaleStrings.getInstance().getText(unnamed.XorStringDecoder.decode(""))); //$NON-NLS-1$
  JButton deleteButton = new JButton(LocaleStrings.getInstance().getText(unnamed.XorStringDecoder.decode(""))); //$NON-NLS-1$
  JButton removeButton = new JButton(LocaleStrings.getInstance().getText(unnamed.XorStringDecoder.decode(""))); //$NON-NLS-1$
  JButton selectAllButton = new JButton(LocaleStrings.getInstance().getText(unnamed.XorStringDecoder.decode(""))); //$NON-NLS-1$
  JComboBox typeCombo = null;
  JList itemList = null;
  ItemListModel2 listModel = null;
  String[] typeOptions = new String[]{
      LocaleStrings.getInstance().getText(unnamed.XorStringDecoder.decode("")),  //$NON-NLS-1$
      LocaleStrings.getInstance().getText(unnamed.XorStringDecoder.decode("")),  //$NON-NLS-1$
      LocaleStrings.getInstance().getText(unnamed.XorStringDecoder.decode(""))};  //$NON-NLS-1$
  
  

  /**
   * Creates and shows the item list dialog centered on the owner.
   */
  public static JDialog show(MainWindow owner) {
    ItemListPanel panel = new ItemListPanel(owner);
    panel.dialog = new JDialog(owner.getOwnerFrame());
    panel.dialog.setContentPane(panel);
    panel.dialog.pack();
    panel.dialog.setTitle(LocaleStrings.getInstance().getText(unnamed.XorStringDecoder.decode("")));
    panel.dialog.setBounds(panel.dialog.getX(), panel.dialog.getY(),
        panel.dialog.getWidth(), panel.dialog.getHeight());
    
    Dimension mySize = new Dimension(owner.getWidth(), owner.getHeight());
    int x = owner.getX() + (int) ((mySize.getWidth() - panel.dialog.getWidth())/2);
    int y = owner.getY() + (int) ((mySize.getHeight() - panel.dialog.getHeight())/2);
    x -= (mySize.getWidth() - panel.dialog.getWidth())/2;
    
    panel.dialog.setLocation(x, y);
    
    panel.setMinimumSize(new Dimension(panel.getWidth(),200));
    panel.dialog.setVisible(true);
    panel.dialog.addWindowListener(panel);
    panel.dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
  
    return panel.dialog;
  }
  
  /**
   * Creates a new instance.
   */
  public ItemListPanel(MainWindow owner) {
    super();
    this.owner = owner;
    this.repository = ModelFacade.create(this.owner);
    repository.register(this);
    Container content = this;
    content.setLayout(new BorderLayout());
    JPanel top = new JPanel(new FlowLayout());
    JLabel typeLabel = new JLabel(LocaleStrings.getInstance().getText(unnamed.XorStringDecoder.decode("")));  //$NON-NLS-1$
    top.add(typeLabel);
    this.typeCombo = new JComboBox(typeOptions);
    top.add(this.typeCombo);
    this.typeCombo.addActionListener(this);
    
    JPanel buttonPanel = new JPanel(new FlowLayout());
    this.selectAllButton.addActionListener(this);
    buttonPanel.add(this.selectAllButton);
    this.reloadButton.addActionListener(this);
    buttonPanel.add(this.reloadButton);
    
    JPanel topPanel = new JPanel(new WrappingFlowLayout(1,0,0,true,true));
    topPanel.add(top);
    topPanel.add(buttonPanel);
    content.add(topPanel, unnamed.XorStringDecoder.decode(""));
    
    this.listModel = new ItemListModel2(this.owner,this.repository.getRecordAt(0));
    this.itemList = new JList(this.listModel);
    this.itemList.addListSelectionListener(this);
    this.itemList.addMouseListener(new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) {
        valueChanged(null);
      }
    });
    this.itemList.setCellRenderer(new ListItemRenderer(false));
    this.itemList.setPrototypeCellValue(unnamed.XorStringDecoder.decode("")); //$NON-NLS-1$
    JScrollPane listScrollPane = new JScrollPane(this.itemList);
    content.add(listScrollPane, unnamed.XorStringDecoder.decode(""));
    
    JPanel southPanel = new JPanel(new FlowLayout());
    this.deleteButton.addActionListener(this);
    southPanel.add(this.deleteButton);
    this.removeButton.addActionListener(this);
    southPanel.add(this.removeButton);
    content.add(southPanel, unnamed.XorStringDecoder.decode(""));
    updateButtons();
  }

  private void updateButtons() {
    boolean enable = this.itemList.getSelectedValues().length>0;
    this.removeButton.setEnabled(enable);
    this.deleteButton.setEnabled(enable);
  }
  
  @Override
  public boolean isActive() {
    return false;
  }

  /**
   * Call to refresh the whole list.
   */
  public void refreshList() {
    this.listModel = new ItemListModel2(this.owner,this.repository.getRecordAt(this.typeCombo.getSelectedIndex()));
    this.itemList.setModel(this.listModel);
  }

  @Override
  public void windowClosing(WindowEvent e) {
    close();
  }

  @Override
  public void windowOpened(WindowEvent e) {}

  @Override
  public void windowClosed(WindowEvent e) {}

  @Override
  public void windowIconified(WindowEvent e) {}

  @Override
  public void windowDeiconified(WindowEvent e) {}

  @Override
  public void windowActivated(WindowEvent e) {}

  @Override
  public void windowDeactivated(WindowEvent e) {}
  
  /**
   * Keeps the list in sync with changes reported by the model.
   */
  @Override
  public void onEvent(Value key, int id, int event, int what, long extra, int offset, int length) {
    if (what==1) {
      switch(event) {
      case 3:
      case 5:
        this.listModel.entryChanged(key);
        break;
      case 4:
        this.listModel.entryDeleted(key);
        break;
      default:
        break;
      }
      
    }
  }

  private void removeSelected() {
    Object[] selected = this.itemList.getSelectedValues();
    if (selected!=null) {
      for(int index=0;index<selected.length;index++) {
        ListItem2 item = (ListItem2)selected[index];
        this.repository.removeFromList(item.getId());
        this.listModel.removeEntry(item.getEntry());
      }
    }
    this.itemList.repaint();
    owner.runStartup();
    closeIfEmpty();
    updateButtons();
  }

  private void deleteSelected() {
    Object[] selected = this.itemList.getSelectedValues();
    if (selected==null || !owner.confirmAction(selected.length, ((ListItem2)selected[0]).getName(), repository.getKeyOf(((ListItem2)selected[0]).getId()) != null))
      return;
    for(int index=0;index<selected.length;index++) {
      ListItem2 item = (ListItem2)selected[index];
      this.repository.applyOption(item.getId(),false);
      this.listModel.removeEntry(item.getEntry());
    }
    this.itemList.repaint();
    owner.runStartup();
    owner.rebuildTree();
    closeIfEmpty();
    updateButtons();
  }
  
  @Override
  public void valueChanged(ListSelectionEvent e) {
    ListItem2 item = (ListItem2)this.itemList.getSelectedValue();
    if (item!=null)
      this.owner.openLocation(item.getId());
    closeIfEmpty();
    updateButtons();
  }

  private void close() {
    dialog.dispose();
    owner.setLayoutMode(false);
    this.repository.unregister(this);
  }

  private void closeIfEmpty() {
    if (listModel.getSize()==0) {
      close();
    }
  }

  /* (non-Javadoc)
   * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
   */
  @Override
  public void actionPerformed(ActionEvent event) {
    if (event.getSource().equals(reloadButton)) {
      refreshList();
    } else if (event.getSource().equals(deleteButton)) {
      deleteSelected();
    } else if (event.getSource().equals(removeButton)) {
      removeSelected();
    } else if (event.getSource().equals(selectAllButton)) {
      int[] items = new int[this.listModel.getSize()];
      for(int index=0;index<items.length;index++) {
        items[index] = index;
      }
      this.itemList.setSelectedIndices(items);
    } else if (event.getSource().equals(this.typeCombo)) {
      refreshList();
    }
  }

}
