/*
 * Builds and reads CompositeValue records that hold a type marker, one of BOOLEAN_TYPE, EMPTY_TYPE
 * or INTEGER_TYPE, beside an IntValue id, each stored under decoded keys. Factories return null
 * for ids below 1, readers return -1 when the marker does not match, and the text parsers choose a
 * factory from a decoded prefix and read the number after a decoded separator. Inspectors cast any
 * non-null Value to CompositeValue, so other Value kinds throw ClassCastException.
 */
package com.evnorex.common.model;

import com.evnorex.graph.Attribute;
import com.evnorex.graph.Attributes2;
import com.evnorex.graph.Connection2;
import com.evnorex.id.CompositeValue;
import com.evnorex.id.IntValue;
import com.evnorex.id.StringValue;
import com.evnorex.id.Value;
import com.evnorex.id.Values;

import unnamed.XorStringDecoder;

public final class ValueUtil {
    public static final String STRING_KEY = XorStringDecoder.decode("");
    public static final String NAME_KEY = XorStringDecoder.decode("");
    public static final String TYPE_KEY = XorStringDecoder.decode("");
    public static final String ARRAY_KEY = XorStringDecoder.decode("");
    public static final String VALUE_KEY = XorStringDecoder.decode("");
    public static final StringValue BOOLEAN_TYPE = new StringValue(XorStringDecoder.decode(""));
    public static final StringValue EMPTY_TYPE = new StringValue(XorStringDecoder.decode(""));
    public static final StringValue INTEGER_TYPE = new StringValue(XorStringDecoder.decode(""));

    /**
     * Ids of 0 or below, such as 0 or -5, give null; otherwise the result holds EMPTY_TYPE and
     * IntValue(id).
     */
    public static CompositeValue newEmptyValue(int id) {
        if (id < 1) return null;
        Value idValue = new IntValue(id);
        CompositeValue cv = new CompositeValue();
        cv.put(XorStringDecoder.decode(""), EMPTY_TYPE);
        cv.put(XorStringDecoder.decode(""), idValue);
        return cv;
    }

    /**
     * Takes the same steps as newEmptyValue; parseTypedValue uses this variant.
     */
    public static CompositeValue newEmptyValueAlt(int id) {
        if (id < 1) return null;
        Value idValue = new IntValue(id);
        CompositeValue cv = new CompositeValue();
        cv.put(XorStringDecoder.decode(""), EMPTY_TYPE);
        cv.put(XorStringDecoder.decode(""), idValue);
        return cv;
    }

    /**
     * The id is read back through its string form, so a value from newEmptyValue(7) gives 7; null
     * or another marker gives -1.
     */
    public static int parseEmptyInt(Value v) {
        if (v != null && isEmptyValue(v)) {
            v = ((CompositeValue) v).get(XorStringDecoder.decode(""));
            return Integer.parseInt(v.toString());
        }
        return -1;
    }

    public static int parseIntValue(Value v) {
        // For a non-null v, !isNotBoolean(v) holds exactly for BOOLEAN_TYPE, so all three typed
        // forms are accepted and anything else gives -1.
        if (v != null && (!isNotBoolean(v) || isEmptyValue(v) || isIntegerType(v))) {
            v = ((CompositeValue) v).get(XorStringDecoder.decode(""));
            return Integer.parseInt(v.toString());
        }
        return -1;
    }

    public static CompositeValue newBooleanValue(int id) {
        if (id < 1) return null;
        Value idValue = new IntValue(id);
        CompositeValue cv = new CompositeValue();
        cv.put(XorStringDecoder.decode(""), BOOLEAN_TYPE);
        cv.put(XorStringDecoder.decode(""), idValue);
        return cv;
    }

    public static boolean isEmptyValue(Value v) {
        if (v == null) return false;
        v = ((CompositeValue) v).get(XorStringDecoder.decode(""));
        return v.equals(EMPTY_TYPE);
    }

    public static boolean isBooleanValue(Value v) {
        if (v == null) return false;
        v = ((CompositeValue) v).get(XorStringDecoder.decode(""));
        return v.equals(BOOLEAN_TYPE);
    }

    public static int readBooleanInt(Value v) {
        if (v != null && isBooleanValue(v)) {
            v = ((CompositeValue) v).get(XorStringDecoder.decode(""));
            return Integer.parseInt(v.toString());
        }
        return -1;
    }

    /**
     * Null gives false here as well, so for null both isBooleanValue and isNotBoolean are false;
     * callers that negate this must rule out null first, as parseIntValue does.
     */
    public static boolean isNotBoolean(Value v) {
        if (v == null) return false;
        v = ((CompositeValue) v).get(XorStringDecoder.decode(""));
        return !v.equals(BOOLEAN_TYPE);
    }

    /**
     * Gives 1 only for INTEGER_TYPE composites and 0 for everything else, including null.
     */
    public static int toIntegerFlag(Value v) {
        return ValueUtil.isNotIntegerValue(v) ? 0 : 1;
    }

    public static boolean isIntegerType(Value v) {
        if (v == null) return false;
        v = ((CompositeValue) v).get(XorStringDecoder.decode(""));
        return v.equals(INTEGER_TYPE);
    }

    public static boolean isNullValue(Value v) {
        if (v == null) return false;
        v = ((CompositeValue) v).get(XorStringDecoder.decode(""));
        return v.equals(Values.NULL_VALUE);
    }

    public static boolean isIntegerValue(Value v) {
        return isIntegerType(v);
    }

    public static int parseIntegerValue(Value v) {
        if (v != null && isIntegerType(v)) {
            v = ((CompositeValue) v).get(XorStringDecoder.decode(""));
            return Integer.parseInt(v.toString());
        }
        return -1;
    }

    public static boolean isNotIntegerValue(Value v) {
        return !isIntegerValue(v);
    }

    public static CompositeValue newIntegerValue(int id) {
        if (id < 1) return null;
        Value idValue = new IntValue(id);
        CompositeValue cv = new CompositeValue();
        cv.put(XorStringDecoder.decode(""), INTEGER_TYPE);
        cv.put(XorStringDecoder.decode(""), idValue);
        return cv;
    }

    public static boolean isEmptyCheck(Value v) {
        return isEmptyValue(v);
    }

    /**
     * Always builds a BOOLEAN_TYPE value. With the decoded prefix, the digits after the first
     * separator are parsed; if no separator is found, indexOf gives -1, so substring(0) passes the
     * whole text. Non-numeric text is logged and yields null, and so does an id below 1.
     */
    public static CompositeValue parseValue(String text) {
        if (text == null) return null;
        try {
            if (text.startsWith(XorStringDecoder.decode(""))) {
                int idx = text.indexOf(XorStringDecoder.decode(""));
                return newBooleanValue(Integer.parseInt(text.substring(idx + 1)));
            }
            return newBooleanValue(Integer.parseInt(text));
        } catch (NumberFormatException e) {
            System.err.println(new StringBuilder(XorStringDecoder.decode("")).append(text).toString());
            e.printStackTrace();
            return null;
        }
    }

    public static Value parseTypedValue(String text) {
        if (text == null) return null;
        String num = text;
        boolean isBool = false;
        boolean isEmpty = false;
        boolean isInt = false;
        // The prefix picks the factory; text that matches no prefix leaves all flags false, so
        // even a valid number returns null.
        if (num.startsWith(XorStringDecoder.decode(""))) {
            isBool = true;
        } else if (num.startsWith(XorStringDecoder.decode(""))) {
            isEmpty = true;
        } else if (num.startsWith(XorStringDecoder.decode(""))) {
            isInt = true;
        }
        // Without a separator, the whole text, prefix included, is passed to parseInt.
        if (num.indexOf(XorStringDecoder.decode("")) != -1) {
            int idx = num.indexOf(XorStringDecoder.decode(""));
            num = num.substring(idx + 1);
        }
        try {
            int val = Integer.parseInt(num);
            if (isBool) return newBooleanValue(val);
            if (isEmpty) return newEmptyValueAlt(val);
            if (isInt) return newIntegerValue(val);
            return null;
        } catch (NumberFormatException e) {
            System.err.println(new StringBuilder(XorStringDecoder.decode("")).append(num).toString());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each lookup step returns null when its item is missing. The attribute value must be an
     * Integer or the cast throws, and it is wrapped as INTEGER_TYPE, so values below 1 give null.
     */
    public static Value extractValue(Connection2 conn) {
        if (conn == null) return null;
        Attributes2 attrs = conn.get(XorStringDecoder.decode(""));
        if (attrs == null) return null;
        Attribute attr = attrs.find(XorStringDecoder.decode(""));
        if (attr == null) return null;
        return newIntegerValue(((Integer) attr.getValue()).intValue());
    }

    /**
     * True for BOOLEAN_TYPE or EMPTY_TYPE markers; INTEGER_TYPE and null give false.
     */
    public static boolean isManagedExternal(Value v) {
        return isBooleanValue(v) || isEmptyValue(v);
    }
}
