package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.sync2.ClientInfo;
import com.evnorex.personal.license.LicenseManager;
import com.evnorex.personal.license.ResourceDownloader;
import com.evnorex.personal.desktop.PasteImporter;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.account.Connector;
import com.evnorex.personal.view.dialogs.layout.WrappingFlowLayout;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.IOException;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import org.apache.commons.c.k;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SupportInfoDialog extends EscapeDialog implements ActionListener, MouseListener {

	private static final long serialVersionUID = 1L;
	static final boolean DEBUG = true;
	
	JButton retryButton;
	int delayMillis = 10000;

	static final Logger log = LoggerFactory.getLogger(SupportInfoDialog.class);
	private static LocaleStrings strings = LocaleStrings.getInstance();

	JLabel helpLabel;
	JButton okButton, cancelButton, closeButton;

	@Override
	public void mousePressed(MouseEvent e) {
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		if (e.getSource().equals(helpLabel))
			initKeyBindings();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource().equals(closeButton)) {
			dispose();
		} else if (e.getSource().equals(cancelButton)) {
			dispose();
			Launcher.openStartWindow();
		} else if (e.getSource().equals(retryButton)) {
			Launcher.getMainWindow();
			String value = MainWindow.settings.isIconsShown();
			Launcher.getMainWindow();
			int result = Connector.authenticate(value, MainWindow.settings.getDefaultLimit(), Launcher.getMainWindow());
			if (result == 1) {
				if (LicenseManager.isValid()) {
					dispose();
					Launcher.showDefaultMessage(strings.getText(unnamed.XorStringDecoder.decode("")));
					Launcher.updateMainWindowState(true);
				} else {
					Launcher.showDefaultMessage(strings.getText(unnamed.XorStringDecoder.decode("")));
				}
			} else if (result == -1) {
				Launcher.showDefaultMessage(strings.getText(unnamed.XorStringDecoder.decode("")));
			} else {
				Launcher.showDefaultMessage(strings.getText(unnamed.XorStringDecoder.decode("")));
			}
		} else if (e.getSource().equals(okButton)) {
			try {
				DialogHelper.createHandler().openUrl(Launcher.getVersionLabel());
			} catch (IOException ex) {
				ex.printStackTrace();
				Launcher.showDefaultMessage(strings.getText(unnamed.XorStringDecoder.decode("")) + unnamed.XorStringDecoder.decode("") + ex.getMessage());
			}
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}

	private void initKeyBindings() {
		dispose();

		File file = LicenseManager.cacheFile(false);
		StringBuilder builder = new StringBuilder(String.valueOf(ClientInfo.getSummary())).append(unnamed.XorStringDecoder.decode(""));

		new ResourceDownloader();
		builder.append(ResourceDownloader.buildUrl(null, true));

		PasteImporter.copyToClipboard(builder.toString());

		String message = strings.getText(unnamed.XorStringDecoder.decode(""));
		message = k.C(message, unnamed.XorStringDecoder.decode(""), file.getAbsolutePath());
		String message3 = strings.getText(unnamed.XorStringDecoder.decode(""));
		message3 = k.C(message3, unnamed.XorStringDecoder.decode(""), file.getAbsolutePath());
		Launcher.showDefaultMessage(message);

		// open the folder that holds the cache file
		File parent = file.getParentFile();
		try {
			DialogHelper.createHandler().openPath(parent.getAbsolutePath());
		} catch (IOException e) {
			log.error(unnamed.XorStringDecoder.decode(""), e);
		}
		Launcher.showDefaultMessage(message3);

		LicenseManager.resetState();

		if (LicenseManager.isValid()) {
			Launcher.showDefaultMessage(strings.getText(unnamed.XorStringDecoder.decode("")));
			Launcher.updateMainWindowState(false);
		} else {
			Launcher.showDefaultMessage(strings.getText(unnamed.XorStringDecoder.decode("")));
		}
	}

	public SupportInfoDialog() {

	}

	public SupportInfoDialog(Frame owner) {
		super(owner, strings.getText(unnamed.XorStringDecoder.decode("")), true);

		boolean loginMode = Launcher.showLoginDialog;

		Container content = getContentPane();
		WrappingFlowLayout wrappingFlowLayout = new WrappingFlowLayout();
		wrappingFlowLayout.setVgap(0);
		content.add(Box.createVerticalStrut(4));
		content.setLayout(wrappingFlowLayout);

		setResizable(false);

		JLabel header = new JLabel(strings.getText(unnamed.XorStringDecoder.decode("")));
		header.setFont(header.getFont().deriveFont(Font.BOLD));
		content.add(header);

		content.add(Box.createVerticalStrut(30));

		JPanel sectionPanel = new JPanel(new BorderLayout(0, 0));
		sectionPanel.setBorder(new TitledBorder(strings.getText(unnamed.XorStringDecoder.decode(""))));

		JPanel buttonSubPanel = new JPanel();
		buttonSubPanel.setLayout(new BoxLayout(buttonSubPanel, BoxLayout.Y_AXIS));
		sectionPanel.add(buttonSubPanel, unnamed.XorStringDecoder.decode(""));

		okButton = new JButton(strings.getText(unnamed.XorStringDecoder.decode("")));
		buttonSubPanel.add(okButton);

		if (Launcher.showLoginDialog) {
			buttonSubPanel.add(Box.createVerticalStrut(5));
			String labelText = strings.getText(unnamed.XorStringDecoder.decode("")) + unnamed.XorStringDecoder.decode("");
			Launcher.getMainWindow();
			JLabel userNameText = new JLabel(labelText + MainWindow.settings.isIconsShown());
			buttonSubPanel.add(userNameText);
		}

		content.add(sectionPanel);

		content.add(Box.createVerticalStrut(20));

		sectionPanel = new JPanel(new BorderLayout(10, 0));

		wrappingFlowLayout = new WrappingFlowLayout();
		wrappingFlowLayout.setVgap(0);
		buttonSubPanel = new JPanel(wrappingFlowLayout);
		sectionPanel.add(buttonSubPanel, unnamed.XorStringDecoder.decode(""));

		if (!loginMode) {
			sectionPanel.setBorder(new TitledBorder(strings.getText(unnamed.XorStringDecoder.decode(""))));
			JPanel subpanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 5));
			cancelButton = new JButton(strings.getText(unnamed.XorStringDecoder.decode("")));
			subpanel.add(cancelButton);
			cancelButton.addActionListener(this);
			buttonSubPanel.add(subpanel);

			content.add(sectionPanel);
		} else {
			sectionPanel.setBorder(new TitledBorder(strings.getText(unnamed.XorStringDecoder.decode(""))));

			JPanel retrySubPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 5));

			retryButton = new JButton(strings.getText(unnamed.XorStringDecoder.decode("")));
			retrySubPanel.add(retryButton);

			retryButton.addActionListener(this);

			buttonSubPanel.add(retrySubPanel);
			content.add(sectionPanel);
		}

		if (!loginMode) {
			content.add(Box.createVerticalStrut(20));
			helpLabel = new JLabel(strings.getText(unnamed.XorStringDecoder.decode("")));
			content.add(helpLabel);
			helpLabel.addMouseListener(this);
		}

		content.add(Box.createVerticalStrut(20));
		content.add(new JLabel(strings.getText(unnamed.XorStringDecoder.decode(""))));

		content.add(Box.createVerticalStrut(10));

		JPanel subpanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 4));

		closeButton = new JButton(strings.getText(unnamed.XorStringDecoder.decode("")));
		this.getRootPane().setDefaultButton(okButton);
		subpanel.add(closeButton);

		content.add(subpanel);
		content.add(Box.createVerticalStrut(4));

		okButton.addActionListener(this);
		closeButton.addActionListener(this);

		this.pack();
		setLocationRelativeTo(owner);
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	public static void show(MainWindow target) {
		new SupportInfoDialog(target.getOwnerFrame()).setVisible(true);
	}

}
