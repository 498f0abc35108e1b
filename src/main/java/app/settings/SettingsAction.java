/*
 * Carries out the click actions of the settings screen. Each instance holds a SettingsFragment and
 * an index, and invoking it with the clicked View runs the branch of runAction that the index
 * selects. Indices 0, 1 and 3 post flags to the shared MainViewModel's events, and 2 goes back.
 * Indices 4 to 6 toggle the three check boxes, 7 to 9 open rating, sharing and mail, and any other
 * index opens a profile page. SettingsFragment.setupViews builds one instance per row, with
 * indices 0 to 10, and wraps each in a ClickListener.
 */
package app.settings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.app.ShareCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.zenvalor.line.dots.R;

import databinding.SettingsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.main.MainViewModel;

import common.RatingPage;

/**
 * Passing arity 1 to the Kotlin Lambda base makes an instance usable wherever a one-argument
 * Kotlin function is expected; the final index fixes its behavior for its whole life.
 */
public final class SettingsAction extends Lambda implements Function1 {
    /**
     * Picks the branch of runAction; 10, or any value outside 0 to 9, reaches the default branch.
     */
    public final int index;

    /**
     * Supplies the view models, binding and activity that the branches use.
     */
    public final SettingsFragment fragment;

    /**
     * Every branch returns right after its single effect, so no case falls through into the next.
     */
    public final void runAction() {
        SettingsFragment fragment = this.fragment;
        switch (index) {
            // Index 0 (the terms row) posts FALSE and index 1 (the privacy row) posts TRUE to the
            // same policyEvent, so receivers tell the two rows apart by the flag alone.
            case 0: {
                ((MainViewModel) fragment.mainViewModel.getValue()).policyEvent.post(Boolean.FALSE);
                return;
            }
            case 1: {
                ((MainViewModel) fragment.mainViewModel.getValue()).policyEvent.post(Boolean.TRUE);
                return;
            }
            case 2: {
                // getActivity returns null once the fragment is detached; the click then does
                // nothing instead of throwing.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            }
            case 3: {
                ((MainViewModel) fragment.mainViewModel.getValue()).fullEvent.post(Boolean.TRUE);
                return;
            }
            case 4: {
                // toggle flips the box and fires its checked-change listener (ToggleListener kind
                // 0), which saves the value and starts or stops music, so the row and the box
                // share one code path; checkNotNull throws if the view is already destroyed.
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((SettingsBinding) binding).cbMusic.toggle();
                return;
            }
            case 5: {
                // Same as case 4, for cbSounds and ToggleListener kind 1.
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((SettingsBinding) binding).cbSounds.toggle();
                return;
            }
            case 6: {
                // Same as case 4, for cbNotifications and ToggleListener kind 2.
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((SettingsBinding) binding).cbNotifications.toggle();
                return;
            }
            case 7:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // unlike case 2, which checks for null.
                RatingPage.open(fragment.requireActivity());
                return;
            case 8: {
                Context context = fragment.requireActivity();
                // Builds a plain-text share intent with a title and text taken from string
                // resources, then shows the system chooser so the user picks the target app.
                ShareCompat.IntentBuilder shareBuilder = new ShareCompat.IntentBuilder(context);
                shareBuilder.setType("text/plain");
                shareBuilder.setChooserTitle(context.getString(R.string.share_app_title));
                String string = context.getString(R.string.share_text_app);
                shareBuilder.setText(string);
                shareBuilder.startChooser();
                return;
            }
            case 9: {
                Activity activity = fragment.requireActivity();
                // Address, subject and body are each percent-encoded by Uri.encode, so the '&' in
                // the subject or the newlines in the body cannot split the mailto query.
                String email = Uri.encode("feedback@studio.example");
                String encodedSubject = Uri.encode("1Line & dots");
                StringBuilder deviceLine = new StringBuilder();
                deviceLine.append("Device: ");
                deviceLine.append(Build.MODEL);
                deviceLine.append('\n');
                // For a device model X the body reads "App version: <version>\nDevice: X\n\n",
                // ending in a blank line.
                StringBuilder body = new StringBuilder();
                body.append("App version: ");
                body.append("5.5.8");
                body.append('\n');
                body.append(deviceLine.toString());
                body.append('\n');
                String encodedBody = Uri.encode(body.toString());
                Intrinsics.checkNotNullExpressionValue(encodedBody, "builder.toString()");
                String emailUri = "mailto:" + email + "?subject=" + encodedSubject + "&body=" + encodedBody;
                // ACTION_SENDTO with a mailto URI matches only apps that handle that scheme; the
                // chooser is given an empty title.
                activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, Uri.parse(emailUri)), ""));
                return;
            }
            // Index 10 (the llInsta row) and any other unmatched index land here.
            default: {
                Activity activity = fragment.requireActivity();
                Uri uri = Uri.parse("https://www.instagram.com/example.studio/");
                Intrinsics.checkNotNullExpressionValue(uri, "parse(\"https://www.insta\u2026am.com/example.studio/\")");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Limiting the intent to one package opens the page in that app when it is
                // installed; if no activity matches, startActivity throws
                // ActivityNotFoundException and the catch retries without a package, so the system
                // picks a browser or another handler.
                intent.setPackage("com.instagram.android");
                try {
                    activity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example.studio/")));
                    return;
                }
            }
        }
    }

    /**
     * ClickListener calls this with the clicked View; every index casts the argument to View and
     * runs runAction, so a non-View argument throws ClassCastException. It returns Unit, as Kotlin
     * function types require.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0: {
                View view = (View) obj;
                runAction();
                break;
            }
            case 1: {
                View view = (View) obj;
                runAction();
                break;
            }
            case 2: {
                View view = (View) obj;
                runAction();
                break;
            }
            case 3: {
                View view = (View) obj;
                runAction();
                break;
            }
            case 4: {
                View view = (View) obj;
                runAction();
                break;
            }
            case 5: {
                View view = (View) obj;
                runAction();
                break;
            }
            case 6: {
                View view = (View) obj;
                runAction();
                break;
            }
            case 7: {
                View view = (View) obj;
                runAction();
                break;
            }
            case 8: {
                View view = (View) obj;
                runAction();
                break;
            }
            case 9: {
                View view = (View) obj;
                runAction();
                break;
            }
            default: {
                View view = (View) obj;
                runAction();
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The arity 1 passed to Lambda matches the single View parameter of invoke.
     */
    public SettingsAction(SettingsFragment settingsFragment, int index) {
        super(1);
        this.index = index;
        this.fragment = settingsFragment;
    }
}
