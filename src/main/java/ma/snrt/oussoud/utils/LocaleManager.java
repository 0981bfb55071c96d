package ma.snrt.oussoud.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Keeps the app language ("ar" or "fr") in the default shared preferences, which can be read
 * before Prefs is built, and applies it to contexts.
 */
public class LocaleManager {

    private static final String LANGUAGE_KEY = "language";

    public static String getLanguage(Context context) {
        // Arabic when nothing is stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(LANGUAGE_KEY, "ar");
    }

    /**
     * Stores the language; contexts wrapped from now on use it.
     */
    public static void setNewLocale(Context context, String language) {
        // apply writes to disk later, but reads from the same preferences see the new value at
        // once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(LANGUAGE_KEY, language).apply();
    }

    public static Context setLocale(Context context) {
        return setLocale(context, true);
    }

    /**
     * With wrap, returns a new context whose resources use the stored language; without, updates
     * the resources of the given context in place and returns it.
     */
    public static Context setLocale(Context context, boolean wrap) {
        // The default locale changes for the whole process, and with it every default-locale
        // formatter.
        Locale locale = new Locale(getLanguage(context));
        Locale.setDefault(locale);
        // A copy, so wrapping leaves the given context's configuration as it was.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        // Right-to-left layout for Arabic follows from the locale.
        config.setLayoutDirection(locale);
        if (wrap) {
            return context.createConfigurationContext(config);
        }
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        return context;
    }
}
