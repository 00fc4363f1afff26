/*
 * Gives typed access to the views of the activity_word_action layout: three text fields (group
 * name, word text and word meaning), delete and save rows, a loading overlay, and a title bar.
 * Each field's clear button, the loading overlay and the title bar are included layouts. They are
 * exposed as nested bindings built from the views found under their IDs. The inflate methods
 * create the tree and hand it to bind, which resolves every child by ID and builds the binding
 * only when all of them are present.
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

public final class ActivityWordActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editGroupName;

  @NonNull
  public final EditText editWordMeaning;

  @NonNull
  public final EditText editWordText;

  /**
   * Nested binding for the group name field's clear button; its root is the ImageView that
   * CommonBtnEditClearBinding.bind casts.
   */
  @NonNull
  public final CommonBtnEditClearBinding ivGroupNameClear;

  @NonNull
  public final CommonBtnEditClearBinding ivWordMeaningClear;

  @NonNull
  public final CommonBtnEditClearBinding ivWordTextClear;

  @NonNull
  public final LinearLayout layoutDeleteWord;

  /**
   * Nested binding for the loading overlay, which carries its own required progress bar.
   */
  @NonNull
  public final CommonLayoutLoadingBinding layoutLoading;

  @NonNull
  public final LinearLayout layoutSaveWord;

  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  /**
   * The root LinearLayout itself, identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout main;

  private ActivityWordActionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editGroupName, @NonNull EditText editWordMeaning,
      @NonNull EditText editWordText, @NonNull CommonBtnEditClearBinding ivGroupNameClear,
      @NonNull CommonBtnEditClearBinding ivWordMeaningClear,
      @NonNull CommonBtnEditClearBinding ivWordTextClear, @NonNull LinearLayout layoutDeleteWord,
      @NonNull CommonLayoutLoadingBinding layoutLoading, @NonNull LinearLayout layoutSaveWord,
      @NonNull LayoutTitleBarBinding layoutTitleBar, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.editGroupName = editGroupName;
    this.editWordMeaning = editWordMeaning;
    this.editWordText = editWordText;
    this.ivGroupNameClear = ivGroupNameClear;
    this.ivWordMeaningClear = ivWordMeaningClear;
    this.ivWordTextClear = ivWordTextClear;
    this.layoutDeleteWord = layoutDeleteWord;
    this.layoutLoading = layoutLoading;
    this.layoutSaveWord = layoutSaveWord;
    this.layoutTitleBar = layoutTitleBar;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters and addView
    // attaches the root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_word_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordActionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its ID.
    int id;
    // id is set before each search, so a break leaves the failing ID in it; for example, if
    // edit_word_text is absent, the two earlier edit fields are found and the message names
    // edit_word_text.
    missingId: {
      id = R.id.edit_group_name;
      // findChildViewById returns null when no descendant of rootView has this ID; a match that is
      // not an EditText throws ClassCastException.
      EditText editGroupName = ViewBindings.findChildViewById(rootView, id);
      if (editGroupName == null) {
        break missingId;
      }

      id = R.id.edit_word_meaning;
      EditText editWordMeaning = ViewBindings.findChildViewById(rootView, id);
      if (editWordMeaning == null) {
        break missingId;
      }

      id = R.id.edit_word_text;
      EditText editWordText = ViewBindings.findChildViewById(rootView, id);
      if (editWordText == null) {
        break missingId;
      }

      id = R.id.iv_group_name_clear;
      // Kept as a plain View because the nested bind does the ImageView cast, so a wrong class
      // fails inside CommonBtnEditClearBinding.bind.
      View ivGroupNameClear = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupNameClear == null) {
        break missingId;
      }
      CommonBtnEditClearBinding binding_ivGroupNameClear = CommonBtnEditClearBinding.bind(ivGroupNameClear);

      id = R.id.iv_word_meaning_clear;
      View ivWordMeaningClear = ViewBindings.findChildViewById(rootView, id);
      if (ivWordMeaningClear == null) {
        break missingId;
      }
      CommonBtnEditClearBinding binding_ivWordMeaningClear = CommonBtnEditClearBinding.bind(ivWordMeaningClear);

      id = R.id.iv_word_text_clear;
      View ivWordTextClear = ViewBindings.findChildViewById(rootView, id);
      if (ivWordTextClear == null) {
        break missingId;
      }
      CommonBtnEditClearBinding binding_ivWordTextClear = CommonBtnEditClearBinding.bind(ivWordTextClear);

      id = R.id.layout_delete_word;
      LinearLayout layoutDeleteWord = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteWord == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // CommonLayoutLoadingBinding.bind runs its own lookup for pb inside this view; if that
      // fails, its exception names pb, not layout_loading.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      CommonLayoutLoadingBinding binding_layoutLoading = CommonLayoutLoadingBinding.bind(layoutLoading);

      id = R.id.layout_save_word;
      LinearLayout layoutSaveWord = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveWord == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // Bound only after its null check, so the nested bind never receives null.
      LayoutTitleBarBinding binding_layoutTitleBar = LayoutTitleBarBinding.bind(layoutTitleBar);

      // The root serves as main through a cast, so a root that is not a LinearLayout throws
      // ClassCastException here, after every child lookup has succeeded.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityWordActionBinding((LinearLayout) rootView, editGroupName, editWordMeaning,
          editWordText, binding_ivGroupNameClear, binding_ivWordMeaningClear,
          binding_ivWordTextClear, layoutDeleteWord, binding_layoutLoading, layoutSaveWord,
          binding_layoutTitleBar, main);
    }
    // Resolves the ID left in id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
