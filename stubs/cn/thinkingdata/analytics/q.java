/* Stand-in for ThinkingData's shrunk per-instance task interface (cn.thinkingdata.analytics.q; the SDK is not served). */
package cn.thinkingdata.analytics;

public interface q {
    void process(ThinkingAnalyticsSDK instance);
}
