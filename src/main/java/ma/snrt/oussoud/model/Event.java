/*
 * Holds one match event read from JSON, with minute, team and type kept as raw strings and a name
 * stored in two languages.
 */
package ma.snrt.oussoud.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import ma.snrt.oussoud.utils.LocaleManager;

public class Event {
    @SerializedName("minute")
    private String minute;

    @SerializedName("team")
    private String team;

    @SerializedName("type")
    private String type;

    @SerializedName("name_ar")
    private String nameAr;

    @SerializedName("name_fr")
    private String nameFr;


    public String getMinute() {
        return minute;
    }

    public String getTeam() {
        return team;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns nameFr only when the stored language equals fr ignoring case, so FR also matches;
     * any other language gets nameAr, which is null if the JSON lacked name_ar.
     */
    public String getName(Context context) {
        if (LocaleManager.getLanguage(context).equalsIgnoreCase("fr")) {
            return nameFr;
        } else return nameAr;
    }
}
