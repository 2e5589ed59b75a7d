package functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument callback; call() runs it. R is the result type named at the use site, always
 * Unit here, so Kotlin lambdas convert to it.
 */
public interface Callback0<R> extends Function0<Unit> {
    default Object call() {
        return invoke();
    }
}
