package com.evnorex.personal.view.dialog;

import com.evnorex.personal.desktop.ScreenUtils;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.ColorButton;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.palette.ColorEntry;
import com.evnorex.personal.view.palette.ColorPalette;
import com.evnorex.personal.view.palette.editor.ColorPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import unnamed.XorStringDecoder;

public final class PageEditDialog extends JDialog implements
		DocumentListener, ItemListener, KeyListener, ActionListener,
		WindowListener {

	/**
	 * The Constant DUPLICATE_MESSAGE.
	 */
	private static final String DUPLICATE_MESSAGE;

	/**
	 * The Constant OK_LABEL.
	 */
	private static final String OK_LABEL;

	/**
	 * The Constant CANCEL_LABEL.
	 */
	private static final String CANCEL_LABEL;

	/**
	 * The Constant NAME_LABEL.
	 */
	private static final String NAME_LABEL;

	/**
	 * The Constant CHECK_LABEL.
	 */
	private static final String CHECK_LABEL;

	private static final int OUTER_MARGIN;
	private static final int GAP_MEDIUM;
	private static final int PANEL_MARGIN;
	private static final int ROW_GAP;
	private static final int SMALL_GAP;
	private static final int TINY_GAP;
	private static final int BUTTON_MARGIN;
	private static final int MIN_FIELD_WIDTH;

	/**
	 * The Constant messages.
	 */
	private static final LocaleStrings messages;

	/** The Constant TITLE. */
	private static final String TITLE;

	/** The cancel button. */
	private JButton cancelButton;

	/** The color panel. */
	private ColorButton colorPanel;

	/** The name field. */
	private JTextField nameField;

	/** The ok button. */
	private JButton okButton;

	private Integer color;

	/** The page. */
	private ColorEntry page;

	/** The main window. */
	private MainWindow mainFrame;

	/** The page view. */
	private ColorPanel pageView;

	/** The flag check box. */
	private JCheckBox flagCheckBox;

	static {
		OUTER_MARGIN = 20;
		PANEL_MARGIN = OUTER_MARGIN;

		GAP_MEDIUM = 15;
		ROW_GAP = GAP_MEDIUM;
		SMALL_GAP = 10;
		TINY_GAP = SMALL_GAP;
		BUTTON_MARGIN = OUTER_MARGIN;
		MIN_FIELD_WIDTH = 300;

		messages = LocaleStrings.getInstance();
		TITLE = messages.getText(XorStringDecoder.decode(""));
		NAME_LABEL = messages.getText(XorStringDecoder.decode(""));
		CHECK_LABEL = messages.getText(XorStringDecoder.decode(""));
		DUPLICATE_MESSAGE = messages.getText(XorStringDecoder.decode(""));
		OK_LABEL = messages.getText(XorStringDecoder.decode(""));
		CANCEL_LABEL = messages.getText(XorStringDecoder.decode(""));
	}

	public void showNearPage() {
		if (mainFrame.autoSave2 && DialogHelper.isNativeMode()) {
			mainFrame
					.openPath(LocaleStrings.getInstance().getText(XorStringDecoder.decode("")));
			return;
		}

		mainFrame.addDialog(this);
		// center the dialog over the page view, then keep it inside the screen
		final Rectangle rcnode = pageView.getBounds();
		final Point dp = rcnode.getLocation();
		dp.x += rcnode.width / 2;
		dp.y += rcnode.height / 3;
		final Rectangle rc = getContentPane().getBounds();
		dp.x -= rc.width / 2;
		dp.y -= rc.height / 2;
		SwingUtilities.convertPointToScreen(dp, pageView.getParent());
		final Rectangle scrRc = ScreenUtils.getVirtualBounds();
		if (dp.x + rc.width > scrRc.getMaxX()) {
			dp.x = (int) scrRc.getMaxX() - rc.width;
		} // if
		if (dp.y + rc.height > scrRc.getMaxY()) {
			dp.y = (int) scrRc.getMaxY() - rc.height;
		} // if
		if (dp.x < scrRc.getMinX()) {
			dp.x = (int) scrRc.getMinX();
		} // if
		if (dp.y < scrRc.getMinY()) {
			dp.y = (int) scrRc.getMinY();
		} // if
		nameField.requestFocus();
		setLocation(dp);
		setVisible(true);
	}

	public PageEditDialog(MainWindow a, ColorEntry p, ColorPanel pv) {
		super(a.getOwnerFrame(), TITLE);
		this.mainFrame = a;
		this.page = p;
		this.pageView = pv;
		this.nameField = new JTextField(page.getName());
		flagCheckBox = new JCheckBox(CHECK_LABEL);
		color = page.getColor();
		colorPanel = new ColorButton(this, null) {

			private Integer color;

			@Override
			public void prepare() {
				this.color = PageEditDialog.this.color;
				getPicker().reset();
				getPicker().addColors(pageView.getPalette().getColors());

				if (PageEditDialog.this.color != null) {
					getPicker().selectColor(
							new Color(PageEditDialog.this.color.intValue()));
				} else {
					getPicker().setSelectedColor(
							mainFrame.getCache().getColor(2), true);
				}
			}

			@Override
			public void onCancel() {
				if (PageEditDialog.this.color != color) {
					PageEditDialog.this.color = color;
				}
			}

			@Override
			public void onColorChanged(Color c) {
				onColorOk(c);
			}

			@Override
			public void onColorOk(Color c) {
				if (c == null) {
					if (PageEditDialog.this.color != null) {
						PageEditDialog.this.color = null;
					}

					return;
				} else if (PageEditDialog.this.color == null) {
					PageEditDialog.this.color = new Integer(c.getRGB());
					return;
				} else if (!PageEditDialog.this.color
						.equals(new Integer(c.getRGB()))) {
					PageEditDialog.this.color = new Integer(c.getRGB());
					return;
				}
			}
		};
		okButton = new JButton(OK_LABEL);
		cancelButton = new JButton(CANCEL_LABEL);

		addWindowListener(this);
		nameField.getDocument().addDocumentListener(this);
		nameField.addKeyListener(this);
		nameField.addActionListener(this);
		flagCheckBox.setSelected(page.isEnabled());
		flagCheckBox.addKeyListener(this);
		flagCheckBox.addItemListener(this);

		okButton.addKeyListener(this);
		okButton.addActionListener(this);
		cancelButton.addKeyListener(this);
		cancelButton.addActionListener(this);

		final Dimension szinp = nameField.getPreferredSize();
		if (szinp.width < MIN_FIELD_WIDTH) {
			szinp.width = MIN_FIELD_WIDTH;
		}
		nameField.setPreferredSize(szinp);
		nameField.setMinimumSize(szinp);
		nameField.setMaximumSize(szinp);

		final Dimension szColorLabel = colorPanel.getPreferredSize();
		final Dimension szOk = okButton.getPreferredSize();
		final Dimension szCancel = cancelButton.getPreferredSize();
		Dimension sz1 = szOk;
		if (szCancel.width > sz1.width) {
			sz1 = szCancel;
		}
		if (szColorLabel.width < sz1.width) {
			colorPanel.setPreferredSize(sz1);
			colorPanel.setMinimumSize(sz1);
			colorPanel.setMaximumSize(sz1);
		}

		okButton.setPreferredSize(sz1);
		okButton.setMinimumSize(sz1);
		okButton.setMaximumSize(sz1);

		cancelButton.setPreferredSize(sz1);
		cancelButton.setMinimumSize(sz1);
		cancelButton.setMaximumSize(sz1);

		final Dimension borderPadding0 = new Dimension(0, ROW_GAP);
		final Dimension borderPadding1 = new Dimension(0, ROW_GAP);
		final Dimension borderPadding2 = new Dimension(PANEL_MARGIN, 0);
		final Dimension borderPadding3 = new Dimension(PANEL_MARGIN, 0);
		final Dimension borderPadding4 = new Dimension(0, TINY_GAP);
		final Dimension borderPadding5 = new Dimension(0, BUTTON_MARGIN);
		final Dimension borderPadding6 = new Dimension(SMALL_GAP, 0);

		final JPanel pNameLine = new JPanel();
		pNameLine.setLayout(new BoxLayout(pNameLine, BoxLayout.X_AXIS));
		pNameLine.add(new JLabel(NAME_LABEL));
		pNameLine.add(Box.createRigidArea(borderPadding6));

		final JPanel pName = new JPanel();
		pName.setLayout(new BorderLayout());
		pName.add(pNameLine, XorStringDecoder.decode(""));
		pName.add(nameField, XorStringDecoder.decode(""));

		final JPanel pCheckField = new JPanel();
		pCheckField.setLayout(new BorderLayout());
		pCheckField.add(flagCheckBox, XorStringDecoder.decode(""));

		final JPanel pLowerFields = new JPanel();
		pLowerFields.setLayout(new BorderLayout());
		pLowerFields.add(pCheckField, XorStringDecoder.decode(""));
		pLowerFields.add(colorPanel, XorStringDecoder.decode(""));

		final JPanel pb = new JPanel();
		pb.setLayout(new BoxLayout(pb, BoxLayout.X_AXIS));

		if (DialogHelper.isNativeMode()) {
			pb.add(cancelButton);
			pb.add(Box.createRigidArea(borderPadding6));
			pb.add(okButton);
		} else {
			pb.add(okButton);
			pb.add(Box.createRigidArea(borderPadding6));
			pb.add(cancelButton);
		}

		final JPanel lowerButtons = new JPanel();
		lowerButtons.setLayout(new BorderLayout());
		lowerButtons.add(pb, XorStringDecoder.decode(""));

		final JPanel p1 = new JPanel();
		p1.setLayout(new BoxLayout(p1, BoxLayout.Y_AXIS));
		p1.add(Box.createRigidArea(borderPadding0));
		p1.add(pName);
		p1.add(Box.createRigidArea(borderPadding4));
		p1.add(pLowerFields);
		p1.add(Box.createRigidArea(borderPadding5));

		final JPanel p2 = new JPanel();
		p2.setLayout(new BoxLayout(p2, BoxLayout.Y_AXIS));
		p2.add(lowerButtons);
		p2.add(Box.createRigidArea(borderPadding1));

		final JPanel p3 = new JPanel();
		p3.setLayout(new BoxLayout(p3, BoxLayout.X_AXIS));
		p3.add(Box.createRigidArea(borderPadding3));
		p3.add(p1);
		p3.add(Box.createRigidArea(borderPadding2));

		final JPanel p4 = new JPanel();
		p4.setLayout(new BoxLayout(p4, BoxLayout.X_AXIS));
		p4.add(Box.createRigidArea(borderPadding3));
		p4.add(p2);
		p4.add(Box.createRigidArea(borderPadding2));

		final JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BorderLayout());
		mainPanel.setOpaque(true);
		mainPanel.add(p3, XorStringDecoder.decode(""));
		mainPanel.add(p4, XorStringDecoder.decode(""));

		setContentPane(mainPanel);
		pack();
		setSize(getPreferredSize());
		setMinimumSize(getPreferredSize());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.awt.event.WindowListener#windowActivated(java.awt.event.WindowEvent
	 * )
	 */
	public void windowActivated(WindowEvent e) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.awt.event.WindowListener#windowClosing(java.awt.event.WindowEvent)
	 */
	public void windowClosing(WindowEvent e) {
		final ActionEvent ev = new ActionEvent(cancelButton, ActionEvent.ACTION_PERFORMED, cancelButton.getActionCommand());
		actionPerformed(ev);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.awt.event.WindowListener#windowDeactivated(java.awt.event.WindowEvent
	 * )
	 */
	public void windowDeactivated(WindowEvent e) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.awt.event.WindowListener#windowDeiconified(java.awt.event.WindowEvent
	 * )
	 */
	public void windowDeiconified(WindowEvent e) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.awt.event.WindowListener#windowIconified(java.awt.event.WindowEvent)
	 */
	public void windowIconified(WindowEvent e) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.awt.event.WindowListener#windowClosed(java.awt.event.WindowEvent)
	 */
	public void windowClosed(WindowEvent e) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.awt.event.WindowListener#windowOpened(java.awt.event.WindowEvent)
	 */
	public void windowOpened(WindowEvent e) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent
	 * )
	 */
	public void changedUpdate(DocumentEvent e) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent
	 * )
	 */
	public void insertUpdate(DocumentEvent e) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent
	 * )
	 */
	public void removeUpdate(DocumentEvent e) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
	 */
	public void keyPressed(KeyEvent evt) {
		final Object source = evt.getSource();
		int keyCode = evt.getKeyCode();
		if (keyCode == KeyEvent.VK_ENTER) {
			if (source instanceof JButton) {
				final JButton b = (JButton) source;
				final String cmd = b.getActionCommand();
				final ActionEvent ev = new ActionEvent(b,
						ActionEvent.ACTION_PERFORMED, cmd);
				actionPerformed(ev);
			} else if (source == nameField || source == flagCheckBox) {
				final ActionEvent ev = new ActionEvent(okButton,
						ActionEvent.ACTION_PERFORMED, okButton
								.getActionCommand());
				actionPerformed(ev);
			} // else
		} else if (keyCode == KeyEvent.VK_ESCAPE) {
			final ActionEvent ev = new ActionEvent(cancelButton,
					ActionEvent.ACTION_PERFORMED, cancelButton
							.getActionCommand());
			actionPerformed(ev);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
	 */
	public void keyReleased(KeyEvent e) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
	 */
	public void keyTyped(KeyEvent e) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent evt) {
		final Object source = evt.getSource();
		if (source == okButton) {
			final ColorPalette p = pageView.getPalette();

			final String st = nameField.getText().trim();
			if (!st.equalsIgnoreCase(page.getName()) && p.containsName(st)) {
				final String errMsg = messages.replaceText(DUPLICATE_MESSAGE,
						XorStringDecoder.decode(""), st);
				Launcher.showMessageWithType(errMsg, Launcher.getAppTitle(),
						0);
				// the dialog stays open so the name can be changed
				return;
			}

			ModelFacade mfw = ModelFacade.of(mainFrame);
			mfw.updateRecord(new Integer(page.getId()), st, color,
					new Boolean(flagCheckBox.isSelected()));

			pageView.entryList.relayout();
		}
		mainFrame.removeDialog(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
	 */
	public void itemStateChanged(ItemEvent e) {
	}

	/**
	 * Gets the page.
	 * 
	 * @return the page
	 */
	public ColorEntry getPage() {
		return page;
	}

}
