/*
 * Holds the ten views of the theme-selection bottom sheet: a root, three option rows, each with a
 * label, and three tick images. Nothing here inflates the layout, so the caller finds every view
 * and passes it in. getRoot hands back the root so the sheet can be shown.
 */
package binding;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout bottom_sheet_theme_selection.
 */
public final class ThemeSheetBinding {
    public final LinearLayoutCompat root;
    public final ConstraintLayout optionOne;
    public final TextView optionOneText;
    public final ConstraintLayout optionThree;
    public final TextView optionThreeText;
    public final ConstraintLayout optionTwo;
    public final TextView optionTwoText;
    public final AppCompatImageView tick1;
    public final AppCompatImageView tick2;
    public final AppCompatImageView tick3;

    /**
     * Parameters run optionOne, optionThree, optionTwo, which is not numeric order. Rows and
     * labels share types, so swapped arguments still compile but bind the wrong views.
     */
    public ThemeSheetBinding(LinearLayoutCompat root, ConstraintLayout optionOne, TextView optionOneText, ConstraintLayout optionThree, TextView optionThreeText, ConstraintLayout optionTwo, TextView optionTwoText, AppCompatImageView tick1, AppCompatImageView tick2, AppCompatImageView tick3) {
        this.root = root;
        this.optionOne = optionOne;
        this.optionOneText = optionOneText;
        this.optionThree = optionThree;
        this.optionThreeText = optionThreeText;
        this.optionTwo = optionTwo;
        this.optionTwoText = optionTwoText;
        this.tick1 = tick1;
        this.tick2 = tick2;
        this.tick3 = tick3;
    }

    public LinearLayoutCompat getRoot() {
        return root;
    }

}
