/*
 * Models a daily forecast as a tree of plain holder classes, where the top level keeps a publish
 * time, a status and one object each for temperature, air quality, sunrise and sunset, weather,
 * wind and precipitation probability. Most sections pair an int status with a list of values.
 * Temperature, weather and both wind parts reuse SunRiseSetBean.ValueBean, so each of their
 * entries is a from/to string pair. Air quality instead holds integers plus brand details with
 * names in three locales, while precipitation holds plain strings. Nothing here checks or converts
 * values, and every reference that is never set stays null.
 */
package calsavia.com.kfjievfvn.entity;

import java.util.List;

public class ForecastDaily {

    /**
     * Each entry in its list exposes from and to as strings, so turning them into numbers is left
     * to whoever reads them, and the unit is kept separately as text.
     */
    private TemperatureBean temperature;
    private AqiBean aqi;
    /**
     * Stored as an unparsed string, and independent of AqiBean's own pubTime, so the two can hold
     * different values.
     */
    private String pubTime;
    private SunRiseSetBean sunRiseSet;
    private WeatherBean weather;
    private WindBean wind;
    private PrecipitationProbabilityBean precipitationProbability;
    /**
     * Top-level status, separate from the status each section carries; it reads 0 until setStatus
     * runs.
     */
    private int status;

    public AqiBean getAqi() {
        return aqi;
    }

    public PrecipitationProbabilityBean getPrecipitationProbability() {
        return precipitationProbability;
    }

    public String getPubTime() {
        return pubTime;
    }

    public int getStatus() {
        return status;
    }

    public SunRiseSetBean getSunRiseSet() {
        return sunRiseSet;
    }

    public TemperatureBean getTemperature() {
        return temperature;
    }

    public WeatherBean getWeather() {
        return weather;
    }

    public WindBean getWind() {
        return wind;
    }

    public void setAqi(AqiBean aqi) {
        this.aqi = aqi;
    }

    public void setPrecipitationProbability(PrecipitationProbabilityBean precipitationProbability) {
        this.precipitationProbability = precipitationProbability;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSunRiseSet(SunRiseSetBean sunRiseSet) {
        this.sunRiseSet = sunRiseSet;
    }

    public void setTemperature(TemperatureBean temperature) {
        this.temperature = temperature;
    }

    public void setWeather(WeatherBean weather) {
        this.weather = weather;
    }

    public void setWind(WindBean wind) {
        this.wind = wind;
    }

    /**
     * Entries share the from/to string fields of SunRiseSetBean.ValueBean, so any change to that
     * class also changes what temperature entries hold.
     */
    public static class TemperatureBean {
        private int status;
        private String unit;
        private List<SunRiseSetBean.ValueBean> value;

        public int getStatus() {
            return status;
        }

        public String getUnit() {
            return unit;
        }

        public List<SunRiseSetBean.ValueBean> getValue() {
            return value;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setValue(List<SunRiseSetBean.ValueBean> value) {
            this.value = value;
        }
    }

    /**
     * Unlike the other sections its values are Integers, so a list element can be null, and
     * unboxing such an element into an int throws NullPointerException.
     */
    public static class AqiBean {
        private int status;
        private String pubTime;
        /**
         * Null until setBrandInfo runs, so reaching a brand name means checking each level for
         * null: brandInfo, its brands list, each BrandsBean and its names.
         */
        private BrandInfoBean brandInfo;
        private List<Integer> value;

        public BrandInfoBean getBrandInfo() {
            return brandInfo;
        }

        public String getPubTime() {
            return pubTime;
        }

        public int getStatus() {
            return status;
        }

        public List<Integer> getValue() {
            return value;
        }

        public void setBrandInfo(BrandInfoBean brandInfo) {
            this.brandInfo = brandInfo;
        }

        public void setPubTime(String pubTime) {
            this.pubTime = pubTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setValue(List<Integer> value) {
            this.value = value;
        }

        /**
         * Only wraps the brand list, and getBrands returns the stored list itself, so changes made
         * through it show up here.
         */
        public static class BrandInfoBean {
            private List<BrandsBean> brands;

            public List<BrandsBean> getBrands() {
                return brands;
            }

            public void setBrands(List<BrandsBean> brands) {
                this.brands = brands;
            }

            /**
             * Keeps logo, url and brandId as raw strings with no format check, while names holds
             * the display name for each locale.
             */
            public static class BrandsBean {
                private String logo;
                private NamesBean names;
                private String url;
                private String brandId;

                public String getBrandId() {
                    return brandId;
                }

                public String getLogo() {
                    return logo;
                }

                public NamesBean getNames() {
                    return names;
                }

                public String getUrl() {
                    return url;
                }

                public void setBrandId(String brandId) {
                    this.brandId = brandId;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public void setNames(NamesBean names) {
                    this.names = names;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                /**
                 * One field per locale tag (zh_CN, zh_TW, en_US), and a locale that was never set
                 * leaves its field null, so a reader needs a fallback.
                 */
                public static class NamesBean {
                    private String zh_CN;
                    private String zh_TW;
                    private String en_US;

                    public String getEn_US() {
                        return en_US;
                    }

                    public String getZh_CN() {
                        return zh_CN;
                    }

                    public String getZh_TW() {
                        return zh_TW;
                    }

                    public void setEn_US(String en_US) {
                        this.en_US = en_US;
                    }

                    public void setZh_CN(String zh_CN) {
                        this.zh_CN = zh_CN;
                    }

                    public void setZh_TW(String zh_TW) {
                        this.zh_TW = zh_TW;
                    }
                }
            }
        }
    }

    /**
     * Temperature, weather, wind speed and wind direction all refer to SunRiseSetBean.ValueBean,
     * so renaming or moving this class or its nested ValueBean touches five sections.
     */
    public static class SunRiseSetBean {
        private int status;
        private List<ValueBean> value;

        public int getStatus() {
            return status;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setValue(List<ValueBean> value) {
            this.value = value;
        }

        /**
         * from and to are unparsed strings that both start null, and nothing ties them together,
         * so an entry can carry one without the other.
         */
        public static class ValueBean {
            private String from;
            private String to;

            public String getFrom() {
                return from;
            }

            public String getTo() {
                return to;
            }

            public void setFrom(String from) {
                this.from = from;
            }

            public void setTo(String to) {
                this.to = to;
            }
        }
    }

    /**
     * Same shape as SunRiseSetBean, a status plus a from/to list, but declared as its own type, so
     * a WeatherBean can't be passed where a SunRiseSetBean is expected.
     */
    public static class WeatherBean {
        private int status;
        private List<SunRiseSetBean.ValueBean> value;

        public int getStatus() {
            return status;
        }

        public List<SunRiseSetBean.ValueBean> getValue() {
            return value;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setValue(List<SunRiseSetBean.ValueBean> value) {
            this.value = value;
        }
    }

    /**
     * Has no status of its own because status lives in speed and in direction, and either
     * reference can be set while the other stays null.
     */
    public static class WindBean {
        private SpeedBean speed;
        private DirectionBean direction;

        public DirectionBean getDirection() {
            return direction;
        }

        public SpeedBean getSpeed() {
            return speed;
        }

        public void setDirection(DirectionBean direction) {
            this.direction = direction;
        }

        public void setSpeed(SpeedBean speed) {
            this.speed = speed;
        }

        /**
         * Same shape as DirectionBean and TemperatureBean: a status, unit text and a from/to list.
         */
        public static class SpeedBean {
            private int status;
            private String unit;
            private List<SunRiseSetBean.ValueBean> value;

            public int getStatus() {
                return status;
            }

            public String getUnit() {
                return unit;
            }

            public List<SunRiseSetBean.ValueBean> getValue() {
                return value;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setValue(List<SunRiseSetBean.ValueBean> value) {
                this.value = value;
            }
        }

        /**
         * Unit is free text, and nothing here converts between units.
         */
        public static class DirectionBean {
            private int status;
            private String unit;
            private List<SunRiseSetBean.ValueBean> value;

            public int getStatus() {
                return status;
            }

            public String getUnit() {
                return unit;
            }

            public List<SunRiseSetBean.ValueBean> getValue() {
                return value;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setValue(List<SunRiseSetBean.ValueBean> value) {
                this.value = value;
            }
        }
    }

    /**
     * Values are single strings rather than from/to pairs, and nothing here parses them into
     * numbers.
     */
    public static class PrecipitationProbabilityBean {
        private int status;
        private List<String> value;

        public int getStatus() {
            return status;
        }

        public List<String> getValue() {
            return value;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setValue(List<String> value) {
            this.value = value;
        }
    }
}
