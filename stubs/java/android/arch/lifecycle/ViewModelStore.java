// Small stand-in for the unserved android.arch.lifecycle:viewmodel/extensions 1.x: the members the app uses, under
// the real names, with working behaviour.
package android.arch.lifecycle;

import java.util.HashMap;

/** View models by key; {@link #clear()} calls onCleared on each and forgets them. */
public class ViewModelStore {

    private final HashMap<String, ViewModel> mMap = new HashMap<>();

    final void put(String key, ViewModel viewModel) {
        ViewModel oldViewModel = mMap.put(key, viewModel);
        if (oldViewModel != null) {
            oldViewModel.onCleared();
        }
    }

    final ViewModel get(String key) {
        return mMap.get(key);
    }

    public final void clear() {
        for (ViewModel vm : mMap.values()) {
            vm.onCleared();
        }
        mMap.clear();
    }
}
