package com.evnorex.graph.rule;

import com.evnorex.graph.Attributes2;
import com.evnorex.graph.Item;
import com.evnorex.id.CompositeValue;
import com.evnorex.filter.Status;

import unnamed.XorStringDecoder;

public final class LinkRuleChecker implements LinkRule {

    /**
     * @param item
     * @return true if the item's flags contain all bits of 11, or if they cannot be read
     */
    private boolean isSpecial(Item item) {
        boolean result = false;
        try {
            FlagHolder it = item;
            result = it.flags().hasBits(Flags.BIT_11);
        } catch (Exception ex) {
            return true;
        }
        return result;
    }

    /** The rule */
    Status spec;

    int mode;

    int index;

    /**
     * Constructor that takes a rule
     * 
     * @param statu
     */
    public LinkRuleChecker(final Status statu) {
        spec = statu;
        mode = statu.getLevel();
        index = statu.getCode();
    }

    @Override
    public boolean matchesPosition(final Item item) throws Exception {
        if (!isSpecial(item)) {
            return false;
        }
        int test = 0;
        try {
            Attributes2 prop = item.get((XorStringDecoder.decode("")));
            test = Integer.parseInt((String) prop.find(XorStringDecoder.decode("")).getValue());
        } catch (Exception ex) {
            return true;
        }
        if (23 == mode) {
            if (index != test) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean matchesPair(final Item item, final Item item2) throws Exception {
        return matchesLink(item, item2, ((byte) 0));
    }

    @Override
    public boolean matchesKind(final Item item, final byte nano) throws Exception {
        if ((23 == mode) && isSpecial(item)) {
            return true;
        } else if (26 == mode) {
            return false;
        } else if (20 == mode) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean matchesSpecial(final Item item) throws Exception {
        return isSpecial(item);
    }

    @Override
    public boolean matchesLinkKind(final Item left, final Item right, final byte type) throws Exception {
        return matchesLink(left, right, type);
    }

    /**
     * @param left
     * @param right
     * @param type
     * @return boolean
     */
    @Override
    public boolean matchesLink(final Item left, final Item right, final byte type) throws Exception {
        CompositeValue inheritA = (CompositeValue) left.getId();
        CompositeValue inheritB = (CompositeValue) right.getId();
        String content1 = inheritA.get(XorStringDecoder.decode("")).toString();
        String content2 = inheritB.get(XorStringDecoder.decode("")).toString();

        if (20 == mode) {
            return true;
        } else if (23 != mode) {
            return false;
        }

        if (content1.equals(XorStringDecoder.decode("")) && content2.equals(XorStringDecoder.decode(""))) {
            if (isSpecial(left) && isSpecial(right)) {
                return true;
            } else if ((isSpecial(left) || isSpecial(right)) && (type == 3)) {
                return true;
            } else if ((isSpecial(left) || isSpecial(right)) && (type == 0)) {
                byte result = left.linkTypeTo(right.getId());
                if ((result == 0) || (result == 3)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else if (content1.equals(XorStringDecoder.decode("")) || content2.equals(XorStringDecoder.decode(""))) {
            if (content1.equals(XorStringDecoder.decode("")) && isSpecial(left)) {
                return true;
            } else if (content2.equals(XorStringDecoder.decode("")) && isSpecial(right)) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
}
