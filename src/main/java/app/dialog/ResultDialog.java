package app.dialog;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvalor.line.dots.R;

import action.DialogAction;
import app.listeners.ClickListener;
import ui.DismissAction;

/**
 * A dialog whose layout and buttons are chosen by an integer. Each branch inflates its layout and
 * checks the required TextViews. It throws NullPointerException naming the first ID that is
 * missing.
 */
public final class ResultDialog extends BaseDialog {

    public ResultDialog(Context context, Function0 callback, int type) {
        super(context);
        View inflate;
        String resourceName;
        // Values other than 2, 3, 4 and 7 fall to the default layout.
        switch (type) {
            case 2:
                // requestWindowFeature(1), which is Window.FEATURE_NO_TITLE, must come before
                // setContentView; Android throws if features are requested after content is set.
                requestWindowFeature(1);
                // Only cases 2 and 7 can be cancelled with back or an outside touch; the others
                // must be closed with a button.
                setCancelable(true);
                inflate = LayoutInflater.from(context).inflate(R.layout.dialog_9_levels_passed, (ViewGroup) null, false);
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvOkay);
                if (textView == null) {
                    resourceName = inflate.getResources().getResourceName(R.id.tvOkay);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                setContentView((LinearLayout) inflate);
                textView.setOnClickListener(new ClickListener(new DialogAction(callback, 4, this)));
                return;
            case 3:
                requestWindowFeature(1);
                setCancelable(false);
                inflate = LayoutInflater.from(context).inflate(R.layout.dialog_no_more_levels, (ViewGroup) null, false);
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvWait);
                if (textView2 == null) {
                    resourceName = inflate.getResources().getResourceName(R.id.tvWait);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                setContentView((LinearLayout) inflate);
                textView2.setOnClickListener(new ClickListener(new DialogAction(callback, 5, this)));
                return;
            case 4:
                requestWindowFeature(1);
                setCancelable(false);
                inflate = LayoutInflater.from(context).inflate(R.layout.dialog_notification_layout, (ViewGroup) null, false);
                // missingId is moved forward before each lookup, so the exception names the view
                // that was actually absent.
                int missingId = R.id.tvLater;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvLater);
                if (textView3 != null) {
                    missingId = R.id.tvRate;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvRate);
                    if (textView4 != null) {
                        setContentView((LinearLayout) inflate);
                        textView4.setOnClickListener(new ClickListener(new DialogAction(callback, 6, this)));
                        // The later button only dismisses; only the rate button reaches the
                        // callback.
                        textView3.setOnClickListener(new ClickListener(new DismissAction(4, this)));
                        return;
                    }
                }
                resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 7:
                requestWindowFeature(1);
                setCancelable(true);
                setContentView(R.layout.dialog_stage_closed);
                inflate = LayoutInflater.from(context).inflate(R.layout.dialog_stage_closed, (ViewGroup) null, false);
                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvOkay);
                if (textView5 == null) {
                    resourceName = inflate.getResources().getResourceName(R.id.tvOkay);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                setContentView((LinearLayout) inflate);
                textView5.setOnClickListener(new ClickListener(new DialogAction(callback, 7, this)));
                return;
            default:
                requestWindowFeature(1);
                setCancelable(false);
                inflate = LayoutInflater.from(context).inflate(R.layout.dialog_finish_boarding, (ViewGroup) null, false);
                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvStart);
                if (textView6 == null) {
                    resourceName = inflate.getResources().getResourceName(R.id.tvStart);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                setContentView((LinearLayout) inflate);
                textView6.setOnClickListener(new ClickListener(new DialogAction(callback, 3, this)));
        }
    }

    /**
     * Two-callback variant: each action button is wired to one of the two callbacks.
     */
    public ResultDialog(Context context, Function0 callback, Function0 callback2, int type) {
        super(context);
        View inflate;
        String resourceName;
        switch (type) {
            case 5:
                requestWindowFeature(1);
                setCancelable(false);
                inflate = LayoutInflater.from(context).inflate(R.layout.dialog_rating_layout, (ViewGroup) null, false);
                int laterId = R.id.tvLater;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvLater);
                if (textView != null) {
                    laterId = R.id.tvRate;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvRate);
                    if (textView2 != null) {
                        setContentView((LinearLayout) inflate);
                        // Rate runs callback, and later runs callback2.
                        textView2.setOnClickListener(new ClickListener(new RatingAction(callback, this, 0)));
                        textView.setOnClickListener(new ClickListener(new RatingAction(callback2, this, 1)));
                        return;
                    }
                }
                resourceName = inflate.getResources().getResourceName(laterId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 6:
                requestWindowFeature(1);
                setCancelable(false);
                inflate = LayoutInflater.from(context).inflate(R.layout.dialog_open_skin, (ViewGroup) null, false);
                int skinId = R.id.tvBuy;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvBuy);
                if (textView3 != null) {
                    skinId = R.id.tvClose;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvClose);
                    if (textView4 != null) {
                        skinId = R.id.tvWatchAd;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvWatchAd);
                        if (textView5 != null) {
                            setContentView((LinearLayout) inflate);
                            // Close only dismisses. Watch-ad runs callback, and buy runs
                            // callback2.
                            textView4.setOnClickListener(new ClickListener(new DismissAction(5, this)));
                            textView5.setOnClickListener(new ClickListener(new SkinBuyAction(callback, this, 0)));
                            textView3.setOnClickListener(new ClickListener(new SkinBuyAction(callback2, this, 1)));
                            return;
                        }
                    }
                }
                resourceName = inflate.getResources().getResourceName(skinId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                requestWindowFeature(1);
                setCancelable(false);
                inflate = LayoutInflater.from(context).inflate(R.layout.dialog_hint_or_buy, (ViewGroup) null, false);
                int hintId = R.id.tvBuy;
                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvBuy);
                if (textView6 != null) {
                    hintId = R.id.tvWatchAd;
                    TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvWatchAd);
                    if (textView7 != null) {
                        setContentView((LinearLayout) inflate);
                        // Here the pairing is the reverse: watch-ad runs callback2, and buy runs
                        // callback.
                        textView7.setOnClickListener(new ClickListener(new HintOrBuyAction(callback2, this, 0)));
                        textView6.setOnClickListener(new ClickListener(new HintOrBuyAction(callback, this, 1)));
                        return;
                    }
                }
                resourceName = inflate.getResources().getResourceName(hintId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
