package com.evnorex.personal.desktop;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import unnamed.XorStringDecoder;

public final class FileText {

	public static String readText(File file) {

		String text = null;

		StringBuilder b = new StringBuilder();

		try {

			BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), XorStringDecoder.decode("")));

			int charCount = 0;

			char[] cBuffer;

			do {

				cBuffer = new char[1024 * 10];

				charCount = reader.read(cBuffer);

				if (charCount > 0) {

					b.append(cBuffer, 0, charCount);

				}

			} while (charCount >= cBuffer.length);

			reader.close();

		}

		catch (Exception e) {

			e.printStackTrace();

			return null;

		}

		text = b.toString();

		return text;

	}

}
