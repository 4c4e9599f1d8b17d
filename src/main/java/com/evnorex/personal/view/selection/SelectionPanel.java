package com.evnorex.personal.view.selection;

import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * The criteria row of the search criteria panel: one check box for each criterion (name,
 * keyword, url, title, item, date), set from the filter settings; a change is reported to
 * the owning panel, and keys go to its handler as those of the panel's other widgets do.
 */
final class SelectionPanel extends JPanel implements ItemListener {

	private final DatePickerPanel owner;
	private final JCheckBox[] items = new JCheckBox[6];

	SelectionPanel(DatePickerPanel owner, FilterSettings settings) {
		super(new FlowLayout(FlowLayout.LEFT, 0, 0));
		this.owner = owner;
		boolean[] flags = { settings.isNameFlag(), settings.isKeywordFlag(), settings.isUrlFlag(),
				settings.isTitleFlag(), settings.isThoughtFlag(), settings.isDateFlag() };
		String[] tips = { DatePickerPanel.nameLabelText, DatePickerPanel.keywordLabelText,
				DatePickerPanel.urlLabelText, DatePickerPanel.titleLabelText, DatePickerPanel.thoughtLabelText,
				DatePickerPanel.noDateLabelText };
		for (int i = 0; i < items.length; i++) {
			items[i] = new JCheckBox();
			items[i].setSelected(flags[i]);
			items[i].setToolTipText(tips[i]);
			items[i].addItemListener(this);
			items[i].addKeyListener(owner.handler);
			add(items[i]);
		}
	}

	public void itemStateChanged(ItemEvent e) {
		owner.notifyHandler();
	}

	public boolean isItem0Checked() {
		return items[0].isSelected();
	}

	public boolean isItem1Checked() {
		return items[1].isSelected();
	}

	public boolean isItem2Checked() {
		return items[2].isSelected();
	}

	public boolean isItem3Checked() {
		return items[3].isSelected();
	}

	public boolean isItem4Checked() {
		return items[4].isSelected();
	}

	public boolean isItem5Checked() {
		return items[5].isSelected();
	}
}
