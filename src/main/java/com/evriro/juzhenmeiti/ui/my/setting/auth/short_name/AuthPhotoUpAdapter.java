/*
 * Backs a grid of four cells for picking authorization photos. updatePhotos copies the given URL
 * list and, while it holds fewer than maxCount entries, appends an empty entry that the view
 * holder draws as an upload button. Each bind compares the cell position against that list. Photo
 * cells load the image and send delete taps to PhotoDeleteListener with the bound position. The
 * add cell sends taps to ItemClickListener, and positions past the list show a placeholder
 * background.
 */
package com.evriro.juzhenmeiti.ui.my.setting.auth.short_name;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.R;

import com.evriro.juzhenmeiti.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AuthPhotoUpAdapter extends RecyclerView.Adapter<AuthPhotoUpAdapter.ProductPhotoUpViewHolder> {

  private PhotoDeleteListener deleteListener;
  private Context context;
  private List<String> photoList;
  /**
   * True when the last list entry is the empty add marker rather than a photo; bind uses it to
   * tell the add cell from the last photo.
   */
  private boolean hasAddButton;
  private int maxCount;
  private ItemClickListener itemClickListener;

  public AuthPhotoUpAdapter(Context context, List<String> photoList, int maxCount) {
    this.context = context;
    // maxCount must be assigned before updatePhotos, because that call reads it to decide whether
    // to append the add marker.
    this.maxCount = maxCount;
    updatePhotos(photoList);
  }

  @Override
  public void onBindViewHolder(ProductPhotoUpViewHolder holder, int position) {
    holder.bind(position);
  }

  @Override
  public ProductPhotoUpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.photo_up_item, parent, false);
    return new ProductPhotoUpViewHolder(view);
  }

  @Override
  public int getItemCount() {
    // The grid always shows four cells whatever the list size: with maxCount 4 and two photos the
    // list is [p0, p1, ""], so cell 2 is the add button and cell 3 the placeholder.
    return 4;
  }

  public void setDeleteListener(PhotoDeleteListener deleteListener) {
    this.deleteListener = deleteListener;
  }

  public void updatePhotos(List<String> photoList) {
    // Works on a copy so that appending the empty add marker never changes the caller's list.
    this.photoList = new ArrayList<>(photoList);
    if (this.photoList.size() < maxCount) {
      this.photoList.add("");
      hasAddButton = true;
    } else {
      hasAddButton = false;
    }
    notifyDataSetChanged();
  }

  public void setItemClickListener(ItemClickListener listener) {
    this.itemClickListener = listener;
  }

  public interface ItemClickListener {
    void onItemClick(View view, int position);
  }

  public interface PhotoDeleteListener {
    void onDelete(int position);
  }

  public class ProductPhotoUpViewHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener {
    private ImageView photoView;
    private ImageView deleteView;
    private ImageView defaultView;
    /**
     * Value reported to ItemClickListener: -1 for the add cell, otherwise the bound position.
     */
    private int selectedPosition;

    public ProductPhotoUpViewHolder(View itemView) {
      super(itemView);
      photoView = itemView.findViewById(R.id.product_photo_up_iv);
      deleteView = itemView.findViewById(R.id.iv_delete);
      defaultView = itemView.findViewById(R.id.iv_default_img);
    }

    public void bind(final int position) {
      if (photoList.size() > position) {
        defaultView.setVisibility(View.GONE);
        // Clears any placeholder background left from a cell that showed the placeholder before
        // being recycled.
        defaultView.setBackgroundResource(0);

        String path = photoList.get(position);
        photoView.setVisibility(View.VISIBLE);

        if (hasAddButton && position == photoList.size() - 1) {
          photoView.setImageResource(R.mipmap.upload_img);
          deleteView.setVisibility(View.GONE);
          itemView.findViewById(R.id.iv_delete_word).setVisibility(View.GONE);
          this.selectedPosition = -1;
          photoView.setOnClickListener(this);
        } else {
          // Drops the click listener a recycled add cell may have left, so tapping a photo reports
          // nothing.
          photoView.setOnClickListener(null);
          ImageLoader.loadImage(context, path, "", 0, photoView);
          deleteView.setVisibility(View.VISIBLE);
          itemView.findViewById(R.id.iv_delete_word).setVisibility(View.VISIBLE);
          deleteView.setOnClickListener(
              new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  // position is captured at bind time; updatePhotos calls notifyDataSetChanged, so
                  // every cell is rebound and the captured indices stay in step with the list
                  // after a delete.
                  deleteListener.onDelete(position);
                }
              });
          this.selectedPosition = position;
        }
      } else {
        photoView.setVisibility(View.GONE);
        deleteView.setVisibility(View.GONE);
        itemView.findViewById(R.id.iv_delete_word).setVisibility(View.GONE);
        // Positions at or past the list size show only the placeholder, with the photo and both
        // delete views hidden.
        defaultView.setVisibility(View.VISIBLE);
        defaultView.setBackgroundResource(R.drawable.shape_short_name_auth_img_bg);
      }
    }

    @Override
    public void onClick(View v) {
      if (v.getId() == R.id.product_photo_up_iv && itemClickListener != null) {
        itemClickListener.onItemClick(v, selectedPosition);
      }
    }
  }
}
