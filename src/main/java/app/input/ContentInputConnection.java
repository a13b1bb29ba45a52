/*
 * Intercepts content commits on a wrapped input connection and offers them to a fetch task first.
 * The commit reaches the wrapped connection only when the task declines it.
 */
package app.input;

import app.content.FetchResultTask;
import app.holder.TaggedHolder;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {
   public final FetchResultTask callback;

   public ContentInputConnection(InputConnection connection, FetchResultTask task) {
      super(connection, false);
      callback = task;
   }

   public final boolean commitContent(InputContentInfo info, int flags, Bundle opts) {
      TaggedHolder content;
      // Content is wrapped with tag 11 only for non-null info on API 25 and up; otherwise the
      // callback gets null but still receives the flags and options.
      if (info != null && Build.VERSION.SDK_INT >= 25) {
         content = new TaggedHolder(11, new ContentInfoWrapper(info));
      } else {
         content = null;
      }

      // A true result from the callback consumes the commit; false falls through to the default
      // handling with the original info.
      return this.callback.onCommitContent(content, flags, opts) ? true : super.commitContent(info, flags, opts);
   }
}
