/*
 * Base activity that ties Hilt injection to the activity lifecycle. The constructor registers an
 * InjectOnce listener, and on the first context it fetches the component through
 * generatedComponent and runs its injection. Default ViewModel creation also goes through Hilt's
 * activity factory.
 */
package apply.tasks;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has fully published.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * InjectOnce reads and sets this to keep injection from running twice.
     */
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new InjectOnce(this));
    }

    @Override
    public final Object generatedComponent() {
        // lazily created, double-checked under the lock
        if (this.componentManager == null) {
            synchronized (this.lock) {
                // The check is repeated inside the lock, so two threads that both pass the outer
                // check still create just one manager.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to Hilt's activity factory, which then serves as the
        // default for ViewModels requested from this activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
