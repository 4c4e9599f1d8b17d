package com.evnorex.personal.view;

import com.evnorex.graph.Item;
import com.evnorex.ui.widget.AutoCompleteField;
import com.evnorex.ui.widget.CellRenderer;
import com.evnorex.ui.widget.ItemList;
import com.evnorex.ui.widget.ItemRenderer;
import com.evnorex.ui.widget.ListRenderer;
import com.evnorex.ui.widget.OverlayPanel;
import com.evnorex.ui.widget.SelectableList;
import com.evnorex.personal.export.ModelFacade;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.UIManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ListCellLabel extends JLabel implements ItemRenderer, ListRenderer, CellRenderer, ImageReceiver
{
	private final static boolean debugFlag=true;
	private boolean striped;
	private boolean selectedFlag;
	private OverlayPanel source;
	static final Logger logger=LoggerFactory.getLogger(ListCellLabel.class);
	private com.evnorex.board.view.DisplayOptions theme;
	
	private static Image placeholderImage;
	static{
		try {
			placeholderImage = ImageIO.read(new File(com.evnorex.personal.net.Launcher.getResourceDir()+com.evnorex.personal.system.DialogHelper.separator+unnamed.XorStringDecoder.decode("")));
		} catch (IOException e) {
			logger.error(unnamed.XorStringDecoder.decode(""));
			placeholderImage=null;
		}
	}
	
	Color tintColor = null;
	private final static boolean traceFlag=true;
	private Image icon;
	private boolean selected;
	private Vector duplicateLabels;
	private static final int DEFAULT_MARGIN=2;
	private Item item;
	private boolean outlined;
	private SelectableList itemSource;
	private final static boolean verboseFlag=true;
	private MainWindow context;
	private AutoCompleteField listSource;
	private int renderCount;
	
	public static String joinNames(ModelFacade model, Item olv)
	{
		String s=unnamed.XorStringDecoder.decode("");
		Enumeration enumeration;
		try
		{
			if((enumeration=model.walkTree(olv.getId())) != null)
				while(enumeration.hasMoreElements())
				{
					Item node;
					node=(Item)enumeration.nextElement();
					if(s.length()>0)
						s+=unnamed.XorStringDecoder.decode("");
					s+=node.getName();
				}
		}catch(Exception ex)
		{
			logger.error(unnamed.XorStringDecoder.decode(""),ex);
		}
		return s;
	}
	
	@Override
	public void paintComponent(Graphics g)
	{
		Graphics2D g2d;
		Composite c;
		g2d=(Graphics2D)g;
		if(item != null)
		{
			icon=IconFactory.getImage(item, false, this);
			Color clr;
			if((clr=IconFactory.getCustomColor(item))!=null)
			{
				if(theme.isFlagSet(43))
					tintColor=clr;
				else
				{
					setForeground(clr);
					tintColor=null;
				}
			}else
				tintColor=null;
			String s=null;
			if((s=IconFactory.getToolTip(item)) != null)
			{
				s=s.trim();
				if(s.length()==0)
					s=null;
			}
			setToolTipText(s);
			outlined=context.containsNode(item.getId());
		}else
			icon=placeholderImage;

		g2d.setColor(getBackground());
		g2d.fillRect(0, 0, getWidth(), getHeight());
		c=g2d.getComposite();
		if(tintColor != null)
		{
			g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
			g2d.setColor(tintColor);
			g2d.fillRect(0, 0, getWidth(), getHeight());
		}
		if(striped)
		{
			g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.05f));
			g2d.setColor(theme.getColor(2));
			g2d.fillRect(0, 0, getWidth(), getHeight());
		}
		g2d.setComposite(c);
		if(theme.isFlagSet(27))
		{
			g2d.setColor(theme.getColor(34));
			g2d.drawString(getText(), getHeight()+4+1, getHeight()-(getFontMetrics(getFont()).getDescent())+1);
		}
		g2d.setColor(getForeground());
		g2d.drawString(getText(), getHeight()+4, getHeight()-(getFontMetrics(getFont()).getDescent()));
		if(icon!=null)
		{
			double size;
			double newSize;
			size=getHeight();
			newSize=size;
			int finalWidth, finalHeight;
			int width=icon.getWidth(null), height=icon.getHeight(null);
			finalWidth=width;
			finalHeight=height;
			// Scale the icon down to fit the row height, keeping its aspect ratio
			if((width > size) ||(height > size))
			{
				if(width>height)
				{
					finalHeight=(int)(newSize*finalHeight/finalWidth);
					finalWidth=(int)newSize;
				}else
				{
					finalWidth=(int)(newSize*finalWidth/finalHeight);
					finalHeight=(int)newSize;
				}
				
				if(finalWidth==0)
					finalWidth=1;
				if(finalHeight==0)
					finalHeight=1;
			}
			g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
			g2d.drawImage(icon, ((int)size-finalWidth)/2+DEFAULT_MARGIN, ((int)size-finalHeight)/2, finalWidth, finalHeight, null);
			g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
		}
		if(selected)
		{
			g2d.setColor(theme.getColor(9));
			g2d.drawRect(0, 0,getWidth()-1, getHeight()-1);
		}
		
		if(outlined==true && source == null)
		{
			g2d.setColor(theme.getColor(33));
			g2d.drawRect(1,1,getWidth()-2, getHeight()-2);
		}
		renderCount=0;
	}
	// Collects the lower-cased labels that occur more than once in the list
	private void findDuplicateLabels(JList list)
	{
		duplicateLabels.clear();
		ListModel model;
		model=list.getModel();

		for(int i=0;i<model.getSize();i++)
		{
			String label;
			label=model.getElementAt(i).toString().toLowerCase();
			for(int j=0;j<model.getSize();j++)
			{
				String otherLabel;
				if(i!=j)
				{
					otherLabel=model.getElementAt(j).toString().toLowerCase();
					if(label.equals(otherLabel))
					{
						if(!duplicateLabels.contains(label))
							duplicateLabels.add(label);
						break;
					}
				}
			}
		}

	}
	@Override
	public void receiveImage(Image image)
	{
		icon=image;
		repaint();
	}
	
	public static String joinLabels(ModelFacade model, Item olv)
	{
		String s=unnamed.XorStringDecoder.decode("");
		Enumeration enumeration;
		try
		{
			if((enumeration=model.getLinks(olv.getId())) != null)
				while(enumeration.hasMoreElements())
				{
					Item node;
					node=(Item)enumeration.nextElement();
					if(s.length()>0)
						s+=unnamed.XorStringDecoder.decode("");
					s+=node.getName();
				}
		}catch(Exception ex)
		{
			logger.error(unnamed.XorStringDecoder.decode(""),ex);
		}
		return s;
	}
	
	public ListCellLabel(com.evnorex.personal.view.MainWindow context, OverlayPanel transitionContainer)
	{
		super();
		this.context=context;
		theme=context.getMainContainer().getSettings();
		source=transitionContainer;
		listSource=null;
		itemSource=null;
		item=null;
		icon=null;
		selectedFlag=false;
		icon=null;
		selected=false;
		striped=false;
		outlined=false;
		renderCount=0;
		duplicateLabels=new Vector();
	}
	
	public ListCellLabel(MainWindow context, SelectableList itemSource)
	{
		super();
		this.context=context;
		theme=context.getMainContainer().getSettings();
		source=null;
		listSource=null;
		this.itemSource=itemSource;
		icon=null;
		selected=false;
		striped=false;
		outlined=false;
		renderCount=0;
		duplicateLabels=new Vector();
	}

	public ListCellLabel(com.evnorex.personal.view.MainWindow owner, AutoCompleteField jlist)
	{
		super();
		context=owner;
		theme=context.getMainContainer().getSettings();
		source=null;
		this.listSource=jlist;
		itemSource=null;
		item=null;
		icon=null;
		selectedFlag=false;
		icon=null;
		selected=false;
		striped=false;
		outlined=false;
		renderCount=0;
		duplicateLabels=new Vector();
	}
	
	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
	{
		String text;
		Object cellValue;
		renderCount++;
		item=null;
		selectedFlag=false;
		icon=null;
		selected=false;
		striped=false;
		outlined=false;

		text=value.toString();
		selected=isSelected;

		setBackground(theme.getColor(35));
		setForeground(theme.getColor(2));
		if((index % 2)==1)
			striped=true;
		ModelFacade model;
		
		model=ModelFacade.getInstance(context);
		if(source != null)
		{
			ItemList myList;
			if((myList=source.getItemList()) != null)
			{
				item=myList.itemAt(index);
			}
		}else if(listSource!= null)
		{
			if(!listSource.hasStringItems())
			{
				item=listSource.getItem(index);
				if(item != null)
				{
					// Labels shared by several items get their links or tree names appended
					if(duplicateLabels.size()>0)
					{
						if(duplicateLabels.contains(text.toLowerCase()))
						{
							String altText;
							if((altText=joinLabels(model, item)).length()>0)
								text=text+unnamed.XorStringDecoder.decode("")+altText;
							else if((altText=joinNames(model, item)).length()>0)
								text=text+unnamed.XorStringDecoder.decode("")+altText;
						}
					}
				}
				if(renderCount==list.getModel().getSize())
				{
					findDuplicateLabels(list);
					renderCount=0;
				}
			}
		}else if(itemSource != null)
		{
			if((cellValue=itemSource.getItem(index)) instanceof Item)
			{
				item=(Item)cellValue;
				if(duplicateLabels.size()>0)
				{
					if(duplicateLabels.contains(text.toLowerCase()))
					{
						String altText;
						if((altText=joinLabels(model, item)).length()>0)
							text=text+unnamed.XorStringDecoder.decode("")+altText;
						else if((altText=joinNames(model, item)).length()>0)
							text=text+unnamed.XorStringDecoder.decode("")+altText;
					}
				}
			}
			if(renderCount==list.getModel().getSize())
			{
				findDuplicateLabels(list);
				renderCount=0;
			}
		}
		setText(text);
		if(cellHasFocus)
			setBorder( UIManager.getBorder( unnamed.XorStringDecoder.decode("")));
		else
			setBorder( BorderFactory.createEmptyBorder() );
		setEnabled(list.isEnabled());
		setFont(list.getFont());
		setOpaque(true);
		return this;
	}
}
