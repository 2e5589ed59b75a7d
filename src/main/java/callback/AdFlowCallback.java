/*
 * Adapts the app's ad callback so that subclasses override onNext instead; onNext does nothing
 * unless overridden.
 */
package callback;

/** An ad step whose end continues with onNext. */
public abstract class AdFlowCallback extends app.callbacks.AdCallback {
    public void onNext() {
    }

    @Override
    public void onNextAction() {
        onNext();
    }
}
