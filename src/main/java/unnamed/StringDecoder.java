package unnamed;

/** Another name under which the code calls the string decoder; hands each call on to {@link XorStringDecoder}. */
public final class StringDecoder {

    public static String decode(String encodedString) {
        return XorStringDecoder.decode(encodedString);
    }
}
