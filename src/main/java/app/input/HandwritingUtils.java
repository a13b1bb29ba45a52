/*
 * Turns on stylus handwriting for the editor described by the given EditorInfo.
 */
package app.input;

import android.view.inputmethod.EditorInfo;

public abstract class HandwritingUtils {
   public static void enableStylusHandwriting(EditorInfo info) {
      info.setStylusHandwritingEnabled(true);
   }
}
