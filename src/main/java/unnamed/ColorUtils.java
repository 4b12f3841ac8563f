package unnamed;

public abstract class ColorUtils {
    /**
     * Converts sRGB to linear space.
     */
    public static float srgbToLinear(float c) {
        return c <= 0.04045f ? c / 12.92f : (float) Math.pow((c + 0.055f) / 1.055f, 2.4f);
    }
    
    /**
     * Converts linear to sRGB space.
     */
    public static float linearToSrgb(float c) {
        return c <= 0.0031308f ? c * 12.92f : (float) (Math.pow(c, 1.0f / 2.4f) * 1.055f - 0.055f);
    }
    
    /**
     * Blends two ARGB colors by the given ratio: the RGB channels are interpolated in linear space,
     * the alpha channel directly.
     */
    public static int blendColors(float ratio, int colorA, int colorB) {
        // Identical inputs return early, which skips the gamma conversions.
        if (colorA == colorB) return colorA;
        
        float aA = ((colorA >> 24) & 0xFF) / 255f;
        float rA = srgbToLinear(((colorA >> 16) & 0xFF) / 255f);
        float gA = srgbToLinear(((colorA >> 8) & 0xFF) / 255f);
        float bA = srgbToLinear((colorA & 0xFF) / 255f);
        float aB = ((colorB >> 24) & 0xFF) / 255f;
        float rB = srgbToLinear(((colorB >> 16) & 0xFF) / 255f);
        float gB = srgbToLinear(((colorB >> 8) & 0xFF) / 255f);
        float bB = srgbToLinear((colorB & 0xFF) / 255f);
        // ratio should stay within 0..1, or a channel can leave 0..255 and spill into neighbouring
        // bytes. Blending black and white at 0.5 gives linear 0.5, which is sRGB about 0.735, so
        // the channel becomes 188 rather than 128.
        int r = Math.round(linearToSrgb((rA + ((rB - rA) * ratio))) * (float) 255);
        int g = Math.round(linearToSrgb((gA + ((gB - gA) * ratio))) * (float) 255);
        int b = Math.round(linearToSrgb((bA + ((bB - bA) * ratio))) * (float) 255);
        // Alpha is interpolated without gamma conversion.
        int a = Math.round(((aA + ((aB - aA) * ratio)) * 255f));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
