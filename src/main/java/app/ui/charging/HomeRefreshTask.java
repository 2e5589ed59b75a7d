/*
 * A two-argument suspend body that reloads the home categories. create binds a fresh copy to the
 * same view model and to the caller's continuation. invokeSuspend then does all its work in one
 * step and never suspends.
 */
package app.ui.charging;

import com.tools.animation.batterycharging.chargingeffect.ui.component.main.tabs.home.HomeViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Pull to refresh: reloads the home rows in the view model's scope. */
public final class HomeRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;

    public HomeRefreshTask(HomeViewModel viewModel, Continuation<? super HomeRefreshTask> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets its own instance, because a suspend body holds the state of its run; the
        // scope argument is not kept.
        return (Continuation<Unit>) (Continuation) new HomeRefreshTask(this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the body is resumed with a failure, this rethrows it before any reload happens.
        ResultKt.throwOnFailure(result);
        this.viewModel.loadCategories();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A direct call starts a fresh copy with Unit as the first result, which is all
        // invokeSuspend needs for its single step.
        return ((HomeRefreshTask) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
