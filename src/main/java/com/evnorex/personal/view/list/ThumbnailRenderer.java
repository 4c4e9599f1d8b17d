package com.evnorex.personal.view.list;

import com.evnorex.common.crypto.ImageCache;
import com.evnorex.common.crypto.ImageUtils;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.id.Value;
import com.evnorex.personal.core.export.IconLoader;
import com.evnorex.personal.file.ui.IconLabelPanel;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.exec.DesktopSupport;
import com.evnorex.personal.system.io.WindowsShell;
import com.evnorex.personal.view.IconFactory;
import com.evnorex.personal.view.LocaleStrings;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A list cell renderer class which asynchronously builds thumbnails for the files being listed.
 * 
 */
public final class ThumbnailRenderer extends JPanel implements ListCellRenderer, Runnable {
  public final static int SPACING = 4;
  public final static int ICON_GAP = 2;
  public final static int TEXT_GAP = 16;
  public final static int RIGHT_MARGIN = 5;
  public final static int TOP_MARGIN = 5;
  public final static int PAD = 4;
  public final static int ZERO = 0;
  private String[] row;

  public final static int FIELD_COUNT = 6;
  public final static int COLUMN_COUNT = 3;

  private boolean workerIdle = true;
  private Vector<String> pendingFiles = new Vector<>();
  private ImageIcon icon;
  private boolean selected;
  private FileList list;

  public static int iconSize;
  Rectangle titleRect = new Rectangle(34, 0, 0, 0);
  Rectangle nameRect = new Rectangle(34, 2, 0, 0);
  Rectangle dateRect = new Rectangle();
  Rectangle sizeRect = new Rectangle();
  public final static int THUMB_SIZE = 32;
  public final static int BORDER = 2;
  public final static int MODE_ONE = ZERO + 1;
  Dimension preferredSize = new Dimension(300, 50);
  public static final String labels[] =
  { LocaleStrings.getInstance().getText(unnamed.XorStringDecoder.decode("")),
      LocaleStrings.getInstance().getText(unnamed.XorStringDecoder.decode("")),
      LocaleStrings.getInstance().getText(unnamed.XorStringDecoder.decode("")),
      LocaleStrings.getInstance().getText(unnamed.XorStringDecoder.decode("")),
      LocaleStrings.getInstance().getText(unnamed.XorStringDecoder.decode("")) };

  public final static double BOLD_SCALE = 1.1;
  public static Font baseFont = null;
  public static Font boldFont = null;
  private static FontMetrics plainMetrics = null;
  private static FontMetrics boldMetrics = null;
  private final static long MAX_FILE_SIZE = 1024 * 1024;
  static final Logger log = LoggerFactory.getLogger(ThumbnailRenderer.class);
  private static final int TEXT_INSET = 11;

  /**
   * Queues a file with the worker thread which translates images into thumbnails.
   */
  private void queueThumbnail(File file, File dest, File temp, int size) {
    String fileString = file.getAbsolutePath() + unnamed.XorStringDecoder.decode("") + dest.getAbsolutePath()
        + unnamed.XorStringDecoder.decode("") + temp + unnamed.XorStringDecoder.decode("") + size;
    pendingFiles.add(fileString);

    if (workerIdle) {
      workerIdle = false;
      new Thread(this).start();
    }
    else {
      synchronized (this) {
        this.notify();
      }
    }
  }

  public void computeSize(String[][] columns) {
    int titleSize = ZERO;
    int dateSize = ZERO;

    if (columns != null) {
      int i = ZERO;

      while (i < columns.length) {
        titleSize = Math.max(titleSize, measureTitleWidth(columns[i]));
        dateSize = Math.max(dateSize, measureDateWidth(columns[i]));
        i++;
      }
    }     

    int w = ThumbnailRenderer.iconSize + ICON_GAP + titleSize + TEXT_GAP + dateSize + RIGHT_MARGIN;

    preferredSize.setSize(w, iconSize);
  }

  @Override
  public Dimension getPreferredSize() {
    return (preferredSize);
  }

  @Override
  public void setSize(Dimension size) {
    preferredSize.width = size.width;

    titleRect.width = nameRect.width = size.width - iconSize - ICON_GAP - dateRect.width - RIGHT_MARGIN;
    dateRect.x = sizeRect.x = size.width - RIGHT_MARGIN - dateRect.width;
  }

  /**
   * Attempts to load an existing thumbnail from the cache for a source image file.
   * @param path A file path for a source image.
   * @param size The desired maximum width or height for the image.
   * @return True if a cached thumbnail was loaded or no thumbnail applies, otherwise false (for
   *         example when the worker was queued to create a thumbnail).
   */
  private boolean loadThumbnail(String path, int size) {
    File tempFile = new File(path);

    try {
      File sourceFile = new File(path);
      Value osValue = list.controller.getThreadId();
      int cacheCode = list.controller.mainWindow.getSession().getItemStore().getFileId(path, osValue);

      if (cacheCode == -1 && !ValueUtil.isNullValue(osValue)) {
        return true;
      }

      File cacheDir = new File(list.controller.mainWindow.getSession().getBrainDatabase().getDataDir()
          + DialogHelper.separator + unnamed.XorStringDecoder.decode(""));

      if (!cacheDir.exists()) {
        cacheDir.mkdir();
      }

      String s = new StringBuilder(String.valueOf(path.hashCode())).toString();
      File thumbFile = new File(cacheDir, cacheCode
          + s
          + unnamed.XorStringDecoder.decode("") + size + unnamed.XorStringDecoder.decode(""));

      if (sourceFile.length() > MAX_FILE_SIZE) {
        return false;
      }
      else if (thumbFile.exists() && thumbFile.lastModified() > sourceFile.lastModified()) {
        Image image = ImageIO.read(thumbFile);

        if (image == null) {
          return false;
        }

        icon = new ImageIcon(image);
        return true;
      }

      tempFile = new File(cacheDir, cacheCode + unnamed.XorStringDecoder.decode("") + size
          + unnamed.XorStringDecoder.decode(""));

      if (tempFile.exists()) {
        return false;
      }

      tempFile.createNewFile();

      queueThumbnail(sourceFile, thumbFile, tempFile, size);
      return false;
    }
    catch (Exception e) {
      log.error(unnamed.XorStringDecoder.decode(""), e);
    }

    return false;
  }

  public void updateFonts(JComponent component) {
    baseFont = component.getFont();
    plainMetrics = component.getFontMetrics(baseFont);
    boldFont = baseFont.deriveFont(Font.BOLD, (float) (baseFont.getSize2D() * BOLD_SCALE));
    boldMetrics = component.getFontMetrics(boldFont);
    iconSize = Math.max(boldMetrics.getHeight() + plainMetrics.getHeight(), THUMB_SIZE) + boldMetrics.getLeading()
        + PAD;

    // Cache the precomputed bounding box dimensions.
    nameRect.x = titleRect.x = ThumbnailRenderer.iconSize + ICON_GAP;
    nameRect.height = boldMetrics.getHeight();
    titleRect.y = nameRect.y + nameRect.height;
    titleRect.height = plainMetrics.getHeight();
    dateRect.y = titleRect.y;
    sizeRect.y = nameRect.y + (boldMetrics.getHeight() - plainMetrics.getHeight());
    sizeRect.height = titleRect.height;
    dateRect.height = sizeRect.height;
  }

  @Override
  public void paintComponent(Graphics g) {
    super.paintComponent(g);

    Graphics2D g2d = (Graphics2D) g;
    g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

    Shape defaultShape = g2d.getClip();
    Area cellArea = new Area(defaultShape);
    Area leftArea = (Area) cellArea.clone();
    leftArea.intersect(new Area(nameRect));

    Area rightArea = (Area) cellArea.clone();
    rightArea.intersect(new Area(titleRect));

    // Draw the name.
    g2d.setFont(boldFont);
    g2d.setClip(leftArea);

    String striped = row[ZERO];

    try {
      if (elideMethod != null) {
        striped = (String) elideMethod.invoke(null, list, boldMetrics, striped, nameRect.width);
      }
    }
    catch (Exception exc) {
      elideMethod = null;
    }

    g2d.drawString(striped, nameRect.x, nameRect.y + boldMetrics.getHeight() - boldMetrics.getDescent());

    // Draw the second line.
    g2d.setFont(baseFont);
    g2d.setClip(rightArea);

    striped = row[4];

    try {
      if (elideMethod != null) {
        striped = (String) elideMethod.invoke(null, list, plainMetrics, striped, nameRect.width);
      }
    }
    catch (Exception exc) {
      elideMethod = null;
    }

    g2d.drawString(striped, titleRect.x, titleRect.y + plainMetrics.getHeight() - plainMetrics.getDescent());

    // Draw the date.
    g2d.setClip(cellArea);
    int dateX = dateRect.x + (sizeRect.width - plainMetrics.stringWidth(row[COLUMN_COUNT]));
    g2d.drawString(row[COLUMN_COUNT], dateX, dateRect.y + plainMetrics.getHeight() - plainMetrics.getDescent());

    // Draw the size.
    int sizeX = sizeRect.x + (sizeRect.width - plainMetrics.stringWidth(row[ZERO + 1]));
    g2d.drawString(row[1], sizeX, sizeRect.y + plainMetrics.getHeight() - plainMetrics.getDescent());

    if ((icon != null) && (icon.getIconHeight() > ZERO)) {
      g2d.drawImage(icon.getImage(), (ThumbnailRenderer.iconSize - icon.getIconWidth()) / 2,
          (ThumbnailRenderer.iconSize - icon.getIconHeight()) / 2, icon.getIconWidth(), icon.getIconHeight(), null);
    }

  }

  /**
   * Computes the width of the date and size labels.
   */
  public int measureDateWidth(String title[]) {
    if (baseFont == null) {
      throw (new RuntimeException(unnamed.XorStringDecoder.decode("")));
    }

    Rectangle b1 = dateRect;
    Rectangle b3 = sizeRect;

    int sizeWidth = plainMetrics.stringWidth(title[COLUMN_COUNT]);
    int pathWidth = plainMetrics.stringWidth(title[ZERO + 1]);
    sizeWidth = Math.max(sizeWidth, pathWidth);
    b1.width = sizeWidth;
    b3.width = sizeWidth;

    return (sizeWidth);
  }

  /**
   * Loads the icon for the current row.
   */
  public void loadIcon() {
    String name = row[ZERO];
    String type = row[6];
    String path = row[FIELD_COUNT - 1];
    String pathLower = path.toLowerCase();
    ImageIcon icon = null;

    try {
      if (!type.equalsIgnoreCase(unnamed.XorStringDecoder.decode(""))) {
        if (DialogHelper.isNativeMode()) {
          if (DesktopSupport.isDocumentType(path)) {
            icon = (new ImageIcon(IconLoader.resolveIconUrl(unnamed.XorStringDecoder.decode(""))));
          }
          else if (DesktopSupport.isPlainFile(path)) {
            icon = (new ImageIcon(IconLoader.resolveIconUrl(unnamed.XorStringDecoder.decode(""))));
          }
          else if (DesktopSupport.isHtmlFile(path)) {
            icon = (new ImageIcon(IconLoader.resolveIconUrl(unnamed.XorStringDecoder.decode(""))));
          }
        }

        if (icon == null) {
          if (DialogHelper.isPrimaryMode() && !Launcher.licenseChecked) {
            String iconFile = IconFactory.getFileIconPath(new File(path), false, true);

            if (iconFile.equals(path)) {
              if (loadThumbnail(iconFile, THUMB_SIZE)) {
                return;
              }
            }

            icon = new ImageIcon(IconFactory.getFileIconPath(new File(path), false, false));

            if ((icon == null) || (icon.getIconWidth() == -1)) {
              Image image = IconLoader.loadIcon(new File(pathLower));

              if (image == null) {
                iconFile = IconFactory.getTypeIconPath(name, unnamed.XorStringDecoder.decode(""), false, true);
                icon = new ImageIcon(iconFile);
              }
              else {
                icon = new ImageIcon(image);
              }
            }
          }
          else {
            String iconFile = IconFactory.getFileIconPath(new File(path), false, true);

            if (iconFile.equals(path)) {
              if (loadThumbnail(iconFile, THUMB_SIZE)) {
                return;
              }

              iconFile = IconFactory.getTypeIconPath(name, unnamed.XorStringDecoder.decode(""), false, false);
            }

            icon = new ImageIcon(iconFile);
          }
        }
      }
      else {
        if (pathLower.startsWith(unnamed.XorStringDecoder.decode(""))) {
          icon = new ImageIcon(IconLoader.resolveIconUrl(unnamed.XorStringDecoder.decode("")));
        }
        else if (pathLower.startsWith(unnamed.XorStringDecoder.decode(""))) {
          if (DialogHelper.isPrimaryMode() && WindowsShell.isInstalled() && !Launcher.licenseChecked) {
            icon = new ImageIcon(IconLoader.loadIcon(new File(WindowsShell.getInstallLocation())));
          }
          else {
            icon = new ImageIcon(IconLoader.resolveIconUrl(unnamed.XorStringDecoder.decode("")));
          }
        }
        else if (pathLower.startsWith(unnamed.XorStringDecoder.decode(""))) {
          if (DialogHelper.isPrimaryMode() && WindowsShell.hasLocalMachineEntry() && !Launcher.licenseChecked) {
            icon = new ImageIcon(IconLoader.loadIcon(new File(WindowsShell.getRegisteredPath())));
          }
          else {
            icon = new ImageIcon(IconLoader.resolveIconUrl(unnamed.XorStringDecoder.decode("")));
          }
        }
        else if (pathLower.startsWith(unnamed.XorStringDecoder.decode(""))) {
          if (DialogHelper.isPrimaryMode() && WindowsShell.hasAppPathRegistration() && !Launcher.licenseChecked) {
            icon = new ImageIcon(IconLoader.loadIcon(new File(WindowsShell.getRegisteredValue())));
          }
          else {
            icon = new ImageIcon(IconLoader.resolveIconUrl(unnamed.XorStringDecoder.decode("")));
          }
        }
        else if (pathLower.startsWith(unnamed.XorStringDecoder.decode(""))) {
          icon = new ImageIcon(IconLoader.resolveIconUrl(unnamed.XorStringDecoder.decode("")));
        }
        else {
          // Look up a cached icon for the path.
          String iconKey = ImageCache.getInstance().toKey(pathLower);
          String cacheKey = ImageCache.getInstance().getKey(iconKey);
          String iconPath = ImageCache.getInstance().getPathOrFetch(cacheKey, false);
          Image image = null;

          if (iconPath != null) {
            image = IconLoader.loadIcon(new File(iconPath));
          }

          if (image != null) {
            icon = new ImageIcon(iconPath);

            if (iconPath.toLowerCase().endsWith(unnamed.XorStringDecoder.decode(""))) {
              icon.setImage(image);
            }
          }

          if (icon == null) {
            String pageIconPath;

            if (DialogHelper.isPrimaryMode() && !Launcher.licenseChecked) {
              pageIconPath = DialogHelper.getDefaultPath();

              if (pageIconPath != null) {
                try {
                  icon = new ImageIcon(IconLoader.loadIcon(new File(pageIconPath)));
                }
                catch (Exception e) {
                  log.error(new StringBuilder(unnamed.XorStringDecoder.decode("")).append(pageIconPath).toString());
                }
              }
            }

            if (icon == null) {
              pageIconPath = IconFactory.getTypeIconPath(unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""), false, true);
              icon = new ImageIcon(pageIconPath);
            }
          }
        }
      }

      Image scaledImage = icon.getImage().getScaledInstance(-THUMB_SIZE, THUMB_SIZE, Image.SCALE_SMOOTH);
      ImageIcon scaledIcon = new ImageIcon(scaledImage);

      if ((icon != IconLabelPanel.okIcon) && (icon != IconLabelPanel.errorIcon)
          && (icon != IconLabelPanel.alertIcon)) {
        icon.getImage().flush();
      }

      icon = scaledIcon;
    }
    catch (Exception e) {
      log.error(unnamed.XorStringDecoder.decode(""), e);
    }

    if (type.equals(unnamed.XorStringDecoder.decode(""))) {
      BufferedImage original = ImageUtils.toBufferedImage(icon.getImage());

      if (original == null) {
        icon = null;
      }
      else {
        icon.getImage().flush();

        Graphics g = original.getGraphics();
        Image overlay = IconFactory.getOverlayImage();
        g.drawImage(overlay, 0, original.getHeight(null) - overlay.getHeight(null), null);
        g.dispose();

        icon = new ImageIcon(original);
      }
    }

    this.icon = icon;
  }

  /**
   * Computes the width needed for the name and the second text line.
   */
  public int measureTitleWidth(String title[]) {
    if (baseFont == null) {
      throw (new RuntimeException(unnamed.XorStringDecoder.decode("")));
    }

    int nameWidth = boldMetrics.stringWidth(title[0]) + TEXT_INSET;
    int pathWidth = plainMetrics.stringWidth(title[4]) + TEXT_INSET;
    int fullWidth = nameWidth;

    if (pathWidth > nameWidth) {
      fullWidth = pathWidth;
    }

    if (fullWidth > nameRect.width) {
      this.nameRect.width = titleRect.width = fullWidth;
    }

    return (fullWidth);
  }

  /**
   * Builds thumbnails for any pending queued files. If there are no more files once a thumbnail has
   * been created, then this method waits until a new file is queued.
   */
  @Override
  public void run() {
    while (true) {
      if (pendingFiles.size() == ZERO) {
        try {
          synchronized (ThumbnailRenderer.this) {
            ThumbnailRenderer.this.wait();
          }
        }
        catch (InterruptedException e) {
          log.error(unnamed.XorStringDecoder.decode(""), e);
        }
      }

      String pendingFile = pendingFiles.remove(ZERO);
      String[] parts = pendingFile.split(unnamed.XorStringDecoder.decode(""));

      File file = new File(parts[ZERO]);
      File dest = new File(parts[1]);
      File temp = new File(parts[2]);
      int size = Integer.parseInt(parts[3]);

      try {
        BufferedImage source = ImageIO.read(file);
        int width = size;
        int height = size;
        int srcWidth = source.getWidth();
        int srcHeight = source.getHeight();

        if (srcWidth > srcHeight) {
          height = (int) ((double) srcHeight * width / srcWidth + 0.5);
        }
        else {
          width = (int) ((double) srcWidth * height / srcHeight + 0.5);
        }

        Image scaled = source.getScaledInstance(width, height, Image.SCALE_SMOOTH);
        source.flush();

        BufferedImage bufferedImage = ImageUtils.toBufferedImage(scaled);
        scaled.flush();

        if (bufferedImage == null) {
          icon = null;
          list.repaint();
          continue;
        }

        ImageIO.write(bufferedImage, unnamed.XorStringDecoder.decode(""), dest);

        icon = new ImageIcon(bufferedImage);
        bufferedImage.flush();
        list.repaint();
      }
      catch (IOException e) {
        log.error(unnamed.XorStringDecoder.decode(""), e);
      }
      finally {
        temp.delete();
      }
    }
  }

  @Override
  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
      boolean cellHasFocus) {
    row = (String[]) value;

    if (list instanceof FileList) {
      this.list = (FileList) list;
    }
    else {
      throw new RuntimeException(unnamed.XorStringDecoder.decode(""));
    }

    selected = isSelected;

    if (selected) {
      setBackground(this.list.getSelectionBackground());
      setForeground(this.list.getSelectionForeground());
    }
    else {
      setBackground(this.list.getBackground());
      setForeground(this.list.getForeground());
    }

    loadIcon();

    return (this);
  }

  // Text clipping helper found by reflection; stays null when it is unavailable.
  public static Method elideMethod = null;

  static {
    String property = System.getProperty(unnamed.XorStringDecoder.decode(""));
    Class<?> elideClass;

    try {
      if (property.startsWith(unnamed.XorStringDecoder.decode(""))) {
        elideClass = Class.forName(unnamed.XorStringDecoder.decode(""));
      }
      else {
        elideClass = Class.forName(unnamed.XorStringDecoder.decode(""));
      }

      elideMethod = elideClass.getDeclaredMethod(unnamed.XorStringDecoder.decode(""), JComponent.class,
              FontMetrics.class, String.class, int.class);
    }
    catch (Exception e) {
      elideClass = null;
    }
  }
}
