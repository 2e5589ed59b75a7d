package runtime;

import kotlin.jvm.internal.Lambda;

/** Base of the callback classes written in Java; arity is the number of parameters. */
public abstract class LambdaBase<R> extends Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
