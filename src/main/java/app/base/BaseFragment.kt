/*
 * Base for fragments that inflate their layout through data binding in onCreateView and then call
 * the setup hooks in order from onViewCreated. It also starts other activities from the fragment's
 * context.
 */
package app.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Inflates the tab's layout through its binding. The binding is kept after the view is destroyed,
 * since tickers may still post until the fragment itself is destroyed.
 */
abstract class BaseFragment<VB : ViewDataBinding> : Fragment() {
    lateinit var binding: VB

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with the container for layout params but not attached, because the fragment
        // manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    /** Views first, so the observers and listeners find what they use. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        setClickListeners()
        setupClickListeners()
        // Runs last, after views and listeners are set up, so it can write to views that are
        // already prepared.
        updateDurationViews()
    }

    open fun setupViews() {}
    open fun observeViewModel() {}
    open fun setClickListeners() {}
    open fun setupClickListeners() {}
    open fun updateDurationViews() {}

    fun openActivity(cls: Class<*>, bundle: Bundle?) {
        // requireContext throws IllegalStateException when the fragment is not attached, so these
        // calls belong between attach and detach.
        startActivity(Intent(requireContext(), cls).apply { bundle?.let(::putExtras) })
    }

    @Suppress("DEPRECATION")
    fun openActivityForResult(cls: Class<*>, bundle: Bundle?, requestCode: Int) {
        startActivityForResult(Intent(requireContext(), cls).apply { bundle?.let(::putExtras) }, requestCode)
    }

    fun launchActivity(cls: Class<*>, bundle: Bundle?, requestCode: Int) = openActivityForResult(cls, bundle, requestCode)
}
