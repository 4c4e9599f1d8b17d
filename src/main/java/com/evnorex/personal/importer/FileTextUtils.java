/*
 * Rewrites text for import. The main routine reads a file line by line, reformats marked
 * multi-line blocks and single marked lines, and writes the result to a fixed file under the data
 * directory. The smaller helpers trim or reassemble single strings. One flag carries across lines,
 * so text between a start marker and an end marker goes through the same transform.
 */
package com.evnorex.personal.importer;

import com.evnorex.personal.net.Launcher;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import org.h2.util.StringUtils;

import unnamed.XorStringDecoder;

public final class FileTextUtils {

	public static String normalizeText(String content) {
		content = content.replaceAll(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		content = content.trim();

		return content;
	}

	/**
	 * Returns the output path in every case; errors are only printed, so a caller cannot tell a
	 * failed conversion from a good one.
	 */
	public static File convertFile(File in) {
		File out = null;

		String line = null;

		out = new File(Launcher.ensureDataDir() + XorStringDecoder.decode(""));

		StringBuilder res = new StringBuilder();
		BufferedReader text = null;
		OutputStream os = null;
		OutputStreamWriter osw = null;

		try {
			text = new BufferedReader(new InputStreamReader(new FileInputStream(in), XorStringDecoder.decode("")));

			boolean multiLine = false;

			while ((line = text.readLine()) != null) {
				// Trimming first lets markers match despite surrounding spaces.
				line = line.trim();

				if (line.startsWith(XorStringDecoder.decode("")) || line.startsWith(XorStringDecoder.decode(""))) {
					multiLine = true;
					boolean end = false;

					if (line.endsWith(XorStringDecoder.decode(""))) {
						end = true;
						line = line.substring(0, line.length() - XorStringDecoder.decode("").length());
					}

					// A fixed-length prefix of the line is kept verbatim and followed by a system
					// property value; the remainder is treated as block body.
					String first = line.substring(0, XorStringDecoder.decode("").length());

					first += System.getProperty(XorStringDecoder.decode(""));

					res.append(first);

					line = line.length() == XorStringDecoder.decode("").length() ? XorStringDecoder.decode("") : line.substring(XorStringDecoder.decode("").length());

					if (end) {
						res.append(org.apache.commons.c.t.m(line) + XorStringDecoder.decode(""));
						line = XorStringDecoder.decode("");
						multiLine = false;
					}
				} else if (line.endsWith(XorStringDecoder.decode(""))) {
					line = StringUtils.replaceAll(line, XorStringDecoder.decode(""), XorStringDecoder.decode(""));

					res.append(org.apache.commons.c.t.m(line));
					res.append(XorStringDecoder.decode(""));
					multiLine = false;
					line = XorStringDecoder.decode("");
				}

				// Body lines of an open block get the same transform as the block's last line;
				// this includes the rest of a start line that did not close.
				if (multiLine) {
					line = org.apache.commons.c.t.m(line);
				}

				line += System.getProperty(XorStringDecoder.decode(""));

				res.append(line);
			}

			osw = new OutputStreamWriter(os = new BufferedOutputStream(new FileOutputStream(out, false)),
					XorStringDecoder.decode(""));
			osw.write(res.toString());

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (text != null)
					text.close();
				// the writer goes first so its buffered text reaches the file
				if (osw != null)
					osw.close();
				if (os != null)
					os.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return out;

	}

	public static String appendTail(String firstLine, String sb) {

		String[] split = firstLine.split(XorStringDecoder.decode(""));
		String tail = sb;
		if (sb.trim().length() > 0)
			tail = sb + XorStringDecoder.decode("");
		// Fields 0 through 9 are skipped; with fewer than eleven fields the loop never runs, and
		// only the possibly suffixed sb is returned.
		for (int i = 10; i < split.length; i++) {
			tail += (split[i]) + XorStringDecoder.decode("");
		}
		return tail;
	}

}
