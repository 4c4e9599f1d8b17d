package com.evnorex.personal.view.dialogs;

import com.evnorex.common.model.CacheWriter;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.personal.export.FileHandler;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.fetch.FileCopier;
import com.evnorex.personal.net.ClipboardHandler;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.IconFactory;
import com.evnorex.personal.view.ImageReceiver;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.slf4j.LoggerFactory;

public final class ItemDialog extends EscapeDialog implements ActionListener, ImageReceiver
{
	private JPanel mainPanel;
	private ThoughtEditPanel dialogOwner;
	private static List<ItemDialog> openDialogs;
	private List<File> subFolders;
	private int thumbsPerRow;
	private ThumbnailPanel thumbnailPanel;
	private JButton renameButton;
	private MainWindow context;
	private JPanel controlsPanel;
	public static ItemDialog current;
	private JComboBox folderCombo;
	private Rectangle imageBounds;
	final static org.slf4j.Logger log = LoggerFactory.getLogger(ItemDialog.class);
	private Image image;
	final static int ICON_SIZE = 16;
	private int thumbWidth;
	private Item entry;
	private final static String  BASE_TITLE = unnamed.XorStringDecoder.decode("");
	private JButton exportButton;
	private LocaleStrings messages = LocaleStrings.getInstance();
	private JButton applyButton;
	private JButton deleteButton;
	private JPanel imagePanel;
	private Value item;
	private List<File> files;
	private JButton closeButton;
	private JButton openButton;
	private JButton previewButton;
	final static int THUMB_SIZE = 24;

	static {
		openDialogs = new ArrayList<>();
	}

	public Value getItem() {return item;}

	private void updateButtons() {
		if (image == null) {
			applyButton.setEnabled(false);
			deleteButton.setEnabled(false);
		} else {
			applyButton.setEnabled(true);
			deleteButton.setEnabled(true);
		}
	}

	public void promptRename(LocaleStrings messages){
		String name = DialogHelper.chooseFileWithFilter(context.getOwnerFrame(), messages.getText(unnamed.XorStringDecoder.decode("")),
				Launcher.getRecordedHost(), messages.getText(unnamed.XorStringDecoder.decode("")));
		renameItem(name);
		updateButtons();
	}

	@Override
	public void dispose() {
		openDialogs.remove(this);
		super.dispose();
	}

	public void updateExportState (){
		switch (ClipboardHandler.getInstance().getClipboardType())
		{
			case 3:
				exportButton.setEnabled(true);
				break;
			default:
				exportButton.setEnabled(false);
		}
	}

	public void applyName(String name) {
		String newName = name;
		renameItem(newName);
		updateButtons();
	}

	public static List<ItemDialog> getOpenDialogs() {
		return openDialogs;
	}

	@Override
	public void receiveImage(Image image) {
		this.image = image;
		updateButtons();
		repaint();
		imagePanel.invalidate();
		pack();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource().equals(applyButton)) {
			ClipboardHandler app = ClipboardHandler.getInstance();
			app.copyImage(image);
		} else if (e.getSource().equals(deleteButton)) {
			String title = messages.getText(unnamed.XorStringDecoder.decode(""));
			String dmsg = messages.getText(unnamed.XorStringDecoder.decode(""));
			int result = Launcher.showConfirmDialog((Object) dmsg, title, 0);
			// the user declined the deletion
			if (result == 1){
				return;
			}
			CacheWriter target = context.getSessionManager().getModelMutator();
			removeItem(target);
			image = null;
			imagePanel.repaint();
			updateButtons();
		} else if (e.getSource().equals(previewButton)) {
			openPreview();
			updateButtons();
		} else if (e.getSource().equals(renameButton)) {
			promptRename(messages);
			updateButtons();
		} else if (e.getSource().equals(exportButton)) {
			ClipboardHandler app = ClipboardHandler.getInstance();
			app.setDestination(item);
			ThoughtEditPanel.pasteImage(item, context);
			updateButtons();
		} else if (e.getSource().equals(openButton)) {
			String  msg = messages.getText(unnamed.XorStringDecoder.decode(""));
			Launcher.showDefaultMessage(msg);
		} else if (e.getSource().equals(folderCombo)) {
			int n = folderCombo.getSelectedIndex();
			loadFolder(n - 1);
		} else if (e.getSource().equals(closeButton)) {
			dispose();
		}
	}

	// collects the image files of the icon folder and of its direct subfolders
	private void loadFiles() {
		String folder = Launcher.getLibDir();
		File d = new File(folder + unnamed.XorStringDecoder.decode(""));
		if (d.isDirectory()) {
			for (File f : d.listFiles()) {
				if (f.isDirectory()) {
					subFolders.add(f);
				} else {
					String s = f.getName();
					if ((s.endsWith(unnamed.XorStringDecoder.decode(""))) || (s.endsWith(unnamed.XorStringDecoder.decode(""))) || (s.endsWith(unnamed.XorStringDecoder.decode(""))))
						files.add(f);
				}
			}
			if (subFolders.size() > 0) {
				for (int i = 0; i < subFolders.size(); i++) {
					File f = subFolders.get(i);
					for (File g : f.listFiles()) {
						String s = g.getName();
						if ((s.endsWith(unnamed.XorStringDecoder.decode(""))) || (s.endsWith(unnamed.XorStringDecoder.decode(""))) || (s.endsWith(unnamed.XorStringDecoder.decode("")))) {
							files.add(g);
						}
					}
				}
			}
			thumbnailPanel.setFiles(files);
			int n = files.size() / thumbsPerRow + 1;
			int h = (THUMB_SIZE + 6) * n;
			thumbnailPanel.setPreferredSize(new Dimension(thumbWidth, h));
			thumbnailPanel.refresh();
			thumbnailPanel.repaint();
		}
		pack();
		validate();
	}

	public void openPreview(){
		SnipFrame f = new SnipFrame();
		f.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				Image img = f.cropSelection();
				if (img != null) {
					boolean auto = true;
					if (DialogHelper.isNativeMode() && context.autoSave2) {
						auto = false;
					}
					String p = ModelFacade.forWindow(context).getRootPath(item);
					String n = new StringBuilder(p + DialogHelper.separator + unnamed.XorStringDecoder.decode("") + unnamed.XorStringDecoder.decode("")).toString();
					FileHandler.saveImage(item, img, n, auto, 0);
					img.flush();
					context.showNodeAndRefresh(item,false);
				}
				current.dispose();
      }
    });
	}

	public void initKeyBindings(){
		image = IconFactory.getImage(entry, true, this);
		imagePanel.repaint();
		repaint();
		pack();
	}

	public ItemDialog(MainWindow context, Value item) {
		super(context, true);
		thumbWidth = 470;
		thumbsPerRow = thumbWidth / (THUMB_SIZE + 5);
		thumbnailPanel = new ThumbnailPanel();
		imageBounds = new Rectangle();
		applyButton = new JButton(new ImageIcon(Launcher.getResourceDir() + unnamed.XorStringDecoder.decode("")));
		deleteButton = new JButton(new ImageIcon(Launcher.getResourceDir() + unnamed.XorStringDecoder.decode("")));
		previewButton = new JButton(new ImageIcon(Launcher.getResourceDir() + unnamed.XorStringDecoder.decode("")));
		renameButton = new JButton(new ImageIcon(Launcher.getResourceDir() + unnamed.XorStringDecoder.decode("")));
		openButton = new JButton(new ImageIcon(Launcher.getResourceDir() + unnamed.XorStringDecoder.decode("")));
		exportButton = new JButton(new ImageIcon(Launcher.getResourceDir() + unnamed.XorStringDecoder.decode("")));
		closeButton = new JButton(unnamed.XorStringDecoder.decode(""));
		subFolders = new ArrayList<>();
		files = new ArrayList<>();
		this.context = context;
		this.item = item;
		Dimension buttonSize = new Dimension(ICON_SIZE,ICON_SIZE);
		ModelFacade manager = ModelFacade.forWindow(this.context);
		entry = manager.fetchItem(this.item, true, false);
		if (entry == null) {
			return;
		}
		image = IconFactory.getImage(entry, true, this);

		applyButton.setToolTipText(messages.getText(unnamed.XorStringDecoder.decode("")));
		applyButton.setContentAreaFilled(false);
		applyButton.setBorder(null);
		applyButton.setPreferredSize(buttonSize);
		applyButton.setMinimumSize(buttonSize);
		applyButton.addActionListener(this);

		deleteButton.setToolTipText(messages.getText(unnamed.XorStringDecoder.decode("")));
		deleteButton.setContentAreaFilled(false);
		deleteButton.setBorder(null);
		deleteButton.setPreferredSize(buttonSize);
		deleteButton.setMinimumSize(buttonSize);
		deleteButton.addActionListener(this);

		if (image == null){
			applyButton.setEnabled(false);
			deleteButton.setEnabled(false);
		}

		previewButton.setToolTipText(messages.getText(unnamed.XorStringDecoder.decode("")));
		previewButton.setBorder(null);
		previewButton.setContentAreaFilled(false);
		previewButton.setPreferredSize(buttonSize);
		previewButton.setMinimumSize(buttonSize);
		previewButton.addActionListener(this);

		renameButton.setToolTipText(messages.getText(unnamed.XorStringDecoder.decode("")));
		renameButton.setBorder(null);
		renameButton.setContentAreaFilled(false);
		renameButton.setPreferredSize(buttonSize);
		renameButton.setMinimumSize(buttonSize);
		renameButton.addActionListener(this);

		exportButton.setToolTipText(messages.getText(unnamed.XorStringDecoder.decode("")));
		exportButton.setBorder(null);
		exportButton.setContentAreaFilled(false);
		exportButton.setPreferredSize(buttonSize);
		exportButton.setMinimumSize(buttonSize);
		exportButton.addActionListener(this);

		openButton.setToolTipText(messages.getText(unnamed.XorStringDecoder.decode("")));
		openButton.setBorder(null);
		openButton.setContentAreaFilled(false);
		openButton.setPreferredSize(buttonSize);
		openButton.setMinimumSize(buttonSize);
		openButton.addActionListener(this);

		closeButton.addActionListener(this);


		mainPanel = new JPanel(new BorderLayout());
		controlsPanel = new JPanel(new BorderLayout());
		JPanel previewPanel = new JPanel();
		previewPanel.setLayout(new BoxLayout(previewPanel, BoxLayout.X_AXIS));
		imagePanel = new JPanel(new BorderLayout()) {
			@Override
			public void paintComponent(Graphics g) {
				Graphics2D g2 = (Graphics2D)g;
				int w = getWidth();
				int h = getHeight();
				int width = 0;
				int height = 0;
				int imageWith = 0;
				int imageHeight = 0;
				if (image != null) {
					imageWith = image.getWidth(null);
					imageHeight = image.getHeight(null);
					if ((imageWith == -1) && (imageHeight == -1)) {
						imageBounds.setBounds(0, 0, w, h);
						log.error(unnamed.XorStringDecoder.decode(""));
						image = null;
						return;
					}
					// scale down to fit the panel, never up
					double sampleDirect = 1.0 * w / imageWith;
					double sampleMerge = 1.0 * h / imageHeight;
					double sample = Math.min(sampleDirect, sampleMerge);
					sample = Math.min(sample, 1.0);
					width = (int)(imageWith * sample);
					height = (int)(imageHeight * sample);
					imageBounds.setBounds((w - width) / 2, (h - height) / 2, width, height);
					g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
					g2.drawImage(image, imageBounds.x, imageBounds.y, imageBounds.x + imageBounds.width, imageBounds.y + imageBounds.height, 0, 0, imageWith, imageHeight, null);
					g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
				} else {
					imageBounds.setBounds(0, 0, w, h);
				}
			}
		};
		Dimension spacer = new Dimension(10,10);
		imagePanel.setMinimumSize(new Dimension(72,72));
		imagePanel.setPreferredSize(new Dimension(72,72));
		previewPanel.add(Box.createRigidArea(spacer));
		previewPanel.add(imagePanel);
		JPanel rightPanel = new JPanel();
		rightPanel.setLayout(new BoxLayout(rightPanel, BoxLayout.Y_AXIS));
		rightPanel.add(applyButton);
		rightPanel.add(Box.createRigidArea(spacer));
		rightPanel.add(deleteButton);
		previewPanel.add(rightPanel);
		controlsPanel.add(previewPanel, unnamed.XorStringDecoder.decode(""));

		JPanel lowerPanel = new JPanel();
		lowerPanel.setLayout(new BoxLayout(lowerPanel, BoxLayout.Y_AXIS));
		JPanel navPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		navPanel.add(previewButton);
		navPanel.add(renameButton);
		navPanel.add(exportButton);
		navPanel.add(openButton);
		Dimension spacerBig = new Dimension(4,4);
		navPanel.add(Box.createRigidArea(spacerBig));
		JPanel folderPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		loadFiles();
		String[] buff = new String[subFolders.size() + 1];
		String top = messages.getText(unnamed.XorStringDecoder.decode(""));
		buff[0] = top;
		for (int i = 0; i < subFolders.size(); i++) {
			File f = subFolders.get(i);
			buff[(i + 1)] = f.getName();
		}
		folderCombo = new JComboBox(buff);
		folderCombo.addActionListener(this);
		folderPanel.add(folderCombo);
		lowerPanel.add(navPanel);
		lowerPanel.add(folderPanel);
		controlsPanel.add(lowerPanel, unnamed.XorStringDecoder.decode(""));

		JScrollPane testscrollablePane =
				new JScrollPane(
						thumbnailPanel,
						JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
						JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		testscrollablePane.getVerticalScrollBar().setUnitIncrement(25);
		testscrollablePane.getVerticalScrollBar().addAdjustmentListener(
				new AdjustmentListener(){
					@Override
					public void adjustmentValueChanged(AdjustmentEvent ev) {
						thumbnailPanel.repaint();
					}
		});
		mainPanel.add(controlsPanel, unnamed.XorStringDecoder.decode(""));
		mainPanel.add(testscrollablePane, unnamed.XorStringDecoder.decode(""));
		mainPanel.add(Box.createRigidArea(spacer), unnamed.XorStringDecoder.decode(""));
		mainPanel.add(Box.createRigidArea(spacer), unnamed.XorStringDecoder.decode(""));
		JPanel closePanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		closePanel.add(closeButton);
		mainPanel.add(closePanel, unnamed.XorStringDecoder.decode(""));
		setContentPane(mainPanel);
    setPreferredSize(new Dimension(520, 360));
    setMinimumSize(new Dimension(520, 360));

    addWindowFocusListener(new WindowFocusListener() {

			@Override
			public void windowLostFocus(WindowEvent e) {}

			@Override
			public void windowGainedFocus(WindowEvent e) {
				updateExportState();
			}
		});

		addWindowListener(new WindowAdapter(){
			@Override
			public void windowClosing(WindowEvent e){
				dispose();
			}
		});


		current = this;
		addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent ce) {
				Rectangle r = ce.getComponent().getBounds();
				int width = r.width;
				int height = r.height;
				current.setPreferredSize(new Dimension(width, height));
				current.pack();
			}
		});
	}

	private void loadFolder(int index) {
		files.clear();
		if (index >= 0) {
			File d = subFolders.get(index);
			files.clear();
			for (File f : d.listFiles()) {
				String s = f.getName();
				if ((s.endsWith(unnamed.XorStringDecoder.decode(""))) || (s.endsWith(unnamed.XorStringDecoder.decode(""))) || (s.endsWith(unnamed.XorStringDecoder.decode("")))) {
					files.add(f);
				}
			}
			thumbnailPanel.setFiles(files);
			int n = files.size() / thumbsPerRow + 1;
			int h = (THUMB_SIZE + 6) * n;
			thumbnailPanel.setPreferredSize(new Dimension(thumbWidth, h));
			thumbnailPanel.refresh();
			thumbnailPanel.repaint();
		} else {
			subFolders.clear();
			loadFiles();
		}
		pack();
	}

	private void renameItem(String name) {
		if (name != null) {
			File f = new File(context.getDirectory(item), unnamed.XorStringDecoder.decode(""));
			if (f.equals(new File(name))) {
				return;
			}
			FileCopier.copy(name, f.toString());
			f.setLastModified(System.currentTimeMillis());
			IconFactory.invalidateCache(f.toString());
			context.showNodeAndRefresh(item, false);
		}
	}

	public void showIn(ThoughtEditPanel owner) {
		dialogOwner = owner;
		thumbnailPanel.setSelectionListener(this);
		updateExportState();
		openDialogs.add(this);
		String sub = messages.getText(unnamed.XorStringDecoder.decode(""));
		setTitle(sub + entry.getName());
		pack();
		setLocationRelativeTo(owner);
		setVisible(true);
	}

	public void removeItem(CacheWriter target) {
		target.deleteEntry(item);
	}
}
