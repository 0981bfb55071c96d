package ma.snrt.oussoud.ui;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import ma.snrt.oussoud.utils.LocaleManager;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base of the app's screens: their context uses the stored language and Calligraphy's default
 * font.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The stored locale is applied first, and Calligraphy then wraps that localized context, so
     * both take effect.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }
}
