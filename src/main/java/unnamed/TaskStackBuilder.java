/*
 * Collects an ordered list of intents forming a back stack and launches them together, root first.
 * Callers append intents with the add methods. Parent activities come from getParentIntent for
 * activities implementing IntentProvider, otherwise from the manifest through NavUtils, and each
 * is inserted ahead of the intent it leads to. startActivitiesWithOptions then launches the whole
 * list from the source context.
 */
package unnamed;

import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStackBuilder
  implements Iterable<Intent>
{
  /**
   * Ordered root first; the last entry is the activity the user lands on.
   */
  public final ArrayList<Intent> mIntents = new ArrayList();
  public final Context mSourceContext;
  
  public TaskStackBuilder(Context paramContext)
  {
    this.mSourceContext = paramContext;
  }
  
  public static TaskStackBuilder create(Context paramContext)
  {
    return new TaskStackBuilder(paramContext);
  }
  
  public TaskStackBuilder addAllParents(ComponentName paramComponentName)
  {
    // The insertion point is fixed at the size when called, so each parent found further up goes
    // before the ones just added. For example, with list [X] and chain C to B to A: B is inserted
    // at 1 giving [X, B], then A at 1 giving [X, A, B].
    int i = this.mIntents.size();
    try
    {
      Context localContext = this.mSourceContext;
      // Walk up the parent chain, inserting each parent ahead of the intents added so far.
      while (true)
      {
        Intent localIntent = NavUtils.getParentActivityIntent(localContext, paramComponentName);
        // The walk stops at the first activity with no declared parent.
        if (localIntent == null) {
          return this;
        }
        this.mIntents.add(i, localIntent);
        localContext = this.mSourceContext;
        paramComponentName = localIntent.getComponent();
      }
    }
    catch (PackageManager.NameNotFoundException localNameNotFoundException)
    {
      // A component unknown to the package manager is reported as an unchecked
      // IllegalArgumentException.
      throw new IllegalArgumentException(localNameNotFoundException);
    }
  }
  
  public TaskStackBuilder addNextIntent(Intent paramIntent)
  {
    this.mIntents.add(paramIntent);
    return this;
  }
  
  public TaskStackBuilder addNextIntentWithParentStack(Intent paramIntent)
  {
    ComponentName localComponentName = paramIntent.getComponent();
    Object localObject = localComponentName;
    // Implicit intents are resolved to the activity that would handle them. If none resolves, no
    // parents are added but the intent itself is still appended.
    if (localComponentName == null) {
      localObject = paramIntent.resolveActivity(this.mSourceContext.getPackageManager());
    }
    if (localObject != null) {
      addAllParents((ComponentName)localObject);
    }
    addNextIntent(paramIntent);
    return this;
  }
  
  public TaskStackBuilder addParentStack(Activity paramActivity)
  {
    Intent localIntent;
    // A parent supplied by the activity wins over the manifest one. The activity itself is not
    // added, only its ancestors and then its parent.
    if ((paramActivity instanceof IntentProvider)) {
      localIntent = ((IntentProvider)paramActivity).getParentIntent();
    } else {
      localIntent = null;
    }
    if (localIntent == null) {
      localIntent = NavUtils.getParentActivityIntent(paramActivity);
    }
    if (localIntent != null)
    {
      ComponentName localComponentName = localIntent.getComponent();
      if (localComponentName == null) {
        localComponentName = localIntent.resolveActivity(this.mSourceContext.getPackageManager());
      }
      addAllParents(localComponentName);
      addNextIntent(localIntent);
    }
    return this;
  }
  
  @Override
  public Iterator<Intent> iterator()
  {
    return this.mIntents.iterator();
  }
  
  public Intent getIntentAt(int paramInt)
  {
    return this.mIntents.get(paramInt);
  }
  
  public int getIntentCount()
  {
    return this.mIntents.size();
  }
  
  public void startActivities()
  {
    startActivitiesWithOptions(null);
  }
  
  public void startActivitiesWithOptions(Bundle paramBundle)
  {
    // Launching needs a root intent at index 0.
    if (this.mIntents.isEmpty()) {
      throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
    }
    Intent[] localObject = (Intent[])this.mIntents.toArray(new Intent[0]);
    // New task, clear task and task-on-home flags for the root intent.
    localObject[0] = new Intent(localObject[0]).addFlags(268484608);
    // If startActivities reports failure, only the top intent is launched, as a copy with one
    // added flag, and the options bundle is not passed on.
    if (!ContextCompat.startActivities(this.mSourceContext, localObject, paramBundle))
    {
      Intent localIntent = new Intent(localObject[(localObject.length - 1)]);
      localIntent.addFlags(268435456);
      this.mSourceContext.startActivity(localIntent);
    }
  }
  
  public static abstract interface IntentProvider
  {
    public abstract Intent getParentIntent();
  }
}
