/* Stand-in for the OT pub-sub analytics SDK's screen on/off monitor. */
package monitor;

public class ScreenMonitor {
    public Object listener;
}
