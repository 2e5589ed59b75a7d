/*
 * Base for the app's screens. It inflates the layout through data binding, then calls the empty
 * view, data and listener hooks in a fixed order. It also supplies shared helpers for navigation,
 * view model creation and user state. Several names start or finish a screen in the same way, so
 * subclasses can call whichever they use.
 */
package app.base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import billing.BillingManager
import com.tools.animation.batterycharging.chargingeffect.app.GlobalApp
import gdpr.ConsentHelper

/**
 * Inflates the screen's layout through its binding, then runs the hooks in a fixed order: views
 * first, then data, then listeners. Subclasses override the hooks they use.
 */
abstract class BaseActivity<VB : ViewDataBinding> : AppCompatActivity() {
    lateinit var binding: VB
    val mBinding: VB get() = binding

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so a subclass must not read it before super.onCreate; it is set
        // here, before any hook runs.
        binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), null, false)
        setContentView(binding.root)
        // View hooks run before data hooks, and data hooks before click hooks. A listener attached
        // later can therefore rely on views and data already being set up.
        initView()
        initViews()
        setupViews()
        initData()
        observerData()
        setupListeners()
        setClickListeners()
        setupClickListeners()
        onClickViews()
    }

    open fun initView() {}
    open fun initViews() {}
    open fun setupViews() {}
    open fun initData() {}
    open fun observerData() {}
    open fun setupListeners() {}
    open fun setClickListeners() {}
    open fun setupClickListeners() {}
    open fun onClickViews() {}

    /** View models with constructor arguments come from the app's factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (application as GlobalApp).viewModelFactory(super.defaultViewModelProviderFactory)

    /** A user who has not chosen a language yet has not finished a first launch. */
    val isNewUser: Boolean
        get() = getSharedPreferences("MY_PRE", MODE_PRIVATE).getString("KEY_LANGUAGE", null) == null

    val isVipUser: Boolean get() = BillingManager.getInstance().isPurchased

    fun isConsentNeeded(): Boolean = ConsentHelper.isConsentNeeded(this)

    fun openActivity(cls: Class<*>, bundle: Bundle?) {
        // Extras are copied from the bundle only when it is not null; with null the intent starts
        // with no extras.
        startActivity(Intent(this, cls).apply { bundle?.let(::putExtras) })
    }

    fun navigateTo(cls: Class<*>, bundle: Bundle?) = openActivity(cls, bundle)
    fun startActivityWith(cls: Class<*>, bundle: Bundle?) = openActivity(cls, bundle)
    fun showActivity(cls: Class<*>, bundle: Bundle?) = openActivity(cls, bundle)
    fun navigateToPreview(cls: Class<*>, bundle: Bundle?) = openActivity(cls, bundle)

    @Suppress("DEPRECATION")
    fun openActivityForResult(cls: Class<*>, bundle: Bundle?, requestCode: Int) {
        startActivityForResult(Intent(this, cls).apply { bundle?.let(::putExtras) }, requestCode)
    }

    fun showActivityForResult(cls: Class<*>, bundle: Bundle?, requestCode: Int) =
        openActivityForResult(cls, bundle, requestCode)

    fun startActivityForResultCompat(cls: Class<*>, bundle: Bundle?, requestCode: Int) =
        openActivityForResult(cls, bundle, requestCode)

    fun goBack() = finish()
    fun onBack() = finish()
    fun finishActivity() = finish()
    fun finishFlow() = finish()
}
