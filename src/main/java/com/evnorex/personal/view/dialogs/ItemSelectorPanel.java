/*
 * Holds a row of SelectableLabel items, centred in a FlowLayout, and finds the selected one by
 * asking each label. selectIndex selects one label, deselects the rest and then calls
 * onItemSelected with that label's caption; subclasses override onItemSelected to react. Only
 * labels added through addItem are tracked. Components added with plain add are laid out but
 * unknown to the selection methods.
 */
package com.evnorex.personal.view.dialogs;

import java.awt.Color;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JPanel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ItemSelectorPanel extends JPanel
{

    final static Logger logger = LoggerFactory.getLogger(ItemSelectorPanel.class);
    /**
     * Raw list in insertion order; its positions are the indexes that every selection method uses.
     */
    private ArrayList items;
    private final Color background = Color.WHITE;

    public ItemSelectorPanel()
    {

        items = new ArrayList();
        setBackground(background);
        setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));

    }

    @SuppressWarnings("unchecked")
    public void selectIndex(int i)
    {
        // select the given label and deselect all other labels
        for (int others = 0; others < items.size(); others++)
        {
            if (others == i)
            {
                ((SelectableLabel) items.get(i)).select();
            } else
            {
                ((SelectableLabel) items.get(others)).deselect();
            }
        }

        onItemSelected(((SelectableLabel) items.get(i)).getCaption());
    }

    @SuppressWarnings("unchecked")
    public void addItem(SelectableLabel item)
    {
        add(item);
        items.add(item);
    }

    /** override for action when an item is selected */
    public void onItemSelected(String name)
    {

    }

    /**
     * Deselects every other tracked label but leaves the given item's own state untouched before
     * reporting its caption.
     */
    public void selectItem(SelectableLabel item)
    {

        Iterator iter = items.iterator();

        while (iter.hasNext())
        {
            SelectableLabel otherTab = (SelectableLabel) iter.next();

            if (otherTab != item)
            {
                otherTab.deselect();
            }

        }

        onItemSelected(item.getCaption());

    }

    /**
     * returns the index of the selected item
     */
    public int selectedIndex()
    {

        // Returns the lowest index among selected labels, so if several are selected the first one
        // wins; returns -1 when none is.
        for (int index = 0; index < items.size(); index++)
        {
            SelectableLabel item = (SelectableLabel) items.get(index);
            if (item.isSelected())
            {
                return index;
            }
        }
        return -1;

    }

    public void selectPrevious()
    {
        // Adding itemCount keeps the sum non-negative before %; with 4 items, previous from index
        // 0 is (0+4-1)%4 = 3, and next from 3 is (3+4+1)%4 = 0. Zero items make % throw
        // ArithmeticException.
        selectIndex((selectedIndex() + itemCount() - 1) % itemCount());
    }

    public void selectNext()
    {
        selectIndex((selectedIndex() + itemCount() + 1) % itemCount());
    }

    /**
     * returns the number of items
     */
    public int itemCount()
    {
        return items.size();
    }

}
