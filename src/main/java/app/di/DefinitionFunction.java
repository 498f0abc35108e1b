/*
 * Packs many two-argument functions into one class, with the index chosen at construction picking
 * the behaviour in invoke. Indexes 0 to 14 are Koin definitions that build view models and
 * singletons from a Scope, pulling their dependencies with scope.get. Case 11 opens the Room
 * database, case 12 exposes a DAO from it, and case 13 wraps a resolved ClientDao in the GameDao
 * that cases 1 and 3 to 6 inject. Case 14 derives key material from device and app data to open
 * encrypted preferences for SettingsStore, which case 10 consumes. Indexes 15 to 21 are fold steps
 * over coroutine context elements.
 */
package app.di;

import app.settings.SettingsViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.skins.SkinsViewModel;
import app.stages.StageViewModel;
import app.game.callbacks.GameViewModel;
import app.home.HomeViewModel;
import levels.SplashViewModel;
import app.purchase.PurchaseViewModel;
import app.ui.main.MainViewModel;
import app.data.dao.GameDao;
import app.data.dao.ClientDao;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import onboarding.BoardingViewModel;
import ui.levels.LevelListViewModel;
import preferences.SettingsStore;
import color.ThemeColorUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.os.Build;
import android.provider.Settings;

import at.favre.lib.armadillo.Armadillo;
import at.favre.lib.bytes.Bytes;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zenvalor.line.dots.repo.db.AppDatabase;

import org.koin.android.ext.koin.ModuleExtKt;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.Objects;

import kotlin.jvm.functions.Function2;


import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import timber.log.Timber;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.EmptyCoroutineContext;

import audio.MusicPlayer;

/**
 * Extending Lambda and implementing Function2 lets each instance be passed wherever Kotlin expects
 * a two-argument function.
 */
public final class DefinitionFunction extends Lambda implements Function2 {
    /**
     * One shared instance per index. Instances with equal index behave the same, since no other
     * state exists.
     */
    public static final DefinitionFunction DEF_0 = new DefinitionFunction(0);
    public static final DefinitionFunction DEF_1 = new DefinitionFunction(1);
    public static final DefinitionFunction DEF_2 = new DefinitionFunction(2);
    public static final DefinitionFunction DEF_3 = new DefinitionFunction(3);
    public static final DefinitionFunction DEF_4 = new DefinitionFunction(4);
    public static final DefinitionFunction DEF_5 = new DefinitionFunction(5);
    public static final DefinitionFunction DEF_6 = new DefinitionFunction(6);
    public static final DefinitionFunction DEF_7 = new DefinitionFunction(7);
    public static final DefinitionFunction DEF_8 = new DefinitionFunction(8);
    public static final DefinitionFunction DEF_9 = new DefinitionFunction(9);
    public static final DefinitionFunction DEF_10 = new DefinitionFunction(10);
    public static final DefinitionFunction DEF_11 = new DefinitionFunction(11);
    public static final DefinitionFunction DEF_12 = new DefinitionFunction(12);
    public static final DefinitionFunction DEF_13 = new DefinitionFunction(13);
    public static final DefinitionFunction DEF_14 = new DefinitionFunction(14);
    public static final DefinitionFunction DEF_15 = new DefinitionFunction(15);
    public static final DefinitionFunction DEF_16 = new DefinitionFunction(16);
    public static final DefinitionFunction DEF_17 = new DefinitionFunction(17);
    public static final DefinitionFunction DEF_18 = new DefinitionFunction(18);
    public static final DefinitionFunction DEF_19 = new DefinitionFunction(19);
    public static final DefinitionFunction DEF_20 = new DefinitionFunction(20);
    public static final DefinitionFunction DEF_21 = new DefinitionFunction(21);
    /**
     * Selects the branch in both invoke and combineContext, so it must stay within 0 to 21 for the
     * cases to match their intent.
     */
    public final int index;

    /**
     * Only index 16 uses the interceptor-aware merge. Every other index, including 17 which also
     * calls here, falls to the default and uses plus.
     */
    public final CoroutineContext combineContext(Element element, CoroutineContext coroutineContext) {
        switch (this.index) {
            case 16:
                // adds the element to the accumulated context, keeping the interceptor outermost
                Intrinsics.checkNotNullParameter(coroutineContext, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Removing any element with the same key first makes the new element replace an
                // older one rather than sit beside it.
                CoroutineContext remaining = coroutineContext.minusKey(element.getKey());
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                // If nothing else was in the accumulator, the element alone is the whole context,
                // so no wrapper is created.
                if (remaining == emptyCoroutineContext) {
                    return element;
                }
                ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
                ContinuationInterceptor interceptor = (ContinuationInterceptor) remaining.get(interceptorKey);
                if (interceptor == null) {
                    return new CombinedContext(remaining, element);
                }
                CoroutineContext rest = remaining.minusKey(interceptorKey);
                // Example: acc holds Job and a dispatcher, element is a name. The interceptor is
                // the dispatcher, rest is Job, and the result is ((Job, name), dispatcher). If acc
                // held only the dispatcher, it would be (name, dispatcher).
                return rest == emptyCoroutineContext ? new CombinedContext(element, interceptor) : new CombinedContext(new CombinedContext(rest, element), interceptor);
            default:
                return coroutineContext.plus(element);
        }
    }

    /**
     * obj and obj2 are cast per case, so a caller must pass the types that index expects or a
     * ClassCastException follows.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                // Both parameters are checked for null even though cases 0, 2, 7, 8 and 9 never
                // read them, so a null scope or holder still throws.
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                return new PurchaseViewModel();
            case 1:
                Scope scope2 = (Scope) obj;
                ParametersHolder parametersHolder2 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope2, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder2, "it");
                // The lookup uses no qualifier and no parameters, so it resolves whichever
                // unqualified GameDao definition the scope holds.
                return new SplashViewModel((GameDao) scope2.get(Reflection.getOrCreateKotlinClass(GameDao.class), null, null));
            case 2:
                Scope scope3 = (Scope) obj;
                ParametersHolder parametersHolder3 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope3, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder3, "it");
                return new BoardingViewModel();
            case 3:
                Scope scope4 = (Scope) obj;
                ParametersHolder parametersHolder4 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope4, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder4, "it");
                return new HomeViewModel((GameDao) scope4.get(Reflection.getOrCreateKotlinClass(GameDao.class), null, null));
            case 4:
                Scope scope5 = (Scope) obj;
                ParametersHolder parametersHolder5 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope5, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder5, "it");
                return new LevelListViewModel((GameDao) scope5.get(Reflection.getOrCreateKotlinClass(GameDao.class), null, null));
            case 5:
                Scope scope6 = (Scope) obj;
                ParametersHolder parametersHolder6 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope6, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder6, "it");
                return new StageViewModel((GameDao) scope6.get(Reflection.getOrCreateKotlinClass(GameDao.class), null, null));
            case 6:
                Scope scope7 = (Scope) obj;
                ParametersHolder parametersHolder7 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope7, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder7, "it");
                return new GameViewModel((GameDao) scope7.get(Reflection.getOrCreateKotlinClass(GameDao.class), null, null));
            case 7:
                Scope scope8 = (Scope) obj;
                ParametersHolder parametersHolder8 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope8, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder8, "it");
                return new SettingsViewModel();
            case 8:
                Scope scope9 = (Scope) obj;
                ParametersHolder parametersHolder9 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope9, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder9, "it");
                return new SkinsViewModel();
            case 9:
                Scope scope10 = (Scope) obj;
                ParametersHolder parametersHolder10 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope10, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder10, "it");
                return new MainViewModel();
            case 10:
                Scope scope11 = (Scope) obj;
                ParametersHolder parametersHolder11 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope11, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder11, "it");
                // The player receives the Android context plus the SettingsStore the scope
                // resolves, such as the one case 14 builds.
                return new MusicPlayer(ModuleExtKt.androidContext(scope11), (SettingsStore) scope11.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null));
            case 11:
                Scope scope12 = (Scope) obj;
                ParametersHolder parametersHolder12 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope12, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder12, "it");
                RoomDatabase.Builder roomBuilder = Room.databaseBuilder(ModuleExtKt.androidContext(scope12), AppDatabase.class, "data-db");
                // With both fallbacks, a schema version change in either direction without a
                // matching migration drops and recreates the tables, so stored data is lost rather
                // than the open failing.
                roomBuilder.fallbackToDestructiveMigration();
                roomBuilder.fallbackToDestructiveMigrationOnDowngrade();
                // The file name "data-db" fixes which database file is opened; renaming it starts
                // an empty database.
                return (AppDatabase) roomBuilder.build();
            case 12:
                Scope scope13 = (Scope) obj;
                ParametersHolder parametersHolder13 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope13, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder13, "it");
                // Resolving the AppDatabase singleton means the DAO shares the one database
                // instance built in case 11.
                return ((AppDatabase) scope13.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).getLevelDao();
            case 13:
                Scope scope14 = (Scope) obj;
                ParametersHolder parametersHolder14 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope14, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder14, "it");
                // Whatever ClientDao the scope supplies, for example the DAO from case 12 if that
                // is its type, becomes the backing store of this GameDao.
                return new GameDao((ClientDao) scope14.get(Reflection.getOrCreateKotlinClass(ClientDao.class), null, null));
            case 14:
                Scope scope15 = (Scope) obj;
                ParametersHolder parametersHolder15 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope15, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder15, "it");
                Context context = ModuleExtKt.androidContext(scope15);
                // The same SecureRandom instance goes to Armadillo for its random values.
                final SecureRandom secureRandom = new SecureRandom();
                Context appContext = ModuleExtKt.androidContext(scope15);
                Objects.requireNonNull(appContext);
                // Six parts are joined in index order. Changing any part, or their order, changes
                // the key material, and values stored under the old material can no longer be
                // read.
                final byte[][] keyParts = new byte[6][];
                byte[] signatureHash;
                // hash over all signing certificates of the installed package
                try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
                    // Signatures are written in the order the package manager returns them, so the
                    // hash depends on that order as well as their bytes.
                    for (Signature signature : appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 64).signatures) {
                        byteArrayOutputStream.write(signature.toByteArray());
                    }
                    signatureHash = Bytes.wrap(byteArrayOutputStream.toByteArray()).hashSha256().array();
                } catch (Exception e11) {
                    // Any exception in the block, including a failed package lookup, becomes an
                    // IllegalStateException, so the definition fails instead of building a store
                    // with a partial key.
                    throw new IllegalStateException("could not get apk signature hash", e11);
                }
                keyParts[0] = signatureHash;
                // If the secure setting is missing, a warning is logged and a constant replaces
                // it, so derivation can continue. The key then no longer varies by this value.
                String string = Settings.Secure.getString(appContext.getContentResolver(), "android_id");
                if (string == null) {
                    Object[] logArgs = new Object[0];
                    Timber.w("android_id is null, using a fixed fallback", logArgs);
                    string = "0000000000000000";
                }
                keyParts[1] = Bytes.from(string).array();
                keyParts[2] = Bytes.from(String.valueOf(appContext.getApplicationContext().getPackageName())).array();
                StringBuilder sb = new StringBuilder();
                // The three build strings are concatenated with no separator, so only their joined
                // text feeds the key.
                sb.append((Object) Build.DEVICE);
                sb.append((Object) Build.MODEL);
                sb.append((Object) Build.MANUFACTURER);
                keyParts[3] = Bytes.from(sb.toString()).array();
                byte[] keyEntropy = ThemeColorUtils.KEY_ENTROPY;
                // The array reference is stored as is, so the key depends on the contents of
                // ThemeColorUtils.KEY_ENTROPY at this moment.
                keyParts[4] = keyEntropy;
                keyParts[5] = Bytes.from("").array();
                // Concatenates the six arrays into one byte array, which Armadillo receives as its
                // encryption fingerprint.
                final byte[] keyMaterial = Bytes.from(keyParts).array();
                // The preferences file name is a hash of "Settings" rather than fixed. Changing
                // the name opens a different file.
                SharedPreferences sharedPreferences = Armadillo.create(context, "Settings").encryptionFingerprint(keyMaterial).secureRandom(secureRandom).build();
                // SettingsStore wraps the encrypted preferences, so every value it reads or writes
                // goes through Armadillo's encryption.
                return new SettingsStore(sharedPreferences);
            case 15:
                String str2 = (String) obj;
                Element element15 = (Element) obj2;
                Intrinsics.checkNotNullParameter(str2, "acc");
                Intrinsics.checkNotNullParameter(element15, "element");
                // Joins element strings with ", ". Example: acc "" with element A gives "A"; then
                // acc "A" with B gives "A, B".
                return str2.length() == 0 ? element15.toString() : str2 + ", " + element15;
            case 16:
                // The arguments are swapped into combineContext's order, with obj as the
                // accumulated context and obj2 as the element.
                return combineContext((Element) obj2, (CoroutineContext) obj);
            case 17:
                // Although it calls the same method, index 17 reaches its default branch, so this
                // case is a plain plus.
                return combineContext((Element) obj2, (CoroutineContext) obj);
            case 18:
                // Cases 18 to 21 ignore the element and pass the accumulator through unchanged.
                // Case 20 returns null.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Element element = (Element) obj2;
                // Unboxing obj throws a NullPointerException if the accumulator is null, unlike
                // cases 19 and 21, which return it untouched.
                return Boolean.valueOf(booleanValue);
            case 19:
                Element element2 = (Element) obj2;
                return obj;
            case 20:
                Element element4 = (Element) obj2;
                return null;
            default:
                // Reached by index 21 and by any index without its own case.
                Object threadState = obj;
                Element element3 = (Element) obj2;
                return threadState;
        }
    }

    public DefinitionFunction(int i10) {
        // The argument 2 declares the arity of the Lambda, matching Function2's two parameters.
        super(2);
        this.index = i10;
    }
}
