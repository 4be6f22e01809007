/*
 * Runs a bottom-sheet dialog where the user picks a province, then a city, then a district, each
 * level on its own page of a tabbed pager. The three adapters hold lists owned by the dialog; each
 * tap handler clears and refills the lower levels, resets their indices to -1, rewrites the tab
 * titles in pathTitles, re-binds the tab strip and moves to the next page. With showAll, the
 * constructor prepends a "全部" entry to every city list and to every city's district list. On
 * confirm, the dialog reports the deepest chosen level through AreaPickListener, as indices and as
 * names plus a code. Selections can also be preset by index or by name once the dialog has been
 * created.
 */
package com.evriro.juzhenmeiti.widget.area_picker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.DialogAreaPickerviewBinding;
import com.evriro.juzhenmeiti.network.bean.ProvinceBean;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.ViewPagerAdapter;

import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AreaPickerDialog extends Dialog {
    //省份数据
    private List<ProvinceBean.ProvinceData> provinces;
    //城市数据
    private List<ProvinceBean.ProvinceData.CityData> cities;
    //区县数据
    private List<ProvinceBean.ProvinceData.CityData.AreaData> areas;
    //tabLayout标题
    private List<String> pathTitles = new ArrayList<>();
    private Context context;
    //viewpager页数对象
    private List<View> pageViews;
    //选择的省份，城市，区县下相应的下标
    private int selectedProvince = -1;
    private int selectedCity = -1;
    private int selectedArea = -1;
    private AreaPickListener listener;
    private RecyclerView provinceRecycler, cityRecycler, areaRecycler;
    private AreaType areaType;
    /**
     * When true, every city list and every district list starts with a "全部" entry, so index 0 at
     * those levels means the whole parent region.
     */
    private boolean showAll;
    private boolean isViewCreated;
    private ViewPagerAdapter pagerAdapter;
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private AreaAdapter areaAdapter;
    private DialogAreaPickerviewBinding binding;

    /**
     * With showAll, this edits the caller's lists in place, so the caller's data keeps the extra
     * entries after the dialog is gone.
     */
    public AreaPickerDialog(@NonNull Context context, List<ProvinceBean.ProvinceData> provinces, boolean showAll, AreaType areaType) {
        super(context, R.style.AreaPicker);
        this.context = context;
        this.provinces = provinces;
        this.showAll = showAll;
        this.areaType = areaType;
        if (showAll) {
            for (int i = 0; i < provinces.size(); i++) {
                List<ProvinceBean.ProvinceData.CityData> city = provinces.get(i).getCity();
                if (city != null) {
                    // For example, a province with cities [A, B] becomes [全部, A, B], so A moves
                    // from index 0 to 1. The inner loop starts at j = 1 to skip the inserted
                    // entry. Every index passed in or reported later refers to these shifted
                    // lists.
                    city.add(0, new ProvinceBean.ProvinceData.CityData("全部", null));
                    for (int j = 1; j < city.size(); j++) {
                        ProvinceBean.ProvinceData.CityData.AreaData areaData = new ProvinceBean.ProvinceData.CityData.AreaData("全部");
                        if (city.get(j).getArea() != null) {
                            city.get(j).getArea().add(0, areaData);
                        }

                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is assigned only here. setSelectedIndices, setSelectedNames and updateSelection
        // use it, so they must run after the dialog is created, for example after show().
        binding = DialogAreaPickerviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        isViewCreated = true;
        getWindow().setWindowAnimations(R.style.CityPickerAnim);

        binding.tvCancel.setOnClickListener((View v) -> onCancelClicked(v));
        binding.tvSure.setOnClickListener((View v) -> onConfirmClicked(v));

        // All three pages come from the same layout, so each page has its own RecyclerView found
        // under the same id.
        View provinceView = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View cityView = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View areaView = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        provinceRecycler = provinceView.findViewById(R.id.rv_city_data);
        cityRecycler = cityView.findViewById(R.id.rv_city_data);
        areaRecycler = areaView.findViewById(R.id.rv_city_data);
        pageViews = new ArrayList<>();
        pageViews.add(provinceView);
        pageViews.add(cityView);
        pageViews.add(areaView);
        // The pager starts with a single title. Picking a province or a city grows the tab strip
        // by editing this list in place and re-binding.
        pathTitles.add("选择省");
        pagerAdapter = new ViewPagerAdapter(pageViews, pathTitles);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setViewPager(binding.viewPager);
        provinceAdapter = new ProvinceAdapter(context, provinces, selectedProvince);
        provinceRecycler.setAdapter(provinceAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        provinceRecycler.setLayoutManager(layoutManager);
        provinceAdapter.setOnProvinceClickListener(this::onProvinceSelected);
        // cities and areas keep the same list objects for the dialog's whole life. Later code only
        // clears and refills them, so the adapters, which hold these same lists, see each change
        // after notifyDataSetChanged.
        cities = new ArrayList<>();
        cityAdapter = new CityAdapter(context, cities, selectedCity);
        LinearLayoutManager cityLayoutManager = new LinearLayoutManager(context);
        cityRecycler.setLayoutManager(cityLayoutManager);
        cityRecycler.setAdapter(cityAdapter);
        cityAdapter.setOnCityClickListener(this::onCitySelected);
        areas = new ArrayList<>();
        areaAdapter = new AreaAdapter(context, areas, selectedArea);
        LinearLayoutManager areaLayoutManager = new LinearLayoutManager(context);
        areaRecycler.setLayoutManager(areaLayoutManager);
        areaRecycler.setAdapter(areaAdapter);
        areaAdapter.setOnAreaClickListener(this::onAreaSelected);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Bringing a page into view scrolls its list to the chosen row, or to the top
                // while that level is still -1.
                switch (position) {
                    case 0:
                        provinceRecycler.scrollToPosition(selectedProvince != -1 ? selectedProvince : 0);
                        break;
                    case 1:
                        cityRecycler.scrollToPosition(selectedCity != -1 ? selectedCity : 0);
                        break;
                    case 2:
                        areaRecycler.scrollToPosition(selectedArea != -1 ? selectedArea : 0);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Used when the chosen city has no district level, so no district may stay selected from an
     * earlier city.
     */
    private void resetAreaAndRefresh() {
        selectedArea = -1;
        binding.tabLayout.setViewPager(binding.viewPager);
        pagerAdapter.notifyDataSetChanged();
    }
    private void refreshPager() {
        binding.tabLayout.setViewPager(binding.viewPager);
        pagerAdapter.notifyDataSetChanged();
    }
    //取消点击回调方法
    private void onCancelClicked(View v) {
        this.dismiss();
    }

    //确定点击回调方法
    private void onConfirmClicked(View v) {
        // Dismisses before calling the listener, so listener callbacks run after the dialog is
        // closed. setOnAreaPickListener must have been called before any confirm that gets past
        // the toast branch.
        if (selectedArea != -1) {
            this.dismiss();
            listener.onIndicesPicked(selectedProvince, selectedCity, selectedArea);
            // In showAll mode, a real district (index above 0) reports its own code. Index 0, the
            // "全部" row, or any district without showAll falls through and reports a city or
            // province code instead.
            if (showAll && selectedArea != 0) {
                listener
                    .onAddressPicked(
                        provinces.get(selectedProvince).getN(),
                        cities.get(selectedCity).getN(),
                        areas.get(selectedArea).getN(),
                        areas.get(selectedArea).getC());
            } else {
                // When the city has the same name as its province, the province code is reported;
                // otherwise the city's code is reported.
                if (provinces.get(selectedProvince)
                    .getN()
                    .equals(cities.get(selectedCity).getN())) {
                    listener
                        .onAddressPicked(
                            provinces.get(selectedProvince).getN(),
                            cities.get(selectedCity).getN(),
                            areas.get(selectedArea).getN(),
                            provinces.get(selectedProvince).getC());
                } else {
                    listener
                        .onAddressPicked(
                            provinces.get(selectedProvince).getN(),
                            cities.get(selectedCity).getN(),
                            areas.get(selectedArea).getN(),
                            cities.get(selectedCity).getC());
                }
            }
        } else if (selectedCity != -1) {
            this.dismiss();
            // The city has no district level: two indices are reported, and the district name is
            // "全部". In showAll mode, city 0 is the "全部" row, so it takes the province code.
            if (cities.get(selectedCity).getArea() == null || cities.get(selectedCity).getArea().size() <= 0) {
                listener.onIndicesPicked(selectedProvince, selectedCity);
                if (showAll && selectedCity != 0) {
                    listener
                        .onAddressPicked(
                            provinces.get(selectedProvince).getN(),
                            cities.get(selectedCity).getN(),
                            "全部",
                            cities.get(selectedCity).getC());
                } else {
                    listener
                        .onAddressPicked(
                            provinces.get(selectedProvince).getN(),
                            cities.get(selectedCity).getN(),
                            "全部",
                            provinces.get(selectedProvince).getC());
                }
            } else {
                // The city has districts, but none was tapped. In showAll mode, index 0 points at
                // the inserted "全部" district; otherwise -1 marks the level as unchosen.
                if (showAll) {
                    listener.onIndicesPicked(selectedProvince, selectedCity, 0);
                } else {
                    listener.onIndicesPicked(selectedProvince, selectedCity, -1);
                }
                listener
                    .onAddressPicked(
                        provinces.get(selectedProvince).getN(),
                        cities.get(selectedCity).getN(),
                        "全部",
                        cities.get(selectedCity).getC());
            }
        } else if (selectedProvince != -1) {
            this.dismiss();
            // The same rule one level up: one index if the province has no cities, otherwise 0
            // (showAll) or -1 for the city.
            if (provinces.get(selectedProvince).getCity() == null || provinces.get(selectedProvince).getCity().size() <= 0) {
                listener.onIndicesPicked(selectedProvince);
            } else {
                if (showAll) {
                    listener.onIndicesPicked(selectedProvince, 0);
                } else {
                    listener.onIndicesPicked(selectedProvince, -1);
                }
            }
            listener
                .onAddressPicked(
                    provinces.get(selectedProvince).getN(),
                    "全部",
                    "",
                    provinces.get(selectedProvince).getC());
        } else {
            // Nothing is picked, so the dialog stays open.
            ToastUtils.show(context, "请选择省", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Picking a province discards any city and district chosen before, then opens the city page.
     */
    private void onProvinceSelected(int position) {
        cities.clear();
        areas.clear();
        selectedCity = -1;
        selectedArea = -1;
        //改变省份item点击效果
        selectedProvince = position;
        provinceAdapter.setSelectedIndex(position);
        provinceAdapter.notifyDataSetChanged();
        pathTitles.clear();
        pathTitles.add(provinces.get(position).getN());

        // With AREA_S, or a province without cities, the cities list stays empty. The pager keeps
        // one tab, and confirm then reports only the province.
        if (areaType == AreaType.AREA_S || provinces.get(position).getCity() == null) {
            refreshPager();
        } else {
            cities.addAll(provinces.get(position).getCity());
            cityAdapter.setSelectedIndex(selectedCity);
            cityAdapter.notifyDataSetChanged();
            areaAdapter.setSelectedIndex(selectedArea);
            areaAdapter.notifyDataSetChanged();
            pathTitles.add("选择市");
            binding.tabLayout.setViewPager(binding.viewPager);
            pagerAdapter.notifyDataSetChanged();
            // Tab 1 is the city page; its title was just added as the second entry of pathTitles.
            binding.tabLayout.setCurrentTab(1);
        }
    }

    /**
     * Rebuilds the titles as [province, city], then either stops at two tabs or adds the district
     * tab.
     */
    private void onCitySelected(int position) {
        areas.clear();
        selectedArea = -1;
        selectedCity = position;
        cityAdapter.setSelectedIndex(position);
        cityAdapter.notifyDataSetChanged();
        pathTitles.clear();
        pathTitles.add(provinces.get(selectedProvince).getN());
        // The "全部" row gets a suffix, so its tab reads "全部市".
        if (showAll && position == 0) {
            pathTitles.add(cities.get(position).getN() + "市");
        } else {
            pathTitles.add(cities.get(position).getN());
        }
        // With AREA_SS, or a city without districts, the areas list is left cleared and the pager
        // keeps two tabs.
        if (areaType == AreaType.AREA_SS || cities.get(position).getArea() == null) {
            resetAreaAndRefresh();
        } else {
            areas.addAll(cities.get(position).getArea());
            areaAdapter.setSelectedIndex(selectedArea);
            areaAdapter.notifyDataSetChanged();

            pathTitles.add("选择区县");
            binding.tabLayout.setViewPager(binding.viewPager);
            pagerAdapter.notifyDataSetChanged();
            binding.tabLayout.setCurrentTab(2);
        }
    }

    /**
     * Replaces the third title, "选择区县", with the picked name. This relies on onCitySelected having
     * added three titles, which it does whenever the district page has rows.
     */
    private void onAreaSelected(int position) {
        if (showAll && position == 0) {
            pathTitles.set(2, areas.get(position).getN() + "区县");
        } else {
            pathTitles.set(2, areas.get(position).getN());
        }
        binding.tabLayout.setViewPager(binding.viewPager);
        pagerAdapter.notifyDataSetChanged();
        selectedArea = position;
        areaAdapter.setSelectedIndex(position);
        areaAdapter.notifyDataSetChanged();

    }

    /**
     * Linear match on name over the lists as changed by the constructor, so with showAll the
     * returned index already counts the "全部" entry. Returns -1 when no name matches.
     */
    public int findProvinceIndex(String provinceName) {
        for (int i = 0; i < provinces.size(); i++) {
            if (provinceName.equals(provinces.get(i).getN())) {
                return i;
            }
        }
        return -1;
    }


    /**
     * provinceIndex must be a valid position in provinces. Returns -1 when the province has no
     * cities or no city name matches.
     */
    public int findCityIndex(int provinceIndex, String cityName) {
        if (provinces.get(provinceIndex).getCity() != null) {
            for (int j = 0; j < provinces.get(provinceIndex).getCity().size(); j++) {
                if (cityName.equals(provinces.get(provinceIndex).getCity().get(j).getN())) {
                    return j;
                }
            }

        }

        return -1;
    }

    /**
     * Both indices must be valid and the province must have a city list. Returns -1 when the city
     * has no districts or no district name matches.
     */
    public int findAreaIndex(int provinceIndex, int cityIndex, String areaName) {
        if (provinces.get(provinceIndex).getCity().get(cityIndex).getArea() != null) {
            for (int k = 0; k < provinces.get(provinceIndex).getCity().get(cityIndex).getArea().size(); k++) {
                if (areaName.equals(provinces.get(provinceIndex).getCity().get(cityIndex).getArea().get(k).getN())) {
                    return k;
                }
            }
        }
        return -1;
    }

    @Override
    public void show() {
        super.show();
        // Window size is set after super.show(), which runs onCreate on the first show, so the
        // attributes apply to the live window. For example, on a 1080×2000 px display, the sheet
        // is 1080 px wide and (int)(2000 × 0.6) = 1200 px tall, pinned to the bottom.
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.height = (int) (dm.heightPixels * 0.6);
        params.width = dm.widthPixels;
        this.getWindow().setAttributes(params);
    }

    public void setOnAreaPickListener(AreaPickListener listener) {
        this.listener = listener;
    }

    /**
     * The number of indices sets the depth: three fill province, city and district titles, two
     * fill province and city, one fills only the province. For example, (2, 1, -1) gives titles
     * [name of province 2, its city 1, "选择区县"] and opens tab 2. Any other count only clears the
     * titles.
     */
    public void setSelectedIndices(int... indices) {
        pathTitles.clear();
        int[] idx = indices.clone();
        if (idx.length == 3) {
            pathTitles.add(provinces.get(idx[0]).getN());
            pathTitles.add(provinces.get(idx[0]).getCity().get(idx[1]).getN());
            if (idx[2] != -1) {
                pathTitles.add(provinces.get(idx[0]).getCity().get(idx[1]).getArea().get(idx[2]).getN());
            } else {
                pathTitles.add("选择区县");
            }
            updateSelection(idx.length, idx[0], idx[1], idx[2]);
        }
        if (idx.length == 2) {
            pathTitles.add(provinces.get(idx[0]).getN());
            if (idx[1] != -1) {
                pathTitles.add(provinces.get(idx[0]).getCity().get(idx[1]).getN());
            } else {
                pathTitles.add("选择市");
            }
            updateSelection(idx.length, idx[0], idx[1], -1);
        }
        if (idx.length == 1) {
            pathTitles.add(provinces.get(idx[0]).getN());
            updateSelection(idx.length, idx[0], -1, -1);
        }

    }

    /**
     * Resolves names to indices with the find methods, then shares updateSelection with
     * setSelectedIndices. A single name, or more than three, selects only the province.
     */
    public void setSelectedNames(String... names) {
        pathTitles.clear();
        if (names.length == 3) {
            pathTitles.add(names[0]);
            pathTitles.add(names[1]);
            pathTitles.add(names[2]);
            selectedProvince = findProvinceIndex(names[0]);
            selectedCity = findCityIndex(selectedProvince, names[1]);
            selectedArea = findAreaIndex(selectedProvince, selectedCity, names[2]);
            updateSelection(names.length, selectedProvince, selectedCity, selectedArea);
        } else if (names.length == 2) {
            pathTitles.add(names[0]);
            pathTitles.add(names[1]);
            selectedProvince = findProvinceIndex(names[0]);
            selectedCity = findCityIndex(selectedProvince, names[1]);
            selectedArea = -1;
            updateSelection(names.length, selectedProvince, selectedCity, -1);
        } else {
            pathTitles.add(names[0]);
            selectedProvince = findProvinceIndex(names[0]);
            selectedCity = -1;
            selectedArea = -1;
            updateSelection(names.length, selectedProvince, -1, -1);
        }

    }

    /**
     * len is the depth chosen, 1 to 3. The tab at len - 1 is shown, so 3 lands on the district
     * page.
     */
    public void updateSelection(int len, int selectedProvince, int selectedCity, int selectedArea) {
        binding.tabLayout.setViewPager(binding.viewPager);
        pagerAdapter.notifyDataSetChanged();

        binding.tabLayout.setCurrentTab(len - 1);

        // Fields are assigned before any list access. For example, updateSelection(2, -1, -1, -1)
        // stores -1 for the province, clears the province highlight, then provinces.get(-1) throws
        // and is caught. The city list keeps whatever it held before.
        try {
            this.selectedProvince = selectedProvince;
            this.selectedCity = selectedCity;
            this.selectedArea = selectedArea;
            provinceAdapter.setSelectedIndex(selectedProvince);
            provinceAdapter.notifyDataSetChanged();
            if (len == 3) {
                cities.clear();
                cities.addAll(provinces.get(selectedProvince).getCity());
                areas.clear();
                areas.addAll(provinces.get(selectedProvince).getCity().get(selectedCity).getArea());
                cityAdapter.setSelectedIndex(this.selectedCity);
                cityAdapter.notifyDataSetChanged();
                areaAdapter.setSelectedIndex(this.selectedArea);
                areaAdapter.notifyDataSetChanged();
                areaRecycler.scrollToPosition(this.selectedArea != -1 ? this.selectedArea : 0);
            } else if (len == 2) {
                cities.clear();
                cities.addAll(provinces.get(selectedProvince).getCity());
                cityAdapter.setSelectedIndex(this.selectedCity);
                cityAdapter.notifyDataSetChanged();
                cityRecycler.scrollToPosition(this.selectedCity != -1 ? this.selectedCity : 0);
            } else {
                provinceRecycler.scrollToPosition(this.selectedProvince != -1 ? this.selectedProvince : 0);
            }

        } catch (Exception e) {
            // invalid indices or missing data are ignored
        }
    }

    /**
     * Receives the result of confirm: indices whose count follows the depth reached, then the
     * names and a region code.
     */
    public interface AreaPickListener {

        /**
         * Between one and three indices, in province, city, district order. -1 or 0 in the last
         * slot has the meaning chosen in onConfirmClicked.
         */
        void onIndicesPicked(int... selectedIndices);

        void onAddressPicked(String province, String city, String area, String code);
    }
}
