/*
 * Creates objects through the injector and gives each one a saved-state handle stored under a
 * string key. The init block takes the registry, lifecycle and default args from the dependencies'
 * registry owner. a uses the class's canonical name as the key, and c takes the key from the
 * creation extras. When the registry is present, both go through create(modelClass, key), which
 * builds the handle from the registry and attaches a SavedStateHandleController. Otherwise c
 * builds the handle from the extras and caches it in the store owner's map. The final create
 * passes the handle to the injector inside a SkinsCallback.
 */
package app.viewmodel

import android.os.Bundle

import androidx.lifecycle.`LegacySavedStateHandleController$tryToAddRecreator$1`
import androidx.lifecycle.`Lifecycle$State`
import androidx.lifecycle.SavedStateHandleController
import androidx.lifecycle.j0_2
import androidx.lifecycle.m0_2
import androidx.lifecycle.p0_2
import androidx.lifecycle.q0_2
import androidx.lifecycle.r0_2
import androidx.lifecycle.s_2
import androidx.lifecycle.t0_2

import com.google.android.gms.internal.ads.hm

import h1.d_2
import h1.f_2

import m4.a_2

import app.dynamite.g_2

import app.shape.e_2

import app.injection.ViewModelInjector
import app.parameters.ViewModelDependencies
import app.skins.SkinsCallback

class SavedStateViewModelFactory(
    val viewModelInjector: ViewModelInjector,
    val viewModelDependencies: ViewModelDependencies,
) : r0_2(), q0_2 {
    val savedStateRegistry: d_2?
    val lifecycle: a_2?
    val defaultArgs: Bundle?

    init {
        // A missing registry owner makes construction fail at once, not at the first create call.
        val stateRegistryOwner = viewModelDependencies.registryOwner ?: throw IllegalStateException(
            "Can't create SavedStateViewModelFactory without a proper stateRegistryOwner"
        )
        val defaultArgs = viewModelDependencies.defaultArgs
        savedStateRegistry = stateRegistryOwner.a()
        lifecycle = stateRegistryOwner.i()
        this.defaultArgs = defaultArgs
    }

    override fun <T : p0_2> a(modelClass: Class<T>): T {
        // Local and anonymous classes have no canonical name and are rejected; for any other class
        // the canonical name, such as a.b.ScoreModel, becomes the key.
        val canonicalName: String =
            modelClass.canonicalName ?: throw IllegalArgumentException(
                "Local and anonymous classes can not be ViewModels"
            )
        if (lifecycle == null) {
            throw UnsupportedOperationException(
                "AbstractSavedStateViewModelFactory constructed with empty constructor supports only calls to create(modelClass: Class<T>, extras: CreationExtras)."
            )
        }
        return create(modelClass, canonicalName)
    }

    override fun <T : p0_2> c(modelClass: Class<T>, extras: u0.e_2): T {
        val viewModelKey = hm.u
        val values = extras.a
        // A missing key throws before either path runs.
        val key: String = values[viewModelKey] as String?
            ?: throw IllegalStateException(
                "VIEW_MODEL_KEY must always be provided by ViewModelProvider"
            )
        return if (savedStateRegistry != null) {
            create(modelClass, key)
        } else {
            val registryOwner: f_2 =
                values[g_2.c] as f_2?
                    ?: throw IllegalArgumentException(
                        "CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`"
                    )
            val storeOwner: t0_2 =
                values[g_2.d] as t0_2?
                    ?: throw IllegalArgumentException(
                        "CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`"
                    )
            val bundle: Bundle? =
                values[g_2.e] as Bundle?
            val handleKey: String =
                values[viewModelKey] as String? ?: throw IllegalArgumentException(
                    "CreationExtras must have a value by `VIEW_MODEL_KEY`"
                )
            val handleProvider: m0_2 =
                registryOwner.a().b() as? m0_2
                    ?: throw IllegalStateException(
                        "enableSavedStateHandles() wasn't called prior to " +
                                "createSavedStateHandle() call"
                    )
            // Handles are cached by key in the store owner's map, so a second request with the
            // same key reuses the first handle instead of restoring state again.
            val handles = g_2.d(storeOwner).w
            var handle: j0_2? = handles[handleKey] as j0_2?
            if (handle == null) {
                // Restore the provider's saved state once, then take this key's part of it
                if (!handleProvider.b) {
                    handleProvider.c = handleProvider.a.a("androidx.lifecycle.internal.SavedStateHandlesProvider")
                    handleProvider.b = true
                    handleProvider.b()
                }
                val restoredState = handleProvider.c?.getBundle(handleKey)
                // The bundle for a key is removed once it is read, so restored state is handed out
                // only once; after the last key is taken, the whole bundle is dropped.
                handleProvider.c?.remove(handleKey)
                if (handleProvider.c?.isEmpty == true) {
                    handleProvider.c = null
                }
                // The restored bundle is null when nothing was saved for this key; in that case
                // the handle starts from the extras' default bundle alone.
                handle = e_2.f(restoredState, bundle)
                handles[handleKey] = handle
            }
            create(key, modelClass, handle)
        }
    }

    fun <T : p0_2> create(modelClass: Class<T>, key: String): T {
        // Both fields must be non-null here, or !! throws; a checks lifecycle first, and c comes
        // here only when the registry is present.
        val registry = savedStateRegistry!!
        val owner = lifecycle!!
        val handle = e_2.f(registry.a(key), defaultArgs)
        val controller = SavedStateHandleController(key, handle)
        controller.c(owner, registry)
        // Schedule recreation now, or observe the lifecycle until it has started
        val state = (owner as s_2).n
        // For example, an owner in CREATED gets the recreator observer, while INITIALIZED, STARTED
        // or RESUMED call registry.d() at once.
        if (state != `Lifecycle$State`.INITIALIZED && !state.isAtLeast(`Lifecycle$State`.STARTED)) {
            owner.a(`LegacySavedStateHandleController$tryToAddRecreator$1`(owner, registry))
        } else {
            registry.d()
        }
        val viewModel = create(key, modelClass, handle)
        // Tag the view model with the controller, keeping a tag that is already there
        val existingTag = synchronized(viewModel.t) {
            val current = viewModel.t["androidx.lifecycle.savedstate.vm.tag"]
            if (current == null) {
                viewModel.t["androidx.lifecycle.savedstate.vm.tag"] = controller
            }
            current
        }
        val tag = existingTag ?: controller
        if (viewModel.v) {
            p0_2.b(tag)
        }
        return viewModel
    }

    fun <T : p0_2> create(key: String, modelClass: Class<T>, handle: j0_2): T {
        // key and modelClass are unused; the injector resolves the configured class and qualifier
        // with the handle passed inside a SkinsCallback built with this factory, and the result is
        // cast to T unchecked.
        @Suppress("UNCHECKED_CAST")
        return viewModelInjector.resolve(
            SkinsCallback(this, 1, handle),
            viewModelDependencies.viewModelClass,
            viewModelDependencies.qualifier
        ) as T
    }
}
