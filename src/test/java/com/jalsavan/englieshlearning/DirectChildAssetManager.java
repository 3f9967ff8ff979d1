/*
 * Replaces the native asset listing under Robolectric for SDK 34 and above, reducing a recursive
 * listing to the direct children of a folder.
 */
package com.jalsavan.englieshlearning;

import android.content.res.AssetManager;
import java.io.IOException;
import java.util.Arrays;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * AssetManager.list gives the files and folders right inside a folder on Android; Robolectric
 * 4.18.1 gives every file below it ("Corporate/lvl1" for "Corporate"). This host shadow lists
 * as Android does.
 */
@Implements(value = AssetManager.class, minSdk = 34)
public class DirectChildAssetManager extends ShadowArscAssetManager14 {
  @Implementation
  protected static String[] nativeList(long ptr, String path) throws IOException {
    String[] below = ShadowArscAssetManager10.nativeList(ptr, path);
    if (below == null) {
      return null;
    }
    // Keeps the first path segment of each name and drops repeats, so "Corporate/lvl1" and
    // "Corporate/lvl2" give one "Corporate". A null listing stays null.
    return Arrays.stream(below).map(name -> name.split("/")[0]).distinct().toArray(String[]::new);
  }
}
