/*
 * Lays out a title strip with up to three components, each registered by constraint name into a
 * left, center or right slot. The left item sits at a fixed offset and the right item hugs the
 * right edge. The center item is centred on the whole container when that clears both neighbours,
 * otherwise centred in the gap between them, and hidden when the gap is too narrow. Minimum and
 * preferred size are the same: twice the wider side item plus the center width, by the tallest
 * item.
 */
package com.evnorex.personal.view.dock;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

import unnamed.XorStringDecoder;

/*
 *  title bar layout manager supporting 3 item groups
 */
public final class TitleBarLayout implements LayoutManager
{
    public static final String LEFT_SLOT = XorStringDecoder.decode("");
    public static final String CENTER_SLOT = XorStringDecoder.decode("");
    public static final String RIGHT_SLOT = XorStringDecoder.decode("");
        
    /**
     * Index 0 is left, 1 center, 2 right; registering under a taken name replaces the earlier
     * component in that slot.
     */
    private Component slots[] = new Component[3];
    
    private static final int SIDE_GAP = 2;
    private static final int LEFT_TOP_Y = 4;
    private static final int CENTER_Y = 0;
    private static final int EDGE_GAP = 2;
    
	public TitleBarLayout()
	{
	}

	/**
	 * Names are matched case-insensitively; a name that matches no slot leaves the component
	 * unregistered and never positioned.
	 */
	public void addLayoutComponent(String name, Component comp) 
	{
	    if(name.equalsIgnoreCase(XorStringDecoder.decode(""))) {
	        slots[0] = comp;
	    }
	    if(name.equalsIgnoreCase(XorStringDecoder.decode(""))) {
	        slots[1] = comp;
	    }
	    if(name.equalsIgnoreCase(XorStringDecoder.decode(""))) {
	        slots[2] = comp;
	    }
	}

	/**
	 * Clears whichever slots hold the component so it is no longer positioned.
	 */
	public void removeLayoutComponent(Component comp) 
	{
	    for(int loop=0; loop < slots.length; loop++) {
	        if(slots[loop] != null)	        {
		        if(slots[loop].equals(comp)) {
		            slots[loop] = null;
		        }
	        }
	    }
	}

	public Dimension preferredLayoutSize(Container parent) {
	    return minimumLayoutSize(parent);
    }

	/**
	 * The wider side item is counted twice so the center can sit at the true middle: left 80,
	 * right 60, center 200 gives width 360. Gaps are not included.
	 */
	public Dimension minimumLayoutSize(Container parent) 
	{
	    int width = 0;
	    int height = 0;

	    if(slots[0] != null)
	    {
	        width = slots[0].getPreferredSize().width;
	    }

	    if((slots[2] != null) && (slots[2].getPreferredSize().width > width))
	    {
	        width = slots[2].getPreferredSize().width;
	    }
	    
	    width *= 2;
	    
	    if(slots[1] != null) {
	        width += slots[1].getPreferredSize().width;
	    }
	    
	    if(slots[0] != null) {
	        height = slots[0].getPreferredSize().height;
	    }

	    if((slots[1] != null) && (slots[1].getPreferredSize().height > height)) {
	        height = slots[1].getPreferredSize().height;
	    }
	    if((slots[2] != null) && (slots[2].getPreferredSize().height > height))	    {
	        height = slots[2].getPreferredSize().height;
	    }
	    
	    return new Dimension(width, height);
	}

	public void layoutContainer(Container parent)
	{
	    int parentWidth = parent.getWidth();
	    
	    int leftBound = 0;
	    int rightBound = parentWidth;
	    
	    if(slots[0] != null)
	    {
	        leftBound = SIDE_GAP + slots[0].getPreferredSize().width;
	        slots[0].setBounds(SIDE_GAP, LEFT_TOP_Y, 
	                               slots[0].getPreferredSize().width, 
	                               slots[0].getPreferredSize().height);
	    }
	    
	    if(slots[2] != null) {
	        // The right edge is measured from the item's current width, while its bounds use its
	        // preferred size.
	        rightBound = parentWidth - 
	        			 slots[2].getWidth() - 
	        			 EDGE_GAP;
	        
	        slots[2].setBounds( parentWidth - slots[2].getWidth() - EDGE_GAP,
	                            SIDE_GAP, slots[2].getPreferredSize().width, 
	                            slots[2].getPreferredSize().height);
	    }
	    
	    if(slots[1] != null) {
	        int startX = (parentWidth / 2) - (slots[1].getWidth() / 2);
	        
	        // Parent 400 wide, left 80 (leftBound 82), right 60 (rightBound 338): a 150-wide
	        // center starts at 125 and fits, so it is centred on the container. A 240-wide one
	        // starts at 80, overlaps the left item, and is placed at 90 in the 256-pixel gap. A
	        // 260-wide one is hidden.
	        if((leftBound < startX) && 
	           (rightBound > (startX + slots[1].getPreferredSize().width)))
	        {
	              // centered horizontally in the container
		        slots[1].setBounds(startX, 
                                   CENTER_Y, 
            					   slots[1].getPreferredSize().width, 
            					   slots[1].getPreferredSize().height);
		        slots[1].setVisible(true);
	        }
	        
	        else if((rightBound - leftBound) > slots[1].getPreferredSize().width)
	        {
	            int extraPixels = (rightBound - leftBound) - slots[1].getPreferredSize().width;

	              // centered horizontally in the free space
		        slots[1].setBounds(leftBound + (extraPixels / 2), 
                                   CENTER_Y, 
            					   slots[1].getPreferredSize().width, 
            					   slots[1].getPreferredSize().height);
		        slots[1].setVisible(true);
	        }
	        else {
	            slots[1].setVisible(false);
	        }
	    }
	}
	
}
