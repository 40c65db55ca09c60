/*
 * Creates ViewModel instances for ViewModelProvider by looking up a Provider in a map keyed by
 * ViewModel class, first by the exact requested class and then by any key that is a subtype of it,
 * and throws IllegalArgumentException when neither lookup finds one.
 */
package com.syvitor.smartclass.inject;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import java.util.Map;

import javax.inject.Provider;

public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Provider<? extends ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            // Fall back to the first registered class that is a subtype of the requested one
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators.entrySet()) {
                Class<? extends ViewModel> key = entry.getKey();
                // With several matching subtypes the map's iteration order decides the pick;
                // asking for ViewModel itself matches whichever entry comes first, because every
                // key is a subtype of it.
                if (modelClass.isAssignableFrom(key)) {
                    creator = entry.getValue();
                    break;
                }
            }
        }

        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        } else {
            // Each call asks the chosen Provider for an object, so whether a fresh instance is
            // made is left to that Provider.
            return (T) creator.get();
        }
    }
}
