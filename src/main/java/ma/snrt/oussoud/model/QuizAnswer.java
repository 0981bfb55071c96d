/*
 * A quiz answer text in French and Arabic, filled by Gson from response_fr and response_ar and
 * passable through Parceler. getResponse reads the language from the application-wide context, so
 * callers need no Context.
 */
package ma.snrt.oussoud.model;

import com.google.gson.annotations.SerializedName;

import ma.snrt.oussoud.OussoudApplication;
import ma.snrt.oussoud.utils.LocaleManager;

import org.parceler.Parcel;

@Parcel
public class QuizAnswer {
    @SerializedName("response_fr")
    private String responseFr;

    @SerializedName("response_ar")
    private String responseAr;

    public String getResponseFr() {
        return responseFr;
    }

    public void setResponseFr(String responseFr) {
        this.responseFr = responseFr;
    }

    public String getResponseAr() {
        return responseAr;
    }

    public void setResponseAr(String responseAr) {
        this.responseAr = responseAr;
    }

    public String getResponse(){
        // Returns responseFr only for "fr" in any case; every other language returns responseAr.
        if (LocaleManager.getLanguage(OussoudApplication.getContext()).equalsIgnoreCase("fr")) {
            return getResponseFr();
        } else return getResponseAr();

    }

}
