/*
 * Models a Gson-decoded bitrate settings response: lists of key/value pairs for bitrate ranges,
 * descriptions and mappings, plus two bitrate strings. DataBean turns the description and mapping
 * lists into lookup maps on first request and caches them. Each BitrateRangeBean splits its
 * "start,end" value into two integers on demand, again caching the split. Data flows one way, from
 * the parsed lists into the caches, and nothing rebuilds a cache once it exists.
 */
package cntv.sdk.player.bean;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import cntv.sdk.player.tool.StringUtils;

import java.util.List;

public class VodDefinitionBean {


    /**
     * data : {"bitrate_range":[{"key":"low_ADP","value":"0,0"}],"bitrate_description":[{"key":"ultra_HD","value":"超清"},{"key":"high_definition","value":"高清"},{"key":"super_HD","value":"超高清"},{"key":"blu_ray","value":"蓝光"},{"key":"SQ","value":"标清"},{"key":"HQ","value":"高清"},{"key":"auto","value":"自适应"},{"key":"default_value","value":"未知清晰度"}],"bitrate_mapping":[{"key":"auto","value":"自动"},{"key":"SQ","value":"标清"},{"key":"HQ","value":"超清"},{"key":"super_HD","value":"蓝光"},{"key":"ultra_SQ","value":"超清"},{"key":"ultra_HD","value":"蓝光"},{"key":"blu_ray_SQ","value":"蓝光"},{"key":"blu_ray","value":"蓝光"},{"key":"default_value","value":"超清"}],"vip_bitrate":"0","login_bitrate":"2"}
     */


    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }


    public static class DataBean {
        private List<BitrateRangeBean> bitrate_range;
        private List<BitrateDescriptionBean> bitrate_description;
        private List<BitrateMappingBean> bitrate_mapping;
        /**
         * Both bitrate strings are kept as received; this class never converts them to numbers.
         */
        private String vip_bitrate;

        private String login_bitrate;

        /**
         * Lazy lookup built from bitrate_description by getBitrateDescription; null until first
         * built.
         */
        private ArrayMap<String, String> bitrateDescription;

        /**
         * Lazy lookup built from bitrate_mapping by getBitrateMapping.
         */
        private ArrayMap<String, String> bitrateMapping;

        public void setBitrate_range(List<BitrateRangeBean> bitrate_range) {
            this.bitrate_range = bitrate_range;
        }

        public void setBitrate_description(List<BitrateDescriptionBean> bitrate_description) {
            this.bitrate_description = bitrate_description;
        }

        public void setBitrate_mapping(List<BitrateMappingBean> bitrate_mapping) {
            this.bitrate_mapping = bitrate_mapping;
        }

        public void setVip_bitrate(String vip_bitrate) {
            this.vip_bitrate = vip_bitrate;
        }

        public void setLogin_bitrate(String login_bitrate) {
            this.login_bitrate = login_bitrate;
        }

        public List<BitrateRangeBean> getBitrate_range() {
            return bitrate_range;
        }

        public List<BitrateDescriptionBean> getBitrate_description() {
            return bitrate_description;
        }

        public List<BitrateMappingBean> getBitrate_mapping() {
            return bitrate_mapping;
        }

        public String getVip_bitrate() {
            return vip_bitrate;
        }

        public String getLogin_bitrate() {
            return login_bitrate;
        }

        /**
         * Builds the map on the first call with a non-empty list and returns it afterwards; a null
         * or empty list returns null and is retried on the next call. Replacing the list later
         * with setBitrate_description has no effect once the map exists. With duplicate keys the
         * last entry wins, since ArrayMap.put replaces.
         */
        public ArrayMap<String, String> getBitrateDescription() {
            if (bitrateDescription == null) {
                if (getBitrate_description() != null && getBitrate_description().size() > 0) {
                    bitrateDescription = new ArrayMap<>();
                    for (BitrateDescriptionBean bitrateDescriptionBean : getBitrate_description()) {
                        bitrateDescription.put(bitrateDescriptionBean.getKey(), bitrateDescriptionBean.getValue());
                    }
                }
            }
            return bitrateDescription;
        }

        /**
         * Same caching as getBitrateDescription: null for a missing or empty list, built once
         * otherwise, later list changes ignored and the last duplicate key kept.
         */
        public ArrayMap<String, String> getBitrateMapping() {
            if (bitrateMapping == null) {
                if (getBitrate_mapping() != null && getBitrate_mapping().size() > 0) {
                    bitrateMapping = new ArrayMap<>();
                    for (BitrateMappingBean bitrateMappingBean : getBitrate_mapping()) {
                        bitrateMapping.put(bitrateMappingBean.getKey(), bitrateMappingBean.getValue());
                    }
                }
            }
            return bitrateMapping;
        }

        /**
         * One bitrate range whose value holds a start and an end separated by a comma, as in the
         * sample "0,0".
         */
        public static class BitrateRangeBean {
            /**
             * key : low_ADP
             * value : 0,0
             */

            private String key;
            private String value;

            /**
             * Cached result of splitting value on commas, filled by whichever of getStart or
             * getEnd runs first; setValue does not clear it.
             */
            private String[] values;

            public void setKey(String key) {
                this.key = key;
            }


            public void setValue(String value) {
                this.value = value;
            }

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }


            /**
             * Returns the first comma-separated part as an int, or -1 when value is empty or that
             * part does not pass StringUtils.is09. For the sample value "0,0" the split gives two
             * parts and this returns 0.
             */
            public int getStart() {
                if (values == null && !TextUtils.isEmpty(value)) {
                    values = value.split(",");
                }
                if (values != null && values.length > 0) {
                    String s = values[0];
                    if (StringUtils.is09(s)) {
                        return Integer.parseInt(s);
                    }
                }
                return -1;
            }

            /**
             * Reads the second part the same way and returns -1 when there are fewer than two.
             * String.split drops trailing empty strings, so "5," yields one part and an end of -1,
             * while "0,0" gives 0.
             */
            public int getEnd() {
                if (values == null && !TextUtils.isEmpty(value)) {
                    values = value.split(",");
                }
                if (values != null && values.length > 1) {
                    String s = values[1];
                    if (StringUtils.is09(s)) {
                        return Integer.parseInt(s);
                    }
                }
                return -1;
            }
        }

        public static class BitrateDescriptionBean {
            /**
             * key : ultra_HD
             * value : 超清
             */

            private String key;
            private String value;

            public void setKey(String key) {
                this.key = key;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        public static class BitrateMappingBean {
            /**
             * key : auto
             * value : 自动
             */

            private String key;
            private String value;

            public void setKey(String key) {
                this.key = key;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
