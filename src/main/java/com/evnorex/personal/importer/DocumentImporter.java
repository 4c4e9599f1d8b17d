/*
 * Reads a whole text file into one string, adding a newline after each line, and passes it to a
 * PasteImporter for the given main window; read errors are only printed.
 */
package com.evnorex.personal.importer;

import com.evnorex.personal.desktop.PasteImporter;
import com.evnorex.personal.view.MainWindow;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import unnamed.XorStringDecoder;

public final class DocumentImporter {

	public DocumentImporter() {

	}

	public static void importFile(MainWindow mainWindow, File file) {
		try {
			BufferedReader text = new BufferedReader(new FileReader(file));
			String line = "";

			String s = XorStringDecoder.decode("");
			while ((line = text.readLine()) != null)
			{
				s = s + line + '\n';
			}

			text.close();

			// Runs only after the whole file was read, so a failed read imports nothing.
			new PasteImporter(mainWindow).importText(s);

		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

}
