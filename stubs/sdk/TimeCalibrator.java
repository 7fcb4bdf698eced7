/* Stand-in for ThinkingData's NTP time calibrator: the servers to ask and the last calibration. */
package sdk;

public class TimeCalibrator {
    public String[] servers = new String[0];
    public volatile long calibratedTime;
    public volatile long calibratedElapsed;
}
