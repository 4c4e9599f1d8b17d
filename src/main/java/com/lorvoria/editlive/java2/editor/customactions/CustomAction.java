package com.lorvoria.editlive.java2.editor.customactions;

import com.lorvoria.apache.commons.logging.Log;
import com.lorvoria.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.applets.JSFunctionCall;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.EditorEventBroadcaster;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.common.EventUtils;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.URLUtils;
import com.lorvoria.editlive.java2.editor.DocumentModifier;
import com.lorvoria.editlive.java2.editor.EPane;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.caret.ECaret;
import com.lorvoria.editlive.java2.editor.filter.Filter;
import com.lorvoria.editlive.java2.editor.hyperlink.HyperLinkUtils;
import com.lorvoria.editlive.java2.editor.image.ImageUtils;
import com.lorvoria.editlive.java2.editor.parser.ETag;
import com.lorvoria.editlive.java2.editor.upload.Uploader;
import com.lorvoria.editlive.java2.http.HttpManager;
import com.lorvoria.editlive.java2.http.HttpManagerImpl;
import com.lorvoria.editlive.java2.http.HttpUtils;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.StringUtils;

import java.awt.FileDialog;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.HTML;

/**
 * A class to perform editor independant modifications to an EPane.
 * These modifications are implemented as actions performed via
 * custom tag fuctions defined in the edit live configuration
 * file. The actions currently supported are listed in the following table;
 *
 * ACTION TAG NAME PARAMETER DESCRIPTION
 * insertHTML INSERTHTMLATCURSOR HTML Source Inserts HTML source at the cursor position.
 * insertHyperlink INSERTHYPERLINKATCURSOR HREF Inserts a hyperlink o/w selected text with the specified HREF.
 * getDocument GETDOCUMENT Return function name Returns the source of the current document.
 * executeScript RAISEEVENT Name of event Accepted; no action is taken by this class.
 * setTagProperties SETPROPERTIES Serialized attributes List of attributes to apply to the selected tag or specified tag (a, img, table, etc.).
 * showTagPropertiesDialog CUSTOMPROPERTIESDIALOG Name of tag Returns the properties of the specified tag.
 * uploadImages UPLOADIMAGES None. Images with local source will be uploaded.
 * setDocument SETDOCUMENT Serialized XHTML Set the full document contents.
 * setBody SETBODY Serialized XHTML Set the body of the document with the specified contents.
 * getWordCount GETWORDCOUNT Function name Execute the function specified passing the current word count as a string.
 * getCharCount GETCHARCOUNT Function name Execute the function specified passing the current character count as a string.
 * getBody GETBODY Return function name Returns the body content of the document.
 * getStyles GETSTYLES Return function name Returns the stylesheets of the document.
 * getCurrentFile GETCURRENTFILE None. Returns the file name of the current file being edited.
 * getSelectedText GETSELECTEDTEXT|<FUNCTION> None Returns the text selection.
 * postDocument POSTDOCUMENT AS_NAME|#URL#|CALL_BACK_FUNC Post document to the URL with parameter name AS_NAME. Call the given function with the response.
 * getwordatcursor GETWORDATCURSOR |<FUNCTION> None Returns the word at the cursor with the specified callback function.
 * gethyperlinkatcursor GETHYPERLINKATCURSOR |<FUNCTION> None Returns the hyperlink at the cursor with the specified callback function.
 * listbookmarks LISTBOOKMARKS|<FUNCTION> None Returns the list of bookmarks in the document.
 * scrollto SCROLLTO Reference within the document. Moves the view to the indicated reference. An optional pane name may be specified if there are multiple panes, e.g. Edit:~newtable.
 */
public class CustomAction {
	
	/** Enable logging for this class. */
	private static final Log log = LogFactory.getLog(CustomAction.class.getName());

	/**
	 * An editor document model.
	 */
	private HTMLPane textPane;

	/**
	 * An editor document.
	 */
	private LorvoriaHTMLDocument lorvoriaDocument;

	/**
	 * The type of custom action performed.
	 */
	private int actionType;

	/**
	 * An event coded value.
	 */
	private String value;

	/**
	 * The command handler.
	 */
	private EditorCommandHandler commandHandler;

	/**
	 * The editor pane to retrieve the HTML source from.
	 */
	private EPane editPane;
	
	/**
	 * Character encoding used to decode inserted HTML, or empty 
	 * string if none was specified.
	 */
	private String encoding = "";

	private DocumentModifier documentModifier;


	/**
	 * Default constructor.
	 */
	public CustomAction() { }
												
	/*
	 * Creates and immediately performs the specified custom action.
	 */
	public CustomAction(int action, Object value, DocumentModifier docModifier, EditorCommandHandler edCom, EPane ePane, String sEnc) {
	    if (log.isDebugEnabled()) {
			log.debug("Custom action: "+value);
		}
	    documentModifier = docModifier;
	    actionType = action;

	    // A non-String value leaves the field null. Case 10 below reads the constructor parameter,
	    // which hides the field, so it receives the raw object.
	    if (value instanceof String) //Null is valid
	        this.value = (String) value;

		// With no pane, textPane and lorvoriaDocument stay null, and every action that edits or reads
		// the pane needs one.
		if(ePane != null) {
		    this.textPane = (HTMLPane)ePane.getHTMLPane();	    
		    this.lorvoriaDocument = textPane.getLorvoriaDocument();
		}
	    commandHandler=edCom;
		this.editPane=ePane;
		if (sEnc!=null){
			this.encoding=sEnc;
		}
		// The action runs inside the constructor. actionFor can also return 14, 17, 20 or -1, and
		// those codes reach the default branch and throw.
		switch(actionType) {
			case 18:
				insertInlineTag();
				break;
			case 25:
				insertAndEditTag();
				break;
			case 2:
				insertHtmlAction();
				break;
			case 1:
				insertHyperlink();
				break;
			case 0:
				//Do nothing at this time
				break;
			case 3:
				broadcastDocument();
				break;
			case 15:
				broadcastSelectedText();
				break;
			case 5:
				broadcastStyles();
				break;
			case 4:
				broadcastBody();
				break;
			case 6:
				setDocumentSource();
				break;
			case 7:
				setBodySource();
				break;
			case 8:
				broadcastWordCount();
				break;
			case 9:
				broadcastCharCount();
				break;
			case 10:	   
				CustomProperties.applyCustomSettings(this.documentModifier, value);
				break;							  
			case 11:	   
				showCustomProperties();
				break;							  
			case 12:	   
				uploadImages();
				break;
			case 16:
				postDocument();
				break;								   
			case 13:			   
				broadcastCurrentUrl();
				break;
			case 22:
				broadcastWordAtCursor();
				break;
			case 23:
				broadcastHyperlinkAtCursor();
				break;
			case 24:
				broadcastBookmarks(this.commandHandler, this.value, com.lorvoria.editlive.common.EventUtils.getBookmarkList(this.textPane));
				break;
			case 21:
				scrollToAnchor();
				break;
			case 19:
				broadcastDirty();
				break;
			case 26:
			    setEditorDirection( this.value );
			    break;
			default:
				throw new IllegalArgumentException("Unsupported custom action type: "+actionType);				
		}

		
	}

	private void scrollToAnchor() {
		String viewName;
		final String anchor;
		// Only the first colon splits the value, so "Edit:~newtable" switches to the view named
		// "Edit" (case-insensitive) and scrolls to "~newtable". Without a colon the current view
		// is kept.
		if (value.indexOf(":") >= 0) {
			anchor = value.substring(value.indexOf(":")+1);
			viewName = value.substring(0, value.indexOf(":"));
		} else {
			anchor=value;
			viewName = null;
		}
		if (viewName != null) {
			boolean found=false;
			// Tabs are scanned until getTab returns null, and the first match wins.
			for (int i = 0; commandHandler.getTab(i) != null; i++) {
				Object[] tabTab = commandHandler.getTab(i);
				if(viewName.equalsIgnoreCase((String) tabTab[0])) {
					commandHandler.broadcastEditorEvent(new TextEvent(this, 95, tabTab, i));
					found=true;
					break;
				}
			}
			if (!found){
				log.error("Failed to find view to switch to.");
			}
		}
		
		// The scroll is queued on the event dispatch thread, so it runs after the current event
		// and after anything the view switch queued.
		SwingUtilities.invokeLater(new Runnable(){
			public void run() {
				textPane.scrollToReference(anchor);				
			}
		});
	}
	
	private void uploadImages() {
		Uploader uploader = new Uploader(commandHandler);
		uploader.uploadLocalResources();
		// The literal string "undefined" is treated the same as null: no callback is sent.
		if (!"undefined".equals(value) && value != null ){//we've got a call back defined
			commandHandler.broadcastEditorEvent(new TextEvent(this, 82, value, 0));
		}
	}
				
	private void insertHtmlAction(){
		// An empty encoding uses the default decode. An unsupported one is logged and falls back
		// to that same decode, so the insert still happens.
		if (encoding.equals("")){
			value = URLUtils.decode(value);
		}
		else {
		    try {
		        value = URLUtils.decode(value, encoding);
		    } catch (UnsupportedEncodingException e) {
		        log.error("Failed to decode using specified encoding: "+encoding, e);
		        value = URLUtils.decode(value);
		    }
		}
		//Remove all cursor locator markers
		value = value.replaceAll("##ephoxcursor##","");
		insertHTMLAction(this.textPane, this.documentModifier, value);
	}					
	
	public static void insertHTMLAction(HTMLPane textComponent, DocumentModifier docModifier, String value) {
		try {
			LorvoriaHTMLDocument lorvoriaDocument = textComponent.getLorvoriaDocument();
			int start=textComponent.getSelectionStart();
			int end=textComponent.getSelectionEnd();
			int st = Math.min(start,end);
			int ed = Math.max(start,end);
			boolean insertTable = false;
			// If the inserted HTML must be block lvl then need to insert after the end of the line (one char after ed)
			if(isBlockInsertPoint(textComponent, value, ed)) {
				if (st==ed){
				    st=st+1;
				}
				ed=ed+1;
				insertTable = value.toLowerCase().startsWith("<table");
			}
			// The space skip is measured from the raw selection start, not from st, and shifts
			// both ends by the same amount.
			int offset = skipOverSpacesAtEndOfLineIfInsertEndsInABRTag(lorvoriaDocument, start, value);
			st+=offset;
			ed+=offset;
			Position startOffset=lorvoriaDocument.createPosition(st);
			// These Positions shift with the insertion below, so the later removal covers the text
			// that was selected before, not the HTML just inserted, and the caret lands after that
			// old selection.
			Position endOffset=lorvoriaDocument.createPosition(ed);
			// In element-selection mode the HTML goes in at the selection end and the range before
			// it is removed afterwards. Inserting at ed leaves offsets before ed unchanged, so
			// plain ints are enough here.
			if(textComponent.getECaret().isElementSelectionMode()) {				
				ed--;
				insertHtmlAt(textComponent, docModifier, value, ed);				
				removeSelection(docModifier, lorvoriaDocument, st, ed);
			}								
			else {
				if (insertTable) {
				    textComponent.setCaretPosition(st);
					// A table goes into the parent of the paragraph that ends at the newline just
					// passed.
					Element insertIntoElement = lorvoriaDocument.getParagraphElement(ed-1).getParentElement();
					docModifier.insertHtml(st, value, HTML.Tag.TABLE, insertIntoElement);
				} else {
				    insertHtmlAt(textComponent, docModifier, value, st);
				}
				removeSelection(docModifier, lorvoriaDocument, startOffset.getOffset(), endOffset.getOffset());
			}
			textComponent.setCaretPosition(endOffset.getOffset());
		} catch (BadLocationException x) {
			log.error("Failed to insert html: "+value, x);
		}
	}

	private static boolean isBlockInsertPoint(HTMLPane textComponent, String value, int pos) throws BadLocationException {
		final String lowerCasedValue = value.toLowerCase();
		return textComponent.getText(pos,1).equals("\n") && textComponent.getDocument().getLength() > pos && isOutsideTable(textComponent.getDocument(), pos) && (lowerCasedValue.startsWith("<p") || lowerCasedValue.startsWith("<table"));
	}

	private static boolean isOutsideTable(Document d, int pos) {
		LorvoriaHTMLDocument doc = (LorvoriaHTMLDocument) d;		
		Element characterElement = doc.getCharacterElement(pos);
		Element ancestorTable = ElementUtils.getAncestorTable(characterElement);
		
		return ancestorTable == null;
		
	}

	private static void insertHtmlAt(HTMLPane textComponent, DocumentModifier docModifier, String value, int insertPos) throws BadLocationException {
		docModifier.insertHtml(insertPos, value);
	}

	public static void removeSelection(DocumentModifier docModifier, LorvoriaHTMLDocument lorvoriaDocument, int selectionStart, int selectionEnd) throws BadLocationException {
		// An empty selection removes nothing.
		if (selectionStart!=selectionEnd) {
			Element startEl=lorvoriaDocument.getParagraphElement(selectionStart);
			Element endEl=lorvoriaDocument.getParagraphElement(selectionEnd);				
			//select 1 more character to get innertext
			if (startEl==endEl) {
				// When the selection runs from a paragraph's start to just before its closing
				// newline, the end grows by one so the whole paragraph goes. Example: a paragraph
				// 20..31 selected as 20..30 is removed as 20..31.
				if (startEl.getStartOffset()==selectionStart &&
						endEl.getEndOffset()==(selectionEnd+1)) {
					selectionEnd+=1;
				}
			}
			docModifier.remove(selectionStart, selectionEnd);
		}
	}

	private void insertInlineTag() {
		// The tag is added as an attribute key whose value is an empty attribute set, over the
		// current selection. Nothing is removed.
		HTML.Tag tag = ETag.getETag(value, false, false);
		List remove = new LinkedList();
		SimpleAttributeSet attr = new SimpleAttributeSet();
		attr.addAttribute(tag, new SimpleAttributeSet());
		try {
			this.documentModifier.adjustCharacterAttributes(textPane.getSelectionStart(), textPane.getSelectionEnd(), attr, remove);
		} catch ( BadLocationException x ) {
			log.error("Failed to insert inline tag.", x);
		}
	}
	
	private void insertAndEditTag() {
		char divider = ':';
		// A value such as "editFn:quote" inserts the "quote" tag and then opens properties through
		// "editFn:content@@quote". Only the first colon splits it.
		if (value.indexOf(divider)>=0) {
			int caretPos = Math.min(textPane.getSelectionStart(), textPane.getSelectionEnd());			

			String functionName = value.substring(0, value.indexOf(divider));
			String tagName = value.substring(value.indexOf(divider)+1);

			value=tagName;
			insertInlineTag();

			// The caret goes back to the selection start so the properties lookup finds the new
			// tag.
			textPane.setCaretPosition(caretPos);
			
			value=functionName+":content@@"+tagName;
			showCustomProperties();
		} else {
			log.error("Could not insert and edit a custom tag because a tag name and function name must be specified, separated by a "+divider);
		}
	}
	
	private void insertHyperlink() {
		log.trace("enter insertHyperlinkAction()");
		
		// Check if the caret is in an image
		boolean bIsImage = lorvoriaDocument.getCharacterElement(this.textPane.getCaretPosition()).getName()
						   .equalsIgnoreCase(HTML.Tag.IMG.toString());

		
		com.lorvoria.editlive.java2.editor.hyperlink.HyperLinkUtils.selectHyperlinkAtCursor(this.textPane);
		int start=this.textPane.getSelectionStart();
		int last=this.textPane.getSelectionEnd();
		
		// With the caret in an image, nothing is changed.
		if (!bIsImage) {
			Vector removeAttrs = new Vector();
			removeAttrs.add(HTML.Tag.A);

			SimpleAttributeSet valueSet = new SimpleAttributeSet();			
			SimpleAttributeSet finalSet = new SimpleAttributeSet();

			Hashtable htmlAttribs = new Hashtable();
			
			String link = new String("");
			// The value format is href##lorvoria##name=value##lorvoria##... and only the href part is
			// URL-decoded.
			if (value.indexOf("##lorvoria##") > -1) {
				link = value.substring(0,value.indexOf("##lorvoria##"));
			} else {
				link = value;
			}			

			link = URLUtils.decode(link);
			// An empty href skips all attributes, so finalSet stays empty and the call below only
			// strips existing links.
			if(!link.equals("")) {
				htmlAttribs.put(HTML.Attribute.HREF, link);	
				if(value.indexOf("##lorvoria##")>-1) {
					htmlAttribs.putAll(parseAttributes());
				}
			}				

			if(htmlAttribs.size() > 0) {
				finalSet.addAttribute(HTML.Tag.A, mergeAttributes(valueSet, htmlAttribs));
			}
			if (start!=last) {
				this.textPane.setSelectionStart(start);
				this.textPane.setSelectionEnd(last);
			} else{
				try {
					// With no selection, the link text itself is inserted, and the new run of that
					// length becomes the link.
					this.documentModifier.insertHtml(start, link);
					last=start+link.length();
				} catch ( BadLocationException x ) {
					log.error("Failed to apply hyperlink.", x);
				}
			}
			try {
				this.textPane.setSelectionStart(start);
				this.textPane.setSelectionEnd(last);
				this.documentModifier.adjustCharacterAttributes(start, last, finalSet, removeAttrs);
			} catch ( BadLocationException x ) {
				log.error("Failed to apply hyperlink.", x);
			}
		}
	}	

	/**
	 * This consumes this.value. Each segment is trimmed, split at its first '=', and loses one
	 * leading and one trailing quote. Example: ##lorvoria##target="_blank" maps HTML.Attribute.TARGET
	 * to _blank. Unknown names stay as plain string keys.
	 */
	private Hashtable parseAttributes() {
		Hashtable htmlAttribs = new Hashtable();
		
		while(value.indexOf("##lorvoria##")>-1) {
			value = value.substring(value.indexOf("##lorvoria##")+"##lorvoria##".length());

			int iAttribEnd =  value.indexOf("##lorvoria##");
			if(iAttribEnd==-1) {
				iAttribEnd = value.length();
			}
			String sAttrib = value.substring(0,iAttribEnd);
			sAttrib = sAttrib.trim();
			
			String sKey = sAttrib.substring(0,sAttrib.indexOf("="));

			
			String sValue = sAttrib.substring(sAttrib.indexOf("=")+1);
			if (sValue.startsWith("\"") || sValue.startsWith("'"))
				sValue = sValue.substring(1);
			
			if (sValue.endsWith("\"") || sValue.endsWith("'"))
				sValue = sValue.substring(0, sValue.length()-1);
			
			Object oKey = HTML.getAttributeKey(sKey);
			
			if (oKey==null)
				oKey = sKey;
			
			htmlAttribs.put(oKey,sValue);

			// This leaves value starting at the next delimiter so the loop strips it and reads the
			// following segment.
			if(value.indexOf("##lorvoria##")>-1) {
				value = value.substring(value.indexOf("##lorvoria##"));
			}
		}
		return htmlAttribs;
	}

	private SimpleAttributeSet mergeAttributes(SimpleAttributeSet valueSet, Hashtable htmlAttribs) {
		Enumeration attribEntries = htmlAttribs.keys();
		while (attribEntries.hasMoreElements()) {
			Object entryKey = attribEntries.nextElement();
			Object entryValue = htmlAttribs.get(entryKey);
			// Only string keys are lower-cased; HTML.Attribute keys are kept as they are.
			if (entryKey instanceof String) {
				entryKey = ((String)entryKey).toLowerCase();
			}
			valueSet.addAttribute(entryKey, entryValue);
			htmlAttribs.remove(entryKey);
		}					

		// The set passes through HyperLinkUtils.ensureNameAndID before it is applied.
		valueSet=HyperLinkUtils.ensureNameAndID(valueSet);

		return valueSet;
	}
		
	private void broadcastDocument() {
		log.debug("Get Document custom action called");
		boolean bDoUploadImages = false;
		// A value like "onDoc##lorvoria##true" uploads images before reading the source and calls
		// back "onDoc". Any other suffix means no upload.
		if (value.indexOf("##lorvoria##")>=0) {
			String bDoUploadImagesStr = value.substring(value.indexOf("##lorvoria##")+"##lorvoria##".length());
			bDoUploadImages = bDoUploadImagesStr.equalsIgnoreCase("true");
		}		
		if (value.indexOf("##lorvoria##")>-1) {
			value = value.substring(0,value.indexOf("##lorvoria##"));
		}
		String document = EventUtils.getDocument(commandHandler, bDoUploadImages, true);
		if(document == null) {
			log.error("getDocument() returned no source, skipping callback to JavaScript");
		}
		broadcastFunctionCall((EditorEventBroadcaster) commandHandler, value, document);
	}	

	private void broadcastStyles() {
		broadcastFunctionCall((EditorEventBroadcaster) commandHandler, value, EventUtils.getStyles(commandHandler));
	}
	
	private void broadcastBody() {
		log.debug("Get Body custom action called");
		boolean bDoUploadImages = false;
		if (value.indexOf("##lorvoria##")>=0) {
			String bDoUploadImagesStr = value.substring(value.indexOf("##lorvoria##")+"##lorvoria##".length());
			bDoUploadImages = bDoUploadImagesStr.equalsIgnoreCase("true");
		}
		if (value.indexOf("##lorvoria##")>-1) {
		    value = value.substring(0,value.indexOf("##lorvoria##"));
		}
		String body = EventUtils.getBody(commandHandler, bDoUploadImages, true);
		if(body == null) {
			log.error("getBody() returned no source, skipping callback to JavaScript");
		}
		broadcastFunctionCall((EditorEventBroadcaster) commandHandler, value, body);
	}

	private void showCustomProperties() {
		log.debug("Custom properties action");
		String function = "";
		String element = null;
		String key = null;
		
		if (value.indexOf(":")>=0) {
			function = value.substring(0,value.indexOf(":"));
			element = value.substring(value.indexOf(":")+1);
			
			if (element.indexOf("@@")>=0) {
				key=element.substring(element.indexOf("@@")+"@@".length());
				element=element.substring(0, element.indexOf("@@"));
			}
		} else {
			element = value;			
		}
		
		Element el=null; //element to get properties for.
		Map attrs=null;
		if (element.equalsIgnoreCase("ahref") || element.equalsIgnoreCase("aname") || element.equalsIgnoreCase("a")) {
			List elements = HyperLinkUtils.getHyperLinkElements(this.textPane);
			attrs = CustomProperties.getCustomProperties(elements, HTML.Tag.A); 
		} else if (element.equalsIgnoreCase("custom")) {
			el = com.lorvoria.editlive.java2.editor.image.ImageUtils.getImageElement(this.textPane);
			String id = (String) el.getAttributes().getAttribute(HTML.Attribute.ID);				
			attrs = CustomProperties.getCustomProperties(el, id, commandHandler.getCustomTagController().getCustomTags());
		} else {
			if (element.equalsIgnoreCase("img")) {
				el = com.lorvoria.editlive.java2.editor.image.ImageUtils.getImageElement(this.textPane);
			} else {
				el = ((ECaret)this.textPane.getCaret()).getDotElement();
				HTML.Tag tagKey = ETag.getDeclaredETag(element);
				if (tagKey != null && el.getAttributes().getAttribute(tagKey) != null) {
					key=tagKey.toString();
				} else {
					while (el!=null && (!el.getName().equalsIgnoreCase(element))) {
						el=el.getParentElement();
					}
				}
			}
			if (el!=null) {
				HTML.Tag tagKey = null;
				if (key!=null) {
					tagKey = ETag.getDeclaredETag(key);
				}
				attrs = CustomProperties.getCustomProperties(el, tagKey);
			}
		}

		if (attrs==null) {
			log.error("Failed to find attributes for: "+element);
		} else {
			broadcastProperties(commandHandler, function, attrs);
		}
	}

	void broadcastProperties(EditorEventBroadcaster editorCommandHandler, String function, Map attrs) {
		// Listeners get the raw map first. The JavaScript function is called with the string form
		// only if no listener handles event 193.
		TextEvent evt = new TextEvent(this, 193, attrs, -1);
		editorCommandHandler.broadcastEditorEvent(evt);
		if (!evt.isHandled()) {
			broadcastFunctionCall(editorCommandHandler, function, CustomProperties.getCustomPropertiesAsString(attrs));
		}
	}
	
	/**
	 * The parameter is passed as the only argument of a JavaScript call carried by event 338.
	 */
	private void broadcastFunctionCall(EditorEventBroadcaster edCommand, String function, String parameter) {		
		JSFunctionCall functionCall = new JSFunctionCall(function, new String[] { parameter });
	    edCommand.broadcastEditorEvent(new TextEvent(this, 338, functionCall, -1));
	}

	private void setDocumentSource() {		
		commandHandler.genericTextAction(29);
		
		// The first decode uses the default charset only to find a charset declared in the markup,
		// with the configured charset as the fallback. The raw value is then decoded again with
		// that charset.
		String tmp=URLUtils.decode(value);
		String enc=Filter.extractCharset(tmp, commandHandler.getConfig().getCharset());
		if (enc!=null) {
		    try {
				value=URLUtils.decode(value, enc);
			} catch (UnsupportedEncodingException e) {
	            log.error("Unsupported character encoding.", e);
	            value = tmp;
			}
		} else {
		    value=tmp;
		}
		// The head flag is set from the decoded text before the source is replaced.
		commandHandler.setHeadIncluded(commandHandler.includesHead(value));
		
		editPane.setSource(value);
						
		// Undo history is cleared after the load so the previous document cannot be restored by
		// undo.
		editPane.clearUndos();		
	}

	private void setBodySource() {
		commandHandler.genericTextAction(29);
		
		try {
			// The body is decoded with the handler's charset. If that charset is unsupported, the
			// default decode is used instead.
			value = URLUtils.decode(value, commandHandler.getCharset());
		} catch (UnsupportedEncodingException e) {
		    log.error("Unsupported character encoding.", e);
		    value = URLUtils.decode(value);
		}
		
		commandHandler.setHeadIncluded(commandHandler.includesHead(value));
		
		commandHandler.setSource(value);

		editPane.clearUndos();
	}
	
	void setEditorDirection( String direction ) {
	    commandHandler.setDirection( direction );
	}

	private void broadcastWordCount() {
		broadcastFunctionCall((EditorEventBroadcaster) commandHandler, value, "" + EventUtils.getWordCount(this.lorvoriaDocument, this.editPane.getOperationManager()));
	}

	private void broadcastCharCount() {
		broadcastFunctionCall((EditorEventBroadcaster) commandHandler, value, "" + EventUtils.getCharacterCount(this.lorvoriaDocument, this.editPane.getOperationManager(), true));
	}

	private void broadcastCurrentUrl() {
		broadcastFunctionCall((EditorEventBroadcaster) commandHandler, value, EventUtils.getCurrentURL(commandHandler));
	}
	
	private void postDocument() { 
		int offset = 0;
		int nextOffset = 0;

		// The value format is field##lorvoria##url##lorvoria##mode[##lorvoria##callback]. Example:
		// "content##lorvoria##save.jsp##lorvoria##callback##lorvoria##onSaved" posts the source as field
		// "content" and passes the reply to onSaved.
		nextOffset = value.indexOf("##lorvoria##");
		String fieldName = value.substring(offset, nextOffset);
		offset = nextOffset + "##lorvoria##".length();

		nextOffset = value.indexOf("##lorvoria##", offset);
		String url = value.substring(offset, nextOffset);		
		// A relative URL is resolved against the page URL.
		url = URLUtils.combineURL(commandHandler.getPageURL().toString(), url);

		offset = nextOffset + "##lorvoria##".length();

		nextOffset = value.indexOf("##lorvoria##", offset);
		String handleResponse;
		if (nextOffset >= 0) {		
			handleResponse = value.substring(offset, nextOffset);
		} else {
			handleResponse = value.substring(offset);
		}		
		
		Uploader uploader = new Uploader(commandHandler);
		// Local resources are uploaded before the source is read and posted.
		uploader.uploadLocalResources();
		String content = commandHandler.getSourceAll();
		HttpManager upload = new HttpManagerImpl();
		InputStream responseBody = null;
		try {
			responseBody = upload.uploadFile(commandHandler, new URL(url), fieldName, content, commandHandler.getCharset());
		} catch (MalformedURLException x) {
			log.error("Invalid URL to post to: "+url, x); 
		}

		// A malformed URL also leaves responseBody null, so it counts as a failure.
		boolean success = responseBody != null;

		// Modes other than saveToDisk and callback post the document and ignore the reply.
		if (handleResponse.equalsIgnoreCase("saveToDisk")) {
			if (success) {
				//Open dialog
				FileDialog dialog = new FileDialog(JOptionPane.getFrameForComponent(this.editPane), Languages.getString(1111), FileDialog.SAVE);
				dialog.show();
				String fileName = dialog.getFile();
				String dir = dialog.getDirectory();

				//Write response
				if (fileName!=null && dir!=null) {
					try {
						HttpUtils.writeStreamToFile(responseBody, new File(dir, fileName));
					} catch (Exception e) {
						log.error("Failed to save response.", e);
						JOptionPane.showMessageDialog(this.editPane, com.lorvoria.editlive.languages.Languages.getString(20), com.lorvoria.editlive.languages.Languages.getString(68), JOptionPane.ERROR_MESSAGE);
					} 				
				}
			} else {
				JOptionPane.showMessageDialog(this.editPane, com.lorvoria.editlive.languages.Languages.getString(312, new String[] {String.valueOf(upload.getResponse()), url}), com.lorvoria.editlive.languages.Languages.getString(68), JOptionPane.ERROR_MESSAGE);
			}
		} else if (handleResponse.equalsIgnoreCase("callback")) {
			if (success) {
				// The callback name is whatever follows the last delimiter.
				value = value.substring(value.lastIndexOf("##lorvoria##")+"##lorvoria##".length());
				try {
					broadcastFunctionCall((EditorEventBroadcaster) commandHandler, value, HttpUtils.getStringFromStream(responseBody, upload.getCharset()));
				} catch (IOException e) {
					log.error("Failed to read response content.", e);
				}
			} else {
				log.error("An error occured while posting the document. Callback not made.");
			}
		}
	}

	/**
	 * @param object the source of the event to create.
	 * @param command the command string, of the form customaction:ACTION:VALUE.
	 * @return a new TextEvent if the command is a custom action command,
	 * otherwise null.
	 */
	public static TextEvent eventFor(Object object, String command) {
		// The prefix check is case-sensitive.
		if(!command.startsWith("customaction:")) {
		    // Not relevant.
			return null;						
		} 

		try {
			command=command.substring("customaction:".length());
			// Only the first colon after the prefix splits, so
			// "customaction:scrollto:Edit:~newtable" gives action scrollto with value
			// "Edit:~newtable". A command with no colon throws here and returns null.
			String value = command.substring(command.indexOf(":") + 1);
			command = command.substring(0, command.indexOf(":"));

			int action = actionFor(command);
			return new TextEvent(object, 82, value, action);
		} catch (Exception e) {
			log.debug("Failed to parse custom action: "+command, e);
			return null;			
		}
	}

	/**
	 * @param action the external string representation of a custom action.
	 * @return the EditLive integer constant for the custom action.
     */
    public static int actionFor(String action) {
    	// Matching ignores case. An unknown name returns -1, which the constructor rejects.
    	if (action.equalsIgnoreCase("inserthtmlatcursor"))
    		return 2;
    	else if (action.equalsIgnoreCase("inserthyperlinkatcursor"))
    		return 1;
    	else if (action.equalsIgnoreCase("insertinlinetag"))
    		return 18;
		else if (action.equalsIgnoreCase("insertandeditinlinetag"))
    		return 25;
	else if (action.equalsIgnoreCase("raiseevent"))
    		return 0;
    	else if (action.equalsIgnoreCase("getdocument"))
    		return 3;			
    	else if (action.equalsIgnoreCase("getstyles"))
    		return 5;			
    	else if (action.equalsIgnoreCase("getbody"))
    		return 4;
    	else if (action.equalsIgnoreCase("setdocument"))
    		return 6;			
    	else if (action.equalsIgnoreCase("setbody"))
    		return 7;
    	else if (action.equalsIgnoreCase("getwordcount"))
    		return 8;
    	else if (action.equalsIgnoreCase("getcharcount"))
    		return 9;
    	else if (action.equalsIgnoreCase("setproperties"))
    		return 10;			
    	else if (action.equalsIgnoreCase("custompropertiesdialog"))
    		return 11;			
    	else if (action.equalsIgnoreCase("uploadImages"))
    		return 12;				
    	else if (action.equalsIgnoreCase("getcurrentfile"))
    		return 13;				
    	else if (action.equalsIgnoreCase("isvalid"))
    		return 14;
    	else if (action.equalsIgnoreCase("getselectedtext"))
    		return 15;
    	else if (action.equalsIgnoreCase("getwordatcursor"))
    		return 22;
    	else if (action.equalsIgnoreCase("gethyperlinkatcursor"))
    		return 23;
    	else if (action.equalsIgnoreCase("postdocument"))
    		return 16;
    	else if (action.equalsIgnoreCase("setxmlnodevalue"))
    		return 17;			
   	else if (action.equalsIgnoreCase("isdirty"))
    		return 19;
    	else if (action.equalsIgnoreCase("sethttplayer"))
    		return 20;
    	else if (action.equalsIgnoreCase("scrollto"))
    		return 21;
    	else if (action.equalsIgnoreCase("listbookmarks"))
    		return 24;
    	else if (action.equalsIgnoreCase("setdirection"))
    		return 26;
    	return -1;
    }	

	private void broadcastSelectedText() {
		broadcastFunctionCall((EditorEventBroadcaster) commandHandler, value, EventUtils.getSelectedText(commandHandler));		
	}

	private void broadcastWordAtCursor() {
		broadcastFunctionCall((EditorEventBroadcaster) commandHandler, value, EventUtils.getWordAtCursor(commandHandler));		
	}

	private void broadcastHyperlinkAtCursor() {
		broadcastFunctionCall((EditorEventBroadcaster) commandHandler, value, EventUtils.getHyperlinkAtCursor(commandHandler));
	}

	void broadcastBookmarks( EditorCommandHandler edCommand, String value, String bookmarkList) {
		// The bookmark list always goes to a fixed JavaScript function, with the caller's callback
		// name as its first argument.
		JSFunctionCall functionCall = new JSFunctionCall("EditLiveCommonStatic_ProcessBookmarks", new String[] {value, bookmarkList});  
		edCommand.broadcastEditorEvent(new TextEvent(this, 338, functionCall, -1));
	}

	
	private void broadcastDirty() {
		broadcastFunctionCall((EditorEventBroadcaster) commandHandler, value, com.lorvoria.editlive.common.EventUtils.isDirty(commandHandler) + "");
	}

	/**
	 * Returns the offset to be applied if skipping over spaces at the end of
	 * line when inserting some HTML into the doc at the specified start offset.
	 *
	 * @param doc the document to do the check on.
	 * @param start the start point of the insertion.
	 * @param textToInsert the text to be inserted.
	 * @return the offset that should be applied to skip over spaces.
	 * @throws BadLocationException if the start offset does not exist in the doc
	 * or the offset plus the space offset occurs beyond the end of the doc.
	 */
	public static int skipOverSpacesAtEndOfLineIfInsertEndsInABRTag(LorvoriaHTMLDocument doc, int start, String textToInsert) throws BadLocationException {
		int offset = 0;
		// Spaces are skipped only when the insertion ends in a br tag, and only while they are
		// plain content. Example: "x<br>" before two spaces gives 2. Reaching the end of the
		// document throws.
		if (endsWithABRTag(textToInsert)) {
			while (isSpaceAtOffset(doc, start, offset)){
				offset++;
			}
		}
		return offset;
	}

	private static boolean isSpaceAtOffset(LorvoriaHTMLDocument doc, int start, int offset) throws BadLocationException {
		int position=start+offset;
		char curChar = doc.getText(position, 1).charAt(0);
		return StringUtils.isSpace(curChar) &&
				ElementUtils.getTag(doc.getCharacterElement(position)) == HTML.Tag.CONTENT;
	}

	/**
	 * Whitespace after the br is allowed. The pattern is case-sensitive, so <BR> does not match.
	 */
	public static Pattern brWithOptionalTrailingSpaces = Pattern.compile("<br.*?/?>[\\s]*");

	public static boolean endsWithABRTag(String input) {
		Matcher matcher = brWithOptionalTrailingSpaces.matcher(input);
		int end=-1;
		while (matcher.find()) {
			end = matcher.end();
		}
		// The last match must reach the end of the input. "<br/>  " is true; "<br>x" is false, and
		// so is input with no match at all, including the empty string.
		return end==input.length();
	}
}
