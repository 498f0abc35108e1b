package ui.levels;

import kotlin.jvm.functions.Function1;

/**
 * What LevelAdapter hands a tapped level to: the level list's kind-0 LevelListCallback.
 */
public interface LevelsHost extends Function1 {
}
