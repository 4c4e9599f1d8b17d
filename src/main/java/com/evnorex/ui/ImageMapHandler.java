package com.evnorex.ui;

import com.evnorex.board.view.BoardView;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.board.view.ItemPainter;
import com.evnorex.ui.widget.LabelBox;
import com.evnorex.ui.widget.RleImageFactory;

import java.applet.AppletContext;
import java.awt.Graphics;
import java.awt.Image;

import unnamed.XorStringDecoder;

/**
 * Provides <code>LabelBox</code> image map functionality to the
 * application.
 */
public final class ImageMapHandler implements ItemPainter, com.evnorex.events.PacketHandler
{	
	///// Private Fields ///////////////////////////////////////////////

	/// View supplying the image source and the applet context.
	private BoardView session = null;
	/// Panel on which the image map is drawn.
	private DisplayOptions panel = null;

	/// Handler which supplies images on request.
	private com.evnorex.events.PacketHandler source;
	/// Receives notices regarding hover events.
	private com.evnorex.events.PacketHandler target;
	/// The image map, used for all hotspot related operations.
	private LabelBox imageMap;
	/// Key under which the image map parts are looked up.
	private String imageKey;
	/// The last mouse x-coordinate.
	private int lastX;
	/// The last mouse y-coordinate.
	private int lastY;
	/// Message reused for outgoing notices.
	private com.evnorex.events.Message message;
	/// Loader of the built-in image
	private RleImageFactory imageLoader;
	/// Whether the hover notice has been sent.
	private boolean hovering;
	/// Whether the image map has been initialized.
	private boolean initialized;
	/// Whether the image is requested from the image source
	private boolean fallbackImage;
	/// contains the browser
	private AppletContext appletContext = null;
	
	///// Constants ////////////////////////////////////////////////////
	
	/// text constant
	private static final String LOCAL_TEXT;
	/// text constant
	static final String SHARED_TEXT = XorStringDecoder.decode("");
	/// text constant
	static final String COMMON_TEXT;
	
	///// initializer //////////////////////////////////////////////////
	
	static 
	{
		LOCAL_TEXT = XorStringDecoder.decode("");
		
		COMMON_TEXT = XorStringDecoder.decode("");
	}
	
	///// public methods //////////////////////////////////
	
	/**
	 * Handles click event.
	 */
	/**
	 * mouse click handler
	 * @param x x of mouse
	 * @param y y of mouse
	 */
	public void handleClick(int x, int y)
	{
		/// if an appletcontext is avail
		if (imageMap != null && appletContext != null)
		{
			/// check if click is in bounds
			if (imageMap.getBounds().contains(x, y) == false)
			{
				/// abort
				return;
				/// end
			}
		}
		else
		{
			return;
		}
		
		/// load URL
		appletContext.showDocument(imageMap.getLink(), XorStringDecoder.decode(""));
		/// end
	}

	/**
	 * Draws the backdrop.
	 */
	@Override
	public void paintBackground(Graphics g, DisplayOptions v)
	{
		/// return immediately
		return;
		/// end
	}

	/**
	 * Updates the page.
	 */
	@Override
	public void update(DisplayOptions v)
	{
		/// leave immediately
		return;
		/// end
	}

	/**
	 * event handler
	 * @param x x of mouse
	 * @param y y of mouse
	 */
	public void handleMove(int x,int y)
	{
		//
		// Check if hovering needs to be toggled.
		//
		
		if (imageMap.getBounds().contains(x, y))
		{
			message.setType((short)0x70);
			/// set the sender
			message.setSender(this);
			/// end

			
			target.handle(message);
			
			hovering = true;
		}
		else if (hovering)
		{
			message.setType((short)0x71);
			/// set the sender
			message.setSender(this);
			/// end

			
			target.handle(message);
			
			hovering = false;
		}
	}

	/**
	 * Draws the foreground image.
	 */
	@Override
	public void paintForeground(Graphics g, DisplayOptions v)
	{
		/// if an image map is available paint it
		if (imageMap != null)
		{
			/// paint map
			imageMap.paint(g, v);
			/// end
			
			// re-check the hover state at the last mouse position
			handleMove(lastX,lastY);
		}
		/// end
	}
	
	/**
	 * Handles the mouse release event.
	 */
	/**
	 * event handler
	 * @param x x of mouse
	 * @param y y of mouse
	 */
	public void handleRelease(int x, int y)
	{
		/// if a valid image map is available
		if ((imageMap != null) && (panel != null))
		{
			/// if the mouse was released inside the image
			if (imageMap.getBounds().contains(x, y))
			{
				/// set the message type
				message.setType((short)0x70);
				/// set the sender
				message.setSender(this);
				/// end
				
				/// send message
				target.handle(message);
				/// end
				
				/// set loaded
				panel.setLoaded(true);
				/// end
				
				/// set hovering
				hovering = true;
				/// end
			}
			else
			{
				panel.setLoaded(false);
			}
		}		
	}
	
	/**
	 * Chooses where the image of the image map comes from
	 * @param enable whether the image is requested from the image source
	 */
	public void setFallbackImage(boolean enable)
	{
		/// if the image source is to be used
		if (fallbackImage = enable)
		{
			/// set the image key for the image source
			imageKey = XorStringDecoder.decode("");
			/// end
		}
		else
		{
			/// set the image key for the built-in image
			imageKey = XorStringDecoder.decode("");
			/// end
		}
		/// end
	}
	
	
	/**
	 * Handles mouse exit  events
	 */
	public void onMouseExit(int x, int y)
	{
		//
		// If the component is initialized then handle the event
		//
		
		if ( panel != null)
		{
			message.setType((short)0x71);
			/// set the sender
			message.setSender(this);
			/// end

			
			target.handle(message);
			
			panel.setLoaded(false);
			/// set hovering
			hovering = false;
			/// end
		}
	}
	
	/**
	 * Initializes a new instance.
	 */
	public ImageMapHandler()
	{
		/// set the initial image map to null
		imageMap = null;
		/// end
		
		/// set the initial image key
		imageKey = XorStringDecoder.decode("");
		/// end
		
		/// clear the x coordinate
		lastX = 0;
		/// end
		
		/// clear the y coordinate
		lastY = 0;
		/// end
		
		/// create the message with this handler as the sender
		message = new com.evnorex.events.Message(this);
		/// end
		
		/// clear the flag indicating the mouse is hovering
		hovering = false;
		/// end
		
		/// clear the flag indicating the image map has been set up
		initialized = false;
		/// end		
		
		/// initialize the image source
		source = null;
		/// end
		
		/// initialize the target of messages
		target = null;
		/// end
		
		/// initialize the image loader
		imageLoader = null;
		/// end
		
		/// initialize the fallback image flag
		fallbackImage = false;
		/// end
	}
	///// implemented methods ////////////////////////////////////////
	
	/**
	 * mesage handler
	 * @param m message
	 */
	@Override
	public synchronized void deliver(com.evnorex.events.Message m)
	{
		/// store the mouse position
		lastX = m.getX();
		lastY = m.getY();
		/// end
		
		/// read the mouse position
		int x = m.getX();
		int y = m.getY();
		/// end				
		
		/// branch based on the type of message received
		switch (m.getType())
		{
			///// click ///////////////////
			
			case (short)0x35:
			{	
				/// handle the click event
				handleClick(x, y);
				/// end
			}
			break;
			
			///// mouse up ////////////////
			
			case (short)0x39:
			{
				/// handle the release event
				handleRelease(x, y);
				/// end
			}
			break;
			
			///// mouse exit /////////////
			
			case (short)0x3B:
			{
				/// handle the exit event
				onMouseExit(x, y);				
				/// end
			}
			break;
			
			///// broadcast ///////////////////
			
			case (short)0x64: 
			{
				if(true)
				{
					/// if the image map has not yet been set up
					if (initialized == false)
					{
						///// array resolution ///////////////////////
						
						/// store the panel
						panel = m.getOptions();
						/// end
						
						/// get the session view
						session = m.getView();
						/// end
						
						source = session.getImageLoader();
						
						appletContext = session.getAppletContext();
						
						///// initialization ////////////////////////
						
						/// look up the parts of the image map
						String[] items = panel.lookupParts(imageKey);
						/// end
						
						/// if the parts were found, set up the item
						if (items != null)
						{
							///// initialization /////////////////////
							
							/// get the title of the box
							String itemTitle = items[1];
							/// end
							
							/// get the label for the box
							String name = items[2];
							/// end
							
							/// get the alignment of the box
							String alignment = items[4];
							/// end
							
							///// load the image /////////////////////
							
							/// clear the image object
							Image image = null;
							
							if (fallbackImage == false)
							{
								imageLoader = new RleImageFactory();
								image = imageLoader.createImage();
							}
							else if (source != null)
							{
								/// set the event to fetch an image
								message.setType((short)0xCD);
								/// end
								
								/// set the image to null
								message.setImage(image);
								/// end
								
								/// set the image name
								message.setName(name);
								/// end
								
								/// pass the request to the image source
								source.handle(message);
								/// end
						
								/// receive the loaded image
								image = message.getImage();
								/// end
							}
							/// end
							
							///// create the image map ///////////////
							
							/// create the image map
							imageMap = new LabelBox();
							/// end
							
							/// turn compact mode off
							imageMap.setCompact(false);
							/// end
							
							/// initialize the link with the specified image
							imageMap.configure(imageKey, itemTitle, name, image, XorStringDecoder.decode(""), -1);
							/// end
							
							/// set the labels horizontal alignment
							imageMap.setAlignment(LabelBox.codeForName(alignment));
							/// end
							
							/// if the box is top aligned and extends past the top margin
							if ((image != null) && (imageMap.isTopAligned()) && 
								(panel.getTopMargin() < (image.getHeight(null) + imageMap.getPaddingY())))
							{
								/// reserve space for the box in the top margin
								panel.setTopMargin(image.getHeight(null) + imageMap.getPaddingY());
								/// end
							}
							
							/// if the box is bottom aligned and extends past the bottom margin
							if ((image != null) && (imageMap.isBottom()) && 
								(panel.getCurrentIndex() < (image.getHeight(null) + imageMap.getPaddingY())))
							{
								/// reserve space for the box in the bottom margin
								panel.setBottomMargin(image.getHeight(null) + imageMap.getPaddingY());
								/// end
							}
							/// end
							
							///// initialization /////////////////////
							
							/// mark the image map as set up
							initialized = true;
							/// end
						}
						/// end				
					}
					///// end
					
					
					/// break from the switch statement
					break;
					/// end
				}
			}
		}
	}
	
	/**
	 * sets the recipient of hover notices
	 * @param r recipient of notices
	 */
	@Override
	public void onAttached(com.evnorex.events.PacketHandler r)
	{
		/// if the recipient is an input controller
		if ((r != null) && (r instanceof com.evnorex.events.InputController))
		{
			/// set the target
			target = r;
			/// end	
		}
		/// end
	}
}
