package com.evnorex.personal.view.dialog;

import com.evnorex.servlet.cache.DialogPlacer;
import com.evnorex.id.Value;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.sync.TaskGroup;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.palette.ColorPalette;
import com.evnorex.personal.view.palette.ColorEntry;
import com.evnorex.personal.view.palette.editor.ColorPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.commons.c.k;

import unnamed.XorStringDecoder;

/**
 * Dialog that assigns palette entries, entered by name, to nodes.
 */
public final class PageAddDialog implements DocumentListener, KeyListener, ActionListener {

	/**
	 * The Constant ERROR_MESSAGE.
	 */
	private static final String ERROR_MESSAGE;

	private static final String PROMPT_TEXT;

	private static final String OK_LABEL;

	/** The Constant CANCEL_LABEL. */
	private static final String CANCEL_LABEL;

	private static final int MARGIN;

	/** The Constant LARGE_GAP. */
	private static final int LARGE_GAP;

	/**
	 * The Constant MIN_WIDTH.
	 */
	private static final int MIN_WIDTH;

	/**
	 * The Constant PANEL_MARGIN.
	 */
	private static final int PANEL_MARGIN;

	/**
	 * The Constant FIELD_GAP.
	 */
	private static final int FIELD_GAP;

	/**
	 * The Constant ROW_GAP.
	 */
	private static final int ROW_GAP;

	/**
	 * The Constant SMALL_GAP.
	 */
	private static final int SMALL_GAP;

	/**
	 * The Constant TIGHT_GAP.
	 */
	private static final int TIGHT_GAP;

	/**
	 * The Constant messages.
	 */
	private static final LocaleStrings messages;

	/** The Constant TITLE. */
	private static final String TITLE;

	/** The owner. */
	private Frame owner;

	/** The dialog. */
	private JDialog dialog;

	/** The input field. */
	private JTextField inputField;

	/** The ok button. */
	private JButton okButton;

	/** The cancel button. */
	private JButton cancelButton;

	private Value initialItem = null;

	/** The use selection. */
	private boolean useSelection = false;

	/**
	 * The page view.
	 */
	private ColorPanel pageView;

	static {
		MARGIN = 20;
		LARGE_GAP = 20;

		MIN_WIDTH = 300;
		PANEL_MARGIN = MARGIN;

		final int GAP_MEDIUM = 15;
		FIELD_GAP = GAP_MEDIUM;
		ROW_GAP = GAP_MEDIUM;
		SMALL_GAP = 10;

		TIGHT_GAP = 3;

		messages = LocaleStrings.getInstance();

		TITLE = messages.getText(XorStringDecoder.decode(""));

		PROMPT_TEXT = messages.getText(XorStringDecoder.decode(""));

		ERROR_MESSAGE = messages.getText(XorStringDecoder.decode(""));

		OK_LABEL = messages.getText(XorStringDecoder.decode(""));
		CANCEL_LABEL = messages.getText(XorStringDecoder.decode(""));
	}

	public void showNearPage() {
		// center the dialog over the page view
		final Rectangle rcnode = pageView.getBounds();
		final Point dp = rcnode.getLocation();
		dp.x += rcnode.width / 2;
		dp.y += rcnode.height / 3;
		final Rectangle rc = dialog.getContentPane().getBounds();
		dp.x -= rc.width / 2;
		dp.y -= rc.height / 2;
		SwingUtilities.convertPointToScreen(dp, pageView.getParent());

		dialog.setLocation(dp);

		DialogPlacer.place(dialog);

		inputField.requestFocus();
		dialog.setVisible(true);
	}

	public PageAddDialog(Frame ownerFrame, ColorPanel pv, Value initial, boolean useSel) {
		initialItem = initial;
		useSelection = useSel;
		owner = ownerFrame;
		this.pageView = pv;

		dialog = new JDialog(owner, TITLE, true);
		inputField = new JTextField(XorStringDecoder.decode(""));

		okButton = new JButton(OK_LABEL);
		cancelButton = new JButton(CANCEL_LABEL);

		inputField.getDocument().addDocumentListener(this);
		inputField.addKeyListener(this);
		inputField.addActionListener(this);

		okButton.setEnabled(false);
		okButton.addKeyListener(this);
		okButton.addActionListener(this);

		cancelButton.addKeyListener(this);
		cancelButton.addActionListener(this);

		final JLabel label = new JLabel(PROMPT_TEXT);
		final Dimension szp = label.getPreferredSize();
		final Dimension szinp = inputField.getPreferredSize();
		Dimension max = szp;
		if (szinp.width > max.width) {
			max = szinp;
		} // if

		szp.width = max.width;
		szinp.width = max.width > MIN_WIDTH ? max.width : MIN_WIDTH;

		label.setPreferredSize(szp);
		label.setMinimumSize(szp);
		label.setMaximumSize(szp);

		inputField.setPreferredSize(szinp);
		inputField.setMinimumSize(szinp);

		final Dimension szOk = okButton.getPreferredSize();
		final Dimension szCancel = cancelButton.getPreferredSize();
		max = szOk;
		if (szCancel.width > max.width) {
			max = szCancel;
		}

		okButton.setPreferredSize(max);
		okButton.setMinimumSize(max);
		okButton.setMaximumSize(max);

		cancelButton.setPreferredSize(max);
		cancelButton.setMinimumSize(max);
		cancelButton.setMaximumSize(max);

		final Dimension border0 = new Dimension(0, FIELD_GAP);
		final Dimension border1 = new Dimension(0, ROW_GAP);
		final Dimension border2 = new Dimension(PANEL_MARGIN, 0);
		final Dimension border3 = new Dimension(PANEL_MARGIN, 0);
		final Dimension border5 = new Dimension(0, TIGHT_GAP);
		final Dimension border6 = new Dimension(0, LARGE_GAP);
		final Dimension border7 = new Dimension(SMALL_GAP, 0);

		final JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(label, XorStringDecoder.decode(""));

		final JPanel p11 = new JPanel();
		p11.setLayout(new BoxLayout(p11, BoxLayout.Y_AXIS));
		p11.add(Box.createRigidArea(border0));
		p11.add(panel);
		p11.add(Box.createRigidArea(border5));
		p11.add(inputField);
		p11.add(Box.createRigidArea(border6));

		final JPanel p1 = new JPanel();
		p1.setLayout(new BoxLayout(p1, BoxLayout.X_AXIS));
		p1.add(Box.createRigidArea(border3));
		p1.add(p11);
		p1.add(Box.createRigidArea(border2));

		final JPanel p12 = new JPanel();
		p12.setLayout(new BorderLayout());
		p12.add(p1, XorStringDecoder.decode(""));

		final JPanel p21 = new JPanel();
		p21.setLayout(new BoxLayout(p21, BoxLayout.X_AXIS));

		p21
				.add(Box.createRigidArea(border3));
		if (DialogHelper.isNativeMode()) {
			p21.add(cancelButton);
			p21.add(Box.createRigidArea(border7));
			p21.add(okButton);
		} else {
			p21.add(okButton);
			p21.add(Box.createRigidArea(border7));
			p21.add(cancelButton);
		}
		p21
				.add(Box.createRigidArea(border2));

		final JPanel p22 = new JPanel();
		p22.setLayout(new BorderLayout());
		p22.add(p21, XorStringDecoder.decode(""));

		final JPanel p2 = new JPanel();
		p2.setLayout(new BoxLayout(p2, BoxLayout.Y_AXIS));
		p2.add(p22);
		p2.add(Box.createRigidArea(border1));

		final JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BorderLayout());
		mainPanel.setOpaque(true);
		mainPanel.add(p12, XorStringDecoder.decode(""));
		mainPanel.add(p2, XorStringDecoder.decode(""));

		dialog.setContentPane(mainPanel);
		dialog.pack();
		dialog.setSize(dialog.getPreferredSize());
		dialog.setMinimumSize(dialog.getPreferredSize());

	}

	// ---------------------------------------------------- DocumentListener
	// Methods --------------------------------------------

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
		if (inputField.getText().trim().length() > 0) {
			okButton.setEnabled(true);
		} else {
			okButton.setEnabled(false);
		} // if .. else
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent
	 * )
	 */
	public void removeUpdate(DocumentEvent e) {
		if (inputField.getText().trim().length() > 0) {
			okButton.setEnabled(true);
		} else {
			okButton.setEnabled(false);
		} // if .. else
	}

	// ------------------------------------------------------- KeyListener
	// Methods ---------------------------------------------------

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
	 */
	public void keyPressed(KeyEvent evt) {
		final Object source = evt.getSource();
		int keyCode = evt.getKeyCode();
		if (source instanceof JButton && keyCode == KeyEvent.VK_ENTER) {
			final JButton b = (JButton) source;
			final String cmd = b.getActionCommand();
			final ActionEvent ev = new ActionEvent(b, ActionEvent.ACTION_PERFORMED, cmd);
			actionPerformed(ev);
		} else if (keyCode == KeyEvent.VK_ESCAPE) {
			final ActionEvent ev = new ActionEvent(cancelButton, ActionEvent.ACTION_PERFORMED, cancelButton.getActionCommand());
			actionPerformed(ev);
		}

	} // keyPressed(java.awt.event.KeyEvent)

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

	// -------------------------------------------------------------------------------------------------------------------

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent evt) {
		final Object source = evt.getSource();

		final MainWindow ctx = pageView.getContext();
		ModelFacade mfw = ModelFacade.of(ctx);

		if ((source == inputField || source == okButton) && okButton.isEnabled()) {
			final ColorPalette p = pageView.getPalette();

			String expr = inputField.getText();
			expr = k
					.C(expr, XorStringDecoder.decode(""),
							XorStringDecoder.decode(""));

			final String[] arrnames = expr.split(XorStringDecoder.decode(""));

			Value[] tobj = null;
			if (useSelection) {
				tobj = ctx.getSelectedTopics();
			} else {
				tobj = new Value[1];
				if (initialItem != null)
					tobj[0] = initialItem;
				else
					tobj[0] = ctx.getInitialNode();
			} // else

			try {
				TaskGroup.enqueue(messages.getText(XorStringDecoder.decode("")), ctx
						.getSession().getBrainDatabase());
				for (int i = 0; i < tobj.length; i++) {
					final Value node = tobj[i];
					for (int j = 0; j < arrnames.length; j++) {
						final String name = arrnames[j].trim();
						if (name.length() > 0) {
							ColorEntry pgName = p.findByName(name);
							if (pgName != null) {
								if (ModelFacade.isSpecial(node) || mfw.isLoaded(node)) {
									final String errMsg = messages.replaceText(ERROR_MESSAGE, XorStringDecoder.decode(""),
											name);
									Launcher.showMessageWithType(errMsg, Launcher.getAppTitle(), 0);
								} else {
									mfw.setColorOf(pgName, node);
								}
							} else { // if pgName
								String text = mfw.getText(name);

								if (ModelFacade.isSpecial(node) || mfw.isLoaded(node)) {
									// no assign
								} else {
									pgName = mfw.findView(text);

									mfw.setColorOf(pgName, node);
								}

								pageView.entryList.relayout();
							}
						}
					} // for j
				} // for i

			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				TaskGroup.clearPending(ctx.getSession().getBrainDatabase());
			}

			dialog.dispose();
		} // if
		else if (source == cancelButton) {
			dialog.dispose();
		} // else

	}
}
