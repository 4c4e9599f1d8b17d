package com.evnorex.personal.toolbar;

import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.LocaleStrings;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import unnamed.XorStringDecoder;

/**
 * A clickable label which jumps one page backward when clicked.
 * 
 */
final class DecrementLabel extends JLabel implements MouseListener
{
    // Name
    public static final String name = XorStringDecoder.decode("");
           
    // Owning pagination panel.
    protected PaginationPanel owner;
    
    // Tooltip.
    protected static final String tooltip = LocaleStrings.getInstance().getText(
        XorStringDecoder.decode(""));    

    /**
     * Creates a new DecrementLabel.
     * 
     * @param owner the PaginationPanel that owns this object
     */
    public DecrementLabel(final PaginationPanel owner)
    {
        super(new ImageIcon(Launcher.getResourceDir() + XorStringDecoder.decode("")));
        
        this.owner = owner;
        setToolTipText(tooltip);
        setCursor(PageRangePanel.handCursor);
        addMouseListener(this);
    }

    /**
     * Decrement the page whenever the user clicks this label.
     */
    public void mouseClicked(final MouseEvent e)
    {
        if(e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 1)
        {
            owner.previousPage();
        }
    }

    // Unused mouselistener methods.
    public void mouseEntered(final MouseEvent e){}
    public void mouseExited(final MouseEvent e){}
    public void mousePressed(final MouseEvent e){}
    public void mouseReleased(final MouseEvent e){}
}
