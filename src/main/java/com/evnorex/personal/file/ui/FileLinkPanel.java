package com.evnorex.personal.file.ui;

import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.exec.DesktopSupport;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.FileDropController;
import com.evnorex.personal.view.FileDropListener;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import unnamed.XorStringDecoder;

import java.awt.FlowLayout;
import java.awt.dnd.DnDConstants;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * A file link panel shows two labels with icons: one passes the path to the callback,
 * the other imports the file.
 */
final class FileLinkPanel extends PathPanel
{
	/** Icon of the import label. */
	private static ImageIcon openIcon;
	/** Icon of the callback label. */
	private static ImageIcon folderIcon = (new ImageIcon(
		Launcher.getResourceDir() +
		DialogHelper.separator + XorStringDecoder.decode("") +
		DialogHelper.separator + XorStringDecoder.decode("") +
		DialogHelper.separator + XorStringDecoder.decode("")));

	/** Title used for the import (if not {@code null}). */
	private String title = null;

	static
	{
		openIcon = (new ImageIcon(
			Launcher.getResourceDir() +
			DialogHelper.separator + XorStringDecoder.decode("") +
			DialogHelper.separator + XorStringDecoder.decode("") +
			DialogHelper.separator + XorStringDecoder.decode("")));
	}

	/**
	 * Panel with labels for a path.
	 * @param callback Callback listener
	 * @param path Path
	 * @param fullPath Text to show
	 * @param startMarker Start marker
	 * @param endMarker End marker
	 * @param maxWidth Available width
	 * @param context Main window
	 */
	public FileLinkPanel(Theme callback, String path, String fullPath, String startMarker, String endMarker,
			int maxWidth, MainWindow context)
	{
		super(callback, path, fullPath, startMarker, endMarker, maxWidth, context);
	}

	/**
	 * Panel with labels for a path.
	 * @param callback Callback listener
	 * @param path Path
	 * @param fullPath Text to show
	 * @param maxWidth Available width
	 * @param title Title (or {@code null})
	 * @param context Main window
	 */
	public FileLinkPanel(Theme callback, String path, String fullPath, int maxWidth, String title,
			MainWindow context)
	{
		this(callback, path, fullPath, XorStringDecoder.decode(""), XorStringDecoder.decode(""), maxWidth, context);
		this.title = title;
	}

	/**
	 * Layout path (internal).
	 */
	@Override
	protected void layoutPath()
	{
		removeAll();
		setLayout(new FlowLayout(FlowLayout.LEFT, 30, 0));
		JLabel label = new JLabel(LocaleStrings.getInstance().getText(XorStringDecoder.decode("")));
		styleLabel(label);
		label.setIcon(folderIcon);

		label.addMouseListener(new MouseAdapter()
		{
			/* (non-Javadoc)
			 * @see
			 * java.awt.event.MouseAdapter#mouseClicked(java.awt.event.MouseEvent)
			 */
			@Override
			public void mouseClicked(MouseEvent evt)
			{
				if ((evt.getButton() == MouseEvent.BUTTON1) && (evt.getClickCount() == 1))
				{
					if (callback != null)
						callback.openPath(path);
				}
			}
		});

		JLabel open = new JLabel(LocaleStrings.getInstance().getText(XorStringDecoder.decode("")));
		styleLabel(open);
		open.setIcon(openIcon);

		open.addMouseListener(new MouseAdapter()
		{
			/* (non-Javadoc)
			 * @see
			 * java.awt.event.MouseAdapter#mouseClicked(java.awt.event.MouseEvent)
			 */
			@Override
			public void mouseClicked(MouseEvent evt)
			{
				if ((evt.getButton() == MouseEvent.BUTTON1) && (evt.getClickCount() == 1))
				{
					ModelFacade facade = ModelFacade.forWindow(context);
					if (DialogHelper.isNativeMode() && DesktopSupport.isValidPath(path) &&
							(!facade.hasEntry(path)))
					{
						FileDropListener listener = (FileDropListener)
							Launcher.getMainWindow().getMainContainer();
						((FileDropController) listener.getDropHandler()).importFileNamed(new File(path), DnDConstants.ACTION_LINK, null, (title != null)? title : DesktopSupport.readValue(path), null);
					}
				}
			}
		});
		
		add(label);
		add(open);
	}
}
