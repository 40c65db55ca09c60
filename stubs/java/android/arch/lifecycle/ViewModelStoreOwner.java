// Small stand-in for the unserved android.arch.lifecycle:viewmodel/extensions 1.x: the members the app uses, under
// the real names, with working behaviour.
package android.arch.lifecycle;

import android.support.annotation.NonNull;

/** Owns a {@link ViewModelStore}. */
public interface ViewModelStoreOwner {
    @NonNull
    ViewModelStore getViewModelStore();
}
