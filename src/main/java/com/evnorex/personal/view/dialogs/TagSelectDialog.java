package com.evnorex.personal.view.dialogs;

import com.evnorex.common.format.ConnectionSource;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.view.palette.ColorEntry;
import com.evnorex.personal.view.tags.Tag;

import java.awt.Point;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Lists the tags of the model below the instant search popup, the given ones checked;
 * checking or unchecking a tag is passed to onTagToggled.
 */
public class TagSelectDialog extends EscapeDialog {

	public TagSelectDialog(ConnectionSource owner, InstantSearchPopup popup, Vector<Tag> tags, int x, int y) {
		super(popup, false);
		setUndecorated(true);
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		Vector all = ModelFacade.getInstance(owner).getSortedItems();
		for (int i = 0; i < all.size(); i++) {
			final ColorEntry tag = (ColorEntry) all.get(i);
			final JCheckBox box = new JCheckBox(tag.getName(), tags.contains(tag));
			box.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					onTagToggled(tag, box.isSelected());
				}
			});
			panel.add(box);
		}
		setContentPane(new JScrollPane(panel));
		pack();
		Point origin = popup.getLocation();
		setLocation(origin.x + x, origin.y + y);
		setVisible(true);
	}

	/** override to add the tag to the filter or remove it */
	public void onTagToggled(ColorEntry tag, boolean add) {
	}
}
