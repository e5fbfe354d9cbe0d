/*
 * A radio button that reads its Material styling through a theme-overlay-wrapped context. The
 * constructor applies any buttonTint attribute and records useMaterialThemeColors.
 * onAttachedToWindow then applies a theme-color tint only when that flag is set and no tint is
 * present. setUseMaterialThemeColors switches that tint on or off, and the tint list is built once
 * and cached.
 */
package material.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.theme.ThemeOverlayHelper;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.R;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.resources.MaterialResources;

import com.google.android.material.internal.ThemeEnforcement;

public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * Default style used both for wrapping the context and for attribute lookup, as a fallback
     * when XML and the theme set no value.
     */
    public static final int DEF_STYLE_RES = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;
    /**
     * Built lazily on first use and never cleared by this class.
     */
    public ColorStateList materialThemeTintList;
    public boolean useMaterialThemeColors;

    /**
     * A ColorStateList picks the first matching row, so these rows line up by index with the
     * colors array: enabled checked, enabled unchecked, disabled checked, disabled unchecked.
     */
    public static final int[][] ENABLED_STATES =
            new int[][] {
                    new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
                    new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
            };

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        // The context has to be wrapped inside the super call itself, since nothing can run before
        // super in a constructor.
        super(ThemeOverlayHelper.wrapWithOverlay(context, attrs, R.attr.radioButtonStyle, DEF_STYLE_RES), attrs, R.attr.radioButtonStyle);
        // Ensure we are using the correctly themed context rather than the context that was passed in.
        context = getContext();

        TypedArray attributes =
                ThemeEnforcement.obtainStyledAttributes(
                        context,
                        attrs,
                        R.styleable.MaterialRadioButton,
                        R.attr.radioButtonStyle,
                        DEF_STYLE_RES);

        // An explicit buttonTint is applied at once, and onAttachedToWindow then sees a non-null
        // tint and leaves it alone.
        if (attributes.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(
                    this,
                    MaterialResources.getColorStateList(context, attributes, R.styleable.MaterialRadioButton_buttonTint));
        }
        useMaterialThemeColors =
                attributes.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);

        // No attributes are read after this, so the TypedArray can be recycled here.
        attributes.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies the theme tint only if no tint has been set since construction, so an explicit
        // buttonTint wins.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Sets whether to use the theme's Material color roles as a tint list. This will override any
     * customizations to {@code buttonTint}.
     *
     * <p>If this feature is enabled, the colors used are as follows:
     *
     * <ul>
     *   <li>False: colorOnSurface at 54% alpha; disabled: colorOnSurface at 38% alpha
     *   <li>True: colorControlActivated; disabled: colorOnSurface at 38% alpha
     * </ul>
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false clears the tint to null rather than restoring any earlier buttonTint.
        CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // The three theme colors are resolved from this view only on the first call.
        if (materialThemeTintList == null) {
            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);

            // layer blends the second color over colorSurface at the given alpha, for example 0.54
            // for enabled unchecked; entries follow ENABLED_STATES index by index.
            int[] colors =
                    new int[] {
                            MaterialColors.layer(colorSurface, colorControlActivated, 1f),
                            MaterialColors.layer(colorSurface, colorOnSurface, .54f),
                            MaterialColors.layer(colorSurface, colorOnSurface, .38f),
                            MaterialColors.layer(colorSurface, colorOnSurface, .38f),
                    };

            materialThemeTintList = new ColorStateList(ENABLED_STATES, colors);
        }
        return materialThemeTintList;
    }
}
