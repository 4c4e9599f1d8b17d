package unnamed;

/** Another name under which the code calls the string decoder; hands each call on to {@link XorStringDecoder}. */
public final class c {

    public static String m(String encodedString) {
        return XorStringDecoder.decode(encodedString);
    }

    public static String F(String encodedString) {
        return XorStringDecoder.decode(encodedString);
    }
}
