/*
 * Wires HomeActivity's views for ButterKnife: bind looks up the recycler and menu image by id in
 * the source, stores them on the activity, and routes menu-image clicks to img_menu(). The
 * returned unbinder keeps the clicked view so it can detach the listener later, and it may run
 * only once.
 */
package com.fenbetec.streamingbrowser;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is not found, so both views must exist in the activity's
    // layout.
    view = finder.findRequiredView(source, R.id.recycler_home, "field 'recycler_home'");
    target.recycler_home = finder.castView(view, R.id.recycler_home, "field 'recycler_home'");
    view = finder.findRequiredView(source, R.id.img_menu, "field 'img_menu' and method 'img_menu'");
    target.img_menu = finder.castView(view, R.id.img_menu, "field 'img_menu'");
    // Kept on the unbinder so unbind can remove the click listener even after the activity's field
    // has been nulled.
    unbinder.imgMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_menu();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeActivity> implements Unbinder {
    /**
     * Reference to the original object.
     */
    private T target;

    View imgMenuView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recycler_home = null;

      imgMenuView.setOnClickListener(null);
      target.img_menu = null;
    }
  }
}
