/*
 * A player entry holding a shirt number and names in Arabic and French. Gson fills it from
 * snake_case JSON keys through @SerializedName, and @Parcel lets Parceler wrap it for passing
 * between components.
 */
package ma.snrt.oussoud.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import ma.snrt.oussoud.utils.LocaleManager;

import org.parceler.Parcel;

@Parcel
public class Formation {
    @SerializedName("shirt_number")
    private String shirtNumber;

    @SerializedName("name_ar")
    private String nameAr;

    @SerializedName("name_fr")
    private String nameFr;


    public String getNameAr() {
        return nameAr;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public String getNameFr() {
        return nameFr;
    }

    public void setNameFr(String nameFr) {
        this.nameFr = nameFr;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public void setShirtNumber(String shirt_number) {
        this.shirtNumber = shirt_number;
    }

    /**
     * Returns nameFr only when the app language is "fr" in any case; any other language, for
     * example "en", returns nameAr. Either name may be null if the JSON lacked it.
     */
    public String getName(Context context) {
        if (LocaleManager.getLanguage(context).equalsIgnoreCase("fr")) {
            return getNameFr();
        } else return getNameAr();
    }
}
