/*
 * A one-method callback that receives a single result of type T.
 */
package fetchcore;

public interface ResultCallback<T> {
    void call(T result);
}
