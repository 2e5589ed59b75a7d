package app.ui.charging

/**
 * A no-op used where a callback is required but nothing should happen.
 */
object EmptyCallback : functions.Callback0<core.VoidResult> {
    override fun invoke() {
    }
}
