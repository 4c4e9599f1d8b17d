package com.evnorex.ui.widget;

import com.evnorex.board.view.BoardView;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.events.InputController;
import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.graph.Document2;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

public final class ItemList extends JList implements java.awt.event.KeyListener,
                                             java.awt.event.MouseListener,
                                             ActionListener,
                                             com.evnorex.events.PacketHandler
{
  private Vector items = new Vector( 30 );

  private boolean multiSelect;
  private DefaultListModel model;
  public static final short CMD_SELECT = (short) 1265;
  private ItemFilter filter;
  private BoardView screenOwner;
  public static final short CMD_SELECT_ALT = (short) 1267;
  public static final short CMD_SELECT_NEXT = (short) 1263;
  private Dispatcher dispatcher;
  private Document2 session;
  private Message message = new Message( this );
  private PacketHandler handler;

  public void init( Document2 session, DisplayOptions options, PacketHandler handler, BoardView screenOwner )
  {
    this.handler = handler;
    this.session = session;
    this.screenOwner = screenOwner;
    dispatcher = new Dispatcher( this, this.session );
    options.setPages( items );
  }

  public int[] appendIndex( int[] array, int extra )
  {
    int[] newIndex = new int[ array.length + 1 ];
    for( int i=0; (i < array.length); newIndex[ i ] = (int) array[ i++ ] ) {}
    newIndex[ array.length ] = extra;
    return newIndex;
  }

  public boolean isEmpty()
  {
    return items.isEmpty();
  }

  public void addAllItems( Enumeration items )
  {
    if( items != null )
      for( ; items.hasMoreElements(); ) addItem( (Item) items.nextElement() );
  }

  public boolean addToSelection( Item item )
  {
    int[] oldIndex = null;
    int[] newIndex = null;
    int index = items.indexOf( item );
    if( index >= 0 )
    {
      oldIndex = super.getSelectedIndices();
      newIndex = appendIndex( oldIndex, index );
      super.setSelectedIndices( newIndex );
      return true;
    }
    return false;
  }

  public Item selectedItem()
  {
    Item result = null;
    int index = getSelectedIndex();
    if( (index >= 0) && (items.size() > 0) && (index < items.size()) )
    {
      result = (Item) items.elementAt( index );
    }
    return result;
  }

  public boolean removeFromSelection( Item item )
  {
    int index = items.indexOf( item );
    int[] oldIndex = super.getSelectedIndices();
    int[] newIndex = new int[ oldIndex.length - 1 ];
    if( index >= 0 )
    {
      oldIndex = super.getSelectedIndices();
      newIndex = removeIndex( oldIndex, index );
      super.setSelectedIndices( newIndex );
      return true;
    }
    return false;
  }

  public Item[] items()
  {
    Vector list = new Vector();
    list.addAll( items );
    Item[] data = new Item[ list.size() ];
    for( int i=0; (i < data.length); i++ )
    {
      data[ i ] = (Item) list.elementAt( i );
    }
    return data;
  }

  public void mouseClicked( java.awt.event.MouseEvent event )
  {
    message.setPosition( event.getX(), event.getY() );
    boolean special = false;
    int modifiers = event.getModifiers();
    if( (modifiers & java.awt.event.InputEvent.BUTTON3_MASK) != 0 )
    {
      special = true;
    }
    // with the flag set, ctrl + left button counts like the right button
    if( (InputController.DEBUG_FLAG) && (modifiers == 18) )
    {
      special = true;
    }
    if( special )
    {
      if( multiSelect )
      {
        showPopup( event );
      }
      else
      {
        Item[] items = items();
        Item currentItem = selectedItem();
        if( items.length > 0 )
        {
          message.setItems( items );
          dispatcher.dispatch( 273, message, session.getCurrentItem(), currentItem );
        }
      }
    }
    else if( event.getModifiers() == InputController.getPointerMask() + java.awt.event.InputEvent.BUTTON1_MASK )
    {
      message.setCommand( CMD_SELECT_ALT );
      notifyChanged();
    }
    else
    {
      message.setCommand( CMD_SELECT );
      notifyChanged();
    }
  }

  public void mouseEntered( java.awt.event.MouseEvent event ) {}

  public Object[] selectedItems()
  {
    int[] index = getSelectedIndices();
    Item[] list = new Item[ index.length ];
    for( int i=0; (i < index.length); list[ i ] = (Item) items.elementAt( index[ i++ ] ) ) {}
    return list;
  }

  private void showPopup( java.awt.event.MouseEvent event )
  {
    short keyCode = 53;
    if( (event.getModifiers() & InputController.getPointerMask()) != 0 )
    {
      keyCode = 63;
    }
    if( (event.getModifiers() & java.awt.event.InputEvent.SHIFT_MASK) != 0 )
    {
      keyCode = 65;
    }
    Message message = new Message( this );
    Point point = new Point( event.getX(), event.getY() );
    SwingUtilities.convertPointToScreen( point, this );
    SwingUtilities.convertPointFromScreen( point, screenOwner );
    message.setPosition( point.x, point.y );
    message.setAction( keyCode );
    message.setCommand( (short) 259 );
    message.setTarget( (short) 262 );
    message.setKind( (short) 284 );
    handler.handle( message );
  }

  public void actionPerformed( ActionEvent event )
  {
    message.setCommand( CMD_SELECT );
    notifyChanged();
  }

  public Item itemAt( int location )
  {
    Item result = null;
    if( (items != null) && (items.size() > location) )
    {
      result = (Item) items.get( location );
    }
    return result;
  }

  public int[] removeIndex( int[] array, int index )
  {
    int[] result = new int[ array.length - 1 ];
    int resultStep = -1;
    for( int i = 0; (i < array.length); i++ )
    {
      if( array[ i ] != index )
      {
        resultStep++;
        result[ resultStep ] = (int) array[ i ];
      }
    }
    return result;
  }

  public void setMultiSelect( boolean status )
  {
    this.multiSelect = status;
  }

  public void deliver( com.evnorex.events.Message message )
  {
    message.copyInto( this.message );
    this.message.setCommand( message.getCommand() );
    notifyChanged();
  }

  public boolean isMultiSelect() {
    return multiSelect;
  }

  public void mouseReleased( java.awt.event.MouseEvent event ) {}

  public void mouseExited( java.awt.event.MouseEvent event ) {}

  public void setRenderer( ItemRenderer renderer ) {
    setCellRenderer( renderer );
  }

  public void keyTyped( java.awt.event.KeyEvent event ) {}

  public boolean updateItemText( Item item ) {
    int index;
    final ItemList self = this;
    boolean result = false;
    String oldLabel = null;
    if( (item != null) && ((index = items.indexOf( item )) >= 0) ) {
      oldLabel = (String) (((DefaultListModel) super.getModel()).getElementAt( index ));
      if( !item.getLabel().equals( oldLabel ) ) {
        if( SwingUtilities.isEventDispatchThread() ) {
          ((DefaultListModel) self.getModel()).removeElementAt( index );
          ((DefaultListModel) self.getModel()).add( index, item.getLabel() );
        }
        else {
          Runnable runnable = new Runnable() {
            public void run() {
              ((DefaultListModel) self.getModel()).removeElementAt( index );
              ((DefaultListModel) self.getModel()).add( index, item.getLabel() );
            }
          };
          try {
            SwingUtilities.invokeAndWait( runnable );
          }
          catch( Exception e ) {
           e.printStackTrace();
          }
        }
        result = true;
      }
    }
    return result;
  }

  public ItemList( PacketHandler handler, ItemFilter filter ) {
    super();
    this.handler = handler;
    this.filter = filter;
    multiSelect = false;
    session = null;
    screenOwner = null;
    dispatcher = null;
    model = new DefaultListModel();
    setModel( model );
    setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
    addKeyListener( this );
    addMouseListener( this );
  }

  public void keyReleased( java.awt.event.KeyEvent event ) {
    int keyCode = event.getKeyCode();
    switch( keyCode ) {
      case KeyEvent.VK_UP:
      case KeyEvent.VK_DOWN:
      case KeyEvent.VK_SPACE:
        message.setCommand( CMD_SELECT_NEXT );
        notifyChanged();
        break;
      case KeyEvent.VK_ENTER:
        message.setCommand( CMD_SELECT );
        notifyChanged();
        break;
      case KeyEvent.VK_ESCAPE:
        message.setAction( (short) 363 );
        handler.handle( message );
        break;
    }
  }

  private void notifyChanged() {
    message.setAction( (short) 170 );
    handler.handle( message );
  }

  public void removeAll() {
    final ItemList self = this;
    try {
      if( SwingUtilities.isEventDispatchThread() ) {
        ((DefaultListModel) self.getModel()).clear();
      }
      else {
        SwingUtilities.invokeAndWait( new Runnable() {
          public void run() {
            ((DefaultListModel) self.getModel()).clear();
          }
        } );
      }
    }
    catch( Exception e ) {
      e.printStackTrace();
    }
    items.removeAllElements();
  }

  public boolean containsValue( Value value ) {
    boolean result = false;
    int count = items.size();
    for( int i=0; (i < count); i++ ) {
      if( ((Item) items.get( i )).getValue().equals( value ) ) {
        result = true;
        break;
      }
    }
    return result;
  }

  public void keyPressed( java.awt.event.KeyEvent event ) {}

  public void mousePressed( java.awt.event.MouseEvent event ) {}

  public int itemCount() {
    return items.size();
  }

  public Value[] keys() {
    Vector list = new Vector();
    list.addAll( items );
    Value[] data = new Value[ list.size() ];
    for( int i=0; (i < data.length); i++ ) {
      data[ i ] = ((Item) list.elementAt( i )).getValue();
    }
    return data;
  }

  public boolean removeItem( Item item ){
    int index;
    final ItemList self = this;
    boolean result = false;
    if( (item != null) && ((index = items.indexOf( item )) >= 0) ) {
      items.removeElementAt( index );
      if( SwingUtilities.isEventDispatchThread() ) {
        ((DefaultListModel) self.getModel()).removeElementAt( index );
      }
      else {
        Runnable runnable = new Runnable() {
          public void run() {
            ((DefaultListModel) self.getModel()).removeElementAt( index );
          }
        };
        try {
          SwingUtilities.invokeAndWait( runnable );
        }
        catch( Exception e ) {
         e.printStackTrace();
        }
      }
      result = true;
    }
    return result;
  }

  public void onAttached( PacketHandler handler ) {}

  public boolean addItem( Item item ) {
    if( item == null ) {
      return false;
    }
    if( (filter != null) && !filter.accepts( item ) ) {
      return false;
    }
    int[] oldIndex = null;
    int[] newIndex = null;
    boolean result = false;
    final ItemList self = this;
    if( (item != null) && (items.indexOf( item ) < 0) ) {
      if( SwingUtilities.isEventDispatchThread() ) {
        ((DefaultListModel) self.getModel()).add( 0, item.getLabel() );
      }
      else {
        Runnable runnable = new Runnable() {
          public void run() {
            ((DefaultListModel) self.getModel()).add( 0, item.getLabel() );
          }
        };
        try {
          SwingUtilities.invokeAndWait( runnable );
        }
        catch( Exception e ) {
         e.printStackTrace();
        }
      }
      if( item.equals( session.getCurrentItem() ) ) {
        oldIndex = super.getSelectedIndices();
        newIndex = appendIndex( oldIndex, 0 );
        super.setSelectedIndices( newIndex );
      }
      items.insertElementAt( item, 0 );
      result = true;
    }
    return result;
  }
}
