package unnamed;

public final class XorStringDecoder {

    /**
     * Walks from the last index down, XORing each character with a rolling key; an empty input
     * skips the loop and returns an empty string.
     */
    public static String decode(String encodedString) {
        int strLen = encodedString.length();
        char[] decodedString = new char[strLen];
        int bufferIndex0 = strLen - 1;
        int lastIndex = bufferIndex0;
        char key = (char) 85;
        // characters are decoded from the end in pairs; each pair derives the key of the next one
        while (bufferIndex0 >= 0) {
            // The preceding character's key comes from this index and key, kept to six bits, so
            // output depends on string length.
            char ki = (char) (lastIndex ^ key);
            char nextKey = (char) (ki & 63);
            decodedString[lastIndex] = (char) (encodedString.charAt(lastIndex) ^ key);
            lastIndex--;

            // Odd lengths stop here once index 0 is decoded; length 1 XORs its one character with
            // the initial key.
            if (lastIndex < 0) {
                break;
            }

            decodedString[lastIndex] = (char) (encodedString.charAt(lastIndex) ^ nextKey);
            key = (char) ((char) (lastIndex ^ nextKey) & 63);
            lastIndex--;

            bufferIndex0 -= 2;
        }
        return new String(decodedString);
    }

    public static String decodeWithCallerKey(String encodedString) {
        // the key is the calling class name followed by the calling method name
        StackTraceElement callerStackFrame = new Exception().getStackTrace()[1];
        StringBuffer stringBuffer = new StringBuffer();
        String callerKey = (stringBuffer.append(callerStackFrame.getClassName()).append(callerStackFrame.getMethodName())).toString();
        char key = (char) 85;

        int lastKeyBufferIndex = callerKey.length() - 1;
        int keyBufferIndex = lastKeyBufferIndex;

        int strLen = encodedString.length();
        char[] decodedString = new char[strLen];
        // The caller key is read backwards and restarts at its last character when exhausted.
        for (int bufferIndex0 = strLen - 1; bufferIndex0 >= 0; bufferIndex0--) {
            char keyChar = callerKey.charAt(keyBufferIndex);
            decodedString[bufferIndex0] = (char) (keyChar ^ (encodedString.charAt(bufferIndex0) ^ key));

            key = (char) (63 & (key ^ (bufferIndex0 ^ keyChar)));

            keyBufferIndex--;
            if (keyBufferIndex < 0) {
                keyBufferIndex = lastKeyBufferIndex;
            }
        }
        return new String(decodedString);
    }

}
