/*
 * Reads colors from the current theme for widget tinting. getThemeAttrColor and
 * getThemeAttrColorStateList resolve a single attribute through the shared TEMP_ARRAY and recycle
 * the typed array afterwards. getThemeDisabledColor prefers the disabled entry of a stateful color
 * list; otherwise it applies the theme's disabledAlpha to the plain color. The state-set constants
 * describe widget states, and checkAppCompatTheme rejects views whose context lacks an AppCompat
 * theme.
 */
package unnamed;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.ColorUtils;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

/**
 * 主题工具类
 *
 */
public abstract class ThemeUtils {
    /**
     * Holds one TypedValue per thread, created on first use by getTypedValue and reused
     * afterwards.
     */
    public static final ThreadLocal<TypedValue> TL_TYPED_VALUE = new ThreadLocal<>();

    public static final int[] DISABLED_STATE_SET;
    public static final int[] FOCUSED_STATE_SET;
    public static final int[] ACTIVATED_STATE_SET;
    public static final int[] PRESSED_STATE_SET;
    public static final int[] CHECKED_STATE_SET;
    public static final int[] SELECTED_STATE_SET;
    public static final int[] NOT_PRESSED_OR_FOCUSED_STATE_SET;
    public static final int[] EMPTY_STATE_SET = new int[0];

    static {
        // A negative attribute id in a state set means that state must be absent, so this set
        // matches any view that is not enabled.
        DISABLED_STATE_SET = new int[]{-android.R.attr.state_enabled};
        FOCUSED_STATE_SET = new int[]{android.R.attr.state_focused};
        ACTIVATED_STATE_SET = new int[]{android.R.attr.state_activated};
        PRESSED_STATE_SET = new int[]{android.R.attr.state_pressed};
        CHECKED_STATE_SET = new int[]{android.R.attr.state_checked};
        SELECTED_STATE_SET = new int[]{android.R.attr.state_selected};
        // Matches only when the view is neither pressed nor focused.
        NOT_PRESSED_OR_FOCUSED_STATE_SET = new int[]{-android.R.attr.state_pressed,
                -android.R.attr.state_focused};
    }

    /**
     * One-element scratch array that getThemeAttrColor and getThemeAttrColorStateList overwrite
     * right before each lookup.
     */
    public static final int[] TEMP_ARRAY = new int[1];

    /**
     * 检查当前的主题是否为 <code>Theme.AppCompat</code> (或其子类)
     *
     * @param view     被检查的视图
     * @param context  当前的上下文
     */
    public static void checkAppCompatTheme(View view, Context context) {
        // windowActionBar is tested only for presence, as the marker of an AppCompat theme; the
        // finally block recycles the array even when the exception is thrown.
        TypedArray array = context.obtainStyledAttributes(R.styleable.AppCompatTheme);
        try {
            if (!array.hasValue(R.styleable.AppCompatTheme_windowActionBar)) {
                // 当前的 context 没有用 AppCompat 主题
                StringBuilder errorMessage = new StringBuilder();
                errorMessage.append("View ").append(view.getClass()).append(" is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
                throw new IllegalArgumentException(errorMessage.toString());
            }
        } finally {
            array.recycle();
        }
    }

    /**
     * 获取带 alpha 的颜色，用于 disabled 组件
     *
     * @param context           当前的上下文对象，app 主题信息
     * @param attr              对应的颜色主题属性
     * @return 转换得到的颜色值
     */
    public static int getThemeDisabledColor(Context context, int attr) {
        final ColorStateList androidColorStateList = getThemeAttrColorStateList(context, attr);
        if (androidColorStateList != null && androidColorStateList.isStateful()) {
            // The default color is the fallback when no entry matches the disabled state.
            return androidColorStateList.getColorForState(DISABLED_STATE_SET, androidColorStateList.getDefaultColor());
        }

        final TypedValue tv = getTypedValue();
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, tv, true);
        // Example: a base alpha of 255 with a disabledAlpha of 0.5 gives round(127.5) = 128.
        return getThemeColorWithAlpha(context, attr, tv.getFloat());
    }

    /**
     * 查询当前 colorAttr 主题属性的颜色值
     *
     * @param context   当前的上下文对象，可以用来获取应用 app 主题
     * @param colorAttr 尝试获取的主题属性
     * @return 查询到的颜色值
     */
    public static int getThemeAttrColor(Context context, int colorAttr) {
        TEMP_ARRAY[0] = colorAttr;
        TintTypedArray array = TintTypedArray.obtainStyledAttributes(context, null, TEMP_ARRAY);
        try {
            // Yields 0, fully transparent, when the attribute does not resolve to a color.
            return array.getColor(0, 0);
        } finally {
            array.recycle();
        }
    }

    /**
     * 获取指定颜色主题属性的具有 alpha 的颜色
     *
     * @param colorAttr 颜色主题属性
     * @param alpha     透明度系数
     * @return 具有 alpha 透明度的颜色值
     */
    public static int getThemeColorWithAlpha(Context context, int colorAttr, float alpha) {
        final int baseColor = getThemeAttrColor(context, colorAttr);
        final int alphaColor = Math.round(Color.alpha(baseColor) * alpha);
        return ColorUtils.setAlphaComponent(baseColor, alphaColor);
    }

    public static ColorStateList getThemeAttrColorStateList(Context context, int attr) {
        TEMP_ARRAY[0] = attr;
        TintTypedArray array = TintTypedArray.obtainStyledAttributes(context, null, TEMP_ARRAY);
        try {
            // May return null when the attribute is unset, which getThemeDisabledColor checks for.
            return array.getColorStateList(0);
        } finally {
            array.recycle();
        }
    }

    public static TypedValue getTypedValue() {
        TypedValue tv = TL_TYPED_VALUE.get();
        if (tv == null) {
            tv = new TypedValue();
            TL_TYPED_VALUE.set(tv);
        }
        return tv;
    }
}
