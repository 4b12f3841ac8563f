/*
 * Tints a color toward an overlay color by an amount that grows with elevation, and can add a
 * faint accent layer on top. The context constructor reads the enabled flag, the three colors and
 * the display density from theme attributes. overlayForElevation passes surfaceColor to
 * overlayIfSurface. overlayIfSurface composites only when the overlay is enabled and the color
 * matches the surface, ignoring alpha.
 */
package unnamed;

import androidx.core.graphics.ColorUtils;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import android.content.Context;
import android.graphics.Color;

public class ElevationOverlay {
  /**
   * round(255 × 0.02) = round(5.1) = 5, the alpha given to the accent layer.
   */
  public static final int MAX_OVERLAY_ALPHA = Math.round(255 * 0.02f);


  private static final float OVERLAY_ACCENT_FRACTION = 2.0f;


  private static final float OVERLAY_TRANSLUCENCY_COEFFICIENT = 4.5f;

  public final int surfaceColor;


  public final int accentColor;

  public final int overlayColor;


  public final float displayDensity;
  public final boolean enabled;

  public ElevationOverlay(Context context) {
    this(
        MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false),
        MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0),
        MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0),
        MaterialColors.getColor(context, R.attr.colorSurface, 0),
        context.getResources().getDisplayMetrics().density);
  }

  public ElevationOverlay(
      boolean enabled,
      int overlayColor,
      int accentColor,
      int surfaceColor,
      float displayDensity) {
    this.enabled = enabled;
    this.overlayColor = overlayColor;
    this.accentColor = accentColor;
    this.surfaceColor = surfaceColor;
    this.displayDensity = displayDensity;
  }

  public int compositeOverlay(int backgroundColor, float elevation) {
    float alphaFraction = overlayAlphaFraction(elevation);
    // The background's alpha is saved and the color made opaque before layering, then that alpha
    // is restored at the end. A translucent background therefore stays exactly as translucent.
    int backgroundAlpha = Color.alpha(backgroundColor);

    int backgroundColorWithOpaqueAlpha = ColorUtils.setAlphaComponent(backgroundColor, 255);
    int compositeColor = MaterialColors.layer(backgroundColorWithOpaqueAlpha, overlayColor, alphaFraction);

    // The accent layer is skipped at zero overlay and when the accent is fully transparent.
    if (alphaFraction > 0 && accentColor != Color.TRANSPARENT) {
      int accentColorWithOverlayAlpha = ColorUtils.setAlphaComponent(accentColor, MAX_OVERLAY_ALPHA);
      compositeColor = MaterialColors.layer(compositeColor, accentColorWithOverlayAlpha);
    }
    return ColorUtils.setAlphaComponent(compositeColor, backgroundAlpha);
  }
  public int overlayIfSurface(int backgroundColor, float elevation) {
    if (enabled && isSurfaceColor(backgroundColor)) {
      return compositeOverlay(backgroundColor, elevation);
    } else {
      return backgroundColor;
    }
  }
  public int overlayForElevation(float elevation) {
    return overlayIfSurface(surfaceColor, elevation);
  }
  public float overlayAlphaFraction(float elevation) {
    // A zero or negative density would break the division below, so these cases, like non-positive
    // elevation, yield no overlay.
    if (displayDensity <= 0 || elevation <= 0) {
      return 0;
    }
    // Grows logarithmically with the elevation in dp, capped at full opacity.
    float overlayAlphaDp =
        OVERLAY_TRANSLUCENCY_COEFFICIENT * (float) Math.log1p(elevation / displayDensity)
            + OVERLAY_ACCENT_FRACTION;
    // For elevation 8 at density 1: 4.5 × ln(9) ≈ 9.89, plus 2 gives 11.89, so the fraction is
    // about 0.119.
    float overlayAlphaFraction = overlayAlphaDp / 100f;
    return Math.min(overlayAlphaFraction, 1f);
  }
  public boolean isEnabled() {
    return enabled;
  }
  public final boolean isSurfaceColor(int color) {
    // Compares with alpha forced to 255, so a match requires surfaceColor itself to be opaque.
    return ColorUtils.setAlphaComponent(color, 255) == surfaceColor;
  }
}
