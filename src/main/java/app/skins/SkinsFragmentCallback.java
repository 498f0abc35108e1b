/*
 * One Function1 class serves five roles chosen by kind: 0 saves the tapped skin as selected, 1
 * opens a dialog for it, 2 handles the back button, 3 reloads the grid on any emission, and 4 or
 * higher reloads only when the emitted Boolean is true. invoke casts its argument to the type each
 * kind expects and dispatches on kind.
 */
package app.skins;

import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import app.dialog.ResultDialog;
import app.home.MainEventAction;
import kotlin.jvm.internal.Lambda;
import preferences.SettingsStore;
import app.skinlist.SkinItem;

import com.zenvalor.line.dots.data.enums.SkinType;

public final class SkinsFragmentCallback extends Lambda implements Function1 {
    public final int kind;
    public final SkinsFragment fragment;

    public SkinsFragmentCallback(SkinsFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    // kind 0 stores the tapped skin as the selected one, any other kind opens the dialog for it
    public final void handleSkinClick(SkinItem skin) {
        SkinsFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                ((SkinsViewModel) fragment.skinViewModel.getValue()).getMusicPlayer().playSound();
                SettingsStore store = (SettingsStore) ((SkinsViewModel) fragment.skinViewModel.getValue()).getPreferences();
                store.getClass();
                SkinType type = skin.type;
                Intrinsics.checkNotNullParameter(type, "type");
                String name = type.toString();
                // Saved as the enum's toString() under selected_skin; this does not call
                // loadSkins, so the grid's flags change only when the list is rebuilt.
                store.prefs.edit().putString("selected_skin", name).apply();
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(skin, "it");
                // The dialog holds a SkinsCallback that, when invoked, posts this skin's type to
                // watchSkinAdEvent.
                new ResultDialog(fragment.requireContext(), new SkinsCallback(fragment, 0, skin), new MainEventAction(4, fragment), 6).show();
                return;
        }
    }

    public final void onReload(Boolean reload) {
        SkinsFragment fragment = this.fragment;
        switch (this.kind) {
            case 3: {
                fragment.loadSkins();
                return;
            }
            default:
                // Case 3 never reads the value, but here a null emission fails this check with an
                // exception before the unboxing below.
                Intrinsics.checkNotNullExpressionValue(reload, "it");
                if (reload.booleanValue()) {
                    fragment.loadSkins();
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                handleSkinClick((SkinItem)p0);
                return unit;
            case 1:
                handleSkinClick((SkinItem)p0);
                return unit;
            case 2: {
                SkinsFragment fragment = this.fragment;
                View view = (View) p0;
                FragmentActivity host = fragment.getActivity();
                // When getActivity() returns null, the back tap does nothing.
                if (host != null) {
                    host.onBackPressed();
                }
                return unit;
            }
            case 3:
                onReload((Boolean)p0);
                return unit;
            default:
                onReload((Boolean)p0);
                return unit;
        }
    }
}
