/*
 * Function1 whose kind, fixed at construction, picks which MainActivity action one call performs.
 * invoke casts its argument for that kind: Long values go to onLong to open a GameFragment for a
 * level id, Boolean values go to onBoolean for ads, the banner, permissions, view-model events and
 * navigation, and Integer values go to onInteger for snackbars. The skin-ad, product-details and
 * billing-query kinds are handled inline. The argument's type must match the kind, since each cast
 * throws ClassCastException on a mismatch.
 */
package app.ui.main;

import android.Manifest;
import android.os.Build;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseActivity;
import app.billing.BillingController;
import app.game.callbacks.GameFragment;
import app.policy.PolicyFragment;
import app.purchase.PurchaseFragment;
import kotlin.jvm.internal.Lambda;
import app.settings.SettingsFragment;
import app.skins.SkinsFragment;
import app.stages.StageListFragment;

import callbacks.ActionCallback;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.zenvalor.line.dots.R;
import com.zenvalor.line.dots.data.enums.SkinType;
import com.zenvalor.line.dots.ui.activity.main.MainActivity;

import common.UiTask;

import kotlin.Unit;


import java.util.Collections;
import java.util.List;


import ui.levels.LevelListFragment;

public final class MainActionLambda extends Lambda implements Function1 {
    /**
     * invoke has explicit cases for kinds 0 to 18; any other value falls through to onLong.
     */
    public final int kind;
    public final MainActivity activity;



    /**
     * Called for kind 0 and for any kind outside 1 to 18. Kind 0 builds its own transaction with
     * animations and back-stack handling, and every other kind hands the fragment to
     * activity.openFragment.
     */
    public final void onLong(Long it) {
        switch (kind) {
            case 0: {
                // A null level id throws here, before any fragment is created.
                Intrinsics.checkNotNull(it, "it");
                long levelId = it;
                Fragment gameFragment = new GameFragment();
                Bundle args = new Bundle();
                // GameFragment reads the level id from its arguments under arg_level_id.
                args.putLong("arg_level_id", levelId);
                gameFragment.setArguments(args);

                // pop the game screen that is already shown
                if (activity.getSupportFragmentManager().findFragmentByTag(GameFragment.class.getName()) != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    // Pops the top back-stack entry, and only while a fragment tagged with the
                    // GameFragment class name exists.
                    fragmentManager.popBackStack();
                }

                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // The four animations are enter, exit, pop-enter and pop-exit, so exit_anim also
                // serves as the pop-exit animation.
                transaction.setCustomAnimations(R.anim.enter_anim, R.anim.exit_anim, R.anim.pop_enter_anim, R.anim.exit_anim);
                // This replaces the fragment in flContainer. The class-name tag is what the
                // findFragmentByTag check above looks up on the next call.
                transaction.replace(R.id.flContainer, gameFragment, GameFragment.class.getName());
                // add to the back stack under the fragment's class name
                String name = GameFragment.class.getName();
                transaction.addToBackStack(name);
                // commit() disallows state loss, so committing after the activity saved its
                // state throws.
                transaction.commit();
                break;
            }

            default: {
                Intrinsics.checkNotNull(it, "it");
                long levelId = it;
                // Unlike kind 0, this path does not check for a game screen that is already shown
                // and leaves placement to openFragment.
                GameFragment gameFragment = new GameFragment();
                Bundle args = new Bundle();
                args.putLong("arg_level_id", levelId);
                gameFragment.setArguments(args);
                activity.openFragment(gameFragment, true);
                break;
            }
        }
    }


    /**
     * Reached from invoke for kinds 1, 3 to 6, 9, 10 and 13 to 18. Only kinds 1, 6, 10 and 13 use
     * the value. Kind 18 has no case here, so it takes the default branch and opens SkinsFragment.
     */
    public final void onBoolean(Boolean it) {
        switch (kind) {
            case 1: {
                Intrinsics.checkNotNull(it, "it");
                boolean booleanValue = it;
                final MainActivity mainActivity = activity;
                // The ad is read once into a local, so the callback is set on the same instance
                // that is shown.
                final RewardedInterstitialAd ad = mainActivity.rewardedAd;
                if (ad != null)
                    ad.setFullScreenContentCallback(new AdContentCallback(mainActivity, 0));

                if (ad != null)
                    ad.show(mainActivity, new AdRewardListener(mainActivity, booleanValue));
                else
                    activity.showSnackbar(R.string.please_wait_ad);
                break;
            }

            case 3: {
                activity.loadBanner();
                break;
            }

            case 4: {
                activity.openFragment(new LevelListFragment(), true);
                break;
            }

            case 5:
                // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
                // versions launch nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    activity.notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                break;

            case 6:
                // The Boolean is forwarded unchanged, including null, because this case does no
                // null check.
                activity.getViewModel().stateEvent19.setValue(it);
                break;

            case 9:
                // Always posts TRUE and ignores the incoming value.
                activity.getViewModel().hintsBoughtEvent.setValue(Boolean.TRUE);
                break;

            case 10:
                // runOnUiThread runs the task at once when already on the UI thread and posts it
                // otherwise.
                activity.runOnUiThread(new UiTask(activity, 15, it));
                break;

            case 13: {
                Intrinsics.checkNotNull(it, "it");
                boolean isPrivacy = it;
                PolicyFragment policyFragment = new PolicyFragment();
                Bundle args = new Bundle();
                // PolicyFragment receives the flag under extra_is_privacy.
                args.putBoolean("extra_is_privacy", isPrivacy);
                policyFragment.setArguments(args);
                activity.openFragment(policyFragment, true);
                break;
            }

            case 14: {
                activity.requestConsent();
                break;
            }

            case 15: {
                activity.openFragment(new PurchaseFragment(), true);
                break;
            }

            case 16: {
                activity.openFragment(new StageListFragment(), true);
                break;
            }

            case 17: {
                activity.openFragment(new SettingsFragment(), true);
                break;
            }

            default: {
                activity.openFragment(new SkinsFragment(), true);
                break;
            }
        }
    }

    /**
     * Used by kinds 8 and 12. Both branches behave the same: they reject null and pass the value
     * to showSnackbar, which also takes string resources elsewhere in this class.
     */
    public final void onInteger(Integer it) {
        BaseActivity baseActivity = activity;
        switch (kind) {
            case 8:
                Intrinsics.checkNotNull(it, "it");
                baseActivity.showSnackbar(it);
                break;

            default:
                Intrinsics.checkNotNull(it, "it");
                baseActivity.showSnackbar(it);
                break;
        }
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                onLong((Long) p1);
                break;

            case 1:
                onBoolean((Boolean) p1);
                break;

            case 2: {
                // Mirrors the kind 1 ad path in onBoolean, but shows the ad with an ActionCallback
                // that carries the chosen SkinType.
                SkinType it = (SkinType) p1;
                Intrinsics.checkNotNull(it, "it");
                final MainActivity mainActivity = activity;
                final RewardedInterstitialAd ad = mainActivity.rewardedAd;
                if (ad != null)
                    ad.setFullScreenContentCallback(new AdContentCallback(mainActivity, 1));

                if (ad != null) {
                    ad.show(mainActivity, new ActionCallback(mainActivity, 9, it));
                } else {
                    activity.showSnackbar(R.string.please_wait_ad);
                }
                break;
            }

            case 3:
                onBoolean((Boolean) p1);
                break;

            case 4:
                onBoolean((Boolean) p1);
                break;

            case 5:
                onBoolean((Boolean) p1);
                break;

            case 6:
                onBoolean((Boolean) p1);
                break;

            case 7: {
                // Unchecked cast. LiveData.setValue must be called on the main thread, so this
                // kind has to be invoked there.
                List<ProductDetails> productDetails = (List<ProductDetails>) p1;
                activity.getViewModel().productDetails.setValue(productDetails);
                break;
            }

            case 8:
                onInteger((Integer) p1);
                break;

            case 9:
                onBoolean((Boolean) p1);
                break;

            case 10:
                onBoolean((Boolean) p1);
                break;

            case 11: {
                String it = (String) p1;
                BillingController billingController = activity.billing;
                // If billing was never assigned, this throws an
                // UninitializedPropertyAccessException naming the property; the throw null after
                // it is not reached.
                if (billingController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billing");
                    throw null;
                }
                Intrinsics.checkNotNull(it, "it");
                String str = it;
                // Queries exactly one in-app product whose id is the String argument. The result
                // arrives asynchronously at an ActionCallback holding the controller and the
                // activity.
                QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                productBuilder.setProductId(str);
                productBuilder.setProductType("inapp");
                List list = Collections.singletonList(productBuilder.build());
                QueryProductDetailsParams.Builder queryBuilder = QueryProductDetailsParams.newBuilder();
                queryBuilder.setProductList(list);
                BillingClient storeClient = billingController.billingClient;
                // An uninitialised billingClient fails the same way as billing above, before any
                // query is sent.
                if (storeClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
                storeClient.queryProductDetailsAsync(queryBuilder.build(), new ActionCallback(billingController, 10, activity));
                break;
            }

            case 12:
                onInteger((Integer) p1);
                break;

            case 13:
                onBoolean((Boolean) p1);
                break;

            case 14:
                onBoolean((Boolean) p1);
                break;

            case 15:
                onBoolean((Boolean) p1);
                break;

            case 16:
                onBoolean((Boolean) p1);
                break;

            case 17:
                onBoolean((Boolean) p1);
                break;

            case 18:
                onBoolean((Boolean) p1);
                break;

            // Negative kinds and kinds above 18 land here and take onLong's default branch, which
            // opens the game through openFragment.
            default:
                onLong((Long) p1);
                break;
        }
        // Every kind returns Unit.INSTANCE, as Function1 needs an Object result.
        return Unit.INSTANCE;
    }

    public MainActionLambda(MainActivity activity, int kind) {
        // super(1) gives this lambda an arity of one argument.
        super(1);
        this.kind = kind;
        this.activity = activity;
    }
}
