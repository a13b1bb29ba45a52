package com.welletix.ausflug.presenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import com.welletix.ausflug.R;
import com.welletix.ausflug.databinding.ViewErrorAndLoadingBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ErrorLoadingPresenterTest {

  @Test
  public void becomingVisibleWhileLoadingReachesTheBinding() {
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    View root = LayoutInflater.from(context).inflate(R.layout.view_error_and_loading, null, false);
    ViewErrorAndLoadingBindingImpl binding = new ViewErrorAndLoadingBindingImpl(null, root);
    ErrorLoadingPresenter presenter = new ErrorLoadingPresenter();
    presenter.getMIsLoading().setValue(true);
    presenter.onResume();
    binding.setPresenter(presenter);
    binding.executePendingBindings();
    assertFalse(binding.hasPendingBindings());

    // shouldPlayAnimation (id 24) changes, and the binding is marked to rebind the animation.
    presenter.setVisibleToUser(true);

    assertTrue(presenter.isShouldPlayAnimation());
    assertTrue(binding.hasPendingBindings());
  }
}
