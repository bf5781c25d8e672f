/*
 * Holds the API base URL, which the api.baseUrl system property can override, and endpoint paths
 * appended to it.
 */
package calsavia.com.kfjievfvn.entity;

public class ApiConfig {

    public static String baseUrl = System.getProperty("api.baseUrl", "http://api.example/m/");
    public static final String queryConfigByKey = "api/queryConfigByKey";
    public static final String getPolicyInfo = "api/getPolicyInfo";

}
