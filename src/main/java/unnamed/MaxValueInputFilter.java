/*
 * Rejects an edit when the text it would produce is not an integer or exceeds max.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

public class MaxValueInputFilter implements InputFilter {
    public int max;

    public MaxValueInputFilter(int max) {
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence charSequence,
                               int doubtfulPieceStart,
                               int doubtfulPieceEnd,
                               Spanned previousText,
                               int hole, int hole1) {

        // Builds the text that would result by putting the new characters in place of the range
        // hole to hole1. With max 100, typing 5 after 12 gives 125 and returns "", rejecting it;
        // null accepts the edit. Text that becomes empty fails to parse and is rejected.
        try {
            StringBuilder built = new StringBuilder(previousText);
            CharSequence digitsInt = charSequence.subSequence(doubtfulPieceStart, doubtfulPieceEnd);
            built.replace(hole, hole1, digitsInt.toString());
            int entry = Integer.parseInt(built.toString());

            if (entry > max) {
                return "";
            }

        } catch (NumberFormatException E) {
            return "";
        }
        return null;

    }
}
