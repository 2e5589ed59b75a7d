/*
 * A no-op callback for APIs that require an action but need nothing done.
 */
package app.ui.charging

object EmptyCallback : () -> Unit {
    override fun invoke() {
    }
}
