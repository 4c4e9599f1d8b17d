package com.evnorex.personal.toolbar;

import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.LocaleStrings;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * A clickable label which jumps one page forward when clicked.
 * 
 */
final class IncrementLabel extends JLabel implements MouseListener
{
    // Name
    public static final String name = XorStringDecoder.decode("");

    // Owning pagination panel.
    protected PaginationPanel owner;
    
    // Tooltip.
    protected static final String tooltip = LocaleStrings.getInstance().getText(
        XorStringDecoder.decode(""));    
    static final Logger logger         = LoggerFactory.getLogger(IncrementLabel.class);

    /**
     * Creates a new IncrementLabel.
     * 
     * @param owner the PaginationPanel that owns this object
     */
    public IncrementLabel(final PaginationPanel owner)
    {
        super(new ImageIcon(Launcher.getResourceDir() + XorStringDecoder.decode("")));

        this.owner = owner;
        setCursor(PageRangePanel.handCursor);
        setToolTipText(tooltip);
        addMouseListener(this);
    }
    
    /**
     * Increment the page whenever the user clicks this label.
     */
    public void mouseClicked(final MouseEvent e)
    {
        if(e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 1)
        {
            owner.nextPage();
        }
    }

    // Unused mouselistener methods.
    public void mousePressed(final MouseEvent e){}
    public void mouseEntered(final MouseEvent e){}
    public void mouseExited(final MouseEvent e){}
    public void mouseReleased(final MouseEvent e){}
}
