/*
 * Holds the settings screen's views as its caller passes them; it looks nothing up and checks
 * nothing for null, so each argument must already be the matching view from fragment_settings.
 */
package databinding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for fragment_settings.
 */
public final class SettingsBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Three checkboxes; by name each goes with the row of the same word below: cbMusic with
     * llMusic, cbNotifications with llNotifications, cbSounds with llSounds.
     */
    public final CheckBox cbMusic;
    public final CheckBox cbNotifications;
    public final CheckBox cbSounds;
    public final ImageView ivBack;
    /**
     * Rows with no checkbox of their own: llFull, llInsta, llPrivacy, llRateApp, llShareApp,
     * llTerms and llWrite.
     */
    public final LinearLayout llFull;
    public final LinearLayout llInsta;
    public final LinearLayout llMusic;
    public final LinearLayout llNotifications;
    public final LinearLayout llPrivacy;
    public final LinearLayout llRateApp;
    public final LinearLayout llShareApp;
    public final LinearLayout llSounds;
    public final LinearLayout llTerms;
    public final LinearLayout llWrite;

    /**
     * Eleven LinearLayout arguments stand together, so swapping two still compiles but binds the
     * wrong row.
     */
    public SettingsBinding(LinearLayout root, CheckBox cbMusic, CheckBox cbNotifications, CheckBox cbSounds,
            ImageView ivBack, LinearLayout llFull, LinearLayout llInsta, LinearLayout llMusic,
            LinearLayout llNotifications, LinearLayout llPrivacy, LinearLayout llRateApp, LinearLayout llShareApp,
            LinearLayout llSounds, LinearLayout llTerms, LinearLayout llWrite) {
        this.root = root;
        this.cbMusic = cbMusic;
        this.cbNotifications = cbNotifications;
        this.cbSounds = cbSounds;
        this.ivBack = ivBack;
        this.llFull = llFull;
        this.llInsta = llInsta;
        this.llMusic = llMusic;
        this.llNotifications = llNotifications;
        this.llPrivacy = llPrivacy;
        this.llRateApp = llRateApp;
        this.llShareApp = llShareApp;
        this.llSounds = llSounds;
        this.llTerms = llTerms;
        this.llWrite = llWrite;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the LinearLayout given as root, the view a fragment hands back as its content.
        return this.root;
    }
}
