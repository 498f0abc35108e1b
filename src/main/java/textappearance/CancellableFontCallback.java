/*
 * Passes font results to the FontHandler held as the owner's target, unless cancelled is set, in
 * which case both callbacks do nothing. The handler's pending state is cleared only when it
 * accepts the typeface it is offered.
 */
package textappearance;

import android.graphics.Typeface;

import app.wrappers.MultiWrapper;

import fonts.FontHandler;

import support.KotlinPreconditions;

public final class CancellableFontCallback extends KotlinPreconditions {

    public final Typeface typeface;
    public final MultiWrapper owner;
    public boolean cancelled;

    public CancellableFontCallback(MultiWrapper multiWrapper, Typeface typeface) {
        this.typeface = typeface;
        this.owner = multiWrapper;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        if (!cancelled) {
            // On failure, the typeface given at construction is offered in place of a retrieved
            // one.
            FontHandler fontHandler = (FontHandler) this.owner.target;
            if (fontHandler.accept(this.typeface)) {
                fontHandler.setPending(false);
            }
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean request) {
        if (!cancelled) {
            FontHandler fontHandler = (FontHandler) this.owner.target;
            if (fontHandler.accept(typeface)) {
                fontHandler.setPending(false);
            }
        }
    }
}
