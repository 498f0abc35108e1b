/*
 * Builds instances by having the injector resolve the class, parameters and qualifier stored in
 * the dependencies, ignoring the requested class.
 */
package app.viewmodel

import androidx.lifecycle.p0_2
import androidx.lifecycle.q0_2

import app.injection.ViewModelInjector
import app.parameters.ViewModelDependencies

import u0.e_2

class InjectedViewModelFactory(
    val viewModelInjector: ViewModelInjector,
    val viewModelDependencies: ViewModelDependencies,
) : q0_2 {

    override fun <T : p0_2> a(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return viewModelInjector.resolve(
            viewModelDependencies.parameters,
            viewModelDependencies.viewModelClass,
            viewModelDependencies.qualifier
        ) as T
    }

    /**
     * The extras are ignored, so both entry points return the same resolved object.
     */
    override fun <T : p0_2> c(modelClass: Class<T>, extras: e_2): T = a(modelClass)
}
