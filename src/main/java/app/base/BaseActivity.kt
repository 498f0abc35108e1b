package app.base

import android.content.ComponentCallbacks2
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.gms.internal.play_billing.k0_2
import com.google.android.material.snackbar.SnackbarContentLayout
import com.zenvalor.line.dots.R

import e9.s_2
import e9.t0_2

import f.m_2

import preferences.SettingsStore

import q1.a_2

import t5.o_2

import app.analytics.v3_2

/**
 * Base screen that builds the binding, pauses and resumes shared music with app visibility, and
 * shows one snackbar at a time.
 */
abstract class BaseActivity : m_2(), s_2, BaseView, ComponentCallbacks2 {

    lateinit var binding: a_2

    abstract fun createBinding(): a_2
    abstract fun setupViews()
    abstract fun getViewModelState(): BaseViewModel
    var currentSnackbar: t5.m_2? = null
    val mainDispatcher = ConstantProvider.MAIN
    val ioDispatcher = ConstantProvider.IO
    val scopeContext: t0_2 = k0_2.f()
    val coroutineScope: o8.i_2 =
        (m8.i_2(LazyProvider(this, 0)).getValue() as o8.i_2).y(scopeContext).y(
            CoroutineErrorHandler()
        )

    final override fun d(): o8.i_2 = coroutineScope

    /**
     * createBinding runs before setContentView, and setupViews runs only after the binding's root
     * is on screen.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigation bar takes the theme's colorPrimary, resolved through the theme rather
        // than a fixed colour resource.
        window?.apply {
            val typedValue = TypedValue()
            theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
            navigationBarColor = typedValue.data
        }
        binding = createBinding()
        setContentView(binding.a())
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        getViewModelState().getRepository().run {
            // This only restarts music that onTrimMemory paused, and only if music is still
            // enabled. A user who turned music off while away stays silent.
            if (isMainMusicPaused && (preferencesManager as SettingsStore).isMusicEnabled) {
                isMainMusicPaused = false
                mainMusic?.start()
            }
        }
    }

    final override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // TRIM_MEMORY_UI_HIDDEN means all of the app's UI has left the screen. Music pauses on
        // leaving the app, not when switching between its own activities.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            getViewModelState().getRepository().run {
                isMainMusicPaused = true
                mainMusic?.pause()
            }
        }
    }

    fun showFragment(fragment: BaseFragment, addToBackStack: Boolean) {
        // Any fragment already tagged with this class name is removed first. The tag then names at
        // most one fragment in the container.
        if (n().B(fragment.javaClass.name) != null) {
            val removal = androidx.fragment.app.a_2(n())
            removal.i(fragment)
            removal.d(false)
        }
        val transaction = androidx.fragment.app.a_2(n())
        transaction.b = R.anim.enter_anim
        transaction.c = R.anim.exit_anim
        transaction.d = R.anim.pop_enter_anim
        transaction.e = R.anim.exit_anim
        transaction.e(R.id.flContainer, fragment, fragment.javaClass.name, 2)
        if (addToBackStack) {
            val name = fragment.javaClass.name
            if (!transaction.h) {
                throw IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.")
            }
            transaction.g = true
            transaction.i = name
        }
        transaction.d(false)
    }

    fun showSnackbar(resId: Int) {

        val message = getString(resId)

        // While the previous snackbar is still shown, a new message is dropped, not queued.
        currentSnackbar?.let {
            val manager = o_2.b()
            val isShown = synchronized(manager.a) { manager.c(it.s) }
            if (isShown) return
        }

        // Walk up from the content view to find a parent the snackbar can attach to
        var view: View? = findViewById(android.R.id.content)
        var parent: ViewGroup? = null
        // This starts at the content frame itself, so it normally ends on the first pass. It walks
        // up only if that view is neither a CoordinatorLayout nor the content FrameLayout.
        while (true) {
            if (view is CoordinatorLayout) {
                parent = view
                break
            }
            if (view is FrameLayout) {
                if (view.id == android.R.id.content) {
                    parent = view
                    break
                }
                parent = view
            }
            if (view != null) {
                val viewParent = view.parent
                view = if (viewParent is View) viewParent else null
            }
            if (view == null) break
        }
        if (parent == null) {
            throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
        }

        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val attributes = context.obtainStyledAttributes(t5.m_2.A)
        // -1 marks an unresolved attribute. The material layout is used only when both styles
        // resolve.
        val primaryStyle = attributes.getResourceId(0, -1)
        val secondaryStyle = attributes.getResourceId(1, -1)
        attributes.recycle()
        val layout = inflater.inflate(
            if (primaryStyle != -1 && secondaryStyle != -1) R.layout.mtrl_layout_snackbar_include
            else R.layout.design_layout_snackbar_include,
            parent,
            false
        ) as SnackbarContentLayout
        val snackbar = t5.m_2(context, parent, layout, layout)
        (snackbar.i.getChildAt(0) as SnackbarContentLayout).messageView.text = message
        // Indefinite duration
        snackbar.k = -2
        currentSnackbar = snackbar
        snackbar.i.setBackgroundColor(x.g_2.b(this, R.color.colorPrimary))
        val textView = currentSnackbar!!.i.findViewById<View>(R.id.snackbar_text) as TextView
        textView.setTextColor(x.g_2.b(this, R.color.colorAccent))
        // Long messages wrap to at most four lines.
        textView.maxLines = 4
        currentSnackbar?.f()
        // The navigation bar is repainted to match the snackbar background while it shows.
        window?.navigationBarColor = x.g_2.b(this, R.color.colorPrimary)
        // The snackbar has indefinite duration, so anything timed depends on this runnable posted
        // for 3000 ms later.
        Handler().postDelayed(androidx.activity.b_2(16, this), 3000L)
    }

    override fun onDestroy() {
        super.onDestroy()
        v3_2.d(scopeContext)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
