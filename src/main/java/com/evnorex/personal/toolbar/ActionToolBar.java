package com.evnorex.personal.toolbar;

import com.evnorex.personal.paging.ResultPanel;
import com.evnorex.personal.view.LocaleStrings;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FontMetrics;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import unnamed.XorStringDecoder;

/**
 * Toolbar whose widgets notify the owning ResultPanel.
 * 
 */
public final class ActionToolBar extends JToolBar
{
    // Index of the default mode in the mode selector.
    public final static int DEFAULT_MODE = 0;
            
    // Index of the second mode in the mode selector.
    public final static int SECOND_MODE = 1;
    
    // Gap size between elements.
    protected static final int GAP_SIZE = 10;
    protected static final int NONE = 0;
    
    protected static final int NO_OFFSET = 0;
    
    // Gap widths for the horizontal and vertical layout.
    protected Dimension noGap;
    protected Dimension horizontalGap;
    protected Dimension verticalGap;
    
    // The parent that owns this toolbar.
    protected ResultPanel listener;
    
    // Checkbox that toggles filtering on and off.
 	protected FilterCheckBox filterBox;
    
    // Label shown before the checkboxes.
    protected JLabel titleLabel;
    protected static final String titleText = LocaleStrings.getInstance().getText(
        XorStringDecoder.decode("")
    ) + XorStringDecoder.decode("");
    
    // Vertical spacing between rows.
    protected static final int spacing = 5;       

    // Checkbox that toggles its option on and off.
    protected ToggleCheckBox toggleBox;
   
    // Panel for choosing the mode.
    protected ModeSelectorPanel modeSelector;
	
    // Icon button on the toolbar.
 	protected ToolbarButton toolbarButton;
 	
    // Button that triggers the primary action.
    protected ActionButton actionButton;
    
    /**
     * Creates a new ActionToolBar.
     * 
     * @param listener the parent receiving events on ToolBar actions
     */
    public ActionToolBar(final ResultPanel listener)
    {
        super();
        this.listener = listener;
        
        titleLabel = null;
        filterBox = null;
        toggleBox = null;
        modeSelector = null;
        toolbarButton = null;
        actionButton = null;
        
        noGap = new Dimension(NONE, NONE);
        horizontalGap = new Dimension(GAP_SIZE, NONE);
        verticalGap = new Dimension(NONE, spacing);
        
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBorder(BorderFactory.createEmptyBorder(NONE, NONE, NONE, NONE));
        setFloatable(false);
    }    
    
    /**
     * Builds the toolbar widgets based on the current options, wrapping
     * them into new rows where they would exceed the given width.
     * 
     * @param width the width of the space to be filled by the toolbar
     */
    public void rebuildLayout(final int width)
    {
        // Clear our current content.
        removeAll();

        // Track the widths of our widgets so we can decide whether to 
        // wrap items.
        boolean gap = false;
        int titleWidth = NONE;
        int filterWidth = NONE;
        int toggleWidth = NONE;
        int modeWidth = NONE;
        int refreshWidth = NONE;
        int actionWidth = NONE;
      
        // If we have any elements to show,
        if(filterBox != null || toggleBox != null)
        {
            // Figure the width of the title label.
            titleLabel = new JLabel(titleText);
            FontMetrics metrics = titleLabel.getFontMetrics(
                titleLabel.getFont());
            titleWidth = metrics.stringWidth(titleLabel.getText());
            
            // Figure the width of the selected elements and gaps.
            if(filterBox != null)
            {
                filterWidth = filterBox.getPreferredSize().width;
            }
            
            if(toggleBox != null)
            {
                toggleWidth = toggleBox.getPreferredSize().width;
            }
        }
        else
        {
            titleLabel = null;
        }
        
        // Figure the width of the mode selector.
        if(modeSelector != null)
        {
            modeWidth = modeSelector.getPreferredSize().width;
        }
        
        // Figure the width of the toolbar button.
        if(toolbarButton != null)
        {
            refreshWidth = toolbarButton.getPreferredSize().width;
        }
        
        // Figure the width of the action button.
        if(actionButton != null)
        {
            actionWidth = actionButton.getPreferredSize().width;
        }

        // Build the initial row to display.
        JToolBar row = new JToolBar();
        row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
        row.setFloatable(false);
        
        // Prepare a primer panel for the current row's content.
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        
        // Start with the outer padding and increase from there.
        int rowWidth = NONE;        
        row.add(Box.createRigidArea(noGap));
        rowWidth += noGap.width;

        // Check if we have a title label.
        if(titleLabel != null)
        {
            // Add the label.
            row.add(titleLabel);
            rowWidth += titleWidth;

            if(filterBox != null)
            {
                // If the filter box will overstep the specified width,
                // create a new row for it.
                if(rowWidth + filterWidth > width)
                {
                    // Add a bit of padding to finish off the old
                    // panel, and clean up all the references to it.
                    row.add(Box.createRigidArea(noGap));
                    panel.add(row, XorStringDecoder.decode(""));
                    add(panel);
                    add(Box.createRigidArea(verticalGap));
                    
                    // Create a new panel with a new row starting with
                    // dummy width and offset. Reinit our size
                    // information.
                    row = new JToolBar();
                    row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
                    row.add(Box.createRigidArea(noGap));
                    row.setFloatable(false);
                    panel = new JPanel();
                    panel.setLayout(new BorderLayout());
                    rowWidth = NONE;
                    rowWidth += noGap.width;
                }
                
                // Add the filter checkbox and update our fields.
                row.add(filterBox);
                rowWidth += filterWidth;
            }
    
            if(toggleBox != null)
            {
                // If the toggle checkbox will overstep the specified
                // width, create a new row for it.
                if(rowWidth + toggleWidth > width)
                {
                    // Add a bit of padding to finish off the old
                    // panel, and clean up all the references to it.
                    row.add(Box.createRigidArea(noGap));
                    panel.add(row, XorStringDecoder.decode(""));
                    add(panel);
                    add(Box.createRigidArea(verticalGap));
                    
                    // Create a new panel with a new row starting with
                    // dummy width and offset. Reinit our size
                    // information.
                    row = new JToolBar();
                    row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
                    row.add(Box.createRigidArea(noGap));
                    row.setFloatable(false);
                    panel = new JPanel();
                    panel.setLayout(new BorderLayout());
                    rowWidth = NONE;
                    rowWidth += noGap.width;
                }
    
                // Add the toggle checkbox and update our fields.
                row.add(toggleBox);
                rowWidth += toggleWidth;
            }
            
            // Set the flag indicating the previous row holds text.
            gap = true;
        }

        // Check if we buffered a mode selector.
        if(modeSelector != null)
        {
            // If the mode selector will overstep the specified
            // width, create a new row for it.
            if(rowWidth + modeWidth + (gap && rowWidth > NONE ?
                horizontalGap.width : NONE) > width)
            {
                // Add a bit of padding to finish off the old panel,
                // and clean up all the references to it.
                row.add(Box.createRigidArea(noGap));
                panel.add(row, XorStringDecoder.decode(""));
                add(panel);
                add(Box.createRigidArea(verticalGap));
                
                // Create a new panel with a new row starting with dummy
                // width and offset. Reinit our size information.
                row = new JToolBar();
                row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
                row.add(Box.createRigidArea(noGap));
                row.setFloatable(false);
                panel = new JPanel();
                panel.setLayout(new BorderLayout());
                rowWidth = NONE;
                rowWidth += noGap.width;
            }
                
            // Add a gap if we need one and add the mode selector.
            if(gap && rowWidth > NONE)
            {
                row.add(Box.createRigidArea(horizontalGap));
                rowWidth += horizontalGap.width;
            }
            row.add(modeSelector);
            rowWidth += modeWidth;
            // Set the flag indicating the previous row holds elements.
            gap = true;
        }
        
        // Check if we buffered a toolbar button.
        if(toolbarButton != null)
        {
            // If the toolbar button will overstep the specified
            // width, create a new row for it.
            if(rowWidth + refreshWidth + (gap && rowWidth > NONE ?
                horizontalGap.width : NONE) > width)
            {
                // Add a bit of padding to finish off the old panel,
                // and clean up all the references to it.
                row.add(Box.createRigidArea(noGap));
                panel.add(row, XorStringDecoder.decode(""));
                add(panel);
                add(Box.createRigidArea(verticalGap));
                
                // Create a new panel with a new row starting with dummy
                // width and offset. Reinit our size information.
                row = new JToolBar();
                row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
                row.add(Box.createRigidArea(noGap));
                row.setFloatable(false);
                panel = new JPanel();
                panel.setLayout(new BorderLayout());
                rowWidth = NONE;
                rowWidth += noGap.width;
            }
                
            // Add a gap if we need one and add the toolbar button.
            if(gap && rowWidth > NONE)
            {
                row.add(Box.createRigidArea(horizontalGap));
                rowWidth += horizontalGap.width;
            }
            row.add(toolbarButton);
            rowWidth += refreshWidth;
            // Set the flag indicating the previous row holds elements.
            gap = true;
        }

        // Check if we buffered an action button.
        if(actionButton != null)
        {
            // If the action button will overstep the specified
            // width, create a new row for it.
            if(rowWidth + actionWidth + (gap && rowWidth > NONE ?
                horizontalGap.width : NONE) > width)
            {
                // Add a bit of padding to finish off the old panel,
                // and clean up all the references to it.
                row.add(Box.createRigidArea(noGap));
                panel.add(row, XorStringDecoder.decode(""));
                add(panel);
                add(Box.createRigidArea(verticalGap));
                
                // Create a new panel with a new row starting with dummy
                // width and offset. Reinit our size information.
                row = new JToolBar();
                row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
                row.add(Box.createRigidArea(noGap));
                row.setFloatable(false);
                panel = new JPanel();
                panel.setLayout(new BorderLayout());
                rowWidth = NONE;
                rowWidth += noGap.width;
            }
                
            // Add a gap if we need one and add the action button.
            if(gap && rowWidth > NONE)
            {
                row.add(Box.createRigidArea(horizontalGap));
                rowWidth += horizontalGap.width;
            }
            row.add(actionButton);
            rowWidth += actionWidth;
        }

        // Add a bit of padding to finish off the old panel, the last
        // one built. Clean up all the references to it.
        row.add(Box.createRigidArea(noGap));
        panel.add(row, XorStringDecoder.decode(""));
        add(panel);
        
        // Repaint our component.
        validate();
    }

    /**
     * Creates or removes the filterbox with the given state.
     * 
     * @param enabled true if the filterbox should be created
     * @param selected its initial selection state
     * @param filterEnabled its initial enabled state
     */
    public void setFilterBox(final boolean enabled,
                             final boolean selected,
                             final boolean filterEnabled)
    {
        filterBox = enabled ? new FilterCheckBox(this, selected) : null;
        if(filterBox != null)
        {
            filterBox.setEnabled(filterEnabled);
        }
    }
    
    /**
     * Creates or removes the mode selector with the given state.
     * 
     * @param enabled true if the mode selector should be created
     * @param selected the initially selected mode
     * @param modeSelectorEnabled its initial enabled state
     */
    public void setModeSelector(final boolean enabled,
                                final int selected,
                                final boolean modeSelectorEnabled)
    {
    	modeSelector = enabled 
                ? new ModeSelectorPanel(this, (selected == SECOND_MODE) ? ModeSelectorPanel.secondOptionText : ModeSelectorPanel.firstOptionText)
                : null;
    	if (modeSelector != null)
    	{
    		modeSelector.setEnabled(modeSelectorEnabled);
    	}
    }
    /**
     * Creates or removes the toolbarbutton with the given state.
     * 
     * @param enabled true if the toolbarbutton should be created
     * @param initialState its initial enabled state
     */
	public void setRefreshButton(final boolean enabled, final boolean initialState)
    {
        toolbarButton = enabled ? new ToolbarButton(this) : null;
        if (toolbarButton != null)
        {
        	toolbarButton.setEnabled(initialState);
        }
    }
    
    /** 
     * Function is called when the action button is clicked.
     * 
     */
    public void notifyPrimary()
    {
        if(listener != null)
        {
            listener.runSearch();
        }
    }

    /**
     * Creates or removes the action button with the given state.
     * 
     * @param enabled true if the action button should be created
     * @param initialState its initial enabled state
     */
    public void setActionButton(final boolean enabled,
                                final boolean initialState)
    {
        actionButton = enabled ? new ActionButton(this) : null;
        if(actionButton != null)
        {
            actionButton.setEnabled(initialState);
        }
    }
    
    /**
     * Function is called when the toolbar button is clicked.
     */
    public void notifyTertiary()
    {
        if(listener != null)
        {
            listener.clear();
        }
    }
    
    /**
     * Creates or removes the toggle box with the given state.
     * 
     * @param enabled true if the toggle box should be created
     * @param selected its initial selection state
     * @param sortEnabled its initial enabled state
     */
    public void setToggleBox(final boolean enabled,
                             final boolean selected,
                             final boolean sortEnabled)
    {
        toggleBox = enabled ? new ToggleCheckBox(this, selected) : null;
        if(toggleBox != null)
        {
            toggleBox.setEnabled(sortEnabled);
        }
    }
   
    /**
     * Function is called when the filter box is selected.
     */
    public void notifyFilterOn()
    {
        if(listener != null)
        {
            listener.fireExpandAll();
        }
    }
    
    /**
     * Function is called when the second mode is selected in the mode
     * selector.
     */
	public void notifySecondOn()
	{
        if(listener != null)
		{
            listener.fireItemToggled();
		}
  }
    
    /**
     * Function is called when the filter box is deselected.
     */
    public void notifyFilterOff()
    {
        if(listener != null)
        {
            listener.fireCollapseAll();
        }
    }

    /**
     * Function is called when the toggle box is selected.
     */
    public void notifyFirstOn()
    {
        if(listener != null)
        {
            listener.fireReloadAll();
        }
    }
    
    /**
     * Function is called when the toggle box is deselected.
     */
    public void notifyFirstOff()
    {
        if(listener != null)
        {
            listener.fireReloaded();
        }
    }
    
    /*
     * Function is called when the option checkbox is deselected.
     */
	public void notifySecondOff()
	{
        if(listener != null)
		{
            listener.fireCollapseOne();
		}
    }

    /**
     * Function is called when the default mode is selected in the mode
     * selector.
     */
	public void fireLeft()
	{
		if(listener != null)
		{
			listener.fireSelectionChanged();
		}
	}
    
    /**
     * Function is called when the option checkbox is selected.
     */
	public void fireRight()
	{
        if(listener != null)
        {
            listener.fireExpandOne();
        }
	}
}
