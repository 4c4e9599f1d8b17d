package com.evnorex.personal.settings;

import com.evnorex.personal.store.Session;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.dialogs.layout.WrappingFlowLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import unnamed.XorStringDecoder;

/**
 * This class draws a panel that permits users to specify particular behaviors.
 */
public final class SettingsPanel extends JPanel implements ItemListener {

  /** The private hintBox. */
  private JCheckBox hintBox;

  /** The private soundBox. */
  private JCheckBox soundBox;

  /** The private keepOpenBox. */
  private JCheckBox keepOpenBox;

  /** The private autoStartBox. */
  private JCheckBox autoStartBox;

  /** The private limitCombo. */
  private JComboBox limitCombo;

  /** The private pageSizeCombo. */
  private JComboBox pageSizeCombo;

  /** The private modeCombo. */
  private JComboBox modeCombo;

  /** The private wordCountCombo. */
  private JComboBox wordCountCombo;

  /** The private formatCombo. */
  private JComboBox formatCombo;

  /** The private dayCombo. */
  private JComboBox dayCombo;

  /** The private static final localizer. */
  private static final LocaleStrings localizer = LocaleStrings.getInstance();

  /** The private static final firstModeText. */
  private static final String firstModeText =
      localizer.getText(XorStringDecoder.decode(""));

  /** The private static final secondModeText. */
  private static final String secondModeText =
      localizer.getText(XorStringDecoder.decode(""));

  /** The private static final wordLabelText. */
  private static final String wordLabelText =
      localizer.getText(XorStringDecoder.decode(""));

  /** The private static final formatOneText. */
  private static final String formatOneText =
      localizer.getText(XorStringDecoder.decode(""));

  /** The private static final formatTwoText. */
  private static final String formatTwoText =
      localizer.getText(XorStringDecoder.decode(""));

  /** The private static final formatThreeText. */
  private static final String formatThreeText =
      localizer.getText(XorStringDecoder.decode(""));

  /** The private static final formatFourText. */
  private static final String formatFourText =
      localizer.getText(XorStringDecoder.decode(""));

  /** Text for keep open check box. */
  private static final String keepOpenText =
      localizer.getText(XorStringDecoder.decode(""));

  /** Text for auto start check box. */
  private static final String autoStartText =
      localizer.getText(XorStringDecoder.decode(""));

  /** Text for hint check box. */
  private static final String hintText =
      localizer.getText(XorStringDecoder.decode(""));

  /** Text for sound-enabled checkbox. */
  private static final String soundText =
      localizer.getText(XorStringDecoder.decode(""));

  /** The private static final limitLabelText. */
  private static final String limitLabelText =
      localizer.getText(XorStringDecoder.decode(""));

  /** The private static final limitValues. */
  private static final int[] limitValues = {100, 1000, 10000};

  /** The private static final pageSizeLabelText. */
  private static final String pageSizeLabelText =
      localizer.getText(XorStringDecoder.decode(""));

  /** The private static final pageSizeValues. */
  private static final int[] pageSizeValues = {10, 25, 50};

  /** The private static final modeLabelText. */
  private static final String modeLabelText =
      localizer.getText(XorStringDecoder.decode(""));

  /** The private static final modeNames. */
  private static final String[] modeNames =
      {firstModeText, secondModeText};

  /** The private static final lengthLabelText. */
  private static final String lengthLabelText =
      localizer.getText(XorStringDecoder.decode(""));

  /** The private static final wordCounts. */
  private static final String[] wordCounts =
      {XorStringDecoder.decode("") + wordLabelText, XorStringDecoder.decode("") + wordLabelText,
          XorStringDecoder.decode("") + wordLabelText, XorStringDecoder.decode("") + wordLabelText,
          XorStringDecoder.decode("") + wordLabelText, XorStringDecoder.decode("") + wordLabelText,
          XorStringDecoder.decode("") + wordLabelText, XorStringDecoder.decode("") + wordLabelText,
          XorStringDecoder.decode("") + wordLabelText, XorStringDecoder.decode("") + wordLabelText};

  /** The private static final formatLabelText. */
  private static final String formatLabelText =
      localizer.getText(XorStringDecoder.decode(""));

  /** The private static final formatNames. */
  private static final String[] formatNames =
      {formatOneText, formatTwoText, formatThreeText, formatFourText};

  /** The private static final countLabelText. */
  private static final String countLabelText =
      localizer.getText(XorStringDecoder.decode(""));

  /** The private static final unitLabelText. */
  private static final String unitLabelText =
      localizer.getText(XorStringDecoder.decode(""));

  /** The private static final dayValues. */
  private static final int[] dayValues = {3, 5, 7};

  /** The private settings. */
  private Session settings = null;

  /** The private static final defaultGap. */
  private static final int defaultGap = 10;

  /** The private static final indentWidth. */
  private static final int indentWidth = 15;

  /** The private static final indentGap. */
  private static final int indentGap = 20;

  /** The private static final largeGap. */
  private static final int largeGap = 10;

  /** The private static final columnGap. */
  private static final int columnGap = 20;

  /** The private static final rowSpacing. */
  private static final int rowSpacing = 5;

  /** The private static final widthPadding. */
  private static final int widthPadding = 50;

  /** The private static final boxSpacing. */
  private static final int boxSpacing = 5;

  /** The private static final rowGap. */
  private static final int rowGap = 10;

  /**
   * Create a SettingsPanel.
   *
   */
  public SettingsPanel() {
    super();

    /** Create check boxes. */
    keepOpenBox = new JCheckBox(keepOpenText, false);
    autoStartBox = new JCheckBox(autoStartText, false);
    hintBox = new JCheckBox(hintText, true);
    soundBox = new JCheckBox(soundText, true);

    /** Create combo boxes. */
    limitCombo = new JComboBox();
    pageSizeCombo = new JComboBox();
    modeCombo = new JComboBox();
    wordCountCombo = new JComboBox();
    formatCombo = new JComboBox();
    dayCombo = new JComboBox();

    /** Add values to combo boxes. */
    int index = 0;

    for (int i = 0; i < limitValues.length; i++, index++) {
      limitCombo.addItem(XorStringDecoder.decode("") + limitValues[index]
          + XorStringDecoder.decode(""));
    }

    if (limitValues.length > 0) {
      limitCombo.setSelectedIndex(0);
    }

    index = 0;

    for (int i = 0; i < pageSizeValues.length; i++, index++) {
      pageSizeCombo.addItem(XorStringDecoder.decode("") + pageSizeValues[index]
          + XorStringDecoder.decode(""));
    }

    if (pageSizeValues.length > 0) {
      pageSizeCombo.setSelectedIndex(0);
    }

    index = 0;

    for (int i = 0; i < modeNames.length; i++, index++) {
      modeCombo.addItem(XorStringDecoder.decode("") + modeNames[index]
          + XorStringDecoder.decode(""));
    }

    if (modeNames.length > 0) {
      modeCombo.setSelectedIndex(0);
    }

    index = 0;

    for (int i = 0; i < wordCounts.length; i++, index++) {
      wordCountCombo.addItem(XorStringDecoder.decode("") + wordCounts[index]
          + XorStringDecoder.decode(""));
    }

    if (wordCounts.length > 0) {
      wordCountCombo.setSelectedIndex(0);
    }

    index = 0;

    for (int i = 0; i < formatNames.length; i++, index++) {
      formatCombo.addItem(XorStringDecoder.decode("") + formatNames[index]
          + XorStringDecoder.decode(""));
    }

    if (formatNames.length > 0) {
      formatCombo.setSelectedIndex(0);
    }

    index = 0;

    for (int i = 0; i < dayValues.length; i++, index++) {
      dayCombo.addItem(XorStringDecoder.decode("") + dayValues[index]
          + XorStringDecoder.decode(""));
    }

    if (dayValues.length > 0) {
      dayCombo.setSelectedIndex(0);
    }

    /**
     * Determine which combo box is the widest, and use that to size the
     * rest.
     */
    Dimension first = limitCombo.getPreferredSize();
    Dimension second = pageSizeCombo.getPreferredSize();
    Dimension third = modeCombo.getPreferredSize();
    Dimension fourth = wordCountCombo.getPreferredSize();
    Dimension fifth = formatCombo.getPreferredSize();
    Dimension sixth;
    Dimension seventh;

    sixth = first;

    if (second.width > sixth.width) {
      sixth = second;
    }

    if (third.width > sixth.width) {
      sixth = third;
    }

    if (fourth.width > sixth.width) {
      sixth = fourth;
    }

    if (fifth.width > sixth.width) {
      sixth = fifth;
    }

    sixth.width += widthPadding;

    limitCombo.setPreferredSize(sixth);
    limitCombo.setMinimumSize(sixth);
    limitCombo.setMaximumSize(sixth);

    pageSizeCombo.setPreferredSize(sixth);
    pageSizeCombo.setMinimumSize(sixth);
    pageSizeCombo.setMaximumSize(sixth);

    modeCombo.setPreferredSize(sixth);
    modeCombo.setMinimumSize(sixth);
    modeCombo.setMaximumSize(sixth);

    wordCountCombo.setPreferredSize(sixth);
    wordCountCombo.setMinimumSize(sixth);
    wordCountCombo.setMaximumSize(sixth);

    formatCombo.setPreferredSize(sixth);
    formatCombo.setMinimumSize(sixth);
    formatCombo.setMaximumSize(sixth);

    seventh = dayCombo.getPreferredSize();

    seventh.width += largeGap;

    dayCombo.setPreferredSize(seventh);
    dayCombo.setMinimumSize(seventh);
    dayCombo.setMaximumSize(seventh);

    /** Spacing between the parts of the panel. */
    Dimension topSpace = new Dimension(0, defaultGap);
    Dimension bottomSpace = new Dimension(0, defaultGap);
    Dimension rightSpace = new Dimension(columnGap, 0);
    Dimension leftSpace = new Dimension(indentGap, 0);
    Dimension rowSpace = new Dimension(0, rowGap);
    Dimension lastRowSpace = new Dimension(0, rowSpacing);
    Dimension labelSpace = new Dimension(indentWidth, 0);
    Dimension unitSpace = new Dimension(boxSpacing, 0);

    /*
     * Draw the panel in several parts. First the checkboxes.
     */

    JPanel boxPanel = new JPanel();

    boxPanel.setLayout(new BoxLayout(boxPanel, BoxLayout.X_AXIS));
    boxPanel.add(Box.createRigidArea(leftSpace));

    /** Check boxes in a wrapping layout. */
    JPanel flowPanel = new JPanel(new WrappingFlowLayout());

    flowPanel.add(keepOpenBox);
    flowPanel.add(autoStartBox);
    flowPanel.add(hintBox);
    flowPanel.add(soundBox);
    boxPanel.add(flowPanel);

    /* Create an empty panel to constrain width. */
    JPanel fillPanel = new JPanel();
    fillPanel.setLayout(new BoxLayout(fillPanel, BoxLayout.X_AXIS));
    fillPanel.add(Box.createRigidArea(rightSpace));

    JPanel checkPanel = new JPanel();
    checkPanel.setLayout(new BorderLayout());
    checkPanel.add(boxPanel, XorStringDecoder.decode(""));
    checkPanel.add(fillPanel, XorStringDecoder.decode(""));

    /* Now create a panel for the first combo box line. */
    boxPanel = new JPanel();
    boxPanel.setLayout(new BoxLayout(boxPanel, BoxLayout.X_AXIS));
    boxPanel.add(Box.createRigidArea(leftSpace));

    boxPanel.add(new JLabel(limitLabelText));

    flowPanel = new JPanel();
    flowPanel.setLayout(new BoxLayout(flowPanel, BoxLayout.X_AXIS));
    flowPanel.add(limitCombo);
    flowPanel.add(Box.createRigidArea(rightSpace));

    JPanel limitPanel = new JPanel();
    limitPanel.setLayout(new BorderLayout());
    limitPanel.add(boxPanel, XorStringDecoder.decode(""));
    limitPanel.add(Box.createRigidArea(labelSpace), XorStringDecoder.decode(""));
    limitPanel.add(flowPanel, XorStringDecoder.decode(""));

    /* Now create another panel for the second combo box line. */
    boxPanel = new JPanel();
    boxPanel.setLayout(new BoxLayout(boxPanel, BoxLayout.X_AXIS));
    boxPanel.add(Box.createRigidArea(leftSpace));

    boxPanel.add(new JLabel(pageSizeLabelText));

    flowPanel = new JPanel();
    flowPanel.setLayout(new BoxLayout(flowPanel, BoxLayout.X_AXIS));
    flowPanel.add(pageSizeCombo);
    flowPanel.add(Box.createRigidArea(rightSpace));

    JPanel pageSizePanel = new JPanel();
    pageSizePanel.setLayout(new BorderLayout());
    pageSizePanel.add(boxPanel, XorStringDecoder.decode(""));
    pageSizePanel.add(Box.createRigidArea(labelSpace), XorStringDecoder.decode(""));
    pageSizePanel.add(flowPanel, XorStringDecoder.decode(""));

    /* Now create another panel for the third combo box line. */
    boxPanel = new JPanel();
    boxPanel.setLayout(new BoxLayout(boxPanel, BoxLayout.X_AXIS));
    boxPanel.add(Box.createRigidArea(leftSpace));

    boxPanel.add(new JLabel(modeLabelText));

    flowPanel = new JPanel();
    flowPanel.setLayout(new BoxLayout(flowPanel, BoxLayout.X_AXIS));
    flowPanel.add(modeCombo);
    flowPanel.add(Box.createRigidArea(rightSpace));

    JPanel modePanel = new JPanel();
    modePanel.setLayout(new BorderLayout());
    modePanel.add(boxPanel, XorStringDecoder.decode(""));
    modePanel.add(Box.createRigidArea(labelSpace), XorStringDecoder.decode(""));
    modePanel.add(flowPanel, XorStringDecoder.decode(""));

    /* Now create another panel for the fourth combo box line. */
    boxPanel = new JPanel();
    boxPanel.setLayout(new BoxLayout(boxPanel, BoxLayout.X_AXIS));
    boxPanel.add(Box.createRigidArea(leftSpace));

    boxPanel.add(new JLabel(lengthLabelText));

    flowPanel = new JPanel();
    flowPanel.setLayout(new BoxLayout(flowPanel, BoxLayout.X_AXIS));
    flowPanel.add(wordCountCombo);
    flowPanel.add(Box.createRigidArea(rightSpace));

    JPanel wordCountPanel = new JPanel();
    wordCountPanel.setLayout(new BorderLayout());
    wordCountPanel.add(boxPanel, XorStringDecoder.decode(""));
    wordCountPanel.add(Box.createRigidArea(labelSpace), XorStringDecoder.decode(""));
    wordCountPanel.add(flowPanel, XorStringDecoder.decode(""));

    /* Now create another panel for the fifth combo box line. */
    boxPanel = new JPanel();
    boxPanel.setLayout(new BoxLayout(boxPanel, BoxLayout.X_AXIS));
    boxPanel.add(Box.createRigidArea(leftSpace));

    boxPanel.add(new JLabel(formatLabelText));

    flowPanel = new JPanel();
    flowPanel.setLayout(new BoxLayout(flowPanel, BoxLayout.X_AXIS));
    flowPanel.add(formatCombo);
    flowPanel.add(Box.createRigidArea(rightSpace));

    JPanel formatPanel = new JPanel();
    formatPanel.setLayout(new BorderLayout());
    formatPanel.add(boxPanel, XorStringDecoder.decode(""));
    formatPanel.add(Box.createRigidArea(labelSpace), XorStringDecoder.decode(""));
    formatPanel.add(flowPanel, XorStringDecoder.decode(""));

    /* Now create another panel for the day combo box line. */
    boxPanel = new JPanel();
    boxPanel.setLayout(new BoxLayout(boxPanel, BoxLayout.X_AXIS));
    boxPanel.add(Box.createRigidArea(leftSpace));
    boxPanel.add(new JLabel(countLabelText));
    boxPanel.add(Box.createRigidArea(unitSpace));
    boxPanel.add(dayCombo);
    boxPanel.add(Box.createRigidArea(unitSpace));
    boxPanel.add(new JLabel(unitLabelText));

    /** Create an empty panel to constrain width. */
    fillPanel = new JPanel();
    fillPanel.setLayout(new BoxLayout(fillPanel, BoxLayout.X_AXIS));
    fillPanel.add(Box.createRigidArea(rightSpace));

    JPanel dayPanel = new JPanel();
    dayPanel.setLayout(new BorderLayout());
    dayPanel.add(boxPanel, XorStringDecoder.decode(""));
    dayPanel.add(fillPanel, XorStringDecoder.decode(""));

    /** Put all the components into a border panel. */
    JPanel borderPanel = new JPanel();

    borderPanel.setLayout(new BoxLayout(borderPanel, BoxLayout.Y_AXIS));
    borderPanel.add(Box.createRigidArea(topSpace));
    borderPanel.add(checkPanel);
    borderPanel.add(Box.createRigidArea(rowSpace));
    borderPanel.add(limitPanel);
    borderPanel.add(Box.createRigidArea(rowSpace));
    borderPanel.add(pageSizePanel);
    borderPanel.add(Box.createRigidArea(rowSpace));
    borderPanel.add(modePanel);
    borderPanel.add(Box.createRigidArea(rowSpace));
    borderPanel.add(wordCountPanel);
    borderPanel.add(Box.createRigidArea(rowSpace));
    borderPanel.add(formatPanel);
    borderPanel.add(Box.createRigidArea(lastRowSpace));
    borderPanel.add(dayPanel);
    borderPanel.add(Box.createRigidArea(bottomSpace));

    setLayout(new BorderLayout());
    add(borderPanel, XorStringDecoder.decode(""));

    /** Listen for check box events. */
    hintBox.addItemListener(this);
    soundBox.addItemListener(this);
  }

  /**
   * Utility method for caller could enable the auto start check box.
   *
   * @param newVal true to set the check box
   */
  public void setAutoStart(boolean newVal) {
    autoStartBox.setSelected(newVal);
  }

  /**
   * Utility method for caller could enable the hint check box.
   *
   * @param newVal true to set the check box
   */
  public void setHintEnabled(boolean newVal) {
    hintBox.setSelected(newVal);
  }

  /**
   * Utility method for caller could enable the keep open check box.
   *
   * @param newVal true to set the check box
   */
  public void setKeepOpen(boolean newVal) {
    keepOpenBox.setSelected(newVal);
  }

  /**
   * Utility method for caller could learn if the keep open option was selected.
   *
   * @return true if the option was checked
   */
  public boolean isKeepOpen() {
    return keepOpenBox.isSelected();
  }

  /**
   * Utility method for caller could learn if the auto start option was
   * selected.
   *
   * @return true if the option was checked
   */
  public boolean isAutoStart() {
    return autoStartBox.isSelected();
  }

  /**
   * Utility method for caller could set the page size index.
   *
   * @param newVal an index from 0 to 2
   */
  public void setPageSizeIndex(int newVal) {
    int pos = -1;

    if (newVal >= 0 && newVal < pageSizeValues.length) {
      pos = newVal;
    } else if (pageSizeValues.length > 0) {
      pos = 0;
    }

    if (pos > -1) {
      pageSizeCombo.setSelectedIndex(pos);
    }
  }

  /**
   * Utility method for caller could get the selected page size.
   *
   * @return an index from 0 to 2
   */
  public int getPageSizeIndex() {
    return pageSizeCombo.getSelectedIndex();
  }

  /**
   * Utility method for caller could set the mode index.
   *
   * @param newVal an index from 0 to 1
   */
  public void setModeIndex(int newVal) {
    int pos = -1;

    if (newVal >= 0 && newVal < modeNames.length) {
      pos = newVal;
    } else if (modeNames.length > 0) {
      pos = 0;
    }

    if (pos > -1) {
      modeCombo.setSelectedIndex(pos);
    }
  }

  /**
   * Utility method for caller could set the word count index.
   *
   * @param newVal an index from 0 to 9
   */
  public void setWordCountIndex(int newVal) {
    int pos = -1;

    if (newVal >= 0 && newVal < wordCounts.length) {
      pos = newVal;
    } else if (wordCounts.length > 0) {
      pos = 0;
    }

    if (pos > -1) {
      wordCountCombo.setSelectedIndex(pos);
    }
  }

  /**
   * Utility method for caller could set the format index.
   *
   * @param newVal an index from 0 to 3
   */
  public void setFormatIndex(int newVal) {
    int pos = -1;

    if (newVal >= 0 && newVal < formatNames.length) {
      pos = newVal;
    } else if (formatNames.length > 0) {
      pos = 0;
    }

    if (pos > -1) {
      formatCombo.setSelectedIndex(pos);
    }
  }

  /**
   * Utility method for caller could enable the sound check box.
   *
   * @param newVal true to set the check box
   */
  public void setSoundEnabled(boolean newVal) {
    soundBox.setSelected(newVal);
  }

  /**
   * Utility method for caller could set the day index.
   *
   * @param newVal an index from 0 to 2
   */
  public void setDayIndex(int newVal) {
    int pos = -1;

    if (newVal >= 0 && newVal < dayValues.length) {
      pos = newVal;
    } else if (dayValues.length > 0) {
      pos = 0;
    }

    if (pos > -1) {
      dayCombo.setSelectedIndex(pos);
    }
  }

  /**
   * Enables the word count and format combo boxes based on whether the hint
   * and sound boxes are checked.
   *
   * @param e the associated item event
   */
  @Override
  public void itemStateChanged(ItemEvent e) {
    /** Enable word count or format based on the changed check box. */
    Object source = e.getItemSelectable();

    if (source == hintBox) {
      wordCountCombo.setEnabled(hintBox.isSelected());

      if (!wordCountCombo.isEnabled() && wordCounts.length > 0) {
        wordCountCombo.setSelectedIndex(0);
      }
    } else if (source == soundBox) {
      formatCombo.setEnabled(soundBox.isSelected());

      if (!formatCombo.isEnabled() && formatNames.length > 0) {
        formatCombo.setSelectedIndex(0);
      }
    }
  }

  /**
   * Return the selected mode index.
   *
   * @return an index from 0 to 1
   */
  public int getModeIndex() {
    return modeCombo.getSelectedIndex();
  }

  /**
   * Return the selected format index.
   *
   * @return an index from 0 to 3
   */
  public int getFormatIndex() {
    return formatCombo.getSelectedIndex();
  }

  /**
   * Return the selected day index.
   *
   * @return an index from 0 to 2
   */
  public int getDayIndex() {
    return dayCombo.getSelectedIndex();
  }

  /**
   * Return whether the sound box is checked.
   *
   * @return true if sound is enabled
   */
  public boolean isSoundEnabled() {
    return soundBox.isSelected();
  }

  /**
   * Create a settings group border panel.
   *
   * @param session the current settings
   * @return the panel
   */
  public static JPanel createPanel(final Session session) {
    JPanel result = new JPanel();
    result.setBorder(new TitledBorder(localizer.getText(XorStringDecoder.decode(""))));
    result.setLayout(new FlowLayout());

    result.add(new SettingsPanel(session));

    return result;
  }

  /**
   * Create a SettingsPanel.
   *
   * @param session the setttings object
   */
  public SettingsPanel(final Session session) {
    this();

    settings = session;

    keepOpenBox.setSelected(settings.keepOpen);
    keepOpenBox.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(final ActionEvent event) {
        settings.keepOpen = keepOpenBox.isSelected();
      }
    });

    autoStartBox.setSelected(settings.autoStart);
    autoStartBox.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(final ActionEvent event) {
        settings.autoStart = autoStartBox.isSelected();
      }
    });

    hintBox.setSelected(settings.hint);
    hintBox.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(final ActionEvent event) {
        settings.hint = hintBox.isSelected();
      }
    });

    soundBox.setSelected(settings.sound);
    soundBox.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(final ActionEvent event) {
        settings.sound = soundBox.isSelected();
      }
    });

    limitCombo.setSelectedIndex(settings.limit == 1000 ? 1
        : settings.limit == 10000 ? 2 : 0);
    limitCombo.addItemListener(new ItemListener() {

      @Override
      public void itemStateChanged(final ItemEvent event) {
        settings.limit =
            limitCombo.getSelectedIndex() == 1 ? 1000 : limitCombo
                .getSelectedIndex() == 2 ? 10000 : 100;
      }
    });

    pageSizeCombo.setSelectedIndex(settings.pageSize == 25 ? 1
        : settings.pageSize == 50 ? 2 : 0);
    pageSizeCombo.addItemListener(new ItemListener() {

      @Override
      public void itemStateChanged(final ItemEvent event) {
        settings.pageSize =
            pageSizeCombo.getSelectedIndex() == 0 ? 10 : pageSizeCombo
                .getSelectedIndex() == 1 ? 25 : 50;
      }
    });

    modeCombo.setSelectedIndex(settings.mode.equals(XorStringDecoder.decode("")) ? 0 : 1);
    modeCombo.addItemListener(new ItemListener() {

      @Override
      public void itemStateChanged(final ItemEvent event) {
        settings.mode = modeCombo.getSelectedIndex() == 0 ? XorStringDecoder.decode("")
            : XorStringDecoder.decode("");
      }
    });

    wordCountCombo
        .setSelectedIndex(settings.wordCount == 1 ? 0
            : settings.wordCount == 3 ? 1
                : settings.wordCount == 5 ? 2
                    : settings.wordCount == 7 ? 3
                        : settings.wordCount == 10 ? 4
                            : settings.wordCount == 15 ? 5
                                : settings.wordCount == 20 ? 6
                                    : settings.wordCount == 25 ? 7
                                        : settings.wordCount == 50 ? 8 : 9);
    wordCountCombo.addItemListener(new ItemListener() {

      @Override
      public void itemStateChanged(final ItemEvent event) {
        settings.wordCount =
            wordCountCombo.getSelectedIndex() == 0 ? 1 : wordCountCombo
                .getSelectedIndex() == 1 ? 3 : wordCountCombo
                .getSelectedIndex() == 2 ? 5 : wordCountCombo
                .getSelectedIndex() == 3 ? 7 : wordCountCombo
                .getSelectedIndex() == 4 ? 10 : wordCountCombo
                .getSelectedIndex() == 5 ? 15 : wordCountCombo
                .getSelectedIndex() == 6 ? 20 : wordCountCombo
                .getSelectedIndex() == 7 ? 25 : wordCountCombo
                .getSelectedIndex() == 8 ? 50 : 100;
      }
    });

    formatCombo.setSelectedIndex(settings.format.equals(XorStringDecoder.decode("")) ? 0
        : settings.format.equals(XorStringDecoder.decode("")) ? 1 : settings.format
            .equals(XorStringDecoder.decode("")) ? 2 : 3);
    formatCombo.addItemListener(new ItemListener() {

      @Override
      public void itemStateChanged(final ItemEvent event) {
        settings.format =
            formatCombo.getSelectedIndex() == 0 ? XorStringDecoder.decode("") : formatCombo
                .getSelectedIndex() == 1 ? XorStringDecoder.decode("") : formatCombo
                .getSelectedIndex() == 2 ? XorStringDecoder.decode("") : XorStringDecoder.decode("");
      }
    });

    dayCombo.setSelectedIndex(settings.days == 3 ? 0 : settings.days == 5 ? 1
        : 2);
    dayCombo.addItemListener(new ItemListener() {

      @Override
      public void itemStateChanged(final ItemEvent event) {
        settings.days =
            dayCombo.getSelectedIndex() == 0 ? 3 : dayCombo.getSelectedIndex() == 1 ? 5 : 7;
      }
    });
  }
}
