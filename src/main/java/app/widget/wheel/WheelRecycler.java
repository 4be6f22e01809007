/*
 * Keeps item views of a WheelView for reuse in two lazily created queues. One holds views for
 * positions with real items, the other views for positions outside the adapter's range on a
 * non-cyclic wheel. recycleItems moves rejected children from the layout into these queues.
 * getCachedView and getEmptyView hand views back first in, first out, and return null when a queue
 * is empty or was never created.
 */
package app.widget.wheel;

import android.view.View;
import android.widget.LinearLayout;

import com.evriro.juzhenmeiti.widget.data_picker.view.WheelView;

import java.util.LinkedList;
import java.util.List;

/*轮子回收工具类*/
public class WheelRecycler {
  private WheelView wheelView;
  private List<View> cachedViews, emptyViews;

  public WheelRecycler(WheelView wheel) {
    wheelView = wheel;
  }

  /*将视图添加到列表*/
  private List<View> addToList(View view, List<View> resultList) {
    if (resultList == null) {
      resultList = new LinkedList<>();
    }
    resultList.add(view);
    return resultList;
  }

  private View pollFirst(List<View> list) {
    if (list != null && list.size() > 0) {
      View view = list.get(0);
      list.remove(0);
      return view;
    }
    return null;
  }

  /*回收视图*/
  private void recycleView(View view, int index) {
    int wheelViewAdapterItemSize = wheelView.getViewAdapter().getItemsCount();
    // On a cyclic wheel every index wraps around, so only a non-cyclic wheel fills emptyViews.
    // With 5 items, index -7 is raised to -2, then 3.
    if ((index < 0 || index >= wheelViewAdapterItemSize) && !wheelView.isCyclic()) {
      emptyViews = addToList(view, emptyViews);
    } else {
      while (index < 0) {
        index += wheelViewAdapterItemSize;
      }
      index %= wheelViewAdapterItemSize;
      cachedViews = addToList(view, cachedViews);
    }
  }

  public void clear() {
    if (cachedViews != null) {
      cachedViews.clear();
    }
    if (emptyViews != null) {
      emptyViews.clear();
    }
  }

  public View getEmptyView() {
    return pollFirst(emptyViews);
  }

  public View getCachedView() {
    return pollFirst(cachedViews);
  }

  /*回收指定条目*/
  public int recycleItems(LinearLayout layout, int firstItemIndex, RecycleFilter recycleFilter) {
    int index = firstItemIndex;
    int j = 0;
    // j advances only when a child is kept, since removeViewAt shifts the next child into slot j.
    // Removing slot 0 moves the first index on, so children 3, 4, 5 with only 3 rejected return 4.
    while (j < layout.getChildCount()) {
      if (!recycleFilter.accept(index)) {
        recycleView(layout.getChildAt(j), index);
        layout.removeViewAt(j);
        if (j == 0) {
          firstItemIndex++;
        }
      } else {
        j++;
      }
      index++;
    }
    return firstItemIndex;
  }
}
