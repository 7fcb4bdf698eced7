/* Stand-in for the Zeus dynamic-style SDK's DynamicStyleCore (the SDK is not served): only the members this app's code uses.
   The style DSL is not rendered: createView gives an empty container. */
package com.zeus.gmc.sdk.mobileads.layout.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.zeus.gmc.sdk.mobileads.dynamicstyle.DynamicLayoutManager;
import com.zeus.gmc.sdk.mobileads.dynamicstyle.DynamicStyleDelegate;
import com.zeus.gmc.sdk.mobileads.dynamicstyle.ViewFactory;
import com.zeus.gmc.sdk.mobileads.dynamicstyle.decorator.ViewDecorator;

import org.json.JSONObject;

public class DynamicStyleCore {
    public ViewDecorator defaultViewDecorator;
    public ViewDecorator viewDecorator;
    public ViewFactory viewFactory;
    public DynamicLayoutManager dynamicLayoutManager;

    public View createView(Context context, JSONObject config, DynamicStyleDelegate delegate) {
        return new FrameLayout(context);
    }
}
