/*
 * Carries a link through the clipboard or drag and drop as plain text, the only flavor offered.
 * When built from an id, target and raw link, it joins them into text with buildText. When built
 * from text, parse tries the known link prefixes, then a letters-only scheme, then a serialized
 * id, target and raw link form, and keeps the first that matches. isLink and the getters read the
 * fields that parse leaves behind.
 */
package com.evnorex.personal.net;

import com.evnorex.id.Value;
import com.evnorex.personal.export.ModelFacade;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import unnamed.XorStringDecoder;

final class ThoughtLink implements Transferable
{
	protected Value thoughtId;

	protected String rawLink;

	protected static final String reservedText = XorStringDecoder.decode("");

	/**
	 * Tried in array order and the first match wins, so a prefix that begins another prefix must
	 * come after it.
	 */
	protected static final String[] linkPrefixes =
		new String[] { XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode("") };

	protected String target;

	/**
	 * Set only by the prefix and scheme branches of parse. The three-argument constructor and the
	 * serialized form leave it false.
	 */
	protected boolean valid;

	protected String text;

	// Serializes id, target and raw link into the transferable text.
	protected void buildText()
	{
		// A null part adds nothing between the fixed strings, and parse reads an empty part back
		// as null.
		text = XorStringDecoder.decode("");
		if (thoughtId != null)
			text += thoughtId.toString();
		text += XorStringDecoder.decode("");
		if (target != null)
			text += target;
		text += XorStringDecoder.decode("");
		if (rawLink != null)
			text += rawLink;
	}

	/**
	 * True for any valid link, or for the serialized form only when the id, target and raw link
	 * are all non-empty.
	 */
	public static boolean isLink(String text)
	{
		ThoughtLink link = new ThoughtLink(text);
		if (link.valid)
			return true;
		if (link.thoughtId != null && link.target != null && link.rawLink != null)
			return true;
		return false;
	}

	// Tries the known link prefixes first, then a scheme-like prefix, then the serialized form.
	protected void parse()
	{
		// Cleared first so that nothing from an earlier parse survives a text that does not match.
		thoughtId = null;
		target = null;
		rawLink = null;
		valid = false;
		if (text == null)
			return;
		int pos;
		for (int p = 0; p < linkPrefixes.length; p++)
		{
			if (!text.trim().startsWith(linkPrefixes[p]) || text.trim().length() <= linkPrefixes[p].length())
				continue;
			// After the prefix, "a/b/page?q more" is cut at the space, and rawLink becomes the
			// prefix plus "a/b/page?q". If its last character is not the trailing marker, target
			// becomes "page?q" and then "page". For "a/?q" the cut would leave an empty target, so
			// "?q" is kept.
			target = text.substring(linkPrefixes[p].length()).trim();
			pos = target.indexOf('\n');
			if (pos != -1)
				target = target.substring(0, pos);
			pos = target.indexOf(' ');
			if (pos != -1)
				target = target.substring(0, pos);
			pos = target.indexOf(';');
			if (pos != -1)
				target = target.substring(0, pos);
			rawLink = linkPrefixes[p] + target;
			valid = true;
			if (target.substring(target.length() - 1).equals(XorStringDecoder.decode("")))
				target = target.substring(0, target.length() - 1);
			pos = target.lastIndexOf('/');
			if (pos == -1)
				break;
			target = target.substring(pos + 1);
			pos = target.indexOf('?');
			if (pos == -1)
				break;
			String whole = target;
			target = target.substring(0, pos);
			if (target.trim().length() == 0)
				target = whole;
			break;
		}

		// A prefix made only of ASCII letters, compared in lower case, counts as a scheme. An
		// empty prefix also passes, because the loop never runs.
		if (!valid && (pos = text.trim().indexOf(XorStringDecoder.decode(""))) != -1)
		{
			String prefix = text.trim().substring(0, pos);
			boolean ok = true;
			for (int j = 0; j < prefix.length(); j++)
			{
				char ch;
				if ((ch = prefix.toLowerCase().charAt(j)) >= 'a' && ch <= 'z')
					continue;
				ok = false;
				break;
			}

			if (ok)
			{
				rawLink = text.trim();
				int idx;
				if ((idx = rawLink.indexOf('\n')) != -1)
					rawLink = rawLink.substring(0, idx);
				// target drops a two-character lead marker, any query and a trailing marker. It
				// then keeps the last path segment after '/' or '\\' without its extension, so
				// "dir/sub/name.ext" gives "name". With no path separator, it keeps the part
				// before the first ':'.
				target = rawLink.substring(pos + 1);
				if (target.startsWith(XorStringDecoder.decode("")))
					target = target.substring(2);
				valid = true;
				if ((idx = target.indexOf('?')) != -1)
					target = target.substring(0, idx).trim();
				if (target.length() > 0)
				{
					String tail = target.substring(target.length() - 1);
					if (tail.equals(XorStringDecoder.decode("")) || tail.equals(XorStringDecoder.decode("")))
						target = target.substring(0, target.length() - 1).trim();
				}
				// Math.max picks whichever separator comes later; -1 means neither appears.
				idx = Math.max(target.lastIndexOf('/'), target.lastIndexOf('\\'));
				if (idx != -1)
				{
					target = target.substring(idx + 1).trim();
					if ((idx = target.lastIndexOf('.')) != -1)
						target = target.substring(0, idx).trim();
					idx = target.indexOf(XorStringDecoder.decode(""));
					// Each match is replaced by cutting three characters at its position and
					// inserting the replacement string, and this repeats until no match remains.
					for (; idx != -1; idx = target.indexOf(XorStringDecoder.decode("")))
						target = (target.substring(0, idx) + XorStringDecoder.decode("") + target.substring(idx + 3)).trim();

				} else
				if ((idx = target.indexOf(':')) != -1)
					target = target.substring(0, idx).trim();

			}
		}
		// Expects a leading token, then the id, the target and the raw link, each after one
		// separator. A part left empty stays null.
		if (!valid && (pos = text.indexOf(XorStringDecoder.decode(""))) != -1)
		{
			String firstToken = text.substring(0, pos);
			int idEnd;
			if (firstToken.equals(XorStringDecoder.decode("")) && (idEnd = text.indexOf(XorStringDecoder.decode(""), pos + 1)) != -1)
			{
				String idText;
				if ((idText = text.substring(pos + 1, idEnd)).length() > 0)
					thoughtId = ModelFacade.toKey(idText);
				int targetEnd;
				if ((targetEnd = text.indexOf(XorStringDecoder.decode(""), idEnd + 1)) != -1)
				{
					String part;
					if ((part = text.substring(idEnd + 1, targetEnd)).length() > 0)
						target = part;
					String raw;
					if ((raw = text.substring(targetEnd + 1)).length() > 0)
						rawLink = raw;
				}
			}
		}
	}

	/**
	 * Does not parse, so valid stays false even for a well-formed raw link.
	 */
	public ThoughtLink(Value thoughtId, String target, String rawLink)
	{
		this.thoughtId = thoughtId;
		this.target = target;
		this.rawLink = rawLink;
		buildText();
	}

	public DataFlavor[] getTransferDataFlavors()
	{
		return (new DataFlavor[] {
			DataFlavor.stringFlavor
		});
	}

	public Value getThoughtId()
	{
		return thoughtId;
	}

	public String getTarget()
	{
		return target;
	}

	/**
	 * A null or non-string flavor throws UnsupportedFlavorException.
	 */
	public Object getTransferData(DataFlavor flavor)
		throws UnsupportedFlavorException, IOException
	{
		if (flavor != null && flavor.equals(DataFlavor.stringFlavor))
			return text;
		else
			throw new UnsupportedFlavorException(flavor);
	}

	public boolean isDataFlavorSupported(DataFlavor flavor)
	{
		if (flavor != null && flavor.equals(DataFlavor.stringFlavor))
			return true;
		else
			return false;
	}

	/**
	 * All fields come from parse. A null text leaves every field null and valid false.
	 */
	public ThoughtLink(String text)
	{
		this.text = text;
		parse();
	}

	public String getRawLink()
	{
		return rawLink;
	}

	public boolean isValid()
	{
		return valid;
	}

	protected static final String constantText = XorStringDecoder.decode("");

	public String getText()
	{
		return text;
	}
}
