package com.welletix.ausflug.presenter;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.welletix.ausflug.R;

import de.appsfactory.mvplib.view.MVPActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ABasePresenterStateTest {

  /** A screen that owns an ErrorLoadingPresenter, as the app's MVP activities do. */
  public static class HostActivity extends MVPActivity<ErrorLoadingPresenter> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
      setTheme(R.style.AppTheme);
      super.onCreate(savedInstanceState);
    }

    @Override
    public ErrorLoadingPresenter createPresenter() {
      return new ErrorLoadingPresenter();
    }
  }

  @Test
  public void visibilityMarkedForStateSurvivesRecreation() {
    ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
    ErrorLoadingPresenter before = controller.get().getPresenter();
    before.setVisibleToUser(true);

    controller.recreate();

    ErrorLoadingPresenter after = controller.get().getPresenter();
    assertNotSame(before, after);
    assertTrue(after.isVisibleToUser());
  }
}
