/*
 * Binds the activity_note_action layout: a text field, two LinearLayout rows, an included loading
 * layout and an included title bar, all under a LinearLayout root. inflate creates the tree and
 * hands it to bind, while bind alone can wrap a tree that already exists. Both routes share the
 * same lookup and failure path.
 */
package com.ralmetor.atuman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetor.atuman.R;

/**
 * {@link ViewBinding} class for layout/activity_note_action.
 */
public final class ActivityNoteActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editContent;

  /**
   * Typed LinearLayout, so the view returned by bind's generic lookup is cast to it. A view of
   * another class under layout_delete_note throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutDeleteNote;

  @NonNull
  public final CommonLayoutLoadingBinding layoutLoading;

  @NonNull
  public final LinearLayout layoutSaveNote;

  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final LinearLayout main;

  private ActivityNoteActionBinding(@NonNull LinearLayout rootView, @NonNull EditText editContent,
      @NonNull LinearLayout layoutDeleteNote, @NonNull CommonLayoutLoadingBinding layoutLoading,
      @NonNull LinearLayout layoutSaveNote, @NonNull LayoutTitleBarBinding layoutTitleBar,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.layoutDeleteNote = layoutDeleteNote;
    this.layoutLoading = layoutLoading;
    this.layoutSaveNote = layoutSaveNote;
    this.layoutTitleBar = layoutTitleBar;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_note_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for edit_content, layout_delete_note, layout_loading, layout_save_note and
   * layout_title_bar in that order. The first one not found ends the block, and its resource name
   * goes into the exception message.
   */
  @NonNull
  public static ActivityNoteActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.layout_delete_note;
      LinearLayout layoutDeleteNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteNote == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // layout_loading is found as a plain View and handed to the nested binding, and the binding
      // object is stored instead of the view.
      CommonLayoutLoadingBinding binding_layoutLoading = CommonLayoutLoadingBinding.bind(layoutLoading);

      id = R.id.layout_save_note;
      LinearLayout layoutSaveNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveNote == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_layoutTitleBar = LayoutTitleBarBinding.bind(layoutTitleBar);

      // Cast rather than searched, because the lookup helper scans the root's children and would
      // not return the root itself. As a result, main and rootView are one object.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityNoteActionBinding((LinearLayout) rootView, editContent, layoutDeleteNote,
          binding_layoutLoading, layoutSaveNote, binding_layoutTitleBar, main);
    }
    // Only reached through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
