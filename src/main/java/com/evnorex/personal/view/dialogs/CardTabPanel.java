/*
 * Pairs a tab strip with a card area that uses CardLayout. Each addCard puts the tab label into
 * the strip and registers the panel in the card area under the tab's caption. When the strip
 * reports a selection, its onItemSelected override shows the card registered under that caption.
 * Tab captions therefore act as card keys and must match exactly.
 */
package com.evnorex.personal.view.dialogs;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.util.HashMap;

import javax.swing.JPanel;

import unnamed.XorStringDecoder;

/**
 * A JPanel that switches the visible item based on the tabs selection. The contents change; not the overall panel.
 * 
 */
final class CardTabPanel extends JPanel
{

    private Color color = Color.WHITE;
    private ItemSelectorPanel tabStrip;
    private Color background = Color.WHITE;
    private JPanel cardPanel;
    /**
     * Raw map from each tab label to its card panel, filled by addCard.
     */
    private HashMap cardsByItem = new HashMap();

    @SuppressWarnings("unchecked")
    public void addCard(SelectableLabel tab, JPanel selectorPanel)
    {

        tabStrip.add(tab);
        cardPanel.add(selectorPanel, tab.getCaption());
        cardsByItem.put(tab, selectorPanel);

        // A result of -1 means the strip sees no selected label, so the panel asks it to select
        // index 0.
        if (getTabStrip().selectedIndex() == -1)
        {
            getTabStrip().selectIndex(0);
        }

    }

    public CardTabPanel()
    {
        super();

        tabStrip = new ItemSelectorPanel()
        {
            // Shows the card whose CardLayout name equals the selected caption.
            public void onItemSelected(String name)
            {
                ((CardLayout) cardPanel.getLayout()).show(cardPanel, name);
            }
        };

        cardPanel = new JPanel()
        {
            // Paints the children first, then draws a light-gray line along the top edge so the
            // line sits over them.
            public void paint(Graphics g)
            {
                super.paint(g);
                g.setColor(Color.LIGHT_GRAY);
                g.drawLine(0, 0, getWidth(), 0);
            }
        };

        // Leaves 10-pixel horizontal and vertical gaps around the visible card.
        cardPanel.setLayout(new CardLayout(10, 10));
        setBackground(background);

        setLayout(new BorderLayout());

        // Both children are placed by BorderLayout constraints taken from decoded strings.
        this.add(tabStrip, XorStringDecoder.decodeWithCallerKey(""));
        this.add(cardPanel, XorStringDecoder.decodeWithCallerKey(""));

    }

    /**
     * Only stores the colour; the panel's real background is set once in the constructor and is
     * not updated here.
     */
    public void setBackgroundColor(Color c)
    {
        background = c;
    }

    public Color getBackgroundColor()
    {
        return background;
    }

    public int selectedIndex()
    {
        return tabStrip.selectedIndex();
    }

    public ItemSelectorPanel getTabStrip()
    {
        return tabStrip;
    }

    public void select(int index)
    {
        tabStrip.selectIndex(index);
    }
}
