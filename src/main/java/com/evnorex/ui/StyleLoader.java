package com.evnorex.ui;

import com.evnorex.core.graph.Connection;
import com.evnorex.board.view.ScrollBarStyle;
import com.evnorex.theme.settings.NodeStyleAccessor;
import com.evnorex.theme.settings.StyleAccessor;

import java.awt.Color;

/**
 * Loads the settings of this <code>ScrollBarStyle</code> from the style of the
 * mapped connection, using palette colors where the style defines none.
 */
public final class StyleLoader extends ScrollBarStyle 
{			
	///// private fields //////////////////////////////////
	
	/// The provider of style information
	private StyleAccessor colorProvider = null;

	/// The connection whose style is loaded.
	private Connection connection = null;
	
	///// public methods //////////////////////////////////
		
	/**
	 * Loads the style settings of the mapped connection
	 */
	@Override
	public void loadFromPalette()
	{
		///// initialization ////////////////////////
			
		/// intialize the style provider
		colorProvider = new NodeStyleAccessor();
		/// end
			
		/// find the connection
		connection = mapNode.getConnection();
		/// end
		
		///// load properties ///////////////////////
		
		try
		{
			/// background color, else the palette color 13
			Color background;
			if ((background = colorProvider.getBackgroundColor(connection)) != null)
			{
				setBackgroundColor(background);
			}
			else
			{
				setBackgroundColor(palette.getColor(13));
			}
			/// end
			
			/// foreground color, else the palette color 15
			Color foreground;
			if ((foreground = colorProvider.getForegroundColor(connection)) != null)
			{
				setForegroundColor(foreground);
			}
			else
			{
				setForegroundColor(palette.getColor(15));
			}
			/// end
			
			/// border color, else the palette color 9
			Color border;
			if ((border = colorProvider.getBorderColor(connection)) != null)
			{
				setBorderColor(border);
			}
			else
			{
				setBorderColor(palette.getColor(9));
			}
			/// end
			
			/// highlight color, else the palette color 14
			Color highlight;
			if ((highlight = colorProvider.getHighlightColor(connection)) != null)
			{
				setHighlightColor(highlight);
			}
			else
			{
				setHighlightColor(palette.getColor(14));
			}
			/// end
			
			/// font name, if defined
			String fontName;
			if ((fontName = colorProvider.getFontName(connection)) != null)
			{
				setFontName(fontName);
			}
			/// end
			
			/// font size, if defined
			Integer fontSize;
			if ((fontSize = colorProvider.getFontSize(connection)) != null)
			{
				setFontSize(fontSize.intValue());
			}
			/// end
		}
		catch (ClassCastException exception)
		{
			exception.printStackTrace();
		}
		
		/// apply the style options
		setOptions(colorProvider.getOptions(connection));
		/// end
	}	
}
