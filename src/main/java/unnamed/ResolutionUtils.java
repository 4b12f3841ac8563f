/*
 * Named fixed sizes, plus a helper that computes pixel area.
 */
package unnamed;

import android.util.Size;

public abstract class ResolutionUtils {
  public static final Size SIZE_ZERO = new Size(0, 0);
  public static final Size SIZE_VGA = new Size(640, 480);
  public static final Size SIZE_720X480 = new Size(720, 480);
  public static final Size SIZE_FULL_HD = new Size(1920, 1080);

  public static int getArea(Size size) {
    // Plain int product: 1920 × 1080 gives 2,073,600, and very large sizes can overflow.
    return size.getWidth() * size.getHeight();
  }
}
