/*
 * Pairs a method string with a WebH5Data param that holds amount, id, info and symbol, all kept as
 * strings. WebH5Data is a non-static inner class, so it can only be created through a WebH5Bean
 * instance.
 */
package com.evriro.juzhenmeiti.network.bean;

public class WebH5Bean {
    private String method;
    private WebH5Data param;

    public String getMethod() {
        return method;
    }

    public WebH5Data getParam() {
        return param;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setParam(WebH5Data param) {
        this.param = param;
    }

    public class WebH5Data{
        /**
         * amount is a String, not a number, so any parsing or range check is left to whoever reads
         * it.
         */
        private String amount;
        private String id;
        private String info;
        private String symbol;

        public String getAmount() {
            return amount;
        }

        public String getId() {
            return id;
        }

        public String getInfo() {
            return info;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }

}
