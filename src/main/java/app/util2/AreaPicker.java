/*
 * Shows a cascading province/city/area picker dialog and passes the chosen address to an
 * AreaSelectListener. show strips a leading "中国/" from the incoming code. On the first call, or
 * while no region list is held, it builds the dialog through initPicker; otherwise it reuses the
 * existing dialog. Both paths end in applySelection, which shows the dialog and preselects
 * entries. The dialog's callbacks write back into this object: picked indices go into
 * selectedCodes, which win over the code string on later shows until reset clears them.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;

import com.evriro.juzhenmeiti.network.bean.ProvinceBean;
import com.evriro.juzhenmeiti.widget.area_picker.AreaPickerDialog;
import com.evriro.juzhenmeiti.widget.area_picker.AreaType;

import java.util.Arrays;
import java.util.List;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class AreaPicker {
    /**
     * Region list the current dialog was built from; while it is null or empty, every show loads
     * the data again and builds a new dialog.
     */
    private List<? extends ProvinceBean.ProvinceData> provinces;
    private AreaPickerDialog picker;
    private AreaSelectListener listener;
    /**
     * Indices from the last pick; an empty array means the selection is rebuilt from the code
     * string instead.
     */
    private int[] selectedCodes = new int[0];
    private AreaType areaType = AreaType.AREA_SSQ;

    /**
     * Flag bits in i override arguments: bit 2 forces code to null and bit 4 forces
     * isForBirthdayPage to true, so i = 6 shows the birthday picker with no preselection.
     */
    public static void showDefault(AreaPicker picker,Context mContext, String code, boolean isForBirthdayPage, int i, Object object) {
        if ((i & 2) != 0) {
            code = null;
        }
        if ((i & 4) != 0) {
            isForBirthdayPage = true;
        }
        picker.show( mContext,  code,  isForBirthdayPage);

    }

    /**
     * After reset the next show preselects from its code argument again, not from the last picked
     * indices.
     */
    public final void reset() {
        selectedCodes = new int[0];
    }

    public interface AreaSelectListener {
        void onAreaSelected(String addressName, String addressCode, String cityCode, String areaCode);
    }

    public final AreaSelectListener getListener() {
        return this.listener;
    }

    public final void setListener(AreaSelectListener areaSelectListener) {
        this.listener = areaSelectListener;
    }

    public final void show(Context mContext, String code, boolean isBirthdayPicker) {
        show(mContext,code,isBirthdayPicker, AreaType.AREA_SSQ);
    }
    public final void show(Context mContext, String code, boolean isBirthdayPicker,AreaType areaType) {
        this.areaType = areaType;
        // Empty or null code becomes null. A code starting with "中国/" has every occurrence of that
        // text removed, so "中国/P/C" becomes "P/C".
        String addressCode = TextUtils.isEmpty(code) ? null : (code == null || !StringsKt.startsWith(code, "中国/", false)) ? code : new Regex("中国/").replace(code, "");
        if (!(provinces == null || provinces.isEmpty())) {
            if (picker != null) {
                applySelection(addressCode);
            }
        } else {
            // If loading fails, initPicker gets a null list, provinces stays null, and the next
            // show tries to load again.
            ProvinceBean provinceBean = RegionLookup.INSTANCE.loadProvinceBean(mContext);
            initPicker(mContext, provinceBean != null ? provinceBean.getData() : null, addressCode, isBirthdayPicker, areaType);
        }
    }

    private final void initPicker(Context mContext, List<ProvinceBean.ProvinceData> list, String code, boolean isBirthdayPage, AreaType areaType) {
        this.provinces = list;
        AreaPickerDialog areaPickerDialog = new AreaPickerDialog(mContext, list, isBirthdayPage, areaType);
        this.picker = areaPickerDialog;
        areaPickerDialog.setOnAreaPickListener(new AreaPickerDialog.AreaPickListener() {


            @Override
            public void onIndicesPicked(int... indices) {
                // Saving the raw indices lets a later show restore the exact pick without matching
                // names.
                AreaPicker.setSelectedCodes(AreaPicker.this, indices);
            }

            @Override
            public void onAddressPicked(String province, String city, String area, String code) {
                String addressCity;
                String addressProvince;
                String addressArea;

                // With city "全部" all three values collapse to the province; with area "全部" the
                // path is "P/C" and city and area are both C; otherwise the path is "P/C/A".
                if ("全部".equals(city)) {
                    addressProvince = String.valueOf(province);
                    addressCity = province;
                    addressArea = province;
                } else if ("全部".equals(area)) {
                    addressArea = city;
                    addressCity = city;
                    addressProvince = province + "/" + city;
                } else {
                    addressProvince = province + "/" + city + "/" + area;
                    addressCity = city;
                    addressArea = area;
                }
                AreaSelectListener listener = getListener();
                if (listener != null) {
                    // The fallback literal is applied only when a listener is set, and only to the
                    // city and area arguments.
                    if (addressCity == null) {
                        addressCity = "济南市";
                    }
                    if (addressArea == null) {
                        addressArea = "济南市";
                    }
                    // The arguments are the joined path, the city, the area and the code from the
                    // dialog, in that order.
                    listener.onAreaSelected(addressProvince, addressCity, addressArea, code);
                }
            }
        });
        // The dialog is first shown here, after the pick listener is registered.
        applySelection(code);

    }


    private final void applySelection(String code) {
        List<String> parts;
        if (picker != null) {
            // The dialog is shown before preselecting, so restored indices or names apply to a
            // visible dialog.
            picker.show();
        }
        // Stored indices take priority and end the method, so the code argument is ignored until
        // reset.
        if (this.selectedCodes.length != 0) {
            if (picker != null) {
                picker.setSelectedIndices(Arrays.copyOf(this.selectedCodes, this.selectedCodes.length));
                return;
            }
            return;
        }
        Integer partCount;
        final String[] names;
        if (areaType == AreaType.AREA_SS) {
            // Two-level mode: "P/C" gives [P, C], "P/" gives [P, "全部"], "P" gives [P], and
            // anything else gives the "选择省" placeholder.
            parts = code != null ? StringsKt.split(code, new String[]{"/"}, false, 0) : null;
            partCount = parts != null ? parts.size() : null;
            if (partCount != null && partCount == 2) {
                names = !StringUtils.isEmptyOrNull(parts.get(1)) ? new String[]{parts.get(0), parts.get(1)} : !StringUtils.isEmptyOrNull(parts.get(0)) ? new String[]{parts.get(0), "全部"} : new String[]{"选择省"};
            } else {
                names = partCount != null && partCount == 1 && !StringUtils.isEmptyOrNull(parts.get(0)) ? new String[]{parts.get(0)} : new String[]{"选择省"};
            }
            if (picker != null) {
                picker.setSelectedNames(Arrays.copyOf(names, names.length));
            }
        } else {
            parts = code != null ? StringsKt.split(code, new String[]{"/"}, false, 0) : null;
            partCount = parts != null ? parts.size() : null;
            if (partCount != null && partCount == 3) {
                // Three-level mode: "P/C/A" gives [P, C, A], "P/C" gives [P, C, "全部"], "P" gives
                // [P, "全部"], and null or more than three parts gives the "选择省" placeholder.
                names = !StringUtils.isEmptyOrNull(parts.get(2)) ? new String[]{parts.get(0), parts.get(1), parts.get(2)} : !StringUtils.isEmptyOrNull(parts.get(1)) ? new String[]{parts.get(0), parts.get(1), "全部"} : !StringUtils.isEmptyOrNull(parts.get(0)) ? new String[]{parts.get(0), "全部"} : new String[]{"选择省"};
            } else if (partCount != null && partCount == 2) {
                names = !StringUtils.isEmptyOrNull(parts.get(1)) ? new String[]{parts.get(0), parts.get(1), "全部"} : !StringUtils.isEmptyOrNull(parts.get(0)) ? new String[]{parts.get(0), "全部"} : new String[]{"选择省"};
            } else {
                names = partCount != null && partCount == 1 && !StringUtils.isEmptyOrNull(parts.get(0)) ? new String[]{parts.get(0), "全部"} : new String[]{"选择省"};
            }
            if (picker != null) {
                picker.setSelectedNames(Arrays.copyOf(names, names.length));
            }
        }
    }



    public static final void setSelectedCodes(AreaPicker areaPicker, int[] indices) {
        // Stores the array passed in directly as the new selection.
        areaPicker.selectedCodes = indices;
    }

}
