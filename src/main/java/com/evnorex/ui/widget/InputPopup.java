package com.evnorex.ui.widget;

import com.evnorex.board.view.DisplayOptions;
import com.evnorex.events.Message;
import com.evnorex.events.ViewEventListener;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Item;
import com.evnorex.transfer.DropData;
import unnamed.XorStringDecoder;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;

public final class InputPopup 
extends FloatingPanel 
implements ActionListener, 
           ItemListener, 
           KeyListener {

  private final int width2 = 300;  
  private final int collapsedHeight = 45;
  private final int expandedHeight = 160;

  private SelectableList itemList = null;
  private JTextField inputField = null;
  private JCheckBox expandCheckBox = null;
  private JButton okButton = null, cancelButton = null;

  private DisplayOptions owner = null;
  private ViewEventListener callback = null;

  private boolean expanded2 = false;
  private boolean textMode = false;

  private Item currentItem = null;
  
  private int mode3 = 0,
              maxLength = 150;

  private String
    lastText = XorStringDecoder.decode(""),
    selectedValue = null;

  private void open() {
  
    if (expanded2) {

      Item[] items = (Item[])itemList.getSelectedItems();
    
      String text = XorStringDecoder.decode("");
      
      for (int i = 0; i < items.length; i++) {
        text += (items[i].getName()+XorStringDecoder.decode(""));
      }

      inputField.setText(text);

    } else {
      return;
    }
  }

  @Override
  public synchronized void deliver(Message message) {
    Object source = message.getSource();
    
    if (source instanceof ViewEventListener) {
      callback = (ViewEventListener)source;
    }

    message.copyTo(outbox);
    outbox.setSource(this);

    switch (outbox.getType()) {
      case 100:
        owner = message.getOptions();
        return;
      case 363:
        setVisible(false);
        return;

      case 1261:
        if (outbox.getSubType() == 1263) {
          open();
        }
        if (outbox.getSubType() == 1265) {
          close();
        }
        return;
      case 352:
        if (isOpen()) {
          if (owner != null && owner.currentPage == null) {
            setVisible(false);
            return;
          } else {
            setLocation(posX, posY);
          }
        }
        return;
      case 208:
        ConnectionTable table = (ConnectionTable)outbox.getPayload();
        itemList.removeAll();

        if (table != null) {
          itemList.addItem(table.nodesOf(0));
          itemList.addItem(table.nodesOf(1));
          itemList.addItem(table.nodesOf(2));
          itemList.addItem(table.nodesOf(3));
        }
        itemList.setEnabled(true);

        if (itemList.getItemCount() <= 0) {
          itemList.addItem(XorStringDecoder.decode(""));
          itemList.addItem(XorStringDecoder.decode(""));
          itemList.setEnabled(false);
        }
        return;
      case 255:
        break;
      default:
        return;
    }
    // a new input starts: reset the popup and fill it from the message
    expanded2 = false;
    itemList.setVisible(false);
    setSize(width2, collapsedHeight);
    expandCheckBox.setSelected(false);
    expandCheckBox.setEnabled(true);
    inputField.setEnabled(true);

    switch (outbox.getSubType()) {
      case 154:
        inputField.setText(outbox.getItem().getName());
        textMode = true;
        currentItem = outbox.getItem();
        setName(XorStringDecoder.decode(""));
        expandCheckBox.setEnabled(false);
        break;
      default:
        if (outbox.getSubType() != 156) {
          return;
        }
        DropData data = null;
        String text = XorStringDecoder.decode("");
        selectedValue = null;

        Object obj = message.getPayload();
        if (obj != null && obj instanceof DropData) {
          data = (DropData)obj;
          text = data.getText();
          selectedValue = data.getValue();
        }

        inputField.setText(text);
        textMode = false;
        currentItem = outbox.getItem();
        mode3 = outbox.getMode();

        switch (mode3) {
          case 1:
            setName(XorStringDecoder.decode(""));
            break;
          case 2:
            setName(XorStringDecoder.decode(""));
            break;
          case 3:
            setName(XorStringDecoder.decode(""));
            break;
          default:
            return;
        }
        break;
    } //switch
    showAt(outbox.getX(), outbox.getY());
    inputField.requestFocus();
  }

  private void close() {

    if (!isOpen()) {
      return;
    }

    if (expanded2) {
      Item[] items = (Item[])itemList.getSelectedItems();

      for (int i = 0; i < items.length; i++) {
        outbox.setType((short) 157);
        outbox.setSourceItem(currentItem);
        outbox.setTargetItem(items[i]);
        outbox.setRelation(mode3);
        outbox.setReplyType((short) 353);
        outbox.setUserInitiated(true);
        outbox.setUndoable(true);
        outbox.setSource(this);

        if (i == items.length - 1) {
          outbox.setLast(true);
        }
        listener.handle2(outbox);
      }
      expanded2 = false;
    } else {
      String input = inputField.getText().trim();

      if (input.length() > maxLength - 1) {
        input = input.substring(0, maxLength);
      }

      if (input.length() == 0) {
        // just exit dialog
      } else {
        outbox.setSourceItem(currentItem);
        outbox.setItem(currentItem);
        outbox.setText(input);
        outbox.setSource(this);

        if (textMode) {
          outbox.setType((short) 154);
        } else {
          outbox.setValue(selectedValue);
          outbox.setMode(mode3);
          outbox.setType((short) 156);
        }
        outbox.setUserInitiated(true);
        outbox.setUndoable(true);
        listener.handle2(outbox);
      }
    }
    setVisible(false);
  }

  private void showAt(int x, int y) {
    setLocation(x-width2/2, y-collapsedHeight/2);
     super.setVisible(true);
    inputField.requestFocus();
  }

  @Override
  public void setVisible(boolean flag) {
    if (flag) {
      showAt(posX, posY);
    } else if (isOpen()) {
      super.setVisible(false);
      itemList.removeAll();
      sendCommand((short) 362);
    }
  }

  @Override
  public void keyPressed(KeyEvent e) {
  }

  @Override
  public void keyTyped(KeyEvent e) {
    if (inputField.getText().length() <= maxLength) {
      lastText = inputField.getText();
    } else {
      int caret = inputField.getCaretPosition() - 1;
      inputField.setText(lastText);
      inputField.setCaretPosition(caret);
    }
  }

  public void setMaxLength(int n) {
    if (n >= 0) {
      maxLength = n;
    }
  }

  @Override
  public void setLocation(int x, int y) {
    super.setLocation(x, y);
    if (owner != null) {
      owner.selectedIndex = posX + width2/2;
      owner.selectionOffset = posY;
    }
  }

  public InputPopup(String name) {
    super(name);
    super.setSize(width2, collapsedHeight);

    inputField = new JTextField();
    inputField.setVisible(true);

    okButton = new JButton(XorStringDecoder.decode(""));
    okButton.setVisible(true);

    cancelButton = new JButton(XorStringDecoder.decode(""));
    cancelButton.setVisible(true);

    expandCheckBox = new JCheckBox(XorStringDecoder.decode(""));
    expandCheckBox.setVisible(true);

    itemList = new SelectableList(this);
    itemList.setVisible(false);
    itemList.setMultiSelect(true);
    itemList.setDoubleClickSelects(false);

    setContent(inputField);
    setContent(expandCheckBox);
    setContent(itemList);
    setContent(okButton);
    setContent(cancelButton);
    
    inputField.addKeyListener(this);
    expandCheckBox.addKeyListener(this);
    okButton.addKeyListener(this);
    cancelButton.addKeyListener(this);

    okButton.addActionListener(this);
    okButton.setActionCommand(XorStringDecoder.decode(""));

    cancelButton.addActionListener(this);
    cancelButton.setActionCommand(XorStringDecoder.decode(""));

    expandCheckBox.addItemListener(this);

    setMode(11);

    inputField.setBounds(2, 2, 168, 22);
    okButton.setBounds(175, 2, 52, 22);
    cancelButton.setBounds(229, 2, 68, 22);
  }

  @Override
  public void itemStateChanged(ItemEvent e) {
    String item = ((JCheckBox) e.getItem()).getText();
    
    if (item.equalsIgnoreCase(expandCheckBox.getText())) {
      notifyShown();
    }
  }

  @Override
  public void keyReleased(KeyEvent e) {
    switch (e.getKeyCode()) {
      case KeyEvent.VK_ENTER:
        if (e.getSource().equals(cancelButton)) {
          setVisible(false);
        } else if (e.getSource().equals(okButton)
                    ||
                    e.getSource().equals(inputField)) {
          close();
        }
        return;
      case KeyEvent.VK_ESCAPE:
        if (e.getSource().equals(inputField)) {
          setVisible(false);
          return;
        }
    }
  }

  private void sendCommand(short id) {
    if (listener != null) {
      outbox.setSource(this);
      outbox.setType(id);
      listener.handle2(outbox);
    }
  }

  private void notifyShown() {
    if (inputField.getText().trim().length() > 0 || !expandCheckBox.isSelected()) {
      if (!expandCheckBox.isSelected()) {
        expanded2 = false;
        setSize(width2, collapsedHeight);
        inputField.setEnabled(true);
        inputField.requestFocus();
      } else {
        expanded2 = true;
        setSize(width2, expandedHeight);
        inputField.setEnabled(false);
        itemList.setVisible(true);
        itemList.requestFocus();
        outbox.setSource(this);
        outbox.setText(inputField.getText());
        outbox.setType((short) 166);
        listener.handle2(outbox);
      }
    } else {
      expandCheckBox.setSelected(false);
      return;
    }

    itemList.setVisible(expanded2); 
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    String text = e.getActionCommand();

    if (text.equals(XorStringDecoder.decode(""))) {
      
      if (callback != null) {
        callback.onPageClosed(outbox);
      }

      setVisible(false);
    }

    if (text.equals(XorStringDecoder.decode(""))) {
      close();
    }
  }
}
