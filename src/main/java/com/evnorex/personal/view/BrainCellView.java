package com.evnorex.personal.view;

import com.evnorex.personal.net.Launcher;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * One brain in the brain list of the start page: its name, its folder and
 * where it is kept, with the buttons of the actions the list gives it. A
 * double click opens the brain.
 */
public final class BrainCellView extends JPanel implements Comparable<BrainCellView> {

	/** Where a brain is kept: on this computer, online, or both */
	public enum BrainLocation {
		LOCAL, ONLINE, BOTH
	}

	private final String id;
	private String name;
	private BrainLocation location;
	private String directory;
	private final JLabel nameLabel = new JLabel();
	private final JLabel directoryLabel = new JLabel();
	private final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

	/**
	 * @param id the path of the brain file
	 */
	public BrainCellView(String id, String name, BrainLocation location, String directory) {
		super(new BorderLayout());
		this.id = id;
		this.name = name;
		this.location = location;
		this.directory = directory;
		setBackground(Color.white);
		buttonPanel.setOpaque(false);
		setBorder(BorderFactory.createLineBorder(Color.lightGray));
		add(nameLabel, BorderLayout.NORTH);
		add(directoryLabel, BorderLayout.CENTER);
		add(buttonPanel, BorderLayout.SOUTH);
		updateLabels();
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2 && BrainCellView.this.location != BrainLocation.ONLINE) {
					Launcher.openRequestedFile(BrainCellView.this.id);
				}
			}
		});
	}

	private void updateLabels() {
		nameLabel.setText(name);
		directoryLabel.setText(directory == null ? "" : directory);
	}

	public String getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
		updateLabels();
	}

	public BrainLocation getBrainLocation() {
		return location;
	}

	public void setLocation(BrainLocation location) {
		this.location = location;
	}

	public String getDirectory() {
		return directory;
	}

	public void setDirectory(String directory) {
		this.directory = directory;
		updateLabels();
	}

	/**
	 * Shows a button for each given action; null leaves the cell without
	 * buttons
	 */
	public void setActions(Action... actions) {
		buttonPanel.removeAll();
		for (Action action : actions) {
			if (action != null) {
				buttonPanel.add(new JButton(action));
			}
		}
		buttonPanel.revalidate();
	}

	/**
	 * Takes the brain off this computer's list of brains; its files stay
	 */
	public void deleteLocal() {
		MainWindow.settings.getRecentFiles().remove(id);
		MainWindow.settings.save();
	}

	public int compareTo(BrainCellView other) {
		return String.CASE_INSENSITIVE_ORDER.compare(name, other.name);
	}

	/**
	 * Answers the brain of the file, kept on this computer
	 */
	public static BrainCellView forFile(String path) {
		File file = new File(path);
		String fileName = file.getName();
		int dot = fileName.lastIndexOf('.');
		return new BrainCellView(path, dot > 0 ? fileName.substring(0, dot) : fileName, BrainLocation.LOCAL,
				file.getAbsoluteFile().getParent());
	}
}
