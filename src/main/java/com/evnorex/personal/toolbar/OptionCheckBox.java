package com.evnorex.personal.toolbar;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

import unnamed.XorStringDecoder;

/**
 * Checkbox that switches an option of the owning toolbar on and off. 
 *
 */
final class OptionCheckBox extends JCheckBox implements ItemListener
{
    // Label.
    protected static final String label =
            XorStringDecoder.decode("");

    // ToolBar that owns this checkbox.
    protected ActionToolBar owner;
    
    /**
     * Creates a new OptionCheckBox.
     *     
     * @param owner the toolbar that owns this checkbox
     * @param selected true if the option is on by default
     */
    public OptionCheckBox(final ActionToolBar owner, final boolean selected)
    {
    	super(XorStringDecoder.decode(""));
        this.owner = owner;
        setSelected(selected);
        addItemListener(this);
    }
    
    /**
     * Fires update events whenever the user selects or deselects this
     * checkbox.
     */
    public void itemStateChanged(ItemEvent e)
    {
        if(e.getItemSelectable() == this)
        {
            int state = e.getStateChange();
            
            if(state == ItemEvent.SELECTED)
            {
                owner.fireRight();
            }
            else if(state == ItemEvent.DESELECTED)
            {
                owner.notifySecondOff();
            }
        }
    }
}
