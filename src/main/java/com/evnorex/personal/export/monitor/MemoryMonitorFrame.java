package com.evnorex.personal.export.monitor;

import com.evnorex.personal.export.BrainFileSession;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * Small top level frame that shows the used memory every second.
 */
public final class MemoryMonitorFrame extends JFrame implements ActionListener {

	/**
	 * Timer to refresh memory label
	 */
	private Timer refreshTimer;
	/**
	 * Wrapper
	 */
	BrainFileSession store = new BrainFileSession();
	/**
	 * Top level toolbar
	 */
	JToolBar	controlBar;
	/**
	 * Tool bar
	 */
	JToolBar	sideBar;
	/**
	 * Memory label
	 */
	JLabel memoryLabel;
	/**
	 * Output area
	 */
	JTextArea outputArea;
	/**
	 * Log area
	 */
	JTextArea logArea;

	/**
	 * Open button
	 */
	JButton openButton;


	private void recordFile(String string) {
		store.openFile(string, false, false);
	}

	/**
	 * Only one action handler
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		String path;

		if (event.getSource() == refreshTimer) {
			updateMemoryLabel();
			// Restart.
			refreshTimer.restart();
		}
		if (event.getSource() == openButton) {

			path = DialogHelper.chooseFileWithFilter(
					this,
					unnamed.XorStringDecoder.decode(""),
					unnamed.XorStringDecoder.decode(""),
					unnamed.XorStringDecoder.decode(""));

			if (path != null) {
				recordFile(path);
				setTitle(path);
				logArea.append(unnamed.XorStringDecoder.decode("") + path + unnamed.XorStringDecoder.decode(""));
				updateMemoryLabel();
			}
		}
	}

	public static void main(String[] args) {
		MemoryMonitorFrame frame = new MemoryMonitorFrame();
		frame.buildWindow();
	}

	/**
	 * Show the used memory in megabytes.
	 */
	void updateMemoryLabel() {
		Runtime runtime = Runtime.getRuntime();
		double allocatedMemory, freeMemory;


		allocatedMemory = runtime.totalMemory();
		freeMemory = runtime.freeMemory();

		// Refresh the label.
		memoryLabel.setText(unnamed.XorStringDecoder.decode("") + ((allocatedMemory - freeMemory) / (1024 * 1024)));
	}

	/**
	 * Fire up the window.
	 */
	public void buildWindow() {
		Container contentPane;
		JScrollPane logAreaScroller;

		DialogHelper.installLookAndFeel();

		setTitle(Launcher.buildWindowTitle() + unnamed.XorStringDecoder.decode(""));

		// Start with top level pane for frame.
		contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());

		// Toolbar holding the open button.
		controlBar = new JToolBar();
		contentPane.add(controlBar, unnamed.XorStringDecoder.decode(""));

		//
		// Sidebar used to host the text label for displaying memory
		// statistics.
		//
		sideBar = new JToolBar(SwingConstants.VERTICAL);
		contentPane.add(sideBar, unnamed.XorStringDecoder.decode(""));
		sideBar.setPreferredSize(new Dimension(100, 100));

		// Button for opening file.
		openButton = new JButton(unnamed.XorStringDecoder.decode(""));
		openButton.addActionListener(this);
		controlBar.add(openButton);


		//
		// Log area listing the opened files.
		//

		logArea = new JTextArea();
		logAreaScroller = new JScrollPane(logArea);
		logAreaScroller.setPreferredSize(new Dimension(100, 100));
		contentPane.add(logAreaScroller, unnamed.XorStringDecoder.decode(""));

		// Output area.
		outputArea = new JTextArea();
		logAreaScroller = new JScrollPane(outputArea);
		contentPane.add(logAreaScroller, unnamed.XorStringDecoder.decode(""));

		//
		// Memory label showing size of used memory
		// 
		memoryLabel = new JLabel(unnamed.XorStringDecoder.decode(""));
		sideBar.add(memoryLabel);

		// New timer for updating the memory status.
		refreshTimer = new Timer(1000, this);
		refreshTimer.start();

		// Exit on close.
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});

		setBounds(100, 50, 800, 600);
		setVisible(true);
	}
}
