/*
 * Onboarding screen: it binds a layout holding a BoardingView and a skip frame, hooks the skip
 * frame and the view's game listener to BoardingFinishAction and BoardingClickAction, and loads a
 * fixed four-dot tutorial level into the view. The two view models are exposed as public Lazy
 * fields so those action classes can reach them. setupViews casts this.binding to
 * FragmentBoardingBinding, so it needs the binding from createBinding to be stored there already.
 */
package onboarding;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zenvalor.line.dots.data.db.DotInput;
import com.zenvalor.line.dots.data.db.HintInput;
import com.zenvalor.line.dots.data.db.LevelInput;
import com.zenvalor.line.dots.view.BoardingView;

import app.base.BaseFragment;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import model.Level;

import app.boarding.GameListener;

import app.databinding.FragmentBoardingBinding;

import app.dynamite.LevelMapper;

import app.listeners.ClickListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;

public final class BoardingFragment extends BaseFragment<BoardingViewModel , FragmentBoardingBinding> {

    public final Lazy boardingViewModel;

    public final Lazy mainViewModel;

    public BoardingFragment() {
        // ScopeProvider 1 yields the fragment itself as owner, so BoardingViewModel is kept in
        // this fragment's store, while ScopeProvider 0 below makes MainViewModel the activity's
        // instance.
        ScopeProvider scopeProvider = new ScopeProvider(1,this);
        // NONE does no locking, so the Lazy values must be read from a single thread.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        boardingViewModel =   LazyKt.lazy(mode, new ViewModelLazy(this, scopeProvider,1));
        ScopeProvider scopeProvider1 = new ScopeProvider(0,this);
        // Nothing resolves until getValue; at that point ScopeProvider 0 calls requireActivity,
        // which throws if the fragment is not attached.
        mainViewModel =   LazyKt.lazy(mode, new ViewModelLazy(this, scopeProvider1,0));
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent, so the root gets no layout params from a container.
        View view = getLayoutInflater().inflate(com.zenvalor.line.dots.R.layout.fragment_boarding, null, false);
        // missingId follows the lookup so the exception names the first required child that is
        // absent: boardingView, then flSkip.
        int missingId = com.zenvalor.line.dots.R.id.boardingView;
        BoardingView boardingView = (BoardingView) ViewBindings.findChildViewById(view, com.zenvalor.line.dots.R.id.boardingView);
        if (boardingView != null) {
            missingId = com.zenvalor.line.dots.R.id.flSkip;
            FrameLayout flSkip = (FrameLayout) ViewBindings.findChildViewById(view, com.zenvalor.line.dots.R.id.flSkip);
            if (flSkip != null) {
                return new FragmentBoardingBinding((LinearLayout) view, boardingView, flSkip);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        ViewBinding binding = this.binding;
        View flSkip = ((FragmentBoardingBinding) binding).flSkip;
        BoardingFinishAction finishAction = new BoardingFinishAction(this,0);
        // The skip frame's handler is BoardingFinishAction 0, which casts its argument to View,
        // stores on_boarding and posts false.
        flSkip.setOnClickListener(new ClickListener(finishAction));
        ViewBinding binding1 = this.binding;
        FragmentBoardingBinding boardingBinding = (FragmentBoardingBinding) binding1;
        BoardingFinishAction resultAction = new BoardingFinishAction(this,1);
        BoardingClickAction clickAction = new BoardingClickAction(this,1);
        BoardingView boardingView = boardingBinding.boardingView;
        // resultAction receives a Boolean and shows the result dialog when it is true.
        // clickAction plays the tap sound.
        boardingView.listener = new GameListener(resultAction, clickAction);
        ViewBinding binding2 = this.binding;
        FragmentBoardingBinding boardingBinding1 = (FragmentBoardingBinding) binding2;
        
        // Hint path by dot id, 1→2→3→4→2, the same sequence as the four links built below.
        List<Integer> hint = CollectionsKt.listOf(new Integer[] {1, 2, 3, 4, 2});
        // The dots form a 100 by 120 rectangle: 4 (0,40) and 1 (100,40) on top, 2 (0,160) and 3
        // (100,160) below, so links 1-2 and 3-4 are diagonals that cross at (50,100).
        DotInput dot1 = new DotInput();
        dot1.setId(1);
        dot1.setX(100f);
        dot1.setY(40f);
        DotInput dot2 = new DotInput();
        dot2.setId(2);
        dot2.setX(0f);
        dot2.setY(160f);
        DotInput dot3 = new DotInput();
        dot3.setId(3);
        dot3.setX(100f);
        dot3.setY(160f);
        DotInput dot4 = new DotInput();
        dot4.setId(4);
        dot4.setX(0f);
        dot4.setY(40f);
        List<DotInput> dots = CollectionsKt.listOf(new DotInput[] {dot1, dot2, dot3, dot4});
        HintInput hint1to2 = new HintInput();
        hint1to2.setFirstDot(1);
        hint1to2.setSecondDot(2);
        HintInput hint2to3 = new HintInput();
        hint2to3.setFirstDot(2);
        hint2to3.setSecondDot(3);
        HintInput hint3to4 = new HintInput();
        hint3to4.setFirstDot(3);
        hint3to4.setSecondDot(4);
        HintInput hint4to2 = new HintInput();
        hint4to2.setFirstDot(4);
        hint4to2.setSecondDot(2);
        List<HintInput> hints = CollectionsKt.listOf(new HintInput[] {hint1to2, hint2to3, hint3to4, hint4to2});
        
        LevelInput level = new LevelInput();
        level.setId(0L);
        level.setStageId(0L);
        level.setHints(hints);
        level.setHint(hint);
        level.setDots(dots);
        BoardingView boardingView1 = boardingBinding1.boardingView;
        Context context = boardingView1.getContext();
        // The drawable and the Level are both assigned before invalidate, so the requested redraw
        // sees both.
        boardingView1.dotDrawable = ContextCompat.getDrawable(context, com.zenvalor.line.dots.R.drawable.ic_circle_black);
        level.getId();
        // Links refer to dots only by id (firstDot, secondDot), and parseLinks is given the dot
        // list along with them.
        ArrayList entities = LevelMapper.parseLinks(level.getHints(), level.getDots());
        ArrayList entities1 = LevelMapper.parseDots(level.getDots());
        List<Integer> hint1 = level.getHint();
        boardingView1.level = new Level(entities, entities1, hint1);
        // The fields are written directly, so invalidate is what schedules the redraw.
        boardingView1.invalidate();
    }
}
