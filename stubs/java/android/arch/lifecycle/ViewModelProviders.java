// Small stand-in for the unserved android.arch.lifecycle:viewmodel/extensions 1.x: the members the app uses, under
// the real names, with working behaviour.
package android.arch.lifecycle;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

/** Providers whose view models live as long as the given activity (across configuration changes). */
public class ViewModelProviders {

    private static ViewModelProvider.Factory sDefaultFactory;

    private static ViewModelProvider.Factory defaultFactory() {
        if (sDefaultFactory == null) {
            sDefaultFactory = new ViewModelProvider.NewInstanceFactory();
        }
        return sDefaultFactory;
    }

    @NonNull
    @MainThread
    public static ViewModelProvider of(@NonNull FragmentActivity activity,
                                       @Nullable ViewModelProvider.Factory factory) {
        if (factory == null) {
            factory = defaultFactory();
        }
        return new ViewModelProvider(HolderFragment.holderFragmentFor(activity).getViewModelStore(), factory);
    }
}
