/*
 * Registers the app's dependencies when the Application is created. It builds a Koin context bound
 * to this Application, with view-model definitions resolved per owner and singletons shared for
 * the context's life. Each definition forwards the Koin scope and its parameters to a numbered
 * DefinitionFunction case and casts the result to the registered type.
 */
package com.zenvalor.line.dots

import android.app.Application

import app.data.dao.ClientDao
import app.data.dao.GameDao
import app.di.DefinitionFunction
import app.game.callbacks.GameViewModel
import app.home.HomeViewModel
import app.purchase.PurchaseViewModel
import app.settings.SettingsViewModel
import app.skins.SkinsViewModel
import app.stages.StageViewModel
import app.ui.main.MainViewModel

import audio.MusicPlayer

import com.zenvalor.line.dots.repo.db.AppDatabase

import levels.SplashViewModel

import onboarding.BoardingViewModel

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

import preferences.SettingsStore

import ui.levels.LevelListViewModel

/**
 * Starts Koin with the app's one module: DefinitionFunction's view models (DEF_0 to DEF_9) and its
 * singles (DEF_10 to DEF_14), each bound to the type its case returns.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Koin's context is global while Robolectric builds a new Application for every test.
        stopKoin()
        // androidContext makes this Application available to definitions that need a Context.
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
    }

    companion object {
        /**
         * Kept in the companion so the same module object serves every startKoin call, including
         * the repeated ones in tests.
         */
        val appModule = module {
            // it is the parameter holder passed at resolution; viewModel definitions create one
            // instance per owner.
            viewModel { DefinitionFunction.DEF_0.invoke(this, it) as PurchaseViewModel }
            viewModel { DefinitionFunction.DEF_1.invoke(this, it) as SplashViewModel }
            viewModel { DefinitionFunction.DEF_2.invoke(this, it) as BoardingViewModel }
            viewModel { DefinitionFunction.DEF_3.invoke(this, it) as HomeViewModel }
            viewModel { DefinitionFunction.DEF_4.invoke(this, it) as LevelListViewModel }
            viewModel { DefinitionFunction.DEF_5.invoke(this, it) as StageViewModel }
            viewModel { DefinitionFunction.DEF_6.invoke(this, it) as GameViewModel }
            viewModel { DefinitionFunction.DEF_7.invoke(this, it) as SettingsViewModel }
            viewModel { DefinitionFunction.DEF_8.invoke(this, it) as SkinsViewModel }
            viewModel { DefinitionFunction.DEF_9.invoke(this, it) as MainViewModel }
            // Singles are built lazily on first resolution, so a wrong cast here fails only when
            // that type is first requested.
            single { DefinitionFunction.DEF_10.invoke(this, it) as MusicPlayer }
            single { DefinitionFunction.DEF_11.invoke(this, it) as AppDatabase }
            single { DefinitionFunction.DEF_12.invoke(this, it) as ClientDao }
            single { DefinitionFunction.DEF_13.invoke(this, it) as GameDao }
            single { DefinitionFunction.DEF_14.invoke(this, it) as SettingsStore }
        }
    }
}
