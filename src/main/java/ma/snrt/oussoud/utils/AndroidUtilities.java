/*
 * Picks the font file for the stored app language: the Arabic font when LocaleManager reports "ar"
 * in any letter case, Roboto Condensed for any other language, loaded from assets on each call.
 */
package ma.snrt.oussoud.utils;

import android.content.Context;
import android.graphics.Typeface;

public class AndroidUtilities {

    /**
     * The font of the current language, as MainActivity chooses it.
     */
    public static Typeface getTypeface(Context context) {
        if (LocaleManager.getLanguage(context).equalsIgnoreCase("ar")) {
            return Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeueW23forSKY-Reg.ttf");
        }
        return Typeface.createFromAsset(context.getAssets(), "fonts/RobotoCondensed-Regular.ttf");
    }
}
