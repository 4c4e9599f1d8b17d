/*
 * Builds a Swing window that stacks an ELJBean editor above a panel with two buttons and a
 * scrollable text area, so text can be moved between the two. The constructor sets several system
 * properties and logs two of them, then reads a resource file whose path depends on the
 * constructor flag and runs a substitution on its text based on the home directory. After that it
 * initialises the editor and lays out the window. The load button copies the editor's document
 * into the text area, and the save button pushes the text area back into the editor and logs how
 * long that took.
 */
package com.evnorex.personal.editor;

import com.lorvoria.editlive.ELJBean;
import com.evnorex.personal.net.Launcher;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileReader;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class EditorFrame extends JFrame implements ActionListener {
	private JButton loadButton = new JButton(XorStringDecoder.decode(""));
	static final Logger log = LoggerFactory.getLogger(EditorFrame.class);
	private ELJBean editor;
	private JTextArea textArea;
	private JButton saveButton = new JButton(XorStringDecoder.decode(""));


	public EditorFrame(boolean alternateResourceScope) {
		super(XorStringDecoder.decode(""));
		textArea = new JTextArea(10, 30);
		editor = null;
		// Two equal rows, filled in add order: the editor goes in the top row and the button and
		// text panel in the bottom row.
		getContentPane().setLayout(new GridLayout(2, 1));
		// These properties are set before the ELJBean is constructed and initialised below, so
		// they are already in place when it starts.
		System.setProperty("", "");
		System.setProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		System.setProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		System.setProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		log.debug(System.getProperty(XorStringDecoder.decode("")));
		log.debug(System.getProperty(XorStringDecoder.decode("")));
		editor = new ELJBean(false);
		String pathName = XorStringDecoder.decode("");
		// The flag only chooses which path segment is put into the resource file name.
		if (alternateResourceScope)
			pathName = XorStringDecoder.decode("");
		File file = new File(Launcher.getResourceDir() + XorStringDecoder.decode("") + pathName + XorStringDecoder.decode(""));
		// The buffer is sized from the file length in characters; File.length() is 0 for a file
		// that does not exist, and the FileReader then fails.
		char[] buf = new char[(int) file.length()];
		FileReader reader = null;
		try {
			reader = new FileReader(file);
			reader.read(buf, 0, (int) file.length());
			reader.close();
			String content = new String(buf);
			content = content.replaceAll(XorStringDecoder.decode(""), Launcher.getHomeDir().replaceAll(XorStringDecoder.decode(""), XorStringDecoder.decode("")));
		} catch (Exception e) {
			log.error(XorStringDecoder.decode(""), e);
		}
		// The editor is initialised before it is added to the content pane.
		editor.init();
		getContentPane().add(editor);
		Box panel = Box.createVerticalBox();
		JPanel buttonPanel = new JPanel();
		buttonPanel.add(loadButton);
		loadButton.addActionListener(this);
		buttonPanel.add(saveButton);
		saveButton.addActionListener(this);
		panel.add(buttonPanel);
		panel.add(new JScrollPane(textArea));
		getContentPane().add(panel);
		setSize(new Dimension(690, 450));
		setVisible(true);
		// Closing the window ends the whole JVM, not just this frame.
		addWindowListener(new WindowAdapter() { public void windowClosing(WindowEvent e) { System.exit(0); } });
	}

	/**
	 * Both buttons register this frame as their listener, so the event source tells which button
	 * was pressed.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == loadButton) {
			textArea.setText(editor.getDocument());
		} else if (e.getSource() == saveButton) {
			// Only the setDocument call is timed, in milliseconds.
			final long start = System.currentTimeMillis();
			editor.setDocument(textArea.getText());
			log.debug(new StringBuilder(XorStringDecoder.decode("")).append(System.currentTimeMillis() - start).toString());
		}
	}

	public static void main(String args[]) {
		new EditorFrame(false);
	}
}
