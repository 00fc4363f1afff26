/*
 * Holds direct references to the views of the activity_about_me layout, each looked up once by id.
 * inflate builds the layout and passes it to bind, which finds every required child, wraps the two
 * included layouts in their own binding objects, and fails at once if any child is absent. The
 * root view is stored both as rootView and as main.
 */
package com.ralmetor.atuman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetor.atuman.R;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class ActivityAboutMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final CommonLayoutLoadingBinding layoutLoading;

  @NonNull
  public final LinearLayout layoutOfficialWebsite;

  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final LinearLayout layoutUpdateVersion;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Only stores the references it is given; every check on them has already been done in bind.
   */
  private ActivityAboutMeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout layoutButton, @NonNull CommonLayoutLoadingBinding layoutLoading,
      @NonNull LinearLayout layoutOfficialWebsite, @NonNull LayoutTitleBarBinding layoutTitleBar,
      @NonNull LinearLayout layoutUpdateVersion, @NonNull LinearLayout main,
      @NonNull TextView tvAppName, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.layoutButton = layoutButton;
    this.layoutLoading = layoutLoading;
    this.layoutOfficialWebsite = layoutOfficialWebsite;
    this.layoutTitleBar = layoutTitleBar;
    this.layoutUpdateVersion = layoutUpdateVersion;
    this.main = main;
    this.tvAppName = tvAppName;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot set to false, so that bind receives the
    // layout's own root rather than the parent; the root is then added by hand. Passing true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_about_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Before each lookup the id is stored, so a break leaves it pointing at the missing view and
    // the error below can name that view.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // The included loading layout is wrapped in its own binding object, which is exposed as
      // layoutLoading.
      CommonLayoutLoadingBinding binding_layoutLoading = CommonLayoutLoadingBinding.bind(layoutLoading);

      id = R.id.layout_official_website;
      LinearLayout layoutOfficialWebsite = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfficialWebsite == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_layoutTitleBar = LayoutTitleBarBinding.bind(layoutTitleBar);

      id = R.id.layout_update_version;
      LinearLayout layoutUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdateVersion == null) {
        break missingId;
      }

      // main is the root itself after a cast, not a child lookup, so it cannot be missing; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only when all eight child lookups succeed; rootView and main refer to the same
      // object.
      return new ActivityAboutMeBinding((LinearLayout) rootView, ivLogo, layoutButton,
          binding_layoutLoading, layoutOfficialWebsite, binding_layoutTitleBar, layoutUpdateVersion,
          main, tvAppName, tvVersionName);
    }
    // Example: if tv_version_name is absent, id still holds R.id.tv_version_name, and the message
    // ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
