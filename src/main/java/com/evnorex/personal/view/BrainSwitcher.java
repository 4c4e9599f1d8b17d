package com.evnorex.personal.view;

import com.evnorex.personal.view.dialogs.widgets.IconButton;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.menu.MainToolBar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.Enumeration;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;

import unnamed.XorStringDecoder;

public final class BrainSwitcher implements ItemListener, ActionListener {
	
    private static final ImageIcon addIcon = new ImageIcon(Launcher.getResourceDir() + 
            XorStringDecoder.decode("") + XorStringDecoder.decode(""));
    private static final ImageIcon removeIcon = new ImageIcon(Launcher.getResourceDir() +
    		XorStringDecoder.decode("") + XorStringDecoder.decode(""));

    private ButtonGroup group = null;

    private FileItemButton selectedItem = null;

    private void openBrain(File file) {
        String path = file.getAbsolutePath();
        if (path.endsWith(XorStringDecoder.decode(""))) {
            int index = path.lastIndexOf(XorStringDecoder.decode(""));
            path = path.substring(0, index) + XorStringDecoder.decode("");
        }
        File target = new File(path);
        if (!target.exists()) {
            LocaleStrings strings = LocaleStrings.getInstance();
            String text = strings.replaceText(strings.getText(XorStringDecoder.decode("")),
                                              XorStringDecoder.decode(""), target.getAbsolutePath());
            if (Launcher.showConfirmDialog(text, strings.getText(XorStringDecoder.decode("")),
                                       JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                ((MainWindow) Launcher.getMainWindow()).settings.getRecentFiles().remove(file.getAbsolutePath());
            }
            return;
        }
        ((MainWindow) Launcher.getMainWindow()).openBrainFile(path);
    }

	public Enumeration getButtons() {
		return group.getElements();
	}

	public JButton getAddButton() {
		return addButton;
    }
	
	private JButton removeButton;
	private JButton addButton;
	
    public JButton getRemoveButton() {
		return removeButton;
	}

	private void populate() {
		if(((MainWindow) Launcher.getMainWindow()).settings == null) {
		    return;
		}
        List files = ((MainWindow) Launcher.getMainWindow()).settings.getRecentFiles();
        for(int i = 0; i < files.size(); i++) {
            File file = new File((String)files.get(i));
            FileItemButton button = new FileItemButton(file);
            button.setName(Integer.toString(i));
            button.addItemListener(this);
            this.group.add(button);
        }
        this.selectedItem = this.findItem(Launcher.getRecordedHost() == null ?
        		null : new File(Launcher.getRecordedHost()));
        
        ModelFacade facade = ModelFacade.forWindow((MainWindow) Launcher.getMainWindow());
        String locale = null;
        if(facade.hasEngine()) {
        	locale = facade.getLocale();
        }
        if(locale == null) {
        	this.selectedItem = null;
        }

        if(this.selectedItem == null) {
        	this.addButton.setEnabled(true);
        	this.removeButton.setEnabled(false);
        }
        else if(this.selectedItem != null) {
        	this.addButton.setEnabled(false);
        	this.removeButton.setEnabled(true);
        	this.selectedItem.setSelected(true);
        }
	}

    private FileItemButton findItem(File file) {
        FileItemButton item = null;
        for(Enumeration items = this.group.getElements(); items.hasMoreElements();) {
            Object obj = items.nextElement();
            if(obj instanceof FileItemButton) {
                item = (FileItemButton)obj;
                if(item.getFile().equals(file)) {
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        if(e.getStateChange() != ItemEvent.SELECTED) {
            return;
        }
        Object source = e.getSource();
        if(this.selectedItem == source) {
            return;
        }
        if(source instanceof FileItemButton) {
            FileItemButton button = (FileItemButton)source;
            this.openBrain(button.getFile());
            listener.onStateChanged();
        }
    }
    private MainToolBar listener = null; 
    
    public BrainSwitcher(MainToolBar listener) {
    	this.addButton = new IconButton(addIcon);
    	this.removeButton = new IconButton(removeIcon);
    	LocaleStrings text = LocaleStrings.getInstance();
    	
    	this.listener = listener;
    	addButton.addActionListener(this);
        removeButton.addActionListener(this);
        addButton.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
        addButton.setIconTextGap(1);
        removeButton.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
        removeButton.setIconTextGap(1);
        addButton.setOpaque(false);
        removeButton.setOpaque(false);
        this.addButton.setToolTipText(text.getText(XorStringDecoder.decode("")));
        this.removeButton.setToolTipText(text.getText(XorStringDecoder.decode("")));

        this.group = new ButtonGroup();
        this.populate();

    }

	public void clearSelection() {
		this.selectedItem = null;
		this.addButton.setEnabled(false);
		this.removeButton.setEnabled(false);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
	    
	    if(e.getSource() == addButton)
	    {
	    	((MainWindow) Launcher.getMainWindow()).settings.addRecent(
	    			Launcher.getRecordedHost());
	    	listener.onStateChanged();
	    }
	    else if(e.getSource() == removeButton)
	    { 
	    	((MainWindow) Launcher.getMainWindow()).settings.getRecentFiles().remove(
	    			new File(Launcher.getRecordedHost()).getAbsolutePath());
	    	listener.onStateChanged();
	    }
	}
}
