/*
 * Inflates activity_scan_junk and assembles a binding whose top bar, two sections and body list
 * are themselves child bindings built from included LinearLayout cards. The private helpers card
 * and body take one card view and read its card_-prefixed children with findViewById, so the same
 * child IDs repeat inside every card and each search stays within its own card. Nothing is
 * null-checked: a missing card makes its helper throw a NullPointerException, while a missing
 * child inside a card just leaves that field null.
 */
package app.pelbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.libpag.PAGView;

import com.privelor.launcherhsdprosdio.R;

public final class MainBinding implements ViewBinding {
    /**
     * Built by body from the scan_body_list card; its views are looked up inside that card only.
     */
    public final ImageListBinding bodyList;

    public final ListHeaderBinding sectionA;

    public final ListHeaderBinding sectionB;

    public final ImageView icon1;

    public final ImageView icon2;

    public final ImageView icon3;

    public final ListHeaderBinding topBar;

    public final LinearLayout layoutA;

    public final LinearLayout layoutB;

    public final PAGView pagView;

    public final ConstraintLayout root;

    public final TextView text1;

    public final TextView text2;

    public final TextView text3;

    public final TextView text4;

    public final TextView text5;

    /**
     * The second argument is topBar and the third is bodyList, followed by sectionA and sectionB,
     * which is not the field declaration order.
     */
    public MainBinding(ConstraintLayout constraintLayout, ListHeaderBinding listHeaderBinding, ImageListBinding imageListBinding, ListHeaderBinding listHeaderBinding2, ListHeaderBinding listHeaderBinding3, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, LinearLayout linearLayout2, PAGView pAGView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.root = constraintLayout;
        this.topBar = listHeaderBinding;
        this.bodyList = imageListBinding;
        this.sectionA = listHeaderBinding2;
        this.sectionB = listHeaderBinding3;
        this.icon1 = imageView;
        this.icon2 = imageView2;
        this.icon3 = imageView3;
        this.layoutA = linearLayout;
        this.layoutB = linearLayout2;
        this.pagView = pAGView;
        this.text1 = textView;
        this.text2 = textView2;
        this.text3 = textView3;
        this.text4 = textView4;
        this.text5 = textView5;
    }

    /** ScanJunkActivity's layout; each section is an included card bound by its own views. */
    public static MainBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_scan_junk, null, false);
        // Helper calls run in argument order: top bar, body list, section A, section B. If
        // scan_top_bar is absent, card receives null and throws before any other card is read.
        return new MainBinding((ConstraintLayout) view, card(view.findViewById(R.id.scan_top_bar)),
                body(view.findViewById(R.id.scan_body_list)), card(view.findViewById(R.id.scan_section_a)),
                card(view.findViewById(R.id.scan_section_b)), view.findViewById(R.id.scan_icon1),
                view.findViewById(R.id.scan_icon2), view.findViewById(R.id.scan_icon3),
                view.findViewById(R.id.scan_layout_a), view.findViewById(R.id.scan_layout_b),
                view.findViewById(R.id.scan_pag_view), view.findViewById(R.id.scan_text1),
                view.findViewById(R.id.scan_text2), view.findViewById(R.id.scan_text3),
                view.findViewById(R.id.scan_text4), view.findViewById(R.id.scan_text5));
    }

    /**
     * Unlike ListHeaderBinding.bind, header here is the card's own card_header child, not the
     * root, and no lookup is checked.
     */
    private static ListHeaderBinding card(LinearLayout card) {
        return new ListHeaderBinding(card, card.findViewById(R.id.card_icon1), card.findViewById(R.id.card_icon2),
                card.findViewById(R.id.card_icon3), (RecyclerView) card.findViewById(R.id.card_list),
                card.findViewById(R.id.card_text1), card.findViewById(R.id.card_text2),
                card.findViewById(R.id.card_header), (ProgressBar) card.findViewById(R.id.card_progress));
    }

    /**
     * Mirrors card but fills the ImageListBinding shape. card_panel and card_footer are extra, and
     * card_footer is passed after the two texts to match that constructor's order.
     */
    private static ImageListBinding body(LinearLayout card) {
        return new ImageListBinding(card, card.findViewById(R.id.card_icon1), card.findViewById(R.id.card_icon2),
                card.findViewById(R.id.card_icon3), card.findViewById(R.id.card_panel),
                (RecyclerView) card.findViewById(R.id.card_list), card.findViewById(R.id.card_text1),
                card.findViewById(R.id.card_text2), card.findViewById(R.id.card_footer),
                (ProgressBar) card.findViewById(R.id.card_progress));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
