package com.evnorex.personal.crypto;

import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.dialogs.EscapeDialog;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.dialogs.layout.WrappingFlowLayout;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import unnamed.XorStringDecoder;

public final class CryptoOptionsDialog extends EscapeDialog implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent event) {
		if (event.getSource().equals(cancelButton))
		{
			result = null;
			dispose();
		}
		
		if (event.getSource().equals(okButton))
		{
			result = XorStringDecoder.decode("");
			if (secondCheckBox.isSelected())
				result += XorStringDecoder.decode("");
			if (firstCheckBox.isSelected())
				result += XorStringDecoder.decode("");
			result += XorStringDecoder.decode("");
			dispose();
		}
	}
	
	public static String showDialog(MainWindow parent, boolean cancelOnRight) {
		CryptoOptionsDialog dialog = (new CryptoOptionsDialog(parent.getOwnerFrame(), cancelOnRight));
		dialog.setVisible(true);
		return result;
	}
	
	JCheckBox secondCheckBox;
	JCheckBox firstCheckBox;
	private static String result = null;

	public CryptoOptionsDialog(Frame owner, boolean cancelOnRight) {
		super(owner, LocaleStrings.getInstance().getText(XorStringDecoder.decode("")), true);
		super.getContentPane().setLayout(new WrappingFlowLayout());
		setResizable(false);
		LocaleStrings translation = LocaleStrings.getInstance();
	    firstCheckBox = new JCheckBox(translation.getText(XorStringDecoder.decode("")), true);
	    super.getContentPane().add(firstCheckBox);
	    secondCheckBox = new JCheckBox(translation.getText(XorStringDecoder.decode("")), true);
	    super.getContentPane().add(secondCheckBox);
		
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 4));
		
		okButton = new JButton(translation.getText(XorStringDecoder.decode("")));
		cancelButton = new JButton(translation.getText(XorStringDecoder.decode("")));
		getRootPane().setDefaultButton(okButton);
		if (!cancelOnRight && DialogHelper.isNativeMode())
			panel.add(cancelButton);

		panel.add(okButton);

		if (!cancelOnRight && !DialogHelper.isNativeMode())
			panel.add(cancelButton);

		super.getContentPane().add(panel);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);

		pack();
		setLocationRelativeTo(owner);
	}

	JButton cancelButton;
	JButton okButton;
}
