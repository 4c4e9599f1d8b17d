/*
 * Shows one file as an icon button whose text is the file's base name and whose tooltip is the
 * full path cut at the last occurrence of a decoded marker. Every instance shares one icon loaded
 * at class initialisation, and a click only ever sets the button selected.
 */
package com.evnorex.personal.view;

import com.evnorex.personal.view.dialogs.widgets.IconButton;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class FileItemButton extends IconButton
{
	/**
	 * Static initialisers run in textual order, so this path must stay declared above the icon
	 * built from it.
	 */
	private static final String iconPath=com.evnorex.personal.net.Launcher.getResourceDir()+unnamed.XorStringDecoder.decode("")+unnamed.XorStringDecoder.decode("");
	String label;
	private File file;
	
	private static final ImageIcon iconImage=new ImageIcon(iconPath);
	
	public FileItemButton(File file)
	{
		super(iconImage);
		setOpaque(true);
		label=baseName(file.getAbsolutePath());
		setText(label);
		String s=null;
		s=file.getAbsolutePath();
		// A path without the marker makes lastIndexOf return -1 and substring throw
		// StringIndexOutOfBoundsException, so callers must pass names that contain it.
		s=s.substring(0, s.lastIndexOf(unnamed.XorStringDecoder.decode("")));
		setToolTipText(s);
		this.file=file;
		// The anonymous listener needs the button itself, so the reference is captured once here.
		final FileItemButton self=this;
		setMargin(new Insets(0,2,0,2));
		setIconTextGap(0);
		addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent event)
			{
				self.setSelected(true);
			}
		});
	}
	
	/**
	 * Returns the button or null, so a caller can scan a group of buttons for one whose label
	 * equals the name exactly and case-sensitively.
	 */
	public FileItemButton matchesName(String name)
	{
		if(label.equals(name))
		{
			return this;
		}
		return null;
	}
	
	public File getFile()
	{
		return file;
	}
	
	private static String baseName(String filename)
	{
		// With no separator, index is -1, so index+1 is 0 and the whole string is kept.
		int index=filename.lastIndexOf(File.separator);
		filename=filename.substring(index+1, filename.length());
		filename=filename.substring(0, filename.lastIndexOf(unnamed.XorStringDecoder.decode("")));
		return filename;
	}
	
	
	
}
