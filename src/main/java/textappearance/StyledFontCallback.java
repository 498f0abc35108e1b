/*
 * Completes TextAppearance's asynchronous font request. On success it stores the fetched typeface
 * restyled with the appearance's textStyle; on failure it keeps the current typeface. In both
 * cases it marks the font resolved before notifying the wrapped callback.
 */
package textappearance;

import android.graphics.Typeface;

import core.FontCallback;

import support.KotlinPreconditions;

public final class StyledFontCallback extends FontCallback {
    public final KotlinPreconditions callback;
    public final TextAppearance appearance;

    public StyledFontCallback(TextAppearance textAppearance, KotlinPreconditions kotlinPreconditions) {
        this.appearance = textAppearance;
        this.callback = kotlinPreconditions;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        // Marking the font resolved makes loadTypeface return the existing typeface instead of
        // trying the load again.
        this.appearance.fontResolved = true;
        this.callback.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        TextAppearance textAppearance = this.appearance;
        textAppearance.typeface = Typeface.create(typeface, textAppearance.textStyle);
        textAppearance.fontResolved = true;
        // The restyled typeface is forwarded with false, whereas loadFont passes true when no
        // request was needed.
        this.callback.onFontRetrieved(this.appearance.typeface, false);
    }
}
