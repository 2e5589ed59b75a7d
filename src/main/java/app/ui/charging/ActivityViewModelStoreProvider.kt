/*
 * Returns the host activity's ViewModelStore, so view models stored there are shared across the
 * activity's fragments.
 */
package app.ui.charging

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
