/*
 * Backs the content interface with a platform InputContentInfo, which is either built from URIs
 * and a description or taken from an existing object. Every accessor and the permission request
 * forward straight to that one wrapped instance.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class ContentInfoWrapper implements ContentInfo2 {
   public final InputContentInfo contentInfo;

   public ContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
      this.contentInfo = new InputContentInfo(contentUri, description, linkUri);
   }

   /**
    * The argument must be an InputContentInfo; anything else fails the cast with
    * ClassCastException, and a null is stored as is, so later accessor calls throw
    * NullPointerException.
    */
   public ContentInfoWrapper(Object info) {
      this.contentInfo = (InputContentInfo)info;
   }

   @Override
   public final Object getContentInfo() {
      return this.contentInfo;
   }

   @Override
   public final ClipDescription getDescription() {
      return this.contentInfo.getDescription();
   }

   @Override
   public final Uri getContentUri() {
      return this.contentInfo.getContentUri();
   }

   @Override
   public final Uri getLinkUri() {
      return this.contentInfo.getLinkUri();
   }

   @Override
   public final void requestPermission() {
      this.contentInfo.requestPermission();
   }
}
