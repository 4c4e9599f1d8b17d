package com.evnorex.personal.toolbar;

import com.evnorex.personal.view.LocaleStrings;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.XorStringDecoder;

/**
 * Displays a titled combobox that lets the user choose between two
 * modes.
 * 
 */
final class ModeSelectorPanel extends JPanel implements ActionListener
{
    // Parent toolbar for notifications.
    protected ActionToolBar owner;
    
    // Title text.
    protected static final String titleText = LocaleStrings.getInstance().getText(
        XorStringDecoder.decode(""));
    
    // Title label.
    protected JLabel titleLabel;
    
    // First mode item.
    protected static final String firstOptionText = LocaleStrings.getInstance().getText(
        XorStringDecoder.decode(""));

    // Second mode item.
    protected static final String secondOptionText = LocaleStrings.getInstance().getText(
            XorStringDecoder.decode(""));

    // Mode Combobox.
    protected JComboBox modeCombo;

    // Spacing between widgets.
    protected static final int spacing = 5;
    
    /**
     * Creates a new ModeSelectorPanel.
     * 
     * @param owner the toolbar that owns this panel
     * @param initialValue the text of the initially selected mode
     */
    public ModeSelectorPanel(final ActionToolBar owner, final String initialValue)
    {
        // Initialize our member variables.
        this.owner = owner;
        
        titleLabel = new JLabel(titleText);
        modeCombo = new JComboBox();

        modeCombo.addItem(XorStringDecoder.decode("") + ModeSelectorPanel.firstOptionText + XorStringDecoder.decode(""));
        modeCombo.addItem(XorStringDecoder.decode("") + ModeSelectorPanel.secondOptionText + XorStringDecoder.decode(""));
        
        if(initialValue != null && initialValue.equals(secondOptionText))
        {
            modeCombo.setSelectedIndex(ActionToolBar.SECOND_MODE);
        }
        else
        {
            modeCombo.setSelectedIndex(ActionToolBar.DEFAULT_MODE);
        }
        
        int width = modeCombo.getUI().getPreferredSize(modeCombo).width;
        int height = modeCombo.getUI().getPreferredSize(modeCombo).height;
        Dimension preferredSize = new Dimension(width + spacing, height);
        modeCombo.setPreferredSize(preferredSize);
        modeCombo.setMinimumSize(preferredSize);
        modeCombo.addActionListener(this);

        // Set up the layout.
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        add(titleLabel);
        add(Box.createRigidArea(new Dimension(spacing, 0)));
        add(modeCombo);        
    }

    /**
     * Notifies the toolbar whenever the user selects a mode in the
     * combobox.
     */
    public void actionPerformed(ActionEvent e)
    {
        if(e.getSource() == modeCombo)
        {
            if(modeCombo.getSelectedIndex() == ActionToolBar.DEFAULT_MODE)
            {
                owner.fireLeft();
            }
            else if(modeCombo.getSelectedIndex() == ActionToolBar.SECOND_MODE)
            {
                owner.notifySecondOn();
            }
        }
    }
}
