package unnamed;

import android.content.Context;
import android.content.res.Resources;

public abstract class ResourcesHelper extends ResourcesBase {
  /**
   * Holds the same value as ResourcesBase.DEFAULT_FLAGS.
   */
  public static final int FLAGS = ResourcesBase.DEFAULT_FLAGS;

  /** Returns the resources that ResourcesBase provides for the given context */
  public static Resources getResources(Context context) {
    return ResourcesBase.resourcesOf(context);
  }

}
