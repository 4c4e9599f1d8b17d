package com.evnorex.personal.view.palette.editor;

import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.view.ColorButton;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.palette.ColorEntry;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import unnamed.XorStringDecoder;

public final class ColorEntryEditor extends JPanel implements DocumentListener, ItemListener {

    private static final LocaleStrings strings = LocaleStrings.getInstance();

    private static final String LABEL_TEXT;

    static {
        LABEL_TEXT = strings.getText(XorStringDecoder.decode(""));
    }

    private static final String CHECKBOX_TEXT;

    static {
        CHECKBOX_TEXT = strings.getText(XorStringDecoder.decode(""));
    }

    private static final int MEDIUM_GAP = 15;

    private static final int MEDIUM_SPACER = 15;

    private static final int WIDE_GAP = 20;

    private static final int WIDE_SPACER = 20;

    private static final int SMALL_GAP = 10;

    private static final int SMALL_SPACER = 10;

    private static final int FIELD_MIN_WIDTH = 300;

    private JTextField textField;

    private JCheckBox checkBox;

    private ColorButton colorButton;

    private ColorPanel colorPanel;

    private Integer selectedColor;

    private MainWindow window;

    private ColorEntry entry;

    public ColorEntryEditor(MainWindow window, ColorPanel colorPanel, ColorEntry entry) {
        this.window = window;
        this.colorPanel = colorPanel;
        this.entry = entry;
        selectedColor = this.entry.getColor();
        this.textField = new JTextField(this.entry.getName());
        this.checkBox = new JCheckBox(CHECKBOX_TEXT);
        this.colorButton = new ColorButton(this.window, null) {

            private Integer savedColor;

            public void prepare() {
                savedColor = selectedColor;
                getPicker().reset();
                getPicker().addColors(ColorEntryEditor.this.colorPanel.getPalette().getColors());
                if (selectedColor != null) {
                    getPicker().selectColor(new Color(selectedColor.intValue()));
                } else {
                    getPicker().setSelectedColor(ColorEntryEditor.this.window.getCache().getColor(2), true);
                }
            }

            public void onCancel() {
                if (selectedColor != savedColor) {
                    selectedColor = savedColor;
                    saveEntry();
                }
            }

            public void onColorOk(Color color) {
                if (color == null) {
                    if (selectedColor != null) {
                        selectedColor = null;
                        saveEntry();
                    }
                } else {
                    if (selectedColor == null) {
                        selectedColor = new Integer(color.getRGB());
                        saveEntry();
                    } else {
                        if (!selectedColor.equals(new Integer(color.getRGB()))) {
                            selectedColor = new Integer(color.getRGB());
                            saveEntry();
                        }
                    }
                }
            }

            public void onColorChanged(Color color) {
                onColorOk(color);
            }

        };
        this.textField.getDocument().addDocumentListener(this);
        this.checkBox.setSelected(this.entry.isEnabled());
        this.checkBox.addItemListener(this);
        Dimension draw_dimension = this.textField.getPreferredSize();
        if (draw_dimension.width < FIELD_MIN_WIDTH) {
            draw_dimension.width = FIELD_MIN_WIDTH;
        }
        this.textField.setPreferredSize(draw_dimension);
        this.textField.setMinimumSize(draw_dimension);
        this.textField.setMaximumSize(draw_dimension);
        Dimension top_margin = new Dimension(0, MEDIUM_GAP);
        Dimension bottom_margin = new Dimension(0, MEDIUM_SPACER);
        Dimension right_margin = new Dimension(WIDE_SPACER, 0);
        Dimension left_margin = new Dimension(WIDE_GAP, 0);
        Dimension center = new Dimension(0, SMALL_GAP);
        Dimension label_spacer = new Dimension(SMALL_SPACER, 0);
        JPanel left_area = new JPanel();
        left_area.setLayout(new BoxLayout(left_area, BoxLayout.X_AXIS));
        left_area.add(new JLabel(LABEL_TEXT));
        left_area.add(Box.createRigidArea(label_spacer));
        JPanel top_area = new JPanel();
        top_area.setLayout(new BorderLayout());
        top_area.add(left_area, XorStringDecoder.decode(""));
        top_area.add(this.textField, XorStringDecoder.decode(""));
        JPanel bottom_left_area = new JPanel();
        bottom_left_area.setLayout(new BorderLayout());
        bottom_left_area.add(this.checkBox, XorStringDecoder.decode(""));
        JPanel bottom_area = new JPanel();
        bottom_area.setLayout(new BorderLayout());
        bottom_area.add(bottom_left_area, XorStringDecoder.decode(""));
        bottom_area.add(this.colorButton, XorStringDecoder.decode(""));
        JPanel center_area = new JPanel();
        center_area.setLayout(new BoxLayout(center_area, BoxLayout.Y_AXIS));
        center_area.add(Box.createRigidArea(top_margin));
        center_area.add(top_area);
        center_area.add(Box.createRigidArea(center));
        center_area.add(bottom_area);
        center_area.add(Box.createRigidArea(bottom_margin));
        JPanel container = new JPanel();
        container.setLayout(new BoxLayout(container, BoxLayout.X_AXIS));
        container.add(Box.createRigidArea(left_margin));
        container.add(center_area);
        container.add(Box.createRigidArea(right_margin));
        setLayout(new BorderLayout());
        setOpaque(true);
        add(container, XorStringDecoder.decode(""));
    }

    public void bind(MainWindow window, ColorPanel colorPanel, ColorEntry entry) {
        this.window = window;
        this.colorPanel = colorPanel;
        this.entry = entry;
        selectedColor = this.entry.getColor();
        this.textField.getDocument().removeDocumentListener(this);
        this.textField.setText(this.entry.getName());
        this.textField.getDocument().addDocumentListener(this);
        this.checkBox.removeItemListener(this);
        this.checkBox.setSelected(this.entry.isEnabled());
        this.checkBox.addItemListener(this);
    }

    public void itemStateChanged(ItemEvent event) {
        saveEntry();
    }

    public void changedUpdate(DocumentEvent documentevent) {
        // noop
    }

    public void insertUpdate(DocumentEvent documentevent) {
        saveEntry();
    }

    public void removeUpdate(DocumentEvent documentevent) {
        saveEntry();
    }

    private void saveEntry() {
        ModelFacade.getFacade(window).updateRecord(new Integer(entry
                .getId()), textField.getText(), selectedColor, new Boolean(
                checkBox.isSelected()));
        colorPanel.entryList.relayout();
    }

}
