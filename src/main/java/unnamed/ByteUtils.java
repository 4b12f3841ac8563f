package unnamed;

/**
 * Hex text and bytes, as the SMS screens carry message contents: the router sends and takes a
 * message's bytes as hex digits ("0048" for "H" in UCS2).
 */
public final class ByteUtils {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private ByteUtils() {
    }

    /** Two hex digits a byte, low-case: {0x00, 0x48} gives "0048". */
    public static char[] toHexChars(byte[] bytes) {
        char[] hex = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            hex[2 * i] = HEX_DIGITS[(bytes[i] >> 4) & 0xF];
            hex[2 * i + 1] = HEX_DIGITS[bytes[i] & 0xF];
        }
        return hex;
    }

    /** A byte for each pair of hex digits (either case); a last unpaired digit is left out. */
    public static byte[] toBytes(char[] hex) {
        byte[] bytes = new byte[hex.length / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((Character.digit(hex[2 * i], 16) << 4) | Character.digit(hex[2 * i + 1], 16));
        }
        return bytes;
    }
}
