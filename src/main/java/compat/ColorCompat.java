/*
 * Non-instantiable static pass-through; the int returned is the resolved colour, not the resource
 * id passed in.
 */
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * BoardingView's colour lookup, under the name its caller uses: ContextCompat.getColor.
 */
public final class ColorCompat {

    private ColorCompat() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
