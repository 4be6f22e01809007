/*
 * Click listener for a table row. It keeps the TableFormBuilder and the row's context, text view,
 * input bean, image view and collection data.
 */
package app.table;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evriro.juzhenmeiti.network.bean.InputBean;
import com.evriro.juzhenmeiti.network.bean.TableCollectionData;

public final class TableClickListener implements View.OnClickListener {
    public final TableFormBuilder host;
    public final Context context;
    public final TextView textView;
    public final InputBean inputBean;
    public final ImageView imageView;
    public final TableCollectionData collection;

    public TableClickListener(TableFormBuilder host, Context context, TextView textView,
                              InputBean inputBean, ImageView imageView, TableCollectionData collection) {
        this.host = host;
        this.context = context;
        this.textView = textView;
        this.inputBean = inputBean;
        this.imageView = imageView;
        this.collection = collection;
    }

    @Override
    public final void onClick(View view) {
        // Forwards the values captured at construction, plus the clicked view, to the static
        // openDatePicker. Host is passed explicitly as the first argument, so each row needs its
        // own listener instance.
        TableFormBuilder.openDatePicker(host, context, textView, inputBean, imageView, collection, view);
    }
}
