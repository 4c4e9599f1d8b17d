package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.desktop.ThemeConfig;
import com.evnorex.personal.editor.FontListing;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import unnamed.XorStringDecoder;

/**
 * Dialog for editing the font, size and colors of the settings,
 * with a live preview of the result.
 */
public final class SettingsDialog extends JDialog {
  private LocaleStrings strings = LocaleStrings.getInstance();
  
  private ColorSwatch secondaryPicker;
  
  //values matching the entries of sizeLabels, by index
  private final String sizeValues[] = {
  XorStringDecoder.decode(""),
  XorStringDecoder.decode(""),
  XorStringDecoder.decode(""),
  XorStringDecoder.decode(""),
  XorStringDecoder.decode(""), 
  XorStringDecoder.decode(""), 
  XorStringDecoder.decode("") };
  //text strings shown in the size combo box
  private final String sizeLabels[] = { 
    XorStringDecoder.decode(""), 
    XorStringDecoder.decode(""),
    XorStringDecoder.decode(""),
    XorStringDecoder.decode(""),
    XorStringDecoder.decode(""),
    XorStringDecoder.decode(""),
    XorStringDecoder.decode("")};
  
  MainWindow owner;
  private final Dimension gap = new Dimension(5, 10);
  private ColorSwatch primaryPicker;
  private JComboBox sizeBox;
  private JComboBox fontBox;
  private JEditorPane preview;
  private ThemeConfig settings;

  /**
   * ctor
   * 
   * @param parent the owning main window
   */
  public SettingsDialog(MainWindow parent) {
    super(parent.getOwnerFrame(), LocaleStrings.getInstance().getText(XorStringDecoder.decode("")), true);
    this.owner = parent;
   
    settings = new ThemeConfig(parent.getContentPanel().getThemeData());
    
    getRootPane().setWindowDecorationStyle(0);
    getContentPane().setLayout(new FlowLayout(1, 10, 5));
    JPanel ok = new JPanel();
    BoxLayout layout = new BoxLayout(ok, 1);
    ok.setLayout(layout);
    ok.add(Box.createRigidArea(gap));
    ok.add(buildFormPanel());
    ok.add(Box.createRigidArea(gap));
    ok.add(buildPreviewPanel());
    ok.add(Box.createRigidArea(gap));
    JPanel okbuttonPanel = new JPanel(new FlowLayout(2, 0, 0));
    
    JButton okButton;
    (okButton = new JButton(this.strings.getText(XorStringDecoder.decode("")))).addActionListener(
    		new ActionListener(){
  	      private void writeFile(String fileName) {
  	          try {
  	            File f;
  	            if ((f = new File(fileName)).exists()) {
  	              f.delete();
  	            }
  	            
  	            OutputStreamWriter os;
  	            (os = 
  	              new OutputStreamWriter(
  	              new FileOutputStream(fileName, true), 
  	              XorStringDecoder.decode(""))).write(SettingsDialog.this.settings.toString());
  	            os.close();
  	          }
  	          catch (Exception e) {
  	            e.printStackTrace();
  	          }
  	      }
  	      private void saveAll() {
  	          String filespec = new StringBuilder(String.valueOf(new ModelFacade(owner).getDirectory())).append(XorStringDecoder.decode("")).toString();
  	          writeFile(filespec);
  	          filespec = new StringBuilder(String.valueOf(Launcher.getResourceDir())).append(XorStringDecoder.decode("")).toString();
  	          writeFile(filespec);
  		  }
  	      public void actionPerformed(ActionEvent e) {
  	    	saveAll();
  	    	dispose();
  	        owner.refreshTrees();
  	      }
      });
    JButton cancelButton;
    (cancelButton = new JButton(this.strings.getText(XorStringDecoder.decode("")))).addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          dispose();
        }
      });
    if (DialogHelper.isNativeMode()) {
      okbuttonPanel.add(cancelButton);
      okbuttonPanel.add(new JLabel(XorStringDecoder.decode("")));
      okbuttonPanel.add(okButton);
    }
    else {
      okbuttonPanel.add(okButton);
      okbuttonPanel.add(new JLabel(XorStringDecoder.decode("")));
      okbuttonPanel.add(cancelButton);
    }
    ok.add(okbuttonPanel);
    getContentPane().add(ok);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        super.windowClosing(e);
      }
    });

    pack();
    setResizable(false);
    if (parent != null) {
      setLocation(
        parent.getX() + (parent.getWidth() - getWidth()) / 2, parent.getY() + (parent.getHeight() - getHeight()) / 2);
    }
    setVisible(true);
  }

  private JPanel buildFormPanel() {
    JPanel form;
    (form = new JPanel()).setLayout(new GridBagLayout());
    GridBagConstraints c;
    (c = new GridBagConstraints()).gridx = 0;
    c.gridy = 0;
    c.gridwidth = 1;
    c.ipadx = 0;
    c.insets = new Insets(2, 7, 2, 7);
    c.fill = 2;
    form.add(
      new JLabel(String.valueOf(this.strings.getText(XorStringDecoder.decode(""))) + 
      XorStringDecoder.decode(""), 10), c);
    c.gridx = 1;
    c.gridy = 0;
    c.gridwidth = 2;
    c.ipadx = 0;
    c.insets = new Insets(2, 7, 2, 7);
    c.fill = 2;
    form.add(buildFontPanel(), c);
    c.gridx = 0;
    c.gridy = 1;
    c.gridwidth = 1;
    c.ipadx = 0;
    c.insets = new Insets(2, 7, 2, 7);
    c.fill = 2;
    form.add(
      new JLabel(String.valueOf(this.strings.getText(XorStringDecoder.decode(""))) + 
      XorStringDecoder.decode(""), 10), c);
    
    c.gridx = 1;
    c.gridy = 1;
    c.gridwidth = 2;
    c.ipadx = 0;
    c.insets = new Insets(2, 7, 2, 7);
    c.fill = 2;
    form.add(
    		this.primaryPicker = 
      new ColorSwatch(this, settings.background, this.strings.getText(XorStringDecoder.decode(""))), 
      c);
    c.gridx = 0;
    c.gridy = 2;
    c.gridwidth = 1;
    c.ipadx = 0;
    c.insets = new Insets(2, 7, 2, 7);
    c.fill = 2;
    form.add(
      new JLabel(String.valueOf(this.strings.getText(XorStringDecoder.decode(""))) + 
      XorStringDecoder.decode(""), 10), c);
    
    c.gridx = 1;
    c.gridy = 2;
    c.gridwidth = 2;
    c.ipadx = 0;
    c.insets = new Insets(2, 7, 2, 7);
    c.fill = 2;
    form.add(
    		this.secondaryPicker = 
      new ColorSwatch(this, settings.foreground, this.strings.getText(XorStringDecoder.decode(""))), 
      c);
    return form;
  }

  private JPanel buildPreviewPanel() {
    JPanel pinPreview;
    (pinPreview = new JPanel()).setBorder(
      new TitledBorder(this.strings.getText(XorStringDecoder.decode(""))));
    
    this.preview = new JEditorPane();
    this.preview.setBorder(BorderFactory.createLineBorder(new Color(202, 202, 202)));
    this.preview.setPreferredSize(new Dimension(400, getPreferredSize().height * 8));
    this.preview.setContentType(XorStringDecoder.decode(""));
    this.preview.setText(
    new StringBuilder(XorStringDecoder.decode(""))
      .append(this.owner.getContentPanel().getPreviewStyle()).
      append(XorStringDecoder.decode("")).append(this.strings.getText(XorStringDecoder.decode(""))).
      append(XorStringDecoder.decode("")).toString());
    this.preview.setEditable(false);
    pinPreview.add(this.preview);
    return pinPreview;
  }

  /**
   * Copies the picked colors into the settings and rebuilds
   * the preview text.
   */
  final void refreshPreview() {
    settings.background = primaryPicker.color;
    settings.foreground = secondaryPicker.color;
    String data = new StringBuilder(
        XorStringDecoder.decode(""))
        .append(settings)
        .append(XorStringDecoder.decode(""))
        .append(strings.getText(XorStringDecoder.decode(""))) 
        .append(XorStringDecoder.decode("")).toString();
    preview.setText(data);
  }

  public static void main(String[] args) {
    show(null);
  }

  public static void show(MainWindow owner) {
    new SettingsDialog(owner);
  }

  private JPanel buildFontPanel() {
    JPanel fontPanel = new JPanel();
    BoxLayout layout = new BoxLayout(fontPanel, 0);
    fontPanel.setLayout(layout);
    this.fontBox = new JComboBox();
    this.fontBox.setPreferredSize(new Dimension(250, (int) (this.fontBox.getPreferredSize().height * 1.2D)));
    Font[] _fonts = GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();
    List fonts = FontListing.getFontNames(_fonts);
    this.fontBox.setModel(new DefaultComboBoxModel(fonts.toArray()));
    
    // select the current font
    this.fontBox.setSelectedItem(settings.name);
    
    this.fontBox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == 1) {
          settings.name = ((String) SettingsDialog.this.fontBox.getSelectedItem());
          refreshPreview();
        }
      }
    });
    fontPanel.add(this.fontBox);
    fontPanel.add(Box.createRigidArea(this.gap));
    
    sizeBox = new JComboBox(this.sizeLabels);
    
    // set initial selection
    int selectedIndex = 0;
    for (int i = selectedIndex; i < sizeValues.length; i++) {
      if (sizeValues[i].equalsIgnoreCase(settings.imagePath)) {
        sizeBox.setSelectedIndex(i);
        break;
      }
      selectedIndex++;
    }
    
    sizeBox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == 1) {
          settings.imagePath = SettingsDialog.this.sizeValues[SettingsDialog.this.sizeBox.getSelectedIndex()];
          refreshPreview();
        }
      }
    });
    Dimension size;
    sizeBox.setPreferredSize(new Dimension((int) ((size = sizeBox.getPreferredSize()).width * 1.5D), size.height));
    fontPanel.add(this.sizeBox);
    return fontPanel;
  }
}
