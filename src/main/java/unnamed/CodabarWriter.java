package unnamed;

import com.google.zxing.BarcodeFormat;

import java.util.Collection;
import java.util.Collections;

/**
 * This object renders a CODABAR code as a row of bar colours.
 */
public final class CodabarWriter extends LinearCodeWriter {

    /**
     * A guarded input must start and end with guards from the same set: "A12B" passes, while
     * "A12T" and "T12A" throw.
     */
    public static final char[] START_END_CHARS = {'A', 'B', 'C', 'D'};
    /**
     * These alternate guards are swapped for A, B, C and D at encode time, so they share those
     * patterns.
     */
    public static final char[] ALT_START_END_CHARS = {'T', 'N', '*', 'E'};
    public static final char[] CHARS_WHICH_ARE_TEN_LENGTH_EACH_AFTER_DECODED = {'/', ':', '+', '.'};
    public static final char DEFAULT_GUARD = START_END_CHARS[0];

    @Override
    public boolean[] encode(String contents) {
        // Inputs of length 0 or 1 get default guards, e.g. "5" becomes "A5A" and "" becomes "AA".
        if (contents.length() < 2) {
            // Can't have a start/end guard, so tentatively add default guards
            contents = DEFAULT_GUARD + contents + DEFAULT_GUARD;
        } else {
            // Verify input and calculate decoded length.
            char firstChar = Character.toUpperCase(contents.charAt(0));
            // Only the guard checks ignore case. The inner characters are validated exactly as
            // given.
            char lastChar = Character.toUpperCase(contents.charAt(contents.length() - 1));
            boolean startsNormal = CodabarTables.contains(START_END_CHARS, firstChar);
            boolean endsNormal = CodabarTables.contains(START_END_CHARS, lastChar);
            boolean startsAlt = CodabarTables.contains(ALT_START_END_CHARS, firstChar);
            boolean endsAlt = CodabarTables.contains(ALT_START_END_CHARS, lastChar);
            if (startsNormal) {
                if (!endsNormal) {
                    throw new IllegalArgumentException("Invalid start/end guards: " + contents);
                }
                // else already has valid start/end
            } else if (startsAlt) {
                if (!endsAlt) {
                    throw new IllegalArgumentException("Invalid start/end guards: " + contents);
                }
                // else already has valid start/end
            } else {
                // Doesn't start with a guard
                if (endsNormal || endsAlt) {
                    // An unguarded start with a guard at the end is ambiguous, so it is rejected
                    // rather than wrapped.
                    throw new IllegalArgumentException("Invalid start/end guards: " + contents);
                }
                // else doesn't end with guard either, so add a default
                contents = DEFAULT_GUARD + contents + DEFAULT_GUARD;
            }
        }

        // The start character and the end character are decoded to 10 length each.
        int resultLength = 20;
        // Each guard is counted as 10 modules in the 20 above, so only inner characters are
        // checked here. Example: "A12B" gives 20 + 9 + 9 = 38, plus 3 gaps = 41.
        for (int i = 1; i < contents.length() - 1; i++) {
            if (Character.isDigit(contents.charAt(i)) || contents.charAt(i) == '-' || contents.charAt(i) == '$') {
                resultLength += 9;
            } else if (CodabarTables.contains(CHARS_WHICH_ARE_TEN_LENGTH_EACH_AFTER_DECODED, contents.charAt(i))) {
                resultLength += 10;
            } else {
                throw new IllegalArgumentException("Cannot encode : '" + contents.charAt(i) + '\'');
            }
        }
        // A blank is placed between each character.
        resultLength += contents.length() - 1;
        // The array is sized exactly, so position must end at resultLength. A width mismatch in
        // the table would overflow or leave trailing false modules.
        boolean[] result = new boolean[resultLength];
        int position = 0;
        for (int index = 0; index < contents.length(); index++) {
            char c = Character.toUpperCase(contents.charAt(index));
            if (index == 0 || index == contents.length() - 1) {
                // The start/end chars are not in the CodabarTables.ALPHABET.
                switch (c) {
                    case 'T':
                        c = 'A';
                        break;
                    case 'N':
                        c = 'B';
                        break;
                    case '*':
                        c = 'C';
                        break;
                    case 'E':
                        c = 'D';
                        break;
                }
            }
            int code = 0;
            for (int i = 0; i < CodabarTables.ALPHABET.length; i++) {
                // Found any, because I checked above.
                if (c == CodabarTables.ALPHABET[i]) {
                    code = CodabarTables.CHARACTER_ENCODINGS[i];
                    break;
                }
            }
            boolean color = true;
            int counter = 0;
            int bit = 0;
            // Each set bit gives a two-module element and each clear bit gives one, with colours
            // alternating from a bar. A character is therefore 7 modules plus its set-bit count,
            // which the 9 and 10 above depend on.
            while (bit < 7) { // A character consists of 7 digit.
                result[position] = color;
                position++;
                if (((code >> (6 - bit)) & 1) == 0 || counter == 1) {
                    color = !color; // Flip
                    bit++;
                    counter = 0;
                } else {
                    counter++;
                }
            }
            // The gap goes only between characters, never after the end guard.
            if (index < contents.length() - 1) {
                result[position] = false;
                position++;
            }
        }
        return result;
    }

    @Override
    public Collection getSupportedFormats() {
        return Collections.singleton(BarcodeFormat.CODABAR);
    }

}
