package com.evnorex.personal.view;

import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.servlet.cache.TextUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import unnamed.XorStringDecoder;

public final class BrainListPanel extends JPanel {
	private HashSet<BrainCellView> primaryCells;
	private HashSet<BrainCellView> secondaryCells;
	JTextField searchField;
	JLabel searchLabel;
	private boolean typing;
	private long lastKeyTime;
	BrainPageView model;
	private static final long ONE_LONG = 1;
	private static final long SHORT_DELAY_MS = 2000;
	private static final long LONG_DELAY_MS = 1000;
	private String[] comboOptions;
	private JComboBox modeCombo;
	private LocaleStrings strings = LocaleStrings.getInstance();
	private String searchText;
	private Dimension cellSize;
	private int gap;
	private JLabel statusLabel;
	private JPanel listPanel;
	private JLabel countLabel;
	private JPanel countPanel;
	private int shownCount;
	private JPanel footerPanel;
	private JLabel infoLabel;
	private boolean embedded;
	private JButton removeButton;
	private JButton syncButton;
	private String countText;

	private boolean verifyPin(String foldername) {
		int n;

		LocaleStrings localeStrings = LocaleStrings.getInstance();

		String title = Launcher.getAppTitle();

		String message = localeStrings.getText(XorStringDecoder.decode(""));

		message = localeStrings.replaceText(message, XorStringDecoder.decode(""), foldername);

		// 2 = option type, 0 = confirmed
		n = Launcher.showConfirmDialog(message, title, //dialog title
				2);

		return (n == 0);
	}

	public BrainListPanel(BrainPageView m, boolean emb) {
		cellSize = new Dimension(690, 100);

		gap = 10;

		comboOptions = new String[] { strings.getText(XorStringDecoder.decode("")),
				strings.getText(XorStringDecoder.decode("")) };
		modeCombo = new JComboBox(comboOptions);

		typing = false;
		lastKeyTime = 0;
		shownCount = 0;

		// member variables
		this.model = m;
		this.embedded = emb;

		Color c = this.getBackground();

		if (embedded) {
			c = Color.white;
		}

		this.setBackground(c);
		this.setLayout(new BorderLayout());

		searchLabel = new JLabel(strings.getText(XorStringDecoder.decode("")));
		searchField = new JTextField(10);
		searchField.addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
				// if we are already typing just credit it up.
				lastKeyTime = System.currentTimeMillis();
				if (!typing) {
					typing = true;
					startIdleWatcher(); // wait for us to be idle
				}
			}

			public void keyPressed(KeyEvent e) {
			}
		});

		JLabel modeLabel = new JLabel(strings.getText(XorStringDecoder.decode("")));

		JPanel top = new JPanel();
		// put the stuff into a BoxLayout
		top.setLayout(new BoxLayout(top, BoxLayout.X_AXIS));
		top.setBackground(c);
		top.add(searchLabel);
		top.add(searchField);

		top.add(Box.createHorizontalStrut(50));
		top.add(modeLabel);
		top.add(modeCombo);
		top.add(Box.createHorizontalStrut(50));

		JPanel top2 = new JPanel();
		top2.setLayout(new BoxLayout(top2, BoxLayout.Y_AXIS));
		top2.add(Box.createVerticalStrut(5));
		top2.add(top);
		top2.add(Box.createVerticalStrut(5));
		top2.setBackground(c);

		// add some default settings
		modeCombo.setSelectedIndex(MainWindow.settings.displayMode);
		modeCombo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				MainWindow.settings.displayMode = modeCombo.getSelectedIndex();
				refreshList();
			}
		});

		syncButton = new JButton(strings.getText(XorStringDecoder.decode("")));
		syncButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				((MainWindow) Launcher.getMainWindow()).chooseFolder();
			}
		});

		removeButton = new JButton(strings.getText(XorStringDecoder.decode("")));
		removeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				((MainWindow) Launcher.getMainWindow()).openDocument(null, false);
			}
		});

		// match sizes
		syncButton.setMaximumSize(removeButton.getMaximumSize());

		if (emb) {
			top.add(syncButton);
		} else {
			top.add(removeButton);
		}

		this.add(top2, XorStringDecoder.decode(""));

		// add the scrollable list
		JPanel listPanel2 = new JPanel(new BorderLayout());
		Dimension dim = new Dimension(5, 5);
		listPanel2.add(Box.createRigidArea(dim), XorStringDecoder.decode(""));
		listPanel2.add(Box.createRigidArea(dim), XorStringDecoder.decode(""));
		listPanel2.add(Box.createRigidArea(dim), XorStringDecoder.decode(""));
		listPanel2.add(Box.createRigidArea(dim), XorStringDecoder.decode(""));

		// add this panel to the list panel
		JPanel listPanel3 = new JPanel(new FlowLayout(FlowLayout.LEFT));

		// create the BoxLayout list panel
		this.listPanel = new JPanel();
		listPanel.setLayout(new BoxLayout(listPanel, BoxLayout.Y_AXIS));
		listPanel.setBackground(Color.white);
		listPanel3.add(listPanel);

		listPanel3.setBackground(Color.white);
		listPanel2.add(listPanel3, XorStringDecoder.decode(""));

		listPanel2.setBackground(Color.white);

		// add the count/clear panel
		// add it when needed, not all the time.
		this.countPanel = new JPanel();
		countPanel.setLayout(new BoxLayout(countPanel, BoxLayout.Y_AXIS));
		countLabel = new JLabel();
		JButton clearButton = new JButton(strings.getText(XorStringDecoder.decode("")));
		clearButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				searchText = XorStringDecoder.decode("");
				searchField.setText(searchText);
				refreshList();
			}
		});
		JPanel sub = new JPanel(new FlowLayout(FlowLayout.CENTER));
		sub.add(countLabel);
		countPanel.add(sub);
		sub = new JPanel(new FlowLayout(FlowLayout.CENTER));
		sub.add(clearButton);
		countPanel.add(sub);

		countPanel.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		countPanel.setBackground(Color.white);

		// add the list panel
		JScrollPane scrollPane = new JScrollPane(listPanel2, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.getVerticalScrollBar().setUnitIncrement(25);
		this.add(scrollPane, XorStringDecoder.decode(""));

		footerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

		String info;

		// build data from the places we want.
		if (Launcher.showLoginDialog) {
			info = strings.getText(XorStringDecoder.decode(""));

			info = info.replaceAll(XorStringDecoder.decode(""), MainWindow.settings.accountName);
			info = info.replaceAll(XorStringDecoder.decode(""), MainWindow.settings.getAccountInfo());
			statusLabel = new JLabel(strings.getText(XorStringDecoder.decode("")));
		} else {
			info = strings.getText(XorStringDecoder.decode(""));
			statusLabel = new JLabel(strings.getText(XorStringDecoder.decode("")));
		}
		infoLabel = new JLabel(info + XorStringDecoder.decode(""));
		footerPanel.add(infoLabel);

		statusLabel.addMouseListener(new MouseListener() {
			public void mouseClicked(MouseEvent e) {
				Launcher.openStartWindow();
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}
		});
		footerPanel.add(statusLabel);

		footerPanel.setBackground(c);

		if (emb) {
			this.add(footerPanel, XorStringDecoder.decode(""));
		}
	}

	/**
	 * Waits until typing has paused, then refreshes the list.
	 */
	private void startIdleWatcher() {
		new Thread() {
			public void run() {
				boolean quit = false;
				do {
					try {
						try {
							Thread.sleep(200);
						} catch (Exception e) {
						}

						searchText = searchField.getText();
						long limit = LONG_DELAY_MS;
						if (searchText != null && searchText.length() < 2) {
							limit = SHORT_DELAY_MS;
						}

						if ((System.currentTimeMillis() - lastKeyTime) >= limit) {
							quit = true;
							typing = false;
							refreshList();
						}
					} catch (Exception e) {
						System.out.println(e);
					}
				} while (!quit);
			}
		}.start();
	}

	/**
	 * Rebuild the list from the model's cells
	 */
	public void refreshList() {
		if (!embedded) {
			// make a copy of the list
			primaryCells = new HashSet<BrainCellView>();
			Iterator<?> iter = model.getLocalCells().iterator();
			while (iter.hasNext()) {
				BrainCellView cell = (BrainCellView) iter.next();
				BrainCellView newCell = new BrainCellView(cell.getId(), cell.getName(), cell.getBrainLocation(), cell.getDirectory());
				primaryCells.add(newCell);
			}

			secondaryCells = new HashSet<BrainCellView>();
			iter = model.getRemoteCells().iterator();
			while (iter.hasNext()) {
				BrainCellView cell = (BrainCellView) iter.next();
				BrainCellView newCell = new BrainCellView(cell.getId(), cell.getName(), cell.getBrainLocation(), cell.getDirectory());
				secondaryCells.add(newCell);
			}
		} else {
			primaryCells = (HashSet<BrainCellView>) (HashSet) model.getLocalCells();
			secondaryCells = (HashSet<BrainCellView>) (HashSet) model.getRemoteCells();
		}

		ArrayList<BrainCellView> list1 = new ArrayList<BrainCellView>();
		list1.addAll(primaryCells);
		Collections.sort(list1);

		ArrayList<BrainCellView> list2 = new ArrayList<BrainCellView>();
		list2.addAll(secondaryCells);
		Collections.sort(list2);

		listPanel.removeAll();

		// add the local cells to the list
		shownCount = 0;
		Iterator<BrainCellView> iter = list1.iterator();
		while (iter.hasNext()) {
			final BrainCellView cell = (BrainCellView) iter.next();

			// only place cells that fit our filter
			if (searchText != null && !searchText.isEmpty()) {
				if (!cell.getName().toLowerCase().contains(searchText.toLowerCase())) {
					continue;
				}
			}

			cell.setActions(new AbstractAction(strings.getText(XorStringDecoder.decode(""))) {
				public void actionPerformed(ActionEvent e) {
					if (verifyPin(cell.getName())) {
						primaryCells.remove(cell);
						cell.deleteLocal();
						if (cell.getBrainLocation() == BrainCellView.BrainLocation.BOTH) {
							cell.setLocation(BrainCellView.BrainLocation.ONLINE);
							secondaryCells.add(cell);
						}
						refreshList();
					}
				}
			}, new AbstractAction(strings.getText(XorStringDecoder.decode(""))) {
				public void actionPerformed(ActionEvent e) {
					// show name entry dialog
					String newName = (String) Launcher.showInputDialog(LocaleStrings.getInstance().getText(XorStringDecoder.decode("")), LocaleStrings.getInstance().getText(XorStringDecoder.decode("")), 3, null, cell.getName());
					if (!TextUtils.isEmpty(newName)) {
						cell.setName(newName);
						refreshList();
					}
				}
			}, new AbstractAction(strings.getText(XorStringDecoder.decode(""))) {
				public void actionPerformed(ActionEvent e) {
					String oldDir = cell.getDirectory();
					String newDir = DialogHelper.chooseDirectory(((MainWindow) Launcher.getMainWindow()).getOwnerFrame(), LocaleStrings.getInstance().getText(XorStringDecoder.decode("")), oldDir);
					if (!TextUtils.isEmpty(newDir) && !newDir.equals(oldDir)) {
						cell.setDirectory(newDir);
						refreshList();
					}
				}
			});
			cell.setMaximumSize(cellSize);

			listPanel.add(cell);
			shownCount++;
			listPanel.add(Box.createVerticalStrut(gap));
		}

		JPanel sep = new JPanel();
		sep.setMaximumSize(new Dimension(690, 2));
		sep.setPreferredSize(new Dimension(690, 2));
		sep.setBackground(Color.black);
		listPanel.add(sep);
		sep = new JPanel();
		sep.setMaximumSize(new Dimension(1000, 2));
		sep.setPreferredSize(new Dimension(1000, 2));
		sep.setBackground(Color.black);
		listPanel.add(Box.createVerticalStrut(gap));

		// add the remote cells to the list
		iter = list2.iterator();
		while (iter.hasNext()) {
			BrainCellView cell = (BrainCellView) iter.next();

			// only place cells that fit our filter
			if (searchText != null && !searchText.isEmpty()) {
				if (!cell.getName().toLowerCase().contains(searchText.toLowerCase())) {
					continue;
				}
			}

			cell.setActions(null, null, null);
			cell.setMaximumSize(cellSize);

			listPanel.add(cell);
			shownCount++;
			listPanel.add(Box.createVerticalStrut(gap));
		}

		// place the filler and record count
		listPanel.add(Box.createGlue());
		listPanel.add(countPanel);
		listPanel.add(Box.createVerticalStrut(gap));

		if (searchText != null && !searchText.isEmpty()) {
			int badCount = list2.size() + list1.size() - shownCount;
			String count = strings.getText(XorStringDecoder.decode(""));
			count = count.replaceAll(XorStringDecoder.decode(""), Integer.toString(badCount));
			countText = count;
			countLabel.setText(countText);
			countPanel.setVisible(true);
		} else {
			countPanel.setVisible(false);
		}

		// repaint
		this.validate();
	}

	/**
	 * Update the footer labels for the current login status.
	 */
	public void refreshLabels() {
		String info;
		String status;

		if (Launcher.showLoginDialog) {
			info = strings.getText(XorStringDecoder.decode(""));
			info = info.replaceAll(XorStringDecoder.decode(""), MainWindow.settings.accountName);
			info = info.replaceAll(XorStringDecoder.decode(""), MainWindow.settings.getAccountInfo());
			status = strings.getText(XorStringDecoder.decode(""));
		} else {
			info = strings.getText(XorStringDecoder.decode(""));
			status = strings.getText(XorStringDecoder.decode(""));
		}
		infoLabel.setText(info + XorStringDecoder.decode(""));
		statusLabel.setText(status);
	}
}
