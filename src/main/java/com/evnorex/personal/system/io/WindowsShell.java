package com.evnorex.personal.system.io;

import com.jniwrapper.DefaultLibraryLoader;
import com.jniwrapper.Function;
import com.jniwrapper.Int;
import com.jniwrapper.Int16;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt;
import com.jniwrapper.win32.Handle;
import com.jniwrapper.win32.Point;
import com.jniwrapper.win32.Rect;
import com.jniwrapper.win32.com.ComFunctions;
import com.jniwrapper.win32.gdi.Region;
import com.jniwrapper.win32.io.FileSystem;
import com.jniwrapper.win32.registry.RegistryKey;
import com.jniwrapper.win32.registry.RegistryKeyValues;
import com.jniwrapper.win32.shell.FileTypeAssociation;
import com.jniwrapper.win32.shell.ShellFolder;
import com.jniwrapper.win32.shell.ShellIcon;
import com.jniwrapper.win32.shell.ShellLink;
import com.jniwrapper.win32.system.Kernel32;
import com.jniwrapper.win32.ui.SystemParametersInfo;
import com.jniwrapper.win32.ui.User32;
import com.jniwrapper.win32.ui.WindowMessage;
import com.jniwrapper.win32.ui.WindowMessageListener;
import com.jniwrapper.win32.ui.WindowProc;
import com.jniwrapper.win32.ui.WindowTools;
import com.jniwrapper.win32.ui.Wnd;
import com.jniwrapper.win32.ui.dialogs.OpenSaveFileDialog;
import com.jniwrapper.win32.ui.dialogs.SelectFolderDialog;
import com.evnorex.common.crypto.ImageUtils;
import com.evnorex.personal.fetch.FileCopier;
import com.evnorex.personal.fetch.FileCopier2;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.dialogs.RecentFilesDialog;
import com.evnorex.personal.view.dock.TitleBarFrame;
import com.evnorex.personal.desktop.events.FocusEventQueue;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.servlet.cache.TextUtils;
import com.evnorex.shell.ole.ShellItemScanner;
import com.evnorex.transfer.DropData;

import java.awt.Font;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.swing.Timer;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class WindowsShell
{  
  
  public static String findRootPath(File f) {
    int n = 40;
    File ff=f;
    String parentPath = null;
    while(ff!=null && !f.getAbsolutePath().equals(parentPath) && n-- > 0) {
      ff=f.getParentFile();
      parentPath=f.getAbsolutePath();
      f=ff;
    }    
    return parentPath;
  }
  
  public static boolean hasLocalMachineEntry() {
    if(localMachineChecked)
      return localMachineRegistered;
    String key=XorStringDecoder.decode("");
    localMachineRegistered=RegistryKey.LOCAL_MACHINE.exists(key);
    if(localMachineRegistered) 
      registeredPath=readDefaultValue(RegistryKey.LOCAL_MACHINE, key);
    localMachineChecked=true;    
    return localMachineRegistered;
  }
  
  public static String getInstallFolder() {
    String p=getInstallFolderFromRegistry(XorStringDecoder.decode(""));
    return p+DialogHelper.separator+XorStringDecoder.decode("");
  }
  
  public static boolean isStartupShortcutPresent() {
    String n=Launcher.getBaseDir()+XorStringDecoder.decode("");
    File f=new File(ShellFolder.STARTUP.getAbsolutePath(), n);
    return f.exists();
  }
  
  public static String getInstallLocation() {
    if(!isInstalled()) return null;
    return installPath;
  }
  
  public static void createShortcut(String loc, String name, String folder) {
    try {
      String dest=folder+File.separatorChar+name+XorStringDecoder.decode("");
      FileCopier.prepareTarget(new File(dest));
      ComFunctions.coInitialize();
      ShellLink.createLink(new File(loc), new File(dest), name);
    }
    catch(Exception a) {
    }
    finally {
      ComFunctions.coUninitialize();
    }
  }
  
  public static void runSetupScript(boolean shortcut) {
    StringBuilder sb=new StringBuilder();
    sb.append(XorStringDecoder.decode(""));
    sb.append(DialogHelper.lineSeparator);
    sb.append(XorStringDecoder.decode(""));
    sb.append(DialogHelper.lineSeparator);
    sb.append(XorStringDecoder.decode(""));        
    sb.append(shortcut?1:0);
    sb.append(XorStringDecoder.decode(""));
    sb.append(DialogHelper.lineSeparator);
    sb.append(XorStringDecoder.decode(""));    
    String binDir=Launcher.getBinaryDir()+DialogHelper.separator;
    binDir=binDir.replaceAll(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
    sb.append(binDir);
    sb.append(XorStringDecoder.decode(""));
    String contents=sb.toString();
    try {
      File f=new File(Launcher.getBinaryDir(), XorStringDecoder.decode(""));
      FileWriter fw=new FileWriter(f);
      fw.write(contents);
      fw.close();      
      Process p=Runtime.getRuntime().exec(XorStringDecoder.decode(""), null, new File(Launcher.getBinaryDir()));
      p.waitFor();
      f.delete();
    } 
    catch(Exception a) {
      log.error(XorStringDecoder.decode(""), a);
    }   
  }
 
  private static String writeRegistryValue(RegistryKey main, String skey, String name, String value) {
    RegistryKey rk=null;
    RegistryKeyValues rkv=null;
    if(skey != null) {
      rk = main.openSubKey(skey);
      rkv = rk.values();
      rkv.put(name, value);
      rk.close();
    }
    else {
      rkv = main.values();
      rkv.put(name, value);                    
    }
    return null;
  }
  
  private static String readRegistryValue(RegistryKey main, String skey, String name) {
    RegistryKey rk=null;
    RegistryKeyValues rkv=null;
    String val=null;
    if(skey != null) {
      rk = main.openSubKey(skey);
      rkv = rk.values();
      if(rkv.get(name) != null)
        val=rkv.get(name).toString();
      else
        val=null;
      rk.close();
    }
    else {
      rkv = main.values();
      val = String.valueOf(rkv.get(name));                    
    }
    return val;
  }  
    
  private static void resetAssociations() {    
    if(Launcher.hasPortableHome()) 
      return;    
    File f=getRegisteredFile();    
    if(f == null) {
      return;
    }
    try {
      FileTypeAssociation fta=new FileTypeAssociation(XorStringDecoder.decode(""));
      fta.createAssociation(f, Launcher.getAppTitle());
      fta=new FileTypeAssociation(XorStringDecoder.decode(""));
      fta.createAssociation(f, Launcher.getAppTitle());
    }    
    catch(Exception e) {
      log.error(XorStringDecoder.decode("")+e.getMessage());
    }
  }
  
  private static File getRegisteredFile() {
    File f=new File(Launcher.getHomeDir()+XorStringDecoder.decode(""));
    if(f.exists())
      return f;
    return null;
  }
  
  private static String readDefaultValue(RegistryKey main, String skey) {
    return readRegistryValue(main, skey, XorStringDecoder.decode(""));
  }
  
  public static void setStartupEnabled(boolean shortcut) {
    String x=Launcher.getBaseDir()+XorStringDecoder.decode("");
    File f=new File(ShellFolder.STARTUP.getAbsolutePath(), x);
    if(!shortcut) {
      if(!f.exists())
        return;
      f.delete();
    }
    else {
      File sh=getRegisteredFile();
      if(sh == null) 
        return;      
      if(f.exists())
        return;      
      ComFunctions.coInitialize();
      ShellLink.createLink(sh, f, LocaleStrings.getInstance().getText(XorStringDecoder.decode("")));
      ComFunctions.coUninitialize();
    }
  }
  
  static final Logger log=LoggerFactory.getLogger(WindowsShell.class);
  static Function foregroundFunction=null;
  static ShellItemScanner shellHelper=null;
  public static Wnd.HotKey hotKey;
  private static Timer stateTimer;
  private static int timerDelay=125;
  private static int checkEvery=1;
  private static int checkThreshold=80;
  private static boolean systemLookAndFeel=false;
  private static Vector extraButtonListeners=new Vector();
  private static HashMap windowHandleCache=new HashMap();
  private static Hashtable fileAssociationCache = new Hashtable();
  private static boolean userChecked = false;
  private static boolean installed = false; 
  private static String installPath = null;  
  private static boolean localMachineChecked = false;
  private static boolean localMachineRegistered = false;
  private static String registeredPath=null;

  private static boolean installChecked = false;
  private static boolean installRegistered =false;
  private static String registeredFolder = null;

  private static final String installKeyPath = XorStringDecoder.decode("");
  
  public static boolean hasAppPathRegistration() {
    if(installChecked) 
      return installRegistered;
    String key=XorStringDecoder.decode("");
    installRegistered=RegistryKey.LOCAL_MACHINE.exists(key);
    if(installRegistered) {
      registeredFolder=readRegistryValue(RegistryKey.LOCAL_MACHINE, key, XorStringDecoder.decode(""));
      if(!registeredFolder.endsWith(XorStringDecoder.decode("")))
        registeredFolder+=XorStringDecoder.decode("");        
      registeredFolder+=readRegistryValue(RegistryKey.LOCAL_MACHINE, key, XorStringDecoder.decode(""));
    }
    installChecked = true;
    return installRegistered;
  }
  
  public static void scanClassesRoot() {
    try {
      List list=RegistryKey.CLASSES_ROOT.getSubkeys();
      Iterator iter=list.iterator();
      while(iter.hasNext()) {
        RegistryKey rk1=null;
        RegistryKey rk2=null;
        try {
          rk1=(RegistryKey)iter.next();
          String n=rk1.getName();
          if(n.startsWith(XorStringDecoder.decode("")) && !n.startsWith(XorStringDecoder.decode(""))) {
            log.debug(XorStringDecoder.decode("")+n);
            List l=rk1.getSubkeys();
            Iterator iter2=l.iterator();
            while(iter2.hasNext()) {          
              rk2=(RegistryKey)iter2.next();
              String n0=rk2.getName();
              if(n0.equalsIgnoreCase(XorStringDecoder.decode(""))) {
                registerIconPath(rk2, rk1, n);
              }
              else {
                List l2=rk2.getSubkeys();
                Iterator iter3=l2.iterator();
                while(iter3.hasNext()) {
                  RegistryKey rk3=(RegistryKey)iter3.next();
                  String n2=rk3.getName();
                  if(n2.equalsIgnoreCase(XorStringDecoder.decode(""))) {
                    registerIconPath(rk3, rk1, n);                  
                  }
                  rk3.close();
                }
              }
              rk2.close();
              rk2=null;
            }
          }
          rk1.close();
          rk1=null;
        }
        catch(Exception a) {
          log.error(XorStringDecoder.decode(""), a);
        }
        if(rk1!=null)
          rk1.close();
        if(rk2!=null)
          rk2.close();
      }
    }
    catch(Exception a) {
      log.error(XorStringDecoder.decode(""), a);
    }
  }
  
  private static void registerIconPath(RegistryKey rk1, RegistryKey rk0, String ext) {
    String x=readDefaultValue(rk0, null);
    String y=null;
    boolean hasClass=false;
    if(x != null) {
      try {
        hasClass=RegistryKey.CLASSES_ROOT.exists(x);
      }
      catch(Exception a) {
        log.error(XorStringDecoder.decode("")+x+XorStringDecoder.decode(""), a);
      }
    }
    if(hasClass)
      y=readDefaultValue(RegistryKey.CLASSES_ROOT, x);
    String prog=lookupAssociatedProgram(ext);
    log.debug(XorStringDecoder.decode("")+ext+XorStringDecoder.decode("")+x+XorStringDecoder.decode("")+y+XorStringDecoder.decode("")+prog);
    if(prog == null)
      prog = XorStringDecoder.decode("");
    if(y != null) {
      RegistryKeyValues rkv=rk1.values();
      Set s=rkv.keySet();
      Iterator iter2=s.iterator();
      while(iter2.hasNext()) {
        String n2=(String)iter2.next();
        if(n2.equalsIgnoreCase(XorStringDecoder.decode(""))) {
          log.debug(y+XorStringDecoder.decode("")+ext);
          if(!RecentFilesDialog.savedFiles.containsKey(ext) && !RecentFilesDialog.archivedFiles.containsKey(ext)) {
            RecentFilesDialog.displayNames.put(ext, y);
            RecentFilesDialog.labels.put(ext, prog);
            RecentFilesDialog.recentHistory.put(ext, XorStringDecoder.decode(""));
          }
        }
        if(n2.equalsIgnoreCase(XorStringDecoder.decode(""))) {
          String iconPath=(String)rkv.get(n2);
          File f1=new File(Kernel32.getWindowsDirectory()+XorStringDecoder.decode(""));
          File f2=new File(Kernel32.getWindowsDirectory()+XorStringDecoder.decode(""));
          File f3=new File(f1, iconPath);
          if(f3.exists()) {
            log.debug(y+XorStringDecoder.decode("")+iconPath+XorStringDecoder.decode(""));
            RecentFilesDialog.displayNames.put(ext, y);
            RecentFilesDialog.labels.put(ext, prog);
            RecentFilesDialog.recentHistory.remove(ext);
            RecentFilesDialog.archivedFiles.remove(ext);
            RecentFilesDialog.savedFiles.put(ext, f3);
          }
          else {
            f3=new File(f2, iconPath);
            if(f3.exists()) {
              log.debug(y+XorStringDecoder.decode("")+iconPath+XorStringDecoder.decode(""));
              if(!RecentFilesDialog.savedFiles.containsKey(ext)) {
                RecentFilesDialog.displayNames.put(ext, y);
                RecentFilesDialog.labels.put(ext, prog);
                RecentFilesDialog.recentHistory.remove(ext);
                RecentFilesDialog.archivedFiles.put(ext, f3);
              }
            }
            else {
              f3=new File(iconPath);
              if(f3.exists()) {
                log.debug(y+XorStringDecoder.decode("")+iconPath+XorStringDecoder.decode(""));
                RecentFilesDialog.displayNames.put(ext, y);
                RecentFilesDialog.labels.put(ext, prog);
                RecentFilesDialog.recentHistory.remove(ext);
                RecentFilesDialog.archivedFiles.remove(ext);
                RecentFilesDialog.savedFiles.put(ext, f3);
              }
            }
          }
        }
      }
    }
  }
  
  public static void initFrame(JFrame f) {
    Wnd w=new Wnd(f);
    w.setCaptionVisible(false);
  }
  
  public static void interceptCloseMessage(final JFrame frame, final Runnable r) {
    final Wnd w=new Wnd(frame);        
    WindowProc wp=new WindowProc(w);
    final TitleBarFrame tf=(TitleBarFrame)frame;
    WindowMessageListener wml=new WindowMessageListener() {
      public boolean canHandle(WindowMessage msg, boolean wp) {
        // 17 is WM_QUERYENDSESSION
        if(msg.getMsg() == 17 && wp) {
          return true;
        }
        else
          return false;
      }      
      public int handle(WindowMessage msg) {
        try {
          log.info(XorStringDecoder.decode(""));
          tf.getDock().setVisible(false);
          w.destroy();
          r.run();
          log.info(XorStringDecoder.decode(""));
        }
        catch(Exception a) {
          log.error(XorStringDecoder.decode(""), a);
        }
        return 0;
      } 
    };    
    wp.addMessageListener(wml);
    wp.substitute();
  }  
  
  public List listUserKeys(String skey) {
    List l=new ArrayList();
    if(skey == null || skey.indexOf(',') != -1)
      return null;
    if(skey.startsWith(XorStringDecoder.decode("")))
      skey = skey.substring(1);
    skey=skey.toLowerCase();    
    try {      
      boolean exists=RegistryKey.CURRENT_USER.exists(XorStringDecoder.decode("")+skey+XorStringDecoder.decode(""));
      if(!exists) {
        log.warn(XorStringDecoder.decode("")+skey);
        return null;
      }
      RegistryKey rk=RegistryKey.CURRENT_USER.openSubKey(XorStringDecoder.decode("")+skey);
      List list=rk.getSubkeys();
      rk.close();
      if(list == null) 
        return null;
      Iterator iter=list.iterator();
      while(iter.hasNext()) {
        RegistryKey acrk=(RegistryKey)iter.next();
        if(acrk != null) {
          RegistryKeyInformation rkc=new RegistryKeyInformation(acrk);
          l.add(rkc);
          acrk.close();
        }
      }           
      return l;
    }    
    catch(Exception a) {
      log.error(XorStringDecoder.decode(""), a);
    }
    return null;
  }
  
  public List listClassesSubkeys(String skey) {
    List l=new ArrayList();
    if(skey == null || skey.indexOf(',') != -1)
      return null;
    if(skey.startsWith(XorStringDecoder.decode("")))  
      skey = skey.substring(1);
    if(skey.length() == 0)
      return null;
    skey=skey.toLowerCase();    
    try {      
      boolean exists=RegistryKey.CLASSES_ROOT.exists(XorStringDecoder.decode("")+skey);
      if(!exists) {
        log.warn(XorStringDecoder.decode("")+skey);
        return null;
      }
      List list;      
      RegistryKey sr=null;
      exists=RegistryKey.CLASSES_ROOT.exists(XorStringDecoder.decode("")+skey+XorStringDecoder.decode(""));
      if(exists) {
        sr=RegistryKey.CLASSES_ROOT.openSubKey(XorStringDecoder.decode("")+skey+XorStringDecoder.decode(""));
      }
      else {
        String x=readDefaultValue(RegistryKey.CLASSES_ROOT, XorStringDecoder.decode("")+skey);
        sr=RegistryKey.CLASSES_ROOT.openSubKey(x+XorStringDecoder.decode(""));
      }
      list=sr.getSubkeys();
      sr.close();
      if(list == null) 
        return null;
      Iterator iter=list.iterator();
      while(iter.hasNext()) {
        RegistryKey acrk=(RegistryKey)iter.next();
        if(acrk != null) {
          RegistryKeyInformation rkc=new RegistryKeyInformation(acrk);
          l.add(rkc);
          acrk.close();
        }
      }           
    }    
    catch(Exception a) {
      log.error(XorStringDecoder.decode(""), a);
    }
    return l;
  }
  
  public static boolean isKeyPressed(long key) {
    // high bit of the returned key state means the key is down
    int mask=0x8000;
    Int16 result=new Int16();
    if(foregroundFunction == null)
      foregroundFunction=User32.getInstance().getFunction(XorStringDecoder.decode(""));
    foregroundFunction.invoke(result, new Int(key));
    if((result.getValue() & mask) != 0) 
      return true;
    else
      return false;    
  }
  
  public static boolean isMouseButtonDown() {
    return (isKeyPressed(1) || isKeyPressed(2));
  }
  
  public static boolean isForegroundWindow(final Window w, boolean recursive) {
    
    if(w == null)
      return false;    
    Function getCursorPos=User32.getInstance().getFunction(XorStringDecoder.decode(""));
    Point p=new Point();
    Pointer pc=new Pointer(p);
    getCursorPos.invoke(null,pc);
    Function windowFromPoint=User32.getInstance().getFunction(XorStringDecoder.decode(""));
    Handle hw=new Handle();
    windowFromPoint.invoke(hw, p);
    long hwnd2=hw.getValue();
    boolean foreground=WindowTools.getWindowHandle(w)==hwnd2;
    if(foreground) 
      return true;
    if(recursive) {
      Window ww[]=w.getOwnedWindows();
      for(int n=0; n < ww.length; n++) {
        boolean f=isForegroundWindow(ww[n], true);
        if(f) return true;
      }
      return false;
    }
    return false;    
  }
  
  public static boolean isWindowOrOwnedFocused(Window w, boolean recurse) {
    
    if(w == null || !w.isVisible())
      return false;
    
    Long l=(Long)windowHandleCache.get(w);
    long hwnd=0;    
    if(l == null) 
      windowHandleCache.put(w, l=new Long(hwnd=WindowTools.getWindowHandle(w)));
    else
      hwnd=l.longValue();
    
    Function getFocus=User32.getInstance().getFunction(XorStringDecoder.decode(""));
    Handle hfoc=new Handle();
    getFocus.invoke(hfoc);
    long focused=hfoc.getValue();

    boolean me=hwnd==focused;
    if(me && hwnd>0) 
      return true;
    if(recurse) {
      Window ww[]=w.getOwnedWindows();
      for(int n=0; n < ww.length; n++) {
        boolean f=isWindowOrOwnedFocused(ww[n], true);
        if(f) return true;
      }
      return false;
    }
    return false;    
  }
  
  public static void clearWindowCache() {
    windowHandleCache.clear();
  }
  
  public static String getCurrentUserValue() {
    return getCurrentUserPathValue(XorStringDecoder.decode(""));
  }
  
  public static String getUserInstallPath() {
    String path=getCurrentUserPathValue(XorStringDecoder.decode(""));
    if(path == null)
      path = Launcher.getEffectiveHomeDir();
    return path;
  }
  
  public static String getCurrentUserPathValue(String valName) {        
    String path=null;
    try {
      String top=XorStringDecoder.decode("");
      boolean found=RegistryKey.CURRENT_USER.exists(top);
      if(found) {
        path=readRegistryValue(RegistryKey.CURRENT_USER, top, valName);
        if(path != null && path.startsWith(XorStringDecoder.decode(""))) {
          int i0=path.indexOf(XorStringDecoder.decode(""), 1);
          String dk=path.substring(1, i0);
          String rp=DialogHelper.resolveCommandPath(dk);
          i0=path.indexOf(XorStringDecoder.decode(""), 1);
          path=rp+path.substring(i0+1);
        }
      }
    }
    catch(Exception a) {
      log.error(XorStringDecoder.decode(""), a);
    }
    if(path == null)
      path = Launcher.getEffectiveHomeDir();
    return path;
  }   
  
  public static String getDefaultInstallName() {
    return DialogHelper.resolveCommandPath(XorStringDecoder.decode(""))+XorStringDecoder.decode("");
  }
  
  public static String lookupAssociatedProgram(String ext) {
    if(ext == null || ext.indexOf(',') != -1)
      return null;
    String val=null;
    if(ext.startsWith(XorStringDecoder.decode("")))
      ext = ext.substring(1);    
    ext=ext.toLowerCase();
    val = (String)fileAssociationCache.get(ext);
    if(val != null) {
      if(val.length() == 0) 
        return null;
      else
        return val;
    }
    try {      
      String s=null;
      String x=null;
      String key=XorStringDecoder.decode("")+ext+XorStringDecoder.decode("");
      if(RegistryKey.CURRENT_USER.exists(key)) {
        s = readRegistryValue(RegistryKey.CURRENT_USER, key, XorStringDecoder.decode(""));
        if(s != null) {          
          if(RegistryKey.CLASSES_ROOT.exists(s+XorStringDecoder.decode("")))
            val=readDefaultValue(RegistryKey.CLASSES_ROOT, s+XorStringDecoder.decode(""));
          if(val == null || val.equals(XorStringDecoder.decode("")) || val.equals(XorStringDecoder.decode(""))) {
            if(RegistryKey.CLASSES_ROOT.exists(s+XorStringDecoder.decode(""))) {
              x=readDefaultValue(RegistryKey.CLASSES_ROOT, s+XorStringDecoder.decode(""));
              val=readDefaultValue(RegistryKey.CLASSES_ROOT, XorStringDecoder.decode("")+x+XorStringDecoder.decode(""));
            }
            else {
              if(RegistryKey.CLASSES_ROOT.exists(s+XorStringDecoder.decode(""))) {
                x=readDefaultValue(RegistryKey.CLASSES_ROOT, s+XorStringDecoder.decode(""));
                val=readDefaultValue(RegistryKey.CLASSES_ROOT, XorStringDecoder.decode("")+x+XorStringDecoder.decode("")+s+XorStringDecoder.decode(""));
              }
            }
          }
        }
      }
      if(val != null) {
        log.info(XorStringDecoder.decode("")+ext+XorStringDecoder.decode(""));
      }     
      else {
        if(!RegistryKey.CLASSES_ROOT.exists(XorStringDecoder.decode("")+ext)) {
          log.info(XorStringDecoder.decode("")+ext+XorStringDecoder.decode(""));
        }        
        else {
          if(RegistryKey.CLASSES_ROOT.exists(XorStringDecoder.decode("")+ext+XorStringDecoder.decode(""))) {
            val=readDefaultValue(RegistryKey.CLASSES_ROOT,XorStringDecoder.decode("")+ext+XorStringDecoder.decode(""));
          }
          else {
            s=readDefaultValue(RegistryKey.CLASSES_ROOT,XorStringDecoder.decode("")+ext);
            log.info(XorStringDecoder.decode("")+ext+XorStringDecoder.decode("")+s);
            if(RegistryKey.CLASSES_ROOT.exists(s+XorStringDecoder.decode(""))) {
              val=readDefaultValue(RegistryKey.CLASSES_ROOT,s+XorStringDecoder.decode(""));
            }
            if(val == null || val.equals(XorStringDecoder.decode("")) || val.equals(XorStringDecoder.decode(""))) {
              x = null;
              if(RegistryKey.CLASSES_ROOT.exists(s+XorStringDecoder.decode("")))
                x=readDefaultValue(RegistryKey.CLASSES_ROOT, s+XorStringDecoder.decode(""));
              else {
                if(RegistryKey.CLASSES_ROOT.exists(s+XorStringDecoder.decode("")))
                  x=readDefaultValue(RegistryKey.CLASSES_ROOT, s+XorStringDecoder.decode(""));
              }
              if(x != null) {
                if(RegistryKey.CLASSES_ROOT.exists(XorStringDecoder.decode("")+x+XorStringDecoder.decode("")))
                  val=readDefaultValue(RegistryKey.CLASSES_ROOT, XorStringDecoder.decode("")+x+XorStringDecoder.decode(""));
                
              }
            }
          }
        }
        if(val != null) {
          log.info(XorStringDecoder.decode("")+ext+XorStringDecoder.decode(""));
        }
      }
      log.info(XorStringDecoder.decode("")+ext+XorStringDecoder.decode("")+val);
    }    
    catch(Exception a) {
      log.error(XorStringDecoder.decode("")+ext, a);
      val=null;
    }
    val=TextUtils.replace(val, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
    
    if(val != null && val.startsWith(XorStringDecoder.decode(""))) {
      int idx=val.indexOf(XorStringDecoder.decode(""), 1);
      if(idx == -1) {
        log.error(XorStringDecoder.decode("")+ext+XorStringDecoder.decode("")+val);
        val=null;
      }
      else {
        String n=val.substring(idx+1);
        String dk=val.substring(1, idx);
        String rp=DialogHelper.resolveCommandPath(dk);
        val=rp+n;
      }
    }
    
    if(val == null) {
      val=Launcher.getResourceDir()+XorStringDecoder.decode("");
    }
    if(val.length() > 0) {
      if(val.indexOf(XorStringDecoder.decode("")) == -1)
        val=getDefaultInstallName()+XorStringDecoder.decode("")+val;
    }
    fileAssociationCache.put(ext, val);
    
    if(val.length() == 0)
      return null;
    else
      return val;
  }
  
  public static String getRegisteredValue() {
    if(!hasAppPathRegistration())
      return null;
    return registeredFolder;
  }
  
  public static boolean isInstalled() {
    if(userChecked) 
      return installed;
    String key=XorStringDecoder.decode("");
    installed=RegistryKey.LOCAL_MACHINE.exists(key);
    if(installed) 
      installPath=readDefaultValue(RegistryKey.LOCAL_MACHINE, key);
    userChecked=true;    
    return installed;
  }
  
  private static void startStateTimer() {
    stateTimer=new Timer(timerDelay, new StateMonitor());
    stateTimer.start();
  }
  
  public static void launchFiles(File files[]) {    
    if(isInstalled())  {
      try {
        String runCmd[]=new String[3];
        runCmd[0]=getInstallLocation();
        runCmd[1]=XorStringDecoder.decode("");
        runCmd[2]=XorStringDecoder.decode("");
        for(int n=0; n < files.length; n++) {
          if(runCmd[2].length() > 0)
            runCmd[2]+=XorStringDecoder.decode("");
          runCmd[2]+=XorStringDecoder.decode("")+files[n].getAbsolutePath()+XorStringDecoder.decode("");
        }        
        Runtime.getRuntime().exec(runCmd);        
      }
      catch(IOException io) {
        log.error(XorStringDecoder.decode(""), io);
        Launcher.showDefaultMessage(LocaleStrings.getInstance().getText(XorStringDecoder.decode("")));
      }
    }        
  }
  
  public static boolean isCurrentUserRegistered() {
    String k=readRegistryValue(RegistryKey.CURRENT_USER, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
    if(k == null || k.equals(XorStringDecoder.decode("")))
      return false;    
    k=readRegistryValue(RegistryKey.CURRENT_USER, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
    boolean isme=k != null && k.equalsIgnoreCase(Launcher.getHomeDir()+XorStringDecoder.decode(""));
    if(isme) 
      return true;    
    else
      return false;    
  }
  
  public static String getInstallPathValue() {
    return getCurrentUserPathValue(XorStringDecoder.decode(""));
  }
  
  public static String getInstallFolderPath() {
    return getCurrentUserValue()+DialogHelper.separator+XorStringDecoder.decode("");
  }  
  
  public static String adjustLookAndFeel(String lafname) {
    DefaultLibraryLoader.getInstance().prependPath(new File(Launcher.getBinaryDir()));
    DefaultLibraryLoader.getInstance().addPath(DialogHelper.resolveCommandPath(XorStringDecoder.decode("")));
    refreshStartupShortcuts();
    resetAssociations();
    if(lafname != null && lafname.equals(UIManager.getSystemLookAndFeelClassName())) {
      systemLookAndFeel=true;
      log.info(XorStringDecoder.decode(""));
    }
    startStateTimer();
    if(isInstalled())
      shellHelper=new ShellItemScanner(Launcher.getResourceDir(), LocaleStrings.getInstance().getText(XorStringDecoder.decode("")), 
          LocaleStrings.getInstance().getText(XorStringDecoder.decode("")), LocaleStrings.getInstance().getText(XorStringDecoder.decode("")));
    return lafname;
  }
  
  public static void init() {
    if(!System.getProperty(XorStringDecoder.decode("")).startsWith(XorStringDecoder.decode("")))
      return;
    UIDefaults defaults=UIManager.getDefaults();
    Enumeration keys=defaults.keys();
    while(keys.hasMoreElements()) {
      Object key=keys.nextElement();
      Object value=defaults.get(key);
      if(value != null && value instanceof Font) {
        UIManager.put(key, null);
        Font font=UIManager.getFont(key);
        if(font != null)
          UIManager.put(key, new FontUIResource(font.deriveFont(0, 11.0F)));
      }
    }
  }
  
  public static void pushEventQueueHook() {
    if(systemLookAndFeel)
      Toolkit.getDefaultToolkit().getSystemEventQueue().push(new FocusEventQueue());
  }
  
  public static void refreshStartupShortcuts() {
    String strs[]=new String[]{XorStringDecoder.decode(""),XorStringDecoder.decode(""),XorStringDecoder.decode("")};    
    for(int n=0; n < strs.length; n++) {
      String name=strs[n];
      File link=new File(ShellFolder.STARTUP.getAbsolutePath(), name);
      if(link.exists() && !isStartupShortcutPresent())
        FileCopier2.copyFile(link, new File(ShellFolder.STARTUP.getAbsolutePath(), Launcher.getBaseDir()+XorStringDecoder.decode("")));
      else
        link.delete();
    }   
  }
  
  public static boolean openShellItem(String path, String option) {
    if(isInstalled())
      return shellHelper.open(path, option);
    return false;
  }
  
  public static String[] getShellFolders(boolean show, DropData dd) {
    if(isInstalled())
      return shellHelper.extractItems(show, dd);
    return null;
  }
  
  public static boolean isAvailable() {
    File f=new File(getInstallPathValue());
    if(f == null || !f.exists())
      return false;
    else
      return true;
  }
  
  public static void runWithRegistryBackup(final String arg) {
    Thread t=new Thread(new Runnable() {

      public void run() {
        
        try {
          String regFile = XorStringDecoder.decode("") + DialogHelper.resolveCommandPath(XorStringDecoder.decode("")) + DialogHelper.separator + XorStringDecoder.decode("");
          regFile += arg;
          regFile += XorStringDecoder.decode("");
          boolean oldKeyFound = RegistryKey.CURRENT_USER.exists(XorStringDecoder.decode(""));
          String firstOldValue = XorStringDecoder.decode("");
          String secondOldValue = XorStringDecoder.decode("");
          String thirdOldValue = XorStringDecoder.decode("");
          String fourthOldValue = XorStringDecoder.decode("");
          String fifthOldValue = XorStringDecoder.decode("");
          String sixthOldValue = XorStringDecoder.decode("");
          RegistryKey key = null;
          RegistryKeyValues values = null;
          if(!oldKeyFound)
            RegistryKey.CURRENT_USER.createSubKey(XorStringDecoder.decode("")).close();
          key = RegistryKey.CURRENT_USER.openSubKey(XorStringDecoder.decode(""), true);
          values = key.values();
          firstOldValue = (String)values.get(XorStringDecoder.decode(""));
          secondOldValue = (String)values.get(XorStringDecoder.decode(""));
          thirdOldValue = (String)values.get(XorStringDecoder.decode(""));
          fourthOldValue = (String)values.get(XorStringDecoder.decode(""));          
          fifthOldValue = (String)values.get(XorStringDecoder.decode(""));          
          sixthOldValue = (String)values.get(XorStringDecoder.decode(""));          
          values.put(XorStringDecoder.decode(""), XorStringDecoder.decode(""));          
          values.put(XorStringDecoder.decode(""), XorStringDecoder.decode(""));          
          values.put(XorStringDecoder.decode(""), XorStringDecoder.decode(""));          
          values.put(XorStringDecoder.decode(""), XorStringDecoder.decode(""));          
          values.put(XorStringDecoder.decode(""), XorStringDecoder.decode(""));          
          values.put(XorStringDecoder.decode(""), XorStringDecoder.decode(""));          
          log.info(XorStringDecoder.decode("")+regFile);
          Process process = Runtime.getRuntime().exec(regFile);
          try {
            process.waitFor();
          }
          catch(InterruptedException ie) {
            log.error(XorStringDecoder.decode(""), ie);
          }
          if(oldKeyFound) {
            values.put(XorStringDecoder.decode(""), firstOldValue);            
            values.put(XorStringDecoder.decode(""), secondOldValue);            
            values.put(XorStringDecoder.decode(""), thirdOldValue);           
            values.put(XorStringDecoder.decode(""), fourthOldValue);           
            values.put(XorStringDecoder.decode(""), fifthOldValue);           
            values.put(XorStringDecoder.decode(""), sixthOldValue);           
          }
          key.close();
        }
        catch(IOException io) {
          log.error(XorStringDecoder.decode(""), io);
          Launcher.showDefaultMessage(LocaleStrings.getInstance().getText(XorStringDecoder.decode("")));
        }
      }
      
    });
    t.start();
  }
  
  static final class StateMonitor implements ActionListener {
    
    static final Logger log=LoggerFactory.getLogger(StateMonitor.class);
    private boolean paletteActive=false;
    private int ticks;
    private boolean xButton1Down=false;
    private boolean xButton2Down=false;
    
    StateMonitor() {
      xButton2Down=false;
      ticks=0;
    }
    
    public void actionPerformed(ActionEvent a) {
      if(Launcher.getMainWindow() == null)
        return;
      ticks++;
      stateTimer.restart();
      
      if(ticks > checkThreshold) {
        if(ticks % checkEvery == 0) {
          boolean active=isWindowOrOwnedFocused(Launcher.getMainWindow().getOwnerFrame(), true);
          if(active != paletteActive) {
            paletteActive=active;
          }
          DialogHelper.notifyListeners(active);
        }
      }
      
      boolean nxButton1Down=isKeyPressed(XBUTTON1_KEY);
      boolean nxButton2Down=isKeyPressed(XBUTTON2_KEY);
      if(nxButton1Down && !xButton1Down) 
        notifyExtraButtons(4);
      if(nxButton2Down && !xButton2Down)
        notifyExtraButtons(5);
      xButton1Down=nxButton1Down;
      xButton2Down=nxButton2Down;
    }    
  }
  
  private static void notifyExtraButtons(int btn) {
    for(int n=0; n < extraButtonListeners.size(); n++) {
      ((ExtraButtonListener)extraButtonListeners.elementAt(n)).onExtraButton(btn);
    }
  }
  
  public static void addExtraButtonListener(ExtraButtonListener listener) {
    extraButtonListeners.add(listener);
  }
  
  public static final int CANCEL_KEY=3;
  public static final int ALT_KEY=18;
  public static final int SHIFT_KEY=16;
  public static final int CONTROL_KEY=17;
  
  public static final int LEFT_BUTTON=1;
  public static final int RIGHT_BUTTON=2;
  public static final int MIDDLE_BUTTON=4;
  public static final int XBUTTON1_KEY=5;
  public static final int XBUTTON2_KEY=6;
  
  public static interface ExtraButtonListener {
    
    public void onExtraButton(int code);
    
  }
  
  public final class RegistryKeyInformation {
    private String name;
    private String value;
    final Logger log=LoggerFactory.getLogger(RegistryKeyInformation.class);
    private String type=null;
    
    public String getType() {
      return type;
    }
    
    private RegistryKeyInformation(RegistryKey key) {
      value=null;
      name=null;
      value=null;
    }
    
    public String getName() {
      return name;
    }
    
    public String getValue() {
      return value;
    }
  }
  
  public static boolean setPaletteWindow(JFrame f, boolean pallete) {
    Wnd w=new Wnd(f);
    try {
    if(!pallete) 
      f.setVisible(false);    
    w.setPalleteWindow(!pallete);
    if(pallete) {
      f.setVisible(false);
      f.setVisible(true);
    }
    else {
      if(!pallete) {
        f.setVisible(false);
        f.setVisible(true);
      }
    }
    return true;
    }
    catch(Exception a) {
      return false;
    }
  }  
  
  public static boolean setDialogPaletteWindow(JDialog f, boolean pallete) {
    Wnd w=new Wnd(f);
    try {
    if(!pallete) 
      f.setVisible(false);    
    w.setPalleteWindow(!pallete);
    f.setVisible(false);
    f.setVisible(true);
    return true;
    }
    catch(Exception a) {
      return false;
    }
  }  
  
  public static void setWindowRegion(JFrame f, Image img) {
    Wnd w=new Wnd(f);
    w.setTopmost(true);
    Region r=Region.createFromImage(img);        
    w.setRegion(r, true);
  }
  
  public static boolean setTopmostWhenShown(final Window f, final boolean topmost) {
    if(!f.isVisible()) {
      f.addComponentListener(new ComponentAdapter() {
        public void componentShown(ComponentEvent ce) {
          setTopmostWhenShown(f, topmost);
        }        
      });
      return true;
    }
    Wnd w=new Wnd(f);
    try {
      w.setTopmost(topmost);
      return true;
    }
    catch(Exception a) {
      return false;
    }
  }
  
  public static void setWindowTransparency(Window f, byte value) {
    Wnd w=new Wnd(f);
    w.setTransparent(value);    
  }
  
  public static void setWindowHotKey(Window f, char ch) {
    if(f == null || Launcher.getMainWindow() == null || Launcher.getMainWindow().settings == null)
      return;
    Wnd w=new Wnd(f);
    if(ch == 0)
      hotKey=new Wnd.HotKey(0);
    else {
      KeyStroke accel=Launcher.getMainWindow().getSessionInfo().getKeyStroke(XorStringDecoder.decode(""));
      if(accel == null)
        return;
      hotKey=new Wnd.HotKey(accel.getKeyCode());
      int modifiers=accel.getModifiers();
      // thresholds are sums of the legacy and extended AWT modifier masks
      if(modifiers >= 520) {
        hotKey.setShift(true);
        modifiers=modifiers-520;
      }
      if(modifiers >= 130) {
        hotKey.setControl(true);
        modifiers=modifiers-130;
      }
      if(modifiers >= 65)
        hotKey.setAlt(true);
    }
    w.setHotKey(hotKey);
  }

  public static Rectangle adjustScreenBounds(Rectangle rr) {

  Rect rect = new Rect();
  Pointer pointer = new Pointer(rect);
  // 48 is SPI_GETWORKAREA
  SystemParametersInfo.systemParametersInfo(new UInt(48), new UInt(0), pointer, new UInt(0));
   rr.x=rect.getLeftAsInt();
   rr.y=rect.getTopAsInt();
   rr.width=rect.getWidth();
   rr.height=rect.getHeight();
    return rr;    
  }  
  
  public static String getRegisteredPath() {
    if(hasLocalMachineEntry())
      return registeredPath;
    else
      return null;
  }
  
  public static void writeTextFile(String contents, String name, String path)  {
    try {
      String f=path+File.separatorChar+name+XorStringDecoder.decode("");
      FileCopier.prepareTarget(new File(f));
      OutputStreamWriter osw=new OutputStreamWriter(new FileOutputStream(f, false), XorStringDecoder.decode(""));
      osw.write(XorStringDecoder.decode("")+contents);
      osw.flush();
      osw.close();
    } 
    catch(Exception a) {
      log.error(XorStringDecoder.decode(""), a);
    }    
  }  
  
  public static boolean createShortcutWithIcon(File zip, File link, String desc, File icon) {
    try  {
      ComFunctions.coInitialize();
      ShellLink.createLink(zip, link, desc);
      if(icon != null) {
        ShellLink sl=new ShellLink(link);
        sl.setIconPath(icon, 0);
      }
      ComFunctions.coUninitialize();
      return true;
    }
    catch(Exception a) {
      log.error(XorStringDecoder.decode(""), a);
    }
    return false;
  }
  
  public static Image getFileIcon(File f, int index) {
    ShellIcon si=null;
    if(index == -1)
      si=new ShellIcon(f);
    else
      si=new ShellIcon(f, index);
    BufferedImage bi=si.toImage();
    Image i=ImageUtils.toBufferedImage(bi);
    bi.flush();
    return i;    
  }
  
  public static String resolveShortcutTarget(File link) {
    ComFunctions.coInitialize();
    String target=ShellLink.resolveLink(link);
    ComFunctions.coUninitialize();
    return target;
  }
  
  public static String getInstallFolderFromRegistry(String appn) {
    String k=null;
    String v=null;
    String dk=null;
    String rp=null;
    try {      
      v=null;
      k=XorStringDecoder.decode("");
      if(RegistryKey.LOCAL_MACHINE.exists(k)) {        
        v=readRegistryValue(RegistryKey.LOCAL_MACHINE, k, appn);            
        if(v != null && v.startsWith(XorStringDecoder.decode(""))) {          
          int i0=v.indexOf(XorStringDecoder.decode(""), 1);
          dk=v.substring(1, i0);
          rp=DialogHelper.resolveCommandPath(dk);              
          i0=v.indexOf(XorStringDecoder.decode(""), 1);
          v=rp+v.substring(i0+1);
        }
      }
    }    
    catch(Exception a) {
      log.error(XorStringDecoder.decode(""), a);
    }
    if(v == null)
      v=Launcher.getEffectiveHomeDir();
    return v;
  }
  
  public static String chooseFolder(Window parent, String title, String f) {
    SelectFolderDialog select = new SelectFolderDialog(parent);
    select.setTitle(title);
    select.setFolder(f);
    if(select.execute()) {
     return select.getFolder();
    }
    else
      return null;
  }
  
  public static String openFileDialog(Window owner, String title, String folder, String filter) {
    OpenSaveFileDialog dialog = new OpenSaveFileDialog(owner, title, folder);
    dialog.setFilter(filter);
    dialog.getOptions().setMultiselectionAllowed(false);
    if(dialog.getOpenFileName()) {
      List files = (List)dialog.getFiles();
      return ((File)files.get(0)).getAbsolutePath();
    }
    return null;
  }
  
  public static boolean isFixedDrive(File f) {
    FileSystem.DriveType dt=FileSystem.getDriveType(f);
    if(dt == FileSystem.DriveType.FIXED)
      return true;
    else
      return false;    
  }
  
  public static boolean isRemovableDrive(String root) {
    int i0=root.indexOf(DialogHelper.separator);
    if(i0 != -1) {
      String drv=root.substring(0, i0+1);
      File f=new File(drv);
      try {
      FileSystem.DriveType dt=FileSystem.getDriveType(f);
      if(dt == FileSystem.DriveType.REMOVABLE)
        return true;
      else
        return false;
      }
      catch(Exception a) {
        log.error(XorStringDecoder.decode(""), a);
      }
    }
    return false;
  }
  
  public static boolean isDriveEnabled(String root) {
    int i0=root.indexOf(DialogHelper.separator);
    if(i0 != -1) {
      String drv=root.substring(0, i0+1);
      File f=new File(drv);
      FileSystem.DriveType dt=FileSystem.getDriveType(f);
      if(dt == FileSystem.DriveType.REMOTE)
        return true;
      else
        return false;
    }
    return false;
  }
  
  public static boolean isDriveUsable(String root) {
    int i0=root.indexOf(DialogHelper.separator);
    if(i0 != -1) {
      String drv=root.substring(0, i0+1);
      File f=new File(drv);
      FileSystem.DriveType dt=FileSystem.getDriveType(f);
      if(dt == FileSystem.DriveType.REMOTE || dt == FileSystem.DriveType.UNKNOWN || dt == FileSystem.DriveType.NO_ROOT_DIR)
        return false;
      else
        return true;
    }
    return false;
  }
  
  public static void main(String a[]) {
    WindowsShell.adjustLookAndFeel(null);
    log.debug(getInstallFolder());
  }
  
  public static long getDiskCapacity(String drive) {
    return FileSystem.getDiskTotalSize(drive);
  }
  
}
