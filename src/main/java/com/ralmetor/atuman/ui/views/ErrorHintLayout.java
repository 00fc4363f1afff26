/*
 * Error placeholder that swaps between a no-network view and a no-data view inside one inflated
 * layout, and hides itself when content is normal. Each state method makes the whole layout
 * visible and shows exactly one of the two inner views. The abnormal overloads choose the view by
 * flag and pass text only to the no-data branch. Reload buttons stay hidden until a click listener
 * is set for them.
 */
package com.ralmetor.atuman.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetor.atuman.R;
import com.ralmetor.atuman.common.utils.string.StringHelper;

/**
 * Description 提示用户发生错误的布局控件，包括错误网络和无数据
 */
public class ErrorHintLayout extends LinearLayout {

  private View noDataView;
  private View noNet;
  private TextView btnReload;
  private TextView btnReloadNoData;
  private TextView no_data_txt;


  public ErrorHintLayout(Context context) {
    this(context, null);
  }

  public ErrorHintLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private void init(Context context) {
    // Inflated without attaching and then added as a single child; the lookups in initUI depend on
    // this having run first.
    View contentView = LayoutInflater.from(context)
        .inflate(R.layout.custom_layout_error_hint, this, false);
    addView(contentView);

    initUI();
  }

  private void initUI() {
    noDataView = findViewById(R.id.no_data);
    noNet = findViewById(R.id.no_net);
    no_data_txt = findViewById(R.id.no_data_txt);
    btnReload = findViewById(R.id.btn_reload);
    // Both reload buttons start hidden; only the listener setters below reveal them.
    btnReload.setVisibility(GONE);
    btnReloadNoData = findViewById(R.id.btn_reload_no_data);
    btnReloadNoData.setVisibility(GONE);
  }

  /**
   * 正常
   */
  public void normal() {
    //隐藏自身控件
    this.setVisibility(GONE);
  }

  /**
   * 异常
   *
   * @param isNoNet true 无网络，false 无数据
   */
  public void abnormal(boolean isNoNet) {
    // On the no-network branch, the text and image arguments of the other overloads are not used.
    if (isNoNet) {
      noNet();
    } else {
      noData();
    }
  }

  /**
   * 异常
   *
   * @param isNoNet true 无网络，false 无数据
   */
  public void abnormal(boolean isNoNet, String text) {
    if (isNoNet) {
      noNet();
    } else {
      noData(text);
    }
  }

  /**
   * 异常
   *
   * @param isNoNet true 无网络，false 无数据
   */
  public void abnormal(boolean isNoNet, String text, int imageId) {
    if (isNoNet) {
      noNet();
    } else {
      noData(text, imageId);
    }
  }

  /**
   * 无数据
   */
  public void noData() {
    // Leaves the current no-data text unchanged.
    this.setVisibility(VISIBLE);
    noDataView.setVisibility(VISIBLE);
    noNet.setVisibility(GONE);
  }

  /**
   * 无数据
   */
  public void noData(String text) {
    this.setVisibility(VISIBLE);
    noDataView.setVisibility(VISIBLE);
    noNet.setVisibility(GONE);
    //设置内容
    no_data_txt.setText(StringHelper.notNull(text));
  }

  /**
   * 无数据
   */
  public void noData(String text, int imageId) {
    this.setVisibility(VISIBLE);
    noDataView.setVisibility(VISIBLE);
    noNet.setVisibility(GONE);
    //设置内容
    no_data_txt.setText(StringHelper.notNull(text));
  }

  /**
   * 无网络
   */
  public void noNet() {
    this.setVisibility(VISIBLE);
    noDataView.setVisibility(GONE);
    noNet.setVisibility(VISIBLE);
  }


  public void setReloadOnClickListener(OnClickListener onClickListener) {
    // The button stays visible from here on, even if null is passed as the listener.
    btnReload.setVisibility(VISIBLE);
    btnReload.setOnClickListener(onClickListener);
  }

  public void setNoDataReloadOnClickListener(OnClickListener onClickListener) {
    // The same rule applies to the button in the no-data view.
    btnReloadNoData.setVisibility(VISIBLE);
    btnReloadNoData.setOnClickListener(onClickListener);
  }

}
