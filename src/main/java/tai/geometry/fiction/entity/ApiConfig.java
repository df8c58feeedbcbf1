/*
 * Holds the service base address and relative endpoint paths as string constants.
 */
package tai.geometry.fiction.entity;

public class ApiConfig {


    /**
     * Read once at class load from the api.baseUrl system property, falling back to the default
     * when it is unset.
     */
    public static final String baseUrl = System.getProperty("api.baseUrl", "http://203.0.113.10/m/");

    /**
     * 根据 key 查询配置
     */
    public static final String queryConfigByKey = "api/queryConfigByKey";

    /**
     * 获取app隐私政策信息
     */
    public static final String getPolicyInfo = "api/getPolicyInfo";

}
