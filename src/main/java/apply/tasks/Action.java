package apply.tasks;

/**
 * Implemented by the generated activity component; runs the activity's injection.
 */
public interface Action {
    /**
     * Called at most once per activity, from InjectOnce, guarded by the injected flag.
     */
    void execute();
}
