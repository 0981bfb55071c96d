/*
 * Stand-in for the Prefs class of the EasyPrefs library (com.pixplicity), which is not served
 * here: static access to one SharedPreferences chosen by a Builder.
 */
package com.pixplicity.easyprefs.library;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class Prefs {

    private static SharedPreferences sPrefs;

    private Prefs() {
    }

    /**
     * Until Builder.build() has run, sPrefs is null, so this throws a NullPointerException here,
     * where EasyPrefs throws a RuntimeException asking for initialisation.
     */
    public static void putBoolean(String key, boolean value) {
        sPrefs.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sPrefs.getBoolean(key, defValue);
    }

    public static final class Builder {

        private Context mContext;
        private int mMode;
        private String mName;
        private boolean mUseDefault;

        public Builder setContext(Context context) {
            mContext = context;
            return this;
        }

        public Builder setMode(int mode) {
            mMode = mode;
            return this;
        }

        public Builder setPrefsName(String name) {
            mName = name;
            return this;
        }

        public Builder setUseDefaultSharedPreference(boolean useDefault) {
            mUseDefault = useDefault;
            return this;
        }

        public void build() {
            sPrefs = mUseDefault ? PreferenceManager.getDefaultSharedPreferences(mContext)
                    : mContext.getSharedPreferences(mName, mMode);
        }
    }
}
