/*
 * Adapts a StringBuilder to a Consumer, so that each accepted value is handed, along with the
 * builder, to one of three RichMediaHtmlUtils helpers picked by a selector.
 */
package app.richmedia.util;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;

public final class HtmlBuilderConsumer implements Consumer {
    public final int switch_field;
    public final StringBuilder builder;

    public HtmlBuilderConsumer(int switch_field, StringBuilder sb) {
        this.switch_field = switch_field;
        this.builder = sb;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // The value's type must match the selector: 0 takes a String, 1 a Boolean and any other
        // value an Integer. Otherwise the cast throws ClassCastException.
        switch (this.switch_field) {
            case 0:
                RichMediaHtmlUtils.c((String) obj, this.builder);
                return;
            case 1:
                RichMediaHtmlUtils.a(this.builder, (Boolean) obj);
                return;
            default:
                RichMediaHtmlUtils.b(this.builder, (Integer) obj);
                return;
        }
    }
}
