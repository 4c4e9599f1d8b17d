package com.evnorex.personal.toolbar;

import com.evnorex.personal.view.LocaleStrings;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.XorStringDecoder;

/**
 * Displays a range of pages. Lets the user move back and forth through
 * them.
 * 
 */
final class PaginationPanel extends JPanel
{
    // Parent PageRangePanel for notifications.
    protected PageRangePanel owner;

    // Display icons.
    protected IncrementLabel incrementLabel;
    protected DecrementLabel decrementLabel;
    protected CountComboBox countBox;
    
    // Label shown before the page selector.
    protected JLabel prefixLabel;
    
    // The number of pages supported.
    protected int pageCount;
    
    // Label shown after the page selector.
    protected JLabel suffixLabel;
    
    // Label showing the number of pages.
    protected JLabel numberLabel;
    
    // Spacing between widgets.
    protected static final int spacing = 5;
    
    /**
     * Creates a new PaginationPanel.
     * 
     * @param owner the panel that owns this panel
     * @param pageCount the number of pages supported
     */
    public PaginationPanel(final PageRangePanel owner,
                              final int pageCount)
    {
        // Initialize our member variables.
        this.owner = owner;
        this.pageCount = pageCount;

        // Build our panel widgets.
        countBox = new CountComboBox(this, this.pageCount);
        
        this.decrementLabel = (this.pageCount > 1) ? new DecrementLabel(this) : null;
        incrementLabel = (this.pageCount > 1) ? new IncrementLabel(this) : null;
        
        LocaleStrings strings = LocaleStrings.getInstance();
        
        prefixLabel = new JLabel(strings.getText(
            XorStringDecoder.decode("")));
        prefixLabel.setFont(PageRangePanel.labelFont);
        prefixLabel.setForeground(PageRangePanel.textColor);
        
        suffixLabel = new JLabel(strings.getText(
            XorStringDecoder.decode("")));
        suffixLabel.setFont(PageRangePanel.labelFont);
        suffixLabel.setForeground(PageRangePanel.textColor);
        
        numberLabel = new JLabel(Integer.toString(this.pageCount));
        numberLabel.setFont(PageRangePanel.labelFont);
        numberLabel.setForeground(PageRangePanel.textColor);
        
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        setBackground(PageRangePanel.background);
    }
    
    /**
     * Rebuilds the current widget-map based on the given page.
     * 
     * @param count the page being displayed
     */
    public void rebuild(final int count)
    {
        // Clear the panel.
        removeAll();

        // Build the wide space on the edges.
        Dimension wideSpace = new Dimension(10, 0);
        Dimension narrowSpace = new Dimension(spacing, 0);
        add(Box.createRigidArea(wideSpace));
        
        // Show the prefix and a small space.
        add(prefixLabel);
        add(Box.createRigidArea(narrowSpace));
        
        // Show the page combobox and a small space.
        add(countBox);
        add(Box.createRigidArea(narrowSpace));
        
        // Show the suffix and a small space.
        add(suffixLabel);
        add(Box.createRigidArea(narrowSpace));
        
        // Show the number.
        add(numberLabel);
        
        // Show the decrement label if applicable.
        if(count > 1)
        {
            add(Box.createRigidArea(narrowSpace));
            add(decrementLabel);
        }
        
        // Show the increment label if applicable.
        if(count < pageCount)
        {
            add(Box.createRigidArea(narrowSpace));
            add(incrementLabel);
        }
        
        // Show the wide space.
        add(Box.createRigidArea(wideSpace));

        // Select the current page.
        countBox.setCount(count);
        
        // Refresh the panel.
        validate();
    }
    
    /**
     * Notifies the PageRangePanel that the given page has been selected.
     * 
     * @param count the selected page
     */
    public void goToPage(final int count)
    {
        owner.notifyPageChanged(count);
    }

    // Returns the currently selected page.
    public int getPage()
    {
        return countBox.getCount();
    }
    
    // Moving to the next or previous page notifies the owner.
    public void nextPage()
    {
        owner.notifyPageChanged(countBox.getCount() + 1);
    }

    public void previousPage()
    {
        owner.notifyPageChanged(countBox.getCount() - 1);
    }
}
