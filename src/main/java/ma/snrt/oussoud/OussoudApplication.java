/*
 * Sets app-wide defaults at startup: the process context kept in a static field, a default font
 * chosen by the current language, and a shared-preferences store for the Prefs helper. It also
 * applies the saved locale to the base context, and again on each configuration change.
 */
package ma.snrt.oussoud;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.support.multidex.MultiDexApplication;

import com.pixplicity.easyprefs.library.Prefs;

import ma.snrt.oussoud.utils.LocaleManager;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class OussoudApplication extends MultiDexApplication {
    private static String fontPath = "fonts/HelveticaNeueW23forSKY-Reg.ttf";
    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;

        // Only a "fr" language swaps the default font; any other language keeps the initial one.
        if (LocaleManager.getLanguage(mContext).equalsIgnoreCase("fr")) {
            fontPath = "fonts/RobotoCondensed-Regular.ttf";
        }

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(fontPath)
                .setFontAttrId(R.attr.fontPath)
                .build()
        );

        new Prefs.Builder()
                .setContext(this)
                .setMode(ContextWrapper.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();

    }

    public static String getFontPath() {
        return fontPath;
    }


    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so resources already carry the chosen locale
        // when onCreate reads the language.
        super.attachBaseContext(LocaleManager.setLocale(base, false ));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // reset locale when configuration changes
        LocaleManager.setLocale(this);
    }

    public static Context getContext() {
        return mContext;
    }

}
