package com.evnorex.personal.view.list;

import com.evnorex.personal.export.ModelFacade;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.client.view.dnd.flavor.CustomFlavorMap;
import com.evnorex.transfer.TextDropReader;
import com.evnorex.servlet.cache.PathUtils;
import com.evnorex.personal.export.FileHandler;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.sync.FileContentTask;
import com.evnorex.personal.sync.FileOperationQueue;
import com.evnorex.personal.sync.TaskQueue;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.exec.CommandRunner;
import com.evnorex.personal.view.IconFactory;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.dnd.ClipboardItem;
import com.evnorex.personal.view.dnd.DragFlavors;
import com.evnorex.personal.view.dnd.DragItemList;
import com.evnorex.personal.view.dnd.FileDragItem;
import com.evnorex.personal.view.dnd.FolderDragItem;
import com.evnorex.personal.view.dnd.LinkDragItem;
import com.evnorex.personal.view.menu.ItemFactory;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class FileList
  extends JList
  implements MouseListener, KeyListener, DragGestureListener, DragSourceListener, DropTargetListener
{
  private String editText;
  FileListController controller;
  private int lastClickRow;
  protected static final Cursor copyCursor;
  static final Logger LOG = LoggerFactory.getLogger(FileList.class);
  private ThumbnailRenderer renderer;
  protected static final Cursor linkCursor;
  protected CustomFlavorMap flavorMap;
  private long lastClickTime;
  protected static final Cursor noDropCursor;
  protected DropTarget dropTarget;
  protected static final Cursor blankCursor;
  KeyboardFocusManager focusManager;
  protected Cursor moveCursor;
  public static final int MIN_WIDTH = 200;
  private JTextField editor = null;
  private PropertyChangeListener focusListener;
  private String[][] rows;
  protected DropTarget secondaryDropTarget;
  protected DragSource dragSource;
  private int editRow;
  protected static final Cursor moveDropCursor;
  private boolean editingName;
  private boolean editable = true;
  protected DragGestureRecognizer dragRecognizer;
  private boolean sizeApplied = false;
  private static FileList dragSourceList = null;
  public static long DROP_DELAY = 1500L;
  
  private int rowAt(Point pt)
  {
    int row = pt.y / this.renderer.preferredSize.height;
    for (int index : getSelectedIndices()) {
      if (index == row) {
        return row;
      }
    }
    return -1;
  }
  
  public void dragOver(DragSourceDragEvent dtde)
  {
    updateDragCursor(dtde);
  }
  
  public Value getCurrentFolder()
  {
    return this.controller.getThreadId();
  }
  
  public void setSize(Dimension size)
  {
    this.renderer.setSize(size);
    this.sizeApplied = true;
    super.setSize(size);
  }
  
  public static boolean transferFile(ClipboardItem clip, Value pThreadID, MainWindow pMainWindow, int action)
  {
    if (clip != null)
    {
      ModelFacade model = ModelFacade.forWindow(pMainWindow);
      LocaleStrings ls = LocaleStrings.getInstance();
      Item item = model.fetchItem(ModelFacade.toKey(clip.getSourceName()), false, false);
      String filename = clip.getTargetPath();
      String filepath = clip.getData();
      String tmpFilename = filename;
      String tmpFilepath = filepath;
      boolean doTransfer = true;
      if ((action == 2) && (pThreadID != null) && (item.getId().equals(pThreadID)))
      {
        String title = ls.getText(XorStringDecoder.decode(""));
        String msg = ls.getText(XorStringDecoder.decode(""));
        Launcher.showMessageWithType(msg, title, 0);
        doTransfer = false;
      }
      if (doTransfer)
      {
        String type = clip.getKind();
        if (type.equals(XorStringDecoder.decode("")))
        {
          File root = new File(model.getRootPath(pThreadID));
          if (!root.exists()) {
            root.mkdirs();
          }
          File srcPath = new File(filepath);
          File destPath = new File(root.getAbsolutePath() + File.separator + filename);
          if (srcPath.equals(destPath))
          {
            // same location: pick a free "copy" name next to the original
            String s1 = ls.getText(XorStringDecoder.decode(""));
            File copyPath = new File(destPath.getParentFile() + File.separator + s1 + XorStringDecoder.decode("") + destPath.getName());
            if (copyPath.exists())
            {
              int n = 2;
              do
              {
                s1 = ls.getText(XorStringDecoder.decode(""));
                s1 = ls.replaceText(s1, XorStringDecoder.decode(""), Integer.toString(n++));
                copyPath = new File(destPath.getParentFile() + File.separator + s1 + XorStringDecoder.decode("") + destPath.getName());
              } while (copyPath.exists());
            }
            destPath = copyPath;
          }
          FileOperationQueue fileops = FileOperationQueue.getInstance();
          fileops.enqueueCopy(destPath, srcPath);
          try
          {
            org.apache.commons.d.t.F(srcPath, destPath);
            if (action == 2) {
              srcPath.delete();
            }
            model.setFlagFor2(pThreadID, true);
            IconFactory.invalidate(pThreadID);
            return true;
          }
          catch (Exception f)
          {
            LOG.error(XorStringDecoder.decode(""), f);
            return false;
          }
        }
        else if (type.equals(XorStringDecoder.decode(""))) {
          File file = new File(filepath);
          if ((file.exists()) && (model.importFile(pThreadID, file, false, false)))
          {
            if (action == 2) {
              model.renameNode(item.getId(), file.getAbsolutePath());
            }
            return true;
          }
        }
        else if (type.equals(XorStringDecoder.decode(""))) {
          model.copyWithName(pThreadID, tmpFilepath, tmpFilename, false);
          if (action == 2) {
            model.renameNode(item.getId(), filepath);
          }
          return true;
        }
      }
    }
    return false;
  }
  
  public static int resolveDropAction(DropTargetDropEvent pDTDE)
  {
    int action = pDTDE.getDropAction();
    DataFlavor supportedFlavor = findSupportedFlavor(pDTDE.getCurrentDataFlavors());
    if ((supportedFlavor == ClipboardItem.pathFlavor) || (supportedFlavor == ClipboardItem.namedFlavor))
    {
      Launcher.getMainWindow();
      if (MainWindow.settings.autoMoveFiles ^ (DialogHelper.isNativeMode() && CommandRunner.isAvailable())) {
        if (action == 2) {
          action = DnDConstants.ACTION_LINK;
        } else if ((action == DnDConstants.ACTION_LINK) || (action == DnDConstants.ACTION_LINK)) {
          action = 2;
        }
      }
    }
    else if (supportedFlavor == ClipboardItem.fileNameFlavor)
    {
      if (action == 2) {
        action = DnDConstants.ACTION_LINK;
      } else if (action == 1) {
        action = DnDConstants.ACTION_LINK;
      }
    }
    else
    {
      if (supportedFlavor == null) {
        action = DnDConstants.ACTION_LINK;
      }
    }
    return action;
  }
  
  private boolean showPopupMenu(MouseEvent me)
  {
    if (!me.isPopupTrigger()) {
      return false;
    }
    if (isEditing()) {
      return false;
    }
    if (!this.controller.isPopupEnabled()) {
      return false;
    }
    int row = me.getPoint().y / this.renderer.preferredSize.height;
    if (row >= this.rows.length) {
      row = -1;
    }
    if (row == -1) {
      clearSelection();
    } else if (!isSelectedIndex(row)) {
      setSelectedIndex(row);
    }
    ItemFactory.updateItems(this.controller);
    // the menu bar's one popup no context menu takes is the file list's
    this.controller.mainWindow.dockHost.seventhPopup.show((Component)me.getSource(), me.getX(), me.getY());
    
    return true;
  }
  
  public void dragEnter(DropTargetDragEvent dtde)
  {
    updateDropTarget(this, dtde);
  }
  
  public FileList(String[][] pRows, ThumbnailRenderer pRenderer, FileListController plistener, boolean pEditable)
  {
    super(pRows);
    this.dragSource = DragSource.getDefaultDragSource();
    this.dragRecognizer = this.dragSource.createDefaultDragGestureRecognizer(this, 3, this);
    this.flavorMap = new CustomFlavorMap();
    this.dropTarget = new DropTarget(this, 3 | DnDConstants.ACTION_LINK, this, true, this.flavorMap);
    
    this.moveCursor = DragSource.DefaultMoveDrop;
    this.focusManager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
    this.focusListener = new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent evt)
      {
        Component comp = FileList.this.focusManager.getPermanentFocusOwner();
        if (comp == null) {
          return;
        }
        if (!comp.equals(FileList.this.editor)) {
          if (FileList.this.editor.isVisible())
          {
            FileList.this.commitRename();
            FileList.this.focusManager.removePropertyChangeListener(this);
          }
        }
      }
    };
    this.lastClickTime = -1L;
    
    this.lastClickRow = -1;
    
    setDragEnabled(false);
    
    this.controller = plistener;
    setSelectionMode(2);
    this.rows = pRows;
    this.renderer = pRenderer;
    this.renderer.updateFonts(this);
    this.renderer.computeSize(pRows);
    this.editable = pEditable;
    if (this.editable)
    {
      this.editor = new JTextField();
      this.editor.setVisible(false);
      if (DialogHelper.isStandardMode()) {
        this.editor.setBorder(null);
      }
      add(this.editor);
      setComponentZOrder(this.editor, 0);
      
      this.editor.setFocusTraversalKeysEnabled(false);
      
      this.editor.addKeyListener(new KeyListener()
      {
        public void keyReleased(KeyEvent e) {}
        
        public void keyTyped(KeyEvent e) {}
        
        public void keyPressed(KeyEvent e)
        {
          if (e.getKeyCode() == 27)
          {
            FileList.this.editor.setVisible(false);
            
            Timer timer = new Timer();
            timer.schedule(new TimerTask()
            {
              public void run()
              {
                FileList.this.requestFocus();
              }
            }, 100L);
          }
          else if (e.getKeyChar() == '\n')
          {
            FileList.this.commitRename();
          }
          else if (e.getKeyCode() == 9)
          {
            if ((!FileList.this.editingName) || (FileList.this.hasChildren())) {
              FileList.this.startEditing(!FileList.this.editingName);
            }
          }
          else if ((e.getKeyCode() == 40) || (e.getKeyCode() == 38))
          {
            if (((FileList.this.editingName) && (e.getKeyCode() == 40) && (FileList.this.hasChildren())) || ((!FileList.this.editingName) && (e.getKeyCode() == 38))) {
              FileList.this.startEditing(!FileList.this.editingName);
            }
            e.consume();
          }
          else if (e.getKeyCode() == 113)
          {
            e.consume();
          }
        }
      });
    }
    addMouseListener(this);
    addKeyListener(this);
    addListSelectionListener(new ListSelectionListener()
    {
      public void valueChanged(ListSelectionEvent ev)
      {
        if (ev.getValueIsAdjusting()) {
          return;
        }
        if (FileList.this.controller.selectionHandler == null) {
          return;
        }
        if (FileList.this.getSelectedIndex() > -1) {
          FileList.this.controller.selectionHandler.enableListButtons();
        } else {
          FileList.this.controller.selectionHandler.disableListButtons(false);
        }
      }
    });
  }
  
  public void keyPressed(KeyEvent e)
  {
    if (e.getKeyCode() == 10)
    {
      if (!isEditing()) {
        e.consume();
      }
      if (this.controller.pendingOperation != null) {
        this.controller.completePendingOperation();
      } else {
        this.controller.openSelection();
      }
    }
    else if (e.getKeyCode() == 113)
    {
      e.consume();
      startEditing(true);
    }
    else if ((!isEditing()) && (e.getKeyCode() == 127))
    {
      if (getSelectedIndex() > -1) {
        this.controller.deleteSelection();
      }
    }
    else if (KeyStroke.getKeyStrokeForEvent(e).equals(KeyStroke.getKeyStroke('C', InputEvent.CTRL_DOWN_MASK)))
    {
      this.controller.copySelection();
    }
    else if (KeyStroke.getKeyStrokeForEvent(e).equals(KeyStroke.getKeyStroke('X', InputEvent.CTRL_DOWN_MASK)))
    {
      this.controller.cutSelection();
    }
    else if (KeyStroke.getKeyStrokeForEvent(e).equals(KeyStroke.getKeyStroke('V', InputEvent.CTRL_DOWN_MASK)))
    {
      this.controller.paste();
    }
  }
  
  public void setRows(Value pThreadID, Object[] pData)
  {
    super.setListData(pData);
    this.rows = (String[][])pData;
    if (!this.sizeApplied)
    {
      this.renderer.computeSize(this.rows);
    }
    else
    {
      Dimension size = getSize();
      this.renderer.computeSize(this.rows);
      setSize(size);
    }
  }
  
  public static void updateDragCursor(DragSourceDragEvent dtde)
  {
    int action = dtde.getDropAction();
    if (action == 0) {
      action = dtde.getTargetActions();
    }
    if (action == 3)
    {
      int na = dtde.getUserAction();
      if ((na == 2) || (na == 1)) {
        action = na;
      } else {
        action = 2;
      }
    }
    DragSourceContext context = dtde.getDragSourceContext();
    if (action == 2) {
      context.setCursor(moveDropCursor);
    } else if (action == 1) {
      context.setCursor(copyCursor);
    } else if ((action == DnDConstants.ACTION_LINK) || (action == DnDConstants.ACTION_LINK)) {
      context.setCursor(linkCursor);
    } else {
      context.setCursor(noDropCursor);
    }
  }
  
  public void dropActionChanged(DragSourceDragEvent dtde)
  {
    updateDragCursor(dtde);
  }
  
  public void dragOver(DropTargetDragEvent dtde)
  {
    updateDropTarget(this, dtde);
  }
  
  private boolean isSpecialRow(int row)
  {
    String type = this.rows[getSelectedIndex()][6];
    if ((type.equals(XorStringDecoder.decode(""))) || (type.equals(XorStringDecoder.decode("")))) {
      return true;
    }
    return false;
  }
  
  public void dragExit(DropTargetEvent dte) {}
  
  private boolean isLowerHalf(Point pt)
  {
    if (pt.y % this.renderer.preferredSize.height > this.renderer.preferredSize.height / 2) {
      return true;
    }
    return false;
  }
  
  public void hideEditor()
  {
    if (this.editor != null) {
      this.editor.setVisible(false);
    }
  }
  
  public boolean hasChildren()
  {
    return !this.rows[this.editRow][6].equals(XorStringDecoder.decode(""));
  }
  
  public void startEditing(boolean editName)
  {
    if (!this.editable) {
      return;
    }
    this.editingName = editName;
    if (getSelectedIndex() < 0) {
      return;
    }
    this.editRow = getSelectedIndex();
    if (this.editingName)
    {
      this.editor.setFont(ThumbnailRenderer.boldFont);
      this.editor.setBounds(this.renderer.nameRect.x, this.renderer.nameRect.y - 2 + this.renderer.preferredSize.height * getSelectedIndex(), this.renderer.nameRect.width, this.renderer.nameRect.height + 4);
      this.editText = this.rows[getSelectedIndex()][0];
      this.editor.setText(this.editText);
      int dot = this.editText.lastIndexOf('.');
      if (dot > -1)
      {
        this.editor.setSelectionStart(0);
        this.editor.setSelectionEnd(dot);
      }
    }
    else
    {
      this.editor.setFont(ThumbnailRenderer.baseFont);
      
      this.editor.setBounds(this.renderer.titleRect.x, this.renderer.titleRect.y - 2 + this.renderer.preferredSize.height * getSelectedIndex(), this.renderer.titleRect.width, this.renderer.titleRect.height + 4);
      this.editText = this.rows[getSelectedIndex()][4];
      this.editor.setText(this.editText);
    }
    this.editor.setVisible(true);
    this.editor.requestFocus(true);
    this.focusManager.addPropertyChangeListener(XorStringDecoder.decode(""), this.focusListener);
  }
  
  public void mouseClicked(MouseEvent e) {}
  
  public void mouseReleased(MouseEvent e)
  {
    showPopupMenu(e);
  }
  
  public void mouseEntered(MouseEvent e) {}
  
  public void drop(DropTargetDropEvent dtde)
  {
    DataFlavor supportedFlavor = findSupportedFlavor(dtde.getCurrentDataFlavors());
    if ((supportedFlavor == null) || ((!supportedFlavor.equals(ClipboardItem.itemFlavor)) && (!supportedFlavor.equals(ClipboardItem.folderItemFlavor)) && (!supportedFlavor.equals(ClipboardItem.serializedFlavor)) && (!supportedFlavor.equals(ClipboardItem.linkItemFlavor))))
    {
      this.controller.drop(dtde);
    }
    else
    {
      int resolveDropAction = resolveDropAction(dtde);
      boolean dropSuccessful = false;
      if ((resolveDropAction == 2) || (resolveDropAction == 1))
      {
        dtde.acceptDrop(resolveDropAction);
        
        Transferable tr = dtde.getTransferable();
        try
        {
          Object object = null;
          if (tr.isDataFlavorSupported(ClipboardItem.itemFlavor)) {
            object = tr.getTransferData(ClipboardItem.itemFlavor);
          } else if (tr.isDataFlavorSupported(ClipboardItem.folderItemFlavor)) {
            object = tr.getTransferData(ClipboardItem.folderItemFlavor);
          } else if (tr.isDataFlavorSupported(ClipboardItem.serializedFlavor)) {
            object = tr.getTransferData(ClipboardItem.serializedFlavor);
          } else if (tr.isDataFlavorSupported(ClipboardItem.linkItemFlavor)) {
            object = tr.getTransferData(ClipboardItem.linkItemFlavor);
          }
          if (object != null) {
            if ((object instanceof List))
            {
              List fileList = (List)object;
              int index;
              for (int i = index = 0; i < fileList.size(); i = ++index)
              {
                String filename = (String)fileList.get(index);
                ClipboardItem clip = ClipboardItem.parse(filename, true);
                
                boolean success = transferFile(clip, this.controller.getThreadId(), this.controller.mainWindow, resolveDropAction);
                if (!success) {
                  break;
                }
              }
              if (index == fileList.size()) {
                dropSuccessful = true;
              }
            }
          }
        }
        catch (Exception e)
        {
          LOG.error(XorStringDecoder.decode(""), e);
        }
      }
      if (dropSuccessful) {
        this.controller.refresh();
      }
      dtde.dropComplete(dropSuccessful);
    }
  }
  
  public FileList(String[][] pRows, ThumbnailRenderer pRenderer, FileListController plistener)
  {
    this(pRows, pRenderer, plistener, false);
  }
  
  public void dropActionChanged(DropTargetDragEvent dtde)
  {
    updateDropTarget(this, dtde);
  }
  
  public void keyTyped(KeyEvent e) {}
  
  public void mousePressed(MouseEvent e)
  {
    Point pt = e.getPoint();
    if ((pt.y > this.renderer.preferredSize.height * getModel().getSize()) || (pt.x > this.renderer.preferredSize.width))
    {
      clearSelection();
      this.lastClickRow = -1;
      if ((e.getClickCount() == 2) && (!e.isPopupTrigger()))
      {
        if ((Launcher.getMainWindow().autoSave2) && (DialogHelper.isNativeMode()))
        {
          Launcher.getMainWindow().openPath(LocaleStrings.getInstance().getText(XorStringDecoder.decode("")));
          return;
        }
        FileHandler fh = new FileHandler(this.controller.mainWindow);
        fh.attachFile(this.controller.getThreadId());
      }
    }
    if (!showPopupMenu(e))
    {
      long lastClick = this.lastClickTime;
      this.lastClickTime = System.currentTimeMillis();
      if ((this.controller.pendingOperation != null) && (e.getButton() <= 1)) {
        this.controller.completePendingOperation();
      } else if (e.getClickCount() == 2) {
        this.controller.openSelection();
      } else if (e.getClickCount() == 1) {
        if ((getSelectedIndex() >= 0) && (this.lastClickRow == rowAt(pt)))
        {
          if (e.getButton() == 1)
          {
            boolean edit = true;
            if ((isSpecialRow(getSelectedIndex())) && (isLowerHalf(pt))) {
              edit = false;
            }
            startEditing(edit);
          }
        }
        this.lastClickRow = rowAt(pt);
      }
    }
  }
  
  public void keyReleased(KeyEvent e) {}
  
  public void dragDropEnd(DragSourceDropEvent dsde)
  {
    dsde.getDragSourceContext().setCursor(blankCursor);
    this.controller.refresh();
    dragSourceList = null;
  }
  
  public void dragExit(DragSourceEvent dse)
  {
    dse.getDragSourceContext().setCursor(noDropCursor);
  }
  
  private void commitRename()
  {
    String newName = this.editor.getText();
    if (this.editingName) {
      newName = PathUtils.sanitizeName(newName);
    }
    String oldName = this.rows[this.editRow][(this.editingName ? 0 : 4)];
    this.editor.setVisible(false);
    if (!newName.equals(oldName))
    {
      ModelFacade model = ModelFacade.forWindow(this.controller.mainWindow);
      ModelFacade brainNode = new ModelFacade(this.controller.mainWindow.getSession().getBrainDatabase());
      Value threadID = this.controller.getThreadId();
      if (this.rows[this.editRow][6].equals(XorStringDecoder.decode("")))
      {
        String root = model.getRootPath(threadID);
        File srcPath = new File(this.controller.getFilePath(this.editRow));
        File destPath = new File(PathUtils.join(root, newName));
        if (!model.exportFile(threadID, srcPath, destPath))
        {
          String msg = this.controller.strings.getText(XorStringDecoder.decode(""));
          msg = this.controller.strings.replaceText(msg, XorStringDecoder.decode(""), oldName);
          Launcher.showDefaultMessage(msg);
          this.rows[this.editRow][0] = oldName;
        }
        else
        {
          repaint();
          
          model.updateLink(threadID);
          model.deleteFiles(threadID);
          model.saveNode(threadID);
        }
      }
      else if (this.rows[this.editRow][6].equals(XorStringDecoder.decode("")))
      {
        File srcPath = new File(this.controller.getFilePath(this.editRow));
        if (this.editingName)
        {
          String source = srcPath.getParentFile().getAbsolutePath() + DialogHelper.separator + newName;
          File destPath = new File(source);
          try
          {
            if (srcPath.getCanonicalPath().equals(destPath.getCanonicalPath())) {
              return;
            }
          }
          catch (IOException x)
          {
            LOG.error(XorStringDecoder.decode(""), x);
            return;
          }
          if (!model.moveFile(threadID, srcPath, destPath))
          {
            String msg = this.controller.strings.getText(XorStringDecoder.decode(""));
            msg = this.controller.strings.replaceText(msg, XorStringDecoder.decode(""), this.rows[this.editRow][0]);
            Launcher.showDefaultMessage(msg);
          }
          else
          {
            repaint();
            
            model.updateLink(threadID);
            model.deleteFiles(threadID);
            model.saveNode(threadID);
          }
        }
        else
        {
          newName = newName + DialogHelper.separator + this.rows[this.editRow][0];
          int type = brainNode.getFileId(srcPath.getAbsolutePath(), threadID);
          FileContentTask fcm = new FileContentTask(threadID, type, newName, this.controller.mainWindow.getSession().getBrainDatabase());
          try
          {
            if (TaskQueue.forConnection(model.getParentFacade()).offer(fcm))
            {
              repaint();
              
              model.updateLink(threadID);
              model.deleteFiles(threadID);
            }
          }
          catch (Exception e2)
          {
            LOG.error(XorStringDecoder.decode(""), e2);
          }
          this.controller.refresh();
        }
      }
      else if (this.rows[this.editRow][6].equals(XorStringDecoder.decode("")))
      {
        String dst = oldName;
        if (this.editingName)
        {
          String src = newName;
          dst = this.rows[this.editRow][4];
          if (!model.removeFiles(threadID, src, dst))
          {
            String msg = this.controller.strings.getText(XorStringDecoder.decode(""));
            msg = this.controller.strings.replaceText(msg, XorStringDecoder.decode(""), oldName);
            Launcher.showDefaultMessage(msg);
            this.rows[this.editRow][0] = oldName;
          }
          else
          {
            repaint();
          }
        }
        else if (!model.renameFile(threadID, dst, newName))
        {
          String msg = this.controller.strings.getText(XorStringDecoder.decode(""));
          msg = this.controller.strings.replaceText(msg, XorStringDecoder.decode(""), oldName);
          Launcher.showDefaultMessage(msg);
        }
        else
        {
          repaint();
        }
      }
    }
  }
  
  public static DataFlavor findSupportedFlavor(DataFlavor[] df)
  {
    if (df != null) {
      for (int i = 0; i < df.length; i++)
      {
        if (df[i].equals(ClipboardItem.itemFlavor)) {
          return ClipboardItem.itemFlavor;
        }
        if (df[i].equals(ClipboardItem.folderItemFlavor)) {
          return ClipboardItem.folderItemFlavor;
        }
        if (df[i].equals(ClipboardItem.serializedFlavor)) {
          return ClipboardItem.serializedFlavor;
        }
        if (df[i].equals(ClipboardItem.linkItemFlavor)) {
          return ClipboardItem.linkItemFlavor;
        }
        if (df[i].equals(ClipboardItem.pathFlavor)) {
          return ClipboardItem.pathFlavor;
        }
        if (df[i].equals(ClipboardItem.namedFlavor)) {
          return ClipboardItem.namedFlavor;
        }
        if (df[i].equals(ClipboardItem.fileNameFlavor)) {
          return ClipboardItem.fileNameFlavor;
        }
      }
    }
    return null;
  }
  
  public void dragGestureRecognized(DragGestureEvent dge)
  {
    DragItemList list;
    if (getSelectedIndex() > -1)
    {
      list = new DragItemList();
      int[] selected = getSelectedIndices();
      Value threadID = this.controller.getThreadId();
      for (int index : selected)
      {
        String name = this.rows[index][0];
        String relPath = this.rows[index][5];
        if (this.rows[index][6].equals(XorStringDecoder.decode("")))
        {
          ClipboardItem linkItem = new FolderDragItem(threadID.toString(), name, relPath, true);
          list.add(linkItem);
        }
        else if (this.rows[index][6].equals(XorStringDecoder.decode("")))
        {
          ClipboardItem fileItem = new FileDragItem(threadID.toString(), name, relPath, true);
          list.add(fileItem);
        }
        else if (this.rows[index][6].equals(XorStringDecoder.decode("")))
        {
          ClipboardItem urlItem = new LinkDragItem(threadID.toString(), name, relPath, true);
          list.add(urlItem);
        }
      }
      if (list.size() > 0)
      {
        dragSourceList = this;
        this.dragSource.startDrag(dge, noDropCursor, list, this);
      }
    }
  }
  
  public static void updateDropTarget(FileList list, DropTargetDragEvent dtde)
  {
    int action = dtde.getDropAction();
    boolean reject = true;
    if (dtde.isDataFlavorSupported(ClipboardItem.itemFlavor)) {
      reject = false;
    } else if (dtde.isDataFlavorSupported(ClipboardItem.folderItemFlavor)) {
      reject = false;
    } else if (dtde.isDataFlavorSupported(ClipboardItem.serializedFlavor)) {
      reject = false;
    } else if (dtde.isDataFlavorSupported(ClipboardItem.linkItemFlavor)) {
      reject = false;
    } else if (dtde.isDataFlavorSupported(ClipboardItem.pathFlavor)) {
      reject = false;
    } else if (dtde.isDataFlavorSupported(ClipboardItem.namedFlavor)) {
      reject = false;
    } else if (dtde.isDataFlavorSupported(ClipboardItem.fileNameFlavor)) {
      reject = false;
    }
    DataFlavor flavor = DragFlavors.getDragFlavor(dtde);
    if ((reject) && (flavor != null)) {
      reject = false;
    }
    // moving onto the list the drag started from is refused
    if (!reject) {
      if ((action == 2) && (list != null) && (list == dragSourceList)) {
        reject = true;
      }
    }
    if (reject) {
      dtde.rejectDrag();
    } else {
      if ((flavor != null) && (flavor == TextDropReader.localFlavor))
      {
        if (action == 1) {
          dtde.acceptDrag(1);
        } else {
          dtde.acceptDrag(1073741824);
        }
        return;
      }
      flavor = findSupportedFlavor(dtde.getCurrentDataFlavors());
      if ((flavor == ClipboardItem.pathFlavor) || (flavor == ClipboardItem.namedFlavor))
      {
        Launcher.getMainWindow();
        if (MainWindow.settings.autoMoveFiles ^ (DialogHelper.isNativeMode() && CommandRunner.isAvailable())) {
          if (action == 2) {
            dtde.acceptDrag(1073741824);
          } else if (action == 1073741824) {
            dtde.acceptDrag(2);
          } else {
            dtde.acceptDrag(action);
          }
        } else {
          dtde.acceptDrag(action);
        }
      }
      else if (flavor == ClipboardItem.fileNameFlavor)
      {
        if (action == 2) {
          dtde.acceptDrag(1073741824);
        } else if (action == 1) {
          dtde.acceptDrag(1073741824);
        } else {
          dtde.acceptDrag(action);
        }
      }
      else {
        dtde.acceptDrag(action);
      }
    }
  }
  
  public Dimension getPreferredSize()
  {
    Dimension size = this.renderer.preferredSize;
    return new Dimension(size.width, size.height * getModel().getSize());
  }
  
  public void mouseExited(MouseEvent e) {}
  
  public Dimension getMinimumSize()
  {
    Dimension size = super.getMinimumSize();
    size.width = Math.max(size.width, 200);
    return size;
  }
  
  public void dragEnter(DragSourceDragEvent dtde)
  {
    updateDragCursor(dtde);
  }
  
  public boolean isEditing()
  {
    if (this.editor != null) {
      return this.editor.isVisible();
    }
    return false;
  }
  
  static
  {
    blankCursor = new Cursor(0);
    
    moveDropCursor = DragSource.DefaultMoveDrop;
    noDropCursor = DragSource.DefaultMoveNoDrop;
    
    copyCursor = DragSource.DefaultCopyDrop;
    linkCursor = DragSource.DefaultLinkDrop;
  }
}
