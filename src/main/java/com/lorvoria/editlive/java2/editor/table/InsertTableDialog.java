/*
 * Dialog that collects the settings for a new HTML table and turns them into a Hashtable of
 * attribute strings through getSettings. The settings are row and column counts, table and text
 * alignment, border, cell padding and spacing, an optional width in pixels or percent, a
 * background colour and a background image. buildLayout places every control on one GridBagLayout,
 * sets the defaults (2 by 2, border 1, padding and spacing 0, width 100 percent) and chains
 * keyboard focus. actionPerformed keeps widthType in step with the width checkbox and the
 * pixel/percent radios. getSettings reads that field together with the component texts. The colour
 * chooser, background image controls, command handler and spacer come from
 * TablePropertiesDialogBase.
 */
package com.lorvoria.editlive.java2.editor.table;

import com.lorvoria.apache.commons.logging.Log;
import com.lorvoria.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.WholeNumberDocument;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.VersionUtils;
import com.lorvoria.editlive.util.guiutils.AccessibilityUtils;
import com.lorvoria.editlive.util.guiutils.JComponentFactory;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class InsertTableDialog extends TablePropertiesDialogBase implements ActionListener {
  
  private static final Log log =  LogFactory.getLog("com.lorvoria.editlive.java2.editor.table.InsertTableDialog");
  
	//text fields
	JLabel rowsLabel = new JLabel(Languages.getString(215) + ":");
	JTextField rowField = JComponentFactory.createTextField(rowsLabel);

	JLabel colsLabel = new JLabel(Languages.getString(267) + ":");
	JTextField colField = JComponentFactory.createTextField(colsLabel);

	JLabel headingLabel = new JLabel();

	JLabel sizeLabel = new JLabel();
  
	JLabel alignLabel = new JLabel(Languages.getString(1597));
	JComboBox alignBox = JComponentFactory.createComboBox("alignBox", alignLabel);

	JLabel textAlignLabel = new JLabel(Languages.getString(1495));
	JComboBox textAlignBox = JComponentFactory.createComboBox("textAlignBox", textAlignLabel);

	JLabel borderLabel = new JLabel(Languages.getString(24));
	JTextField borderField = JComponentFactory.createTextField(borderLabel);

	JLabel padLabel = new JLabel(Languages.getString(31));
	JTextField padField = JComponentFactory.createTextField(padLabel);

	JLabel spaceLabel = new JLabel(Languages.getString(33));
	JTextField spaceField = JComponentFactory.createTextField(spaceLabel);

	//background color

	JLabel backgroundLabel = new JLabel();

	//widths
	JCheckBox widthCheckBox = new JCheckBox("", true);
	JTextField widthField = JComponentFactory.createTextField(5);
	JRadioButton pixelRadio = new JRadioButton();
	JRadioButton percentRadio = new JRadioButton();
	ButtonGroup widthTypeGroup = new ButtonGroup();

	//the separators
	JSeparator separatorTop = new JSeparator();
	JSeparator separatorMiddle = new JSeparator();
	JSeparator separatorBottom = new JSeparator();
	JSeparator separatorEnd = new JSeparator();

	int option = JOptionPane.CANCEL_OPTION;
	/**
	 * Mirrors the width checkbox, which also starts selected. actionPerformed toggles this flag
	 * rather than reading the checkbox, so the two must start in agreement.
	 */
	boolean widthEnabled = true;
	// width type: 0 = none, 1 = pixels, 2 = percent
	int widthType = 0;
	/**
	 * Holds the pixel or percent choice while width is switched off, so re-enabling width restores
	 * it.
	 */
	int savedWidthType = 0;

	/**
	 * Added to the layout empty, then passed to TableDialogUtils.initBackgroundImagePanel together
	 * with the background checkbox, field and chooser.
	 */
	JPanel colorPanel = new JPanel();

	public InsertTableDialog(JTextPane htmlPane, EditorCommandHandler edComm, LorvoriaHTMLDocument htmlDoc) {
		super(JOptionPane.getFrameForComponent(htmlPane), edComm);
		// Assigned before buildLayout runs.
		this.htmlDoc = htmlDoc;

		try {
			buildLayout();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

  protected void setComponentNames() {
    rowField.setName("rowField");
    colField.setName("colField");
    borderField.setName("borderField");
    padField.setName("padField");
    spaceField.setName("spaceField");
    widthCheckBox.setName("jckboxWidth");
    widthField.setName("widthField");
    pixelRadio.setName("jbtnPixel");
    percentRadio.setName("jbtnPercent");
  }
  
	private void buildLayout() throws Exception {

		setTitle(Languages.getString(94));

		Container contentPane = getContentPane();
		contentPane.setLayout(new GridBagLayout());

		GridBagConstraints gbc = new GridBagConstraints();

		gbc.gridwidth = 2;
		headingLabel.setText(Languages.getString(227));
		gbc.anchor = GridBagConstraints.LINE_START;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets.top = 14;
		gbc.insets.left = 20;
		contentPane.add(headingLabel, gbc);

		// A gridwidth of 0 equals GridBagConstraints.REMAINDER, so the separator ends the heading
		// row. setConstraints changes only the width, the anchor and the left and right insets;
		// fill, top inset, gridx and weightx carry over from earlier rows.
		setConstraints(gbc, 0, GridBagConstraints.CENTER, 0, 20);
		contentPane.add(separatorTop, gbc);

		// rows and cols
		setConstraints(gbc, 2, GridBagConstraints.LINE_START, 20, 0);
		contentPane.add(rowsLabel, gbc);

		rowField.setDocument(new WholeNumberDocument());
		rowField.setHorizontalAlignment(SwingConstants.LEADING);
		// The default is set after the document is installed, because the new document replaces
		// any earlier text.
		rowField.setText("2");
		gbc.gridwidth = 1;
		gbc.insets.left = 0;
		contentPane.add(rowField, gbc);
		gbc.gridwidth = 2;
		gbc.insets.left = 20;
		contentPane.add(colsLabel, gbc);

		colField.setDocument(new WholeNumberDocument());
		colField.setHorizontalAlignment(SwingConstants.LEADING);
		colField.setText("2");
		setConstraints(gbc, 0, GridBagConstraints.CENTER, 0, 20);
		contentPane.add(colField, gbc);
    
		sizeLabel.setText(Languages.getString(96));

		setConstraints(gbc, 2, GridBagConstraints.LINE_START, 20, 0);
		contentPane.add(sizeLabel, gbc);

		setConstraints(gbc, 0, GridBagConstraints.CENTER, 0, 20);
		contentPane.add(separatorMiddle, gbc);

		setConstraints(gbc, 2, GridBagConstraints.LINE_START, 20, 0);
		contentPane.add(textAlignLabel, gbc);

		gbc.gridwidth = 1;
		//first column
		textAlignBox.setEditable(false);
		// The item order defines the indices that putAlignment maps: 0 adds no attribute, 1 gives
		// left, 2 right and 3 center. alignBox is filled in the same order.
		textAlignBox.addItem(Languages.getString(51));
		textAlignBox.addItem(Languages.getString(97));
		textAlignBox.addItem(Languages.getString(214));
		textAlignBox.addItem(Languages.getString(34));
		// Focus runs from text alignment to table alignment, then border, padding, spacing, the
		// width checkbox, the width field, the pixel radio, the percent radio and finally the
		// colour popout button.
		textAlignBox.setNextFocusableComponent(alignBox);
		textAlignBox.setEditable(false);
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.insets.left = 0;
		contentPane.add(textAlignBox, gbc);

		widthCheckBox.setNextFocusableComponent(widthField);
		widthCheckBox.setText(Languages.getString(230));
		widthCheckBox.setActionCommand("widthAction");
		widthCheckBox.addActionListener(this);
		// gridwidth 0 ends the row. weightx 1 gives this column the spare horizontal width.
		gbc.gridwidth = 0;
		gbc.weightx = 1;
		gbc.anchor = GridBagConstraints.LINE_END;
		gbc.insets.left = 20;
		gbc.insets.right = 20;
		contentPane.add(widthCheckBox, gbc);

		//second row
		gbc.gridwidth = 2;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.insets.top = 5;
		gbc.insets.right = 0;
		contentPane.add(alignLabel, gbc);

		//second column
		gbc.gridwidth = 1;
		alignBox.setEditable(false);
		alignBox.addItem(Languages.getString(51));
		alignBox.addItem(Languages.getString(97));
		alignBox.addItem(Languages.getString(214));
		alignBox.addItem(Languages.getString(34));
		alignBox.setNextFocusableComponent(borderField);
		alignBox.setEditable(false);
		gbc.anchor = GridBagConstraints.LINE_START;
		gbc.insets.left = 0;
		contentPane.add(alignBox, gbc);

		//last column
		widthField.setNextFocusableComponent(pixelRadio);
		widthField.setDocument(new WholeNumberDocument());
		widthField.setText("100");
		widthField.setHorizontalAlignment(SwingConstants.LEADING);
		AccessibilityUtils.setAccessibleName(widthField, Languages.getString(260));
		gbc.anchor = GridBagConstraints.LINE_END;
		gbc.insets.left = 20;
		contentPane.add(widthField, gbc);

		widthTypeGroup.add(pixelRadio);
		widthTypeGroup.add(percentRadio);


		pixelRadio.setNextFocusableComponent(percentRadio);
		pixelRadio.setText(Languages.getString(87));
		pixelRadio.setActionCommand("pixelAction");
		pixelRadio.addActionListener(this);
		// The pixel radio ends the row and keeps the 5-pixel top inset set for the second row.
		setConstraints(gbc, GridBagConstraints.REMAINDER, GridBagConstraints.CENTER, 5, 20);
		contentPane.add(pixelRadio, gbc);

		// third row
		setConstraints(gbc, 2, GridBagConstraints.LINE_START, 20, 0);
		contentPane.add(borderLabel, gbc);

		//second column
		borderField.setHorizontalAlignment(SwingConstants.LEADING);
		borderField.setNextFocusableComponent(padField);
		borderField.setDocument(new WholeNumberDocument());
		borderField.setText("1");
		gbc.gridwidth = 1;
		gbc.anchor = GridBagConstraints.LINE_START;
		gbc.insets.left = 0;
		contentPane.add(borderField, gbc);

		//fourth column, new panel

		contentPane.add(new JPanel(), gbc);


		percentRadio.setText(Languages.getString(86));
		// Percent is the default width type.
		percentRadio.setSelected(true);
		percentRadio.setActionCommand("percentAction");
		percentRadio.addActionListener(this);
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.insets.left = 5;
		gbc.insets.right = 20;
		contentPane.add(percentRadio, gbc);

		// setSelected does not fire an ActionEvent, so widthType is set here to match. Without
		// this, getSettings would report type 0 while percent is shown selected.
		widthType = 2;

		// fourth row
		setConstraints(gbc, 2, GridBagConstraints.LINE_START, 20, 0);
		contentPane.add(padLabel, gbc);

		//second column
		padField.setNextFocusableComponent(spaceField);
		padField.setDocument(new WholeNumberDocument());
		padField.setText("0");
		padField.setHorizontalAlignment(SwingConstants.LEADING);
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.gridwidth = 1;
		gbc.insets.left = 0;
		contentPane.add(padField, gbc);

		//fourth column, new panel
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.insets.right = 20;
		contentPane.add(new JPanel(), gbc);

		// fifth row
		gbc.gridwidth = 2;
		gbc.insets.left = 20;
		gbc.insets.right = 0;
		contentPane.add(spaceLabel, gbc);

		//second column
		gbc.gridwidth = 1;
		spaceField.setNextFocusableComponent(widthCheckBox);
		spaceField.setDocument(new WholeNumberDocument());
		spaceField.setText("0");
		spaceField.setHorizontalAlignment(SwingConstants.LEADING);
		gbc.insets.left = 0;
		contentPane.add(spaceField, gbc);

		//fourth column, new panel
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.insets.right = 20;
		contentPane.add(new JPanel(), gbc);

		// color selection

		backgroundLabel.setText(Languages.getString(296));

		gbc.gridx = 0;
		gbc.gridwidth = 2;
		gbc.insets.top = 14;
		gbc.insets.left = 20;
		gbc.insets.right = 0;
		contentPane.add(backgroundLabel, gbc);

		gbc.gridx = GridBagConstraints.RELATIVE;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.weightx = 1;
		gbc.insets.left = 0;
		gbc.insets.right = 20;
		contentPane.add(separatorEnd, gbc);

		colorChooser.layout(contentPane);

		// Continues the focus chain from the width radios into the colour chooser.
		percentRadio.setNextFocusableComponent(colorChooser.getColorPopoutButton());


		gbc.gridx = 0;
		gbc.fill = GridBagConstraints.BOTH;
		setConstraints(gbc, 0, GridBagConstraints.LINE_START, 20, 20);
		contentPane.add(colorPanel, gbc);

		gbc.gridwidth = GridBagConstraints.RELATIVE;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.CENTER;

		JComponent[] array = {rowField, colField, pixelRadio, percentRadio, borderField, alignBox, textAlignBox, padField, spaceField};

		UIUtils.setPrefSize(array, new Dimension(0, 0));

		//new line
		gbc.gridx = 0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.weightx = 1;
		gbc.insets.left = 20;
		gbc.insets.right = 20;
		contentPane.add(separatorBottom, gbc);

		gbc.gridx = GridBagConstraints.RELATIVE;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = GridBagConstraints.REMAINDER;
		gbc.weightx = 0;
		gbc.anchor = GridBagConstraints.LINE_END;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets.left = 0;
		gbc.insets.right = 20;
		// gridheight REMAINDER makes the spacer the last row of the grid, anchored at the trailing
		// edge.
		contentPane.add(createSpacer(), gbc);

		TableDialogUtils.initBackgroundImagePanel(editorCommandHandler.getConfig(), colorPanel, backgroundCheckBox, backgroundField, backgroundChooser);
		AccessibilityUtils.setAccessibleName(backgroundField, backgroundCheckBox.getText());

		UIUtils.setModalPackAndPosition(this);
    setComponentNames();
	}

	/**
	 * Other fields of gbc are left unchanged, so each caller inherits the previous row's fill, top
	 * inset, gridx and weightx.
	 */
	private void setConstraints(GridBagConstraints gbc, int gridWidth, int anchor, int leftInset, int rightInset) {
		gbc.gridwidth = gridWidth;
		gbc.anchor = anchor;
		gbc.insets.left = leftInset;
		gbc.insets.right = rightInset;
	}

	public Hashtable getSettings() {

		Hashtable settings = new Hashtable();

		// A colour is stored only when its value starts with "#". A null value, or any other form,
		// adds no BGCOLOR entry.
		String selectedColor = getSelectedColor();

		if (selectedColor != null && selectedColor.startsWith("#")) {
					settings.put(javax.swing.text.html.HTML.Attribute.BGCOLOR.toString(), selectedColor);
		}

		try
		{
			// Parsing only validates the text; the original text is what gets stored, so "03"
			// stays "03". Empty text, or a value beyond the int range such as "3000000000", stores
			// "0" instead.
			Integer.parseInt(rowField.getText());

			settings.put("rowcount", rowField.getText());
		}
		catch(Exception e)
		{
      log.debug("Invalid row count.", e);
			settings.put("rowcount", "0");
		}

		try
		{
			Integer.parseInt(colField.getText());

			settings.put("colcount", colField.getText());
		}
		catch(Exception e)
		{
      log.debug("Invalid col count.", e);
			settings.put("colcount", "0");
		}

            // Table alignment goes under ALIGN as a bare word. Text alignment goes under STYLE
            // with a prefix, for example "text-align: right". Index 0 writes neither key.
            putAlignment(settings, alignBox.getSelectedIndex(), javax.swing.text.html.HTML.Attribute.ALIGN.toString(), "");
      putAlignment(settings, textAlignBox.getSelectedIndex(), javax.swing.text.html.HTML.Attribute.STYLE.toString(), "text-align: ");

		try
		{
			// Unlike the counts, border, padding and spacing are simply left out when their text
			// does not parse; no fallback value is stored.
			Integer.parseInt(borderField.getText());

			settings.put(javax.swing.text.html.HTML.Attribute.BORDER.toString(), borderField.getText());
		}
		catch(Exception e)
		{
      log.debug("Invalid border.", e);
		}

		try
		{
			Integer.parseInt(padField.getText());

			settings.put(javax.swing.text.html.HTML.Attribute.CELLPADDING.toString(), padField.getText());
		}
		catch(Exception e)
		{
      log.debug("Invalid pad.", e);
		}

		try
		{
			Integer.parseInt(spaceField.getText());
			settings.put(javax.swing.text.html.HTML.Attribute.CELLSPACING.toString(), spaceField.getText());
		}
		catch(Exception e)
		{
      log.debug("Invalid space", e);
		}

		try
		{
			// The width text is read even when the checkbox is cleared. For example, "100" with
			// width off yields WIDTH "100" and widthtype "0". Unparsable text yields WIDTH "-1"
			// and widthtype "0".
			Integer.parseInt(widthField.getText());

			settings.put(javax.swing.text.html.HTML.Attribute.WIDTH.toString(), widthField.getText());
			settings.put("widthtype", Integer.toString(widthType));
		}
		catch(Exception e)
		{
      log.debug("Invalid width.", e);
			settings.put(javax.swing.text.html.HTML.Attribute.WIDTH.toString(), "-1");
			settings.put("widthtype", Integer.toString(0));
		}

		// The background image is stored only when its checkbox is selected and the field is not
		// empty.
		if (backgroundCheckBox.isSelected() && !"".equals(backgroundField.getText())) {
                    settings.put(javax.swing.text.html.HTML.Attribute.BACKGROUND.toString(), backgroundField.getText());
		}else {
      settings.remove(javax.swing.text.html.HTML.Attribute.BACKGROUND.toString());
    }

		return settings;
	}
  
  /**
   * Any index other than 1, 2 or 3 adds nothing, including 0 and the -1 a combo box returns with
   * no selection.
   */
  static void putAlignment(Hashtable settings, int selectedIndex, String attributeToSet, String attributePrefix) {
    switch (selectedIndex) {
        case 1:
            settings.put(attributeToSet, attributePrefix + "left");
            break;
        case 2:
            settings.put(attributeToSet, attributePrefix + "right");
            break;
        case 3:
            settings.put(attributeToSet, attributePrefix + "center");
            break;
    }
  }
  

	public void actionPerformed(ActionEvent e) {
		// Each checkbox click flips widthEnabled. For example, with percent chosen, clearing the
		// box saves 2 and sets widthType to 0; ticking it again restores 2.
		if (e.getActionCommand().equals("widthAction")) {
			if (widthEnabled) {
				widthEnabled = false;
				savedWidthType = widthType;
				widthType = 0;
				widthField.setEnabled(false);
				percentRadio.setEnabled(false);
				pixelRadio.setEnabled(false);

				// On Mac only the enabled state changes and editability is left as it was.
				// Elsewhere the field is also made read-only.
				if (!VersionUtils.IS_MAC) {
					widthField.setEditable(false);
				}
			} else {
				widthEnabled = true;
				widthType = savedWidthType;
				widthField.setEnabled(true);
				percentRadio.setEnabled(true);
				pixelRadio.setEnabled(true);

				// Re-enabling always restores editability and resets the background to the
				// look-and-feel TextField.background colour.
				widthField.setEditable(true);
				Color active = UIManager.getColor("TextField.background");
				widthField.setBackground(active);
			}
		}

		// These events arrive only while the radios are enabled, that is while width is switched
		// on.
		if (e.getActionCommand().equals("pixelAction")) {
			widthType = 1;
		}

		if (e.getActionCommand().equals("percentAction")) {
			widthType = 2;
		}
	}
}
