/*
 * Gson fills data from the lookup's answer; it stays null when the answer has no data field.
 */
package com.hihonor.adsdk.tools.bean;

import java.util.List;

/** The ad units an ad-unit lookup found. */
public class ResListBean {
    private List<Item> data;

    public List<Item> getData() {
        return data;
    }

    public static class Item {
        private String adUnitId;

        public String getAdUnitId() {
            return adUnitId;
        }

        /**
         * An Item prints as its bare ad-unit id.
         */
        @Override
        public String toString() {
            return adUnitId;
        }
    }
}
