/*
 * Seeds the level table from a bundled JSON asset as a resumable coroutine. Step 0 asks the dao
 * for the stored levels, step 1 inserts the parsed asset only when that list is empty, and step 2
 * only checks the insert's result. Whichever path is taken, the closing postValue runs once the
 * work is done, so levelsLoaded turns true on a first start and on every later one.
 */
package app.levels;

import android.content.res.AssetManager;

import app.coroutines.SuspendLambda;
import app.data.dao.GameDao;

import com.google.gson.Gson;
import com.zenvalor.line.dots.data.db.LevelInput;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import levels.SplashViewModel;

/**
 * On the first start (no level stored yet) inserts the levels of the asset into the database;
 * then posts true to the view model's levelsLoaded, which lets the splash move on.
 */
public final class LoadAssetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Opened from the root of the app's assets; renaming the file means changing this constant.
     */
    public static final String LEVELS_ASSET = "levels.json";

    public final AssetManager assets;
    public final SplashViewModel viewModel;
    public int label;

    public LoadAssetCoroutine(AssetManager assets, SplashViewModel splashViewModel, Continuation continuation) {
        super(continuation);
        this.assets = assets;
        this.viewModel = splashViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadAssetCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        GameDao dao = viewModel.database;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                result = dao.getAllLevels(this);
                if (result == suspended) {
                    return suspended;
                }
                // Falls through with the stored levels.
            case 1:
                ResultKt.throwOnFailure(result);
                // Levels already stored: a later start adds nothing.
                if (((List) result).isEmpty()) {
                    // The label moves to 2 before the insert, so a suspended insert resumes in
                    // case 2 rather than reading the levels again.
                    label = 2;
                    if (dao.insertLevels(readLevels(assets), this) == suspended) {
                        return suspended;
                    }
                }
                // Skips case 2 and goes straight to the post.
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // postValue hands the value to the main thread, so it works from whatever dispatcher the
        // coroutine runs on; it is not reached when reading or inserting throws.
        viewModel.levelsLoaded.postValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadAssetCoroutine(assets, viewModel, continuation);
    }

    /**
     * The asset is a JSON array of levels, each with its id, stageId, dots, hints and hint path.
     */
    public static LevelInput[] readLevels(AssetManager assets) {
        // try-with-resources closes the reader and its asset stream whether parsing succeeds or
        // fails.
        try (Reader reader = new InputStreamReader(assets.open(LEVELS_ASSET), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, LevelInput[].class);
        } catch (IOException e) {
            // Rethrown unchecked because the method declares no checked exceptions; the coroutine
            // then fails.
            throw new UncheckedIOException(e);
        }
    }
}
