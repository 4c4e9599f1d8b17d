package com.evnorex.personal.toolbar;

import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.LocaleStrings;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.border.Border;

import unnamed.XorStringDecoder;

/**
 * Button on the ToolBar that notifies the toolbar's primary action
 * when clicked.
 * 
 */
final class ActionButton extends JButton implements MouseListener
{
    // Label
    protected static final String label = LocaleStrings.getInstance().getText(
        XorStringDecoder.decode(""));
       
    // ToolBar that owns this button.
    protected ActionToolBar owner;
    
    /**
     * Creates a new ActionButton with an icon and an empty border.
     * 
     * @param owner the toolbar that owns this button
     */
    public ActionButton(final ActionToolBar owner)
    {
        super(label);
        Border emptyBorder = BorderFactory.createEmptyBorder(3, 3, 3, 3);
        setIcon(new ImageIcon(Launcher.getResourceDir() +
            XorStringDecoder.decode("")));
        setBorder(emptyBorder);
        setHorizontalTextPosition(AbstractButton.RIGHT);
        setFocusable(false);
        this.owner = owner;
        addMouseListener(this);
    }

    /**
     * Fires an update when the user clicks this button.
     */
    public void mouseClicked(MouseEvent e){owner.notifyPrimary();}    
    public void mouseEntered(final MouseEvent arg0){}
    public void mouseExited(final MouseEvent arg0){}
    public void mousePressed(final MouseEvent arg0) {}    
    public void mouseReleased(final MouseEvent arg0)
    {
    }
}
