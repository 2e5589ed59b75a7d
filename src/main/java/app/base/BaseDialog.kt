/*
 * Base for dialogs that build their content from a data binding in onCreate and then call the
 * three hooks in order. binding is lateinit, so reading it before onCreate throws
 * UninitializedPropertyAccessException.
 */
package app.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** A dialog built from its layout's binding on first show; then initView and the listener hooks. */
abstract class BaseDialog<VB : ViewDataBinding>(context: Context) : Dialog(context) {
    lateinit var binding: VB

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), null, false)
        setContentView(binding.root)
        initView()
        initListeners()
        bindListeners()
    }

    open fun initView() {}
    open fun initListeners() {}
    open fun bindListeners() {}
}
