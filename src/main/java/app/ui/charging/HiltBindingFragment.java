/*
 * Provides Hilt dependency injection for a data-binding fragment. It lazily builds one
 * FragmentComponentManager, injects on the first attach, and wraps the fragment's context and
 * layout inflater so that views see the Hilt component. The context wrapper is created once when
 * first needed and then reused. Re-attaching to a different activity fails the precondition check.
 * Injection casts the generated component to Injectable and calls inject, and the injected flag
 * makes it run once per instance.
 */
package app.ui.charging;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import base.BaseBindingFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBindingFragment<VB extends ViewDataBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Created once by initContextWrapper and returned by getContext from then on.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * When this is true, getContext still returns the wrapper even after the base context has
     * become null.
     */
    public boolean hasHiltContext;
    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Wraps the superclass default factory with the fragment component's Hilt view-model factory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, defaultViewModelProviderFactory);
    }

    public final void initContextWrapper() {
        // Only the first call creates the wrapper; later calls, including those from getContext,
        // keep the existing one.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Unwrap the existing wrapper down to its activity and compare it with the new one.
        boolean sameActivity = true;
        if (contextWrapper != null) {
            Context baseContextCopy = contextWrapper;
            // The loop stops at the first Activity in the chain, or at the first context that is
            // not a ContextWrapper.
            while ((baseContextCopy instanceof ContextWrapper)) {
                if ((baseContextCopy instanceof Activity)) break;
                baseContextCopy = ((ContextWrapper) baseContextCopy).getBaseContext();
            }
            // With no wrapper yet, sameActivity stays true, so a first attach always passes.
            sameActivity = baseContextCopy == activity;
        }


        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both onAttach overloads share this flag, so whichever runs first performs the injection
        // and the other skips it.
        if (!injected) {
            injected = true;
            Injectable injectable = (Injectable) generatedComponent();
            // Fails fast if this fragment is not a HomeFragment.
            HomeFragment homeFragment = (HomeFragment) this;
            injectable.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater getLayoutInflaterValue = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a Hilt-wrapped context, so views inflated through it can
        // reach the fragment's component.
        return getLayoutInflaterValue.cloneInContext(FragmentComponentManager.createContextWrapper(getLayoutInflaterValue, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the check inside the lock stops two threads from both building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * This lock is initialized as the instance is constructed, before any attach can reach
     * generatedComponent.
     */
    public final Object componentLock = new Object();

    public boolean injected = false;
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            Injectable injectable = (Injectable) generatedComponent();
            // Fails fast if this fragment is not a HomeFragment.
            HomeFragment homeFragment = (HomeFragment) this;
            injectable.inject();
        }

    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and hasHiltContext is false; otherwise
        // it makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
