/*
 * Shows one page of a shared Model list in a grid, where each cell has an icon and a name whose
 * colour marks selection. The page index and page size are fixed at construction. Every position
 * the grid asks about is shifted by pageIndex times pageSize into the full list.
 */
package app.media.type;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.network.bean.Model;

import java.util.List;

public class MediaTypeGridAdapter extends BaseAdapter {
    private List<Model> models;
    private LayoutInflater inflater;
    private int pageSize;
    private int pageIndex;

    public MediaTypeGridAdapter(Context context, List<Model> list, int curIndex, int pageSize) {
        models = list;
        this.pageSize = pageSize;
        this.pageIndex = curIndex;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The last page holds only the remainder: with 10 models and pageSize 8, page 0 returns 8
        // and page 1 returns 10 - 8 = 2.
        if (models.size() <= (pageIndex + 1) * pageSize) {
            return models.size() - pageIndex * pageSize;
        } else {
            return pageSize;
        }
    }

    @Override
    public Object getItem(int position) {
        // Position is relative to the page, so the same offset is added here and in getView.
        return models.get(position + pageIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        return position + pageIndex * pageSize;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // Reuses the holder of a recycled cell from its tag and inflates a new cell only when none
        // is offered.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gridview, null);

            holder = new ViewHolder();
            holder.icon = convertView.findViewById(R.id.imageView);
            holder.label = convertView.findViewById(R.id.tv_account_money_hint);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Colour is set on both branches because a reused cell may still carry the previous item's
        // colour.
        if (models.get(position + (pageIndex * pageSize)).isSelect()) {
            holder.label.setTextColor(Color.parseColor("#FF3F7AFF"));
        } else {
            holder.label.setTextColor(Color.parseColor("#151518"));
        }
        holder.icon.setImageResource(models.get(position + (pageIndex * pageSize)).getIconRes());
        holder.label.setText(models.get(position + (pageIndex * pageSize)).getName());
        return convertView;
    }

    class ViewHolder {
        public TextView label;
        public ImageView icon;
    }
}
