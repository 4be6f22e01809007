/*
 * Both directions are stateless, so one converter can serve every row. Gson's fromJson turns a
 * null column into null and ignores JSON keys with no matching field.
 */
package com.evriro.juzhenmeiti.network.bean;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Maps a PlaceBean to a JSON string column and back, using a fresh Gson each call.
 */
public class Place_Converter implements PropertyConverter<PlaceBean,String> {

    @Override
    public PlaceBean convertToEntityProperty(String databaseValue) {
        return new Gson().fromJson(databaseValue, PlaceBean.class);
    }

    @Override
    public String convertToDatabaseValue(PlaceBean entityProperty) {
        return new Gson().toJson(entityProperty);
    }
}
