/*
 * Base layout for wheel pickers: it inflates a subclass layout into itself, fills WheelView
 * instances through a shared general adapter, and listens to their change, scroll and item events.
 * Subclasses supply the layout id, the row height used for divider lines, and the conversion of
 * Integer data into display strings. The text colours set here are passed to each wheel and to the
 * shared style.
 */
package com.evriro.juzhenmeiti.widget.data_picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.widget.wheel.OnWheelChangedListener;
import app.widget.wheel.OnWheelItemListener;
import app.widget.wheel.OnWheelScrollListener;
import wheelconfig.WheelStyle;

import com.evriro.juzhenmeiti.widget.data_picker.genview.WheelGeneralAdapter;
import com.evriro.juzhenmeiti.widget.data_picker.view.WheelView;

/**
 * 基本封装，实现了OnWheelChangedListener、OnWheelScrollListener
 */
abstract class BaseWheelLayout extends LinearLayout implements OnWheelChangedListener, OnWheelScrollListener, OnWheelItemListener {
    protected int normalTextColor = 0xff717171;//正常状态的颜色
    protected int selectedTextColor = 0xff151518;//被选中后的颜色
    protected int dividerColor = 0xffdddddd;//分割线颜色
    protected int dividerWidth = 1;//分割的高度
    protected Context context;

    /**
     * Created once in initView from normalTextColor and shared by every adapter that setItems
     * builds.
     */
    private WheelStyle style;

    public BaseWheelLayout(Context context) {
        super(context);
        initView(context);
    }

    /**
     * 初始化视图，就是将布局载入到wheelView中
     */
    private void initView(Context context) {
        // Runs from the constructor, after this class's field initializers but before any subclass
        // fields are set, so getLayoutId must not depend on subclass state.
        style = new WheelStyle(normalTextColor);
        this.context = context;
        LayoutInflater.from(context).inflate(getLayoutId(), this);
    }


    /**
     * onItemSelected
     */
    @Override
    public void onItemSelected(WheelView picker, int index) {
        // Scrolls the tapped wheel to the chosen index with animation.
        picker.setCurrentItem(index, true);
    }

    protected abstract int getLayoutId();

    protected abstract int getItemHeight();

    protected abstract String[] buildItems(WheelView picker, Integer[] data);


    /**
     * 为WheelView设置数据
     * 第一个逻辑就是将Integer数组转换为string数组
     * 是将wheelView设置item
     */
    protected void setItems(WheelView wheelView, Object[] data, boolean cycle) {
        WheelGeneralAdapter adapter = new WheelGeneralAdapter(context, style);
        // The first element decides how the array is treated, so data must hold at least one
        // element; Integer arrays go through buildItems, anything else is used as is.
        if (data[0] instanceof Integer) {//是否是Integer数组
            adapter.setData(buildItems(wheelView, (Integer[]) data));
        } else {
            adapter.setData(data);
        }
        wheelView.setItemTextColors(normalTextColor, selectedTextColor);
        wheelView.setCyclic(cycle);
        wheelView.setViewAdapter(adapter);

        // Registering this layout routes the wheel's change, scroll and item callbacks to the
        // overrides in subclasses.
        wheelView.addChangingListener(this);
        wheelView.addScrollingListener(this);
        wheelView.addItemListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int divideHeight = getItemHeight();
        Paint paint = new Paint();
        paint.setStrokeWidth(dividerWidth);
        paint.setColor(dividerColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // Draws five full-width lines at multiples of the item height, e.g. height 40 gives lines
        // at y = 40, 80, 120, 160 and 200.
        for (int i = 1; i <= 5; i++) {
            canvas.drawLine(0, divideHeight * i, getWidth(), divideHeight * i, paint);
        }
    }
}
