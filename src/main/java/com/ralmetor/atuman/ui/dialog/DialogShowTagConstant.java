/*
 * Holds the fragment tag under which the update-version dialog is shown.
 */
package com.ralmetor.atuman.ui.dialog;

public class DialogShowTagConstant {

  public static final String TAG_UPDATE_VERSION = "TAG_UPDATE_VERSION";
}
