/*
 * Plain FileProvider subclass, giving the app its own provider class name.
 */
package com.syvitor.smartclass.helper;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
