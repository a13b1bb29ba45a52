/*
 * Describes committed input content: description, content and link URIs, permission request, and
 * the underlying object.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfo2 {
   Object getContentInfo();

   ClipDescription getDescription();

   Uri getContentUri();

   void requestPermission();

   Uri getLinkUri();
}
