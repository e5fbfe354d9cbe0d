/*
 * Holds the views of the profile screen inside a NestedScrollView: account texts such as number
 * and price, a set of option texts, update and rate buttons and two notification images. The
 * inflate methods build fragment_profile, find each view once by id and pass the nineteen views to
 * the constructor in parameter order. The constructor then sets eight more fields as second names
 * for some of those views, so each pair refers to the same object.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import com.cylanex.store.R;

/**
 * Views of layout fragment_profile.
 */
public final class ProfileBinding {
    public final NestedScrollView root;
    public final AppCompatImageView notif;
    public final AppCompatImageView notifOrange;
    public final TextView number;
    public final TextView price;
    public final TextView addWallet;
    public final TextView payHis;
    public final TextView changePassword;
    public final TextView theme;
    public final TextView inviteFriend;
    public final TextView aboutUs;
    public final TextView rule;
    public final TextView showPrivacy;
    public final TextView visitWebsite;
    public final TextView tut;
    public final AppCompatButton update;
    public final AppCompatButton rate;
    public final TextView logout;
    public final TextView btmTex;
    public final NestedScrollView scrollView;
    public final TextView inviteButton;
    public final TextView button;
    public final TextView optionButton;
    public final AppCompatButton starButton;
    public final AppCompatButton updateButton;
    public final AppCompatImageView loadingView;
    public final AppCompatImageView contentView;

    public ProfileBinding(NestedScrollView root, AppCompatImageView notif, AppCompatImageView notifOrange, TextView number, TextView price, TextView addWallet, TextView payHis, TextView changePassword, TextView theme, TextView inviteFriend, TextView aboutUs, TextView rule, TextView showPrivacy, TextView visitWebsite, TextView tut, AppCompatButton update, AppCompatButton rate, TextView logout, TextView btmTex) {
        this.root = root;
        this.notif = notif;
        this.notifOrange = notifOrange;
        this.number = number;
        this.price = price;
        this.addWallet = addWallet;
        this.payHis = payHis;
        this.changePassword = changePassword;
        this.theme = theme;
        this.inviteFriend = inviteFriend;
        this.aboutUs = aboutUs;
        this.rule = rule;
        this.showPrivacy = showPrivacy;
        this.visitWebsite = visitWebsite;
        this.tut = tut;
        this.update = update;
        this.rate = rate;
        this.logout = logout;
        this.btmTex = btmTex;
        // scrollView is root itself, so getRoot and scrollView give the same NestedScrollView.
        this.scrollView = root;
        this.inviteButton = inviteFriend;
        // button and optionButton are the aboutUs and rule text views, typed TextView whatever
        // their names suggest.
        this.button = aboutUs;
        this.optionButton = rule;
        // starButton and updateButton are rate and update, so a listener set through an alias
        // replaces one set through the original name.
        this.starButton = rate;
        this.updateButton = update;
        // loadingView is notifOrange and contentView is notif, both image views, so changing their
        // visibility acts on the notification images.
        this.loadingView = notifOrange;
        this.contentView = notif;
    }

    public NestedScrollView getRoot() {
        return root;
    }

    public static ProfileBinding inflate(LayoutInflater inflater) {
        // Uses no parent and no attach, so the caller adds getRoot() to its container.
        return inflate(inflater, null, false);
    }

    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile, parent, attachToParent);
        // The cast throws if the top view is not a NestedScrollView; with attachToParent true,
        // inflate returns parent, so parent would have to be one. Ids not found leave null fields.
        return new ProfileBinding((NestedScrollView) root, root.findViewById(R.id.notif), root.findViewById(R.id.notif_orange), root.findViewById(R.id.number), root.findViewById(R.id.price), root.findViewById(R.id.add_wallet), root.findViewById(R.id.pay_his), root.findViewById(R.id.change_password), root.findViewById(R.id.theme), root.findViewById(R.id.invite_friend), root.findViewById(R.id.about_us), root.findViewById(R.id.rule), root.findViewById(R.id.show_privacy), root.findViewById(R.id.visit_website), root.findViewById(R.id.tut), root.findViewById(R.id.update), root.findViewById(R.id.rate), root.findViewById(R.id.logout), root.findViewById(R.id.btm_tex));
    }
}
