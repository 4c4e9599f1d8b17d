package com.evnorex.ui.widget;

import com.evnorex.board.view.BoardView;
import com.evnorex.board.view.DisplayOptions;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.JComponent;

import unnamed.XorStringDecoder;

public final class ImageLoader
  implements com.evnorex.events.PacketHandler
{
  private Hashtable images;
  private Toolkit toolkit;
  private DisplayOptions locator;
  private boolean failed;
  private BoardView owner = null;
  private static final String KEY_PREFIX = XorStringDecoder.decode( "" );
  private int loadCount;
  private boolean loaded;
  MediaTracker tracker;
  private Hashtable ids;

  public synchronized void deliver( com.evnorex.events.Message message )
  {
    Image image = null;
    String key;
    Object object = null;
    switch( message.getCommand() )
    {
      case 103:
        image = message.getImage();
        int id = message.getSlot();
        waitForImage( image, id );
        break;
      case 205:
        if( (key = message.getKey()) != null )
        {
          if( !images.containsKey( key ) )
          {
            loadCount++;
            if( (image = loadImage( owner, key, loadCount )) != null )
            {
              images.put( key, image );
              ids.put( key, new Integer( loadCount ) );
            }
            else
            {
              images.put( key, XorStringDecoder.decode( "" ) );
              ids.put( key, new Integer( loadCount ) );
            }
          }
          else
          {
            object = images.get( key );
            if( object instanceof Image )
            {
              image = (Image) object;
            }
            else
            {
              image = null;
            }
          }
        }
        message.setImage( image );
        break;
      case 206:
        key = message.getKey();
        message.setId( 0 );
        if( key != null )
        {
          if( !images.containsKey( key ) )
          {
            loadCount++;
            if( (image = loadImageNow( owner, key, loadCount )) != null )
            {
              images.put( key, image );
              ids.put( key, new Integer( loadCount ) );
              message.setId( loadCount );
            }
          }
          else
          {
            object = images.get( key );
            image = (object instanceof Image) ? (Image) object : null;
            message.setId( ((Integer) ids.get( key )).intValue() );
          }
        }
        if( message.getId() == 0 )
        {
          message.setImage( (Image) null );
          message.setPending( false );
        }
        else
        {
          updateStatus( message.getId() );
          if( loaded )
          {
            message.setImage( image );
            message.setPending( false );
          }
          else
          {
            message.setImage( (Image) null );
            if( !failed )
            {
              message.setPending( true );
            }
            else
            {
              message.setPending( false );
            }
          }
        }
        break;
      case 360:
        if( ((key = message.getKey()) != null) && (message.getId() != 0) )
        {
          if( images.containsKey( key ) )
          {
            updateStatus( message.getId() );
            if( loaded )
            {
              object = images.get( key );
              image = (object instanceof Image) ? (Image) object : null;
              message.setPending( false );
            }
            if( failed )
            {
              message.setPending( false );
            }
          }
        }
        message.setImage( image );
        break;
    }
  }

  private void updateStatus( int id )
  {
    loaded = false;
    failed = false;
    if( tracker != null )
    {
      if( tracker.checkID( id ) )
      {
        if( !tracker.isErrorID( id ) )
        {
          loaded = true;
        }
        else
        {
          failed = true;
        }
      }
    }
  }

  private void waitForImage( Image image, int id )
  {
    try
    {
      if( tracker != null )
      {
        tracker.addImage( image, id );
        tracker.waitForID( id );
      }
    }
    catch( InterruptedException e )
    {
      e.printStackTrace();
    }
  }

  public void onAttached( com.evnorex.events.PacketHandler handler )
  {
  }

  private Image resolveImage( Image returnedImage, String key )
  {
    Image result = null;
    if( key == null )
    {
      return returnedImage;
    }
    if( locator == null )
    {
      return returnedImage;
    }
    if( (key = key.trim()).length() == 0 )
    {
      return returnedImage;
    }
    URL url = null;
    try
    {
      url = new URL( key );
    }
    catch( MalformedURLException e )
    {
    }
    if( url == null )
    {
      String base = locator.getBaseUrl();
      if( (base != null) && (!key.startsWith( base )) )
      {
        try
        {
          url = new URL( base + key );
        }
        catch( MalformedURLException e )
        {
        }
      }
    }
    if( url == null )
    {
      result = toolkit.createImage( key );
    }
    else
    {
      result = toolkit.createImage( url );
    }
    return result;
  }

  public ImageLoader()
  {
    locator = null;
    images = new Hashtable();
    ids = new Hashtable();
    toolkit = Toolkit.getDefaultToolkit();
    tracker = null;
    this.loadCount = 0;
    loaded = false;
    failed = false;
  }

  public void unload( String key )
  {
    Object entry;
    if( (entry = images.get( key )) != null )
    {
      if( entry instanceof Image )
      {
        Image image = (Image) entry;
        tracker.removeImage( image );
        image.flush();
        image = null;
      }
      images.remove( key );
    }
  }

  private Image loadImageNow( JComponent component, String key, int id )
  {
    Image image = null;
    if( (image = resolveImage( image, key )) == null )
      return image;
    tracker.addImage( image, id );
    tracker.checkAll( true );
    return image;
  }

  private Image loadImage( JComponent component, String key, int id )
  {
    Image image = null;
    if( (image = resolveImage( image, key )) == null )
      return image;
    waitForImage( image, id );
    if( (image.getWidth( component ) < 1) || (image.getHeight( component ) < 1) )
      image = null;
    return image;
  }

  private void bind( BoardView owner, DisplayOptions locator )
  {
    this.owner = owner;
    this.locator = locator;
    tracker = new MediaTracker( this.owner );
    this.owner.setImageLoader( this );
  }


  /** The keys of the cached images. */
  public java.util.Set getNames()
  {
    return new java.util.HashSet( images.keySet() );
  }
}
