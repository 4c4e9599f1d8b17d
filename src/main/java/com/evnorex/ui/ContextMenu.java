package com.evnorex.ui;

import com.evnorex.events.Callback;
import com.evnorex.graph.Item;

import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

import unnamed.XorStringDecoder;

public final class ContextMenu 
{
  PopupActionListener actionListener;

  PopupMenu
    mainMenu = new PopupMenu(), childMenu = new PopupMenu(),
    nodeMenu = new PopupMenu(), linkMenu = new PopupMenu(),
    emptyMenu = new PopupMenu(), pageMenu = new PopupMenu();

  MenuItem
    addItem, 
    newItem, 
    renameItem, 
    moveItem, 
    insertItem, 
    removeItem, 
    sendItem, 
    rankItem, 
    moveUpItem, 
    lowerItem, 
    moveDownItem, 
    unlinkItem, 
    editItem, 
    linkItem, 
    detachItem, 
    viewItem, 
    openItem, 
    duplicateItem, 
    reorderItem, 
    propertiesItem, 
    copyItem, 
    closeItem, 
    cutItem, 
    deleteItem;

  ItemController controller = null;

  Callback message = null;

  Item selected = null, target = null;

  public void show(int x, Callback c, Item sel, Item targ) 
  {
    int fixedX = c.getX();
    int fixedY = c.getY();

    selected = sel;
    target = targ;
    message = c;

    // Structural actions stay disabled while the root item is selected
    if (selected != null)
    {
      if (selected.getId().equals(controller.getItems().getRoot().getId()))
      {           
        copyItem.setEnabled(false);
        duplicateItem.setEnabled(false);
        cutItem.setEnabled(false);
        sendItem.setEnabled(false);
        unlinkItem.setEnabled(false);
        moveItem.setEnabled(false);
        lowerItem.setEnabled(false);
        linkItem.setEnabled(false);
        propertiesItem.setEnabled(false);
      } 
      else
      {           
        copyItem.setEnabled(true);
        duplicateItem.setEnabled(true);
        cutItem.setEnabled(true);
        sendItem.setEnabled(true);
        unlinkItem.setEnabled(true);
        moveItem.setEnabled(true);
        lowerItem.setEnabled(true);
        linkItem.setEnabled(true);
        propertiesItem.setEnabled(true);
      }
    }

    switch (x) 
    {
    case 272:
      mainMenu.show((JComponent)controller, fixedX, fixedY);
      break;
    case 264:
      childMenu.show((JComponent)controller, fixedX, fixedY);
      break;
    case 265:
      nodeMenu.show((JComponent)controller, fixedX, fixedY);
      break;
    case 279:
      linkMenu.show((JComponent)controller, fixedX, fixedY);
      break;
    case 280:
      pageMenu.show((JComponent)controller, fixedX, fixedY);
      break;
    case 273:
      emptyMenu.show((JComponent)controller, fixedX, fixedY);
    }
  }

  private void buildMenus() 
  {
    actionListener = new PopupActionListener();
        
    ((JComponent)controller).add(mainMenu);
    ((JComponent)controller).add(emptyMenu);
    ((JComponent)controller).add(childMenu);
    ((JComponent)controller).add(nodeMenu);
    ((JComponent)controller).add(pageMenu);
    ((JComponent)controller).add(linkMenu);
        
    mainMenu.add(renameItem = new MenuItem(XorStringDecoder.decode("")));

    renameItem.addActionListener(actionListener);
        
    childMenu.add(editItem = new MenuItem(XorStringDecoder.decode("")));
    childMenu.add(rankItem = new MenuItem(XorStringDecoder.decode("")));
    childMenu.add(detachItem = new MenuItem(XorStringDecoder.decode("")));
    childMenu.add(addItem = new MenuItem(XorStringDecoder.decode("")));
    childMenu.add(viewItem = new MenuItem(XorStringDecoder.decode("")));

    editItem.addActionListener(actionListener);
    rankItem.addActionListener(actionListener);
    detachItem.addActionListener(actionListener);
    addItem.addActionListener(actionListener);
    viewItem.addActionListener(actionListener);
        
    nodeMenu.add(openItem = new MenuItem(XorStringDecoder.decode("")));
    nodeMenu.add(deleteItem = new MenuItem(XorStringDecoder.decode("")));
    nodeMenu.add(reorderItem = new MenuItem(XorStringDecoder.decode("")));
    nodeMenu.add(moveUpItem = new MenuItem(XorStringDecoder.decode("")));
    nodeMenu.add(copyItem = new MenuItem(XorStringDecoder.decode("")));
    nodeMenu.add(removeItem = new MenuItem(XorStringDecoder.decode("")));

    openItem.addActionListener(actionListener);
    deleteItem.addActionListener(actionListener);
    reorderItem.addActionListener(actionListener);
    moveUpItem.addActionListener(actionListener);
    copyItem.addActionListener(actionListener);
    removeItem.addActionListener(actionListener);
        
    pageMenu.add(sendItem = new MenuItem(XorStringDecoder.decode("")));
    pageMenu.add(moveItem = new MenuItem(XorStringDecoder.decode("")));
    pageMenu.add(linkItem = new MenuItem(XorStringDecoder.decode("")));
    pageMenu.add(insertItem = new MenuItem(XorStringDecoder.decode("")));
    pageMenu.add(duplicateItem = new MenuItem(XorStringDecoder.decode("")));
    pageMenu.add(moveDownItem = new MenuItem(XorStringDecoder.decode("")));

    sendItem.addActionListener(actionListener);
    moveItem.addActionListener(actionListener);
    linkItem.addActionListener(actionListener);
    insertItem.addActionListener(actionListener);
    duplicateItem.addActionListener(actionListener);
    moveDownItem.addActionListener(actionListener);        

    linkMenu.add(unlinkItem = new MenuItem(XorStringDecoder.decode("")));
    linkMenu.add(lowerItem = new MenuItem(XorStringDecoder.decode("")));
    linkMenu.add(propertiesItem = new MenuItem(XorStringDecoder.decode("")));
    linkMenu.add(newItem = new MenuItem(XorStringDecoder.decode("")));
    linkMenu.add(cutItem = new MenuItem(XorStringDecoder.decode("")));
    linkMenu.add(closeItem = new MenuItem(XorStringDecoder.decode("")));

    unlinkItem.addActionListener(actionListener);
    lowerItem.addActionListener(actionListener);
    propertiesItem.addActionListener(actionListener);
    newItem.addActionListener(actionListener);
    cutItem.addActionListener(actionListener);
    closeItem.addActionListener(actionListener);
  }

  ContextMenu(ItemController c) 
  {
    controller = c;
    buildMenus();
  }

  private void send(Callback msg) 
  {
    controller.setCallback(msg);
  }

  final class PopupActionListener implements ActionListener 
  {
    public PopupActionListener() 
    {
    }

    @Override
    public void actionPerformed(ActionEvent e) 
    {
      Object o = e.getSource();

      if (o == addItem) 
      {
        message.setOp((short)255); 
        message.setSubtype((short)154); 
        message.setItem(selected); 
        message.setFlagOne(true); 
        send(message);
      }
      else if (o == moveUpItem || o == insertItem || o == newItem) 
      {
        message.setOp((short)52); 
        message.setItem(selected); 
        send(message);
      } 
      else if (o == viewItem || o == removeItem || o == moveDownItem) 
        controller.dispatch((short)1, selected);
      else if (o == closeItem) 
        controller.dispatch((short)3, selected);
      else if (o == renameItem) 
      {
        message.setOp((short)158);
        message.setItem(selected);
        message.setSubject(selected);
        message.setTarget(target);
        message.setFlagOne(true); 
        message.setFlagThree(true);
        send(message);
      } 
      else if (o == rankItem || o == deleteItem) 
      {
        message.setOp((short)255);
        message.setSubtype((short)156);
        message.setMode(1);
        message.setItem(selected);
        message.setFlagOne(true); 
        send(message);
      } 
      else if ((o == detachItem || o == reorderItem)) 
      {
        message.setOp((short)255);
        message.setSubtype((short)156);
        message.setMode(3);
        message.setItem(selected);
        send(message);
      } 
      else if (o == editItem || o == openItem) 
      {
        message.setOp((short)255);
        message.setSubtype((short)156);
        message.setMode(2);
        message.setItem(selected);
        send(message);
      } 
      else if ((o == copyItem || o == duplicateItem || o == cutItem)) 
      {
        message.setOp((short)155);
        message.setItem(selected);
        message.setFlagOne(true); 
        message.setFlagThree(true);
        message.setFlagTwo(true);
        send(message);
      } 
      else if (o == sendItem || o == unlinkItem) 
      {
        message.setOp((short)158);
        message.setSubject(selected);
        message.setTarget(target);
        message.setFlagTwo(false);
        message.setFlagOne(true);
        message.setFlagThree(true);
        send(message);
        message.setOp((short)157);
        message.setSubject(target);
        message.setTarget(selected);
        message.setMode(2);
        send(message);
      } 
      else if (o == moveItem || o == lowerItem) 
      {
        message.setOp((short)158);
        message.setSubject(selected);
        message.setTarget(target);
        message.setFlagTwo(false);
        message.setFlagOne(true);
        message.setFlagThree(true);
        send(message);
        message.setOp((short)157);
        message.setSubject(target);
        message.setTarget(selected);
        message.setMode(1);
        send(message);
      }
      else if (o == linkItem || o == propertiesItem) 
      {
        message.setOp((short)158);
        message.setSubject(selected);
        message.setTarget(target);
        message.setFlagTwo(false);
        message.setFlagOne(true);
        message.setFlagThree(true);
        send(message);
        message.setOp((short)157);
        message.setMode(3);
        send(message);
      } 
    } 
  } 
}
