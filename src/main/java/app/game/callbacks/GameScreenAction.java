/*
 * Dispatches GameFragment callbacks by kind. invoke(Object) casts its argument to the type each
 * kind expects: a View, Boolean, LevelInput, Long, Integer or Pair. It then either handles the
 * value inline or routes it to runAction(), onCountValue() or onFlag(). Kinds 0 to 3 and 5 are
 * click handlers that go back, reset the board, launch a level job, give or offer a hint, or
 * request a hint ad. The other kinds react to values: a win flag, a loaded level to draw, a
 * next-level id, a counter, or a flag that opens a result dialog or refreshes hint visibility. All
 * state they touch lives on the shared fragment, its binding and its GameView.
 */
package app.game.callbacks;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.dialog.ResultDialog;
import app.dynamite.LevelMapper;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;
import binding.GameBinding;
import com.zenvalor.line.dots.R;
import com.zenvalor.line.dots.data.db.LevelInput;
import com.zenvalor.line.dots.view.level.GameView;
import compat.DrawableLoader;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import model.Dot;
import model.Level;
import model.Link;
import model.PathNode;
import model.Segment;
import preferences.SettingsStore;
import audio.MusicPlayer;
import sound.PlayerCompletionListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * kind is fixed at construction and selects the branch in every method. The arity of 1 passed to
 * Lambda matches Function1.
 */
public final class GameScreenAction extends Lambda implements Function1 {
    public final int kind;
    public final GameFragment fragment;

    /**
     * Kind 8 only shows the number in tvCurrentLevel. Every other kind, including 11 through invoke,
     * stores it as passedCount and schedules hideRunnable.
     */
    public final void onCountValue(Integer num) {
        int kind = this.kind;
        GameFragment gameFragment = this.fragment;
        switch (kind) {
            case 8: {
                ViewBinding binding = gameFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((GameBinding) binding).tvCurrentLevel.setText(String.valueOf(num));
                return;
            }
            default:
                Intrinsics.checkNotNullExpressionValue(num, "it");
                gameFragment.passedCount = num.intValue();
                // new Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one. Only the first call makes a Handler, and a hideRunnable posted by an
                // earlier call is dropped before the new one is queued.
                if (gameFragment.hideHandler == null) {
                    gameFragment.hideHandler = new Handler();
                }
                gameFragment.hideHandler.removeCallbacks(gameFragment.hideRunnable);
                // If values arrive every 2000 ms, each call pushes hideRunnable back again, so it
                // runs only 3000 ms after the last value.
                gameFragment.hideHandler.postDelayed(gameFragment.hideRunnable, 3000);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        int kind = this.kind;
        GameFragment gameFragment = this.fragment;
        switch (kind) {
            case 0: {
                // The clicked View is cast but not used; runAction() reads everything it needs
                // from the fragment.
                View view = (View) obj;
                runAction();
                return unitValue;
            }
            case 1: {
                View view = (View) obj;
                runAction();
                return unitValue;
            }
            case 2: {
                View view = (View) obj;
                runAction();
                return unitValue;
            }
            case 3: {
                View view = (View) obj;
                runAction();
                return unitValue;
            }
            case 4: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // On true, LevelCompleteJob is launched for the current levelId, with the view
                // model as the coroutine scope. On false nothing happens, and a null Boolean
                // throws when it is unboxed.
                if (booleanValue) {
                    GameViewModel gameViewModel = gameFragment.getGameViewModel();
                    long levelId = gameFragment.levelId;
                    gameViewModel.getClass();
                    BuildersKt.launch(gameViewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LevelCompleteJob(levelId, gameViewModel, null));
                }
                if (booleanValue) {
                    ViewBinding binding = gameFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    View lavConfeti = ((GameBinding) binding).lavConfeti;
                    Intrinsics.checkNotNullExpressionValue(lavConfeti, "binding.lavConfeti");
                    lavConfeti.setVisibility(View.VISIBLE);
                    binding = gameFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((GameBinding) binding).lavConfeti.playAnimation();
                    MusicPlayer musicPlayer = gameFragment.getGameViewModel().getMusicPlayer();
                    // The win sound plays only when the sound setting is true, which is also the
                    // default when unset. A new MediaPlayer is created for each win at half volume
                    // on both channels, and the player itself is passed to
                    // PlayerCompletionListener kind 0.
                    if (((SettingsStore) musicPlayer.preferences).prefs.getBoolean("sound", true)) {
                        MediaPlayer player = MediaPlayer.create(musicPlayer.context, R.raw.won);
                        player.setVolume(0.5f, 0.5f);
                        player.setOnCompletionListener(new PlayerCompletionListener(player, 0));
                        player.start();
                    }
                }
                return unitValue;
            }
            case 5: {
                View view = (View) obj;
                runAction();
                return unitValue;
            }
            case 6: {
                LevelInput levelInput = (LevelInput) obj;
                // stageId is saved before anything is drawn. The skin selected in settings is
                // mapped to a drawable resource by LevelMapper.skinDrawable and becomes the dot
                // image.
                gameFragment.stageId = levelInput.getStageId();
                ViewBinding binding = gameFragment.binding;
                Intrinsics.checkNotNull(binding);
                GameBinding gameBinding = (GameBinding) binding;
                int drawableRes = LevelMapper.skinDrawable(((SettingsStore) gameFragment.getGameViewModel().getPreferences()).getSelectedSkin());
                GameView gameView = gameBinding.levelView;
                Context context = gameView.getContext();
                gameView.dotDrawable = DrawableLoader.getDrawable(context, drawableRes);
                levelInput.getId();
                // Links are parsed from the hints together with the dots, and dots from the dot
                // data alone. The new Level replaces the one on the view, and invalidate()
                // requests a redraw.
                ArrayList linkList = LevelMapper.parseLinks(levelInput.getHints(), levelInput.getDots());
                ArrayList dotList = LevelMapper.parseDots(levelInput.getDots());
                List<Integer> hint = levelInput.getHint();
                gameView.level = new Level(linkList, dotList, hint);
                gameView.invalidate();
                return unitValue;
            }
            case 7: {
                Long l = (Long) obj;
                // The id is forwarded unchanged on nextLevelEvent.
                gameFragment.getMainViewModel().nextLevelEvent.post(l);
                return unitValue;
            }
            // Kinds 8 and 11 share onCountValue(), and 9 and the default share onFlag(); each of
            // these methods switches on kind again.
            case 8:
                onCountValue((Integer) obj);
                return unitValue;
            case 9:
                onFlag((Boolean) obj);
                return unitValue;
            case 10:
                // Only the Pair's first value is read, as a Boolean; the second value is ignored.
                if (((Boolean) ((Pair) obj).getFirst()).booleanValue()) {
                    gameFragment.updateHintVisibility();
                }
                return unitValue;
            case 11:
                onCountValue((Integer) obj);
                return unitValue;
            // Any kind not matched above, for example 12, goes to onFlag() and its default branch.
            default:
                onFlag((Boolean) obj);
                return unitValue;
        }
    }

    public GameScreenAction(GameFragment gameFragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = gameFragment;
    }

    /**
     * Kind 9 ignores the flag and always opens a ResultDialog with DialogAction kind 7, which is
     * the back-press branch. Other kinds call updateHintVisibility() only when the flag is true,
     * and a null flag throws.
     */
    public final void onFlag(Boolean bool) {
        int kind = this.kind;
        GameFragment gameFragment = this.fragment;
        switch (kind) {
            case 9:
                new ResultDialog(gameFragment.requireContext(), new DialogAction(gameFragment, 7), 3).show();
                return;
            default:
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    gameFragment.updateHintVisibility();
                    return;
                }
                return;
        }
    }

    public final void runAction() {
        int kind = this.kind;
        // step walks the third-hint path in kind 3, starting at index 0.
        int step = 0;
        GameFragment gameFragment = this.fragment;
        switch (kind) {
            case 0: {
                // When getActivity() returns null, the click does nothing.
                FragmentActivity activity = gameFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            }
            // Kind 1 resets the board to an unplayed state. It clears the drag and completion
            // flags, the selected dot, every link's used flag, the drawn segments, the highlighted
            // dots and running animations, then every hint field. It does nothing if the binding
            // has no levelView.
            case 1: {
                ViewBinding binding = gameFragment.binding;
                Intrinsics.checkNotNull(binding);
                GameView gameView = ((GameBinding) binding).levelView;
                if (gameView != null) {
                    gameView.isDragging = false;
                    gameView.levelComplete = false;
                    gameView.selectedDot = null;
                    Level level = gameView.level;
                    if (level != null) {
                        List links = level.links;
                        if (links != null) {
                            Iterator it = ((Iterable) links).iterator();
                            while (it.hasNext()) {
                                ((Link) it.next()).used = false;
                            }
                        }
                    }
                    ArrayList segments = gameView.segments;
                    if (segments != null) {
                        segments.clear();
                    }
                    ArrayList highlighted = gameView.highlightedDots;
                    if (highlighted != null) {
                        highlighted.clear();
                    }
                    gameView.stopAnimations(true);
                    gameView.invalidate();
                    // Clearing the three hint flags makes the next hint click take
                    // the showFirstHint branch again.
                    gameView.firstHintShown = false;
                    gameView.secondHintShown = false;
                    gameView.thirdHintShown = false;
                    gameView.hintX = 0.0f;
                    gameView.hintY = 0.0f;
                    gameView.hintVisible = false;
                    gameView.hintStep = 0;
                    gameView.hintInProgress = false;
                    return;
                }
                return;
            }
            // Kind 2 launches LevelActionJob for the current levelId, with the view model as the
            // coroutine scope, and returns without waiting for it.
            case 2: {
                GameViewModel gameViewModel = gameFragment.getGameViewModel();
                long levelId = gameFragment.levelId;
                gameViewModel.getClass();
                BuildersKt.launch(gameViewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LevelActionJob(levelId, gameViewModel, null));
                return;
            }
            case 3: {
                // A hint is given when getStore() is true or getHintCount() is positive. Otherwise
                // the offer path below runs.
                if (((SettingsStore) gameFragment.getGameViewModel().getPreferences()).getStore() || ((SettingsStore) gameFragment.getGameViewModel().getPreferences()).getHintCount() > 0) {
                    ViewBinding binding = gameFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // While a hint is in progress the click is ignored completely: no stage
                    // advances and no hint is used up.
                    if (!((GameBinding) binding).levelView.hintInProgress) {
                        binding = gameFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        GameView gameView = ((GameBinding) binding).levelView;
                        // Stages go in order: no hint shown gives the first hint, then the second,
                        // then the third. Once all three are shown, the whole third-hint path is
                        // drawn and checked for completion.
                        boolean ready = gameView.firstHintShown;
                        if (!ready) {
                            gameView.showFirstHint();
                        } else if (!gameView.secondHintShown && ready) {
                            gameView.showSecondHint();
                        } else if (!gameView.thirdHintShown && gameView.secondHintShown && ready) {
                            gameView.showThirdHint();
                        } else {
                            // Each adjacent pair of path nodes is marked as an edge and added as a
                            // segment. A path of 4 nodes runs steps 0 to 2 and adds 3 segments; a
                            // path of 0 or 1 nodes makes size 0 or less and adds none.
                            ArrayList path = gameView.thirdHintPath;
                            int size = path.size() - 1;
                            while (step < size) {
                                gameView.markEdge(((PathNode) path.get(step)).id, ((PathNode) path.get(step + 1)).id);
                                gameView.segments.add(new Segment(new Dot(((PathNode) path.get(step)).x, ((PathNode) path.get(step)).y, ((PathNode) path.get(step)).id), new Dot(((PathNode) path.get(step + 1)).x, ((PathNode) path.get(step + 1)).y, ((PathNode) path.get(step + 1)).id)));
                                step++;
                            }
                            gameView.invalidate();
                            gameView.checkLevelComplete();
                        }
                        // The count drops by one only when it is positive. If getStore() alone
                        // allowed the hint, the count stays at 0 and never goes negative.
                        if (((SettingsStore) gameFragment.getGameViewModel().getPreferences()).getHintCount() > 0) {
                            ((SettingsStore) gameFragment.getGameViewModel().getPreferences()).setHintCount(((SettingsStore) gameFragment.getGameViewModel().getPreferences()).getHintCount() - 1);
                        }
                        // The bulb animation runs whichever way the hint was allowed, and then
                        // updateHintVisibility() runs.
                        Animation loadAnimation = AnimationUtils.loadAnimation(gameFragment.requireContext(), R.anim.hint_rotate);
                        binding = gameFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        View view = ((GameBinding) binding).ivBulb;
                        if (view != null) {
                            view.startAnimation(loadAnimation);
                        }
                        gameFragment.updateHintVisibility();
                        return;
                    }
                    return;
                }
                // The offer is shown again once 12 hours have passed since it was last shown
                if (!((SettingsStore) gameFragment.getGameViewModel().getPreferences()).prefs.getBoolean("full_dismiss", false) || (((SettingsStore) gameFragment.getGameViewModel().getPreferences()).prefs.getBoolean("full_dismiss", false) && System.currentTimeMillis() - ((SettingsStore) gameFragment.getGameViewModel().getPreferences()).prefs.getLong("last_time_from_dismiss", 0) > TimeUnit.HOURS.toMillis(12))) {
                    // This point is reached when full_dismiss is false, or when it is true and
                    // more than 43,200,000 ms have passed since last_time_from_dismiss. An unset
                    // time reads as 0, so it always passes.
                    Context context = gameFragment.requireContext();
                    // DialogAction kind 0 posts TRUE on confirmEvent. DialogAction kind 1 sets
                    // full_dismiss and posts FALSE on watchHintAdEvent.
                    Function0 dialogAction = new DialogAction(gameFragment, 0);
                    Function0 dialogAction2 = new DialogAction(gameFragment, 1);
                    new ResultDialog(context, dialogAction, dialogAction2, 1).show();
                    SettingsStore settingsStore = (SettingsStore) gameFragment.getGameViewModel().getPreferences();
                    settingsStore.getClass();
                    // The time is written right after show(), and this happens even while
                    // full_dismiss is still false.
                    settingsStore.putLong("last_time_from_dismiss", System.currentTimeMillis());
                    return;
                }
                // Inside the 12-hour window after full_dismiss is set, no dialog is shown and
                // FALSE is posted directly.
                gameFragment.getMainViewModel().watchHintAdEvent.post(Boolean.FALSE);
                return;
            }
            // Kind 5, and any other kind routed here, posts TRUE on watchHintAdEvent; DialogAction
            // kind 3 attaches kind 5 to the flProgress overlay.
            default: {
                gameFragment.getMainViewModel().watchHintAdEvent.post(Boolean.TRUE);
                return;
            }
        }
    }
}
