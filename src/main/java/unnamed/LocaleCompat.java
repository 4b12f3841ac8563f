/*
 * Reads a Configuration's locales and wraps them in a LocaleListCompat.
 */
package unnamed;

import androidx.core.os.LocaleListCompat;
import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class LocaleCompat {
    public abstract static class Api24Impl {
        public static LocaleList getLocales(Configuration configuration) {
            // Configuration.getLocales exists from API level 24, so callers must run on API 24 or
            // later.
            return configuration.getLocales();
        }
    }

    public static LocaleListCompat getLocales(Configuration configuration) {
        return LocaleListCompat.wrap(Api24Impl.getLocales(configuration));
    }
}
