/*
 * Holds the views of the device-info layout as typed fields, taken positionally by the
 * constructor, and getRoot returns the ConstraintLayout as the view to display.
 */
package app.pelbevan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * DeviceInfoActivity's views: the back button and the storage and battery texts.
 */
public final class DeviceInfoBinding implements ViewBinding {
    public final ImageView backButton;

    public final TextView batteryHealth;

    public final TextView batteryLevelText;

    public final ConstraintLayout root;

    public final TextView storagePercent;

    public final TextView storageSize;

    public final TextView voltageTemp;

    /**
     * The arguments are not in field order: the first TextView is voltageTemp, then battery level,
     * battery health, storage size and storage percent, and callers must pass them in that order.
     */
    public DeviceInfoBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.root = constraintLayout;
        this.backButton = imageView;
        this.voltageTemp = textView;
        this.batteryLevelText = textView2;
        this.batteryHealth = textView3;
        this.storageSize = textView4;
        this.storagePercent = textView5;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
