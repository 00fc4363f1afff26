/*
 * Gives typed access to the views of the activity_word_list layout: an error hint view, a title
 * bar exposed as a nested binding, a RecyclerView and a SmartRefreshLayout. The inflate methods
 * always finish in bind. bind looks up each child by ID, casts the root to LinearLayout for main,
 * and returns the binding only when every lookup succeeds. Otherwise it throws with the name of
 * the missing ID.
 */
package com.ralmetor.atuman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetor.atuman.R;
import com.ralmetor.atuman.ui.views.ErrorHintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's ErrorHintLayout, so the view under layout_error must be that class or a
   * subclass of it.
   */
  @NonNull
  public final ErrorHintLayout layoutError;

  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  /**
   * The root LinearLayout itself, the same object as getRoot.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityWordListBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorHintLayout layoutError, @NonNull LayoutTitleBarBinding layoutTitleBar,
      @NonNull LinearLayout main, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.layoutError = layoutError;
    this.layoutTitleBar = layoutTitleBar;
    this.main = main;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only affects layout parameters; attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its ID.
    int id;
    // id tracks the ID being searched, so after a break it names the gap; for example, if
    // refreshLayout is absent, the earlier lookups succeed and the message names refreshLayout.
    missingId: {
      id = R.id.layout_error;
      ErrorHintLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // Built only after the null check above, so the nested bind always gets a view.
      LayoutTitleBarBinding binding_layoutTitleBar = LayoutTitleBarBinding.bind(layoutTitleBar);

      // The root cast sits before the recyclerView lookup, so a root that is not a LinearLayout
      // fails before the last two children are checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityWordListBinding((LinearLayout) rootView, layoutError,
          binding_layoutTitleBar, main, recyclerView, refreshLayout);
    }
    // Converts the failed numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
