package com.evnorex.personal.view.dialogs;

import com.evnorex.common.http.HttpRequest;
import com.evnorex.common.http.HttpRequest2;
import com.evnorex.personal.sync2.ClientInfo;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.apache.commons.c.k;
import org.apache.commons.e.oc;
import org.apache.commons.httpclient.Header;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * Dialog that collects a message, recipients and sender settings and
 * posts them to the e-mail service.
 *
 */
public final class EmailDialog extends EscapeDialog {
	final static Logger log = LoggerFactory.getLogger(EmailDialog.class);
	private static LocaleStrings strings = LocaleStrings.getInstance();
	private static final int bufferSize = 10000;
	private static final int columns = 45;
	private static final String bodyLabel = strings.getText(XorStringDecoder.decode(""));
	private static final String defaultBody = strings.getText(
			XorStringDecoder.decode(""));
	private static final String cancelButtonText = strings.getText(XorStringDecoder.decode(
			""));
	private static final String okButtonText = strings.getText(
			XorStringDecoder.decode(""));
	private static final String infoMessage = strings.getText(
			XorStringDecoder.decode(""));
	private static final String missingRecipientsMessage = strings.getText(
			XorStringDecoder.decode(""));
	private static final String badRecipientMessage = strings.getText(
			XorStringDecoder.decode(""));
	private static final String badSenderMessage = strings.getText(
			XorStringDecoder.decode(""));
	private static final String senderLabel = strings.getText(
			XorStringDecoder.decode(""));
	private static final String serverLabel = strings.getText(
			XorStringDecoder.decode(""));
	private static final String settingsLabel = strings.getText(
			XorStringDecoder.decode(""));
	private static final String recipientsLabel = strings.getText(
			XorStringDecoder.decode(""));
	private static final String title = strings.getText(
			XorStringDecoder.decode(""));
	private static final String sentMessage = strings.getText(
			XorStringDecoder.decode(""));
	private static final String failedMessage = strings.getText(XorStringDecoder.decode(
			""));
	
	JTextArea bodyArea = null;
	JTextArea recipientsArea;
	JTextField senderField = null;
	JTextField serverField = null;
	static EmailDialog instance = null;	
	
	/**
	 * Singleton display of this dialog.
	 * @param parent parent
	 */
	public static void show(Frame parent) {
	  if ((instance == null) || instance.isVisible() == false) {
	    instance = new EmailDialog(parent);
	    instance.setVisible(true);
	  }
	}
	
	/**
	 * Handles the sending process on the email dialog.
	 * @return true if the sending process was successful.
	 */
	private boolean sendEmail() {
		HttpRequest client = new HttpRequest(bufferSize);
		String servName = Launcher.getVersionSuffix();
		boolean retry = true;
		boolean failed = false;
		while (retry) {
		  retry = false;
		  HttpRequest2 request = new HttpRequest2(servName);
		  request.addParameter(XorStringDecoder.decode(""), serverField.getText());
		  request.addParameter(XorStringDecoder.decode(""), senderField.getText());
		  request.addParameter(XorStringDecoder.decode(""), recipientsArea.getText());
		  request.addParameter(XorStringDecoder.decode(""), bodyArea.getText());
		  request.addParameter(XorStringDecoder.decode(""), ClientInfo.getClientVersion());
		  //  Apply the proxy settings if they are enabled.
		  if (MainWindow.settings.enabled) {
		    MainWindow.settings.applyProxy(client);
		  }
		  try {
		    int status = client.execute(request);
		    //  Redirect: retry at the new location if one is given.
		    if ((status > 300) && (status < 400)) {
		      Header loc = request.getResponseHeader(XorStringDecoder.decode(""));
		      if (loc != null) {
		        servName = loc.getValue();
		        retry = true;
		      }
		      else {
		        failed = true;
		      }
		    }
		    else if ((status >= 200) && (status <= 299)) {
		      String response = request.getResponseBodyAsString();
		      log.info(XorStringDecoder.decode("") + response);
		    }
		    else {
		      failed = true;
		    }
		  }
		  catch (Exception ex) {
		    log.error(XorStringDecoder.decode(""), ex);
		    failed = true;
		  }
		}
		if (!failed) {
		  Launcher.showDefaultMessage(sentMessage);
		}
		else {
		  Launcher.showDefaultMessage(failedMessage);
		}
		return !failed;
	}
	
	/**
	 * ctor
	 * @param parent parent
	 */
	public EmailDialog(Frame parent) {
		super(parent, title, false);
		recipientsArea = null;
		senderField = null;
		serverField = null;
		this.setResizable(false);
		//  Create the panel that contains the main controls.
		JPanel main = new JPanel();
		main.setLayout(new BoxLayout(main, BoxLayout.Y_AXIS));
		main.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		main.add(new JLabel(bodyLabel));
		String text = Launcher.getMainWindow().settings.emailBody;
		if ((text == null) || (text.length() == 0)) {
		  text = defaultBody;
		}
		bodyArea = new JTextArea(text, 6, columns);
		bodyArea.setWrapStyleWord(true);
		bodyArea.setLineWrap(true);
		JScrollPane sp = null;
		sp = new JScrollPane(bodyArea);
		sp.setAlignmentX(LEFT_ALIGNMENT);
		main.add(sp);
		main.add(Box.createVerticalStrut(10));
		main.add(new JLabel(recipientsLabel));
		recipientsArea = new JTextArea(
				XorStringDecoder.decode(""), 3,
				columns);
		recipientsArea.setWrapStyleWord(true);
		recipientsArea.setLineWrap(true);
		sp = new JScrollPane(recipientsArea);
		sp.setAlignmentX(LEFT_ALIGNMENT);
		main.add(sp);
		main.add(Box.createVerticalStrut(10));
		main.add(new JLabel(settingsLabel));
		JPanel settings = new JPanel();
		settings.setLayout(new BoxLayout(settings, BoxLayout.X_AXIS));
		settings.setAlignmentX(LEFT_ALIGNMENT);
		settings.add(new JLabel(serverLabel));
		settings.add(Box.createHorizontalStrut(5));
		MainWindow mainWindow = Launcher.getMainWindow();
		serverField = new JTextField(mainWindow.settings.mailServer);
		serverField.setAlignmentX(LEFT_ALIGNMENT);
		settings.add(serverField);
		settings.add(Box.createHorizontalStrut(10));
		settings.add(new JLabel(senderLabel));
		settings.add(Box.createHorizontalStrut(5));
		mainWindow = Launcher.getMainWindow();
		senderField = new JTextField(mainWindow.settings.email);
		senderField.setAlignmentX(LEFT_ALIGNMENT);
		settings.add(senderField);
		main.add(settings);
		JPanel buttonPanel = new JPanel();
		buttonPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
		buttonPanel.add(Box.createHorizontalGlue());
		//  Create the OK button.
		JButton button = new JButton(okButtonText);
		button.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae) {
			  if (!initKeyBindings()) {
			    return;
			  }
			  Launcher.getMainWindow().settings.emailBody = bodyArea.getText();
			  sendEmail();
			  Launcher.getMainWindow().settings.emailDialogDone = true;
			  dispose();
			}
		});
		buttonPanel.add(button);
		buttonPanel.add(Box.createHorizontalStrut(5));
		//  Create the 'Cancel' button.
		button = new JButton(cancelButtonText);
		button.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae) {
			  Launcher.getMainWindow().settings.emailDialogDone = true;
			  dispose();
			}
		});
		buttonPanel.add(button);
		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());
		contentPane.add(main, XorStringDecoder.decode(""));
		contentPane.add(buttonPanel, XorStringDecoder.decode(""));
		pack();
		setLocationRelativeTo(parent);
	}
	
	/**
	 * Validates the sender address and the recipient addresses,
	 * showing a message for the first problem found.
	 * @return true if all addresses passed the check.
	 */
	private boolean initKeyBindings() {
	  //  Make sure we have valid email addresses.
	  String value = senderField.getText().trim();
	  if (!isValidAddress(value)) {
	    Launcher.showDefaultMessage(badSenderMessage);
	    return false;
	  }
	  String valid = recipientsArea.getText().trim();
	  valid = k.C(valid, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
	  valid = k.C(valid, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
	  valid = k.C(valid, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
	  //  Try splitting it.
	  String[] pieces = valid.split(XorStringDecoder.decode(""));
	  //  Check for no recipients.
	  boolean invalid = false;
	  if ((pieces.length < 1) || (valid.trim().length() == 0)) {
	    Launcher.showDefaultMessage(missingRecipientsMessage);
	    return false;
	  }
	  for (int i = 0; i < pieces.length; i++) {
	    if (isValidAddress(pieces[i]) == false) {
	      invalid = true;
	      Launcher.showDefaultMessage(badRecipientMessage);
	      break;
	    }
	  }
	  return !invalid;
	}
	
	/**
	 * Performs a rough check of an address.
	 * @param address email address
	 * @return true If the address passes the check.
	 */
	private boolean isValidAddress(String address) {
	  //  The address is not really validated; it is only searched
	  //  for some tokens.
	  int start = address.indexOf(XorStringDecoder.decode(""));
	  int last = address.lastIndexOf(XorStringDecoder.decode(""));
	  if ((start >= 0) && (last >= 0) && (last >= start) &&
	      (address.indexOf(XorStringDecoder.decode("")) <= -1)) {
	    return true;
	  }
	  return false;
	}
}
