package com.evnorex.personal.editor;

import com.evnorex.common.model.BrainNode;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.id.Value;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class TextTemplate {
	private static final boolean enabled = true;
	static final Logger log;
	static final String prefix = XorStringDecoder.decode("");

	static {
		log = LoggerFactory.getLogger(TextTemplate.class);
	}

	/**
	 * テンプレート内のタグのうち、ノード名が一致するものをそのノードの値で展開する.
	 * 
	 * @param templateHtml
	 *            テンプレートのHTMLテキスト
	 * @param node
	 *            値を参照するNode
	 * @param includeMySelf
	 *            展開時に使う書式の切り替え
	 * @return 展開後の文字列、タグが閉じていない場合はnull
	 */
	public static String expandTags(String templateHtml, BrainNode node, boolean includeMySelf) {
		StringBuilder destinationHTML = new StringBuilder();
		int readId = 0;
		int seek = 0;
		int end;
		final String nodeName = node.getBrainName();
		while(true){
			if ((seek = templateHtml.indexOf(XorStringDecoder.decode(""), readId)) == -1) {
				destinationHTML.append(templateHtml.substring(readId));
				break;
			}
			destinationHTML.append(templateHtml.substring(readId, seek));
			if ((end = templateHtml.indexOf('"', seek + XorStringDecoder.decode("").length())) == -1) {
				log.error(XorStringDecoder.decode(""));
				return null;
			}
			readId = end + 1;
			String tagString = templateHtml.substring(seek, end);
			tagString = tagString.substring(XorStringDecoder.decode("").length());
			String[] elements = tagString.split(XorStringDecoder.decode(""));
			if (!(elements.length == 2 && elements[0].equals(nodeName))) {
				// ノード名が一致しないタグはそのまま書き戻す
				log.error(XorStringDecoder.decode(""));
				destinationHTML.append(new StringBuilder(XorStringDecoder.decode("")).append(tagString).append(XorStringDecoder.decode("")).toString());
				continue;
			}
			Value value = node.findKey(elements[1]);
			if (value == null) {
				continue;
			}
			if (includeMySelf) {
				destinationHTML.append(new StringBuilder(XorStringDecoder.decode("")).append(ValueUtil.parseIntValue(value)).append(XorStringDecoder.decode("")).toString());
			} else {
				destinationHTML.append(new StringBuilder(XorStringDecoder.decode("")).append(ValueUtil.parseIntValue(value)).append(XorStringDecoder.decode("")).toString());
			}
		}
		return destinationHTML.toString();
	}

	public static void main(String[] args) {
		String elements[] = XorStringDecoder.decode("").split(XorStringDecoder.decode(""));
		log.debug(elements[0]);
	}

	/**
	 * nullのときは既定の文字列を返す
	 * 
	 * @param value 対象の文字列
	 * @return valueまたは既定の文字列
	 */
	public static String orEmpty(String value) {
		if (value == null)
			return XorStringDecoder.decode("");
		return value;
	}

}
