/*
 * Sets up activity screens from a view binding, runs coroutines in a scope tied to a Job, and
 * pauses or resumes the view model's music player as the UI is hidden and shown. Subclasses supply
 * the binding, view setup and view model. onCreate is final and always calls createBinding, then
 * setContentView, then setupViews. It also swaps fragments into flContainer with animations and
 * shows one snackbar at a time.
 */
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

import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.zenvalor.line.dots.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import androidx.appcompat.app.AppCompatActivity

import kotlin.coroutines.CoroutineContext

import androidx.viewbinding.ViewBinding

abstract class BaseActivity : AppCompatActivity(), CoroutineScope, ComponentCallbacks2 {

    /**
     * Assigned in onCreate before setupViews runs, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewBinding

    abstract fun createBinding(): ViewBinding
    abstract fun setupViews()
    abstract fun getViewModel(): BaseViewModel
    var currentSnackbar: Snackbar? = null
    val mainDispatcher = ConstantProvider.MAIN_DISPATCHER
    val defaultDispatcher = ConstantProvider.DEFAULT_DISPATCHER
    val job: Job = Job()
    /**
     * Adds job and CoroutineErrorHandler to the context from LazyProvider; job becomes the parent
     * of coroutines launched in this scope, so job.cancel() in onDestroy cancels them.
     */
    val scopeContext: CoroutineContext =
        (lazy(LazyProvider(this, 0)).value as CoroutineContext).plus(job).plus(
            CoroutineErrorHandler()
        )

    final override val coroutineContext: CoroutineContext get() = scopeContext

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            val typedValue = TypedValue()
            theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
            navigationBarColor = typedValue.data
        }
        binding = createBinding()
        setContentView(binding.root)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        getViewModel().getMusicPlayer().run {
            // Playback restarts only if onTrimMemory paused it and music is still enabled; the
            // flag is cleared, so a later resume does not call start again.
            if (isMainMusicPaused && preferences.isMusicEnabled) {
                isMainMusicPaused = false
                mediaPlayer?.start()
            }
        }
    }

    final override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // TRIM_MEMORY_UI_HIDDEN comes when the app's UI leaves the screen; the flag records that
        // this pause came from here so onResume can undo it.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            getViewModel().getMusicPlayer().run {
                isMainMusicPaused = true
                mediaPlayer?.pause()
            }
        }
    }

    fun showFragment(fragment: BaseFragment<*, *>, addToBackStack: Boolean) {
        if (supportFragmentManager.findFragmentByTag(fragment.javaClass.name) != null) {
            val removal = supportFragmentManager.beginTransaction()
            removal.remove(fragment)
            removal.commit()
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.enter_anim, R.anim.exit_anim, R.anim.pop_enter_anim, R.anim.exit_anim)
        // The tag is the class name, which the lookup above searches for; with addToBackStack the
        // same name labels the back stack entry, so pressing back reverses this replace.
        transaction.replace(R.id.flContainer, fragment, fragment.javaClass.name)
        if (addToBackStack) {
            val name = fragment.javaClass.name
            transaction.addToBackStack(name)
        }
        transaction.commit()
    }

    fun showSnackbar(resId: Int) {

        val message = getString(resId)

        // A request made while a snackbar is visible is dropped, not queued.
        currentSnackbar?.let {
            if (it.isShown) return
        }

        // Walk up from the content view to find a parent the snackbar can attach to
        var view: View? = findViewById(android.R.id.content)
        var parent: ViewGroup? = null
        while (true) {
            if (view is CoordinatorLayout) {
                parent = view
                break
            }
            // A FrameLayout other than the content view is kept as a fallback while the walk goes
            // on; a CoordinatorLayout or the content FrameLayout ends it at once.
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
        // LENGTH_INDEFINITE keeps it on screen until the delayed dismiss below runs after 3000 ms.
        val snackbar = Snackbar.make(context, parent, message, Snackbar.LENGTH_INDEFINITE)
        currentSnackbar = snackbar
        snackbar.view.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
        val textView = currentSnackbar!!.view.findViewById<View>(R.id.snackbar_text) as TextView
        textView.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        textView.maxLines = 4
        currentSnackbar?.show()
        window?.navigationBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
        Handler().postDelayed({ currentSnackbar?.dismiss() }, 3000L)
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
