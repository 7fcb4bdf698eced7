/* Stand-in for BidMachine rendering's AdView (the SDK is not served): only the members this app calls. */
package io.bidmachine.rendering.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

import io.bidmachine.rendering.internal.controller.e;
import io.bidmachine.rendering.internal.view.f;
import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.rendering.model.Error;
import io.bidmachine.rendering.model.PrivacySheetParams;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    /** The view's open-privacy-sheet lambda; nothing is shown in the stand-in. */
    public static void b(AdView view, PrivacySheetParams params) {
    }

    /** The view's broken-creative lambda; nothing is reported in the stand-in. */
    public static void j(AdView view, BrokenCreativeEvent event) {
    }

    /** The view's own steps its controller listeners drive; the stand-in view does nothing on them. */
    public void a() {
    }

    public void b() {
    }

    public void d() {
    }

    public void f() {
    }

    public void i() {
    }

    public void j() {
    }

    public void k() {
    }

    public void l() {
    }

    public void m() {
    }

    public void p() {
    }

    /** The view's private steps, reached through their synthetic accessors; nothing happens in the stand-in. */
    public static void access$onAdFailToLoad(AdView view, Error error) {
    }

    public static void access$notifyBrokenCreativeEvent(AdView view, BrokenCreativeEvent event) {
    }

    public static void access$hidePlaceholder(AdView view, f placeholder) {
    }

    public static void access$onOpenPrivacySheet(AdView view, PrivacySheetParams params) {
    }

    public static void access$onPreparingForShowComplete(AdView view, e phase) {
    }

    public static void access$onPreparingForShowFail(AdView view, Error error) {
    }

    public static void access$showPlaceholder(AdView view, f placeholder) {
    }

    public static void access$notifyAdFailToShow(AdView view, Error error) {
    }
}
