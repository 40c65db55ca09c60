/*
 * Declares an inject method that fills the dependencies of an SCApplication instance.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.app.SCApplication;

public interface AppComponent {

    void inject(SCApplication application);

}
