/*
 * One no-argument method, so Kotlin and Java callers can pass a lambda.
 */
package app.callback;

/**
 * Told when what it listens to has been cleared.
 */
public interface OnClearedListener {
    void onCleared();
}
