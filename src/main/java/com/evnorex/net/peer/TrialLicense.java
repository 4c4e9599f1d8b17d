/*
 * Decodes a license key using the host name and checks it against a checksum derived from that
 * host. From the key it reads the edition, term, seat tier, revision and start day. The
 * constructor normalises the host, validates the key, then computes the expiry day from the term
 * type and start day. The validity result is static, so isValid reports the latest constructor
 * call that had both a host and a key, across all instances.
 */
package com.evnorex.net.peer;

import unnamed.XorStringDecoder;

import java.util.Date;

/**
 * license key that is decoded and checked against a host name
 */
public final class TrialLicense {
    int edition = 0;

    /**
     * Several kinds share a value: KIND_EDU, KIND_DEMO, KIND_TRIAL and KIND_BASIC are all 1. A
     * switch can therefore name only one constant per value.
     */
    public static final byte KIND_EDU = 1;
    String host;
    public static final byte KIND_DEMO = 1;
    public static final byte KIND_CORE = 3;

    public static final byte KIND_ALT = 5;
    int seatTier;
    public static final byte KIND_TRIAL = 1;
    public static final byte KIND_ADVANCED = 6;
    static final String storedText = XorStringDecoder.decode("");
    static boolean valid;
    public static final byte KIND_ALT2 = 4;

    public static final byte KIND_LITE = 6;
    public static final byte KIND_STANDARD = 2;
    static final String spareText = XorStringDecoder.decode("");
    /**
     * Day count since the epoch, taken from the key's third field after XOR.
     */
    int startDay;
    public static final byte KIND_PRO = 2;
    /**
     * startDay plus the term length in days, or 0 for no expiry.
     */
    int expiryDay;
    int revision = 0;
    static final int CHECK_SEED = 6505;
    public static final byte KIND_PREMIUM = 4;
    public static final byte KIND_BUSINESS = 3;
    public static final byte KIND_PERPETUAL = 4;
    public static final byte KIND_SITE = 8;
    int termType;
    public static final byte KIND_GOLD = 5;
    /**
     * Used by today to turn milliseconds into whole days.
     */
    final static int MILLIS_PER_DAY = 86400000;

    public static final byte KIND_TEAM = 5;
    public static final byte KIND_ULTIMATE = 7;
    public static final byte KIND_ENTERPRISE = 3;
    public static final byte KIND_STARTER = 2;
    public static final byte KIND_BASIC = 1;
    public static final byte KIND_PLUS = 2;

    /**
     * An expiry of 0 means no limit. Otherwise today must lie in startDay..expiryDay inclusive:
     * with start 100 and expiry 130, days 100 and 130 pass and day 131 fails.
     */
    public boolean isValidToday() {
        int today = today();
        if (expiryDay != 0) {
            if (today < startDay || today > expiryDay) {
                return false;
            }
        }
        return true;
    }

    /**
     * termType values 2 to 6 give 1, 7, 30, 90 and 365 days; any other value, including 0 for a
     * rejected key, leaves expiryDay 0. Start 100 with termType 4 gives expiry 130.
     */
    void computeExpiry() {
        int duration;
        switch (termType) {
            case KIND_STANDARD:
                //1 day
                duration = 1;
                break;
            case KIND_BUSINESS:
                //7 days
                duration = 7;
                break;
            case KIND_PREMIUM:
                //30 days
                duration = 30;
                break;
            case KIND_GOLD:
                //90 days
                duration = 90;
                break;
            case KIND_LITE:
                //365 days
                duration = 365;
                break;
            default:
                //no expiry
                duration = 0;
        }
        expiryDay = (duration == 0) ? 0 : startDay + duration;
    }

    @Override
    public String toString() {
        // The text pieces come from the decoder. Invalid licenses show only the host; valid ones
        // add revision, edition, seat tier and term type, plus a further piece when today falls
        // outside the term.
        if (!valid) {
            return new StringBuilder(XorStringDecoder.decode("")).append(host)
                    .append(XorStringDecoder.decode("")).toString();
        }
        String str = new StringBuilder(XorStringDecoder.decode("")).append(host)
                .append(XorStringDecoder.decode("")).append(revision)
                .append(XorStringDecoder.decode(""))
                .append(edition)
                .append(XorStringDecoder.decode("")).append(seatTier).append(XorStringDecoder.decode(""))
                .append(termType).append(XorStringDecoder.decode("")).toString();
        if (!isValidToday()) {
            return new StringBuilder(str).append(XorStringDecoder.decode("")).
                    toString();
        }
        return str;
    }

    /**
     * seat limit for the seat tier
     *
     * @return int
     */
    public int seatLimit() {
        // Tier values 2 to 8 map to 50 up to 10000 seats; 1 gives -1 and anything else gives 0.
        switch (seatTier) {
            case KIND_STANDARD:
                return 50;
            case KIND_BUSINESS:
                return 100;
            case KIND_PREMIUM:
                return 250;
            case KIND_TEAM:
                return 500;
            case KIND_ADVANCED:
                return 1000;
            case KIND_ULTIMATE:
                return 5000;
            case KIND_SITE:
                return 10000;
            case KIND_EDU:
                return -1;
            default:
                return 0;
        }
    }

    public int getEdition() {
        return edition;
    }

    public TrialLicense(String host, String key) {
        termType = 0;
        seatTier = 0;
        startDay = 0;
        expiryDay = 0;
        if (host != null) {
            // The host is lowercased and its backslashes turned into slashes, so key decoding and
            // the checksum both see one form of the name.
            this.host = host.toLowerCase().replace('\\', '/');
        }

        // With a null host or key the key is never checked, and the static valid flag keeps its
        // previous value.
        if (host != null && key != null) {
            valid = validateKey(key);
        }

        computeExpiry();

    }

    boolean validateKey(String key) {
        int[] fields = decodeFields(key);

        // Fields 1 and 2 carry the data and are XORed with the same constant; fields 0 and 3 hold
        // the checksum.
        fields[1] ^= 0x1969;
        fields[2] ^= 0x1969;

        /**
         * computed checksum for comparison
         */
        int value = checksum(fields[1], fields[2], host);
        // The checksum's low 16 bits must equal field 0 and its high 16 bits field 3. Because >>
        // binds tighter than &, the second test reads 0xFFFF & (value >> 16).
        if (fields[0]!=(0xFFFF&value)||fields[3]!=(0xFFFF&value>>16)){
            return false;
        }

        /**
         * populating the fields
         */
        edition = (0xF000)&fields[1];
        // Each nibble of the data field is one value: 0x1234 gives edition 1, termType 2, seatTier
        // 3 and revision 4.
        edition>>=4*3;

        termType = (0x0F00)&fields[1];
        termType>>=4*2;

        seatTier = (0x00F0)&fields[1];
        seatTier>>=4;

        revision = 0x000F&fields[1];

        //other fields
        startDay=fields[2];

        return true;
    }

    /**
     * Starts from the sum of both permuted 16-bit values. It then multiplies in each host
     * character code plus one, from the last character to the first, and finally k itself; int
     * overflow wraps.
     */
    int checksum(int seed, int startDay, String host) {
        int k;
        k = permuteBits(seed) + permuteBits(startDay);

        int x = k;
        for (int i = host.length(); i >= 0; i--) {
			if (i==0){
				x*=k;
			}else{
				x *= host.charAt(i-1)+1;
			}
            // After each product, while the low four bits are zero, x is halved and 3 is added: 32
            // (0x20) becomes 19 (0x13) and stops. A zero becomes 3, so the loop always ends.
            while ((x & 0xF) == 0) {
				x>>=1;
				x+=3;
            }
        }

        return Math.abs(x);
    }

    /**
     * permutes the lowest 16 bits of an integer
     *
     * @param in int
     * @return int
     */
    static int permuteBits(int in) {
        // Each of the 16 input bits lands on a different output bit, so distinct 16-bit inputs
        // give distinct outputs and bits above 15 are dropped. For example, 1 becomes 1024 and
        // 0x10 becomes 2.
        int out = 0;
        out |= (1 & (in >> 0)) << 10;
        out |= (1 & (in >> 1)) << 4;
        out |= (1 & (in >> 2)) << 9;
        out |= (1 & (in >> 3)) << 15;
        out |= (1 & (in >> 4)) << 1;

        out |= (1 & (in >> 5)) << 8;
        out |= (1 & (in >> 6)) << 11;
        out |= (1 & (in >> 7)) << 14;
        out |= (1 & (in >> 8)) << 5;
        out |= (1 & (in >> 9)) << 2;

        out |= (1 & (in >> 10)) << 0;
        out |= (1 & (in >> 11)) << 6;
        out |= (1 & (in >> 12)) << 13;
        out |= (1 & (in >> 13)) << 12;
        out |= (1 & (in >> 14)) << 7;

        out |= (1 & (in >> 15)) << 3;

        return out;
    }

    /**
     *
     * @return int
     */
    int today() {
        // Whole days since the epoch in UTC, by integer division of the clock's milliseconds.
        Date date = new Date();
        long days = date.getTime();
        days /= MILLIS_PER_DAY;
        return (int) days;
    }

    public int getRevision() {
            return revision;
        }

    private int[] decodeFields(String key) {

		// An empty host makes the modulo below divide by zero, which throws ArithmeticException.
		int hostLen = host.length();
        int out[] = new int[4];

        StringBuilder buff = new StringBuilder(key);
		char ch;
        // Each non-dash character is looked up in a decoded alphabet, shifted down by a host
        // character, masked to 0..15 and replaced from that alphabet. The host position is (7*i +
        // 10) mod the host length: for an 8-character host, i = 0 uses position 2 and i = 1 uses
        // position 1.
        for (int i = 0; i < buff.length(); i++) {
			ch = buff.charAt(i);
			if (ch != '-'){
				int index = XorStringDecoder.decode("").indexOf(ch);
				int next = host.charAt(((7*i)+10)%hostLen);
				index -= next;
				index&=0x000F;
				ch = XorStringDecoder.decode("").charAt(index);
				buff.setCharAt(i, ch);
			}
        }
		key = buff.toString();
        // The decoded key must be 19 characters: four 4-digit hex groups at offsets 0, 5, 10 and
        // 15, with the separators skipped. Any other length returns four zeros, and a non-hex
        // group throws NumberFormatException out of the constructor.
        if (key.length() != 19) {
            return out;
        }
        for (int i = 0; i < out.length; i++) {
            String str = key.substring(i * 5, (i * 5) + 4);

            out[i] = Integer.parseInt(str, 16);
        }

        return out;
    }

    /**
     *
     * @return boolean
     */
    public static boolean isValid() {
        return valid;
    }

}
