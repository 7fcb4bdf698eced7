/* Stand-in for ThinkingData's TDPresetProperties (the SDK is not served): only the preset-property disable list this app reads. */
package cn.thinkingdata.analytics;

import java.util.ArrayList;
import java.util.List;

public class TDPresetProperties {
    public static final List<String> disableList = new ArrayList<>();
}
