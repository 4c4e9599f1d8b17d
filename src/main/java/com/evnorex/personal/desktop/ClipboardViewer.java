package com.evnorex.personal.desktop;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.BufferedReader;
import java.io.File;
import java.io.Reader;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.TransferHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class ClipboardViewer extends TransferHandler {

	public static void main(String[] args) {

		JFrame frame = new JFrame(XorStringDecoder.decode(""));
		frame.setSize(500, 300);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		final JTextArea output = new JTextArea();
		frame.getContentPane().add(new JScrollPane(output));
		ClipboardViewer viewer = new ClipboardViewer();
		viewer.setOutput(output);
		output.setTransferHandler(viewer);
		frame.setVisible(true);
	}

	protected void appendObject(Object o) {

		appendText(o.toString());

	}

	public void clear() {

	}

	protected void appendObjectLine(Object o) {

		appendLine(o.toString());

	}

	@Override
	public boolean canImport(JComponent comp, DataFlavor[] transferFlavors) {

		return true;
	}

	public void setOutput(JTextArea output) {
		this.output = output;
	}

	protected void appendNewline() {
		appendLine(XorStringDecoder.decode(""));

	}

	protected void appendLine(String text) {
		if (output != null) {

			output.append(text);

			output.append(XorStringDecoder.decode("")); //$NON-NLS-1$

		} else {
			LOG.info(text);

		}
	}

	protected void appendText(String text) {

		if (output != null) {
			output.append(text);
		} else {
			LOG.info(text);

		}
	}

	@Override
	public boolean importData(JComponent comp, Transferable transfer) {

		appendLine(XorStringDecoder.decode("") + comp);
		appendLine(XorStringDecoder.decode("") + transfer); //$NON-NLS-1$
		appendLine(XorStringDecoder.decode(""));

		DataFlavor[] flavors = transfer.getTransferDataFlavors();

		int len = flavors.length;

		DataFlavor fileListFlavor = null;

		DataFlavor objectFlavor = null;

		DataFlavor readerFlavor = null;

		for (int n = 0; n <= len - 1; n++) {

			appendLine(XorStringDecoder.decode("") + flavors[n]);

			if (flavors[n].isFlavorJavaFileListType()) {
				fileListFlavor = flavors[n];
			}
			if (flavors[n].isFlavorSerializedObjectType()) {
				objectFlavor = flavors[n];
			}
			if (flavors[n].isRepresentationClassReader()) {
				readerFlavor = flavors[n];
			}

		}

		try {

			DataFlavor bestTextFlavor = DataFlavor.selectBestTextFlavor(flavors);

			BufferedReader reader = null;

			if (bestTextFlavor != null) {

				appendLine(XorStringDecoder.decode("") + bestTextFlavor.getMimeType());

				appendLine(XorStringDecoder.decode(""));

				Reader textReader = bestTextFlavor.getReaderForText(transfer);

				reader = new BufferedReader(textReader);

				String line;

				for (line = reader.readLine(); line != null; line = reader
						.readLine()) {

					appendLine(line);

				}

				reader.close();

			} else if (fileListFlavor != null) {

				@SuppressWarnings("unchecked")
				List<File> list = (List<File>) transfer
						.getTransferData(fileListFlavor);

				appendObjectLine(list);

			} else if (objectFlavor != null) {

				appendLine(XorStringDecoder.decode("") + transfer.getTransferData(objectFlavor));

			} else if (readerFlavor != null) {

				appendLine(XorStringDecoder.decode(""));

				reader = new BufferedReader((Reader) (transfer
						.getTransferData(readerFlavor)));

				String line;

				for (line = reader.readLine(); line != null; line = reader
						.readLine()) {

					appendLine(line);

				}

				reader.close();

			} else {

				appendLine(XorStringDecoder.decode(""));

			}

			appendLine(XorStringDecoder.decode(""));

			return true;

		}

		catch (Exception e) {

			LOG.error(XorStringDecoder.decode(""), e);

			return false;

		}

	}

	@Override
	public void exportDone(JComponent comp, Transferable trans, int aciton) {

		LOG.info(XorStringDecoder.decode(""));

	}

	static final Logger LOG = LoggerFactory.getLogger(ClipboardViewer.class);

	JTextArea output;

}
