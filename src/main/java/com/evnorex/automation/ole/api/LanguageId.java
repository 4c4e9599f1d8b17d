package com.evnorex.automation.ole.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * LanguageId enumeration.
 * 
 */
public final class LanguageId extends ComEnumeration
{

    /**
     * Each constant is a plain int whose name repeats its own value: LCID_ followed by the digits,
     * with MINUS_ for a minus sign and an _ALT suffix on some repeated values. The list is not
     * sorted, so finding a value means searching the whole list rather than looking near similar
     * numbers.
     */
    public static final int LCID_16394 = 16394;

    /**
     * These are public static final int fields with literal values, which makes them compile-time
     * constants that other classes copy in when they are compiled. A changed value here reaches
     * callers only after they are recompiled.
     */
    public static final int LCID_1072 = 1072;

    public static final int LCID_2163 = 2163;

    public static final int LCID_1083 = 1083;

    public static final int LCID_1027 = 1027;

    public static final int LCID_1110 = 1110;

    public static final int LCID_3079 = 3079;

    public static final int LCID_1031 = 1031;

    public static final int LCID_2052 = 2052;

    public static final int LCID_1062 = 1062;

    public static final int LCID_11265 = 11265;

    public static final int LCID_1079 = 1079;

    public static final int LCID_10250 = 10250;

    public static final int LCID_13322 = 13322;

    public static final int LCID_2143 = 2143;

    public static final int LCID_1077 = 1077;

    public static final int LCID_1045 = 1045;

    public static final int LCID_1056 = 1056;

    public static final int LCID_1100 = 1100;

    public static final int LCID_7194 = 7194;

    public static final int LCID_2144 = 2144;

    public static final int LCID_2058 = 2058;

    public static final int LCID_1101 = 1101;

    public static final int LCID_11273 = 11273;

    public static final int LCID_8204 = 8204;

    public static final int LCID_2055 = 2055;

    public static final int LCID_1076 = 1076;

    public static final int LCID_1054 = 1054;

    public static final int LCID_1043 = 1043;

    public static final int LCID_1126 = 1126;

    public static final int LCID_1123 = 1123;

    /**
     * The values run from -2 up to this one, 20490. All of them fit in an int and in the long the
     * constructor takes, so widening loses nothing.
     */
    public static final int LCID_20490 = 20490;

    public static final int LCID_1095 = 1095;

    public static final int LCID_5130 = 5130;

    public static final int LCID_1037 = 1037;

    public static final int LCID_1082 = 1082;

    public static final int LCID_2068 = 2068;

    public static final int LCID_1140 = 1140;

    public static final int LCID_1046 = 1046;

    public static final int LCID_1030 = 1030;

    public static final int LCID_1109 = 1109;

    public static final int LCID_1080 = 1080;

    public static final int LCID_1142 = 1142;

    public static final int LCID_9226 = 9226;

    public static final int LCID_1052 = 1052;

    public static final int LCID_1053 = 1053;

    public static final int LCID_1068 = 1068;

    public static final int LCID_2110 = 2110;

    /**
     * LCID_0 holds zero, which the long constructor accepts like any other value; nothing in this
     * class treats zero specially.
     */
    public static final int LCID_0 = 0;

    public static final int LCID_1105 = 1105;

    public static final int LCID_1086 = 1086;

    public static final int LCID_1029 = 1029;

    public static final int LCID_1092 = 1092;

    public static final int LCID_1114 = 1114;

    public static final int LCID_1121 = 1121;

    public static final int LCID_1116 = 1116;

    public static final int LCID_1103 = 1103;

    public static final int LCID_1075 = 1075;

    public static final int LCID_9228 = 9228;

    public static final int LCID_3098 = 3098;

    public static final int LCID_3081 = 3081;

    public static final int LCID_1070 = 1070;

    public static final int LCID_1102 = 1102;

    /**
     * Has the same value as LCID_9228 above, so an equality test on the number cannot tell the two
     * names apart. A switch also cannot use both as case labels, because Java rejects duplicate
     * case constants.
     */
    public static final int LCID_9228_ALT = 9228;

    public static final int LCID_10249 = 10249;

    public static final int LCID_1034 = 1034;

    public static final int LCID_8202 = 8202;

    public static final int LCID_7178 = 7178;

    public static final int LCID_5124 = 5124;

    public static final int LCID_1073 = 1073;

    public static final int LCID_1120 = 1120;

    public static final int LCID_1065 = 1065;

    public static final int LCID_1087 = 1087;

    public static final int LCID_1093 = 1093;

    public static final int LCID_18442 = 18442;

    public static final int LCID_7169 = 7169;

    public static final int LCID_1038 = 1038;

    public static final int LCID_5121 = 5121;

    public static final int LCID_1049 = 1049;

    public static final int LCID_6170 = 6170;

    public static final int LCID_1113 = 1113;

    /**
     * This is the only negative constant here. new LanguageId(LanguageId.LCID_MINUS_2) passes -2L
     * to the long constructor, so code that assumes non-negative values must allow for it.
     */
    public static final int LCID_MINUS_2 = -2;

    public static final int LCID_1127 = 1127;

    public static final int LCID_4105 = 4105;

    public static final int LCID_14345 = 14345;

    public static final int LCID_1032 = 1032;

    public static final int LCID_1141 = 1141;

    public static final int LCID_1088 = 1088;

    public static final int LCID_1057 = 1057;

    public static final int LCID_1139 = 1139;

    public static final int LCID_1028 = 1028;

    public static final int LCID_3179 = 3179;

    /**
     * Shares 1071 with LCID_1071 further down. Either name yields the same int, so nothing at run
     * time records which name was used.
     */
    public static final int LCID_1071_ALT = 1071;

    public static final int LCID_12289 = 12289;

    public static final int LCID_6153 = 6153;

    public static final int LCID_10241 = 10241;

    public static final int LCID_1130 = 1130;

    public static final int LCID_1078 = 1078;

    public static final int LCID_1064 = 1064;

    public static final int LCID_1081 = 1081;

    public static final int LCID_1098 = 1098;

    public static final int LCID_13324 = 13324;

    public static final int LCID_1050 = 1050;

    /**
     * Repeats the value of LCID_1072 near the top of the list, so a Map keyed by these values
     * would hold one entry for both names.
     */
    public static final int LCID_1072_ALT = 1072;

    public static final int LCID_2108 = 2108;

    public static final int LCID_1144 = 1144;

    public static final int LCID_1069 = 1069;

    public static final int LCID_1119 = 1119;

    /**
     * Repeats LCID_1088's value; as with the other _ALT pairs, both names compare equal.
     */
    public static final int LCID_1088_ALT = 1088;

    public static final int LCID_1033 = 1033;

    public static final int LCID_2067 = 2067;

    public static final int LCID_12297 = 12297;

    public static final int LCID_6156 = 6156;

    public static final int LCID_1060 = 1060;

    public static final int LCID_1143 = 1143;

    public static final int LCID_1026 = 1026;

    public static final int LCID_1059 = 1059;

    public static final int LCID_1094 = 1094;

    public static final int LCID_1042 = 1042;

    public static final int LCID_1048 = 1048;

    public static final int LCID_2072 = 2072;

    public static final int LCID_1097 = 1097;

    public static final int LCID_1124 = 1124;

    public static final int LCID_3084 = 3084;

    public static final int LCID_5127 = 5127;

    public static final int LCID_4106 = 4106;

    public static final int LCID_1040 = 1040;

    public static final int LCID_1041 = 1041;

    public static final int LCID_1058 = 1058;

    public static final int LCID_15372 = 15372;

    public static final int LCID_2129 = 2129;

    public static final int LCID_2060 = 2060;

    public static final int LCID_1137 = 1137;

    public static final int LCID_1024 = 1024;

    public static final int LCID_1074 = 1074;

    public static final int LCID_1091 = 1091;

    public static final int LCID_1153 = 1153;

    public static final int LCID_1117 = 1117;

    public static final int LCID_4122 = 4122;

    public static final int LCID_16385 = 16385;

    public static final int LCID_1104 = 1104;

    public static final int LCID_8201 = 8201;

    public static final int LCID_3082 = 3082;

    public static final int LCID_1131 = 1131;

    public static final int LCID_1106 = 1106;

    public static final int LCID_1112 = 1112;

    public static final int LCID_1089 = 1089;

    public static final int LCID_6154 = 6154;

    public static final int LCID_4103 = 4103;

    public static final int LCID_4108 = 4108;

    public static final int LCID_1039 = 1039;

    public static final int LCID_4097 = 4097;

    public static final int LCID_1067 = 1067;

    public static final int LCID_1111 = 1111;

    public static final int LCID_5132 = 5132;

    public static final int LCID_1125 = 1125;

    public static final int LCID_1136 = 1136;

    public static final int LCID_2155 = 2155;

    public static final int LCID_1090 = 1090;

    public static final int LCID_1084 = 1084;

    public static final int LCID_9217 = 9217;

    public static final int LCID_4100 = 4100;

    public static final int LCID_2064 = 2064;

    public static final int LCID_15370 = 15370;

    public static final int LCID_1132 = 1132;

    public static final int LCID_1025 = 1025;

    public static final int LCID_13321 = 13321;

    public static final int LCID_11274 = 11274;

    public static final int LCID_14337 = 14337;

    public static final int LCID_1061 = 1061;

    public static final int LCID_1071 = 1071;

    public static final int LCID_1099 = 1099;

    public static final int LCID_14348 = 14348;

    public static final int LCID_1044 = 1044;

    public static final int LCID_17418 = 17418;

    public static final int LCID_8218 = 8218;

    public static final int LCID_2115 = 2115;

    public static final int LCID_1063 = 1063;

    public static final int LCID_1122 = 1122;

    public static final int LCID_2049 = 2049;

    public static final int LCID_1096 = 1096;

    public static final int LCID_11276 = 11276;

    public static final int LCID_13313 = 13313;

    public static final int LCID_1047 = 1047;

    public static final int LCID_1035 = 1035;

    public static final int LCID_2073 = 2073;

    public static final int LCID_12298 = 12298;

    public static final int LCID_1129 = 1129;

    public static final int LCID_1066 = 1066;

    public static final int LCID_1115 = 1115;

    public static final int LCID_2070 = 2070;

    public static final int LCID_1055 = 1055;

    public static final int LCID_2137 = 2137;

    public static final int LCID_12300 = 12300;

    public static final int LCID_6145 = 6145;

    public static final int LCID_5129 = 5129;

    public static final int LCID_2074 = 2074;

    public static final int LCID_5146 = 5146;

    public static final int LCID_1118 = 1118;

    public static final int LCID_8193 = 8193;

    public static final int LCID_1051 = 1051;

    public static final int LCID_1107 = 1107;

    public static final int LCID_14346 = 14346;

    public static final int LCID_1128 = 1128;

    public static final int LCID_2092 = 2092;

    public static final int LCID_3076 = 3076;

    public static final int LCID_9225 = 9225;

    public static final int LCID_1085 = 1085;

    public static final int LCID_19466 = 19466;

    public static final int LCID_7177 = 7177;

    public static final int LCID_2077 = 2077;

    public static final int LCID_1036 = 1036;

    public static final int LCID_7180 = 7180;

    public static final int LCID_1138 = 1138;

    public static final int LCID_3073 = 3073;

    public static final int LCID_10252 = 10252;

    public static final int LCID_15361 = 15361;

    public static final int LCID_1108 = 1108;

    /**
     * This is the last of the constants. New entries can go anywhere in the list, since no code
     * here depends on the order or number of constants.
     */
    public static final int LCID_2057 = 2057;

    /**
     * Creates an instance of <code>LanguageId</code> based on integer
     * value.
     * @param value integer value.
     */
    public LanguageId(long value)
    {
        // No range or membership check happens in this constructor, and any long, not only the
        // constants above, is handed to ComEnumeration. For example, the int LCID_1033 widens to
        // 1033L, the same value that new LanguageId(1033) passes.
        super(value);
    }

    /**
     * Creates an instance of <code>LanguageId</code> based on
     * enumeration parameter.
     * @param value integer parameter.
     */
    public LanguageId(IntegerParameter value)
    {
        // Takes any IntegerParameter. clone relies on this overload by passing the LanguageId
        // itself, which compiles because ComEnumeration is an IntegerParameter.
        super(value);
    }

    /**
     * Creates an instance of <code>LanguageId</code> class.
     */
    public LanguageId()
    {
        // Leaves the value to ComEnumeration's no-argument constructor; this class sets no value
        // of its own.
        super();
    }

    /**
     * Creates a copy of this enumeration.
     * @return a clone object
     */
    public Object clone()
    {
        // Builds a new LanguageId through the IntegerParameter constructor, with this object as
        // the source, instead of calling super.clone, so no CloneNotSupportedException can arise
        // here. The declared return type is Object, so callers must cast the result to LanguageId.
        return new LanguageId(this);
    }
}
