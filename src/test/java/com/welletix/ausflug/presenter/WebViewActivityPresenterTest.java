package com.welletix.ausflug.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welletix.ausflug.presenter.event.WebViewNavigationEvent;

import de.appsfactory.mvplib.presenter.MVPEventEmitter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebViewActivityPresenterTest {

  /** WebViewFragment sends the navigation state through an emitter made like this one. */
  private final MVPEventEmitter<WebViewNavigationEvent> emitter =
      MVPEventEmitter.create(WebViewNavigationEvent.class);

  @Test
  public void navigationStateSentByTheFragmentReachesTheActivityPresenter() {
    WebViewActivityPresenter presenter = new WebViewActivityPresenter();

    emitter.getEvents().onEnableBackNavigation(true);
    emitter.getEvents().onEnableForwardNavigation(false);

    assertEquals(true, presenter.getBackNavigationEnabled().getValue());
    assertEquals(false, presenter.getForwardNavigationEnabled().getValue());
  }

  @Test
  public void stateSentFromAWorkerThreadArrivesOnTheMainThread() throws Exception {
    WebViewActivityPresenter presenter = new WebViewActivityPresenter();

    // The presenter sets LiveData values, which throws off the main thread.
    Thread worker = new Thread(() -> emitter.getEvents().onEnableForwardNavigation(true));
    worker.start();
    worker.join();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(true, presenter.getForwardNavigationEnabled().getValue());
  }

  @Test
  public void aDestroyedPresenterNoLongerReceivesTheState() {
    WebViewActivityPresenter presenter = new WebViewActivityPresenter();
    presenter.onDestroy();

    emitter.getEvents().onEnableBackNavigation(true);

    assertEquals(false, presenter.getBackNavigationEnabled().getValue());
  }
}
