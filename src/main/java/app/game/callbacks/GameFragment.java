/*
 * Game screen fragment. The constructor sets up lazy view models, onCreate reads the level id from
 * the arguments, and createBinding inflates the layout and checks each required view. setupViews
 * then wires clicks, the game view listener and the view model observers, and launches LevelLoader
 * for that id. Numbered GameScreenAction and DialogAction objects carry each click or event back
 * into this fragment. A delayed action may be posted through progressOfferHandler, and
 * onDestroyView clears it together with hideRunnable so neither runs against a destroyed view.
 */
package app.game.callbacks;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.base.BaseFragment;
import binding.GameBinding;
import app.listeners.ClickListener;
import com.airbnb.lottie.LottieAnimationView;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.zenvalor.line.dots.view.level.GameView;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.random.Random;
import app.boarding.GameListener;
import app.ui.main.MainViewModel;
import onboarding.ScopeProvider;
import onboarding.ViewModelLazy;
import preferences.SettingsStore;

public final class GameFragment extends BaseFragment<GameViewModel, GameBinding> {

	public int passedCount;
	/**
	 * Read only by onDestroyView, which removes hideRunnable from it when it is set.
	 */
	public Handler hideHandler;
	/**
	 * Assigned in setupViews only when the delayed action is scheduled. Until then it is null,
	 * which is why onDestroyView checks it.
	 */
	public Handler progressOfferHandler;
	/**
	 * LazyThreadSafetyMode.NONE means no locking on first access, so these must not be read for
	 * the first time from two threads at once.
	 */
	public final Lazy gameViewModel;
	public final Lazy mainViewModel;
	/**
	 * -1 until onCreate reads "arg_level_id" from the arguments; a bundle without that key gives 0, since
	 * Bundle.getLong defaults to 0
	 */
	public long levelId;
	public final Runnable hideRunnable;
	public final DialogAction progressOfferAction;
	public long stageId;

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		Handler handler = this.progressOfferHandler;
		if (handler != null) {
			// drops the delayed runnable posted in setupViews
			handler.removeCallbacksAndMessages(null);
		}
		// Unlike progressOfferHandler, which drops every pending message, this handler loses only
		// hideRunnable.
		Handler handler2 = this.hideHandler;
		if (handler2 != null) {
			handler2.removeCallbacks(hideRunnable);
		}
	}

	@Override
	public final ViewBinding createBinding() {
		// Inflated without a parent and not attached. The root is later cast to FrameLayout, so
		// the layout's root must be one.
		View inflate = getLayoutInflater().inflate(com.zenvalor.line.dots.R.layout.fragment_game, null, false);
		// missingId always holds the id about to be looked up. When a lookup returns null, the
		// nesting falls through with that id still set, so the exception names the first missing
		// view. For example, if only ivBulb is absent, the message carries ivBulb's resource name.
		int missingId = com.zenvalor.line.dots.R.id.flGame;
		FrameLayout flGame = (FrameLayout) ViewBindings.findChildViewById(inflate, com.zenvalor.line.dots.R.id.flGame);
		if (flGame != null) {
			missingId = com.zenvalor.line.dots.R.id.flHint;
			FrameLayout flHint = (FrameLayout) ViewBindings.findChildViewById(inflate, com.zenvalor.line.dots.R.id.flHint);
			if (flHint != null) {
				missingId = com.zenvalor.line.dots.R.id.flProgress;
				LinearLayout flProgress = (LinearLayout) ViewBindings.findChildViewById(inflate, com.zenvalor.line.dots.R.id.flProgress);
				if (flProgress != null) {
					missingId = com.zenvalor.line.dots.R.id.hintProgress;
					ProgressBar hintProgress = (ProgressBar) ViewBindings.findChildViewById(inflate, com.zenvalor.line.dots.R.id.hintProgress);
					if (hintProgress != null) {
						missingId = com.zenvalor.line.dots.R.id.ivAd;
						ImageView ivAd = (ImageView) ViewBindings.findChildViewById(inflate, com.zenvalor.line.dots.R.id.ivAd);
						if (ivAd != null) {
							missingId = com.zenvalor.line.dots.R.id.ivBack;
							ImageView ivBack = (ImageView) ViewBindings.findChildViewById(inflate, com.zenvalor.line.dots.R.id.ivBack);
							if (ivBack != null) {
								missingId = com.zenvalor.line.dots.R.id.ivBulb;
								ImageView ivBulb = (ImageView) ViewBindings.findChildViewById(inflate, com.zenvalor.line.dots.R.id.ivBulb);
								if (ivBulb != null) {
									missingId = com.zenvalor.line.dots.R.id.ivInfinite;
									ImageView ivInfinite = (ImageView) ViewBindings.findChildViewById(inflate, com.zenvalor.line.dots.R.id.ivInfinite);
									if (ivInfinite != null) {
										missingId = com.zenvalor.line.dots.R.id.ivNext;
										FrameLayout ivNext = (FrameLayout) ViewBindings.findChildViewById(inflate, com.zenvalor.line.dots.R.id.ivNext);
										if (ivNext != null) {
											missingId = com.zenvalor.line.dots.R.id.ivRestart;
											ImageView ivRestart = (ImageView) ViewBindings.findChildViewById(inflate, com.zenvalor.line.dots.R.id.ivRestart);
											if (ivRestart != null) {
												missingId = com.zenvalor.line.dots.R.id.lavConfeti;
												LottieAnimationView lavConfeti = (LottieAnimationView) ViewBindings.findChildViewById(inflate, com.zenvalor.line.dots.R.id.lavConfeti);
												if (lavConfeti != null) {
													missingId = com.zenvalor.line.dots.R.id.levelView;
													GameView levelView = (GameView) ViewBindings.findChildViewById(inflate, com.zenvalor.line.dots.R.id.levelView);
													if (levelView != null) {
														missingId = com.zenvalor.line.dots.R.id.tvCurrentLevel;
														TextView tvCurrentLevel = (TextView) ViewBindings.findChildViewById(inflate, com.zenvalor.line.dots.R.id.tvCurrentLevel);
														if (tvCurrentLevel != null) {
															missingId = com.zenvalor.line.dots.R.id.tvHintNumber;
															TextView tvHintNumber = (TextView) ViewBindings.findChildViewById(inflate, com.zenvalor.line.dots.R.id.tvHintNumber);
															if (tvHintNumber != null) {
																missingId = com.zenvalor.line.dots.R.id.tvSummLevels;
																// tvSummLevels must exist for the binding to be
																// built, even though GameBinding does not receive
																// it.
																if (((TextView) ViewBindings.findChildViewById(inflate, com.zenvalor.line.dots.R.id.tvSummLevels)) != null) {
																	return new GameBinding((FrameLayout) inflate, flGame, flHint, flProgress, hintProgress, ivAd, ivBack, ivBulb, ivInfinite, ivNext, ivRestart, lavConfeti, levelView, tvCurrentLevel, tvHintNumber);
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// getResourceName gives the full package:type/entry name, which the message appends after
		// its fixed prefix.
		String resourceName = inflate.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void setupViews() {
		// Runs first so the hint icons match the stored settings before any listener is attached.
		updateHintVisibility();
		GameBinding gameBinding = (GameBinding) binding;
		Intrinsics.checkNotNull(gameBinding);
		ImageView imageView = gameBinding.ivBack;
		Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivBack");
		// Codes 0 to 3 choose the GameScreenAction reaction for back, restart, next and hint, and
		// each is wrapped in a ClickListener before being set.
		GameScreenAction gameScreenAction = new GameScreenAction(this, 0);
		imageView.setOnClickListener(new ClickListener(gameScreenAction));
		GameBinding gameBinding2 = (GameBinding) binding;
		Intrinsics.checkNotNull(gameBinding2);
		ImageView imageView2 = gameBinding2.ivRestart;
		Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivRestart");
		GameScreenAction gameScreenAction2 = new GameScreenAction(this, 1);
		imageView2.setOnClickListener(new ClickListener(gameScreenAction2));
		GameBinding gameBinding3 = (GameBinding) binding;
		Intrinsics.checkNotNull(gameBinding3);
		FrameLayout frameLayout = gameBinding3.ivNext;
		Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.ivNext");
		GameScreenAction gameScreenAction3 = new GameScreenAction(this, 2);
		frameLayout.setOnClickListener(new ClickListener(gameScreenAction3));
		GameBinding gameBinding4 = (GameBinding) binding;
		Intrinsics.checkNotNull(gameBinding4);
		FrameLayout frameLayout2 = gameBinding4.flHint;
		Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.flHint");
		GameScreenAction gameScreenAction4 = new GameScreenAction(this, 3);
		frameLayout2.setOnClickListener(new ClickListener(gameScreenAction4));
		GameBinding gameBinding5 = (GameBinding) binding;
		Intrinsics.checkNotNull(gameBinding5);
		GameBinding gameBinding6 = gameBinding5;
		// Code 4 and DialogAction code 2 are installed together as the level view's GameListener.
		GameScreenAction gameScreenAction5 = new GameScreenAction(this, 4);
		DialogAction dialogAction = new DialogAction(this, 2);
		GameView gameView = gameBinding6.levelView;
		// getClass only forces a NullPointerException if the binding holds no level view, before
		// the listener field is written.
		gameView.getClass();
		gameView.listener = new GameListener(gameScreenAction5, dialogAction);
		Random random = Random.Default;
		// The coin flip is drawn on every call, even on level 1, where it does not change the
		// outcome.
		boolean byChance = random.nextBoolean();
		long currentLevelId = this.levelId;
		// on the first level, or by chance, run the delayed action
		if (currentLevelId == 1 || byChance) {
			// The no-argument Handler binds to the current thread's Looper, so setupViews must run
			// on a thread that has one, as the main thread does.
			this.progressOfferHandler = new Handler();
			Handler handler = this.progressOfferHandler;
			if (handler != null) {
				// delay in ms is 2000 plus a draw below 8000; a draw of 500 posts after 2500 ms
				handler.postDelayed(new ActionRunnable(this.progressOfferAction, 1), random.nextLong(8000L) + 2000);
			}
		}
		// Each observer is tied to the view lifecycle owner, so it is removed when the view is
		// destroyed and added again on the next setupViews without piling up. Codes 6 to 9 and 11
		// follow the game view model, and 10 and 12 follow the main view model.
		getGameViewModel().selectedLevel.observe(getViewLifecycleOwner(), new GameScreenAction(this, 6)::invoke);
		getGameViewModel().nextLevelId.observe(getViewLifecycleOwner(), new GameScreenAction(this, 7)::invoke);
		getGameViewModel().levelIndex.observe(getViewLifecycleOwner(), new GameScreenAction(this, 8)::invoke);
		getGameViewModel().levelMissing.observe(getViewLifecycleOwner(), new GameScreenAction(this, 9)::invoke);
		getMainViewModel().hintRewardEvent.observe(getViewLifecycleOwner(), new GameScreenAction(this, 10)::invoke);
		getGameViewModel().passedCount.observe(getViewLifecycleOwner(), new GameScreenAction(this, 11)::invoke);
		getMainViewModel().refreshHintsEvent.observe(getViewLifecycleOwner(), new GameScreenAction(this, 12)::invoke);
		// The observers are attached before the load starts, so whatever LevelLoader emits finds
		// them already in place.
		GameViewModel gameViewModel = getGameViewModel();
		long loadLevelId = this.levelId;
		// getClass only null-checks the view model. launch runs LevelLoader in the view model's
		// own coroutine scope, so the load is tied to that scope rather than to the view.
		gameViewModel.getClass();
		BuildersKt.launch(gameViewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LevelLoader(loadLevelId, gameViewModel, null));
	}

	/**
	 * three states: store flag on shows ivInfinite only; flag off with hintCount <= 0 shows ivAd
	 * only; otherwise both icons are hidden and tvHintNumber shows hintCount, e.g. "3"
	 */
	public final void updateHintVisibility() {
		// The store flag takes precedence, and while it is on, hintCount is not read at all.
		if (((SettingsStore) getGameViewModel().getPreferences()).getStore()) {
			GameBinding gameBinding2 = (GameBinding) binding;
			Intrinsics.checkNotNull(gameBinding2);
			ImageView imageView = gameBinding2.ivInfinite;
			Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivInfinite");
			imageView.setVisibility(View.VISIBLE);
			GameBinding gameBinding3 = (GameBinding) binding;
			Intrinsics.checkNotNull(gameBinding3);
			ImageView imageView2 = gameBinding3.ivAd;
			Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivAd");
			imageView2.setVisibility(View.GONE);
		} else if (((SettingsStore) getGameViewModel().getPreferences()).getHintCount() <= 0) {
			GameBinding gameBinding4 = (GameBinding) binding;
			Intrinsics.checkNotNull(gameBinding4);
			ImageView imageView3 = gameBinding4.ivInfinite;
			Intrinsics.checkNotNullExpressionValue(imageView3, "binding.ivInfinite");
			imageView3.setVisibility(View.GONE);
			GameBinding gameBinding5 = (GameBinding) binding;
			Intrinsics.checkNotNull(gameBinding5);
			ImageView imageView4 = gameBinding5.ivAd;
			Intrinsics.checkNotNullExpressionValue(imageView4, "binding.ivAd");
			imageView4.setVisibility(View.VISIBLE);
		} else {
			GameBinding gameBinding6 = (GameBinding) binding;
			Intrinsics.checkNotNull(gameBinding6);
			ImageView imageView5 = gameBinding6.ivInfinite;
			Intrinsics.checkNotNullExpressionValue(imageView5, "binding.ivInfinite");
			imageView5.setVisibility(View.GONE);
			GameBinding gameBinding7 = (GameBinding) binding;
			Intrinsics.checkNotNull(gameBinding7);
			ImageView imageView6 = gameBinding7.ivAd;
			Intrinsics.checkNotNullExpressionValue(imageView6, "binding.ivAd");
			imageView6.setVisibility(View.GONE);
			// The text is the current hint count as a decimal string, read again from preferences
			// rather than reused from the check.
			GameBinding gameBinding8 = (GameBinding) binding;
			Intrinsics.checkNotNull(gameBinding8);
			TextView textView = gameBinding8.tvHintNumber;
			Intrinsics.checkNotNullExpressionValue(textView, "binding.tvHintNumber");
			textView.setVisibility(View.VISIBLE);
			GameBinding gameBinding9 = (GameBinding) binding;
			Intrinsics.checkNotNull(gameBinding9);
			gameBinding9.tvHintNumber.setText(String.valueOf(((SettingsStore) getGameViewModel().getPreferences()).getHintCount()));
			// Returning here skips the shared tail below, which hides tvHintNumber for the other
			// two states.
			return;
		}
		GameBinding gameBinding10 = (GameBinding) binding;
		Intrinsics.checkNotNull(gameBinding10);
		TextView textView2 = gameBinding10.tvHintNumber;
		Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvHintNumber");
		textView2.setVisibility(View.GONE);
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Keeps this instance, with levelId and both handlers, across configuration changes, so
		// only the view is rebuilt.
		setRetainInstance(true);
		// With no arguments bundle, levelId keeps the -1 set by the constructor, and that is the
		// value LevelLoader receives.
		Bundle bundle2 = getArguments();
		if (bundle2 != null) {
			this.levelId = bundle2.getLong("arg_level_id");
		}
	}

	public GameFragment() {
		ScopeProvider scopeProvider = new ScopeProvider(3, this);
		LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
		this.gameViewModel = LazyKt.lazy(mode, new ViewModelLazy(this, scopeProvider, 3));
		ScopeProvider scopeProvider2 = new ScopeProvider(2, this);
		this.mainViewModel = LazyKt.lazy(mode, new ViewModelLazy(this, scopeProvider2, 2));
		this.levelId = -1L;
		this.stageId = -1L;
		// progressOfferAction is the action setupViews posts after the delay; hideRunnable is the one
		// onDestroyView removes from hideHandler
		this.hideRunnable = new LevelPassedRunnable(this);
		this.progressOfferAction = new DialogAction(this, 3);
	}

	public final MainViewModel getMainViewModel() {
		// The first call creates the view model through the lazy, and later calls return the same
		// cached object.
		return (MainViewModel) this.mainViewModel.getValue();
	}

	public final GameViewModel getGameViewModel() {
		// Called many times per setupViews and updateHintVisibility, and each call after the first
		// is a cached lookup.
		return (GameViewModel) this.gameViewModel.getValue();
	}
}
