/*
 * Runs a multi-page wizard: eight pages in a CardLayout, keyed by decoded names that cardNames
 * holds in the same order as the components, with a toolbar and a status label in the footer.
 * Steps count from 1, and step n shows card n-1. advance and goBack move through nextStep and
 * previousStep, which skip step 5 in both directions, and goToStep does each step's entry work
 * before showing its card. Entering step 3 checks the paths from the file selection page and falls
 * back to step 2 on error. The remaining getters read choices from the file and option pages by
 * looking up each page's index by name.
 */
package com.evnorex.archive.ui;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.io.File;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import com.evnorex.log.Log2;

import unnamed.XorStringDecoder;

public final class WizardPanel extends JPanel {

	public ToolbarPanel toolbar;

	private JPanel cards;

	/**
	 * Index i names the component at index i in cards. The size minus one is the total step count
	 * shown in the status line.
	 */
	private Vector cardNames = new Vector();

	/**
	 * The current step, counted from 1. setStep never stores 5.
	 */
	private int step = 1;

	private JPanel footerPanel = new JPanel();

	private JLabel statusLabel = new JLabel();

	private CardLayout cardLayout = new CardLayout();

	public WizardPanel() {
		super();

		setBackground(Color.red);
		setOpaque(false);
		footerPanel.setBackground(Color.pink);
		footerPanel.setOpaque(false);
		footerPanel.setLayout(new BorderLayout());

		toolbar = new ToolbarPanel();

		cards = new JPanel();

		cards.setBackground(Color.blue);
		cards.setOpaque(false);

		cardNames.add(XorStringDecoder.decode("")); //$NON-NLS-1$

		cardNames.add(XorStringDecoder.decode("")); //$NON-NLS-1$

		cardNames.add(XorStringDecoder.decode("")); //$NON-NLS-1$

		cardNames.add(XorStringDecoder.decode("")); //$NON-NLS-1$

		cardNames.add(XorStringDecoder.decode("")); //$NON-NLS-1$

		cardNames.add(XorStringDecoder.decode("")); //$NON-NLS-1$

		cardNames.add(XorStringDecoder.decode("")); //$NON-NLS-1$

		cardNames.add(XorStringDecoder.decode("")); //$NON-NLS-1$

		cards.setLayout(cardLayout);

		// The component order must match cardNames, because goToStep fetches some pages by
		// position: index 5 for the SummaryPanel and currentStep() for the SummaryPage.
		cards.add(new HeadingPage(), (String) cardNames.elementAt(0));

		cards.add(new FileSelectionPanel(), (String) cardNames.elementAt(1));

		cards.add(new OptionsPanel(), (String) cardNames.elementAt(2));

		cards.add(new ArchiveOptionsPanel(), (String) cardNames.elementAt(3));

		// The plain BasePanel at index 4 is the card for step 5. setStep, nextStep and
		// previousStep always jump over that step, so this card is never shown.
		cards.add(new BasePanel(), (String) cardNames.elementAt(4));

		cards.add(new SummaryPanel(), (String) cardNames.elementAt(5));

		cards.add(new LaunchPanel(), (String) cardNames.elementAt(6));

		cards.add(new SummaryPage(), (String) cardNames.elementAt(7));

		statusLabel.setOpaque(false);
		statusLabel.setBackground(Color.yellow);

		final Font font = statusLabel.getFont();
		// The status label keeps its default font but one point smaller.
		final Font inheritorFont = new Font(font.getName(), font.getStyle(),
				font.getSize() - 1);

		statusLabel.setFont(inheritorFont);

		setLayout(new BorderLayout());
		add(cards, XorStringDecoder.decode("")); //$NON-NLS-1$
		footerPanel.add(toolbar, XorStringDecoder.decode("")); //$NON-NLS-1$
		footerPanel.add(statusLabel, XorStringDecoder.decode("")); //$NON-NLS-1$

		add(footerPanel, XorStringDecoder.decode("")); //$NON-NLS-1$

		// During construction this panel has no window ancestor yet, so this first call skips the
		// frame image and only hides a button, sets the status and shows the first card.
		goToStep(1);
	}

	/**
	 * Builds the status text from decoded pieces around the position and the total. The total is
	 * cardNames.size() - 1 = 7 because step 5 is skipped. For example, step 6 arrives here as
	 * position 5, with a total of 7.
	 */
	void updateStatus(int position) {

		StringBuffer sb = new StringBuffer(XorStringDecoder.decode("")); //$NON-NLS-1$
		sb.append(position);
		sb.append(XorStringDecoder.decode("")); //$NON-NLS-1$
		sb.append(cardNames.size() - 1);
		sb.append(XorStringDecoder.decode("")); //$NON-NLS-1$

		statusLabel.setText(sb.toString());
	}

	/**
	 * Does nothing on step 1. Otherwise it takes the component at index currentStep() while the
	 * old step is still set, moves to the previous step, and only then calls onLeave on that
	 * component.
	 */
	void goBack() {

		if (currentStep() > 1) {
			final BasePanel exitingPanel = (BasePanel) cards.getComponent(currentStep());

			goToStep(previousStep());

			exitingPanel.onLeave();
		}
	}

	void setStep(int step) {

		if (step == 5) {
			// Step 5 has no page of its own; it is shown as step 6

			this.step = 6;
		} else {
			this.step = step;
		}
	}

	/**
	 * Stops at step 8, the last card. From step 4 it moves to step 6.
	 */
	void advance() {
		if (currentStep() < 8) {
			goToStep(nextStep());
		}
	}

	// Steps are counted from 1

	int currentStep() {
		return step;
	}

	int nextStep() {
		if (step == 4) {
			return 6;
		} else {
			return step + 1;
		}
	}

	int previousStep() {
		if (step == 6) {
			return 4;
		} else {
			return step - 1;
		}
	}

	/**
	 * Does the entry work for newIndex, which can change newIndex itself (step 3 falls back to 2
	 * on bad input). It then stores the step through setStep and shows that card. Steps 4 and 5
	 * have no entry work.
	 */
	void goToStep(int newIndex) {

		boolean cancel = false;

		if (newIndex == 1) {

			setButtonVisible(XorStringDecoder.decode(""), false); //$NON-NLS-1$

			ImageFrame jf = (ImageFrame) SwingUtilities.getWindowAncestor(this);

			if (jf != null) {
				jf.setImage(XorStringDecoder.decode("")); //$NON-NLS-1$
			}

		} else if (newIndex == 2) {

			setButtonVisible(XorStringDecoder.decode(""), true); //$NON-NLS-1$

			ImageFrame jf = (ImageFrame) SwingUtilities.getWindowAncestor(this);

			if (jf != null) {
				jf.setImage(XorStringDecoder.decode("")); //$NON-NLS-1$
			}

		} else if (newIndex == 3) {

			// Check both paths and go back to the file selection step on error

			boolean blocked = false;

			String source = getSourcePath();
			String destination = getDestinationPath();

			// Source paths shorter than five characters are rejected without touching the file
			// system. Longer ones must name an existing file or directory.
			if (source.length() < 5) {
				JOptionPane.showMessageDialog(this, XorStringDecoder.decode(""), //$NON-NLS-1$
						XorStringDecoder.decode(""), JOptionPane.WARNING_MESSAGE); //$NON-NLS-1$
				cancel = true;

				blocked = true;
			} else {
				File file = new File(getSourcePath());

				if (file.exists() == false) {

					JOptionPane.showMessageDialog(this, XorStringDecoder.decode(""),
							XorStringDecoder.decode(""), JOptionPane.WARNING_MESSAGE); //$NON-NLS-1$

					cancel = true;

					blocked = true;

				}

			}

			// The destination is checked only if the source passed. Its last three characters must
			// match decoded text, ignoring case, and its parent directory must exist.
			if (blocked == false) {

				if (destination.substring(destination.length() - 3)
						.equalsIgnoreCase(XorStringDecoder.decode("")) == false) {

					JOptionPane.showMessageDialog(this, XorStringDecoder.decode(""), //$NON-NLS-1$
							XorStringDecoder.decode(""), JOptionPane.WARNING_MESSAGE); //$NON-NLS-1$

					blocked = true;

					cancel = true;
				} else {

					File destFile = new File(destination);

					File parent = destFile.getParentFile();

					// This failure sets cancel but not blocked. blocked is only read above, and
					// cancel alone decides the fallback to step 2.
					if (parent.exists() == false) {

						JOptionPane.showMessageDialog(this, XorStringDecoder.decode(""), //$NON-NLS-1$
								XorStringDecoder.decode(""), JOptionPane.WARNING_MESSAGE); //$NON-NLS-1$
						cancel = true;
					}
				}
			}

			// Rewriting newIndex sends the rest of the method down the step-2 path, so the file
			// selection card is shown again with its status.
			if (cancel) {
				newIndex = 2;

				updateStatus(newIndex);
			}

		} else if (newIndex == 6) {

			// Index 5 is the SummaryPanel. refreshSummary runs on every entry to step 6, forward
			// or back, before the card is shown.
			SummaryPanel sp = (SummaryPanel) cards.getComponent(5);

			sp.refreshSummary();

		} else if (newIndex == 7) {

			setButtonVisible(XorStringDecoder.decode(""), false); //$NON-NLS-1$

		} else if (newIndex == 8) {

			// currentStep() still holds the old step here. Coming from step 7 through advance it
			// is 7, which is the index of the SummaryPage card.
			SummaryPage sp = (SummaryPage) cards
					.getComponent(currentStep());

			sp.setSummary(getDestinationPath());

			// Every existing toolbar button is hidden and one new button is added with the
			// toolbar's styling. On the last page, only that button's command reaches
			// actionPerformed.
			Component cells[] = toolbar.getComponents();

			for (int i = 0; i < cells.length; i++) {
				cells[i].setVisible(false);
			}

			ResourceManager rm = (ResourceManager) ResourceManager
					.getInstance();

			ImageIcon b1 = new ImageIcon(
					rm.getImage2(XorStringDecoder.decode(""))); //$NON-NLS-1$

			JButton backward = new JButton(b1);

			backward.setActionCommand(XorStringDecoder.decode("")); //$NON-NLS-1$
			toolbar.styleButton(backward);
			toolbar.add(backward);
		}

		// setStep turns a requested 5 into 6.
		setStep(newIndex);

		// Show the page

		String panelName = (String) cardNames.elementAt(currentStep() - 1);

		// Steps after the skipped step 5 are shown one lower, so the status counts 1 to 7 without
		// a gap; for example, step 8 is shown as 7.
		if (currentStep() > 5) {
			updateStatus(currentStep() - 1);
		} else {
			updateStatus(currentStep());
		}

		BasePanel bp = (BasePanel) cards.getComponent(currentStep() - 1);

		cardLayout.show(cards, panelName);
	}

	/**
	 * Sets the visibility of the first toolbar component whose action command equals command, then
	 * stops. Every non-null component is cast to JButton, so the toolbar must hold only buttons. A
	 * command with no match changes nothing.
	 */
	void setButtonVisible(String command, boolean state) {

		Component[] buttonList = toolbar.getComponents();

		for (int i = 0; i < buttonList.length; i++) {
			if (buttonList[i] != null) {
				JButton btn = (JButton) buttonList[i];

				String bc = btn.getActionCommand();

				if (bc != null) {

					if (bc.equals(command)) {
						buttonList[i].setVisible(state);

						break;
					}
				}
			}
		}
	}

	/**
	 * Finds the file selection card by name, not by position, and returns its getBaseName value.
	 * goToStep checks this value as the destination and passes it to the SummaryPage.
	 */
	String getDestinationPath() {
		FileSelectionPanel fileSelector = null;

		int panelIndex = cardNames.indexOf(XorStringDecoder.decode(""));

		fileSelector = (FileSelectionPanel) cards.getComponent(panelIndex);

		return fileSelector.getBaseName();
	}

	/**
	 * This getter and the ones after it follow one pattern: look up a card's index in cardNames by
	 * decoded name, cast the component at that index, and return one of its values. indexOf gives
	 * -1 for an unknown name, and getComponent throws for -1.
	 */
	boolean isModeValid() {
		// On the Options Panel

		int panelIndex = cardNames.indexOf(XorStringDecoder.decode(""));

		OptionsPanel optionsPanel = (OptionsPanel) cards.getComponent(panelIndex);

		return optionsPanel.isFirstSelected();
	}

	boolean isTextChecked() {

		int panelIndex = cardNames.indexOf(XorStringDecoder.decode(""));

		OptionsPanel optionsPanel = (OptionsPanel) cards.getComponent(panelIndex);

		return optionsPanel.isSecondSelected();
	}

	String getSourcePath() {

		int panelIndex = cardNames.indexOf(XorStringDecoder.decode(""));

		FileSelectionPanel fileSelector = (FileSelectionPanel) cards.getComponent(panelIndex);

		return fileSelector.getFilePath();
	}

	boolean isFirstCheckSelected() {

		int panelIndex = cardNames.indexOf(XorStringDecoder.decode(""));

		ArchiveOptionsPanel panel = (ArchiveOptionsPanel) cards
				.getComponent(panelIndex);

		return panel.isFirstCheckSelected();
	}

	boolean isFirstRadioSelected() {

		int panelIndex = cardNames.indexOf(XorStringDecoder.decode(""));

		ArchiveOptionsPanel panel = (ArchiveOptionsPanel) cards
				.getComponent(panelIndex);

		return panel.isFirstRadioSelected();
	}

	boolean isReady() {

		int panelIndex = cardNames.indexOf(XorStringDecoder.decode(""));

		ArchiveOptionsPanel panel = (ArchiveOptionsPanel) cards
				.getComponent(panelIndex);

		return panel.isEnableBoxSelected();
	}

	boolean isOptionChecked() {

		int panelIndex = cardNames.indexOf(XorStringDecoder.decode(""));

		ArchiveOptionsPanel panel = (ArchiveOptionsPanel) cards
				.getComponent(panelIndex);

		return panel.isSecondRadioSelected();
	}

	boolean canContinue() {

		int panelIndex = cardNames.indexOf(XorStringDecoder.decode(""));

		ArchiveOptionsPanel panel = (ArchiveOptionsPanel) cards
				.getComponent(panelIndex);

		return panel.isLastCheckSelected();
	}

	boolean isConfirmed() {

		int panelIndex = cardNames.indexOf(XorStringDecoder.decode(""));

		ArchiveOptionsPanel panel = (ArchiveOptionsPanel) cards
				.getComponent(panelIndex);

		return panel.isThirdOptionSelected();
	}

	/**
	 * Copies every Log2 line into a read-only text area, one line each, and shows it in a plain
	 * modal dialog over the enclosing frame. The call blocks until the user closes the dialog.
	 */
	public void showLog() {

		JTextArea jt = new JTextArea();

		int i;

		Vector lines = Log2.getLines();

		for (i = 0; i < lines.size(); i++) {

			jt.append((String) lines.elementAt(i) + '\n');
		}

		jt.setEditable(false);

		JOptionPane.showMessageDialog(
				(ImageFrame) SwingUtilities.getWindowAncestor(this), jt, XorStringDecoder.decode(""), //$NON-NLS-1$
				JOptionPane.PLAIN_MESSAGE);
	}
}
