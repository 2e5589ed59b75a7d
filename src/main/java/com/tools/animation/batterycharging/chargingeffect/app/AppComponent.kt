/*
 * Every Hilt lookup resolves to this one object. The builder getters return it, each builder step
 * ignores its argument and returns it, and build returns it. It keeps no state, so nothing is
 * scoped per activity or fragment, and calls from any screen in any order get the same answers.
 */
package com.tools.animation.batterycharging.chargingeffect.app

import android.app.Activity
import androidx.fragment.app.Fragment
import app.ui.charging.Injectable
import apply.tasks.Action
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.internal.GeneratedComponent

/**
 * The Hilt components of every level, written by hand since no annotation processor runs: nothing
 * is injected and no view model is a Hilt one, so one stateless object serves the application,
 * retained-activity, activity and fragment levels and builds itself.
 */
object AppComponent : GeneratedComponent, ActivityRetainedComponent, ActivityComponent, FragmentComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    DefaultViewModelFactories.ActivityEntryPoint, DefaultViewModelFactories.FragmentEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    ActivityRetainedComponentBuilder, ActivityComponentBuilder, FragmentComponentBuilder, Action, Injectable {

    /**
     * Each level's builder is this object itself.
     */
    override fun retainedComponentBuilder() = this
    override fun activityComponentBuilder() = this
    override fun fragmentComponentBuilder() = this
    /**
     * The activity or fragment passed in is not kept; the same component serves all of them.
     */
    override fun activity(activity: Activity) = this
    override fun fragment(fragment: Fragment) = this
    override fun build() = this

    /**
     * Obtained on each call from the library's lifecycle module factory.
     */
    override fun getActivityRetainedLifecycle() =
        ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle()

    /** No Hilt view model keys: every view model comes from the delegate factory. */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(emptySet(), null)

    /**
     * No module contributes this flag, so the set is empty and the library uses its default.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * execute and inject do nothing, since there is nothing to inject.
     */
    override fun execute() {}
    override fun inject() {}
}
