/*
 * Wraps one integer COM enumeration value and names its members as 141 int constants, each called
 * VALUE_ followed by its own number. The getElementType and getBody methods of this package's
 * interfaces return this type. The constants are plain ints rather than instances, so callers pass
 * one to the long constructor or compare it with a value taken from an instance. They are declared
 * in no numeric order, so finding one means searching by name.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Final, so the set of members cannot be widened by subclassing; any new member is declared here.
 */
public final class HtmlElementTypeEnum extends ComEnumeration {
    /**
     * The values span 0 to 175 but leave out 3, 6, 9 through 14, 19, 22 through 25, 27, 31, 58,
     * 59, 81 through 97 and 143. A number in one of those gaps has no constant, and no two
     * constants share a value.
     */
    public static final int VALUE_36 = 36;
    public static final int VALUE_107 = 107;
    public static final int VALUE_134 = 134;
    public static final int VALUE_72 = 72;
    public static final int VALUE_144 = 144;
    public static final int VALUE_114 = 114;
    public static final int VALUE_120 = 120;
    public static final int VALUE_159 = 159;
    /**
     * Ends the unbroken run from 60 to 80, just before the largest gap, 81 through 97.
     */
    public static final int VALUE_80 = 80;
    public static final int VALUE_174 = 174;
    public static final int VALUE_171 = 171;
    public static final int VALUE_50 = 50;
    public static final int VALUE_73 = 73;
    public static final int VALUE_106 = 106;
    public static final int VALUE_56 = 56;
    public static final int VALUE_77 = 77;
    public static final int VALUE_69 = 69;
    public static final int VALUE_34 = 34;
    public static final int VALUE_53 = 53;
    public static final int VALUE_167 = 167;
    public static final int VALUE_153 = 153;
    public static final int VALUE_51 = 51;
    public static final int VALUE_163 = 163;
    public static final int VALUE_166 = 166;
    public static final int VALUE_127 = 127;
    public static final int VALUE_132 = 132;
    public static final int VALUE_47 = 47;
    public static final int VALUE_126 = 126;
    public static final int VALUE_2 = 2;
    public static final int VALUE_46 = 46;
    public static final int VALUE_37 = 37;
    public static final int VALUE_74 = 74;
    public static final int VALUE_168 = 168;
    public static final int VALUE_136 = 136;
    /**
     * The highest member; nothing above 175 is named.
     */
    public static final int VALUE_175 = 175;
    public static final int VALUE_152 = 152;
    public static final int VALUE_172 = 172;
    public static final int VALUE_75 = 75;
    public static final int VALUE_109 = 109;
    public static final int VALUE_99 = 99;
    public static final int VALUE_33 = 33;
    public static final int VALUE_160 = 160;
    public static final int VALUE_38 = 38;
    public static final int VALUE_63 = 63;
    public static final int VALUE_145 = 145;
    public static final int VALUE_43 = 43;
    public static final int VALUE_157 = 157;
    public static final int VALUE_111 = 111;
    public static final int VALUE_1 = 1;
    public static final int VALUE_140 = 140;
    public static final int VALUE_35 = 35;
    public static final int VALUE_64 = 64;
    public static final int VALUE_30 = 30;
    public static final int VALUE_52 = 52;
    public static final int VALUE_110 = 110;
    public static final int VALUE_60 = 60;
    public static final int VALUE_66 = 66;
    public static final int VALUE_138 = 138;
    public static final int VALUE_4 = 4;
    public static final int VALUE_116 = 116;
    public static final int VALUE_146 = 146;
    public static final int VALUE_26 = 26;
    public static final int VALUE_149 = 149;
    public static final int VALUE_141 = 141;
    public static final int VALUE_158 = 158;
    public static final int VALUE_128 = 128;
    public static final int VALUE_123 = 123;
    public static final int VALUE_15 = 15;
    public static final int VALUE_68 = 68;
    public static final int VALUE_21 = 21;
    public static final int VALUE_40 = 40;
    public static final int VALUE_57 = 57;
    public static final int VALUE_39 = 39;
    public static final int VALUE_125 = 125;
    public static final int VALUE_102 = 102;
    public static final int VALUE_79 = 79;
    public static final int VALUE_101 = 101;
    public static final int VALUE_130 = 130;
    public static final int VALUE_155 = 155;
    public static final int VALUE_156 = 156;
    public static final int VALUE_100 = 100;
    public static final int VALUE_70 = 70;
    public static final int VALUE_119 = 119;
    public static final int VALUE_28 = 28;
    public static final int VALUE_137 = 137;
    public static final int VALUE_150 = 150;
    public static final int VALUE_103 = 103;
    public static final int VALUE_170 = 170;
    /**
     * Starts the upper block, 98 through 175, in which 143 is the only value left out.
     */
    public static final int VALUE_98 = 98;
    public static final int VALUE_154 = 154;
    public static final int VALUE_147 = 147;
    public static final int VALUE_112 = 112;
    public static final int VALUE_165 = 165;
    public static final int VALUE_169 = 169;
    public static final int VALUE_113 = 113;
    public static final int VALUE_49 = 49;
    public static final int VALUE_55 = 55;
    public static final int VALUE_29 = 29;
    public static final int VALUE_61 = 61;
    public static final int VALUE_108 = 108;
    public static final int VALUE_20 = 20;
    public static final int VALUE_135 = 135;
    public static final int VALUE_105 = 105;
    public static final int VALUE_62 = 62;
    public static final int VALUE_121 = 121;
    public static final int VALUE_164 = 164;
    public static final int VALUE_104 = 104;
    public static final int VALUE_65 = 65;
    public static final int VALUE_41 = 41;
    public static final int VALUE_115 = 115;
    public static final int VALUE_118 = 118;
    public static final int VALUE_8 = 8;
    public static final int VALUE_131 = 131;
    public static final int VALUE_173 = 173;
    public static final int VALUE_161 = 161;
    public static final int VALUE_5 = 5;
    public static final int VALUE_45 = 45;
    public static final int VALUE_32 = 32;
    /**
     * The lowest member, declared far down the list because the order is not sorted.
     */
    public static final int VALUE_0 = 0;
    public static final int VALUE_76 = 76;
    public static final int VALUE_78 = 78;
    public static final int VALUE_122 = 122;
    public static final int VALUE_148 = 148;
    public static final int VALUE_48 = 48;
    public static final int VALUE_54 = 54;
    public static final int VALUE_151 = 151;
    public static final int VALUE_17 = 17;
    public static final int VALUE_42 = 42;
    public static final int VALUE_124 = 124;
    public static final int VALUE_117 = 117;
    public static final int VALUE_71 = 71;
    public static final int VALUE_16 = 16;
    public static final int VALUE_7 = 7;
    public static final int VALUE_67 = 67;
    public static final int VALUE_162 = 162;
    public static final int VALUE_18 = 18;
    public static final int VALUE_139 = 139;
    public static final int VALUE_129 = 129;
    public static final int VALUE_133 = 133;
    public static final int VALUE_44 = 44;
    /**
     * With 143 absent, 142 and 144 are adjacent members with no named value between them.
     */
    public static final int VALUE_142 = 142;

    /**
     * Sets no value itself, so the starting value is whatever the base enumeration's no-argument
     * constructor leaves.
     */
    public HtmlElementTypeEnum() {
    }

    /**
     * Accepts any long, including numbers in the gaps or above 175; nothing here checks the value
     * against the constants.
     */
    public HtmlElementTypeEnum(long value) {
        super(value);
    }

    @Override
    public Object clone() {
        // Hands this instance to the IntegerParameter constructor, so the copy is an
        // HtmlElementTypeEnum rather than the base type.
        return new HtmlElementTypeEnum(this);
    }

    /**
     * The constructor that clone relies on to duplicate an instance from another integer
     * parameter.
     */
    public HtmlElementTypeEnum(IntegerParameter value) {
        super(value);
    }
}
