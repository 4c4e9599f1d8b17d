package com.evnorex.personal.toolbar;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

import unnamed.XorStringDecoder;

/**
 * A combo box which allows the user to select a desired page.
 * 
 */
final class CountComboBox extends JComboBox implements ActionListener
{
    // Owning pagination panel.
    protected PaginationPanel owner;
    
    // Page being displayed.
    protected int count;

    /**
     * Creates a new CountComboBox.
     * 
     * @param owner the PaginationPanel that owns the combobox
     * @param count the number of pages to support
     */
    public CountComboBox(final PaginationPanel owner, final int count)
    {
        super();
        
        // Initialize our data members.
        this.owner = owner;
        this.count = 1;
        
        // Build the page items.
        for(int i = 1; i <= count; ++i)
        {
            addItem(XorStringDecoder.decode("")
                             + Integer.toString(i) +
                             XorStringDecoder.decode(""));
        }

        // Select the current page.
        setSelectedIndex(this.count - 1);
        
        // Size the combobox.
        int width = getUI().getPreferredSize(this).width;
        int height = getUI().getPreferredSize(this).height;
        Dimension preferredSize = new Dimension(width + 1, height);
        setPreferredSize(preferredSize);
        setMinimumSize(preferredSize);
        addActionListener(this);
    }
    
    /**
     * Change the displayed page.
     * 
     * @param count the page to display
     */
    public void setCount(final int count)
    {
        if(count != this.count)
        {
            this.count = count;
            setSelectedIndex(this.count - 1);
        }
    }

    /**
     * Refresh the page selection whenever the user selects a new page.
     */
    public void actionPerformed(ActionEvent e)
    {
        if(e.getSource() == this)
        {
            int count = getSelectedIndex() + 1;
            
            if(count != this.count)
            {
                this.count = count;
                owner.goToPage(this.count);
            }
        }
    }
    
    /**
     * Returns the page being displayed.
     * 
     * @return the selected page
     */
    public int getCount()
    {
        return this.count;
    }
}
