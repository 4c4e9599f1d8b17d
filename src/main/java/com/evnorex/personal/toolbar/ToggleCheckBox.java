package com.evnorex.personal.toolbar;

import com.evnorex.personal.view.LocaleStrings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

import unnamed.XorStringDecoder;

/**
 * Checkbox that switches the toggle option of the owning toolbar on
 * and off.
 * 
 */
final class ToggleCheckBox extends JCheckBox implements ItemListener
{
    // Label.
    protected static final String label = LocaleStrings.getInstance().getText(
        XorStringDecoder.decode(""));

    // ToolBar that owns this checkbox.
    protected ActionToolBar owner;
    
    /**
     * Creates a new ToggleCheckBox.
     *     
     * @param owner the toolbar that owns this checkbox
     * @param selected true if the option is on by default
     */
    public ToggleCheckBox(final ActionToolBar owner, final boolean selected)
    {
        super(label);
        this.owner = owner;
        setSelected(selected);
        setFocusable(false);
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
                owner.notifyFirstOn();
            }
            else if(state == ItemEvent.DESELECTED)
            {
                owner.notifyFirstOff();
            }
        }
    }
}
