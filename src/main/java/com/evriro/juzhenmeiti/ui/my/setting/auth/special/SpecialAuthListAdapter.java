/*
 * Shows one row per special authorization record. The row name is looked up by the record's gid in
 * the supplied map, and the status text and color come from the record's Extra. Tapping a row
 * opens the detail screen through ARouter, passing the record as a Parcelable along with the
 * looked-up name. The list and map are held by reference, so changes to them appear only after the
 * adapter is notified.
 */
package com.evriro.juzhenmeiti.ui.my.setting.auth.special;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.databinding.AdapterSpecialAuthListItemBinding;
import com.evriro.juzhenmeiti.network.bean.Extra;
import com.evriro.juzhenmeiti.network.bean.SpecialAuthListData;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;
import java.util.Map;

public final class SpecialAuthListAdapter
    extends RecyclerView.Adapter<SpecialAuthListAdapter.SpecialAuthListViewHolder> {
  private final List<SpecialAuthListData> specialAuthListDatas;
  /**
   * Maps gid to display name; a gid missing from the map gives a null name for both the row and
   * the detail screen.
   */
  private final Map<String, String> specialAuthNames;
  private final Context context;

  public SpecialAuthListAdapter(Context mContext, List<SpecialAuthListData> specialAuthListDatas,
      Map<String, String> specialAuthName) {
    this.context = mContext;
    this.specialAuthListDatas = specialAuthListDatas;
    this.specialAuthNames = specialAuthName;
  }

  @Override
  public SpecialAuthListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    AdapterSpecialAuthListItemBinding binding = AdapterSpecialAuthListItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
    return new SpecialAuthListViewHolder(binding);
  }

  private static final void navigateToDetail(SpecialAuthListData data, String gidName, View view) {
    ARouter.getInstance()
            .build("/app/SpecialAuthDetailActivity")
            .withParcelable("specialAuthListData", data)
            .withString("name", gidName)
            .navigation();
  }

  @Override
  public void onBindViewHolder(SpecialAuthListViewHolder holder, int position) {
    SpecialAuthListData data = this.specialAuthListDatas.get(position);
    if (data != null) {
      String gidName = this.specialAuthNames.get(data.getGid());
      AdapterSpecialAuthListItemBinding binding = holder.getBinding();
      TextView textView = binding.authName;
      textView.setText(gidName);

      Extra extra = data.getExtra();
      // Without an Extra, setText(null) leaves the status text empty.
      binding.authStatus.setText(extra != null ? extra.getErrmsg() : null);

      TextView statusText = binding.authStatus;
      // Color.parseColor throws on a null, empty or malformed string, so rows without a valid
      // extra color such as "#FF0000" keep the layout's default status color.
      String colorValue = extra != null ? extra.getColor() : null;
      // Reset first because holders are recycled; otherwise a row without a valid color would keep
      // the color parsed for an earlier row.
      statusText.setTextColor(holder.defaultStatusColors);
      if (colorValue != null && !colorValue.isEmpty()) {
        try {
          int color = Color.parseColor(colorValue);
          statusText.setTextColor(color);
        } catch (IllegalArgumentException e) {
          // Keep the default status color.
        }
      }
      // The lambda captures this bind's record and name, so a recycled holder always opens the
      // record it currently shows.
      binding.layout.setOnClickListener(v -> navigateToDetail(data, gidName, v));
    }
  }

  @Override
  public int getItemCount() {
    return this.specialAuthListDatas.size();
  }

  public final class SpecialAuthListViewHolder extends RecyclerView.ViewHolder {
    private AdapterSpecialAuthListItemBinding binding;
    /**
     * Captured when the holder is created, before any bind changes the color, so it keeps the
     * layout's own status colors for the reset in onBindViewHolder.
     */
    private final ColorStateList defaultStatusColors;

    public final AdapterSpecialAuthListItemBinding getBinding() {
      return this.binding;
    }

    public SpecialAuthListViewHolder(AdapterSpecialAuthListItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      this.defaultStatusColors = binding.authStatus.getTextColors();
    }
  }
}
