// Stand-in for the commercial HTML editor component's AccessibilityCheck (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.accessibility;

import com.lorvoria.editlive.java2.config.ConfigItem;
import java.util.Collection;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;

public interface AccessibilityCheck {
    Collection checkElement(Element a0, String a1, boolean a2) throws BadLocationException;

    Collection endDocument(Document a0, String a1, boolean a2) throws BadLocationException;

    void updateSettingsFromConfig(ConfigItem a0);
}
