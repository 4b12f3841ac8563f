/*
 * Declares the operations a card view implementation performs on a CardViewDelegate: one-time
 * setup, initialization from a background color, radius and elevations, getters and setters for
 * those values, minimum size, padding and corner-overlap handling.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

public interface CardViewApi {
    /**
     * Takes no delegate, so whatever it sets up is not tied to any single card.
     */
    void initStatic();

    void initialize(CardViewDelegate delegate, Context context, ColorStateList backgroundColor,
                    float radius, float elevation, float maxElevation);

    void setRadius(CardViewDelegate delegate, float radius);

    float getRadius(CardViewDelegate delegate);

    void setElevation(CardViewDelegate delegate, float elevation);

    float getElevation(CardViewDelegate delegate);

    void setMaxElevation(CardViewDelegate delegate, float maxElevation);

    float getMaxElevation(CardViewDelegate delegate);

    float getMinWidth(CardViewDelegate delegate);

    float getMinHeight(CardViewDelegate delegate);

    void updatePadding(CardViewDelegate delegate);

    void onCornerOverlapChanged(CardViewDelegate delegate);

    void onPreventCornerOverlap(CardViewDelegate delegate);

    void setBackground(CardViewDelegate delegate, ColorStateList backgroundColor);

    ColorStateList getBackground(CardViewDelegate delegate);
}
