/*
 * Edits the alignment, colour, width and line size of a horizontal rule in a dialog built on an
 * OK/Cancel base. Callers first pass the rule's current attributes to setState, which maps them
 * onto the combo, text fields, radio buttons and colour picker. After the dialog closes they call
 * getUpdatedProperties, which reads the same controls back into a new attribute map. The width
 * checkbox gates the width field and both unit radios through updateWidthEnabled, which runs both
 * when the box is toggled and at the end of setState.
 */
package com.lorvoria.editlive.java2.editor.hr;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.WholeNumberDocument;
import com.lorvoria.editlive.java2.editor.color.ColorPickerComponent;
import com.lorvoria.editlive.java2.editor.ui.OkCancelDialogBase;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.guiutils.JComponentFactory;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

/**
 * A properties dialog box for HRs.
 */
public class HRProperties extends OkCancelDialogBase {

  /**
   * Items are, in order, the Languages strings 51, 97, 34 and 214. selectAlignment and
   * getUpdatedProperties compare against these same strings to convert between items and the
   * keywords left, center and right.
   */
  private JComboBox alignCombo;
  /** for the width row */
  private JCheckBox widthCheckBox;
  /** for the width row */
  private JTextField widthField;
  /** for the width row */
  private JRadioButton pixelsRadio;
  /** for the width row */
  private JRadioButton percentRadio;
  /** for the line size row */
  private JTextField sizeField;

  // color selector
  ColorPickerComponent colorPicker;

	protected EditorCommandHandler commandHandler;

  /**
   * Create a new property dialog
   * @param owner - The <code>Frame</code> that owns this dialog box
   */
  public HRProperties(Frame owner, EditorCommandHandler edComm) {
    super(owner, Languages.getString (1135));
    // Assigned before initComponents because that method passes the handler to the
    // ColorPickerComponent constructor; swapping these two lines would hand it null.
    commandHandler = edComm;
    initComponents();
  }

  private void initComponents() {
    // content

    JLabel alignLabel = new JLabel(Languages.getString(15));
    alignCombo = new JComboBox(new String[] {
    	Languages.getString (51),
			Languages.getString (97),
			Languages.getString (34),
			Languages.getString (214)
		});
	// color selector
	colorPicker = new ColorPickerComponent(this, commandHandler, false);

    JPanel widthPanel = new JPanel();
    widthCheckBox = new JCheckBox(Languages.getString(230));
    // Toggling the checkbox enables or disables the width field and both unit radios together.
    widthCheckBox.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        updateWidthEnabled();
      }
    });
    widthField = JComponentFactory.createTextField(5);
    widthField.setDocument(new WholeNumberDocument());
    pixelsRadio = new JRadioButton(Languages.getString(87));
    percentRadio = new JRadioButton(Languages.getString(86));
    // The radios are joined into one ButtonGroup inside layoutWidthRow, so selecting one clears
    // the other.
    layoutWidthRow(widthPanel, widthCheckBox, widthField, pixelsRadio, percentRadio);

    JLabel sizeLabel = new JLabel (Languages.getString (72));
    sizeField = JComponentFactory.createTextField(5);
    sizeField.setDocument(new WholeNumberDocument());
    JLabel sizePixelLabel = new JLabel (Languages.getString (1136));

    JSeparator div = new JSeparator(SwingConstants.HORIZONTAL);

    // set layout
    Container contentPane = getContentPane();
    contentPane.setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();

    // add components

    // width row
    gbc.gridwidth = 2;
    gbc.anchor = GridBagConstraints.LINE_START;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    // The single constraints object is changed in place, so each inset stays in effect for later
    // components until reassigned. This top inset of 20 still applies to the size components and
    // the divider, and is only reset to 0 for the align row.
    gbc.insets.top = 20;
	gbc.insets.left = 20;
    contentPane.add(widthPanel, gbc);

    // size row
    gbc.gridwidth = 2;
    gbc.fill = GridBagConstraints.NONE;
    gbc.insets.right = 4;
    contentPane.add(sizeLabel, gbc);

    gbc.gridwidth = 1;
    gbc.weightx = 1.0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets.left = 0;
    contentPane.add(sizeField, gbc);

    // REMAINDER ends the current grid row, so this label is the last cell before the divider. The
    // width panel and size label above used gridwidth 2, which does not end a row.
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx = 0.0;
    gbc.fill = GridBagConstraints.NONE;
    gbc.insets.right = 20;
    contentPane.add(sizePixelLabel, gbc);

    // div
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets.left = 20;
    gbc.insets.bottom = 20;
    // gridwidth is still REMAINDER from the previous add, so the divider fills its own row. The
    // bottom inset of 20 set here is cleared again before the align row.
    contentPane.add(div, gbc);

    // align row
    gbc.gridwidth = 1;
    gbc.anchor = GridBagConstraints.LINE_START;
    gbc.fill = GridBagConstraints.NONE;
    // The top and bottom insets left over from the divider are zeroed so the align label and combo
    // are not padded by them.
    gbc.insets.top = 0;
    gbc.insets.bottom = 0;
    gbc.insets.right = 4;
    contentPane.add(alignLabel, gbc);

    gbc.weightx = 1.0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets.left = 0;
	gbc.insets.right = 12;
    contentPane.add(alignCombo, gbc);

		// color selector
		colorPicker.layout(contentPane);

    // buttons
    gbc.gridheight = 1;
    // REMAINDER puts the button panel after whatever the colour picker added and ends its row;
    // insets.left is still 0 from the combo.
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.anchor = GridBagConstraints.LINE_END;
    gbc.fill = GridBagConstraints.NONE;
    gbc.insets.top = 12;
    gbc.insets.bottom = 20;
    contentPane.add(createButtonPanel(), gbc);

    // Pack and make it the nearest thing to being modal.
    UIUtils.setModalPackAndPosition(this);
  }

	/**
	 * Lays out the 'width' row of the dialog.
	 */
	protected void layoutWidthRow(JPanel wPan,
																JCheckBox widthCheckBox,
																JTextField widthField,
																JRadioButton pixelsRadio,
																JRadioButton percentRadio) {

		// Grouping makes the two radios mutually exclusive, which setState relies on when it
		// selects percent first and may then select pixels.
		ButtonGroup group = new ButtonGroup();
		group.add(pixelsRadio);
		group.add(percentRadio);

		wPan.setLayout(new GridBagLayout());

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridwidth = GridBagConstraints.REMAINDER; //Okay, this is a fixed row.
		gbc.anchor = GridBagConstraints.LINE_START;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets.right = 4;
		wPan.add(widthCheckBox, gbc);


		//Fixed column
		gbc.gridwidth = 1;
		// The field spans all remaining rows of the panel, so the two radios stack to its right
		// instead of below it.
		gbc.gridheight = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets.right = 0;
		wPan.add(widthField, gbc);

		//These buttons are below each other
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = 1;
		gbc.insets.left = 4;
		wPan.add(pixelsRadio, gbc);

		//Next column
		gbc.gridx = 1;
		gbc.gridwidth = 1;
		wPan.add(percentRadio, gbc);
	}

  /**
   * Expects a map keyed by HTML.Attribute and CSS.Attribute constants, as built by
   * HRUtils.getHRProperties; values are read through toString. When a key is absent, the align
   * combo and size field go to their defaults. The width checkbox, width field and colour keep
   * whatever they already held.
   */
  public void setState(Map props) {
    // set the align combo
    if (props.containsKey(HTML.Attribute.ALIGN)) {
      // When both are present, HTML align is used and CSS text-align is ignored.
      String align = props.get(HTML.Attribute.ALIGN).toString();
      selectAlignment(align);
    } else if (props.containsKey(CSS.Attribute.TEXT_ALIGN)) {
      String align = props.get(CSS.Attribute.TEXT_ALIGN).toString();
      selectAlignment(align);
    } else {
      alignCombo.setSelectedItem(Languages.getString (51));
    }

    // set the size field
    if (props.containsKey(HTML.Attribute.SIZE)) {
      sizeField.setText(props.get(HTML.Attribute.SIZE).toString());
    } else {
      sizeField.setText(""); // default
    }

    //set the width fields
    percentRadio.setSelected(true); //Default
    // Percent is selected before this check so it is the unit shown when no width is given.
    if (props.containsKey(HTML.Attribute.WIDTH)) {
      String width = props.get(HTML.Attribute.WIDTH).toString().trim();
      // Example: a WIDTH of " 50% " trims to "50%", selects percent and puts "50" in the field. A
      // WIDTH of "200" selects pixels and is shown unchanged. In both cases the checkbox is
      // ticked.
      if (width.endsWith("%")) {
        percentRadio.setSelected(true);
        width = width.substring(0, width.length() - 1);
      } else {
        pixelsRadio.setSelected(true);
      }
      widthField.setText(width);
      widthCheckBox.setSelected(true);
    }
    // Runs after the checkbox state is settled so the width controls' enabled state matches it.
    updateWidthEnabled();

	// set the color state
	if (props.containsKey(HTML.Attribute.COLOR)) {
	  String color = props.get(HTML.Attribute.COLOR).toString();
	  colorPicker.setSelectedColor(color);
	}
  }

  /**
   * Matching ignores case. Any other value, for example justify, selects the string-51 item.
   */
  private void selectAlignment(String align) {
    if (align.equalsIgnoreCase("left")) {
    	alignCombo.setSelectedItem(Languages.getString (97));
    } else if (align.equalsIgnoreCase("center")) {
      alignCombo.setSelectedItem(Languages.getString (34));
    } else if (align.equalsIgnoreCase("right")) {
      alignCombo.setSelectedItem(Languages.getString (214));
    } else {
      alignCombo.setSelectedItem(Languages.getString (51));
    }
  }

  /**
   * Reads only the checkbox, so it must run after any programmatic change to it, as setState does.
   */
  protected void updateWidthEnabled() {
    boolean enable = widthCheckBox.isSelected();
    widthField.setEnabled(enable);
    percentRadio.setEnabled(enable);
    pixelsRadio.setEnabled(enable);
  }

  /**
   * Builds a fresh map on each call from the current control values, leaving out each property the
   * user left empty or set to the string-51 item. Alignment is always written as CSS text-align,
   * even when setState read it from HTML align.
   */
  public Map getUpdatedProperties() {
    Map props = new HashMap();

    String align = (String) alignCombo.getSelectedItem();
    // A null or string-51 selection means no alignment; the other items map back to the keywords
    // that selectAlignment recognizes.
    if (align == null || align.equalsIgnoreCase (Languages.getString (51))) {
      align = null;
    } else if (align.equalsIgnoreCase (Languages.getString (97))) {
      align = "left";
    } else if (align.equalsIgnoreCase (Languages.getString (34))) {
      align = "center";
    } else if (align.equalsIgnoreCase (Languages.getString (214))) {
      align = "right";
    }

    if (align != null) {
      props.put(CSS.Attribute.TEXT_ALIGN, align);
    }

	// color property
    String color = colorPicker.getSelectedColor();
    // A colour is dropped if it is null or equal, ignoring case, to string 51.
    if ( (color != null) && (!color.equalsIgnoreCase(Languages.getString (51))) ) {
	  props.put(HTML.Attribute.COLOR, color);
	}

    if (widthCheckBox.isSelected()) {
      String width = widthField.getText();
      // An empty field omits WIDTH even when the checkbox is ticked. Example: "50" with percent
      // selected is stored as "50%"; with pixels selected it stays "50".
      if (!width.equals("")) {
        if (percentRadio.isSelected()) {
          width += "%";
        }
        props.put(HTML.Attribute.WIDTH, width);
      }
    }

    // Size is stored as the raw field text, with no unit added.
    if (!sizeField.getText().equals ("")) {
      props.put(HTML.Attribute.SIZE, sizeField.getText ());
    }

    return props;
  }

}
