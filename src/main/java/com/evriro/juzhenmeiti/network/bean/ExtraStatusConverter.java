/*
 * Lets greenDAO keep an ExtraMediaStatusBean in one string column: each direction builds a fresh
 * Gson and maps the bean's fields, by their Java names, to and from JSON.
 */
package com.evriro.juzhenmeiti.network.bean;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ExtraStatusConverter implements PropertyConverter<ExtraMediaStatusBean,String> {

    @Override
    public ExtraMediaStatusBean convertToEntityProperty(String databaseValue) {
        return new Gson().fromJson(databaseValue, ExtraMediaStatusBean.class);
    }

    @Override
    public String convertToDatabaseValue(ExtraMediaStatusBean entityProperty) {
        return new Gson().toJson(entityProperty);
    }
}
