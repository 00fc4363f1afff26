/*
 * Gives typed access to the views of the activity_voice_call layout: status and message texts, an
 * emoji text, a ripple view, a color picker button, and mute, speaker and hangup buttons. The
 * inflate methods create the view tree and always pass it to bind. bind resolves every required
 * child by ID in a fixed order and creates the binding only when all of them are present.
 * Otherwise it throws with the name of the first ID it could not find. The root ConstraintLayout
 * is exposed both through getRoot and as rootLayout.
 */
package com.ralmetor.atuman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralmetor.atuman.R;
import com.ralmetor.atuman.ui.views.RippleWaveView;

public final class ActivityVoiceCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aiMessageText;

  /**
   * Typed only as View, so any view class is accepted under backgroundView.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView callStatusText;

  @NonNull
  public final ImageButton colorPickerButton;

  @NonNull
  public final LinearLayout controlButtons;

  @NonNull
  public final TextView emojiText;

  @NonNull
  public final FloatingActionButton hangupButton;

  @NonNull
  public final FloatingActionButton muteButton;

  @NonNull
  public final TextView recognizedText;

  /**
   * Typed as the app's RippleWaveView, so the view with this ID must be that class or a subclass
   * of it.
   */
  @NonNull
  public final RippleWaveView rippleView;

  /**
   * Same object as the one getRoot returns; bind fills it by casting the root, not by searching
   * its children.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FloatingActionButton speakerButton;

  @NonNull
  public final LinearLayout topBar;

  private ActivityVoiceCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aiMessageText, @NonNull View backgroundView,
      @NonNull TextView callStatusText, @NonNull ImageButton colorPickerButton,
      @NonNull LinearLayout controlButtons, @NonNull TextView emojiText,
      @NonNull FloatingActionButton hangupButton, @NonNull FloatingActionButton muteButton,
      @NonNull TextView recognizedText, @NonNull RippleWaveView rippleView,
      @NonNull ConstraintLayout rootLayout, @NonNull FloatingActionButton speakerButton,
      @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.aiMessageText = aiMessageText;
    this.backgroundView = backgroundView;
    this.callStatusText = callStatusText;
    this.colorPickerButton = colorPickerButton;
    this.controlButtons = controlButtons;
    this.emojiText = emojiText;
    this.hangupButton = hangupButton;
    this.muteButton = muteButton;
    this.recognizedText = recognizedText;
    this.rippleView = rippleView;
    this.rootLayout = rootLayout;
    this.speakerButton = speakerButton;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no layout parameters until someone adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only shapes the layout parameters and
    // addView does the attaching; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_voice_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceCallBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its ID.
    int id;
    // Lookups run in this order and stop at the first gap, and id always holds the ID being tried;
    // for example, if muteButton is absent, aiMessageText through hangupButton succeed and the
    // message names muteButton.
    missingId: {
      id = R.id.aiMessageText;
      // findChildViewById looks among the descendants of rootView and returns null when the ID is
      // not found; a match of the wrong class throws ClassCastException on assignment.
      TextView aiMessageText = ViewBindings.findChildViewById(rootView, id);
      if (aiMessageText == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.callStatusText;
      TextView callStatusText = ViewBindings.findChildViewById(rootView, id);
      if (callStatusText == null) {
        break missingId;
      }

      id = R.id.colorPickerButton;
      ImageButton colorPickerButton = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerButton == null) {
        break missingId;
      }

      id = R.id.controlButtons;
      LinearLayout controlButtons = ViewBindings.findChildViewById(rootView, id);
      if (controlButtons == null) {
        break missingId;
      }

      id = R.id.emojiText;
      TextView emojiText = ViewBindings.findChildViewById(rootView, id);
      if (emojiText == null) {
        break missingId;
      }

      id = R.id.hangupButton;
      FloatingActionButton hangupButton = ViewBindings.findChildViewById(rootView, id);
      if (hangupButton == null) {
        break missingId;
      }

      id = R.id.muteButton;
      FloatingActionButton muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.recognizedText;
      TextView recognizedText = ViewBindings.findChildViewById(rootView, id);
      if (recognizedText == null) {
        break missingId;
      }

      id = R.id.rippleView;
      // If the view under rippleView is not a RippleWaveView, the typed assignment throws
      // ClassCastException instead of breaking out.
      RippleWaveView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      // The root cast happens between the rippleView and speakerButton lookups, so a root that is
      // not a ConstraintLayout fails before speakerButton and topBar are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.speakerButton;
      FloatingActionButton speakerButton = ViewBindings.findChildViewById(rootView, id);
      if (speakerButton == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view, which is what makes the NonNull fields
      // hold.
      return new ActivityVoiceCallBinding((ConstraintLayout) rootView, aiMessageText, backgroundView,
          callStatusText, colorPickerButton, controlButtons, emojiText, hangupButton, muteButton,
          recognizedText, rippleView, rootLayout, speakerButton, topBar);
    }
    // Turns the numeric ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
