/*
 * Exposes viewModelScope under a plain name, so Java code such as coroutine tasks can launch work
 * in it.
 */
package base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** scope is the view model's own scope, cancelled when it is cleared; Java reads it as a field. */
abstract class BaseViewModel : ViewModel() {
    @JvmField
    val scope: CoroutineScope = viewModelScope
}
