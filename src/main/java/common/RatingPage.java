/*
 * Non-instantiable static helper that tries the store app's market link and falls back to the web
 * store page.
 */
package common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The store page of this app: the rating button on home, the rating dialog and the settings row
 * all open it.
 */
public final class RatingPage {

    private RatingPage() {
    }

    /**
     * Opens the app's page in the store app, or in the browser when no store app is installed.
     */
    public static void open(Context context) {
        String packageName = context.getPackageName();
        try {
            // When no installed app handles the market scheme, startActivity throws
            // ActivityNotFoundException and the web address is tried instead; if that also finds
            // no handler, its exception reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
