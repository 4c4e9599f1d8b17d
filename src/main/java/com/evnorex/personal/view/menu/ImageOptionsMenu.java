package com.evnorex.personal.view.menu;

import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.history2.OutlinePanel;
import com.evnorex.personal.history2.TimeSlot;
import com.evnorex.personal.net.Launcher;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;

import unnamed.XorStringDecoder;

public final class ImageOptionsMenu extends JPopupMenu implements ActionListener
{
    public ImageIcon autoIcon = new ImageIcon(
                    Launcher.getResourceDir() +
                    XorStringDecoder.decode(""),
                    XorStringDecoder.decode(""));

    public ImageIcon noneIcon = new ImageIcon(
                    Launcher.getResourceDir() +
                    XorStringDecoder.decode(""),
                    XorStringDecoder.decode(""));

    public ImageIcon fullIcon = new ImageIcon(
                    Launcher.getResourceDir() +
                    XorStringDecoder.decode(""),
                    XorStringDecoder.decode(""));

    private JCheckBoxMenuItem autoItem = new JCheckBoxMenuItem(autoIcon);
    private JCheckBoxMenuItem noneItem = new JCheckBoxMenuItem(noneIcon);
    private JCheckBoxMenuItem fullItem = new JCheckBoxMenuItem(fullIcon);

    TimeSlot setting;
    OutlinePanel owner;

    public ImageOptionsMenu(final OutlinePanel owner, final TimeSlot setting)
    {
        super();

        this.owner = owner;
        this.setting = setting;

        if (setting.color == -1)
        {
            autoItem.setSelected(true);
        }
        else if (setting.color == 0)
        {
            noneItem.setSelected(true);
        }
        else if (setting.color == 1)
        {
            fullItem.setSelected(true);
        }

        this.add(autoItem);
        this.add(noneItem);
        this.add(fullItem);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // manage color enabled setting per slot
        if (e.getSource() == autoItem)
        {
            if (setting.color != -1)
            {
                setting.color = -1;
            }
            else
            {
                return;
            }
        }
        else if (e.getSource() == noneItem)
        {
            if (setting.color != 0)
            {
                setting.color = 0;
            }
            else
            {
                return;
            }
        }
        else if (e.getSource() == fullItem)
        {
            if (setting.color != 1)
            {
                setting.color = 1;
            }
            else
            {
                return;
            }
        }
        else
        {
            return;
        }

        // save to entity
        ModelFacade.forWindow(owner.getWindow()).getPrefs().save(setting);

        // redraw
        owner.refresh();
    }
}
