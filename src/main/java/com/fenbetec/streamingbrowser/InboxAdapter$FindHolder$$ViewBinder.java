/*
 * Binds the logo image and name text of one adapter row for ButterKnife, finding both by id in the
 * row view and writing them into the holder's fields. Its unbinder nulls those fields once; a
 * second unbind call throws because the target reference is cleared after the first.
 */
package com.fenbetec.streamingbrowser;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class InboxAdapter$FindHolder$$ViewBinder<T extends InboxAdapter.FindHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Both ids must exist in every row layout the adapter inflates, vertical or grid, or the
    // required lookup fails.
    view = finder.findRequiredView(source, R.id.img_logo, "field 'img_logo'");
    target.img_logo = finder.castView(view, R.id.img_logo, "field 'img_logo'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txt_name'");
    target.txt_name = finder.castView(view, R.id.txt_name, "field 'txt_name'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InboxAdapter.FindHolder> implements Unbinder {
    /**
     * Reference to the original object.
     */
    private T target;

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
      target.img_logo = null;
      target.txt_name = null;
    }
  }
}
