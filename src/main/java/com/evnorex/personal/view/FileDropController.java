package com.evnorex.personal.view;

import com.evnorex.board.view.NodeView;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.events.Callback;
import com.evnorex.events.ViewEventListener;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.personal.desktop.ProgressThread;
import com.evnorex.personal.editor.EditorUtils;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.fetch.FileChecks;
import com.evnorex.personal.fetch.FileCopier;
import com.evnorex.personal.fetch.TitleFetcher;
import com.evnorex.personal.filebrowser.FileManager;
import com.evnorex.personal.license.AccessGuard;
import com.evnorex.personal.net.ClipboardHandler;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.model.path.PathResolver;
import com.evnorex.personal.sync.FileOperationQueue;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.system.io.WindowsShell;
import com.evnorex.personal.view.dnd.ClipboardItem;
import com.evnorex.personal.view.dnd.DragDropHandler;
import com.evnorex.personal.view.menu.ContextMenuManager;
import com.evnorex.personal.view.menu.ItemFactory;
import com.evnorex.servlet.cache.PathUtils;
import com.evnorex.transfer.DropData;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class FileDropController implements ViewEventListener, DropHandler {
  private MainWindow host;
  final static Logger LOGGER = LoggerFactory.getLogger(FileDropController.class);
  private short lastEventType = -1;
  public ContextMenuManager dispatcher;
  private int retries = 0;

  public boolean importFile(File tmp, int rowBehav, Item parentItem, String newName, String newLabel, Hashtable<String, Boolean> fileNamesMap) {
    return importFileInternal(tmp, rowBehav, parentItem, newName, newLabel, false, fileNamesMap);
  }

  @Override
  public void onScrollChanged(Callback event) {
  }

  @Override
  public void onLinkClicked(Callback event) {
    if (Launcher.isSafeModeEnabled()) {
      if (retries++ > 5) {
        host.relaunchApp();
      }
    }
    switch (event.getType()) {
      case 272:
        Value fired = ValueUtil.extractValue(event.<Callback>getPayload().getData());
        host.updateTarget(fired, (short) 57);
        break;
      default:
        host.updateTarget(event.getValue(), (short) 57);
    }
  }

  @Override
  public void onNodeDeselected(Callback event) {
  }

  @Override
  public void onTitleChanged(Callback event) {
  }

  @Override
  public void onSelectionChanged(Callback event) {
  }

  @Override
  public synchronized void onUpdated(Callback event) {
    Item item = event.getItem();
    if (item == null) {
      LOGGER.error(XorStringDecoder.decode(""));
      return;
    }
    host.onThoughtChanged(item.getValue(), false);
  }

  @Override
  public void onSessionEnded(Callback event) {
    Value value = event.getValue();
    if ((!ModelFacade.isSpecial(value)) && (!host.isReady2())) {
      ModelFacade.of(host).setAccessed(value, (Date) null);
    }
    dispatcher.setTarget(value, true);
    host.openLocation(value);
  }

  @Override
  public void onContentCleared(Callback event) {
  }

  @Override
  public void handleDrop(final DropTargetDropEvent dtde, int operation, DropData data, Hashtable<String, Boolean> fileNamesMap) {
    String label = data.getLabel(), url = data.getMimeType();
    if (url == null) {
      if (data.getOtherObjects() != null && data.getOtherObjects().size() > 0) {
        url = (String) data.getOtherObjects().get(0);
      }
    }
    List<String> fullNames = data.getUriStrings();
    List<String> newNames = data.getOtherObjects();
    Item parentItem = null;
    List<String> targets = data.getItems();
    NodeView theNode;
    List<File> targetFiles = data.getFiles();
    Point p = dtde.getLocation();
    if ((theNode = ((MainWindow) Launcher.getMainWindow()).getMainContainer().findHitTarget(p.x, p.y)) != null)
      parentItem = theNode.getItem();
    if (targetFiles != null) {
      Iterator<File> fi = targetFiles.iterator();
      Iterator<String> ni = null;
      if (newNames != null) {
        ni = newNames.iterator();
        operation = 2;
      }
      Iterator<String> ti = null;
      boolean next = false;
      Iterator<File> curIter = null;
      if (targets != null) {
        ti = targets.iterator();
        next = true;
        curIter = fi;
      }
      while (true) {
        if (next) {
          if (curIter.hasNext()) {
            File tmp = fi.next();
            String g = null;
            if (ni != null) {
              g = ni.next();
              tmp = FileCopier.withFlag(tmp, 0);
            }
            if (ti == null) {
              if (!importFileNamed(tmp, operation, parentItem, g, fileNamesMap)) {
                break;
              }
            } else {
              String target = ti.next();
              if (!importFile(tmp, operation, parentItem, g, target, fileNamesMap)) {
                break;
              }
            }
            next = false;
            continue;
          }
        } else {
          curIter = fi;
          next = true;
          continue;
        }
        break;
      }
    } else if (fullNames != null) {
      Iterator<String> ui = fullNames.iterator();
      Iterator<String> ni = null;
      if (newNames != null) {
        ni = newNames.iterator();
      }
      Iterator<String> ti = null;
      if (targets != null) {
        ti = targets.iterator();
      }
      boolean next = false;
      Iterator<String> curIter = null;
      if (targets != null) {
        next = true;
        curIter = ui;
      }
      while (true) {
        if (next) {
          if (!curIter.hasNext()) {
            break;
          }
          String uri = ui.next();
          String g = null;
          String target = null;
          if (ni != null) {
            g = ni.next();
          }
          if (ti != null) {
            target = ti.next();
          }
          openPath(g, uri, target, parentItem, true);
          next = false;
        } else {
          curIter = ui;
          next = true;
        }
      }
    } else if (label != null) {
      openPath(url, label, null, parentItem, true);
    }
    host.runStartup();
  }

  public FileDropController(MainWindow host) {
    this.host = host;
    this.dispatcher = ContextMenuManager.getInstance();
  }

  @Override
  public void onWarningRaised(Callback event) {
    if (!host.getMainContainer().getSettings().isEnabled()) {
      LOGGER.info(XorStringDecoder.decode(""));
      return;
    }
    Item source = event.getSource();
    Item target = event.getTarget();
    Item item = event.getItem();
    Value target_ = null;
    if (target != null) target_ = target.getValue();
    Value item_ = null;
    if (item != null) item_ = item.getValue();
    switch (event.getType()) {
      case 259:
        switch (event.getType()) {
          case 264:
          case 265:
          case 266:
          case 267:
          case 268:
            switch (event.getSubCode()) {
              case 279:
                dispatcher.showForKeyCode((short) 279, event, source.getValue(), host.getConfig().getCurrentValue());
                break;
              case 280:
                dispatcher.showForKeyCode((short) 280, event, source.getValue(), host.getConfig().getCurrentValue());
                break;
              default:
                dispatcher.showForKeyCode((short) 265, event, source.getValue(), null);
                break;
            }
            break;
          case 269:
            dispatcher.showForKeyCode((short) 269, event, source.getValue(), null);
            break;
          case 272:
            dispatcher.showForKeyCode((short) 272, event, target_, item_);
            break;
          case 284:
            dispatcher.showForKeyCode((short) 284, event, target_, item_);
            break;
          default:
            if (event.getSubCode() != 280 && event.getSubCode() != 279) {
              dispatcher.showForKeyCode((short) 273, event, null, null);
            }
            break;
        }
        break;
      case 260:
        host.cancelPending();
        switch (event.getType()) {
          case 269:
            host.openEntry(event.getValue(), false);
            break;
          case 272:
            if (host.getCache().getPages() != null && host.getCache().getPages().size() > 1) {
              dispatcher.showForKeyCode((short) 272, event, target_, item_);
            }
            break;
          default:
            // follow-up of the previous event code 251
            if (event.getModifier() == 263 && lastEventType == 251
                && event.getSubCode() != 280 && event.getSubCode() != 279) {
              if (((MainWindow) Launcher.getMainWindow()).settings.splitPane)
                ((MainWindow) Launcher.getMainWindow()).toggleLayout();
            }
            break;
        }
        break;
      default:
        break;
    }
    lastEventType = event.getType();
  }

  @Override
  public void onSessionStarted(Callback event) {
    if (MainWindow.settings.filter) {
      host.openEntry(event.getValue(), false);
    }
  }

  @Override
  public void onFocusLost(Callback event) {
    Value value = null;
    if (event.getPayload() != null) {
      value = ValueUtil.extractValue(event.<Callback>getPayload().getData());
    }
    host.openLocation(value);
  }

  @Override
  public void onLinkHovered(Callback event) {
    event.getType();
    host.clearStaleSelection();
  }

  @Override
  public void onDragEnded(Callback event) {
    Value targetValue = host.getConfig().getCurrentValue();
    ItemFactory.populate(host.dockHost.thirdMenu, null, 0, targetValue, (short) 0, true);
    ItemFactory.populateOne(host.dockHost.secondMenu, null, (short) 0);
    ItemFactory.reset();
    ItemFactory.clearAll();
    ItemFactory.refreshAll();
    ItemFactory.finish();
    ItemFactory.rebuild();
    ItemFactory.release();
    Value value = event.getValue();
    // open the node first, then send off the pending items
    host.openLocation(value);
    host.sendPendingItems();
  }

  @Override
  public void onPageOpened(Callback event) {
    LOGGER.debug(XorStringDecoder.decode(""));
    host.updateTarget(null, (short) 59);
  }

  @Override
  public void onPageClosed(Callback event) {
  }

  @Override
  public void onErrorRaised(Callback event) {
  }

  @Override
  public void onMessageReceived(Callback event) {
    if (Launcher.isSafeModeEnabled()) {
      if (retries++ > 5) {
        host.relaunchApp();
      }
    }
    host.updateTarget(event.getValue(), (short) 70);
  }

  @Override
  public void onDragStarted(Callback event) {
    host.unlinkSelected(event.getValue());
  }

  @Override
  public boolean canDrop(DropTargetDropEvent dtde) {
    boolean result = false;
    ModelFacade kdbase = ModelFacade.of(host);
    DataFlavor df = DragDropHandler.findSupportedFlavor(dtde.getCurrentDataFlavors());
    if (df == null || !(df.equals(ClipboardItem.itemFlavor) || df.equals(ClipboardItem.folderItemFlavor) ||
      df.equals(ClipboardItem.serializedFlavor) || df.equals(ClipboardItem.linkItemFlavor))) {
      return false;
    }
    int operation = DragDropHandler.handleDrop(dtde);
    if (operation == 2 || operation == 1) {
      dtde.acceptDrop(operation);
      Transferable tr = dtde.getTransferable();
      try {
        Object list = null;
        if (tr.isDataFlavorSupported(ClipboardItem.itemFlavor)) {
          list = tr.getTransferData(ClipboardItem.itemFlavor);
        } else if (tr.isDataFlavorSupported(ClipboardItem.folderItemFlavor)) {
          list = tr.getTransferData(ClipboardItem.folderItemFlavor);
        } else if (tr.isDataFlavorSupported(ClipboardItem.serializedFlavor)) {
          list = tr.getTransferData(ClipboardItem.serializedFlavor);
        } else if (tr.isDataFlavorSupported(ClipboardItem.linkItemFlavor)) {
          list = tr.getTransferData(ClipboardItem.linkItemFlavor);
        }
        if (list != null && list instanceof List) {
          List<String> data = (List<String>) list;
          int size = data.size();
          int count = 0;
          if (size > 0) {
            Value value = host.getConfig().getCurrentValue();
            Item target = null;
            NodeView theNode;
            Point p = dtde.getLocation();
            if ((theNode = ((MainWindow) Launcher.getMainWindow()).getMainContainer().findHitTarget(p.x, p.y)) != null) {
              target = theNode.getItem();
            } else {
              if (ModelFacade.isGuarded(value)) {
                target = host.getConfig().getCurrentItem();
              }
            }
            for (int i = 0; i < size; i++) {
              ClipboardItem clipItem = ClipboardItem.parse(data.get(i), true);
              Item dropTarget = target;
              if (target == null) {
                String name = clipItem.getTargetPath();
                String subpath = clipItem.getKind();
                if (subpath.equals(XorStringDecoder.decode("")) || subpath.equals(XorStringDecoder.decode(""))) {
                  // NOTE: we only strip the extension on files
                  if (!new File(clipItem.getData()).isDirectory() &&
                    (name.lastIndexOf(XorStringDecoder.decode("")) > 0)) {
                    name = name.substring(0, name.lastIndexOf(XorStringDecoder.decode("")));
                  }
                }
                dropTarget = kdbase.fetchByType(value, name, (byte) 1, true);
              }
              if (DragDropHandler.transferItem(clipItem, dropTarget, host, operation)) {
                kdbase.deleteFiles(dropTarget.getValue());
                IconFactory.invalidate(dropTarget.getValue());
                count++;
              } else {
                break;
              }
            }
            if (size == count) result = true;
          }
        }
      } catch (Exception e) {
        LOGGER.error(XorStringDecoder.decode(""), e);
      }
    }
    if (result) {
      host.runStartup();
    }
    dtde.dropComplete(result);
    return result;
  }

  /**
   * Adds a path as a link to the given item, creating a topic under the current one when no item is given.
   *
   * @param name item name, derived from the path when null
   * @param path the path to add
   * @param text content stored on a newly created item
   * @param parentItem item to attach the path to
   * @param alert ask first when the path is already present
   */
  private void openPath(String name, String path, String text, Item parentItem, boolean alert) {
    boolean created = false;
    path = PathResolver.resolve(path);
    ModelFacade ckd = ModelFacade.of(host);
    if (alert && ckd.hasEntry(path)) {
      LocaleStrings lstr = LocaleStrings.getInstance();
      String title = lstr.getText(XorStringDecoder.decode(""));
      String question = lstr.getText(XorStringDecoder.decode(""));
      question = lstr.replaceText(question, XorStringDecoder.decode(""), path);
      int answer = Launcher.showConfirmDialog((Object) question, title, 0);
      if (answer != 0) {
        ((MainWindow) Launcher.getMainWindow()).openPageNamed(path);
        return;
      }
    }
    if (name == null) {
      name = FileChecks.deriveName(path, false);
    }
    if (parentItem == null) {
      // NOTE: sub-topic by default
      parentItem = ckd.fetchByType(host.getConfig().getCurrentValue(),
      name, (byte) 1, true);
      created = true;
      // NOTE: we add content only for new nodes
      if (text != null) {
          ckd.saveText(parentItem.getValue(), text, true, true);
      }
    }
    if (!path.startsWith(XorStringDecoder.decode(""))) {
      TitleFetcher.enqueue(ckd, parentItem.getValue(), path, created, true);
    }
    ckd.copyWithName(parentItem.getValue(), path, name, false);
    ckd.deleteFiles(parentItem.getValue());
    IconFactory.invalidate(parentItem.getValue());
  }

  public boolean importFileSimple(File f, int rowBehav, Item parentItem) {
    return this.importFileNamed(f, rowBehav, parentItem, null, null);
  }

  public void onSelectionCleared(Callback event) {
  }

  public boolean importFileNamed(File tmp, int rowBehav, Item parentItem, String newName,
    Hashtable<String, Boolean> fileNamesMap) {
    return this.importFile(tmp, rowBehav, parentItem, newName, null, fileNamesMap);
  }

  /**
   * Imports a file or directory into the given item, or into a new topic under the current item.
   *
   * @param f the file to import
   * @param importFlag import mode
   * @param targetItem item receiving the file, may be null
   * @param desiredName name of the imported item (may be null)
   * @param fileContent text content to store on the item (may be null)
   * @param targetByItself use the current item as the target's parent
   * @param fileNamesMap passed on to the file transfer
   */
  public boolean importFileInternal(File f, int importFlag, Item targetItem, String desiredName, String fileContent, boolean targetByItself, Hashtable<String, Boolean> fileNamesMap) {
    if (f.getName().indexOf(XorStringDecoder.decode("")) >= 0) {
      Launcher.showDefaultMessage(LocaleStrings.getInstance().getText(XorStringDecoder.decode("")));
      return false;
    }
    File origFile = f;
    String theName0 = null;
    ModelFacade db = ModelFacade.of(host);
    if (DialogHelper.isPrimaryMode()) {
      String fname = f.getName();
      String lname = fname.toLowerCase();
      if (lname.endsWith(XorStringDecoder.decode(""))) {
        theName0 = f.getName().substring(0, lname.length() - 4);
        String path = null;
        try {
          path = WindowsShell.resolveShortcutTarget(f);
        } catch (Exception e) {
          path = null;
        }
        if (path != null) {
          f = new File(path);
        }
      } else {
        if (lname.endsWith(XorStringDecoder.decode(""))) {
          String path = FileChecks.toUriPath(f.getAbsolutePath());
          String urlName = f.getName().substring(0, lname.length() - 4);
          openPath(urlName, path, null, targetItem, true);
          return true;
        }
      }
      if (f.getName().trim().length() == 0) importFlag = 1073741824;
      String fp = PathUtils.normalize(f.getParent());
      String sp = PathUtils.normalize(Launcher.ensureDataDir());
      if (fp.equals(sp)) importFlag = 2;
    }
    Item theParent = host.getConfig().getCurrentItem();
    String theName;
    if (importFlag == 1073741824) {
      if (db.isReadable(f, false)) {
        LocaleStrings lstr = LocaleStrings.getInstance();
        String title = lstr.getText(XorStringDecoder.decode(""));
        String question = lstr.getText(XorStringDecoder.decode(""));
        question = lstr.replaceText(question, XorStringDecoder.decode(""), f.getAbsolutePath());
        int answer = Launcher.showConfirmDialog((Object) question, title, 0);
        if (answer != 0) {
          ((MainWindow) Launcher.getMainWindow()).openPageNamed(f.getAbsolutePath());
          return true;
        }
      }
      if (!AccessGuard.hasBasicAccess()) {
        AccessGuard.showMessage(XorStringDecoder.decode(""));
        return false;
      }
      theName = f.getName();
      if (desiredName == null) {
        if ((!f.isDirectory() || DialogHelper.hasChildDirectory(f)) && (theName.lastIndexOf(XorStringDecoder.decode("")) > 0)) {
          theName = theName.substring(0, theName.lastIndexOf(XorStringDecoder.decode("")));
        }
        // keep base name for shortcut files
        if (theName0 != null) theName = theName0;
      } else {
        theName = desiredName;
      }
      if (targetByItself) {
        targetItem = theParent;
        theParent = null;
      }
      if (targetItem == null) {
        if ((((MainWindow) Launcher.getMainWindow()).settings.useDirectTarget && f.isDirectory() &&
          !DialogHelper.hasChildDirectory(f)) || ModelFacade.isGuarded(theParent.getValue())) {
          targetItem = theParent;
        } else {
          // just attach a topic with the file node in...
          targetItem = db.fetchByType(theParent.getValue(), theName, (byte) 1, true);
        }
      }
      if (ModelFacade.isGuarded(targetItem.getValue())) {
        if (f.isDirectory()) {
          LocaleStrings lstr = LocaleStrings.getInstance();
          Launcher.showInfoMessage(lstr.getText(XorStringDecoder.decode("")),
            lstr.getText(XorStringDecoder.decode("")));
          return false;
        }
        List<File> files = new Vector<File>();
        files.add(f);
        String targetPath = FileManager.toPath(targetItem.getValue()) + File.separator;
        ProgressThread worker = new ProgressThread(XorStringDecoder.decode(""), XorStringDecoder.decode(""), 1);
        worker.start();
        ClipboardHandler.transferFiles(files, targetPath,
          false, worker, null, null);
      } else {
        db.importFile(targetItem.getValue(), f, false, false);
      }
      db.deleteFiles(targetItem.getValue());
      IconFactory.invalidate(targetItem.getValue());
      host.getSidebarDialog().refreshContent();
    } else {
      String parentPath = db.getRootPath(theParent.getValue());
      boolean updateOrig = false;
      String fp = PathUtils.normalize(f.getParent());
      String sp = PathUtils.normalize(Launcher.ensureDataDir());
      if (fp.equals(sp)) {
        updateOrig = true;
      } else {
        switch (importFlag) {
        case 3:
        case 0:
          updateOrig = PathUtils.isWithin(parentPath, f.getAbsolutePath());
          break;
        case 2:
          updateOrig = true;
          break;
        case 1:
          updateOrig = false;
          break;
        default:
          break;
        }
      }
      theName = f.getName();
      // NOTE: only strip the extension for files
      if (!f.isDirectory() && (theName.lastIndexOf(XorStringDecoder.decode("")) > 0)) {
        theName = theName.substring(0, theName.lastIndexOf(XorStringDecoder.decode("")));
      }
      // keep base name for shortcut files
      if (theName0 != null) theName = theName0;
      if (targetItem == null) {
        // NOTE: sub-topic of the current item
        targetItem = db.fetchByType(theParent.getValue(), theName, (byte) 1, true);
      }
      File parentFile = new File(db.getRootPath(targetItem.getValue()));
      if (!parentFile.exists()) {
        parentFile.mkdirs();
      }
      List<File> files = new Vector<File>();
      FileOperationQueue queue;
      File dstFile;
      File srcFile;
      files.add(f);
      queue = FileOperationQueue.getInstance();
      dstFile = new File(parentFile.getAbsolutePath() + File.separator + origFile.getName());
      srcFile = new File(origFile.getAbsolutePath());
      queue.enqueueCopy(dstFile, srcFile);
      if (origFile.getAbsolutePath().toLowerCase().endsWith(XorStringDecoder.decode(""))) {
        db.importFile(targetItem.getValue(), f, false, false);
        db.deleteFiles(targetItem.getValue());
        ((MainWindow) Launcher.getMainWindow()).scheduleRefresh();
        if (updateOrig) {
          origFile.delete();
        }
      } else if (!ClipboardHandler.transferFiles(files, parentFile.getAbsolutePath(),
          updateOrig, null, null, fileNamesMap)) {
        return false;
      }
      db.setFlagFor2(targetItem.getValue(), true);
      IconFactory.invalidate(targetItem.getValue());
      host.getSidebarDialog().refreshContent();
    }
    if (fileContent != null && (targetItem != null)) {
      boolean canUpdateText = false;
      int textRank = EditorUtils.checkStatus(targetItem.getValue());
      if (textRank == -1) {
        try {
          String data = db.getBody(targetItem.getValue());
          if (!EditorUtils.isEditable(data)) {
            canUpdateText = true;
          }
        } catch (Exception e) {
          LOGGER.error(XorStringDecoder.decode(""), e);
        }
      } else if (textRank == 0) {
        canUpdateText = true;
      }
      if (canUpdateText) {
        db.saveText(targetItem.getValue(), fileContent, true, true);
      }
    }
    return true;
  }

  @Override
  public void onStatusChanged(Callback event) {
  }

  @Override
  public void onFocusGained(Callback event) {
  }

  @Override
  public void onDropped(Callback event) {
  }

  @Override
  public void onContentLoaded(Callback event) {
  }
}
