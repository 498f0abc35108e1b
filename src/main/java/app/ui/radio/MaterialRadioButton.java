/*
 * A radio button that can tint its button with colors from the current theme. The constructor
 * reads an explicit button tint and a flag from the styled attributes. On attach, the flag turns
 * on theme colors only when no tint is set. The theme-based ColorStateList is built on first use
 * and cached in tintList.
 */
package app.ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import c5.Styleables;

import com.google.android.gms.internal.play_billing.SharedHelpers;
import com.zenvalor.line.dots.R;

import j6.ThemeColorUtils;

import l0.ButtonTintHelper;

import m4.CursorUtils;

import o8.KotlinPreconditions;

public final class MaterialRadioButton extends AppCompatRadioButton {

	/**
	 * Four state rows, matched by position with the four colors; a negative entry means the state
	 * must be absent, and the first matching row wins.
	 */
	public static final int[][] tintStates = new int[][]{{16842910, 16842912}, {16842910, -16842912}, {-16842910, 16842912}, {-16842910, -16842912}};

	public ColorStateList tintList;
	public boolean materialThemeEnabled;

	public MaterialRadioButton(Context context, AttributeSet attributeSet) {
		// The context is wrapped before super, so getContext below returns the themed one used for
		// the attribute lookup.
		super(CursorUtils.wrapContext(context, attributeSet, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet);
		Context themedContext = getContext();
		TypedArray styledAttributes = SharedHelpers.obtainStyledAttributes(themedContext, attributeSet, Styleables.materialRadioButton, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
		if (styledAttributes.hasValue(0)) {
			ButtonTintHelper.setButtonTintList(this, ThemeColorUtils.getColorStateList(themedContext, styledAttributes, 0));
		}
		materialThemeEnabled = styledAttributes.getBoolean(1, false);
		// Recycled once both values are read; the array must not be touched after this.
		styledAttributes.recycle();

	}

	private ColorStateList getMaterialThemeColorsTintList() {
		// Built once, so theme colors read here are not read again on later calls.
		if (tintList == null) {
			int colorControlActivated = KotlinPreconditions.getThemeColor(this, R.attr.colorControlActivated);
			int colorOnSurface = KotlinPreconditions.getThemeColor(this, R.attr.colorOnSurface);
			int colorSurface = KotlinPreconditions.getThemeColor(this, R.attr.colorSurface);
			int[] colors = new int[]{
				KotlinPreconditions.layerColor(1.0F, colorSurface, colorControlActivated),
				KotlinPreconditions.layerColor(0.54F, colorSurface, colorOnSurface),
				KotlinPreconditions.layerColor(0.38F, colorSurface, colorOnSurface),
				KotlinPreconditions.layerColor(0.38F, colorSurface, colorOnSurface)
			};
			tintList = new ColorStateList(tintStates, colors);
		}
		return tintList;
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (materialThemeEnabled && ButtonTintHelper.getButtonTintList(this) == null) {
			setUseMaterialThemeColors(true);
		}
	}

	public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
		this.materialThemeEnabled = useMaterialThemeColors;
		// Passing false clears the tint to null instead of restoring one from the attributes.
		ButtonTintHelper.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
	}

}
