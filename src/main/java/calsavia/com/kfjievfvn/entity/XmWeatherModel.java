/*
 * Mapping of the weather response into sections for current conditions, hourly forecast, daily
 * forecast and air quality. There are no setters, so the deserializer fills the fields by name,
 * and a section absent from the reply stays null. ValueModel's unit-and-value string pair is
 * reused by several sections.
 */
package calsavia.com.kfjievfvn.entity;

import java.util.List;

/**
 * 小米天气接口的返回数据
 */
public class XmWeatherModel {

    private CurrentModel current;
    private ForecastHourlyModel forecastHourly;
    private ForecastDaily forecastDaily;
    private AqiModel aqi;

    public CurrentModel getCurrent() {
        return current;
    }

    public ForecastHourlyModel getForecastHourly() {
        return forecastHourly;
    }

    public ForecastDaily getForecastDaily() {
        return forecastDaily;
    }

    public AqiModel getAqi() {
        return aqi;
    }

    public static class CurrentModel {
        private TemperatureModel temperature;
        private FeelsLikeModel feelsLike;
        private ValueModel humidity;
        private ValueModel pressure;
        private Wind wind;
        private String weather;

        public TemperatureModel getTemperature() {
            return temperature;
        }

        public FeelsLikeModel getFeelsLike() {
            return feelsLike;
        }

        public ValueModel getHumidity() {
            return humidity;
        }

        public ValueModel getPressure() {
            return pressure;
        }

        public Wind getWind() {
            return wind;
        }

        public String getWeather() {
            return weather;
        }

        /**
         * Adds nothing to ValueModel, so the temperature is a unit string and a value string.
         */
        public static class TemperatureModel extends ValueModel {
        }
    }

    public static class ValueModel {
        private String unit;
        /**
         * Kept as a string, so callers parse it before doing any arithmetic.
         */
        private String value;

        public String getUnit() {
            return unit;
        }

        public String getValue() {
            return value;
        }
    }

    public static class FeelsLikeModel extends ValueModel {
    }

    public static class Wind {
        private ValueModel direction;
        private ValueModel speed;

        public ValueModel getDirection() {
            return direction;
        }

        public ValueModel getSpeed() {
            return speed;
        }
    }

    public static class ForecastHourlyModel {
        /**
         * The two series run in parallel, and the same index gives the temperature and the weather
         * for the same hour.
         */
        private HourlyModel temperature;
        private HourlyModel weather;

        public HourlyModel getTemperature() {
            return temperature;
        }

        public HourlyModel getWeather() {
            return weather;
        }
    }

    /** 逐小时的值, 从 pubTime 那一小时开始 */
    public static class HourlyModel {
        private String pubTime;
        private String unit;
        /**
         * One integer per hour: index 0 is the pubTime hour, and index 3 is three hours later.
         */
        private List<Integer> value;

        public String getPubTime() {
            return pubTime;
        }

        public String getUnit() {
            return unit;
        }

        public List<Integer> getValue() {
            return value;
        }
    }

    public static class AqiModel {
        /**
         * The air quality index, kept as a string.
         */
        private String aqi;

        public String getAqi() {
            return aqi;
        }
    }
}
