/*
 * Checks that navigation state sent through an emitter for WebViewNavigationEvent reaches a
 * WebViewActivityPresenter that is never given that emitter.
 */
package com.welletix.ausflug.presenter;

import static org.junit.Assert.assertEquals;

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
    // Created before the events are sent; the only thing it shares with the emitter is the event
    // type.
    WebViewActivityPresenter presenter = new WebViewActivityPresenter();

    emitter.getEvents().onEnableBackNavigation(true);
    emitter.getEvents().onEnableForwardNavigation(false);

    // Back and forward are set to opposite values, so mixing up the two would fail.
    assertEquals(true, presenter.getBackNavigationEnabled().getValue());
    assertEquals(false, presenter.getForwardNavigationEnabled().getValue());
  }
}
