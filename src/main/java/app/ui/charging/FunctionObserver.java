/*
 * Wraps a one-argument function as a lifecycle Observer, so onChanged passes each observed value
 * straight to that function. Equality and the hash code follow the wrapped function, so two
 * wrappers around the same function compare equal.
 */
package app.ui.charging;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {

    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Only objects that are both an Observer and a FunctionAdapter can match, and they are
        // equal when their function delegates are equal.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        Function<?> delegate = ((FunctionAdapter) obj).getFunctionDelegate();
        return Intrinsics.areEqual(function, delegate);
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
