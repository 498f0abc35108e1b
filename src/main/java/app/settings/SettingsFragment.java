/*
 * Builds the settings screen. createBinding inflates the layout and collects the root and fourteen
 * child views into a SettingsBinding, failing with the name of the first missing view; setupViews
 * then fills the three check boxes from stored preferences and wires every row. Row clicks go
 * through ClickListener to a SettingsAction that carries this fragment and an index. Check-box
 * changes go to a ToggleListener, which writes the new value back. Both helpers reach two lazily
 * resolved view models through this fragment: SettingsViewModel, which exposes the preferences
 * store and the music player, and a MainViewModel whose events carry requests outward.
 */
package app.settings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.base.BaseFragment;

import kotlin.LazyKt;
import com.zenvalor.line.dots.R;

import databinding.SettingsBinding;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import onboarding.ScopeProvider;
import onboarding.ViewModelLazy;

import preferences.SettingsStore;

import androidx.viewbinding.ViewBindings;

import app.listeners.ClickListener;

/**
 * The binding field comes from BaseFragment; each use here asserts it non-null and casts it to
 * SettingsBinding.
 */
public final class SettingsFragment
        extends BaseFragment<SettingsViewModel, SettingsBinding> {
    /**
     * Built in the constructor with provider key 12; settingsViewModel uses 13, so the two resolve
     * separately.
     */
    public final Lazy mainViewModel;
    /**
     * Created only when first read, through ViewModelLazy with provider key 13. NONE mode does no
     * locking, so concurrent first reads could build it twice.
     */
    public final Lazy settingsViewModel =
            LazyKt.lazy(LazyThreadSafetyMode.NONE,
                    new ViewModelLazy(
                            this, new ScopeProvider(13, this),
                            13));

    /**
     * Inflates with no parent and attach false, so the layout's root attributes are not turned
     * into layout params for any container; the root is cast to LinearLayout for the binding.
     */
    @Override
    public final ViewBinding createBinding() {
        View inflate =
                getLayoutInflater().inflate(R.layout.fragment_settings, null, false);
        // missingId always holds the ID being looked up, so the exception below names the view that was
        // absent.
        int missingId = R.id.cbMusic;
        // Each lookup sits inside the previous one's success, so views are checked in a fixed
        // order and the first null stops the chain; the binding is built only when all fourteen
        // are found.
        CheckBox cbMusic =
                (CheckBox)ViewBindings.findChildViewById(inflate, R.id.cbMusic);
        if (cbMusic != null) {
            missingId = R.id.cbNotifications;
            CheckBox cbNotifications =
                    (CheckBox)ViewBindings.findChildViewById(inflate, R.id.cbNotifications);
            if (cbNotifications != null) {
                missingId = R.id.cbSounds;
                CheckBox cbSounds =
                        (CheckBox)ViewBindings.findChildViewById(inflate, R.id.cbSounds);
                if (cbSounds != null) {
                    missingId = R.id.ivBack;
                    ImageView ivBack =
                            (ImageView)ViewBindings.findChildViewById(inflate, R.id.ivBack);
                    if (ivBack != null) {
                        missingId = R.id.llFull;
                        LinearLayout llFull =
                                (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.llFull);
                        if (llFull != null) {
                            missingId = R.id.llInsta;
                            LinearLayout llInsta =
                                    (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.llInsta);
                            if (llInsta != null) {
                                missingId = R.id.llMusic;
                                LinearLayout llMusic =
                                        (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.llMusic);
                                if (llMusic != null) {
                                    missingId = R.id.llNotifications;
                                    LinearLayout llNotifications = (LinearLayout)ViewBindings.findChildViewById(
                                            inflate, R.id.llNotifications);
                                    if (llNotifications != null) {
                                        missingId = R.id.llPrivacy;
                                        LinearLayout llPrivacy = (LinearLayout)ViewBindings.findChildViewById(
                                                inflate, R.id.llPrivacy);
                                        if (llPrivacy != null) {
                                            missingId = R.id.llRateApp;
                                            LinearLayout llRateApp = (LinearLayout)ViewBindings.findChildViewById(
                                                    inflate, R.id.llRateApp);
                                            if (llRateApp != null) {
                                                missingId = R.id.llShareApp;
                                                LinearLayout llShareApp = (LinearLayout)ViewBindings.findChildViewById(
                                                        inflate, R.id.llShareApp);
                                                if (llShareApp != null) {
                                                    missingId = R.id.llSounds;
                                                    LinearLayout llSounds =
                                                            (LinearLayout)ViewBindings.findChildViewById(inflate,
                                                                    R.id.llSounds);
                                                    if (llSounds != null) {
                                                        missingId = R.id.llTerms;
                                                        LinearLayout llTerms = (LinearLayout)ViewBindings.findChildViewById(
                                                                inflate, R.id.llTerms);
                                                        if (llTerms != null) {
                                                            missingId = R.id.llWrite;
                                                            LinearLayout llWrite = (LinearLayout)ViewBindings.findChildViewById(
                                                                    inflate, R.id.llWrite);
                                                            if (llWrite != null) {
                                                                // Argument order must match SettingsBinding's
                                                                // constructor: the root, then every child view in
                                                                // alphabetical order of its ID.
                                                                return new SettingsBinding(
                                                                        (LinearLayout)inflate,
                                                                        cbMusic, cbNotifications, cbSounds, ivBack,
                                                                        llFull, llInsta, llMusic,
                                                                        llNotifications, llPrivacy, llRateApp,
                                                                        llShareApp, llSounds, llTerms,
                                                                        llWrite);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if cbSounds is absent, missingId is R.id.cbSounds and the message ends with that
        // resource name.
        String resourceName = inflate.getResources().getResourceName(missingId);
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // names the view instead of showing a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Must run after binding is set; every block asserts it with checkNotNull, which throws if the
     * view has not been created or is already gone.
     */
    @Override
    public final void setupViews() {
        ViewBinding musicBinding = this.binding;
        Intrinsics.checkNotNull(musicBinding);
        // Music is read through the store's isMusicEnabled method, while sound and notifications
        // read the raw keys "sound" and "notifications" with default true, so on a fresh install
        // those two boxes start checked.
        boolean isMusicEnabled = ((SettingsStore) getViewModel()
                .getPreferences())
                .isMusicEnabled();
        ((SettingsBinding) musicBinding).cbMusic.setChecked(isMusicEnabled);
        ViewBinding soundBinding = this.binding;
        Intrinsics.checkNotNull(soundBinding);
        // Each read fetches the store again through getViewModel; after the first call, the lazy
        // returns the same view model.
        SettingsStore prefs =
                (SettingsStore)getViewModel().getPreferences();
        boolean isSoundEnabled = prefs.prefs.getBoolean("sound", true);
        ((SettingsBinding) soundBinding).cbSounds.setChecked(isSoundEnabled);
        ViewBinding notificationsBinding = this.binding;
        Intrinsics.checkNotNull(notificationsBinding);
        SettingsStore prefs2 =
                (SettingsStore)getViewModel().getPreferences();
        boolean isNotificationsEnabled = prefs2.prefs.getBoolean("notifications", true);
        ((SettingsBinding) notificationsBinding).cbNotifications.setChecked(isNotificationsEnabled);
        // Row wiring by index: 2 back, 3 llFull, 4 to 6 the music, sound and notification rows, 7
        // rate, 8 share, 9 write, 10 llInsta, 0 terms and 1 privacy. Each index picks its branch
        // in SettingsAction.runAction, so changing one here changes what the row does.
        ViewBinding backBinding = this.binding;
        Intrinsics.checkNotNull(backBinding);
        ((SettingsBinding) backBinding).ivBack.setOnClickListener(new ClickListener(new SettingsAction(this, 2)));
        ViewBinding fullBinding = this.binding;
        Intrinsics.checkNotNull(fullBinding);
        ((SettingsBinding) fullBinding).llFull.setOnClickListener(new ClickListener(new SettingsAction(this, 3)));
        // These three rows only toggle their boxes, so a change from the row or from the box
        // itself always reaches the ToggleListener attached below.
        ViewBinding musicRowBinding = this.binding;
        Intrinsics.checkNotNull(musicRowBinding);
        ((SettingsBinding) musicRowBinding).llMusic.setOnClickListener(new ClickListener(new SettingsAction(this, 4)));
        ViewBinding soundsRowBinding = this.binding;
        Intrinsics.checkNotNull(soundsRowBinding);
        ((SettingsBinding) soundsRowBinding).llSounds.setOnClickListener(new ClickListener(new SettingsAction(this, 5)));
        ViewBinding notificationsRowBinding = this.binding;
        Intrinsics.checkNotNull(notificationsRowBinding);
        ((SettingsBinding) notificationsRowBinding).llNotifications.setOnClickListener(new ClickListener(new SettingsAction(this, 6)));
        ViewBinding rateBinding = this.binding;
        Intrinsics.checkNotNull(rateBinding);
        ((SettingsBinding) rateBinding).llRateApp.setOnClickListener(new ClickListener(new SettingsAction(this, 7)));
        ViewBinding shareBinding = this.binding;
        Intrinsics.checkNotNull(shareBinding);
        ((SettingsBinding) shareBinding).llShareApp.setOnClickListener(new ClickListener(new SettingsAction(this, 8)));
        ViewBinding writeBinding = this.binding;
        Intrinsics.checkNotNull(writeBinding);
        ((SettingsBinding) writeBinding).llWrite.setOnClickListener(new ClickListener(new SettingsAction(this, 9)));
        ViewBinding instaBinding = this.binding;
        Intrinsics.checkNotNull(instaBinding);
        ((SettingsBinding) instaBinding).llInsta.setOnClickListener(new ClickListener(new SettingsAction(this, 10)));
        ViewBinding termsBinding = this.binding;
        Intrinsics.checkNotNull(termsBinding);
        ((SettingsBinding) termsBinding).llTerms.setOnClickListener(new ClickListener(new SettingsAction(this, 0)));
        // Terms and privacy differ only in the flag they post to policyEvent (FALSE for index 0,
        // TRUE for index 1).
        ViewBinding privacyBinding = this.binding;
        Intrinsics.checkNotNull(privacyBinding);
        ((SettingsBinding) privacyBinding).llPrivacy.setOnClickListener(new ClickListener(new SettingsAction(this, 1)));
        // Change listeners are attached after the initial setChecked calls above, so loading saved
        // values neither writes them back nor starts or stops music; attaching them earlier would
        // trigger both.
        ViewBinding musicToggleBinding = this.binding;
        Intrinsics.checkNotNull(musicToggleBinding);
        ((SettingsBinding) musicToggleBinding).cbMusic.setOnCheckedChangeListener(new ToggleListener(0, this));
        ViewBinding soundToggleBinding = this.binding;
        Intrinsics.checkNotNull(soundToggleBinding);
        ((SettingsBinding) soundToggleBinding).cbSounds.setOnCheckedChangeListener(new ToggleListener(1, this));
        // Kinds 0, 1 and 2 must stay paired with the music, sound and notification boxes, because
        // each kind writes its own preference key.
        ViewBinding notificationsToggleBinding = this.binding;
        Intrinsics.checkNotNull(notificationsToggleBinding);
        ((SettingsBinding) notificationsToggleBinding).cbNotifications.setOnCheckedChangeListener(new ToggleListener(2,
                this));
    }

    /**
     * Reading the lazy creates the SettingsViewModel on the first call, then returns the same
     * instance on every later call.
     */
    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) this.settingsViewModel.getValue();
    }

    /**
     * mainViewModel is assigned here instead of at its declaration; both view models stay
     * unresolved until first read, so constructing the fragment creates neither.
     */
    public SettingsFragment() {
        // Same mode as settingsViewModel, so main-thread access only.
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.NONE;
        this.mainViewModel = LazyKt.lazy(lazyThreadSafetyMode, new ViewModelLazy(this, new ScopeProvider(12,
                this), 12));
    }
}
