package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public final class TitleDialog extends EscapeDialog implements ActionListener
{
	private JTextField nameField;
	private LocaleStrings messages = LocaleStrings.getInstance();
	private JButton okButton;
	private JButton cancelButton;
	private JPanel contentPanel;

	public TitleDialog(JFrame owner) {
		super(owner, true);
		setTitle(messages.getText(unnamed.XorStringDecoder.decode("")));
		contentPanel = new JPanel();
		contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
		nameField = new JTextField(25);
		nameField.setText(MainWindow.settings.value);
		nameField.addFocusListener(new FocusListener(){
			@Override
			public void focusLost(FocusEvent e) {}
			@Override
			public void focusGained(FocusEvent e) {nameField.selectAll();}
		});
		JLabel nameLabel = new JLabel(messages.getText(LocaleStrings.NAME_LABEL) + unnamed.XorStringDecoder.decode(""));
		nameLabel.setLabelFor(nameField);
		JPanel uPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		uPanel.add(Box.createHorizontalStrut(10));
		uPanel.add(nameLabel);
		uPanel.add(nameField);
		uPanel.add(Box.createHorizontalStrut(10));
		JLabel info = new JLabel(messages.getText(unnamed.XorStringDecoder.decode("")));
		info.setPreferredSize(new Dimension(300, 100));
		JPanel iPanel = new JPanel();
		iPanel.add(Box.createHorizontalStrut(7));
		iPanel.add(info);
		JPanel bPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		okButton = new JButton(messages.getText(unnamed.XorStringDecoder.decode("")));
		cancelButton = new JButton(messages.getText(unnamed.XorStringDecoder.decode("")));
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		if (DialogHelper.isNativeMode()){
			bPanel.add(cancelButton);
			bPanel.add(okButton);
		} else {
			bPanel.add(okButton);
			bPanel.add(cancelButton);
		}
		bPanel.add(Box.createHorizontalStrut(10));
		contentPanel.add(Box.createVerticalStrut(10));
		contentPanel.add(uPanel);
		contentPanel.add(iPanel);
		contentPanel.add(bPanel);
		contentPanel.add(Box.createVerticalStrut(10));
		setContentPane(contentPanel);
		pack();
		setLocationRelativeTo(owner);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource().equals(okButton)) {
			String s = nameField.getText().trim();
			if (s.length() > 0) {
				MainWindow.settings.value = s;
				MainWindow.settings.save();
			}
		}
		dispose();
	}
}
