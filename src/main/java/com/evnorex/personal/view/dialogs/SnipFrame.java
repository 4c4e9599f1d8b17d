package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.desktop.ScreenUtils;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.MainWindow;

import java.awt.AWTException;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fullscreen screen capture window for selecting a region.
 *
 */
public final class SnipFrame extends JFrame  { 
  SnipPanel m_panel;
  private java.awt.Rectangle screenBounds;
  private boolean hiddenByApp;
  private java.awt.Dimension screenSize;
  private Image firstCapture,  secondCapture;
  private Image currentImage;
  private boolean selecting;
  private java.awt.Rectangle dragRect = new Rectangle(),  selection = new Rectangle();
  private Point mousePoint=new Point();
  final static Logger log = LoggerFactory.getLogger(SnipPanel.class);
  private GraphicsDevice device;

  private void finish() {
      device.setFullScreenWindow(null);
      final MainWindow parentWindow= (MainWindow) Launcher.getMainWindow();
      dispose();
      if(parentWindow!=null) {
          if(DialogHelper.isNativeMode()) {
            if(hiddenByApp) {
                parentWindow.toggleFullScreen();
            }
          }

          parentWindow.getOwnerFrame().setVisible(true);
      }
      
  }
  // Capture a screenshot of the entire display
  public SnipFrame() {
    GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
    device = env.getDefaultScreenDevice();
    
    screenSize = null; 
    screenBounds = null;
    firstCapture = secondCapture = currentImage = null;
    selecting = false;
    selection = new Rectangle();
    dragRect = new Rectangle();
    m_panel = new SnipPanel();
    hiddenByApp= false;
    
      setUndecorated(true);

    screenBounds = ScreenUtils.getVirtualBounds();
    setLocation(screenBounds.x - 1, screenBounds.y - 1);
    setSize(screenBounds.width + 2, screenBounds.height + 2);

    try {
      Robot robot = new Robot();
      Toolkit toolkit = Toolkit.getDefaultToolkit();
      screenSize = toolkit.getScreenSize();
      firstCapture = robot.createScreenCapture(screenBounds);
      final MainWindow parentWindow= (MainWindow) Launcher.getMainWindow();
      if(parentWindow!=null) {
          if(DialogHelper.isNativeMode()) {
            if(parentWindow.autoSave2) {
                hiddenByApp=true;
                parentWindow.exitFullScreen();
            } 
          }
          parentWindow.getOwnerFrame().setVisible(false);
      }
      //capture again, this should be the same thing without any overlays
      try {
        Thread.sleep(500); 
      }
      catch (InterruptedException exa) {
          log.error(unnamed.XorStringDecoder.decode(""), exa);
      }
      secondCapture = robot.createScreenCapture(screenBounds);
      currentImage = secondCapture;
    }
    catch (AWTException ex) {
        log.error(unnamed.XorStringDecoder.decode(""), ex);
    }

    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(m_panel, unnamed.XorStringDecoder.decode(""));
    this.setFocusTraversalKeysEnabled(false); //allow tab
    addKeyListener(new KeyAdapter() {
      @Override      
      public void keyPressed(KeyEvent ex) {
        if (ex.getKeyCode() == KeyEvent.VK_ESCAPE) {
          if (selecting) {
            selecting = false;
            dragRect.width = 0;
            dragRect.height = 0;
            m_panel.repaint();
          }
          else {
            selecting = false;
            releaseImages();
            finish();
          }
        }
        else if (ex.getKeyCode() == KeyEvent.VK_TAB) {
            if (secondCapture == null) return;
            if (currentImage == firstCapture) {
                currentImage = secondCapture;
            }
            else {
                currentImage = firstCapture;     
            }
            m_panel.repaint();
        }
        else if (ex.getKeyCode() == KeyEvent.VK_A) {
            //select all
            selecting = true;
            selection.setLocation(0, 0);
            selection.setSize(getSize());
            finish();

        }
      }
    });
    m_panel.addMouseListener(new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent mex) {
        if (!selecting) {
          selecting = true;
          selection.setLocation(mex.getPoint());
        }
      }

      @Override
      public void mouseClicked(MouseEvent mex) {
        if (!selecting) {
          selecting = true;
          selection.setLocation(mex.getPoint());
        }
        else {
          finish();
        }
      }

      @Override
      public void mouseReleased(MouseEvent mex) {
        if (!selecting) {
            return;
        }
          selection = dragRect;
          if (selection.width > 0 && selection.height > 0) {
            finish();
          }
          else {
            selecting = false;
          }

      }
    });
    m_panel.addMouseMotionListener(new MouseMotionAdapter() {
      @Override
      public void mouseDragged(MouseEvent mex) {
          mousePoint = mex.getPoint();//keep track to show a cross
        if (!selecting) {
          return;
        }
        updateDragRect(mex);
      }

      @Override
      public void mouseMoved(MouseEvent mex) {
          mousePoint = mex.getPoint();//keep track to show a cross
        if (!selecting) {
          m_panel.repaint(); //needed to repaint the cross
          return;
        }
        updateDragRect(mex);
      }

      private void updateDragRect(MouseEvent mex) {
        dragRect.x = (selection.x < mex.getX()) ? selection.x : mex.getX();
        dragRect.y = (selection.y < mex.getY()) ? selection.y : mex.getY();
        dragRect.width = Math.abs(selection.x - mex.getX());
        dragRect.height = Math.abs(selection.y - mex.getY());
        m_panel.repaint();
      }
    });
    setVisible(true);


    addWindowListener(new WindowAdapter() {
      @Override
      public void windowDeactivated(final java.awt.event.WindowEvent e) {
          requestFocus();
      }
    });

  }

  public void releaseImages() {
        currentImage = null; //dont flush, this is the same!!
        if (firstCapture != null)firstCapture.flush();
        if (secondCapture != null)secondCapture.flush();
        secondCapture = firstCapture = null;
    }

  public static void main(String argv[]) {
    final SnipFrame frame = new SnipFrame();

    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosed(java.awt.event.WindowEvent wex) {
        Image selectedImage = frame.cropSelection();
        // Use or save the selected image, as appropriate
        if (selectedImage != null) {
          JOptionPane.showConfirmDialog(null, null, unnamed.XorStringDecoder.decode(""), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, new ImageIcon(selectedImage));
          selectedImage.flush();
        }
      }
    });
  }

  public Image cropSelection() {
    if (selecting && currentImage != null) {
      BufferedImage selected = new BufferedImage(selection.width, selection.height, BufferedImage.TYPE_INT_BGR);
      Graphics2D g = (Graphics2D) selected.createGraphics();
      g.drawImage(
        currentImage,
        0,
        0,
        selection.width,
        selection.height,
        selection.x,
        selection.y,
        selection.x + selection.width,
        selection.y + selection.height,
        null);
        this.releaseImages();
      return selected;
    }
    return null;
  }





  final class SnipPanel extends JPanel {

    @Override
    public void paint(Graphics g) {
      Graphics2D g2d = (Graphics2D) g;
      g2d.drawImage(currentImage, 0, 0, null);
      g2d.setColor(new Color(175, 175, 175, 128));
      g2d.fillRect(0, 0, screenBounds.width, dragRect.y);
      g2d.fillRect(0, dragRect.y + dragRect.height, screenBounds.width, screenBounds.height - (dragRect.y + dragRect.height));
      g2d.fillRect(0, dragRect.y, dragRect.x, dragRect.height);
      g2d.fillRect(dragRect.x + dragRect.width, dragRect.y, screenBounds.width - (dragRect.x + dragRect.width), dragRect.height);
      if (!selecting) {
        g2d.setColor(java.awt.Color.RED);
          g2d.drawLine(mousePoint.x, 0, mousePoint.x, screenBounds.height);
          g2d.drawLine(0, mousePoint.y, screenBounds.width, mousePoint.y);
      }
    }
  }
  
}
