package com.lorvoria.editlive.java2.editor.htmlreader;

import com.lorvoria.apache.commons.logging.Log;
import com.lorvoria.apache.commons.logging.LogFactory;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.text.AttributeSet;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;

/**
 * Keeps an ordered stack of nested attribute sets, where later sets take precedence on lookup. A
 * write goes to the latest set that already defines the name, or to the last set.
 */
public class CombiningAttributeSet implements MutableAttributeSet {

    private static final Log log = LogFactory.getLog(CombiningAttributeSet.class);

    /**
     * Every entry is a SimpleAttributeSet because the casts below rely on it. Sets are only added
     * here, by findSetFor and addNestedAttributes.
     */
    List attributeSets = new ArrayList();

    public void addAttribute(Object name, Object value) {
        SimpleAttributeSet simpleAttributeSet = findSetFor(name);
        simpleAttributeSet.addAttribute(name, value);
    }

    /**
     * We find a nested attribute set that contains the given attribute.
     * If there none, then we grab the top level (or only) attribute set,
     * which can be added to.
     *
     * @param name name of the attribute we'd like to find nested attribute set for
     * @return a nested attribute set that defines name, or the top level attribute set.
     */
    private SimpleAttributeSet findSetFor(Object name) {
        SimpleAttributeSet simpleAttributeSet = null;
        // A fresh, empty set is created on demand, also after removeAttribute has dropped every
        // nested set.
        if (attributeSets.isEmpty()) {
            // There's no nested attribute sets, so we create one.
            simpleAttributeSet = new SimpleAttributeSet();
            attributeSets.add(simpleAttributeSet);
        }
        else if (name != null) {
            // We have one or more attribute sets, so find an attribute set that contains the given name, if any.
            for (Iterator i = attributeSets.iterator(); i.hasNext();) {
                SimpleAttributeSet attributeSet = (SimpleAttributeSet) i.next();
                // No break here, so the last matching set wins. That is the same set getAttribute
                // reads from, so an update changes the value callers actually see.
                if (attributeSet.isDefined(name)) {
                    simpleAttributeSet = attributeSet;
                }
            }
        }
        // None of the nested attribute sets contain the given attribute.  We'll use the top level one...
        if (simpleAttributeSet == null) simpleAttributeSet = (SimpleAttributeSet) attributeSets.get(attributeSets.size() - 1);
        return simpleAttributeSet;
    }

    public void addAttributes(AttributeSet attributes) {
        // A null name skips the search, so whole sets always merge into the last nested set.
        SimpleAttributeSet mutableAttributeSet = findSetFor(null);
        mutableAttributeSet.addAttributes(attributes);
    }

    /**
     * If the given attributes set is a CombiningAttributeSet, we append all their nested attribute sets onto this attributeset,
     * otherwise we simply add the attribute set to be nested inside this one directly.
     * @param attributes the attributes that will be nested one level deeper inside of us.
     */
    public void addNestedAttributes(AttributeSet attributes) {
        if (attributes instanceof CombiningAttributeSet) {
            CombiningAttributeSet combiningAttributeSet = (CombiningAttributeSet) attributes;
            List list = combiningAttributeSet.attributeSets;
            for (Iterator iter = list.iterator(); iter.hasNext();) {
                AttributeSet attributeSet = (AttributeSet) iter.next();
                // Each set is copied and appended in its original order. Later changes here do not
                // touch the other set's entries, and its precedence order is kept.
                attributeSets.add(new SimpleAttributeSet(attributeSet));
            }
        }
        else {
            attributeSets.add(new SimpleAttributeSet(attributes));
        }
    }

    public void removeAttribute(Object name) {
        for (Iterator iter = attributeSets.iterator(); iter.hasNext();) {
            MutableAttributeSet mutableAttributeSet = ((MutableAttributeSet) iter.next());
            // The name is removed from every nested set, not just the one that wins on lookup.
            // Otherwise an earlier value would show through again.
            if (mutableAttributeSet.isDefined(name)) {
                mutableAttributeSet.removeAttribute(name);
                // Get rid of empty nested attribute sets, as they have no effect on querying.
                if (mutableAttributeSet.getAttributeCount() == 0) iter.remove();
            }
        }
    }

    public void removeAttributes(Enumeration names) {
        while (names.hasMoreElements()) {
            Object name = names.nextElement();
            removeAttribute(name);
        }
    }

    public void removeAttributes(AttributeSet attributes) {
        removeAttributes(attributes.getAttributeNames());
    }

    public void setResolveParent(AttributeSet parent) {
        // @todo Is this all that's required?
        log.warn("setResolveParent was called, but does nothing");
    }

    public boolean containsAttribute(Object name, Object value) {
        for (Iterator iter = attributeSets.iterator(); iter.hasNext();) {
            MutableAttributeSet mutableAttributeSet = ((MutableAttributeSet) iter.next());
            // This matches a pair held in any nested set, including one a later set overrides.
            if (mutableAttributeSet.containsAttribute(name, value)) return true;
        }
        return false; // This attribute/value doesn't exist anywhere.
    }

    public boolean containsAttributes(AttributeSet attributes) {
        for (Enumeration enumeration = attributes.getAttributeNames(); enumeration.hasMoreElements();) {
            Object name = enumeration.nextElement();
            Object value = attributes.getAttribute(name);
            if (!containsAttribute(name, value)) return false;
        }
        return true;
    }

    public AttributeSet copyAttributes() {
        SimpleAttributeSet copy = new SimpleAttributeSet();
        for (Iterator iter = attributeSets.iterator(); iter.hasNext();) {
            MutableAttributeSet attributeSet = ((MutableAttributeSet) iter.next());
            // Sets are merged in list order, so later values overwrite earlier ones. For example,
            // a name set to 1 and then to 2 copies as 2.
            copy.addAttributes(attributeSet);
        }
        return copy;
    }

    /**
     * We look at the last nested attribute set first, then the one before it, etc.. This lets
     * later attributes (such as HTML tags like i or font) override earlier ones.
     * @param key the key of the attribute we'd like to find (such as i)
     * @return the value for the given attribute, or null if there is none.
     */
    public Object getAttribute(Object key) {
        for (int i = attributeSets.size() - 1; i >= 0; i--) {
            AttributeSet attr = (AttributeSet) attributeSets.get(i);
            if (attr.isDefined(key)) {
                return attr.getAttribute(key);
            }
        }
        return null;
    }

    public int getAttributeCount() {
        int count = 0;
        for (Iterator iter = attributeSets.iterator(); iter.hasNext();) {
            SimpleAttributeSet simpleAttributeSet = (SimpleAttributeSet) iter.next();
            // A name defined in two nested sets counts twice here. getAttributeNames lists it
            // once.
            count += simpleAttributeSet.getAttributeCount();
        }
        return count;
    }

    public Enumeration getAttributeNames() {
        // The merged copy yields each name only once.
        return copyAttributes().getAttributeNames();
    }

    /**
     * @return null, because this method does nothing.
     */
    public AttributeSet getResolveParent() {
        // @todo Is this all that's required?
        log.warn("getResolveParent was called, but does nothing");
        return null;
    }

    public boolean isDefined(Object attrName) {
        for (Iterator iter = attributeSets.iterator(); iter.hasNext();) {
            SimpleAttributeSet attributeSet = (SimpleAttributeSet) iter.next();
            if (attributeSet.isDefined(attrName)) return true;
        }
        return false;
    }

    public boolean isEqual(AttributeSet attr) {
        return getAttributeCount() == attr.getAttributeCount() && containsAttributes(attr);
    }

    /**
     * Two CombiningAttributeSets are considered equal if they have equal lists of nested attribute sets, in the same order.
     * Other attribute sets are considered equal if they pass the isEqual( ) test.
     * @param obj the object to check against.
     * @return true if they are equal.
     */
    public boolean equals(Object obj) {
        if (obj instanceof CombiningAttributeSet) {
            CombiningAttributeSet other = (CombiningAttributeSet) obj;
            // List equality compares the nested sets pairwise and in order. The same attributes
            // split differently across sets are not equal.
            if (attributeSets.equals(other.attributeSets)) {
                return true;
            }
        }
        else if (obj instanceof AttributeSet) {
            return isEqual((AttributeSet) obj);
        }
        return false;
    }

    public String toString() {
        return attributeSets.toString();
    }

    public Iterator iterator() {
        // This is the live list, so removing through this iterator changes this set.
        return attributeSets.iterator();
    }
}
