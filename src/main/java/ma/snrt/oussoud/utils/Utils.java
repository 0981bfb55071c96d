package ma.snrt.oussoud.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.github.marlonlom.utilities.timeago.TimeAgoMessages;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import ma.snrt.oussoud.OussoudApplication;
import ma.snrt.oussoud.R;
import ma.snrt.oussoud.api.RestClient;

public class Utils {

    /**
     * Publish dates come from the API as "yyyy-MM-dd HH:mm:ss"; an unreadable date gives 0.
     */
    public static long getTimemilis(String date) {
        try {
            // Locale.US keeps parsing independent of the default locale, which LocaleManager sets
            // to the app language. The time is read in the device time zone.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Relative-time messages in the app language.
     */
    public static TimeAgoMessages getTimeAgo() {
        // The language is read on every call, so a change applies to messages built afterwards.
        return new TimeAgoMessages.Builder()
                .withLocale(new Locale(LocaleManager.getLanguage(OussoudApplication.getContext())))
                .build();
    }

    /**
     * Image paths in the API data are relative to the API address.
     */
    public static String getImageUrl() {
        return RestClient.getBaseUrl();
    }

    /**
     * Formats a match's "yyyy-MM-dd HH:mm" in the app language; an unreadable date is shown as
     * it came.
     */
    public static String getDate(String date) {
        // Day and month names follow the app language; the input is always read with Locale.US.
        Locale locale = new Locale(LocaleManager.getLanguage(OussoudApplication.getContext()));
        try {
            return new SimpleDateFormat("EEE d MMM yyyy - HH:mm", locale)
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Lets the user write to the app by e-mail.
     */
    public static void contactus(Context context) {
        // ACTION_SENDTO with a mailto: address keeps the chooser to mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.contact_email)))
                .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.contact_subject));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.contact)));
    }

    /**
     * All three social links open in whatever app handles their address.
     */
    public static void openFbLink(Context context, String link) {
        openLink(context, link);
    }

    public static void openTwitterLink(Context context, String link) {
        openLink(context, link);
    }

    public static void openInstagramLink(Context context, String link) {
        openLink(context, link);
    }

    private static void openLink(Context context, String link) {
        // If no installed app can view the link, startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
