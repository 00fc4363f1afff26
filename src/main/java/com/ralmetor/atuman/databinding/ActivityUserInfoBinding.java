/*
 * Gives typed access to the views of the activity_user_info layout, so callers do not repeat ID
 * lookups. Callers either use an inflate method, which always finishes in bind, or call bind on a
 * root that is already inflated. bind finds each required child by ID, wraps the included title
 * bar in its own nested binding, and builds the object only when every lookup succeeds. All fields
 * are final and set once in the private constructor.
 */
package com.ralmetor.atuman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetor.atuman.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnLoginOut;

  @NonNull
  public final LinearLayout layoutAboutMe;

  @NonNull
  public final LinearLayout layoutModifyPassword;

  @NonNull
  public final LinearLayout layoutNote;

  /**
   * Nested binding for the included title bar, built in bind from the view found under
   * layout_title_bar.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final LinearLayout layoutWord;

  /**
   * Same object that getRoot returns, because bind takes it by casting the root view and not by a
   * child lookup.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final TextView tvCurrentEmail;

  private ActivityUserInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView btnLoginOut,
      @NonNull LinearLayout layoutAboutMe, @NonNull LinearLayout layoutModifyPassword,
      @NonNull LinearLayout layoutNote, @NonNull LayoutTitleBarBinding layoutTitleBar,
      @NonNull LinearLayout layoutWord, @NonNull FrameLayout main,
      @NonNull TextView tvCurrentEmail) {
    this.rootView = rootView;
    this.btnLoginOut = btnLoginOut;
    this.layoutAboutMe = layoutAboutMe;
    this.layoutModifyPassword = layoutModifyPassword;
    this.layoutNote = layoutNote;
    this.layoutTitleBar = layoutTitleBar;
    this.layoutWord = layoutWord;
    this.main = main;
    this.tvCurrentEmail = tvCurrentEmail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the inflated root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout parameters and
    // the attach happens below through addView; passing attachToParent true therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its ID.
    int id;
    // id is overwritten before each search, so after a break it still holds the ID that failed;
    // for example, if layout_note is absent, the first three lookups succeed and the message names
    // layout_note.
    missingId: {
      id = R.id.btn_login_out;
      // findChildViewById searches below rootView and returns null when no view has this ID; a
      // found view of another class fails this typed assignment with a ClassCastException.
      TextView btnLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginOut == null) {
        break missingId;
      }

      id = R.id.layout_about_me;
      LinearLayout layoutAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboutMe == null) {
        break missingId;
      }

      id = R.id.layout_modify_password;
      LinearLayout layoutModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifyPassword == null) {
        break missingId;
      }

      id = R.id.layout_note;
      LinearLayout layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind always receives a real view.
      LayoutTitleBarBinding binding_layoutTitleBar = LayoutTitleBarBinding.bind(layoutTitleBar);

      id = R.id.layout_word;
      LinearLayout layoutWord = ViewBindings.findChildViewById(rootView, id);
      if (layoutWord == null) {
        break missingId;
      }

      // The root itself serves as the main view, so a root that is not a FrameLayout throws
      // ClassCastException here, after the title bar has already been bound.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.tv_current_email;
      TextView tvCurrentEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentEmail == null) {
        break missingId;
      }

      return new ActivityUserInfoBinding((FrameLayout) rootView, btnLoginOut, layoutAboutMe,
          layoutModifyPassword, layoutNote, binding_layoutTitleBar, layoutWord, main,
          tvCurrentEmail);
    }
    // getResourceName turns the numeric ID into its full resource name so the error names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
