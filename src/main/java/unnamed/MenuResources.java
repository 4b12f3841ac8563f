/*
 * Holds one integer menu id, crop_image_menu, in a class that cannot be instantiated.
 */
package unnamed;

public final class MenuResources {
    public static int crop_image_menu = 2131689473;

    private MenuResources() {
    }
}
