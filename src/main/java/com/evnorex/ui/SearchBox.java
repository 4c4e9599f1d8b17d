package com.evnorex.ui;

import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Item;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.ui.widget.AutoCompleteField;
import com.evnorex.ui.widget.SelectableList;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;

import unnamed.XorStringDecoder;

public final class SearchBox extends AutoCompleteField 
{
    private DisplayOptions parentModel = null;
    private String text = XorStringDecoder.decode("");
    private boolean laidOut = false, expanded = false, showingList = false;
    private boolean pending = false, optionsHidden2 = true, needsLayout = false;
    
    private final int originX = 70;
    private final int width = 165;
    private final int margin = 5;
    private final int rowHeight = 23;
    private final int listHeight = 60;
    private final int expandedHeight = 160;
    
    private SelectableList suggestionList = null;
    private JButton dropButton = null;
    private JCheckBox startsWithBox = null;
    private JCheckBox caseBox2 = null;
    private JCheckBox exactBox = null;
    private JTextField input = null;
    
    private PacketHandler handler = null;
    
    private Graphics graphics = null;
    
    private Message request = new Message(this);
    
    @Override
    public void keyPressed(KeyEvent e) 
    {
    }

    private void beginLoading()
    {
        suggestionList.removeAll();
        expanded = false;
        laidOut = false;
        paintForeground(graphics, parentModel);
        input.requestFocus();
    }
    
    @Override
    public void keyReleased(KeyEvent ev) 
    {
        int key = ev.getKeyCode();
        
        switch (key) 
        {
            case KeyEvent.VK_ENTER:
                updateButtons();
                break;
            case KeyEvent.VK_ESCAPE:
                if (this.expanded)
                    beginLoading();
        }
    }

    @Override
    public void keyTyped(KeyEvent e) 
    {
    }

    @Override
    public void itemStateChanged(ItemEvent e) 
    {
        if (optionsHidden2)
            return;
        
        String str = (String)e.getItem();
        str.equalsIgnoreCase(caseBox2.getText());
        str.equalsIgnoreCase(startsWithBox.getText());
        str.equalsIgnoreCase(exactBox.getText());
    }

    @Override
    public void mouseClicked(MouseEvent ev) 
    {
    }

    @Override
    public void mousePressed(MouseEvent ev) 
    {
        if ((ev.getSource().equals(input)) && (!showingList) && (!optionsHidden2))
        {
            laidOut = false;
            showingList = true;
        }
    }

    @Override
    public void mouseReleased(MouseEvent ev) 
    {
    }

    @Override
    public void mouseEntered(MouseEvent ev) 
    {
    }

    @Override
    public void mouseExited(MouseEvent ev) 
    {
    }

    @Override
    public synchronized void paintForeground(Graphics g, DisplayOptions options) 
    {
        if ((!laidOut && g != null && options != null) || needsLayout)
        {
            graphics = g;
            Rectangle bounds = options.getRegion(0);
            
            int viewX = originX;
            int viewH = rowHeight;
            int viewW = width;
            if (expanded) 
            {
                viewH = expandedHeight;
            }
            else if (showingList) 
            {
                viewH = rowHeight + listHeight;
            }
            int originY = bounds.height - (viewH + 3);
            
            if (!laidOut)
            {
                input.setBounds(1, viewH - rowHeight + 1, viewW - 2, rowHeight - 1);
                if (optionsHidden2)
                {
                    suggestionList.setBounds(1, 1, viewW - 2, viewH - rowHeight - 2);
                }
                else
                {
                    suggestionList.setBounds(1, 1, viewW - 2, viewH - rowHeight - listHeight);
                    dropButton.setBounds(0, 0, viewW + 1, 2);
                    dropButton.setVisible(showingList);

                    startsWithBox.setBounds(3, viewH - rowHeight - 57, viewW - 2, 15);
                    caseBox2.setBounds(3, viewH - rowHeight - 37, viewW - 2, 15);
                    exactBox.setBounds(3, viewH - rowHeight - 17, viewW - 2, 15);
                }
                suggestionList.setVisible(expanded);
            }
            super.setBounds(viewX, originY, viewW, viewH);
            laidOut = true;
            needsLayout = false;
        }
    }

    @Override
    public void setHandler(PacketHandler ph) 
    {
        handler = ph;
    }

    private void clearList()
    {
        if ((expanded) || (this.showingList)) 
        {
            suggestionList.removeAll();
            expanded = false;
            showingList = false;
            laidOut = false;
            paintForeground(graphics, parentModel);
        }
        
        input.setText(XorStringDecoder.decode(""));
        pending = false;
        if (getParent() != null)
            getParent().requestFocus();
    }
    
    @Override
    public synchronized void deliver(Message msg) 
    {
        if (msg == null)
            return;
        
        msg.copyInto(request);
       
        switch (request.getCode())
        {
            case 100:
                parentModel = msg.getOptions();
                parentModel.acceptsToken(this);
                if (parentModel.getMinWidth() <= 28)
                    parentModel.setMinWidth(28);
                break;
            case 363:
                if (expanded) 
                    beginLoading();
                break;
            case 1261:
                Item[] selected = null;
                if ((request.getSubtype() == 1265) &&
                    ((selected = (Item[])suggestionList.getSelectedItems()).length > 0)) 
                { 
                    request.setItem(selected[0]);
                    request.setSender(this);
                    request.setCommand((short) 52);
                    handler.handle(request);
                    clearList();
                }
                break;
            case 352:
                needsLayout = true;
                break;
            case 255:
                pending = true;
                break;
            case 362:
                pending = false;
                break;
            case 54:
                if (!getBounds().contains(request.getX(), request.getY()))
                    clearList();
                break;
            case 208:
                if (!pending)
                {
                    ConnectionTable children;
                    if (((children = (ConnectionTable)request.getPayload()) != null))
                    {
                        suggestionList.removeAll();
                        suggestionList.addItem(children.nodesOf(0));
                        suggestionList.addItem(children.nodesOf(1));
                        suggestionList.addItem(children.nodesOf(2));
                        suggestionList.addItem(children.nodesOf(3));
                    }
                    expanded = true;
                    suggestionList.setEnabled(true);
                    if (suggestionList.getItemCount() <= 0)
                    {
                        suggestionList.addItem(XorStringDecoder.decode(""));
                        suggestionList.addItem(XorStringDecoder.decode(""));
                        suggestionList.setEnabled(false);
                    }
                    laidOut = false;
                    paintForeground(graphics, parentModel);
                }
        }
    }
    
    @Override
    public void update(DisplayOptions model) 
    {
    }

    private boolean syncButtons()
    {
        text = input.getText().trim();
        return text.length() != 0;
    }
        
    private void updateButtons()
    {
        String mode = XorStringDecoder.decode("");
        if ((!syncButtons()) || (pending))
            return;
        
        request.setOp((short) 257);
        if ((!optionsHidden2) && (startsWithBox.isSelected()))
            mode = mode + XorStringDecoder.decode("");
        if ((!optionsHidden2) && (caseBox2.isSelected()))
            mode = mode + XorStringDecoder.decode("");
        if ((!optionsHidden2) && (exactBox.isSelected())) 
            mode = mode + XorStringDecoder.decode("");
                
        request.setSender(this);
        request.setText(mode + XorStringDecoder.decode("") + text);
        request.setCommand((short) 166);
        handler.handle(request);
    }
        
    @Override
    public void setOptionsVisible(boolean value)
    {
        if (value) 
        {
            optionsHidden2 = false;
            caseBox2.setVisible(true);
            startsWithBox.setVisible(true);
            exactBox.setVisible(true);
      } 
      else 
      {
          optionsHidden2 = true;
          caseBox2.setVisible(false);
          startsWithBox.setVisible(false);
          exactBox.setVisible(false);
      }
    }

    public SearchBox(DisplayOptions model)
    {
        super(model);
        setLayout(null);
        setVisible(true);
        setBackground(Color.lightGray);
        input = new JTextField();
        input.setVisible(true);
        suggestionList = new SelectableList(this);
        suggestionList.setVisible(false);
        startsWithBox = new JCheckBox(XorStringDecoder.decode(""), true);
        startsWithBox.setVisible(false);
        caseBox2 = new JCheckBox(XorStringDecoder.decode(""), false);
        caseBox2.setVisible(false);
        exactBox = new JCheckBox(XorStringDecoder.decode(""), false);
        exactBox.setVisible(false);
        startsWithBox.addItemListener(this);
        caseBox2.addItemListener(this);
        exactBox.addItemListener(this);
        input.addKeyListener(this);
        input.addMouseListener(this);
        dropButton = new JButton();
        dropButton.setVisible(false);
        add(startsWithBox);
        add(caseBox2);
        add(exactBox);
        add(input);
        add(suggestionList);
        add(dropButton);
        parentModel = model;
        parentModel.acceptsToken(this);
    }

}
