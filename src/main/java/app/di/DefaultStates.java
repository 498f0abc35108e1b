/*
 * Builds, once when the class loads, a list of four PresetState objects, all created with both
 * flags false, after handing each to g on one of four k0_2 constants.
 */
package app.di;

import androidx.lifecycle.k0_2;

import java.util.Arrays;
import java.util.List;

import coroutines.KotlinPreconditions;

import states.PresetState;

public abstract class DefaultStates {
  public static final List presets;

  static {
    k0_2 firstKey = k0_2.w;
    PresetState presetState = new PresetState(false, false);
    firstKey.g(presetState);
    k0_2 secondKey = k0_2.z;
    PresetState presetState2 = new PresetState(false, false);
    secondKey.g(presetState2);
    k0_2 thirdKey = k0_2.x;
    PresetState presetState3 = new PresetState(false, false);
    thirdKey.g(presetState3);
    k0_2 fourthKey = k0_2.y;
    PresetState presetState4 = new PresetState(false, false);
    fourthKey.g(presetState4);
    // The list order is w, y, x, z rather than creation order. Arrays.asList gives a fixed-size
    // list, so presets cannot grow or shrink.
    List asList =
        Arrays.asList(
            presetState,
            presetState4,
            presetState3,
            presetState2
        );
    KotlinPreconditions.requireValueNotNull(asList, "asList(this)");
    presets = asList;
  }
}
