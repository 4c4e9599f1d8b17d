package com.evnorex.personal.view.dialogs;

import com.obberex.swing.ColorPicker;
import com.evnorex.personal.desktop.ScreenUtils;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.ColorButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.BevelBorder;

public class ColorSwatchDialog extends JDialog {

	public static final int SWATCH_WIDTH = 16;
	public static final int SWATCH_HEIGHT = 20;
	public static final int COLUMNS = 10;
	public static Image markerImage = null;
	private Color[] recentColors = new Color[10 * 14];
	private int colorCount = 0;
	private Color selectedColor = null;
	private JPanel contentPanel;
	private JPanel buttonPanel;
	private boolean disposed = false;
	public static final int BORDER_SIZE = 14;

	static {
		try {
			markerImage = ImageIO.read(new File(Launcher.getResourceDir() + DialogHelper.separator + unnamed.XorStringDecoder.decode("")));
		}
		catch (IOException e) {
			e.printStackTrace();
			markerImage = null;
		}
	}

    private Component target;
	private JButton clearButton;
	public boolean cleared = true;


	private final int [] defaultPalette = {
		0xffcccc,
		0xffcc99,
		0xffff99,
		0xffffcc,
		0x99ff99,
		0x99ffff,
		0xccffff,
		0xccccff,
		0xffccff,
		0xffffff,
		0xff6666,
		0xff9966,
		0xffff66,
		0xffff33,
		0x66ff99,
		0x33ffff,
		0x66ffff,
		0x9999ff,
		0xff99ff,
		0xcccccc,
		0xff0000,
		0xff9900,
		0xffcc66,
		0xffff00,
		0x33ff33,
		0x66cccc,
		0x33ccff,
		0x6666cc,
		0xcc66cc,
		0xc0c0c0,
		0xcc0000,
		0xff6600,
		0xffcc33,
		0xffcc00,
		0x33cc00,
		0x00cccc,
		0x3366ff,
		0x6633ff,
		0xcc33cc,
		0x999999,
		0x990000,
		0xcc6600,
		0xcc9933,
		0x999900,
		0x009900,
		0x339999,
		0x3333ff,
		0x6600cc,
		0x993399,
		0x666666,
		0x660000,
		0x993300,
		0x996633,
		0x666600,
		0x006600,
		0x336666,
		0x000099,
		0x333399,
		0x663366,
		0x333333,
		0x330000,
		0x663300,
		0x663333,
		0x333300,
		0x003300,
		0x003333,
		0x000066,
		0x330099,
		0x330033,
		0x000000
	};
	
	public ColorSwatchDialog(Frame owner, Component t) {
		super(owner);
        buildUi(t);
	}
	
	public ColorSwatchDialog(Dialog dialog, Component t) {
		super(dialog);
		buildUi(t);
	}

	JPanel swatchPanel = null;
    
    public void cancel()
    {
		if (target instanceof ColorButton)
			((ColorButton)target).onCancel();
    }
    

    public void addColors(Color[] c)
    {
    	for (int i =0; i<c.length; i++)
    		addRecentColor(c[i]);
    }

	public void updateClearButton()
	{
		if (cleared)
			buttonPanel.remove(clearButton);
		else if (!cleared)
			buttonPanel.add(clearButton);
	}

	@Override
	public void pack()
	{
		if (swatchPanel != null)
			contentPanel.remove(swatchPanel);
		contentPanel.add(swatchPanel = buildSwatchPanel(), unnamed.XorStringDecoder.decode(""));
		super.pack();
	}
	
	public JPanel buildSwatchPanel()
    {
    	JPanel total = new JPanel();
    	BoxLayout layout = new BoxLayout(total,BoxLayout.Y_AXIS);
    	total.setLayout(layout);
    	int c = 0;
    	for (int i = 0; i < (colorCount + COLUMNS - 1) / COLUMNS; i++)
    	{
    		//create row panel
    		JPanel swatches = new JPanel();
    		swatches.setBorder(BorderFactory.createEmptyBorder());
    		layout = new BoxLayout(swatches,BoxLayout.X_AXIS);
    		swatches.setLayout(layout);

    		for (int j = c; j < (colorCount < COLUMNS * (i + 1) ? colorCount 
    				: COLUMNS * (i + 1)); j++)
    		{
    			final Color color = recentColors[colorCount - (j + 1)];
    			JButton swatch = new JButton() {
    				public void paintComponent(Graphics g) {
    					super.paintComponent(g);
    					Rectangle r = g.getClipBounds();
    					g.setColor(color);
    					g.fillRect(r.x, r.y, r.width, r.height);
        				
        				if ((color != null) && (color.equals(selectedColor)) && (markerImage!=null))
        				{
        					g.drawImage(markerImage, (r.width - markerImage.getWidth(null)) / 2, 
        							(r.height - markerImage.getHeight(null)) / 2, null);
        				}
    				}
    			};
    			
    			swatch.setBackground(color);
    			swatch.setForeground(color);
    			swatch.setBorder(BorderFactory.createLineBorder(Color.black));
    			Dimension d = new Dimension(SWATCH_WIDTH, SWATCH_HEIGHT);
    			swatch.setMaximumSize(d);
    			swatch.setPreferredSize(d);
    			swatch.addActionListener(new ActionListener() {
    			public void actionPerformed(ActionEvent e) {
						applyColor(color);
						dispose();
    			}
    			});
    			swatches.add(swatch);
    			c++;
    		}
    	  	swatches.add(Box.createGlue());
        	Dimension d = new Dimension(150,
        		                        SWATCH_HEIGHT - 5);
        	swatches.setMaximumSize(d);
        	swatches.setPreferredSize(d);
        	total.add(swatches);
    	}
    	return total;
    }

	public void setSelectedColor(Color c, boolean keepCleared)
	{
		selectedColor = c;
		if ((selectedColor != null) && ( ! keepCleared))
		    cleared = false;
		for (int i = 0; i < colorCount; i++) {
			if (recentColors[i].equals(selectedColor)) {
				return;
			}
		}
		addRecentColor(selectedColor);
	}

	@Override
	public void setVisible(boolean state) {
		if (state)
		{
			pack();
			// recalculate window bounds
			Rectangle screenRect = ScreenUtils.getVirtualBounds();
			Rectangle compRect = target.getBounds();
			Point topLeft = new Point(0, 0);

			Rectangle windowRect = this.getBounds();

			// fix coordinates to be fully visible by shifting whole window
			if (windowRect.x < screenRect.x)
			{
				topLeft.x = (int)(screenRect.x - windowRect.x);
			}
			if (windowRect.x + windowRect.width > screenRect.x + screenRect.width)
			{				
				topLeft.x = (int)(screenRect.x + screenRect.width - (windowRect.x + windowRect.width));
			}
			if (windowRect.y < screenRect.y)
			{
				topLeft.y = (int)(screenRect.y - windowRect.y);
			}
			if (windowRect.y + windowRect.height > screenRect.y + screenRect.height)
			{				
				topLeft.y = (int)(screenRect.y + screenRect.height - (windowRect.y + windowRect.height));
			}
			if (topLeft.x != 0 || topLeft.y != 0)
			{
				Point location = this.getLocation();
				location.translate(topLeft.x, topLeft.y);
				this.setLocation(location);
			}
		}
		super.setVisible(state);

	}

	public void selectColor(Color color) {
		setSelectedColor(color, false);
	}

	/** empties the swatches before the caller adds the colours to offer */
	public void reset() {
		colorCount = 0;
	}

	public void clearSelection() {
		selectedColor = null;
		cleared = true;
	}

	public Color getSelectedColor() {
		return selectedColor;
	}

	@Override
	public void dispose() {
		disposed = true;
		super.dispose();
	}

	public boolean hasRecentColors() {
		if (colorCount > 0) {
			return true;
		}
		else {
			return false;
		}
	}
	public void previewColor(Color color)
	{
		if (target instanceof ColorButton)
			((ColorButton)target).onColorChanged(color);
	}
	
	public void applyColor(Color color) {
		if (target instanceof ColorButton)
			((ColorButton)target).onColorOk(color);
		selectedColor = color;
	}

	public void addDefaultColors() {
		colorCount = 0;
		for (int color : defaultPalette) {
			addRecentColor(new Color(color));
		}
	}

	// newest color goes first; when the list is full the oldest one drops off
	public void addRecentColor(Color color)
	{
		for (int i = 0; i < colorCount; i++) {
			if (recentColors[i].equals(color)) {
				return;
			}
		}
		
		if (colorCount < 140) {
			colorCount++;
		}

		int last = colorCount;
		if (last == 140)
		{
			last--;
		}
		
		for (int i = last; i > 0; i--) {
			recentColors[i] = recentColors[i-1];
		}

		recentColors[0] = color;
	}

	private void buildUi(Component target) {

	    this.target = target;

	    setUndecorated(true);
		this.addWindowFocusListener(new WindowFocusListener() {
			public void windowLostFocus(WindowEvent e) {
				ColorSwatchDialog.this.setVisible(false);
				if (!disposed)
					cancel();
			}

			public void windowGainedFocus(WindowEvent e) {
			}
		});
        
        contentPanel = new JPanel();
        contentPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        contentPanel.setLayout(new BorderLayout());
        
        buttonPanel = new JPanel();
        
        JButton moreButton = new JButton(LocaleStrings.getInstance().
        		getText(unnamed.XorStringDecoder.decode("")));
        moreButton.addActionListener(new ActionListener() {	
			public void actionPerformed(ActionEvent e) {
				dispose();
				Color tempColor = selectedColor;
				if (selectedColor == null)
					tempColor = Color.WHITE;

				if (tempColor.equals(Color.BLACK))
					tempColor = Color.WHITE;
				ColorPicker.showDialog((Window) (target instanceof ColorButton ? 
						((ColorButton)target).getTopLevelAncestor() : 
							(Container)target), unnamed.XorStringDecoder.decode(""), tempColor, false, new ColorPicker()
				{
					@Override
					public void okCallBack(Color color)
					{
						applyColor(color);
					}
		
					@Override
					public void colorChangeCallBack(Color color)
					{
						previewColor(color);
					}
					
					@Override
					public void cancelCallBack()
					{
						cancel();
					}
				});
			}
		});
        
        buttonPanel.add(moreButton);
        buttonPanel.add(Box.createGlue());
        clearButton = new JButton(
        				LocaleStrings.getInstance().
        				getText(unnamed.XorStringDecoder.decode("")));
        clearButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				applyColor((Color)null);
				cleared = true;
				dispose();
			}
		});
        clearButton.setEnabled(target instanceof ColorButton);
        buttonPanel.add(clearButton);
        contentPanel.add(buttonPanel, unnamed.XorStringDecoder.decode(""));

        AbstractAction escapeAction = new AbstractAction () {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		};
		getRootPane().registerKeyboardAction(escapeAction,
				KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
				JComponent.WHEN_IN_FOCUSED_WINDOW);
		
		addRecentColor(Color.WHITE);
		addRecentColor(Color.BLACK);
		
		Container c = getContentPane();
		c.setLayout(new BorderLayout());
		c.add(contentPanel);
		pack();
	}
}
