/*
 * Carries one Status across a Parcel: writeToParcel writes it as field 1 between
 * ParcelWriter.beginHeader and finishHeader, passing finishHeader the position beginHeader
 * returned, and CREATOR is what Parcelable readers use to rebuild instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResult extends AbstractSafeParcelable
{
	public static final  StatusResult DEFAULT = new StatusResult (Status.r);
	public final static Parcelable.Creator<StatusResult> CREATOR = new StatusCreator();

	public final Status status;

	public StatusResult (final Status status)
	{
		this.status = status;
	}

	public final Status getStatus()
	{
		return this.status;
	}


	@Override
	public final void writeToParcel (Parcel dest, int flags)
	{
		final int i = ParcelWriter.beginHeader (dest);

		ParcelWriter.writeParcelable (dest, 1, this.status, flags, false);

		ParcelWriter.finishHeader (dest, i);
	}
}
