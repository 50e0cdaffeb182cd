/*
 * Loads the adapter's three delete-dialog strings from a context's resources. The View constructor
 * hands its view's context to the Context constructor. unbind clears nothing, so the strings stay
 * set on the adapter.
 */
package me.talnevex.app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import me.talnevex.app.R;

public class SettingsKidsListRecyclerAdapter_ViewBinding implements Unbinder {
  @UiThread
  public SettingsKidsListRecyclerAdapter_ViewBinding(SettingsKidsListRecyclerAdapter target,
      Context context) {
    Resources res = context.getResources();
    target.mDeleteStr = res.getString(R.string.delete);
    target.mDeleteQuestionStr = res.getString(R.string.delete_question);
    target.mQuestionBodyStr = res.getString(R.string.are_you_sure);
  }

  @Deprecated
  @UiThread
  public SettingsKidsListRecyclerAdapter_ViewBinding(SettingsKidsListRecyclerAdapter target,
      View source) {
    // The strings come from the row view's context, which is the parent RecyclerView's context in
    // onCreateViewHolder.
    this(target, source.getContext());
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
