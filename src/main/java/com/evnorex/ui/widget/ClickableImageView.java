package com.evnorex.ui.widget;

import com.evnorex.board.view.BoardView;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.board.view.ItemPainter;
import com.evnorex.events.InputController;
import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;

import java.applet.AppletContext;
import java.awt.Graphics;
import java.awt.Image;

import unnamed.XorStringDecoder;

public final class ClickableImageView
  implements ItemPainter, PacketHandler
{
  private boolean compact;
  private LabelBox image;
  private int mouseX;
  private int mouseY;
  private boolean hovered;
  private AppletContext appletContext;
  private boolean loaded;
  private String resourceName;
  private DisplayOptions layout;
  private PacketHandler forwarder;
  private PacketHandler parent;
  private BoardView owner;
  private Message message = new Message(this);
  private RleImageFactory imageLoader;
  static final int padding = 4;
  static final String hoverLabel = XorStringDecoder.decode("");
  static final String clickLabel = XorStringDecoder.decode("");
  private static final String defaultLabel = XorStringDecoder.decode("");
  
  public ClickableImageView()
  {
    owner = null;
    layout = null;
    appletContext = null;
    image = null;
    resourceName = XorStringDecoder.decode("");
    
    mouseX = 0;
    mouseY = 0;
    hovered = false;
    loaded = false;
    forwarder = null;
    parent = null;
    imageLoader = null;
    compact = false;
  }
  
  public void updateHover(int x, int y)
  {
    if (image.getBounds().contains(x, y))
    {
      message.setType((short) 112);
      message.setSource(this);
      parent.handle(message);
      hovered = true;
    } else if (hovered)
    {
      message.setType((short) 113);
      message.setSource(this);
      parent.handle(message);
      hovered = false;
    }
  }
  
  @Override
  public void update(DisplayOptions paramDisplayOptions) {}
  
  @Override
  public void paintForeground(Graphics paramGraphics, DisplayOptions paramDisplayOptions)
  {
    if (image != null)
    {
      image.paint(paramGraphics, paramDisplayOptions);
      updateHover(mouseX, mouseY);
    }
  }
  
  @Override
  public void paintBackground(Graphics paramGraphics, DisplayOptions paramDisplayOptions) {}
  
  public void onPress(int paramInt1, int paramInt2)
  {
    if ((image == null) || (layout == null))
    {
      return;
    }
    if (image.getBounds().contains(paramInt1, paramInt2))
    {
      message.setType((short) 112);
      message.setSource(this);
      parent.handle(message);
      layout.setLoaded(true);
      hovered = true;
    } else {
      layout.setLoaded(false);
    }
  }
  
  public void onRelease(int paramInt1, int paramInt2)
  {
    if (layout == null)
    {
      return;
    }
    message.setType((short) 113);
    message.setSource(this);
    parent.handle(message);
    layout.setLoaded(false);
    hovered = false;
  }
  
  @Override
  public void onAttached(PacketHandler paramPacketHandler)
  {
    if ((paramPacketHandler == null) || (!(paramPacketHandler instanceof InputController)))
    {
      return;
    }
    parent = paramPacketHandler;
  }
  
  public void setCompact(boolean paramBoolean) {
    compact = paramBoolean;
    if (compact) {
      resourceName = XorStringDecoder.decode("");
    }
    else {
      resourceName = XorStringDecoder.decode("");
    }
  }
  
  public void openLinkAt(int paramInt1, int paramInt2)
  {
    if ((image == null) || (appletContext == null)) { return;
    }
    if (image.getBounds().contains(paramInt1, paramInt2))
    {
      appletContext.showDocument(image.getLink(), XorStringDecoder.decode(""));
    }
  }
  
  @Override
  public void deliver(Message paramMessage)
  {
    mouseX = paramMessage.getX();
    mouseY = paramMessage.getY();
    int i = paramMessage.getX();
    int j = paramMessage.getY();
    switch (paramMessage.getType())
    {
    case 100: 
      if (!loaded)
      {
        layout = paramMessage.getDisplayOptions();
        owner = paramMessage.getBoardView();
        forwarder = owner.getHandler();
        
        appletContext = owner.getAppletContext();
        
        String[] arrayOfString;
        if ((arrayOfString = layout.findFontEntry(resourceName)) == null) break;
        String str1 = arrayOfString[1];
        String str2 = arrayOfString[2];
        String str3 = arrayOfString[4];
        Image localImage = null;
        if (!compact)
        {
          imageLoader = new RleImageFactory();
          localImage = imageLoader.createImage();
        } else if (forwarder != null)
        {
          message.setType((short) 205);
          message.setImage(localImage);
          message.setImageName(str2);
          forwarder.handle(message);
          localImage = message.getImage();
        }
        
        image = new LabelBox();
        image.setCompact(false);
        image.configure(resourceName, str1, str2, localImage, XorStringDecoder.decode(""), -1);
        image.setAlignment(LabelBox.codeForName(str3));
        
        if ((localImage != null) && (image.isTopAligned()) && (layout.getTopMargin() < localImage.getHeight(null) + 4))
        {
          layout.setTopMargin(localImage.getHeight(null) + 4);
        }
        if ((localImage != null) && (image.isBottom()) && (layout.getBottomMargin() < localImage.getHeight(null) + 4))
        {
          layout.setBottomMargin(localImage.getHeight(null) + 4);
        }
        if (localImage != null)
        {
          layout.setImageWidth(localImage.getWidth(null));
        }
        
        loaded = true;
      }
      break;
    case 53: 
      openLinkAt(i, j);
      break;
    case 57: 
      onPress(i, j);
      break;
    case 59: 
      onRelease(i, j);
      break;
    }
  }
}
