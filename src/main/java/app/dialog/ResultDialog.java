/*
 * Builds one of several single-purpose dialogs, picking a layout from the integer type and wiring
 * its buttons to actions that run a caller's callback. Each case removes the title, inflates the
 * layout with no parent, and looks up every required TextView by ID. It throws a
 * NullPointerException naming the first missing ID before any listener is attached. The
 * three-argument constructor serves layouts with one callback button, and the four-argument one
 * serves layouts with two, giving each button its own callback. Types 2 and 7 are the only ones
 * left cancelable by the back key.
 */
package app.dialog;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvalor.line.dots.R;

import action.DialogAction;
import app.listeners.ClickListener;
import ui.DismissAction;

public final class ResultDialog extends BaseDialog {

    /**
     * Types 2, 3, 4 and 7 are matched explicitly, and any other value, including 0 or negatives,
     * shows the start layout. Each layout hands DialogAction a different integer code (4, 5, 6, 7,
     * or 3 for the default) together with the callback and this dialog.
     */
    public ResultDialog(Context context, Function0 callback, int type) {
        super(context);
        View inflate;
        String resourceName;
        switch (type) {
            case 2:
                // requestWindowFeature must come before setContentView; Android throws if features
                // are requested after content is set.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                setCancelable(true);
                // Inflating with a null root and attachToParent false returns the layout's own
                // root view. That root is later cast to LinearLayout, which throws
                // ClassCastException if the root is some other view type.
                inflate = LayoutInflater.from(context).inflate(R.layout.dialog_9_levels_passed, null, false);
                TextView tvOkay = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvOkay);
                if (tvOkay == null) {
                    // getResourceName turns the numeric ID into its package:type/name form, so the
                    // exception message names the absent view rather than a number.
                    resourceName = inflate.getResources().getResourceName(R.id.tvOkay);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // Content is set and the listener attached only after the lookup has succeeded, so
                // a failed lookup leaves the dialog with no content.
                setContentView((LinearLayout) inflate);
                tvOkay.setOnClickListener(new ClickListener(new DialogAction(callback, 4, this)));
                return;
            case 3:
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Not cancelable, so tvWait's click is the only exit this layout wires.
                setCancelable(false);
                inflate = LayoutInflater.from(context).inflate(R.layout.dialog_no_more_levels, null, false);
                TextView tvWait = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvWait);
                if (tvWait == null) {
                    resourceName = inflate.getResources().getResourceName(R.id.tvWait);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                setContentView((LinearLayout) inflate);
                tvWait.setOnClickListener(new ClickListener(new DialogAction(callback, 5, this)));
                return;
            case 4:
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                setCancelable(false);
                inflate = LayoutInflater.from(context).inflate(R.layout.dialog_notification_layout, null, false);
                // missingId follows the lookup in progress, so the single throw below reports
                // tvLater if the first lookup fails and tvRate if only the second does.
                int missingId = R.id.tvLater;
                TextView tvLater = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvLater);
                if (tvLater != null) {
                    missingId = R.id.tvRate;
                    TextView tvRate = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvRate);
                    if (tvRate != null) {
                        setContentView((LinearLayout) inflate);
                        // Only tvRate receives the callback. tvLater is wired to a DismissAction
                        // and never invokes the callback.
                        tvRate.setOnClickListener(new ClickListener(new DialogAction(callback, 6, this)));
                        tvLater.setOnClickListener(new ClickListener(new DismissAction(4, this)));
                        return;
                    }
                }
                resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 7:
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                setCancelable(true);
                setContentView(R.layout.dialog_stage_closed);
                inflate = LayoutInflater.from(context).inflate(R.layout.dialog_stage_closed, null, false);
                // The stage-closed layout reuses the tvOkay ID that the type 2 layout also uses.
                TextView tvStageOkay = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvOkay);
                if (tvStageOkay == null) {
                    resourceName = inflate.getResources().getResourceName(R.id.tvOkay);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                setContentView((LinearLayout) inflate);
                tvStageOkay.setOnClickListener(new ClickListener(new DialogAction(callback, 7, this)));
                return;
            // Fallback for every type not listed above. It is the last statement in the switch, so
            // it needs no return.
            default:
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                setCancelable(false);
                inflate = LayoutInflater.from(context).inflate(R.layout.dialog_finish_boarding, null, false);
                TextView tvStart = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvStart);
                if (tvStart == null) {
                    resourceName = inflate.getResources().getResourceName(R.id.tvStart);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                setContentView((LinearLayout) inflate);
                tvStart.setOnClickListener(new ClickListener(new DialogAction(callback, 3, this)));
        }
    }

    /**
     * Two-callback variant: types 5 and 6 are matched explicitly, and any other type shows the
     * hint-or-buy layout. Which callback lands on which button differs by layout, so callers must
     * pass them in the order each branch expects.
     */
    public ResultDialog(Context context, Function0 callback, Function0 callback2, int type) {
        super(context);
        View inflate;
        String resourceName;
        switch (type) {
            case 5:
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                setCancelable(false);
                inflate = LayoutInflater.from(context).inflate(R.layout.dialog_rating_layout, null, false);
                int ratingMissingId = R.id.tvLater;
                TextView tvLater = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvLater);
                if (tvLater != null) {
                    ratingMissingId = R.id.tvRate;
                    TextView tvRate = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvRate);
                    if (tvRate != null) {
                        setContentView((LinearLayout) inflate);
                        // callback goes to tvRate and callback2 to tvLater. Each is wrapped in a
                        // RatingAction that runs it and then dismisses this dialog.
                        tvRate.setOnClickListener(new ClickListener(new RatingAction(callback, this, 0)));
                        tvLater.setOnClickListener(new ClickListener(new RatingAction(callback2, this, 1)));
                        return;
                    }
                }
                resourceName = inflate.getResources().getResourceName(ratingMissingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 6:
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                setCancelable(false);
                inflate = LayoutInflater.from(context).inflate(R.layout.dialog_open_skin, null, false);
                // Three lookups share skinMissingId in order: tvBuy, then tvClose, then tvWatchAd.
                // The throw names whichever one failed first.
                int skinMissingId = R.id.tvBuy;
                TextView tvBuy = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvBuy);
                if (tvBuy != null) {
                    skinMissingId = R.id.tvClose;
                    TextView tvClose = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvClose);
                    if (tvClose != null) {
                        skinMissingId = R.id.tvWatchAd;
                        TextView tvWatchAd = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvWatchAd);
                        if (tvWatchAd != null) {
                            setContentView((LinearLayout) inflate);
                            // tvClose only dismisses, tvWatchAd runs callback and tvBuy runs
                            // callback2, each through a SkinBuyAction that dismisses afterwards.
                            tvClose.setOnClickListener(new ClickListener(new DismissAction(5, this)));
                            tvWatchAd.setOnClickListener(new ClickListener(new SkinBuyAction(callback, this, 0)));
                            tvBuy.setOnClickListener(new ClickListener(new SkinBuyAction(callback2, this, 1)));
                            return;
                        }
                    }
                }
                resourceName = inflate.getResources().getResourceName(skinMissingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                setCancelable(false);
                inflate = LayoutInflater.from(context).inflate(R.layout.dialog_hint_or_buy, null, false);
                int hintMissingId = R.id.tvBuy;
                TextView tvHintBuy = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvBuy);
                if (tvHintBuy != null) {
                    hintMissingId = R.id.tvWatchAd;
                    TextView tvHintWatchAd = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvWatchAd);
                    if (tvHintWatchAd != null) {
                        setContentView((LinearLayout) inflate);
                        // The order is reversed here compared with the skin layout: callback2 goes
                        // to tvWatchAd and callback goes to tvBuy.
                        tvHintWatchAd.setOnClickListener(new ClickListener(new HintOrBuyAction(callback2, this, 0)));
                        tvHintBuy.setOnClickListener(new ClickListener(new HintOrBuyAction(callback, this, 1)));
                        return;
                    }
                }
                resourceName = inflate.getResources().getResourceName(hintMissingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
