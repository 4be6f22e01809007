/*
 * Holds a three-level tree. At the top are a status code and a message, then a list of
 * ProvinceData; each ProvinceData owns a list of CityData, and each CityData owns a list of
 * AreaData. Every level carries the same pair of string fields, c and n. The constructors below
 * fill only n and the child list, so c stays null until setC is called. Callers walk the tree
 * through getData, then getCity, then getArea, and any of these lists is null when never set, so
 * check before iterating.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.util.List;

public class ProvinceBean {

    private int errcode;
    private String errmsg;
    /**
     * Null when unset, because nothing in this class creates an empty list.
     */
    private List<ProvinceData> data;

    public List<ProvinceData> getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setData(List<ProvinceData> data) {
        this.data = data;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }


    public static class ProvinceData {

        // c: code, n: name
        private String c;
        private String n;
        private List<CityData> city;

        /**
         * Leaves c unset, so getC returns null until setC runs. The list is stored by reference,
         * so later changes to it show through getCity.
         */
        public ProvinceData(String name, List<CityData> city) {
            this.n = name;
            this.city = city;
        }

        public String getC() {
            return c;
        }

        public List<CityData> getCity() {
            return city;
        }

        public String getN() {
            return n;
        }

        public void setC(String code) {
            this.c = code;
        }

        public void setCity(List<CityData> city) {
            this.city = city;
        }

        public void setN(String name) {
            this.n = name;
        }

        public static class CityData {

            private String c;
            private String n;
            private List<AreaData> area;

            /**
             * Works like ProvinceData's constructor: only the name and the list are stored, and c
             * stays null.
             */
            public CityData(String name, List<AreaData> area) {
                this.n = name;
                this.area = area;
            }

            public List<AreaData> getArea() {
                return area;
            }

            public String getC() {
                return c;
            }

            public String getN() {
                return n;
            }

            public void setArea(List<AreaData> area) {
                this.area = area;
            }

            public void setC(String code) {
                this.c = code;
            }

            public void setN(String name) {
                this.n = name;
            }

            public static class AreaData {

               private String c;
               private String n;

                /**
                 * Takes only the name, because this is the leaf level and has no child list.
                 */
                public AreaData(String name) {
                    this.n = name;
                }

                public String getC() {
                    return c;
                }

                public String getN() {
                    return n;
                }

                public void setC(String code) {
                    this.c = code;
                }

                public void setN(String name) {
                    this.n = name;
                }
            }
        }
    }
}
