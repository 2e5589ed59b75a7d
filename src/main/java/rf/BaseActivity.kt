package rf

typealias BaseActivity<VB> = app.base.BaseActivity<VB>
