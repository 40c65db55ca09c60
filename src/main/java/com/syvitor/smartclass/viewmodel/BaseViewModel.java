/*
 * Base class for the app's view models; it extends the Android ViewModel and adds nothing.
 */
package com.syvitor.smartclass.viewmodel;

import android.arch.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}
