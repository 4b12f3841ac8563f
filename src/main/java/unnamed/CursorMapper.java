/*
 * Callback contract mapping an Android database Cursor to one result object.
 */
package unnamed;

import android.database.Cursor;

public interface CursorMapper {
    Object map(Cursor cursor);
}
