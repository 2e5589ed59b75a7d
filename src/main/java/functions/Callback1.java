package functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A one-argument callback returning Unit; R names that result at the use site. */
public interface Callback1<P, R> extends Function1<P, Unit> {
}
