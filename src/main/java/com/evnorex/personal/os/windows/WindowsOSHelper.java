/*
 * Windows desktop integration built on JNIWrapper: native library setup, polling of the foreground
 * window and the extra mouse buttons, registry lookups for icons, shell verbs, shell folders and
 * new-file templates, plus shortcuts, drive types, hotkeys, window styling and screen-saver
 * settings. initialize must run first. It sets the native library path, starts the Swing timer
 * whose ButtonPoller reports window-active state and button presses to listeners, and creates the
 * ShellItemScanner used by getOutlookItems and saveOutlookAttachment. Several lookups cache their
 * answers in static fields: window handles, icon paths per extension, and the installed-program
 * checks. loadShellNewTemplates walks CLASSES_ROOT and, through getFileIconPath, fills
 * RecentFilesDialog's shared static maps.
 */
package com.evnorex.personal.os.windows;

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
import com.evnorex.transfer.DropData;
import com.evnorex.servlet.cache.TextUtils;
import com.evnorex.common.crypto.ImageUtils;
import com.evnorex.shell.ole.ShellItemScanner;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.fetch.FileCopier;
import com.evnorex.personal.desktop.events.FocusEventQueue;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.dialogs.RecentFilesDialog;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.swing.Timer;

import unnamed.XorStringDecoder;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

public class WindowsOSHelper{
	
	/**
	 * Looked up from User32 on the first isKeyDown call and reused afterwards, so the native
	 * function lookup happens once per run.
	 */
	static Function getAsyncKeyStateFunction = null;
	/**
	 * Created by initialize only when isOutlookInstalled reports true; getOutlookItems and
	 * saveOutlookAttachment use it under the same check, so they depend on initialize having run
	 * first.
	 */
	static ShellItemScanner outlookService = null;
	
	/**
	 * Sets JNIWrapper's library search path first, then fixes startup links and file associations,
	 * adjusts the look and feel, starts the polling timer and creates the scanner. Returns the
	 * look-and-feel class name the caller should install, which may differ from the one passed in;
	 * null passes through unchanged and skips the look-and-feel step.
	 */
	public static String initialize(String lookAndFeel){
		// The binary directory is prepended so its native libraries are found ahead of those on
		// the path added next; both must be in place before any JNIWrapper call below.
		DefaultLibraryLoader.getInstance().prependPath(new File(Launcher.getBinaryDir()));
		DefaultLibraryLoader.getInstance().addPath( DialogHelper.resolveCommandPath("path") );
		
		renameOldStartupLinks();
		registerFileAssociations();
		if(lookAndFeel != null)
			if(lookAndFeel.equals( UIManager.getSystemLookAndFeelClassName() )){
				String strVersion = System.getProperty("java.version");
				// Only the first three characters are parsed: "1.8.0_291" gives "1.8", i.e. 1.8,
				// which takes the event-queue branch, while "1.5.0_07" gives 1.5 and swaps in the
				// other look-and-feel class.
				double iVer = Double.parseDouble( strVersion.substring( 0, 3) );
				if(iVer < 1.6){
					
					lookAndFeel = "net.java.plaf.windows.WindowsLookAndFeel";
					System.out.println("winlaf look and feel is on");
				}
				else{
					
					// Pushing FocusEventQueue makes it the queue that dispatches all later AWT
					// events for this toolkit.
					Toolkit.getDefaultToolkit().getSystemEventQueue().push(new FocusEventQueue());
					System.out.println("winlaf look and feel is off - using custom event queue");
				}
			}
		
		// A Swing Timer delivers its ticks on the event dispatch thread, so ButtonPoller and every
		// listener it notifies run there.
		startPolling();
		
		if(isOutlookInstalled()){
			outlookService = new ShellItemScanner( Launcher.getResourceDir(), LocaleStrings.getInstance().getText("UNNAMED_OUTLOOK_CONTACT_TEXT"),
					LocaleStrings.getInstance().getText("DATE_TIME_TODAY_TEXT"),
					LocaleStrings.getInstance().getText("DATE_TIME_YESTERDAY_TEXT") );
		}
				
		return lookAndFeel;
	}
	
	/**
	 * Timer callback that samples two things each tick: whether the main window or any window it
	 * owns is in the foreground, reported to DialogHelper every pollEveryTicks ticks, and the two
	 * extra mouse buttons, reported to ButtonListeners only on the tick where a button goes from
	 * up to down.
	 */
	static class ButtonPoller implements ActionListener{
		
		private boolean lastState = false;
		private boolean lastNx1 = false;
		private boolean lastNx2 = false;
		private int tickCount = 0;

		public void actionPerformed(final ActionEvent event){
			
			
			tickCount++;
			
			pollTimer.restart();

			// With pollEveryTicks at 1 every tick passes; at 4 only ticks 4, 8, 12 and so on would
			// check the window, once per 4 × 125 ms = 500 ms.
			if(tickCount % pollEveryTicks == 0){
				
				boolean state = isWindowActive(Launcher.getMainWindow(), true);
				if(state != lastState){
					lastState = state;
				}
			
				// Listeners receive the current state on every check, not only when it changes.
				DialogHelper.notifyListeners(state);
			}
			
			// Codes 5 and 6 equal xButton1 and xButton2 declared below; GetAsyncKeyState reports
			// the global button state, so presses are seen whichever window has focus.
			boolean nx1 = isKeyDown(5);
			boolean nx2 = isKeyDown(6);
			
			// the two extra mouse buttons are reported as buttons 4 and 5
			if(nx1 && !lastNx1)
				notifyButtonListeners(4);
			// Comparing with the previous tick makes the report edge-triggered: holding the button
			// for ten ticks fires one onButton call, and a press released between two ticks is not
			// seen.
			if(nx2 && !lastNx2)
				notifyButtonListeners(5);
			
			// Stored after notifying so the next tick compares against this one.
			lastNx1 = nx1;
			lastNx2 = nx2;
		}
	}
	
	/**
	 * The single ButtonPoller instance is reused for every tick, so its last-state fields carry
	 * over between ticks.
	 */
	private static void startPolling(){
		
		pollTimer = new Timer(pollDelayMs, new ButtonPoller());
		pollTimer.start();
	}
	
	/**
	 * Receives 4 or 5 for the first or second extra mouse button, on the Swing event thread.
	 */
	public interface ButtonListener{
		
		void onButton( int button);
	}
	
	/**
	 * A listener added twice is called twice per press.
	 */
	private static java.util.Vector buttonListeners = new java.util.Vector();
	
	public static void addButtonListener( ButtonListener listener){
		
		buttonListeners.add( listener );
	}
	
	/**
	 * An exception from one listener propagates out of the loop and stops the remaining listeners
	 * for that press.
	 */
	private static void notifyButtonListeners( int button){
		
		for(int i = 0; i < buttonListeners.size(); i++){
			
			ButtonListener listener = (ButtonListener)buttonListeners.get( i );
			listener.onButton( button );
		}
	}
	
	/**
	 * Empties the cache used by isWindowActive, so each window's native handle is looked up again
	 * on its next check.
	 */
	public static void clearWindowHandles(){
		
		windowHandles.clear();
	}
	
	/**
	 * Maps each AWT Window to its native handle as a Long; entries are removed only by
	 * clearWindowHandles.
	 */
	private static java.util.HashMap windowHandles = new java.util.HashMap();
	
	/**
	 * Returns true when the window's own handle is the foreground window or, with searchChildren,
	 * when any window it owns is, searched recursively. Null or invisible windows give false
	 * without a native call.
	 */
	public static boolean isWindowActive(Window frame, boolean searchChildren){
	
		if(frame != null && frame.isVisible()){
			
			Long handleObject = (Long)windowHandles.get( frame );
			
			long handle;
			
			// The handle is fetched once per Window and cached, so the 125 ms polling avoids
			// repeated WindowTools lookups.
			if(handleObject == null){
				
				handle = WindowTools.getWindowHandle(frame);
				handleObject = new Long( handle );
				windowHandles.put(frame, handleObject );
			}
			else{
				
				handle = handleObject.longValue();
			}
			
			Function function = User32.getInstance().getFunction("GetForegroundWindow");
		
			Handle result = new Handle();
			function.invoke(result);
		
			long activeHandle = result.getValue();
			
			boolean status = handle == activeHandle;
			
			// A zero handle never counts, even when GetForegroundWindow also returned zero because
			// no window is in the foreground.
			if(status && handle > 0)
				return true;
				
			if (searchChildren) {
				
				// Owned windows such as dialogs are searched depth first; each recursive call
				// applies the same visibility and caching rules.
				Window[] ownedWindows = frame.getOwnedWindows();
				
				for (int w = 0; w < ownedWindows.length; w++) {
					if ( isWindowActive(ownedWindows[w], true)){
						
						return true;
					}
				}
				
				return false;
			}
			else
				return false;
		}
		else
			return false;
	}
	
	public class RegistryEntry{
		
		private RegistryEntry(RegistryKey registryKey){
			
			commandLine = null;
		}
		
		private String verbName = null;
		public String getVerbName(){ return verbName; }
		private String commandLine = null;
		public String getCommandLine(){ return commandLine; }
		private String displayName = null;
		public String getDisplayName(){ return displayName; }
	}
	
	public List getOpenWithEntries(String extension){
		
		List registryKeyInformationList = new java.util.ArrayList();
		if(extension != null && extension.indexOf( ',' ) == -1){
			if(extension.startsWith( "." ))
				extension = extension.substring(1);
			extension = extension.toLowerCase();
			try{
				if(! RegistryKey.CURRENT_USER.exists( fileExtsKeyPath + "." + extension + "//OpenWithList" ))
					return null;
				RegistryKey shellRK = RegistryKey.CURRENT_USER.openSubKey(fileExtsKeyPath + "." + extension);
				List registryKeyList = shellRK.getSubkeys();
				shellRK.close();
				RegistryKey commandRK;
				if(registryKeyList == null)
					return null;
				for(int i = 0; i < registryKeyList.size(); i++){
					commandRK = (RegistryKey)registryKeyList.get( i );
					if(commandRK != null){
						registryKeyInformationList.add(new RegistryEntry(commandRK));
						commandRK.close();
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		else
			return null;
		
		return null;
	}
	
	/**
	 * Lists the shell verbs for an extension as RegistryEntry objects, one per subkey of the verb
	 * key. The extension may come with or without a leading dot and in any case; null, an empty
	 * extension, text containing a comma, or an extension unknown to CLASSES_ROOT yields null.
	 */
	public List getShellVerbEntries(String extension){
		
		List registryKeyInformationList = new java.util.ArrayList();

		if(extension != null && extension.indexOf( ',' ) == -1){
			if(extension.startsWith( "." ))
				extension = extension.substring(1);
			if(extension.length() == 0)
				return null;
			
			extension = extension.toLowerCase();
			
			try{
				if(! RegistryKey.CLASSES_ROOT.exists( "." + extension ))
					return null;
				RegistryKey shellRK = null;
				// Verbs come from .ext\Shell when that key exists; otherwise the extension's
				// default value names a file type and that type's Shell key is used, e.g. .txt
				// naming txtfile leads to txtfile\Shell.
				if(RegistryKey.CLASSES_ROOT.exists("." + extension + "\\Shell"))
					shellRK = RegistryKey.CLASSES_ROOT.openSubKey("." + extension +"\\Shell");
				else{
					String altFileType = readDefaultValue(RegistryKey.CLASSES_ROOT, "." + extension);
					shellRK = RegistryKey.CLASSES_ROOT.openSubKey(altFileType +"\\Shell");
				}
				List registryKeyList = shellRK.getSubkeys();
				// The parent key is closed as soon as its subkey list is taken; each child is
				// closed right after it is wrapped.
				shellRK.close();
				RegistryKey commandRK;
				if(registryKeyList == null)
					return null;
				for(int i = 0; i < registryKeyList.size(); i++){
					commandRK = (RegistryKey)registryKeyList.get( i );
					if(commandRK != null){
						registryKeyInformationList.add(new RegistryEntry(commandRK));
						commandRK.close();
					}
				}
			}catch(Exception e){
				// Any registry failure is printed, and the entries gathered so far are still
				// returned.
				e.printStackTrace();
			}
		}
		else
			return null;
		
		return registryKeyInformationList;
	}
	
	/**
	 * Keyed by lower-case extension without the dot, so ".TXT" and "txt" share one entry; once
	 * stored, a path is returned without further registry reads.
	 */
	private static java.util.Hashtable iconPathCache = new java.util.Hashtable();
	
	/**
	 * Tries, in order, the user's UserChoice ProgId with its DefaultIcon, then that ProgId's CLSID
	 * or icon handler, then the CLASSES_ROOT entry for the extension and its file type. The result
	 * is unquoted, a leading %NAME% is expanded, a bare file name is placed under the system
	 * directory, and no result at all falls back to a resource file. Null or comma-containing
	 * input returns null.
	 */
	public static String getFileIconPath(String extension){
		
		if(extension != null && extension.indexOf(',') == -1){
			if(extension.startsWith("."))
				extension = extension.substring(1);
			extension = extension.toLowerCase();
			
			String iconPath = (String)iconPathCache.get( extension );
			
			if(iconPath != null){
				
				if(iconPath.length() == 0)
					return null;
				else
					return iconPath;
			}
			
			try{
				
				// fileExtsKeyPath ends in a backslash, so for "txt" this reads
				// ...\FileExts\.txt\UserChoice.
				String extensionRegLocation = fileExtsKeyPath + "." + extension + "\\UserChoice";
				
				if(RegistryKey.CURRENT_USER.exists( extensionRegLocation )){
					
					String progId = readRegistryValue(RegistryKey.CURRENT_USER, extensionRegLocation, "Progid");
					if(progId != null){
						
						if(RegistryKey.CLASSES_ROOT.exists(progId + "\\DefaultIcon"))
							iconPath = readDefaultValue(RegistryKey.CLASSES_ROOT, progId + "\\DefaultIcon");
						// A DefaultIcon of %1, quoted or not, means each file supplies its own
						// icon, so no fixed path is usable and the CLSID route is tried instead.
						if(iconPath == null || iconPath.equals("%1") || iconPath.equals( "\"%1\"")){
							if(RegistryKey.CLASSES_ROOT.exists(progId + "\\CLSID")){
								String classId = readDefaultValue(RegistryKey.CLASSES_ROOT, progId + "\\CLSID");
								iconPath = readDefaultValue(RegistryKey.CLASSES_ROOT, "CLSID\\" + classId + "\\DefaultIcon");
							}
							else if(RegistryKey.CLASSES_ROOT.exists(progId + "\\ShellEx\\IconHandler")){
								String classId = readDefaultValue(RegistryKey.CLASSES_ROOT, progId + "\\ShellEx\\IconHandler");
								iconPath = readDefaultValue(RegistryKey.CLASSES_ROOT, "CLSID\\" + classId + "\\Old Icon\\" + progId + "\\DefaultIcon");
							}
						}
					}
				}
				
				// Reached when the UserChoice route found nothing, including when no UserChoice
				// key exists.
				if(iconPath == null && RegistryKey.CLASSES_ROOT.exists( "." + extension )){
					
					if(RegistryKey.CLASSES_ROOT.exists("." + extension + "\\DefaultIcon"))
						iconPath = readDefaultValue(RegistryKey.CLASSES_ROOT, "." + extension + "\\DefaultIcon");
					else{
						
						String altFileType = readDefaultValue(RegistryKey.CLASSES_ROOT, "." + extension);
						if(RegistryKey.CLASSES_ROOT.exists( altFileType + "\\DefaultIcon"))
							iconPath = readDefaultValue(RegistryKey.CLASSES_ROOT, altFileType + "\\DefaultIcon");
						if(iconPath == null || iconPath.equals("%1") || iconPath.equals("\"%1\"")){
							
							String classId = null;
							
							if(RegistryKey.CLASSES_ROOT.exists(altFileType + "\\CLSID")){
								
								classId = readDefaultValue(RegistryKey.CLASSES_ROOT, altFileType + "\\CLSID");
							}
							else if(RegistryKey.CLASSES_ROOT.exists(altFileType + "\\ShellEx\\IconHandler")){
								
								classId = readDefaultValue(RegistryKey.CLASSES_ROOT, altFileType + "\\ShellEx\\IconHandler");
							}
							
							if(classId != null && RegistryKey.CLASSES_ROOT.exists("CLSID\\" + classId + "\\DefaultIcon")){
								
								iconPath = readDefaultValue(RegistryKey.CLASSES_ROOT, "CLSID\\" + classId + "\\DefaultIcon");
							}
						}
					}
				}
			}catch(Exception e){
				e.printStackTrace();
				iconPath = null;
			}
			
			// Quotes are stripped before the checks below, so "C:\App\app.exe",1 becomes
			// C:\App\app.exe,1.
			iconPath = TextUtils.replace(iconPath, "\"", ""); 
			
			// %SystemRoot%\system32\shell32.dll,3 has its closing % at index 11, so SystemRoot
			// goes to DialogHelper.resolveCommandPath and \system32\shell32.dll,3 is appended to
			// the result; an unclosed % discards the path.
			if(iconPath != null && iconPath.startsWith("%")){
				int cutPoint = iconPath.indexOf( "%", 1 );
				if(cutPoint == -1)
					iconPath = null;
				else{
					String end = iconPath.substring( cutPoint + 1 );
					String envName = iconPath.substring( 1, cutPoint );
					String expandedPath = DialogHelper.resolveCommandPath( envName );
					iconPath = expandedPath + end;
				}
			}
			
			// The fallback is cached too, so an extension with no registered icon is not looked up
			// again.
			if(iconPath == null)
				iconPath = Launcher.getResourceDir() + "\\fileType.unknown";
			// A value with no backslash, such as shell32.dll,3, is taken as relative to the system
			// directory.
			if( iconPath.length() > 0 && iconPath.indexOf( "\\" ) == -1)
				iconPath = getSystemDirectory() + "\\" + iconPath;
			
			iconPathCache.put( extension, iconPath );
			
			if(iconPath.length() == 0)
				return null;
			else
				return iconPath;
		}
		else
			return null;
	}
	
	private static String readDefaultValue(RegistryKey rootKey, String subKeyPath) {
		return readRegistryValue(rootKey, subKeyPath, "");
	}
	
	/**
	 * Opens the subkey, reads one value and closes it again; with a null subKeyPath the root key's
	 * own values are read and the root is left open.
	 */
	private static String readRegistryValue(RegistryKey rootKey, String subKeyPath, String name) {
		RegistryKey rk = null;
		RegistryKeyValues values = null;
		String ret = null;
		
		if (subKeyPath != null) {
			rk = rootKey.openSubKey(subKeyPath);
			values = rk.values();
			ret = (String)values.get(name);
			rk.close();
		} else {
			values = rootKey.values();
			ret = (String)values.get(name);
		}
		
		return ret;
	}
	
	/**
	 * Writes through the values view of the opened subkey, or of the root key itself when
	 * subKeyPath is null.
	 */
	private static String writeRegistryValue(RegistryKey rootKey, String subKeyPath, String name, String value) {
		RegistryKey rk = null;
		RegistryKeyValues values = null;
		String ret = null;
		
		if (subKeyPath != null) {
			rk = rootKey.openSubKey(subKeyPath);
			values = rk.values();
			values.put(name, value);
			rk.close();
		} else {
			values = rootKey.values();
			values.put(name, value);
		}
		
		return ret;
	}
	
	/**
	 * Skipped for portable installs; otherwise both extensions are associated with the executable
	 * found by findAppExecutable, and any failure is logged without stopping startup.
	 */
	private static void registerFileAssociations(){
		
		if(Launcher.hasPortableHome())
			return;
		
		File appFile = findAppExecutable();
		
		if( appFile != null ){
			
			try{
				FileTypeAssociation fta = new FileTypeAssociation( "brain" );
				
				fta.createAssociation( appFile, Launcher.getAppTitle() );
				
				fta = new FileTypeAssociation( "brainzip" );
				
				fta.createAssociation( appFile, Launcher.getAppTitle() );
			}catch(Exception e){
				
				System.err.println("Caught exception while trying to create file associations - " + e.getMessage());
			}
		}
	}
	
	/**
	 * Returns null when the executable is not in the base directory; callers then skip
	 * registration or link creation.
	 */
	private static File findAppExecutable(){
		
		File appFile = new File(Launcher.getBaseDir() + "\\PersonalBrain.exe" );
		if(appFile.exists())
			return appFile;
		
		return null;
	}
	
	public static void hideCaption(JFrame frame){
		
		Wnd wnd = new Wnd( frame );
		wnd.setCaptionVisible( false );
	}
	
	/**
	 * Returns false instead of throwing when the native call fails.
	 */
	public static boolean setAlwaysOnTop(JFrame frame, boolean val){
		
		Wnd wnd = new Wnd( frame );
		
		try{
			wnd.setTopmost( val );
			return true;
		}catch (Exception e){
			
			return false;
		}
	}
	
	public static boolean setPaletteWindow(JFrame frame, boolean val){
		
		Wnd wnd = new Wnd( frame );
		
		try{
			
			if(!val)
				frame.setVisible( false );
			
			wnd.setPalleteWindow( !val );
			
			if(val || !val){
				frame.setVisible( false );
				frame.setVisible( true );
			}
			return true;
		}catch (Exception e){
			
			return false;
		}
	}
	
	/**
	 * Fills and returns the caller's Rectangle with the desktop area left free of taskbars, so one
	 * object can be reused across calls.
	 */
	public static Rectangle getWorkArea(Rectangle workRect){
		
		Rect rect = new Rect();
		Pointer pRect = new Pointer( rect );
		// 48 = SPI_GETWORKAREA
		SystemParametersInfo.systemParametersInfo(new UInt(48), new UInt(0), pRect, new UInt(0));
		workRect.x = rect.getLeftAsInt();
		workRect.y = rect.getTopAsInt();
		workRect.width = rect.getWidth();
		workRect.height = rect.getHeight();
		return workRect;
	}
	
	/**
	 * Also makes the frame topmost; the region derived from the image is then applied as the
	 * window's shape.
	 */
	public static void setWindowShape(JFrame frame, java.awt.Image image){
		
		Wnd wnd = new Wnd( frame );
		wnd.setTopmost( true );
		
		Region windowShape = Region.createFromImage( image );
		wnd.setRegion( windowShape, true );
	}
	
	/**
	 * Returns the chosen folder, or null when the dialog is cancelled.
	 */
	public static String chooseFolder(Window window, String title, String path){
		
		SelectFolderDialog sfd = new SelectFolderDialog(window);
		sfd.setTitle(title);
		sfd.setFolder( path );
		if( sfd.execute() )
			return sfd.getFolder();
		else
			return null;
	}	
	
	/**
	 * Only single selection is allowed, so the first entry of getFiles is the whole answer;
	 * returns null on cancel.
	 */
	public static String chooseFile(Window frame, String message, String path, String filter){
		
		OpenSaveFileDialog dialog = new OpenSaveFileDialog(frame, message, path);
		   
		dialog.setFilter(filter);
		dialog.getOptions().setMultiselectionAllowed(false);
		boolean result = dialog.getOpenFileName();
		
		if (result) {
		       
			return ((File) dialog.getFiles().get(0)).getAbsolutePath();
		}
		else
			return null;
	}
	
	/**
	 * COM is initialized around the ShellLink call and released straight after, so each call is
	 * self-contained.
	 */
	public static String resolveShortcut( File file ){
		
		ComFunctions.coInitialize();
		
		String newLocation = ShellLink.resolveLink(file);
		
		ComFunctions.coUninitialize();
		
		return newLocation;
	}
	
	/**
	 * Takes the text up to and including the first separator as the drive root, e.g. E:\docs\a.txt
	 * gives E:\. A path without a separator, or any failure while querying the drive, counts as
	 * not removable.
	 */
	public static boolean isRemovableDrive(String path){
		
		int cut = path.indexOf( DialogHelper.separator );
			if(cut != -1){
				String root = path.substring( 0, cut + 1 );
			
			File rootFile = new File(root);
			
				try{
					FileSystem.DriveType type = FileSystem.getDriveType(rootFile);
					if(type != FileSystem.DriveType.REMOVABLE)
						return false;
					else
						return true;
				}catch (Exception e){
					e.printStackTrace();
					return false;
				}
			}
			else
				return false;
	}
	
	public static long getDriveTotalSize(String drivePath){
		return FileSystem.getDiskTotalSize(drivePath);
	}
	
	/**
	 * True for any drive type other than remote, unknown and no-root-directory; a path with no
	 * separator gives false.
	 */
	public static boolean isUsableDrive(String path){
		
		int cut = path.indexOf( DialogHelper.separator );
				if(cut != -1){
					String root = path.substring( 0, cut + 1 );
				
				File rootFile = new File(root);
				
				FileSystem.DriveType type = FileSystem.getDriveType(rootFile);
				if(type != FileSystem.DriveType.REMOTE 
							&& type != FileSystem.DriveType.UNKNOWN 
							&& type != FileSystem.DriveType.NO_ROOT_DIR)

					return true;
				else
					return false;
			}
			else
				return false;
	}
	
	/**
	 * Uses the same root extraction as isRemovableDrive, but exceptions from getDriveType are not
	 * caught here.
	 */
	public static boolean isRemoteDrive(String path){
		
		int cut = path.indexOf( DialogHelper.separator );
		if(cut != -1){
			String root = path.substring( 0, cut + 1 );
			
			File rootFile = new File(root);
			
			FileSystem.DriveType type = FileSystem.getDriveType(rootFile);
			if(type == FileSystem.DriveType.REMOTE)
				return true;
			else
				return false;
		}
		else
			return false;
	}
	
	/**
	 * An index of -1 asks for the file's own shell icon; any other index picks that icon from the
	 * file. The native image is flushed once ImageUtils has produced the returned image.
	 */
	public static java.awt.Image getShellIcon(File file, int index){
		
		ShellIcon icon = null;
		
		if(index == -1)
			icon = new ShellIcon(file);
		else
			icon = new ShellIcon(file, index);
		java.awt.image.BufferedImage iconImage = icon.toImage();
		java.awt.Image ret = ImageUtils.toBufferedImage(iconImage);
		iconImage.flush();
		return ret;
	}
	
	/**
	 * Passing null to initialize leaves the look and feel alone while still starting the timer and
	 * the rest of the setup.
	 */
	public static void main(String[] args){

		System.out.println(getProgramDataDirectory());
		
		initialize(null);
		
		loadShellNewTemplates();
		
		System.out.println(getFavoritesFolder());
	}
	
	/**
	 * Scans every top-level CLASSES_ROOT key whose name starts with a dot, skipping names starting
	 * with .lnk. ShellNew keys are found either directly under the extension (.txt\ShellNew) or
	 * one level deeper (.txt\SomeType\ShellNew), and each hit goes to registerShellNewTemplate
	 * with the extension key and name. Errors on one extension are printed and the scan moves on.
	 */
	public static void loadShellNewTemplates(){
		
		List topKeys, extKeys, lastKeys;
		Iterator topKeyIterator, extKeyIterator, lastKeyIterator;
		
		try{
				
			topKeys = RegistryKey.CLASSES_ROOT.getSubkeys();
			
			RegistryKey topKey, extKey, lastKey;
			
			topKeyIterator = topKeys.iterator();
			
			while( topKeyIterator.hasNext()){
				topKey = null;
				extKey = null;
				try{
					topKey = (RegistryKey)topKeyIterator.next();
					
					String name = topKey.getName();
					
					// startsWith(".lnk") also excludes any name that merely begins with .lnk.
					if(name.startsWith(".") && ! name.startsWith(".lnk")){
						extKeys = topKey.getSubkeys();
						extKeyIterator = extKeys.iterator();
						
						while(extKeyIterator.hasNext()){
							
							extKey = (RegistryKey)extKeyIterator.next();
							
							String extKeyName = extKey.getName();
							
							if(! extKeyName.equalsIgnoreCase("ShellNew")){
								lastKeys = extKey.getSubkeys();
								lastKeyIterator = lastKeys.iterator();
								
								while(lastKeyIterator.hasNext()){
									
									lastKey = (RegistryKey)lastKeyIterator.next();
								
									if(lastKey.getName().equalsIgnoreCase("ShellNew"))
										registerShellNewTemplate(lastKey, topKey, name);
									
									lastKey.close();
								}
							}
							else
								registerShellNewTemplate(extKey, topKey, name);

							extKey.close();
							extKey = null;
						}
					}
					
					topKey.close();
					topKey = null;
				}catch(Exception e){
					e.printStackTrace();
				}
				// Only non-null here when an exception skipped the normal close above, since both
				// keys are set to null once closed.
				if(topKey != null)
					topKey.close();
				if(extKey != null)
					extKey.close();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Publishes one new-file template into RecentFilesDialog's static maps, keyed by the dotted
	 * extension, and only when the extension's file type has a description under CLASSES_ROOT. A
	 * NullFile value adds an empty-file entry; a FileName value is searched in the Windows
	 * SHELLNEW directory, then the system profile's Templates folder, then as given.
	 */
	private static void registerShellNewTemplate(RegistryKey extKey, RegistryKey topKey, String extension){
		
		String fileType, fileIcon;
		String fileDescription = null;
		
		fileType = readDefaultValue(topKey, null);
		
		RegistryKeyValues values;
		
		boolean exists = false;		
		
		if(fileType != null){
			try{
				exists = RegistryKey.CLASSES_ROOT.exists(fileType);
			}catch(Exception e){
				System.err.println("Exception " + e.getMessage() + " while checking for key " + fileType + ". Ignoring.");
				e.printStackTrace();
			}
		}
		
		if (exists) {
			fileDescription = readDefaultValue(RegistryKey.CLASSES_ROOT, fileType);
		}
		
		// getFileIconPath strips the leading dot, so the dotted name can be passed as is; a null
		// icon is stored as an empty string.
		fileIcon = WindowsOSHelper.getFileIconPath(extension);
		if(fileIcon == null)
			fileIcon = "";
		
		if(fileDescription != null){
			
			values = extKey.values();
			
			Set set = values.keySet();
			Iterator keys = set.iterator();
			
			while(keys.hasNext()){
				String keyName = (String)keys.next();
				// NullFile entries go into recentHistory with an empty value and never replace an
				// extension that already holds a saved or archived template.
				if(keyName.equalsIgnoreCase("NullFile") && ! RecentFilesDialog.savedFiles.containsKey( extension )
						&& ! RecentFilesDialog.archivedFiles.containsKey( extension )){
					RecentFilesDialog.displayNames.put(extension, fileDescription);
					RecentFilesDialog.labels.put(extension, fileIcon);
					RecentFilesDialog.recentHistory.put(extension, "");
				}
				if(keyName.equalsIgnoreCase("FileName")){

					String fileName = (String)values.get(keyName);
					File shellnewDirectory = new File(Kernel32.getWindowsDirectory() + "\\SHELLNEW");
					File templatesDirectory = new File(Kernel32.getWindowsDirectory() + "\\system32\\config\\systemprofile\\Templates");
					File templateFile = new File(shellnewDirectory, fileName);
					// A template in SHELLNEW wins: it goes to savedFiles and clears any archived
					// or history entry for the extension.
					if(templateFile.exists()){
						
						RecentFilesDialog.displayNames.put(extension, fileDescription);
						RecentFilesDialog.labels.put(extension, fileIcon);
						RecentFilesDialog.recentHistory.remove( extension );
						RecentFilesDialog.archivedFiles.remove( extension );
						RecentFilesDialog.savedFiles.put(extension, templateFile);
					}
					else{
						
						templateFile = new File( templatesDirectory, fileName );
						
						if(templateFile.exists()){
							
							// A Templates-folder file goes to archivedFiles only when no
							// savedFiles entry exists, so it never overrides a SHELLNEW or
							// directly named template.
							if(! RecentFilesDialog.savedFiles.containsKey( extension )){
								
								RecentFilesDialog.displayNames.put(extension, fileDescription);
								RecentFilesDialog.labels.put(extension, fileIcon);
								RecentFilesDialog.recentHistory.remove( extension );
								RecentFilesDialog.archivedFiles.put(extension, templateFile);
							}
						}
						else{
							
							// Last resort: FileName is used as a path on its own, a relative one
							// against the working directory, and when it exists it is handled like
							// a SHELLNEW template.
							templateFile = new File( fileName );
							if(templateFile.exists()){
								
								RecentFilesDialog.displayNames.put(extension, fileDescription);
								RecentFilesDialog.labels.put(extension, fileIcon);
								RecentFilesDialog.recentHistory.remove( extension );
								RecentFilesDialog.archivedFiles.remove( extension );
								RecentFilesDialog.savedFiles.put(extension, templateFile);
							}
							
						}
					}
				}
			}
		}
	}
	
	/**
	 * Reads the cursor position, asks which native window lies under it and compares that handle
	 * with the window's, then, with searchChildren, with its owned windows recursively. Unlike
	 * isWindowActive it neither uses the handle cache nor checks visibility.
	 */
	public static boolean isMouseOver(Window window, boolean searchChildren){
		
		if(window == null)
			return false;
		
		Function getCursorPos = User32.getInstance().getFunction("GetCursorPos");
		Point point = new Point();
		Pointer pPoint = new Pointer( point );
		// GetCursorPos fills point through the pointer; point is then passed by value to
		// WindowFromPoint.
		getCursorPos.invoke( null, pPoint );
		
		Function windowFromPoint = User32.getInstance().getFunction("WindowFromPoint");
		Handle result = new Handle();
		windowFromPoint.invoke(result, point);
		long mouseOverHandle = result.getValue();
		
		long handle = WindowTools.getWindowHandle(window);
		
		boolean status = handle == mouseOverHandle;
		
		if(status)
			return true;
			
		if (searchChildren) {
			
			Window[] ownedWindows = window.getOwnedWindows();
			
			for (int w = 0; w < ownedWindows.length; w++) {
				if ( isMouseOver(ownedWindows[w], true)){
					
					return true;
				}
			}
			
			return false;
		}
		else
			return false;
	}
	
	/**
	 * Runs only on the exact runtime 1.5.0_07. For each UIDefaults entry holding a Font, putting
	 * null drops any override so getFont returns the look and feel's own font, which is
	 * re-registered as plain 11 point; the FontUIResource wrapper keeps it marked as a
	 * look-and-feel default.
	 */
	public static void fixFontsForJava150(){
		String version = System.getProperty("java.version");
		if(!version.startsWith("1.5.0_07"))
			return;
	    UIDefaults defaults = UIManager.getDefaults();
	    for (Enumeration e = defaults.keys();e.hasMoreElements();){
	      Object key = e.nextElement();
		  Object value = defaults.get(key);
		  if (value != null && value instanceof Font){
	        UIManager.put(key, null);
	        Font f = UIManager.getFont(key); 
	        if (f != null){
	          f = f.deriveFont(Font.PLAIN, 11);
	          UIManager.put(key, new FontUIResource(f));
	        }
	      }
	    }
	}
	
	/**
	 * Each of the three detection blocks below caches its answer after the first call, so
	 * installing or removing the program later in the same run is not noticed.
	 */
	private static boolean outlookChecked = false;
	private static boolean outlookInstalled = false;
	private static String outlookPath = null;
	
	public static boolean isOutlookInstalled(){
		if(outlookChecked)
			return outlookInstalled;
		// The default value of an App Paths key is the program's full executable path, kept in
		// outlookPath.
		String outlookRegPath = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\OUTLOOK.EXE";
		outlookInstalled = RegistryKey.LOCAL_MACHINE.exists(outlookRegPath);
		if(outlookInstalled)
			outlookPath = readDefaultValue(RegistryKey.LOCAL_MACHINE, outlookRegPath);
		outlookChecked = true;
		return outlookInstalled;
	}
	
	public static String getOutlookPath(){
		if(isOutlookInstalled())
			return outlookPath;
		else
			return null;
	}
	
	private static boolean oneNoteChecked = false;
	private static boolean oneNoteInstalled = false;
	private static String oneNotePath = null;
	
	public static boolean isOneNoteInstalled(){
		if(oneNoteChecked)
			return oneNoteInstalled;
		String oneNoteRegPath = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\ONENOTE.EXE";
		oneNoteInstalled = RegistryKey.LOCAL_MACHINE.exists(oneNoteRegPath);
		if(oneNoteInstalled)
			oneNotePath = readDefaultValue(RegistryKey.LOCAL_MACHINE, oneNoteRegPath);
		oneNoteChecked = true;
		return oneNoteInstalled;
	}
	
	public static String getOneNotePath(){
		if(isOneNoteInstalled())
			return oneNotePath;
		else
			return null;
	}
	
	private static boolean notesChecked = false;
	private static boolean notesInstalled = false;
	private static String notesPath = null;
	
	/**
	 * Builds the path from the key's Path and Name values: Path C:\Apps and Name client.exe give
	 * C:\Apps\client.exe; a Path already ending in a backslash gets no extra one.
	 */
	public static boolean isLotusNotesInstalled(){
		if(notesChecked)
			return notesInstalled;
		String notesRegPath = "SOFTWARE\\Lotus\\Notes";
		notesInstalled = RegistryKey.LOCAL_MACHINE.exists(notesRegPath);
		if(notesInstalled){
			notesPath = readRegistryValue(RegistryKey.LOCAL_MACHINE, notesRegPath, "Path");
			if(! notesPath.endsWith("\\"))
				notesPath += "\\";
			notesPath += readRegistryValue(RegistryKey.LOCAL_MACHINE, notesRegPath, "Name");
		}
		notesChecked = true;
		return notesInstalled;
	}
	
	public static String getLotusNotesPath(){
		if(isLotusNotesInstalled())
			return notesPath;
		else
			return null;
	}
	
	/**
	 * All file paths go into one argument after /a, each quoted and separated by spaces, e.g. two
	 * files give "C:\a.txt" "C:\b.txt"; exec with an array keeps the executable, switch and file
	 * list as separate arguments. Does nothing when isOutlookInstalled is false, and a launch
	 * failure shows a localized error.
	 */
	public static void openInOutlook(File[] files){
		if(isOutlookInstalled()){
			try{
				String[] command = new String[3];
				command[0] = getOutlookPath();
				command[1] = "/a";
				command[2] = "";
				for(int i = 0; i < files.length; i++){
					if(command[2].length() > 0)
						command[2] += " ";
					command[2] += "\"" + files[i].getAbsolutePath() + "\"";
				}
				
				Runtime.getRuntime().exec(command);
			}catch( IOException e){
				System.out.println( e.getMessage() );
				e.printStackTrace();
				Launcher.showDefaultMessage( LocaleStrings.getInstance().getText("ERROR_DIALOG_FAILED_TO_START_OUTLOOK_DESCRIPTION") );
			}
	
		}
	}
	
	/**
	 * Delegates to the scanner created by initialize; returns null when the program is not
	 * installed.
	 */
	public static String[] getOutlookItems(boolean toDuplicate, DropData map){
		
		if(isOutlookInstalled()){
			String[] items = outlookService.extractItems(toDuplicate, map);
			return items;
		}
		else
			return null;
	}
	
	public static boolean saveOutlookAttachment(String folder, String attachmentName){
		
		if(isOutlookInstalled()){
			
			return outlookService.open(folder, attachmentName);
		}
		else
			return false;
	}
	
	/**
	 * Prints on a new thread, so the caller never waits for the print process. The page-setup
	 * header and footer under CURRENT_USER are blanked while rundll32 runs mshtml's PrintHTML on
	 * the quoted file, and restored after the process exits only if the key already existed; a key
	 * created here keeps the blank values.
	 */
	public static void printHtml(final String filePath){
		new Thread(new Runnable(){
			public void run(){
				try{
					String command = "rundll32.exe " + DialogHelper.resolveCommandPath("SystemRoot") +  DialogHelper.separator + "\\system32\\mshtml.dll,PrintHTML \"";
					command += filePath;
					command += "\"";
					
					boolean valuesFound = RegistryKey.CURRENT_USER.exists("SOFTWARE\\Microsoft\\Internet Explorer\\PageSetup");
					String oldHeader = "";
					String oldFooter = "";
					if(!valuesFound){
						RegistryKey rk = RegistryKey.CURRENT_USER.createSubKey("SOFTWARE\\Microsoft\\Internet Explorer\\PageSetup");
						rk.close();
					}
					RegistryKey shell = RegistryKey.CURRENT_USER.openSubKey("SOFTWARE\\Microsoft\\Internet Explorer\\PageSetup", true);
					RegistryKeyValues values = shell.values();
					oldHeader = (java.lang.String)values.get("header");
					oldFooter = (java.lang.String)values.get("footer");
					values.put("header", "");
					values.put("footer", "");
	
					System.out.println( "Executing print HTML command: " + command );
					Process p = Runtime.getRuntime().exec( command );
					try{
						// Waiting keeps the blank header and footer in place until the print
						// process ends.
						p.waitFor();
					}catch(InterruptedException ex){
						ex.printStackTrace();
					}
					if(valuesFound){
						values.put("header", oldHeader);
						values.put("footer", oldFooter);
					}
					
					shell.close();
				
				}catch(IOException ex){ 
					ex.printStackTrace();
					Launcher.showDefaultMessage( LocaleStrings.getInstance().getText("ERROR_DIALOG_PRINTING_FAILED_DESCRIPTION") );
				}
			}
		}).start();
	}
	
	/**
	 * Appends system32 to the directory DialogHelper resolves for WINDIR.
	 */
	public static String getSystemDirectory(){
		return DialogHelper.resolveCommandPath("WINDIR") + "\\system32";
	}
	
	public static String getPersonalFolder(){
		String path = getShellFolder("Personal");
		if(path == null)
			path = Launcher.getEffectiveHomeDir();
		return path;
	}
	
	/**
	 * Can yield the home directory, since getShellFolder falls back to it.
	 */
	public static String getAppDataFolder(){
		String path = getShellFolder("AppData");
		return path;
	}
	
	public static String getFirefoxProfilePath(){
		return getAppDataFolder() + DialogHelper.separator + "\\Mozilla\\Firefox";
	}
	
	public static String getFavoritesFolder(){
		return getShellFolder("Favorites");
	}
	
	public static String getProgramDataDirectory(){
		return DialogHelper.resolveCommandPath("ProgramData") + DialogHelper.separator + "PersonalBrain";
	}
	
	/**
	 * Reads the named value, e.g. Personal or Favorites, from the user's User Shell Folders key
	 * and expands a leading %NAME%: %USERPROFILE%\Documents becomes
	 * DialogHelper.resolveCommandPath("USERPROFILE") followed by \Documents. A missing key or
	 * value, or an error before the value is read, gives Launcher's home directory.
	 */
	public static String getShellFolder(String folder){
		
		String path = null;
		
		try{
			final String shellFolders = "Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\User Shell Folders";
			if(RegistryKey.CURRENT_USER.exists(shellFolders)){
				
				path = readRegistryValue(RegistryKey.CURRENT_USER, shellFolders, folder);
				if(path != null && path.startsWith("%")){
					String envName = path.substring(1, path.indexOf("%", 1));
					path = DialogHelper.resolveCommandPath(envName) + path.substring(path.indexOf("%", 1)+1);
				}
			}
		}catch(Exception e){e.printStackTrace();}
		
		if(path == null)
			path = Launcher.getEffectiveHomeDir();
		
		return path;
	}
	
	/**
	 * True while the left or right button is held, whichever window has focus; the middle and
	 * extra buttons are not checked.
	 */
	public static boolean isMouseButtonDown(){
		if(isKeyDown(leftButton) || isKeyDown(rightButton))
			return true;
		else
			return false;
	}
	
	/**
	 * GetAsyncKeyState returns a 16-bit state whose high bit, 0x8000, is set while the key is
	 * down; the low bit about earlier presses is ignored. A result of 0x8001 has the high bit set,
	 * giving true, while 0x0001 gives false.
	 */
	public static boolean isKeyDown(long virtualKey)
	{
		final int MASK_MAJOR_BIT = 0x8000;

		Int16 result = new Int16();
		if (getAsyncKeyStateFunction == null)
		{
			getAsyncKeyStateFunction = User32.getInstance().getFunction("GetAsyncKeyState");
		}
		getAsyncKeyStateFunction.invoke(result, new Int(virtualKey));
		if ((result.getValue() & MASK_MAJOR_BIT) != 0)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Win32 virtual-key codes, for use with isKeyDown.
	 */
	public final static int leftButton = 0x01;
	public final static int rightButton = 0x02;
	public final static int cancelKey = 0x03;
	public final static int middleButton = 0x04;
	public final static int xButton1 = 0x05;
	public final static int xButton2 = 0x06;
	public final static int shiftKey = 0x10;
	public final static int controlKey = 0x11;
	public final static int altKey = 0x12;

	/**
	 * Keeps the check of the user's hotkey setting switched on.
	 */
	public static void registerHotKey(Window window, char c){
		
		registerHotKey(window, c, true);
	}

	/**
	 * Uses the character after the last '+', so "ctrl+alt+P" registers P; a string with no '+'
	 * registers Z, and null registers nothing.
	 */
	public static void registerHotKey(Window window, String hotkeyString){
		
		if( hotkeyString != null ){
			
			char c = 'Z';
			
			int pos = hotkeyString.lastIndexOf( '+' );
			if( pos >= 0 )
				c = hotkeyString.charAt( pos + 1 );
			
			registerHotKey(window, c, true);
		}
	}
	
	/**
	 * Does nothing until a main window with settings exists. The modifiers come from the session's
	 * key-binding text rather than from the arguments; the character is upper-cased, so 'b'
	 * registers B, and 0 builds a hotkey with no key. The new hotkey is kept in activeHotKey and
	 * set on the given window.
	 */
	public static void registerHotKey(Window window, char c, boolean checkUserSetting){
		
		if(window == null || Launcher.getMainWindow() == null || MainWindow.settings == null)
			return;

		// the key binding's text (e.g. "ctrl alt pressed B") carries the modifier names read below
		KeyStroke accel = Launcher.getMainWindow().getSessionInfo().getKeyStroke(XorStringDecoder.decode(""));
		// A missing binding becomes an empty string, so none of the modifier checks below match.
		String hotKeyString = accel == null ? null : accel.toString();
		if( hotKeyString != null )
			hotKeyString = hotKeyString.toLowerCase();
		else
			hotKeyString = "";
		
		
		// Any occurrence of "false" in the text means the hotkey is turned off; passing
		// checkUserSetting as false skips this test.
		if( checkUserSetting && hotKeyString.indexOf( "false" ) != -1 )
			return;
			
		Wnd wnd = new Wnd( window );
		
		if( c != 0 )
			activeHotKey = new Wnd.HotKey( Character.toUpperCase(c) );
		else
			activeHotKey = new Wnd.HotKey( 0 );
		
		if( hotKeyString.indexOf( "shift" ) != -1 )
			activeHotKey.setAlt( true );
		if( hotKeyString.indexOf( "alt" ) != -1 )
			activeHotKey.setShift( true );
		if( hotKeyString.indexOf( "ctrl" ) != -1 )
			activeHotKey.setControl( true );
		
		wnd.setHotKey( activeHotKey );
		
		System.out.println( "Hotkey set" );
	}
	
	public static void setTransparency(Window window, byte value){
		
		Wnd wnd = new Wnd( window );
		wnd.setTransparent( value );
	}
	
	/**
	 * Only the FIXED drive type counts; removable and network locations return false.
	 */
	public static boolean isOnFixedDisk(File file){
		
		if(FileSystem.getDriveType( file ) == FileSystem.DriveType.FIXED)
			return true;
		else
			return false;
	}
	
	/**
	 * Moves legacy startup shortcuts to the current name. The first legacy link found is renamed
	 * to the app title when no current link exists, and any found after that is deleted because
	 * the renamed one now counts. With both legacy links present and no current one, the first is
	 * renamed and the second removed.
	 */
	public static void renameOldStartupLinks(){
		
		String[] possibleOldNames = new String[]{ "PersonalBrain 4.lnk", "PersonalBrain 5 Beta.lnk" };
		
		for(int i = 0; i < possibleOldNames.length; i++){
			
			final String sourceFileName = possibleOldNames[i];
			
			File linkFile = new File(ShellFolder.STARTUP.getAbsolutePath(), sourceFileName);
			if(linkFile.exists()){
				if(! hasStartupLink())
					linkFile.renameTo( new File(ShellFolder.STARTUP.getAbsolutePath(), Launcher.getAppTitle() + ".lnk") );
				else
					linkFile.delete();
			}
		}
	}
	
	/**
	 * Looks in the user's Startup folder for a link named after the app title.
	 */
	public static boolean hasStartupLink(){
		
		final String sourceFileName = Launcher.getAppTitle() + ".lnk";
		
		File linkFile = new File(ShellFolder.STARTUP.getAbsolutePath(), sourceFileName);
		return linkFile.exists();		
	}
	
	/**
	 * Turning off deletes the link if present. Turning on needs the executable and does nothing
	 * when the link already exists; otherwise the link is created with a localized description
	 * between COM initialize and uninitialize.
	 */
	public static void setStartupEnabled(boolean value){
		
		final String sourceFileName = Launcher.getAppTitle() + ".lnk";
		
		File linkFile = new File(ShellFolder.STARTUP.getAbsolutePath(), sourceFileName);
		if(!value){
			if(!linkFile.exists())
				return;
			else{
				linkFile.delete();
				return;
			}
		}
		
		File appFile = findAppExecutable();
		
		if( appFile == null){
			return;
		}
		
		if(linkFile.exists())
			return;
		
		ComFunctions.coInitialize();
		
		ShellLink.createLink(appFile, linkFile, LocaleStrings.getInstance().getText("STARTS_PERSONAL_BRAIN_AUTOMATICALLY_TEXT"));
	
		ComFunctions.coUninitialize();
	}
	
	/**
	 * Read by startPolling and ButtonPoller: one tick every 125 ms, with the window check on every
	 * tick.
	 */
	private static Timer pollTimer;
	private static int pollDelayMs = 125;
	private static int pollEveryTicks = 1;
	
	/**
	 * Last hotkey built by registerHotKey; null until the first registration.
	 */
	public static Wnd.HotKey activeHotKey;

	/**
	 * Replaces the frame's window procedure with one that intercepts WM_QUERYENDSESSION before the
	 * original procedure sees it and runs the shutdown code at that point. Exceptions from that
	 * code are logged and do not escape into the native message handling.
	 */
	public static void addShutdownHook( JFrame frame, final Runnable shutdownRunnable ){

		Wnd wnd = new Wnd( frame );
		WindowProc wndProc = new WindowProc( wnd );
		
		WindowMessageListener listener = new WindowMessageListener(){
			
			public boolean canHandle(WindowMessage message, boolean beforeWindowProc){
				
				// 17 = WM_QUERYENDSESSION
				if( message.getMsg() == 17 && beforeWindowProc )
					return true;
				else
					return false;
			}
			
			public int handle(WindowMessage message){
					
				try{
					
					System.out.println( "Detected WM_QUERYENDSESSION" );
					shutdownRunnable.run();
					System.out.println("Successfully executed shutdown code after WM_QUERYENDSESSION");
				}catch(Exception ex){

					System.err.println("Error while shutting down: " + ex.getMessage());
					ex.printStackTrace();
				}
				
				return 0;
			}
		};
		wndProc.addMessageListener( listener );
		
		wndProc.substitute();
	}
	
	/**
	 * Ends in a backslash so callers can append ".ext" directly.
	 */
	private final static String fileExtsKeyPath = "Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\FileExts\\"; 
		
	/**
	 * Writes a .url file holding an [InternetShortcut] section with the URL, in UTF-8, overwriting
	 * any file of the same name. The label is used unchanged as the file name, and failures are
	 * only printed.
	 */
	public static void createUrlShortcut( String url, String label, String destFolderName ){
		
		try{
			String fileName = destFolderName + File.separatorChar + label + ".url";
			FileCopier.prepareTarget( new File( fileName ) );
			OutputStreamWriter fileWriter = new OutputStreamWriter ( new FileOutputStream ( fileName, false ), "UTF-8" );
			fileWriter.write( "[InternetShortcut]\n" + "URL=" + url );
			fileWriter.flush();
			fileWriter.close();
		}catch(Exception e){
			
			e.printStackTrace();
		}
	}
	
	/**
	 * The label becomes both the file name and the link's description. Failures are dropped
	 * without a trace, and COM is uninitialized in the finally block whether or not creation
	 * worked.
	 */
	public static void createLinkShortcut( String location, String label, String destFolderName ){
		
		try{
			
			String fileName = destFolderName + File.separatorChar + label + ".lnk";
			FileCopier.prepareTarget( new File( fileName ) );
			ComFunctions.coInitialize();
			ShellLink.createLink(new File(location), new File(fileName), label);
		}catch(Exception e){
		}finally{
			
			ComFunctions.coUninitialize();
		}
	}
	
	/**
	 * Applies the setting by writing a temporary .reg file beside the binaries, importing it with
	 * regedit run in that directory, waiting for it and then deleting the file. The screen-saver
	 * path points at pbss.scr in the binary directory both when enabling and when disabling.
	 */
	public static void setScreenSaverEnabled( boolean enabled ){
		
		// Backslashes in the screen-saver path are doubled as .reg string syntax requires, so a
		// directory C:\App\bin with a backslash separator is written as C:\\App\\bin\\pbss.scr.
		String registryContent = 
			"Windows Registry Editor Version 5.00" + DialogHelper.lineSeparator
			+ "[HKEY_CURRENT_USER\\Control Panel\\Desktop]\n" + DialogHelper.lineSeparator
			+ "\"ScreenSaveActive\"=\"" + (enabled ? 1 : 0) + "\"" + DialogHelper.lineSeparator
			+ "\"SCRNSAVE.EXE\"=\"" + (Launcher.getBinaryDir() + DialogHelper.separator)
			.replaceAll("\\\\", "\\\\\\\\") + "pbss.scr\"";
		
		try{
			File regFile = new File( Launcher.getBinaryDir(), "PersonalBrainScreenSaver.reg");
			FileWriter fw = new FileWriter( regFile );
			fw.write( registryContent );
			fw.close();
			
			// regedit gets a relative file name and the binary directory as its working directory,
			// so the name resolves to the file just written.
			Process regedit = Runtime.getRuntime().exec( "regedit " + "PersonalBrainScreenSaver.reg",
					null, new File( Launcher.getBinaryDir()));
			regedit.waitFor();
			regFile.delete();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * True only when the screen saver is active and SCRNSAVE.EXE names pbss.scr in the base
	 * directory's bin folder, compared ignoring case.
	 */
	public static boolean isPersonalBrainScreenSaver(){
		
		String ssInfo = readRegistryValue(RegistryKey.CURRENT_USER, "Control Panel\\Desktop", "ScreenSaveActive");
		if(ssInfo == null || ssInfo.equals("0"))
			return false;
		ssInfo = readRegistryValue(RegistryKey.CURRENT_USER, "Control Panel\\Desktop", "SCRNSAVE.EXE");
		if(ssInfo != null && ssInfo.equalsIgnoreCase( Launcher.getBaseDir() + "\\bin\\pbss.scr" ))
			return true;
		
		return false;
	}

	/**
	 * getFavoritesFolder falls back to the home directory when no Favorites entry exists, so that
	 * directory is what gets tested in that case.
	 */
	public static boolean hasFavorites(){
		
		File favoritesDir = new File( getFavoritesFolder() );
		if(favoritesDir != null && favoritesDir.exists())
			return true;
		else
			return false;
	}
}
