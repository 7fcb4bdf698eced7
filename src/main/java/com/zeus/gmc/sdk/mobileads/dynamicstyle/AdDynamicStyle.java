/*
 * Wraps a DynamicStyleCore created for each instance and turns a JSON layout config into an
 * Android View through the core's createView. The getters and setters read and replace the core's
 * decorators, view factory and layout manager, so a change made through them applies to later
 * createViewByConfig calls on the same instance.
 */
package com.zeus.gmc.sdk.mobileads.dynamicstyle;

import android.content.Context;
import android.view.View;

import com.zeus.gmc.sdk.mobileads.dynamicstyle.decorator.ViewDecorator;
import com.zeus.gmc.sdk.mobileads.layout.core.DynamicStyleCore;

import org.json.JSONException;
import org.json.JSONObject;

public class AdDynamicStyle {

    private final DynamicStyleCore mInternalAPI;

    public View createViewByConfig(Context context, JSONObject config, DynamicStyleDelegate delegate) {
        return mInternalAPI.createView(context, config, delegate);
    }

    /**
     * Parses the string first, so malformed JSON surfaces as an IllegalArgumentException, with the
     * JSONException as its cause, before any view is built.
     */
    public View createViewByConfig(Context context, String config, DynamicStyleDelegate delegate) {
        DynamicStyleCore internalAPI = this.mInternalAPI;
        JSONObject configObject;
        try {
            configObject = new JSONObject(config);
        } catch (JSONException e) {
            throw new IllegalArgumentException("config json is illegal", e);
        }
        return internalAPI.createView(context, configObject, delegate);
    }

    /**
     * Fixed at 1 and the same for every instance.
     */
    public static int getDSLVersion() {
        return 1;
    }

    /**
     * The default decorator is a separate field from the one setViewDecorator replaces, so that
     * setter changes only what getViewDecorator returns.
     */
    public ViewDecorator getDefaultViewDecorator() {
        return mInternalAPI.defaultViewDecorator;
    }

    public ViewDecorator getViewDecorator() {
        return mInternalAPI.viewDecorator;
    }

    public ViewFactory getViewFactory() {
        return mInternalAPI.viewFactory;
    }

    public void setDynamicLayoutManager(DynamicLayoutManager dlm) {
        mInternalAPI.dynamicLayoutManager = dlm;
    }

    public void setViewDecorator(ViewDecorator viewDecorator) {
        mInternalAPI.viewDecorator = viewDecorator;
    }

    public void setViewFactory(ViewFactory viewFactory) {
        mInternalAPI.viewFactory = viewFactory;
    }

    public AdDynamicStyle() {
        mInternalAPI = new DynamicStyleCore();
    }
}
