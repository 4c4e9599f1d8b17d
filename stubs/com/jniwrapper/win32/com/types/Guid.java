// Part of the stand-in for the JNI wrapper library: the GUID layout shared by CLSID and IID ({xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx}).
package com.jniwrapper.win32.com.types;

import com.jniwrapper.Int8;
import com.jniwrapper.Int16;
import com.jniwrapper.Parameter;
import com.jniwrapper.Structure;
import com.jniwrapper.UInt32;

abstract class Guid extends Structure {

    private final UInt32 data1 = new UInt32();
    private final Int16 data2 = new Int16();
    private final Int16 data3 = new Int16();
    private final Int8[] data4 = new Int8[8];

    Guid(String text) {
        for (int i = 0; i < data4.length; i++) {
            data4[i] = new Int8();
        }
        Parameter[] members = new Parameter[11];
        members[0] = data1;
        members[1] = data2;
        members[2] = data3;
        System.arraycopy(data4, 0, members, 3, 8);
        init(members);
        parse(text);
    }

    /** Reads the registry form; text that is not a GUID leaves the null GUID, which names no class. */
    private void parse(String text) {
        String s = text == null ? "" : text.trim();
        if (s.startsWith("{") && s.endsWith("}")) {
            s = s.substring(1, s.length() - 1);
        }
        String[] parts = s.split("-");
        if (parts.length != 5 || parts[0].length() != 8 || parts[1].length() != 4 || parts[2].length() != 4
                || parts[3].length() != 4 || parts[4].length() != 12) {
            return;
        }
        try {
            String tail = parts[3] + parts[4];
            long d1 = Long.parseLong(parts[0], 16);
            int d2 = Integer.parseInt(parts[1], 16);
            int d3 = Integer.parseInt(parts[2], 16);
            byte[] d4 = new byte[8];
            for (int i = 0; i < 8; i++) {
                d4[i] = (byte) Integer.parseInt(tail.substring(i * 2, i * 2 + 2), 16);
            }
            data1.setValue(d1);
            data2.setValue(d2);
            data3.setValue(d3);
            for (int i = 0; i < 8; i++) {
                data4[i].setValue(d4[i]);
            }
        } catch (NumberFormatException e) {
            // not hexadecimal: stays the null GUID
        }
    }

    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && toString().equals(o.toString());
    }

    public int hashCode() {
        return toString().hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        sb.append(String.format("%08X-%04X-%04X-", data1.getValue(), data2.getValue() & 0xFFFF, data3.getValue() & 0xFFFF));
        for (int i = 0; i < 8; i++) {
            if (i == 2) {
                sb.append('-');
            }
            sb.append(String.format("%02X", data4[i].getValue() & 0xFF));
        }
        return sb.append('}').toString();
    }
}
