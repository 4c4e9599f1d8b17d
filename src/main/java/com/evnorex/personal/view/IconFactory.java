package com.evnorex.personal.view;

import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.personal.core.export.IconLoader;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.view.palette.ColorEntry;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

/**
 * The icons of items, files and file types for the views: an item's icon is the icon of the
 * first file in its folder (the file itself when it is an image). Icons are loaded in the
 * background and handed to the waiting ImageReceiver; they stay cached until invalidated.
 */
public final class IconFactory {

	private static final int SMALL_SIZE = 16;
	private static final int LARGE_SIZE = 48;

	private static final Map<Object, Image> images = new HashMap<Object, Image>();
	private static final Map<Object, String> paths = new HashMap<Object, String>();
	private static final Map<Object, Set<ImageReceiver>> waiting = new HashMap<Object, Set<ImageReceiver>>();
	private static final ExecutorService loader = Executors.newSingleThreadExecutor();
	private static Image overlay;

	private IconFactory() {
	}

	/** returns the item's icon if it is loaded; else loads it and hands it to every receiver waiting for it */
	public static Image getImage(final Item item, final boolean large, final ImageReceiver receiver) {
		if (item == null || item.getId() == null) {
			return null;
		}
		final Object key = key(item.getId(), large);
		synchronized (images) {
			if (images.containsKey(key) && (images.get(key) != null || !waiting.containsKey(key))) {
				return images.get(key);
			}
			if (!waiting.containsKey(key)) {
				waiting.put(key, new HashSet<ImageReceiver>());
			}
			if (receiver != null) {
				waiting.get(key).add(receiver);
			}
			if (images.containsKey(key)) {
				return null;
			}
			images.put(key, null);
		}
		loader.execute(new Runnable() {
			public void run() {
				final Image image = loadItemIcon(item, large);
				final Set<ImageReceiver> receivers;
				synchronized (images) {
					if (images.containsKey(key)) {
						images.put(key, image);
					}
					receivers = waiting.remove(key);
				}
				if (image != null && receivers != null) {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							for (ImageReceiver waiter : receivers) {
								waiter.receiveImage(image);
							}
						}
					});
				}
			}
		});
		return null;
	}

	/** the item's own colour, else the colour of its first coloured view, or null */
	public static Color getCustomColor(Item item) {
		ModelFacade facade = ModelFacade.openFor(item);
		if (facade == null) {
			return null;
		}
		int own = facade.getPageInfo(item.getId()).color;
		if (own != 0) {
			return new Color(own);
		}
		Vector<ColorEntry> views = facade.listColorsSorted(item.getId());
		for (int i = 0; views != null && i < views.size(); i++) {
			Integer rgb = views.get(i).getColor();
			if (rgb != null) {
				return new Color(rgb.intValue());
			}
		}
		return null;
	}

	public static String getToolTip(Item item) {
		ModelFacade facade = ModelFacade.openFor(item);
		return facade == null ? null : facade.getHint(item.getId());
	}

	/** forgets the icons of the item so that the next request reloads them */
	public static void invalidate(Value id) {
		synchronized (images) {
			images.remove(key(id, false));
			images.remove(key(id, true));
		}
	}

	public static void recordOpen(Value id) {
		invalidate(id);
	}

	/** forgets the cached icons of the items whose folder holds the given file */
	public static void invalidateCache(String path) {
		String folder = new File(path).getParent();
		synchronized (images) {
			for (Map.Entry<Object, String> entry : paths.entrySet()) {
				if (folder.equals(entry.getValue())) {
					images.remove(entry.getKey());
				}
			}
		}
	}

	/** the path of the icon for the file: the file itself if it is an image and images are allowed */
	public static String getFileIconPath(File file, boolean large, boolean allowImages) {
		return getTypeIconPath(file.getAbsolutePath(), null, large, allowImages);
	}

	/** the path of the icon for a file name, or for the type when the name has none */
	public static String getTypeIconPath(String name, String type, boolean large, boolean allowImages) {
		String path = IconLoader.resolveIconPath(name, allowImages);
		if (path == null && type != null) {
			path = IconLoader.resolveIconUrl(type);
		}
		return path;
	}

	/** the small arrow drawn over the icons of shortcuts */
	public static synchronized Image getOverlayImage() {
		if (overlay == null) {
			BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = image.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, 9, 9);
			g.setColor(Color.BLACK);
			g.drawRect(0, 0, 9, 9);
			g.setStroke(new BasicStroke(1.5f));
			g.drawLine(2, 7, 7, 2);
			g.drawLine(4, 2, 7, 2);
			g.drawLine(7, 2, 7, 5);
			g.dispose();
			overlay = image;
		}
		return overlay;
	}

	private static Object key(Value id, boolean large) {
		return (large ? "L" : "S") + id;
	}

	private static Image loadItemIcon(Item item, boolean large) {
		ModelFacade facade = ModelFacade.openFor(item);
		String folder = facade == null ? null : facade.getRootPath(item.getId());
		File[] files = folder == null ? null : new File(folder).listFiles();
		synchronized (images) {
			paths.put(key(item.getId(), large), folder);
		}
		if (files == null || files.length == 0) {
			return null;
		}
		File file = files[0];
		String path = getFileIconPath(file, large, true);
		if (path == null) {
			return null;
		}
		Image image = path.equals(file.getAbsolutePath()) ? IconLoader.loadIcon(file)
				: Toolkit.getDefaultToolkit().createImage(path);
		int size = large ? LARGE_SIZE : SMALL_SIZE;
		image = image == null ? null : new ImageIcon(image).getImage();
		boolean wide = image != null && image.getWidth(null) >= image.getHeight(null);
		return image == null ? null : new ImageIcon(image.getScaledInstance(wide ? size : -1, wide ? -1 : size, Image.SCALE_SMOOTH)).getImage();
	}
}
