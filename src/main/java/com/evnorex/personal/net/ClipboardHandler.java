package com.evnorex.personal.net;

import com.obberex.swing.ImageTransferable;
import com.evnorex.servlet.cache.PathUtils;
import com.evnorex.servlet.cache.TextUtils;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.personal.importer.ArchiveWriter;
import com.evnorex.personal.export.FileHandler;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.desktop.ProgressThread;
import com.evnorex.personal.fetch.FileChecks;
import com.evnorex.personal.fetch.FileCopier;
import com.evnorex.personal.fetch.TitleFetcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.dnd.ClipboardFlavors;
import com.evnorex.personal.view.dnd.ClipboardItem;

import java.awt.EventQueue;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URLDecoder;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 *  Handles system clipboard, pasting and processing clipboard actions
 */
public final class ClipboardHandler implements ClipboardOwner {

  /**
   *  Represents nothing on the clipboard that we recognize
   */
  public static final int TYPE_NONE = 0;
  /**
   *  Represents a file list on clipboard
   */
  public static final int TYPE_FILE = 1;
  /**
   *  Represents a thought link on clipboard
   */
  public static final int TYPE_URL = 2;
  /**
   *  Represents an image on clipboard
   */
  public static final int TYPE_IMAGE = 3;
  /**
   *  Represents a web link on clipboard
   */
  public static final int TYPE_WEB_LINK = 4;
  /**
   *  Represents a EvnoRex node on clipboard
   */
  public static final int TYPE_NODE = 5;
  /**
   *  Represents archive text on clipboard
   */
  public static final int TYPE_JSON = 6;
  /**
   *  Represents plain text on clipboard
   */
  public static final int TYPE_TEXT = 7;
  /**
   *  Logger
   */
  static final Logger LOG = LoggerFactory.getLogger(ClipboardHandler.class);
  public static final String SEPARATOR_TEXT =
      XorStringDecoder.decode("");
  public static final String PLACEHOLDER_TEXT =
      XorStringDecoder.decode("");
  /**
   *  Target directory for clipoard operations
   */
  private String targetDirectory = null;
  /**
   *  Destination thought for paste operations
   */
  private Value destination = null;
  /**
   *  Flag for cut operations which are actually copy operations with deleted
   *  original
   */
  private boolean isCut = false;
  /**
   *  Original clipboard text saved before it was replaced by plain text
   */
  private static String cutText = null;

  /**
   *  The program's clipboard handler, which keeps the paste destination
   */
  private static ClipboardHandler instance = null;

  /**
   *  Returns the program's clipboard handler
   *
   *@return    The shared clipboard handler
   */
  public static synchronized ClipboardHandler getInstance() {
    if (instance == null) {
      instance = new ClipboardHandler();
    }
    return instance;
  }

  /**
   *  Merges content of one directory into another for replace operations
   *
   *@param  source  Source directory to be merged/moved
   *@param  target  Target directory for merge/move operation
   *@return         True if overwrite succeeded
   */
  private static boolean mergeDirectories(File source, File target) {
    if (!source.isDirectory() || !target.isDirectory()) {
      // this method shouldn't be called without both parameters being directories. 
      return false;
    }

    File[] source_files = source.listFiles();
    File[] target_files = target.listFiles();

    // see if any of the source files are overwriting a target dir/file
    for (int i = 0; i < source_files.length; i++) {
      // check for same name
      for (int j = 0; j < target_files.length; j++) {
        if (source_files[i].getName().equals(target_files[j].getName())) {
          //  overwrite file or merge another directory
          if (source_files[i].isDirectory()) {
            if (!mergeDirectories(source_files[i], target_files[j])) {
              return false;
            }
          }
          else {
            // overwrite target file
            target_files[j].delete();
          }
        }
      }

      // now we can move/copy the file normally, there shouldn't be any conflict.
      boolean did_copy = true;
      LocaleStrings localizer = LocaleStrings.getInstance();
      String new_path = null;
      String old_path = null;
      try {
        new_path = target.getCanonicalPath();
        old_path = source_files[i].getCanonicalPath();
      }
      catch (java.io.IOException ex) {
        Launcher.getMainWindow().showMessage(localizer.getText(XorStringDecoder.decode("")), true);
        LOG.error(XorStringDecoder.decode(""), ex);
        return false;
      }

      boolean is_same_root = isSameRoot(old_path, new_path);
      // drives/Linux volumes are the same, we can move
      if (is_same_root) {
        new_path += DialogHelper.separator + source_files[i].getName();
        did_copy = FileCopier.moveFile(old_path, new_path);
        if (!did_copy) {
          String error_message = localizer.getText(XorStringDecoder.decode(""));
          error_message = localizer.replaceText(error_message, XorStringDecoder.decode(""), old_path);
          Launcher.getMainWindow().showMessage(error_message, true);
          return false;
        }
      }
      else {
        // copy file then delete original instead of rename
        FileCopier fc = new FileCopier();
        did_copy = fc.copy(old_path, new_path, Launcher.getMainWindow(), null);
        if (!did_copy) {
          String error_message = localizer.getText(XorStringDecoder.decode(""));
          error_message = localizer.replaceText(error_message, XorStringDecoder.decode(""), old_path);
          Launcher.getMainWindow().showMessage(error_message, true);
          return false;
        }
        else {
          // delete original
          File original_file = new File(old_path);
          if (original_file.isDirectory()) {
            try {
              org.apache.commons.d.t.g(original_file);
            }
            catch (IOException ex) {
              String error_message = localizer.getText(XorStringDecoder.decode(""));
              error_message = localizer.replaceText(error_message, XorStringDecoder.decode(""), old_path);
              Launcher.getMainWindow().showMessage(error_message, true);
              LOG.error(XorStringDecoder.decode(""), ex);
            }
          }
          else {
            original_file.delete();
          }
        }
      }
    }
    return true;
  }

  /**
   *  Returns clipboard contents with check for null in case clipboard is
   *  empty or reset
   *
   *@return    clipboard contents, or null if it is empty
   */
  private Transferable getClipboardContents() {
    Transferable result = null;
    try {
      Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();
      result = cb.getContents(this);
    }
    catch (Exception e) {
      LOG.error(XorStringDecoder.decode(""), e);
    }
    return result;
  }

  /**
   *  Saves the clipboard image into a new, uniquely numbered file in the
   *  specified directory
   *
   *@param  root_dir  Directory to create file inside
   */
  public void createNewFile(String root_dir) {
    String base_name = LocaleStrings.getInstance().getText(XorStringDecoder.decode("")) +
        XorStringDecoder.decode("");
    String extension = XorStringDecoder.decode("");
    String composite_name = null;
    File new_file = null;
    boolean is_done = false;
    int count = 0;
    while (!is_done) {
      composite_name = base_name + (count + 1) + extension;
      new_file = new File(root_dir, composite_name);
      if (!new_file.exists()) {
        is_done = true;
      }
      count++;
    }
    saveImageTo(new_file.getAbsolutePath());
  }

  /**
   *  Copies specified file(s) to clipboard.
   *
   *@param  files  File for copying to clipboard
   *@param  move   If true copy operation acts as move operation, and selection
   *      is treated as cut selection.
   */
  public void copyFiles(Vector files, boolean move) {
    FileSelection file_select = new FileSelection(files);
    Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
    clipboard.setContents(file_select, this);
    this.isCut = move;
    // close dialogs to allow user to paste
    Launcher.getMainWindow().closeAllDialogs2();
  }

  /**
   *  Returns true if current clipboard contents only have supported types
   *
   *@return    True if current clipboard contents only have supported types
   */
  public static boolean isSupportedContent() {
    String[] supported_flavors =
        {
        XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), 
        XorStringDecoder.decode(""), XorStringDecoder.decode("") };
    Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
    DataFlavor[] available_flavors = clipboard.getAvailableDataFlavors();
    for (int avail = 0; avail < available_flavors.length; avail++) {
      String flavor_name = available_flavors[avail].getHumanPresentableName();
      boolean is_matched = false;
      for (int know = 0; know < supported_flavors.length; know++) {
        if (flavor_name.equalsIgnoreCase(supported_flavors[know])) {
          is_matched = true;
          break;
        }
      }
      if (!is_matched) {
        LOG.warn(
            XorStringDecoder.decode("") + flavor_name);
        return false;
      }
    }
    return true;
  }
  
  
  /**
   *  Copies image to clipboard.
   *
   *@param  image  Image for copying to clipboard
   */
  public void copyImage(Image image) {
    Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new ImageTransferable(image), this);
      
    // close dialogs to allow user to paste
    Launcher.getMainWindow().closeAllDialogs2();
  }
  

  /**
   *  Copies the given data to system clipboard
   *
   *@param  contents             Data for copying to clipboard
   */
  public void copyTransferable(Transferable contents) {
    Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
    clipboard.setContents(contents, this);
    isCut = false;
    // close dialogs to allow user to paste
    Launcher.getMainWindow().closeAllDialogs2();
  }

  /**
   *  Returns the target directory, creating it if it does not exist.
   *
   *@return    Destination directory for clipboard action
   */
  private String getTargetDirectory() {
    String target = targetDirectory;
    File target_dir = new File(target);
    if (!target_dir.exists()) {
      target_dir.mkdirs();
    }
    return target;
  }

  /**
   *  Saves the clipboard image to a file in the data directory and registers
   *  its path with the main window.
   */
  public void pasteImageAsFile() {
    ModelFacade facade = new ModelFacade(Launcher.getMainWindow());
    String name = facade.getDirectory() +
        XorStringDecoder.decode("") +
        XorStringDecoder.decode("");
    boolean is_saved = saveImageTo(name);
    if (is_saved) {
      MainWindow mw = Launcher.getMainWindow();
      MainWindow.settings.imagePath = name;
      MainWindow.settings.save();
      mw.getCache().addOpenFile(name);
      new ModelFacade(mw).saveDocument(MainWindow.getSharedFactory());
      mw.getMainContainer().repaintSoon();
    }
  }

  /**
   *  Returns text on clipboard if available, without applying type filters
   *
   *@return    Text on clipboard
   */
  public String getClipboardText() {
    Transferable contents = getClipboardContents();
    if (contents == null) {
      return XorStringDecoder.decode("");
    }
    String text = XorStringDecoder.decode("");
    if (contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
      try {
        Object data = contents.getTransferData(DataFlavor.stringFlavor);
        text = data.toString();
      }
      catch (Exception e) {
        LOG.error(XorStringDecoder.decode(""), e);
      }
    }
    return text;
  }

  /**
   *  Deletes target directory content whose names match the source directory
   *
   *@param  source  Source directory to be merged/moved
   *@param  target  Target directory for merge/move operation
   */
  private void deleteMatchingFiles(File source, File target) {
    if (!source.isDirectory() || !target.isDirectory()) {
      // this method shouldn't be called without both parameters being directories. 
      return;
    }
    File[] source_files = source.listFiles();
    File[] target_files = target.listFiles();
    // see if any of the source files are overwriting a target dir/file
    for (int i = 0; i < source_files.length; i++) {
      // check for same name
      for (int j = 0; j < target_files.length; j++) {
        if (source_files[i].getName().equals(target_files[j].getName())) {
          //  recurse into matching directories
          if (source_files[i].isDirectory()) {
            deleteMatchingFiles(source_files[i], target_files[j]);
          }
          else {
            // delete matching target file
            target_files[j].delete();
          }
        }
      }
    }
  }
  
  /**
   *  Copies a thought link to the clipboard as a cut selection
   *
   *@param  node   Thought the link belongs to
   *@param  path   Link path
   *@param  label  Link label
   */
  public void pasteIntoNode(Value node, String path, String label) {
    copyLink(node, path, label);
    this.isCut = true;
  }


  /**
   *  Copies the given data to system clipboard as a cut selection
   *
   *@param  contents Data for copying to clipboard
   */
  public void cutTransferable(Transferable contents) {
    Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
    clipboard.setContents(contents, this);
    this.isCut = true;
    // close dialogs to allow user to paste
    Launcher.getMainWindow().closeAllDialogs2();
  }  
  
  

  /**
   *  Pastes one or more files from the clipboard, performing copy or move
   *  operation.
   *
   *@param  contents Data on the clipboard
   *@param  paste       If true copy operation acts as move operation, and
   *      selection is treated as cut selection.
   */
  private void pasteFileList(Transferable contents, boolean paste) {
    Object clip_data = null;
    try {
      clip_data = contents.getTransferData(DataFlavor.javaFileListFlavor);
      if (clip_data == null) {
        String msg = XorStringDecoder.decode("") +
             DataFlavor.javaFileListFlavor.getHumanPresentableName();
        throw new Exception(msg);
      }
    }
    catch (Exception e) {
      LOG.error(XorStringDecoder.decode(""), e);
      return;
    }
    if (clip_data instanceof List) {
      List selection = (List) clip_data;
      // without a destination, create a thought for each file and
      // transfer the file into that thought's directory
      if (destination == null) {
        ModelFacade model_facade = new ModelFacade(Launcher.getMainWindow());
        Value root = Launcher.getMainWindow().getConfig().getRootId();
        boolean ok = true;
        for (int i = 0; i < selection.size(); i++) {
          List single_item = new Vector();
          File next_file = (File) selection.get(i);
          single_item.add(next_file);

          String new_name = next_file.getName();
          int ext_index = new_name.lastIndexOf(XorStringDecoder.decode(""));
          if (ext_index != -1) {
            new_name = new_name.substring(0, ext_index);
          }
          Item new_node = model_facade.fetchByType(root, new_name, (byte) 1, true);
          String target_dir = model_facade.getRootPath(new_node.getId());
          File target = new File(target_dir);
          if (!target.exists()) {
            target.mkdirs();
          }
          ProgressThread pt = new ProgressThread(XorStringDecoder.decode(""), XorStringDecoder.decode(""), 1);
          pt.start();
          ok &= transferFiles(single_item, target_dir, paste, pt, null, null);
          Launcher.getMainWindow().showNodeAndRefresh(new_node.getId(), true);
        }
        if (ok && paste) {
          clearClipboard();
        }
        return;
      }
      ProgressThread pt = new ProgressThread(XorStringDecoder.decode(""), XorStringDecoder.decode(""), selection.size());
      pt.start();
      boolean ok = transferFiles(selection, getTargetDirectory(), paste, pt, null, null);
      Launcher.getMainWindow().showNodeAndRefresh(destination, true);
      if (ok && paste) {
        clearClipboard();
      }
    }
  }

  /**
   *  Restores original content of clipboard when a call to plain text copy was made
   */
  public static void restoreClipboardText() {
    if (cutText == null) {
      return;
    }
    Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
    StringSelection selection = new StringSelection(cutText);
    clipboard.setContents(selection, selection);
    cutText = null;
  }

  /**
   *  Returns true if both paths share the same root, so a move can be done
   *  instead of a copy.
   *
   *@param  source_path  Source path for paste operation
   *@param  target_path  Target directory for paste operation
   *@return              True if both directories are on same file system, else false.
   */
  private static boolean isSameRoot(String source_path, String target_path) {
    //separator would be found searching after the ":" for a path C:\
    int index = source_path.substring(2).indexOf(DialogHelper.separator);
    String old_root = source_path;
    //this would get the root of the path without the last separator
    if (index != -1) {
      old_root = source_path.substring(0, 2 + index);
    }
    String new_root = target_path.substring(0, old_root.length());
    if (old_root.equals(new_root)) {
      return true;
    }
    return false;
  }

  /**
   *  Returns true if clipboard has custom flavor for nodes, files and other items
   *  that must be processed locally instead of being copied cross application.
   *
   *@param  clipboard  Clipboard that is checked.
   *@return            true if clipboard has custom flavor for items
   */
  public static boolean hasCustomFlavor(Clipboard clipboard) {
    DataFlavor[] flavors = clipboard.getAvailableDataFlavors();
    for (int i = 0; i < flavors.length; i++) {
      if ((XorStringDecoder.decode("")).equals(flavors[i].getHumanPresentableName())) {
        return true;
      }
    }
    return false;
  }
  
  /**
   *  Handles pasting content on clipboard
   */
  public void paste() {
    // get the contents of the clipboard
    Transferable contents = getClipboardContents();
    boolean do_paste = isCut;
    if (contents == null) {
      return;
    }
    LocaleStrings localizer = LocaleStrings.getInstance();
    String text_contents = XorStringDecoder.decode("");

    if (DialogHelper.isNativeMode() &&
        !contents.isDataFlavorSupported(ClipboardFlavors.GRAPH_FLAVOR) &&
        contents.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
      pasteFileList(contents, do_paste);
      return;
    }

    // image, anything not paired with EvnoRex flavors goes here
    if (contents.isDataFlavorSupported(DataFlavor.imageFlavor)) {
      if (destination == null) {
        // no destination to paste into
        LOG.error(XorStringDecoder.decode(""));
        return;
      }
      Image image = null;
      try {
        image = (Image) contents.getTransferData(DataFlavor.imageFlavor);
        if (DialogHelper.isNativeMode()) {
          image = toBufferedImage(image);
        }
      }
      catch (Exception e) {
        Launcher.showDefaultMessage(localizer.getText(XorStringDecoder.decode("")));
        LOG.error(XorStringDecoder.decode(""), e);

        return;
      }
      String name = getTargetDirectory() +
          DialogHelper.separator +
          XorStringDecoder.decode("") +
          XorStringDecoder.decode("");
      saveImage(image, name, true, 0);
      image.flush();
      Launcher.getMainWindow().showNodeAndRefresh(destination, true);
      return;
    }

    //  content copied from the graph
    if (contents.isDataFlavorSupported(ClipboardFlavors.GRAPH_FLAVOR)) {
      try {
        Object data = null;
        if (contents.isDataFlavorSupported(ClipboardItem.itemFlavor)) {
          data = contents.getTransferData(ClipboardItem.itemFlavor);
        }
        else if (contents.isDataFlavorSupported(ClipboardItem.linkItemFlavor)) {
          data = contents.getTransferData(ClipboardItem.linkItemFlavor);
        }
        else if (contents.isDataFlavorSupported(ClipboardItem.folderItemFlavor)) {
          data = contents.getTransferData(ClipboardItem.folderItemFlavor);
        }
        else if (contents.isDataFlavorSupported(ClipboardItem.serializedFlavor)) {
          data = contents.getTransferData(ClipboardItem.serializedFlavor);
        }

        if (data != null && data instanceof List) {
          List selection = (List) data;
          int size = selection.size();

          LOG.debug(XorStringDecoder.decode("") +
              size + XorStringDecoder.decode(""));
          if (size > 0) {
            boolean was_created = false;
            for (int i = 0; i < size; i++) {
              // continue with paste process
              ClipboardItem clip_item =
                  ClipboardItem.parse((String) selection.get(i), false);
              Value new_node = destination;
              Launcher.getMainWindow();
              if (destination == null) {
                ModelFacade model_facade = new ModelFacade(Launcher.getMainWindow());
                Value root = Launcher.getMainWindow().getConfig().getRootId();
                String new_name = clip_item.getTargetPath();
                String ext = clip_item.getKind();
                boolean is_file =
                    ext.equals(XorStringDecoder.decode("")) ||
                    ext.equals(XorStringDecoder.decode(""));
                if (is_file) {
                  int ext_index = new_name.lastIndexOf(XorStringDecoder.decode(""));
                  if (ext_index != -1) {
                    new_name = new_name.substring(0, ext_index);
                  }
                }
                Item new_node2 = model_facade.fetchByType(root, new_name, (byte) 1, true);
                new_node = new_node2.getId();
                was_created = true;
              }
              if (clip_item == null || new_node == null) {
                continue;
              }
              LOG.debug(XorStringDecoder.decode("") + clip_item.getData() +
                  XorStringDecoder.decode("") + clip_item.getKind() + XorStringDecoder.decode(""));
              ModelFacade model_facade = new ModelFacade(Launcher.getMainWindow());
              Item old_parent = model_facade.fetchWith(ModelFacade.toKey(clip_item.getSourceName()), false, false);
              String name = clip_item.getTargetPath();
              String path = clip_item.getData();

              // disallow pasting in the exact same folder
              if (do_paste && old_parent.getId().equals(new_node)) {
                String title = localizer.getText(XorStringDecoder.decode(""));
                String error = localizer.getText(XorStringDecoder.decode(""));
                Launcher.showConfirmDialog(error, title, JOptionPane.OK_OPTION);
                break;
              }
              String file_ext = clip_item.getKind();

              if (file_ext.equals(XorStringDecoder.decode(""))) {
                // create output directory for pasting
                File target_dir = new File(model_facade.getRootPath(new_node));
                if (!target_dir.exists()) {
                  target_dir.mkdirs();
                }
                // copy from old directory to new child directory
                File source = new File(path);
                File target = new File(target_dir.getAbsolutePath() +
                    File.separator + name);
                if (source.equals(target)) {
                  // if we are copying from a folder to itself we must bump the copy up a name.
                  String file_name = localizer.getText(XorStringDecoder.decode(""));
                  String file_copy = localizer.getText(XorStringDecoder.decode(""));
                  File copy_target = new File(target.getParentFile() + File.separator + file_name +
                      XorStringDecoder.decode("") + target.getName());
                  int next_name_part = 2;
                  while (copy_target.exists()) {
                    file_name = localizer.replaceText(file_copy, XorStringDecoder.decode(""),
                        Integer.toString(next_name_part++));
                    copy_target = new File(target.getParentFile() + File.separator + file_name +
                        XorStringDecoder.decode("") + target.getName());
                  }
                  target = copy_target;
                }
                try {
                  org.apache.commons.d.t.F(source, target);
                  // delete source file if node was moved
                  if (do_paste) {
                    source.delete();
                    Launcher.getMainWindow().showNodeAndRefresh(old_parent.getId(), true);
                  }
                  Launcher.getMainWindow().showNodeAndRefresh(new_node, false);
                }
                catch (Exception e) {
                  LOG.error(XorStringDecoder.decode(""), e);
                }
              } else if (file_ext.equals(XorStringDecoder.decode(""))) {
                File file = new File(path);
                if (model_facade.importFile(new_node, file, false, false)) {
                  if (do_paste) {
                    model_facade.deleteEntry(old_parent.getId(), file.getName(), null);
                    Launcher.getMainWindow().showNodeAndRefresh(old_parent.getId(), false);
                  }
                  Launcher.getMainWindow().showNodeAndRefresh(new_node, false);
                }
              }
              //  folder or attachement moved, so save the new information
              else if (file_ext.equals(XorStringDecoder.decode(""))) {
                model_facade.copyWithName(new_node, path, name, false);
                Launcher.getMainWindow().showNodeAndRefresh(new_node, false);
                if (do_paste) {
                  model_facade.renameNode(old_parent.getId(), path);
                  Launcher.getMainWindow().showNodeAndRefresh(old_parent.getId(),
                      false);
                }
              }
            }
            if (was_created) {
              // reload to show new unpaired node
              Launcher.getMainWindow().runStartup();
            }
          }
        }
      }
      catch (Exception e) {
        LOG.error(XorStringDecoder.decode(""), e);
      }
      // clear the source clipboard items if we are doing a cut operation
      if (do_paste) {
        clearClipboard();
      }
      return;
    }

    //  file list
    if (contents.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
      pasteFileList(contents, do_paste);
      return;
    }

    //  this is regular copy and paste using text contents
    if (contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
      try {
        text_contents = (String) contents.getTransferData(DataFlavor.stringFlavor);
      }
      catch (Exception e) {
        LOG.error(XorStringDecoder.decode(""), e);
      }
      return;
    }
  }

  private BufferedImage toBufferedImage(Image image) {
    if (image == null) {
      return null;
    }

    int w = image.getWidth(null);
    int h = image.getHeight(null);
    BufferedImage bi = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);

    Graphics2D g2d = bi.createGraphics();
    g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
    g2d.drawImage(image, 0, 0, w, h, null);
    g2d.dispose();

    return bi;
  }

  
  /**
   *  Saves an image for the current destination thought.
   *
   *@param  image Image that is saved
   *@param  path Path where image is saved
   *@param  b_graphics Flag passed on to the image handler
   *@param pair_type Pair type passed on to the image handler
   *@return True if image saving succeeded
   */
  private boolean saveImage(Image image, String path, boolean b_graphics, int pair_type) {
    return FileHandler.saveImage(destination, image, path, b_graphics, pair_type);
  }

  /**
   *  Copies a thought link to the system clipboard
   *
   *@param childNode Thought the link belongs to
   *@param path Link path
   *@param label Link label
   */
  public void copyLink(Value childNode, String path, String label) {
    ThoughtLink link = new ThoughtLink(childNode, path, label);
    Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
    clipboard.setContents(link, this);
    this.isCut = false;
    // close dialogs to allow user to paste
    Launcher.getMainWindow().closeAllDialogs2();
  }

  /**
   *  Replaces the clipboard content with an empty selection
   */
  public void clearClipboard() {
    Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
    clipboard.setContents(new EmptySelection(), this);
    try {
      Launcher.getMainWindow().closeAllDialogs2();
    }
    catch (Exception e) {
      LOG.error(XorStringDecoder.decode(""), e);
    }
  }

  /**
   *  Returns type of clipboard contents using defined clipboard types
   *
   *@return    Type of clipboard contents using defined clipboard types
   */
  public int getClipboardType() {
    int type = TYPE_NONE;
    DataFlavor graph_flavor = ClipboardFlavors.GRAPH_FLAVOR;
    Transferable contents = getClipboardContents();
    if (contents == null) {
      return type;
    }
    if (contents.toString() == null) {
      return TYPE_NONE;
    }
    // text content
    if (contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
      try {
        Object data = contents.getTransferData(DataFlavor.stringFlavor);

        if (data != null) {
          if (ArchiveWriter.isArchiveText(data.toString())) {
            type = TYPE_JSON;
          }
          else if (AddressParser.isValid(data.toString())) {
            type = TYPE_WEB_LINK;
          }
          else if (data.toString().startsWith(XorStringDecoder.decode(""))) {
            type = TYPE_TEXT;
          }
        }
      }
      catch (Exception e) {
        LOG.error(XorStringDecoder.decode(""), e);

      }
    }
    if (DialogHelper.isPrimaryMode() && type == TYPE_NONE &&
        contents.isDataFlavorSupported(DataFlavor.imageFlavor)) {
      type = TYPE_IMAGE;
    }
    if (type == TYPE_NONE &&
        contents.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
      type = TYPE_FILE;
    }
    if (type == TYPE_NONE &&
        contents.isDataFlavorSupported(DataFlavor.imageFlavor)) {
      type = TYPE_IMAGE;
    }
    if (type == TYPE_NONE &&
        contents.isDataFlavorSupported(graph_flavor)) {
      type = TYPE_NODE;
    }
    if (type == TYPE_NONE &&
        contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
      try {
        Object data = contents.getTransferData(DataFlavor.stringFlavor);

        if (data != null) {
          if (ThoughtLink.isLink(data.toString())) {
            type = TYPE_URL;
          }
        }
      }
      catch (Exception e) {
        LOG.error(XorStringDecoder.decode(""), e);

      }
    }
    return type;
  }

  /**
   *  Returns true if the clipboard holds a cut selection
   */
  public boolean isCut() {
    return isCut;
  }

  /**
   *  Sets thought for paste destination
   *
   *@param  newDest  Clipboard paste destination
   */
  public void setDestination(Value newDest) {
    if (newDest == null) {
      targetDirectory = null;
    }
    else {
      String new_dir = ModelFacade.getInstance(Launcher.getMainWindow()).getRootPath(newDest);
      targetDirectory = new_dir;
    }
    destination = newDest;
  }

  /**
   *  Returns if paste command is allowed in local context (an item can be
   *  pasted).
   *
   *@return    True if current context allows paste
   */
  public static boolean isPasteAllowed() {
    if (Launcher.getAppInstance().getActiveMode() == 3) {
      return true;
    }
    File graphfile = Launcher.getAppInstance().getGraphFile();
    if (graphfile != null) {
      String ext = PathUtils.getExtension(graphfile.getName());
      if (ext.equals(XorStringDecoder.decode(""))
          ||
          ext.equals(XorStringDecoder.decode(""))
          ||
          ext.equals(XorStringDecoder.decode(""))
          || ext.equals(XorStringDecoder.decode(""))) {
        return true;
      }
      if (ext.equalsIgnoreCase(XorStringDecoder.decode(""))) {
        return FileChecks.isPasteTarget(graphfile);
      }
    }
    return FileChecks.isPasteLocation(Launcher.getAppInstance().getCurrentLocation());
  }

  /**
   *  Checks to see if the image on the clipboard exists and saves it
   *
   *@param  path  Path where the image is saved
   *@return       True if image was successfully saved
   */
  public boolean saveImageTo(String path) {
    Transferable contents = getClipboardContents();
    if (contents == null) {
      return false;
    }
    // image, anything not paired with EvnoRex flavors goes here
    if (contents.isDataFlavorSupported(DataFlavor.imageFlavor)) {
      BufferedImage image = null;
      try {
        image = (BufferedImage) contents.getTransferData(DataFlavor.imageFlavor);
        if (DialogHelper.isNativeMode()) {
          image = toBufferedImage(image);
        }
      } catch (Exception e) {
        Launcher.showDefaultMessage(LocaleStrings.getInstance().getText(XorStringDecoder.decode("")));
        LOG.error(XorStringDecoder.decode(""), e);

        return false;
      }
      saveImage(image, path, false, 0);
      image.flush();
      return true;
    }
    return false;
  }

  /**
   *  Resets the cut flag when another owner takes the clipboard
   *
   *@param  clipboard      The clipboard object
   *@param  _contents  The previous contents
   */
  @Override
  public void lostOwnership(Clipboard clipboard, Transferable _contents) {
    isCut = false;
  }

  /**
   *  Initializes clipboard structures so they do not cause errors when later
   *  used
   */
  public static void initFlavors() {
    DataFlavor throwaway = ClipboardFlavors.GRAPH_FLAVOR;
    throwaway = ClipboardFlavors.SELECTION_FLAVOR;
    throwaway = ClipboardFlavors.LINK_FLAVOR;
    throwaway = ClipboardFlavors.FILE_FLAVOR;
    //  read the clipboard once now
    probeClipboard();
  }

  /**
   *  Extracts link target from clipboard text, returns link part only
   *  if it starts with a known prefix, otherwise returns null.
   *
   *@param  text  Text being checked
   *@return       Extracted link target
   */
  public static String extractLinkTarget(String text) {
    String[] start_patterns = {
        XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), 
        XorStringDecoder.decode(""), XorStringDecoder.decode("") };
    for (int i = 0; i < start_patterns.length; i++) {
      if (text.startsWith(start_patterns[i])) {
        int whitespace = text.indexOf(XorStringDecoder.decode(""));
        if (whitespace == -1) {
          // no whitespace, return a copy of the link text
          return new String(text);
        }
        else {
          return text.substring(0, whitespace);
        }
      }
    }
    return null;
  }


  /**
   *  Pastes a thought link or web address from the clipboard into the
   *  destination thought, creating a thought if there is no destination.
   *
   *@param  file_exists_check  True to ask before adding a link that already exists
   */
  public void pasteContent(boolean file_exists_check) {
    ModelFacade model_facade = new ModelFacade(Launcher.getMainWindow());
    FileHandler file_handler = new FileHandler(Launcher.getMainWindow());
    Transferable contents = getClipboardContents();
    LocaleStrings localizer = LocaleStrings.getInstance();

    //  This is regular copy and paste using text contents
    if (contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
      try {
        Object data =
            contents.getTransferData(DataFlavor.stringFlavor);
        if (ThoughtLink.isLink(data.toString())) {
          ThoughtLink link = new ThoughtLink(data.toString());
          Value old_node = link.getThoughtId();
          String name = URLDecoder.decode(link.getTarget(), XorStringDecoder.decode(""));
          String path = link.getRawLink();

          if (data.toString().startsWith(XorStringDecoder.decode(""))) {
            int last_slash = path.lastIndexOf(47);
            path = path.substring(0, last_slash);
          }
          Value new_node = destination;

          boolean is_exists = file_exists_check &&
              file_handler.hasLink(path) && !isCut;
          if (is_exists) {

            String title = localizer.getText(XorStringDecoder.decode(""));
            String message = localizer.getText(XorStringDecoder.decode(""));
            int response = Launcher.showConfirmDialog(message, title,
                JOptionPane.YES_NO_OPTION);
            if (response != JOptionPane.OK_OPTION) {
              Launcher.getMainWindow().openPageNamed(path);
              return;
            }
          }

          // create destination thought
          boolean is_new_node = false;
          if (new_node == null) {
            Value root = Launcher.getMainWindow().getConfig().getRootId();
            Item new_node2 = model_facade.fetchByType(root, name, (byte) 1, true);
            new_node = new_node2.getId();
            is_new_node = true;
          }
          // save link in node body
          model_facade.copyWithName(new_node, path, name, false);
          if (!path.startsWith(XorStringDecoder.decode(""))) {
            TitleFetcher.enqueue(model_facade,
                new_node, path, is_new_node, true);
          }
          // clear the source clipboard items if we are doing a cut operation
          if (isCut) {
            // cut based move, delete the link
            if (old_node != null) {
              model_facade.renameNode(old_node, path);
              clearClipboard();
            }
            isCut = false;
          }
          Launcher.getMainWindow().showNodeAndRefresh(new_node, false);
          return;
        }
        // save a plain text selection as a web link
        else if (AddressParser.isValid(data.toString())) {
          AddressParser link = new AddressParser(data.toString());
          String name = link.getTitle();
          String path = link.getDisplayName();

          Value new_node = destination;

          boolean is_exists = file_exists_check &&
              file_handler.hasLink(path) && !isCut;
          if (is_exists) {
            String title = localizer.getText(XorStringDecoder.decode(""));
            String message = localizer.getText(XorStringDecoder.decode(""));
            int response = Launcher.showConfirmDialog(message, title,
                JOptionPane.YES_NO_OPTION);
            if (response != JOptionPane.OK_OPTION) {
              Launcher.getMainWindow().openPageNamed(path);
              return;
            }
          }
          // create destination thought
          if (new_node == null) {
            Value root = Launcher.getMainWindow().getConfig().getRootId();
            Item new_node2 = model_facade.fetchByType(root, name, (byte) 1, true);
            new_node = new_node2.getId();
          }
          // save link in node body
          model_facade.copyWithName(new_node, path, name, false);
          Launcher.getMainWindow().showNodeAndRefresh(new_node, false);
        }
      }
      catch (Exception e) {
        LOG.error(XorStringDecoder.decode(""), e);
      }
      return;
    }
  }

  /**
   *  Gets a EvnoRex file node if item on clipboard points, or represents a
   *  file. Returns null if multiple file items are copied.
   *
   *@return    File represented by clipboard, or null if no specific file could
   *      be found.
   */
  public File getClipboardFile() {
    Transferable contents = getClipboardContents();
    //check archive data flavor for file node
    if (contents.isDataFlavorSupported(ClipboardFlavors.GRAPH_FLAVOR)) {
      Object clip_data = null;
      try {
        if (contents.isDataFlavorSupported(ClipboardItem.itemFlavor)) {
          clip_data = contents.getTransferData(ClipboardItem.itemFlavor);
        }
        else if (contents.isDataFlavorSupported(ClipboardItem.linkItemFlavor)) {
          clip_data = contents.getTransferData(ClipboardItem.linkItemFlavor);
        }
        else if (contents.isDataFlavorSupported(ClipboardItem.folderItemFlavor)) {
          clip_data = contents.getTransferData(ClipboardItem.folderItemFlavor);
        }
        else if (contents.isDataFlavorSupported(ClipboardItem.serializedFlavor)) {
          clip_data = contents.getTransferData(ClipboardItem.serializedFlavor);
        }
      }
      catch (Exception e) {
        LOG.error(XorStringDecoder.decode(""), e);
        return null;
      }
      if (clip_data != null && clip_data instanceof List) {
        List selection = (List) clip_data;
        int size = selection.size();
        // only allow a special task if pasting one node
        if (size != 1) {
          return null;
        }
        else {
          LOG.debug(XorStringDecoder.decode("") + size + XorStringDecoder.decode(""));
          ClipboardItem clip_item =
              ClipboardItem.parse((String) selection.get(0), false);
          File saved_file = new File(clip_item.getData());
          return saved_file;
        }
      }
      return null;
    }
    //this is a file list
    else if (contents.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
      Object clip_data = null;
      try {
        clip_data = contents.getTransferData(DataFlavor.javaFileListFlavor);
        if (clip_data == null) {
          return null;
        }
      }
      catch (Exception e) {
        LOG.error(XorStringDecoder.decode(""), e);
        return null;
      }
      if (clip_data instanceof List) {
        List file_list = (List) clip_data;
        if (file_list.size() != 1) {
          return null;
        }
        Object next_thing = file_list.get(0);
        if (next_thing instanceof File) {
          return (File) next_thing;
        }
      }
      return null;
    }
    //  we do not have a control clipboard item, try plain text
    else if (contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
      String file_path = null;
      try {
        file_path = (String) contents.getTransferData(DataFlavor.stringFlavor);
      }
      catch (Exception e) {
        LOG.error(XorStringDecoder.decode(""), e);
        return null;
      }
      //  check if clipboard path exists: 
      File clip_file = new File(file_path);
      if (clip_file.exists()) {
        return clip_file;
      }
      return null;
    }
    //no data flavor available, we could not handle an incompatible item on the clipboard
    return null;
  }

  /**
   *  Reports a failed copy or move of a file or directory
   *
   *@param  _target           File that could not be transferred
   *@param  paste             if true, this is a paste operation, else copy only
   *      operation
   *@param  is_same_root      True if root disk or network resource is same for
   *      old and new path
   */
  private static void reportCopyResult(File _target,
                                       boolean paste, 
                                       boolean is_same_root) {
    LocaleStrings localizer = LocaleStrings.getInstance();
    String error_message = null;
    if (paste) {
      if (_target.isDirectory()) {
        error_message = localizer.getText(XorStringDecoder.decode(""));
        error_message = localizer.replaceText(error_message, XorStringDecoder.decode(""), _target.getName());
      }
      else {
        error_message = localizer.getText(XorStringDecoder.decode(""));
        error_message = localizer.replaceText(error_message, XorStringDecoder.decode(""), _target.getName());
      }
    }
    else {
      if (_target.isDirectory()) {
        error_message = localizer.getText(XorStringDecoder.decode(""));
        error_message = localizer.replaceText(error_message, XorStringDecoder.decode(""), _target.getName());
      }
      else {
        error_message = localizer.getText(XorStringDecoder.decode(""));
        error_message = localizer.replaceText(error_message, XorStringDecoder.decode(""), _target.getName());
      }
    }
    Launcher.getMainWindow().showMessage(error_message, true);
  }

  /**
   *  Replaces the clipboard content with its plain text flavor
   *
   *@param  strip True if extra processing should be performed
   */
  public static void copyPlainText(boolean strip) {
    Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
    if (hasCustomFlavor(clipboard)) {
      // do not handle clipboards with application data
      return;
    }

    DataFlavor[] flavors = clipboard.getAvailableDataFlavors();
    for (int i = 0; i < flavors.length; i++) {
      Object contents = null;
      try {
        contents = clipboard.getData(flavors[i]);
      }
      catch (java.awt.datatransfer.UnsupportedFlavorException e1) {
        LOG.error(XorStringDecoder.decode(""), e1);

        continue;
      }
      catch (IOException e2) {
        LOG.error(XorStringDecoder.decode(""), e2);

        continue;
      }
      if ((flavors[i].getHumanPresentableName()).equals(XorStringDecoder.decode(""))
          && contents instanceof String) {
        String text = (String) contents;
        if (strip && cutText == null) {
          cutText = text;
          String old_text = text;
          do {
            old_text = text;
            text = TextUtils.replaceAll(text, XorStringDecoder.decode(""),
                XorStringDecoder.decode(""));
          } while (!text.equals(old_text));
          text = TextUtils.replaceAll(text, XorStringDecoder.decode(""),
              XorStringDecoder.decode(""));
        }
        StringSelection stringSelection
            = new StringSelection(text);
        clipboard.setContents(stringSelection, stringSelection);
        return;
      }
    }
  }

  /**
   *  Checks if file names match and prompts user for overwrite if they do, then
   *  transfers files to the specified directory.
   *
   *@param  file_list    List of source files
   *@param  target_path  target directory for files in file list.
   *@param  paste        True if this operation should be a move, false if it
   *      should be a copy.
   *@param  runner       Progress display, may be null
   *@param  fc           File copier to use, a new one is created if null
   *@param  file_table   Table passed on to the file copier
   *@return              True if the last transfer succeeded
   */
  static public boolean transferFiles(final List<File> file_list,
                                      String target_path,
                                      boolean paste,
                                      final ProgressThread runner,
                                      FileCopier fc,
                                      Hashtable<String, Boolean> file_table) {
    LocaleStrings localizer = LocaleStrings.getInstance();
    boolean op_success = true;
    boolean is_same_root = true;
    boolean has_error = false;
    boolean handled = false;
    boolean overwrite_directories = false;

    // when many files are moved, ask once about overwriting
    if (paste && file_list.size() > 2) {
      int overwrite_count = 0;
      boolean has_file_overwrite = false;
      boolean has_dir_overwrite = false;
      for (int i = 0; i < file_list.size(); i++) {
        Object next_thing = file_list.get(i);
        if (next_thing instanceof File) {
          File _target = (File) next_thing;
          String new_path = target_path;
          File new_dir = new File(new_path);
          if (!new_dir.isDirectory()) {
            // could be a link file
            new_dir = new_dir.getParentFile();
          }
          String absolute_path = null;
          try {
            absolute_path = new_dir.getCanonicalPath();
          }
          catch (java.io.IOException ex) {
            LOG.error(XorStringDecoder.decode(""), ex);
            continue;
          }
          if (new_dir.exists()) {
            String parent_path = absolute_path +
                DialogHelper.separator +
                _target.getName();
            File target_file = new File(parent_path);
            if (target_file.exists()) {
              if (target_file.isDirectory()) {
                has_dir_overwrite = true;
              }
              else {
                has_file_overwrite = true;
              }
            }
            overwrite_count++;
          }
        }
      }
      // Prompt only when more than two items are affected, then overwrite without asking again
      if (overwrite_count > 2) {
        String title = localizer.getText(XorStringDecoder.decode(""));
        String message = localizer.getText(XorStringDecoder.decode(""));
        if (has_file_overwrite && has_dir_overwrite) {
          message = localizer.getText(XorStringDecoder.decode(""));
        }
        else if (!has_file_overwrite && has_dir_overwrite) {
          message = localizer.getText(XorStringDecoder.decode(""));
        }
        message = message.replace(XorStringDecoder.decode(""), "" + overwrite_count);
        int response = Launcher.showConfirmDialog(message, title, JOptionPane.YES_NO_OPTION);
        if (response != JOptionPane.OK_OPTION) {
          // user declined, cancel the operation
          return false;
        }
        overwrite_directories = true;
      }
    }
    // create a file copier if none was passed in
    if (fc == null) {
      fc = new FileCopier();
    }
    // show progress while copying
    for (int i = 0; i < file_list.size(); i++) {
      String text = XorStringDecoder.decode("");
      text = localizer.getText(XorStringDecoder.decode(""));
      text = text.replaceFirst(XorStringDecoder.decode(""), "" + (i + 1));
      text = text.replaceFirst(XorStringDecoder.decode(""), "" + file_list.size());
      final String _message = text;
      if (runner != null) {
        try {
          if (!EventQueue.isDispatchThread()) {
            EventQueue.invokeAndWait(new Runnable() {
              @Override
              public void run() {
                runner.setMessage(_message);
                runner.apply();
              }});
          }
          else {
            runner.setMessage(_message);
            runner.apply();
          }
        } catch (InterruptedException e) {
          LOG.error(XorStringDecoder.decode(""), e);
        } catch (InvocationTargetException e) {
          LOG.error(XorStringDecoder.decode(""), e);
        }
      }

      //  wait up to 2 seconds for the progress display
      long now = System.currentTimeMillis();
      while (runner != null &&
             !runner.isDone() &&
              System.currentTimeMillis() < now + 2 * 1000) {
        try {
          Thread.sleep(200L);
        } catch (InterruptedException e) {
        }
        LOG.info(XorStringDecoder.decode(""));
      }

      // get new and old destination directories
      Object next_thing = file_list.get(i);
      if (next_thing instanceof File) {
        File _target = (File) next_thing;
        String new_path = target_path;

        File new_dir = new File(new_path);
        if (!new_dir.isDirectory()) {
          // could be a link file
          new_dir = new_dir.getParentFile();
        }
        String old_path = null;
        String old_path_parent_dir = null;
        try {
          old_path = _target.getCanonicalPath();
          old_path_parent_dir = new_dir.getCanonicalPath();
          if (!new_dir.exists()) {
            new_dir.mkdirs();
          }

          // check if the target exists before moving
          if (paste) {
            String parent_path = old_path_parent_dir +
                DialogHelper.separator +
                _target.getName();
            File target_file = new File(parent_path);
            if (target_file.exists()) {
              String title = null;
              String message = null;
              if (target_file.isDirectory()) {
                title = localizer.getText(XorStringDecoder.decode(""));
                message = localizer.getText(XorStringDecoder.decode(""));
                message = localizer.replaceText(message, XorStringDecoder.decode(""), _target.getName());
              }
              else {
                title = localizer.getText(XorStringDecoder.decode(""));
                message = localizer.getText(XorStringDecoder.decode(""));
                message = localizer.replaceText(message, XorStringDecoder.decode(""), _target.getName());
              }
              // only if "overwrite directories" is not forcing an overwrite.
              int answer = 0;
              if (!overwrite_directories) {
                answer = Launcher.showConfirmDialog(message, title, JOptionPane.YES_NO_OPTION);
              }
              if (answer != JOptionPane.OK_OPTION) {
                // no, do not overwrite
                op_success = false;
                has_error = true;
                handled = true;
              }
              else if (target_file.isFile()) {
                // overwrite one file to another, delete one first
                target_file.delete();
              }
              else {
                // directories have different rules, they merge:
                op_success = mergeDirectories(_target, target_file);
                if (!op_success) {
                  has_error = true;
                }
                handled = true;
              }
            }
            // not a conflict or overwriting a file
            if (!handled) {
              is_same_root = isSameRoot(old_path, old_path_parent_dir);
              if (is_same_root) {
                // drives/Linux volumes are the same, we can move
                old_path_parent_dir += DialogHelper.separator + _target.getName();
                op_success = FileCopier.moveFile(old_path, old_path_parent_dir);
              }
              else {
                // copy file then delete original instead of rename
                op_success = fc.copy(old_path, old_path_parent_dir, Launcher.getMainWindow(), file_table);
                // delete original
                if (op_success) {
                  File original_file = new File(old_path);
                  if (original_file.isDirectory()) {
                    org.apache.commons.d.t.g(original_file);
                  }
                  else {
                    original_file.delete();
                  }
                }
              }
            }
          }
          else {
            op_success = fc.copy(old_path, old_path_parent_dir, Launcher.getMainWindow(), file_table);
            // nothing to delete for copy op
          }
        }
        catch (Exception ex) {
          LOG.error(XorStringDecoder.decode(""), ex);

          op_success = false;
        }
        // on error break and report
        if (!op_success && !has_error) {
          reportCopyResult(_target, paste, is_same_root);
          // copy failed, stop copying other files
          break;
        }
      }
    }

    if (runner != null) {
      runner.setState(true);
    }
    Launcher.getMainWindow().runStartup();
    return op_success;
  }

  /**
   *  Initializes clipboard structures by reading the system clipboard once
   */
  private static void probeClipboard() {
    ClipboardHandler handler = new ClipboardHandler();
    try {
      Toolkit.getDefaultToolkit().getSystemClipboard().getContents(handler);
      LOG.debug(XorStringDecoder.decode(""));
    }
    catch (ExceptionInInitializerError e) {
      // clear the clipboard if it could not be read
      handler.clearClipboard();
      LOG.warn(XorStringDecoder.decode(""));
    }
  }
  
  /**
   *  Transferable for a list of files
   */
  public static final class FileSelection implements Transferable {
    private List files;

    public FileSelection(List files) {
      this.files = files;
    }

    @Override
    public DataFlavor[] getTransferDataFlavors() {
      return new DataFlavor[]{DataFlavor.javaFileListFlavor,
          DataFlavor.stringFlavor};
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor) {
      if (DataFlavor.javaFileListFlavor.equals(flavor) ||
          DataFlavor.stringFlavor.equals(flavor)) {
        return true;
      }
      return false;
    }

    @Override
    public Object getTransferData(DataFlavor flavor)
         throws UnsupportedFlavorException,
         IOException {
      if (DataFlavor.javaFileListFlavor.equals(flavor)) {
        return files;
      }
      else if (DataFlavor.stringFlavor.equals(flavor)) {
        Iterator iterator = files.iterator();
        String _name = XorStringDecoder.decode("");
        while (iterator.hasNext()) {
          if (_name.length() != 0) {
            _name += XorStringDecoder.decode("");
          }
          Object element = iterator.next();
          if (element instanceof File) {
            File _target = (File) element;
            try {
              _name += _target.getCanonicalPath();
            }
            catch (Exception e) {
              LOG.error(XorStringDecoder.decode(""), e);
            }
          }
        }
        return _name;
      }
      throw new UnsupportedFlavorException(flavor);
    }
  }
  
  /**
   *  Transferable without data, used to clear the clipboard
   */
  public static final class EmptySelection implements Transferable {

    public EmptySelection() {

    }

    @Override
    public DataFlavor[] getTransferDataFlavors() {
      return new DataFlavor[0];
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor) {
      return false;
    }

    @Override
    public Object getTransferData(DataFlavor arg0)
         throws UnsupportedFlavorException {
      throw new UnsupportedFlavorException(arg0);
    }

  }
    
}
