/*
 * The fragment's generated component is cast to this type, and calling inject runs the fragment's
 * one-time injection.
 */
package app.ui.charging;

public interface Injectable {
    public void inject();
}
