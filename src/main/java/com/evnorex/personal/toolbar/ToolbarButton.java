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
 * A clickable icon button on the toolbar which notifies the toolbar
 * when clicked.
 * 
 */
final class ToolbarButton extends JButton implements MouseListener
{
    // Tooltip.
    protected static final String tooltip = LocaleStrings.getInstance().getText(
        XorStringDecoder.decode(""));
    
    // ToolBar that owns this button.
    protected ActionToolBar owner;
    
    /**
     * Creates a new ToolbarButton.
     * 
     * @param owner the toolbar that owns this button
     */
    public ToolbarButton(final ActionToolBar owner)
    {
        super();
        Border emptyBorder = BorderFactory.createEmptyBorder(3, 3, 3, 3);
        setBorder(emptyBorder);
        setHorizontalTextPosition(AbstractButton.RIGHT);
        setIcon(new ImageIcon(Launcher.getResourceDir() +
            XorStringDecoder.decode("")));
        setToolTipText(tooltip);
        setFocusable(false);
        this.owner = owner;
        addMouseListener(this);
    }
    
    /**
     * Notifies the toolbar whenever the user clicks the button.
     */
    public void mouseClicked(MouseEvent e)
    {
        if(e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 1)
        {
            owner.notifyTertiary();
        }
    }

    // Unused mouse events.
    public void mouseEntered(final MouseEvent arg0){}
    public void mouseExited(final MouseEvent arg0){}
    public void mousePressed(final MouseEvent arg0){}
    public void mouseReleased(final MouseEvent arg0){}
}
