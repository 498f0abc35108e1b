/*
 * Reads a text appearance style's size, colours, font, style bits, shadow and letter spacing, and
 * applies them to a TextPaint. Font resolution first tries a font available without waiting, then
 * falls back to a typeface built from the family name or family code, and otherwise requests the
 * font resource asynchronously through StyledFontCallback. That callback is wrapped in
 * PaintFontCallback when a paint must be updated once the font arrives. fontResolved records that
 * resolution has finished, whether or not it succeeded, and stops later loads from retrying.
 */
package textappearance;

import core.FontCallback;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import app.analytics.ConfigTypefaceUtils;

import styles.Styleables;

import color.cam16.FontLoader;

import themes.ThemeColorUtils;

import support.KotlinPreconditions;

public final class TextAppearance {

    /**
     * Font resource id; 0 means none, and loadFont treats that as already resolved.
     */
    public final int fontId;
    public final String fontFamilyName;
    public final boolean hasLetterSpacing;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final int textStyle;
    public final int fontFamily;
    public float textSize;
    public ColorStateList textColor;
    public Typeface typeface;
    /**
     * Set by loadTypeface and by the async callbacks; once it is true, loadTypeface returns
     * typeface without loading again.
     */
    public boolean fontResolved = false;
    public final float letterSpacing;

    public TextAppearance(Context context, int resId) {
        TypedArray a = context.obtainStyledAttributes(resId, Styleables.textAppearance);
        this.textSize = a.getDimension(0, 0.0f);
        this.textColor = ThemeColorUtils.resolveColorStateList(context, a, 3);
        ThemeColorUtils.resolveColorStateList(context, a, 4);
        ThemeColorUtils.resolveColorStateList(context, a, 5);
        this.textStyle = a.getInt(2, 0);
        // The family code defaults to 1, which ensureFallbackTypeface maps to sans-serif.
        this.fontFamily = a.getInt(1, 1);
        // The font is read from index 12 when that attribute is set and from index 10 otherwise,
        // both as a resource id and as a family name.
        int styleIndex = a.hasValue(12) ? 12 : 10;
        this.fontId = a.getResourceId(styleIndex, 0);
        this.fontFamilyName = a.getString(styleIndex);
        a.getBoolean(14, false);
        this.shadowColor = ThemeColorUtils.resolveColorStateList(context, a, 6);
        this.shadowDx = a.getFloat(7, 0.0f);
        this.shadowDy = a.getFloat(8, 0.0f);
        this.shadowRadius = a.getFloat(9, 0.0f);
        a.recycle();
        TypedArray spacing = context.obtainStyledAttributes(resId, Styleables.textAppearanceShadow);
        // hasLetterSpacing records whether the attribute was set at all, so a stored 0 is told
        // apart from an absent value.
        this.hasLetterSpacing = spacing.hasValue(0);
        this.letterSpacing = spacing.getFloat(0, 0.0f);
        spacing.recycle();
    }

    public final void loadFont(Context context, KotlinPreconditions kotlinPreconditions) {
        // A font available without waiting is loaded at once; otherwise a fallback typeface is put
        // in place while the real font is requested.
        if (isCachedFont(context)) {
            loadTypeface(context);
        } else {
            ensureFallbackTypeface();
        }
        if (this.fontId == 0) {
            this.fontResolved = true;
        }
        // An unresolved font is requested from FontLoader, and the callback is only called later,
        // by StyledFontCallback. A restricted context fails the request with -4, a missing
        // resource reports 1 and any other exception reports -3, and each case returns at once.
        if (!this.fontResolved) {
            try {
                FontCallback styledFontCallback = new StyledFontCallback(this, kotlinPreconditions);
                ThreadLocal threadLocal = FontLoader.pendingRequests;
                if (context.isRestricted()) {
                    styledFontCallback.failAsync(-4);
                    return;
                } else {
                    FontLoader.requestFont(context, this.fontId, new TypedValue(), 0, styledFontCallback, false, false);
                    return;
                }
            } catch (Resources.NotFoundException e) {
                this.fontResolved = true;
                kotlinPreconditions.onFontRetrievalFailed(1);
                return;
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
                this.fontResolved = true;
                kotlinPreconditions.onFontRetrievalFailed(-3);
                return;
            }
        }
        // Reached when the font is already resolved or there is no font id, so the callback gets
        // the current typeface straight away with true.
        kotlinPreconditions.onFontRetrieved(this.typeface, true);
    }

    /**
     * Asks FontLoader for the font without a callback and counts it as cached only when a Typeface
     * comes back. No font id or a restricted context gives false without asking.
     */
    public final boolean isCachedFont(Context context) {
        Typeface cached = null;
        int id = this.fontId;
        if (id != 0) {
            ThreadLocal threadLocal = FontLoader.pendingRequests;
            if (!context.isRestricted()) {
                cached = FontLoader.requestFont(context, id, new TypedValue(), 0, null, false, true);
            }
        }
        return cached != null;
    }

    public final void applyFont(Context context, TextPaint textPaint, KotlinPreconditions kotlinPreconditions) {
        if (isCachedFont(context)) {
            applyToPaint(context, textPaint, loadTypeface(context));
        } else {
            ensureFallbackTypeface();
            applyToPaint(context, textPaint, this.typeface);
            // The fallback is drawn first, and PaintFontCallback applies the paint again when the
            // real font arrives.
            loadFont(context, new PaintFontCallback(this, context, textPaint, kotlinPreconditions));
        }
    }

    public final void applyToPaint(Context context, TextPaint textPaint, Typeface baseTypeface) {
        Typeface resolvedTypeface = ConfigTypefaceUtils.resolveTypeface(context.getResources().getConfiguration(), baseTypeface);
        if (resolvedTypeface == null) {
            resolvedTypeface = baseTypeface;
        }
        textPaint.setTypeface(resolvedTypeface);
        int actualStyle = resolvedTypeface.getStyle();
        // Style bits the request asks for but the typeface lacks are simulated. With textStyle 3
        // (bold and italic) and a typeface of style 1 (bold), missingStyle is 2, so there is no
        // fake bold but a -0.25 skew stands in for italic.
        int missingStyle = this.textStyle & ~actualStyle;
        textPaint.setFakeBoldText((missingStyle & 1) != 0);
        textPaint.setTextSkewX((missingStyle & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        // Without the attribute, the paint keeps its current letter spacing.
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }

    public final void ensureFallbackTypeface() {
        if (this.typeface == null) {
            // The family name is tried first, and the family code only fills in when that left the
            // typeface null. Codes 1, 2 and 3 pick sans-serif, serif and monospace, anything else
            // picks the default, and textStyle is then applied.
            if (this.fontFamilyName != null) {
                this.typeface = Typeface.create(this.fontFamilyName, this.textStyle);
            }
        }
        if (this.typeface == null) {
            int family = this.fontFamily;
            if (family == 1) {
                this.typeface = Typeface.SANS_SERIF;
            } else if (family == 2) {
                this.typeface = Typeface.SERIF;
            } else if (family != 3) {
                this.typeface = Typeface.DEFAULT;
            } else {
                this.typeface = Typeface.MONOSPACE;
            }
            this.typeface = Typeface.create(this.typeface, this.textStyle);
        }
    }

    public final Typeface loadTypeface(Context context) {
        if (this.fontResolved) {
            return this.typeface;
        }
        // A restricted context skips the load and goes straight to the fallback.
        if (!context.isRestricted()) {
            try {
                Typeface font = FontLoader.getFont(context, this.fontId);
                this.typeface = font;
                // A null font leaves typeface null, so ensureFallbackTypeface below supplies one.
                if (font != null) {
                    this.typeface = Typeface.create(font, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
            } catch (Exception e) {
                // Other exceptions are logged, while an unsupported operation or a missing
                // resource is ignored; every case then falls back below.
                Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            }
        }
        ensureFallbackTypeface();
        // Set on every path, so later calls return this typeface without loading again.
        this.fontResolved = true;
        return this.typeface;
    }

    public final void updateDrawState(Context context, TextPaint textPaint, KotlinPreconditions kotlinPreconditions) {
        // The font is applied first. The colour is then picked for the paint's drawableState,
        // using the list's default colour when that state has no entry.
        applyFont(context, textPaint, kotlinPreconditions);
        ColorStateList colorStateList = this.textColor;
        textPaint.setColor(colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : -16777216);
        ColorStateList shadowColors = this.shadowColor;
        // A missing shadow colour list gives colour 0; the shadow layer is always set from the
        // stored radius and offsets.
        int shadowColorValue = shadowColors != null ? shadowColors.getColorForState(textPaint.drawableState, shadowColors.getDefaultColor()) : 0;
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadowColorValue);
    }
}
