/*
 * Animation Property that reads and writes an ImageView's image matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public class ImageMatrixProperty extends Property<ImageView, Matrix> {
    public final Matrix matrix = new Matrix();

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }

    @Override // android.util.Property
    public Matrix get(ImageView imageview) {
        // Copies into the one shared matrix field, so each get overwrites the Matrix returned by
        // the previous call.
        this.matrix.set(imageview.getImageMatrix());
        return this.matrix;
    }

    @Override // android.util.Property
    public void set(ImageView imageview, Matrix matrix) {
        imageview.setImageMatrix(matrix);
    }
}
