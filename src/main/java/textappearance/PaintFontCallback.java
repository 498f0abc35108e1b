/*
 * Wraps another font callback so that a retrieved typeface is applied to a TextPaint through
 * TextAppearance.applyToPaint before the wrapped callback hears of it. Failures are forwarded
 * unchanged. TextAppearance.applyFont creates one when the font has to be fetched.
 */
package textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import support.KotlinPreconditions;

public final class PaintFontCallback extends KotlinPreconditions {

    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;
    public final KotlinPreconditions callback;

    public PaintFontCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, KotlinPreconditions kotlinPreconditions) {
        this.appearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.callback = kotlinPreconditions;
    }

    @Override
    public final void onFontRetrievalFailed(int errorCode) {
        this.callback.onFontRetrievalFailed(errorCode);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fromMemoryCache) {
        // The paint is updated first, so the wrapped callback already sees the new typeface on it.
        this.appearance.applyToPaint(this.context, this.paint, typeface);
        this.callback.onFontRetrieved(typeface, fromMemoryCache);
    }
}
