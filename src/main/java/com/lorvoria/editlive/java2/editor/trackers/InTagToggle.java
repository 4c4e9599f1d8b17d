/*
 * Reports which kinds of tag surround the caret in an HTMLPane as a batch of TextEvents.
 * getCurrentTagsList collects lower-case tag names from helper checks and from the caret's element
 * and its ancestors. getUpdateEvent compares these names with flags kept from the previous call
 * and adds an event code only when a kind is entered or left. invalidateState forces the next call
 * to report every kind afresh. Each batch starts with code 207, which carries the caret element,
 * and ends with code 194, which carries the tag names.
 */
package com.lorvoria.editlive.java2.editor.trackers;

import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.caret.ECaret;
import com.lorvoria.editlive.java2.editor.hr.HRUtils;
import com.lorvoria.editlive.java2.editor.hyperlink.HyperLinkUtils;
import com.lorvoria.editlive.java2.editor.image.ImageUtils;
import com.lorvoria.editlive.java2.editor.mathml.MathMLEditor;
import com.lorvoria.editlive.java2.editor.object.ObjectTagUtils;

import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.html.HTML;

public class InTagToggle implements Toggle {

    /**
     * When true, the next getUpdateEvent emits a code for every tracked kind whatever the flags
     * say, and then clears this flag.
     */
    private boolean invalidated;
    /**
     * Each in-flag holds the state last reported for its kind, so a code is sent only when that
     * kind's presence changes.
     */
    private boolean inHyperlink;
    private boolean inBookmark;
    private boolean inImage;
    private boolean inMathML;
    private boolean inObject;
    private boolean inHR;
    private boolean inCustomTag;
    private boolean inDiv;

    /**
     * The caret element seen on the last call that found an image; it is not cleared when the
     * caret leaves an image.
     */
    private Element lastImageElement;

    public Collection getUpdateEvent(HTMLPane pane) {
        Collection events = new LinkedList();
        Element selectedElement = ((ECaret) pane.getCaret()).getDotElement();
        events.add(new TextEvent(this, 207, selectedElement, -1));

        Collection currentTags = getCurrentTagsList(pane);

        boolean hasHyperlink = currentTags.contains("ahref");
        boolean hasBookmark = currentTags.contains("aname");

        // Every kind follows this pattern: the code in the first branch is sent when the kind is
        // gone and was reported present, and the code in the second branch when it appears. Here
        // that is 88 and 87 for links.
        if ((invalidated || inHyperlink) && !hasHyperlink) {
            addEvent(events, 88);
            inHyperlink = false;
        } else if ((invalidated || !inHyperlink) && hasHyperlink) {
            addEvent(events, 87);
            inHyperlink = true;
        }

        if ((invalidated || inBookmark) && !hasBookmark) {
            addEvent(events, 94);
            inBookmark = false;
        } else if ((invalidated || !inBookmark) && hasBookmark) {
            addEvent(events, 93);
            inBookmark = true;
        }

        boolean isImage = currentTags.contains("img");
        boolean isCustomTag = currentTags.contains("custom");
        boolean isObject = currentTags.contains("object");
        boolean isHR = currentTags.contains("hr");
        boolean isMathML = currentTags.contains("mathml");
        boolean isDiv = currentTags.contains("div");

        if ((invalidated || inDiv) && !isDiv) {
            addEvent(events, 326);
            inDiv = false;
        } else if ((invalidated || !inDiv) && isDiv) {
            addEvent(events, 325);
            inDiv = true;
        }

        // On to images
        if ((invalidated || inImage) && !isImage) {
            addEvent(events, 90);
            inImage = false;
        } else if (isImage) {

          if (lastImageElement != null && lastImageElement != selectedElement) {
            addEvent(events, 90);
          }

          addEvent(events, 89);
          inImage = true;

          lastImageElement = selectedElement;

        }
        
        // MathML
        if ((invalidated || inMathML) && !isMathML) {
            addEvent(events, 256);
            inMathML = false;
        } else if ((invalidated || !inMathML) && isMathML) {
            addEvent(events, 255);
            inMathML = true;
        }

        // Objects
        if ((invalidated || inObject) && !isObject) {
            addEvent(events, 250);
            inObject = false;
        } else if ((invalidated || !inObject) && isObject) {
            addEvent(events, 249);
            inObject = true;
        }

        // Horizontal rules
        if ((invalidated || inHR) && !isHR) {
            addEvent(events, 248);
            inHR = false;
        } else if ((invalidated || !inHR) && isHR) {
            addEvent(events, 247);
            inHR = true;
        }

        // Custom tags
        if ((invalidated || inCustomTag) && !isCustomTag) {
            addEvent(events, 92);
            inCustomTag = false;
        } else if ((invalidated || !inCustomTag) && isCustomTag) {
            addEvent(events, 91);
            inCustomTag = true;
        }

        // Cleared only after every kind has been compared, so one forced pass covers all of them.
        invalidated = false;
        StringBuffer tagList = new StringBuffer();
        // Each name is wrapped in single spaces, so p and b give " p  b " with two spaces between
        // names; the order follows the HashSet and is not fixed.
        for (Iterator iter = currentTags.iterator(); iter.hasNext();) {
          tagList.append(" ");
          tagList.append((String) iter.next());
          tagList.append(" ");
        }
        events.add(new TextEvent(this, 194, tagList.toString(), -1));

        return events;
    }

    private void addEvent(Collection events, int actionCommand) {
        events.add(new TextEvent(this, actionCommand, null, -1));
    }

    public static Collection getCurrentTagsList(HTMLPane _htmlPane) {
        // Uses a set, so a tag found by several checks appears only once.
        Set tags = new HashSet();
          
        List aElements = HyperLinkUtils.getHyperLinkElements(_htmlPane);
        if(aElements.size() > 0) {
            // Only the first hyperlink element decides between a bookmark, recorded as aname, and
            // a link, recorded as ahref; either case also adds a.
            Element element = (Element) aElements.get(0);
            if(HyperLinkUtils.isBookmark(element.getAttributes())) {
                tags.add("aname");
                tags.add("a");
            }
            else {
                tags.add("ahref");
                tags.add("a");
            }
        }
        Element imgEl = ImageUtils.getImageElement(_htmlPane);
        if(imgEl != null) {
            // An image element is recorded as custom or as img, never both.
            if(ImageUtils.isCustomTag(imgEl)) {
                tags.add("custom");
            }
            else {
                tags.add("img");
            }
        }
        if(MathMLEditor.isMathML(_htmlPane)) {
            tags.add("mathml");
        }
        if(HRUtils.isHR(_htmlPane)) {
            tags.add("hr");
        }
        if(ObjectTagUtils.isObject(_htmlPane)) {
            tags.add("object");
        }

        Element el = ((ECaret) _htmlPane.getCaret()).getDotElement();
        if (el != null) {
          AttributeSet attrs = el.getAttributes();
          Enumeration enumerator = attrs.getAttributeNames();
          while(enumerator.hasMoreElements()) {
            Object key = enumerator.nextElement();
            // Adds inline tags that Swing stores as attribute keys on the caret element. IMG is
            // excluded, so img can come only from the ImageUtils check above.
            if(key instanceof HTML.Tag && key != HTML.Tag.IMG) {
              tags.add(key.toString().toLowerCase());
            }
          }
          // Adds the names of the caret element and of every ancestor up to the root, again
          // leaving out img.
          for(; el != null; el = el.getParentElement()) {
            String tagName = el.getName().toLowerCase();
            if(!"img".equals(tagName)) {
              tags.add(tagName);
            }
          }
        }
        return tags;
    }

    public void invalidateState() {
        invalidated = true;
    }

}
