// Small stand-in for the unserved android.arch.lifecycle:viewmodel/extensions 1.x: the members the app uses, under
// the real names, with working behaviour.
package android.arch.lifecycle;

/**
 * Holds screen data across configuration changes; kept in a {@link ViewModelStore} and cleared when its owner
 * finishes for good.
 */
public abstract class ViewModel {
    /** Called when the owning store is cleared; release subscriptions here. */
    @SuppressWarnings("WeakerAccess")
    protected void onCleared() {
    }
}
