package com.lorvoria.editlive.java2.editor;

import com.lorvoria.apache.commons.logging.Log;
import com.lorvoria.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.config.XMLConfig;
import com.lorvoria.editlive.java2.editor.htmlreader.CombiningAttributeSet;
import com.lorvoria.editlive.java2.editor.parser.ETag;
import com.lorvoria.editlive.util.AttributeUtils;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ListModel;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLWriter;
import javax.swing.text.html.Option;

/*This is the HTMLWriter class that EditLive! uses for turning a document
 *model into an HTML stream.  It is a subclass of the HTMLWriter class found in
 *the JVM, but the following changes have been made:
 *
 *1. It provides methods for getting the innerHTML and outerHTML of any given
 *element
 *
 *2. A <base> tag is added to the <head> if a base tag is set using the
 *LorvoriaHTMLDocument base methods.
 *
 *3. This writer also keeps track of elements that have generated a
 *start tag, making sure end tags are generated correctly.
 */
public class LorvoriaHTMLWriter extends HTMLWriter {
	private static final Log log = LogFactory.getLog("com.lorvoria.editlive.java2.editor.LorvoriaHTMLWriter");

	private MutableAttributeSet embeddedTagAttributes = new SimpleAttributeSet();
	private MutableAttributeSet scratchAttributes = new SimpleAttributeSet();

	/**
	 * openTags and openTagValues are parallel: index i of each describes the same open tag. They
	 * must always be added to and removed from together.
	 */
	Vector openTags = new Vector( 10 );
	Vector openTagValues = new Vector( 10 );
	/**
	 * Holds the tags found changed during the current closeOutUnwantedEmbeddedTags call, and is
	 * cleared at the start of each call.
	 */
	Vector closedTags = new Vector( 10 );
	boolean inPreformatted = false;
	private XMLConfig config;

	boolean headWritten = false;
	
	int caretPos = -1;
	
	boolean lastWasWhitespace = false;

	static LorvoriaHTMLWriterStaticInstance styleHelper = new LorvoriaHTMLWriterStaticInstance();
	
	private boolean lastContentInParagraph = false;
	
	/**Creates a new instance of LorvoriaHTMLWriter*/
	public LorvoriaHTMLWriter( Writer writer, HTMLDocument doc, int pos, int len, XMLConfig config ) {
		super( writer, doc, pos, len );
		this.config = config;
	}
	
	/**
	* @param caretPos An offset that should have a marker written to the text
	*/
	public void setCaretPos(int caretPos) {
		// -1, the initial value, means no marker is written.
		this.caretPos = caretPos;
	}
	
	/*
	*Overridden to prevent line wrapping
	*/
	protected void setCanWrapLines( boolean newValue ) {
		// Lines never wrap, whatever value is passed, including the true passed by
		// textAreaContent.
		super.setCanWrapLines( false );
	}
	
	/*
	*Overridden to prevent the writing of line separator.
	*Line separators only need to be written as needed
	*to generate pretty HTML
	*/
	protected void writeLineSeparator() throws IOException {
		// Outside pre and textarea no line separators are written, so the only separators in the
		// output come from preformatted content.
		if( inPreformatted ) {
			superWriteLineSeparator();
		}
	}
	
	void superWriteLineSeparator() throws IOException {
		super.writeLineSeparator();
	}
	
	/**
	* Writes an option tag with its id, class and value attributes,
	* the selected flag and the label.
	*/
	protected void writeOption(Option option) throws IOException{
		writeOptionStart( option );
		writeOptionLabel( option );
		endOptionLine();
	}

	private void writeOptionStart(Option option) throws IOException {
		writeOptionTagOpen();
		writeOptionAttributes( option.getAttributes() );
		writeSelectedFlag( option );
		writeOptionTagClose();
	}

	private void writeOptionTagClose() throws IOException {
		write(">");
	}

	private void writeOptionTagOpen() throws IOException {
		write("<option");
	}

	private void writeSelectedFlag( Option option ) throws IOException {
		if( option.isSelected() ) {
			write( " selected" );
		}
	}

	private void endOptionLine() throws IOException {
		if( inPreformatted ) {
			writeLineSeparator();
		}
	}

	private void writeOptionLabel( Option option ) throws IOException {
		if( option.getLabel() != null ) {
			write( escapeOptionText( option.getLabel() ) );
		}
	}

	/**
	 * All five characters become numeric entities. The single quote is included because
	 * writeNamedAttribute wraps values in single quotes.
	 */
	private static String escapeOptionText( Object value ) {
		String text = String.valueOf( value );
		StringBuffer buf = new StringBuffer( text.length() );
		for( int i = 0; i < text.length(); i++ ) {
			char c = text.charAt( i );
			switch( c ) {
				case '&': buf.append( "&#38;" ); break;
				case '<': buf.append( "&#60;" ); break;
				case '>': buf.append( "&#62;" ); break;
				case '"': buf.append( "&#34;" ); break;
				case '\'': buf.append( "&#39;" ); break;
				default: buf.append( c );
			}
		}
		return buf.toString();
	}

	private void writeOptionAttributes( AttributeSet attributes ) throws IOException {
		writeIdAttribute( attributes );
		writeClassAttribute( attributes );
		writeValueAttribute( attributes );
	}

	private void writeClassAttribute( AttributeSet attributes ) throws IOException {
		writeNamedAttribute( attributes, HTML.Attribute.CLASS, "class" );
	}

	private void writeIdAttribute( AttributeSet attributes ) throws IOException {
		writeNamedAttribute( attributes, HTML.Attribute.ID, "id" );
	}

	private void writeValueAttribute( AttributeSet attributes ) throws IOException {
		writeNamedAttribute( attributes, HTML.Attribute.VALUE, "value" );
	}

	private void writeNamedAttribute(AttributeSet attributes, HTML.Attribute attribute, String attributeKey) throws IOException {
		if( hasAttribute( attributes, attribute ) ) {
			write( " " + attributeKey + "='" + escapeOptionText( attributes.getAttribute(attribute) ) + "'" );
		}
	}

	private boolean hasAttribute(AttributeSet attributes, HTML.Attribute attribute) {
		return attributes != null && attributes.isDefined( attribute );
	}

	/**
	* Overridden to prevent indenting.  it doesn't matter
	* what level we are at to turn off the indenting. 
	*/
	protected int getIndentLevel() {
		return 0;
	}

	/**
	* Overridden to effectively turn off indenting.
	*/
	protected void indent() throws IOException { }

	protected void writeAttributes(AttributeSet attr) throws IOException {
		write( getAttributesAsString(attr, scratchAttributes, config) );
	}

	/**
	 * Convert the attributes' values to the valid characters
	 * @param attr attributes to write
	 * @param config properties for the attributes
	 * @return attr as an HTML string
	 */
	public static String getAttributesAsString(AttributeSet attr, XMLConfig config) {
		MutableAttributeSet old32StyleAtts = new SimpleAttributeSet();
		return getAttributesAsString(attr, old32StyleAtts, config);
	}

	/**
		 * Convert the attributes' values to the valid characters
	 * @param attr attributes to write
	 * @param old32StyleAtts a dummy attribute set for holding altered attributes
	 * @param config properties for the attributes
	 * @return attr as an HTML string
	 */
	public static String getAttributesAsString(AttributeSet attr,
											   MutableAttributeSet old32StyleAtts,
											   XMLConfig config) {
		// The set is cleared first because callers reuse it between calls. With scratchAttributes,
		// its content lasts only until the next writeAttributes.
		old32StyleAtts.removeAttributes(old32StyleAtts);
		convertToHTML32(attr, old32StyleAtts);
		StringBuffer buf = new StringBuffer();
		Enumeration names = old32StyleAtts.getAttributeNames();
		while (names.hasMoreElements()) {
			Object name = names.nextElement();
			// Embedded tags are stored under HTML.Tag keys and are written as elements, so they
			// never become attributes. Internal document attributes are also left out.
			if (name instanceof HTML.Tag || AttributeUtils.isInternalDocumentAttributeType(name)) {
				continue;
			}
			buf.append(" ");
			buf.append(name);
			buf.append("=");

			// hrefs, data and srcs are not escaped when neither XML nor XHTML is output
			if ((!(isHrefAttribute(name) || isDataAttribute(name) || isSrcAttribute(name))
					|| config == null || !isXmlOff(config) || !isXhtmlOff(config))) {
				boolean escapeQuotes = false;

				String val = old32StyleAtts.getAttribute(name).toString();
				char quote = '"';
				// A value holding double quotes but no single quotes is wrapped in single quotes,
				// and its double quotes are left as is. Any other value is wrapped in double
				// quotes, and its double quotes become "&#34;". Example: a"b gives 'a"b', while
				// a"b'c gives "a&#34;b'c".
				if (val.indexOf('"') >= 0 && val.indexOf('\'') < 0) {
					quote = '\'';
				} else {
					escapeQuotes = true;
				}

				buf.append(quote);

				boolean startASPTagFound = false;
				boolean startPHPTagFound = false;

				for (int i = 0; i < val.length(); i++) {
					char c = val.charAt(i);
					if (isAmpersandToEscape(val, startASPTagFound, startPHPTagFound, i, c)) {
						buf.append("&#38;");
					} else if (isLessThanToEscape(startASPTagFound, startPHPTagFound, c)) {
						buf.append("&#60;");
					} else if (isGreaterThanToEscape(startASPTagFound, c)) {
						buf.append("&#62;");
					} else if (isAspOpenStart(startASPTagFound, c, val, i)) {
						startASPTagFound = true;
						replaceWithScriptOpen(buf, c);
					} else if (isAspCloseStart(startASPTagFound, c, val, i)) {
						startASPTagFound = false;
						appendCharAndGt(buf, c);
						// The '>' of "%>" was already appended by appendCharAndGt, so it is
						// skipped here rather than escaped.
						i++;
					} else if (isPhpOpenStart(startPHPTagFound, c, val, i)) {
						startPHPTagFound = true;
						writePhpOpen(buf, c);
						// writePhpOpen already wrote "php", so the index jumps over those three
						// characters, and the loop's own increment then moves past the final 'p'.
						i += 3;
					} else if (isPhpCloseStart(startPHPTagFound, c, val, i)) {
						startPHPTagFound = false;
						appendCharAndGt(buf, c);
						// The '>' of "?>" was already appended by appendCharAndGt, so it is
						// skipped here rather than escaped.
						i++;
					} else if (isQuoteToEscape(escapeQuotes, startASPTagFound, startPHPTagFound, c)) {
						buf.append("&#34;");
					} else {
						// Write the character out as is
						buf.append(c);
					}
				}
				buf.append(quote);
			} else {
				// This attrib is an href, data or src, so no escaping should be done
				buf.append("\"");
				buf.append(old32StyleAtts.getAttribute(name).toString());
				buf.append("\"");
			}
		}
		return buf.toString();
	}

	/**
	 * Called right after the '<' before '%' or '?' was escaped to "&#60;", so those five
	 * characters are removed and replaced by a raw '<' plus c. Example: for "<%=x%>" the buffer
	 * ends in "&#60;" when '%' is reached, and it becomes "<%".
	 */
	private static void replaceWithScriptOpen(StringBuffer buf, char c) {
		// If we have found ASP or PHP we remove the escaped "<" written just before
		// and write it back unescaped so the script tag stays intact.
		buf.delete(buf.length() - 5, buf.length());
		buf.append('<');
		buf.append(c);
	}

	private static void appendCharAndGt(StringBuffer buf, char c) {
		buf.append(c);
		buf.append('>');
	}

	private static void writePhpOpen(StringBuffer buf, char c) {
		replaceWithScriptOpen(buf, c);
		buf.append('p');
		buf.append('h');
		buf.append('p');
	}

	private static boolean isPhpOpenStart(boolean startPHPTagFound, char c, String val, int i) {
		if (i - 1 < 0 || i + 3 >= val.length()) {
			return false;
		}
		return c == '?' && !startPHPTagFound && val.charAt(i - 1) == '<' && val.charAt(i + 1) == 'p' && val.charAt(i + 2) == 'h' && val.charAt(i + 3) == 'p';
	}

	private static boolean isPhpCloseStart(boolean startPHPTagFound, char c, String val, int i) {
		if (i + 1 >= val.length()) {
			return false;
		}
		return c == '?' && startPHPTagFound && val.charAt(i + 1) == '>';
	}

	private static boolean isAmpersandToEscape( String val, boolean startASPTagFound, boolean startPHPTagFound,
												int i, char c ) {
		//look for ampersands that are not part of an HTML char entity.  These should be escaped

		boolean ret = c == '&' && !val.substring(i).startsWith("&amp;") && !val.substring(i).startsWith("&#38;") &&
			!val.substring(i).startsWith("&quot;") && !startASPTagFound && !startPHPTagFound;

		return ret;
	}

	private static boolean isLessThanToEscape(boolean startASPTagFound, boolean startPHPTagFound, char c) {
		return c == '<' && !startASPTagFound && !startPHPTagFound;
	}

	private static boolean isGreaterThanToEscape(boolean startASPTagFound, char c) {
		return c == '>' && !startASPTagFound;
	}

	private static boolean isQuoteToEscape(boolean escapeQuotes, boolean startASPTagFound, boolean startPHPTagFound, char c) {
		return escapeQuotes && c == '"' && !startASPTagFound && !startPHPTagFound;
	}

	private static boolean isAspCloseStart(boolean startASPTagFound, char c, String val, int i) {
		if (i + 1 >= val.length()) {
			return false;
		}
		return c == '%' && startASPTagFound && val.charAt(i + 1) == '>';
	}

	private static boolean isAspOpenStart(boolean startASPTagFound, char c, String val, int i) {
		if (i - 1 < 0) {
			return false;
		}
		return c == '%' && !startASPTagFound && val.charAt(i - 1) == '<';
	}

	private static boolean isXhtmlOff(XMLConfig config) {
		return config.getItem("htmlFilter.outputXHTML").toString().equalsIgnoreCase("false");
	}

	private static boolean isXmlOff(XMLConfig config) {
		return config.getItem("htmlFilter.outputXML").toString().equalsIgnoreCase("false");
	}

	private static boolean isSrcAttribute(Object name) {
		return name == HTML.Attribute.SRC;
	}

	private static boolean isDataAttribute(Object name) {
		return name == HTML.Attribute.DATA;
	}

	private static boolean isHrefAttribute(Object name) {
		return name == HTML.Attribute.HREF;
	}

	/**
	*Writes the embedded tags, giving priority to anchors (and spans if configured)
	*/
	protected void writeEmbeddedTags(AttributeSet attr) throws IOException {
		// Tag markup is written through write(char[], int, int), which updates lastWasWhitespace.
		// The value is restored at the end so tags between two spaces don't break run detection
		// for the following text.
		boolean lastWasWhiteSpace = lastWasWhitespace;

		// This needs a set separate from scratchAttributes because writeTagWithAttributes calls
		// writeAttributes, which clears scratchAttributes while attr is still being iterated.
		attr = convertToHTML( attr, embeddedTagAttributes);

		Enumeration names = attr.getAttributeNames();
		List nameList = Collections.list(names);

		// When configured, span is written before the anchor, so it ends up outside it. Priority
		// tags are removed from nameList so the loop below doesn't write them again.
		if (config != null && "true".equalsIgnoreCase(config.getItem("htmlFilter.inlineSpanPriority" ))) {
			writePriorityTag(attr, nameList, HTML.Tag.SPAN);
		}

		writePriorityTag(attr, nameList, HTML.Tag.A);

		for (Iterator iter = nameList.iterator(); iter.hasNext();) {
			Object name = iter.next();
			if( name instanceof HTML.Tag ) {
				HTML.Tag tag = (HTML.Tag) name;
				Object attribute = attr.getAttribute( tag );
				// Form is never written as an embedded tag.
				if( tag == HTML.Tag.FORM ) {
					continue;
				}
				//we should only write out a tag if it hasn't been added yet
				//or if it is an older tag but the combining attribute set has new values added (this allows duplicate tags
				//after a merge)

				if( !openTags.contains( tag ) ||
					attribute instanceof CombiningAttributeSet ) {
					writeTagWithAttributes(attribute, tag);
				}
			}
		}

		lastWasWhitespace = lastWasWhiteSpace;
	}

	private void writePriorityTag(AttributeSet attr, List nameList, HTML.Tag priorityTag) throws IOException {
		if( nameList.contains( priorityTag ) ) {
			Object attribute = attr.getAttribute( priorityTag );
			writeTagWithAttributes( attribute, priorityTag );
			nameList.remove(priorityTag);
		}
	}

	private void writeTagWithAttributes(Object o, HTML.Tag tag) throws IOException {
		if( o instanceof CombiningAttributeSet ) {
			CombiningAttributeSet set = (CombiningAttributeSet) o;
			Iterator iter = set.iterator();
			while (iter.hasNext()) {
				AttributeSet next = (AttributeSet) iter.next();
				if (!( openTags.contains( tag ) && openTagValues.contains( next ) ) ) {
					writeTagWithAttributes(next, tag);
				}
			}
		}
		else if( !( openTags.contains( tag ) && openTagValues.contains( o ) ) )
		{
			write('<');
			write(tag.toString());
			if ((o != null) && (o instanceof AttributeSet)) {
				writeAttributes( (AttributeSet)o );
			}
			write('>');
			openTags.addElement( tag );
			openTagValues.addElement( o );
		}
	}

	protected void setWroteHead(boolean value) {
		headWritten = true;
		try {
			// the flag is private in HTMLWriter, so it is set through reflection
			Field f = HTMLWriter.class.getDeclaredField("wroteHead");
			f.setAccessible(true);
			if (value) {
				f.set(LorvoriaHTMLWriter.this, Boolean.TRUE);
			}
			else {
				f.set(LorvoriaHTMLWriter.this, Boolean.FALSE);
			}
		}
		catch (Exception e) {
			log.error("Failed to set wroteHead", e);
		}
	}
	
	/**
	* Overridden from HTMLWriter.
	* This method adds the tracking of elements added to the generated
	* stream
	*/
	protected void startTag( Element element ) throws IOException, BadLocationException {
		markPreformatted(element);

		writeSelectEmbeddedTags(element);

		writeHeadTag(element);

		writeElementIfNotHead(element);

		markContentWritten(element);
	}

	private void writeSelectEmbeddedTags(Element element) throws IOException {
		HTML.Tag tag = ElementUtils.getTag( element );
		// For select and textarea, embedded tags from the element's own attributes are written
		// before its start tag.
		if( isSelectOrTextarea(tag) ) {
			writeEmbeddedTags( element.getAttributes() );
		}
	}

	private boolean isSelectOrTextarea(HTML.Tag tag) {
		return tag == HTML.Tag.SELECT || tag == HTML.Tag.TEXTAREA;
	}

	private void writeHeadTag(Element element) throws IOException {
		if( isBodyOrHeadStart( element ) ) {
			boolean isHeadTag = ElementUtils.getTag(element) == HTML.Tag.HEAD;
			if( isHeadTag ) {
				//close any embedded tags that are still open before writing the head
				closeOutUnwantedEmbeddedTags( element.getAttributes() );
			}
			write( "<head" );
			if( isHeadTag ) {
				//if this is from an actual <head> tag we need to write the attributes
				writeAttributes( element.getAttributes() );
			}
			write( ">" );
			// For an implied head, the style sheet and closing tag are written here. For a real
			// head, endTag writes the style sheet and base tag, and super.endTag writes the close.
			if( !isHeadTag ) {
				writeStyleSheet();
				//if we put in an implied head we need to close it ourselves
				write( "</head>" );
			}
			setWroteHead( true );
		}
	}

	private void writeElementIfNotHead(Element element) throws IOException, BadLocationException {
		if( ElementUtils.getTag( element ) != HTML.Tag.HEAD ) {
			startTagSuper( element );
		}
	}

	private void markContentWritten(Element element) {
		HTML.Tag tag = ElementUtils.getTag( element );
		if( !isSelectOrTextarea(tag) )
		{
			lastWasWhitespace = true; //so a leading space in the content is written as nbsp
		}
	}

	private void markPreformatted(Element element) {
		HTML.Tag tag = ElementUtils.getTag( element );
		if ( isPreOrTextarea( tag ) ) {
			inPreformatted = true;
		}
	}

	private boolean isPreOrTextarea(HTML.Tag tag) {
		return tag == HTML.Tag.PRE || tag == HTML.Tag.TEXTAREA;
	}

	private boolean isBodyOrHeadStart(Element element) {
		HTML.Tag tag = ElementUtils.getTag(element);
		// getStartOffset() == 0 means the writer starts at the document start, so a fragment
		// written from a later offset never gets an implied head.
		return ( ( !headWritten && tag == HTML.Tag.BODY && getStartOffset() == 0 ) || tag == HTML.Tag.HEAD );
	}

	void startTagSuper(Element element) throws IOException, BadLocationException {
		super.startTag( element );
	}

	protected void text(Element elem) throws BadLocationException, IOException {
		if (caretPos != -1) {
			// The marker goes before the text run containing caretPos, with the start inclusive
			// and the end exclusive. An element spanning 10 to 15 is marked for a caret at 10 to
			// 14 but not at 15.
			if (elem.getStartOffset() <= caretPos && elem.getEndOffset() > caretPos) {
				write("<!--@@ELJ_CARET_POSITION@@-->");
			}
		}
		Element parent = elem.getParentElement();
		if( !ElementUtils.isImpliedP( parent ) ) {
			Element lastElementInParagraph = parent.getElement( parent.getElementCount() - 1 );
			// lastContentInParagraph is true for the last child, for the second-to-last when the
			// last child is one character long, or when the next sibling is a BR. It is reset
			// after super.text, so it only affects this element.
			lastContentInParagraph = lastElementInParagraph == elem;
			//if the element is the second-to last in the paragraph and the
			//last is a break led by a space, then last content in paragraph should be true
			if( parent.getElementCount() > 1 ) {
				if( parent.getElement( parent.getElementCount() - 2 ) == elem &&
					lastElementInParagraph.getStartOffset() + 1 == lastElementInParagraph.getEndOffset() )
				{
					lastContentInParagraph = true;
				}
				checkNextBreak(elem, parent);
			}
		}
		super.text(elem);
		lastContentInParagraph = false;
	}

	private void checkNextBreak(Element elem, Element parent) {
		int elementOffsetInParent = ElementUtils.getIndexInParent( elem );
		// The last two children are already covered by the checks in text().
		if( elementOffsetInParent < parent.getElementCount() - 2 ) {
			Element next = parent.getElement( elementOffsetInParent + 1 );
			if( ElementUtils.getTag( next ) == HTML.Tag.BR ) {
				lastContentInParagraph = true;
			}
			//need to catch a break that might be separate from our
			//element b/c edit live can put breaks on the next line if they are empty
		}
	}

	/**
	*Overridden to track preformatted content and to write the style sheet
	*and base tag at the end of the head
	*/
	protected void endTag(Element elem) throws IOException{
		// A synthesized element wrote no start tag, so no end tag is written and the preformatted
		// state is untouched.
		if (synthesizedElement(elem)) {
			return;
		}
		if( matchNameAttribute( elem.getAttributes(), HTML.Tag.PRE ) ) {
			inPreformatted = false;
		}
		if( matchNameAttribute( elem.getAttributes(), HTML.Tag.TEXTAREA ) ) {
			inPreformatted = false;
		}
		if( matchNameAttribute( elem.getAttributes(), HTML.Tag.HEAD ) ) {
			writeStyleSheet();

			//add the base tag if it exists
			LorvoriaHTMLDocument doc = (LorvoriaHTMLDocument)getDocument();
			if( doc.getBase() != null && doc.hasBaseTag() ) {
				write( "<base href=\"" );
				write( doc.getBase().toString() );
				write( "\" >" );
			}
		}

		super.endTag( elem );


	}

	void writeStyleSheet() throws IOException {
		HTMLDocument doc = (HTMLDocument)getDocument();
		StringBuffer buf = new StringBuffer();

		//default is to comment styles
		boolean addComment = true;
		// Only the exact string "false" turns style comments off; the other flags are compared
		// ignoring case.
		if( config != null && "false".equals( config.getItem( "htmlFilter.commentStyles" ) ) ) {
			//only don't add comments if the value was set to false
			addComment = false;
		}

		boolean upperCaseTags = config != null && "true".equalsIgnoreCase( config.getItem( "htmlFilter.uppercaseTags" ) );

		boolean xhtml = config != null &&
								( "true".equalsIgnoreCase( config.getItem( "htmlFilter.outputXHTML" ) )
								|| "true".equalsIgnoreCase( config.getItem( "htmlFilter.outputXML" ) ) );

		LorvoriaStyleSheet sheet = (LorvoriaStyleSheet)doc.getStyleSheet();
		if( sheet != null ) {
			sheet.writeStyles( buf, getLineSeparator(), addComment, upperCaseTags, xhtml, "  ", false );
		}

		char[] chars = new char[ buf.length() ];
		buf.getChars( 0, buf.length(), chars, 0 );

		// output() writes straight to the underlying Writer, so the style sheet bypasses write()
		// and its space conversion.
		output( chars, 0, chars.length );
	}

	public static String correctCapitalization( String selector, boolean upperCase, boolean xhtml ) {
		return EditorUtils.correctCapitalization( selector, upperCase, xhtml );
	}

	/**
	 * Returns to, or scratchAttributes when to is null. That result is overwritten by the next
	 * writeAttributes call.
	 */
	AttributeSet convertToHTML( AttributeSet from, MutableAttributeSet to ) {
		if( to == null ) {
			to = scratchAttributes;
		}
		to.removeAttributes( to );
		convertToHTML32( from, to );
		return to;
	}

	public static void convertToHTML32( AttributeSet from, MutableAttributeSet to ) {
		if( from != null ) {
			convertStyles( from, to );
		}
	}

	private static void convertStyles( AttributeSet from, MutableAttributeSet to ) {
		Enumeration keys = from.getAttributeNames();
		String styleValue = "";

		while( keys.hasMoreElements() ) {
			Object key = keys.nextElement();
			// CSS attributes are gathered into one style string, and all other attributes are
			// copied as they are.
			styleValue += convertAttribute(key, from, to);
		}

		// No style attribute is added when the gathered string is empty.
		addStyleAttribute( to, styleValue );
	}

	private static String convertAttribute(Object key, AttributeSet from, MutableAttributeSet to) {
		String styleValue = "";
		if( isCssAttribute( key ) ) {
			styleValue = buildCssStyle(key, from);
		}
		else {
			copyAttribute( key, from, to );
		}
		return styleValue;
	}

	private static String buildCssStyle( Object key, AttributeSet from ) {
		boolean addToStyle = true;
		addToStyle = checkCssAttribute( key, from, addToStyle );
		return buildStyleString( from, key, addToStyle );
	}

	/**
	 * A CSS value already expressed by an HTML tag or font attribute is left out of style so it
	 * isn't written twice. Example: font-weight is dropped whenever b or strong is defined,
	 * whatever its value, and text-align is dropped when center is defined.
	 */
	private static boolean checkCssAttribute(Object key, AttributeSet from, boolean addToStyle) {
		if( key == CSS.Attribute.FONT_SIZE ) {
			addToStyle = fontAttributeDiffers( key, from, HTML.Attribute.SIZE );
		}
		else if( key == CSS.Attribute.FONT_FAMILY ) {
			addToStyle = fontAttributeDiffers( key, from, HTML.Attribute.FACE );
		}
		else if( key == CSS.Attribute.FONT_STYLE ) {
			addToStyle = checkFontStyle(key, from);
		}
		else if( key == CSS.Attribute.COLOR ) {
			addToStyle = fontAttributeDiffers( key, from, HTML.Attribute.COLOR );
		}
		else if( key == CSS.Attribute.FONT_WEIGHT ) {
			addToStyle = !isBold(from);
		}
		else if( key == CSS.Attribute.TEXT_DECORATION ) {
			addToStyle = checkTextDecoration(key, from, addToStyle);
		}
		else if( key == CSS.Attribute.VERTICAL_ALIGN ) {
			addToStyle = checkVerticalAlign(key, from, addToStyle);
		}
		else if (key == CSS.Attribute.TEXT_ALIGN) {
			addToStyle = !from.isDefined(HTML.Tag.CENTER);
		}
		return addToStyle;
	}

	private static boolean checkVerticalAlign(Object key, AttributeSet from, boolean addToStyle) {
		//vertical align can be sub or sup
		Object cssAttribute = from.getAttribute( key );
		// sub, sup or super is dropped when the matching tag is defined; otherwise only an empty
		// value is dropped.
		if( isCssValueOnTag( from, cssAttribute, HTML.Tag.SUB, "sub" ) ||
			isCssValueOnTag( from, cssAttribute, HTML.Tag.SUP, "sup" ) ||
			isCssValueOnTag( from, cssAttribute, HTML.Tag.SUP, "super" ) )
		{
			addToStyle = false;
		}
		else {
			addToStyle = isEmptyValue(key, from, addToStyle);
		}
		return addToStyle;
	}

	private static boolean checkTextDecoration(Object key, AttributeSet from, boolean addToStyle) {
		//text decoration can be for underline or strikethrough
		Object cssAttribute = from.getAttribute( key );
		if( isCssValueOnTag( from, cssAttribute, HTML.Tag.U, "underline" ) ||
				isCssValueOnTag( from, cssAttribute, HTML.Tag.STRIKE, "line-through" ) )
		{
			addToStyle = false;
		}
		else {
			addToStyle = isEmptyValue(key, from, addToStyle);
		}
		return addToStyle;
	}
	
	private static boolean checkFontStyle(Object key, AttributeSet from) {
		boolean addToStyle;
		
		addToStyle = fontAttributeDiffers( key, from, HTML.Attribute.STYLE );
		if( addToStyle && isItalic( from ) ) {
			addToStyle = false;
		}
		return addToStyle;
	}
	
	private static boolean isCssValueOnTag(AttributeSet from, Object cssAttribute, HTML.Tag tag, String cssValue) {
		return from.isDefined( tag ) &&
				cssAttribute.toString().equalsIgnoreCase( cssValue );
	}
	
	private static boolean isEmptyValue(Object key, AttributeSet from, boolean addToStyle) {
		boolean ret = addToStyle;
		Object value = from.getAttribute( key );
		if( value.toString().equals( "" ) ) {
			ret = false;
		}
		return ret;
	}

	private static boolean isBold(AttributeSet from) {
		return from.isDefined( HTML.Tag.B ) || from.isDefined( HTML.Tag.STRONG );
	}
	
	private static boolean isItalic(AttributeSet from) {
		return from.isDefined( HTML.Tag.I ) || from.isDefined( HTML.Tag.EM );
	}

	private static boolean fontAttributeDiffers(Object key, AttributeSet from, HTML.Attribute htmlAttributeKey) {
		Object cssAttributeValue = from.getAttribute( key );
		AttributeSet fontAttributes = (AttributeSet)from.getAttribute( HTML.Tag.FONT );
		return differsFromFontAttribute(htmlAttributeKey, cssAttributeValue, fontAttributes);
	}

	private static boolean differsFromFontAttribute(HTML.Attribute htmlAttributeKey, Object cssAttributeValue, AttributeSet fontAttributes) {
		boolean addToStyle = true;
		if( fontAttributes != null &&
			fontAttributes.isDefined( htmlAttributeKey ) )
		{
			String htmlAtribute = (String)fontAttributes.getAttribute( htmlAttributeKey );
			//we only want to add something to the css style
			//attributes if there is a change from the font attributes.
			addToStyle = !cssAttributeValue.toString().equalsIgnoreCase( htmlAtribute );
		}
		return addToStyle;
	}

	static void copyAttribute( Object key, AttributeSet from, MutableAttributeSet to ) {
		//don't copy font tag attribute because it has already been added to css attributes
		if( shouldCopyAttribute( key, from ) ) {
			to.addAttribute( key, from.getAttribute( key ) );
		}
	}

	private static boolean shouldCopyAttribute(Object key, AttributeSet from) {
		// FONT and "color" are held back only when both FONT and "color" are defined; every other
		// key is always copied.
		return ( key != HTML.Tag.FONT && !key.equals( "color" ) ) ||
				!from.isDefined( HTML.Tag.FONT ) ||
				!from.isDefined( "color" );
	}

	private static boolean isCssAttribute(Object key) {
		return key instanceof CSS.Attribute;
	}

	private static void addStyleAttribute( MutableAttributeSet to, String styleValue ) {
		if( !styleValue.equals( "" ) ) {
			to.addAttribute( HTML.Attribute.STYLE, styleValue );
		}
	}

	static String buildStyleString( AttributeSet from, Object key, boolean addToStyle ) {
		return styleHelper.buildStyleString( from, key, addToStyle );
	}


	/**
	*Overridden to prevent any wrapping
	*/
	protected void textAreaContent(AttributeSet attr)
	throws BadLocationException, IOException {
		Document doc = (Document) attr.getAttribute(StyleConstants.ModelAttribute);
		if ((doc != null) && (doc.getLength() > 0)) {
			incrIndent();
			indent();
			write( doc.getText(0, doc.getLength()) );
			setCanWrapLines( true );
			writeLineSeparator();
			decrIndent();
		}
	}

	/**
	 * Example: b, i and u are open in that order, and attr keeps b and u but not i. Then
	 * "</u></i>" is written, i is dropped from the open lists and "<u>" is reopened, leaving b and
	 * u open.
	 */
	protected void closeOutUnwantedEmbeddedTags( AttributeSet attr ) throws IOException {
		attr = convertToHTML( attr, null );
		closedTags.clear();
		//close the embedded tags that are not found in the current set of attributes
		List tagsThatShouldBeClosed = findTagsToClose( attr );
		writeClosingTags( tagsThatShouldBeClosed );
		writeReopenedTags(tagsThatShouldBeClosed);
	}

	private List findTagsToClose(AttributeSet attr) {
		ArrayList tagsInReverseOrder = reversedOpenTags();
		ArrayList tagValuesInReverseOrder = reversedTagValues();
		Iterator tagsToClose = tagsInReverseOrder.iterator();
		Iterator tagValuesToClose = tagValuesInReverseOrder.iterator();
		int lastTagToRemoveIndex = findLastTagIndex(attr, tagsToClose, tagValuesToClose);
		return subListToClose(tagsInReverseOrder, lastTagToRemoveIndex);
	}

	private List subListToClose(ArrayList tagsInReverseOrder, int lastTagToRemoveIndex) {
		List subList;
		// With no changed tag nothing is closed, even though lastTagToRemoveIndex is 0.
		if( tagsInReverseOrder.isEmpty() || closedTags.isEmpty() ) {
			subList = Collections.EMPTY_LIST;
		}
		else {
			subList = tagsInReverseOrder.subList(0, lastTagToRemoveIndex + 1);
		}
		return subList;
	}

	/**
	 * Walks from the innermost tag outward and remembers the outermost changed one. Everything
	 * inside it must be closed too, since tags can't be closed out of order.
	 */
	private int findLastTagIndex(AttributeSet attr, Iterator tagsToClose, Iterator tagValuesToClose) {
		int lastTagToRemoveIndex = 0;
		int currentIndex = 0;
		while( tagsToClose.hasNext() ) {
			HTML.Tag tag = (HTML.Tag)tagsToClose.next();
			Object tagValue = tagValuesToClose.next();
			//if we didn't find a tag change we need to close
			//all subsequent tags so we can re-open them
			if( attr == null || isTagChanged( attr, tag, tagValue ) ) {
				addClosedTag(tag);
				lastTagToRemoveIndex = currentIndex;
			}
			currentIndex++;
		}
		return lastTagToRemoveIndex;
	}

	private void addClosedTag(HTML.Tag tag) {
		closedTags.add( tag );
	}

	private ArrayList reversedTagValues() {
		ArrayList tagValuesInReverseOrder = new ArrayList(openTagValues);
		Collections.reverse(tagValuesInReverseOrder);
		return tagValuesInReverseOrder;
	}

	private void writeClosingTags(List tagsThatShouldBeClosed) throws IOException {
		for (Iterator iter = tagsThatShouldBeClosed.iterator(); iter.hasNext();) {
			writeCloseTag((HTML.Tag) iter.next());
		}
	}

	private void writeReopenedTags(List tagsThatShouldBeClosed) throws IOException {
		//go through the subset of tags that was closed
		//and remove it from the list of openTags.  We
		//will re-add it later
		Collections.reverse(tagsThatShouldBeClosed);
		for (Iterator iter = tagsThatShouldBeClosed.iterator(); iter.hasNext();) {
			HTML.Tag tag = (HTML.Tag) iter.next();
			int index = findTagIndex(tag);
			if( closedTags.contains( tag ) )	{
				removeOpenTag(index);
			}
			else { //we didn't remove the old attribute value, which means we need to close
				//this tag and then open another
				writeOpenTag(tag, index);
			}
		}
	}

	private int findTagIndex(HTML.Tag tag) {
		// lastIndexOf picks the innermost occurrence when the same tag is open more than once.
		int index = openTags.lastIndexOf(tag);
		return index;
	}

	private void writeOpenTag(HTML.Tag tag, int index) throws IOException {
		write("<");
		write(tag.toString());
		Object tagValue = openTagValues.get(index);
		if (tagValue instanceof AttributeSet) {
			writeAttributes((AttributeSet) tagValue);
		}
		write(">");
	}

	private void removeOpenTag(int index) {
		openTags.remove( index );
		openTagValues.remove( index );
	}

	private ArrayList reversedOpenTags() {
		ArrayList tagsInReverseOrder = new ArrayList(openTags);
		Collections.reverse(tagsInReverseOrder);
		return tagsInReverseOrder;
	}

	private void writeCloseTag(HTML.Tag tag) throws IOException {
		write("</");
		write(tag.toString());
		write(">");
	}

	protected void selectContent(AttributeSet attr) throws IOException {
		Object model = attr.getAttribute(StyleConstants.ModelAttribute);
		incrIndent();
		if (model instanceof ListModel) {
			ListModel listModel = (ListModel) model;
			// Each list entry must be an Option; a model that isn't a ListModel writes nothing.
			for (int i = 0; i < listModel.getSize(); i++) {
				Option option = (Option) listModel.getElementAt(i);
				writeOption(option);
			}
		}
		decrIndent();
	}

	boolean isTagChanged(AttributeSet attr, HTML.Tag t, Object tagValue) {
		// A tag absent from attr counts as changed. It is unchanged if the new value equals the
		// old one (two nulls are equal), or if the new value is a CombiningAttributeSet that
		// contains a non-empty old set.
		if (attr != null && attr.isDefined(t)) {
			Object newValue = attr.getAttribute(t);
			boolean result;
			if (newValue instanceof CombiningAttributeSet &&
				tagValue instanceof AttributeSet && ((AttributeSet)tagValue).getAttributeCount() > 0) {
				result = !((CombiningAttributeSet)newValue).containsAttributes((AttributeSet)tagValue);
				return result;
			} else if (tagValue == null ? newValue == null : newValue != null && tagValue.equals(newValue)) {
				return false;
			}
		}
		return true;
	}

	public void write() throws IOException, BadLocationException {
		// Reset so preformatted state from an earlier run doesn't carry into this one.
		inPreformatted = false;
		super.write();

	}

	protected void write(String content) throws IOException {
		// Null content is ignored rather than passed to the superclass.
		if (content != null) {
			super.write(content);
		}
	}

	protected void write(char[] chars, int startIndex, int length) throws IOException {
		if (!inPreformatted) {
			// A null return means nothing changed, so the original array and offset are kept. A
			// copy always starts at index 0.
			char[] copy = convertContinuousSpacesToNBSP(chars, startIndex, length, lastContentInParagraph, lastWasWhitespace);
			if (copy != null) {
				chars = copy;
				startIndex = 0;
			}
			// NBSP counts as whitespace, so a run of spaces continues across separate writes.
			lastWasWhitespace = endsWithSpace(chars);
		}
		super.write(chars, startIndex, length);
	}

	private boolean endsWithSpace(char[] chars) {
		//can't just look for a space because NBSP isn't a space character
		if (chars[chars.length - 1] == ' ' || chars[chars.length - 1] == '\u00A0') {
			return true;
		}
		return false;
	}

	public static char[] convertContinuousSpacesToNBSP(char[] chars, int startIndex, int length, boolean lastContentInParagraph, boolean lastWasWhitespace) {
		char[] copy = null;	// create a copy if change is necessary
		if (lastContentInParagraph)
			//if last content is a space make it an nbsp
		{
			// The trailing space of the last content in a paragraph becomes NBSP so it is kept.
			// Example: "ab " ends in NBSP instead of a space.
			if (chars[startIndex + length - 1] == ' ') {
				copy = copyChars(chars, startIndex, length);
				copy[length - 1] = '\u00A0';
			}
				//or if it is a space followed by a return make the space an nbsp
			else if (length > 1 && chars[startIndex + length - 1] == '\n' && chars[startIndex + length - 2] == ' ') {
				copy = copyChars(chars, startIndex, length);
				copy[length - 2] = '\u00A0';
			}
		}
		// Each space that follows whitespace becomes NBSP, while the first space is kept. Example:
		// with lastWasWhitespace false, "a   b" becomes "a", a space, two NBSPs, "b". With it
		// true, a leading space also becomes NBSP.
		for (int i = startIndex; i < startIndex + length; i++) {
			if (chars[i] == ' ') {
				// We have a space. Make it NBSP if previous character was a space.
				if (lastWasWhitespace) {
					if (copy == null) {
						copy = copyChars(chars, startIndex, length);
					}
					// Indexes into copy are relative to startIndex.
					copy[i - startIndex] = '\u00A0';
				}
				else {
					// it's the first space in a row - keep it
					lastWasWhitespace = true;
				}
			}
			else {
				lastWasWhitespace = false;
			}
		}
		return copy;
	}

	private static char[] copyChars(char[] chars, int startIndex, int length) {
		char[] copy;
		copy = new char[length];
		System.arraycopy(chars, startIndex, copy, 0, length);
		return copy;
	}

	public static List getParentTags( Element eTemp ) {
		// Starts from the parent, so the element's own name is never included; p-implied names are
		// left out.
		eTemp = eTemp.getParentElement();

		List elListTypes = new ArrayList();

		while( eTemp != null ) {
			if (!eTemp.getName().equals( "p-implied" )) {
				elListTypes.add( eTemp.getName() );
			}
			eTemp = eTemp.getParentElement();
		}
		return elListTypes;
	}

	public static String stripParentTags( String sElem, List listTypes ) {
		// remove the parent tags first
		for( int i = listTypes.size() - 1; i >= 0; i = i - 1 ) {
			if( sElem.indexOf( "<" + listTypes.get( i ) ) >= 0 ) {
				sElem = sElem.substring(
						sElem.indexOf(
								">",
								sElem.indexOf( "<" + listTypes.get( i ) )
						) + 1,
						sElem.lastIndexOf( "</" + listTypes.get( i ) )
				);
			}
		}
		return sElem;
	}
	
	public static String getOuterHTML(HTMLDocument doc, Element el, XMLConfig config) throws IOException, BadLocationException {
	  StringWriter wString = new StringWriter();
	  // The writer covers exactly the element's range. The parent tags it also writes around it
	  // are stripped below.
	  LorvoriaHTMLWriter wHTML = new LorvoriaHTMLWriter(wString, doc, el.getStartOffset(), el.getEndOffset() - el.getStartOffset(), config);
	  wHTML.write();
	  String html = wString.toString();
	  html = LorvoriaHTMLWriter.stripParentTags( html, LorvoriaHTMLWriter.getParentTags( el ) );
	  return html;
  }
  public static String getOuterHTML(Element el, XMLConfig config) throws IOException, BadLocationException {
	  return getOuterHTML((HTMLDocument)el.getDocument(), el, config);
  }
  public static String getInnerHTML(HTMLDocument doc, Element el, XMLConfig config) throws IOException, BadLocationException {
		String html = getOuterHTML(doc, el, config);
  	Object tagName = el.getAttributes().getAttribute(AttributeSet.NameAttribute);
	  // The element's own tag is stripped only if the output begins with a tag that is not a
	  // comment, and the element is neither implied nor an empty tag. Example: "<b>x</b>" gives
	  // "x". The name attribute must be an HTML.Tag.
	  if (tagName != HTML.Tag.IMPLIED && html.indexOf("<") == 0 && html.indexOf("<!--") != 0 && !ETag.isEmptyTag((HTML.Tag)tagName)) {
			html = html.substring(html.indexOf(">")+1, html.lastIndexOf("</"));   
    }
	  return html;
  }
}
